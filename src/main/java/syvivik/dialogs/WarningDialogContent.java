/*
 * Draws the body of six dialog variants chosen by caseIndex, each branch giving a content class a
 * colour, a title and both callbacks. Indexes 0 to 3 and the default branch read a MaterialTheme
 * colour and a string resource, then pass them into CoreUiSurface. Index 0 uses the error colour,
 * 1 and 3 use the secondary colour, and 2 and the default use the primary colour. Index 4 nests a
 * new instance of this class with index 5 inside CoreUiTheme, and relies on 5 falling through to
 * the default branch. Every branch calls skipToGroupEnd when shouldExecute declines.
 */
package syvivik.dialogs;

import androidx.compose.material3.MaterialTheme;
import androidx.compose.ui.Modifier;

import app.ids.StringIds;
import coreui.CoreUiComposables;

/**
 * Composable content of the confirmation and warning dialogs; caseIndex selects which dialog is drawn.
 */
public final class WarningDialogContent implements t9.Function2 {
    /**
     * Values 0 to 4 have their own branches. Value 5, which case 4 constructs, falls to the
     * default unsaved-work warning, as does any other value, negatives included, so adding a case
     * 5 would change what case 4 shows.
     */
    public final int caseIndex;
    /**
     * Both callbacks are passed through unchanged, either to a content lambda or, in case 4, to
     * the nested instance.
     */
    public final kotlin.jvm.functions.Function0 dismissAction;
    public final kotlin.jvm.functions.Function0 confirmAction;

    public WarningDialogContent(kotlin.jvm.functions.Function0 dismissAction, kotlin.jvm.functions.Function0 confirmAction, int caseIndex) {
        this.caseIndex = caseIndex;
        this.dismissAction = dismissAction;
        this.confirmAction = confirmAction;
    }

