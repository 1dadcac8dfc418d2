package com.norvezo.common.reading.core;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.norvezo.common.masters.itronwmbusdriver.gson.ProductKey;
import com.norvezo.common.masters.michaelrac.MichaelRacReader;
import com.norvezo.common.model.Meter;
import com.norvezo.common.model.Read;
import com.norvezo.common.model.Transponder;
import com.norvezo.common.reading.core.exceptions.ReaderException;
import com.norvezo.common.Result;
import com.norvezo.common.reading.core.readerInterfaces.IAlarmResetter;
import com.norvezo.common.reading.core.readerInterfaces.IBindAndroidService;
import com.norvezo.common.reading.core.readerInterfaces.IConfigureDateTime;
import com.norvezo.common.reading.core.readerInterfaces.IDriveByReader;
import com.norvezo.common.reading.core.readerInterfaces.IHasDriverVersion;
import com.norvezo.common.reading.core.readerInterfaces.ILogsProvider;
import com.norvezo.common.reading.core.readerInterfaces.IReader;
import com.norvezo.common.reading.core.readerInterfaces.IReconfigure;
import com.norvezo.common.reading.core.readerInterfaces.ISendStopReadCommand;
import com.norvezo.common.reading.core.readerInterfaces.ISpyReader;
import com.norvezo.common.ui.NopProgressReporter;
import com.norvezo.common.ui.ProgressReporter;
import com.norvezo.common.utils.Version;
import com.norvezo.reader.db.model.AMRMode;
import com.norvezo.reader.db.model.CollectionMethod;
import com.norvezo.reader.db.model.TransponderType;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

import java.util.Collections;

import rx.Observable;
import java.util.List;

/**
 * One kind of radio reader (the underlying reader, which speaks the protocol) together with the
 * Bluetooth transponder paired for it, if any. It keeps the connection state, opens the connection
 * before each read and hands the optional abilities (driver versions, service binding, logs, spy,
 * date-time setting) on to the underlying reader when it has them.
 */
public class WirelessReader {

    private static final Logger log = LoggerFactory.getLogger(WirelessReader.class);

    private final IReader underlyingReader;

    /** The paired transponder this reader talks through; null when none of its type is paired. */
    private volatile Transponder transponder;

    private volatile WirelessReaderStatus status = WirelessReaderStatus.Disconnected;
    private final MutableLiveData<WirelessReaderStatus> statusUpdates = new MutableLiveData<>(WirelessReaderStatus.Disconnected);

    /** The message of the last failed connection attempt, cleared once a connection opens. */
    private volatile String connectionFatalError;

    /** True while a foreground read runs on this reader; background readers wait for it. */
    private volatile boolean bravaRixReading;

    /** The status of the read in progress, so it can be cancelled. */
    private volatile ReadingStatus currentReadingStatus;

    public WirelessReader(IReader underlyingReader) {
        this.underlyingReader = underlyingReader;
        underlyingReader.initialize(this);
    }

    public IReader getUnderlyingReader() {
        return underlyingReader;
    }

    public Transponder getTransponder() {
        return transponder;
    }

    public void setTransponder(Transponder transponder) {
        this.transponder = transponder;
    }

    public WirelessReaderStatus getStatus() {
        return status;
    }

    /** The connection state as it changes, for observers on the main thread. */
    public LiveData<WirelessReaderStatus> getStatusUpdates() {
        return statusUpdates;
    }

    public String getConnectionFatalError() {
        return connectionFatalError;
    }

    public void clearConnectionError() {
        connectionFatalError = null;
    }

    public boolean isBravaRixReading() {
        return bravaRixReading;
    }

    public String getMessageTag() {
        return underlyingReader.getMessageTag();
    }

    public TransponderType getReaderTransponderType() {
        return underlyingReader.getTransponderType();
    }

    public boolean isBridetra() {
        return underlyingReader.getTransponderType() == TransponderType.Bridetra;
    }

    public boolean isRadianReader() {
        return underlyingReader.getTransponderType() == TransponderType.Itron;
    }

    public boolean isMichaelRac() {
        return underlyingReader instanceof MichaelRacReader;
    }

    public boolean isDriveByReader() {
        return underlyingReader instanceof IDriveByReader;
    }

    public boolean supports(CollectionMethod collectionMethod) {
        return underlyingReader.getSupportedCollectionMethods().contains(collectionMethod);
    }

