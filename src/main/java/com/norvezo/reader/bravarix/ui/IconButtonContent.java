/*
 * Draws an icon button whose content color comes from the theme and whose modifier carries a debug
 * semantics callback. Its icon comes from a shared lambda in BravaRixComposableLambdas. The click
 * handler is the onClick given at construction, handed to IconButton as is.
 */
package com.norvezo.reader.bravarix.ui;

import androidx.compose.material3.IconButtonColors;
import androidx.compose.material3.IconButtonDefaults;
import androidx.compose.material3.IconButtonKt;
import androidx.compose.material3.MaterialTheme;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.ui.Modifier;

import com.norvezo.ui.theme.semantics.SemanticsUtilsKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class IconButtonContent implements Function2 {
    /**
     * Passed to IconButton unchanged on every pass, unlike the floating action button and top bar
     * classes, which wrap theirs in a remembered CallbackInvoker.
     */
    public final Function0 onClick;

    public IconButtonContent(Function0 onClick) {
        this.onClick = onClick;
    }

    @Override
    public Object invoke(Object composer, Object flags) {
        invoke((Composer) composer, ((Number) flags).intValue());
        return Unit.INSTANCE;
    }

    public final void invoke(Composer composer, int flags) {
        if ((flags & 3) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();

        } else {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(1585106862, flags, -1, "com.norvezo.reader.bravarix.ui.SingleSyviVikScreen.<anonymous>.<anonymous>.<anonymous>.<anonymous> (BravaRixScreens.kt:105)");
            }


            // Only the second slot, the content color, gets a real color, the current color
            // scheme's surface; the other three slots are passed 0L.
            IconButtonColors iconButtonColors_ro_mj88 = IconButtonDefaults.INSTANCE.iconButtonColors_ro_MJ88(0L, MaterialTheme.INSTANCE.getColorScheme(composer, MaterialTheme.$stable).getSurface_0d7_KjU(), 0L, 0L, composer, IconButtonDefaults.$stable << 12, 13);

            Modifier.Companion modifier = Modifier.Companion;

            composer.startReplaceGroup(1849434622);

            // The semantics dispatcher is remembered with no key, so it is built on the first pass
            // only and reused after that.
            Object d = composer.rememberedValue();
            if (d == Composer.Companion.getEmpty()) {
                d = new SemanticsLambdaDispatcher(3);

                composer.updateRememberedValue(d);
            }

            Function1 semanticsCallback = (Function1) d;

            composer.endReplaceGroup();

            // debugSemantics gets the plain Modifier.Companion plus the remembered callback, and
            // its result is the only modifier given to the button.
            Modifier modifierWithSemantics = SemanticsUtilsKt.debugSemantics(modifier, semanticsCallback);


            Function0 onClickAction = onClick;

            Function2 lambda$_1041870159$bravarix_optRelease = BravaRixComposableLambdas.INSTANCE.getLambda$_1041870159$bravarix_optRelease();

            IconButtonKt.IconButton(onClickAction, modifierWithSemantics, false, iconButtonColors_ro_mj88, null, lambda$_1041870159$bravarix_optRelease,

                    composer, 196608, 20);


            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        }
    }
}