    @Override // t9.Function2
    public final Object invoke(Object composerArg, Object changedArg) {
        androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) composerArg;
        // Unboxing requires changedArg to be a non-null Integer.
        int changed = (Integer) changedArg;
        switch (this.caseIndex) {
            case 0:
                // Runs the body unless the low two bits of changed equal 2; for example changed 6
                // has low bits 10 and gives false to the first argument, while 3 gives true.
                if (composer.shouldExecute((changed & 3) != 2, changed & 1)) {
                    if (androidx.compose.runtime.ComposerKt.isTraceInProgress()) {
                        androidx.compose.runtime.ComposerKt.traceEventStart(113936794, changed, -1, "com.norvezo.syvivik.composable.dialogs.DeleteReadConfirmationDialog.<anonymous> (DeleteReadConfirmationDialog.kt:30)");
                    }
                    // The delete confirmation is the only variant coloured with the scheme's error
                    // colour.
                    long errorColor = MaterialTheme.INSTANCE.getColorScheme(composer, 6).getError_0d7_KjU();
                    String deleteTitle = R0.StringResources_androidKt.stringResource(StringIds.delete, composer, 0);
                    // Every surface-drawing branch passes the same key -2071965194 to
                    // rememberComposableLambda; the branches differ only in the content class they
                    // build and the values they hand it.
                    CoreUiComposables.CoreUiSurface(Modifier.Companion, androidx.compose.runtime.internal.ComposableLambdaKt.rememberComposableLambda(-2071965194, true, new ConfirmDialogContent(errorColor, deleteTitle, this.dismissAction, this.confirmAction), composer, 54), composer, 54, 0);
                    if (androidx.compose.runtime.ComposerKt.isTraceInProgress()) {
                        androidx.compose.runtime.ComposerKt.traceEventEnd();
                    }
                } else {
                    composer.skipToGroupEnd();
                }
                return kotlin.Unit.INSTANCE;
            case 1:
                if (composer.shouldExecute((changed & 3) != 2, changed & 1)) {
                    if (androidx.compose.runtime.ComposerKt.isTraceInProgress()) {
                        androidx.compose.runtime.ComposerKt.traceEventStart(-703396554, changed, -1, "com.norvezo.syvivik.composable.dialogs.RequiredSurveysWarningDialog.<anonymous> (RequiredSurveysWarningDialog.kt:43)");
                    }
                    // Shares the secondary colour with case 3 but uses its own title and content
                    // class.
                    long surveyRequiredColor = MaterialTheme.INSTANCE.getColorScheme(composer, 6).getSecondary_0d7_KjU();
                    String surveyRequiredTitle = R0.StringResources_androidKt.stringResource(StringIds.survey_required, composer, 0);
                    CoreUiComposables.CoreUiSurface(Modifier.Companion, androidx.compose.runtime.internal.ComposableLambdaKt.rememberComposableLambda(-2071965194, true, new ActionDialogContentLambda(surveyRequiredColor, surveyRequiredTitle, this.dismissAction, this.confirmAction), composer, 54), composer, 54, 0);
                    if (androidx.compose.runtime.ComposerKt.isTraceInProgress()) {
                        androidx.compose.runtime.ComposerKt.traceEventEnd();
                    }
                } else {
                    composer.skipToGroupEnd();
                }
                return kotlin.Unit.INSTANCE;
            case 2:
                if (composer.shouldExecute((changed & 3) != 2, changed & 1)) {
                    if (androidx.compose.runtime.ComposerKt.isTraceInProgress()) {
                        androidx.compose.runtime.ComposerKt.traceEventStart(1483114802, changed, -1, "com.norvezo.syvivik.composable.dialogs.SkipRfctConfigurationWarningDialog.<anonymous> (SkipRfctConfigurationWarningDialog.kt:39)");
                    }
                    // This branch resolves the title before the colour, the reverse of the other
                    // branches; both values reach ActionDialogContent the same way.
                    String saveWithoutConfigurationTitle = R0.StringResources_androidKt.stringResource(StringIds.save_without_configuration, composer, 0);
                    long skipConfigurationColor = MaterialTheme.INSTANCE.getColorScheme(composer, 6).getPrimary_0d7_KjU();
                    CoreUiComposables.CoreUiSurface(Modifier.Companion, androidx.compose.runtime.internal.ComposableLambdaKt.rememberComposableLambda(-2071965194, true, new ActionDialogContent(skipConfigurationColor, saveWithoutConfigurationTitle, this.dismissAction, this.confirmAction), composer, 54), composer, 54, 0);
                    if (androidx.compose.runtime.ComposerKt.isTraceInProgress()) {
                        androidx.compose.runtime.ComposerKt.traceEventEnd();
                    }
                } else {
                    composer.skipToGroupEnd();
                }
                return kotlin.Unit.INSTANCE;
            case 3:
                if (composer.shouldExecute((changed & 3) != 2, changed & 1)) {
                    if (androidx.compose.runtime.ComposerKt.isTraceInProgress()) {
                        androidx.compose.runtime.ComposerKt.traceEventStart(-936852970, changed, -1, "com.norvezo.syvivik.composable.dialogs.TakeConditionalSurveyDialog.<anonymous> (TakeConditionalSurveyDialog.kt:40)");
                    }
                    long conditionalSurveyColor = MaterialTheme.INSTANCE.getColorScheme(composer, 6).getSecondary_0d7_KjU();
                    // dismissAction and confirmAction go to ConditionalSurveyDialogContent in the
                    // same order as in the other cases, after the colour and the title.
                    String conditionalSurveyTitle = R0.StringResources_androidKt.stringResource(StringIds.conditional_survey_title, composer, 0);
                    CoreUiComposables.CoreUiSurface(Modifier.Companion, androidx.compose.runtime.internal.ComposableLambdaKt.rememberComposableLambda(-2071965194, true, new ConditionalSurveyDialogContent(conditionalSurveyColor, conditionalSurveyTitle, this.dismissAction, this.confirmAction), composer, 54), composer, 54, 0);
                    if (androidx.compose.runtime.ComposerKt.isTraceInProgress()) {
                        androidx.compose.runtime.ComposerKt.traceEventEnd();
                    }
                } else {
                    composer.skipToGroupEnd();
                }
                return kotlin.Unit.INSTANCE;
            case 4:
                // Reads no colour or string itself. It hands CoreUiTheme a remembered lambda keyed
                // 382969099, the same number the default branch passes to traceEventStart, built
                // from a new instance with index 5 and the same two callbacks.
                if (composer.shouldExecute((changed & 3) != 2, changed & 1)) {
                    if (androidx.compose.runtime.ComposerKt.isTraceInProgress()) {
                        androidx.compose.runtime.ComposerKt.traceEventStart(1396935744, changed, -1, "com.norvezo.syvivik.composable.dialogs.UnsavedWorkWarningDialog.<anonymous> (UnsavedWorkWarningDialog.kt:40)");
                    }
                    // The themed surface itself is drawn by the default branch (case index 5)
                    CoreUiComposables.CoreUiTheme(androidx.compose.runtime.internal.ComposableLambdaKt.rememberComposableLambda(382969099, true, new WarningDialogContent(this.dismissAction, this.confirmAction, 5), composer, 54), composer, 6);
                    if (androidx.compose.runtime.ComposerKt.isTraceInProgress()) {
                        androidx.compose.runtime.ComposerKt.traceEventEnd();
                    }
                } else {
                    composer.skipToGroupEnd();
                }
                return kotlin.Unit.INSTANCE;
            // Reached by index 5 from the nested instance that case 4 creates, and by any index
            // outside 0 to 4.
            default:
                if (composer.shouldExecute((changed & 3) != 2, changed & 1)) {
                    if (androidx.compose.runtime.ComposerKt.isTraceInProgress()) {
                        androidx.compose.runtime.ComposerKt.traceEventStart(382969099, changed, -1, "com.norvezo.syvivik.composable.dialogs.UnsavedWorkWarningDialog.<anonymous>.<anonymous> (UnsavedWorkWarningDialog.kt:41)");
                    }
                    // Uses the primary colour, as case 2 does, paired with the warning title.
                    long unsavedWorkColor = MaterialTheme.INSTANCE.getColorScheme(composer, 6).getPrimary_0d7_KjU();
                    String warningTitle = R0.StringResources_androidKt.stringResource(StringIds.warning, composer, 0);
                    CoreUiComposables.CoreUiSurface(Modifier.Companion, androidx.compose.runtime.internal.ComposableLambdaKt.rememberComposableLambda(-2071965194, true, new UnsavedWorkContent(unsavedWorkColor, warningTitle, this.dismissAction, this.confirmAction), composer, 54), composer, 54, 0);
                    if (androidx.compose.runtime.ComposerKt.isTraceInProgress()) {
                        androidx.compose.runtime.ComposerKt.traceEventEnd();
                    }
                } else {
                    // skipToGroupEnd is the same fallback every branch uses when shouldExecute
                    // returns false.
                    composer.skipToGroupEnd();
                }
                return kotlin.Unit.INSTANCE;
        }
    }
}
