@file:JvmName("CommonSalesLeaderboardsViewKt")

package com.galvevo.erp.v2.ui.widget

/** The binding adapters of [CommonSalesLeaderboardsView]: column titles, picker texts and states. */
fun setH1Texts(view: CommonSalesLeaderboardsView, text: String?) { view.binding.h1.text = text }
fun setH2Texts(view: CommonSalesLeaderboardsView, text: String?) { view.binding.h2.text = text }
fun setH3Texts(view: CommonSalesLeaderboardsView, text: String?) { view.binding.h3.text = text }
fun setLeftUpDowViews(view: CommonSalesLeaderboardsView, text: String?) = view.setLeftText(text)
fun setRightUpDownTexts(view: CommonSalesLeaderboardsView, text: String?) = view.setRightText(text)
fun setLeftSate(view: CommonSalesLeaderboardsView, up: Boolean) { view.leftUpDownState = up }
fun setRightState(view: CommonSalesLeaderboardsView, up: Boolean) { view.rightUpDownState = up }
