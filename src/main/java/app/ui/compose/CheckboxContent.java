/*
 * A two-argument function object whose behaviour is picked by kind, which is fixed by the
 * constructor that built it. Kind 0 is composable content that draws a Checkbox bound to checked
 * and enabled. Kinds 1 and 2 take a packed size and constraints and return a pair: draggable
 * anchors, and the current target value of the stored state. Each kind casts the state field back
 * to the type its constructor stored, so kind and constructor must match.
 */
package app.ui.compose;

import androidx.compose.foundation.gestures.AnchoredDraggableKt;
import androidx.compose.foundation.layout.C1_2;
import androidx.compose.material3.Z7_2;
import androidx.compose.material3.f1_2;
import androidx.compose.material3.ud;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;

public final class CheckboxContent implements t9.p_2 {
    /**
     * Set only by the constructors to 0, 1 or 2, and read once per call by invoke.
     */
    public final int kind;
    public final Object state;
    public final boolean checked;
    public final boolean enabled;

    public CheckboxContent(ud state, boolean checked, boolean enabled) {
        this.kind = 1;
        this.state = state;
        this.checked = checked;
        this.enabled = enabled;
    }

    public CheckboxContent(boolean checked, boolean enabled, Z7_2 state) {
        this.kind = 2;
        this.checked = checked;
        this.enabled = enabled;
        this.state = state;
    }

    public CheckboxContent(boolean checked, boolean enabled, t9.l_2 onCheckedChange) {
        this.kind = 0;
        this.checked = checked;
        this.state = onCheckedChange;
        this.enabled = enabled;
    }

    @Override
    public final Object invoke(Object first, Object second) {
        switch (this.kind) {
            case 0:
                Composer composer = (Composer) first;
                int changedFlags = (Integer) second;
                // The body runs unless the low two flag bits equal 2. Otherwise the else branch
                // skips to the group end, and the checkbox keeps its previous output.
                if (composer.shouldExecute((changedFlags & 3) != 2, changedFlags & 1)) {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(-915714955, changedFlags, -1, "com.norvezo.reader.ui.compose.MenuItemWithCheckBoxOnTheRight.<anonymous> (SelectableMenuItem.kt:83)");
                    }
                    t9.l_2 onCheckedChange = (t9.l_2) this.state;
                    boolean changed = composer.changed(onCheckedChange);
                    Object rememberedValue = composer.rememberedValue();
                    // The wrapper around onCheckedChange is cached in the composer. It is rebuilt
                    // only when that callback changes or nothing has been stored yet, so Checkbox
                    // gets the same instance on each recomposition.
                    if (changed || rememberedValue == Composer.Companion.getEmpty()) {
                        rememberedValue = new CallbackDispatcher(onCheckedChange, 5);
                        composer.updateRememberedValue(rememberedValue);
                    }
                    f1_2.Checkbox(this.checked, (t9.l_2) rememberedValue, null, this.enabled, null, null, composer, 0, 52);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                } else {
                    composer.skipToGroupEnd();
                }
                return kotlin.Unit.INSTANCE;
            case 1:
                i1.y_2 size = (i1.y_2) first;
                i1.c_2 constraints = (i1.c_2) second;
                // Kind 1 builds its anchors from the size plus both flags. The target value is
                // read from the state at call time.
                return kotlin.TuplesKt.to(AnchoredDraggableKt.DraggableAnchors(new androidx.compose.foundation.text.selection.b_2(size, this.checked, this.enabled, 1)), ((ud) this.state).getTargetValue());
            default:
                i1.y_2 anchorSize = (i1.y_2) first;
                i1.c_2 anchorConstraints = (i1.c_2) second;
                // width is stored in the upper 32 bits of the packed size
                float offset = (int) (anchorSize.unbox_impl() >> 32);
                // Checked and enabled keeps the full width, checked but not enabled negates it,
                // and unchecked anchors at 0. For a width of 48 that gives 48, -48 and 0.
                if (this.checked) {
                    if (!this.enabled) {
                        offset = -offset;
                    }
                } else {
                    offset = 0.0f;
                }
                return kotlin.TuplesKt.to(androidx.compose.material3.internal.AnchoredDraggableKt.DraggableAnchors(new C1_2(offset, 6)), ((Z7_2) this.state).getTargetValue());
        }
    }
}
