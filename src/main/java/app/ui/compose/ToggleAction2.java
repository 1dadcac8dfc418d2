/*
 * A no-argument action that reports either a toggled value or a fixed value to onChange, chosen by
 * kind. Kinds 0 to 5, 7 and 8 send the opposite of checked, so a checked value of true sends
 * false. Kind 6 sends TapToFocus.INSTANCE, and kind 9 or any other unlisted kind sends 800L. Those
 * fixed values are sent only when checked is true; otherwise onChange is not called at all.
 */
package app.ui.compose;

import com.norvezo.opticalscanner.TapToFocus;

public final class ToggleAction2 implements t9.a_2 {
    public final int kind;
    public final t9.l_2 onChange;
    public final boolean checked;

    /**
     * The two constructors differ only in parameter order and store the same fields.
     */
    public ToggleAction2(t9.l_2 onChange, boolean checked, int kind) {
        this.kind = kind;
        this.onChange = onChange;
        this.checked = checked;
    }

    public ToggleAction2(boolean checked, t9.l_2 onChange, int kind) {
        this.kind = kind;
        this.checked = checked;
        this.onChange = onChange;
    }

    @Override
    public final Object invoke() {
        t9.l_2 onChange = this.onChange;
        boolean checked = this.checked;
        switch (this.kind) {
            case 0:
                // The negation is recomputed from the stored field on every call, so repeated
                // invocations send the same value each time rather than alternating.
                onChange.invoke(!checked);
                return kotlin.Unit.INSTANCE;
            case 1:
                int i = androidx.compose.foundation.selection.g_2.C;
                onChange.invoke(!checked);
                return kotlin.Unit.INSTANCE;
            case 2:
                onChange.invoke(!checked);
                return kotlin.Unit.INSTANCE;
            case 3:
                onChange.invoke(!checked);
                return kotlin.Unit.INSTANCE;
            case 4:
                onChange.invoke(!checked);
                return kotlin.Unit.INSTANCE;
            case 5:
                onChange.invoke(!checked);
                return kotlin.Unit.INSTANCE;
            case 6:
                if (checked) {
                    onChange.invoke(TapToFocus.INSTANCE);
                }
                return kotlin.Unit.INSTANCE;
            case 7:
                onChange.invoke(!checked);
                return kotlin.Unit.INSTANCE;
            case 8:
                onChange.invoke(!checked);
                return kotlin.Unit.INSTANCE;
            case 9:
                if (checked) {
                    onChange.invoke(800L);
                }
                return kotlin.Unit.INSTANCE;
            default:
                if (checked) {
                    onChange.invoke(800L);
                }
                return kotlin.Unit.INSTANCE;
        }
    }
}
