package com.norvezo.reader.screens.garsarel.garsarel;

import androidx.databinding.ObservableField;

import com.norvezo.common.command.IViewCommand;
import com.norvezo.common.config.ReaderConfig;
import com.norvezo.common.managers.SelnoTecManager;
import com.norvezo.common.model.Meter;
import com.norvezo.common.model.Read;
import com.norvezo.common.model.route.Route;
import com.norvezo.common.utils.BigDecimalUtils;
import com.norvezo.common.utils.IndexUtils;
import com.norvezo.reader.R;
import com.norvezo.reader.db.model.ReadType;
import com.norvezo.reader.db.utils.Conversion;
import com.norvezo.reader.db.utils.Localization;
import com.norvezo.reader.db.utils.StringUtils;

import java.text.NumberFormat;

import org.joda.time.DateTime;
import org.joda.time.DateTimeZone;
import org.joda.time.Minutes;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/*
 * Displays the logged index of the main register.
 * It is used for viewing all kinds of readings like manual read, ir interrogation, ...
 */
public class ReadingViewModel extends GarsaRelSubViewModel {

    private static final Logger log = LoggerFactory.getLogger(ReadingViewModel.class);

    final NumberFormat decimalFormat = Conversion.getMeterIndexformatter();

    public ObservableField<String> currentAttemptNumber;
    public boolean feedbackValidationFailures;

    String enteredIndex; // the string to show on-screen
    private boolean selnoTecButtonVisible;
    private boolean selnoTecButtonGrayed;
    private String indexErrorMessage;
    private boolean scrollToIndex;
    private int maxDriftTimeMinutes;
    private Meter meter;

    private IViewCommand readWirelessly = o -> readWirelesslyCommand();

    public ReadingViewModel(GarsaRelViewModel garsaRelViewModel) {
        super(garsaRelViewModel);
    }

    public AdditionalRegisterRepository additionalRegisterRepository = new AdditionalRegisterRepository(this);

    /**
     * meter and the drift limit are stored first because the steps below read them. The old error
     * message is cleared before anything is shown for the new reading.
     */
    public void populate(Read reading, Meter meter, int maxDriftTimeMinutes, boolean feedbackValidationFailures) {
        this.meter = meter;
        this.maxDriftTimeMinutes = maxDriftTimeMinutes;
        this.feedbackValidationFailures = feedbackValidationFailures;
        setIndexErrorMessage(null);
        setSelnoTecButtonVisibility();
        populateReading(reading);
        populateFailedAttemptsOnThisMeter();
        notifyChange();
    }

    /**
     * Posts ClockDrift only when the transponder clock is more than maxDriftTimeMinutes off and
     * its time can be set. Nothing happens without a reading or a transponder time.
     */
    public void computeClockDrift() {
        if(garsaRelViewModel.getReading()==null) return;

        DateTime miuDateTime = garsaRelViewModel.getReading().getMiuDateTime();
        if(miuDateTime==null) return;

        // The handset time is taken in the transponder's time zone, so both sides compare as
        // wall-clock times. For example, transponder 10:00 and handset 10:07 with a limit of 5
        // gives 7 > 5.
        DateTimeZone dateTimeZone = Conversion.getDateTimeZoneForID(Route.getInstance().getTransponderTimezone());
        DateTime handSetDateTime = new DateTime(dateTimeZone);

        // The gap is absolute, so a clock running fast or slow counts the same. A gap equal to the
        // limit does not trigger.
        int driftTime = Math.abs(Minutes.minutesBetween(miuDateTime.toLocalDateTime(), handSetDateTime.toLocalDateTime()).getMinutes());

        if(driftTime > maxDriftTimeMinutes && SelnoTecManager.getInstance().canSetTransponderTime(meter)) {
            garsaRelViewModel.postGarsaRelEvent(GarsaRelEvent.ClockDrift);
        }
    }

    public IViewCommand getReadWirelessly() {
        return readWirelessly;
    }

    public boolean isReplaced() {
        return meter.isMiuReplacement() || meter.getReplacedByMid()>0;
    }
    public boolean isReplacement() {
        return meter.isMeterReplacement();
    }

    public void populateReading(Read reading){
        // An index of -1 means there is no reading yet, so the field is left blank.
        if (reading.getIndexL() == -1) {
            enteredIndex = "";
        } else if(reading.getEnteredIndex()!=null && reading.getRtid()==ReadType.Manual.getRtid()){
            // handles prepopulation in Manual mode
            enteredIndex = reading.getEnteredIndex();
        } else {
            // Non-manual reads, and manual reads without entered text, are shown reformatted from
            // the cubic-metre value.
            enteredIndex = decimalFormat.format(reading.getReadingInCubes().doubleValue());
        }

        garsaRelViewModel.fdrsViewModel.populateFdrs(reading, meter.getMeterType());
        garsaRelViewModel.leaksViewModel.populateLeaks(reading);

        notifyChange();
    }

    public String getIndexTwoWay() {
        return enteredIndex;
    }

