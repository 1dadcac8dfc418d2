/*
 * Reads wireless M-Bus meters through a shared driver service connection, either one selected
 * meter or a continuous drive-by sweep of nearby unread route items. getReads starts an
 * asynchronous radio-telegram read, sends encryption keys for the relevant route items, then polls
 * every 500 ms until reading stops, the connection data is cleared or a deadline passes. Frames
 * arrive on the async callback in onWMBusDataReceived, which maps the frame's device
 * identification to a route item, collects frames per MIU string in recentFrames and, once
 * complete, parses them into a Read for the callbacks. encryptedKeysSent, guarded by
 * encryptedKeysLock, records per mid when keys were handled; it gates completion and feeds
 * sinceKeysSentAverage. openBluetoothConnection must run before reading, spying or stopping,
 * because those paths dereference connectionData.
 */
package com.norvezo.common.masters.michaelrac;

import app.db.EncryptionKeyEntity;
import app.db.RouteItem;

import android.content.Context;

import com.google.common.collect.Lists;
import com.google.gson.FieldNamingPolicy;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.norvezo.common.AppResources;
import com.norvezo.common.Result;
import com.norvezo.common.managers.SelnoTecManager;
import com.norvezo.common.masters.itronwmbusdriver.CollectionMethodFilter;
import com.norvezo.common.masters.itronwmbusdriver.CommandResponse;
import com.norvezo.common.masters.itronwmbusdriver.ConnectionData;
import com.norvezo.common.masters.itronwmbusdriver.ItronWMBusDriverServiceConnection;
import com.norvezo.common.masters.itronwmbusdriver.WMBusRequestBuilder;
import com.norvezo.common.masters.itronwmbusdriver.gson.CommandRequest;
import com.norvezo.common.masters.itronwmbusdriver.gson.EncryptionKeyEntityExtensions;
import com.norvezo.common.masters.itronwmbusdriver.gson.Product;
import com.norvezo.common.masters.itronwmbusdriver.gson.ProductKey;
import com.norvezo.common.masters.master5.Master5Helper;
import com.norvezo.common.masters.master5.SpyResponseRouter;
import com.norvezo.common.masters.rfmaster.EllipticalMeterSelection;
import com.norvezo.common.masters.rfmaster.ReadingTypeForRange;
import com.norvezo.common.miu.GenericMbusMiu;
import com.norvezo.common.miu.MiuGenerator;
import com.norvezo.common.miu.OtherMiu;
import com.norvezo.common.model.Meter;
import com.norvezo.common.model.Read;
import com.norvezo.common.model.Transponder;
import com.norvezo.common.model.route.Route;
import com.norvezo.common.reading.core.GetReadsCallbacks;
import com.norvezo.common.reading.core.MeterReadFailures;
import com.norvezo.common.reading.core.ReadingStatus;
import com.norvezo.common.reading.core.SelectMeterFilter;
import com.norvezo.common.reading.core.ServiceBinder;
import com.norvezo.common.reading.core.SingleMeterReadCallbacks;
import com.norvezo.common.reading.core.WirelessReader;
import com.norvezo.common.reading.core.exceptions.LogLevel;
import com.norvezo.common.reading.core.exceptions.ReaderException;
import com.norvezo.common.reading.core.readerInterfaces.IBindAndroidService;
import com.norvezo.common.reading.core.readerInterfaces.IDriveByReader;
import com.norvezo.common.reading.core.readerInterfaces.IReader;
import com.norvezo.common.reading.core.readerInterfaces.ISendStopReadCommand;
import com.norvezo.common.reading.core.readerInterfaces.ISpyReader;
import com.norvezo.common.reading.core.readerInterfaces.SpyCallbacks;
import com.norvezo.common.reading.core.readerInterfaces.SpyLine;
import com.norvezo.common.reading.itron.radianbasic.ItronBaseReadParser;
import com.norvezo.common.ui.NopProgressReporter;
import com.norvezo.common.ui.ProgressReporter;
import com.norvezo.common.utils.LongAverage;
import com.norvezo.common.utils.ReaderLocationManager;
import com.norvezo.common.utils.ShortTimeSpanMap;
import com.norvezo.common.utils.ThreadUtils;
import com.norvezo.reader.db.ReadEntity;
import com.norvezo.reader.db.model.AMRMode;
import com.norvezo.reader.db.model.CollectionMethod;
import com.norvezo.reader.db.model.ReadFlags;
import com.norvezo.reader.db.model.TransponderType;
import com.norvezo.reader.db.model.MiuDevice;
import com.norvezo.reader.db.model.MBusMiu;
import com.norvezo.reader.db.utils.Conversion;
import com.norvezo.reader.db.utils.ResourceUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicReference;

import org.joda.time.DateTime;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/** "Michael RAC" extension of the Itron background reading system */
public class MichaelRacReader implements IReader, IDriveByReader, IBindAndroidService, ISendStopReadCommand, ISpyReader {
    protected static final int DEFAULT_T2_ALLOWED_MISSED_FRAMES_COUNT = 2;
    /**
     * Seconds added to now to build the non-drive-by deadline in getReads and the per-read
     * deadline that readRadioTelegrams refreshes on every data frame.
     */
    protected static final int DEFAULT_T2_MAX_SECONDS_WITHOUT_DATA = 120;
    /**
     * Per-expected-frame seconds in readSingleMeter's timeout: with one expected response, 1 * 30
     * + 60 gives a 90-second deadline.
     */
    protected static final int DEFAULT_T2_READING_TIMEOUT_ADDED_PER_FRAME = 30;
    /**
     * Minutes that the per-MIU frame accumulation in recentFrames is kept, as passed to its
     * ShortTimeSpanMap.
     */
    static final int FRAME_RETENTION_IN_MINUTE = 5;

