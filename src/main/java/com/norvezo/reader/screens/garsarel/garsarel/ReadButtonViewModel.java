/*
 * Drives the detail screen's main button. populate stores the reading processor and clearer and
 * computes a first status, and each listed parent event recomputes it. updateButtonText picks a
 * ReadButtonStatus from the lock state, the original and edited readings, the comment section's
 * skip flag and trouble codes, and the plugin and survey data, then maps it to a localized label.
 * A click dispatches on the stored status to the processor, the clearer or the lock section, so
 * populate has to run before an unlocked click.
 */
package com.norvezo.reader.screens.garsarel.garsarel;

import com.norvezo.common.command.IViewCommand;
import com.norvezo.common.model.Read;
import com.norvezo.common.model.TroubleCodes;
import com.norvezo.common.reading.core.IClearReading;
import com.norvezo.common.reading.core.IProcessReading;
import com.norvezo.reader.R;
import com.norvezo.reader.db.utils.Localization;
import com.norvezo.reader.db.utils.StringUtils;
import com.norvezo.reader.screens.garsarel.garsarel.bulkskip.SkipCallbacks;
import com.norvezo.reader.screens.garsarel.garsarel.utils.ReadButtonStatus;

import java.util.Arrays;

import kotlin.Unit;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Chooses what the main button does and its label by comparing the original reading with the
 * edited one. The choice is recomputed on each event listed in onGarsaRelEvent.
 */
public class ReadButtonViewModel extends GarsaRelSubViewModel {
    private static final Logger log = LoggerFactory.getLogger(ReadButtonViewModel.class);

    public IViewCommand replaceOrSaveReadButtonClicked = o -> replaceOrSaveReadButtonClickedCommand();
    private IProcessReading processReading;
    private IClearReading clearReading;
    private ReadButtonStatus readButtonStatus;
    /**
     * Placeholder label until the first status is computed, and setButtonText replaces it only
     * with a non-null, different string.
     */
    private String buttonText = "...";

    public ReadButtonViewModel(GarsaRelViewModel garsaRelViewModel) {
        super(garsaRelViewModel);
    }

    public void populate(IProcessReading processReading, IClearReading clearReading) {
        this.processReading = processReading;
        this.clearReading = clearReading;
        updateButtonText();
    }

    @Override
    public void onGarsaRelEvent(GarsaRelEvent garsaRelEvent) {
        switch (garsaRelEvent) {
            case IndexChanged:
            case AdditionalRegisterIndexChanged:
            case FreeTextCommentChanged:
            case MainRegisterCommentChanged:
            case TroubleCodeChanged:
            case SkipChanged:
            case LockStatusChanged:
            case PluginDataChanged:
            case AssetManagementDataChanged:
            case ResequenceCheckboxChanged: {
                updateButtonText();
                break;
            }
        }
    }

    //region BottomPart
    private void updateButtonText() {
        // A locked form always gets ReplaceRead whatever was edited, and pressing it unlocks
        // rather than saves.
        if (garsaRelViewModel.lockStatusViewModel.getLockStatus() == LockStatus.Locked) {
            readButtonStatus = ReadButtonStatus.ReplaceRead;
        } else {
            Read currentReading = garsaRelViewModel.getReading();
            Read originalReading = garsaRelViewModel.getOriginalReading();
            updateReadButtonStatus(originalReading, currentReading);
        }

        updateButtonTextFromReadButtonStatus();
    }

