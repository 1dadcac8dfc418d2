/*
 * Compose helpers: a plural meter count label, keyboard visibility tracked as state, a one-shot
 * background task, and a state wrapper that reports each write.
 */
package com.norvezo.reader.utils

import android.graphics.Rect
import android.view.ViewTreeObserver

import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalInspectionMode
import androidx.compose.ui.platform.LocalView

import com.norvezo.reader.R
import com.norvezo.reader.ui.compose.Keyboard

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

@Composable
fun metersCount(count: Int): String {
    val context = LocalContext.current

    // The count is passed twice, once to choose the plural form and once to fill the format
    // argument.
    return context.resources.getQuantityString(R.plurals.meters_count, count, count)
}

@Composable
fun keyboardAsState(): State<Keyboard> {
    val state = remember { mutableStateOf(Keyboard.Closed) }
    val view = LocalView.current

    DisposableEffect(view) {
        val listener = ViewTreeObserver.OnGlobalLayoutListener {
            val visibleFrame = Rect()
            view.getWindowVisibleDisplayFrame(visibleFrame)
            // The keyboard is taken as the gap between the root view's bottom and the visible
            // frame's bottom; a gap over 100 pixels counts as opened.
            val keyboardHeight = view.rootView.height - visibleFrame.bottom
            state.value = when {
                !view.isShown -> Keyboard.Closed
                keyboardHeight > 100 -> Keyboard.Opened
                else -> Keyboard.Closed
            }
        }
        view.viewTreeObserver.addOnGlobalLayoutListener(listener)
        // Removing the listener on dispose stops stale updates after the view or composable goes
        // away.
        onDispose { view.viewTreeObserver.removeOnGlobalLayoutListener(listener) }
    }

    return state
}

@Composable
fun runAsync(action: suspend () -> Unit) {
    // Inspection mode is read, but the action runs in previews as well
    LocalInspectionMode.current
    // Keyed on Unit, it starts once when entering composition and is cancelled when leaving it.
    LaunchedEffect(Unit) { launch(Dispatchers.IO) { action() } }
}
fun <T> MutableState<T>.withChangeCallback(onChanged: (T) -> Unit): MutableState<T> {
    // The value is written before the callback runs, so the callback sees the state already
    // updated.
    val setValue: (T) -> Unit = { newValue ->
        value = newValue
        onChanged(newValue)
    }
    return CallbackMutableState(this, setValue)
}
