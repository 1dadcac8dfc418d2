/*
 * Declares the typed view holder for the fragment_meter_detail layout. It has one public final
 * field for each view or block object that the layout exposes, plus the GarsaRelViewModel
 * variable. Callers get an instance through the static inflate or bind factories. These route to
 * ViewDataBinding with either the default binding component or a supplied one. A concrete subclass
 * passes the resolved views into the constructor and implements setViewModel. Reading the view
 * model goes through getViewModel. Storing it, and any rebinding that follows, is left to that
 * subclass.
 */
package com.norvezo.reader.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.Switch;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.compose.ui.platform.ComposeView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;

import com.github.mikephil.charting.charts.BarChart;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.textfield.TextInputLayout;
import com.norvezo.reader.R;
import com.norvezo.reader.mobiledisplay.ui.AdaptableUI;
import com.norvezo.reader.screens.garsarel.garsarel.GarsaRelViewModel;
import com.norvezo.reader.screens.troublecodes.TroubleCodesCompletionView;
import com.norvezo.reader.ui.filter.LocalizableDecimalInput;
import com.norvezo.reader.ui.views.AnimatedButton;
import com.norvezo.reader.ui.views.AutoResizePager;
import com.norvezo.reader.ui.views.ConfigurationPurposeBlock;
import com.norvezo.reader.ui.views.CustomTextInputLayout;
import com.norvezo.reader.ui.views.ExpandableView;
import com.norvezo.reader.ui.views.multireg.AdditionalFenroFenViews;
import com.norvezo.reader.ui.views.multireg.ExtendedRegisterInformation;

/**
 * Abstract, so a subclass supplies the binding logic. Every view field is final and is assigned
 * exactly once in the constructor, so the references cannot be swapped later, only the views' own
 * state changes.
 */
public abstract class FragmentGarsaRelBinding extends ViewDataBinding {

    /**
     * Typed by a block-specific class rather than a widget class, like the other *Details fields.
     * The views inside that block are reached through this object's own members, not through
     * fields of this class.
     */
    public final GarsaRelAccountBlockBinding accountDetails;

    public final LinearLayout alarms;

    public final GarsaRelAlarmsBlockBinding alarmsDetails;

    public final TextInputLayout commentWrapper;

    public final ConfigurationPurposeBlock configurationPurposeBlock;

    public final TextView consumptions;

    public final LinearLayout content;

    public final AnimatedButton deleteButton;

    public final TextView detailLabel;

    public final LinearLayout details;

    public final ImageView editField;

    public final ExtendedRegisterInformation extInfos;

    public final FloatingActionButton fab;

    /**
     * Bar chart from the MPAndroidChart library. The leaks field below is a second chart of the
     * same type. Each chart has its own separate TextView label field, so label text is set apart
     * from the chart data.
     */
    public final BarChart fdrs;

    public final TextView fdrsChartLabel;

    public final TextView fleaksChartLabel;

    public final TextView flowRate;

    public final ImageView flowStatus;

    public final FrameLayout fragmentHolder;

    public final GarsaRelHistoricalReadBlockBinding historicalReadDetails;

    /**
     * Six separate HorizontalRuleBinding fields, the first without a numeric suffix and the rest
     * numbered 2 to 6. Each one is filled from its own constructor argument, so changing one
     * leaves the others untouched.
     */
    public final HorizontalRuleBinding horizontalRule;

    public final HorizontalRuleBinding horizontalRule2;

    public final HorizontalRuleBinding horizontalRule3;

    public final HorizontalRuleBinding horizontalRule4;

    public final HorizontalRuleBinding horizontalRule5;

    public final HorizontalRuleBinding horizontalRule6;

    public final LocalizableDecimalInput index;

    public final LinearLayout indexAndTroubles;

    public final LinearLayout indexAndTroublesLeft;

    public final LinearLayout indexOrSkipArea;

    public final AutoResizePager indexOrSkipPager;

    public final ConstraintLayout indexPage;

