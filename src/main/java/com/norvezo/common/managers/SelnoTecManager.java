package com.norvezo.common.managers;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;

import com.norvezo.common.config.TranspondersConfig;
import com.norvezo.common.masters.master5.Master5Frequency;
import com.norvezo.common.masters.master5.Master5Reader;
import com.norvezo.common.masters.michaelrac.MichaelRacReader;
import com.norvezo.common.model.Meter;
import com.norvezo.common.model.Read;
import com.norvezo.common.model.Transponder;
import com.norvezo.common.model.route.Route;
import com.norvezo.common.reading.arad.AradReader;
import com.norvezo.common.reading.bridetra.BridetraReader;
import com.norvezo.common.reading.core.BravaRixReadingStatus;
import com.norvezo.common.reading.core.ServiceBinder;
import com.norvezo.common.reading.core.ServiceStatus;
import com.norvezo.common.reading.core.WirelessReader;
import com.norvezo.common.reading.core.WirelessReaderStatus;
import com.norvezo.common.reading.core.exceptions.ReaderException;
import com.norvezo.common.reading.core.readerInterfaces.IReader;
import com.norvezo.common.reading.core.readerInterfaces.ITamperResetter;
import com.norvezo.common.reading.core.readerInterfaces.ITransponderTimeSetter;
import com.norvezo.common.reading.core.readerInterfaces.ITransponderTimeSetter;
import com.norvezo.common.reading.homerider.HomeriderReader;
import com.norvezo.common.reading.imr.ImrReader;
import com.norvezo.common.reading.norrivia.NorriviaReader;
import com.norvezo.common.reading.norvovia.NorvoviaReader;
import com.norvezo.common.ui.NopProgressReporter;
import com.norvezo.common.ui.ProgressReporter;
import com.norvezo.common.Result;
import com.norvezo.reader.db.model.AMRMode;
import com.norvezo.reader.db.model.CollectionMethod;
import com.norvezo.reader.db.model.TransponderType;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import org.joda.time.DateTime;

import rx.Observable;

/**
 * The app's one manager of radio reading. It holds a WirelessReader for each kind of radio reader,
 * pairs each with the Bluetooth transponder of its type from TranspondersConfig, finds the reader
 * for a meter's collection method, runs single reads and tamper resets, opens and closes the radio
 * connections, and keeps the drive-by service status and the drive-by area selection.
 */
public class SelnoTecManager {

    private static final Logger log = LoggerFactory.getLogger(SelnoTecManager.class);

    public static final SelnoTecManager instance = new SelnoTecManager();

    /** Called once a batch of radio commands has finished. */
    public interface CommandCompletedCallback {
        void onComplete();
    }

    private final List<WirelessReader> readers = new CopyOnWriteArrayList<>();
    private final ExecutorService executor = Executors.newCachedThreadPool();
    private final MutableLiveData<ServiceStatus> driveByServiceStatusData = new MutableLiveData<>(ServiceStatus.Stopped);
    private volatile ServiceStatus driveByServiceStatus = ServiceStatus.Stopped;
    private volatile List<Transponder> unpairedBluetoothRadios;

    private static volatile boolean locationSelected;
    private static volatile Double selectedLatitude;
    private static volatile Double selectedLongitude;
    private static volatile Double selectedRadius;

    public static SelnoTecManager getInstance() {
        return instance;
    }

    /**
     * Creates the readers once, for every kind of radio the app reads, and pairs them with the
     * configured transponders.
     */
    public synchronized void registerReaders(Context context) {
        if (!readers.isEmpty()) {
            return;
        }
        List<IReader> created = new ArrayList<>();
        created.add(new Master5Reader(context, Master5Frequency.Frequency868));
        created.add(new Master5Reader(context, Master5Frequency.Frequency434));
        created.add(new MichaelRacReader(context));
        created.add(new NorriviaReader());
        created.add(new HomeriderReader(context));
        created.add(new NorvoviaReader(context));
        created.add(new BridetraReader());
        created.add(new AradReader());
        created.add(new ImrReader());
        for (IReader reader : created) {
            readers.add(new WirelessReader(reader));
        }
        // Each transponder type reads the collection methods its readers support; a type that no
        // reader names, its typical method.
        for (TransponderType type : TransponderType.values()) {
            Set<CollectionMethod> methods = new HashSet<>();
            for (IReader reader : created) {
                if (reader.getTransponderType() == type) {
                    methods.addAll(reader.getSupportedCollectionMethods());
                }
            }
            if (methods.isEmpty() && type.getTypicalCollectionMethod() != null) {
                methods.add(type.getTypicalCollectionMethod());
            }
            type.initCollectionMethods(methods);
        }
        // Paired once the application has finished starting: the transponder list is read from
        // the settings, whose factory the application registers after this.
        new Handler(Looper.getMainLooper()).post(this::onTransponderListChanged);
    }

