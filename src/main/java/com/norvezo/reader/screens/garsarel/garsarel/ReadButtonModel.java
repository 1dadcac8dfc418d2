/*
 * Decides which action the main read button offers and which label it shows. updateButtonStatus
 * compares the edited reading with the original one, along with the skip flag, trouble codes,
 * plugin data, resequencing tag and survey data held by sibling view models on garsaRelViewModel,
 * and picks one ReadButtonStatus. A switch then maps that status to a string resource. The check
 * runs again on ten events and from populate, which also stores the handlers that ReadOrSkipAction
 * calls.
 */
package com.norvezo.reader.screens.garsarel.garsarel;

import com.norvezo.common.command.IViewCommand;
import com.norvezo.common.model.Read;
import com.norvezo.common.model.TroubleCodes;
import com.norvezo.common.reading.core.IClearReading;
import com.norvezo.common.reading.core.IProcessReading;
import com.norvezo.reader.R;
import com.norvezo.reader.db.utils.ResourceUtils;
import com.norvezo.reader.db.utils.StringUtils2;
import com.norvezo.reader.screens.garsarel.garsarel.utils.ReadButtonStatus;

import java.util.Arrays;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class ReadButtonModel extends GarsaRelSubViewModel {
    public static final Logger log = LoggerFactory.getLogger(ReadButtonModel.class);
    /**
     * Null until updateButtonStatus first runs; after that it holds the last chosen action.
     */
    public ReadButtonStatus buttonStatus;
    /**
     * Both handlers stay null until populate assigns them, and ReadOrSkipAction calls
     * processReading, so populate must run first.
     */
    public IClearReading clearReading;
    public IProcessReading processReading;
    public IViewCommand replaceOrSaveReadButtonClicked;
    /**
     * A placeholder label, shown until the first status is worked out.
     */
    public String buttonText = "...";

    public ReadButtonModel(GarsaRelViewModel garsaRelViewModel) {
        super(garsaRelViewModel);
        this.replaceOrSaveReadButtonClicked = new GarsaRelCommand(this, 3);
    }

    public final void setButtonText(String buttonText) {
        // Null or unchanged text is ignored, so bound views are notified only when the label
        // really changes.
        if (buttonText == null || buttonText.equals(this.buttonText)) {
            return;
        }
        this.buttonText = buttonText;
        notifyChange();
    }

    public final void updateButtonStatus() {
        // The labelled block lets the skip-code check jump straight to the label switch, skipping
        // the later branches.
        statusResolved:
        if (this.garsaRelViewModel.lockStatusViewModel.getLockStatus() == LockStatus.Locked) {
            this.buttonStatus = ReadButtonStatus.ReplaceRead;
        } else {
            Read reading = this.garsaRelViewModel.getReading();
            Read originalReading = this.garsaRelViewModel.getOriginalReading();
            boolean isSkip = originalReading.isSkip();
            boolean skipped = this.garsaRelViewModel.commentViewModel.getSkipped();
            // An index of -1 or lower means no index has been entered.
            boolean hasIndex = reading.getIndexL() > -1;
            // The index counts as changed if the numeric index differs or the entered text
            // differs, with null and empty text treated as equal. For example, the same index with
            // original text null and current text "" counts as unchanged.
            boolean indexChanged = (originalReading.getIndexL() == reading.getIndexL() && StringUtils2.equalsWithNullEqualsEmpty(originalReading.getEnteredIndex(), reading.getEnteredIndex())) ? false : true;
            boolean equals = StringUtils2.equals(reading.getComment(), originalReading.getComment());
            TroubleCodes selectedTroubleCodes = this.garsaRelViewModel.commentViewModel.getSelectedTroubleCodes();
            boolean hasSkipRetainCode = selectedTroubleCodes != null && selectedTroubleCodes.containsSkipRetain();
            boolean surveySkipAllowedOnUnsavedPluginData = this.garsaRelViewModel.surveySkipAllowedOnUnsavedPluginData();
            // An unsaved original can only give SurveySkip, Skip or SaveRead. For example, survey
            // skip allowed, not skipped and index -1 gives SurveySkip; the same case with skipped
            // set gives Skip.
            if (!originalReading.isSaved()) {
                if (surveySkipAllowedOnUnsavedPluginData && !skipped && !hasIndex) {
                    this.buttonStatus = ReadButtonStatus.SurveySkip;
                } else if (skipped) {
                    this.buttonStatus = ReadButtonStatus.Skip;
                } else {
                    this.buttonStatus = ReadButtonStatus.SaveRead;
                }
            } else if (!originalReading.getAdditionalMeterRegSerializable().equals(reading.getAdditionalMeterRegSerializable())) {
                if (skipped) {
                    this.buttonStatus = ReadButtonStatus.Skip;
                } else {
                    this.buttonStatus = ReadButtonStatus.SaveRead;
                }
            } else if (originalReading.isCriticalAlarmed() && !reading.isCriticalAlarmed() && reading.getReadType().isSelnoTec()) {
                this.buttonStatus = ReadButtonStatus.SaveRead;
            } else if (skipped && hasSkipRetainCode && originalReading.isSkipRetain()) {
                this.buttonStatus = ReadButtonStatus.SaveRevisit;
            } else if (isSkip && hasIndex) {
                this.buttonStatus = ReadButtonStatus.SaveRead;
            } else if (!isSkip && skipped) {
                this.buttonStatus = ReadButtonStatus.Skip;
            } else if (!hasIndex && !skipped && surveySkipAllowedOnUnsavedPluginData) {
                this.buttonStatus = ReadButtonStatus.SurveySkip;
            } else if (isSkip || !indexChanged) {
                if (originalReading.isSaved()) {
                    TroubleCodes currentSelection = this.garsaRelViewModel.commentViewModel.getSelectedTroubleCodes();
                    TroubleCodes troubleCodes = currentSelection == null ? new TroubleCodes() : currentSelection.toSkipCodeList();
                    TroubleCodes skipCodeList = originalReading.getTroubleCodes().toSkipCodeList();
                    // Skip codes are compared first by count, then as int arrays position by
                    // position. Any difference decides between Skip and SaveRead.
                    if (skipCodeList.getSize() != troubleCodes.getSize() || !Arrays.equals(skipCodeList.toIntArray(), troubleCodes.toIntArray())) {
                        // A change in the skip codes settles the status without further checks
                        if (skipped) {
                            this.buttonStatus = ReadButtonStatus.Skip;
                        } else {
                            this.buttonStatus = ReadButtonStatus.SaveRead;
                        }
                        break statusResolved;
                    }
                }
                if (this.garsaRelViewModel.pluginDataChanged()) {
                    if (skipped) {
                        this.buttonStatus = ReadButtonStatus.Skip;
                    } else {
                        this.buttonStatus = ReadButtonStatus.SaveRead;
                    }
                } else if (originalReading.getTags().taggedIgnoringError("flagged-for-resequencing") != reading.getTags().taggedIgnoringError("flagged-for-resequencing")) {
                    this.buttonStatus = ReadButtonStatus.SaveRead;
                } else {
                    boolean originalTroubleCodesChanged = false;
                    if (originalReading.isSaved()) {
                        TroubleCodes nonSkipCodeList = originalReading.getTroubleCodes().toNonSkipCodeList();
                        TroubleCodes currentTroubleCodes = this.garsaRelViewModel.commentViewModel.getSelectedTroubleCodes();
                        TroubleCodes currentNonSkipCodeList = currentTroubleCodes == null ? null : currentTroubleCodes.toNonSkipCodeList();
                        if (currentNonSkipCodeList != null) {
                            // XOR with true negates the comparison, so the value is true when the
                            // non-skip code arrays differ. It stays false if nothing is selected
                            // now.
                            originalTroubleCodesChanged = true ^ Arrays.equals(nonSkipCodeList.toIntArray(), currentNonSkipCodeList.toIntArray());
                        }
                    }
                    if (originalTroubleCodesChanged) {
                        this.buttonStatus = ReadButtonStatus.UpdateTroubleCodes;
                    } else if (equals) {
                        if (this.garsaRelViewModel.assetManagementFormViewModel.surveyDataChanged()) {
                            this.buttonStatus = ReadButtonStatus.UpdateSurvey;
                        } else {
                            this.buttonStatus = ReadButtonStatus.Cancel;
                        }
                    } else {
                        this.buttonStatus = ReadButtonStatus.UpdateComment;
                    }
                }
            } else {
                // A saved reading that was not a skip and whose index changed is saved again.
                this.buttonStatus = ReadButtonStatus.SaveRead;
            }
        }
        // Each status is mapped to its label, and setButtonText skips notifying when the label is
        // unchanged.
        switch (this.buttonStatus) {
            case ReplaceRead:
                setButtonText(ResourceUtils.getString(R.string.replace_read));
                return;
            case SaveRead:
                setButtonText(ResourceUtils.getString(R.string.save_read));
                return;
            case Skip:
                setButtonText(ResourceUtils.getString(R.string.skip));
                return;
            case SurveySkip:
                setButtonText(ResourceUtils.getString(R.string.survey_skip));
                return;
            case UpdateComment:
                setButtonText(ResourceUtils.getString(R.string.update_comment));
                return;
            case ClearRead:
                setButtonText(ResourceUtils.getString(2131822203));
                return;
            case Cancel:
                setButtonText(ResourceUtils.getString(R.string.cancel));
                return;
            case UpdateSurvey:
                setButtonText(ResourceUtils.getString(R.string.update_survey));
                return;
            case SaveRevisit:
                setButtonText(ResourceUtils.getString(R.string.save_revisit));
                return;
            case UpdateTroubleCodes:
                setButtonText(ResourceUtils.getString(R.string.update_troublecodes));
                return;
            default:
                return;
        }
    }

    public String getButtonText() {
        return this.buttonText;
    }

    @Override
    public void onGarsaRelEvent(GarsaRelEvent garsaRelEvent) {
        // Any event not listed here, such as AfterReadWirelessly, leaves the button unchanged.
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
            case ResequenceCheckboxChanged:
                updateButtonStatus();
                return;
            default:
                return;
        }
    }

    /**
     * This must run before the button's actions are used, because it supplies the handlers they
     * call. It also works out the first status.
     */
    public void populate(IProcessReading iProcessReading, IClearReading iClearReading) {
        this.processReading = iProcessReading;
        this.clearReading = iClearReading;
        updateButtonStatus();
    }
}