    /**
     * Max number of encryption keys per batch.
     */
    private static final int MAX_PRODUCT_KEY_BATCH = 10;

    private static final Logger log = LoggerFactory.getLogger(MichaelRacReader.class);

    /**
     * Shared Gson that maps Java field names to UpperCamelCase JSON names, matching driver keys
     * such as DeviceId, and writes null fields explicitly.
     */
    private static final Gson gson = new GsonBuilder().setFieldNamingStrategy(FieldNamingPolicy.UPPER_CAMEL_CASE).serializeNulls().create();
    private final String tag = "WMBusReader";
    /**
     * Key looked up in a response's data object by getIsBidirectionalCommunicationFromResponse to
     * decide whether several frames must be gathered.
     */
    private final String BIDIRECTIONAL_COMMUNICATION = "BidirectionalCommunication";
    static int TAG_WMBUS = 1;
    /**
     * Filter passed to the elliptical selection in getMiusAround when no single meter is given, so
     * drive-by key sending targets unread WMBus route items only; arguments are used as they
     * stand.
     */
    public static final SelectMeterFilter[] mbusCollectionMethodFiltersUnreadOnly = new SelectMeterFilter[] {
            new CollectionMethodFilter("mbus", 1, 1, true, 0, 0L, CollectionMethod.WMBus, CollectionMethod.WMBus)
    };

    /**
     * Null means no open connection: set by openBluetoothConnection, cleared by
     * closeBluetoothConnection, and tested by blueToothIsConnected to end the polling loop.
     */
    protected ConnectionData connectionData;
    /**
     * Starts as MbwBlue434 and is replaced from SelnoTecManager at the start of each read;
     * getReads turns it into the driver frequency string.
     */
    protected TransponderType transponderType;
    protected Context context;
    protected ItronWMBusDriverServiceConnection wmbusDriverConnection;
    private WirelessReader wirelessReader;
    /**
     * MIU strings of meters with a reception in progress, constructed with a 60-second span;
     * initializeMetersInRead replaces it with a longer one for single reads.
     */
    protected ShortTimeSpanMap<String, RouteItem> metersInRead = new ShortTimeSpanMap<String, RouteItem>(60l, TimeUnit.SECONDS);
    /**
     * Maps a meter mid to the epoch millis at which its keys were handled, even when no key was
     * found; read and written only under encryptedKeysLock because the async callback reads it
     * too.
     */
    private HashMap<Integer, Long> encryptedKeysSent = new HashMap<>();
    private final Object encryptedKeysLock = new Object();
    /**
     * Milliseconds between a meter's keys being handled and its completed read, recreated at the
     * start of every getReads and logged when the loop ends.
     */
    public LongAverage sinceKeysSentAverage;
    /**
     * Responses gathered per MIU string until isComplete holds; reset to an empty WMBusMiuResponse
     * after each reported read.
     */
    private ShortTimeSpanMap<String, WMBusMiuResponse> recentFrames;

    @Override
    public void getReads(final ReadingStatus status, final GetReadsCallbacks callbacks) throws ReaderException {
        // Synchronizing on this keeps one sweep per instance; the transponder type is refreshed
        // for WMBus, then the shared loop runs with no deadline, no meter and driveBy true.
        synchronized (this) {
            transponderType = SelnoTecManager.getInstance().getTransponderFor(CollectionMethod.WMBus).getTransponderType();
            getReads(status, null, null, new NopProgressReporter(), callbacks, true);
        }
    }

    @Override
    public ItronWMBusDriverServiceConnection getServiceConnection() {
        return wmbusDriverConnection;
    }

