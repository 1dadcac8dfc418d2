/*
 * Captures the arguments of one of seven composable calls, among them a chip group, a tri-state
 * checkbox, an exposed dropdown menu, an icon button, a default checkbox, a primary action switch
 * and a context menu item, and repeats that call when invoked with a Composer. Each constructor
 * fixes caseIndex and places its parameters in the shared slots arg0 to arg4 and flag. invoke
 * switches on caseIndex, casts the slots back, and calls the target with a changed mask whose
 * lowest bit is set and with otherBits unchanged.
 */
package app.ui.lambdas;

import androidx.compose.foundation.ScrollState;
import androidx.compose.foundation.interaction.MutableInteractionSource;
import androidx.compose.material3.CheckboxColors;
import androidx.compose.material3.CheckboxKt;
import androidx.compose.material3.ExposedDropdownMenuBoxScope;
import androidx.compose.material3.IconButtonColors;
import androidx.compose.material3.IconButtonKt;
import androidx.compose.runtime.A2_2;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.E1_2;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.state.ToggleableState;

import com.norvezo.reader.ui.compose.SelectionMode;
import com.norvezo.ui.primitives.CheckboxComponent;
import com.norvezo.ui.primitives.PrimaryActionSwitchComposables;

import java.util.Set;

import contextmenu.ContextMenuColors;
import contextmenu.ContextMenuUi;
import functions.Action;
import functions.ComposableContent3;
import functions.Function1;
import functions.SuspendFunction2;
import kotlin.Function;
import kotlin.Unit;

public final class SelectionControlLambda implements SuspendFunction2 {

    /**
     * 0 selects the chips, 1 the tri-state checkbox, 2 the dropdown menu, 3 the icon button, 4 the
     * default checkbox and 5 the switch; 6 and any other value reach the context menu default.
     */
    public final int caseIndex;
    public final Object arg0;
    public final boolean flag;
    public final Object arg1;
    /**
     * arg2 holds the Modifier in every case except 5, where it holds the label string.
     */
    public final Object arg2;
    public final Object arg3;
    public final Object arg4;
    public final int changedBits;
    public final int otherBits;

    public SelectionControlLambda(ExposedDropdownMenuBoxScope scope, boolean expanded, Action onDismissRequest,
                                  Modifier modifier, ScrollState scrollState, ComposableContent3 content,
                                  int changedBits, int otherBits) {
        this.caseIndex = 2;
        this.arg0 = scope;
        this.flag = expanded;
        this.arg1 = onDismissRequest;
        this.arg2 = modifier;
        this.arg3 = scrollState;
        this.arg4 = content;
        this.changedBits = changedBits;
        this.otherBits = otherBits;
    }

    public SelectionControlLambda(ToggleableState state, Action onClick, Modifier modifier, boolean enabled,
                                  CheckboxColors colors, MutableInteractionSource interactionSource,
                                  int changedBits, int otherBits) {
        this.caseIndex = 1;
        this.arg0 = state;
        this.arg1 = onClick;
        this.arg2 = modifier;
        this.flag = enabled;
        this.arg3 = colors;
        this.arg4 = interactionSource;
        this.changedBits = changedBits;
        this.otherBits = otherBits;
    }

    public SelectionControlLambda(SelectionMode selectionMode, Modifier modifier,
                                  Set availableOptions, Function1 onSelected,
                                  boolean enabled,
                                  ComposableContent3 content,
                                  int changedBits, int otherBits) {
        // availableOptions goes to arg1 and modifier to arg2; case 0 passes arg2 before arg1,
        // which restores the parameter order.
        this.caseIndex = 0;
        this.arg0 = selectionMode;
        this.arg2 = modifier;
        this.arg1 = availableOptions;
        this.arg3 = onSelected;
        this.flag = enabled;
        this.arg4 = content;
        this.changedBits = changedBits;
        this.otherBits = otherBits;
    }

    public SelectionControlLambda(PrimaryActionSwitchComposables composables, String label, Function1 onCheckedChange,
                                  A2_2 state, boolean enabled, Function1 onStateChange,
                                  int changedBits, int otherBits) {
        this.caseIndex = 5;
        this.arg0 = composables;
        this.arg2 = label;
        this.arg3 = onCheckedChange;
        this.arg1 = state;
        this.flag = enabled;
        this.arg4 = onStateChange;
        this.changedBits = changedBits;
        this.otherBits = otherBits;
    }

    public SelectionControlLambda(Object target, Modifier modifier, boolean enabled, Object firstOption,
                                  Object secondOption, Function content,
                                  int changedBits, int otherBits, int caseIndex) {
        // Serves cases 3 and 4, picked by the caller. For 3, target must be the click Action,
        // firstOption the IconButtonColors, secondOption the interaction source and content a
        // SuspendFunction2. For 4, target is the CheckboxComponent, firstOption a String,
        // secondOption a Function1 and content a ComposableContent3.
        this.caseIndex = caseIndex;
        this.arg0 = target;
        this.arg2 = modifier;
        this.flag = enabled;
        this.arg1 = firstOption;
        this.arg3 = secondOption;
        this.arg4 = content;
        this.changedBits = changedBits;
        this.otherBits = otherBits;
    }

