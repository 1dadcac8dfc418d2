/*
 * Renders one of three composable bodies picked by kind: 0 draws a text button that calls
 * onDismiss, 1 lays out the paged tutorial screen, and any other kind draws that screen's top bar.
 * Kind 1 composes a new instance of this class through the two-argument constructor (kind 2) as
 * the Scaffold top bar, passing its own flag and dismiss callback down. Each body runs only when
 * the composer asks for it, otherwise skips its group, and returns Unit.
 */
package com.norvezo.reader.screens.devoptions;

import androidx.activity.compose.BackHandlerKt;
import androidx.compose.material3.ButtonKt;
import androidx.compose.material3.FabPosition;
import androidx.compose.material3.ScaffoldKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.a1_2;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.compose.runtime.n0_2;
import androidx.compose.ui.platform.CompositionLocalsKt;

import com.norvezo.reader.bravarix.screens.tutorial.TorteTixTutorialContent;
import com.norvezo.reader.bravarix.screens.tutorial.TorteTixTutorialItem;
import com.norvezo.reader.bravarix.screens.tutorial.TorteTixTutorialItems;
import com.norvezo.reader.bravarix.screens.tutorial.MutableIntStateInitializer;
import com.norvezo.ui.containers.ScaffoldContainers;

import java.util.Collection;
import java.util.List;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.ranges.RangesKt;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.functions.Function2;
import generated.MiuStringKeys;
import handlers.TutorialBackAction;
import saveable.RememberSaveable;
import strings.StringResources;
import units.DensityConverter;
import units.DpValues;

public final class DevOptionsComposeLambda implements Function2 {
    /**
     * Kind 0 disables its button when this is true; kinds 1 and 2 only pass it on.
     */
    public final boolean $onComplete;
    /**
     * Called on click in kind 0; kind 1 also hands it to the back action and to the lambdas it
     * gives the Scaffold.
     */
    public final Function0 $onDismiss;
    public final int kind;

    /**
     * Takes kind from i, so any value other than 0 or 1 falls to the top-bar body.
     */
    public DevOptionsComposeLambda(boolean z, int i, Function0 action) {
        this.kind = i;
        this.$onDismiss = action;
        this.$onComplete = z;
    }

