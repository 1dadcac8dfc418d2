/*
 * Keeps the trouble codes, skip state and free-text comments of the reading being edited, and
 * checks them against the codes the route allows. populate loads the allowed codes for the meter
 * and copies the read's codes and comment into fields. The add, remove and set methods then swap
 * in a new TroubleCodes value, write it to the form's current reading through saveTroubleCodes and
 * notify listeners. The skip switch value lives in the form view model and is shared with it.
 * Error messages set by the validate methods are cleared again on index and trouble-code events.
 */
package com.norvezo.reader.screens.garsarel.garsarel;

import android.widget.CompoundButton;

import com.google.common.base.Strings;
import com.norvezo.common.command.IViewCommand;
import com.norvezo.common.model.Meter;
import com.norvezo.common.model.Read;
import com.norvezo.common.model.RouteTroubleCodes;
import com.norvezo.common.model.TroubleCode;
import com.norvezo.common.model.TroubleCodes;
import com.norvezo.common.model.route.Route;
import com.norvezo.reader.db.utils.ResourceUtils;
import com.norvezo.reader.db.utils.StringUtils2;

import lombok.Getter;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class ReaderCommentsPresenter extends GarsaRelSubViewModel {
    public static final Logger log = LoggerFactory.getLogger(ReaderCommentsPresenter.class);

    /**
     * Read once from the route at construction; when true, the skipped state comes from the
     * switch, otherwise it is derived from route code status.
     */
    public final boolean useSingleSkipCode;

    public TroubleCodes selectedTroubleCodes = new TroubleCodes();
    /**
     * Set by populate when the meter's source node has any route codes; it picks between the two
     * hint texts when the section is hidden.
     */
    public boolean hasMeterTroubleCodes = false;

    public ReaderCommentsPresenter(GarsaRelViewModel viewModel) {
        super(viewModel);
        viewModel.skippedSwitchValue.setValue(Boolean.FALSE);
        useSingleSkipCode = Route.getInstance().isSingleSkipCode();
    }

    public RouteTroubleCodes allRouteTroubleCodes;
    /**
     * True when the codes allowed for this meter, or for the whole route when there is no meter,
     * are not empty.
     */
    public boolean visible;

    public String mainRegisterComment;
    @Getter
    public String freeTextComment;

    public String getHintText() {
        if (visible) {
            return ResourceUtils.getString(2131821950);
        } else if (hasMeterTroubleCodes) {
            return ResourceUtils.getString(2131821767);
        } else {
            return ResourceUtils.getString(2131821766);
        }
    }

    @Getter
    public String troubleCodeFreeText;

    /**
     * Error messages are non-null while shown; isCommentInError and isTroubleCodeInError test only
     * for null.
     */
    @Getter
    public String troubleCodeErrorMessage;
    @Getter
    public String skipCodeErrorMessage;
    @Getter
    public String commentErrorMessage;

    @Getter
    public boolean scrollToTroubleCode;
    @Getter
    public boolean scrollToReaderComments;

    /**
     * Posts the same event as GarsaRelCommand id 1.
     */
    public IViewCommand displayPredefinedCommentsCommand = parameter -> garsaRelViewModel.postGarsaRelEvent(GarsaRelEvent.DisplayPredefinedCommentsDialog);

    public void addNewTroubleCode(TroubleCode code) {
        // Duplicates are matched by trcid; adding an already selected code or a category entry
        // changes nothing and notifies no one.
        if (!exist(code)) {
            // category entries are not stored
            if (code.getType() == null || code.getType().equals("category")) {
                return;
            }
            selectedTroubleCodes = selectedTroubleCodes.with(code);
            saveTroubleCodes();
        }
    }

    /**
     * Needs a current reading on the form. Writes the selected codes to it and keeps the
     * skip_retain tag in step: tagged when any selected code is skip-retain, untagged otherwise.
     * Posting TroubleCodeChanged lets onGarsaRelEvent clear the trouble code error when no free
     * text is typed.
     */
    public final void saveTroubleCodes() {
        Read reading = garsaRelViewModel.getReading();
        reading.setTroubleCodes(selectedTroubleCodes);
        if (selectedTroubleCodes.containsSkipRetain()) {
            reading.addTag("skip_retain");
        } else {
            reading.removeTag("skip_retain");
        }
        garsaRelViewModel.postGarsaRelEvent(GarsaRelEvent.TroubleCodeChanged);
        notifyChange();
    }

    public void clearAllSkipCodes() {
        selectedTroubleCodes = selectedTroubleCodes.toNonSkipCodeList();
        saveTroubleCodes();
        notifyChange();
    }

    /**
     * Matches on trcid, not on the code object, so a separate object with the same id counts as
     * selected.
     */
    public boolean exist(TroubleCode code) {
        for (TroubleCode troubleCode : selectedTroubleCodes) {
            if (troubleCode.getTrcid() == code.getTrcid())
                return true;
        }
        return false;
    }

    @Override
    public void onGarsaRelEvent(GarsaRelEvent event) {
        switch (event) {
            case IndexChanged:
            case AdditionalRegisterIndexChanged:
                // An index change clears the comment error only when the read is not
                // multi-register; the trouble and skip code errors are cleared in every case.
                if (!garsaRelViewModel.readingViewModel.additionalRegisterRepository.currentlyMultireg() && StringUtils2.isNotBlank(commentErrorMessage)) {
                    setCommentErrorMessage(null);
                }
                if (StringUtils2.isNotBlank(troubleCodeErrorMessage)) {
                    setTroubleCodeErrorMessage(null);
                }
                if (StringUtils2.isNotBlank(skipCodeErrorMessage)) {
                    setSkipCodeErrorMessage(null);
                }
                break;
            case TroubleCodeChanged:
                // A trouble code change clears its error only while the free text is blank.
                if (StringUtils2.isBlank(troubleCodeFreeText)) {
                    setTroubleCodeErrorMessage(null);
                }
                break;
            default:
                break;
        }
    }

    public RouteTroubleCodes getAllRouteTroubleCodes() {
        return allRouteTroubleCodes;
    }

    public TroubleCode getFirstSkipCode() {
        return selectedTroubleCodes.firstSkipCode();
    }

    public TroubleCode getFistSkipCode() {
        return getFirstSkipCode();
    }

    public String getMainRegisterComment() {
        return mainRegisterComment;
    }

    public TroubleCodes getSelectedTroubleCodes() {
        return selectedTroubleCodes;
    }

    public boolean isUseSingleSkipCode() {
        return useSingleSkipCode;
    }

    public String getSkipCodeName() {
        TroubleCode firstSkipCode = getFistSkipCode();
        if (firstSkipCode == null)
            return null;
        else
            return firstSkipCode.getName();
    }

    /**
     * In single-skip-code mode the switch must be on and a skip code selected, so a switch that is
     * on with no skip code gives false. Otherwise bit 1 of the route's commentStatus decides, and
     * only when the route has status codes at all.
     */
    public boolean getSkipped() {
        if (useSingleSkipCode) {
            // If there are no skip troublecodes, return false
            return Boolean.TRUE.equals(garsaRelViewModel.skippedSwitchValue.getValue()) && getFirstSkipCode() != null;
        } else {
            TroubleCodes troubleCodes = getSelectedTroubleCodes();
            RouteTroubleCodes routeTroubleCodes = getAllRouteTroubleCodes();
            if (troubleCodes != null && routeTroubleCodes != null) {
                int status = routeTroubleCodes.commentStatus(troubleCodes);
                RouteTroubleCodes allRouteTroubleCodes = getAllRouteTroubleCodes();
                if (allRouteTroubleCodes.hasStatusCodes()) {
                    if ((status & 1) != 0) {
                        return true;
                    }
                }
            }
            return false;
        }
    }

    public boolean hasCommentOrTroubleCode() {
        // A comment of only spaces counts as empty, so the result then rests on whether any code
        // is selected.
        return !Strings.isNullOrEmpty(freeTextComment.trim()) || getSelectedTroubleCodes().getSize() > 0;
    }

    public boolean isCommentInError() {
        return commentErrorMessage != null;
    }

    public boolean isEmptyOrNull() {
        return StringUtils2.nullOrEmpty(freeTextComment);
    }

    public boolean isTroubleCodeInError() {
        return troubleCodeErrorMessage != null;
    }

    public boolean isVisible() {
        return visible;
    }

    public void onSkippedSwitchCheckedChanged(CompoundButton button, boolean b) {
        // Unchecking in single-skip-code mode drops the skip codes but keeps the other codes; the
        // switch value is stored afterwards in every case.
        if (!b && useSingleSkipCode) {
            // When we uncheck the switch, we should clear the skip code.
            clearAllSkipCodes();
        }
        garsaRelViewModel.skippedSwitchValue.setValue(b);
    }

    public void populate(Meter meter, Read reading, Read originalReading) {
        RouteTroubleCodes allRouteTroubleCodes;
        Route route = Route.getInstance();
        boolean foundSkipCode = false;
        if (meter != null) {
            // Codes are narrowed first to the meter's source node and then to its srpid;
            // hasMeterTroubleCodes reflects the first, wider set.
            final RouteTroubleCodes routeCodes = route.getComments().commentsForNid(meter.getSourceNid());
            hasMeterTroubleCodes = routeCodes.size() > 0;
            allRouteTroubleCodes = routeCodes.commentsForSrpid(meter.getExtendedMeterData().getSrpid());
        } else {
            allRouteTroubleCodes = route.getComments();
        }
        this.allRouteTroubleCodes = allRouteTroubleCodes;
        visible = allRouteTroubleCodes.size() > 0;

        // The switch is reset here and set again at the end, so it ends off unless the loaded read
        // has a skip code or has reached its maximum read attempts.
        garsaRelViewModel.skippedSwitchValue.setValue(Boolean.FALSE);
        TroubleCodes tc = new TroubleCodes();

        commentErrorMessage = null;
        troubleCodeErrorMessage = null;

        String freeTextReaderCommentTmp = "";

        if (reading != null) {
            tc = new TroubleCodes(reading.getTroubleCodes());

            if (reading.getComment() != null) {
                freeTextReaderCommentTmp = reading.getComment();
            }

            foundSkipCode = reading.hasMaxReadAttempts() || tc.firstSkipCode() != null;

            // Integer.MIN_VALUE is the same register key setMainRegisterComment writes, so both
            // address one entry.
            mainRegisterComment = reading.getAdditionalMeterRegSerializable()
                    .findEnteredComment(Integer.MIN_VALUE);
            // If the current read is not saved read, and troublecodeFreeText has some value. Wipe the value
            if (!(StringUtils2.nullOrEmpty(troubleCodeFreeText) || originalReading.isSaved())) {
                garsaRelViewModel.actionWipeReaderCodeFreeTextComment.postValue(true);
            }
        }

        // With a null reading the codes and comment end up empty, and mainRegisterComment keeps
        // its earlier value.
        selectedTroubleCodes = tc;
        freeTextComment = freeTextReaderCommentTmp;
        garsaRelViewModel.skippedSwitchValue.setValue(foundSkipCode);
        notifyChange();
    }

    public void removeTroubleCode(TroubleCode code) {
        // Removes only the first trcid match and saves; with no match, the codes and the reading
        // stay untouched.
        for (TroubleCode troubleCode : selectedTroubleCodes) {
            if (troubleCode.getTrcid() == code.getTrcid()) {
                selectedTroubleCodes = selectedTroubleCodes.without(troubleCode);
                saveTroubleCodes();
                return;
            }
        }
    }

    public void setCommentErrorMessage(String commentErrorMessage) {
        this.commentErrorMessage = commentErrorMessage;
        notifyChange();
    }

    public void setFreeTextComment(String freeTextReaderComment) {
        // An unchanged text does nothing; a new one is also written to the current reading before
        // FreeTextCommentChanged is posted.
        if (!freeTextReaderComment.equals(this.freeTextComment)) {
            this.freeTextComment = freeTextReaderComment;
            garsaRelViewModel.getReading().setComment(freeTextReaderComment);
            garsaRelViewModel.postGarsaRelEvent(GarsaRelEvent.FreeTextCommentChanged);
            notifyChange();
        }
    }

    public void setMainRegisterComment(String mainRegisterComment) {
        // StringUtils2.equals is used here instead of equals, so a null old or new comment is
        // compared without dereferencing.
        if (!StringUtils2.equals(this.mainRegisterComment, mainRegisterComment)) {
            this.mainRegisterComment = mainRegisterComment;
            garsaRelViewModel.getReadBuilder().getAdditionalRegisterData()
                    .setCommentForRegister(Integer.MIN_VALUE, mainRegisterComment);
            garsaRelViewModel.postGarsaRelEvent(GarsaRelEvent.MainRegisterCommentChanged);
            notifyChange();
        }
    }

    public void setScrollToReaderComments(boolean scrollToReaderComments) {
        this.scrollToReaderComments = scrollToReaderComments;
        notifyChange();
    }

    public void setScrollToTroubleCode(boolean scrollToTroubleCode) {
        this.scrollToTroubleCode = scrollToTroubleCode;
        notifyChange();
    }

    public void setSkipCode(TroubleCode code) {
        // Replaces all skip codes with the given one, or removes them when code is null, keeping
        // non-skip codes: {A, S1} with S2 becomes {A, S2}.
        TroubleCodes tc = selectedTroubleCodes.toNonSkipCodeList();
        if (code != null) {
            tc = tc.with(code);
        }
        selectedTroubleCodes = tc;
        saveTroubleCodes();
        notifyChange();
    }

    public void setSkipCodeErrorMessage(String skipCodeErrorMessage) {
        this.skipCodeErrorMessage = skipCodeErrorMessage;
        notifyChange();
    }

    public void setSkipped(boolean skipped) {
        // Outside single-skip-code mode the call is ignored, since getSkipped then derives the
        // state from route codes.
        if (useSingleSkipCode) {
            garsaRelViewModel.skippedSwitchValue.setValue(skipped);
        }
    }

    public void setTroubleCodeErrorMessage(String troubleCodeErrorMessage) {
        this.troubleCodeErrorMessage = troubleCodeErrorMessage;
        notifyChange();
    }

    public void setTroubleCodeFreeText(String troubleCodeFreeText) {
        // Unlike the comment setters this calls saveTroubleCodes, whose event clears the trouble
        // code error once the text is blank again.
        if (!troubleCodeFreeText.equals(this.troubleCodeFreeText)) {
            this.troubleCodeFreeText = troubleCodeFreeText;
            saveTroubleCodes();
        }
    }

    /**
     * Checks a skip in order and stops at the first failure, setting its error and scroll flag.
     * Bit 0x10 with an empty comment requires a comment. Status codes on the route with bit 1
     * clear mean a missing skip code. A dial value other than -1 means an index was entered.
     * Passing -1 with a comment and a skip code returns true.
     */
    public boolean validate(long dialValue) {
        int status = getAllRouteTroubleCodes().commentStatus(getSelectedTroubleCodes(), useSingleSkipCode);

        String comment = freeTextComment;

        if (Strings.isNullOrEmpty(comment) && (status & 0x10) == 16) {
            log.debug("Skip must have comment");
            setCommentErrorMessage(ResourceUtils.getString(2131822200));
            setScrollToReaderComments(true);
            return false;
        }

        if (getAllRouteTroubleCodes().hasStatusCodes() && (status & 1) == 0) {
            log.debug("Skip must have skip code");
            setTroubleCodeErrorMessage(ResourceUtils.getString(2131822209));
            setScrollToTroubleCode(true);
            return false;
        }

        if (dialValue != -1) {
            log.debug("Skip must not have index");
            garsaRelViewModel.readingViewModel.setIndexErrorMessage(ResourceUtils.getString(2131822201));
            garsaRelViewModel.readingViewModel.setScrollToIndex(true);
            return false;
        }

        return true;
    }

    /**
     * Checks the given codes, not the selected field; bit 8 (a code missing its child) is tested
     * before bit 4 (a code missing its parent), so only one error shows.
     */
    public boolean validate(TroubleCodes selectedTroubleCodes) {
        int status = allRouteTroubleCodes.commentStatus(selectedTroubleCodes);

        if ((status & 8) == 8) {
            setTroubleCodeErrorMessage(ResourceUtils.getString(2131821844));
            log.debug("Troublecode missing child");
            return false;
        }
        if ((status & 4) == 4) {
            setTroubleCodeErrorMessage(ResourceUtils.getString(2131820873));
            log.debug("Troublecode missing parent");
            return false;
        }
        return true;
    }
}