    private void updateReadButtonStatus(Read originalReading, Read currentReading) {
        // hasIndex treats -1 as no index, indexChanged also counts a change in the typed index
        // text with null and empty taken as equal, and skipped comes from the comment section
        // rather than the reading.
        boolean previouslySkipped = originalReading.isSkip();
        boolean skipped = garsaRelViewModel.commentViewModel.getSkipped();
        boolean hasIndex = currentReading.getIndexL() > -1;
        boolean indexChanged = (originalReading.getIndexL() != currentReading.getIndexL()) ||
                !StringUtils.equalsWithNullEqualsEmpty(originalReading.getEnteredIndex(), currentReading.getEnteredIndex());
        boolean equalComments = StringUtils.equals(currentReading.getComment(), originalReading.getComment());
        TroubleCodes selectedTroubleCodes = garsaRelViewModel.commentViewModel.getSelectedTroubleCodes();
        // Skip retain counts only when the current trouble code selection enables it, and the
        // branch below also needs the original reading to be skip retain.
        boolean skipRetainEnabled = selectedTroubleCodes != null && selectedTroubleCodes.containsSkipRetain();
        boolean isSurveySkip = garsaRelViewModel.surveySkipAllowedOnUnsavedPluginData();

        // An unsaved original reading allows only survey skip, skip or save, and survey skip wins
        // only when it is allowed, nothing is skipped and no index is entered.
        if (!originalReading.isSaved()) {
            if (isSurveySkip && !skipped && !hasIndex) {
                readButtonStatus = ReadButtonStatus.SurveySkip;
            } else if (skipped) {
                readButtonStatus = ReadButtonStatus.Skip;
            } else {
                readButtonStatus = ReadButtonStatus.SaveRead;
            }
        } else if (!originalReading.getAdditionalMeterRegSerializable().equals(
                currentReading.getAdditionalMeterRegSerializable())) {
            if (skipped) {
                readButtonStatus = ReadButtonStatus.Skip;
            } else {
                readButtonStatus = ReadButtonStatus.SaveRead;
            }
        } else {
            // The branches below are tried in order and the first match wins; for example, an
            // edited comment gives UpdateComment only when none of the index, skip, plugin,
            // resequencing and trouble code checks above it matched.
            if (originalReading.isCriticalAlarmed()
                    && !currentReading.isCriticalAlarmed()
                    && currentReading.getReadType().isSelnoTec()) {
                // Wireless critical alarm was saved, alarm has now stopped
                readButtonStatus = ReadButtonStatus.SaveRead;
            } else if (skipped && skipRetainEnabled && originalReading.isSkipRetain()) {
                readButtonStatus = ReadButtonStatus.SaveRevisit;
            } else if (previouslySkipped && hasIndex) {
                readButtonStatus = ReadButtonStatus.SaveRead;
            } else if (!previouslySkipped && skipped) {
                readButtonStatus = ReadButtonStatus.Skip;
            } else if (!hasIndex && !skipped && isSurveySkip) {
                // A reading with no index and no skip becomes a survey skip when the parent allows
                // it.
                readButtonStatus = ReadButtonStatus.SurveySkip;
            } else if (!previouslySkipped && indexChanged) {
                readButtonStatus = ReadButtonStatus.SaveRead;
            } else if (isSkipStatusChanged(originalReading)) {
                readButtonStatus = skipped ? ReadButtonStatus.Skip : ReadButtonStatus.SaveRead;
            } else if (garsaRelViewModel.pluginDataChanged()) {
                readButtonStatus = skipped ? ReadButtonStatus.Skip : ReadButtonStatus.SaveRead;
            } else if (originalReading.getTags().taggedIgnoringError("flagged-for-resequencing") !=
                    currentReading.getTags().taggedIgnoringError("flagged-for-resequencing")) {
                readButtonStatus = ReadButtonStatus.SaveRead;
            } else if (isTroubleCodesListChanged(originalReading)) {
                readButtonStatus = ReadButtonStatus.UpdateTroubleCodes;
            } else if (!equalComments) {
                readButtonStatus = ReadButtonStatus.UpdateComment;
            } else if (garsaRelViewModel.assetManagementFormViewModel.surveyDataChanged()) {
                readButtonStatus = ReadButtonStatus.UpdateSurvey;
            } else {
                // Nothing differs from the saved reading, so the button offers Cancel, which
                // relocks the form.
                readButtonStatus = ReadButtonStatus.Cancel;
            }
        }
    }

    private void updateButtonTextFromReadButtonStatus() {
        switch (readButtonStatus) {
            case SaveRead:
                setButtonText(Localization.getString(R.string.save_read));
                break;
            case Skip:
                setButtonText(Localization.getString(R.string.skip));
                break;
            case SurveySkip:
                setButtonText(Localization.getString(R.string.survey_skip));
                break;
            case UpdateComment:
                setButtonText(Localization.getString(R.string.update_comment));
                break;
            case ClearRead:
                setButtonText(Localization.getString(R.string.skip_retain_clear));
                break;
            case ReplaceRead:
                setButtonText(Localization.getString(R.string.replace_read));
                break;
            case Cancel:
                setButtonText(Localization.getString(R.string.cancel_read_update));
                break;
            case UpdateSurvey:
                setButtonText(Localization.getString(R.string.update_survey_info));
                break;
            case SaveRevisit:
                setButtonText(Localization.getString(R.string.save_revisit));
                break;
            case UpdateTroubleCodes:
                setButtonText(Localization.getString(R.string.update_trouble_codes));
                break;
            // Any other status leaves the current label in place.
            default:
                break;
        }
    }

