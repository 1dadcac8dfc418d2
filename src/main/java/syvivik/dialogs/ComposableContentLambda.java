/*
 * Single restart lambda shared by twenty-two one-argument targets: invoke picks a target by
 * variant, casts the stored arg to the type that target expects, and re-invokes it with the
 * current Composer. Most branches set bit 0 of the saved changed flags, pass them through
 * RecomposeScopeImplKt.updateChangedFlags and return kotlin.Unit.INSTANCE. Variants 6 and 9
 * instead hand the raw flags and the incoming changed value to a method on the activity and return
 * its result. The constructor stores arg, flags and variant once, and nothing changes them
 * afterwards.
 */
package syvivik.dialogs;

import androidx.compose.runtime.B1_2;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import callbacks.ComposeContentFunction;
import callbacks.ValueCallback;

import com.norvezo.reader.driveby.ui.GisSettingsSheetComposeKt;
import com.norvezo.reader.driveby.ui.MapSettingsParameters;
import com.norvezo.reader.rdc.activity.composable.fields.TextFieldsKt;
import com.norvezo.reader.rdc.viewmodel.FieldState;
import com.norvezo.reader.screens.leakmonitor.LeakAssessment;
import com.norvezo.reader.screens.leakmonitor.LeakMonitorComposablesKt;
import com.norvezo.reader.screens.meterlist.MeterListActivity;
import com.norvezo.reader.screens.progresstracking.ProgressTrackingActivity;
import com.norvezo.reader.screens.progresstracking.ProgressTrackingFragment;
import com.norvezo.reader.screens.replacements.ReplacementActivity;
import com.norvezo.reader.spy.SpyActivity;
import com.norvezo.reader.utils.ComposableUtilsKt;
import com.norvezo.reader.bravarix.ui.BravaRixScreensKt;
import com.norvezo.syvivik.activity.hardware.ErrorMessageDialogKt;
import com.norvezo.syvivik.activity.hardware.ErrorMessageState;
import com.norvezo.syvivik.state.SyviVikContent;
import com.norvezo.workflow.activity.WorkflowStepsKt;
import com.norvezo.workflow.viewmodel.StepState;

import java.util.List;

public final class ComposableContentLambda implements ComposeContentFunction {
    // Selects which composable is re-invoked.
    public final int variant;
    /**
     * Typed only as Object, so its real type must match the variant, for example a List for
     * variant 4 or a String for variant 12; otherwise the cast in invoke throws
     * ClassCastException.
     */
    public final Object arg;
    /**
     * Changed mask captured when the lambda was created; it is never modified, only ORed into a
     * new value on each invoke.
     */
    public final int changedFlags;

    /**
     * Argument order is arg, flags, variant, which differs from ActionButtonLambda and
     * DialogContentLambda, so check positions when adding a call site.
     */
    public ComposableContentLambda(Object arg, int changedFlags, int variant) {
        this.variant = variant;
        this.arg = arg;
        this.changedFlags = changedFlags;
    }

