/*
 * Runs a wireless M-Bus master radio through a driver service connection: it opens and closes a
 * Bluetooth link, loads product keys, master actions and filters into the driver, starts
 * asynchronous radio telegram reading, and turns matching frames into Read objects through
 * GetReadsCallbacks. The field connectionData ties the calls together: openBluetoothConnection
 * sets it, closeBluetoothConnection clears it, and almost every command builder reads its
 * connection id, so those calls must come after a successful open. Drive-by reading (getReads →
 * startReadsInternal) polls every 300 ms. The first pass that finds meters near the GPS position
 * sends keys, actions and filters and starts the radio; later passes drop silent meters and
 * replace the filters with newly nearby ones. A single-meter read follows the same key, filter and
 * radio steps for one route item and then waits up to 90 seconds. Spy mode installs a catch-all
 * filter and logs every raw response.
 */
package com.norvezo.common.masters.master5;

import app.db.RouteItem;

import android.content.Context;
import android.location.LocationManager;
import android.location.Location;

import com.google.common.collect.Lists;
import com.google.gson.JsonElement;
import com.norvezo.common.AppResources;
import com.norvezo.common.ReaderApplication;
import com.norvezo.common.Result;
import com.norvezo.common.masters.itronwmbusdriver.CommandResponse;
import com.norvezo.common.masters.itronwmbusdriver.ConnectionData;
import com.norvezo.common.masters.itronwmbusdriver.FilterStatus;
import com.norvezo.common.masters.itronwmbusdriver.FilterableModule;
import com.norvezo.common.masters.itronwmbusdriver.ItronWMBusDriverServiceConnection;
import com.norvezo.common.masters.itronwmbusdriver.WMBusRequestBuilder;
import com.norvezo.common.masters.itronwmbusdriver.gson.CommandRequest;
import com.norvezo.common.masters.itronwmbusdriver.gson.Product;
import com.norvezo.common.masters.itronwmbusdriver.gson.ProductKey;
import com.norvezo.common.model.ErrorLevel;
import com.norvezo.common.model.Meter;
import com.norvezo.common.model.Read;
import com.norvezo.common.model.Transponder;
import com.norvezo.common.model.route.Route;
import com.norvezo.common.reading.core.GetReadsCallbacks;
import com.norvezo.common.reading.core.IServiceConnection;
import com.norvezo.common.reading.core.ReadingStatus;
import com.norvezo.common.reading.core.ServiceBinder;
import com.norvezo.common.reading.core.SingleMeterReadCallbacks;
import com.norvezo.common.reading.core.WirelessReader;
import com.norvezo.common.reading.core.exceptions.ReaderException;
import com.norvezo.common.reading.core.readerInterfaces.IBindAndroidService;
import com.norvezo.common.reading.core.readerInterfaces.IDriveByReader;
import com.norvezo.common.reading.core.readerInterfaces.ILogsProvider;
import com.norvezo.common.reading.core.readerInterfaces.IReader;
import com.norvezo.common.reading.core.readerInterfaces.ISendStopReadCommand;
import com.norvezo.common.reading.core.readerInterfaces.ISpyReader;
import com.norvezo.common.reading.core.readerInterfaces.ISupportCollectionMethodPairs;
import com.norvezo.common.reading.core.readerInterfaces.MessageSpyLine;
import com.norvezo.common.reading.core.readerInterfaces.SpyCallbacks;
import com.norvezo.common.reading.itron.radianbasic.ItronBaseReadParser;
import com.norvezo.common.ui.ProgressReporter;
import com.norvezo.common.utils.DriveBySounds;
import com.norvezo.common.utils.GetLocationAndRadius;
import com.norvezo.common.utils.ListUtils;
import com.norvezo.common.utils.LongAverage;
import com.norvezo.common.utils.ReaderLocationManager;
import com.norvezo.common.utils.ThreadUtils;
import com.norvezo.common.utils.VolatileHolder;
import com.norvezo.reader.db.ReadEntity;
import com.norvezo.reader.db.model.AMRMode;
import com.norvezo.reader.db.model.CollectionMethod;
import com.norvezo.reader.db.model.MBusMiu;
import com.norvezo.reader.db.model.ReadFlags;
import com.norvezo.reader.db.model.TransponderType;
import com.norvezo.reader.db.utils.ArrayUtils2;
import com.norvezo.reader.db.utils.ResourceUtils;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import kotlin.Pair;

