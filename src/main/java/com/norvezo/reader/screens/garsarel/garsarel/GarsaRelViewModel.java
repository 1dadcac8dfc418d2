/*
 * Holds the state of the screen for viewing and editing one meter read. The state is a ReadBuilder
 * for the current meter, a set of section sub-models filled from it, and LiveData actions that the
 * UI observes. showMeterCurrentRead or showUnsavedReading sets up the builder and the lock status.
 * populateModels then fills the sections, posts GarsaRelReadyEvent on the EventBus and notifies
 * observers. postGarsaRelEvent sends an event to the sections in viewModels and then to
 * garsaRelEvents. In-memory plugin data is compared with the stored read extras to find unsaved
 * changes, and the result feeds hasChanges.
 */
package com.norvezo.reader.screens.garsarel.garsarel;

import app.db.ReadExtraEntity;
import app.garsarel.actions.MeterActionsViewModel;
import app.garsarel.actions.UpdateDateTimeViewModel;

import org.greenrobot.eventbus.EventBus;

import android.app.Application;
import android.content.Context;
import android.content.Intent;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.MutableLiveData;

import com.norvezo.common.command.IViewCommand;
import com.norvezo.common.events.GarsaRelReadyEvent;
import com.norvezo.common.model.ConditionalSurvey;
import com.norvezo.common.model.Meter;
import com.norvezo.common.model.RDCSurvey;
import com.norvezo.common.model.Read;
import com.norvezo.common.model.ThirdPartyData;
import com.norvezo.common.model.route.Route;
import com.norvezo.common.rfct.RFCTResponse;
import com.norvezo.common.utils.Errors;
import com.norvezo.common.viewmodel.EventQueue;
import com.norvezo.common.bravarix.ReadBuilder;
import com.norvezo.reader.db.utils.ArrayUtils2;
import com.norvezo.reader.db.utils.ConversionUtils;
import com.norvezo.reader.db.utils.StringUtils2;
import com.norvezo.reader.screens.garsarel.garsarel.bulkskip.GroupSkipEvent;
import com.norvezo.reader.ui.surveys.SurveyListContent;
import com.norvezo.reader.viewmodel.HistoricalReadDetailsViewModel;
import com.norvezo.reader.viewmodel.MeterConfigViewModel;
import com.norvezo.reader.viewmodel.MeterLocationViewModel;
import com.norvezo.reader.viewmodel.MeterPhotosViewModel;
import com.norvezo.reader.viewmodel.ProvisioningViewModel;
import com.norvezo.reader.viewmodel.NorvezoViewModel;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

@SuppressWarnings("SpellCheckingInspection")
public class GarsaRelViewModel extends NorvezoViewModel {

    @NonNull
    public static final Logger LOG = LoggerFactory.getLogger(GarsaRelViewModel.class);

    @NonNull
    public final MutableLiveData<Errors> actionDisplayErrorDialogAddingRead = new MutableLiveData<>();
    public final MutableLiveData<Boolean> actionWipeReaderCodeFreeTextComment = new MutableLiveData<>(false);
    /**
     * Final and assigned only in the constructor, so the set of sections that receive events
     * cannot change afterwards.
     */
    @NonNull
    public final GarsaRelSubViewModel[] viewModels;
    @NonNull
    public final MutableLiveData<Integer> actionDisplayGPSSignalLost = new MutableLiveData<>();
    @NonNull
    public final MutableLiveData<Boolean> actionDisplaySurveyRequiredForMeter = new MutableLiveData<>();
    public final MutableLiveData<Boolean> blurMeterDetails = new MutableLiveData<>();
    @NonNull
    public final GroupSkipEvent groupSkipEvent = new GroupSkipEvent();
    public final MutableLiveData<Boolean> skippedSwitchValue = new MutableLiveData<>(false);

    /**
     * Starts false in the constructor; populateModels sets it from the meter each time the screen
     * is filled.
     */
    public final MutableLiveData<Boolean> missingWMBUSEncryptionKey;

