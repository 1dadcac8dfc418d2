/*
 * Backs a Norrivia device configuration form: setRead seeds the bound fields once from a meter
 * read, the user edits them, and onConfigureClicked runs configureTask, which passes read, meter
 * and this model to the Waveflow wireless reader's reconfigure. The NorriviaConfiguration methods
 * convert the current form strings on demand through the static helpers, each call reading the
 * field's value at that moment. Results and errors come back through NorriviaConfigurationObserver
 * into resultRead and errorMessage, while configurationInProcess and skipConfigurationEvent are
 * LiveData signals for the screen.
 */
package com.norvezo.reader.model;

import android.app.Application;
import android.view.View;

import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.lifecycle.MutableLiveData;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

import com.norrivia.waveflow.structure.DataloggingMode;
import com.norrivia.waveflow.structure.MeasurementPeriod;
import com.norrivia.waveflow.structure.PulseWeight;
import com.norvezo.common.command.ICommand;
import com.norvezo.common.managers.SelnoTecManager;
import com.norvezo.common.model.NorriviaConfiguration;
import com.norvezo.common.model.Meter;
import com.norvezo.common.model.Read;
import com.norvezo.common.reading.core.WirelessReader;
import com.norvezo.common.reading.norrivia.NorriviaExtendedRead;
import com.norvezo.reader.db.model.CollectionMethod;
import com.norvezo.reader.db.utils.Conversion;
import com.norvezo.reader.viewmodel.NorvezoViewModel;

import java.math.BigDecimal;
import java.math.MathContext;

import org.joda.time.LocalTime;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Holds the editable Norrivia configuration form and serves its values to the configure command
 * through NorriviaConfiguration. Fields hold the strings bound to the UI, and the static methods
 * turn them into device structures.
 */
public class NorriviaConfigurationModel extends NorvezoViewModel implements NorriviaConfiguration
{
    public static final Logger log = LoggerFactory.getLogger(NorriviaConfigurationModel.class);

    /**
     * Pulse weight label such as 5lpp; calculatePulsesFromIndex and pulseStringToPulseWeight
     * recognise the same labels, and anything else falls back to their 1lpp handling.
     */
    public final ObservableField<String> pulseWeight = new ObservableField<>();
    /**
     * Logging period label; 15 Minutes selects the quarter-hour interval and start time, and
     * Disable, Weekly and Monthly select their datalogging modes.
     */
    public final ObservableField<String> loggingPeriod = new ObservableField<>();
    /**
     * Meter index in cubic metres as a decimal string; it must parse as a BigDecimal when
     * pulsesFromIndex runs.
     */
    public final ObservableField<String> index = new ObservableField<>();
    public final ObservableField<String> errorMessage = new ObservableField<>();
    public final ObservableField<Read> resultRead = new ObservableField<>();

    public final ObservableBoolean clearAlarms = new ObservableBoolean();
    public final ObservableBoolean enableLeak = new ObservableBoolean();
    public final ObservableBoolean enableBurst = new ObservableBoolean();
    public final ObservableBoolean enableMagnetic = new ObservableBoolean();
    public final ObservableBoolean enableTamper = new ObservableBoolean();

    /**
     * meter and read must both be set before configureTask runs, since they are passed straight to
     * reconfigure.
     */
    public Meter meter;
    public Read read;

