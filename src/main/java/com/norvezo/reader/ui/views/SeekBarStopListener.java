/*
 * Reports only the end of a seek bar drag to a one-argument handler; progress changes and touch
 * starts are ignored.
 */
package com.norvezo.reader.ui.views;

import android.widget.SeekBar;

public final class SeekBarStopListener implements SeekBar.OnSeekBarChangeListener {

    public final callbacks.SemanticsBlock stopTrackingHandler;

    public SeekBarStopListener(callbacks.SemanticsBlock stopTrackingHandler) {
        this.stopTrackingHandler = stopTrackingHandler;
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
        // A null seek bar is skipped, so the handler never receives null.
        if (seekBar != null) {
            stopTrackingHandler.invoke(seekBar);
        }
    }
}
