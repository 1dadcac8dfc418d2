/*
 * Packs thirty different composable calls into one two-argument invoke object. The constructor
 * stores a case number, a target, one further argument and a changed-flags int. invoke switches on
 * the case number, casts target and argument to the types that case expects, and calls the
 * matching renderer with the incoming Composer. Kinds 2 to 16 reach form field renderers from the
 * rdc fields package. The rest reach drive-by controls, dev options, leak monitor, offline key
 * rows, settings, spy tabs, meter filters, surveys and route screens.
 */
package com.norvezo.reader.driveby.ui;

import android.net.Uri;

import androidx.compose.foundation.layout.J1_2;
import androidx.compose.runtime.A2_2;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.E1_2;

import com.norvezo.reader.driveby.ui.turnbyturn.TbtMenuState;
import com.norvezo.reader.rdc.activity.RdcActivity;
import com.norvezo.reader.rdc.activity.composable.fields.BarcodeScannerFieldKt;
import com.norvezo.reader.rdc.activity.composable.fields.CheckboxFieldKt;
import com.norvezo.reader.rdc.activity.composable.fields.DateFieldKt;
import com.norvezo.reader.rdc.activity.composable.fields.DecimalFieldKt;
import com.norvezo.reader.rdc.activity.composable.fields.IndexFieldKt;
import com.norvezo.reader.rdc.activity.composable.fields.IntegerFieldKt;
import com.norvezo.reader.rdc.activity.composable.fields.PhotoFields;
import com.norvezo.reader.rdc.activity.composable.fields.RenderSignatureFieldKt;
import com.norvezo.reader.rdc.activity.composable.fields.SelectFields;
import com.norvezo.reader.rdc.activity.composable.fields.TextFieldsKt;
import com.norvezo.reader.rdc.viewmodel.FieldState;
import com.norvezo.reader.screens.devoptions.DevOptionsScreenKt;
import com.norvezo.reader.screens.devoptions.DevOptionsViewModel;
import com.norvezo.reader.screens.leakmonitor.LeakMonitorActivity;
import com.norvezo.reader.screens.meterlist.FilteredMetersState;
import com.norvezo.reader.screens.offlinemode.KeyRequestItem;
import com.norvezo.reader.screens.offlinemode.KeyRowKt;
import com.norvezo.reader.screens.settings.ComposeSettingsKt;
import com.norvezo.reader.screens.settings.SectionSettingEntry;
import com.norvezo.reader.spy.SpyActivity;
import com.norvezo.reader.ui.compose.filters.DropDownPanelKt;
import com.norvezo.reader.ui.compose.filters.FilteredMetersScaffoldScope;
import com.norvezo.reader.ui.surveys.SurveyListContentKt;
import com.norvezo.reader.bravarix.SafeguardZoneArrivalNotificationKt;
import com.norvezo.reader.bravarix.BravaRixActivity;
import com.norvezo.reader.bravarix.ui.RouteItemFilter;
import com.norvezo.reader.bravarix.ui.BravaRixScreensKt;
import com.norvezo.reader.bravarix.viewmodel.BravaRixViewModel;

import java.util.List;
import java.util.Set;

import kotlin.Unit;

import pipeline.FieldPipeline;

/**
 * All four fields are final and set once, so a given instance always routes to the same call with
 * the same target and argument.
 */
public final class DriveByContentLambda implements t9.p_2 {
    /**
     * Values 0 to 28 select explicit cases; every other value, negative ones included, falls to
     * the default RouteFilterScreen call.
     */
    public final int kind;
    /**
     * Its runtime type must match the cast of the chosen case; in cases 18, 22, 24 and 28 it is
     * the receiver of an instance call rather than the first argument.
     */
    public final Object target;
    /**
     * Holds a FieldPipeline for most field cases; elsewhere it is a t9.a_2, t9.l_2 or t9.p_2
     * value, or a List, Set, String, J1_2 or androidx.navigation.v_2.
     */
    public final Object argument;
    /**
     * Most cases OR it with 1 before handing it to E1_2.updateChangedFlags; cases 1 and 27 pass it
     * to their helper unchanged.
     */
    public final int changed;

