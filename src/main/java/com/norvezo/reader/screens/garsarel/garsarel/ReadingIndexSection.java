/*
 * Backs the index part of the reading screen: the index text shown and edited, its error message,
 * and whether the wireless read button is shown or grayed. populate must run first, because it
 * stores the meter and clock drift threshold that the other methods read; it then fills the text
 * from the reading and refreshes the fdrs and leaks view models. Typed edits come back through
 * setIndexTwoWay, which writes the parsed index onto the shared reading and posts IndexChanged.
 * onGarsaRelEvent reacts to that and related events by clearing the error, and after a wireless
 * read it checks clock drift.
 */
package com.norvezo.reader.screens.garsarel.garsarel;

import androidx.databinding.Bindable;
import androidx.databinding.ObservableField;

import com.norvezo.common.command.IViewCommand;
import com.norvezo.common.managers.SelnoTecManager;
import com.norvezo.common.model.Meter;
import com.norvezo.common.model.Read;
import com.norvezo.common.model.route.Route;
import com.norvezo.common.utils.BigDecimalUtils;
import com.norvezo.common.utils.IndexUtils;
import com.norvezo.reader.R;
import com.norvezo.reader.db.model.ReadType;
import com.norvezo.reader.db.utils.Conversion;
import com.norvezo.reader.db.utils.ResourceUtils;
import com.norvezo.reader.db.utils.StringUtils2;

import java.math.BigDecimal;
import java.text.NumberFormat;