    public List<WirelessReader> getReaders() {
        return Collections.unmodifiableList(readers);
    }

    /**
     * Gives each reader the paired transponder of its type (or an equivalent one). A reader whose
     * transponder went away or changed has its open connection closed.
     */
    public void onTransponderListChanged() {
        for (final WirelessReader reader : readers) {
            Transponder transponder = TranspondersConfig.findByTypeOrEquivalent(reader.getReaderTransponderType());
            Transponder previous = reader.getTransponder();
            if (previous != transponder) {
                if (previous != null && reader.getStatus() != WirelessReaderStatus.Disconnected) {
                    executor.submit(() -> closeQuietly(reader));
                }
                reader.setTransponder(transponder);
            }
        }
        unpairedBluetoothRadios = null;
    }

    /**
     * The reader for the collection method, preferring one with a paired transponder; null when no
     * reader supports it.
     */
    public WirelessReader readerFor(CollectionMethod collectionMethod) {
        WirelessReader fallback = null;
        for (WirelessReader reader : readers) {
            if (reader.supports(collectionMethod)) {
                if (reader.getTransponder() != null) {
                    return reader;
                }
                if (fallback == null) {
                    fallback = reader;
                }
            }
        }
        return fallback;
    }

    public WirelessReader getReader(CollectionMethod collectionMethod) {
        return readerFor(collectionMethod);
    }

    /** The reader talking through the transponder, else the reader of its type. */
    public WirelessReader readerForTransponder(Transponder transponder) {
        for (WirelessReader reader : readers) {
            if (reader.getTransponder() == transponder) {
                return reader;
            }
        }
        for (WirelessReader reader : readers) {
            if (reader.getReaderTransponderType() == transponder.getTransponderType()) {
                return reader;
            }
        }
        return null;
    }

    /** The first paired transponder whose type reads the collection method, or null. */
    public Transponder getTransponderFor(CollectionMethod collectionMethod) {
        for (Transponder transponder : TranspondersConfig.getTransponders()) {
            TransponderType type = transponder.getTransponderType();
            if (type != null && type.getCollectionMethods().contains(collectionMethod)) {
                return transponder;
            }
        }
        return null;
    }

    public boolean hasWirelessCollectionMethod(Meter meter) {
        return meter.getCollectionMethod().isWireless();
    }

    public boolean hasPairedTransponder(Meter meter) {
        return getTransponderFor(meter.getCollectionMethod()) != null;
    }

    /**
     * True when the drive-by service is active and would share the meter's reader with a single
     * read.
     */
    public boolean isAttemptingForbiddenPointToPointReadWhileInDriveBy(Meter meter) {
        if (driveByServiceStatus == ServiceStatus.Stopped) {
            return false;
        }
        WirelessReader reader = readerFor(meter.getCollectionMethod());
        return reader != null && reader.isDriveByReader();
    }

    public boolean canSetTransponderTime(Meter meter) {
        WirelessReader reader = readerFor(meter.getCollectionMethod());
        return reader != null && reader.getUnderlyingReader() instanceof ITransponderTimeSetter;
    }

    public boolean canLorsaRel(Meter meter) {
        WirelessReader reader = readerFor(meter.getCollectionMethod());
        return reader != null && reader.getUnderlyingReader() instanceof ITamperResetter;
    }

    private WirelessReader requireReaderFor(Meter meter) throws ReaderException {
        WirelessReader reader = readerFor(meter.getCollectionMethod());
        if (reader == null) {
            throw new ReaderException("No radio reader for " + meter.getCollectionMethod());
        }
        return reader;
    }

    /** Reads the meter over its radio when subscribed. */
    public Observable<Read> getReadDefered(final Meter meter, final ProgressReporter progressReporter) {
        return getReadDefered(meter, meter.getCollectionMethod(), meter.getAmrMode(), progressReporter);
    }

    /**
     * Reads the meter over the reader of the given collection method, with the given AMR mode, when
     * subscribed.
     */
    public Observable<Read> getReadDefered(final Meter meter, final CollectionMethod collectionMethod, final AMRMode amrMode,
            final ProgressReporter progressReporter) {
        return Observable.fromCallable(() -> {
            WirelessReader reader = readerFor(collectionMethod);
            if (reader == null) {
                throw new ReaderException("No radio reader for " + collectionMethod);
            }
            return reader.getRead(progressReporter, meter, collectionMethod, amrMode);
        });
    }

