/*
 * Holds the trouble codes, skip codes and comments of the reading being edited, and writes changes
 * straight into the view model's reading or read builder. populate loads the codes available for
 * the meter and the last reading's selection. The add, remove and set methods replace
 * selectedTroubleCodes and call saveTroubleCodes, which posts TroubleCodeChanged back to
 * onGarsaRelEvent. The two validate methods check the selection against the route's comment status
 * bits and set error messages and scroll flags, while skippedSwitchValue on the view model carries
 * the skipped switch state.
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
import com.norvezo.reader.db.utils.ResourceUtils;
import com.norvezo.reader.db.utils.StringUtils2;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class SkipCodeSection extends GarsaRelSubViewModel {
	public static final Logger LOG = LoggerFactory.getLogger(SkipCodeSection.class);
	public IViewCommand displayPredefinedCommentsCommand = new GarsaRelCommand(this, 1);
	public RouteTroubleCodes allRouteTroubleCodes;
	
	public String freeTextComment;
	public String troubleCodeFreeText;
	public String mainRegisterComment;
	public TroubleCodes selectedTroubleCodes = new TroubleCodes();
	
	private String troubleCodeErrorMessage; // error on missing parent, child or skip code
    public String skipCodeErrorMessage;
    private String commentErrorMessage;
	public boolean hasComments;
	public boolean hasMeterComments = false;
	public boolean scrollToTroubleCode;
	public boolean scrollToReaderComments;
	/**
	 * Read once from the route; only in single-skip-code mode does the skipped state come from the
	 * switch and setSkipped take effect.
	 */
	public final boolean useSingleSkipCode;

	public SkipCodeSection(GarsaRelViewModel viewModel) {
		super(viewModel);
		viewModel.skippedSwitchValue.setValue(false);
		useSingleSkipCode = Route.getInstance().isSingleSkipCode();
	}
	
	public void addNewTroubleCode(TroubleCode troubleCode) {

		// Codes already selected (same trcid), codes without a type and category entries are
		// ignored, so such an add posts no event.
		if (exist(troubleCode) || troubleCode.getType() == null || troubleCode.getType().equals("category"))
			return;

		this.selectedTroubleCodes = this.selectedTroubleCodes.with(troubleCode);
		saveTroubleCodes();
	}

	/**
	 * The reading's skip_retain tag is set or removed on every save, so it always matches the
	 * current selection. The TroubleCodeChanged event posted here comes back through
	 * onGarsaRelEvent.
	 */
	public final void saveTroubleCodes() {
		Read reading = this.garsaRelViewModel.getReading();
		reading.setTroubleCodes(selectedTroubleCodes);

		if (this.selectedTroubleCodes.containsSkipRetain())
			reading.addTag("skip_retain");
		else
			reading.removeTag("skip_retain");

		// The TroubleCodeChanged handler clears the trouble-code error only while
		// troubleCodeFreeText is blank.
		this.garsaRelViewModel.postGarsaRelEvent(GarsaRelEvent.TroubleCodeChanged);
		notifyChange();
	}

	public void clearAllSkipCodes() {
		// Keeps every non-skip code and drops all skip codes, leaving the other trouble codes
		// selected.
		this.selectedTroubleCodes = this.selectedTroubleCodes.toNonSkipCodeList();
		saveTroubleCodes();
		notifyChange();
	}

	public boolean exist(TroubleCode troubleCode) {
		// Linear scan matching by trcid only, so two code objects with the same trcid count as the
		// same code.
		for(TroubleCode tc :  this.selectedTroubleCodes)
			if (tc.getTrcid() == troubleCode.getTrcid())
				return true;
		return false;
	}

	public RouteTroubleCodes getAllRouteTroubleCodes() {
		return allRouteTroubleCodes;
	}

	public String getCommentErrorMessage() {
		return commentErrorMessage;
	}

	public TroubleCode getFirstSkipCode() {
		return selectedTroubleCodes.firstSkipCode();
	}

	public TroubleCode getFistSkipCode() {
		return getFirstSkipCode();
	}


	public String getFreeTextComment() {
		return freeTextComment;
	}

	/**
	 * Chooses the first case that holds: codes are available for this meter, the meter's network
	 * has codes but none for its purpose, or its network has none. populate sets both flags.
	 */
	public String getHintText() {
		String hint;

		if (hasComments) {
			hint = ResourceUtils.getString(R.string.read_codes);
		} else if (hasMeterComments) {
			hint = ResourceUtils.getString(R.string.no_trouble_codes_available_for_purpose);
		} else {
			hint = ResourceUtils.getString(R.string.no_trouble_codes_available_for_network);
		}

		return hint;
	}

	public String getMainRegisterComment() {
		return mainRegisterComment;
	}

	public TroubleCodes  getSelectedTroubleCodes() {
		return selectedTroubleCodes;
	}

	public String getSkipCodeErrorMessage() {
		return skipCodeErrorMessage;
	}

	public String getSkipCodeName() {
		TroubleCode code = getFistSkipCode();

		return code == null? null : code.getName();
	}

	public boolean getSkipped() {

		// In single-skip-code mode the switch must be on and a skip code selected. Otherwise bit
		// 0x0001 of the route's comment status marks a selected skip code, as validate(long) also
		// reads it, and it counts only when the route has status codes.
		if (useSingleSkipCode) {
			return Boolean.TRUE.equals(garsaRelViewModel.skippedSwitchValue.getValue()) && getFirstSkipCode() != null;
		}

		final TroubleCodes troubleCodes = getSelectedTroubleCodes();
		final RouteTroubleCodes routeTroubleCodes = getAllRouteTroubleCodes();
		if (troubleCodes != null && routeTroubleCodes != null) {
			final int commentStatus = routeTroubleCodes.commentStatus(troubleCodes);
			return getAllRouteTroubleCodes().hasStatusCodes() && (commentStatus & 0x0001) != 0;
		}
		return false;
	}

	public String getTroubleCodeErrorMessage() {
		return troubleCodeErrorMessage;
	}
	
	public String getTroubleCodeFreeText() {
		return troubleCodeFreeText;
	}

	public boolean hasCommentOrTroubleCode() {
		// freeTextComment must be non-null, and populate defaults it to an empty string. A
		// whitespace-only comment does not count.
		boolean haveComment = !Strings.isNullOrEmpty(freeTextComment.trim());
		boolean haveTroubleCode = getSelectedTroubleCodes().getSize() > 0;

		return haveComment || haveTroubleCode;
	}

	// Validation error handling

	public boolean isCommentInError() {
		return commentErrorMessage != null;
	}

	public boolean isEmptyOrNull() {
		return StringUtils2.nullOrEmpty(this.freeTextComment);
	}

	public boolean isScrollToReaderComments() {
		return scrollToReaderComments;
	}
	
	public boolean isScrollToTroubleCode() {
		return scrollToTroubleCode;
	}
	
	public boolean isTroubleCodeInError() {
		return troubleCodeErrorMessage != null;
	}

	public boolean isUseSingleSkipCode() {
		return useSingleSkipCode;
	}

	public boolean isVisible() {
		return hasComments;
	}

	@Override
	public void onGarsaRelEvent(GarsaRelEvent event) {
		switch (event) {
		case AdditionalRegisterIndexChanged:
		case IndexChanged: {
			// If the additional register data has changed, i.e. we no longer have a 
			// multireg meter, then it is safe to clear the warning message relating
			// to additional registers. We probably also want to clear any stale warnings
			// when the index has changed.
			boolean hasAdditionalRegisters = garsaRelViewModel.readingViewModel
				.additionalRegisterRepository.currentlyMultireg();

			if (!hasAdditionalRegisters && StringUtils2.isNotBlank(commentErrorMessage)) {
				setCommentErrorMessage(null);
			}

			if (StringUtils2.isNotBlank(troubleCodeErrorMessage)) {
				setTroubleCodeErrorMessage(null);
			}

			if (StringUtils2.isNotBlank(skipCodeErrorMessage)) {
				setSkipCodeErrorMessage(null);
			}
			break;
		}
		// Clears the trouble-code error only when there is no trouble-code free text, so the error
		// stays while free text is present.
		case TroubleCodeChanged: {
			boolean noTroubleCodeFreeText =
					StringUtils2.isBlank(troubleCodeFreeText);
			if (noTroubleCodeFreeText) {
				setTroubleCodeErrorMessage(null);
			}
			break;
		}
		}
	}
	
	public void onSkippedSwitchCheckedChanged(CompoundButton buttonView,
			boolean isChecked) {
		// Skip codes are cleared before the switch value is set, and only when switching off in
		// single-skip-code mode; with several skip codes allowed, turning the switch off keeps
		// them.
		if (!isChecked && useSingleSkipCode) {
			// reset selected skip code
			clearAllSkipCodes();
		}
		garsaRelViewModel.skippedSwitchValue.setValue(isChecked);
	}
	/**
	 * Gets the list of comments and trouble codes for the meter and populates the
	 * fields with the appropriate values from the reading. Passing null for the 
	 * meter makes all of the route's comments available.
	 * 
	 * @param meter The meter for the current route item.
	 * @param lastReading The reading whose trouble codes and comments are shown.
	 * @param savedReading The reading checked for having been saved.
	 */
	public void populate(Meter meter, Read lastReading, Read savedReading) {
		
		String freeTextComment = "";
		TroubleCodes selectedTroubleCodes = new TroubleCodes();
        RouteTroubleCodes comments;
		boolean skipped = false;
		
		Route route = Route.getInstance();
		if (meter != null)
		{
			// Comments are filtered first by the meter's source network, then by its srpid;
			// hasMeterComments reflects the network-level list and hasComments the final one.
			final RouteTroubleCodes meterComments = route.getComments().commentsForNid(meter.getSourceNid());
			hasMeterComments = meterComments.size() > 0;
			comments = meterComments.commentsForSrpid(meter.getExtendedMeterData().getSrpid());
		} else {
			comments = route.getComments();
		}

		this.allRouteTroubleCodes = comments;
		this.hasComments = this.allRouteTroubleCodes.size() > 0;

		garsaRelViewModel.skippedSwitchValue.setValue(false);

		// Cleared without notifying, because the notifyChange at the end publishes them;
		// skipCodeErrorMessage is left as is.
		this.commentErrorMessage = null;
		this.troubleCodeErrorMessage = null;

		if (lastReading != null) {
			selectedTroubleCodes = new TroubleCodes(lastReading.getTroubleCodes());
			freeTextComment = lastReading.getComment() != null ? lastReading.getComment() : "";
			// A reading counts as skipped if it reached its maximum read attempts or already
			// carries a skip code.
			skipped = lastReading.hasMaxReadAttempts() || selectedTroubleCodes.firstSkipCode() != null;
			// Integer.MIN_VALUE is the same register key that setMainRegisterComment writes to.
			final String registerComment = lastReading.getAdditionalMeterRegSerializable()
					.findEnteredComment(Integer.MIN_VALUE);

			mainRegisterComment = registerComment;

			// populate does not reset troubleCodeFreeText, so leftover free text on a reading that
			// is not saved asks the view to wipe it; savedReading must be non-null here.
			if (!StringUtils2.nullOrEmpty(troubleCodeFreeText) && (!savedReading.isSaved())) {
				garsaRelViewModel.actionWipeReaderCodeFreeTextComment.postValue(true);
			}
		}
		
		this.selectedTroubleCodes = selectedTroubleCodes;
		this.freeTextComment = freeTextComment;

		// The switch is set only after the selection and comment fields are in place.
		garsaRelViewModel.skippedSwitchValue.setValue(skipped);
		notifyChange();
	}

	public void removeTroubleCode(TroubleCode existingTroubleCode) {
		// Stops after the first match because the field is reassigned inside the loop, so one code
		// is removed per call.
		for(TroubleCode troubleCode : this.selectedTroubleCodes)
			if (troubleCode.getTrcid() == existingTroubleCode.getTrcid()) {
				// Remove the trouble code that matches this one.
				this.selectedTroubleCodes = this.selectedTroubleCodes.without(troubleCode);
				// Save troubleCodes to read. 
				saveTroubleCodes();
				break;
			}
	}

	public void setCommentErrorMessage(String commentErrorMessage) {
		this.commentErrorMessage = commentErrorMessage;
		notifyChange();
	}

	public void setFreeTextComment(String comment) {
		
		// The argument must be non-null. Unchanged text is a no-op, so no FreeTextCommentChanged
		// event is posted for it.
		if (!comment.equals(this.freeTextComment)) {
			this.freeTextComment = comment;
			// set comment in reading
			garsaRelViewModel.getReading().setComment(comment);
			garsaRelViewModel.postGarsaRelEvent(GarsaRelEvent.FreeTextCommentChanged);
			
			notifyChange();
		}
	}

	public void setMainRegisterComment(String comment) {
		// StringUtils2.equals lets either value be null. The comment goes to the read builder's
		// additional register data under the Integer.MIN_VALUE key that populate reads back.
		if (!StringUtils2.equals(this.mainRegisterComment, comment)) {
			this.mainRegisterComment = comment;
			garsaRelViewModel.getReadBuilder().getAdditionalRegisterData()
					.setCommentForRegister(Integer.MIN_VALUE, comment);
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

	/**
	 * Ignored unless in single-skip-code mode; otherwise getSkipped derives the state from the
	 * selected codes.
	 */
	public void setSkipped(boolean skipped) {
		if (useSingleSkipCode) {
			garsaRelViewModel.skippedSwitchValue.setValue(skipped);
		}
	}
	
	public void setTroubleCodeFreeText(String troubleCodeFreeText) {
		// The text is kept in this field, and saveTroubleCodes re-posts TroubleCodeChanged so that
		// a blank text clears the trouble-code error.
		if (!troubleCodeFreeText.equals(this.troubleCodeFreeText)) {
			this.troubleCodeFreeText = troubleCodeFreeText;
			saveTroubleCodes();
		}
	}

	public void setTroubleCodeErrorMessage(String troubleCodeErrorMessage) {
		this.troubleCodeErrorMessage = troubleCodeErrorMessage;
		notifyChange();
	}

    /**
     * Needs populate to have set allRouteTroubleCodes. A missing child is checked before a missing
     * parent, so only the first error found is shown.
     */
    public boolean validate(TroubleCodes selectedTroubleCodes) {

		int statusCode = allRouteTroubleCodes.commentStatus(selectedTroubleCodes);
		if ((statusCode & 0x0008) == 0x0008) { // missing mandatory child
			this.setTroubleCodeErrorMessage(ResourceUtils.getString(R.string.parent_code_missing_child));
			LOG.debug("Troublecode missing child");
			return false;
		}
		if ((statusCode & 0x0004) == 0x0004) { // missing mandatory parent
			this.setTroubleCodeErrorMessage(ResourceUtils.getString(R.string.child_code_missing_parent));
			LOG.debug("Troublecode missing parent");
			return false;
		}
		return true;
    }

	/**
	 * Checks in order for an empty comment when one is required, an absent skip code when the
	 * route has status codes, then any index other than -1. It sets the matching error and scroll
	 * flag and stops at the first failure. For example, index 1234 with a comment and a skip code
	 * fails only the last check and sets the index error on the reading view model.
	 */
	public boolean validate(long index) {
        int statusCode;
		// Unlike validate(TroubleCodes), this overload passes useSingleSkipCode to commentStatus.
		statusCode = this.getAllRouteTroubleCodes().commentStatus(this.getSelectedTroubleCodes(), useSingleSkipCode);

		if (Strings.isNullOrEmpty(this.freeTextComment) && (statusCode & 0x0010) == 0x0010) { // missing required comment
			LOG.debug("Skip must have comment");
			this.setCommentErrorMessage(ResourceUtils.getString(R.string.skip_must_have_comment));
			this.setScrollToReaderComments(true);
			return false;
		}
		if (this.getAllRouteTroubleCodes().hasStatusCodes() && (statusCode & 0x0001) == 0) { // missing required skip code
			LOG.debug("Skip must have skip code");
			this.setTroubleCodeErrorMessage(ResourceUtils.getString(R.string.skips_require_skip_code));
			this.setScrollToTroubleCode(true);
			return false;
		}
		// we don't allow index if we have a skip
		if (index != -1) {
			LOG.debug("Skip must not have index");
			garsaRelViewModel.readingViewModel.setIndexErrorMessage(ResourceUtils.getString(R.string.skip_must_not_have_index));
			garsaRelViewModel.readingViewModel.setScrollToIndex(true);
			return false;
		}
		return true;
	}

    /**
     * Replaces all skip codes with the given one; null just clears them, leaving other trouble
     * codes in place.
     */
    public void setSkipCode(TroubleCode code) {
		TroubleCodes codes = this.selectedTroubleCodes.toNonSkipCodeList();
		this.selectedTroubleCodes = code != null ? codes.with(code) : codes;

		saveTroubleCodes();
		notifyChange();
    }

    public void setSkipCodeErrorMessage(String errorMessage) {
		skipCodeErrorMessage = errorMessage;
		notifyChange();
    }
}
