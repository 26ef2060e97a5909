package com.galvevo.erp.v2.ui.widget.country

/**
 * The drop-down panel under a screen's filter bar (country, shop, principal, period pages). Only its type is used by
 * the built code so far (V3CountFragment.mComponentPopup); its builders live in the toolbar closures not yet built.
 */
class ComponentPopupWidget {
    fun dismiss() {}
}
