/*
 * Holds the arguments of one of two composable calls so Compose can run the call again later as a
 * (Composer, Integer) function. The constructor taking a float first prepares
 * LeakMonitorPanels.BottomPanel, and the one taking Rows first prepares Rows.FractionalRow.
 * Because both forms share the Object-typed fields, invoke casts each one back to the type its
 * constructor stored. The stored $changed flags are passed through updateChangedFlags with the
 * lowest bit set, and $changed1 is passed as is.
 */
package com.norvezo.reader.screens.leakmonitor;

import androidx.compose.foundation.layout.x_2;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.E1_2;

import com.norvezo.ui.containers.Rows;

import kotlin.Unit;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

public final class LeakMonitorComposableLambda implements Function2 {
    public final int $changed;
    public final int $changed1;
    /**
     * Holds the template string in the BottomPanel form and the Rows receiver in the FractionalRow
     * form.
     */
    public final Object $inProgressTemplate;
    public final float $progress;
    /**
     * Holds the second Function0 in the BottomPanel form and the Function3 content in the
     * FractionalRow form.
     */
    public final kotlin.h_2 $stopAction;
    /**
     * Holds the first Function0 in the BottomPanel form and the x_2 argument in the FractionalRow
     * form.
     */
    public final Object $stopLabel;
    /**
     * 0 for the BottomPanel form and 1 for the FractionalRow form; invoke switches on it.
     */
    public final int $switching;

    public LeakMonitorComposableLambda(Rows columns, x_2 aVar, float f, Function3 e2, int i, int i2) {
        this.$switching = 1;
        this.$inProgressTemplate = columns;
        this.$stopLabel = aVar;
        this.$progress = f;
        this.$stopAction = e2;
        this.$changed = i;
        this.$changed1 = i2;
    }

    public LeakMonitorComposableLambda(float f, String str, kotlin.jvm.functions.Function0 p0, kotlin.jvm.functions.Function0 p1, int i, int i2) {
        this.$switching = 0;
        this.$progress = f;
        this.$inProgressTemplate = str;
        this.$stopLabel = p0;
        this.$stopAction = p1;
        this.$changed = i;
        this.$changed1 = i2;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.$switching) {
            case 0: {
                Composer composer = (Composer) obj;
                ((Integer) obj2).intValue();
                LeakMonitorPanels.BottomPanel(this.$progress, (String) this.$inProgressTemplate, (kotlin.jvm.functions.Function0) this.$stopLabel, (kotlin.jvm.functions.Function0) this.$stopAction, composer, E1_2.updateChangedFlags(this.$changed | 1), this.$changed1);
                return Unit.INSTANCE;
            }
            default: {
                Composer composer = (Composer) obj;
                ((Integer) obj2).intValue();
                ((Rows) this.$inProgressTemplate).FractionalRow((x_2) this.$stopLabel, this.$progress, (Function3) this.$stopAction, composer, E1_2.updateChangedFlags(this.$changed | 1), this.$changed1);
                return Unit.INSTANCE;
            }
        }
    }
}
