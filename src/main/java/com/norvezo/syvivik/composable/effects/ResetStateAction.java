/*
 * A no-argument callback that writes one fixed value into a shared state, chosen by the kind given
 * at construction. Kind 0 writes null, kinds 1 and 2 write an empty string, kinds 4 and 6 write
 * true, and kinds 3, 5, 7 and any other value write false.
 */
package com.norvezo.syvivik.composable.effects;

import androidx.compose.runtime.MutableState;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ResetStateAction implements Function0 {
    public final int classId;
    public final MutableState stateHolder;

    @Override
    public final Object invoke() {
        // The value written depends only on the kind, so the caller must pair each kind with a
        // state whose value type matches: a string state for kinds 1 and 2, a boolean one for kind
        // 3 and above.
        switch (this.classId) {
            case 0:
                this.stateHolder.setValue(null);
                return Unit.INSTANCE;
            case 1:
                this.stateHolder.setValue("");
                return Unit.INSTANCE;
            case 2:
                this.stateHolder.setValue("");
                return Unit.INSTANCE;
            case 3:
                this.stateHolder.setValue(Boolean.FALSE);
                return Unit.INSTANCE;
            case 4:
                this.stateHolder.setValue(Boolean.TRUE);
                return Unit.INSTANCE;
            case 5:
                this.stateHolder.setValue(Boolean.FALSE);
                return Unit.INSTANCE;
            case 6:
                this.stateHolder.setValue(Boolean.TRUE);
                return Unit.INSTANCE;
            case 7:
                this.stateHolder.setValue(Boolean.FALSE);
                return Unit.INSTANCE;
            default:
                this.stateHolder.setValue(Boolean.FALSE);
                return Unit.INSTANCE;
        }
    }

    public ResetStateAction(MutableState stateHolder, int classId) {
        this.classId = classId;
        this.stateHolder = stateHolder;
    }
}
