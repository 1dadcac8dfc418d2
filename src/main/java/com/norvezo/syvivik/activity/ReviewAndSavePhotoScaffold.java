/*
 * Builds the review-and-save photo screen as a composable body that takes a Composer and change
 * flags. It gets a ReviewAndSavePhotoViewModel through a Hilt factory scoped to the current
 * ViewModelStoreOwner. It reads the orientation once and remembers whether it is portrait. It then
 * passes the view model, the activity and that flag into a Material3 Scaffold, whose top bar comes
 * from ReviewPhotoScaffoldLambda and whose body from ReviewAndSavePhotoContent.
 */
package com.norvezo.syvivik.activity;

import android.content.res.Configuration;

import androidx.compose.material3.ScaffoldKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStoreOwner;
import androidx.lifecycle.viewmodel.compose.LocalViewModelStoreOwner;
import androidx.lifecycle.viewmodel.compose.ViewModelKt;

import com.norvezo.syvivik.viewmodel.ReviewAndSavePhotoViewModel;

import kotlin.Unit;

public final class ReviewAndSavePhotoScaffold implements kotlin.jvm.functions.Function2 {
    /**
     * Handed to the content lambda on each composition and not read anywhere else here.
     */
    public final ReviewAndSavePhotoActivity activity;

    public ReviewAndSavePhotoScaffold(ReviewAndSavePhotoActivity activity) {
        this.activity = activity;
    }

    @Override
    public Object invoke(Object composer, Object changed) {
        invoke((Composer) composer, ((Number) changed).intValue());
        return Unit.INSTANCE;
    }

    public final void invoke(Composer $composer, int i) {
        // When the low two bits equal 2 and the composer is skipping, no input has changed, so the
        // whole group is skipped.
        if ((i & 3) == 2 && $composer.getSkipping()) {
            $composer.skipToGroupEnd();
            return;
        }
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(-1381001068, i, -1, "com.norvezo.syvivik.activity.ReviewAndSavePhotoActivity.onCreate.<anonymous> (ReviewAndSavePhotoActivity.kt:52)");
        }
        // Resolves the Hilt view model from the current ViewModelStoreOwner
        $composer.startReplaceableGroup(-550968255);
        ViewModelStoreOwner current = LocalViewModelStoreOwner.INSTANCE.getCurrent($composer, 8);
        // Without an owner there is nowhere to scope the view model, so composition fails here
        // instead of continuing.
        if (current == null) {
            throw new IllegalStateException("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner");
        }
        ViewModelProvider.Factory factory = B1.a_2.createHiltViewModelFactory(current, $composer, 8);
        $composer.startReplaceableGroup(564614654);
        ViewModel viewModel = ViewModelKt.viewModel(ReviewAndSavePhotoViewModel.class, current, null, factory, $composer, 4168, 0);
        // Groups close innermost first: this ends the group opened just before the viewModel call,
        // and the next line ends the one opened before the owner lookup.
        $composer.endReplaceableGroup();
        $composer.endReplaceableGroup();
        ReviewAndSavePhotoViewModel reviewAndSavePhotoViewModel = (ReviewAndSavePhotoViewModel) viewModel;
        int orientation = ((Configuration) $composer.consume(AndroidCompositionLocals_androidKt.getLocalConfiguration())).orientation;
        $composer.startReplaceGroup(1849434622);
        Object it$iv = $composer.rememberedValue();
        // Computed only when the slot is empty, so the flag keeps the orientation seen at first
        // composition: orientation 1 (portrait) gives true, 2 (landscape) gives false, and a later
        // change in the same composition is not picked up.
        if (it$iv == Composer.Companion.getEmpty()) {
            it$iv = Boolean.valueOf(orientation == 1);
            $composer.updateRememberedValue(it$iv);
        }
        boolean isPortrait = ((Boolean) it$iv).booleanValue();
        $composer.endReplaceGroup();
        ReviewAndSavePhotoActivity reviewAndSavePhotoActivity = this.activity;
        // Default mask 509 sets bits 0 and 2 through 8, so only the top bar and content lambdas
        // are passed and every other Scaffold slot keeps its default.
        ScaffoldKt.Scaffold_TvnljyQ(null, ComposableLambdaKt.rememberComposableLambda(952162136, true, new ReviewPhotoScaffoldLambda(isPortrait), $composer, 54), null, null, null, 0, 0L, 0L, null, ComposableLambdaKt.rememberComposableLambda(477163939, true, new ReviewAndSavePhotoContent(reviewAndSavePhotoViewModel, reviewAndSavePhotoActivity, isPortrait), $composer, 54), $composer, 805306416, 509);
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
    }
}