    /**
     * Shared read loop: a null meter means sweep all nearby route items, while a meter narrows the
     * driver request to that meter's alias and sends its keys once; maxDateTime, when given,
     * bounds the whole loop.
     */
    private void getReads(
                         final ReadingStatus status,
                         final DateTime maxDateTime,
                         final Meter meter,
                         final ProgressReporter progressReporter,
                         final GetReadsCallbacks callbacks,
                         final boolean driveBy) throws ReaderException {
        // Statistics and key tracking are per session, so every mid gets its keys sent again on a
        // new read.
        sinceKeysSentAverage = new LongAverage("Since keys sent");
        synchronized (encryptedKeysLock) {
            encryptedKeysSent = new HashMap<>();
        }

        String transponderFrequency = null;
        // Only the two MbwBlue types map to a frequency; any other type leaves it null in the
        // request.
        switch (transponderType) {
            case MbwBlue434:
                transponderFrequency = "F434MHz";
                break;
            case MbwBlue868:
                transponderFrequency = "F868MHz";
                break;
        }

        String miuRadioAddress = null;
        // The MIU alias narrows the driver request: MBusMiu objects are addressed by their miuseq
        // as a string, others by the meter's radio address; with no meter the alias stays null and
        // all devices are heard.
        if (meter != null) {
            MiuDevice miuObject = meter.getMiuObject();
            if (miuObject instanceof MBusMiu) {
                miuRadioAddress = String.valueOf(((MBusMiu) miuObject).getMiuseq());
            } else {
                miuRadioAddress = meter.getMiuRadioAddress();
            }
        }
        // Drive-by sends no route processing flag and first asks the driver to clear its processed
        // devices; that command's failures are only logged.
        boolean processRoute = !driveBy;
        if (driveBy) {
            sendClearProcessedDevicesCommand();
        }

        final Route route = Route.getInstance();

        // Deadline for the non-drive-by loop, fixed at start as now plus 120 seconds.
        final AtomicReference<DateTime> threadLocalMaxDateTime = new AtomicReference<>(DateTime.now().plusSeconds(DEFAULT_T2_MAX_SECONDS_WITHOUT_DATA));

        synchronized (encryptedKeysLock) {
            encryptedKeysSent.clear();
        }
        // Returns once the async command is sent; frames are then handled on the driver callback
        // while this thread polls below.
        readRadioTelegrams(driveBy, transponderFrequency, miuRadioAddress, processRoute, new ArrayList<Product>(), callbacks, status);

        // A single-meter read sends its keys once, before polling; getMiusAround returns an empty
        // list when the meter has no MIU, so nothing is sent.
        if (!driveBy) {
            // Send the product key for the selected meter
            List<RouteItem> productsVector = getMiusAround(meter, route);

            sendProductKeys(productsVector);
        }

        // Example: a single read started at t with maxDateTime t+90 s and the local deadline t+120
        // s leaves the loop by t+90 s at the latest, or sooner if status stops reading or
        // connectionData becomes null; drive-by ignores the local deadline.
        while (status.isReading() && blueToothIsConnected() && (maxDateTime == null || DateTime.now().isBefore(maxDateTime)) && (driveBy || DateTime.now().isBefore(threadLocalMaxDateTime.get()))) {
            if (driveBy) {
                // Drive-by picks the nearby unread meters again on every pass; sendProductKeys
                // skips mids already recorded, so only newly selected meters cause a driver
                // command.
                List<RouteItem> productsVector = getMiusAround(meter, route);
                if (!productsVector.isEmpty()) {
                    sendProductKeys(productsVector);
                }
            }

            ThreadUtils.sleep(500); // give meters time to come in and be processed
        }
        if (sinceKeysSentAverage.count() > 0)
            log.debug(sinceKeysSentAverage.toString());
        // Rethrows any fatal error that the async callback stored on status.
        status.throwIfReadingFailed();
    }

    public MichaelRacReader(Context context) {
        super();
        // Holds the application context instead of the one passed in; the frame retention map and
        // the shared driver connection instance are set up here.
        this.context = context.getApplicationContext();
        this.transponderType = TransponderType.MbwBlue434;
        recentFrames = new ShortTimeSpanMap<>(FRAME_RETENTION_IN_MINUTE, TimeUnit.MINUTES);
        wmbusDriverConnection = ItronWMBusDriverServiceConnection.getInstance();
    }

    /**
     * Logs a driver response as a spy line.
     */
    public static void logSpyResponse(SpyCallbacks spyCallbacks, CommandResponse response) {
        logSpyResponseLine(spyCallbacks, response);
    }

    /**
     * Reflects only whether connectionData is held, not the state of the radio link.
     */
    private boolean blueToothIsConnected() {
        return connectionData != null;
    }

    /**
     * Callers pass an int mid, which autoboxes to Integer and so matches the map's Integer keys.
     */
    private boolean keysSentFor(Object mid) {
        synchronized (encryptedKeysLock) {
            return encryptedKeysSent.containsKey(mid);
        }
    }

    /**
     * Fixed at one expected response; it drives isComplete and the timeouts in readSingleMeter and
     * initializeMetersInRead.
     */
    private int computeExpectedNbResponses() {
        return 1;
    }

    /**
     * Builds a request that listens in both T1 and C1 modes on one frequency; a non-null address
     * becomes a one-element alias list, otherwise the alias list is null.
     */
    private WMBusRequestBuilder createRequestT1C1Mode(String transponderFrequency, String miuRadioAddress, boolean processRouteItems, List<Product> productsVector) {
        WMBusRequestBuilder requestBuilder = new WMBusRequestBuilder()
                .withConnectionId(connectionData.getConnectionId());
        List<String> aliasesVector = miuRadioAddress != null ? Collections.singletonList(miuRadioAddress) : null;

        requestBuilder.createCommonReadRadioTelegramParams(new String[]{"T1", "C1"}, new String[]{transponderFrequency}, false, 60, processRouteItems, aliasesVector, null, productsVector);
        return requestBuilder;
    }

    /**
     * Builds the read of a route item from one WMBus frame, the way onWMBusDataReceived builds a
     * completed reception.
     */
    public static Read process(CommandResponse response, RouteItem routeItem) {
        // Parses a single response into a ReadEntity for the route item's meter, with the current
        // reader location; unlike onWMBusDataReceived it sets no drive-by flag.
        final Meter meterFromDb = Meter.Companion.getMeterFromDb(routeItem);
        final ReadEntity read = ItronBaseReadParser.builderFromResponse(meterFromDb.getMid(), meterFromDb.getAmrMode(), meterFromDb.getCollectionMethod(),
                new CommandResponse[] { response }, ReaderLocationManager.getLocation(),
                meterFromDb.getScheduledRoutePurpose());
        read.setMid(meterFromDb.getMid());
        return new Read(meterFromDb, read);
    }

