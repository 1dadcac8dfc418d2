/*
 * Composable content for the activity's top bar: an icon button whose colour argument comes from
 * the theme surface colour and whose click calls the activity's onBackPressed through
 * ActivityBackAction kind 0. Two values are remembered inside one replace group. The first is a
 * SemanticsKeyCallback, created once and used to build the button's modifier. The second is the
 * click action, recreated only when the activity instance changes. The button's icon content comes
 * from a shared TopBarLambdas lambda.
 */
package com.norvezo.syvivik.composable;

import androidx.compose.material3.IconButtonColors;
import androidx.compose.material3.IconButtonDefaults;
import androidx.compose.material3.IconButtonKt;
import androidx.compose.material3.MaterialTheme;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.ui.Modifier;

import com.google.android.gms.internal.mlkit_vision_barcode.ComposeModifiers;
import com.norvezo.syvivik.activity.hardware.SemanticsKeyCallback;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class SyviVikTopBarContent implements Function2 {
    public final SyviVikActivity activity;

    public SyviVikTopBarContent(SyviVikActivity syviVikActivity) {
        this.activity = syviVikActivity;
    }

    @Override // kotlin.jvm.functions.Function2
    public Object invoke(Object obj, Object obj2) {
        invoke((Composer) obj, ((Number) obj2).intValue());
        return Unit.INSTANCE;
    }

    public final void invoke(Composer composer, int i) {
        // Low bits of 2 in the flags mean unchanged inputs, and when skipping is allowed, the
        // whole button is left as previously composed.
        if ((i & 3) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
            return;
        }
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(1553887832, i, -1, "com.norvezo.syvivik.composable.SyviVikActivity.SyviVikActivityTopBar.<anonymous> (SyviVikActivity.kt:119)");
        }
        IconButtonColors iconButtonColors = IconButtonDefaults.INSTANCE.iconButtonColors_ro_MJ88(0L, MaterialTheme.INSTANCE.getColorScheme(composer, MaterialTheme.$stable).getSurface_0d7_KjU(), 0L, 0L, composer, IconButtonDefaults.$stable << 12, 13);
        Modifier.Companion modifierCompanion = Modifier.Companion;
        // The replace group brackets both remembered values, so the two rememberedValue reads must
        // keep this order for their slots to line up across recompositions.
        composer.startReplaceGroup(1849434622);
        Object objRememberedValue = composer.rememberedValue();
        Composer.Companion companion = Composer.Companion;
        // Composer.Empty marks a slot never written, so the callback is built on first composition
        // only and reused afterwards, with 27 passed to its constructor as given.
        if (objRememberedValue == companion.getEmpty()) {
            objRememberedValue = new SemanticsKeyCallback(27);
            composer.updateRememberedValue(objRememberedValue);
        }
        Modifier modifier = ComposeModifiers.buildModifier(composer, modifierCompanion, (Function1) objRememberedValue, 5004770);
        SyviVikActivity syviVikActivity = this.activity;
        // changedInstance compares by identity, so a different activity object forces a new
        // ActivityBackAction and the click never targets an old activity.
        boolean zChangedInstance = composer.changedInstance(syviVikActivity);
        Object objRememberedValue2 = composer.rememberedValue();
        if (zChangedInstance || objRememberedValue2 == companion.getEmpty()) {
            // Kind 0 makes the click call the activity's onBackPressed directly.
            objRememberedValue2 = new ActivityBackAction(syviVikActivity, 0);
            composer.updateRememberedValue(objRememberedValue2);
        }
        Function0 clickAction = (Function0) objRememberedValue2;
        composer.endReplaceGroup();
        IconButtonKt.IconButton(clickAction, modifier, false, iconButtonColors, null, TopBarLambdas.INSTANCE.getLambda$_1343499531$syvivik_optRelease(), composer, 196608, 20);
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
    }
}