    public final CustomTextInputLayout indexWrapper;

    /**
     * Shares the AdaptableUI type with privateAccountData. They are two distinct instances, and
     * content set on one does not appear in the other.
     */
    public final AdaptableUI infoDisplay;

    public final ImageView keyPopupIcon;

    public final BarChart leaks;

    public final AnimatedButton locateMeterButton;

    public final LinearLayout locateMeterLinearLayout;

    public final EditText mainRegCommentInput;

    public final CustomTextInputLayout mainRegCommentInputLayout;

    public final CoordinatorLayout garsaRelCoordinatorLayout;

    public final GarsaRelLocationBlockBinding meterLocationDetails;

    public final GarsaRelMetermiuBlockBinding meterMiuDetails;

    /**
     * Same type as meterPhotosWebDetails but a different instance. Code that updates both photo
     * blocks has to address each field separately.
     */
    public final GarsaRelPhotosBlockBinding meterPhotosDeviceDetails;

    public final GarsaRelPhotosBlockBinding meterPhotosWebDetails;

    public final AdditionalFenroFenViews fenroFenIndices;

    public final GarsaRelScheduleBlockBinding meterScheduleDetails;

    public final ImageView missingKeyImg;

    public final ConstraintLayout missingKeyInstruction;

    public final TextView missingKeyTextField;

    public final TextView missingKeyTitle;

    public final TextView numberOfReadValidationFailures;

    public final AnimatedButton photoButton;

    public final TextView photoErrorText;

    public final AppCompatImageView predefinedComments;

    public final AdaptableUI privateAccountData;

    /**
     * Typed as a plain View, as are provisioningBreak, quickInfoBr, specialInstructionBr and
     * surveysExpandableViewBr. Only View methods such as setVisibility are available on these
     * fields without a cast.
     */
    public final View privateAccountDataBr;

    public final TextView privateAccountDataLabel;

    public final View provisioningBreak;

    public final GarsaRelProvisioningBlockBinding provisioningDetails;

    public final LinearLayout quickInfo;

    public final View quickInfoBr;

    public final LinearLayout readData;

    public final EditText readerComment;

    public final AnimatedButton replaceOrSaveReadButton;

    public final TextView requiredLabelInfo;

    public final TextView safeguardNotice;

    public final ImageView safeguardNoticeDeleteField;

    public final ImageView safeguardNoticeEditField;

    public final ConstraintLayout safeguardNoticeLl;

    public final LinearLayout safeguardNoticeOptions;

    public final TextView safeguardNoticeTitle;

    public final LinearLayout schedulePurpose;

    /**
     * Uses MeterActionsBlockBinding rather than a GarsaRel-prefixed block type, yet it is stored
     * and assigned the same way as the other block fields.
     */
    public final MeterActionsBlockBinding schedulePurposeDetails;

    public final TextView schedulePurposeLabel;

    public final ScrollView scroll;

    public final ImageView secureIcon;

    public final RelativeLayout secureInfoLayout;

    public final TextView secureInfoText;

    public final ImageView selectPhotoButton;

    public final TextView skipCode;

    public final TextView skipCodeLabel;

    public final LinearLayout skipPage;

    public final TextView skipText;

    public final Switch skippedSwitch;

    public final TextView specialInstruction;

    public final View specialInstructionBr;

    public final ConstraintLayout specialInstructionLl;

    public final TextView specialInstructionTitle;

    public final TextView surveyLabel;

    /**
     * Hosts Jetpack Compose content inside this classic view hierarchy. Its content is supplied at
     * run time by calling setContent on this view.
     */
    public final ComposeView surveyListContent;

    public final ExpandableView surveysExpandableView;

    public final View surveysExpandableViewBr;

    public final TroubleCodesCompletionView troubleCodes;

    public final CustomTextInputLayout troubleCodesWrapper;

    public final ImageView warningSafeguardNotice;

    public final ImageView warningSpecialInstruction;