    public final IViewCommand showEncryptionKeyMissingCommand = new GarsaRelCommand(this);
    public final EventQueue<GarsaRelEvent> garsaRelEvents = new EventQueue<>();
    public final MutableLiveData<Boolean> triggerMeterReplacement = new MutableLiveData<>(false);
    public final MutableLiveData<ConditionalSurvey> actionDisplayConditionalSurveyRequired = new MutableLiveData<>();
    public final MutableLiveData<String> actionGeneralValidationPopup = new MutableLiveData<>();
    public final MutableLiveData<Boolean> actionResetTroubleCodes = new MutableLiveData<>();

    /**
     * These sections are built during field initialization. That runs after super(application) but
     * before the constructor body, so while they are constructed, viewModels and
     * missingWMBUSEncryptionKey on this object are still null.
     */
    public final LockSection lockStatusViewModel = new LockSection(this);
    public final ReadingController actionViewModel = new ReadingController(this);
    public final BasicInfoViewModel basicInfoViewModel = new BasicInfoViewModel(this);
    public final PrivateAccountDataViewModel privateAccountDataViewModel = new PrivateAccountDataViewModel(this);
    public final BookmarkViewModel bookmarkViewModel = new BookmarkViewModel(this);
    public final ReadingViewModel readingViewModel = new ReadingViewModel(this);
    public final AssetManagementFormViewModel assetManagementFormViewModel = new AssetManagementFormViewModel(this);
    public final FlowSection flowStatusViewModel = new FlowSection(this);
    public final SkipCodeSection commentViewModel = new SkipCodeSection(this);
    public final ReadButtonModel replaceOrSaveReadViewModel = new ReadButtonModel(this);
    @NonNull
    public final DeleteReadSection deleteReadOrReplacementViewModel = new DeleteReadSection(this);
    @NonNull
    public final AlarmsViewModel alarmsViewModel = new AlarmsViewModel(this);
    public final PhotoActionViewModel photoActionViewModel = new PhotoActionViewModel(this);
    public final MeterActionsViewModel meterActionsViewModel = new MeterActionsViewModel(this);
    public final SurveyActionsViewModel surveyActionsViewModel = new SurveyActionsViewModel(this);
    public final SpecialInstructionViewModel specialInstructionViewModel = new SpecialInstructionViewModel(this);
    public final AccountDetailsViewModel accountDetailsViewModel = new AccountDetailsViewModel(this);
    public final MeterSummaryViewModel meterMiuDetailsViewModel = new MeterSummaryViewModel(this);
    public final ScheduleDetailsViewModel scheduleDetailsViewModel = new ScheduleDetailsViewModel(this);
    public final LeaksSection leaksViewModel = new LeaksSection(this);
    public final FdrsSection fdrsViewModel = new FdrsSection(this);
    public final UpdateDateTimeViewModel meterActionUpdateDateTimeViewModel = new UpdateDateTimeViewModel(this);
    public final ProvisioningViewModel provisioningViewModel = new ProvisioningViewModel(this);
    public final MeterConfigViewModel configurationViewModel = new MeterConfigViewModel(this);
    public final MeterPhotosViewModel meterPhotosViewModel = new MeterPhotosViewModel();
    public final MeterLocationViewModel meterLocationViewModel = new MeterLocationViewModel();
    public final HistoricalReadDetailsViewModel historicalReadDetailsViewModel = new HistoricalReadDetailsViewModel();

    /**
     * Null until showMeterCurrentRead or showUnsavedReading runs. getOriginalReading, getReading,
     * hasChanges and populateModels dereference it directly, so one of those methods must be
     * called first.
     */
    public ReadBuilder readBuilder;
    // Confirmation for replace MIU and meter action
    public MutableLiveData<Boolean> replacedMiu = new MutableLiveData<>(false);
    public MutableLiveData<Boolean> replacedMeter = new MutableLiveData<>(false);

