/*
 * Holds the comment and trouble-code section of the reading screen: the free-text comment, the
 * main-register comment, the selected trouble codes, per-section error messages and scroll
 * requests. populate loads this state from a Read, using route trouble codes narrowed to the
 * meter's network and srpid. Every edit writes back into the current reading through
 * garsaRelViewModel, posts a GarsaRelEvent and notifies the view. onGarsaRelEvent clears error
 * messages when related values change. Skipped mode is either a single switch plus one skip code,
 * or derived purely from the selected codes, fixed by the route at construction. populate must run
 * before either validate method or getSkipped, because allRouteTroubleCodes is only assigned
 * there.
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
import com.norvezo.reader.R;
import com.norvezo.reader.db.utils.Localization;
import com.norvezo.reader.db.utils.StringUtils;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class CommentViewModel extends GarsaRelSubViewModel {
    private static final Logger log = LoggerFactory.getLogger(CommentViewModel.class);

    /**
     * Bound to the view; running it asks the parent screen to show the predefined-comments dialog.
     */
    public IViewCommand displayPredefinedCommentsCommand = o -> garsaRelViewModel.postGarsaRelEvent(GarsaRelEvent.DisplayPredefinedCommentsDialog);
    private String freeTextComment;
    private String mainRegisterComment;

    /**
     * Set by populate: true only when at least one route trouble code applies to the current
     * meter.
     */
    boolean visible;

    private RouteTroubleCodes allRouteTroubleCodes;

    /**
     * Each change reassigns this field to the result of with, without or toNonSkipCodeList, then
     * calls updateReadTroubleCodes to copy it into the reading.
     */
    private TroubleCodes selectedTroubleCodes          = new TroubleCodes();

    private String     commentErrorMessage;
    private String     skipCodeErrorMessage;
    private String     troubleCodeErrorMessage;
    private String     troubleCodeFreeText;
    private boolean    scrollToTroubleCode;
    private boolean    scrollToReaderComments;
    /**
     * True when the meter's network has any comments before narrowing by srpid. getHintText uses
     * it to tell "none for this purpose" apart from "none for this network".
     */
    private boolean    networkHasReaderComments = false;

    /**
     * Read once from the Route singleton, so the skip mode cannot change during this instance's
     * life.
     */
    private final boolean useSingleSkipCode;

    public CommentViewModel(GarsaRelViewModel garsaRelViewModel) {
        super(garsaRelViewModel);
        garsaRelViewModel.skippedSwitchValue.setValue(false);

        useSingleSkipCode = Route.getInstance().isSingleSkipCode();
    }

    /**
     * With a meter, codes are narrowed first by the source nid and then by srpid, and
     * networkHasReaderComments is recorded between the two steps. Example: the nid has 3 comments,
     * none with the meter's srpid. The flag becomes true, the result is empty, visible becomes
     * false, and the hint reads "no trouble codes for purpose". Without a meter, all route
     * comments are returned and the flag is left unchanged.
     */
    private RouteTroubleCodes getAllRouteTroubleCodes(Meter meter) {
        Route route = Route.getInstance();
        RouteTroubleCodes routeTroubleCodes;

        if (meter != null) {
            routeTroubleCodes = route.getComments().commentsForNid(meter.getSourceNid());
            networkHasReaderComments = routeTroubleCodes.size() > 0;
            routeTroubleCodes = routeTroubleCodes.commentsForSrpid(meter.getExtendedMeterData().getSrpid());
        } else {
            routeTroubleCodes = route.getComments();
        }

        return routeTroubleCodes;
    }

    public void populate(Meter meter, Read read, Read originalRead) {
        allRouteTroubleCodes = getAllRouteTroubleCodes(meter);

        visible = allRouteTroubleCodes.size() > 0;

        // The switch is cleared first and only set again after the new codes are in place.
        garsaRelViewModel.skippedSwitchValue.setValue(false);

        // These defaults are what a null read produces: no codes, an empty comment, not skipped.
        TroubleCodes troubles = new TroubleCodes();
        String comment        = "";
        boolean showSkipped   = false;

        commentErrorMessage = null;
        troubleCodeErrorMessage = null;

        if (read != null) {
            troubles = new TroubleCodes(read.getTroubleCodes());
            if (read.getComment() != null) {
                comment = read.getComment();
            }

            // The switch is shown on when the read reached its maximum attempts or already carries
            // a skip code.
            showSkipped = read.hasMaxReadAttempts()  || troubles.firstSkipCode() != null;
            // Integer.MIN_VALUE identifies the main register
            mainRegisterComment = read.getAdditionalMeterRegSerializable().findEnteredComment(Integer.MIN_VALUE);
            // Free text left over from a previous populate triggers a wipe request unless the
            // original read was saved. This path requires originalRead to be non-null whenever
            // read is.
            if (!StringUtils.nullOrEmpty(troubleCodeFreeText) && !originalRead.isSaved()) {
                garsaRelViewModel.actionWipeReaderCodeFreeTextComment.postValue(true);
            }
        }

        selectedTroubleCodes = troubles;
        freeTextComment      = comment;

        garsaRelViewModel.skippedSwitchValue.setValue(showSkipped);

        notifyChange();
    }

    public String getCommentErrorMessage() {
        return commentErrorMessage;
    }

    public void setCommentErrorMessage(String commentErrorMessage) {
        this.commentErrorMessage = commentErrorMessage;
        notifyChange();
    }

    public boolean isCommentInError() {
        return commentErrorMessage != null;
    }

    public boolean isEmptyOrNull() {
        return StringUtils.nullOrEmpty(freeTextComment);
    }

    /**
     * Checks three rules in order and stops at the first failure: a comment is required, a skip
     * code is required, and no index may be entered. Each failure sets the error on the matching
     * section and raises its scroll flag. An index of -1 means none was entered. useSingleSkipCode
     * is passed so the status reflects the route's skip mode.
     */
    public boolean validate(long index) {
        boolean isValid = true;

        int commentStatus = getAllRouteTroubleCodes().commentStatus(getSelectedTroubleCodes(), useSingleSkipCode);

        // 0x10: skipped without a comment
        if ((Strings.isNullOrEmpty(freeTextComment))
                && ((commentStatus & 0x10) == 0x10)) {
            log.debug("Skip must have comment");
            setCommentErrorMessage(Localization.getString(R.string.skip_must_have_comment));
            setScrollToReaderComments(true);

            return false;
        }

        // The check applies only when the route defines status codes; with none, bit 1 is not
        // tested.
        if (getAllRouteTroubleCodes().hasStatusCodes() && ((commentStatus & 1) == 0)) {
            log.debug("Skip must have skip code");
            setTroubleCodeErrorMessage(Localization.getString(R.string.skips_require_skip_code));
            setScrollToTroubleCode(true);

            return false;
        }

        // Any index other than -1 fails, and the error is placed on readingViewModel, not on this
        // section.
        if (index != -1) {
            log.debug("Skip must not have index");
            garsaRelViewModel.readingViewModel.setIndexErrorMessage(Localization.getString(R.string.skip_must_not_have_index));
            garsaRelViewModel.readingViewModel.setScrollToIndex(true);

            return false;
        }

        return isValid;
    }

    /**
     * In single mode, both the switch and a selected skip code are required; for example, the
     * switch on with no skip code gives false. In the other mode the switch is ignored and the
     * result comes only from the codes, via the commentStatus overload without the single-skip
     * flag.
     */
    public boolean getSkipped() {
        if (useSingleSkipCode) {
            return (Boolean.TRUE.equals(garsaRelViewModel.skippedSwitchValue.getValue()) && getFirstSkipCode() != null);
        } else {
            final TroubleCodes selectedTroubleCodes = getSelectedTroubleCodes();
            final RouteTroubleCodes allRouteTroubleCodes = getAllRouteTroubleCodes();

            if (selectedTroubleCodes != null && allRouteTroubleCodes != null) {
                final int commentStatus = allRouteTroubleCodes.commentStatus(selectedTroubleCodes);

                // if any skip codes exist then we are in skipped mode
                return getAllRouteTroubleCodes().hasStatusCodes() && ((commentStatus & 1) != 0);
            }

            return false;
        }
    }

    /**
     * Outside single mode this does nothing, since skipped is derived from the selected codes.
     */
    public void setSkipped(boolean skipped) {
        if (useSingleSkipCode) {
            garsaRelViewModel.skippedSwitchValue.setValue(skipped);
        }
    }

    public boolean hasCommentOrTroubleCode() {
        // Trimming means a comment of only spaces counts as absent. freeTextComment must be
        // non-null here.
        return !Strings.isNullOrEmpty(freeTextComment.trim()) || getSelectedTroubleCodes().getSize() > 0;
    }

    public String getSkipCodeName() {
        TroubleCode skipCode = getFistSkipCode();
        if (skipCode == null) {
            return null;
        }
        return skipCode.getName();
    }

    public TroubleCode getFistSkipCode() {
        return getFirstSkipCode();
    }

    /**
     * All existing skip codes are removed before the new one is added, so this path leaves at most
     * one skip code. Example: {A, S1} with S2 gives {A, S2}; with null it gives {A}.
     */
    public void setSkipCode(TroubleCode skipCode) {
        TroubleCodes allCodesExceptForSkipCode = selectedTroubleCodes.toNonSkipCodeList();

        if (skipCode != null) {
            selectedTroubleCodes = allCodesExceptForSkipCode.with(skipCode);
        } else {
            selectedTroubleCodes = allCodesExceptForSkipCode;
        }

        updateReadTroubleCodes();
        notifyChange();
    }

    public void clearAllSkipCodes() {
        selectedTroubleCodes = selectedTroubleCodes.toNonSkipCodeList();
        updateReadTroubleCodes();
        notifyChange();
    }

    public RouteTroubleCodes getAllRouteTroubleCodes() {
        return allRouteTroubleCodes;
    }

    public boolean isVisible() {
        return visible;
    }

    public TroubleCodes getSelectedTroubleCodes() {
        return selectedTroubleCodes;
    }

    /**
     * Ignores codes already selected (by trcid) and codes whose type is null or "category". The
     * view is notified through updateReadTroubleCodes.
     */
    public void addNewTroubleCode(TroubleCode troubleCode) {
        if (exist(troubleCode)) {
            return;
        }
        if (troubleCode.getType() == null || troubleCode.getType().equals("category")) {
            return;
        }
        selectedTroubleCodes = selectedTroubleCodes.with(troubleCode);
        updateReadTroubleCodes();
    }

    /**
     * Copies the selected codes into the current reading and keeps the "skip_retain" tag in step
     * with them. Every change to selectedTroubleCodes must be followed by this call, or the
     * reading keeps stale codes. getReading must not return null.
     */
    private void updateReadTroubleCodes() {
        Read read = garsaRelViewModel.getReading();
        read.setTroubleCodes(selectedTroubleCodes);

        // Tag the read while a retained skip code is selected
        if (selectedTroubleCodes.containsSkipRetain()) {
            read.addTag("skip_retain");
        } else {
            read.removeTag("skip_retain");
        }
        // The TroubleCodeChanged event lets onGarsaRelEvent clear the trouble-code error.
        garsaRelViewModel.postGarsaRelEvent(GarsaRelEvent.TroubleCodeChanged);
        notifyChange();
    }

    /**
     * Matches by trcid, so a different TroubleCode object with the same trcid counts as present.
     */
    public boolean exist(TroubleCode troubleCode) {
        for (TroubleCode existingTroubleCode : selectedTroubleCodes) {
            if (existingTroubleCode.getTrcid() == troubleCode.getTrcid()) {
                return true;
            }
        }
        return false;
    }

    /**
     * Stops after the first trcid match, so at most one code is removed per call.
     */
    public void removeTroubleCode(TroubleCode troubleCode) {
        for (TroubleCode existingTroubleCode : selectedTroubleCodes) {
            if (existingTroubleCode.getTrcid() == troubleCode.getTrcid()) {
                selectedTroubleCodes = selectedTroubleCodes.without(existingTroubleCode);
                updateReadTroubleCodes();
                break;
            }
        }
    }

    public boolean isTroubleCodeInError() {
        return troubleCodeErrorMessage != null;
    }

    public String getTroubleCodeErrorMessage() {
        return troubleCodeErrorMessage;
    }

    public void setTroubleCodeErrorMessage(String troubleCodeErrorMessage) {
        this.troubleCodeErrorMessage = troubleCodeErrorMessage;
        notifyChange();
    }

    public String getSkipCodeErrorMessage() {
        return skipCodeErrorMessage;
    }

    public void setSkipCodeErrorMessage(String skipCodeErrorMessage) {
        this.skipCodeErrorMessage = skipCodeErrorMessage;
        notifyChange();
    }

    public boolean isScrollToTroubleCode() {
        return scrollToTroubleCode;
    }

    public void setScrollToTroubleCode(boolean scrollToTroubleCode) {
        this.scrollToTroubleCode = scrollToTroubleCode;
        notifyChange();
    }

    /**
     * Checks the given codes, not the field. Bit 8 is tested before bit 4, so when both are set
     * the parent-missing-child message wins.
     */
    public boolean validate(TroubleCodes selectedTroubleCodes) {
        int commentStatus = allRouteTroubleCodes.commentStatus(selectedTroubleCodes);

        // 8: parent code without child, 4: child code without parent
        if ((commentStatus & 8) == 8) {
            setTroubleCodeErrorMessage(Localization.getString(R.string.parent_code_missing_child));
            log.debug("Troublecode missing child");
            return false;
        }
        if ((commentStatus & 4) == 4) {
            setTroubleCodeErrorMessage(Localization.getString(R.string.child_code_missing_parent));
            log.debug("Troublecode missing parent");
            return false;
        }

        return true;
    }

    public TroubleCode getFirstSkipCode() {
        return selectedTroubleCodes.firstSkipCode();
    }

    public boolean isUseSingleSkipCode() {
        return useSingleSkipCode;
    }

    public String getFreeTextComment() {
        return freeTextComment;
    }

    /**
     * Only a changed value is written to the reading and announced. comment must be non-null,
     * since equals is called on it.
     */
    public void setFreeTextComment(String comment) {
        if (!comment.equals(freeTextComment)) {
            freeTextComment = comment;
            garsaRelViewModel.getReading().setComment(freeTextComment);
            garsaRelViewModel.postGarsaRelEvent(GarsaRelEvent.FreeTextCommentChanged);
            notifyChange();
        }
    }

    public String getMainRegisterComment() {
        return mainRegisterComment;
    }

    /**
     * The null-safe comparison lets the comment be cleared to null. It is stored under
     * Integer.MIN_VALUE, the same key populate reads the main-register comment from.
     */
    public void setMainRegisterComment(String value) {
        if (!StringUtils.equals(mainRegisterComment, value)) {
            mainRegisterComment = value;
            garsaRelViewModel.getReadBuilder().getAdditionalRegisterData().setCommentForRegister(Integer.MIN_VALUE, mainRegisterComment);
            garsaRelViewModel.postGarsaRelEvent(GarsaRelEvent.MainRegisterCommentChanged);
            notifyChange();
        }
    }

    public boolean isScrollToReaderComments() {
        return scrollToReaderComments;
    }

    public void setScrollToReaderComments(boolean scrollToReaderComments) {
        this.scrollToReaderComments = scrollToReaderComments;
        notifyChange();
    }

    public String getTroubleCodeFreeText() {
        return troubleCodeFreeText;
    }

    /**
     * value must be non-null. A change goes through updateReadTroubleCodes, which posts
     * TroubleCodeChanged; that event clears the trouble-code error only while this text is blank.
     */
    public void setTroubleCodeFreeText(String value) {
        if (!value.equals(troubleCodeFreeText)) {
            troubleCodeFreeText = value;
            updateReadTroubleCodes();
        }
    }

    @Override
    public void onGarsaRelEvent(GarsaRelEvent event) {
        switch (event) {
            case TroubleCodeChanged:
                if (StringUtils.isBlank(troubleCodeFreeText)) {
                    setTroubleCodeErrorMessage(null);
                }
                break;
            case AdditionalRegisterIndexChanged:
            case IndexChanged:
                if (!garsaRelViewModel.readingViewModel.additionalRegisterRepository.currentlyMultireg() && StringUtils.isNotBlank(commentErrorMessage)) {
                    setCommentErrorMessage(null);
                }
                if (StringUtils.isNotBlank(troubleCodeErrorMessage)) {
                    setTroubleCodeErrorMessage(null);
                }
                if (StringUtils.isNotBlank(skipCodeErrorMessage)) {
                    setSkipCodeErrorMessage(null);
                }
                break;
            default:
                // Do nothing here.
                break;
        }
    }

    /**
     * In single mode, turning the switch off drops every skip code before the switch value is
     * stored, so the switch never shows off while a skip code remains selected.
     */
    public void onSkippedSwitchCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        if (!isChecked && useSingleSkipCode) {
            clearAllSkipCodes();
        }
        garsaRelViewModel.skippedSwitchValue.setValue(isChecked);
    }

    /**
     * Chooses between three hints: codes are available; the network has comments but none for this
     * srpid; or the network has none.
     */
    public String getHintText() {
        return visible ?           Localization.getString(R.string.read_codes) :
                networkHasReaderComments ?
                                   Localization.getString(R.string.no_trouble_codes_available_for_purpose) :
                                   Localization.getString(R.string.no_trouble_codes_available_for_network);
    }
}