    /**
     * Two paths: when the parser infers a device and both DeviceId and RadioFrame are present,
     * MiuGenerator builds the MIU from the raw frame; otherwise the identity is read from the
     * DeviceIdentification or MeterRfAddress object under the first matching wrapper key.
     */
    public static MiuDevice extractMiuSerialNumber(JsonObject dataObject) {
        short manufacturer;
        int idNumber;
        byte version;
        int byteId;

        if (WMBusReadParser.Companion.inferMBusDeviceFromFrame(dataObject) != null && dataObject.has("DeviceId") && dataObject.has("RadioFrame")) {
            int deviceId = Conversion.getJsonInt(dataObject, "DeviceId");
            String radioFrame = Conversion.getJsonString(dataObject, "RadioFrame");
            return MiuGenerator.Companion.fromFrame(radioFrame, deviceId);
        }

        // Here the data follows T mode protocol with "\Data\DeviceIdentification" paths. C mode has implicit "\Data\CIBlocks\DeviceIdentification" paths - we don't need to extract anything.

        String wrapperElement = findOuterElementForMBusData(dataObject);
        JsonElement deviceElement = Conversion.getJsonElement(dataObject, wrapperElement);
        JsonElement deviceIdentificationElement = Conversion.getEitherElement(deviceElement, "DeviceIdentification", "MeterRfAddress");
        // The casts keep the low 16 bits of the manufacturer and the low 8 bits of the version,
        // and the device type name is turned into its medium byte id.
        manufacturer = (short) Conversion.getJsonInt(deviceIdentificationElement, "ManufacturerIdNumber");
        idNumber = Conversion.getJsonInt(deviceIdentificationElement, "IdNumber");
        version = (byte) Conversion.getJsonInt(deviceIdentificationElement, "Version");
        WMBusMediumType mediumType = WMBusMediumType.getByName(Conversion.getJsonString(deviceIdentificationElement, "DeviceType"));
        byteId = mediumType.getByteId();
        return new GenericMbusMiu(manufacturer, idNumber, version, (byte) byteId);
    }

    /**
     * Fallback identity taken only from MbusFrame, CIBlocks, DeviceIdentification; returns null
     * when the data has no MbusFrame, which onWMBusDataReceived uses to skip this lookup.
     */
    public static MiuDevice extractSecondaryMiuSerialNumber(JsonObject dataObject) {
        short manufacturer;
        int idNumber;
        byte version;
        int byteId;

        if (!dataObject.has("MbusFrame")) return null;

        JsonElement deviceIdentificationElement = Conversion.getJsonElement(dataObject, "MbusFrame", "CIBlocks", "DeviceIdentification");
        manufacturer = (short) Conversion.getJsonInt(deviceIdentificationElement, "ManufacturerIdNumber");
        idNumber = Conversion.getJsonInt(deviceIdentificationElement, "IdNumber");
        version = (byte) Conversion.getJsonInt(deviceIdentificationElement, "Version");
        WMBusMediumType mediumType = WMBusMediumType.getByName(Conversion.getJsonString(deviceIdentificationElement, "DeviceType"));
        byteId = mediumType.getByteId();
        return MiuGenerator.Companion.fromMBusBytes(manufacturer, idNumber, version, (byte) byteId);
    }

    /**
     * Checks keys in a fixed order and returns the first present, so MbusFrame wins over the
     * vendor wrappers; PartialMbusFrame is returned even when that key is absent.
     */
    private static String findOuterElementForMBusData(JsonObject dataObject) {
        String wrapperElement;
        if (dataObject.has("MbusFrame")) {
            wrapperElement = "MbusFrame";
        } else if (dataObject.has("IntelisData")) {
            wrapperElement = "IntelisData";
        } else if (dataObject.has("IntelisV2Data")) {
            wrapperElement = "IntelisV2Data";
        } else if (dataObject.has("CybleOmsData")) {
            wrapperElement = "CybleOmsData";
        } else if (dataObject.has("BadgerOrionData")) {
            wrapperElement = "BadgerOrionData";
        } else if (dataObject.has("BridetraHydrusData")) {
            wrapperElement = "BridetraHydrusData";
        } else if (dataObject.has("Cyble5Data")) {
            wrapperElement = "Cyble5Data";
        } else {
            wrapperElement = "PartialMbusFrame";
        }
        return wrapperElement;
    }

    /**
     * False when the key is absent; otherwise the stored value is read as a boolean.
     */
    private boolean getIsBidirectionalCommunicationFromResponse(CommandResponse response){
        return response.getData().has(BIDIRECTIONAL_COMMUNICATION)
                && response.getData().get(BIDIRECTIONAL_COMMUNICATION).getAsBoolean();
    }

    /**
     * With no meter, the elliptical selection around the reader returns unread WMBus route items;
     * with a meter, only its route item, and only when it has an MIU.
     */
    private List<RouteItem> getMiusAround(Meter meter, Route route) {
        if(meter == null) {
            EllipticalMeterSelection meterSelection = new EllipticalMeterSelection(route, ReadingTypeForRange.MichaelRac);
            MeterReadFailures failures = new MeterReadFailures();
            return meterSelection.pickMeters(mbusCollectionMethodFiltersUnreadOnly, failures, ReadingTypeForRange.MichaelRac).getMeters();
        } else  {
            List<RouteItem> selectionResult = new ArrayList<>();
            if(meter.getRouteItemEntity().getMiu() != null)
                selectionResult.add(meter.getRouteItemEntity());
            return selectionResult;
        }
    }

