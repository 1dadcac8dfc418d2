/*
 * Starts a group read on the view model's state for the Integer it is given; both ids do the same
 * thing.
 */
package com.norvezo.reader.bravarix.ui;

import com.norvezo.reader.bravarix.viewmodel.BravaRixViewModel;

import kotlin.Unit;

public final class GroupReadStarter implements kotlin.jvm.functions.Function1 {
    public final int id;
    public final BravaRixViewModel viewModel;

    public GroupReadStarter(BravaRixViewModel bravaRixViewModel, int i) {
        this.id = i;
        this.viewModel = bravaRixViewModel;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        switch (this.id) {
            case 0:
                // The argument is unboxed directly, so it must be a non-null Integer or the call
                // throws before startGroupRead runs.
                this.viewModel.getBravaRixState().startGroupRead(((Integer) obj).intValue());
                return Unit.INSTANCE;
            default:
                this.viewModel.getBravaRixState().startGroupRead(((Integer) obj).intValue());
                return Unit.INSTANCE;
        }
    }
}
