/*
 * Adapts an item-selected event to one of three TurnByTurnOptionsView handlers chosen by id,
 * passing on only the owner view and the selected position.
 */
package com.norvezo.reader.ui.views;

import android.view.View;
import android.widget.AdapterView;

import kotlin.jvm.functions.Function4;

public final class SpinnerCallback implements Function4 {
    public final int id;
    public final TurnByTurnOptionsView owner;

    public SpinnerCallback(TurnByTurnOptionsView turnByTurnOptionsView, int i) {
        this.id = i;
        this.owner = turnByTurnOptionsView;
    }

    @Override // kotlin.jvm.functions.Function4
    public final Object invoke(Object obj, Object obj2, Object obj3, Object obj4) {
        int i = this.id;
        AdapterView adapterView = (AdapterView) obj;
        View view = (View) obj2;
        // Only the position is forwarded; the Long id is checked to be non-null and then dropped.
        int iIntValue = ((Integer) obj3).intValue();
        ((Long) obj4).getClass();
        TurnByTurnOptionsView turnByTurnOptionsView = this.owner;
        // An id of 0 picks tracking line visibility, 1 picks the tracking line calculation, and
        // any other value picks background line visibility.
        switch (i) {
            case 0:
                return TurnByTurnOptionsView.onTrackingLineVisibilitySelected(turnByTurnOptionsView, iIntValue);
            case 1:
                return TurnByTurnOptionsView.onTrackingLineCalcSelected(turnByTurnOptionsView, iIntValue);
            default:
                return TurnByTurnOptionsView.onBackgroundLineVisibilitySelected(turnByTurnOptionsView, iIntValue);
        }
    }
}
