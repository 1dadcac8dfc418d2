/*
 * Serves as one restart callback shared by many preview composables: each instance captures a kind
 * selector and the caller's changed flags, and invoke routes to the matching preview. Every branch
 * passes the same Composer and flags recomputed the same way. Adding a preview means adding one
 * case with a new kind number and constructing the object with that number. Kinds 0 through 28
 * each have their own case, and any other value, negative or 29 and up, falls to the default
 * branch.
 */
package com.norvezo.reader.spy;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import com.norvezo.reader.ui.compose.ChipKt;
import com.norvezo.reader.ui.compose.ChipsKt;
import com.norvezo.reader.ui.compose.DatePickerKt;
import com.norvezo.reader.ui.compose.filters.DropDownPanelKt;
import com.norvezo.reader.ui.compose.filters.FilterButtonKt;
import com.norvezo.reader.ui.compose.filters.FilteredMeterScaffoldScopeKt;
import com.norvezo.reader.bravarix.ui.RouteItemFilterKt;
import com.norvezo.reader.bravarix.NetworkMessagesKt;
import com.norvezo.reader.ui.surveys.SurveyListContentKt;
import com.norvezo.syvivik.activity.GroupSkipControlsKt;
import com.norvezo.syvivik.activity.hardware.MiuOperationFormKt;
import com.norvezo.syvivik.composable.EncryptionKeyWarningKt;
import com.norvezo.syvivik.composable.MaxAttemptsSkipDialogKt;
import com.norvezo.syvivik.composable.ProgressTrackingDialogs;
import com.norvezo.syvivik.composable.ReaderCodeComposables;
import com.norvezo.syvivik.composable.RegisterSectionKt;
import com.norvezo.syvivik.composable.WirelessReadingButtonKt;
import com.norvezo.ui.alert.AlerterKt;
import com.norvezo.workflow.activity.WorkflowActivityContentKt;
import com.norvezo.workflow.activity.WorkflowStepsKt;

import kotlin.Unit;

import kotlin.jvm.functions.Function2;

/**
 * Runs the Compose preview function selected by kind with the captured changed flags.
 */
public final class PreviewSpyLambda implements Function2 {
    /**
     * Changed bitmask captured from the preview's original call. Every branch ORs in 1, which
     * under Compose's restart convention forces the re-run preview to execute instead of skipping,
     * then passes the result through updateChangedFlags.
     */
    public final int $changed;
    /**
     * Selects the branch in invoke; it is fixed at construction, so one instance re-runs the same
     * preview each time.
     */
    public final int $kind;