    /** Resets the meter's tamper over its radio when subscribed, setting the given index. */
    public Observable<Read> resetTamper(final Meter meter, final Read read, final long index, final boolean resetHistory) {
        return Observable.fromCallable(() -> {
            WirelessReader reader = requireReaderFor(meter);
            if (!(reader.getUnderlyingReader() instanceof ITamperResetter)) {
                throw new ReaderException(reader.getMessageTag() + " cannot reset tampers");
            }
            ProgressReporter progressReporter = new NopProgressReporter();
            reader.ensureBluetoothDeviceIsConnected(progressReporter);
            BravaRixReadingStatus readingStatus = new BravaRixReadingStatus(reader, true);
            Read result = ((ITamperResetter) reader.getUnderlyingReader()).resetTamper(readingStatus, meter, read, index, resetHistory, progressReporter);
            readingStatus.throwIfReadingFailed();
            return result;
        });
    }

    /**
     * Sets the transponder time of the read's meter over a reader that can (ITransponderTimeSetter)
     * when subscribed. A reader failure comes back as the result's exception.
     */
    public Observable<Result<Read, ReaderException>> setTime(final Context context, final Read read, final DateTime time) {
        return Observable.fromCallable(() -> {
            try {
                WirelessReader reader = requireReaderFor(read.getMeter());
                if (!(reader.getUnderlyingReader() instanceof ITransponderTimeSetter)) {
                    throw new ReaderException(reader.getMessageTag() + " cannot set the transponder time");
                }
                reader.ensureBluetoothDeviceIsConnected(new NopProgressReporter());
                ((ITransponderTimeSetter) reader.getUnderlyingReader()).setTransponderTime(read, time);
                return Result.<Read, ReaderException>fromResult(read, null);
            } catch (ReaderException e) {
                return Result.<Read, ReaderException>fromException(e);
            }
        });
    }

    /**
     * Reads the meter over the reader of the given collection method, blocking, with the given AMR
     * mode; a null collection method or AMR mode means the meter's own (the reading screen's
     * MeterReadTask passes neither). A reader failure comes back as the result's exception.
     */
    public Result<Read, ReaderException> getRead(Meter meter, CollectionMethod collectionMethod, AMRMode amrMode, ProgressReporter progressReporter) throws Exception {
        if (collectionMethod == null) {
            collectionMethod = meter.getCollectionMethod();
        }
        if (amrMode == null) {
            amrMode = meter.getAmrMode();
        }
        try {
            WirelessReader reader = readerFor(collectionMethod);
            if (reader == null) {
                throw new ReaderException("No radio reader for " + collectionMethod);
            }
            return Result.fromResult(reader.getRead(progressReporter, meter, collectionMethod, amrMode), null);
        } catch (ReaderException e) {
            return Result.fromException(e);
        }
    }

    public void cancelGetRead(Meter meter) {
        WirelessReader reader = readerFor(meter.getCollectionMethod());
        if (reader != null) {
            reader.cancelRead();
        }
    }

    /** Connects every reader that has a paired transponder, in the background. */
    public void openCommunications(Context context) {
        for (final WirelessReader reader : readers) {
            if (reader.getTransponder() != null) {
                executor.submit(() -> {
                    try {
                        reader.ensureBluetoothDeviceIsConnected(null);
                    } catch (ReaderException e) {
                        log.warn("Could not connect {}: {}", reader.getMessageTag(), e.getMessage());
                    }
                });
            }
        }
    }

    /**
     * Closes every radio connection in the background, unbinding the driver services too when
     * asked, then calls back.
     */
    public void closeAllRfMastersAsync(final boolean unbindServices, final CommandCompletedCallback callback) {
        closeAsync(new ArrayList<>(readers), unbindServices, callback);
    }

    /** As closeAllRfMastersAsync, for the readers of configuration-tool capable meters only. */
    public void closeAllRfctMastersAsync(final boolean unbindServices, final CommandCompletedCallback callback) {
        List<WirelessReader> rfctReaders = new ArrayList<>();
        for (WirelessReader reader : readers) {
            for (CollectionMethod collectionMethod : reader.getUnderlyingReader().getSupportedCollectionMethods()) {
                if (collectionMethod.isRfctCompatible()) {
                    rfctReaders.add(reader);
                    break;
                }
            }
        }
        closeAsync(rfctReaders, unbindServices, callback);
    }