import org.joda.time.DateTime;
import org.joda.time.DateTimeZone;
import org.joda.time.Minutes;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class ReadingIndexSection extends GarsaRelSubViewModel {

    public static final Logger logger = LoggerFactory.getLogger(ReadingIndexSection.class);

    public final NumberFormat indexFormatter = Conversion.getMeterIndexformatter();

    public String indexText;
    public String indexErrorMessage;
    public int clockDriftThreshold;
    public boolean selnoTecButtonVisible;
    public boolean selnoTecButtonGrayed;
    public boolean scrollToIndex;
    public Meter meter;
    public AdditionalRegisterRepository additionalRegisterRepository;

    /**
     * Exposed through getReadWirelessly so the view can bind the wireless read button to it.
     */
    public final GarsaRelCommand readWirelessly = new GarsaRelCommand(this, 4);

    /**
     * Created lazily, and only when feedbackValidationFailures is set, so it stays null otherwise.
     */
    public ObservableField<String> currentAttemptNumber;
    public boolean feedbackValidationFailures;

    public ReadingIndexSection(GarsaRelViewModel vm) {
        super(vm);
        additionalRegisterRepository = new AdditionalRegisterRepository(this);
    }

    @Override
    public void onGarsaRelEvent(GarsaRelEvent event) {
        // Index, trouble code or skip edits clear both the error and the main register comment; a
        // free-text comment clears the error only outside multi-register mode.
        switch (event) {
            case IndexChanged:
            case TroubleCodeChanged:
            case SkipChanged:
                setIndexErrorMessage(null);
                additionalRegisterRepository.clearMainRegisterComment();
                break;
            case MainRegisterCommentChanged:
                setIndexErrorMessage(null);
                break;
            case FreeTextCommentChanged:
                if (!additionalRegisterRepository.currentlyMultireg()) {
                    setIndexErrorMessage(null);
                }
                break;
            case AfterReadWirelessly:
                computeClockDrift();
                break;
        }
    }

    public void populate(Read reading, Meter meter, int clockDriftThreshold, boolean feedbackValidationFailures) {
        // Stored before anything else because setSelnoTecButtonVisibility, populateReading and
        // populateFailedAttemptsOnThisMeter all read this.meter.
        this.meter = meter;
        this.clockDriftThreshold = clockDriftThreshold;
        this.feedbackValidationFailures = feedbackValidationFailures;

        // Clears any error left from the previous meter before the new reading is shown.
        setIndexErrorMessage(null);
        setSelnoTecButtonVisibility();
        populateReading(reading);
        populateFailedAttemptsOnThisMeter();
        notifyChange();
    }

    public void populateFailedAttemptsOnThisMeter() {
        if (feedbackValidationFailures) {
            if (currentAttemptNumber == null)
                currentAttemptNumber = new ObservableField<>();

            // The label shows one more than the stored failed manual reads for this meter, so 2
            // failed reads gives attempt 3.
            currentAttemptNumber.set(ResourceUtils.getString(R.string.GarsaRelActivity_ManualRead_AdditionalAttempt, Route.getInstance().failedReadDao.numberOfManualFailedReadsForMeterMatching(meter.getMid()) + 1));
        }
    }

    /**
     * Compares the transponder clock from the last wireless read with the current time in the
     * route's transponder time zone; it does nothing if there is no reading or no transponder
     * time.
     */
    public void computeClockDrift() {
        Read read = garsaRelViewModel.getReading();
        if (read != null) {
            DateTime miuDateTime = read.getMiuDateTime();

            if (miuDateTime != null) {

                String timeZoneString = Route.getInstance().getTransponderTimezone();
                DateTimeZone timeZone = Conversion.getDateTimeZoneForID(timeZoneString);
                DateTime currentDateTime = new DateTime(timeZone);

                // Both sides are taken as local date-times, so wall-clock values are compared; a
                // transponder at 10:00 against a local 10:20 gives 20 minutes.
                int minutes = Minutes.minutesBetween(miuDateTime.toLocalDateTime(), currentDateTime.toLocalDateTime()).getMinutes();

                // Drift counts in either direction: with a threshold of 15, both +20 and -20 pass.
                // ClockDrift is posted only if the transponder time can be set for this meter.
                if (Math.abs(minutes) > clockDriftThreshold) {
                    if (SelnoTecManager.getInstance().canSetTransponderTime(meter)) {
                        // show time set
                        garsaRelViewModel.postGarsaRelEvent(GarsaRelEvent.ClockDrift);
                    }
                }
            }
        }
    }

    public void populateReading(Read reading) {
        if (reading.getIndexL() == -1L) { // Index is not set
            indexText = "";
        } else if (reading.getEnteredIndex() != null && reading.getRtid() == ReadType.Manual.getRtid()) {
            // If index was entered by USER then show the index as typed - otherwise it will be
            // reformatted and misalign with the index on the filtered meters component
            indexText = reading.getEnteredIndex();
        } else {
            double val = reading.getReadingInCubes().doubleValue();
            indexText = indexFormatter.format(val);
        }

        // The meter must already be set, because its type is passed to the fdrs model here.
        garsaRelViewModel.fdrsViewModel.populateFdrs(reading, meter.getMeterType());
        garsaRelViewModel.leaksViewModel.populateLeaks(reading);
        notifyChange();
    }

    /**
     * Called by two-way binding with the typed text. The display text is always stored, but the
     * reading is updated and IndexChanged posted only when the text differs from the reading's
     * entered index, so setting the same text again posts nothing.
     */
    public void setIndexTwoWay(String enteredText) {

        indexText = enteredText;

        Read reading = garsaRelViewModel.getReading();
        if (!StringUtils2.equals(reading.getEnteredIndex(), enteredText)) {

            // The text becomes the long index through IndexUtils. The raw text is kept as well, so
            // populateReading can show it unchanged for manual reads.
            BigDecimal index = BigDecimalUtils.getBigDecimalValueFromString(enteredText);
            long indexL = IndexUtils.getIndex(index);
            reading.setIndexL(indexL);
            reading.setEnteredIndex(enteredText);
            notifyChange();

            garsaRelViewModel.postGarsaRelEvent(GarsaRelEvent.IndexChanged);
        }
    }

    public IViewCommand getReadWirelessly() {
        return readWirelessly;
    }

    @Bindable
    public boolean isScrollToIndex() {
        return scrollToIndex;
    }

    public void setScrollToIndex(boolean value) {
        this.scrollToIndex = value;
        notifyChange();
    }

    @Bindable
    public boolean isSelnoTecButtonVisible() {
        return selnoTecButtonVisible;
    }

    @Bindable
    public boolean isSelnoTecButtonGrayed() {
        return selnoTecButtonGrayed;
    }

    /**
     * Shown when the meter has a wireless collection method; grayed when no transponder is paired
     * or a point-to-point read is tried in drive-by mode. When the button is hidden, the grayed
     * flag keeps its previous value, and no notification is sent here.
     */
    public void setSelnoTecButtonVisibility() {
        SelnoTecManager selnoTecManager = SelnoTecManager.getInstance();

        boolean selnoTecButtonPossible = selnoTecManager.hasWirelessCollectionMethod(meter);

        selnoTecButtonVisible = selnoTecButtonPossible;

        if (selnoTecButtonVisible) {
            selnoTecButtonGrayed = !selnoTecManager.hasPairedTransponder(meter) ||
                    selnoTecManager.isAttemptingForbiddenPointToPointReadWhileInDriveBy(meter);
        }
    }

    @Bindable
    public String getIndexTwoWay() {
        return indexText;
    }

    /**
     * Only a real change notifies the bindings and forwards the message to the additional register
     * repository, so repeated clears with null do nothing.
     */
    public void setIndexErrorMessage(String errorMessage) {
        if (!StringUtils2.equals(indexErrorMessage, errorMessage)) {
            indexErrorMessage = errorMessage;
            notifyChange();
            additionalRegisterRepository.postMainRegisterErrorMessage(this.indexErrorMessage);
        }
    }

    @Bindable
    public boolean isIndexInError() {
        // A null or blank message means no error; getIndexErrorMessage maps null to empty for the
        // view.
        return StringUtils2.isNotBlank(indexErrorMessage);
    }

    @Bindable
    public String getIndexErrorMessage() {
        return StringUtils2.nullToEmpty(indexErrorMessage);
    }

    @Bindable
    public boolean isReplaced() {
        // True when the MIU was replaced or a positive replacing meter id is recorded.
        return meter.isMiuReplacement() || meter.getReplacedByMid() > 0;
    }

    @Bindable
    public boolean isReplacement() {
        return meter.isMeterReplacement();
    }

    @Bindable
    public String getComments() {
        // Returns null both when there is no reading and when the reading has no comment.
        Read reading = garsaRelViewModel.getReading();
        if (reading != null && reading.getComment() != null) {
            return reading.getComment();
        }
        return null;
    }
}
