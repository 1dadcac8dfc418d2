/*
 * Draws the close button of the group-skip top bar. It remembers a click action bound to the
 * activity and a semantics callback, then composes an IconButton whose modifier passes through
 * debugSemantics. GroupSkipScaffold wraps this body with rememberComposableLambda under the same
 * key this body uses for its trace section.
 */
package com.norvezo.syvivik.activity;

import androidx.compose.material3.IconButtonDefaults;
import androidx.compose.material3.IconButtonKt;
import androidx.compose.material3.MaterialTheme;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.ui.p_2;
import androidx.compose.ui.Modifier;
import com.norvezo.reader.bravarix.ui.SemanticsLambdaDispatcher;
import com.norvezo.ui.theme.semantics.SemanticsUtilsKt;

import functions.ClickAction;
import functions.ComposeContentFunction;
import functions.ValueCallback;

import kotlin.Unit;

public final class GroupSkipNavigationIcon implements ComposeContentFunction 
{
    public final GroupSkipActivity activity;

    public GroupSkipNavigationIcon(GroupSkipActivity activity) {
        this.activity = activity;
    }

    public final void invoke(Composer composer, int flag) {
        // Skips the whole body when the changed flags report nothing to redo and the composer
        // allows skipping.
        if ((flag & 3) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
            return;
        }

        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(980543993, flag, -1, "com.norvezo.syvivik.activity.GroupSkipActivity.onCreate.<anonymous>.<anonymous>.<anonymous> (GroupSkipActivity.kt:167)");
        }

        composer.startReplaceGroup(5004770);
        GroupSkipActivity activity = this.activity;
        boolean changed = composer.changedInstance(activity);
        Object clickAction = composer.rememberedValue();
        // GroupSkipResultAction mode 1 serves as the close action. It is recreated only when the
        // activity instance changes; otherwise the remembered one is reused.
        if (changed || clickAction == Composer.Companion.getEmpty()) {
            clickAction = new GroupSkipResultAction(activity, 1);
            composer.updateRememberedValue(clickAction);
        }
        ClickAction closeAction = (ClickAction) clickAction;
        composer.endReplaceGroup();

        p_2 navModifier = Modifier.Companion_2;

        composer.startReplaceGroup(1849434622);
        Object value = composer.rememberedValue();
        // No key is checked here, so one SemanticsLambdaDispatcher(10) is created on first
        // composition and kept for the life of this group.
        if (value == Composer.Companion.getEmpty()) {
            value = new SemanticsLambdaDispatcher(10);
            composer.updateRememberedValue(value);
        }
        ValueCallback valueCallback = (ValueCallback) value;
        composer.endReplaceGroup();

        // The theme's surface colour is the only colour passed explicitly. The icon content comes
        // from a shared lambda held by GroupSkipActivityComposables.
        IconButtonKt.IconButton(closeAction, SemanticsUtilsKt.debugSemantics(navModifier, valueCallback), false,
                IconButtonDefaults.INSTANCE.iconButtonColors_ro_MJ88(
                        0L,
                        MaterialTheme.INSTANCE.getColorScheme(composer, MaterialTheme.$stable).getSurface_0d7_KjU(),
                        0L, 0L, composer,
                        IconButtonDefaults.$stable << 12,
                        13
                ),
                null,
                GroupSkipActivityComposables.INSTANCE.getLambda$334105558$syvivik_optRelease(),
                composer,
                196608, 20
        );

        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
    }
    @Override 
    public Object invoke(Object receiver, Object flags) {
        invoke((Composer) receiver, ((Number) flags).intValue());
        return Unit.INSTANCE;
    }
}
