/*
 * Re-runs one of two date-picker composables: case 0 calls Y3_2.Month, and case 1, reached through
 * default, calls B4_2.a. Each call gets the values stored by its constructor and the changed mask
 * with its low bit set. The typed slots b to h keep the same meaning in both cases. The Object
 * slots j, k and l change meaning and are cast per case. Neither call takes a defaults mask, so
 * only i is kept.
 */
package androidx.compose.material3;

import java.util.Locale;

import kotlin.ranges.IntRange;

public final class t3_2 implements t9.p_2 {
    // Selects which composable this restart lambda calls again.
    public final int a;
    public final Object j;
    public final t9.l_2 e;
    public final long d;
    public final Long b;
    public final Long c;
    public final Object k;
    /**
     * The formatter, selectable dates and colors use the same slots f, g and h in both
     * constructors, so both cases pass them without casts.
     */
    public final h3_2 f;
    public final Db g;
    public final b3_2 h;
    public final Object l;
    public final int i;

    /**
     * Case 0: the range info goes to k and the Locale to l, and invoke casts them back to Eb and
     * Locale.
     */
    public t3_2(androidx.compose.material3.internal.P_2 month, t9.l_2 onDateSelected, long todayMillis, Long startMillis, Long endMillis, Eb rangeInfo, h3_2 formatter, Db selectableDates, b3_2 colors, Locale locale, int changed) {
        this.a = 0;
        this.j = month;
        this.e = onDateSelected;
        this.d = todayMillis;
        this.b = startMillis;
        this.c = endMillis;
        this.k = rangeInfo;
        this.f = formatter;
        this.g = selectableDates;
        this.h = colors;
        this.l = locale;
        this.i = changed;
    }

    /**
     * Case 1: here j holds the content, k the calendar model and l the IntRange of years, so the
     * Object slots mean different things than in case 0.
     */
    public t3_2(Long startMillis, Long endMillis, long displayedMonthMillis, t9.p_2 content, t9.l_2 onChange, androidx.compose.material3.internal.K_2 calendarModel, IntRange yearRange, h3_2 formatter, Db selectableDates, b3_2 colors, int changed) {
        this.a = 1;
        this.b = startMillis;
        this.c = endMillis;
        this.d = displayedMonthMillis;
        this.j = content;
        this.e = onChange;
        this.k = calendarModel;
        this.l = yearRange;
        this.f = formatter;
        this.g = selectableDates;
        this.h = colors;
        this.i = changed;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        switch (a) {
            case 0: {
                androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) composerArg;
                ((Integer) changedArg).intValue();
                // The only mask sent is updateChangedFlags of i with bit 0 set; for example a
                // stored 4 becomes 5.
                Y3_2.Month((androidx.compose.material3.internal.P_2) this.j, this.e, this.d, this.b, this.c, (Eb) this.k, this.f, this.g, this.h, (Locale) this.l, composer, androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.i | 1));
                return kotlin.Unit.INSTANCE;
            }
            default: {
                androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) composerArg;
                ((Integer) changedArg).intValue();
                B4_2.a(this.b, this.c, this.d, (t9.p_2) this.j, this.e, (androidx.compose.material3.internal.K_2) this.k, (IntRange) this.l, this.f, this.g, this.h, composer, androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.i | 1));
                return kotlin.Unit.INSTANCE;
            }
        }
    }
}
