/*
 * Holds everything needed to call one of two composables again later: a kind switch, up to five
 * arguments, and the changed and default flags from the first call. Invoking it with a composer
 * repeats the chosen call with the stored arguments cast back to their types. The constructor's
 * argument order must therefore match the target's parameter order.
 */
package com.norvezo.reader.screens.meterlist;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import com.norvezo.reader.ui.compose.DatePickerKt;

import kotlin.Function;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

import org.joda.time.DateTime;

/**
 * Restarts a composable with its captured arguments: kind 0 is FilteredMetersScaffold, any other kind is DatePicker.
 */
public final class FilteredMetersScaffoldUpdater implements Function2 {
    /**
     * Selects the target: 0 calls FilteredMetersScaffold, every other value calls DatePicker.
     */
    public final int kind;
    public final Object firstArgument;
    public final Function function;
    public final Object thirdArgument;
    public final Object fourthArgument;
    public final Object fifthArgument;
    /**
     * Flags from the original call; each restart sets bit 0 before passing them through
     * updateChangedFlags.
     */
    public final int changed;
    /**
     * Mask of parameters that took default values, passed through unchanged on every restart.
     */
    public final int defaults;

    public FilteredMetersScaffoldUpdater(Object firstArgument, Function function, Object thirdArgument, Object fourthArgument, Object fifthArgument, int changed, int defaults, int kind) {
        this.kind = kind;
        this.firstArgument = firstArgument;
        this.function = function;
        this.thirdArgument = thirdArgument;
        this.fourthArgument = fourthArgument;
        this.fifthArgument = fifthArgument;
        this.changed = changed;
        this.defaults = defaults;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.kind) {
            case 0: {
                Composer composer = (Composer) obj;
                ((Integer) obj2).intValue();
                int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                // The casts require state first, a Function2 top bar, then three Function3 slots;
                // arguments stored in any other order fail here with ClassCastException.
                MeterListActivityScaffoldKt.FilteredMetersScaffold((FilteredMetersState) this.firstArgument, (Function2) this.function, (Function3) this.thirdArgument, (Function3) this.fourthArgument, (Function3) this.fifthArgument, composer, updateChangedFlags, this.defaults);
                return Unit.INSTANCE;
            }
            default: {
                Composer composer = (Composer) obj;
                ((Integer) obj2).intValue();
                int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                DatePickerKt.DatePicker((DateTime) this.firstArgument, (Function1) this.function, (Modifier) this.thirdArgument, (String) this.fourthArgument, (String) this.fifthArgument, composer, updateChangedFlags, this.defaults);
                return Unit.INSTANCE;
            }
        }
    }
}