    /**
     * The only mutable field. It holds null until something stores into it, and getViewModel
     * returns whatever is stored here.
     */
    public GarsaRelViewModel mViewModel;

    /**
     * Takes every view and block object already resolved. The parameters follow the field
     * declaration order one for one. Many neighbouring parameters share a type, for example
     * several TextView or ImageView in a row. Passing two of them in swapped positions still
     * compiles but wires the wrong view to the field.
     */
    public FragmentGarsaRelBinding(DataBindingComponent _bindingComponent, View _root,
        GarsaRelAccountBlockBinding accountDetails, LinearLayout alarms,
        GarsaRelAlarmsBlockBinding alarmsDetails, TextInputLayout commentWrapper,
        ConfigurationPurposeBlock configurationPurposeBlock, TextView consumptions,
        LinearLayout content, AnimatedButton deleteButton, TextView detailLabel,
        LinearLayout details, ImageView editField, ExtendedRegisterInformation extInfos,
        FloatingActionButton fab, BarChart fdrs, TextView fdrsChartLabel, TextView fleaksChartLabel,
        TextView flowRate, ImageView flowStatus, FrameLayout fragmentHolder,
        GarsaRelHistoricalReadBlockBinding historicalReadDetails,
        HorizontalRuleBinding horizontalRule, HorizontalRuleBinding horizontalRule2,
        HorizontalRuleBinding horizontalRule3, HorizontalRuleBinding horizontalRule4,
        HorizontalRuleBinding horizontalRule5, HorizontalRuleBinding horizontalRule6,
        LocalizableDecimalInput index, LinearLayout indexAndTroubles,
        LinearLayout indexAndTroublesLeft, LinearLayout indexOrSkipArea,
        AutoResizePager indexOrSkipPager, ConstraintLayout indexPage,
        CustomTextInputLayout indexWrapper, AdaptableUI infoDisplay, ImageView keyPopupIcon,
        BarChart leaks, AnimatedButton locateMeterButton, LinearLayout locateMeterLinearLayout,
        EditText mainRegCommentInput, CustomTextInputLayout mainRegCommentInputLayout,
        CoordinatorLayout garsaRelCoordinatorLayout,
        GarsaRelLocationBlockBinding meterLocationDetails,
        GarsaRelMetermiuBlockBinding meterMiuDetails,
        GarsaRelPhotosBlockBinding meterPhotosDeviceDetails,
        GarsaRelPhotosBlockBinding meterPhotosWebDetails,
        AdditionalFenroFenViews fenroFenIndices,
        GarsaRelScheduleBlockBinding meterScheduleDetails, ImageView missingKeyImg,
        ConstraintLayout missingKeyInstruction, TextView missingKeyTextField,
        TextView missingKeyTitle, TextView numberOfReadValidationFailures,
        AnimatedButton photoButton, TextView photoErrorText,
        AppCompatImageView predefinedComments, AdaptableUI privateAccountData, View privateAccountDataBr,
        TextView privateAccountDataLabel, View provisioningBreak,
        GarsaRelProvisioningBlockBinding provisioningDetails, LinearLayout quickInfo,
        View quickInfoBr, LinearLayout readData, EditText readerComment,
        AnimatedButton replaceOrSaveReadButton, TextView requiredLabelInfo,
        TextView safeguardNotice, ImageView safeguardNoticeDeleteField,
        ImageView safeguardNoticeEditField, ConstraintLayout safeguardNoticeLl,
        LinearLayout safeguardNoticeOptions, TextView safeguardNoticeTitle,
        LinearLayout schedulePurpose, MeterActionsBlockBinding schedulePurposeDetails,
        TextView schedulePurposeLabel, ScrollView scroll, ImageView secureIcon,
        RelativeLayout secureInfoLayout, TextView secureInfoText, ImageView selectPhotoButton,
        TextView skipCode, TextView skipCodeLabel, LinearLayout skipPage, TextView skipText,
        Switch skippedSwitch, TextView specialInstruction, View specialInstructionBr,
        ConstraintLayout specialInstructionLl, TextView specialInstructionTitle,
        TextView surveyLabel, ComposeView surveyListContent, ExpandableView surveysExpandableView,
        View surveysExpandableViewBr, TroubleCodesCompletionView troubleCodes,
        CustomTextInputLayout troubleCodesWrapper, ImageView warningSafeguardNotice,
        ImageView warningSpecialInstruction) {
        // The base class receives the binding component, the root view and 44, the count of
        // observable local fields it tracks for this layout. The meter-list and map bindings in
        // this package pass 0 here.
        super(_bindingComponent, _root, 44);
        // Runs after the base constructor, as Java requires. Each argument is copied into the
        // final field of the same name with no null check, so a null argument stays null in its
        // field.
        this.accountDetails = accountDetails;
        this.alarms = alarms;
        this.alarmsDetails = alarmsDetails;
        this.commentWrapper = commentWrapper;
        this.configurationPurposeBlock = configurationPurposeBlock;
        this.consumptions = consumptions;
        this.content = content;
        this.deleteButton = deleteButton;
        this.detailLabel = detailLabel;
        this.details = details;
        this.editField = editField;
        this.extInfos = extInfos;
        this.fab = fab;
        this.fdrs = fdrs;
        this.fdrsChartLabel = fdrsChartLabel;
        this.fleaksChartLabel = fleaksChartLabel;
        this.flowRate = flowRate;
        this.flowStatus = flowStatus;
        this.fragmentHolder = fragmentHolder;
        this.historicalReadDetails = historicalReadDetails;
        this.horizontalRule = horizontalRule;
        this.horizontalRule2 = horizontalRule2;
        this.horizontalRule3 = horizontalRule3;
        this.horizontalRule4 = horizontalRule4;
        this.horizontalRule5 = horizontalRule5;
        this.horizontalRule6 = horizontalRule6;
        this.index = index;
        this.indexAndTroubles = indexAndTroubles;
        this.indexAndTroublesLeft = indexAndTroublesLeft;
        this.indexOrSkipArea = indexOrSkipArea;
        this.indexOrSkipPager = indexOrSkipPager;
        this.indexPage = indexPage;
        this.indexWrapper = indexWrapper;
        this.infoDisplay = infoDisplay;
        this.keyPopupIcon = keyPopupIcon;
        this.leaks = leaks;
        this.locateMeterButton = locateMeterButton;
        this.locateMeterLinearLayout = locateMeterLinearLayout;
        this.mainRegCommentInput = mainRegCommentInput;
        this.mainRegCommentInputLayout = mainRegCommentInputLayout;
        this.garsaRelCoordinatorLayout = garsaRelCoordinatorLayout;
        this.meterLocationDetails = meterLocationDetails;
        this.meterMiuDetails = meterMiuDetails;
        this.meterPhotosDeviceDetails = meterPhotosDeviceDetails;
        this.meterPhotosWebDetails = meterPhotosWebDetails;
        this.fenroFenIndices = fenroFenIndices;
        this.meterScheduleDetails = meterScheduleDetails;
        this.missingKeyImg = missingKeyImg;
        this.missingKeyInstruction = missingKeyInstruction;
        this.missingKeyTextField = missingKeyTextField;
        this.missingKeyTitle = missingKeyTitle;
        this.numberOfReadValidationFailures = numberOfReadValidationFailures;
        this.photoButton = photoButton;
        this.photoErrorText = photoErrorText;
        this.predefinedComments = predefinedComments;
        this.privateAccountData = privateAccountData;
        this.privateAccountDataBr = privateAccountDataBr;
        this.privateAccountDataLabel = privateAccountDataLabel;
        this.provisioningBreak = provisioningBreak;
        this.provisioningDetails = provisioningDetails;
        this.quickInfo = quickInfo;
        this.quickInfoBr = quickInfoBr;
        this.readData = readData;
        this.readerComment = readerComment;
        this.replaceOrSaveReadButton = replaceOrSaveReadButton;
        this.requiredLabelInfo = requiredLabelInfo;
        this.safeguardNotice = safeguardNotice;
        this.safeguardNoticeDeleteField = safeguardNoticeDeleteField;
        this.safeguardNoticeEditField = safeguardNoticeEditField;
        this.safeguardNoticeLl = safeguardNoticeLl;
        this.safeguardNoticeOptions = safeguardNoticeOptions;
        this.safeguardNoticeTitle = safeguardNoticeTitle;
        this.schedulePurpose = schedulePurpose;
        this.schedulePurposeDetails = schedulePurposeDetails;
        this.schedulePurposeLabel = schedulePurposeLabel;
        this.scroll = scroll;
        this.secureIcon = secureIcon;
        this.secureInfoLayout = secureInfoLayout;
        this.secureInfoText = secureInfoText;
        this.selectPhotoButton = selectPhotoButton;
        this.skipCode = skipCode;
        this.skipCodeLabel = skipCodeLabel;
        this.skipPage = skipPage;
        this.skipText = skipText;
        this.skippedSwitch = skippedSwitch;
        this.specialInstruction = specialInstruction;
        this.specialInstructionBr = specialInstructionBr;
        this.specialInstructionLl = specialInstructionLl;
        this.specialInstructionTitle = specialInstructionTitle;
        this.surveyLabel = surveyLabel;
        this.surveyListContent = surveyListContent;
        this.surveysExpandableView = surveysExpandableView;
        this.surveysExpandableViewBr = surveysExpandableViewBr;
        this.troubleCodes = troubleCodes;
        this.troubleCodesWrapper = troubleCodesWrapper;
        this.warningSafeguardNotice = warningSafeguardNotice;
        this.warningSpecialInstruction = warningSpecialInstruction;
    }