    /**
     * Example: one expected response gives (1 + 2) * 30 + 60 = 150 seconds; any entries in the old
     * map are dropped.
     */
    private void initializeMetersInRead() {
        int expectedNbResponses = computeExpectedNbResponses();
        int maxSeconds = (expectedNbResponses + 2) * 30 + 60;

        metersInRead = new ShortTimeSpanMap<String, RouteItem>(maxSeconds, TimeUnit.SECONDS);
    }

    /**
     * The spy line text is the response text, prefixed by the MBus MIU and a newline when the
     * response carries one.
     */
    private static void logSpyResponseLine(SpyCallbacks spyCallbacks, CommandResponse response) {
        boolean isEncryptedFrame = (response.getType() != CommandResponse.ResponseType.ErrorResponse);
        LogLevel level = LogLevel.NoLog;
        MBusMiu miu = response.getMBusMiu();
        String text = (miu != null? miu + "\n" + response.toString(): response.toString());
        SpyLine line = SpyLine.fromMiu(miu, text);
        spyCallbacks.logLine(line);
    }

    /**
     * Sends the read command asynchronously and returns at once; the lambda below runs for each
     * driver response for as long as the driver keeps reading.
     */
    private void readRadioTelegrams(boolean isDriveBy, String transponderFrequency, String miuRadioAddress, boolean processRouteItems, ArrayList<Product> productsVector, GetReadsCallbacks callBack, ReadingStatus status) throws ReaderException {
        final WMBusRequestBuilder requestBuilder = createRequestT1C1Mode(transponderFrequency, miuRadioAddress, processRouteItems, productsVector);

        int expectedNbResponses = computeExpectedNbResponses();
        final AtomicReference<DateTime> atomicMaxDateTime = new AtomicReference<DateTime>(DateTime.now().plusSeconds(DEFAULT_T2_MAX_SECONDS_WITHOUT_DATA));
        final boolean isIndefiniteReadingTime = !isDriveBy;

        // Data frames refresh the local deadline for non-drive-by reads and go to
        // onWMBusDataReceived with a no-op reporter; errors and the driver's serious-error
        // information message are stored on status, from which getReads rethrows.
        wmbusDriverConnection.sendCommandAsync(requestBuilder.build(), response -> {
            switch (response.getType()) {
                case AsyncDataResponse:
                    if (isIndefiniteReadingTime) atomicMaxDateTime.set(DateTime.now().plusSeconds(DEFAULT_T2_MAX_SECONDS_WITHOUT_DATA));
                    onWMBusDataReceived(response, expectedNbResponses, isDriveBy, new NopProgressReporter(), callBack);
                    break;
                case InformationResponse:
                    if (response.getMessage().contains("Stopped on serious error!")) {
                        status.setFatalError(new ReaderException("Internal Driver Error " + response.getErrorMessage()));
                    }
                    break;
                case ErrorResponse:
                    status.setFatalError(response.asReaderException());
                    break;
            }
        });
    }

    /**
     * Synchronous command whose failures, returned or thrown, are only logged so that the drive-by
     * read still starts.
     */
    private void sendClearProcessedDevicesCommand() {
        try {
            WMBusRequestBuilder wmbusRequestBuilder = new WMBusRequestBuilder();
            CommandResponse response = wmbusDriverConnection.sendCommandSynchronous(wmbusRequestBuilder.clearProcessedDevices().build());
            if (response.isError()) {
                log.error("Cannot clear proccessed devices: " + response.getErrorMessage());
            }
        } catch (Exception ex) {
            log.error("Cannot clear proccessed devices", ex);
        }
    }

    /**
     * For each route item whose mid has no entry, looks up a cached key by MIU or route item,
     * falls back to an inferred mode-zero key, and collects its product keys; the mid is recorded
     * even when no keys result, so it is not retried this session, and a repeated mid in the list
     * is skipped.
     */
    private void sendProductKeys(List<RouteItem> productsVector) throws ReaderException {
        ArrayList<ProductKey> productKeysVector = new ArrayList<ProductKey>();
        for (RouteItem item : productsVector) {
            int mid = item.getMid();
            if (!keysSentFor(mid)) {
                EncryptionKeyEntity encryptionKey = Route.getInstance().encryptionKeyCache.getEncryptionKeyByMiuOrRouteItem(item.getMiu(), item);
                if (encryptionKey == null) {
                    encryptionKey = EncryptionKeyEntity.Companion.inferModeZeroKeyForMeter(item.getMiu());
                }
                List<ProductKey> productKeys = EncryptionKeyEntityExtensions.INSTANCE.providedProductKeys(encryptionKey);
                if (productKeys != null && productKeys.size() > 0) {
                    productKeysVector.addAll(productKeys);
                }
                synchronized (encryptedKeysLock) {
                    this.encryptedKeysSent.put(mid, DateTime.now().getMillis());
                }
            }
        }

        // All collected keys go in one driver command; when every mid was already handled or had
        // no keys, nothing is sent.
        if (!productKeysVector.isEmpty()) {
            log.debug("Michael Rac: Sending " + productKeysVector.size() + " encryption keys");
            wmbusDriverConnection.sendCommandAddProductsKeys(productKeysVector, connectionData.getConnectionId());
        }
    }

