/*
 * Holds the arguments for one of seven composable calls and repeats that call when invoked with a
 * Composer and an int. Each constructor fixes caseIndex and packs its parameters into the shared
 * fields arg0 to arg3, flag and flag2, often in an order that differs from its parameter list.
 * invoke switches on caseIndex, casts the fields back to the types the chosen composable expects,
 * and calls it with the given Composer, a changed mask derived from changedBits, and otherBits
 * unchanged. All fields are final, so an instance always repeats the same call.
 */
package app.ui.lambdas;

import androidx.compose.foundation.interaction.InteractionSource;
import androidx.compose.foundation.interaction.MutableInteractionSource;
import androidx.compose.material.SwitchColors;
import androidx.compose.material.SwitchKt;
import androidx.compose.material3.CheckboxColors;
import androidx.compose.material3.CheckboxKt;
import androidx.compose.material3.RadioButtonColors;
import androidx.compose.material3.RadioButtonKt;
import androidx.compose.material3.TextFieldColors;
import androidx.compose.material3.TextFieldDefaults;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.E1_2;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.Shape;
import androidx.lifecycle.ViewModelStoreOwner;

import com.norvezo.reader.bravarix.ui.BravaRixScreensKt;
import com.norvezo.reader.bravarix.viewmodel.BravaRixViewModel;

import functions.Action;
import functions.Function1;
import functions.ComposableContent3;
import functions.SuspendFunction2;
import kotlin.Function;
import kotlin.Unit;

public final class ComponentLambda implements SuspendFunction2 {

    /**
     * 0 is the text chip, 1 to 3 are the switch, checkbox and radio button, 4 is the container box
     * and 5 is the dialog; 6, set by the last constructor, and any value no case names reach the
     * default top bar branch.
     */
    public final int caseIndex;
    /**
     * What each slot holds depends on caseIndex. invoke casts without checks, so a slot holding
     * the wrong type fails with a ClassCastException when invoked, not when constructed.
     */
    public final Object arg0;
    public final Object arg1;
    public final Object arg2;
    public final Object arg3;
    public final boolean flag;
    public final boolean flag2;
    /**
     * Forwarded to the callee only after invoke sets its lowest bit; otherBits is forwarded as
     * given.
     */
    public final int changedBits;
    public final int otherBits;

    public ComponentLambda(ChipScope scope, Object icon, String label, String value,
                           boolean expanded, boolean showIcon,
                           int changedBits, int otherBits) {
        this.caseIndex = 0;
        this.arg0 = scope;
        this.arg1 = icon;
        this.arg2 = label;
        this.arg3 = value;
        this.flag = expanded;
        this.flag2 = showIcon;
        this.changedBits = changedBits;
        this.otherBits = otherBits;
    }

    public ComponentLambda(TextFieldDefaults textFieldDefaults, boolean enabled, boolean readOnly,
                           InteractionSource interactionSource,
                           TextFieldColors colors, Shape shape,
                           int changedBits, int otherBits) {
        // arg1 receives the interaction source although it is the fourth parameter; case 4 reads
        // it back from arg1 after passing enabled and readOnly.
        this.caseIndex = 4;
        this.arg0 = textFieldDefaults;
        this.flag = enabled;
        this.flag2 = readOnly;
        this.arg1 = interactionSource;
        this.arg2 = colors;
        this.arg3 = shape;
        this.changedBits = changedBits;
        this.otherBits = otherBits;
    }

    public ComponentLambda(Action hideSoftKeyboard, Modifier modifier, androidx.compose.ui.window.h_2 dialogProperties,
                           boolean visible, boolean disablePlatformInsets,
                           ComposableContent3 content,
                           int changedBits, int otherBits) {
        this.caseIndex = 5;
        this.arg0 = hideSoftKeyboard;
        this.arg1 = modifier;
        this.arg2 = dialogProperties;
        this.flag = visible;
        this.flag2 = disablePlatformInsets;
        this.arg3 = content;
        this.changedBits = changedBits;
        this.otherBits = otherBits;
    }

    public ComponentLambda(boolean checked, Function onChange, Modifier modifier, boolean enabled,
                           Object firstOption, Object secondOption,
                           int changedBits, int otherBits, int caseIndex) {
        // Shared by cases 1, 2 and 3, chosen by the caller. The switch case reads firstOption and
        // secondOption as interaction source then colors, while the checkbox and radio cases read
        // them as colors then interaction source. onChange must be a Function1 for cases 1 and 2
        // and an Action for case 3. Any other caseIndex sends these fields to a branch whose casts
        // do not match.
        this.caseIndex = caseIndex;
        this.flag = checked;
        this.arg0 = onChange;
        this.arg1 = modifier;
        this.flag2 = enabled;
        this.arg2 = firstOption;
        this.arg3 = secondOption;
        this.changedBits = changedBits;
        this.otherBits = otherBits;
    }

