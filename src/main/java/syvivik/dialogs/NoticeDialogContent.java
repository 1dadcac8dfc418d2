/*
 * Draws one of two notice dialogs: caseIndex 0 gives the safeguard notice, and any other value
 * gives the special-instruction dialog. Each branch reads its accent colour from the CoreUiColors
 * composition local and its title from a string resource. It then places a content lambda holding
 * that colour, the title, message and onAction, wrapped in a remembered composable lambda, inside
 * CoreUiSurface. When shouldExecute declines, the branch calls skipToGroupEnd instead, and trace
 * events are emitted only while tracing is in progress.
 */
package syvivik.dialogs;

import androidx.compose.ui.Modifier;

import app.ids.StringIds;
import coreui.CoreUiComposables;
import theme.CoreUiLocals;
import theme.CoreUiColors;

public final class NoticeDialogContent implements t9.Function2 {
    public final int caseIndex;
    /**
     * Passed unchanged into whichever content lambda the active branch builds.
     */
    public final String message;
    public final kotlin.jvm.functions.Function0 onAction;

    public NoticeDialogContent(int caseIndex, String message, kotlin.jvm.functions.Function0 onAction) {
        this.caseIndex = caseIndex;
        this.message = message;
        this.onAction = onAction;
    }

    @Override // t9.Function2
    public final Object invoke(Object composerArg, Object changedArg) {
        androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) composerArg;
        // changedArg must be a non-null Integer; unboxing a null throws NullPointerException, and
        // any other type throws ClassCastException.
        int changed = (Integer) changedArg;
        switch (this.caseIndex) {
            case 0:
                // The first argument is false only when the low two bits are exactly 2, so changed
                // 2 or 6 gives false while 0, 1 or 3 gives true; the lowest bit is passed as the
                // second argument.
                if (composer.shouldExecute((changed & 3) != 2, changed & 1)) {
                    if (androidx.compose.runtime.ComposerKt.isTraceInProgress()) {
                        androidx.compose.runtime.ComposerKt.traceEventStart(3766267, changed, -1, "com.norvezo.syvivik.composable.dialogs.DisplaySafeguardNoticeDialog.<anonymous> (DisplaySafeguardNoticeDialog.kt:44)");
                    }
                    long safeguardNoticeColor = ((CoreUiColors) composer.consume(CoreUiLocals.getLocalCoreUiColors())).getSafeguardNoticeColor_0d7_KjU();
                    String safeguardNoticeTitle = R0.StringResources_androidKt.stringResource(StringIds.safeguard_notice, composer, 0);
                    CoreUiComposables.CoreUiSurface(Modifier.Companion, androidx.compose.runtime.internal.ComposableLambdaKt.rememberComposableLambda(-2071965194, true, new SafeguardNoticeContent(safeguardNoticeColor, safeguardNoticeTitle, this.message, this.onAction), composer, 54), composer, 54, 0);
                    if (androidx.compose.runtime.ComposerKt.isTraceInProgress()) {
                        androidx.compose.runtime.ComposerKt.traceEventEnd();
                    }
                } else {
                    composer.skipToGroupEnd();
                }
                return kotlin.Unit.INSTANCE;
            // Mirrors case 0 but takes the special-instruction colour and title, reading the title
            // before the colour.
            default:
                if (composer.shouldExecute((changed & 3) != 2, changed & 1)) {
                    if (androidx.compose.runtime.ComposerKt.isTraceInProgress()) {
                        androidx.compose.runtime.ComposerKt.traceEventStart(-1990122685, changed, -1, "com.norvezo.syvivik.composable.dialogs.DisplaySpecialInstructionDialog.<anonymous> (DisplaySpecialInstructionDialog.kt:43)");
                    }
                    String specialInstructionTitle = R0.StringResources_androidKt.stringResource(StringIds.special_intruction, composer, 0);
                    long specialInstructionColor = ((CoreUiColors) composer.consume(CoreUiLocals.getLocalCoreUiColors())).getSpecialInstructionColor_0d7_KjU();
                    CoreUiComposables.CoreUiSurface(Modifier.Companion, androidx.compose.runtime.internal.ComposableLambdaKt.rememberComposableLambda(-2071965194, true, new ActionContentLambda(specialInstructionColor, specialInstructionTitle, this.message, this.onAction), composer, 54), composer, 54, 0);
                    if (androidx.compose.runtime.ComposerKt.isTraceInProgress()) {
                        androidx.compose.runtime.ComposerKt.traceEventEnd();
                    }
                } else {
                    composer.skipToGroupEnd();
                }
                return kotlin.Unit.INSTANCE;
        }
    }
}
