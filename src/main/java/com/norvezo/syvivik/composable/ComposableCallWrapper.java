/*
 * Calls one of two composable functions again with arguments captured at construction, taking only
 * a Composer at invoke time. Each constructor fixes the mode: the first stores arguments for
 * ProgressTrackingScreen.RenderProgressTrackingScreen (mode 0) and the second for
 * TileChips.TileIconChip (mode 1). The fields are typed Object and cast back in invoke, so each
 * constructor's pairing of mode and argument types must be kept.
 */
package com.norvezo.syvivik.composable;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.State;
import com.norvezo.syvivik.viewmodel.ProgressTrackingActions;
import com.norvezo.ui.primitives.Chips$ChipType;
import com.norvezo.ui.primitives.Chips;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import model.ProgressTrackingModel;

public final class ComposableCallWrapper implements Function2 {
    public final int mode;
    public final Object target;
    public final int number;
    /**
     * firstArg, secondArg and thirdArg hold a ProgressTrackingModel, ProgressTrackingActions and
     * State in mode 0, but a Chips$ChipType, String and Function1 in mode 1.
     */
    public final Object firstArg;
    public final Object secondArg;
    public final boolean flag;
    public final Object thirdArg;
    public final Function0 action;
    public final int changed;
    public final int defaults;

    public ComposableCallWrapper(ProgressTrackingScreen target, int number, ProgressTrackingModel firstArg,
            ProgressTrackingActions secondArg, boolean flag, State thirdArg, Function0 action, int changed,
            int defaults) {
        this.mode = 0;
        this.target = target;
        this.number = number;
        this.firstArg = firstArg;
        this.secondArg = secondArg;
        this.flag = flag;
        this.thirdArg = thirdArg;
        this.action = action;
        this.changed = changed;
        this.defaults = defaults;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        switch (mode) {
            case 0: {
                Composer composer = (Composer) composerArg;
                // Sets the lowest bit of the stored changed value before passing it through
                // updateChangedFlags. The changedArg passed to invoke is ignored, so every call
                // reuses the flags captured at construction.
                int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(changed | 1);
                ((ProgressTrackingScreen) target).RenderProgressTrackingScreen(number, (ProgressTrackingModel) firstArg,
                        (ProgressTrackingActions) secondArg, flag, (State) thirdArg, action, composer,
                        updateChangedFlags, defaults);
                return Unit.INSTANCE;
            }
            // The default branch serves mode 1, the only other value either constructor sets.
            default: {
                Composer composer = (Composer) composerArg;
                int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(changed | 1);
                ((TileChips) target).TileIconChip(flag, (Chips$ChipType) firstArg, number, (String) secondArg,
                        (Function1) thirdArg, action, composer, updateChangedFlags, defaults);
                return Unit.INSTANCE;
            }
        }
    }

    /**
     * Parameters follow TileIconChip's order rather than the field order: flag comes first, and
     * number follows the chip type.
     */
    public ComposableCallWrapper(TileChips target, boolean flag, Chips$ChipType firstArg, int number,
            String secondArg, Function1 thirdArg, Function0 action, int changed, int defaults) {
        this.mode = 1;
        this.target = target;
        this.flag = flag;
        this.firstArg = firstArg;
        this.number = number;
        this.secondArg = secondArg;
        this.thirdArg = thirdArg;
        this.action = action;
        this.changed = changed;
        this.defaults = defaults;
    }
}