    @Override
    public boolean addKeysForSpy(List<ProductKey> keys) {
        // Always reports that no keys were added for spying.
        return false;
    }

    @Override
    public void closeBluetoothConnection() throws ReaderException {
        // Does nothing without an open connection; if the driver returns an error the exception is
        // thrown and connectionData stays set.
        if (connectionData == null) {
            return;
        }
        CommandRequest requestCloseConnection = new WMBusRequestBuilder()
                .closeConnection()
                .withConnectionId(connectionData.getConnectionId())
                .build();
        CommandResponse response = wmbusDriverConnection.sendCommandSynchronous(requestCloseConnection);
        if (response.isError()) {
            throw response.asReaderException();
        }
        connectionData = null;
    }

    public int getBackgroundConnectionId() {
        // Requires openBluetoothConnection to have run, since connectionData is dereferenced
        // directly.
        return connectionData.getConnectionId();
    }

    public String getBackgroundDriverFrequencyString() {
        // Prefers the wireless reader's current transponder type; any type other than MbwBlue434
        // maps to F868MHz.
        TransponderType type = transponderType;
        if (wirelessReader != null && wirelessReader.getTransponder() != null) {
            type = wirelessReader.getTransponder().getTransponderType();
        }
        if (type == TransponderType.MbwBlue434) {
            return "F434MHz";
        } else {
            return "F868MHz";
        }
    }

    public ItronWMBusDriverServiceConnection getBackgroundWMBusDriverConnection() {
        return wmbusDriverConnection;
    }

    @Override
    public String getMessageTag() {
        return "WMBus";
    }

    @Override
    public ServiceBinder getServiceBinder() {
        return wmbusDriverConnection.getServiceBinder();
    }

    @Override
    public List<CollectionMethod> getSupportedCollectionMethods() {
        return Lists.newArrayList(CollectionMethod.WMBus);
    }

    @Override
    public TransponderType getTransponderType() {
        return transponderType;
    }

    @Override
    public void initialize(WirelessReader wirelessReader) {
        this.wirelessReader = wirelessReader;
    }

    /**
     * Frames without bidirectional communication complete alone; otherwise the count gathered for
     * the address must equal the expected count, e.g. one frame against one expected. The caller
     * stores the address in recentFrames first, so the lookup finds an entry.
     */
    public boolean isComplete(String miuRadioAddress, int expectedNbResponses, boolean isBidirectionalCommunication) {

        return !isBidirectionalCommunication || (recentFrames.get(miuRadioAddress).getResponses().length == expectedNbResponses);
    }


    /**
     * Only the exact string Encrypted counts; the top-level EncryptionStatus is checked first,
     * then the one in the first CI block of MbusFrame, and anything missing or of another shape
     * gives false.
     */
    public boolean isEncryptedResponse(CommandResponse response) {
        final String encryptionStatusIdentifier = "EncryptionStatus";
        JsonObject dataObject = response.getData();
        // Handles both T and C modes
        JsonElement encryptionStatusElement = dataObject.get(encryptionStatusIdentifier);
        if (encryptionStatusElement != null && encryptionStatusElement.isJsonPrimitive()) {
            return encryptionStatusElement.getAsString().equals("Encrypted");
        }
        // Handle Ci case
        JsonElement mbusFrameElement = dataObject.get("MbusFrame");
        if (mbusFrameElement != null && mbusFrameElement.isJsonObject()) {
            JsonObject mbusFrameObject = mbusFrameElement.getAsJsonObject();
            JsonElement ciBlocksElement = mbusFrameObject.get("CIBlocks");
            if (ciBlocksElement != null && ciBlocksElement.isJsonArray()) {
                JsonArray ciBlocksArray = ciBlocksElement.getAsJsonArray();
                if (ciBlocksArray.size() > 0) {
                    JsonElement ciBlockElement = ciBlocksArray.get(0);
                    if (ciBlockElement.isJsonObject()) {
                        JsonObject ciBlockObject = ciBlockElement.getAsJsonObject();
                        encryptionStatusElement = ciBlockObject.get(encryptionStatusIdentifier);
                        if (encryptionStatusElement != null && encryptionStatusElement.isJsonPrimitive()) {
                            return encryptionStatusElement.getAsString().equals("Encrypted");
                        }
                    }
                }
            }
        }
        return false;

    }

    @Override
    public void onBluetoothConnectionClosed() {

    }

    @Override
    public void onBluetoothConnectionOpened() {

    }

