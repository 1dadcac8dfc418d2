/*
 * Composable title lambda for the GarraLin scaffold. It reads the GarraLinType from the shared
 * state and shows a DefaultTopScaffold whose text is a string resource chosen per type. Each
 * branch opens its own replace group with a distinct key, so Compose keeps a separate slot entry
 * for each title when the type changes between compositions.
 */
package com.norvezo.syvivik.activity;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;

import com.norvezo.syvivik.state.garralin.GarraLinState2;
import com.norvezo.syvivik.viewmodel.syvivik.GarraLinType;
import com.norvezo.ui.containers.TopScaffolds;

import kotlin.NoWhenBranchMatchedException;
import kotlin.Unit;

public final class GarraLinTitleContent implements kotlin.jvm.functions.Function2 {
    /**
     * State read on each composition. Only its GarraLinType is used here.
     */
    public final GarraLinState2 $state;

    public final void invoke(Composer composer, int i) {
        // The body runs unless the changed bits equal 2 (nothing changed) and the composer allows
        // skipping. In that case control goes to skipToGroupEnd instead.
        if ((i & 3) != 2 || !composer.getSkipping()) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-1270067053, i, -1, "com.norvezo.syvivik.activity.GarraLinActivity.onCreate.<anonymous>.<anonymous> (GarraLinActivity.kt:97)");
            }
            GarraLinType garraLinType = $state.getGarraLinType();
            // Every branch passes the same flags value, so the branches differ only in their title
            // string.
            int i2 = TopScaffolds.$stable << 9;
            // NewMeter, ReplaceMeter, ReplaceMiu and Adhoc each map to one resource. The other two
            // arguments stay null in every branch.
            switch (garraLinType) {
                case NewMeter:
                    composer.startReplaceGroup(2094449864);
                    TopScaffolds.INSTANCE.DefaultTopScaffold(v0.h_2.stringResource(n7.e.add_new_meter, composer, 0), null, null, composer, i2, 6);
                    composer.endReplaceGroup();
                    break;
                case ReplaceMeter:
                    composer.startReplaceGroup(2094653069);
                    TopScaffolds.INSTANCE.DefaultTopScaffold(v0.h_2.stringResource(n7.e.title_activity_replace_meter, composer, 0), null, null, composer, i2, 6);
                    composer.endReplaceGroup();
                    break;
                case ReplaceMiu:
                    composer.startReplaceGroup(2094879710);
                    TopScaffolds.INSTANCE.DefaultTopScaffold(v0.h_2.stringResource(n7.e.replace_miu, composer, 0), null, null, composer, i2, 6);
                    composer.endReplaceGroup();
                    break;
                case Adhoc:
                    composer.startReplaceGroup(2095085333);
                    TopScaffolds.INSTANCE.DefaultTopScaffold(v0.h_2.stringResource(n7.e.title_activity_adhoc, composer, 0), null, null, composer, i2, 6);
                    composer.endReplaceGroup();
                    break;
                // Reached only for a GarraLinType constant not listed above. The group is opened
                // and closed before the throw so that the slot bookkeeping stays balanced.
                default:
                    composer.startReplaceGroup(-763724098);
                    composer.endReplaceGroup();
                    throw new NoWhenBranchMatchedException();
            }
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
                return;
            }
            return;
        }
        // Skip path: the previously composed title is kept unchanged.
        composer.skipToGroupEnd();
    }

    @Override
    public Object invoke(Object obj, Object obj2) {
        // Bridge for the erased Function2 call. It casts both arguments and returns Unit.
        invoke((Composer) obj, ((Number) obj2).intValue());
        return Unit.INSTANCE;
    }

    public GarraLinTitleContent(GarraLinState2 garraLinState2) {
        $state = garraLinState2;
    }
}