    private void setStatus(WirelessReaderStatus newStatus) {
        status = newStatus;
        statusUpdates.postValue(newStatus);
    }

    /**
     * Opens the Bluetooth connection unless it is already open. A failure is kept as the connection
     * error and thrown.
     */
    public synchronized void ensureBluetoothDeviceIsConnected(ProgressReporter progressReporter) throws ReaderException {
        if (status == WirelessReaderStatus.Connected) {
            return;
        }
        if (transponder == null) {
            ReaderException error = new ReaderException("No Bluetooth radio of type " + underlyingReader.getTransponderType() + " is paired");
            connectionFatalError = error.getMessage();
            throw error;
        }
        setStatus(WirelessReaderStatus.Connecting);
        try {
            underlyingReader.openBluetoothConnection(progressReporter);
        } catch (Exception e) {
            ReaderException error = ReaderException.fromException(e);
            connectionFatalError = error.getMessage();
            setStatus(WirelessReaderStatus.Disconnected);
            throw error;
        }
        connectionFatalError = null;
        setStatus(WirelessReaderStatus.Connected);
        underlyingReader.onBluetoothConnectionOpened();
    }

    public synchronized void closeBluetoothConnection() throws ReaderException {
        if (status == WirelessReaderStatus.Disconnected) {
            return;
        }
        setStatus(WirelessReaderStatus.Disconnecting);
        try {
            underlyingReader.closeBluetoothConnection();
        } finally {
            setStatus(WirelessReaderStatus.Disconnected);
            underlyingReader.onBluetoothConnectionClosed();
        }
    }

    /**
     * Reads one meter in the foreground: connects, then reads while isBravaRixReading holds off the
     * background readers.
     */
    public Read getRead(ProgressReporter progressReporter, Meter meter, CollectionMethod collectionMethod, AMRMode amrMode) throws Exception {
        ensureBluetoothDeviceIsConnected(progressReporter);
        BravaRixReadingStatus readingStatus = new BravaRixReadingStatus(this, true);
        currentReadingStatus = readingStatus;
        bravaRixReading = true;
        try {
            Read read = underlyingReader.readSingleMeter(readingStatus, meter, collectionMethod, amrMode, progressReporter);
            readingStatus.throwIfReadingFailed();
            return read;
        } finally {
            readingStatus.setIsReading(false);
            currentReadingStatus = null;
            bravaRixReading = false;
        }
    }

    /**
     * Resets the meter's alarms in the foreground over a reader that can (IAlarmResetter),
     * connecting first. A reader failure comes back as the result's exception.
     */
    public Result<Read, ReaderException> resetAlarms(Meter meter, ProgressReporter progressReporter) {
        try {
            if (!(underlyingReader instanceof IAlarmResetter)) {
                throw new ReaderException(getMessageTag() + " cannot reset alarms");
            }
            ensureBluetoothDeviceIsConnected(progressReporter);
            BravaRixReadingStatus readingStatus = new BravaRixReadingStatus(this, true);
            currentReadingStatus = readingStatus;
            bravaRixReading = true;
            try {
                Read read = ((IAlarmResetter) underlyingReader).resetAlarms(readingStatus, meter, progressReporter);
                readingStatus.throwIfReadingFailed();
                return Result.fromResult(read, null);
            } finally {
                readingStatus.setIsReading(false);
                currentReadingStatus = null;
                bravaRixReading = false;
            }
        } catch (ReaderException e) {
            return Result.fromException(e);
        }
    }

    /**
     * Reconfigures the meter over a reader that can (IReconfigure) when subscribed; the reader
     * decides what configuration it takes. A reader failure comes back as the result's exception.
     */
    public Observable<Result<Read, ReaderException>> reconfigure(Read read, Meter meter, Object configuration) {
        return Observable.fromCallable(() -> {
            try {
                if (!(underlyingReader instanceof IReconfigure)) {
                    throw new ReaderException(getMessageTag() + " cannot reconfigure");
                }
                ProgressReporter progressReporter = new NopProgressReporter();
                ensureBluetoothDeviceIsConnected(progressReporter);
                BravaRixReadingStatus readingStatus = new BravaRixReadingStatus(this, true);
                currentReadingStatus = readingStatus;
                bravaRixReading = true;
                try {
                    Read result = ((IReconfigure) underlyingReader).reconfigure(readingStatus, meter, read, configuration, progressReporter);
                    readingStatus.throwIfReadingFailed();
                    return Result.<Read, ReaderException>fromResult(result, null);
                } finally {
                    readingStatus.setIsReading(false);
                    currentReadingStatus = null;
                    bravaRixReading = false;
                }
            } catch (ReaderException e) {
                return Result.<Read, ReaderException>fromException(e);
            }
        });
    }

