/*
 * One Function2 class carries four different composable calls, picked by lambdaIndex: 0 renders a
 * photo image entry, 1 a section, 2 the surveys section, and any other value the meter registers.
 * Each branch casts the three stored Object arguments to the types its target expects, then
 * forwards the flag and a changed mask derived from $changed. Both constructors fill the same
 * fields and differ only in where the boolean sits and in the first parameter's declared type.
 */
package com.norvezo.reader.rdc.activity.composable.fields;

import android.net.Uri;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.P0_2;

import com.norvezo.syvivik.composable.MeterRegistersKt;
import com.norvezo.syvivik.composable.SyviVikComposables;
import com.norvezo.syvivik.state.MeterRegistersState;
import com.norvezo.syvivik.state.SectionState;
import com.norvezo.syvivik.state.SurveysState;
import com.norvezo.syvivik.viewmodel.MeterRegistersViewModel;
import com.norvezo.syvivik.viewmodel.SyviVikViewModel;

import java.text.DecimalFormatSymbols;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class ComposeArgsLambda implements Function2 {
    // Selects which composable call invoke() performs.
    public final int lambdaIndex;
    /**
     * Its type depends on the index: a String for 0, a SyviVikComposables for 1 and 2, and a
     * MeterRegistersState otherwise.
     */
    public final Object firstArg;
    public final Object secondArg;
    public final Object thirdArg;
    public final boolean flag;
    /**
     * Changed mask supplied at construction. Each invoke ORs in 1 before forwarding it.
     */
    public final int $changed;

    public ComposeArgsLambda(SyviVikComposables composables, Object obj, Object obj2, boolean z, int i, int i2) {
        this.lambdaIndex = i2;
        this.firstArg = composables;
        this.secondArg = obj;
        this.thirdArg = obj2;
        this.flag = z;
        this.$changed = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Any index outside 0 to 2 falls to the default branch, so 3 and -1 both render meter
        // registers. If the stored arguments do not match the chosen branch, the cast throws
        // ClassCastException.
        switch (this.lambdaIndex) {
            case 0: {
                Composer composer = (Composer) obj;
                ((Integer) obj2).intValue();
                // $changed | 1 sets the lowest bit (4 becomes 5) before the value goes through
                // P0_2.updateChangedFlags and on to the target call.
                int updateChangedFlags = P0_2.updateChangedFlags(this.$changed | 1);
                RenderMultiplePhotoFieldKt.PhotoImageEntry((String) this.firstArg, (Uri) this.secondArg, this.flag, (Function0) this.thirdArg, composer, updateChangedFlags);
                return Unit.INSTANCE;
            }
            case 1: {
                Composer composer = (Composer) obj;
                ((Integer) obj2).intValue();
                int updateChangedFlags = P0_2.updateChangedFlags(this.$changed | 1);
                ((SyviVikComposables) this.firstArg).RenderSection((SectionState) this.secondArg, (SyviVikViewModel) this.thirdArg, this.flag, composer, updateChangedFlags);
                return Unit.INSTANCE;
            }
            case 2: {
                Composer composer = (Composer) obj;
                ((Integer) obj2).intValue();
                int updateChangedFlags = P0_2.updateChangedFlags(this.$changed | 1);
                ((SyviVikComposables) this.firstArg).RenderSurveysSection((SyviVikViewModel) this.secondArg, (SurveysState) this.thirdArg, this.flag, composer, updateChangedFlags);
                return Unit.INSTANCE;
            }
            default: {
                Composer composer = (Composer) obj;
                ((Integer) obj2).intValue();
                int updateChangedFlags = P0_2.updateChangedFlags(this.$changed | 1);
                MeterRegistersKt.RenderMeterRegisters((MeterRegistersState) this.firstArg, (MeterRegistersViewModel) this.secondArg, this.flag, (DecimalFormatSymbols) this.thirdArg, composer, updateChangedFlags);
                return Unit.INSTANCE;
            }
        }
    }

    public ComposeArgsLambda(Object obj, Object obj2, boolean z, Object obj3, int i, int i2) {
        this.lambdaIndex = i2;
        this.firstArg = obj;
        this.secondArg = obj2;
        this.flag = z;
        this.thirdArg = obj3;
        this.$changed = i;
    }
}
