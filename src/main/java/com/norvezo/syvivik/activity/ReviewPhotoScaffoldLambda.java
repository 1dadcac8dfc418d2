/*
 * Composes the review-photo top bar and picks its form from a flag captured at construction. When
 * the flag is true it uses the default scaffold, and when it is false it uses the small scaffold.
 * Both forms carry the same localized title.
 */
package com.norvezo.syvivik.activity;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;

import com.norvezo.ui.containers.TopScaffolds;

import app.ids.StringIds;
import kotlin.Unit;

public final class ReviewPhotoScaffoldLambda implements kotlin.jvm.functions.Function2 {
    /**
     * Decides which scaffold is drawn. It is final, so a single instance always draws the same
     * form.
     */
    public final boolean $isLarge;

    public ReviewPhotoScaffoldLambda(boolean isLarge) {
        this.$isLarge = isLarge;
    }

    @Override
    public Object invoke(Object obj, Object obj2) {
        invoke((Composer) obj, ((Number) obj2).intValue());
        return Unit.INSTANCE;
    }

    public final void invoke(Composer composer, int i) {
        // Skips the body when the low two bits of the flags are 2 and the composer is skipping.
        if ((i & 3) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
            return;
        }
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(952162136, i, -1, "com.norvezo.syvivik.activity.ReviewAndSavePhotoActivity.onCreate.<anonymous>.<anonymous> (ReviewAndSavePhotoActivity.kt:60)");
        }
        // Each branch opens a replace group with its own key, so the composer keeps the slots of
        // the default scaffold and the small scaffold apart.
        if (this.$isLarge) {
            composer.startReplaceGroup(1898212985);
            TopScaffolds.INSTANCE.DefaultTopScaffold(v0.h_2.stringResource(StringIds.title_activity_review_photo, composer, 0), null, null, composer, TopScaffolds.$stable << 9, 6);
            composer.endReplaceGroup();
        } else {
            composer.startReplaceGroup(1898362715);
            // SmallTopScaffold takes one fewer optional argument than DefaultTopScaffold. Here it
            // gets the title and a single null.
            TopScaffolds.INSTANCE.SmallTopScaffold(v0.h_2.stringResource(StringIds.title_activity_review_photo, composer, 0), null, composer, TopScaffolds.$stable << 6, 2);
            composer.endReplaceGroup();
        }
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
    }
}