    public ComponentLambda(boolean first, boolean second, BravaRixViewModel viewModel, androidx.navigation.v_2 navigation,
                           Action hideSoftKeyBoard, ViewModelStoreOwner viewModelStoreOwner,
                           int changedBits, int otherBits) {
        this.caseIndex = 6;
        this.flag = first;
        this.flag2 = second;
        this.arg0 = viewModel;
        this.arg1 = navigation;
        this.arg2 = hideSoftKeyBoard;
        this.arg3 = viewModelStoreOwner;
        this.changedBits = changedBits;
        this.otherBits = otherBits;
    }

    @Override
    public final Object invoke(Object arg0, Object arg1) {
        switch (caseIndex) {
            case 0: {
                // The int argument is cast to Integer and its value discarded, so a non-Integer
                // throws but the number has no effect on the call.
                Composer composer = (Composer) arg0;
                ((Integer) arg1).intValue();
                // changedBits | 1 sets the lowest bit: 6 becomes 7, while 7 stays 7. The processed
                // result, not changedBits itself, is the mask the callee receives.
                int updateChangedFlags = E1_2.updateChangedFlags(this.changedBits | 1);
                ((ChipScope) this.arg0).TextChip(this.arg1, (java.lang.String) this.arg2, (java.lang.String) this.arg3, this.flag, this.flag2, composer, updateChangedFlags, this.otherBits);
                return Unit.INSTANCE;
            }
            case 1: {
                Composer composer = (Composer) arg0;
                ((Integer) arg1).intValue();
                int updateChangedFlags = E1_2.updateChangedFlags(this.changedBits | 1);
                // The switch reads arg2 as the interaction source and arg3 as the colors, the
                // reverse of the checkbox and radio cases.
                SwitchKt.Switch(this.flag, (Function1) this.arg0, (Modifier) this.arg1, this.flag2, (MutableInteractionSource) this.arg2, (SwitchColors) this.arg3, composer, updateChangedFlags, this.otherBits);
                return Unit.INSTANCE;
            }
            case 2: {
                Composer composer = (Composer) arg0;
                ((Integer) arg1).intValue();
                int updateChangedFlags = E1_2.updateChangedFlags(this.changedBits | 1);
                CheckboxKt.Checkbox(this.flag, (Function1) this.arg0, (Modifier) this.arg1, this.flag2, (CheckboxColors) this.arg2, (MutableInteractionSource) this.arg3, composer, updateChangedFlags, this.otherBits);
                return Unit.INSTANCE;
            }
            case 3: {
                Composer composer = (Composer) arg0;
                ((Integer) arg1).intValue();
                int updateChangedFlags = E1_2.updateChangedFlags(this.changedBits | 1);
                // The radio button takes an Action for its click, unlike the Function1 of the two
                // cases above.
                RadioButtonKt.RadioButton(this.flag, (Action) this.arg0, (Modifier) this.arg1, this.flag2, (RadioButtonColors) this.arg2, (MutableInteractionSource) this.arg3, composer, updateChangedFlags, this.otherBits);
                return Unit.INSTANCE;
            }
            case 4: {
                Composer composer2 = (Composer) arg0;
                ((Integer) arg1).intValue();
                int updateChangedFlags = E1_2.updateChangedFlags(this.changedBits | 1);
                ((TextFieldDefaults) this.arg0).ContainerBox(this.flag, this.flag2, (InteractionSource) this.arg1, (TextFieldColors) this.arg2, (Shape) this.arg3, composer2, updateChangedFlags, this.otherBits);
                return Unit.INSTANCE;
            }
            case 5: {
                Composer composer = (Composer) arg0;
                ((Integer) arg1).intValue();
                int updateChangedFlags = E1_2.updateChangedFlags(this.changedBits | 1);
                androidx.compose.material3.internal.x_2.BasicEdgeToEdgeDialog((Action) this.arg0, (Modifier) this.arg1, (androidx.compose.ui.window.h_2) this.arg2, this.flag, this.flag2, (ComposableContent3) this.arg3, composer, updateChangedFlags, this.otherBits);
                return Unit.INSTANCE;
            }
            // Taken for caseIndex 6 and for any index no case above names, so those also run these
            // casts.
            default: {
                Composer composer = (Composer) arg0;
                ((Integer) arg1).intValue();
                int updateChangedFlags = E1_2.updateChangedFlags(this.changedBits | 1);
                BravaRixScreensKt.MeterListTopBar(this.flag, this.flag2, (BravaRixViewModel) this.arg0, (androidx.navigation.v_2) this.arg1, (Action) this.arg2, (ViewModelStoreOwner) this.arg3, composer, updateChangedFlags, this.otherBits);
                return Unit.INSTANCE;
            }
        }
    }
}
