/*
 * Holds every argument of one CoreTextField call in final fields so the Compose runtime can replay
 * it. The runtime invokes it with a composer and an int, and invoke calls CoreTextField on the
 * captured CoreTextFields instance with the same arguments in the same order. The only values
 * changed on the way are the two change-flag words, which pass through updateChangedFlags, and the
 * composer, which is the one supplied to invoke rather than a captured one.
 */
package app.compose.textfield;

import androidx.compose.foundation.interaction.o_2;
import androidx.compose.foundation.text.Y0_2;
import androidx.compose.foundation.text.Z0_2;
import androidx.compose.material3.te;
import androidx.compose.runtime.E1_2;
import androidx.compose.ui.A_2;
import androidx.compose.ui.text.input.g0_2;
import androidx.compose.ui.text.v0_2;

import kotlin.Unit;

import functions.SemanticsBlock;
import functions.SuspendFunction2;

/**
 * Restart lambda that composes CoreTextField again with the captured arguments.
 */
public final class CoreTextFieldContent implements SuspendFunction2 {
    /**
     * Owner whose CoreTextField method is called again on each invoke.
     */
    public final CoreTextFields state;
    public final A_2 modifier;
    public final String value;
    public final SemanticsBlock onValueChangeState;
    public final SemanticsBlock onTextLayoutState;
    public final boolean enabledState;
    public final boolean readOnlyState;
    public final v0_2 textStyleState;
    public final SuspendFunction2 leadingIcon;
    public final SuspendFunction2 trailingIcon;
    public final SuspendFunction2 prefix;
    public final SuspendFunction2 suffix;
    public final boolean singleLineState;
    public final g0_2 visualTransformationState;
    public final Z0_2 keyboardOptionsState;
    public final Y0_2 keyboardActionsState;
    public final boolean isPassword;
    public final int minLinesState;
    public final o_2 interactionSourceState;
    public final te colorsState;
    /**
     * The three trailing ints are passed back as CoreTextField's last three arguments; the first
     * two are bit masks that go through updateChangedFlags, and the third is forwarded untouched.
     */
    public final int changed;
    public final int changed1;
    public final int defaultFlags;

    /**
     * Stores each argument by reference; nothing is copied, so mutable arguments stay shared with
     * whoever built this lambda.
     */
    public CoreTextFieldContent(
            CoreTextFields state,
            A_2 modifier,
            String value,
            SemanticsBlock onValueChangeState,
            SemanticsBlock onTextLayoutState,
            boolean enabledState,
            boolean readOnlyState,
            v0_2 textStyleState,
            SuspendFunction2 leadingIcon,
            SuspendFunction2 trailingIcon,
            SuspendFunction2 prefix,
            SuspendFunction2 suffix,
            boolean singleLineState,
            g0_2 visualTransformationState,
            Z0_2 keyboardOptionsState,
            Y0_2 keyboardActionsState,
            boolean isPassword,
            int minLinesState,
            o_2 interactionSourceState,
            te colorsState,
            int changed,
            int changed1,
            int defaultFlags) {
        this.state = state;
        this.modifier = modifier;
        this.value = value;
        this.onValueChangeState = onValueChangeState;
        this.onTextLayoutState = onTextLayoutState;
        this.enabledState = enabledState;
        this.readOnlyState = readOnlyState;
        this.textStyleState = textStyleState;
        this.leadingIcon = leadingIcon;
        this.trailingIcon = trailingIcon;
        this.prefix = prefix;
        this.suffix = suffix;
        this.singleLineState = singleLineState;
        this.visualTransformationState = visualTransformationState;
        this.keyboardOptionsState = keyboardOptionsState;
        this.keyboardActionsState = keyboardActionsState;
        this.isPassword = isPassword;
        this.minLinesState = minLinesState;
        this.interactionSourceState = interactionSourceState;
        this.colorsState = colorsState;
        this.changed = changed;
        this.changed1 = changed1;
        this.defaultFlags = defaultFlags;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // The first argument is the composer for the replayed call; the second must be an Integer,
        // which is unboxed and discarded, so any other type throws ClassCastException.
        androidx.compose.runtime.p_2 composer = (androidx.compose.runtime.p_2) obj;
        ((Integer) obj2).intValue();
        // Only the first flags word has its lowest bit set before updateChangedFlags; the second
        // word goes through updateChangedFlags unchanged, and the captured composer is never used.
        this.state.CoreTextField(
                this.modifier,
                this.value,
                this.onValueChangeState,
                this.onTextLayoutState,
                this.enabledState,
                this.readOnlyState,
                this.textStyleState,
                this.leadingIcon,
                this.trailingIcon,
                this.prefix,
                this.suffix,
                this.singleLineState,
                this.visualTransformationState,
                this.keyboardOptionsState,
                this.keyboardActionsState,
                this.isPassword,
                this.minLinesState,
                this.interactionSourceState,
                this.colorsState,
                composer,
                E1_2.updateChangedFlags(this.changed | 1),
                E1_2.updateChangedFlags(this.changed1),
                this.defaultFlags);
        // Returns Unit as the result the two-argument function type expects.
        return Unit.INSTANCE;
    }
}
