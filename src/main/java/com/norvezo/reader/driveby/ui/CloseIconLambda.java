/*
 * Emits one Icon whose content description is "Close", positioned with the align modifier of the
 * RowScope captured at construction; that modifier exists only on the scope, which is why the row
 * is kept as a field. When Compose reports nothing changed, the typed invoke skips instead of
 * emitting.
 */
package com.norvezo.reader.driveby.ui;

import androidx.compose.foundation.layout.RowScope;
import androidx.compose.material.IconKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.painter.Painter;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * Close icon at the top of the GIS settings sheet.
 */
public final class CloseIconLambda implements Function2 {
    public final RowScope $scope;

    public CloseIconLambda(RowScope rowScope) {
        this.$scope = rowScope;
    }

    @Override
    public Object invoke(Object obj, Object obj2) {
        invoke((Composer) obj, ((Number) obj2).intValue());
        return Unit.INSTANCE;
    }

    public final void invoke(Composer composer, int i) {
        // Nothing changed: let the composer skip this group
        if ((i & 3) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
            return;
        }
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(-1473939377, i, -1, "com.norvezo.reader.driveby.ui.DisplayGisSettings.<anonymous>.<anonymous>.<anonymous> (GisSettingsSheetCompose.kt:86)");
        }
        Painter painter = v0.e.painterResource(2131231101, composer, 6);
        Alignment.Vertical top = Alignment.Companion.getTop();
        Modifier.Companion modifierCompanion = Modifier.Companion;
        // The modifier is the bare Modifier.Companion aligned to the top by the captured row, with
        // tint 0L. The last two ints are the flag words that go with the composer.
        IconKt.Icon_ww6aTOc_3(painter, "Close", this.$scope.align(modifierCompanion, top), 0L, composer, 48, 8);
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
    }
}
