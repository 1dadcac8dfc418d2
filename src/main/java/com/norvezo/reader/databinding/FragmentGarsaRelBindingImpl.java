/*
 * Binds one GarsaRelViewModel and its many sub-sections to the views of a single large screen
 * layout with seventeen included sub-layouts. The constructors resolve 101 view slots once. After
 * that, executeBindings() does all the updating: it snapshots and clears a 64-bit dirty mask under
 * a lock, re-reads only the sections whose bits are set, turns flags into View visibility
 * constants, and pushes the results into views and includes. onFieldChange() and setViewModel()
 * write that mask, with each observed object owning one bit, while invalidateAll() sets bit 44 to
 * force a full pass. LiveData values reach the screen only once a lifecycle owner is set.
 */
package com.norvezo.reader.databinding;

import app.binding.AdaptableUIBindings;
import app.binding.FabBindings;
import app.binding.GarsaRelCommentChangeListener;
import app.binding.GarsaRelIndexChangeListener;
import app.binding.GarsaRelReaderCommentChangeListener;
import app.binding.TroubleCodesBindings;

import app.garsarel.actions.MeterActionsViewModel;

import androidx.databinding.adapters.CompoundButtonBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.ImageViewBindingAdapter;

import com.norvezo.reader.screens.garsarel.garsarel.utils.FdrsChartDataModel;
import com.norvezo.reader.screens.garsarel.garsarel.utils.LeaksChartDataModel;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.CompoundButton;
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
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.github.mikephil.charting.charts.BarChart;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.textfield.TextInputLayout;
import com.norvezo.common.command.IViewCommand;
import com.norvezo.common.model.ExtendedMeterData;
import com.norvezo.common.model.Meter;
import com.norvezo.common.model.Photo;
import com.norvezo.common.model.mobiledisplay.MobileDisplayItem;
import com.norvezo.reader.R;
import com.norvezo.reader.mobiledisplay.ui.AdaptableUI;
import com.norvezo.reader.screens.garsarel.garsarel.AccountDetailsViewModel;
import com.norvezo.reader.screens.garsarel.garsarel.AlarmsViewModel;
import com.norvezo.reader.screens.garsarel.garsarel.AssetManagementFormViewModel;
import com.norvezo.reader.screens.garsarel.garsarel.BasicInfoViewModel;
import com.norvezo.reader.screens.garsarel.garsarel.DeleteReadSection;
import com.norvezo.reader.screens.garsarel.garsarel.FdrsSection;
import com.norvezo.reader.screens.garsarel.garsarel.FlowSection;
import com.norvezo.reader.screens.garsarel.garsarel.LeaksSection;
import com.norvezo.reader.screens.garsarel.garsarel.LockSection;
import com.norvezo.reader.screens.garsarel.garsarel.GarsaRelViewModel;
import com.norvezo.reader.screens.garsarel.garsarel.MeterSummaryViewModel;
import com.norvezo.reader.screens.garsarel.garsarel.PhotoActionViewModel;
import com.norvezo.reader.screens.garsarel.garsarel.PrivateAccountDataViewModel;
import com.norvezo.reader.screens.garsarel.garsarel.ReadingController;
import com.norvezo.reader.screens.garsarel.garsarel.ReadingViewModel;
import com.norvezo.reader.screens.garsarel.garsarel.ReadButtonModel;
import com.norvezo.reader.screens.garsarel.garsarel.ScheduleDetailsViewModel;
import com.norvezo.reader.screens.garsarel.garsarel.SkipCodeSection;
import com.norvezo.reader.screens.garsarel.garsarel.SpecialInstructionViewModel;
import com.norvezo.reader.screens.garsarel.garsarel.SurveyActionsViewModel;
import com.norvezo.reader.screens.troublecodes.TroubleCodesCompletionView;
import com.norvezo.reader.ui.filter.LocalizableDecimalInput;
import com.norvezo.reader.ui.views.AnimatedButton;
import com.norvezo.reader.ui.views.AutoResizePager;
import com.norvezo.reader.ui.views.ConfigurationPurposeBlock;
import com.norvezo.reader.ui.views.CustomTextInputLayout;
import com.norvezo.reader.ui.views.ExpandableView;
import com.norvezo.reader.ui.views.multireg.AdditionalFenroFenViews;
import com.norvezo.reader.ui.views.multireg.ExtendedRegisterInformation;
import com.norvezo.reader.viewmodel.HistoricalReadDetailsViewModel;
import com.norvezo.reader.viewmodel.MeterLocationViewModel;
import com.norvezo.reader.viewmodel.MeterPhotosViewModel;
import com.norvezo.reader.viewmodel.ProvisioningViewModel;

import java.util.List;

/**
 * Holds the view references the base class does not keep, plus the listeners the layout needs.
 * Data comes in through setViewModel() and goes out through executeBindings(). Dirty bits are
 * shared between the binding pass and notification callbacks, so after construction every read and
 * write of mDirtyFlags happens inside synchronized (this). Each observed section is tied to one
 * local id, one onFieldChange() case and one bit, and that bit must appear in the mask of the read
 * step and of the write step that use the section.
 */
public class FragmentGarsaRelBindingImpl extends FragmentGarsaRelBinding {
    /**
     * Sized for the 101 view slots, 0 to 100, that mapBindings() fills. The static block records
     * which parent slot each included layout sits under and which slot its binding takes. A new
     * include needs an entry there and a matching cast in the private constructor, or it is never
     * bound.
     */
    public static final ViewDataBinding.IncludedLayouts sIncludes = new ViewDataBinding.IncludedLayouts(101);
    /**
     * Maps view resource ids to slots 70 to 100 for views that carry an id but no binding
     * expression, so that mapBindings() can put them in the bindings array as well. Views in slots
     * 0 to 69 do not appear in this map.
     */
    public static final SparseIntArray sViewsWithIds;
    /**
     * Created lazily in executeBindings() and reused on every later pass.
     */
    public GarsaRelImplSkippedSwitchCheckedChangeListenerValueChanged skippedSwitchCheckedChangeListener;
    /**
     * The watchers take this binding and are attached in the bit-44 step of executeBindings().
     */
    public final GarsaRelIndexChangeListener indexTextWatcher = new GarsaRelIndexChangeListener(this);
    /**
     * Attached to mainRegCommentInput in the bit-44 step, as the index watcher above is attached
     * to index.
     */
    public final GarsaRelCommentChangeListener mainRegCommentTextWatcher = new GarsaRelCommentChangeListener(this);
    /**
     * Attached to readerComment in the same bit-44 step, next to the other two watchers.
     */
    public final GarsaRelReaderCommentChangeListener readerCommentTextWatcher = new GarsaRelReaderCommentChangeListener(this);
    /**
     * Starts with every bit set, but the constructor's invalidateAll() replaces it with bit 44
     * alone before any pass runs. Bits 0 to 43 belong to the observed objects numbered in
     * onFieldChange(); bit 44 means refresh everything. Bits above 44 are only set on the local
     * copy inside executeBindings() and never stored back here.
     */
    public long mDirtyFlags = -1L;
    /**
     * Second word of dirty state. The code here clears it in executeBindings() and invalidateAll()
     * and tests it in hasPendingBindings().
     */
    public long mDirtyFlags_1 = -1L;
    /**
     * Included loading frame at slot 69, nested under the root slot 0. It receives the whole view
     * model in the bit-24 write step and is the last include rebound at the end of
     * executeBindings().
     */
    public final LoadingFrameBinding mboundView69;
    /**
     * Row at slot 29 that is shown or removed by skipCodeVisibility: VISIBLE when the comment
     * section uses a single skip code, GONE otherwise.
     */
    public final LinearLayout mboundView29;
    /**
     * Text view at slot 40. It gets a fixed string once in the bit-44 step and is made visible or
     * invisible, keeping its space, according to readInvalid from the reading controller.
     */
    public final TextView mboundView40;
    /**
     * View at slot 50, shown or removed together with surveyLabel by the asset management
     * section's isVisible().
     */
    public final View mboundView50;

    static {
        // Slot 0, the root, nests the loading frame include, whose binding takes slot 69.
        sIncludes.setIncludes(0, new String[]{"loading_frame"}, new int[]{69}, new int[]{R.layout.loading_frame});
        // Each call names the parent slot, the layout names of its includes, the slots those
        // bindings take and their layout resources; the four arrays of one call must stay the same
        // length and in step. Here slot 1 nests the provisioning block at slot 54.
        sIncludes.setIncludes(1, new String[]{"meter_detail_provisioning_block"}, new int[]{54}, new int[]{R.layout.meter_detail_provisioning_block});
        // Slot 19 nests the meter actions block at slot 53.
        sIncludes.setIncludes(19, new String[]{"meter_actions_block"}, new int[]{53}, new int[]{R.layout.meter_actions_block});
        // Slot 37 nests the alarms block at slot 55.
        sIncludes.setIncludes(37, new String[]{"meter_detail_alarms_block"}, new int[]{55}, new int[]{R.layout.meter_detail_alarms_block});
        // Slot 48 holds thirteen includes in slots 56 to 68, with blocks alternating with
        // horizontal rules. The photos block layout appears twice, at 66 and 68, which gives two
        // separate bindings of the same class that differ only in what executeBindings() passes
        // them.
        sIncludes.setIncludes(48, new String[]{"meter_detail_account_block", "horizontal_rule", "meter_detail_metermiu_block", "horizontal_rule", "meter_detail_schedule_block", "horizontal_rule", "meter_detail_historical_read_block", "horizontal_rule", "meter_detail_location_block", "horizontal_rule", "meter_detail_photos_block", "horizontal_rule", "meter_detail_photos_block"}, new int[]{56, 57, 58, 59, 60, 61, 62, 63, 64, 65, 66, 67, 68}, new int[]{R.layout.meter_detail_account_block, R.layout.horizontal_rule, R.layout.meter_detail_metermiu_block, R.layout.horizontal_rule, R.layout.meter_detail_schedule_block, R.layout.horizontal_rule, R.layout.meter_detail_historical_read_block, R.layout.horizontal_rule, R.layout.meter_detail_location_block, R.layout.horizontal_rule, R.layout.meter_detail_photos_block, R.layout.horizontal_rule, R.layout.meter_detail_photos_block});
        // Keys are view resource ids and values are slots. The order of the puts does not matter,
        // because SparseIntArray keeps its keys sorted.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(2131297274, 70);
        sViewsWithIds.put(2131297369, 71);
        sViewsWithIds.put(2131297567, 72);
        sViewsWithIds.put(2131296964, 73);
        sViewsWithIds.put(2131296961, 74);
        sViewsWithIds.put(2131296963, 75);
        sViewsWithIds.put(2131297253, 76);
        sViewsWithIds.put(2131297566, 77);
        sViewsWithIds.put(2131297252, 78);
        sViewsWithIds.put(2131297147, 79);
        sViewsWithIds.put(2131297299, 80);
        sViewsWithIds.put(2131297301, 81);
        sViewsWithIds.put(2131297148, 82);
        sViewsWithIds.put(2131297411, 83);
        sViewsWithIds.put(2131297272, 84);
        sViewsWithIds.put(2131296517, 85);
        sViewsWithIds.put(2131296753, 86);
        sViewsWithIds.put(2131296757, 87);
        sViewsWithIds.put(2131296758, 88);
        sViewsWithIds.put(2131297221, 89);
        sViewsWithIds.put(2131296754, 90);
        sViewsWithIds.put(2131296755, 91);
        sViewsWithIds.put(2131296643, 92);
        sViewsWithIds.put(2131296847, 93);
        sViewsWithIds.put(2131296907, 94);
        sViewsWithIds.put(2131297337, 95);
        sViewsWithIds.put(2131297334, 96);
        sViewsWithIds.put(2131297162, 97);
        sViewsWithIds.put(2131296572, 98);
        sViewsWithIds.put(2131296825, 99);
        sViewsWithIds.put(2131296684, 100);
    }

