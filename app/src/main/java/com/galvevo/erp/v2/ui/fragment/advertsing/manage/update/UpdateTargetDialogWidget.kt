package com.galvevo.erp.v2.ui.fragment.advertsing.manage.update

import java.util.Locale
import kotlin.math.abs

// Written from its callers (listing adjust dialog, ad budget): only `compare`, the hint of a new amount against the old.
class UpdateTargetDialogWidget {
    companion object {
        /** "↓5.00%" / "↑5.00%": how far [current] lies below or above [origin]; "" when unchanged or no origin. */
        fun compare(origin: Float, current: Float): String {
            if (origin == 0f || origin == current) return ""
            val percent = String.format(Locale.ROOT, "%.2f%%", abs(current - origin) / origin * 100)
            return (if (current < origin) "↓" else "↑") + percent
        }
    }
}