    public SelectionControlLambda(String label, boolean enabled, ContextMenuColors colors, Modifier modifier,
                                  ComposableContent3 leadingIcon, Action onClick,
                                  int changedBits, int otherBits) {
        // onClick is stored in arg3 and leadingIcon in arg4; the context menu branch passes arg4
        // before arg3.
        this.caseIndex = 6;
        this.arg0 = label;
        this.flag = enabled;
        this.arg1 = colors;
        this.arg2 = modifier;
        this.arg4 = leadingIcon;
        this.arg3 = onClick;
        this.changedBits = changedBits;
        this.otherBits = otherBits;
    }

    @Override
    public final Object invoke(Object arg0, Object arg1) {
        // The default label sits between cases but is taken only when no case matches. Every
        // branch returns, so none falls through into the next.
        switch (caseIndex) {
            case 5: {
                Composer composer = (Composer) arg0;
                ((Integer) arg1).intValue();
                // Example: changedBits 8 becomes 9 after | 1, and the processed value is the mask
                // the switch receives.
                int updateChangedFlags = E1_2.updateChangedFlags(this.changedBits | 1);
                ((PrimaryActionSwitchComposables) this.arg0).PrimaryActionSwitch((String) this.arg2, (Function1) this.arg3, (A2_2) this.arg1, this.flag, (Function1) this.arg4, composer, updateChangedFlags, this.otherBits);
                return Unit.INSTANCE;
            }
            default: {
                Composer composer = (Composer) arg0;
                ((Integer) arg1).intValue();
                int updateChangedFlags = E1_2.updateChangedFlags(this.changedBits | 1);
                ContextMenuUi.ContextMenuItem((java.lang.String) this.arg0, this.flag, (ContextMenuColors) this.arg1, (Modifier) this.arg2, (ComposableContent3) this.arg4, (Action) this.arg3, composer, updateChangedFlags, this.otherBits);
                return Unit.INSTANCE;
            }
            case 1: {
                Composer composer2 = (Composer) arg0;
                ((Integer) arg1).intValue();
                int updateChangedFlags = E1_2.updateChangedFlags(this.changedBits | 1);
                // The ToggleableState comes from arg0 and the click Action from arg1.
                CheckboxKt.TriStateCheckbox((ToggleableState) this.arg0, (Action) this.arg1, (Modifier) this.arg2, this.flag, (CheckboxColors) this.arg3, (MutableInteractionSource) this.arg4, composer2, updateChangedFlags, this.otherBits);
                return Unit.INSTANCE;
            }
            case 2: {
                // The scope in arg0 is the receiver, and flag is passed first as the expanded
                // state.
                Composer composer3 = (Composer) arg0;
                ((Integer) arg1).intValue();
                int updateChangedFlags = E1_2.updateChangedFlags(this.changedBits | 1);
                ((ExposedDropdownMenuBoxScope) this.arg0).ExposedDropdownMenu(this.flag, (Action) this.arg1, (Modifier) this.arg2, (ScrollState) this.arg3, (ComposableContent3) this.arg4, composer3, updateChangedFlags, this.otherBits);
                return Unit.INSTANCE;
            }
            case 0: {
                Composer composer4 = (Composer) arg0;
                ((Integer) arg1).intValue();
                int updateChangedFlags = E1_2.updateChangedFlags(this.changedBits | 1);
                // Chips receives the option set from arg1 and the selection callback from arg3.
                SelectionChips.Chips((SelectionMode) this.arg0, (Modifier) this.arg2, (Set) this.arg1, (Function1) this.arg3, this.flag, (ComposableContent3) this.arg4, composer4, updateChangedFlags, this.otherBits);
                return Unit.INSTANCE;
            }
            case 4: {
                // The CheckboxComponent in arg0 is the receiver; the Modifier and flag are passed
                // before the String in arg1.
                Composer composer5 = (Composer) arg0;
                ((Integer) arg1).intValue();
                int updateChangedFlags = E1_2.updateChangedFlags(this.changedBits | 1);
                ((CheckboxComponent) this.arg0).DefaultCheckbox((Modifier) this.arg2, this.flag, (String) this.arg1, (Function1) this.arg3, (ComposableContent3) this.arg4, composer5, updateChangedFlags, this.otherBits);
                return Unit.INSTANCE;
            }
            case 3: {
                Composer composer6 = (Composer) arg0;
                ((Integer) arg1).intValue();
                int updateChangedFlags = E1_2.updateChangedFlags(this.changedBits | 1);
                // arg1 and arg3 hold the colors and interaction source, the firstOption and
                // secondOption of the generic constructor.
                IconButtonKt.IconButton((Action) this.arg0, (Modifier) this.arg2, this.flag, (IconButtonColors) this.arg1, (MutableInteractionSource) this.arg3, (SuspendFunction2) this.arg4, composer6, updateChangedFlags, this.otherBits);
                return Unit.INSTANCE;
            }
        }
    }
}
