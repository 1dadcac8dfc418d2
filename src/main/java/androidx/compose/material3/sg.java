/*
 * Re-runs either WideNavigationRail (case 0) or DriveByActivityScaffold (case 1, reached through
 * default) with the arguments saved by the matching constructor. The typed slot b serves both
 * calls: it is the header in case 0 and the top bar in case 1. The function slot i holds a t9.p_2
 * content lambda in case 0 and a t9.q_2 sheet lambda in case 1. The Object slots e, f, g, h, j and
 * k are cast back to each call's parameter types, and c and d carry the changed and defaults
 * masks.
 */
package androidx.compose.material3;

import com.norvezo.reader.driveby.ui.DriveByActivityScaffoldKt;
import com.norvezo.reader.driveby.ui.MapSettingsParameters;
import com.norvezo.reader.screens.meterlist.FilteredMetersState;

public final class sg implements t9.p_2 {
    // Selects which composable this restart lambda calls again.
    public final int a;
    public final Object e;
    public final Object f;
    public final Object g;
    public final Object h;
    public final t9.p_2 b;
    public final Object j;
    public final Object k;
    public final kotlin.Function i;
    /**
     * The caller's changed mask, sent again with its low bit set; d is the defaults mask, sent as
     * it is.
     */
    public final int c;
    public final int d;

    /**
     * Case 0: the modifier goes to e, which in case 1 holds the meters state instead.
     */
    public sg(androidx.compose.ui.A_2 modifier, Bg state, androidx.compose.ui.graphics.w1_2 shape, ng colors, t9.p_2 header, androidx.compose.foundation.layout.A2_2 windowInsets, androidx.compose.foundation.layout.G_2 arrangement, t9.p_2 content, int changed, int defaults) {
        this.a = 0;
        this.e = modifier;
        this.f = state;
        this.g = shape;
        this.h = colors;
        this.b = header;
        this.j = windowInsets;
        this.k = arrangement;
        this.i = content;
        this.c = changed;
        this.d = defaults;
    }

    /**
     * Case 1: mapContent is kept in h and bottomContent in k, both cast to t9.q_2 in the call;
     * onEvent sits in j.
     */
    public sg(FilteredMetersState metersState, MapSettingsParameters mapSettings, B0_2 scaffoldState, t9.p_2 topBar, t9.q_2 mapContent, t9.q_2 sheetContent, t9.l_2 onEvent, t9.q_2 bottomContent, int changed, int defaults) {
        this.a = 1;
        this.e = metersState;
        this.f = mapSettings;
        this.g = scaffoldState;
        this.b = topBar;
        this.h = mapContent;
        this.i = sheetContent;
        this.j = onEvent;
        this.k = bottomContent;
        this.c = changed;
        this.d = defaults;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        switch (a) {
            case 0: {
                androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) composerArg;
                ((Integer) changedArg).intValue();
                // The case 0 constructor only takes a t9.p_2 for content, so casting i to t9.p_2
                // here matches; the other branch casts the same slot to t9.q_2.
                yg.WideNavigationRail((androidx.compose.ui.A_2) this.e, (Bg) this.f, (androidx.compose.ui.graphics.w1_2) this.g, (ng) this.h, this.b, (androidx.compose.foundation.layout.A2_2) this.j, (androidx.compose.foundation.layout.G_2) this.k, (t9.p_2) this.i, composer, androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.c | 1), this.d);
                return kotlin.Unit.INSTANCE;
            }
            default: {
                androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) composerArg;
                ((Integer) changedArg).intValue();
                DriveByActivityScaffoldKt.DriveByActivityScaffold((FilteredMetersState) this.e, (MapSettingsParameters) this.f, (B0_2) this.g, this.b, (t9.q_2) this.h, (t9.q_2) this.i, (t9.l_2) this.j, (t9.q_2) this.k, composer, androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.c | 1), this.d);
                return kotlin.Unit.INSTANCE;
            }
        }
    }
}
