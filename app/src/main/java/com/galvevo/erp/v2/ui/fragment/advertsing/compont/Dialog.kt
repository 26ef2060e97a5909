/*
 * Shows a timed banner. When visible turns true, the content scales in inside a green card, a
 * progress bar fills from 0 to 1 over durationMillis, and onEnd is called once that time has
 * passed. Two remembered states, duration and progress, are set by the launched effect.
 * animateFloatAsState turns them into the bar's animated value, and its finish listener restores
 * duration after the quick reset. Hiding is left to the caller, since onEnd is the only signal the
 * timer sends.
 */
package com.galvevo.erp.v2.ui.fragment.advertsing.compont

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.EnterTransition
import androidx.compose.animation.ExitTransition
import androidx.compose.animation.core.LinearEasing
import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.animation.core.tween
import androidx.compose.animation.scaleIn
import androidx.compose.animation.scaleOut
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.LinearProgressIndicator
import androidx.compose.material.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import androidx.compose.ui.zIndex
import kotlinx.coroutines.delay

/**
 * modifier is applied to the inner card Column, not to the outer full-screen Box, and alignment
 * places the card within that Box.
 */
@Composable
fun Dialog(
    modifier: Modifier = Modifier,
    visible: Boolean,
    durationMillis: Int,
    alignment: Alignment = Alignment.TopCenter,
    enter: EnterTransition = scaleIn(animationSpec = tween(500), initialScale = 0f),
    exit: ExitTransition = scaleOut(animationSpec = tween(500), targetScale = 0f),
    progressColor: Color = Color(0xFF96FFE7),
    progressBackgroundColor: Color = Color(0xFF27C5A1),
    showProgress: Boolean = true,
    onClick: () -> Unit = {},
    onEnd: () -> Unit = {},
    useInteractionSource : Boolean = false,
    content: @Composable () -> Unit
    ) {

    // Holds the tween length in ms. It drops to 1 for the reset and goes back to durationMillis in
    // the finish listener, so a later change in durationMillis only takes effect after an
    // animation finishes.
    var duration by State(durationMillis)
    var progress by State(0f)

    // Animates linearly toward progress, so with durationMillis 3000 the bar goes from 0 to 1 over
    // 3000 ms. The listener fires after every finished run, including the 1 ms return to 0.
    val progressAnimate by animateFloatAsState(
        targetValue = progress,
        animationSpec = tween(durationMillis = duration, easing = LinearEasing),
        finishedListener = {
            duration = durationMillis
        }
    )

    // Keyed on visible, so the effect restarts on each change. If visible turns false during the
    // delay, the coroutine is cancelled and neither onEnd nor the reset runs.
    LaunchedEffect(visible) {
        if (visible) {
            progress = 1f
            // Waits as long as the fill animation, so onEnd fires when the bar is full.
            delay(duration.toLong())
            onEnd()
            // Reset the progress bar almost instantly for the next showing
            duration = 1
            progress = 0f
        }
    }

    // Fills the screen and sits at zIndex 2, so the card draws above siblings with a lower z in
    // the same parent.
    Box(
        modifier = Modifier
            .fillMaxSize()
            .zIndex(2f),
        contentAlignment = alignment
    ) {

        // With useInteractionSource true, clicks use their own interaction source with no
        // indication, so taps show no ripple. Otherwise the default clickable indication applies.
        val m = if (useInteractionSource){
            val ints = remember {
                MutableInteractionSource()
            }
            Modifier
                .fillMaxWidth()
                .padding(8.dp)
                .clickable(interactionSource =ints, indication = null, onClick = onClick)
        }else{

            Modifier
                .fillMaxWidth()
                .padding(8.dp)
                .clickable { onClick() }
        }

        Box(
            modifier = m,
            contentAlignment = Alignment.TopStart
        ) {
            // Runs enter when visible turns true and exit when it turns false. The defaults scale
            // from and to zero over 500 ms.
            AnimatedVisibility(
                visible = visible,
                enter = enter,
                exit = exit
            ) {
                Column(
                    modifier = modifier
                        .fillMaxWidth()
                        .clip(MaterialTheme.shapes.small)
                        .background(Color(0xFF14AA88))
                        .padding(10.dp),
                    verticalArrangement = Arrangement.spacedBy(16.dp),
                    horizontalAlignment = Alignment.Start
                ) {
                    content()
                    // The bar sits under content, 16 dp below it because of the column spacing.
                    if (showProgress) {
                        LinearProgressIndicator(
                            progress = progressAnimate,
                            modifier = Modifier
                                .fillMaxWidth()
                                .clip(CircleShape),
                            color = progressColor,
                            backgroundColor = progressBackgroundColor
                        )

                    }
                }
            }
        }
    }
}

/**
 * Shorthand for a state remembered across recompositions. value is read only on first composition.
 */
@Composable
private fun <T> State(value: T): MutableState<T> {
    return remember { mutableStateOf(value) }
}