    /**
     * Runs on the driver callback for every data frame; all exceptions are caught and logged here,
     * so a bad frame never propagates into the driver callback.
     */
    public void onWMBusDataReceived(CommandResponse response, int expectedNbResponses, boolean isDriveBy, ProgressReporter progressReporter, GetReadsCallbacks callBack) {
        try {
            Route route = Route.getInstance();
            String miuRadioAddress;
            RouteItem routeItem = null;

            //check if it's a meter we need a reading from
            JsonObject dataObject = response.getData();

            // Primary identity: the MIU string becomes the key for recentFrames and the lookup
            // among all route items, unfiltered.
            MiuDevice miuSerialNumber = extractMiuSerialNumber(dataObject);
            if (miuSerialNumber != null) {
                miuRadioAddress = miuSerialNumber.getMiuString();
                routeItem = route.unfilteredRouteItems.getByMiuObject(miuSerialNumber);
            } else {
                miuRadioAddress = "";
            }
            // An unmatched generic MBus identity is retried as a WMBus OtherMiu keyed by its
            // miuseq as a decimal string.
            if (routeItem == null && miuSerialNumber instanceof GenericMbusMiu) {
                int miuseq = ((GenericMbusMiu) miuSerialNumber).getMiuseq();
                miuSerialNumber = new OtherMiu(CollectionMethod.WMBus, Integer.toString(miuseq));
                miuRadioAddress = miuSerialNumber.getMiuString();
                routeItem = route.unfilteredRouteItems.getByMiuObject(miuSerialNumber);
            }
            // Assignments inside the condition try the secondary MbusFrame identity, then its
            // OtherMiu form; miuSerialNumber becomes null when there is no MbusFrame, and
            // miuRadioAddress keeps its earlier value, so frames are still grouped under that
            // address.
            if (routeItem == null && (miuSerialNumber = extractSecondaryMiuSerialNumber(dataObject)) != null && (null != (routeItem = route.unfilteredRouteItems.getByMiuObject(miuSerialNumber)) || miuSerialNumber instanceof MBusMiu && null != (routeItem = route.unfilteredRouteItems.getByMiuObject(miuSerialNumber = new OtherMiu(CollectionMethod.WMBus, Integer.toString(((MBusMiu) miuSerialNumber).getMiuseq())))))) {
                // we've already got the routeItem if we get here
            }
            if (miuSerialNumber == null) {
                log.info("Could not extract miuSerialNumber from JSON data.");
            } else if (routeItem == null) {
                log.info("Received MBus data for unknown meter {}", miuRadioAddress);
            } else if (isDriveBy && !routeItem.shouldReadInDriveBy()) {
                log.info("Ignoring frame received for already read meter {} (miu {})",
                        routeItem.getId(), miuRadioAddress);
            } else {
                {
                    String meterSerialNumber = routeItem.getMiuString();
                    // Callbacks hear of each meter once, when it first enters the in-progress map,
                    // and receive the whole current set.
                    if (!metersInRead.containsKey(meterSerialNumber)) {
                        metersInRead.put(meterSerialNumber, routeItem);
                        callBack.startedReadingMeters(metersInRead.getValues());
                    }
                }

                // Frames for one MIU accumulate across callbacks until isComplete holds or the
                // retention window drops them.
                WMBusMiuResponse wmbusResponse = recentFrames.get(miuRadioAddress);
                if (wmbusResponse == null) {
                    wmbusResponse = new WMBusMiuResponse();
                }
                wmbusResponse.addResponse(response);
                recentFrames.put(miuRadioAddress, wmbusResponse);
                log.info("Received response {} of {} for miu {} meter {}",
                        recentFrames.get(miuRadioAddress).getResponses().length,
                        expectedNbResponses, miuRadioAddress, routeItem.getId());

                boolean isBidirectionalCommunication = getIsBidirectionalCommunicationFromResponse(response);
                boolean encryptedResponse = isEncryptedResponse(response);
                // Once a meter holds a read flagged as encrypted, further encrypted frames for it
                // are dropped before any parsing.
                if (routeItem.hasReadFlag(ReadFlags.isEncryptedRead) && encryptedResponse) {
                    log.info("ignoring encrypted frame for an already encrypted read meter");
                    return;
                }
                // Waits while frames are incomplete and either the frame is clear or no keys were
                // sent; an encrypted frame whose keys were already sent forces parsing even when
                // incomplete.
                if (!isComplete(miuRadioAddress, expectedNbResponses, isBidirectionalCommunication) &&
                        (!encryptedResponse || !keysSentFor(routeItem.getMid()))) {
                    progressReporter.reportProgress(null, null,
                            recentFrames.get(miuRadioAddress).getResponses().length, expectedNbResponses);
                } else {
                    try {
                        final Meter meterFromDb = Meter.Companion.getMeterFromDb(routeItem);
                        final ReadEntity read = ItronBaseReadParser.builderFromResponse(meterFromDb.getMid(), meterFromDb.getAmrMode(), meterFromDb.getCollectionMethod(),
                                wmbusResponse.getResponses(), ReaderLocationManager.getLocation(),
                                meterFromDb.getScheduledRoutePurpose());
                        read.setDriveby(isDriveBy);
                        read.setMid(meterFromDb.getMid());

                        final Read readObject = new Read(meterFromDb, read);

                        // Without an index, a read before keys were sent is dropped and its frames
                        // stay gathered, a meter already flagged encrypted is dropped, and
                        // otherwise the read is still reported with no index.
                        if (read.getIndexL() == null) {
                            if (!keysSentFor(read.getMid())) {
                                log.warn("Miu : {} reception before having sent the encryption key.", miuRadioAddress);
                                return;
                            } else if (routeItem.hasReadFlag(ReadFlags.isEncryptedRead)) {
                                return;
                            }
                            log.warn("Miu : {} reception completed with no index found", miuRadioAddress);
                        } else {
                            log.info("Miu : {} reception completed {}", miuRadioAddress, read.getIndexL());
                        }
                        // After reporting, the meter leaves the in-progress map and its frames are
                        // reset, so the next reception starts from zero.
                        callBack.readSuccessful(routeItem, readObject);

                        metersInRead.remove(routeItem.getMiuString());
                        recentFrames.put(miuRadioAddress, new WMBusMiuResponse());
                        Long keysSentTime;
                        synchronized (encryptedKeysLock) {
                            // Zero stands for no key record, which skips the timing statistic.
                            keysSentTime = encryptedKeysSent.getOrDefault(meterFromDb.getMid(), 0l);
                        }

                        if (keysSentTime > 0) {
                            DateTime now = DateTime.now();
                            // The int cast holds differences up to about 24.8 days of
                            // milliseconds.
                            int sinceEncryptedReceivedMillis = (int) (now.getMillis() - keysSentTime);
                            sinceKeysSentAverage.add(sinceEncryptedReceivedMillis);
                        }
                    } catch (Exception ex) {
                        log.error("Writing read", ex);
                    }
                }
            }
        } catch (Exception ex) {
            log.error("onWMBusDataReceived crash", ex);
        }
    }

