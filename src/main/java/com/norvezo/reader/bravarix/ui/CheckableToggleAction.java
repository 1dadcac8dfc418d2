/*
 * Handles a tap on an item that may be checkable, with the behavior chosen by id. Ids 0 and 1
 * force the checked state to false and then run onClick. Any other id flips the checked state for
 * checkable items and runs onClick only for items that are not checkable.
 */
package com.norvezo.reader.bravarix.ui;

import androidx.compose.runtime.MutableState;

import kotlin.Unit;

public final class CheckableToggleAction implements kotlin.jvm.functions.Function0 {
    public final int id;
    public final MutableState checkedState;
    public final boolean checkable;
    public final kotlin.jvm.functions.Function1 onCheckedChange;
    public final kotlin.jvm.functions.Function0 onClick;

    public CheckableToggleAction(boolean checkable, kotlin.jvm.functions.Function1 onCheckedChange, kotlin.jvm.functions.Function0 action, MutableState checkedState, int id) {
        this.id = id;
        this.checkable = checkable;
        this.onCheckedChange = onCheckedChange;
        this.onClick = action;
        this.checkedState = checkedState;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.id) {
            case 0:
                // The state is written before onCheckedChange runs, so the callback and any reader
                // of checkedState both see false; onClick then runs whether or not the item is
                // checkable.
                if (this.checkable) {
                    Boolean unchecked = Boolean.FALSE;
                    this.checkedState.setValue(unchecked);
                    this.onCheckedChange.invoke(unchecked);
                }
                this.onClick.invoke();
                return Unit.INSTANCE;
            case 1:
                if (this.checkable) {
                    Boolean unchecked = Boolean.FALSE;
                    this.checkedState.setValue(unchecked);
                    this.onCheckedChange.invoke(unchecked);
                }
                this.onClick.invoke();
                return Unit.INSTANCE;
            default:
                if (this.checkable) {
                    // Example: a stored true becomes false, and the callback receives false as
                    // read back from the state; the stored value must be a Boolean or the cast
                    // throws.
                    MutableState checkedState = this.checkedState;
                    Object value = checkedState.getValue();
                    checkedState.setValue(Boolean.valueOf(!((Boolean) value).booleanValue()));
                    this.onCheckedChange.invoke((Boolean) checkedState.getValue());
                } else {
                    // On this path a null onClick is allowed and does nothing.
                    kotlin.jvm.functions.Function0 action = this.onClick;
                    if (action != null) {
                        action.invoke();
                    }
                }
                return Unit.INSTANCE;
        }
    }
}