    /** Stops the read in progress, telling the device to stop when it can be told. */
    public void cancelRead() {
        ReadingStatus readingStatus = currentReadingStatus;
        if (readingStatus == null) {
            return;
        }
        readingStatus.setIsReading(false);
        if (underlyingReader instanceof ISendStopReadCommand) {
            try {
                ((ISendStopReadCommand) underlyingReader).sendStopReadCommand();
            } catch (ReaderException e) {
                log.warn("Could not stop reading on {}", getMessageTag(), e);
            }
        }
    }

    /** Reads every meter in range until drive-by reading stops; only for drive-by readers. */
    public void getDriveByReads(ProgressReporter progressReporter, GetReadsCallbacks readsCallbacks) throws ReaderException {
        if (!(underlyingReader instanceof IDriveByReader)) {
            throw new ReaderException(getMessageTag() + " does not read in drive-by");
        }
        ensureBluetoothDeviceIsConnected(progressReporter);
        DriveByReadingStatus readingStatus = new DriveByReadingStatus(this, true);
        currentReadingStatus = readingStatus;
        try {
            ((IDriveByReader) underlyingReader).getReads(readingStatus, readsCallbacks);
            readingStatus.throwIfReadingFailed();
        } finally {
            currentReadingStatus = null;
        }
    }

    public ServiceBinder getServiceBinder() {
        return underlyingReader instanceof IBindAndroidService ? ((IBindAndroidService) underlyingReader).getServiceBinder() : null;
    }

    /** Binds the reader's driver service, for readers that use one. */
    public void ensureServiceIsBound() throws ReaderException {
        ServiceBinder binder = getServiceBinder();
        if (binder != null) {
            binder.ensureServiceIsBound();
        }
    }

    /** The installed driver's version, or null when the reader has no driver. */
    public Version getCurrentDriverVersion() throws Exception {
        return underlyingReader instanceof IHasDriverVersion ? ((IHasDriverVersion) underlyingReader).getCurrentDriverVersion() : null;
    }

    public List<DriverVersion> getAvailableDriverVersions() throws Exception {
        return underlyingReader instanceof IHasDriverVersion ? ((IHasDriverVersion) underlyingReader).getAvailableDriverVersions() : Collections.emptyList();
    }

    public List<String> getLogUris() throws ReaderException {
        return underlyingReader instanceof ILogsProvider ? ((ILogsProvider) underlyingReader).getLogUris() : Collections.emptyList();
    }

    public String getLogsZipFolder() {
        return underlyingReader instanceof ILogsProvider ? ((ILogsProvider) underlyingReader).getLogsZipFolder() : getMessageTag();
    }

    /**
     * Sets the meter's clock; false when the reader cannot, the device refused or a reader failure
     * occurred (logged).
     */
    public boolean configureDateTime(Meter meter, ProgressReporter progressReporter) {
        if (!(underlyingReader instanceof IConfigureDateTime)) {
            return false;
        }
        try {
            ensureBluetoothDeviceIsConnected(progressReporter);
            return ((IConfigureDateTime) underlyingReader).configureDateTime(meter, progressReporter);
        } catch (ReaderException e) {
            log.warn("Could not set the clock of {} on {}", meter.getSerial(), getMessageTag(), e);
            return false;
        }
    }

    public boolean addKeysForSpy(List<ProductKey> keys) {
        return underlyingReader instanceof ISpyReader && ((ISpyReader) underlyingReader).addKeysForSpy(keys);
    }

    public void stopSpy() {
        if (underlyingReader instanceof ISpyReader) {
            ((ISpyReader) underlyingReader).stopSpy();
        }
    }

    /** The read of one meter, for deferred reading actions. */
    public static Read getReadForMeter(WirelessReader reader, ProgressReporter progressReporter, Meter meter, CollectionMethod collectionMethod, AMRMode amrMode) throws Exception {
        return reader.getRead(progressReporter, meter, collectionMethod, amrMode);
    }

    public static Read runGetRead(WirelessReader reader, ProgressReporter progressReporter, Meter meter, CollectionMethod collectionMethod, AMRMode amrMode) throws Exception {
        return reader.getRead(progressReporter, meter, collectionMethod, amrMode);
    }
}