    /**
     * mapBindings() walks the inflated tree once and returns an array of 101 entries, with each
     * view or include binding it found at its slot. That array then goes to the private
     * constructor, which does the typed assignments.
     */
    public FragmentGarsaRelBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 101, sIncludes, sViewsWithIds));
    }

    /**
     * Casts each slot to the type the layout puts there and passes it to the base class in that
     * class's parameter order. A slot holding a different view type fails here with a
     * ClassCastException when the layout is inflated. Slots 29, 40, 50 and 69 are not passed to
     * the base class and are kept in this class's own fields instead.
     */
    private FragmentGarsaRelBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, (GarsaRelAccountBlockBinding) bindings[56], (LinearLayout) bindings[37],
                (GarsaRelAlarmsBlockBinding) bindings[55], (TextInputLayout) bindings[35], (ConfigurationPurposeBlock) bindings[85],
                (TextView) bindings[25], (LinearLayout) bindings[1], (AnimatedButton) bindings[38], (TextView) bindings[98],
                (LinearLayout) bindings[48], (ImageView) bindings[3], (ExtendedRegisterInformation) bindings[92],
                (FloatingActionButton) bindings[52], (BarChart) bindings[45], (TextView) bindings[44], (TextView) bindings[46],
                (TextView) bindings[26], (ImageView) bindings[27], (FrameLayout) bindings[100],
                (GarsaRelHistoricalReadBlockBinding) bindings[62], (HorizontalRuleBinding) bindings[57],
                (HorizontalRuleBinding) bindings[59], (HorizontalRuleBinding) bindings[61], (HorizontalRuleBinding) bindings[63],
                (HorizontalRuleBinding) bindings[65], (HorizontalRuleBinding) bindings[67], (LocalizableDecimalInput) bindings[23],
                (LinearLayout) bindings[87], (LinearLayout) bindings[88], (LinearLayout) bindings[86], (AutoResizePager) bindings[90],
                (ConstraintLayout) bindings[91], (CustomTextInputLayout) bindings[22], (AdaptableUI) bindings[12], (ImageView) bindings[6],
                (BarChart) bindings[47], (AnimatedButton) bindings[99], (LinearLayout) bindings[49], (EditText) bindings[24],
                (CustomTextInputLayout) bindings[93], (CoordinatorLayout) bindings[0], (GarsaRelLocationBlockBinding) bindings[64],
                (GarsaRelMetermiuBlockBinding) bindings[58], (GarsaRelPhotosBlockBinding) bindings[68],
                (GarsaRelPhotosBlockBinding) bindings[66], (AdditionalFenroFenViews) bindings[94],
                (GarsaRelScheduleBlockBinding) bindings[60], (ImageView) bindings[74], (ConstraintLayout) bindings[5],
                (TextView) bindings[75], (TextView) bindings[73], (TextView) bindings[21], (AnimatedButton) bindings[41], (TextView) bindings[43],
                (AppCompatImageView) bindings[34], (AdaptableUI) bindings[16], (View) bindings[14], (TextView) bindings[15], (View) bindings[20],
                (GarsaRelProvisioningBlockBinding) bindings[54], (LinearLayout) bindings[79], (View) bindings[82],
                (LinearLayout) bindings[97], (EditText) bindings[36], (AnimatedButton) bindings[39], (TextView) bindings[89], (TextView) bindings[10],
                (ImageView) bindings[9], (ImageView) bindings[8], (ConstraintLayout) bindings[7], (LinearLayout) bindings[78],
                (TextView) bindings[76], (LinearLayout) bindings[19], (MeterActionsBlockBinding) bindings[53], (TextView) bindings[84],
                (ScrollView) bindings[70], (ImageView) bindings[80], (RelativeLayout) bindings[13], (TextView) bindings[81], (ImageView) bindings[42],
                (TextView) bindings[28], (TextView) bindings[96], (LinearLayout) bindings[95], (TextView) bindings[30], (Switch) bindings[31],
                (TextView) bindings[4], (View) bindings[11], (ConstraintLayout) bindings[2], (TextView) bindings[71], (TextView) bindings[51],
                (ComposeView) bindings[83], (ExpandableView) bindings[17], (View) bindings[18], (TroubleCodesCompletionView) bindings[33],
                (CustomTextInputLayout) bindings[32], (ImageView) bindings[77], (ImageView) bindings[72]);
        // The includes are null-checked here, but executeBindings(), hasPendingBindings(), invalidateAll() and
        // setLifecycleOwner() call every include directly. Each include listed in sIncludes must
        // therefore be present in the inflated layout.
        ViewDataBinding accountDetails = this.accountDetails;
        // Registers the include as a child, so its own rebind requests go through this binding
        // rather than running on their own.
        if (accountDetails != null) {
            setContainedBinding(accountDetails);
        }
        // Clears the tag that mapBindings() used to find this view, which leaves the tag free for
        // other use. Every tagged view below gets the same treatment.
        alarms.setTag(null);
        ViewDataBinding alarmsDetails = this.alarmsDetails;
        if (alarmsDetails != null) {
            setContainedBinding(alarmsDetails);
        }
        commentWrapper.setTag(null);
        consumptions.setTag(null);
        content.setTag(null);
        deleteButton.setTag(null);
        details.setTag(null);
        editField.setTag(null);
        fab.setTag(null);
        fdrs.setTag(null);
        fdrsChartLabel.setTag(null);
        fleaksChartLabel.setTag(null);
        flowRate.setTag(null);
        flowStatus.setTag(null);
        ViewDataBinding historicalReadDetails = this.historicalReadDetails;
        if (historicalReadDetails != null) {
            setContainedBinding(historicalReadDetails);
        }
        ViewDataBinding horizontalRule = this.horizontalRule;
        if (horizontalRule != null) {
            setContainedBinding(horizontalRule);
        }
        ViewDataBinding horizontalRule2 = this.horizontalRule2;
        if (horizontalRule2 != null) {
            setContainedBinding(horizontalRule2);
        }
        ViewDataBinding horizontalRule3 = this.horizontalRule3;
        if (horizontalRule3 != null) {
            setContainedBinding(horizontalRule3);
        }
        ViewDataBinding horizontalRule4 = this.horizontalRule4;
        if (horizontalRule4 != null) {
            setContainedBinding(horizontalRule4);
        }
        ViewDataBinding horizontalRule5 = this.horizontalRule5;
        if (horizontalRule5 != null) {
            setContainedBinding(horizontalRule5);
        }
        ViewDataBinding horizontalRule6 = this.horizontalRule6;
        if (horizontalRule6 != null) {
            setContainedBinding(horizontalRule6);
        }
        index.setTag(null);
        indexWrapper.setTag(null);
        infoDisplay.setTag(null);
        keyPopupIcon.setTag(null);
        leaks.setTag(null);
        locateMeterLinearLayout.setTag(null);
        mainRegCommentInput.setTag(null);
        // The loading frame has no field in the base class. It is kept here, like the views at
        // slots 29, 40 and 50, because executeBindings() writes to it.
        mboundView69 = (LoadingFrameBinding) bindings[69];
        if (mboundView69 != null) {
            setContainedBinding(mboundView69);
        }
        mboundView29 = (LinearLayout) bindings[29];
        mboundView29.setTag(null);
        mboundView40 = (TextView) bindings[40];
        mboundView40.setTag(null);
        mboundView50 = (View) bindings[50];
        mboundView50.setTag(null);
        garsaRelCoordinatorLayout.setTag(null);
        ViewDataBinding meterLocationDetails = this.meterLocationDetails;
        if (meterLocationDetails != null) {
            setContainedBinding(meterLocationDetails);
        }
        ViewDataBinding meterMiuDetails = this.meterMiuDetails;
        if (meterMiuDetails != null) {
            setContainedBinding(meterMiuDetails);
        }
        ViewDataBinding meterPhotosDeviceDetails = this.meterPhotosDeviceDetails;
        if (meterPhotosDeviceDetails != null) {
            setContainedBinding(meterPhotosDeviceDetails);
        }
        ViewDataBinding meterPhotosWebDetails = this.meterPhotosWebDetails;
        if (meterPhotosWebDetails != null) {
            setContainedBinding(meterPhotosWebDetails);
        }
        ViewDataBinding meterScheduleDetails = this.meterScheduleDetails;
        if (meterScheduleDetails != null) {
            setContainedBinding(meterScheduleDetails);
        }
        missingKeyInstruction.setTag(null);
        numberOfReadValidationFailures.setTag(null);
        photoButton.setTag(null);
        photoErrorText.setTag(null);
        predefinedComments.setTag(null);
        privateAccountData.setTag(null);
        privateAccountDataBr.setTag(null);
        privateAccountDataLabel.setTag(null);
        provisioningBreak.setTag(null);
        ViewDataBinding provisioningDetails = this.provisioningDetails;
        if (provisioningDetails != null) {
            setContainedBinding(provisioningDetails);
        }
        readerComment.setTag(null);
        replaceOrSaveReadButton.setTag(null);
        safeguardNotice.setTag(null);
        safeguardNoticeDeleteField.setTag(null);
        safeguardNoticeEditField.setTag(null);
        safeguardNoticeLl.setTag(null);
        schedulePurpose.setTag(null);
        ViewDataBinding schedulePurposeDetails = this.schedulePurposeDetails;
        if (schedulePurposeDetails != null) {
            setContainedBinding(schedulePurposeDetails);
        }
        secureInfoLayout.setTag(null);
        selectPhotoButton.setTag(null);
        skipCode.setTag(null);
        skipText.setTag(null);
        skippedSwitch.setTag(null);
        specialInstruction.setTag(null);
        specialInstructionBr.setTag(null);
        specialInstructionLl.setTag(null);
        surveyLabel.setTag(null);
        surveysExpandableView.setTag(null);
        surveysExpandableViewBr.setTag(null);
        troubleCodes.setTag(null);
        troubleCodesWrapper.setTag(null);
        // Stores this binding on the root view, so DataBindingUtil.getBinding(root) can return it
        // later.
        setRootTag(root);
        // Schedules the first full pass. Bit 44 is set and every include is invalidated, so the
        // first executeBindings() fills every view and every include from scratch.
        invalidateAll();
    }

    // Reads every value whose dirty bit is set and pushes it into the bound views.
    @Override
    protected final void executeBindings() {
        long dirtyFlags;
        // Snapshot and clear under the lock. If onFieldChange() or setViewModel() flags a change while this
        // pass runs, it sets a fresh bit and is picked up on the next pass instead of being wiped.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
            mDirtyFlags_1 = 0L;
        }
        // Read once, outside the lock. setViewModel() stores the new model before it sets bit 24,
        // so a replacement arriving during this pass is picked up on the following one.
        GarsaRelViewModel viewModel = this.mViewModel;
        // Starts at 1 and is cleared only in the secure info step when the text is null or empty.
        // It decides whether secureInfoLayout is VISIBLE (0) or GONE (8).
        int secureInformationPresent = 1;
        boolean hasSchedule;
        boolean displayHistoricalReads;
        boolean hasLocation;
        AccountDetailsViewModel accountDetailsViewModel;
        int missingKeyVisibility;
        boolean readInvalid;
        IViewCommand displayPredefinedCommentsCommand;
        List<MobileDisplayItem> privateDataToDisplay;
        MeterActionsViewModel meterActionsViewModel;
        List<Photo> photosOnNorvezo;
        List<Photo> photosOnDevice;
        boolean leaksVisible;
        boolean troubleCodesEnabled;
        boolean shouldShowBlock;
        String currentAttemptNumberText;
        String mainRegisterComment;
        String freeTextComment;
        MeterSummaryViewModel meterMiuDetailsViewModel;
        int safeguardNoticeEditVisibility;
        IViewCommand addPhoto;
        IViewCommand selectPhoto;
        String formattedSafeguardNotice;
        IViewCommand showUpdateSafeguardNoticeDialogCommand;
        int specialInstructionEditVisibility;
        String formattedSpecialInstruction;
        int specialInstructionVisibility;
        int specialInstructionBreakVisibility;
        IViewCommand deleteSafeguardNotice;
        int safeguardNoticeDeleteVisibility;
        IViewCommand showUpdateSpecialInstructionDialogCommand;
        boolean indexInError;
        String indexTwoWay;
        boolean scrollToIndex;
        boolean selnoTecButtonVisible;
        boolean fabOnStartSide;
        int fabBackgroundTint;
        String indexErrorMessage;
        int validationFailuresVisibility;
        AlarmsViewModel alarmsViewModel;
        IViewCommand replaceOrSaveReadButtonClicked;
        int labelVisibility;
        boolean visible;
        String secureInformation;
        int locateMeterVisibility;
        String formattedConsumptionCubes;
        String collapsedText;
        boolean scrollToTroubleCode;
        boolean hasPhotosOnNorvezo;
        IViewCommand displayPhotoDevice;
        LeaksChartDataModel leaksChartDataModel;
        String troubleCodeErrorMessage;
        boolean skippedSwitchChecked;
        boolean troubleCodeInError;
        boolean commentInError;
        String skipCodeName;
        List<MobileDisplayItem> basicInfoToDisplay;
        HistoricalReadDetailsViewModel historicalReadDetailsViewModel;
        IViewCommand deleteManualOrSkip;
        IViewCommand resetAlarms;
        String buttonText;
        boolean fdrsVisible;
        boolean addPhotoRequired;
        Drawable flow;
        boolean hasPhotosOnDevice;
        int leaksLabelVisibility;
        boolean useSingleSkipCode;
        String commentErrorMessage;
        GarsaRelImplSkippedSwitchCheckedChangeListenerValueChanged skippedSwitchListener;
        int safeguardNoticeVisibility;
        IViewCommand readWirelessly;
        boolean deleteVisible;
        IViewCommand showEncryptionKeyMissingCommand;
        ProvisioningViewModel provisioningViewModel;
        boolean scrollToReaderComments;
        FdrsChartDataModel fdrsChartDataModel;
        IViewCommand displayPhotoWeb;
        int secureInformationMissing;
        int skipCodeVisibility;
        String formattedDailyFlowRate;
        String hintText;
        ScheduleDetailsViewModel scheduleDetailsViewModel;
        MeterLocationViewModel meterLocationViewModel;
        SkipCodeSection commentViewModel;
        boolean flowConsumptionVisible;
        boolean formEditable;
        boolean valid;
        boolean assetManagementVisible;
        int privateAccountDataBreakVisibility;
        boolean meterActionsVisible;
        boolean surveyActionsVisible;
        // Outer guard over the view-model bits only. 0x1f97c3adf1cd covers bits 0, 2, 3, 6 to 8,
        // 12 to 16, 18, 19, 21, 23 to 25, 30 to 34, 36 and 39 to 44. The bits onFieldChange() sets for
        // included bindings (1, 4, 5, 9 to 11, 17, 20, 22, 26 to 29, 35, 37, 38) are left out. A
        // pass triggered only by an include therefore reads no values and takes the default
        // branch.
        if ((0x1f97c3adf1cdL & dirtyFlags) != 0L) {
            // Bits 24 and 44 only (0x100001000000). This step reads values straight off the view
            // model rather than off a section, so no section bit can trigger it; only replacing
            // the model or invalidateAll() does.
            long viewModelDirty = dirtyFlags & 0x100001000000L;
            if (viewModelDirty != 0L) {
                Meter meter;
                boolean hasMeterLocation;
                // A null view model counts as no meter and no location, so locateMeterLinearLayout
                // goes GONE, the key icon loses its command, and the secure info layout goes GONE
                // through the null path traced below.
                if (viewModel != null) {
                    meter = viewModel.getMeter();
                    hasMeterLocation = viewModel.hasMeterLocation();
                    showEncryptionKeyMissingCommand = viewModel.showEncryptionKeyMissingCommand;
                } else {
                    hasMeterLocation = false;
                    meter = null;
                    showEncryptionKeyMissingCommand = null;
                }
                if (viewModelDirty != 0L) {
                    dirtyFlags |= hasMeterLocation ? 1125899906842624L : 562949953421312L;
                }
                ExtendedMeterData extendedMeterData;
                if (meter != null) {
                    extendedMeterData = meter.getExtendedMeterData();
                } else {
                    extendedMeterData = null;
                }
                // 0 and 8 are View.VISIBLE and View.GONE, the two visibility values used
                // throughout this method. 4, View.INVISIBLE, is used only for the edit icons in
                // the special instruction step.
                locateMeterVisibility = hasMeterLocation ? 0 : 8;
                if (extendedMeterData != null) {
                    secureInformation = extendedMeterData.getSecureInformation();
                } else {
                    secureInformation = null;
                }
                // Null is recorded separately because secureInformation is later replaced by an
                // empty string. Example: null gives 1 here, then "" and length 0 in the secure
                // info step, so the layout is GONE. "ab" gives 0 here and length 2 there, so it
                // stays VISIBLE.
                if (secureInformation == null) {
                    secureInformationMissing = 1;
                } else {
                    secureInformationMissing = 0;
                }
                if ((dirtyFlags & 0x100001000000L) != 0L) {
                    dirtyFlags |= secureInformationMissing != 0 ? 281474976710656L : 140737488355328L;
                }
            } else {
                // Placeholders. The matching write step at the end tests the same bits, 24 and 44,
                // so when this branch is taken none of these values is pushed to a view. Every
                // else branch below follows the same rule with its own mask.
                locateMeterVisibility = 0;
                secureInformationMissing = 0;
                secureInformation = null;
                showEncryptionKeyMissingCommand = null;
            }
            // The survey section only controls whether the expandable survey view and its break
            // are shown. Its collapsed text comes from the asset management section instead.
            if ((dirtyFlags & 0x100001000001L) != 0L) {
                SurveyActionsViewModel surveyActionsViewModel;
                if (viewModel != null) {
                    surveyActionsViewModel = viewModel.surveyActionsViewModel;
                } else {
                    surveyActionsViewModel = null;
                }
                // Local field id 0 pairs with case 0 in onFieldChange(), which sets bit 0. That bit, plus bit
                // 24 (view model replaced) and bit 44 (full invalidation), forms this block's mask
                // 0x100001000001. Every section below follows the same pattern with its own id.
                updateRegistration(0, surveyActionsViewModel);
                if (surveyActionsViewModel != null) {
                    surveyActionsVisible = surveyActionsViewModel.isVisible();
                } else {
                    surveyActionsVisible = false;
                }
            } else {
                surveyActionsVisible = false;
            }
            long missingKeyDirty = dirtyFlags & 0x100001000004L;
            if (missingKeyDirty != 0L) {
                LiveData missingWMBUSEncryptionKey;
                if (viewModel != null) {
                    missingWMBUSEncryptionKey = viewModel.missingWMBUSEncryptionKey;
                } else {
                    missingWMBUSEncryptionKey = null;
                }
                // Id 2 matches case 2 in onFieldChange() (bit 0x4), which is the own bit of mask
                // 0x100001000004. The value read here drives missingKeyInstruction: true gives 0
                // (VISIBLE), false gives 8 (GONE).
                updateLiveDataRegistration(2, missingWMBUSEncryptionKey);
                // On a null view model, or on a LiveData that holds no value yet, safeUnbox turns
                // the missing Boolean into false, so the instruction stays GONE.
                boolean missingKey = ViewDataBinding.safeUnbox(missingWMBUSEncryptionKey != null
                        ? (Boolean) missingWMBUSEncryptionKey.getValue() : null);
                if (missingKeyDirty != 0L) {
                    dirtyFlags |= missingKey ? 4611686018427387904L : 2305843009213693952L;
                }
                if (!missingKey) {
                    missingKeyVisibility = 8;
                } else {
                    missingKeyVisibility = 0;
                }
            } else {
                missingKeyVisibility = 0;
            }
            flowStatusBlock: {
                if ((dirtyFlags & 0x100001000008L) != 0L) {
                    FlowSection flowStatusViewModel;
                    if (viewModel != null) {
                        flowStatusViewModel = viewModel.flowStatusViewModel;
                    } else {
                        flowStatusViewModel = null;
                    }
                    // Id 3 matches case 3 in onFieldChange(). The labelled block lets a non-null section fill
                    // all four values and jump past the shared null defaults below.
                    updateRegistration(3, flowStatusViewModel);
                    if (flowStatusViewModel != null) {
                        formattedConsumptionCubes = flowStatusViewModel.getFormattedConsumptionCubes();
                        flow = flowStatusViewModel.getFlow();
                        // All four values come from one section read, and the three views they
                        // feed share this single flowConsumptionVisible flag.
                        flowConsumptionVisible = flowStatusViewModel.isFlowConsumptionVisible();
                        formattedDailyFlowRate = flowStatusViewModel.getFormattedDailyFlowRate();
                        break flowStatusBlock;
                    }
                }
                formattedDailyFlowRate = null;
                formattedConsumptionCubes = null;
                flow = null;
                flowConsumptionVisible = false;
            }
            // The reading controller decides whether the save button is usable: valid enables it
            // and sets its background colour, while its inverse shows mboundView40. With no
            // controller, valid is false, so the button is disabled and that text is shown.
            if ((dirtyFlags & 0x100001000040L) != 0L) {
                ReadingController actionViewModel;
                if (viewModel != null) {
                    actionViewModel = viewModel.actionViewModel;
                } else {
                    actionViewModel = null;
                }
                updateRegistration(6, actionViewModel);
                if (actionViewModel != null) {
                    addPhotoRequired = actionViewModel.isAddPhotoRequired();
                    valid = actionViewModel.isValid();
                } else {
                    addPhotoRequired = false;
                    valid = false;
                }
                // Example: isValid() true gives readInvalid false, so mboundView40 is made
                // invisible; false makes it visible again.
                readInvalid = !valid;
            } else {
                addPhotoRequired = false;
                valid = false;
                readInvalid = false;
            }
            // Mask 0x100001000080 is bits 44, 24 and 7. The visible flag here drives mboundView50
            // and surveyLabel, while the expandable survey view takes only its collapsed text from
            // this section. Its visibility comes from the survey section at bit 0.
            if ((dirtyFlags & 0x100001000080L) != 0L) {
                AssetManagementFormViewModel assetManagementFormViewModel;
                if (viewModel != null) {
                    assetManagementFormViewModel = viewModel.assetManagementFormViewModel;
                } else {
                    assetManagementFormViewModel = null;
                }
                updateRegistration(7, assetManagementFormViewModel);
                if (assetManagementFormViewModel != null) {
                    assetManagementVisible = assetManagementFormViewModel.isVisible();
                    collapsedText = assetManagementFormViewModel.collapsedText();
                } else {
                    assetManagementVisible = false;
                    collapsedText = null;
                }
            } else {
                assetManagementVisible = false;
                collapsedText = null;
            }
            // One flag drives two views, the break and the label, and both are set from
            // privateAccountDataBreakVisibility in the write step. A null section gives false, so
            // both become GONE (8) and the AdaptableUI gets a null list.
            long privateAccountDataDirty = dirtyFlags & 0x100001000100L;
            if (privateAccountDataDirty != 0L) {
                PrivateAccountDataViewModel privateAccountDataViewModel;
                if (viewModel != null) {
                    privateAccountDataViewModel = viewModel.privateAccountDataViewModel;
                } else {
                    privateAccountDataViewModel = null;
                }
                updateRegistration(8, privateAccountDataViewModel);
                boolean shouldShowHorizontalBreakLine;
                if (privateAccountDataViewModel != null) {
                    privateDataToDisplay = privateAccountDataViewModel.getPrivateDataToDisplay();
                    shouldShowHorizontalBreakLine = privateAccountDataViewModel.shouldShowHorizontalBreakLine();
                } else {
                    shouldShowHorizontalBreakLine = false;
                    privateDataToDisplay = null;
                }
                if (privateAccountDataDirty != 0L) {
                    dirtyFlags |= shouldShowHorizontalBreakLine ? 1152921504606846976L : 576460752303423488L;
                }
                if (shouldShowHorizontalBreakLine) {
                    privateAccountDataBreakVisibility = 0;
                } else {
                    privateAccountDataBreakVisibility = 8;
                }
            } else {
                privateAccountDataBreakVisibility = 0;
                privateDataToDisplay = null;
            }
            // horizontalRule2 gets hasSchedule and meterScheduleDetails gets the section itself.
            // Both are written only when bit 12, 24 or 44 is set, so a schedule change updates the
            // rule and the include in the same pass.
            if ((dirtyFlags & 0x100001001000L) != 0L) {
                if (viewModel != null) {
                    scheduleDetailsViewModel = viewModel.scheduleDetailsViewModel;
                } else {
                    scheduleDetailsViewModel = null;
                }
                updateRegistration(12, scheduleDetailsViewModel);
                if (scheduleDetailsViewModel != null) {
                    hasSchedule = scheduleDetailsViewModel.isHasSchedule();
                } else {
                    hasSchedule = false;
                }
            } else {
                hasSchedule = false;
                scheduleDetailsViewModel = null;
            }
            // The same meterActionsVisible flag goes to schedulePurpose and to the
            // schedulePurposeDetails include, which also receives this section through
            // setMeterActionsVM().
            if ((dirtyFlags & 0x100001002000L) != 0L) {
                if (viewModel != null) {
                    meterActionsViewModel = viewModel.meterActionsViewModel;
                } else {
                    meterActionsViewModel = null;
                }
                updateRegistration(13, meterActionsViewModel);
                if (meterActionsViewModel != null) {
                    meterActionsVisible = meterActionsViewModel.isVisible();
                } else {
                    meterActionsVisible = false;
                }
            } else {
                meterActionsViewModel = null;
                meterActionsVisible = false;
            }
            meterPhotosBlock: {
                // Two parallel sets are read: web photos from getPhotosOnNorvezo() with
                // displayPhotoWeb, and device photos with displayPhotoDevice. Each has-photos flag
                // feeds its own photos include and is also passed to one horizontal rule, rule 5
                // for web and rule 6 for device.
                if ((dirtyFlags & 0x100001004000L) != 0L) {
                    MeterPhotosViewModel meterPhotosViewModel;
                    if (viewModel != null) {
                        meterPhotosViewModel = viewModel.meterPhotosViewModel;
                    } else {
                        meterPhotosViewModel = null;
                    }
                    updateRegistration(14, meterPhotosViewModel);
                    if (meterPhotosViewModel != null) {
                        displayPhotoWeb = meterPhotosViewModel.displayPhotoWeb;
                        photosOnNorvezo = meterPhotosViewModel.getPhotosOnNorvezo();
                        photosOnDevice = meterPhotosViewModel.getPhotosOnDevice();
                        hasPhotosOnDevice = meterPhotosViewModel.hasPhotosOnDevice();
                        hasPhotosOnNorvezo = meterPhotosViewModel.hasPhotosOnNorvezo();
                        displayPhotoDevice = meterPhotosViewModel.displayPhotoDevice;
                        break meterPhotosBlock;
                    }
                }
                displayPhotoDevice = null;
                displayPhotoWeb = null;
                photosOnNorvezo = null;
                photosOnDevice = null;
                hasPhotosOnDevice = false;
                hasPhotosOnNorvezo = false;
            }
            // The label visibility comes ready-made from the section as an int, unlike most
            // sections here, which return booleans. A null section leaves 0, so the label is
            // VISIBLE, while the chart adapter gets false and a null model.
            if ((dirtyFlags & 0x100001008000L) != 0L) {
                LeaksSection leaksViewModel;
                if (viewModel != null) {
                    leaksViewModel = viewModel.leaksViewModel;
                } else {
                    leaksViewModel = null;
                }
                updateRegistration(15, leaksViewModel);
                if (leaksViewModel != null) {
                    leaksChartDataModel = leaksViewModel.getLeaksChartDataModel();
                    leaksVisible = leaksViewModel.isLeaksVisible();
                    leaksLabelVisibility = leaksViewModel.getLabelVisibility();
                } else {
                    leaksLabelVisibility = 0;
                    leaksChartDataModel = null;
                    leaksVisible = false;
                }
            } else {
                leaksLabelVisibility = 0;
                leaksChartDataModel = null;
                leaksVisible = false;
            }
            // shouldShowBlock drives provisioningBreak, while the include receives the section
            // through setVm() even when it is null.
            if ((dirtyFlags & 0x100001040000L) != 0L) {
                if (viewModel != null) {
                    provisioningViewModel = viewModel.provisioningViewModel;
                } else {
                    provisioningViewModel = null;
                }
                updateRegistration(18, provisioningViewModel);
                if (provisioningViewModel != null) {
                    shouldShowBlock = provisioningViewModel.getShouldShowBlock();
                } else {
                    shouldShowBlock = false;
                }
            } else {
                provisioningViewModel = null;
                shouldShowBlock = false;
            }
            // Mask 0x100001280000 is bits 44, 24, 21 and 19. The comment section and the lock
            // section are read together because their flags combine below. A change in either one
            // re-runs both registrations, each under its own id.
            long commentDirty = dirtyFlags & 0x100001280000L;
            if (commentDirty != 0L) {
                LockSection lockStatusViewModel;
                if (viewModel != null) {
                    commentViewModel = viewModel.commentViewModel;
                    lockStatusViewModel = viewModel.lockStatusViewModel;
                } else {
                    commentViewModel = null;
                    lockStatusViewModel = null;
                }
                updateRegistration(19, commentViewModel);
                updateRegistration(21, lockStatusViewModel);
                if (commentViewModel != null) {
                    visible = commentViewModel.isVisible();
                } else {
                    visible = false;
                }
                if (commentDirty != 0L) {
                    dirtyFlags |= visible ? 18014398509481984L : 9007199254740992L;
                }
                // With no lock section, formEditable is false, so index and readerComment are
                // disabled and the trouble codes field is disabled too.
                if (lockStatusViewModel != null) {
                    formEditable = lockStatusViewModel.isFormEditable();
                } else {
                    formEditable = false;
                }
                // Both must hold. Example: visible true and formEditable false gives false, so
                // trouble codes cannot be edited. The same pair decides predefinedCommentsVisible
                // once the sections are done.
                troubleCodesEnabled = formEditable & visible;
                // Bits 19, 24 and 44 only, without the lock bit 21. A lock change alone recomputes
                // the enabled states above but does not re-read the comment texts, and the text
                // write step, which uses this same mask, is skipped as well.
                if ((dirtyFlags & 0x100001080000L) != 0L) {
                    if (commentViewModel != null) {
                        hintText = commentViewModel.getHintText();
                        troubleCodeErrorMessage = commentViewModel.getTroubleCodeErrorMessage();
                        GarsaRelImplSkippedSwitchCheckedChangeListenerValueChanged listener = skippedSwitchCheckedChangeListener;
                        if (listener == null) {
                            listener = new GarsaRelImplSkippedSwitchCheckedChangeListenerValueChanged();
                            skippedSwitchCheckedChangeListener = listener;
                        }
                        // setValue() points the one shared listener at the current section and
                        // returns it, so replacing the section redirects the switch without
                        // creating a new listener object.
                        skippedSwitchListener = listener.setValue(commentViewModel);
                        scrollToTroubleCode = commentViewModel.isScrollToTroubleCode();
                        scrollToReaderComments = commentViewModel.isScrollToReaderComments();
                        troubleCodeInError = commentViewModel.isTroubleCodeInError();
                        useSingleSkipCode = commentViewModel.isUseSingleSkipCode();
                        commentErrorMessage = commentViewModel.getCommentErrorMessage();
                        mainRegisterComment = commentViewModel.getMainRegisterComment();
                        freeTextComment = commentViewModel.getFreeTextComment();
                        displayPredefinedCommentsCommand = commentViewModel.displayPredefinedCommentsCommand;
                        commentInError = commentViewModel.isCommentInError();
                        skipCodeName = commentViewModel.getSkipCodeName();
                    } else {
                        displayPredefinedCommentsCommand = null;
                        hintText = null;
                        troubleCodeErrorMessage = null;
                        scrollToTroubleCode = false;
                        scrollToReaderComments = false;
                        troubleCodeInError = false;
                        useSingleSkipCode = false;
                        commentErrorMessage = null;
                        mainRegisterComment = null;
                        freeTextComment = null;
                        skippedSwitchListener = null;
                        commentInError = false;
                        skipCodeName = null;
                    }
                    // Example: a single skip code gives 0, so mboundView29 is VISIBLE; otherwise 8
                    // removes the row. skipText and skippedSwitch use the same flag but switch
                    // only between visible and invisible.
                    skipCodeVisibility = useSingleSkipCode ? 0 : 8;
                } else {
                    hintText = null;
                    troubleCodeErrorMessage = null;
                    scrollToReaderComments = false;
                    troubleCodeInError = false;
                    useSingleSkipCode = false;
                    commentErrorMessage = null;
                    mainRegisterComment = null;
                    freeTextComment = null;
                    skippedSwitchListener = null;
                    commentInError = false;
                    skipCodeName = null;
                    skipCodeVisibility = 0;
                    displayPredefinedCommentsCommand = null;
                    scrollToTroubleCode = false;
                }
            } else {
                commentViewModel = null;
                formEditable = false;
                visible = false;
                displayPredefinedCommentsCommand = null;
                scrollToTroubleCode = false;
                troubleCodesEnabled = false;
                hintText = null;
                troubleCodeErrorMessage = null;
                scrollToReaderComments = false;
                troubleCodeInError = false;
                useSingleSkipCode = false;
                commentErrorMessage = null;
                mainRegisterComment = null;
                freeTextComment = null;
                skippedSwitchListener = null;
                commentInError = false;
                skipCodeName = null;
                skipCodeVisibility = 0;
            }
            // The miu details section is only registered and handed to its include. Nothing in
            // this binding reads a value from it.
            if ((dirtyFlags & 0x100001800000L) != 0L) {
                if (viewModel != null) {
                    meterMiuDetailsViewModel = viewModel.meterMiuDetailsViewModel;
                } else {
                    meterMiuDetailsViewModel = null;
                }
                updateRegistration(23, meterMiuDetailsViewModel);
            } else {
                meterMiuDetailsViewModel = null;
            }
            // Mask 0x100003000000 is bits 44, 25 and 24. Only the two photo commands are read
            // here, and they are bound to photoButton and selectPhotoButton. Whether a photo is
            // required comes from the reading controller at bit 6.
            if ((dirtyFlags & 0x100003000000L) != 0L) {
                PhotoActionViewModel photoActionViewModel;
                if (viewModel != null) {
                    photoActionViewModel = viewModel.photoActionViewModel;
                } else {
                    photoActionViewModel = null;
                }
                updateRegistration(25, photoActionViewModel);
                if (photoActionViewModel != null) {
                    addPhoto = photoActionViewModel.addPhoto;
                    selectPhoto = photoActionViewModel.selectPhoto;
                } else {
                    addPhoto = null;
                    selectPhoto = null;
                }
            } else {
                addPhoto = null;
                selectPhoto = null;
            }
            // Mask 0x100041000000 is bits 44, 30 and 24. One section controls both the special
            // instruction and the safeguard notice: two texts, two edit commands, one delete
            // command and six visibilities.
            long specialInstructionDirty = dirtyFlags & 0x100041000000L;
            if (specialInstructionDirty != 0L) {
                SpecialInstructionViewModel specialInstructionViewModel;
                if (viewModel != null) {
                    specialInstructionViewModel = viewModel.specialInstructionViewModel;
                } else {
                    specialInstructionViewModel = null;
                }
                updateRegistration(30, specialInstructionViewModel);
                boolean canModifySpecialInstruction;
                boolean canModifySafeguardNotice;
                boolean shouldShowSpecialInstruction;
                boolean shouldShowHorizontalBreakLine;
                boolean canDeleteSafeguardNotice;
                boolean shouldShowSafeGuardNotice;
                if (specialInstructionViewModel != null) {
                    shouldShowSafeGuardNotice = specialInstructionViewModel.shouldShowSafeGuardNotice();
                    formattedSafeguardNotice = specialInstructionViewModel.getFormattedSafeguardNotice();
                    deleteSafeguardNotice = specialInstructionViewModel.deleteSafeguardNotice;
                    canModifySpecialInstruction = specialInstructionViewModel.canModifySpecialInstruction();
                    formattedSpecialInstruction = specialInstructionViewModel.getFormattedSpecialInstruction();
                    canModifySafeguardNotice = specialInstructionViewModel.canModifySafeguardNotice();
                    shouldShowSpecialInstruction = specialInstructionViewModel.shouldShowSpecialInstruction();
                    showUpdateSpecialInstructionDialogCommand = specialInstructionViewModel.showUpdateSpecialInstructionDialogCommand;
                    shouldShowHorizontalBreakLine = specialInstructionViewModel.shouldShowHorizontalBreakLine();
                    canDeleteSafeguardNotice = specialInstructionViewModel.canDeleteSafeguardNotice();
                    showUpdateSafeguardNoticeDialogCommand = specialInstructionViewModel.showUpdateSafeguardNoticeDialogCommand;
                } else {
                    showUpdateSpecialInstructionDialogCommand = null;
                    shouldShowSafeGuardNotice = false;
                    formattedSafeguardNotice = null;
                    showUpdateSafeguardNoticeDialogCommand = null;
                    canModifySpecialInstruction = false;
                    formattedSpecialInstruction = null;
                    canModifySafeguardNotice = false;
                    shouldShowSpecialInstruction = false;
                    deleteSafeguardNotice = null;
                    shouldShowHorizontalBreakLine = false;
                    canDeleteSafeguardNotice = false;
                }
                if (specialInstructionDirty != 0L) {
                    dirtyFlags |= shouldShowSpecialInstruction ? 288230376151711744L : 144115188075855872L;
                }
                if ((dirtyFlags & 0x100041000000L) != 0L) {
                    dirtyFlags |= shouldShowHorizontalBreakLine ? 72057594037927936L : 36028797018963968L;
                }
                if ((dirtyFlags & 0x100041000000L) != 0L) {
                    dirtyFlags |= canDeleteSafeguardNotice ? 4503599627370496L : 2251799813685248L;
                }
                if (shouldShowSafeGuardNotice) {
                    safeguardNoticeVisibility = 0;
                } else {
                    safeguardNoticeVisibility = 8;
                }
                // The edit icons use 4 (INVISIBLE) rather than 8 (GONE), so they keep their space
                // in the layout when hidden. Example: canModifySafeguardNotice false leaves 4, and
                // true changes it to 0.
                safeguardNoticeEditVisibility = 4;
                if (canModifySpecialInstruction) {
                    specialInstructionEditVisibility = 0;
                } else {
                    specialInstructionEditVisibility = 4;
                }
                if (canModifySafeguardNotice) {
                    safeguardNoticeEditVisibility = 0;
                }
                if (shouldShowSpecialInstruction) {
                    specialInstructionVisibility = 0;
                } else {
                    specialInstructionVisibility = 8;
                }
                if (shouldShowHorizontalBreakLine) {
                    specialInstructionBreakVisibility = 0;
                } else {
                    specialInstructionBreakVisibility = 8;
                }
                // Unlike the edit icons, the delete icon is removed with 8 (GONE) when deleting is
                // not allowed.
                if (!canDeleteSafeguardNotice) {
                    safeguardNoticeDeleteVisibility = 8;
                } else {
                    safeguardNoticeDeleteVisibility = 0;
                }
            } else {
                showUpdateSpecialInstructionDialogCommand = null;
                safeguardNoticeVisibility = 0;
                safeguardNoticeEditVisibility = 0;
                formattedSafeguardNotice = null;
                showUpdateSafeguardNoticeDialogCommand = null;
                specialInstructionEditVisibility = 0;
                formattedSpecialInstruction = null;
                specialInstructionVisibility = 0;
                specialInstructionBreakVisibility = 0;
                deleteSafeguardNotice = null;
                safeguardNoticeDeleteVisibility = 0;
            }
            // Mask 0x100081000000 is bits 44, 31 and 24. The list goes to the infoDisplay
            // AdaptableUI through AdaptableUIBindings.bindAdaptableUI(), the same adapter that
            // fills privateAccountData.
            if ((dirtyFlags & 0x100081000000L) != 0L) {
                BasicInfoViewModel basicInfoViewModel;
                if (viewModel != null) {
                    basicInfoViewModel = viewModel.basicInfoViewModel;
                } else {
                    basicInfoViewModel = null;
                }
                updateRegistration(31, basicInfoViewModel);
                if (basicInfoViewModel != null) {
                    basicInfoToDisplay = basicInfoViewModel.getBasicInfoToDisplay();
                } else {
                    basicInfoToDisplay = null;
                }
            } else {
                basicInfoToDisplay = null;
            }
            // Mask 0x100101010000 is bits 44, 32, 24 and 16. Bit 16 is the attempt number field
            // inside the reading section. The inner check below leaves it out, so an attempt
            // number change on its own re-reads only that text.
            if ((dirtyFlags & 0x100101010000L) != 0L) {
                ReadingViewModel readingViewModel;
                if (viewModel != null) {
                    readingViewModel = viewModel.readingViewModel;
                } else {
                    readingViewModel = null;
                }
                updateRegistration(32, readingViewModel);
                long readingDirtyFlags = dirtyFlags & 0x100101000000L;
                // Nonzero whenever bit 24, 32 or 44 is set; zero means only bit 16 triggered this
                // step.
                int readingDirty = readingDirtyFlags < 0L ? -1 : readingDirtyFlags == 0L ? 0 : 1;
                if (readingDirty != 0) {
                    boolean selnoTecButtonGrayed;
                    boolean feedbackValidationFailures;
                    if (readingViewModel != null) {
                        readWirelessly = readingViewModel.getReadWirelessly();
                        indexInError = readingViewModel.isIndexInError();
                        indexTwoWay = readingViewModel.getIndexTwoWay();
                        scrollToIndex = readingViewModel.isScrollToIndex();
                        selnoTecButtonVisible = readingViewModel.isSelnoTecButtonVisible();
                        fabOnStartSide = readingViewModel.isFabOnStartSide();
                        selnoTecButtonGrayed = readingViewModel.isSelnoTecButtonGrayed();
                        indexErrorMessage = readingViewModel.getIndexErrorMessage();
                        feedbackValidationFailures = readingViewModel.feedbackValidationFailures;
                    } else {
                        feedbackValidationFailures = false;
                        readWirelessly = null;
                        indexInError = false;
                        indexTwoWay = null;
                        scrollToIndex = false;
                        selnoTecButtonVisible = false;
                        fabOnStartSide = false;
                        selnoTecButtonGrayed = false;
                        indexErrorMessage = null;
                    }
                    if (readingDirty != 0 && !selnoTecButtonGrayed) {
                        dirtyFlags |= 0x8000000000000000L;
                    }
                    // One of two colour resource ids, chosen by the grayed flag, is passed to
                    // FabBindings.bindFabBackgroundTint() in the fab write step.
                    if (selnoTecButtonGrayed) {
                        fabBackgroundTint = 2131099775;
                    } else {
                        fabBackgroundTint = 2131099687;
                    }
                    // feedbackValidationFailures is read as a field, not through a getter. True
                    // shows numberOfReadValidationFailures, whose text is the attempt number read
                    // below.
                    validationFailuresVisibility = feedbackValidationFailures ? 0 : 8;
                } else {
                    // Placeholders for a pass triggered by bit 16 alone. The fab and index write
                    // step uses the mask without bit 16, so these values go unused.
                    validationFailuresVisibility = 0;
                    readWirelessly = null;
                    indexInError = false;
                    indexTwoWay = null;
                    scrollToIndex = false;
                    selnoTecButtonVisible = false;
                    fabOnStartSide = false;
                    fabBackgroundTint = 0;
                    indexErrorMessage = null;
                }
                ObservableField<String> currentAttemptNumber;
                if (readingViewModel != null) {
                    currentAttemptNumber = readingViewModel.currentAttemptNumber;
                } else {
                    currentAttemptNumber = null;
                }
                // Passed under id 16 whether or not the reading values above were reloaded. Case
                // 16 in onFieldChange() sets bit 0x10000.
                updateRegistration(16, currentAttemptNumber);
                if (currentAttemptNumber != null) {
                    currentAttemptNumberText = currentAttemptNumber.get();
                } else {
                    currentAttemptNumberText = null;
                }
            } else {
                currentAttemptNumberText = null;
                readWirelessly = null;
                indexInError = false;
                indexTwoWay = null;
                scrollToIndex = false;
                selnoTecButtonVisible = false;
                fabOnStartSide = false;
                fabBackgroundTint = 0;
                indexErrorMessage = null;
                validationFailuresVisibility = 0;
            }
            // Bit 33 covers the switch state LiveData, which is separate from the comment section
            // that owns the switch listener. A missing value unboxes to false, which leaves the
            // switch unchecked.
            if ((dirtyFlags & 0x100201000000L) != 0L) {
                LiveData skippedSwitchValue;
                if (viewModel != null) {
                    skippedSwitchValue = viewModel.skippedSwitchValue;
                } else {
                    skippedSwitchValue = null;
                }
                updateLiveDataRegistration(33, skippedSwitchValue);
                skippedSwitchChecked = ViewDataBinding.safeUnbox(skippedSwitchValue != null ? (Boolean) skippedSwitchValue.getValue() : null);
            } else {
                skippedSwitchChecked = false;
            }
            // displayHistoricalReads goes to horizontalRule3, and the section itself goes to the
            // historical read include.
            if ((dirtyFlags & 0x100401000000L) != 0L) {
                if (viewModel != null) {
                    historicalReadDetailsViewModel = viewModel.historicalReadDetailsViewModel;
                } else {
                    historicalReadDetailsViewModel = null;
                }
                updateRegistration(34, historicalReadDetailsViewModel);
                if (historicalReadDetailsViewModel != null) {
                    displayHistoricalReads = historicalReadDetailsViewModel.isDisplayHistoricalReads();
                } else {
                    displayHistoricalReads = false;
                }
            } else {
                displayHistoricalReads = false;
                historicalReadDetailsViewModel = null;
            }
            // The delete command is fetched with a getter and bound to deleteButton. The button is
            // removed (GONE), not hidden, when isVisible() is false.
            if ((dirtyFlags & 0x101001000000L) != 0L) {
                DeleteReadSection deleteReadOrReplacementViewModel;
                if (viewModel != null) {
                    deleteReadOrReplacementViewModel = viewModel.deleteReadOrReplacementViewModel;
                } else {
                    deleteReadOrReplacementViewModel = null;
                }
                updateRegistration(36, deleteReadOrReplacementViewModel);
                if (deleteReadOrReplacementViewModel != null) {
                    deleteManualOrSkip = deleteReadOrReplacementViewModel.getDeleteManualOrSkip();
                    deleteVisible = deleteReadOrReplacementViewModel.isVisible();
                } else {
                    deleteVisible = false;
                    deleteManualOrSkip = null;
                }
            } else {
                deleteVisible = false;
                deleteManualOrSkip = null;
            }
            // The reset command, read as a field, and the section itself both go to the alarms
            // include.
            if ((dirtyFlags & 0x108001000000L) != 0L) {
                if (viewModel != null) {
                    alarmsViewModel = viewModel.alarmsViewModel;
                } else {
                    alarmsViewModel = null;
                }
                updateRegistration(39, alarmsViewModel);
                if (alarmsViewModel != null) {
                    resetAlarms = alarmsViewModel.resetAlarms;
                } else {
                    resetAlarms = null;
                }
            } else {
                alarmsViewModel = null;
                resetAlarms = null;
            }
            // Only the button's text and click command come from this section. Its enabled state
            // and background come from the reading controller at bit 6, so two separate steps
            // write to the same button.
            if ((dirtyFlags & 0x110001000000L) != 0L) {
                ReadButtonModel replaceOrSaveReadViewModel;
                if (viewModel != null) {
                    replaceOrSaveReadViewModel = viewModel.replaceOrSaveReadViewModel;
                } else {
                    replaceOrSaveReadViewModel = null;
                }
                updateRegistration(40, replaceOrSaveReadViewModel);
                if (replaceOrSaveReadViewModel != null) {
                    replaceOrSaveReadButtonClicked = replaceOrSaveReadViewModel.replaceOrSaveReadButtonClicked;
                    buttonText = replaceOrSaveReadViewModel.getButtonText();
                } else {
                    buttonText = null;
                    replaceOrSaveReadButtonClicked = null;
                }
            } else {
                buttonText = null;
                replaceOrSaveReadButtonClicked = null;
            }
            // hasLocation from this section drives horizontalRule4. It is separate from
            // viewModel.hasMeterLocation(), which controls locateMeterLinearLayout in the bit-24
            // step.
            if ((dirtyFlags & 0x120001000000L) != 0L) {
                if (viewModel != null) {
                    meterLocationViewModel = viewModel.meterLocationViewModel;
                } else {
                    meterLocationViewModel = null;
                }
                updateRegistration(41, meterLocationViewModel);
                if (meterLocationViewModel != null) {
                    hasLocation = meterLocationViewModel.hasLocation();
                } else {
                    hasLocation = false;
                }
            } else {
                meterLocationViewModel = null;
                hasLocation = false;
            }
            // As with leaks, the label visibility is an int from the section, and a null section
            // leaves it at 0 (VISIBLE).
            if ((dirtyFlags & 0x140001000000L) != 0L) {
                FdrsSection fdrsViewModel;
                if (viewModel != null) {
                    fdrsViewModel = viewModel.fdrsViewModel;
                } else {
                    fdrsViewModel = null;
                }
                updateRegistration(42, fdrsViewModel);
                if (fdrsViewModel != null) {
                    fdrsVisible = fdrsViewModel.isFdrsVisible();
                    labelVisibility = fdrsViewModel.getLabelVisibility();
                    fdrsChartDataModel = fdrsViewModel.getFdrsChartDataModel();
                } else {
                    fdrsChartDataModel = null;
                    fdrsVisible = false;
                    labelVisibility = 0;
                }
            } else {
                fdrsChartDataModel = null;
                fdrsVisible = false;
                labelVisibility = 0;
            }
            // The account section is only registered and passed to the accountDetails include.
            if ((dirtyFlags & 0x180001000000L) != 0L) {
                if (viewModel != null) {
                    accountDetailsViewModel = viewModel.accountDetailsViewModel;
                } else {
                    accountDetailsViewModel = null;
                }
                updateRegistration(43, accountDetailsViewModel);
            } else {
                accountDetailsViewModel = null;
            }
        } else {
            // Taken when only bits outside the outer guard are set. Every write step below tests
            // bits that lie inside that guard, so none of these placeholder values reaches a view.
            useSingleSkipCode = false;
            accountDetailsViewModel = null;
            displayPredefinedCommentsCommand = null;
            commentViewModel = null;
            alarmsViewModel = null;
            resetAlarms = null;
            skippedSwitchListener = null;
            commentInError = false;
            scrollToReaderComments = false;
            skipCodeVisibility = 0;
            freeTextComment = null;
            hintText = null;
            skipCodeName = null;
            commentErrorMessage = null;
            mainRegisterComment = null;
            skippedSwitchChecked = false;
            meterActionsViewModel = null;
            buttonText = null;
            provisioningViewModel = null;
            privateAccountDataBreakVisibility = 0;
            addPhoto = null;
            hasSchedule = false;
            meterMiuDetailsViewModel = null;
            visible = false;
            collapsedText = null;
            secureInformation = null;
            assetManagementVisible = false;
            addPhotoRequired = false;
            secureInformationMissing = 0;
            locateMeterVisibility = 0;
            showEncryptionKeyMissingCommand = null;
            basicInfoToDisplay = null;
            formEditable = false;
            displayPhotoWeb = null;
            displayPhotoDevice = null;
            meterLocationViewModel = null;
            scheduleDetailsViewModel = null;
            historicalReadDetailsViewModel = null;
            leaksChartDataModel = null;
            leaksLabelVisibility = 0;
            fdrsChartDataModel = null;
            fdrsVisible = false;
            readWirelessly = null;
            safeguardNoticeVisibility = 0;
            formattedSafeguardNotice = null;
            showUpdateSpecialInstructionDialogCommand = null;
            deleteVisible = false;
            deleteManualOrSkip = null;
            flow = null;
            formattedDailyFlowRate = null;
            hasPhotosOnDevice = false;
            hasPhotosOnNorvezo = false;
            flowConsumptionVisible = false;
            formattedConsumptionCubes = null;
            troubleCodeInError = false;
            troubleCodeErrorMessage = null;
            scrollToTroubleCode = false;
            displayHistoricalReads = false;
            hasLocation = false;
            selectPhoto = null;
            shouldShowBlock = false;
            replaceOrSaveReadButtonClicked = null;
            meterActionsVisible = false;
            missingKeyVisibility = 0;
            surveyActionsVisible = false;
            valid = false;
            indexErrorMessage = null;
            indexTwoWay = null;
            deleteSafeguardNotice = null;
            showUpdateSafeguardNoticeDialogCommand = null;
            formattedSpecialInstruction = null;
            readInvalid = false;
            privateDataToDisplay = null;
            photosOnNorvezo = null;
            photosOnDevice = null;
            leaksVisible = false;
            troubleCodesEnabled = false;
            currentAttemptNumberText = null;
            safeguardNoticeEditVisibility = 0;
            specialInstructionEditVisibility = 0;
            specialInstructionVisibility = 0;
            specialInstructionBreakVisibility = 0;
            safeguardNoticeDeleteVisibility = 0;
            indexInError = false;
            scrollToIndex = false;
            selnoTecButtonVisible = false;
            fabOnStartSide = false;
            fabBackgroundTint = 0;
            validationFailuresVisibility = 0;
            labelVisibility = 0;
        }
        // Runs on bits 24 and 44, the same bits as the step that computed
        // secureInformationMissing, so that value was just recomputed whenever this runs.
        long secureInfoDirty = dirtyFlags & 0x100001000000L;
        int secureInfoLayoutVisibility;
        if (secureInfoDirty != 0L) {
            if (secureInformationMissing != 0) {
                secureInformation = "";
            }
            if ((secureInformation != null ? secureInformation.length() : 0) <= 0) {
                secureInformationPresent = 0;
            }
            if (secureInfoDirty != 0L) {
                dirtyFlags |= secureInformationPresent != 0 ? 70368744177664L : 35184372088832L;
            }
            secureInfoLayoutVisibility = secureInformationPresent != 0 ? 0 : 8;
        } else {
            secureInfoLayoutVisibility = 0;
        }
        long commentLockDirty = dirtyFlags & 0x100001280000L;
        // Gives the same result as troubleCodesEnabled: predefined comments show only when the
        // comment section is visible and the form is editable. A pass without bits 19, 21, 24 or
        // 44 leaves false, and that false is then not written.
        boolean predefinedCommentsVisible = commentLockDirty != 0L ? visible ? formEditable : false : false;
        // Write phase. Each block tests the same mask as the read step that produced its values,
        // so a value is pushed only when it was just recomputed. Adding a view needs its value
        // read under the same mask.
        if ((dirtyFlags & 0x180001000000L) != 0L) {
            accountDetails.setViewModel(accountDetailsViewModel);
        }
        if ((dirtyFlags & 0x108001000000L) != 0L) {
            alarmsDetails.setCommandName(resetAlarms);
            alarmsDetails.setViewModel(alarmsViewModel);
        }
        // Runs on bits 19, 24 or 44 and pushes every comment-section value, including the switch
        // listener and the trouble code tokens.
        if ((dirtyFlags & 0x100001080000L) != 0L) {
            TextInputLayoutAdapters.setErrorMessage(commentWrapper, commentErrorMessage, commentInError);
            // scrollTo gets the scroll view's id and the section's scroll flag. The trouble code
            // field and the index wrapper follow the same pattern.
            ViewAdapters.scrollTo(commentWrapper, scroll.getId(), scrollToReaderComments);
            // TextViewBindingAdapter.setText() skips the update when the text is unchanged, so
            // pushing back the value the watcher just reported leaves the field as typed.
            TextViewBindingAdapter.setText(mainRegCommentInput, mainRegisterComment);
            mboundView29.setVisibility(skipCodeVisibility);
            CommandBindingAdapter.bindViewCommand(predefinedComments, displayPredefinedCommentsCommand);
            TextViewBindingAdapter.setText(readerComment, freeTextComment);
            TextViewBindingAdapter.setText(skipCode, skipCodeName);
            ViewAdapters.makeViewVisibleInvisible(skipText, useSingleSkipCode);
            ViewAdapters.makeViewVisibleInvisible(skippedSwitch, useSingleSkipCode);
            // The third argument, the inverse listener, is null, so the switch reports changes
            // only to the comment section's handler. A null listener here removes any previous
            // one.
            CompoundButtonBindingAdapter.setListeners(skippedSwitch, skippedSwitchListener, null);
            troubleCodes.setHint(hintText);
            // The whole section, not a single value, goes to
            // TroubleCodesBindings.bindSelectedTokens().
            TroubleCodesBindings.bindSelectedTokens(troubleCodes, commentViewModel);
            ViewAdapters.scrollTo(troubleCodes, scroll.getId(), scrollToTroubleCode);
            TextInputLayoutAdapters.setErrorMessage(troubleCodesWrapper, troubleCodeErrorMessage, troubleCodeInError);
        }
        // The three flow views share flowConsumptionVisible and switch between visible and
        // invisible rather than gone.
        if ((dirtyFlags & 0x100001000008L) != 0L) {
            TextViewBindingAdapter.setText(consumptions, formattedConsumptionCubes);
            ViewAdapters.makeViewVisibleInvisible(consumptions, flowConsumptionVisible);
            TextViewBindingAdapter.setText(flowRate, formattedDailyFlowRate);
            ViewAdapters.makeViewVisibleInvisible(flowRate, flowConsumptionVisible);
            ImageViewBindingAdapter.setImageDrawable(flowStatus, flow);
            ViewAdapters.makeViewVisibleInvisible(flowStatus, flowConsumptionVisible);
        }
        if ((dirtyFlags & 0x101001000000L) != 0L) {
            CommandBindingAdapter.bindViewCommand(deleteButton, deleteManualOrSkip);
            ViewAdapters.makeViewVisibleOrGone(deleteButton, deleteVisible);
        }
        // safeguardNotice and specialInstruction get their text through a plain setText() call,
        // not through the adapter that skips unchanged text.
        if ((dirtyFlags & 0x100041000000L) != 0L) {
            CommandBindingAdapter.bindViewCommand(editField, showUpdateSpecialInstructionDialogCommand);
            editField.setVisibility(specialInstructionEditVisibility);
            safeguardNotice.setText(formattedSafeguardNotice);
            CommandBindingAdapter.bindViewCommand(safeguardNoticeDeleteField, deleteSafeguardNotice);
            safeguardNoticeDeleteField.setVisibility(safeguardNoticeDeleteVisibility);
            CommandBindingAdapter.bindViewCommand(safeguardNoticeEditField, showUpdateSafeguardNoticeDialogCommand);
            safeguardNoticeEditField.setVisibility(safeguardNoticeEditVisibility);
            safeguardNoticeLl.setVisibility(safeguardNoticeVisibility);
            specialInstruction.setText(formattedSpecialInstruction);
            specialInstructionBr.setVisibility(specialInstructionBreakVisibility);
            specialInstructionLl.setVisibility(specialInstructionVisibility);
        }
        // Runs on bits 24, 32 or 44 but not on bit 16 alone, matching the inner reading check.
        if ((dirtyFlags & 0x100101000000L) != 0L) {
            FabBindings.bindFabBackgroundTint(this.fab, fabBackgroundTint);
            // The fab runs the readWirelessly command and is shown only when selnoTecButtonVisible
            // is true; its tint and side both follow the reading section.
            CommandBindingAdapter.bindViewCommand(this.fab, readWirelessly);
            FabBindings.bindFabMoveToStartSide(this.fab, fabOnStartSide);
            ViewAdapters.makeViewVisibleOrGone(this.fab, selnoTecButtonVisible);
            // The index text comes from getIndexTwoWay(), and edits flow back through
            // indexTextWatcher, which is attached in the bit-44 step.
            TextViewBindingAdapter.setText(index, indexTwoWay);
            TextInputLayoutAdapters.setErrorMessage(indexWrapper, indexErrorMessage, indexInError);
            ViewAdapters.scrollTo(indexWrapper, scroll.getId(), scrollToIndex);
            numberOfReadValidationFailures.setVisibility(validationFailuresVisibility);
        }
        // Bit 44 only, which invalidateAll() sets. The fixed titles and strings, the fab insets
        // listener and the three text watchers are applied on the first pass and again after each
        // invalidateAll().
        if ((dirtyFlags & 0x100000000000L) != 0L) {
            FloatingActionButton fab = this.fab;
            Boolean enabled = Boolean.TRUE;
            FabBindings.bindFabInsetsListener(fab, enabled);
            // The first horizontal rule always gets true, while rules 2 to 6 follow their section
            // flags.
            horizontalRule.setVisibility(enabled);
            // setTextWatcher() takes the watcher as its last argument, the InverseBindingListener
            // called on every text change of the field.
            TextViewBindingAdapter.setTextWatcher(index, null, null, null, indexTextWatcher);
            TextViewBindingAdapter.setTextWatcher(mainRegCommentInput, null, null, null, mainRegCommentTextWatcher);
            TextView textView = mboundView40;
            // Fixed string resource, read through the view's own Resources each time bit 44 runs.
            TextViewBindingAdapter.setText(textView, textView.getResources().getString(2131822292));
            // The two photo includes share one layout and differ only in title, command and photo
            // list.
            meterPhotosDeviceDetails.setBlockTitle(getRoot().getResources().getString(2131821745));
            meterPhotosWebDetails.setBlockTitle(getRoot().getResources().getString(2131821746));
            TextView photoErrorText = this.photoErrorText;
            TextViewBindingAdapter.setText(photoErrorText, photoErrorText.getResources().getString(2131821851));
            TextViewBindingAdapter.setTextWatcher(readerComment, null, null, null, readerCommentTextWatcher);
        }
        if ((dirtyFlags & 0x140001000000L) != 0L) {
            // Each chart gets its visibility flag and data model in one adapter call, followed by
            // its label visibility.
            BarChartAdapters.bindFdrs(fdrs, fdrsVisible, fdrsChartDataModel);
            fdrsChartLabel.setVisibility(labelVisibility);
        }
        if ((dirtyFlags & 0x100001008000L) != 0L) {
            fleaksChartLabel.setVisibility(leaksLabelVisibility);
            BarChartAdapters.bindLeaks(leaks, leaksVisible, leaksChartDataModel);
        }
        if ((dirtyFlags & 0x100401000000L) != 0L) {
            historicalReadDetails.setViewModel(historicalReadDetailsViewModel);
            // Rule 3 appears or not with the historical reads, in the same step that hands the
            // section to its include.
            horizontalRule3.setVisibility(displayHistoricalReads);
        }
        if ((dirtyFlags & 0x100001001000L) != 0L) {
            // Rule 2 follows hasSchedule from the schedule section.
            horizontalRule2.setVisibility(hasSchedule);
            meterScheduleDetails.setViewModel(scheduleDetailsViewModel);
        }
        if ((dirtyFlags & 0x120001000000L) != 0L) {
            // Rule 4 follows the location section's hasLocation, not the view model's
            // hasMeterLocation().
            horizontalRule4.setVisibility(hasLocation);
            meterLocationDetails.setViewModel(meterLocationViewModel);
        }
        if ((dirtyFlags & 0x100001004000L) != 0L) {
            horizontalRule5.setVisibility(hasPhotosOnNorvezo);
            // Rule 6 follows device photos, rule 5 follows web photos.
            horizontalRule6.setVisibility(hasPhotosOnDevice);
            meterPhotosDeviceDetails.setCommandName(displayPhotoDevice);
            meterPhotosDeviceDetails.setHasPhotosToDisplay(hasPhotosOnDevice);
            meterPhotosDeviceDetails.setPhotosToDisplay(photosOnDevice);
            meterPhotosWebDetails.setCommandName(displayPhotoWeb);
            meterPhotosWebDetails.setHasPhotosToDisplay(hasPhotosOnNorvezo);
            meterPhotosWebDetails.setPhotosToDisplay(photosOnNorvezo);
        }
        // Bits 21, 24 and 44: the lock section alone decides whether index and readerComment can
        // be edited; comment bit 19 is not needed here.
        if ((dirtyFlags & 0x100001200000L) != 0L) {
            ViewAdapters.makeViewEnabled(index, formEditable);
            ViewAdapters.makeViewEnabled(readerComment, formEditable);
        }
        if ((dirtyFlags & 0x100081000000L) != 0L) {
            AdaptableUIBindings.bindAdaptableUI(infoDisplay, basicInfoToDisplay);
        }
        // Bit 24 or 44 writes: the key icon command, both meter-based layout visibilities, and the
        // whole view model to the loading frame include.
        if ((dirtyFlags & 0x100001000000L) != 0L) {
            CommandBindingAdapter.bindViewCommand(keyPopupIcon, showEncryptionKeyMissingCommand);
            locateMeterLinearLayout.setVisibility(locateMeterVisibility);
            mboundView69.setVm(viewModel);
            secureInfoLayout.setVisibility(secureInfoLayoutVisibility);
        }
        // mboundView40 and photoErrorText switch between visible and invisible, keeping their
        // place in the layout.
        if ((dirtyFlags & 0x100001000040L) != 0L) {
            ViewAdapters.makeViewVisibleInvisible(mboundView40, readInvalid);
            ViewAdapters.makeViewVisibleInvisible(this.photoErrorText, addPhotoRequired);
            // Both the background and the enabled state of the save button follow the same valid
            // flag.
            ViewAdapters.setViewColorBackground(replaceOrSaveReadButton, valid);
            ViewAdapters.makeViewEnabled(replaceOrSaveReadButton, valid);
        }
        if ((dirtyFlags & 0x100001000080L) != 0L) {
            ViewAdapters.makeViewVisibleOrGone(mboundView50, assetManagementVisible);
            ViewAdapters.makeViewVisibleOrGone(surveyLabel, assetManagementVisible);
            surveysExpandableView.setCollapsedText(collapsedText);
        }
        if ((dirtyFlags & 0x100001800000L) != 0L) {
            // The miu details include gets the section, or null when the view model has none.
            meterMiuDetails.setViewModel(meterMiuDetailsViewModel);
        }
        if ((dirtyFlags & 0x100001000004L) != 0L) {
            // VISIBLE only when the missing key LiveData holds true.
            missingKeyInstruction.setVisibility(missingKeyVisibility);
        }
        // The attempt number text is written on bit 16 as well as on 24, 32 and 44, unlike the fab
        // and index block.
        if ((dirtyFlags & 0x100101010000L) != 0L) {
            TextViewBindingAdapter.setText(numberOfReadValidationFailures, currentAttemptNumberText);
        }
        if ((dirtyFlags & 0x100003000000L) != 0L) {
            // A null section leaves both photo buttons with null commands.
            CommandBindingAdapter.bindViewCommand(photoButton, addPhoto);
            CommandBindingAdapter.bindViewCommand(selectPhotoButton, selectPhoto);
        }
        // Uses the widest comment mask, bits 19, 21, 24 and 44, so a lock change alone reaches
        // this block as well as the enabled block above.
        if (commentLockDirty != 0L) {
            ViewAdapters.makeViewVisibleInvisible(predefinedComments, predefinedCommentsVisible);
            ViewAdapters.makeViewEnabled(troubleCodes, troubleCodesEnabled);
        }
        if ((dirtyFlags & 0x100001000100L) != 0L) {
            AdaptableUIBindings.bindAdaptableUI(privateAccountData, privateDataToDisplay);
            // The break and label share one visibility value.
            privateAccountDataBr.setVisibility(privateAccountDataBreakVisibility);
            privateAccountDataLabel.setVisibility(privateAccountDataBreakVisibility);
        }
        if ((dirtyFlags & 0x100001040000L) != 0L) {
            ViewAdapters.makeViewVisibleOrGone(provisioningBreak, shouldShowBlock);
            // provisioningDetails.setVm() gets the section even when it is null.
            provisioningDetails.setVm(provisioningViewModel);
        }
        if ((dirtyFlags & 0x110001000000L) != 0L) {
            // Text and command come from the read button section; the enabled state was set in the
            // bit-6 block.
            TextViewBindingAdapter.setText(replaceOrSaveReadButton, buttonText);
            CommandBindingAdapter.bindViewCommand(replaceOrSaveReadButton, replaceOrSaveReadButtonClicked);
        }
        if ((dirtyFlags & 0x100001002000L) != 0L) {
            ViewAdapters.makeViewVisibleOrGone(schedulePurpose, meterActionsVisible);
            // schedulePurposeDetails receives both the meter actions section and its visibility
            // flag.
            schedulePurposeDetails.setMeterActionsVM(meterActionsViewModel);
            schedulePurposeDetails.setVisibility(meterActionsVisible);
        }
        if ((dirtyFlags & 0x100201000000L) != 0L) {
            // The listener installed by the comment step stays on the switch, so a change applied
            // here also reaches the section's onSkippedSwitchCheckedChanged(). setChecked() does
            // nothing when the state already matches.
            CompoundButtonBindingAdapter.setChecked(skippedSwitch, skippedSwitchChecked);
        }
        // Survey visibility covers the expandable view and its break, and both are removed (GONE)
        // when false.
        if ((dirtyFlags & 0x100001000001L) != 0L) {
            ViewAdapters.makeViewVisibleOrGone(surveysExpandableView, surveyActionsVisible);
            ViewAdapters.makeViewVisibleOrGone(surveysExpandableViewBr, surveyActionsVisible);
        }
        // The order is fixed: this binding hands its new values to the includes first, then each
        // include runs its own pending bindings within this same pass.
        executeBindingsOn(schedulePurposeDetails);
        executeBindingsOn(provisioningDetails);
        executeBindingsOn(alarmsDetails);
        executeBindingsOn(accountDetails);
        executeBindingsOn(horizontalRule);
        executeBindingsOn(meterMiuDetails);
        executeBindingsOn(horizontalRule2);
        executeBindingsOn(meterScheduleDetails);
        executeBindingsOn(horizontalRule3);
        executeBindingsOn(historicalReadDetails);
        executeBindingsOn(horizontalRule4);
        executeBindingsOn(meterLocationDetails);
        executeBindingsOn(horizontalRule5);
        executeBindingsOn(meterPhotosWebDetails);
        executeBindingsOn(horizontalRule6);
        executeBindingsOn(meterPhotosDeviceDetails);
        // The loading frame include runs last, after it received the view model in the bit-24
        // step.
        executeBindingsOn(mboundView69);
    }

    /**
     * Answers true if this binding has dirty bits or if any of the seventeen includes reports
     * pending work. The include checks run outside the lock.
     */
    @Override
    public boolean hasPendingBindings() {
        // Own bits are read under the same lock that executeBindings() uses to clear them.
        synchronized (this) {
            if (mDirtyFlags != 0L || mDirtyFlags_1 != 0L) {
                return true;
            }
        }
        if (schedulePurposeDetails.hasPendingBindings()) {
            return true;
        }
        if (provisioningDetails.hasPendingBindings()) {
            return true;
        }
        if (alarmsDetails.hasPendingBindings()) {
            return true;
        }
        if (accountDetails.hasPendingBindings()) {
            return true;
        }
        if (horizontalRule.hasPendingBindings()) {
            return true;
        }
        if (meterMiuDetails.hasPendingBindings()) {
            return true;
        }
        if (horizontalRule2.hasPendingBindings()) {
            return true;
        }
        if (meterScheduleDetails.hasPendingBindings()) {
            return true;
        }
        if (horizontalRule3.hasPendingBindings()) {
            return true;
        }
        if (historicalReadDetails.hasPendingBindings()) {
            return true;
        }
        if (horizontalRule4.hasPendingBindings()) {
            return true;
        }
        if (meterLocationDetails.hasPendingBindings()) {
            return true;
        }
        if (horizontalRule5.hasPendingBindings()) {
            return true;
        }
        if (meterPhotosWebDetails.hasPendingBindings()) {
            return true;
        }
        if (horizontalRule6.hasPendingBindings()) {
            return true;
        }
        if (meterPhotosDeviceDetails.hasPendingBindings()) {
            return true;
        }
        if (mboundView69.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Sets exactly bit 44 (17592186044416 = 0x100000000000 = 2^44). Every section mask in
            // executeBindings() contains bit 44, so this one bit refreshes all sections. Assigning rather than
            // or-ing drops finer bits that bit 44 already covers.
            mDirtyFlags = 17592186044416L;
            mDirtyFlags_1 = 0L;
        }
        // The includes are invalidated too, so the include calls at the end of executeBindings() rebind them in
        // full.
        schedulePurposeDetails.invalidateAll();
        provisioningDetails.invalidateAll();
        alarmsDetails.invalidateAll();
        accountDetails.invalidateAll();
        horizontalRule.invalidateAll();
        meterMiuDetails.invalidateAll();
        horizontalRule2.invalidateAll();
        meterScheduleDetails.invalidateAll();
        horizontalRule3.invalidateAll();
        historicalReadDetails.invalidateAll();
        horizontalRule4.invalidateAll();
        meterLocationDetails.invalidateAll();
        horizontalRule5.invalidateAll();
        meterPhotosWebDetails.invalidateAll();
        horizontalRule6.invalidateAll();
        meterPhotosDeviceDetails.invalidateAll();
        mboundView69.invalidateAll();
        // requestRebind() schedules a pass rather than running one; a caller that needs the views
        // updated at once must follow with executePendingBindings().
        requestRebind();
    }

    // Marks the dirty bit of the observed field that changed; each local field id owns one bit.
    @Override
    protected final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Each case sets one bit equal to 1 shifted left by the case number. For example, case 6
        // sets 0x40 and case 30 sets 0x40000000.
        switch (localFieldId) {
            case 0:
                {
                    SurveyActionsViewModel surveyActionsViewModel = (SurveyActionsViewModel) object;
                    // Only fieldId 0 counts. That is the id sent by notifyChange(),
                    // ObservableField.set() and LiveData updates. A notifyPropertyChanged() with a
                    // specific property id falls through, returns false and requests no rebind.
                    if (fieldId == 0) {
                        synchronized (this) {
                            mDirtyFlags |= 1L;
                            // Returning true tells the framework to schedule a rebind. The bit
                            // stays set until the next executeBindings() snapshot clears it.
                            return true;
                        }
                    }
                    break;
                }
            // Ids 1, 4, 5, 9 to 11, 17, 20, 22, 26 to 29, 35, 37 and 38 belong to included
            // bindings. Their bits mark this binding dirty but lie outside the value-reading guard
            // in executeBindings().
            case 1:
                {
                    GarsaRelHistoricalReadBlockBinding binding = (GarsaRelHistoricalReadBlockBinding) object;
                    if (fieldId == 0) {
                        synchronized (this) {
                            mDirtyFlags |= 2L;
                            return true;
                        }
                    }
                    break;
                }
            case 2:
                {
                    // Id 2 is registered with the missing key LiveData, so this bit refreshes only
                    // the key instruction's visibility.
                    MutableLiveData data = (MutableLiveData) object;
                    if (fieldId == 0) {
                        synchronized (this) {
                            mDirtyFlags |= 4L;
                            return true;
                        }
                    }
                    break;
                }
            case 3:
                {
                    FlowSection flowSection = (FlowSection) object;
                    if (fieldId == 0) {
                        synchronized (this) {
                            mDirtyFlags |= 8L;
                            return true;
                        }
                    }
                    break;
                }
            case 4:
                {
                    GarsaRelMetermiuBlockBinding binding = (GarsaRelMetermiuBlockBinding) object;
                    if (fieldId == 0) {
                        synchronized (this) {
                            mDirtyFlags |= 0x10L;
                            return true;
                        }
                    }
                    break;
                }
            case 5:
                {
                    GarsaRelAccountBlockBinding binding = (GarsaRelAccountBlockBinding) object;
                    if (fieldId == 0) {
                        synchronized (this) {
                            mDirtyFlags |= 0x20L;
                            return true;
                        }
                    }
                    break;
                }
            case 6:
                {
                    ReadingController readingController = (ReadingController) object;
                    if (fieldId == 0) {
                        synchronized (this) {
                            mDirtyFlags |= 0x40L;
                            return true;
                        }
                    }
                    break;
                }
            case 7:
                {
                    AssetManagementFormViewModel model = (AssetManagementFormViewModel) object;
                    if (fieldId == 0) {
                        synchronized (this) {
                            mDirtyFlags |= 0x80L;
                            return true;
                        }
                    }
                    break;
                }
            case 8:
                {
                    PrivateAccountDataViewModel privateAccountDataViewModel = (PrivateAccountDataViewModel) object;
                    if (fieldId == 0) {
                        synchronized (this) {
                            mDirtyFlags |= 0x100L;
                            return true;
                        }
                    }
                    break;
                }
            case 9:
                {
                    GarsaRelScheduleBlockBinding binding = (GarsaRelScheduleBlockBinding) object;
                    if (fieldId == 0) {
                        synchronized (this) {
                            mDirtyFlags |= 0x200L;
                            return true;
                        }
                    }
                    break;
                }
            case 10:
                {
                    GarsaRelProvisioningBlockBinding binding = (GarsaRelProvisioningBlockBinding) object;
                    if (fieldId == 0) {
                        synchronized (this) {
                            mDirtyFlags |= 0x400L;
                            return true;
                        }
                    }
                    break;
                }
            case 11:
                {
                    MeterActionsBlockBinding binding = (MeterActionsBlockBinding) object;
                    if (fieldId == 0) {
                        synchronized (this) {
                            mDirtyFlags |= 0x800L;
                            return true;
                        }
                    }
                    break;
                }
            case 12:
                {
                    ScheduleDetailsViewModel scheduleDetailsViewModel = (ScheduleDetailsViewModel) object;
                    if (fieldId == 0) {
                        synchronized (this) {
                            mDirtyFlags |= 0x1000L;
                            return true;
                        }
                    }
                    break;
                }
            case 13:
                {
                    MeterActionsViewModel meterActionsViewModel = (MeterActionsViewModel) object;
                    if (fieldId == 0) {
                        synchronized (this) {
                            mDirtyFlags |= 0x2000L;
                            return true;
                        }
                    }
                    break;
                }
            case 14:
                {
                    MeterPhotosViewModel meterPhotosViewModel = (MeterPhotosViewModel) object;
                    if (fieldId == 0) {
                        synchronized (this) {
                            mDirtyFlags |= 0x4000L;
                            return true;
                        }
                    }
                    break;
                }
            case 15:
                {
                    LeaksSection leaksSection = (LeaksSection) object;
                    if (fieldId == 0) {
                        synchronized (this) {
                            mDirtyFlags |= 0x8000L;
                            return true;
                        }
                    }
                    break;
                }
            case 16:
                {
                    // Id 16 is the attempt number ObservableField; bit 0x10000 refreshes only the
                    // attempt text.
                    ObservableField field = (ObservableField) object;
                    if (fieldId == 0) {
                        synchronized (this) {
                            mDirtyFlags |= 0x10000L;
                            return true;
                        }
                    }
                    break;
                }
            case 17:
                {
                    HorizontalRuleBinding binding = (HorizontalRuleBinding) object;
                    if (fieldId == 0) {
                        synchronized (this) {
                            mDirtyFlags |= 0x20000L;
                            return true;
                        }
                    }
                    break;
                }
            case 18:
                {
                    ProvisioningViewModel model = (ProvisioningViewModel) object;
                    if (fieldId == 0) {
                        synchronized (this) {
                            mDirtyFlags |= 0x40000L;
                            return true;
                        }
                    }
                    break;
                }
            case 19:
                {
                    SkipCodeSection skipCodeSection = (SkipCodeSection) object;
                    if (fieldId == 0) {
                        synchronized (this) {
                            mDirtyFlags |= 0x80000L;
                            return true;
                        }
                    }
                    break;
                }
            case 20:
                {
                    GarsaRelPhotosBlockBinding binding = (GarsaRelPhotosBlockBinding) object;
                    if (fieldId == 0) {
                        synchronized (this) {
                            mDirtyFlags |= 0x100000L;
                            return true;
                        }
                    }
                    break;
                }
            case 21:
                {
                    LockSection lockSection = (LockSection) object;
                    if (fieldId == 0) {
                        synchronized (this) {
                            mDirtyFlags |= 0x200000L;
                            return true;
                        }
                    }
                    break;
                }
            case 22:
                {
                    HorizontalRuleBinding binding = (HorizontalRuleBinding) object;
                    if (fieldId == 0) {
                        synchronized (this) {
                            mDirtyFlags |= 0x400000L;
                            return true;
                        }
                    }
                    break;
                }
            case 23:
                {
                    MeterSummaryViewModel meterSummaryViewModel = (MeterSummaryViewModel) object;
                    if (fieldId == 0) {
                        synchronized (this) {
                            mDirtyFlags |= 0x800000L;
                            return true;
                        }
                    }
                    break;
                }
            case 24:
                {
                    // The top-level view model. Bit 0x1000000 is in every section mask, so a
                    // whole-model notification re-reads every section and runs every
                    // updateRegistration() again.
                    GarsaRelViewModel model = (GarsaRelViewModel) object;
                    if (fieldId == 0) {
                        synchronized (this) {
                            mDirtyFlags |= 0x1000000L;
                            return true;
                        }
                    }
                    break;
                }
            case 25:
                {
                    PhotoActionViewModel photoActionViewModel = (PhotoActionViewModel) object;
                    if (fieldId == 0) {
                        synchronized (this) {
                            mDirtyFlags |= 0x2000000L;
                            return true;
                        }
                    }
                    break;
                }
            case 26:
                {
                    GarsaRelLocationBlockBinding binding = (GarsaRelLocationBlockBinding) object;
                    if (fieldId == 0) {
                        synchronized (this) {
                            mDirtyFlags |= 0x4000000L;
                            return true;
                        }
                    }
                    break;
                }
            case 27:
                {
                    HorizontalRuleBinding binding = (HorizontalRuleBinding) object;
                    if (fieldId == 0) {
                        synchronized (this) {
                            mDirtyFlags |= 0x8000000L;
                            return true;
                        }
                    }
                    break;
                }
            case 28:
                {
                    HorizontalRuleBinding binding = (HorizontalRuleBinding) object;
                    if (fieldId == 0) {
                        synchronized (this) {
                            mDirtyFlags |= 0x10000000L;
                            return true;
                        }
                    }
                    break;
                }
            case 29:
                {
                    HorizontalRuleBinding binding = (HorizontalRuleBinding) object;
                    if (fieldId == 0) {
                        synchronized (this) {
                            mDirtyFlags |= 0x20000000L;
                            return true;
                        }
                    }
                    break;
                }
            case 30:
                {
                    SpecialInstructionViewModel model = (SpecialInstructionViewModel) object;
                    if (fieldId == 0) {
                        synchronized (this) {
                            mDirtyFlags |= 0x40000000L;
                            return true;
                        }
                    }
                    break;
                }
            case 31:
                {
                    BasicInfoViewModel basicInfoViewModel = (BasicInfoViewModel) object;
                    if (fieldId == 0) {
                        synchronized (this) {
                            mDirtyFlags |= 0x80000000L;
                            return true;
                        }
                    }
                    break;
                }
            case 32:
                {
                    ReadingViewModel readingViewModel = (ReadingViewModel) object;
                    if (fieldId == 0) {
                        synchronized (this) {
                            mDirtyFlags |= 0x100000000L;
                            return true;
                        }
                    }
                    break;
                }
            case 33:
                {
                    // Id 33 is the switch state LiveData, whose bit refreshes only the switch's
                    // checked state.
                    MutableLiveData data = (MutableLiveData) object;
                    if (fieldId == 0) {
                        synchronized (this) {
                            mDirtyFlags |= 0x200000000L;
                            return true;
                        }
                    }
                    break;
                }
            case 34:
                {
                    HistoricalReadDetailsViewModel historicalReadDetailsViewModel = (HistoricalReadDetailsViewModel) object;
                    if (fieldId == 0) {
                        synchronized (this) {
                            mDirtyFlags |= 0x400000000L;
                            return true;
                        }
                    }
                    break;
                }
            case 35:
                {
                    HorizontalRuleBinding binding = (HorizontalRuleBinding) object;
                    if (fieldId == 0) {
                        synchronized (this) {
                            mDirtyFlags |= 0x800000000L;
                            return true;
                        }
                    }
                    break;
                }
            case 36:
                {
                    DeleteReadSection deleteReadSection = (DeleteReadSection) object;
                    if (fieldId == 0) {
                        synchronized (this) {
                            mDirtyFlags |= 0x1000000000L;
                            return true;
                        }
                    }
                    break;
                }
            case 37:
                {
                    GarsaRelAlarmsBlockBinding binding = (GarsaRelAlarmsBlockBinding) object;
                    if (fieldId == 0) {
                        synchronized (this) {
                            mDirtyFlags |= 0x2000000000L;
                            return true;
                        }
                    }
                    break;
                }
            case 38:
                {
                    GarsaRelPhotosBlockBinding binding = (GarsaRelPhotosBlockBinding) object;
                    if (fieldId == 0) {
                        synchronized (this) {
                            mDirtyFlags |= 0x4000000000L;
                            return true;
                        }
                    }
                    break;
                }
            case 39:
                {
                    AlarmsViewModel alarmsViewModel = (AlarmsViewModel) object;
                    if (fieldId == 0) {
                        synchronized (this) {
                            mDirtyFlags |= 0x8000000000L;
                            return true;
                        }
                    }
                    break;
                }
            case 40:
                {
                    ReadButtonModel replaceOrSaveReadViewModel = (ReadButtonModel) object;
                    if (fieldId == 0) {
                        synchronized (this) {
                            mDirtyFlags |= 0x10000000000L;
                            return true;
                        }
                    }
                    break;
                }
            case 41:
                {
                    MeterLocationViewModel meterLocationViewModel = (MeterLocationViewModel) object;
                    if (fieldId == 0) {
                        synchronized (this) {
                            mDirtyFlags |= 0x20000000000L;
                            return true;
                        }
                    }
                    break;
                }
            case 42:
                {
                    FdrsSection fdrsSection = (FdrsSection) object;
                    if (fieldId == 0) {
                        synchronized (this) {
                            mDirtyFlags |= 0x40000000000L;
                            return true;
                        }
                    }
                    break;
                }
            case 43:
                {
                    // Id 43 is the highest observed id. Bit 44 above it belongs to invalidateAll()
                    // and has no case.
                    AccountDetailsViewModel accountDetailsViewModel = (AccountDetailsViewModel) object;
                    if (fieldId == 0) {
                        synchronized (this) {
                            mDirtyFlags |= 0x80000000000L;
                            return true;
                        }
                    }
                    break;
                }
            // Unknown ids are ignored and return false, so they request no rebind.
            default:
                break;
        }
        return false;
    }

    /**
     * Hands the owner to the base class and to each include in turn. The LiveData values at ids 2
     * and 33 are observed only while an owner is set; without one, their changes trigger no pass.
     */
    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        schedulePurposeDetails.setLifecycleOwner(lifecycleOwner);
        provisioningDetails.setLifecycleOwner(lifecycleOwner);
        alarmsDetails.setLifecycleOwner(lifecycleOwner);
        accountDetails.setLifecycleOwner(lifecycleOwner);
        horizontalRule.setLifecycleOwner(lifecycleOwner);
        meterMiuDetails.setLifecycleOwner(lifecycleOwner);
        horizontalRule2.setLifecycleOwner(lifecycleOwner);
        meterScheduleDetails.setLifecycleOwner(lifecycleOwner);
        horizontalRule3.setLifecycleOwner(lifecycleOwner);
        historicalReadDetails.setLifecycleOwner(lifecycleOwner);
        horizontalRule4.setLifecycleOwner(lifecycleOwner);
        meterLocationDetails.setLifecycleOwner(lifecycleOwner);
        horizontalRule5.setLifecycleOwner(lifecycleOwner);
        meterPhotosWebDetails.setLifecycleOwner(lifecycleOwner);
        horizontalRule6.setLifecycleOwner(lifecycleOwner);
        meterPhotosDeviceDetails.setLifecycleOwner(lifecycleOwner);
        mboundView69.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // 52 is the only variable id this binding accepts, and it is the same id that
        // setViewModel() announces. A value of another type throws ClassCastException, and any
        // other id returns false.
        if (52 == variableId) {
            setViewModel((GarsaRelViewModel) variable);
            return true;
        }
        return false;
    }

    @Override
    public void setViewModel(GarsaRelViewModel viewModel) {
        // Id 24 matches case 24 in onFieldChange(), which sets the same bit 0x1000000 that is set below.
        updateRegistration(24, viewModel);
        // Stored after the registration is switched; executeBindings() reads this field once per
        // pass.
        this.mViewModel = viewModel;
        synchronized (this) {
            // Bit 24 is in every section mask in executeBindings(), so replacing the view model re-reads every
            // section. The one-time bit-44 setup does not rerun.
            mDirtyFlags |= 0x1000000L;
        }
        // Tells observers of this binding's own properties that the model changed, before the
        // rebind is requested.
        notifyPropertyChanged(52);
        // Only schedules the pass, so the views keep showing the old model until it runs.
        requestRebind();
    }

    /**
     * Forwards the switch's check changes to the comment section that was current at the last
     * comment step. One instance is shared across passes and retargeted through setValue().
     */
    public static class GarsaRelImplSkippedSwitchCheckedChangeListenerValueChanged implements CompoundButton.OnCheckedChangeListener {
        public SkipCodeSection commentViewModel;

        @Override
        public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
            // commentViewModel is set before the listener is installed, because executeBindings()
            // calls setValue() with a non-null section and installs the returned instance.
            commentViewModel.onSkippedSwitchCheckedChanged(buttonView, isChecked);
        }

        public GarsaRelImplSkippedSwitchCheckedChangeListenerValueChanged setValue(SkipCodeSection value) {
            commentViewModel = value;
            // Returns null for a null section, so no listener would be installed.
            // executeBindings() itself calls this only with a non-null section and uses its own
            // null in the other branches.
            return value == null ? null : this;
        }
    }
}