import org.joda.time.DateTime;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class Master5Reader implements IReader, ISupportCollectionMethodPairs, IDriveByReader, ISendStopReadCommand, IBindAndroidService, ILogsProvider, ISpyReader {

    /** Whether the device's GPS location provider is switched on. */
    public static boolean gpsIsEnabled() {
        // Gets the location service from the application-wide context, so this static check needs
        // no Context argument.
        LocationManager locationManager = (LocationManager) ReaderApplication.getAppContext().getSystemService(Context.LOCATION_SERVICE);
        return locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER);
    }

    public static final int MASTER5_HARD_LIMIT = 300;
    private static final Logger log = LoggerFactory.getLogger(Master5Reader.class);
    /**
     * Static, so it is shared by every instance. startReadsInternal replaces it with each new
     * drive-by selection, which leaves the latest selection reachable from outside.
     */
    public static Master5Selection debugCurrentmaster5Selection;
    /**
     * Null whenever no Bluetooth connection is open. blueToothIsConnected tests it, and the
     * drive-by loop stops once it becomes null. Builders that call getConnectionId on it throw a
     * NullPointerException if it is used before openBluetoothConnection.
     */
    protected ConnectionData connectionData;
    protected ItronWMBusDriverServiceConnection wmbusDriverConnection;
    protected Context context;
    protected TransponderType type;
    /**
     * Static, so frames from every instance count together; handleRadioResponse increments it once
     * per AsyncDataResponse, matched or not.
     */
    private static FramePerSecondCounter master5FramePerSecondCounter = new FramePerSecondCounter("Master5");
    /**
     * Fraction of the current radio radius inside which a silent meter may be failed: with a
     * radius of 200 the limit is 100.
     */
    private float MASTER_5_INNER_RADIUS = 0.5f;
    /**
     * Reassigned on each getMetersAroundReader call and read by isInInnerRadius, so
     * isInInnerRadius depends on getMetersAroundReader having run first.
     */
    GetLocationAndRadius locationAndRadius ;

    /**
     * Static and optional; when it stays null, received frames play no sound.
     */
    public static DriveBySounds driveBySounds = null;
    /**
     * 240 * 1000 = 240000 ms. removeFailedReads compares each allocated meter's time in the filter
     * against this value.
     */
    public static final int MAX_READING_DURATION_PER_METER = 240 * 1000; // 4 minutes

    private WirelessReader reader;
    private final Master5Frequency frequency;
    /**
     * Replaced with fresh averages at the start of every drive-by run, then fed one sample per
     * completed read and logged when the run ends.
     */
    public LongAverage sinceAddedToFilterAverage = new LongAverage("Since added to filter init");
    public LongAverage sinceFirstFrameAverage = new LongAverage("Since first frame init");

    /**
     * Keeps the application context instead of the passed one, so the reader does not keep a
     * shorter-lived context alive. The transponder type follows the frequency: 434 and 920 map to
     * their own types, and every other frequency, including 868, maps to RfMaster5_868.
     */
    public Master5Reader(Context context, Master5Frequency frequency) {
        this.context = context.getApplicationContext();
        this.type = frequency == Master5Frequency.Frequency434 ? TransponderType.RfMaster5_434
                : frequency == Master5Frequency.Frequency920 ? TransponderType.RfMaster5_920
                : TransponderType.RfMaster5_868;
        this.frequency = frequency;
        wmbusDriverConnection = ItronWMBusDriverServiceConnection.getInstance();
    }

    @Override
    public boolean addKeysForSpy(List<ProductKey> keys) {
        try {
            wmbusDriverConnection.sendCommandAddProductsKeys(keys, connectionData.getConnectionId());
            return true;
        } catch (final Exception e) {
            return false;
        }
    }

    @Override
    public void closeBluetoothConnection() throws ReaderException {
        CommandResponse response;
        if (connectionData == null) {
            log.debug("Close connection failed, connectionData null");
            return;
        }
        log.debug("Close connection: " + connectionData.getConnectionId());
        final int connectionId = connectionData.getConnectionId();
        // Cleared before the close command is sent, so blueToothIsConnected turns false at once
        // and the drive-by loop can exit even if the close request fails.
        connectionData = null;
        final CommandRequest closeRequest = new WMBusRequestBuilder()
                .closeAllConnections()
                .withConnectionId(connectionId)
                .build();
        response = wmbusDriverConnection.sendCommandSynchronous(closeRequest);
        if (response.isError()) {
            throw response.asReaderException();
        }
    }

    /**
     * Requires an open connection; with none, connectionData is null and this throws.
     */
    public int getBackgroundConnectionId() {
        return connectionData.getConnectionId();
    }

    public String getBackgroundDriverFrequencyString() {
        return frequency.getDriverFrequencyString();
    }

    public ItronWMBusDriverServiceConnection getBackgroundWMBusDriverConnection() {
        return wmbusDriverConnection;
    }

    @Override
    public List<String> getLogUris() throws ReaderException {
        // Binds the driver service first, so logs can be requested even when no Bluetooth
        // connection is open. The request carries no connection id.
        this.wmbusDriverConnection.ensureServiceIsBound();
        WMBusRequestBuilder requestBuilder = new WMBusRequestBuilder().getLogs("com.norvezo.reader");
        CommandResponse response = this.wmbusDriverConnection.sendCommandSynchronous(requestBuilder.build());
        if (response.isError()) {
            log.error("Cannot get log URIs", response.getErrorMessage());
            throw response.asReaderException();
        } else {
            return response.getLogURIs();
        }
    }

    @Override
    public String getLogsZipFolder() {
        return "/Itron Universal Driver";
    }

    @Override
    public String getMessageTag() {
        return "Cyble5";
    }

    @Override
    public void getReads(ReadingStatus status, GetReadsCallbacks callbacks) throws ReaderException {
        synchronized (this) {
            Master5AmrModes modes = Master5AmrModes.fromAMRModes(Route.getInstance().amrModesCache.getDriveByAMRModes());

            ProgressReporter reporter = new ProgressReporter() {
                @Override
                public void publishProgress() {
                }
            };
            startReadsInternal(status, callbacks, modes, reporter, true);
        }
    }

    @Override
    public ServiceBinder getServiceBinder() {
        return this.wmbusDriverConnection.getServiceBinder();
    }

    @Override
    public IServiceConnection getServiceConnection() {
        return wmbusDriverConnection;
    }

    @Override
    public List<Pair<TransponderType, CollectionMethod>> getSupportedCollectionMethodPairs() {
        List<Pair<TransponderType, CollectionMethod>> result = new ArrayList<>();
        switch (frequency) {
            case Frequency434:
                result.add(new Pair<>(TransponderType.RfMaster5_434, CollectionMethod.IntelisNBIoT));
                result.add(new Pair<>(TransponderType.RfMaster5_434, CollectionMethod.Cyble5Mobile434));
                break;
            case Frequency868:
                result.add(new Pair<>(TransponderType.RfMaster5_868, CollectionMethod.Cyble5Mobile868));
                result.add(new Pair<>(TransponderType.RfMaster5_868, CollectionMethod.Cyble5Lora));
                result.add(new Pair<>(TransponderType.RfMaster5_868, CollectionMethod.Cyble5SigFox));
                result.add(new Pair<>(TransponderType.RfMaster5_868, CollectionMethod.IntelisV2Mobile));
                break;
            case Frequency920:
                result.add(new Pair<>(TransponderType.RfMaster5_920, CollectionMethod.Cyble5Mobile920));
                break;
        }
        return result;
    }

    @Override
    public List<CollectionMethod> getSupportedCollectionMethods() {
        // A fixed list of six methods, returned whatever the frequency. Unlike the pair list, it
        // does not include IntelisNBIoT.
        return Lists.newArrayList(CollectionMethod.Cyble5Mobile868, CollectionMethod.Cyble5Lora, CollectionMethod.Cyble5SigFox, CollectionMethod.IntelisV2Mobile, CollectionMethod.Cyble5Mobile920, CollectionMethod.Cyble5Mobile434);
    }

    @Override
    public TransponderType getTransponderType() {
        return type;
    }

    @Override
    public void initialize(WirelessReader wirelessReader) {
        reader = wirelessReader;
    }

    @Override
    public void onBluetoothConnectionClosed() {
    }

    @Override
    public void onBluetoothConnectionOpened() {
    }

    @Override
    public void openBluetoothConnection(final ProgressReporter reporter) throws ReaderException {
        Transponder transponder = reader.getTransponder();
        String message = "ItronWirelessMbusMaster";
        connectionData = wmbusDriverConnection.openBluetoothConnection(transponder, message, reporter);
        if (connectionData.getConnectionId() > 0) {
            wmbusDriverConnection.sendStopReadingCommand(connectionData.getConnectionId());
        }
    }

    @Override
    public Read readSingleMeter(ReadingStatus status, Meter meter, CollectionMethod forceCollectionMethod, AMRMode forceMode, ProgressReporter reporter) throws ReaderException {
        Result<Read, ReaderException> results = Result.empty();
        boolean isTimeout = false;
        // The key lookup runs only for meters that have an MIU string; meters without one skip it.
        if (meter.getMiuString() != null) {
            Master5Helper.checkOrGetEncryptionKey(meter);
        }
        reader.ensureBluetoothDeviceIsConnected(reporter);
        wmbusDriverConnection.checkKeyEchanged(reporter);

        Master5Selection singleMeterSelection = new Master5Selection();
        singleMeterSelection.add(meter.getRouteItemEntity());
        GetReadsCallbacks callbacks = new SingleMeterReadCallbacks(status, meter.getMid(), results);
        Master5AmrModes singleMeterAmrModes = Master5AmrModes.forMeter(meter);

        sendKeysMasterActionsAndInitialFilters(singleMeterSelection, singleMeterAmrModes, callbacks, reporter, false);
        try {
            readRadioTelegrams(status, singleMeterSelection, singleMeterAmrModes, reporter, callbacks, false);
            // The deadline starts after the radio read has been requested, so the time spent on
            // key and filter setup does not count toward the 90 seconds.
            DateTime timeOut = DateTime.now().plusSeconds(90);
            // The loop ends when the status stops reading, when 90 seconds have passed, or when
            // the result holds an error. Each pass sleeps 300 ms, so the deadline may be noticed
            // up to about 300 ms late.
            while (status.isReading() && !isTimeout && !results.isError()) {
                try {
                    Thread.sleep(300);
                    isTimeout = DateTime.now().isAfter(timeOut);
                } catch (Exception e) {
                    log.error("unexpected crash", e);
                    if (e instanceof ReaderException) {
                        if (!e.getMessage().contains("timed out")) {
                            if (e.getMessage().contains("One or more errors occurred")) {
                            }
                        }
                    }
                    // Any exception while waiting, such as an interrupt during sleep, is stored as
                    // the result's error, and polling stops.
                    results.setException(ReaderException.fromException(e));
                    break;
                }
            }
        } finally {
            // stop listening once the radio read has been started, also when it failed
            ConnectionData data = connectionData;
            // The field is read once into a local, so a close that nulls connectionData in between
            // cannot make this check and the use below disagree.
            if (data != null) {
                wmbusDriverConnection.sendStopReadingCommand(data.getConnectionId());
            }
        }
        // If no read was stored, the meter's timeout exception is passed as the exception to
        // throw.
        return results.getValueOrThrow(ReaderException.timeoutException(meter));
    }

    @Override
    public void sendStopReadCommand() {
        // Throws a NullPointerException when no connection is open; stopSpy relies on its own
        // catch for that case.
        wmbusDriverConnection.sendStopReadingCommand(connectionData.getConnectionId());
    }

    @Override
    public void spy(final ReadingStatus status, final ProgressReporter reporter, final SpyCallbacks callbacks) throws ReaderException {
        wmbusDriverConnection.sendCommandSynchronous(clearFilters());
        wmbusDriverConnection.sendCommandSynchronous(spyFilter());
        wmbusDriverConnection.sendCommandAsync(spyReadRadioTelegramCommand(), response -> logMeterResponse(callbacks, response));
    }

    static void logMeterResponse(SpyCallbacks callbacks, CommandResponse response) {
        // Logs the raw JSON payload of each response as text, without matching it to any meter.
        JsonElement data = response.getData();
        callbacks.logLine(new MessageSpyLine("meter response", data.toString()));
    }

    @Override
    public void stopSpy() {
        try {
            if (wmbusDriverConnection != null) {
                sendStopReadCommand();
            }
        } catch (Exception e) {
            log.error("Stopping spy", e);
        }
    }

    private void addMetersAroundReaderToActionFilter(Master5Selection selection) throws ReaderException {
        // When nothing new is nearby, no command is sent, which avoids a key and filter
        // replacement on every 300 ms pass.
        List<Master5SelectionStatus> statusList = getMetersAroundReader(selection);
        if (statusList.size() > 0) {
            sendReplaceMasterFiltersCommand(statusList);
        }
    }

    private boolean blueToothIsConnected() {
        return connectionData != null;
    }

    private CommandRequest clearFilters() {
        WMBusRequestBuilder builder = new WMBusRequestBuilder().withConnectionId(connectionData.getConnectionId());
        builder.clearMasterFilters();
        return builder.build();
    }

    /**
     * Unlike the other commands, this request carries no connection id.
     */
    private void clearKeys() throws ReaderException {
        log.debug("Wmbus Clear keys");


        WMBusRequestBuilder builder = new WMBusRequestBuilder().clearProductsKeys();
        CommandResponse response = wmbusDriverConnection.sendCommandSynchronous(builder.build());
        if (response.isError()) {
            log.error("Cannot clear keys", response.getErrorMessage());
            throw response.asReaderException();
        }
    }

    /**
     * Despite the name, the modulations requested are T1 and C1, on one frequency. The fixed 60,
     * the automatic time synchronization flag from modes and the inverse of isDriveBy are passed
     * straight to createCommonReadRadioTelegramParams.
     */
    private WMBusRequestBuilder createRequestT2Mode(Master5AmrModes modes, String frequency, List<String> frameSplitting, boolean isDriveBy) {
        String[] modulations = new String[]{"T1", "C1"};
        String[] frequencies = new String[]{frequency};
        boolean automaticTimeSynchronizationIsOn = modes.getAutomaticTimeSynchronization();
        WMBusRequestBuilder builder = new WMBusRequestBuilder()
                .withConnectionId(connectionData.getConnectionId());
        builder.createCommonReadRadioTelegramParams(modulations, frequencies, automaticTimeSynchronizationIsOn, 60, !isDriveBy, frameSplitting, null, null);
        return builder;
    }

    private List<Master5SelectionStatus> getMetersAroundReader(Master5Selection selection) {
         // Takes the current location and the route's radio range for each call.
         // startReadsInternal ignores the returned list and checks selection.size() afterwards,
         // while addMetersAroundReaderToActionFilter uses the list.
         locationAndRadius = new GetLocationAndRadius(Route.getInstance().getHhCyble5RadioRange());

        return selection.pickMetersToAdd(locationAndRadius.getLocation(), locationAndRadius.getRadius());
    }

    /**
     * Route items that are null, and collection methods that have no FilterableModule, are
     * skipped; the set removes duplicates when several meters share a module.
     */
    private Set<FilterableModule> getUsedFilterableModules(Master5Selection selection) {
        HashSet<FilterableModule> result = new HashSet<>();
        for (Master5SelectionStatus status : selection.asList()) {
            RouteItem item = status.getRouteItemEntity();
            if (item != null) {
                CollectionMethod collectionMethod = CollectionMethod.fromCmid(item.getCollectionMethod());
                FilterableModule module = FilterableModule.fromCollectionMethod(collectionMethod);
                if (module != null) {
                    result.add(module);
                }
            }
        }
        return result;
    }

    /**
     * Used for drive-by reading, so the actions cover every collection method used anywhere in the
     * route, not only the meters selected so far.
     */
    private Set<FilterableModule> getUsedFilterableModulesFromRoute() {
        HashSet<FilterableModule> result = new HashSet<>();
        Route route = Route.getInstance();
        for (CollectionMethod c : route.getUnfilteredRouteItems().getCounters().getUsedCollectionMethods()) {
            FilterableModule module = FilterableModule.fromCollectionMethod(c);
            if (module != null) {
                result.add(module);
            }
        }
        return result;
    }

    /**
     * The check ignores errors, as taggedIgnoringError suggests; a tag that is present switches
     * the matching feature off in sendKeysMasterActionsAndInitialFilters.
     */
    private boolean hasTagInRoute(String tag) {
        if (Route.getInstance().tags.taggedIgnoringError(tag)) {
            return true;
        }
        return false;
    }

    private Boolean isInInnerRadius(RouteItem routeItem) {
        // Without a GPS fix the meter is never inside the inner radius, so removeFailedReads keeps
        // it.
        Location location = ReaderLocationManager.getLocation();
        if ((location == null)) {
            return false;
        }
        double distanceTo = routeItem.getDistanceTo(location.getLongitude(), location.getLatitude());
        // The route radius is halved: with a radius of 300, a meter 120 away counts as inner, and
        // one 160 away does not.
        double toleranceLimit = MASTER_5_INNER_RADIUS * locationAndRadius.getRadius();
        return distanceTo < toleranceLimit;
    }


    /**
     * Runs once for each driver response to the read command. An information message that reports
     * a serious stop, or any error response, sets a fatal error on the status. The drive-by loop
     * then ends, and throwIfReadingFailed surfaces that error. Data frames are matched to a
     * selection entry, merged, and turned into a Read once complete. Other response types are
     * ignored.
     */
    private void handleRadioResponse(Master5Selection selection, boolean isDriveByReading, VolatileHolder<Integer> responseCount, ProgressReporter reporter, Master5AmrModes singleMeterAmrModes, GetReadsCallbacks callbacks, ReadingStatus status, CommandResponse response) {
        switch (response.getType()) {

            case InformationResponse:
                if (response.getMessage().contains("Stopped on serious error!")) {
                    log.error("Cyble5: Stopped on serious error! : " + response.getMessage());
                    status.setFatalError(response.asReaderException());
                    return;
                }
                break;

            case ErrorResponse:
                status.setFatalError(response.asReaderException());
                return;
            case AsyncDataResponse:
                master5FramePerSecondCounter.incrementCounter();
                Master5SelectionStatus selectionStatus;
                {
                    MBusMiu miu = response.getMBusMiu();
                    if (miu != null) {
                        selectionStatus = selection.getByMiu(miu);
                        if (selectionStatus == null) {
                            if (miu.getManufacturer() == 27209) {
                                miu = response.getSecondaryMBusMiu();
                                if (miu != null) {
                                    selectionStatus = selection.getByMiu(miu);
                                }
                            }
                        }
                    } else {
                        selectionStatus = null;
                    }
                    // Frames from meters that are not in the selection are dropped without
                    // affecting any count.
                    if (selectionStatus == null)
                        break;
                }
                // Entries marked Available have already been completed or failed, so late frames
                // for them are ignored.
                if (selectionStatus.getFilterStatus() == FilterStatus.Available) {
                    break;
                }
                RouteItem routeItemEntity = selectionStatus.getRouteItemEntity();
                if (routeItemEntity == null) {
                    return;
                }

                // In drive-by mode, a meter that is not flagged for drive-by reading is skipped
                // even though it matched the filter.
                if ((isDriveByReading && !routeItemEntity.shouldReadInDriveBy())) {
                    return;
                }// if drive by, look only for driveby meter

                // The count is shared by all meters of one read request. The third matching frame,
                // for example, reports "3" through received_response_x.
                if (!isDriveByReading) {
                    responseCount.value = responseCount.value + 1;
                    if (reporter != null) {
                        reporter.reportTextProgress(ResourceUtils.getString(AppResources.string.received_response_x, responseCount.value.toString()));
                    }
                }// if not drive by reading, count frames
                boolean readFinished = false;

                // The AMR mode is taken from the meter's own collection method; a null mode still
                // reaches hasReceivedAllBlocks and the parser.
                AMRMode meterMode = singleMeterAmrModes.getAMRMode(CollectionMethod.fromCmid(routeItemEntity.getCollectionMethod()));

                // A credit alarm finishes the read at once, even if blocks are missing, and it
                // does not trigger startedReadingMeters or the sound.
                if (response.containsWMbusCreditAlarm()) {
                    // a credit alarm completes the read
                    readFinished = true;
                    selectionStatus.addResponse(response);
                    int[] receivedBlockIds = response.getReceivedBlockIDs();
                    selectionStatus.setFilterStatus(FilterStatus.InRead, "Received WMbusCreditAlarm " + ArrayUtils2.intArrayToString(receivedBlockIds, " ") + " responses:" + selectionStatus.miuMergedResponse.getNbResponse());
                } else {
                    // startedReadingMeters fires only on the first frame for an entry, because the
                    // frame count is still 0 before this response is added.
                    if (selectionStatus.getNbFrameReceived() == 0) {
                        callbacks.startedReadingMeters(Collections.singletonList(routeItemEntity));
                    }

                    int[] receivedBlockIds = response.getReceivedBlockIDs();
                    selectionStatus.addResponse(response);

                    if (null != driveBySounds) {
                        driveBySounds.playSound(4);
                    }

                    selectionStatus.setFilterStatus(FilterStatus.InRead, "Received blocks " + ArrayUtils2.intArrayToString(receivedBlockIds, " ") + " responses:" + selectionStatus.miuMergedResponse.getNbResponse());
                    // Completion depends on the blocks merged so far, so a meter can need several
                    // frames before a Read is produced.
                    readFinished = selectionStatus.hasReceivedAllBlocks(meterMode);
                }

                if (readFinished) {
                    Meter meter = Meter.Companion.getMeterFromDb(routeItemEntity);
                    // The read is built from every merged frame and the location at the moment of
                    // completion, not where the first frame arrived.
                    ReadEntity data = ItronBaseReadParser.builderFromResponse(routeItemEntity.getId(), meterMode, meter.getCollectionMethod(), selectionStatus.miuMergedResponse.getMergedResponse(), ReaderLocationManager.getLocation(), meter.getScheduledRoutePurpose());
                    data.setDriveby(isDriveByReading);
                    data.setMid(routeItemEntity.getId());
                    if (meterMode != null && meterMode.tagsRead()) {
                        data.putTag(meterMode.valueToTagRead());
                    }
                    Read r = new Read(meter, data);
                    callbacks.readSuccessful(selectionStatus.getRouteItemEntity(), r);
                    long sinceAddedToFilter = selectionStatus.millisecondsSinceStartTime();
                    long sinceFirstFrame = selectionStatus.millisecondsSinceFirstFrame();
                    // Switching back to Available makes later frames from the same meter get
                    // ignored. The two durations feed the run's averages.
                    selectionStatus.setFilterStatus(FilterStatus.Available, "Read has been completed in " + sinceAddedToFilter + " msec, " + sinceFirstFrame + " msec since first frame and saved");

                    sinceAddedToFilterAverage.add(sinceAddedToFilter);
                    sinceFirstFrameAverage.add(sinceFirstFrame);
                }
                break;
        }
    }

    private void sendProductKeysToDriver(List<Master5SelectionStatus> meters) throws ReaderException {
        // All keys are gathered into one list and sent as a single command; entries without keys
        // add nothing.
        log.debug("Master5: Sending {} keys", meters.size());

        List<ProductKey> enckeys = new ArrayList<>();
        for (Master5SelectionStatus meter : meters) {
            Collection<? extends ProductKey> encryptionKeys = meter.getProductReadingKeys();
            if (encryptionKeys != null) {
                enckeys.addAll(encryptionKeys);
            }
        }
        wmbusDriverConnection.sendCommandAddProductsKeys(enckeys, connectionData.getConnectionId());
    }

    private void readRadioTelegrams(ReadingStatus status, Master5Selection selection, Master5AmrModes singleMeterAmrModes, ProgressReporter reporter, GetReadsCallbacks callbacks, boolean isDriveByReading) throws ReaderException {
        // Frame splitting is always null here. The driver frequency string comes from the
        // configured frequency, not from the modes.
        WMBusRequestBuilder request = createRequestT2Mode(singleMeterAmrModes, frequency.getDriverFrequencyString(), null, isDriveByReading);
        //To count nb frames received
        VolatileHolder<Integer> nbFrameReceived = new VolatileHolder<Integer>(0);
        if (reporter != null) {
            reporter.reportTextProgress(ResourceUtils.getString(AppResources.string.waiting_for_response_from_transponder));
        }
        // Returns once the command is sent; every frame is then handled by handleRadioResponse
        // with this request's selection, modes and callbacks.
        wmbusDriverConnection.sendCommandAsync(request.build(), response -> handleRadioResponse(selection, isDriveByReading, nbFrameReceived, reporter, singleMeterAmrModes, callbacks, status, response));
    }

    /**
     * A meter is failed only if it is allocated, silent, has no index flag, has been in the filter
     * longer than MAX_READING_DURATION_PER_METER, and the reader is within the inner radius.
     * Meters that fail any of these checks stay in the filter.
     */
    private void removeFailedReads(Master5Selection selection, GetReadsCallbacks callbacks) {
        for (Master5SelectionStatus status : selection.asList()) {
            RouteItem routeItemEntity = status.getRouteItemEntity();
            if (routeItemEntity != null && status.getFilterStatus() == FilterStatus.Allocated && status.isSilent()) {
                if (!routeItemEntity.hasReadFlag(ReadFlags.hasIndex)) {
                    if (status.millisecondsSinceStartTime() > MAX_READING_DURATION_PER_METER) {
                        if (isInInnerRadius(routeItemEntity)) {
                            // The drive-by attempt percentage rises by 50 and is capped at 100: 20
                            // becomes 70, and 70 becomes 100. The cap keeps the value within the
                            // byte range.
                            routeItemEntity.setDriveByAttemptPercent((byte) Math.min(routeItemEntity.getDriveByAttemptPercent() + 50, 100));
                            callbacks.readFailed(routeItemEntity, "Silent miu " + status.miu, false);
                            // Setting Available means frames that arrive later for this meter are
                            // ignored as well.
                            status.setFilterStatus(FilterStatus.Available, "Read has failed");
                        }
                    }
                }

            }
        }
    }

    /**
     * Lets the partition callback, which cannot declare checked exceptions, pass a ReaderException
     * from sendProductKeysToDriver through unchanged.
     */
    public static void sendProductKeysSafely(Master5Reader reader, List<Master5SelectionStatus> currentMeterSelection) {
        try {
            reader.sendProductKeysToDriver(currentMeterSelection);

        } catch (Throwable e) {
            throw sneakyThrow(e);
        }

    }

    /**
     * Always clears the driver's filters first. If the selection yields no products, nothing else
     * is sent, and the radio then runs with empty filters.
     */
    private void sendKeysMasterActionsAndInitialFilters(Master5Selection selection, Master5AmrModes singleMeterAmrModes, GetReadsCallbacks callbacks, ProgressReporter reporter, boolean isDriveByReading) throws ReaderException {
        wmbusDriverConnection.sendCommandSynchronous(clearFilters());
        WMBusRequestBuilder builder = new WMBusRequestBuilder();
        Map actionsMap = Master5Helper.createActionListMap(singleMeterAmrModes, isDriveByReading);
        List<Product> productList = Master5Helper.computeProductList(selection);
        int nbProduct = productList.size();
        if (nbProduct > 0) {
            // Fast WMBus and accept-all-products stay on unless the route carries the matching
            // "no-..." tag.
            boolean fastWMbusAllowed = hasTagInRoute("no-fast-wmbus") ? false : true;
            boolean acceptAllProducts = hasTagInRoute("no-accept-all-products") ? false : true;
            log.debug("sendKeysMasterActionsAndInitialFilters "
                    + (fastWMbusAllowed ? "with" : "without") + " FastWMBUS, "
                    + (acceptAllProducts ? "with" : "without") + " acceptAllProducts");
            if (reporter != null) {
                reporter.reportTextProgress(ResourceUtils.getString(AppResources.string.sending_product_keys));
            }
            // Keys go out before actions and filters, so the driver holds them by the time the
            // filters take effect.
            sendProductKeys(selection.asList());



            if (reporter != null) {
                reporter.reportTextProgress(ResourceUtils.getString(AppResources.string.sending_action_and_filters));
            }
            // Drive-by keeps actions for every module used in the route; a single read keeps only
            // the modules of the selected meters.
            Set<FilterableModule> filterableModules = isDriveByReading ? getUsedFilterableModulesFromRoute() : getUsedFilterableModules(selection);
            // Copied before retainAll, because retainAll changes the map in place and the map
            // returned by createActionListMap must not be altered.
            actionsMap = new HashMap<>(actionsMap);
            actionsMap.keySet().retainAll(filterableModules);
            builder.setMasterActionsAndFilters(actionsMap, productList, fastWMbusAllowed, singleMeterAmrModes, isDriveByReading).withConnectionId(connectionData.getConnectionId());
            if (acceptAllProducts) {
                builder.acceptAllProducts(true);
            }
            CommandResponse response = wmbusDriverConnection.sendCommandSynchronous(builder.build());
            if (response.isError()) {
                throw response.asReaderException();
            }
        }
    }

    private void sendProductKeys(List<Master5SelectionStatus> meters) throws ReaderException {
        // Keys are sent in chunks of at most 250 meters, one command per chunk: 600 meters go out
        // as commands of 250, 250 and 100. An exception from a chunk stops the chunks after it.
        ListUtils.partition(meters, 250, (list) -> {
            sendProductKeysSafely(this, list);
        });
        log.debug("Master5: Encryption keys sent.");
    }

    private void sendReplaceMasterFiltersCommand(List<Master5SelectionStatus> statusList) throws ReaderException {
        WMBusRequestBuilder requestBuilder = new WMBusRequestBuilder();
        // An empty list returns before any keys or filters are sent.
        if (statusList.size() == 0) {
            return;
        }
        // Keys for the new meters are sent before their filters replace the current ones, so
        // frames from them can be decoded as soon as they match.
        sendProductKeys(statusList);
        requestBuilder.replaceMasterFilters(Master5Helper.meterSelectionToProductFilters(statusList)).withConnectionId(connectionData.getConnectionId());
        CommandResponse response = wmbusDriverConnection.sendCommandSynchronous(requestBuilder.build());
        if (response.isError()) {
            throw response.asReaderException();
        }
    }

    private CommandRequest spyFilter() {
        WMBusRequestBuilder builder = new WMBusRequestBuilder().withConnectionId(connectionData.getConnectionId());
        // Installs the spy action list with no products, fast WMBus on, no AMR modes and drive-by
        // mode on.
        builder.setMasterActionsAndFilters(Master5Helper.INSTANCE.createSpyActionListMap(), Collections.emptyList(), true, null, true);
        return builder.build();
    }

    private CommandRequest spyReadRadioTelegramCommand() {
        WMBusRequestBuilder builder = new WMBusRequestBuilder().withConnectionId(connectionData.getConnectionId());
        // The default covers 868 and any frequency without its own branch.
        String freqDriverString = "F868MHz";
        if (frequency == Master5Frequency.Frequency169) {
            freqDriverString = "F169MHz";
        } else if (frequency == Master5Frequency.Frequency434) {
            freqDriverString = "F434MHz";
        } else if (frequency == Master5Frequency.Frequency920) {
            freqDriverString = "F920MHz";
        }
        // Spy listens on T2 and C2 with time synchronization off, no frame splitting, and
        // accept-all-products on, so frames from every product reach the log.
        builder.createCommonReadRadioTelegramParams(new String[]{"T2", "C2"}, new String[]{freqDriverString}, false, 60, false, null, null, null);
        builder.acceptAllProducts(true);
        return builder.build();
    }

    private void startReadsInternal(ReadingStatus status, final GetReadsCallbacks callbacks, Master5AmrModes singleMeterAmrModes, ProgressReporter reporter, boolean isDriveByReading) throws ReaderException {
        Master5Selection selection = new Master5Selection();
        // Publishes the selection before the loop starts, so debug readers see it fill up.
        debugCurrentmaster5Selection = selection;

        callbacks.addMessage(getMessageTag(), ErrorLevel.Information, ResourceUtils.getString(AppResources.string.initializing_rf_master5), false);

        // Clears keys left from earlier runs before any are sent for this selection.
        clearKeys();
        wmbusDriverConnection.checkKeyEchanged(reporter);
        sinceAddedToFilterAverage = new LongAverage("Since added to filter");
        sinceFirstFrameAverage = new LongAverage("Since first frame");
        callbacks.addMessage(getMessageTag(), ErrorLevel.Information, context.getString(AppResources.string.start_listening_master5), true);
        boolean masterRadioInitialized = false;
        // The loop ends when reading stops or when closeBluetoothConnection nulls connectionData.
        // It never breaks on its own when no meters are found.
        while (status.isReading() && blueToothIsConnected()) {


            // The radio starts only once at least one nearby meter has been picked. Until then,
            // each pass only re-picks meters by the current location.
            if (!masterRadioInitialized) {
                getMetersAroundReader(selection);
                if (selection.size() > 0) {

                    masterRadioInitialized = true;
                    sendKeysMasterActionsAndInitialFilters(selection, singleMeterAmrModes, callbacks, reporter, isDriveByReading);
                    readRadioTelegrams(status, selection, singleMeterAmrModes, reporter, callbacks, isDriveByReading);
                }
            } else {
                // Failing silent meters first frees their entries before new nearby meters replace
                // the filters on the same pass.
                removeFailedReads(selection, callbacks);
                addMetersAroundReaderToActionFilter(selection);
            }
            // Each pass waits 300 ms, so new meters are added and silent ones failed at most about
            // three times a second.
            ThreadUtils.sleep(300);
        }

        callbacks.addMessage(getMessageTag(), ErrorLevel.Information, context.getString(AppResources.string.stopped_listening_master5), false);
        // Averages are logged only when at least one read completed in this run.
        if (sinceAddedToFilterAverage.count() > 0) log.debug(sinceAddedToFilterAverage.toString());
        if (sinceFirstFrameAverage.count() > 0) log.debug(sinceFirstFrameAverage.toString());
        // Converts a fatal error recorded by handleRadioResponse during the loop into a thrown
        // ReaderException once listening has stopped.
        status.throwIfReadingFailed();
    }

    // rethrows a checked exception without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // T is inferred as RuntimeException at the call site, so the compiler asks for no
        // declaration; the erased cast never fails, and the original exception is thrown as-is.
        // The declared return value is never produced; it only lets callers write throw
        // sneakyThrow(e).
        throw (T) thrown;
    }
}