    /**
     * Fixed to kind 2, which reaches the default branch; kind 1 uses this for its top bar.
     */
    public DevOptionsComposeLambda(boolean onComplete, Function0 onDismiss) {
        this.kind = 2;
        this.$onComplete = onComplete;
        this.$onDismiss = onDismiss;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.kind) {
            case 0:
                {
                    Composer composer = (Composer) obj;
                    int intValue = (Integer) obj2;
                    // When the composer reports nothing to redraw, the else branch skips the whole
                    // group instead of rebuilding the button.
                    if (composer.shouldExecute((intValue & 3) != 2, intValue & 1)) {
                        if (ComposerKt.isTraceInProgress()) {
                            ComposerKt.traceEventStart(2145715356, intValue, -1,
                                    "com.norvezo.reader.screens.devoptions.AddOldPhotoDialog.<anonymous> (DevOptionsActivity.kt:295)");
                        }
                        // A true $onComplete gives enabled false, so the button can't be pressed.
                        boolean enabled = !this.$onComplete;
                        Function3 buttonContent = DevOptionsComposables.INSTANCE.getLambda$1240568895$s_TemetraReader_16_8_0_20261102_3196247_originalOptRelease();
                        ButtonKt.TextButton(this.$onDismiss, null, enabled, null, null, null, null, null, null, buttonContent, composer, 805306368, 506);
                        if (ComposerKt.isTraceInProgress()) {
                            ComposerKt.traceEventEnd();
                        }
                    } else {
                        composer.skipToGroupEnd();
                    }
                    return Unit.INSTANCE;
                }
            case 1:
                {
                    Composer composer = (Composer) obj;
                    int intValue = (Integer) obj2;
                    if (composer.shouldExecute((intValue & 3) != 2, intValue & 1)) {
                        if (ComposerKt.isTraceInProgress()) {
                            ComposerKt.traceEventStart(2125393617, intValue, -1,
                                    "com.norvezo.reader.bravarix.screens.tutorial.TorteTixTutorialScreen.<anonymous> (TorteTixTutorialScreen.kt:174)");
                        }
                        List<TorteTixTutorialItem> items = TorteTixTutorialItems.tutorial.getItems();
                        Object[] inputs = new Object[0];
                        Object initializer = composer.rememberedValue();
                        Composer.Companion companion = Composer.Companion;
                        // The initializer is created only on first composition and reused
                        // afterwards, so rememberSaveable gets the same Function0 each pass.
                        if (initializer == companion.getEmpty()) {
                            initializer = new MutableIntStateInitializer();
                            composer.updateRememberedValue(initializer);
                        }
                        n0_2 pageState = (a1_2) RememberSaveable.rememberSaveable(inputs, (Function0) initializer, composer, 48);
                        // Clamps the saved page into the item indices, e.g. 5 items and a stored 7
                        // give page 4, and a stored -1 gives 0; an empty item list gives an empty
                        // range and coerceIn throws.
                        int page = RangesKt.coerceIn(pageState.getIntValue(), CollectionsKt.getIndices((Collection) items));
                        // With 5 items, only page 4 counts as the last page.
                        boolean isLastPage = page == CollectionsKt.getLastIndex(items);
                        DensityConverter density = (DensityConverter) composer.consume(CompositionLocalsKt.getLocalDensity());
                        float paddingDp = 16;
                        // 16 dp rounded to whole pixels with the current density, e.g. density
                        // 2.625 gives 42 px.
                        int paddingPx = density.roundToPx_0680j_4(DpValues.constructor_impl(paddingDp));
                        // Reads the density again and converts the same 16 dp, so contentPaddingPx
                        // equals paddingPx.
                        int contentPaddingPx = ((DensityConverter) composer.consume(CompositionLocalsKt.getLocalDensity()))
                                .roundToPx_0680j_4(DpValues.constructor_impl(paddingDp));
                        // Bitwise | keeps every changed() call running on each pass, so the
                        // composer sees the same sequence of checks; || would skip later calls
                        // once one was true.
                        boolean pageChanged = composer.changed(page) | composer.changed(pageState);
                        Function0 onDismiss = this.$onDismiss;
                        boolean invalid = pageChanged | composer.changed(onDismiss);
                        Object backAction = composer.rememberedValue();
                        // The back action is rebuilt whenever page, the page state or onDismiss
                        // changed, so it doesn't keep a stale page or callback.
                        if (invalid || backAction == companion.getEmpty()) {
                            backAction = new TutorialBackAction(page, onDismiss, pageState, 2);
                            composer.updateRememberedValue(backAction);
                        }
                        BackHandlerKt.BackHandler(false, (Function0) backAction, composer, 0, 1);
                        // Fills the top bar with a kind 2 instance of this class under key
                        // -640609907, the same key the default branch traces, and the content with
                        // TorteTixTutorialContent built from the clamped page, the items and both
                        // paddings.
                        ScaffoldKt.Scaffold_TvnljyQ(null,
                                ComposableLambdaKt.rememberComposableLambda(-640609907, true,
                                new DevOptionsComposeLambda(this.$onComplete, onDismiss), composer, 54), null, null,
                                ComposableLambdaKt.rememberComposableLambda(196375338, true,
                                new androidx.compose.foundation.text.selection.e(isLastPage, onDismiss, pageState, page, 7), composer, 54),
                                FabPosition.Companion.getEnd_ERTFSPs(), 0L, 0L, null,
                                ComposableLambdaKt.rememberComposableLambda(-1001355934, true,
                                new TorteTixTutorialContent(page, items, contentPaddingPx, paddingPx, 1), composer, 54), composer, 805330992,
                                461);
                        if (ComposerKt.isTraceInProgress()) {
                            ComposerKt.traceEventEnd();
                        }
                    } else {
                        composer.skipToGroupEnd();
                    }
                    return Unit.INSTANCE;
                }
            default:
                {
                    Composer composer = (Composer) obj;
                    int intValue = (Integer) obj2;
                    if (composer.shouldExecute((intValue & 3) != 2, intValue & 1)) {
                        if (ComposerKt.isTraceInProgress()) {
                            ComposerKt.traceEventStart(-640609907, intValue, -1,
                                    "com.norvezo.reader.bravarix.screens.tutorial.TorteTixTutorialScreen.<anonymous>.<anonymous> (TorteTixTutorialScreen.kt:191)");
                        }
                        // The top bar title comes from the background_reading string resource; the
                        // lambda passed after it receives both fields unchanged.
                        ScaffoldContainers.INSTANCE.DefaultTopScaffold(StringResources.stringResource(MiuStringKeys.background_reading, composer, 0),
                                ComposableLambdaKt.rememberComposableLambda(1039897837, true,
                                new androidx.compose.foundation.text.selection.f_2(this.$onComplete, this.$onDismiss), composer, 54), null, composer,
                                3120, 4);
                        if (ComposerKt.isTraceInProgress()) {
                            ComposerKt.traceEventEnd();
                        }
                    } else {
                        composer.skipToGroupEnd();
                    }
                    return Unit.INSTANCE;
                }
        }
    }
}
