/*
 * Click callback that writes a Boolean into one shared MutableState each time it is invoked, with
 * the value fixed by the kind chosen at construction, so one class serves many buttons. Kinds 0 to
 * 27, and any value outside 0 to 28, write a constant. Kind 28 reads the current value and inverts
 * it. invoke always returns kotlin.Unit.INSTANCE.
 */
package syvivik.dialogs;

import androidx.compose.runtime.MutableState;

import callbacks.ClickAction;

public final class BooleanStateSetter implements ClickAction {
    // Selects the value written to the state (case 28 toggles it).
    public final int kind;
    /**
     * Every kind writes to this state, and kind 28 also reads it, so it must hold a non-null
     * Boolean before that kind is invoked.
     */
    public final MutableState state;

    /**
     * Parameter order is state then kind; kind is not range-checked here because invoke maps every
     * unknown value to false.
     */
    public BooleanStateSetter(MutableState mutableState, int kind) {
        this.kind = kind;
        this.state = mutableState;
    }

    /**
     * Each call performs exactly one setValue on the state, and no case touches anything else.
     */
    @Override
    public final Object invoke() {
        // Only kinds 0, 2, 4, 7, 10, 13, 17, 20 and 24 write true, and the other kinds up to 27
        // write false, so check this list before reusing a kind number for a new button.
        switch (kind) {
            case 0: {
                // Constant-writing cases never read the state first, so repeated clicks leave it
                // at the same value rather than alternating it.
                Boolean value = Boolean.TRUE;
                state.setValue(value);
                return kotlin.Unit.INSTANCE;
            }
            case 1: {
                Boolean value = Boolean.FALSE;
                state.setValue(value);
                return kotlin.Unit.INSTANCE;
            }
            case 2: {
                Boolean value = Boolean.TRUE;
                state.setValue(value);
                return kotlin.Unit.INSTANCE;
            }
            case 3: {
                Boolean value = Boolean.FALSE;
                state.setValue(value);
                return kotlin.Unit.INSTANCE;
            }
            case 4: {
                Boolean value = Boolean.TRUE;
                state.setValue(value);
                return kotlin.Unit.INSTANCE;
            }
            case 5: {
                Boolean value = Boolean.FALSE;
                state.setValue(value);
                return kotlin.Unit.INSTANCE;
            }
            case 6: {
                Boolean value = Boolean.FALSE;
                state.setValue(value);
                return kotlin.Unit.INSTANCE;
            }
            case 7: {
                // Kind 7 breaks the alternating pattern of the first cases: kinds 5 and 6 both
                // write false, then 7 writes true.
                Boolean value = Boolean.TRUE;
                state.setValue(value);
                return kotlin.Unit.INSTANCE;
            }
            case 8: {
                Boolean value = Boolean.FALSE;
                state.setValue(value);
                return kotlin.Unit.INSTANCE;
            }
            case 9: {
                Boolean value = Boolean.FALSE;
                state.setValue(value);
                return kotlin.Unit.INSTANCE;
            }
            case 10: {
                Boolean value = Boolean.TRUE;
                state.setValue(value);
                return kotlin.Unit.INSTANCE;
            }
            case 11: {
                Boolean value = Boolean.FALSE;
                state.setValue(value);
                return kotlin.Unit.INSTANCE;
            }
            case 12: {
                Boolean value = Boolean.FALSE;
                state.setValue(value);
                return kotlin.Unit.INSTANCE;
            }
            case 13: {
                Boolean value = Boolean.TRUE;
                state.setValue(value);
                return kotlin.Unit.INSTANCE;
            }
            case 14: {
                Boolean value = Boolean.FALSE;
                state.setValue(value);
                return kotlin.Unit.INSTANCE;
            }
            case 15: {
                Boolean value = Boolean.FALSE;
                state.setValue(value);
                return kotlin.Unit.INSTANCE;
            }
            case 16: {
                Boolean value = Boolean.FALSE;
                state.setValue(value);
                return kotlin.Unit.INSTANCE;
            }
            case 17: {
                Boolean value = Boolean.TRUE;
                state.setValue(value);
                return kotlin.Unit.INSTANCE;
            }
            case 18: {
                Boolean value = Boolean.FALSE;
                state.setValue(value);
                return kotlin.Unit.INSTANCE;
            }
            case 19: {
                Boolean value = Boolean.FALSE;
                state.setValue(value);
                return kotlin.Unit.INSTANCE;
            }
            case 20: {
                Boolean value = Boolean.TRUE;
                state.setValue(value);
                return kotlin.Unit.INSTANCE;
            }
            case 21: {
                Boolean value = Boolean.FALSE;
                state.setValue(value);
                return kotlin.Unit.INSTANCE;
            }
            case 22: {
                Boolean value = Boolean.FALSE;
                state.setValue(value);
                return kotlin.Unit.INSTANCE;
            }
            case 23: {
                Boolean value = Boolean.FALSE;
                state.setValue(value);
                return kotlin.Unit.INSTANCE;
            }
            case 24: {
                Boolean value = Boolean.TRUE;
                state.setValue(value);
                return kotlin.Unit.INSTANCE;
            }
            case 25: {
                Boolean value = Boolean.FALSE;
                state.setValue(value);
                return kotlin.Unit.INSTANCE;
            }
            case 26: {
                Boolean value = Boolean.FALSE;
                state.setValue(value);
                return kotlin.Unit.INSTANCE;
            }
            case 27: {
                Boolean value = Boolean.FALSE;
                state.setValue(value);
                return kotlin.Unit.INSTANCE;
            }
            // This is the only case that depends on the prior value: false becomes true and true
            // becomes false, so two clicks restore the original state.
            case 28: {
                MutableState mutableState = this.state;
                // The cast and unboxing throw ClassCastException if the state holds a non-Boolean,
                // and NullPointerException if it holds null.
                mutableState.setValue(!(Boolean) mutableState.getValue());
                return kotlin.Unit.INSTANCE;
            }
            // Covers 29 and above as well as negative kinds, and all of them write false like most
            // numbered cases.
            default: {
                Boolean value = Boolean.FALSE;
                state.setValue(value);
                return kotlin.Unit.INSTANCE;
            }
        }
    }
}
