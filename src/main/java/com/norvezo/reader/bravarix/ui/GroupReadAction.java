/*
 * A one-argument callback that starts a group read on the view model's BravaRixState for the group
 * id it receives.
 */
package com.norvezo.reader.bravarix.ui;

import com.norvezo.reader.bravarix.viewmodel.BravaRixViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class GroupReadAction implements Function1 {
    public final int mode;
    public final BravaRixViewModel viewModel;

    public GroupReadAction(BravaRixViewModel bravaRixViewModel, int mode) {
        this.mode = mode;
        this.viewModel = bravaRixViewModel;
    }

    @Override
    public final Object invoke(Object obj) {
        int mode = this.mode;
        // The argument must be an Integer: any other type fails the cast with ClassCastException,
        // and null fails unboxing with NullPointerException. Both mode branches then pass this id
        // to startGroupRead.
        int groupId = (Integer) obj;
        switch (mode) {
            case 0:
                this.viewModel.getBravaRixState().startGroupRead(groupId);
                return Unit.INSTANCE;
            default:
                this.viewModel.getBravaRixState().startGroupRead(groupId);
                return Unit.INSTANCE;
        }
    }
}
