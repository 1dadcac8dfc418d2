/*
 * Invokes a stored Function1 with a value derived from checkedState, chosen by kind, and always
 * returns Unit. Kinds 0 to 3 and 5 to 7 pass the negated state. Kind 4, kind 8 and any other kind
 * send a fixed value only when the state is true, and otherwise do nothing.
 */
package app.ui.lambdas;

import com.norvezo.opticalscanner.ScanTrigger;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

/** Click action that passes a value derived from {@code checkedState} to {@code onToggle}, selected by {@code kind}. */
public final class ToggleClickAction implements Function0 {

    public final int kind;
    public final Function1 onToggle;
    public final boolean checkedState;

    /**
     * This constructor and the next differ only in parameter order and store the same three
     * fields.
     */
    public ToggleClickAction(Function1 onToggle, boolean checkedState, int kind) {
        this.kind = kind;
        this.onToggle = onToggle;
        this.checkedState = checkedState;
    }

    public ToggleClickAction(boolean checkedState, Function1 onToggle, int kind) {
        this.kind = kind;
        this.checkedState = checkedState;
        this.onToggle = onToggle;
    }

    @Override
    public final Object invoke() {
        Function1 cb = onToggle;
        boolean state = checkedState;
        switch (kind) {
            case 0:
                // For example, checkedState true gives onToggle(false). The stored value never
                // changes, so repeated clicks send the same value until a new instance is made.
                cb.invoke(!state);
                return Unit.INSTANCE;
            case 1: {
                int selectionState = androidx.compose.foundation.selection.g_2.C;
                cb.invoke(!state);
                return Unit.INSTANCE;
            }
            case 2:
                cb.invoke(!state);
                return Unit.INSTANCE;
            case 3:
                cb.invoke(!state);
                return Unit.INSTANCE;
            case 4:
                // Fires only when checkedState is true, passing ScanTrigger.INSTANCE. When it is
                // false the callback is not called.
                if (state) cb.invoke(ScanTrigger.INSTANCE);
                return Unit.INSTANCE;
            case 5:
                cb.invoke(!state);
                return Unit.INSTANCE;
            case 6:
                cb.invoke(!state);
                return Unit.INSTANCE;
            case 7:
                cb.invoke(!state);
                return Unit.INSTANCE;
            case 8:
                // Kind 8 and the default branch behave the same way. When checkedState is true,
                // onToggle receives the boxed Long 800; when it is false nothing happens.
                if (state) cb.invoke(800L);
                return Unit.INSTANCE;
            default:
                if (state) cb.invoke(800L);
                return Unit.INSTANCE;
        }
    }
}
