/*
 * Packs several unrelated composable bodies into one Function2 class, chosen by the variant number
 * given at construction, with one captured object whose type depends on that variant. Compose
 * calls invoke with a Composer and an Integer of changed flags. Variants 2 to 6 forward straight
 * to screen-content functions on the activities. The others draw a snackbar dismiss icon, a
 * snackbar message, the reader-code screen with its result handling, or a title text. A capture
 * that does not match its variant makes the cast throw ClassCastException.
 */
package com.norvezo.syvivik.activity;

import android.content.Intent;

import androidx.compose.material3.IconButtonKt;
import androidx.compose.material3.SnackbarData;
import androidx.compose.material3.SnackbarVisuals;
import androidx.compose.material3.TextKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.ui.Modifier;

import com.norvezo.reader.bravarix.ui.BravaRixSemanticsDispatcher;
import com.norvezo.syvivik.viewmodel.SelectReaderCodeResult;
import com.norvezo.syvivik.viewmodel.SelectReaderCodeViewModel;
import com.norvezo.syvivik.viewmodel.configuration.ConfigurationDispatcher;
import com.norvezo.ui.theme.semantics.SemanticsUtilsKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class ComposeContentLambda implements Function2 {
    /**
     * Selects the switch branch; values 0 to 7 have their own case, and any other value renders
     * capture as a String, such as the 8 that ScreenContentLambda uses for a top bar title.
     */
    public final int variant;
    /**
     * Typed per variant: SnackbarData for 0, SnackbarVisuals for 1, ConfigurationDispatcher for 2,
     * the owning activity for 3 to 7, and a String otherwise.
     */
    public final Object capture;

    public ComposeContentLambda(Object capture, int variant) {
        this.variant = variant;
        this.capture = capture;
    }

    @Override
    public final Object invoke(Object composerObject, Object changedObject) {
        // Never reassigned, so the ternaries in case 1 and the default reduce to the same test as
        // case 0.
        boolean fallback = false;
        switch (this.variant) {
            case 0:
                Composer composer = (Composer) composerObject;
                int intValue = ((Integer) changedObject).intValue();
                ComposableSingletons composableSingletons = ComposableSingletons.INSTANCE;
                // The body runs unless the low two changed bits equal 2 and the composer allows
                // skipping. For example, a flag value of 2 may skip and keep the previous output,
                // while 0 always runs. Bit 0 is passed on as the force flag.
                if (composer.shouldExecute((intValue & 3) != 2, intValue & 1)) {
                    // Tracing is checked both before and after the body, so start and end events
                    // stay paired.
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(25148384, intValue, -1, "com.norvezo.syvivik.activity.ComposableSingletons$TransponderWarningEffectsKt.lambda$-37252606.<anonymous>.<anonymous> (TransponderWarningEffects.kt:108)");
                    }
                    SnackbarData snackbarData = (SnackbarData) this.capture;
                    // Keying on the snackbar means each new snackbar gets a new click handler, so
                    // the button never dismisses a stale one. The empty-slot test covers the first
                    // composition.
                    boolean changed = composer.changed(snackbarData);
                    Object rememberedValue = composer.rememberedValue();
                    if (changed || rememberedValue == Composer.Companion.getEmpty()) {
                        rememberedValue = new DialogActionLambda(snackbarData, 0);
                        composer.updateRememberedValue(rememberedValue);
                    }
                    Function0 action = (Function0) rememberedValue;
                    Modifier.Companion companion = Modifier.Companion;
                    Object rememberedValue2 = composer.rememberedValue();
                    if (rememberedValue2 == Composer.Companion.getEmpty()) {
                        // No key here, so the semantics block is built once for this slot and
                        // reused.
                        rememberedValue2 = new BravaRixSemanticsDispatcher(4);
                        composer.updateRememberedValue(rememberedValue2);
                    }
                    // The default mask 60 sets bits 2 to 5, so the false and the three nulls in
                    // those positions stand for defaulted parameters. The icon is the shared
                    // lambda from ComposableSingletons.
                    IconButtonKt.IconButton(action, SemanticsUtilsKt.debugSemantics(companion, (Function1) rememberedValue2), false, null, null, null, ComposableSingletons.firstComposableLambda, composer, 1572864, 60);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            case 1:
                Composer composer2 = (Composer) composerObject;
                int intValue2 = ((Integer) changedObject).intValue();
                ComposableSingletons composableSingletons2 = ComposableSingletons.INSTANCE;
                if (composer2.shouldExecute((intValue2 & 3) != 2 ? true : fallback, intValue2 & 1)) {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(793319773, intValue2, -1, "com.norvezo.syvivik.activity.ComposableSingletons$TransponderWarningEffectsKt.lambda$-37252606.<anonymous>.<anonymous> (TransponderWarningEffects.kt:123)");
                    }
                    // Shows the snackbar's message; mask 262142 marks every argument after the
                    // text as defaulted.
                    TextKt.Text_Nvy7gAk(((SnackbarVisuals) this.capture).getMessage(), null, 0L, null, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer2, 0, 0, 262142);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                } else {
                    composer2.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            case 2:
                return GarraLinActivity.viewModelContent((ConfigurationDispatcher) this.capture, (Composer) composerObject, ((Integer) changedObject).intValue());
            case 3:
                return GarraLinActivity.screenContent((GarraLinActivity) this.capture, (Composer) composerObject, ((Integer) changedObject).intValue());
            case 4:
                return LocateMeterActivity.screenContent((LocateMeterActivity) this.capture, (Composer) composerObject, ((Integer) changedObject).intValue());
            case 5:
                return MeterGpsActivity.screenContent((MeterGpsActivity) this.capture, (Composer) composerObject, ((Integer) changedObject).intValue());
            case 6:
                return ReviewAndSavePhotoActivity.screenContent((ReviewAndSavePhotoActivity) this.capture, (Composer) composerObject, ((Integer) changedObject).intValue());
            case 7:
                Composer composer3 = (Composer) composerObject;
                int intValue3 = ((Integer) changedObject).intValue();
                SelectReaderCodeActivity.Companion companion2 = SelectReaderCodeActivity.Companion;
                if (composer3.shouldExecute((intValue3 & 3) != 2, intValue3 & 1)) {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(93826068, intValue3, -1, "com.norvezo.syvivik.activity.SelectReaderCodeActivity.onCreate.<anonymous> (SelectReaderCodeActivity.kt:86)");
                    }
                    SelectReaderCodeActivity selectReaderCodeActivity = (SelectReaderCodeActivity) this.capture;
                    // Reading the saved-result state here subscribes this composition, so it
                    // reruns when the view model publishes a result.
                    SelectReaderCodeResult selectReaderCodeResult = (SelectReaderCodeResult) selectReaderCodeActivity.getViewModel().collectIsSavedAsState(composer3, SelectReaderCodeViewModel.$stable).getValue();
                    // The finishing check stops a later recomposition from setting the result and
                    // calling finish again once the activity is already closing.
                    if (selectReaderCodeResult != null && !selectReaderCodeActivity.isFinishing()) {
                        Intent intent = new Intent();
                        intent.putExtra("selected-code-identifiers-as-strings", selectReaderCodeResult.getSelectedCodes());
                        // The filter travels as its enum ordinal, so the receiver must map it back
                        // by position in the same enum.
                        intent.putExtra("result-filter", selectReaderCodeResult.getFilter().ordinal());
                        // -1 is Activity.RESULT_OK.
                        selectReaderCodeActivity.setResult(-1, intent);
                        selectReaderCodeActivity.finish();
                    }
                    // The content is still drawn in the same pass, even when the result was just
                    // delivered.
                    selectReaderCodeActivity.readerCodeContent(selectReaderCodeActivity.getViewModel().getReaderCodeState(), selectReaderCodeActivity.getViewModel().getReaderCodeDispatch(), composer3, 0);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                } else {
                    composer3.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            default:
                Composer composer4 = (Composer) composerObject;
                int intValue4 = ((Integer) changedObject).intValue();
                if (composer4.shouldExecute((intValue4 & 3) != 2 ? true : fallback, intValue4 & 1)) {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(-227159304, intValue4, -1, "com.norvezo.syvivik.activity.ParentCodeTopBar.<anonymous>.<anonymous> (SelectReaderCodeActivity.kt:281)");
                    }
                    // In this default branch, capture is the title String of ParentCodeTopBar.
                    TextKt.Text_Nvy7gAk((String) this.capture, null, 0L, null, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer4, 0, 0, 262142);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                } else {
                    composer4.skipToGroupEnd();
                }
                return Unit.INSTANCE;
        }
    }
}
