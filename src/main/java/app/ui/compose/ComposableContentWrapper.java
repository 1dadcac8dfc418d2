/*
 * Keeps the arguments of one composable call and calls that composable again later. Each
 * constructor stores up to six argument objects in the fields target and param1 to param5, along
 * with a change bitmask and a kind number. invoke switches on kind, casts each stored object back
 * to the parameter type of the chosen composable, and passes the composer given as its first
 * argument. Every branch must read each slot with the same meaning its constructor gave it. invoke
 * ignores its second argument and always returns Unit.INSTANCE.
 */
package app.ui.compose;

import android.content.Context;

import androidx.compose.material3.A0_2;
import androidx.compose.material3.Fg;
import androidx.compose.material3.M9_2;
import androidx.compose.material3.Qe;
import androidx.compose.material3.TimePickerKt;
import androidx.compose.material3.W7_2;
import androidx.compose.material3.yf;
import androidx.compose.runtime.E1_2;
import androidx.compose.runtime.c1_2;
import androidx.compose.runtime.p_2;
import androidx.compose.runtime.internal.ComposableLambdaImpl;

import com.norvezo.domain.gis.MeterLocationPinUpdate;
import com.norvezo.reader.rdc.activity.RdcActivity;
import com.norvezo.reader.rdc.viewmodel.FieldState;
import com.norvezo.reader.bravarix.viewmodel.BravaRixViewModel;
import com.norvezo.reader.bravarix.viewmodel.mapscreen.BravaRixMapEffectsKt;
import com.norvezo.reader.bravarix.viewmodel.mapscreen.BravaRixMapState;
import com.norvezo.syvivik.composable.SecureMeterInfoComposables;
import com.norvezo.syvivik.viewmodel.syvivik.SyviVikViewModel;
import com.norvezo.ui.maps.MapboxMapReference;
import com.norvezo.ui.primitives.images.Images;

import java.util.List;

import functions.ActionCallback;
import functions.SemanticsBlock;
import functions.SuspendFunction2;
import kotlin.Unit;
import radiomodels.FieldPipeline;
import timepicker.TimePickerSlot;

/**
 * Restart lambda shared by several composables: it stores the arguments of one call
 * and re-invokes the composable selected by {@code kind} with a new composer.
 */
public final class ComposableContentWrapper implements SuspendFunction2 {

    // Selects which composable invoke() calls again
    public final int kind;

    /**
     * For kinds 5 and 7 this holds the receiver whose member composable is called; for kind 4 it
     * is the lambda itself; for kind 8 it holds the c1_2 text state, not the first argument.
     */
    public final Object target;
    /**
     * The meaning of param1 to param5 depends on kind, and constructors do not fill them in
     * argument order; kind 0, for example, puts the Context in param4 and getString in param3.
     */
    public final Object param1;
    public final Object param2;
    public final Object param3;
    public final Object param4;
    public final Object param5;
    /**
     * The caller's change bitmask; each branch passes it through E1_2.updateChangedFlags, with bit
     * 0x1 set, before calling again.
     */
    public final int changedFlags;

    /**
     * Builds kind 0, read back by the MapThemePickerDialog branch, which passes param4 and param3
     * in the same order as the arguments here.
     */
    public ComposableContentWrapper(
            final c1_2 currentTimePickerMapTheme,
            final List themes,
            final SemanticsBlock onSetTimePickerMapTheme,
            final Context context,
            final SemanticsBlock getString,
            final ActionCallback onDismiss,
            final int changedFlags) {
        this.kind = 0;
        this.target = currentTimePickerMapTheme;
        this.param1 = themes;
        this.param2 = onSetTimePickerMapTheme;
        this.param4 = context;
        this.param3 = getString;
        this.param5 = onDismiss;
        this.changedFlags = changedFlags;
    }

    /**
     * The parameter list names param5 before param4, so for new ComposableContentWrapper(t, a, b,
     * c, x, y, f, k) x goes to param5 and y to param4; the kind 1 and 6 branches read those slots
     * in that order.
     */
    public ComposableContentWrapper(
            final Object target,
            final Object param1,
            final Object param2,
            final Object param3,
            final Object param5,
            final Object param4,
            final int changedFlags,
            final int kind) {
        this.kind = kind;
        this.target = target;
        this.param1 = param1;
        this.param2 = param2;
        this.param3 = param3;
        this.param5 = param5;
        this.param4 = param4;
        this.changedFlags = changedFlags;
    }

