/*
 * Draws the default-style MoreVert icon with the "menu" description and, unlike the plain overflow
 * icon, attaches debug semantics to it. The semantics block is a SurveyListActions built with 5
 * and cast to Function1, and it comes from the composer's remembered slot rather than from a fresh
 * allocation.
 */
package com.norvezo.reader.bravarix.ui;

import androidx.compose.material3.IconKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.ui.graphics.vector.ImageVector;
import com.norvezo.reader.ui.surveys.SurveyListActions;
import com.norvezo.ui.theme.semantics.SemanticsUtilsKt;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function1;
import iconsets.IconStyle;
import vectoricons.MoreVertIcon;

public final class DebugOverflowMenuIcon implements Function2 {
    public static final DebugOverflowMenuIcon INSTANCE = new DebugOverflowMenuIcon();

    @Override
    public Object invoke(Object obj, Object obj2) {
        invoke((Composer) obj, ((Number) obj2).intValue());
        return kotlin.Unit.INSTANCE;
    }

    public final void invoke(Composer composer, int changed) {
        if ((changed & 3) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
            return;
        }
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(-421899443, changed, -1, "com.norvezo.reader.bravarix.ui.ComposableSingletons$BravaRixScreensKt.lambda$-421899443.<anonymous> (BravaRixScreens.kt:457)");
        }
        ImageVector moreVert = MoreVertIcon.getMoreVert(IconStyle.INSTANCE.getDefault());
        androidx.compose.ui.p_2 modifier = androidx.compose.ui.Modifier.Companion_2;
        // The semantics block is created once and reused across recompositions
        composer.startReplaceGroup(1849434622);
        Object remembered = composer.rememberedValue();
        // getEmpty is the sentinel for a slot that was never written, so the object is built only
        // on first composition and later passes fall straight through.
        if (remembered == Composer.Companion.getEmpty()) {
            remembered = new SurveyListActions(5);
            composer.updateRememberedValue(remembered);
        }
        Function1 semanticsBlock = (Function1) remembered;
        composer.endReplaceGroup();
        IconKt.Icon_ww6aTOc(moreVert, "menu", SemanticsUtilsKt.debugSemantics(modifier, semanticsBlock), 0L, composer, 48, 8);
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
    }
}