    /**
     * Parameter order differs from the field order: kind comes last, after target, argument and
     * changed.
     */
    public DriveByContentLambda(Object target, Object argument, int changed, int kind) {
        this.kind = kind;
        this.target = target;
        this.argument = argument;
        this.changed = changed;
    }

    /**
     * Casts composerArg to Composer, so any other type throws ClassCastException. Only cases 1 and
     * 27 return their helper's result; every other case returns Unit.INSTANCE.
     */
    @Override // t9.p_2
    public final Object invoke(Object composerArg, Object changedArg) {
        Object argument = this.argument;
        Object target = this.target;
        int changed = this.changed;
        int kind = this.kind;
        Composer composer = (Composer) composerArg;
        // Unboxed before the switch even though only cases 1 and 27 read it, so a non-Integer
        // changedArg throws in every case and a null one throws NullPointerException.
        int intValue = ((Integer) changedArg).intValue();
        switch (kind) {
            case 0:
                // Example: with changed 4, this case passes 4 | 1 = 5 into E1_2.updateChangedFlags
                // and hands its result to StartNavigationButton.
                DriveByControlsKt.StartNavigationButton((TbtMenuState) target, (t9.a_2) argument, composer, E1_2.updateChangedFlags(changed | 1));
                return Unit.INSTANCE;
            case 1:
                // Delegates to a static RdcActivity helper that receives the raw changed value
                // plus intValue and supplies the return value itself.
                return RdcActivity.showWarningDialog((RdcActivity) target, (t9.l_2) argument, changed, composer, intValue);
            case 2:
                // Cases 2 to 16 each pair one FieldState subtype with its renderer; a
                // FieldState.BooleanState target belongs with kind 3, and sending it with kind 2
                // fails the TextState cast.
                BarcodeScannerFieldKt.RenderBarcodeScannerField((FieldState.TextState) target, (FieldPipeline) argument, composer, E1_2.updateChangedFlags(changed | 1));
                return Unit.INSTANCE;
            case 3:
                CheckboxFieldKt.RenderCheckboxField((FieldState.BooleanState) target, (FieldPipeline) argument, composer, E1_2.updateChangedFlags(changed | 1));
                return Unit.INSTANCE;
            case 4:
                DateFieldKt.RenderDateTimeField((FieldState.DateTimeState) target, (FieldPipeline) argument, composer, E1_2.updateChangedFlags(changed | 1));
                return Unit.INSTANCE;
            case 5:
                DateFieldKt.RenderDateField((FieldState.DateState) target, (FieldPipeline) argument, composer, E1_2.updateChangedFlags(changed | 1));
                return Unit.INSTANCE;
            case 6:
                DecimalFieldKt.RenderDecimalField((FieldState.DecimalState) target, (FieldPipeline) argument, composer, E1_2.updateChangedFlags(changed | 1));
                return Unit.INSTANCE;
            case 7:
                IndexFieldKt.RenderIndexField((FieldState.IndexState) target, (FieldPipeline) argument, composer, E1_2.updateChangedFlags(changed | 1));
                return Unit.INSTANCE;
            case 8:
                IntegerFieldKt.RenderIntegerField((FieldState.IntegerState) target, (FieldPipeline) argument, composer, E1_2.updateChangedFlags(changed | 1));
                return Unit.INSTANCE;
            case 9:
                // Both photo cases take a t9.l_2 argument instead of the FieldPipeline used by the
                // neighbouring field cases.
                PhotoFields.RenderSinglePhotoField((FieldState.PhotoState) target, (t9.l_2) argument, composer, E1_2.updateChangedFlags(changed | 1));
                return Unit.INSTANCE;
            case 10:
                PhotoFields.RenderMultiplePhotoField((FieldState.PhotosState) target, (t9.l_2) argument, composer, E1_2.updateChangedFlags(changed | 1));
                return Unit.INSTANCE;
            case 11:
                SelectFields.RenderMultiSelect((FieldState.MultiSelectState) target, (FieldPipeline) argument, composer, E1_2.updateChangedFlags(changed | 1));
                return Unit.INSTANCE;
            case 12:
                SelectFields.RenderSelect((FieldState.ChoiceState) target, (FieldPipeline) argument, composer, E1_2.updateChangedFlags(changed | 1));
                return Unit.INSTANCE;
            case 13:
                // This case alone in the field range takes a Uri target rather than a FieldState.
                RenderSignatureFieldKt.ExistingSignaturePreview((Uri) target, (t9.a_2) argument, composer, E1_2.updateChangedFlags(changed | 1));
                return Unit.INSTANCE;
            case 14:
                RenderSignatureFieldKt.RenderSignatureField((FieldState.SignatureFieldState) target, (FieldPipeline) argument, composer, E1_2.updateChangedFlags(changed | 1));
                return Unit.INSTANCE;
            case 15:
                TextFieldsKt.RenderTextField((FieldState.TextInputState) target, (FieldPipeline) argument, composer, E1_2.updateChangedFlags(changed | 1));
                return Unit.INSTANCE;
            case 16:
                TextFieldsKt.RenderTextArea((FieldState.MemoState) target, (FieldPipeline) argument, composer, E1_2.updateChangedFlags(changed | 1));
                return Unit.INSTANCE;
            case 17:
                DevOptionsScreenKt.DevOptionsScreen((DevOptionsViewModel) target, (t9.a_2) argument, composer, E1_2.updateChangedFlags(changed | 1));
                return Unit.INSTANCE;
            case 18:
                ((LeakMonitorActivity) target).LeakMonitorContentWrapper((List) argument, composer, E1_2.updateChangedFlags(changed | 1));
                return Unit.INSTANCE;
            case 19:
                KeyRowKt.KeyRow((KeyRequestItem) target, (t9.a_2) argument, composer, E1_2.updateChangedFlags(changed | 1));
                return Unit.INSTANCE;
            case 20:
                ComposeSettingsKt.sectionRow((SectionSettingEntry) target, (t9.a_2) argument, composer, E1_2.updateChangedFlags(changed | 1));
                return Unit.INSTANCE;
            case 21:
                ComposeSettingsKt.searchTitle((String) target, (t9.l_2) argument, composer, E1_2.updateChangedFlags(changed | 1));
                return Unit.INSTANCE;
            case 22:
                ((SpyActivity) target).SpyTabs((J1_2) argument, composer, E1_2.updateChangedFlags(changed | 1));
                return Unit.INSTANCE;
            case 23:
                // The argument is cast to a raw Set, so its element types are not checked at this
                // point.
                DropDownPanelKt.SearchTermSection((FilteredMetersState) target, (Set) argument, composer, E1_2.updateChangedFlags(changed | 1));
                return Unit.INSTANCE;
            case 24:
                ((FilteredMetersScaffoldScope) target).filteredMetersTitle(composer, E1_2.updateChangedFlags(changed | 1), (t9.p_2) argument);
                return Unit.INSTANCE;
            case 25:
                SurveyListContentKt.SurveyListItem((com.norvezo.reader.ui.surveys.SurveyListItem) target, (t9.l_2) argument, composer, E1_2.updateChangedFlags(changed | 1));
                return Unit.INSTANCE;
            case 26:
                SafeguardZoneArrivalNotificationKt.SafeguardZoneArrivalNotification((A2_2) target, (t9.a_2) argument, composer, E1_2.updateChangedFlags(changed | 1));
                return Unit.INSTANCE;
            case 27:
                // Like case 1, returns the helper's own result and passes changed unmodified
                // together with intValue.
                return BravaRixActivity.composeNavHostContent((BravaRixActivity) target, (androidx.navigation.v_2) argument, changed, composer, intValue);
            case 28:
                ((RouteItemFilter) target).filterLabel((String) argument, composer, E1_2.updateChangedFlags(changed | 1));
                return Unit.INSTANCE;
            // Reached for kind 29 and any other unlisted value such as -1 or 100, so an odd kind
            // never fails at the switch itself. The casts then throw if target is not a
            // BravaRixViewModel or argument is not a t9.a_2.
            default:
                BravaRixScreensKt.RouteFilterScreen((BravaRixViewModel) target, (t9.a_2) argument, composer, E1_2.updateChangedFlags(changed | 1));
                return Unit.INSTANCE;
        }
    }
}