    @Override
    public void openBluetoothConnection(ProgressReporter progressReporter) throws ReaderException {
        Transponder transponder = wirelessReader.getTransponder();
        // Must run before any read, spy or stop command, because they all use the connection id
        // stored here.
        connectionData = wmbusDriverConnection.openBluetoothConnection(transponder, "MichaelRacMbwblue", progressReporter);
    }

    @Override
    public Read readSingleMeter(final ReadingStatus status, final Meter meterToRead,
                                final CollectionMethod collectionMethod, final AMRMode amrMode,
                                ProgressReporter progressReporter) throws ReaderException {
        // Stays empty unless SingleMeterReadCallbacks receives a read for this meter's mid during
        // getReads.
        Result<Read, ReaderException> readResult = Result.empty();
        transponderType = SelnoTecManager.getInstance().getTransponderFor(collectionMethod).getTransponderType();

        // The encryption key is checked or fetched only for meters with an MIU string.
        if (meterToRead.getMiuString() != null)
            Master5Helper.checkOrGetEncryptionKey(meterToRead);

        wirelessReader.ensureBluetoothDeviceIsConnected(progressReporter);

        // Example: 1 * 30 + 60 = 90 seconds from now bounds the single read.
        int timeLeftToRead = computeExpectedNbResponses() * DEFAULT_T2_READING_TIMEOUT_ADDED_PER_FRAME + 60;
        DateTime maxDateTime = DateTime.now().plusSeconds(timeLeftToRead);

        initializeMetersInRead();
        progressReporter.reportProgress(
                ResourceUtils.getString(AppResources.string.reading_meter, meterToRead.getSerial()),
                ResourceUtils.getString(AppResources.string.reading) + "...", 0, 0);

        try {
            getReads(status, maxDateTime, meterToRead, progressReporter, new SingleMeterReadCallbacks(status, meterToRead.getMid(), readResult), false);
        } finally {
            progressReporter.setTitle("Sending stop read command");
            sendStopReadCommand();
        }
        // An empty result after the loop becomes a timeout exception for this meter.
        return readResult.getValueOrThrow(ReaderException.timeoutException(meterToRead));
    }

    @Override
    public void sendStopReadCommand() {
        // Requires an open connection, because connectionData is dereferenced directly.
        wmbusDriverConnection.sendStopReadingCommand(connectionData.getConnectionId());
    }

    @Override
    public void spy(ReadingStatus status, ProgressReporter progressReporter, SpyCallbacks spyCallback) throws ReaderException {
        // Spying always listens on F868MHz, whatever the transponder type.
        final String transponderFrequency = "F868MHz";
        int connectionId = connectionData.getConnectionId();
        WMBusRequestBuilder requestBuilder = new WMBusRequestBuilder()
                .withConnectionId(connectionId);

        ArrayList<ProductKey> productKeys = new ArrayList<ProductKey>();
        {
            ProductKey productKey = new ProductKey();
            productKey.setManufacturerIdNumber(24212); // 0x5E94
            productKey.setDeviceType("Water");
            productKey.setVersion(89); // 0x59
            productKey.setIdNumber(0);
            productKey.setKey("");
            productKey.setKeyType("MbusSecurityMode5");
        }
        wmbusDriverConnection.sendCommandAddProductsKeys(productKeys, connectionData.getConnectionId());
        wmbusDriverConnection.sendCommandAddProductsKeys(productKeys, connectionData.getConnectionId());

        // Listens in T1 and C1 modes for all devices: no route processing, no aliases, no product
        // keys.
        requestBuilder.createCommonReadRadioTelegramParams(new String[]{"T1", "C1"}, new String[]{transponderFrequency}, false,
                60, false, null, null, null);
        // Every driver response for this command is handed to SpyResponseRouter, which forwards it
        // to the spy callbacks.
        wmbusDriverConnection.sendCommandAsync(requestBuilder.build(), new SpyResponseRouter(spyCallback, 1));
    }

    @Override
    public void stopSpy() {
        // Sends the stop only when a driver connection exists; any exception is logged and not
        // rethrown.
        try {
            if (wmbusDriverConnection != null) {
                sendStopReadCommand();
            }
        } catch (Exception e) {
            log.error("Stopping spy", e);
        }
    }
}
