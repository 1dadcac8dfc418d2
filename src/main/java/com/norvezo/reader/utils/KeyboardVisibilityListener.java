/*
 * Runs on every global layout pass and writes Keyboard.Opened or Keyboard.Closed into a
 * MutableState. It decides by comparing the visible window frame with the root view height.
 */
package com.norvezo.reader.utils;

import android.graphics.Rect;
import android.view.View;
import android.view.ViewTreeObserver;

import androidx.compose.runtime.MutableState;

public final class KeyboardVisibilityListener
        implements ViewTreeObserver.OnGlobalLayoutListener {
    public final View view;
    public final MutableState keyboardState;
    public KeyboardVisibilityListener(View view, MutableState mutableState) {
        this.view = view;
        this.keyboardState = mutableState;
    }

    @Override
    public final void onGlobalLayout() {
        Rect rect = new Rect();
        view.getWindowVisibleDisplayFrame(rect);
        // With a root height of 2000, the limit is 300. A visible bottom of 1500 hides 500, which
        // reads as open; a bottom of 1900 hides 100, which reads as closed, and a gap of exactly
        // 300 also reads as closed.
        int i = view.getRootView().getHeight();
        // The keyboard counts as open when it hides more than 15% of the root view.
        keyboardState.setValue(
                i - rect.bottom > i * 0.15 ?
                        Keyboard.Opened :
                        Keyboard.Closed);

    }
}