    private void closeAsync(final List<WirelessReader> toClose, final boolean unbindServices, final CommandCompletedCallback callback) {
        executor.submit(() -> {
            for (WirelessReader reader : toClose) {
                closeQuietly(reader);
                if (unbindServices) {
                    ServiceBinder binder = reader.getServiceBinder();
                    if (binder != null && binder.isBound()) {
                        binder.unbindService();
                    }
                }
            }
            if (callback != null) {
                callback.onComplete();
            }
        });
    }

    private static void closeQuietly(WirelessReader reader) {
        try {
            reader.closeBluetoothConnection();
        } catch (Exception e) {
            log.warn("Could not close {}: {}", reader.getMessageTag(), e.getMessage());
        }
    }

    public void submitTask(Runnable task) {
        executor.submit(task);
    }

    public void postDriveByServiceStatus(ServiceStatus status) {
        driveByServiceStatus = status;
        driveByServiceStatusData.postValue(status);
    }

    public ServiceStatus getDriveByServiceStatus() {
        return driveByServiceStatus;
    }

    public LiveData<ServiceStatus> driveByServiceStatusLiveData() {
        return driveByServiceStatusData;
    }

    /** Passes every reader's connection changes to the observer while the owner is active. */
    public void registerForConnectionUpdates(LifecycleOwner owner, Observer<WirelessReaderStatus> observer) {
        for (WirelessReader reader : readers) {
            reader.getStatusUpdates().observe(owner, status -> notifyConnectionStatus(observer, reader, status));
        }
    }

    public static void notifyConnectionStatus(Observer<WirelessReaderStatus> observer, WirelessReader reader, WirelessReaderStatus status) {
        observer.onChanged(status);
    }

    /**
     * Placeholders for the radio types the current route needs but no paired transponder serves;
     * kept until the transponders or the route change.
     */
    public List<Transponder> getUnpairedBluetoothRadios() {
        List<Transponder> unpaired = unpairedBluetoothRadios;
        if (unpaired == null) {
            unpaired = new ArrayList<>();
            Route route = Route.getInstanceOrNullWhenLoading();
            if (route != null) {
                Set<CollectionMethod> used = route.unfilteredRouteItems.getCounters().getUsedCollectionMethods();
                for (Transponder missing : TranspondersConfig.INSTANCE.getMissingTransponders()) {
                    if (!Collections.disjoint(missing.getTransponderType().getCollectionMethods(), used)) {
                        unpaired.add(missing);
                    }
                }
            }
            unpairedBluetoothRadios = unpaired;
        }
        return unpaired;
    }

    public void clearUnpairedBluetoothRadios() {
        unpairedBluetoothRadios = null;
    }

    /** How many meters of the current route the transponder's type reads. */
    public int getMetersCountInRouteForBtRadio(Transponder transponder) {
        Route route = Route.getInstanceOrNullWhenLoading();
        TransponderType type = transponder.getTransponderType();
        if (route == null || type == null) {
            return 0;
        }
        return route.unfilteredRouteItems.getCounters().getByCollectionMethod()
                .count(type.getCollectionMethods().toArray(new CollectionMethod[0]));
    }

    public static boolean isRfctTransponderType(TransponderType type) {
        if (type == null) {
            return false;
        }
        for (CollectionMethod collectionMethod : type.getCollectionMethods()) {
            if (collectionMethod.isRfctCompatible()) {
                return true;
            }
        }
        return false;
    }

    public static boolean isAnyTransponderType(TransponderType type) {
        return type != null;
    }

    /** Opens the radio connections; the body of the start-reading actions. */
    public static void startReading(SelnoTecManager manager, Context context) {
        manager.openCommunications(context);
    }

    public static void runWithContext(SelnoTecManager manager, Context context) {
        manager.openCommunications(context);
    }

    /** The drive-by area chosen on the map: a circle, or none. */
    public static void setLocationSelected(boolean selected, Double latitude, Double longitude, Double radius) {
        selectedLatitude = latitude;
        selectedLongitude = longitude;
        selectedRadius = radius;
        locationSelected = selected;
    }

    public static boolean isLocationSelected() {
        return locationSelected;
    }

    public static Double getSelectedLatitude() {
        return selectedLatitude;
    }

    public static Double getSelectedLongitude() {
        return selectedLongitude;
    }

    public static Double getSelectedRadius() {
        return selectedRadius;
    }
}