    public final MutableLiveData<Boolean> configurationInProcess = new MutableLiveData<>(false);
    /**
     * Runs through startAsync; the reader is looked up for the Waveflow collection method on each
     * run, and this model is passed as the configuration argument.
     */
    public final ICommand configureTask = () -> {
        showLoadInProgressIndicator(true);
        WirelessReader wirelessReader = SelnoTecManager.getInstance().readerFor(CollectionMethod.Waveflow);
        getProgressReporter().setTitle("Configuring");
        // Schedulers.immediate() runs the reconfigure on the thread running the command, while
        // observer callbacks go through the main thread.
        wirelessReader
                .reconfigure(read, meter, this)
                .subscribeOn(Schedulers.immediate())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new NorriviaConfigurationObserver(this));
        configurationInProcess.postValue(false);
    };
    public final MutableLiveData<String> skipConfigurationEvent = new MutableLiveData<>();

    public MutableLiveData<String> getSkipConfiguration() {return skipConfigurationEvent;}

    public NorriviaConfigurationModel(Application application)
    {
        super(application);
    }

    public void setMeter(Meter meter) {
        this.meter = meter;
    }

    /**
     * If the read is set on the ViewModel, take the values as default data
     */
    public void setRead(Read read) {
        // Later calls are ignored, so values the user has edited are not overwritten by another
        // read. The read's extended read must be an NorriviaExtendedRead, or the cast fails.
        if (this.read == null) { // Only set once
            this.read = read;
            NorriviaExtendedRead extendedRead = (NorriviaExtendedRead) this.read.getExtendedRead();

            BigDecimal currentPulseWeight = extendedRead.getPulseWeight();
            String pulseWeightString;
            if (currentPulseWeight != null) {
                // Matching is on the exact plain string, so scale counts: 0.010 does not match
                // 0.01 and falls to the 1lpp default, as does a null weight.
                switch (currentPulseWeight.toPlainString()) {
                    case "0.005":
                        pulseWeightString = "5lpp";
                        break;
                    case "0.01":
                        pulseWeightString = "10lpp";
                        break;
                    case "0.0005":
                        pulseWeightString = "0.5lpp";
                        break;
                    case "0.1":
                        pulseWeightString = "100lpp";
                        break;
                    case "0.001":
                        pulseWeightString = "1lpp";
                        break;

                    default:
                        pulseWeightString = "1lpp";
                }
            } else {
                pulseWeightString = "1lpp";
            }
            pulseWeight.set(pulseWeightString);

            loggingPeriod.set(extendedRead.getLoggingPeriod());

            // The index is kept in cubic metres, the unit calculatePulsesFromIndex expects before
            // it converts to litres.
            index.set(this.read.getReadingInCubes().toPlainString());

            enableLeak.set(extendedRead.isLeakageDetectionEnabled());
            enableBurst.set(extendedRead.isBurstDetectionEnabled());
            enableMagnetic.set(extendedRead.isMagneticDetectionEnabled());
            enableTamper.set(extendedRead.isTamperDetectionEnabled());
        }
    }

    public void onConfigureClicked(View v) {
        log.debug("Click! " + this);
        // Marked busy before the command starts. NorriviaConfigurationObserver clears it on
        // completion.
        configurationInProcess.setValue(true);
        startAsync(configureTask);
    }

    /**
     * Only posts an event for the screen to observe; no configuration is sent.
     */
    public void onSkipConfigurationClicked(View v) {
        log.debug("Click! " + this);
        skipConfigurationEvent.postValue("skip_configuration");
    }

    /***** NorriviaConfiguration methods ****/
    @Override
    public long pulsesFromIndex() {
        return calculatePulsesFromIndex(index.get(), pulseWeight.get());
    }

    @Override
    public boolean isImmediate() {
        return calculateIsImmediateFromLogPeriod(loggingPeriod.get());
    }

    @Override
    public PulseWeight getCalculatedPulseWeight() {
        return pulseStringToPulseWeight(pulseWeight.get());
    }

    @Override
    public MeasurementPeriod getDataloggingInterval() {
        return calculateDataLoggingIntervalFromLoggingPeriod(loggingPeriod.get());
    }

    @Override
    public LocalTime startTime() {
        return calculateStartTime(loggingPeriod.get());
    }

    @Override
    public DataloggingMode getDataloggingMode() {
        return loggingPeriodToDataloggingMode(loggingPeriod.get());
    }

    @Override
    public boolean norriviaConfigurationEnableLeak() {
        return enableLeak.get();
    }

    @Override
    public boolean norriviaConfigurationEnableBurst() {
        return enableBurst.get();
    }

    @Override
    public boolean norriviaConfigurationEnableMagnetic() {
        return enableMagnetic.get();
    }

    @Override
    public boolean norriviaConfigurationEnableTamper() {
        return enableTamper.get();
    }
    /***** END of NorriviaConfiguration methods ****/

    /***** Static calculation methods from properties ****/
    /**
     * 1 hour = 1 hour, 15 min = 15 minutes
     */
    public static MeasurementPeriod calculateDataLoggingIntervalFromLoggingPeriod(String loggingPeriod) {
        // Starts from time unit 1 and period 1; only the exact label 15 Minutes changes the time
        // unit, and any other label or null keeps the defaults.
        MeasurementPeriod m = new MeasurementPeriod();
        m.setTimeUnit(1);
        m.setPeriod(1);
        if ("15 Minutes".equals(loggingPeriod)) {
            m.setTimeUnit(15);
        }
        return m;
    }

    /**
     * immediate is for all logging modes except 15 minutes
     */
    public static boolean calculateIsImmediateFromLogPeriod(String loggingPeriod) {
        return !"15 Minutes".equals(loggingPeriod);
    }

    /**
     * Index is consumed in Cubic Meters, and if we need the number of pulses we need to convert
     * accordingly.
     */
    public static long calculatePulsesFromIndex(String indexString, String pulseWeightLabel) {
        // A null or non-numeric index throws here, as NullPointerException or
        // NumberFormatException, before any conversion.
        BigDecimal readInCubes = new BigDecimal(indexString);
        long readInLitres = Conversion.cubesToLitres(readInCubes);

        BigDecimal pulseWeight;
        // Labels map to litres per pulse. Example: if cubesToLitres gives 1255, 10lpp yields 1255
        // / 10 = 125.5, which longValue truncates to 125, and 0.5lpp yields 2510.
        switch (pulseWeightLabel != null ? pulseWeightLabel : "") {
            case "5lpp":
                pulseWeight = new BigDecimal(5);
                break;
            case "10lpp":
                pulseWeight = new BigDecimal(10);
                break;
            case "0.5lpp":
                // new BigDecimal(0.5) is exact because 0.5 has an exact binary double form, so
                // this divisor is precisely one half.
                pulseWeight = new BigDecimal(0.5);
                break;
            case "100lpp": // 0,1 cubic meter
                pulseWeight = new BigDecimal(100);
                break;

            case "1lpp":
            default:
                pulseWeight = new BigDecimal(1);
        }

        // DECIMAL64 bounds the quotient to 16 significant digits so the division cannot throw for
        // a non-terminating result, and longValue drops any fractional part.
        return new BigDecimal(readInLitres).divide(pulseWeight, MathContext.DECIMAL64).longValue();
    }

    /**
     * if the mode is not 15 minutes, start at 08:00.
     * if the mode is 15 minutes, we have to choose the next 15 minute interval, X:00, X:15, X:30, X:45.
     */
    public static LocalTime calculateStartTime(String loggingPeriod) {
        LocalTime now;
        // Any label other than 15 Minutes, including null, starts at a fixed 08:00.
        if (!"15 Minutes".equals(loggingPeriod)) {
            now = new LocalTime(8, 00);
        }
        else {
            now = LocalTime.now();

            // When 15 minutes or fewer remain in the hour, the next quarter falls in the next
            // hour, so the hour is advanced first and the minute wraps to 0 below. Example: 10:50
            // becomes 11:50, then 15 - 50 % 15 = 10 and (50 + 10) % 60 = 0, giving 11:00; 10:20
            // gives 15 - 5 = 10 and minute 30, so 10:30.
            int minutesUntilNextHour = 60 - now.getMinuteOfHour();
            if (minutesUntilNextHour <= 15) {
                now = now.plusHours(1);
            }
            // minute % 15 lies in 0 to 14, so this is 1 to 15, and a time already on a quarter
            // moves a full quarter ahead: 10:30 gives 10:45. withMinuteOfHour keeps the seconds
            // and milliseconds of now.
            int minutesToNextQuadHour = 15 - now.getMinuteOfHour() % 15;
            if (minutesToNextQuadHour == 0) {
                minutesToNextQuadHour = 15; // we go one entire quadhour ahead.
            }
            now = now.withMinuteOfHour((now.getMinuteOfHour() + minutesToNextQuadHour) % 60);
        }
        return now;
    }

    public static DataloggingMode loggingPeriodToDataloggingMode(String s) {
        // Null and any label not listed, 15 Minutes included, give TimeSteps.
        switch (s != null ? s : "") {
            case "Disable": return DataloggingMode.Deactivated;
            case "Weekly": return DataloggingMode.Weekly;
            case "Monthly": return DataloggingMode.Monthly;
        }
        return DataloggingMode.TimeSteps;
    }

    public static PulseWeight pulseStringToPulseWeight(String p) {
        PulseWeight pulseWeight = new PulseWeight();
        // Each label sets a volume unit code and a pulse weight code together; 0.5lpp and 5lpp
        // share weight 5 and differ only in volume unit, while null, 1lpp and any unknown label
        // share the default pair.
        switch (p != null ? p : "") {
            case "0.5lpp":
                pulseWeight.setVolumeUnit(2);
                pulseWeight.setPulseWeight(5);
                break;
            case "5lpp":
                pulseWeight.setVolumeUnit(3);
                pulseWeight.setPulseWeight(5);
                break;
            case "10lpp":
                pulseWeight.setVolumeUnit(4);
                pulseWeight.setPulseWeight(1);
                break;
            case "100lpp":
                pulseWeight.setVolumeUnit(5);
                pulseWeight.setPulseWeight(1);
                break;
            default:
                pulseWeight.setVolumeUnit(3);
                pulseWeight.setPulseWeight(1);
                break;
        }
        return pulseWeight;
    }

    /***** END of static calculation methods ****/

    public Meter getMeter() {
        return meter;
    }

    public Read getRead() {
        return read;
    }

    @Override
    public String toString()
    {
        return "NorriviaConfigurationModel{" +
                "pulseWeight='" + pulseWeight + '\'' +
                ", loggingPeriod='" + loggingPeriod + '\'' +
                ", index='" + index + '\'' +
                ", clearAlarms=" + clearAlarms +
                ", enableLeak=" + enableLeak +
                ", enableBurst=" + enableBurst +
                ", enableMagnetic=" + enableMagnetic +
                ", enableTamper=" + enableTamper +
                "} " + super.toString();
    }
}