    /**
     * The index, the event and the refresh happen only when the text differs from what the reading
     * already holds. A binding that echoes the same text back does nothing. The current reading
     * must be non-null.
     */
    public void setIndexTwoWay(String enteredIndex){
        this.enteredIndex = enteredIndex;
        Read reading = garsaRelViewModel.getReading();
        if(!StringUtils.equals(reading.getEnteredIndex(), enteredIndex)) {
            reading.setIndexL(IndexUtils.getIndex(BigDecimalUtils.getBigDecimalValueFromString(enteredIndex)));
            reading.setEnteredIndex(enteredIndex);
            notifyChange();
            // IndexChanged comes back through onGarsaRelEvent, which clears the error and the
            // main register comment.
            garsaRelViewModel.postGarsaRelEvent(GarsaRelEvent.IndexChanged);
        }
    }

    public boolean isSelnoTecButtonGrayed() {
        return selnoTecButtonGrayed;
    }

    public boolean isSelnoTecButtonVisible() {
        return selnoTecButtonVisible;
    }

    /**
     * Whether the wireless read button sits on the start side, as set in the reader settings.
     */
    public boolean isFabOnStartSide() {
        return ReaderConfig.INSTANCE.isFloatingActionButtonOnStartSide();
    }

    /**
     * The button shows only for meters with a wireless collection method. It is greyed without a
     * paired transponder, or when a point-to-point read is forbidden during drive-by.
     */
    public void setSelnoTecButtonVisibility() {
        selnoTecButtonVisible = false;
        SelnoTecManager selnoTecManager = SelnoTecManager.getInstance();
        if (selnoTecManager.hasWirelessCollectionMethod(meter)) {
            selnoTecButtonVisible = true;

            selnoTecButtonGrayed = !selnoTecManager.hasPairedTransponder(meter)
                    || selnoTecManager.isAttemptingForbiddenPointToPointReadWhileInDriveBy(meter);

        }
    }

    /**
     * The attempt number is previous manual failed reads plus one, so two earlier failures show
     * attempt 3. The field stays null unless validation feedback is enabled.
     */
    public void populateFailedAttemptsOnThisMeter() {
        if(feedbackValidationFailures) {
            if (currentAttemptNumber == null) {
                currentAttemptNumber = new ObservableField<>();
            }
            int previousAttempts = Route.getInstance().failedReadDao.numberOfManualFailedReadsForMeterMatching(meter.getMid());
            currentAttemptNumber.set(Localization.getString(R.string.reading_attempt_number, previousAttempts + 1));
        }
    }

    public String getComments() {
        Read reading = garsaRelViewModel.getReading();
        if (reading != null && reading.getComment() != null) return reading.getComment();
        return null;
    }

    /**
     * Returns true if an error message is present for the <strong>main</strong> register entry, false otherwise
     *
     * @return boolean
     * @see #getIndexErrorMessage
     */
    public boolean isIndexInError() {
        return StringUtils.isNotBlank(indexErrorMessage);
    }

    /**
     * Returns the error message for the <strong>main</strong> register entry, may be an empty String
     *
     * @return String
     * @see #isIndexInError
     */
    public String getIndexErrorMessage() {
        return StringUtils.nullToEmpty(indexErrorMessage);
    }

    /**
     * Sets an error message for the <strong>main</strong> register entry
     *
     * @param indexErrorMessage the error message set, may be null
     * @see #getIndexErrorMessage()
     * @see #isIndexInError()
     */
    public void setIndexErrorMessage(String indexErrorMessage) {
        // Listeners and the register repository are told only on a real change, so repeated clears
        // cause no extra updates.
        if (!StringUtils.equals(this.indexErrorMessage, indexErrorMessage)) {
            this.indexErrorMessage = indexErrorMessage;

            notifyChange();

            additionalRegisterRepository.postMainRegisterErrorMessage(indexErrorMessage);
        }
    }

    /**
     * Returns whether a "scroll to index" request has been received. This is
     * used to scroll back to the index EditText in order to give focus to it.
     *
     * @return boolean
     */
    @SuppressWarnings("unused")
    public boolean isScrollToIndex() {
        return scrollToIndex;
    }

    /**
     * Sets whether a "scroll to index" request has been received.
     *
     * @param scrollToIndex the new value
     */
    @SuppressWarnings("unused")
    public void setScrollToIndex(boolean scrollToIndex) {
        this.scrollToIndex = scrollToIndex;
        notifyChange();
    }


    private void readWirelesslyCommand() {

        garsaRelViewModel.postGarsaRelEvent(GarsaRelEvent.ReadWirelessly);
    }


    @Override
    public void onGarsaRelEvent(GarsaRelEvent event) {
        switch (event) {
            case FreeTextCommentChanged:
                // With multiple registers, a free-text comment change leaves the main register
                // error in place.
                if(!additionalRegisterRepository.currentlyMultireg()) {
                    setIndexErrorMessage(null);
                }
                return;
            case MainRegisterCommentChanged: {
                setIndexErrorMessage(null);
                return;
            }
            case IndexChanged:
            case SkipChanged:
            // Any change that affects the main index clears both its error and its main register
            // comment.
            case TroubleCodeChanged: {
                setIndexErrorMessage(null);
                additionalRegisterRepository.clearMainRegisterComment();
                return;
            }
            case AfterReadWirelessly:
                computeClockDrift();
                return;
            default:
                return;
        }
    }

}