    /**
     * Replaced as a whole by setPluginData rather than modified in place; getUnsavedPluginTypes
     * compares it with the extras stored in the database.
     */
    public ArrayList<ThirdPartyData> pluginData = new ArrayList<>();

    public final SurveyListContent surveyListContent = new SurveyListContent();
    /**
     * -1 means no position is known yet; it is updated only when showMeterCurrentRead finds the
     * meter in the sorted, filtered route list.
     */
    public int lastKnownRouteListPosition = -1;
    public boolean haveShowedScheduleExpiredWarning = false;

    public GarsaRelViewModel(@NonNull Application application) throws IllegalAccessException {
        super(application);

        // Sections in this array receive every event from postGarsaRelEvent, in the order
        // listed. basicInfoViewModel, privateAccountDataViewModel and the photo, location and
        // history models are not listed, so they get no events.
        viewModels = new GarsaRelSubViewModel[]
                {
                        lockStatusViewModel,
                        actionViewModel,
                        bookmarkViewModel,
                        readingViewModel,
                        assetManagementFormViewModel,
                        flowStatusViewModel,
                        commentViewModel,
                        replaceOrSaveReadViewModel,
                        deleteReadOrReplacementViewModel,
                        alarmsViewModel,
                        photoActionViewModel,
                        meterActionsViewModel,
                        surveyActionsViewModel,
                        specialInstructionViewModel,
                        accountDetailsViewModel,
                        meterMiuDetailsViewModel,
                        scheduleDetailsViewModel,
                        leaksViewModel,
                        fdrsViewModel,
                        meterActionUpdateDateTimeViewModel,
                        provisioningViewModel,
                        configurationViewModel,
                };

            missingWMBUSEncryptionKey = new MutableLiveData<>(false);
    }

    public int getLastKnownRouteListPosition() {
        return lastKnownRouteListPosition;
    }
    /**
     * Unlike the getters below, this one tolerates a missing builder and returns null in that
     * case.
     */
    public Meter getMeter()
    {
        if (readBuilder == null)
            //noinspection ReturnOfNull
            return null;
        else
            return readBuilder.getMeter();
    }

    public Read getOriginalReading() {
        return readBuilder.getOriginalReading();
    }

    public ReadBuilder getReadBuilder() {
        return readBuilder;
    }

    public Read getReading() {
        return readBuilder.getRead();
    }

    /**
     * Builds two maps of type to string, one from pluginData and one from the stored extras of the
     * original read; a null read id is looked up as -1. A type counts as unsaved when its current
     * string differs from the stored one or has no stored entry. Stored types absent from
     * pluginData are not reported, and duplicate types keep the last entry. Example: pluginData
     * {A:"x", B:"y"} and stored {A:"x"} give [B].
     */
    public List<String> getUnsavedPluginTypes() {
        Read reading = getOriginalReading();
        List<ReadExtraEntity> readExtras = Route.getInstance().readExtraDao.getByReadId(ConversionUtils.orDefault(reading.getReadId(), -1));

        Map<String, String> currentPluginData = new HashMap<>();
        List<String> unsavedPlugins = new ArrayList<>();

        for (ThirdPartyData data : pluginData) {
            currentPluginData.put(data.getType(), new String(data.getData()));
        }

        Map<String, String> storedPluginData = new HashMap<>();
        for (ReadExtraEntity extra : readExtras) {
            // Extras with a null payload are left out, so a type present in pluginData whose
            // stored extra is null is reported as unsaved.
            if (extra.getExtra() != null) {
                storedPluginData.put(extra.getType(), new String(extra.getExtra()));
            }
        }

        currentPluginData.forEach((type, data) -> {
            // A missing stored type yields null here, and equals(null) is false, so the type is
            // added.
            if (!data.equals(storedPluginData.get(type))) {
                unsavedPlugins.add(type);
            }
        });

        return unsavedPlugins;
    }

    /**
     * A locked read never reports changes. When unlocked, any edit in the builder, changed survey
     * data or changed plugin data counts; the plugin check queries the database.
     */
    @Override
    public boolean hasChanges() {
        return lockStatusViewModel.getLockStatus() == LockStatus.Unlocked
                && (readBuilder.hasChanges()
                || assetManagementFormViewModel.surveyDataChanged()
                || pluginDataChanged());
    }

