/*
 * Reacts to a boolean change in a fixed order: it writes the value into the any holder, passes the
 * value to mean, then calls event with no argument. Both version branches run this same sequence.
 */
package app.ui.compose;

import androidx.compose.runtime.c1_2;

public final class BooleanStateSetter implements t9.l_2 {
    public final int version;
    public final c1_2 any;
    public final t9.l_2 mean;
    public final t9.a_2 event;

    public BooleanStateSetter(c1_2 mutableStateHolder, t9.l_2 semanticsBlock, t9.a_2 actionCallback, int version) {
        this.version = version;
        this.any = mutableStateHolder;
        this.mean = semanticsBlock;
        this.event = actionCallback;
    }

    @Override
    public final Object invoke(Object p1) {
        int version = this.version;
        Boolean value = (Boolean) p1;
        // Unboxing makes a null argument throw NullPointerException before any state is written.
        // The unboxed result itself is unused.
        value.booleanValue();
        switch (version) {
            case 0:
                {
                    this.any.setValue(value);
                    mean.invoke(value);
                    event.invoke();
                    return kotlin.Unit.INSTANCE;
                }
            default:
                {
                    this.any.setValue(value);
                    mean.invoke(value);
                    event.invoke();
                    return kotlin.Unit.INSTANCE;
                }
        }
    }
}
