/*
 * Renders two small status indicators for advertising keyword rows with Jetpack Compose, calling
 * the Composer runtime API directly. StateView turns a state text into a colored label through
 * AdvKeywordsStateLabel_sW7UJKQ. DotOrPause turns a state string into a green dot, a two-bar pause
 * icon or a drawable. Both functions follow the same sequence: open a restart group, fold the
 * parameter's change status into a flags value, then either draw or skip to the group end. They
 * then close the group and register a lambda that re-invokes the function on recomposition. Every
 * start call must be matched by its end call in reverse order, or the composer's slot table goes
 * out of step.
 */
package com.galvevo.erp.v2.ui.fragment.advertsing.keywords

import android.text.TextUtils
import androidx.compose.foundation.BackgroundKt
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.BoxKt
import androidx.compose.foundation.layout.RowKt
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.RowScopeInstance
import androidx.compose.foundation.layout.SizeKt
import androidx.compose.runtime.Applier
import androidx.compose.runtime.ComposablesKt
import androidx.compose.runtime.Composer
import androidx.compose.runtime.ComposerKt
import androidx.compose.runtime.CompositionLocalMap
import androidx.compose.runtime.ScopeUpdateScope
import androidx.compose.runtime.Updater
import androidx.compose.ui.Alignment
import androidx.compose.ui.ComposedModifierKt
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.MeasurePolicy
import androidx.compose.ui.node.ComposeUiNode
import androidx.compose.ui.unit.Dp
import com.galvevo.erp.R
import com.galvevo.erp.v2.ui.compose.components.ComposeUiCtxKt
import com.galvevo.erp.v2.ui.compose.theme.Variables
import com.galvevo.erp.v2.ui.fragment.advertsing.widget.AdvWidgetKt
import com.galvevo.erp.v2.ui.widget.compose.CommonUIKt
import com.galvevo.erp.v2.ui.widget.compose.RowArrangement
import java.util.Locale
import unnamed.MySpacerKt

/**
 * Draws one state label for text, or nothing when text is empty. index carries the caller's change
 * flags, and setting its low bit forces the body to run.
 */
fun StateView(text: String, composer: Composer, index: Int) {
    // Opens the restart group that lets this call be re-run on its own. It is closed on every exit
    // path, including the early return for empty text.
    val restartComposer = composer.startRestartGroup(1694518101)
    // When bits 1-2 of index are clear, the caller has not said whether text changed, so the
    // composer is asked. A changed text adds 4 and an unchanged one adds 2. Example: index 0 with
    // the same text as last time gives changed = 2.
    val changed = if ((index and 6) == 0) {
        (if (restartComposer.changed(text)) 4 else 2) or index
    } else {
        index
    }
    // The body is skipped only when the two low flag bits equal 2 (text known unchanged, no forced
    // run) and the composer allows skipping. Continuing the example, 2 and 3 is 2, so a skipping
    // composer jumps to the group end. Index 1 with unchanged text gives 3 and always draws.
    if ((changed and 3) != 2 || !restartComposer.skipping) {
        // Trace events are emitted only while a trace is recording, and each start is matched by
        // traceEventEnd on both exits below.
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(1694518101, changed, -1, "com.galvevo.erp.v2.ui.fragment.advertsing.keywords.StateView (AdvKeywordsFragment.kt:1179)")
        }
        // Empty text draws no label, but the trace must still be ended, the restart group closed
        // and the restart lambda registered before returning, exactly as at the normal end.
        if (TextUtils.isEmpty(text)) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd()
            }
            val endRestartGroup: ScopeUpdateScope? = restartComposer.endRestartGroup()
            if (endRestartGroup != null) {
                // The restart lambda passes index or 1, so a re-run never takes the skip path.
                endRestartGroup.updateScope { updatedComposer, _ -> StateView(text, updatedComposer, index or 1) }
                return
            }
            return
        }

        // The checks run in order, so text containing SB in any case wins even if it also contains
        // SP. Example: sb_sp becomes the green label SB_SP, while auto-sp becomes the fixed text
        // SP.
        if (text.contains("SB", ignoreCase = true)) {
            // Each branch sits in its own replace group with a distinct key, so switching branches
            // replaces the label instead of reusing the previous branch's slots.
            restartComposer.startReplaceGroup(-1179611894)
            AdvWidgetKt.AdvKeywordsStateLabel_sW7UJKQ(
                text.uppercase(Locale.CHINA),
                Variables.NGreen,
                null,
                true,
                restartComposer,
                3072,
                4
            )
            restartComposer.endReplaceGroup()
        } else if (text.contains("SP", ignoreCase = true)) {
            restartComposer.startReplaceGroup(-1179464675)
            AdvWidgetKt.AdvKeywordsStateLabel_sW7UJKQ(
                "SP",
                Variables.orange_8e3a,
                null,
                true,
                restartComposer,
                3078,
                4
            )
            restartComposer.endReplaceGroup()
        } else {
            restartComposer.startReplaceGroup(-1179364948)
            // Any other non-empty text, meaning text with neither SB nor SP in any case, is
            // uppercased and shown in B600.
            AdvWidgetKt.AdvKeywordsStateLabel_sW7UJKQ(
                text.uppercase(Locale.CHINA),
                Variables.B600,
                null,
                true,
                restartComposer,
                3072,
                4
            )
            restartComposer.endReplaceGroup()
        }
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd()
        }
    } else {
        // skipToGroupEnd keeps the label drawn on the last pass without re-executing the branches.
        restartComposer.skipToGroupEnd()
    }
    // Stores a lambda the runtime calls to recompose only this function when its scope is
    // invalidated. When endRestartGroup returns null, no lambda is stored.
    val endRestartGroup2: ScopeUpdateScope? = restartComposer.endRestartGroup()
    if (endRestartGroup2 != null) {
        endRestartGroup2.updateScope { updatedComposer, _ -> StateView(text, updatedComposer, index or 1) }
    }
}