    public boolean hasMeterLocation() { return meterLocationViewModel.hasLocation(); }

    public void saveReadBuilderState() {
    }

    /**
     * Reads the LiveData value rather than getLockStatus(), so a value that was never set gives
     * false.
     */
    public boolean isUnlocked() {
        return LockStatus.Unlocked.equals(lockStatusViewModel.liveLockStatus.getValue());
    }

    public void onActivityResult(Context context, int requestCode, int resultCode, Intent data)
    {
        if (actionViewModel != null) actionViewModel.onActivityResult(context, requestCode, resultCode, data);
    }

    public void onActivityResume(Context context)
    {
        if (actionViewModel != null) actionViewModel.onActivityResumed(context);
    }

    /**
     * Re-runs showMeterCurrentRead with the same meter. The builder is rebuilt only if the meter's
     * current reading is no longer the same object as the builder's original reading, or if that
     * original reading is deleted.
     */
    public void onCurrentReadSaved() {
        showMeterCurrentRead(getMeter());
    }

    public void onGarsaRelFragmentDestroyed()
    {
        actionViewModel.onGarsaRelFragmentDestroyed();
        meterLocationViewModel.onGarsaRelFragmentDestroyed();
    }

    public void onMeterReplaced() {
        replacedMeter.setValue(true);
    }

    public void onMiuReplaced() { replacedMiu.setValue(true); }

    /**
     * Runs the full comparison, including a database lookup, on every call.
     */
    public boolean pluginDataChanged() {
        return getUnsavedPluginTypes().size() > 0;
    }

    /**
     * Requires readBuilder to be set. The sections without arguments populate first. The photo,
     * location and history models get the meter and the route's suppression flags directly. The
     * ready event and notifyChange come last, after every model has data.
     */
    public void populateModels()
    {
        Route currentRoute = Route.getInstance();

        Meter meter = readBuilder.getMeter();

        basicInfoViewModel.populate();
        privateAccountDataViewModel.populate();
        accountDetailsViewModel.populate();
        meterMiuDetailsViewModel.populate();
        scheduleDetailsViewModel.populate();
        lockStatusViewModel.populate();
        assetManagementFormViewModel.populate();
        actionViewModel.populate();
        bookmarkViewModel.populate();
        meterActionsViewModel.populate();
        provisioningViewModel.populate();

        meterLocationViewModel.populate(meter);
        historicalReadDetailsViewModel.populate(meter, currentRoute.suppressHistory(), true);
        meterPhotosViewModel.populate(meter, currentRoute.suppressPhotos());

        missingWMBUSEncryptionKey.setValue(meter.isMissingEncryptionKey());

        EventBus.getDefault().post(new GarsaRelReadyEvent());
        notifyChange();
    }

    /**
     * Sections are called one after another in the order of the viewModels array, and the queue
     * receives the event only after all of them have handled it.
     */
    public void postGarsaRelEvent(GarsaRelEvent event)
    {
        for (GarsaRelSubViewModel viewModel : viewModels)
        {
            viewModel.onGarsaRelEvent(event);
        }
        garsaRelEvents.postValue(event);
    }

    /**
     * Loads the stored extras of the original read into pluginData. With no read, no read id or no
     * stored extras, pluginData becomes an empty list. Example: a read with id 7 and extras (T1,
     * bytes) and (null, bytes) yields one ThirdPartyData for T1.
     */
    public void refreshPluginData() {
        Read reading = getOriginalReading();
        boolean hasExistingRead = reading != null && reading.getReadId() != null;

        if(hasExistingRead){
            List<ReadExtraEntity> readExtras = Route.getInstance().readExtraDao.getByReadId(reading.getReadId());
    
            if (!readExtras.isEmpty()) {
                ArrayList<ThirdPartyData> pluginData = new ArrayList<>();
    
                for (ReadExtraEntity extra : readExtras) {
                    // Entries missing a type or a payload are dropped, so they never appear as
                    // current plugin data.
                    if (extra.getType() != null && extra.getExtra() != null) {
                        pluginData.add(new ThirdPartyData(extra.getExtra(), extra.getType()));
                    }
                }
       
                LOG.debug("Refreshing plugin data for read id: " + reading.getReadId());
                setPluginData(pluginData);
                
                return;
            }
        }
        
        LOG.debug("Refreshing plugin data with empty list - no existing read");
        setPluginData(new ArrayList<>());
    }

