/*
 * Lets one Function1 class serve as the seek bar callback for ten TbtOptionsView handlers, chosen
 * by the classId given at construction. invoke casts its argument to SeekBar and passes it,
 * together with the owning view, to the matching static handler. It returns that handler's result.
 */
package com.norvezo.reader.ui.views;

import android.widget.SeekBar;

import kotlin.jvm.functions.Function1;

public final class SeekBarChangeLambda implements Function1 {
    // Selects which seek bar handler of the options view is called
    public final int classId;
    /**
     * The owning options view, handed to every handler as its first argument.
     */
    public final TbtOptionsView this$0;

    public SeekBarChangeLambda(TbtOptionsView tbtOptionsView, int classId) {
        this.classId = classId;
        this.this$0 = tbtOptionsView;
    }

    @Override
    public final Object invoke(Object seekBarArg) {
        // An argument that is not a SeekBar throws ClassCastException here, before any handler
        // runs.
        SeekBar seekBar = (SeekBar) seekBarArg;
        // Values 0 to 8 map to the handler with the same number; 9 and every other value,
        // including negatives, reach onSeekBarChanged9.
        switch (this.classId) {
            case 0:
                return TbtOptionsView.onSeekBarChanged0(this.this$0, seekBar);
            case 1:
                return TbtOptionsView.onSeekBarChanged1(this.this$0, seekBar);
            case 2:
                return TbtOptionsView.onSeekBarChanged2(this.this$0, seekBar);
            case 3:
                return TbtOptionsView.onSeekBarChanged3(this.this$0, seekBar);
            case 4:
                return TbtOptionsView.onSeekBarChanged4(this.this$0, seekBar);
            case 5:
                return TbtOptionsView.onSeekBarChanged5(this.this$0, seekBar);
            case 6:
                return TbtOptionsView.onSeekBarChanged6(this.this$0, seekBar);
            case 7:
                return TbtOptionsView.onSeekBarChanged7(this.this$0, seekBar);
            case 8:
                return TbtOptionsView.onSeekBarChanged8(this.this$0, seekBar);
            default:
                return TbtOptionsView.onSeekBarChanged9(this.this$0, seekBar);
        }
    }
}
