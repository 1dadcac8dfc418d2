/*
 * Saves or skips a meter read from the reading screen. The storeReadOrSkip overloads run three
 * gates: required survey, conditional survey and stale GPS. Each gate posts a UI action and
 * returns without storing, and the other store methods re-enter with a gate bypassed.
 * validateAndStore validates, fills the shared ReadBuilder and posts a plugin event.
 * processFinalRead then persists the read and re-links survey records and read extras to it.
 * populate must run first for each meter, because meter, route and the reset flags it sets are
 * read by the later calls.
 */
package com.norvezo.reader.screens.garsarel.garsarel;

import app.db.ReadExtraEntity;
import app.db.ScheduledRoutePurpose;
import app.db.SurveyInfo;
import app.telledex.state.TelleDexState;

import android.content.Context;
import android.content.Intent;
import android.location.Location;

import androidx.annotation.NonNull;

import com.norvezo.common.ReaderApplication;
import com.norvezo.common.model.ConditionalSurvey;
import com.norvezo.common.model.Meter;
import com.norvezo.common.model.Read;
import com.norvezo.common.model.ThirdPartyData;
import com.norvezo.common.model.TroubleCodes;
import com.norvezo.common.model.dao.ReadExtraDao;
import com.norvezo.common.model.dao.SurveyInfoDao;
import com.norvezo.common.model.route.Route;
import com.norvezo.common.reading.core.IClearReading;
import com.norvezo.common.reading.core.IProcessReading;
import com.norvezo.common.utils.Errors;
import com.norvezo.common.utils.ReaderLocationManager;
import com.norvezo.common.bravarix.ReadBuilder;
import com.norvezo.common.workflows.WorkflowDefinition;
import com.norvezo.reader.R;
import com.norvezo.reader.db.model.Tags;
import com.norvezo.reader.db.utils.StringUtils2;
import com.norvezo.reader.screens.garsarel.garsarel.bulkskip.GroupSkip;
import com.norvezo.reader.screens.garsarel.garsarel.bulkskip.SkipType;
import com.norvezo.reader.screens.garsarel.garsarel.formvalidation.SyviVikValidation;
import com.norvezo.reader.workflows.WorkflowName;
import com.norvezo.reader.workflows.WorkflowWizard;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Consumer;