    // The flag only selects this overload, which takes the last two arguments in the other order
    public ComposableContentWrapper(
            final Object target,
            final Object param1,
            final Object param2,
            final Object param3,
            final Object param4,
            final Object param5,
            final int changedFlags,
            final int kind,
            final boolean alternateOrder) {
        // Unlike the overload above, arguments five and six land in param4 and param5 in the order
        // given; the boolean value itself is never stored or read.
        this.kind = kind;
        this.target = target;
        this.param1 = param1;
        this.param2 = param2;
        this.param3 = param3;
        this.param4 = param4;
        this.param5 = param5;
        this.changedFlags = changedFlags;

    }

    /**
     * Builds kind 3; onDismissRequest goes to param5 and properties to target, matching the
     * argument order in the case 3 branch.
     */
    public ComposableContentWrapper(
            final ActionCallback onDismissRequest,
            final W7_2 properties,
            final SemanticsBlock dialogTitle,
            final ActionCallback dialogText,
            final M9_2 icon,
            final SuspendFunction2 content,
            final int changedFlags) {
        this.kind = 3;
        this.param5 = onDismissRequest;
        this.target = properties;
        this.param2 = dialogTitle;
        this.param1 = dialogText;
        this.param3 = icon;
        this.param4 = content;
        this.changedFlags = changedFlags;
    }

    /**
     * Builds kind 5; fieldPipeline is stored in param4 but passed second, right after the group,
     * when invoke renders the group.
     */
    public ComposableContentWrapper(
            final RdcActivity.GroupRenderer this$0,
            final FieldState.GroupState group,
            final FieldPipeline fieldPipeline,
            final SemanticsBlock canApplyCustomAction,
            final SemanticsBlock editText,
            final String string,
            final int changedFlags) {
        this.kind = 5;
        this.target = this$0;
        this.param1 = group;
        this.param4 = fieldPipeline;
        this.param2 = canApplyCustomAction;
        this.param3 = editText;
        this.param5 = string;
        this.changedFlags = changedFlags;
    }

    /**
     * Builds kind 7; message goes to param3 and onSubmit to param5, and invoke reads them back in
     * that order.
     */
    public ComposableContentWrapper(
            final SecureMeterInfoComposables this$0,
            final String title,
            final String message,
            final SemanticsBlock buttonLabel,
            final ActionCallback onSubmit,
            final ActionCallback onDismiss,
            final int changedFlags) {
        this.kind = 7;
        this.target = this$0;
        this.param1 = title;
        this.param3 = message;
        this.param2 = buttonLabel;
        this.param5 = onSubmit;
        this.param4 = onDismiss;
        this.changedFlags = changedFlags;
    }

    /**
     * Builds kind 8, which invoke handles in its default branch; any kind outside 0 to 7 from the
     * generic constructors would take the same branch.
     */
    public ComposableContentWrapper(
            final Images images,
            final androidx.compose.foundation.layout.BoxScopeInstance boxScopeInstance,
            final Object glideMediaSelectedContract,
            final c1_2 imageSelectionTextState,
            final Integer numberOfImages,
            final androidx.compose.ui.layout.B_2 requestInvocation,
            final int $changed
    ) {
        this.kind = 8;
        param1 = images;
        param2 = boxScopeInstance;
        param3 = glideMediaSelectedContract;
        target = imageSelectionTextState;
        param4 = numberOfImages;
        param5 = requestInvocation;
        changedFlags = $changed;
    }