    /**
     * Arguments arrive as (changed, kind), the reverse of the field order; for example new
     * PreviewSpyLambda(0, 3) re-runs ChipsKt.Chips_Preview with updateChangedFlags(1).
     */
    public PreviewSpyLambda(int i, int i2) {
        this.$kind = i2;
        this.$changed = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        int i = this.$kind;
        // Both arguments are cast up front: a non-Composer first argument or a non-Integer second
        // argument throws ClassCastException before any preview runs, and the integer's value is
        // then discarded, leaving $changed as the only source of flags.
        Composer composer = (Composer) obj;
        ((Integer) obj2).intValue();
        switch (i) {
            case 0:
                // Kind 0 re-runs the spy package's own line preview; every other case reaches a
                // preview in another UI package.
                SpyComposables.PreviewMessageSpyLines(composer, RecomposeScopeImplKt.updateChangedFlags(this.$changed | 1));
                return Unit.INSTANCE;
            case 1:
                // Kinds 1 to 4 cover chip previews: one from ChipKt and three from ChipsKt.
                ChipKt.Pill_with_icon_Preview(composer, RecomposeScopeImplKt.updateChangedFlags(this.$changed | 1));
                return Unit.INSTANCE;
            case 2:
                ChipsKt.RadioChips_Preview(composer, RecomposeScopeImplKt.updateChangedFlags(this.$changed | 1));
                return Unit.INSTANCE;
            case 3:
                ChipsKt.Chips_Preview(composer, RecomposeScopeImplKt.updateChangedFlags(this.$changed | 1));
                return Unit.INSTANCE;
            case 4:
                ChipsKt.AnotherChips_Preview(composer, RecomposeScopeImplKt.updateChangedFlags(this.$changed | 1));
                return Unit.INSTANCE;
            case 5:
                // Kinds 5 and 6 are the two DatePickerKt variants.
                DatePickerKt.DatePicker_with_place_holder(composer, RecomposeScopeImplKt.updateChangedFlags(this.$changed | 1));
                return Unit.INSTANCE;
            case 6:
                DatePickerKt.DatePicker_with_prefix(composer, RecomposeScopeImplKt.updateChangedFlags(this.$changed | 1));
                return Unit.INSTANCE;
            case 7:
                // Kinds 7 to 11 drive the drop-down panel, the expanded filter panel, the sort
                // section, the filter button and the collapsed filter chips.
                DropDownPanelKt.DropDownPanel(composer, RecomposeScopeImplKt.updateChangedFlags(this.$changed | 1));
                return Unit.INSTANCE;
            case 8:
                DropDownPanelKt.filterPanelExpanded(composer, RecomposeScopeImplKt.updateChangedFlags(this.$changed | 1));
                return Unit.INSTANCE;
            case 9:
                DropDownPanelKt.sortBySection(composer, RecomposeScopeImplKt.updateChangedFlags(this.$changed | 1));
                return Unit.INSTANCE;
            case 10:
                FilterButtonKt.FilterButton(composer, RecomposeScopeImplKt.updateChangedFlags(this.$changed | 1));
                return Unit.INSTANCE;
            case 11:
                FilteredMeterScaffoldScopeKt.filterChipsCollapsed(composer, RecomposeScopeImplKt.updateChangedFlags(this.$changed | 1));
                return Unit.INSTANCE;
            case 12:
                // Kinds 12 to 14 are the survey list, network messages and route filter previews.
                SurveyListContentKt.Preview(composer, RecomposeScopeImplKt.updateChangedFlags(this.$changed | 1));
                return Unit.INSTANCE;
            case 13:
                NetworkMessagesKt.PreviewExpandingContainer(composer, RecomposeScopeImplKt.updateChangedFlags(this.$changed | 1));
                return Unit.INSTANCE;
            case 14:
                RouteItemFilterKt.PreviewFilters(composer, RecomposeScopeImplKt.updateChangedFlags(this.$changed | 1));
                return Unit.INSTANCE;
            case 15:
                // Kinds 15 to 24 reach the syvivik activity and composable previews;
                // ReaderCodeComposables alone owns three of them, kinds 20 to 22.
                GroupSkipControlsKt.PreviewGroupSkipControls(composer, RecomposeScopeImplKt.updateChangedFlags(this.$changed | 1));
                return Unit.INSTANCE;
            case 16:
                MiuOperationFormKt.PreviewMiuOperationForm(composer, RecomposeScopeImplKt.updateChangedFlags(this.$changed | 1));
                return Unit.INSTANCE;
            case 17:
                EncryptionKeyWarningKt.PreviewEncryptionKeyWarning(composer, RecomposeScopeImplKt.updateChangedFlags(this.$changed | 1));
                return Unit.INSTANCE;
            case 18:
                MaxAttemptsSkipDialogKt.Preview_Max_Attempts_Dialog(composer, RecomposeScopeImplKt.updateChangedFlags(this.$changed | 1));
                return Unit.INSTANCE;
            case 19:
                ProgressTrackingDialogs.PreviewProgressTrackingScreen(composer, RecomposeScopeImplKt.updateChangedFlags(this.$changed | 1));
                return Unit.INSTANCE;
            case 20:
                ReaderCodeComposables.PreviewReaderCodeChipTrouble(composer, RecomposeScopeImplKt.updateChangedFlags(this.$changed | 1));
                return Unit.INSTANCE;
            case 21:
                ReaderCodeComposables.PreviewReaderCodeChipSkip(composer, RecomposeScopeImplKt.updateChangedFlags(this.$changed | 1));
                return Unit.INSTANCE;
            case 22:
                ReaderCodeComposables.PreviewTextFieldWithChips(composer, RecomposeScopeImplKt.updateChangedFlags(this.$changed | 1));
                return Unit.INSTANCE;
            case 23:
                RegisterSectionKt.PreviewRegisterSection(composer, RecomposeScopeImplKt.updateChangedFlags(this.$changed | 1));
                return Unit.INSTANCE;
            case 24:
                WirelessReadingButtonKt.PreviewWirelessReadingButton(composer, RecomposeScopeImplKt.updateChangedFlags(this.$changed | 1));
                return Unit.INSTANCE;
            case 25:
                // Kind 25 re-runs the alert example, which is not named as a preview; like every
                // branch it returns Unit.
                AlerterKt.ShowAlertExample(composer, RecomposeScopeImplKt.updateChangedFlags(this.$changed | 1));
                return Unit.INSTANCE;
            case 26:
                // Kinds 26 to 28 are one workflow screen in landscape, tablet and phone layouts,
                // so an off-by-one kind here shows the right content at the wrong size.
                WorkflowActivityContentKt.Preview_WorkflowActivityContent_Landscape(composer, RecomposeScopeImplKt.updateChangedFlags(this.$changed | 1));
                return Unit.INSTANCE;
            case 27:
                WorkflowActivityContentKt.Preview_WorkflowActivityContent_Tablet(composer, RecomposeScopeImplKt.updateChangedFlags(this.$changed | 1));
                return Unit.INSTANCE;
            case 28:
                WorkflowActivityContentKt.Preview_WorkflowActivityContent_Phone(composer, RecomposeScopeImplKt.updateChangedFlags(this.$changed | 1));
                return Unit.INSTANCE;
            default:
                // Catch-all: any kind outside 0 to 28, for example 29 or -1, renders the completed
                // workflow state instead of throwing, so a mistyped kind shows this screen rather
                // than an error.
                WorkflowStepsKt.RenderCompletedState(composer, RecomposeScopeImplKt.updateChangedFlags(this.$changed | 1));
                return Unit.INSTANCE;
        }
    }
}