import org.joda.time.DateTime;
import org.joda.time.Minutes;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class ReadingController extends GarsaRelSubViewModel implements IProcessReading, IClearReading {

    public static final Logger logger = LoggerFactory.getLogger(ReadingController.class);

    /**
     * Created lazily by initValidationWizard and dropped by populate. addWorkflow dereferences it,
     * so initValidationWizard must run before it.
     */
    public WorkflowWizard workflowWizard;
    /**
     * May be null. It is copied into the builder by populateReadBuilder.
     */
    public Location readLocation;
    public Meter meter;
    public Route route;
    public boolean userSkippedSurvey = false; // saves the state until we save if reading
    public TelleDexState validationData;
    /**
     * Changes go through setValid so observers are notified. Screen edits reset it to true in
     * onGarsaRelEvent.
     */
    public boolean valid = true;
    public boolean addPhotoRequired = false;

    /**
     * When true, populateReadBuilder forces the read to a skip. populate resets it for each meter.
     */
    public boolean maxReadsReached = false;
    public String maxReadsComment;

    public ReadingController(GarsaRelViewModel garsaRelViewModel) {
        super(garsaRelViewModel);
    }

    public void performGroupSkip(GroupSkip groupSkip){
        // The group skip is executed asynchronously, so this returns before it completes.
        GroupSkip.Companion.executeGroupSkipAsync(groupSkip);
    }

    @Override
    public void storeReadOrSkip(boolean skip) {
        // true maps to SkipType.Meter and false to SkipType.None.
        if(skip) {
            storeReadOrSkip(SkipType.Meter);
        } else {
            storeReadOrSkip(SkipType.None);
        }
    }

    public void storeReadOrSkip(boolean skip, boolean skipConditionalSurvey) {
        if(skip) {
            storeReadOrSkip(SkipType.Meter, skipConditionalSurvey);
        } else {
            storeReadOrSkip(SkipType.None, skipConditionalSurvey);
        }
    }

    public void storeReadOrSkip(SkipType skipType) {
        storeReadOrSkip(skipType, false);
    }

    public void storeReadOrSkip(SkipType skipType, boolean skipConditionalSurvey) {
        // Every SkipType other than None counts as a skip for the gates below.
        boolean skip = skipType != SkipType.None;
        // Required-survey gate: no plugin data satisfies RdcSurveyTypePredicate and the user has
        // not declined. The skip choice is kept in the comment view model so it survives the
        // prompt.
        if(meter.requiresSurvey() && garsaRelViewModel.pluginData.stream().noneMatch(new RdcSurveyTypePredicate(this)) && !userSkippedSurvey) {
            garsaRelViewModel.actionDisplaySurveyRequiredForMeter.setValue(true);
            garsaRelViewModel.commentViewModel.setSkipped(skip);
            logger.debug("Read not saved. Survey question.");
            return;
        }

        // Conditional surveys are only checked for real reads on meters that define at least one,
        // unless the caller opted out.
        if(!skip && meter.getExtendedMeterData().conditionalSurveysCount() > 0 && !skipConditionalSurvey) {
            ConditionalSurvey conditionalSurvey = ConditionalSurveyFinder.findInMeter(garsaRelViewModel, meter, getReadBuilder().getRead());
            if(conditionalSurvey != null) {
                // The survey counts as done when any plugin data entry has the survey's type.
                boolean surveyAlreadyConducted = garsaRelViewModel.pluginData.stream().anyMatch(pluginData -> StringUtils2.equals(pluginData.getType(),conditionalSurvey.getSurveyType()));
                if(!surveyAlreadyConducted) {
                    logger.debug("Prompting the user to take the conditional survey: " + conditionalSurvey.getSurveyType());
                    garsaRelViewModel.actionDisplayConditionalSurveyRequired.setValue(conditionalSurvey);
                    return;
                }
            }
        }

        // The last fix is used only to measure how old it is.
        Location lastLocation = ReaderLocationManager.getLastLocation();

        Location tempLocation = ReaderLocationManager.getLocation();

        if(!skip && tempLocation == null && lastLocation != null) {
            // The minutes are absolute, so a fix timestamp in the future still gives a positive
            // age. For example, a fix 5 minutes old prompts with 5. A fix 1 minute or 20 minutes
            // old falls through, and the read is stored with a null location.
            int minutes = Math.abs(Minutes.minutesBetween(new DateTime(lastLocation.getTime()), DateTime.now()).getMinutes());
            // Only a missing current fix with a last fix between 2 and 14 whole minutes old
            // interrupts the save.
            if(minutes >= 2 && minutes < 15) {
                garsaRelViewModel.actionDisplayGPSSignalLost.setValue(minutes);
                logger.debug("Read not saved. GPS location outdated question.");
                return;
            }
        }

        // The current fix is stored even when null, because skips and the fall-through cases above
        // keep no location.
        readLocation = tempLocation;
        validateAndStore(skipType);
    }

    /**
     * Fills the shared TelleDexState and the wizard is reused across calls, while the workflow
     * definitions are cleared each time so later addWorkflow calls start from empty.
     */
    public void initValidationWizard(Double rawConsumption, Double flowRate) {
        if (validationData == null) {
            validationData = new TelleDexState(garsaRelViewModel.getMeter());
        }
        if (workflowWizard == null) {
            workflowWizard = new WorkflowWizard(garsaRelViewModel, validationData);
        }

        //Index
        long index = garsaRelViewModel.getReading().getIndexL();
        if (garsaRelViewModel.commentViewModel.getSkipped()) {
            // A skipped read is passed to validation as index -1.
            index = -1;
        }

        validationData.setEnteredIndexL(index);
        validationData.setSkipCode(garsaRelViewModel.commentViewModel.getFistSkipCode());
        validationData.setTroubleCodes(garsaRelViewModel.commentViewModel.getSelectedTroubleCodes());

        double medianFlowRate = meter.getExtendedMeterData().getMedianFlowRate();
        double increasedConsumption = 0;
        // The ratio is left at 0 when the median is 0 or no flow rate is given, which avoids
        // dividing by zero. For example, flowRate 3.0 over median 1.5 gives 2.0.
        if (medianFlowRate != 0 && flowRate != null){
            increasedConsumption = flowRate / medianFlowRate;
        }
        validationData.setIncreasedConsumption(increasedConsumption);

        // The consumption is scaled by 1000 and truncated, so 1.2345 becomes 1234. A null
        // consumption stays null.
        validationData.setConsumption(rawConsumption == null ? null : (long)(rawConsumption * 1000));

        workflowWizard.clearWorkflowDefinitions();
    }

    public final void populateReadBuilder(){
        ReadBuilder readBuilder = getReadBuilder();

        // The skip flag comes from the comment view model or the max-reads flag, not from the
        // SkipType that led here.
        readBuilder.setSkip(garsaRelViewModel.commentViewModel.getSkipped() || maxReadsReached);
        readBuilder.setSurveySkip(garsaRelViewModel.surveySkipAllowedOnUnsavedPluginData());
        readBuilder.setMaxReadsReached(maxReadsReached);
        readBuilder.setMaxReadsComment(maxReadsComment);
        readBuilder.setReadLocation(readLocation);
        readBuilder.setScheduleRoutePurposeAnswers(garsaRelViewModel.meterActionsViewModel.getAnswersAsJson());
        // The asset form's edits (none when asset management is off) go with the read.
        readBuilder.getRead().setSurveyDataString(garsaRelViewModel.assetManagementFormViewModel.produceSurveyData().toString());

        ScheduledRoutePurpose 	srp = garsaRelViewModel.getMeter().getScheduledRoutePurpose();
        // The srpid is only set when the meter has a scheduled route purpose, otherwise the read
        // keeps its existing value.
        if(srp != null)
            readBuilder.getRead().setSrpid(srp.getSrpid());
    }

    public void onActivityResumed(@NonNull Context activity){
        // Without a wizard there is nothing to resume, so the call is dropped.
        if(workflowWizard != null){
            workflowWizard.onActivityResumed(activity);
        }
    }

    public void onActivityResult(@NonNull Context activity, int requestCode, int resultCode, Intent data){
        if(workflowWizard != null){
            workflowWizard.onActivityResult(activity, requestCode, resultCode, data);
        }
    }


    @Override
    public void storeGroupSkip() {
        storeReadOrSkip(SkipType.GroupOfMeters);
    }

    @Override
    public void storeSurveySkip() {
        storeReadOrSkip(SkipType.SurveySkip);
    }

    public void storeReadWithlastLocation() {
        // Bypasses all three gates and uses the last known fix regardless of its age.
        readLocation = ReaderLocationManager.getLastLocation();
        validateAndStore(SkipType.None);
    }

    public void storeGroupSkipNoValidation() {
        // Same as storeReadOrSkipNoValidation except it posts the group-skip forwarding event
        // instead of the plugin-read event.
        try {
            populateReadBuilder();
            getReadBuilder().prepareRead();
            logger.debug("Process On Read events PLUGIN READ");
            garsaRelViewModel.postGarsaRelEvent(GarsaRelEvent.PluginRead_ForwardGroupSkip);
        } catch (Exception error) {
            logger.error("Adding read", error);

            Errors errors = new Errors();
            errors.setErrorTitle( "error_adding_read" );
            errors.addError( error.getMessage() );
            // postValue is used so the error dialog can be raised from any thread.
            garsaRelViewModel.actionDisplayErrorDialogAddingRead.postValue(errors);
        }
    }

    public void storeReadWithoutLocation() {
        // Bypasses all gates and keeps whatever readLocation already holds, which is null unless a
        // previous call set it.
        validateAndStore(SkipType.None);
    }

    public void storeReadSkippingConditionalSurveys() {
        // Setting the flag first lets the re-entered call pass the required-survey gate, and the
        // true argument passes the conditional-survey gate.
        userSkippedSurvey = true;
        storeReadOrSkip(Boolean.TRUE.equals(garsaRelViewModel.skippedSwitchValue.getValue()), true);
    }

    public void storeReadWithoutSurvey() {
        userSkippedSurvey = true;
        // The current skip switch value decides whether this re-entry is a read or a meter skip.
        storeReadOrSkip(Boolean.TRUE.equals(garsaRelViewModel.skippedSwitchValue.getValue()));
    }

    /**
     * Save skip read for this mid
     */
    public void storeMaxReadReachedSkip() {
        // Nothing is stored here. The flag and the -1 index make the eventual read a skip, and the
        // dialog event lets the user continue.
        logger.debug("Max read attempts reached, saving skip");
        maxReadsReached = true;
        garsaRelViewModel.getReading().setIndexL(-1);
        garsaRelViewModel.postGarsaRelEvent(GarsaRelEvent.DisplayDialogEditMaxReads);
    }

    public void storeReadOrSkipNoValidation() {
        try {
            // Nothing is persisted here. The builder is filled and prepared, then the plugin-read
            // event carries the flow on.
            populateReadBuilder();
            getReadBuilder().prepareRead();
            launchReadPlugins();
        } catch (Exception error) {
            logger.error("Adding read", error);

            Errors errors = new Errors();
            errors.setErrorTitle( "error_adding_read" );
            errors.addError( error.getMessage() );
            garsaRelViewModel.actionDisplayErrorDialogAddingRead.postValue(errors);
        }
    }

    /**
     * Only GroupOfMeters takes the group-skip path. Meter and SurveySkip use the normal path,
     * where the builder's skip state comes from the screen.
     */
    public final void validateAndStore(SkipType skipType) {
        try {

            logger.debug("read validation");

            if (validate()) {
                if(skipType == SkipType.GroupOfMeters) {
                    storeGroupSkipNoValidation();
                }
                else {
                    storeReadOrSkipNoValidation();
                }
            }
            else {
                logger.debug("Read not saved. Some conditions are not met.");
                // A failed validation records an attempt on this meter and, if the route enables
                // it, gives an 800 ms haptic buzz.
                garsaRelViewModel.readingViewModel.populateFailedAttemptsOnThisMeter();
                if (Route.getInstance().vibrateOnAlarm()) {
                    ReaderApplication.getInstance().performHapticFeedback(800);
                }
            }
        } catch (Exception ex) {
            logger.error("Adding read", ex);
            Errors errors = new Errors();
            errors.setErrorTitle("error_adding_read");
            errors.addError(ex.getMessage());
            garsaRelViewModel.actionDisplayErrorDialogAddingRead.postValue(errors);
        }
    }

    public void populate(){
        // route and meter must be set before the sub view models are populated, because the calls
        // below read from both.
        route = Route.getInstance();

        meter = garsaRelViewModel.getMeter();

        // Default field values
        maxReadsReached = false;

        Read reading = garsaRelViewModel.getReading();
        workflowWizard = null;
        validationData = null;
        // Resetting through the setters notifies observers, so stale validity or photo state from
        // the previous meter is not shown.
        setValid(true);
        setAddPhotoRequired(false);

        garsaRelViewModel.readingViewModel.populate(reading, meter, route.getMaxDriftTimeMinutes(), route.feedbackValidationFailures());
        garsaRelViewModel.flowStatusViewModel.populate();
        garsaRelViewModel.commentViewModel.populate(meter, reading, garsaRelViewModel.getOriginalReading());
        garsaRelViewModel.lockStatusViewModel.populate();
        garsaRelViewModel.alarmsViewModel.populate();
        garsaRelViewModel.surveyActionsViewModel.populate(route.getRdcSurveys().toOptional(), meter.requiresSurvey());
        garsaRelViewModel.replaceOrSaveReadViewModel.populate(this, this);
        garsaRelViewModel.deleteReadOrReplacementViewModel.populate();
        garsaRelViewModel.photoActionViewModel.populate();
        garsaRelViewModel.meterActionsViewModel.populate();
        garsaRelViewModel.specialInstructionViewModel.populate();

        // One final notification after all sub view models are refreshed.
        notifyChange();
    }

    public void launchReadPlugins(){
        logger.debug("Process On Read events PLUGIN READ");
        garsaRelViewModel.postGarsaRelEvent(GarsaRelEvent.PluginRead);
    }

    @Override
    public void onGarsaRelEvent(GarsaRelEvent event){
        // Edits to the index, trouble codes, additional registers or photos clear both the photo
        // requirement and the invalid state. Skip and comment edits only clear the invalid state.
        // Other events leave both unchanged.
        switch (event){
            case IndexChanged:
            case TroubleCodeChanged:
            case AdditionalRegisterIndexChanged:
            case PhotosUpdated:
                setAddPhotoRequired(false);
                setValid(true);
                break;
            case SkipChanged:
            case MainRegisterCommentChanged:
            case FreeTextCommentChanged:
                setValid(true);
                break;
        }


    }

    public void onGarsaRelFragmentDestroyed() {
        garsaRelViewModel.meterActionsViewModel.onGarsaRelFragmentDestroyed();
    }

    /**
     * Saves the current read with the given plugin data and moves the meter's surveys to it.
     */
    public Read processFinalRead(ArrayList<ThirdPartyData> pluginData){
        // originalRead is non-null only when an existing read is being replaced, and that case
        // triggers the survey re-linking below.
        Read originalRead = garsaRelViewModel.getOriginalReading();
        Read reading = garsaRelViewModel.getReading();

        ScheduledRoutePurpose 	srp = garsaRelViewModel.getMeter().getScheduledRoutePurpose();
        if(srp != null)
            reading.setSrpid(srp.getSrpid());

        // The plugin data is appended to any third-party data already on the read.
        reading.getThirdPartyData().addAll(pluginData);

        // Keep the survey tags in line with whether the read is a skip
        Tags tags = reading.getTags();
        // A read tagged skip-survey that is not a skip swaps that tag for
        // read-indexl-after-survey. A skip carrying read-indexl-after-survey swaps back to
        // skip-survey.
        if (tags.taggedAnyIgnoringError("skip-survey") && !reading.isSkip()) {
            Tags newTags = tags.removeTagIgnoreErrors("skip-survey").putIgnoreErrors("read-indexl-after-survey");
            reading.setTags(newTags);
        } else if (tags.taggedIgnoringError("read-indexl-after-survey") && reading.isSkip()) {
            Tags newTags = tags.removeTagIgnoreErrors("read-indexl-after-survey").putIgnoreErrors("skip-survey");
            reading.setTags(newTags);
        }

        if (userSkippedSurvey) {
            reading.setTags(reading.getTags().putIgnoreErrors("user-skipped-survey"));
            // The flag is cleared after tagging so the next read does not inherit the decline.
            userSkippedSurvey = false;
        }

        // The on-site time is used when the meter has it enabled or the read is tagged
        // override-readtime. Its negation is passed to the save.
        boolean useOnSiteTime = (meter.getHasOnSiteTime() && meter.getExtendedMeterData().isUseOnSiteTime()) || reading.getTags().taggedAnyIgnoringError("override-readtime");
        if(!reading.isSkip()){
            // The entered index is taken from the view model only for non-skips.
            reading.setEnteredIndex(garsaRelViewModel.readingViewModel.getIndexTwoWay());
        }
        // The returned id is what surveys, read extras and configuration results are re-pointed to
        // below.
        int readId = reading.saveReadAndUpdateRouteItem(!useOnSiteTime);

        // Move read extras of the meter's survey read id over to this read
        int nullreadid = Route.getInstance().surveyInfoDao.getSurveysReadIdByMid(meter.getMid());
        // Only a survey read id above zero has read extras worth moving onto this read.
        if(nullreadid > 0) {
            Route.getInstance().readExtraDao.updateReadId(nullreadid, Read.getReadId(reading));
        }


        int mid = meter.getMid();

        if(originalRead != null) {
            SurveyInfoDao surveyInfoDao = route.surveyInfoDao;
            List<SurveyInfo> surveysForMeter = surveyInfoDao.getSurveysForMeter(mid);
            // For a replaced read, every survey of the meter is moved to the new read id, and the
            // original read's extras follow. A null original id looks up -1.
            if(!surveysForMeter.isEmpty()) {
                for(SurveyInfo surveyInfo : surveysForMeter) {
                    surveyInfo.setReadid(readId);
                    surveyInfoDao.saveToDb(surveyInfo);
                }

                ReadExtraDao readExtraDao = route.readExtraDao;
                for(ReadExtraEntity readExtra : readExtraDao.getByReadId(originalRead.getReadId() == null ? -1 : originalRead.getReadId())) {
                    readExtra.setReadid(readId);
                    readExtraDao.insertOrReplace(readExtra);
                }

                Tags tags_ = originalRead.getTags();
                // Both survey tags are stripped from the replaced read and saved through
                // updateTagsOnExisting with a callback that does nothing.
                if(tags_.taggedAnyIgnoringError("skip-survey", "read-indexl-after-survey")) {
                    originalRead.setTags(
                            tags_.removeTagIgnoreErrors("skip-survey")
                                    .removeTagIgnoreErrors("read-indexl-after-survey")
                    );
                    originalRead.updateTagsOnExisting((q_,w_) -> kotlin.Unit.INSTANCE);
                }
            }
        }

        Route.getInstance().configurationResultDao.updateEntriesForNewReading(reading.getMid(), readId);

        SurveyInfoDao.Companion.addSurvey(reading);

        garsaRelViewModel.onCurrentReadSaved();

        return reading;
    }

    /**
     * Intermediate save of the current read with the given plugin data
     */
    public void processIntermediateRead(ArrayList<ThirdPartyData> pluginData) {
        // Unlike processFinalRead, this only appends plugin data and saves. Tags, surveys and
        // extras are left alone and the display is refreshed.
        Read reading = garsaRelViewModel.getReading();

        reading.getThirdPartyData().addAll(pluginData);

        reading.saveReadAndUpdateRouteItem(true);

        garsaRelViewModel.showMeterCurrentRead(meter);
    }

    public void setAddPhotoRequired(boolean addPhotoRequired) {
        // Each call notifies observers, even when the value is unchanged.
        this.addPhotoRequired = addPhotoRequired;
        this.notifyChange();
    }

    public void setMaxReadsComment(String comment) {
        maxReadsComment = comment;
        this.notifyChange();
    }

    public boolean validate() {
        // Runs the form validation with the flag true. validateWhenEditingReadWithoutChangingIndex
        // runs it with the flag false, for comment-only edits.
        return SyviVikValidation.run(true, garsaRelViewModel);
    }

    public boolean validateWhenEditingReadWithoutChangingIndex() {
        return SyviVikValidation.run(false, garsaRelViewModel);
    }

    public boolean isAddPhotoRequired(){
        return addPhotoRequired;
    }

    public boolean isValid(){
        return valid;
    }

    public boolean setValid(boolean result){
        // Observers are only notified on an actual change. The argument is returned so the call
        // can sit inside a boolean expression.
        if (valid != result){
            valid = result;
            this.notifyChange();
        }

        return result;
    }

    public boolean runWorkflow(Consumer<Boolean> finished) {
        // only run registered workflows if validation rules are allowed
        if (
            workflowWizard != null
            && !workflowWizard.empty()
            && Route.getInstance().validationRulesAllowed()
        ) {
            garsaRelViewModel.blurMeterDetails.setValue(true);
            workflowWizard.setFinishBtnText(R.string.btn_save_changes);
            workflowWizard.setOnClosed(new ValidationResultHandler(this, finished));
            workflowWizard.startOrContinue();
            return true;
        }
        return false;
    }

    public void addWorkflow(@NonNull WorkflowName workflowName) {
        // Names the route has no workflow for are ignored. An icon of 0 keeps the definition's own
        // icon.
        WorkflowDefinition wd = route.getWorkflow(workflowName.getWorkflowName());
        if (wd != null) {
            int workflowIcon = workflowName.getIcon();
            if(workflowIcon != 0)
                wd.setTitleIcon(workflowIcon);
            wd.setWorkflowName(workflowName.getWorkflowName());
            this.workflowWizard.addWorkflowDefinition(wd);
        }
    }

    // Interface IClearReading
    @Override
    public void clearSkipRetain(){
        // Clears the free text, then removes trouble codes one at a time from the front until the
        // selection held in selectedTroubleCodes is empty.
        logger.debug("Clearing Skip Retain");
        garsaRelViewModel.commentViewModel.setFreeTextComment("");

        TroubleCodes selectedTroubleCodes = garsaRelViewModel.commentViewModel.getSelectedTroubleCodes();
        while (selectedTroubleCodes != null && selectedTroubleCodes.getSize() > 0) {
            garsaRelViewModel.commentViewModel.removeTroubleCode(selectedTroubleCodes.firstOrNull());
        }
        garsaRelViewModel.actionResetTroubleCodes.postValue(true);
        garsaRelViewModel.showMeterCurrentRead(garsaRelViewModel.getMeter());
    }

    // Comment section
    @Override
    public void updateComments() {
        // Edits the stored original read in place. It only saves after the comment-only validation
        // passes, then locks the screen and repopulates it.
        logger.debug("Updating comment");

        Read originalRead = garsaRelViewModel.getOriginalReading();
        if (originalRead == null) {
            logger.warn("The update comment button was pressed when the view models original read was null.");
            return;
        }

        originalRead.setComment(garsaRelViewModel.commentViewModel.getFreeTextComment());
        TroubleCodes editedTroubleCodes = garsaRelViewModel.commentViewModel.getSelectedTroubleCodes();
        // A null selection is stored as an empty TroubleCodes, not null.
        originalRead.setTroubleCodes(editedTroubleCodes == null ? new TroubleCodes() : editedTroubleCodes);

        // The builder is created around the original read so it can be marked not uploaded before
        // saving.
        ReadBuilder builder = new ReadBuilder(garsaRelViewModel.getMeter(), garsaRelViewModel.getReading(), originalRead);
        builder.setSkip(originalRead.isSkip());

        if (validateWhenEditingReadWithoutChangingIndex()) {
            builder.getOriginalReading().setUploaded(false); // Allow reading to be resent by setting its state to not-uploaded
            originalRead.saveReadAndUpdateRouteItem();

            garsaRelViewModel.lockStatusViewModel.setLockStatus(LockStatus.Locked);

            // Refresh UI
            garsaRelViewModel.populateModels();
        }
    }

    @Override
    public void updateSurveyData() {
       // Does nothing when no read has been stored yet. Otherwise the asset form data replaces the
       // stored read's survey data and is saved.
       Read originalRead = garsaRelViewModel.getOriginalReading();

       if(originalRead != null) {
           String surveyData = garsaRelViewModel.assetManagementFormViewModel.produceSurveyData().toString();
           originalRead.setSurveyDataString(surveyData);
           originalRead.saveReadAndUpdateRouteItem(true);

           garsaRelViewModel.showMeterCurrentRead(garsaRelViewModel.getMeter());
       }
    }
}
