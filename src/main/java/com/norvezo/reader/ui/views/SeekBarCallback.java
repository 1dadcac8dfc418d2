/*
 * Routes a SeekBar to one of seven TurnByTurnOptionsView handlers chosen by id and returns that
 * handler's result. Through SeekBarChangeAdapter it runs only from onStopTrackingTouch, so values
 * apply when the user lets go, not while dragging.
 */
package com.norvezo.reader.ui.views;

import android.widget.SeekBar;

import kotlin.jvm.functions.Function1;

public final class SeekBarCallback implements Function1 {
    public final int id;
    public final TurnByTurnOptionsView owner;

    public SeekBarCallback(TurnByTurnOptionsView turnByTurnOptionsView, int i) {
        this.id = i;
        this.owner = turnByTurnOptionsView;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        int i = this.id;
        TurnByTurnOptionsView turnByTurnOptionsView = this.owner;
        SeekBar seekBar = (SeekBar) obj;
        // Ids 0 to 5 map to fixed handlers, and 6 or any other value falls to the off-route
        // new-step max bearing handler.
        switch (i) {
            case 0:
                return TurnByTurnOptionsView.onMeterIconOpacityChanged(turnByTurnOptionsView, seekBar);
            case 1:
                return TurnByTurnOptionsView.onBackgroundLineOpacityChanged(turnByTurnOptionsView, seekBar);
            case 2:
                return TurnByTurnOptionsView.onTrackingLineOpacityChanged(turnByTurnOptionsView, seekBar);
            case 3:
                return TurnByTurnOptionsView.onTrackingLineDistanceChanged(turnByTurnOptionsView, seekBar);
            case 4:
                return TurnByTurnOptionsView.onOffRouteLinearDistanceChanged(turnByTurnOptionsView, seekBar);
            case 5:
                return TurnByTurnOptionsView.onOffRouteNewStepDistanceChanged(turnByTurnOptionsView, seekBar);
            default:
                return TurnByTurnOptionsView.onOffRouteNewStepMaxBearingChanged(turnByTurnOptionsView, seekBar);
        }
    }
}