    /**
     * Left to the subclass. In FragmentMeterListBindingImpl the matching setter stores the field,
     * sets a dirty flag, notifies the change and requests a rebind.
     */
    public abstract void setViewModel(GarsaRelViewModel viewModel);

    /**
     * Returns the stored value without taking any lock. It is null until a value has been stored.
     */
    public GarsaRelViewModel getViewModel() {
        return mViewModel;
    }

    /**
     * Creates the fragment_meter_detail views with root as parent context. When attachToRoot is
     * true the new hierarchy is added to root. Otherwise root only supplies layout parameters. The
     * default component is whatever DataBindingUtil.setDefaultComponent last set.
     */
    public static FragmentGarsaRelBinding inflate(LayoutInflater inflater,
        ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Same inflation, but with a caller-supplied component typed as Object. The layout resource
     * named here, as in every factory method, is what ties this class to fragment_meter_detail.
     */
    @Deprecated
    public static FragmentGarsaRelBinding inflate(LayoutInflater inflater,
        ViewGroup root, boolean attachToRoot, Object component) {
        return ViewDataBinding.<FragmentGarsaRelBinding>inflateInternal(inflater, R.layout.fragment_meter_detail, root, attachToRoot, component);
    }

    /**
     * Inflates with no parent and no attaching. The returned root has no parent, so the caller
     * must add getRoot() to a container itself.
     */
    public static FragmentGarsaRelBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentGarsaRelBinding inflate(LayoutInflater inflater, Object component) {
        return ViewDataBinding.<FragmentGarsaRelBinding>inflateInternal(inflater, R.layout.fragment_meter_detail, null, false, component);
    }

    /**
     * Wraps a view that was already inflated from fragment_meter_detail instead of creating new
     * views, using the default component.
     */
    public static FragmentGarsaRelBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentGarsaRelBinding bind(View view, Object component) {
        // The cast throws ClassCastException if the returned binding is not a
        // FragmentGarsaRelBinding.
        return (FragmentGarsaRelBinding) ViewDataBinding.bind(component, view, R.layout.fragment_meter_detail);
    }
}
