/*
 * Adapts an item-selected event to one of two colour handlers on TurnByTurnOptionsView, passing on
 * the captured pairs array, the owner view and the selected position.
 */
package com.norvezo.reader.ui.views;

import android.view.View;
import android.widget.AdapterView;

import kotlin.Pair;

import kotlin.jvm.functions.Function4;

public final class AdapterItemCallback implements Function4 {
    public final int id;
    public final Pair[] pairs;
    public final TurnByTurnOptionsView owner;

    public AdapterItemCallback(Pair[] pairArr, TurnByTurnOptionsView turnByTurnOptionsView, int i) {
        this.id = i;
        this.pairs = pairArr;
        this.owner = turnByTurnOptionsView;
    }

    @Override // kotlin.jvm.functions.Function4
    public final Object invoke(Object obj, Object obj2, Object obj3, Object obj4) {
        int i = this.id;
        AdapterView adapterView = (AdapterView) obj;
        View view = (View) obj2;
        // The arguments arrive boxed in the order ItemSelectedAdapter passes them; only the
        // position is forwarded, and the id is merely checked to be a non-null Long.
        int iIntValue = ((Integer) obj3).intValue();
        ((Long) obj4).getClass();
        Pair[] pairArr = this.pairs;
        TurnByTurnOptionsView turnByTurnOptionsView = this.owner;
        // An id of 0 selects the background line colour, and any other id selects the tracking
        // line colour.
        switch (i) {
            case 0:
                return TurnByTurnOptionsView.onBackgroundLineColourSelected(pairArr, turnByTurnOptionsView, iIntValue);
            default:
                return TurnByTurnOptionsView.onTrackingLineColourSelected(pairArr, turnByTurnOptionsView, iIntValue);
        }
    }
}
