package com.norvezo.syvivik.composable.effects

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.compose.LocalLifecycleOwner
import androidx.lifecycle.repeatOnLifecycle

import com.norvezo.ui.R
import com.norvezo.ui.primitives.Animations

import kotlinx.coroutines.flow.SharedFlow

@Composable
fun FormStatusUpdateEffects(
    key: Int,
    successReadEffect: SharedFlow<SuccessReadEffect>
) {
    // Reset when key changes; holds the effect being animated, or null when nothing plays.
    val animationVisibleState = remember(key) { mutableStateOf<SuccessReadEffect?>(null) }
    // An effect with goNext set shows no tick and stays held until the next emission or a key
    // change replaces it.
    animationVisibleState.value?.let { successEffect ->
        if (!successEffect.goNext) { // just display success
            Animations.SingleFullAnimationOnKey(
                rawId = R.raw.green_tick,
                speed = 1.6f,
                key = successEffect, // Force restart on effect change
                onFinished = { animationVisibleState.value = null }
            )
        }
    }
    val lifecycleOwner = LocalLifecycleOwner.current
    // Keyed on the flow instance and the state, so a new flow or state restarts collection.
    LaunchedEffect(successReadEffect, animationVisibleState) {
        // only collect while the screen is resumed
        lifecycleOwner.repeatOnLifecycle(Lifecycle.State.RESUMED) {
            successReadEffect.collect { successEffect ->
                animationVisibleState.value = successEffect
            }
        }
    }
}
