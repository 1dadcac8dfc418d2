/*
 * Switch callback that forwards a new checked value to the captured callback only while the toggle
 * state reports enabled. Otherwise it drops the value and still returns Unit.
 */
package com.norvezo.reader.tortetix.status;

import com.norvezo.reader.bravarix.viewmodel.TorteTixToggleState;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class ToggleCheckCallback implements Function1 {

    public final TorteTixToggleState viewModel;
    public final Function1 onCheckedChange;

    public ToggleCheckCallback(TorteTixToggleState viewModel, Function1 onCheckedChange) {
        this.viewModel = viewModel;
        this.onCheckedChange = onCheckedChange;
    }

    @Override
    public final Object invoke(Object obj) {
        ((Boolean) obj).getClass();
        // Changes are ignored while the toggle is disabled
        if (this.viewModel.isEnabled()) {
            // The enabled check runs on each change, so a state that becomes disabled after this
            // object was built blocks later changes. A null argument has already thrown at the
            // getClass call above.
            this.onCheckedChange.invoke((Boolean) obj);
        }
        return Unit.INSTANCE;
    }
}