    @Override
    public final Object invoke(Object composerObject, Object changed) {
        int i = this.variant;
        // The Composer arrives as Object and is cast once before dispatch, so a non-Composer
        // argument fails for every variant.
        Composer composer = (Composer) composerObject;
        ((Integer) changed).intValue();
        // Each variant number is an agreement with the code that builds this lambda; renumbering a
        // case sends existing instances to a different composable and a different cast.
        switch (i) {
            case 0: {
                int updatedFlags = RecomposeScopeImplKt.updateChangedFlags(changedFlags | 1);
                ScheduleExpiredDialogKt.ScheduleExpiredDialog((SyviVikContent) arg, composer, updatedFlags);
                return kotlin.Unit.INSTANCE;
            }
            case 1: {
                int updatedFlags = RecomposeScopeImplKt.updateChangedFlags(changedFlags | 1);
                GisSettingsSheetComposeKt.DisplayGisSettings((MapSettingsParameters) arg, composer, updatedFlags);
                return kotlin.Unit.INSTANCE;
            }
            case 2: {
                int updatedFlags = RecomposeScopeImplKt.updateChangedFlags(changedFlags | 1);
                com.norvezo.reader.rdc.activity.RenderGroupFieldKt.RenderGroupField((FieldState.GroupFieldState) arg, composer, updatedFlags);
                return kotlin.Unit.INSTANCE;
            }
            case 3: {
                int updatedFlags = RecomposeScopeImplKt.updateChangedFlags(changedFlags | 1);
                TextFieldsKt.RenderParagraph((FieldState.LabelFieldState) arg, composer, updatedFlags);
                return kotlin.Unit.INSTANCE;
            }
            case 4: {
                int updatedFlags = RecomposeScopeImplKt.updateChangedFlags(changedFlags | 1);
                LeakMonitorComposablesKt.LeakTable((List) arg, composer, updatedFlags);
                return kotlin.Unit.INSTANCE;
            }
            case 5: {
                int updatedFlags = RecomposeScopeImplKt.updateChangedFlags(changedFlags | 1);
                LeakMonitorComposablesKt.FlowMetricsPanelWithStatus((LeakAssessment) arg, composer, updatedFlags);
                return kotlin.Unit.INSTANCE;
            }
            // Unlike the other branches, the flags pass through unmodified and changed is unboxed
            // and forwarded, so any flag adjustment is left to observeConfigChangeWithFlags, whose
            // result is returned as is.
            case 6:
                return MeterListActivity.observeConfigChangeWithFlags((MeterListActivity) arg, changedFlags, composer, ((Integer) changed).intValue());
            case 7: {
                int updatedFlags = RecomposeScopeImplKt.updateChangedFlags(changedFlags | 1);
                ((ProgressTrackingActivity) arg).MeterMapFragment(composer, updatedFlags);
                return kotlin.Unit.INSTANCE;
            }
            case 8: {
                int updatedFlags = RecomposeScopeImplKt.updateChangedFlags(changedFlags | 1);
                ((ProgressTrackingFragment) arg).MeterMapFragment(composer, updatedFlags);
                return kotlin.Unit.INSTANCE;
            }
            case 9:
                // Same shape as case 6: raw flags plus the unboxed changed value, with the
                // method's return value passed back to the caller instead of Unit.
                return ReplacementActivity.signatureFieldContent((ReplacementActivity) arg, changedFlags, composer, ((Integer) changed).intValue());
            case 10: {
                int updatedFlags = RecomposeScopeImplKt.updateChangedFlags(changedFlags | 1);
                ((SpyActivity) arg).ExtraActionsTab(composer, updatedFlags);
                return kotlin.Unit.INSTANCE;
            }
            case 11: {
                int updatedFlags = RecomposeScopeImplKt.updateChangedFlags(changedFlags | 1);
                com.norvezo.reader.ui.compose.filters.DropDownPanelKt.searchFieldsPanel((androidx.compose.ui.p_2) arg, composer, updatedFlags);
                return kotlin.Unit.INSTANCE;
            }
            case 12: {
                int updatedFlags = RecomposeScopeImplKt.updateChangedFlags(changedFlags | 1);
                com.norvezo.reader.ui.surveys.SurveyListContentKt.SurveySectionHeader((String) arg, composer, updatedFlags);
                return kotlin.Unit.INSTANCE;
            }
            case 13: {
                int updatedFlags = RecomposeScopeImplKt.updateChangedFlags(changedFlags | 1);
                // Although the target is a utility rather than a screen, this branch uses the same
                // flag handling and passes arg as a ValueCallback.
                ComposableUtilsKt.runAsync((ValueCallback) arg, composer, updatedFlags);
                return kotlin.Unit.INSTANCE;
            }
            case 14: {
                int updatedFlags = RecomposeScopeImplKt.updateChangedFlags(changedFlags | 1);
                BravaRixScreensKt.MeterListAndMapToggleButton((androidx.navigation.NavHostController) arg, composer, updatedFlags);
                return kotlin.Unit.INSTANCE;
            }
            case 15: {
                int updatedFlags = RecomposeScopeImplKt.updateChangedFlags(changedFlags | 1);
                ErrorMessageDialogKt.ErrorMessageDialog((ErrorMessageState) arg, composer, updatedFlags);
                return kotlin.Unit.INSTANCE;
            }
            case 16: {
                int updatedFlags = RecomposeScopeImplKt.updateChangedFlags(changedFlags | 1);
                com.norvezo.syvivik.composable.EncryptionKeyWarningKt.EncryptionKeyWarning((B1_2) arg, composer, updatedFlags);
                return kotlin.Unit.INSTANCE;
            }
            // Cases 17 to 20 and the default all target WorkflowStepsKt, each casting the same arg
            // field to a different StepState subtype.
            case 17: {
                int updatedFlags = RecomposeScopeImplKt.updateChangedFlags(changedFlags | 1);
                WorkflowStepsKt.RenderChallengeStep((StepState.ChallengeState) arg, composer, updatedFlags);
                return kotlin.Unit.INSTANCE;
            }
            case 18: {
                int updatedFlags = RecomposeScopeImplKt.updateChangedFlags(changedFlags | 1);
                WorkflowStepsKt.RenderTextInputStep((StepState.TextInputState) arg, composer, updatedFlags);
                return kotlin.Unit.INSTANCE;
            }
            case 19: {
                int updatedFlags = RecomposeScopeImplKt.updateChangedFlags(changedFlags | 1);
                WorkflowStepsKt.RenderSelectionStep((StepState.SelectionState) arg, composer, updatedFlags);
                return kotlin.Unit.INSTANCE;
            }
            case 20: {
                int updatedFlags = RecomposeScopeImplKt.updateChangedFlags(changedFlags | 1);
                WorkflowStepsKt.RenderNumericInputStep((StepState.NumericInputState) arg, composer, updatedFlags);
                return kotlin.Unit.INSTANCE;
            }
            // Reached by 21 and by every other unlisted variant, including negatives, so a bad
            // variant shows up as a ClassCastException unless arg happens to be a
            // StepState.MessageState.
            default: {
                int updatedFlags = RecomposeScopeImplKt.updateChangedFlags(changedFlags | 1);
                WorkflowStepsKt.RenderMessageStep((StepState.MessageState) arg, composer, updatedFlags);
                return kotlin.Unit.INSTANCE;
            }
        }
    }
}