/**
 * Draws an indicator for state. Exactly enabled gives a dot, exactly paused gives a pause icon,
 * and any other value, including null, gives a 16dp drawable. Matching here is case-sensitive,
 * unlike StateView.
 */
fun DotOrPause(state: String?, composer: Composer, index: Int) {
    var changed = index
    val restartComposer = composer.startRestartGroup(448335077)
    // Uses the same change-flag folding as StateView. changed(state) compares the nullable value
    // with the one recorded on the previous pass.
    if ((index and 6) == 0) {
        changed = (if (restartComposer.changed(state)) 4 else 2) or index
    }
    if ((changed and 3) != 2 || !restartComposer.skipping) {
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(448335077, changed, -1, "com.galvevo.erp.v2.ui.fragment.advertsing.keywords.DotOrPause (AdvKeywordsFragment.kt:1193)")
        }
        // Comparing with == means a null state fails both tests and lands in the final branch.
        if (state == "enabled") {
            restartComposer.startReplaceGroup(1049383726)
            // Draws a 9dp dot in NGreen.
            ComposeUiCtxKt.DotView_iJQMabo(
                SizeKt.size_3ABfNKs(Modifier.Companion, Dp.constructor_impl(9.0f)),
                Variables.NGreen,
                restartComposer,
                6,
                0
            )
            restartComposer.endReplaceGroup()
        } else if (state == "paused") {
            // Pause icon: two 3x10 bars in a row, 2dp apart
            restartComposer.startReplaceGroup(1049499325)
            restartComposer.startReplaceGroup(804595320)
            val modifier: Modifier = Modifier.Companion
            // rowArrangement is fixed to VerticalCenter, so the first branch runs. The branches
            // differ only in the arrangement and alignment passed to the row's measure policy.
            val rowArrangement: RowArrangement = RowArrangement.VerticalCenter
            if (rowArrangement == RowArrangement.VerticalCenter) {
                restartComposer.startReplaceGroup(-595692316)
                val arrangement = Alignment.CenterVertically
                ComposerKt.sourceInformationMarkerStart(
                    restartComposer, 693286680,
                    "CC(Row)P(2,1,3)99@5018L58,100@5081L130:Row.kt#2w3rfo"
                )
                // Builds a row policy that packs children from the start and centers each child
                // vertically.
                val arrangement1: MeasurePolicy =
                    RowKt.rowMeasurePolicy(Arrangement.Start, arrangement, restartComposer, 48)
                ComposerKt.sourceInformationMarkerStart(
                    restartComposer, -1323940314,
                    "CC(Layout)P(!1,2)79@3208L23,82@3359L411:Layout.kt#80mrfh"
                )
                // The key hash, the composition locals and the materialized modifier are read
                // before the node is emitted because they are written into it right after.
                val currentCompositeKeyHash =
                    ComposablesKt.getCurrentCompositeKeyHash(
                        restartComposer,
                        0
                    )
                val currentCompositionLocalMap: CompositionLocalMap =
                    restartComposer.currentCompositionLocalMap
                val materializeModifier3 =
                    ComposedModifierKt.materializeModifier(
                        restartComposer, modifier
                    )
                val constructor3 = ComposeUiNode.Constructor
                ComposerKt.sourceInformationMarkerStart(
                    restartComposer,
                    -692256719,
                    "CC(ReusableComposeNode)P(1,2)376@14062L9:Composables.kt#9igjgp"
                )
                // Emitting a layout node requires the composer's applier to be an Applier.
                // Otherwise invalidApplier stops composition.
                if (restartComposer.applier !is Applier<*>) {
                    ComposablesKt.invalidApplier()
                }
                // On first composition a new layout node is created. On recomposition the existing
                // node at this slot is reused and only its properties are updated.
                restartComposer.startReusableNode()
                if (restartComposer.inserting) {
                    restartComposer.createNode(constructor3)
                } else {
                    restartComposer.useNode()
                }
                val updaterComposer3 =
                    Updater.constructor_impl(restartComposer)
                // The measure policy and composition locals are passed every pass, but
                // Updater.set_impl writes them to the node only when inserting or when the value
                // differs from the one remembered.
                Updater.set_impl(
                    updaterComposer3,
                    arrangement1,
                    ComposeUiNode.SetMeasurePolicy
                )
                Updater.set_impl(
                    updaterComposer3,
                    currentCompositionLocalMap,
                    ComposeUiNode.SetResolvedCompositionLocals
                )
                val setCompositeKeyHash3 = ComposeUiNode.SetCompositeKeyHash
                // The composite key hash is written only when the node is new or the hash differs
                // from the remembered value, so an unchanged hash costs one comparison.
                if (updaterComposer3.inserting ||
                    updaterComposer3.rememberedValue() != currentCompositeKeyHash
                ) {
                    updaterComposer3.updateRememberedValue(
                        currentCompositeKeyHash
                    )
                    updaterComposer3.apply(
                        currentCompositeKeyHash,
                        setCompositeKeyHash3
                    )
                }
                Updater.set_impl(
                    updaterComposer3,
                    materializeModifier3,
                    ComposeUiNode.SetModifier
                )
                ComposerKt.sourceInformationMarkerStart(
                    restartComposer, -407840262,
                    "C101@5126L9:Row.kt#2w3rfo"
                )
                val rowScope: RowScope = RowScopeInstance
                val barModifier: Modifier = Modifier.Companion
                val barWidth = 3f
                val barWidthDp = Dp.constructor_impl(barWidth)
                val barHeight = 10f
                // The row's children are two 3x10dp N500 bars with a 2dp spacer between them. The
                // pause icon is therefore 8dp wide (3 + 2 + 3) and 10dp tall.
                BoxKt.Box(
                    BackgroundKt.`background_bw27NRU$default`(
                        SizeKt.size_VpY3zN4(barModifier, barWidthDp, Dp.constructor_impl(barHeight)),
                        Variables.N500, null, 2, null
                    ),
                    restartComposer,
                    0
                )
                MySpacerKt.SpacerWidth_8Feqmps(Dp.constructor_impl(2f), restartComposer, 6)
                BoxKt.Box(
                    BackgroundKt.`background_bw27NRU$default`(
                        SizeKt.size_VpY3zN4(Modifier.Companion, Dp.constructor_impl(barWidth), Dp.constructor_impl(barHeight)),
                        Variables.N500, null, 2, null
                    ),
                    restartComposer,
                    0
                )
                // The closing order mirrors the openings. First the content marker closes, then
                // endNode closes the layout node, then the markers for the reusable node, the
                // layout and the row close. Last comes this branch's replace group.
                ComposerKt.sourceInformationMarkerEnd(restartComposer)
                run { restartComposer.endNode() }
                ComposerKt.sourceInformationMarkerEnd(restartComposer)
                ComposerKt.sourceInformationMarkerEnd(restartComposer)
                ComposerKt.sourceInformationMarkerEnd(restartComposer)
                restartComposer.endReplaceGroup()
            } else if (rowArrangement == RowArrangement.HorizontalCenter) {
                // This arrangement centers the children horizontally and aligns them to the top.
                // The node setup and the bars below follow the vertical branch step for step.
                restartComposer.startReplaceGroup(-595536696)
                val arrangement2 = Arrangement.Center
                ComposerKt.sourceInformationMarkerStart(
                    restartComposer, 693286680,
                    "CC(Row)P(2,1,3)99@5018L58,100@5081L130:Row.kt#2w3rfo"
                )
                val arrangement3: MeasurePolicy =
                    RowKt.rowMeasurePolicy(arrangement2, Alignment.Top, restartComposer, 6)
                ComposerKt.sourceInformationMarkerStart(
                    restartComposer, -1323940314,
                    "CC(Layout)P(!1,2)79@3208L23,82@3359L411:Layout.kt#80mrfh"
                )
                val currentCompositeKeyHash4 =
                    ComposablesKt.getCurrentCompositeKeyHash(
                        restartComposer,
                        0
                    )
                val currentCompositionLocalMap4: CompositionLocalMap =
                    restartComposer.currentCompositionLocalMap
                val materializeModifier4 =
                    ComposedModifierKt.materializeModifier(
                        restartComposer, modifier
                    )
                val constructor4 = ComposeUiNode.Constructor
                ComposerKt.sourceInformationMarkerStart(
                    restartComposer,
                    -692256719,
                    "CC(ReusableComposeNode)P(1,2)376@14062L9:Composables.kt#9igjgp"
                )
                if (restartComposer.applier !is Applier<*>) {
                    ComposablesKt.invalidApplier()
                }
                restartComposer.startReusableNode()
                if (restartComposer.inserting) {
                    restartComposer.createNode(constructor4)
                } else {
                    restartComposer.useNode()
                }
                val updaterComposer4 =
                    Updater.constructor_impl(restartComposer)
                Updater.set_impl(
                    updaterComposer4,
                    arrangement3,
                    ComposeUiNode.SetMeasurePolicy
                )
                Updater.set_impl(
                    updaterComposer4,
                    currentCompositionLocalMap4,
                    ComposeUiNode.SetResolvedCompositionLocals
                )
                val setCompositeKeyHash4 = ComposeUiNode.SetCompositeKeyHash
                if (updaterComposer4.inserting ||
                    updaterComposer4.rememberedValue() != currentCompositeKeyHash4
                ) {
                    updaterComposer4.updateRememberedValue(
                        currentCompositeKeyHash4
                    )
                    updaterComposer4.apply(
                        currentCompositeKeyHash4,
                        setCompositeKeyHash4
                    )
                }
                Updater.set_impl(
                    updaterComposer4,
                    materializeModifier4,
                    ComposeUiNode.SetModifier
                )
                ComposerKt.sourceInformationMarkerStart(
                    restartComposer, -407840262,
                    "C101@5126L9:Row.kt#2w3rfo"
                )
                val rowScope: RowScope = RowScopeInstance
                val barModifier: Modifier = Modifier.Companion
                val barWidth = 3f
                val barWidthDp = Dp.constructor_impl(barWidth)
                val barHeight = 10f
                BoxKt.Box(
                    BackgroundKt.`background_bw27NRU$default`(
                        SizeKt.size_VpY3zN4(barModifier, barWidthDp, Dp.constructor_impl(barHeight)),
                        Variables.N500, null, 2, null
                    ),
                    restartComposer,
                    0
                )
                MySpacerKt.SpacerWidth_8Feqmps(Dp.constructor_impl(2f), restartComposer, 6)
                BoxKt.Box(
                    BackgroundKt.`background_bw27NRU$default`(
                        SizeKt.size_VpY3zN4(Modifier.Companion, Dp.constructor_impl(barWidth), Dp.constructor_impl(barHeight)),
                        Variables.N500, null, 2, null
                    ),
                    restartComposer,
                    0
                )
                ComposerKt.sourceInformationMarkerEnd(restartComposer)
                run { restartComposer.endNode() }
                ComposerKt.sourceInformationMarkerEnd(restartComposer)
                ComposerKt.sourceInformationMarkerEnd(restartComposer)
                ComposerKt.sourceInformationMarkerEnd(restartComposer)
                restartComposer.endReplaceGroup()
            } else {
                restartComposer.startReplaceGroup(-595448284)
                run { restartComposer.endReplaceGroup() }
            }
            // These close the two outer replace groups opened at the start of the paused branch.
            restartComposer.endReplaceGroup()
            restartComposer.endReplaceGroup()
        } else {
            restartComposer.startReplaceGroup(1049867326)
            // Every other state, null included, shows the adv_state_pigeonhole drawable at 16dp.
            CommonUIKt.ImageWidget(
                R.drawable.adv_state_pigeonhole,
                SizeKt.size_3ABfNKs(Modifier.Companion, Dp.constructor_impl(16f)),
                restartComposer,
                54,
                0
            )
            restartComposer.endReplaceGroup()
        }
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd()
        }
    } else {
        // When the body is skipped, the indicator from the previous pass stays as it is.
        restartComposer.skipToGroupEnd()
    }
    // Registers re-invocation with index or 1, so a restarted DotOrPause always runs its body and
    // re-reads state.
    val endRestartGroup: ScopeUpdateScope? = restartComposer.endRestartGroup()
    if (endRestartGroup != null) {
        endRestartGroup.updateScope { updatedComposer, _ -> DotOrPause(state, updatedComposer, index or 1) }
    }
}
