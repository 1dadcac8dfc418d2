/*
 * Draws a button with a white background whose content is the shared ComposableSingletons lambda
 * keyed 1053489578. Its click runs a ResetStateAction built around the captured state. The click
 * handler is remembered inside a replace group, so recompositions reuse the first instance rather
 * than building a new one.
 */
package composable.primitives;

import androidx.compose.material.ButtonColors;
import androidx.compose.material.ButtonDefaults;
import androidx.compose.material.ButtonKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.u0_2;
import androidx.compose.ui.graphics.Color;

import com.norvezo.syvivik.composable.effects.ResetStateAction;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class MultiSelectSpinnerButton implements Function2 {
    public final u0_2 $state;

    public MultiSelectSpinnerButton(u0_2 state) {
        this.$state = state;
    }

    @Override
    public Object invoke(Object obj, Object obj2) {
        invoke((Composer) obj, ((Number) obj2).intValue());
        return kotlin.Unit.INSTANCE;
    }

    public final void invoke(Composer composer, int i) {
        // A mask whose low two bits equal 2, together with a skipping composer, leaves the
        // previous button output in place.
        if ((i & 3) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
            return;
        }
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(-561232998, i, -1, "com.norvezo.reader.rdc.activity.composable.primitives.RdcDropDown.MultiSelectSpinner.<anonymous>.<anonymous>.<anonymous> (RdcDropDown.kt:258)");
        }
        ButtonColors buttonColors_ro_MJ88 = ButtonDefaults.INSTANCE.buttonColors_ro_MJ88(Color.Companion.getWhite_0d7_KjU(), 0L, 0L, 0L, composer, ButtonDefaults.$stable << 12 | 6, 14);
        composer.startReplaceGroup(5004770);
        Object rememberedValue = composer.rememberedValue();
        Composer.Companion companion = Composer.Companion;
        // The action is created only when the slot is empty, which means on first composition at
        // this position. A later call with a different $state keeps the action that holds the
        // first state.
        if (rememberedValue == companion.getEmpty()) {
            rememberedValue = new ResetStateAction(this.$state, 8);
            composer.updateRememberedValue(rememberedValue);
        }
        Function0 onClick = (Function0) rememberedValue;
        composer.endReplaceGroup();
        ButtonKt.Button(onClick, null, false, null, null, null, null, buttonColors_ro_MJ88, null, ComposableSingletons.INSTANCE.getLambda$1053489578$RDC_optRelease(), composer, 805306374, 382);
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
    }
}
