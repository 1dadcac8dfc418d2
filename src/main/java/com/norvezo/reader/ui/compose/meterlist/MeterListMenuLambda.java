/*
 * Backs three drop-down menu item clicks with one Function0. Each call first hides the menu by
 * calling setDropDownMenuVisible with false, then sends one MeterListMenuEvent to onEvent and
 * returns Unit.
 */
package com.norvezo.reader.ui.compose.meterlist;

import com.norvezo.reader.screens.meterlist.MeterListMenuEvent;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class MeterListMenuLambda implements Function0 {
    // Selects which menu event is sent
    public final int classId;
    public final Function1 setDropDownMenuVisible;
    public final Function1 onEvent;

    public MeterListMenuLambda(int classId, Function1 setDropDownMenuVisible, Function1 onEvent) {
        this.classId = classId;
        this.setDropDownMenuVisible = setDropDownMenuVisible;
        this.onEvent = onEvent;
    }

    @Override
    public final Object invoke() {
        // 0 sends OnResequence, 1 sends OnAddAdhocReading, and any other value sends
        // OnAddNewMeterMenu.
        switch (this.classId) {
            case 0:
                // The request to close the menu is made before the event handler runs.
                this.setDropDownMenuVisible.invoke(false);
                this.onEvent.invoke(MeterListMenuEvent.OnResequence);
                break;
            case 1:
                this.setDropDownMenuVisible.invoke(false);
                this.onEvent.invoke(MeterListMenuEvent.OnAddAdhocReading);
                break;
            default:
                this.setDropDownMenuVisible.invoke(false);
                this.onEvent.invoke(MeterListMenuEvent.OnAddNewMeterMenu);
                break;
        }
        return Unit.INSTANCE;
    }
}
