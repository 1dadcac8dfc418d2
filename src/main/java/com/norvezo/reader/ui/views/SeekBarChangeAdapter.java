/*
 * Adapts SeekBar.OnSeekBarChangeListener to a one-argument Kotlin function that fires only when a
 * touch drag ends; progress changes, including ones made from code, are ignored.
 */
package com.norvezo.reader.ui.views;

import android.widget.SeekBar;

import kotlin.jvm.functions.Function1;

public final class SeekBarChangeAdapter implements SeekBar.OnSeekBarChangeListener {
    public final Function1 listener;

    public SeekBarChangeAdapter(Function1 listener) {
        this.listener = listener;
    }

    @Override // android.widget.SeekBar.OnSeekBarChangeListener
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
    }

    @Override // android.widget.SeekBar.OnSeekBarChangeListener
    public void onStartTrackingTouch(SeekBar seekBar) {
    }

    @Override // android.widget.SeekBar.OnSeekBarChangeListener
    public void onStopTrackingTouch(SeekBar seekBar) {
        // A null bar is dropped instead of being passed on.
        if (seekBar != null) {
            this.listener.invoke(seekBar);
        }
    }
}
