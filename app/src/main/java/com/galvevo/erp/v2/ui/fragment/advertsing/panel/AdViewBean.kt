/*
 * Holds one ad panel entry's texts and state; only ratioValue lacks a default, and only label is
 * mutable.
 */
package com.galvevo.erp.v2.ui.fragment.advertsing.panel

data class AdViewBean(
    var label: String = "",
    val value: String = "",
    val ratioValue: String,
    val state: Int = 0,
)