    /**
     * A slot that holds an object of the wrong type for its kind fails here with a
     * ClassCastException, not when the wrapper is built.
     */
    @Override
    public final Object invoke(final Object $this$Composable, final Object $changed) {
        // Each case casts the slots for one composable, so kind and slot meaning must be set
        // together in the constructor.
        switch (kind) {
            case 0: {
                final int $dirty;
                // The 0x1 bit is OR-ed into the stored flags before the update, and the result is
                // passed as the last argument.
                $dirty = E1_2.updateChangedFlags(changedFlags | 0x1);
                Dialogs.MapThemePickerDialog((c1_2) target,
                        (List) param1,
                        (SemanticsBlock) param2,
                        (Context) param4,
                        (SemanticsBlock) param3,
                        (ActionCallback) param5,
                        (p_2) $this$Composable,
                        $dirty);
                return Unit.INSTANCE;
            }
            case 1: {
                final int $dirty;
                $dirty = E1_2.updateChangedFlags(changedFlags | 0x1);
                // Reached only through the generic constructors. With the 73 overload, a callback
                // passed fifth ends up in param5 and a SheetState passed sixth in param4, which is
                // how this call reads them.
                A0_2.a((SuspendFunction2) target,
                        (SuspendFunction2) param1,
                        (SuspendFunction2) param2,
                        (SuspendFunction2) param3,
                        (ActionCallback) param5,
                        (androidx.compose.material3.SheetState) param4,
                        (p_2) $this$Composable,
                        $dirty);
                return Unit.INSTANCE;
            }
            case 2: {
                final int $dirty;
                $dirty = E1_2.updateChangedFlags(changedFlags | 0x1);
                // Also reached only through the generic constructors; both param4 and param5 must
                // hold TimePickerSlot values.
                TimePickerKt.g((androidx.compose.ui.A_2) target,
                        (yf) param1,
                        (Qe) param2,
                        (androidx.compose.ui.layout.r0_2) param3,
                        (TimePickerSlot) param4,
                        (TimePickerSlot) param5,
                        (p_2) $this$Composable,
                        $dirty);
                return Unit.INSTANCE;
            }
            case 3:
            {
                final int $dirty = E1_2.updateChangedFlags(changedFlags | 0x1);
                // Reads the slots in the same layout the kind 3 constructor wrote them.
                Fg.ModalWideNavigationRailDialog((ActionCallback) param5,
                        (W7_2) target,
                        (SemanticsBlock) param2,
                        (ActionCallback) param1,
                        (M9_2) param3,
                        (SuspendFunction2) param4,
                        (p_2) $this$Composable,
                        $dirty);
                return Unit.INSTANCE;
            }
            case 4:
                // Here 0x1 is OR-ed after updateChangedFlags, not before as in the other branches,
                // and the five slots are passed untyped to the stored lambda.
                int value = E1_2.updateChangedFlags(changedFlags) | 0x1;
                ((ComposableLambdaImpl) target).
                        invoke(param1,
                                param2,
                                param3,
                                param4,
                                param5,
                                (p_2) $this$Composable, value);
                return Unit.INSTANCE;
            case 5: {
                final int $dirty;
                // target must be the RdcActivity.GroupRenderer stored by the kind 5 constructor,
                // since the call is made on it.
                $dirty = E1_2.updateChangedFlags(changedFlags | 0x1);
                ((RdcActivity.GroupRenderer) target).
                        RenderGroup$s_component_rdc_optRelease((FieldState.GroupState) param1,
                                (FieldPipeline) param4,
                                (SemanticsBlock) param2,
                                (SemanticsBlock) param3,
                                (String) param5,
                                (p_2) $this$Composable,
                                $dirty);
                return Unit.INSTANCE;
            }
            case 6: {
                final int $dirty;
                $dirty = E1_2.updateChangedFlags(changedFlags | 0x1);
                // Reached only through the generic constructors; with the 73 overload, the pin
                // options passed fifth sit in param5 and the Context passed sixth sits in param4.
                BravaRixMapEffectsKt.
                        BravaRixMapEffects((BravaRixMapState) target,
                                (SyviVikViewModel) param1,
                                (MapboxMapReference) param2,
                                (BravaRixViewModel) param3,
                                (MeterLocationPinUpdate.UpdateMeterPinOptions) param5,
                                (Context) param4,
                                (p_2) $this$Composable,
                                $dirty);
                return Unit.INSTANCE;
            }
            case 7: {
                final int $dirty;
                // The dialog is called on the stored SecureMeterInfoComposables instance, so
                // onSubmit comes from param5 and onDismiss from param4.
                $dirty = E1_2.updateChangedFlags(changedFlags | 0x1);
                ((SecureMeterInfoComposables) target).
                        AlertDialogWithTextField((String) param1,
                                (String) param3,
                                (SemanticsBlock) param2,
                                (ActionCallback) param5,
                                (ActionCallback) param4,
                                (p_2) $this$Composable,
                                $dirty);
                return Unit.INSTANCE;
            }
            // Handles kind 8 and any other value not matched above; the Images receiver comes from
            // param1 and the text state from target.
            default: {
                final int $dirty;
                $dirty = E1_2.updateChangedFlags(changedFlags | 0x1);
                ((Images) param1).LoadedGlideImage((androidx.compose.foundation.layout.BoxScopeInstance) param2,
                        param3,
                        (c1_2) target,
                        (Integer) param4,
                        (androidx.compose.ui.layout.B_2) param5,
                        (p_2) $this$Composable,
                        $dirty);


                // Returns Unit after the image call, like every other branch.
                return Unit.INSTANCE;
            }
        }
    }

}
