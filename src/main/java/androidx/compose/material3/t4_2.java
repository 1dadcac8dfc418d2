/*
 * Callback that writes one value into a C4_2 state. For kind 0 it unboxes a d5_2 and calls
 * setDisplayMode_vCnGnXg. For any other kind it treats the argument as a Long and calls
 * setDisplayedMonthMillis.
 */
package androidx.compose.material3;

public final class t4_2 implements t9.l_2 {
    // 0 sets the display mode, any other value the displayed month.
    public final int a;
    public final C4_2 b;

    public t4_2(C4_2 state, int kind) {
        this.a = kind;
        this.b = state;
    }

    @Override
    public final Object invoke(Object value) {
        switch (a) {
            case 0: {
                int displayMode = ((d5_2) value).unbox_impl();
                this.b.setDisplayMode_vCnGnXg(displayMode);
                return kotlin.Unit.INSTANCE;
            }
            default: {
                // Unboxing needs a non-null Long; a null argument would throw NullPointerException
                // here.
                long monthMillis = (Long) value;
                this.b.setDisplayedMonthMillis(monthMillis);
                return kotlin.Unit.INSTANCE;
            }
        }
    }
}