    /**
     * Stores the given list itself, not a copy, so later changes by the caller are seen here.
     */
    public void setPluginData(ArrayList<ThirdPartyData> pluginData) {
        this.pluginData = pluginData;
    }

    /**
     * Keeps the existing builder, and any edits in it, when it already belongs to this meter and
     * its original reading is still current and not deleted. Otherwise it creates a fresh builder,
     * locks it when the original reading is saved and reloads plugin data. In both cases the
     * models are then populated and the list position is updated.
     */
    public void showMeterCurrentRead(Meter meter)
    {
        // The null check must come first because the later conditions dereference readBuilder.
        // Meters and readings are compared by identity, so an equal but different object still
        // forces a rebuild.
        if (readBuilder == null ||
                (readBuilder.getMeter() != meter) ||
                (meter.getCurrentReading() != null && readBuilder.getOriginalReading() != meter.getCurrentReading()) ||
                readBuilder.getOriginalReading().getDeleted()
                ){
            readBuilder = ReadBuilder.newReadForMeter(meter, null);
            boolean isSaved = readBuilder.getOriginalReading().isSaved();
            lockStatusViewModel.setLockStatus( (isSaved) ? LockStatus.Locked  : LockStatus.Unlocked );
            refreshPluginData();
        }

        populateModels();

        // indexOfFirst gives a negative value when no route item matches, and in that case the
        // previous position is kept.
        int listPos = ArrayUtils2.indexOfFirst(Route.getFilteredRouteItems().getSortedRouteItems(), new MeterMidMatcher(meter));

        if (listPos >= 0){
            lastKnownRouteListPosition = listPos;
        }
    }

    /**
     * A null read is ignored. When the meter has no current reading, the schedule purpose answers
     * from the meter actions section are attached before the builder is made. The result is always
     * unlocked, and plugin data is left as it is.
     */
    public void showUnsavedReading(Read read, @Nullable RFCTResponse rfctResponse)
    {
        if (read == null) {
            return;
        }

        if (read.getMeter().getCurrentReading() == null)
        {
            read.setSchedulePurposeAnswers(meterActionsViewModel.getAnswersAsJson());
        }

        readBuilder = ReadBuilder.newReadBuilderFromUnsavedRead(read);
        if (rfctResponse != null)
        {
            readBuilder.setRfctResponse(rfctResponse);
        }

        lockStatusViewModel.setLockStatus(LockStatus.Unlocked);
        populateModels();
    }

    /**
     * True only when some survey that allows skipping has the same type as some plugin entry and
     * the plugin data differs from what is stored; a null plugin type is compared as an empty
     * string. Example: a skip-allowed survey of type T and a plugin entry of type T with unsaved
     * bytes give true.
     */
    public boolean surveySkipAllowedOnUnsavedPluginData(){
        boolean allowed = false;
        for(RDCSurvey rdcSurvey : Route.getInstance().getRdcSurveys()){
            if(rdcSurvey.getSurveySkipAllowed()){
                for(ThirdPartyData data : pluginData){
                    if(StringUtils2.equals(StringUtils2.nullToEmpty(data.getType()), rdcSurvey.getType())){
                        allowed = true;
                        break;
                    }
                }
            }
            // Stops scanning surveys once a match is found; the inner break only leaves the plugin
            // loop.
            if(allowed){
                break;
            }
        }
        return allowed && pluginDataChanged();
    }
}