    private boolean isSkipStatusChanged(Read originalReading) {
        if (!originalReading.isSaved()) {
            return false;
        }
        // A null selection counts as an empty list, so removing every skip code from a reading
        // saved with one counts as a change.
        TroubleCodes codes = garsaRelViewModel.commentViewModel.getSelectedTroubleCodes() == null ?
                new TroubleCodes() : garsaRelViewModel.commentViewModel.getSelectedTroubleCodes().toSkipCodeList();
        TroubleCodes originalCodes = originalReading.getTroubleCodes().toSkipCodeList();
        // Sizes are checked first, then the arrays element by element in the order toIntArray
        // gives.
        return (originalCodes.getSize() != codes.getSize()) || !Arrays.equals(originalCodes.toIntArray(), codes.toIntArray());
    }

    private boolean isTroubleCodesListChanged(Read originalReading) {
        if (!originalReading.isSaved()) {
            return false;
        }
        TroubleCodes nonSkipCodes = originalReading.getTroubleCodes().toNonSkipCodeList();
        // Unlike the skip check, a null selection here means no change rather than an empty list.
        TroubleCodes currentNonSkipCodes = ((garsaRelViewModel.commentViewModel.getSelectedTroubleCodes()) == null) ? null : garsaRelViewModel.commentViewModel.getSelectedTroubleCodes().toNonSkipCodeList();
        return (currentNonSkipCodes != null) && (!Arrays.equals(nonSkipCodes.toIntArray(), currentNonSkipCodes.toIntArray()));
    }

    public String getButtonText() {
        return buttonText;
    }

    private void setButtonText(String buttonText) {
        // Null or unchanged text sends no notification.
        if (buttonText != null && !buttonText.equals(this.buttonText)) {
            this.buttonText = buttonText;
            notifyChange();
        }
    }

    private void replaceOrSaveReadButtonClickedCommand() {
        // While locked, a click only unlocks, and the status is recomputed from the readings when
        // the parent delivers the resulting LockStatusChanged event.
        if (garsaRelViewModel.lockStatusViewModel.getLockStatus() == LockStatus.Locked) {
            log.debug("Locking read");
            garsaRelViewModel.lockStatusViewModel.setLockStatus(LockStatus.Unlocked);
            return;
        }

        log.debug("ReplaceOrSavedRead button clicked");

        switch (readButtonStatus) {
            case SaveRead:
                processReading.storeReadOrSkip(false);
                break;
            case SaveRevisit:
            // SaveRevisit and Skip both go through the group check.
            case Skip:
                skipIncludingGroupCheck();
                break;
            case SurveySkip:
                processReading.storeSurveySkip();
                break;
            case UpdateTroubleCodes:
            // Trouble code and comment updates share one processor call.
            case UpdateComment:
                processReading.updateComments();
                break;
            case ClearRead:
                clearReading.clearSkipRetain();
                break;
            case Cancel:
                // Cancel only relocks, and the edits are not stored here.
                garsaRelViewModel.lockStatusViewModel.setLockStatus(LockStatus. Locked);
                break;
            case UpdateSurvey:
                processReading.updateSurveyData();

                break;
            default:
                break;
        }
    }

    private void skipIncludingGroupCheck() {
        // When a callback pair comes back, the parent's groupSkipEvent receives it and one of the
        // two lambdas later stores either this meter's skip or the group skip; a null result
        // stores the single skip at once.
        SkipCallbacks callbacks = SkipCallbacks.Companion.createCallbacksForMeter(garsaRelViewModel.getMeter(),
                () -> {
                    processReading.storeReadOrSkip(true);
                    // The lambdas return Unit.INSTANCE because the callbacks are Kotlin functions
                    // returning Unit.
                    return Unit.INSTANCE;
                },
                () -> {
                    processReading.storeGroupSkip();
                    return Unit.INSTANCE;
                });

        if (callbacks != null) {
            garsaRelViewModel.groupSkipEvent.invoke(callbacks);
        } else {
            processReading.storeReadOrSkip(true);
        }
    }
    //endregion
}
