/*
 * Runs drive-by wireless reading as an Android service. onStartCommand can promote the service to
 * the foreground, then hands startReading to a single-thread start executor. startReading stops
 * any earlier run, takes a snapshot of the route and submits DriveByMainRunnable to its own
 * single-thread executor. That runnable builds one ReaderLoop per transponder type, sets the
 * static reading flag, runs each loop on a thread pool, and revives any loop that ends while the
 * flag is still set. stopAsync clears the flag; the runnable then waits up to about 20 seconds for
 * the loops, calls stopSelf and posts Stopped. User messages go through a static callbacks object,
 * and service status goes through SelnoTecManager.
 */
package com.norvezo.common.reading.core;

import android.app.Notification;
import android.app.Service;
import android.content.Intent;
import android.os.Binder;
import android.os.IBinder;

import com.google.common.base.Stopwatch;
import com.norvezo.common.AppResources;
import com.norvezo.common.ReaderApplication;
import com.norvezo.common.config.TranspondersConfig;
import com.norvezo.common.managers.SelnoTecManager;
import com.norvezo.common.model.ErrorLevel;
import com.norvezo.common.model.Message;
import com.norvezo.common.model.Transponder;
import com.norvezo.common.model.route.Route;
import com.norvezo.common.reading.core.exceptions.ReaderException;
import com.norvezo.common.services.ServiceNotificationHelper;
import com.norvezo.common.ui.NopProgressReporter;
import com.norvezo.common.utils.ReaderLocationManager;
import com.norvezo.reader.db.model.CollectionMethod;
import com.norvezo.reader.db.utils.StringUtils2;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicInteger;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class DriveByService extends Service
{
    /**
     * The single switch that the main runnable and every ReaderLoop poll; it is static, so its
     * value survives across service instances.
     */
    public static final DriveByServiceReadingStatus driveByServiceReadingStatus = new DriveByServiceReadingStatus();
    public static final String MAIN_ACTION = "com.norvezo.common.reading.action.startforeground.action.main";
    public static final String START_FOREGROUND = "com.norvezo.common.reading.action.startforeground";

    private static final long SERVICE_UNBOUND_KILL_TIME = TimeUnit.SECONDS.toMillis(5);

    private static final Logger log = LoggerFactory.getLogger(DriveByService.class);
    /**
     * Static, so the callback target set through setReadResultCallback and the queued messages
     * outlive any one service instance.
     */
    private static final DriveByServiceReadCallbacks persistentCallbacks = new DriveByServiceReadCallbacks();
    /**
     * Numbers each DriveByMainRunnable for its logger and for the names of its reader threads.
     */
    private static final AtomicInteger counter = new AtomicInteger();

    final SelnoTecManager readManager = SelnoTecManager.getInstance();
    private final LocalBinder binder = new LocalBinder(this);
    private AtomicBoolean killService = new AtomicBoolean(false);
    private String previousServiceTag = "PreviousDriveByService";
    /**
     * Message tag used for service-level messages sent to the callbacks.
     */
    private String tag = "DriveByService";
    private final DriveByMainRunnable driveByMainRunnable = new DriveByMainRunnable();
    /**
     * Non-null from submission until stop() has joined the run; getReadersStatus and isReading
     * read it from other threads, hence volatile.
     */
    private volatile Future<?> driveByMainThread;
    /**
     * The run copies this value when it starts, so its stopSelf(runStartId) does not stop the
     * service if a newer start command has arrived since; Android ignores stopSelf with an
     * outdated id.
     */
    private volatile int lastStartId = -1;
    /**
     * Starts run on their own executor because startReading can block in stop() waiting on this
     * executor's task; being single-threaded, queued starts run one after another.
     */
    private final ExecutorService driveByMainThreadExecutor = Executors.newSingleThreadExecutor();
    private final ExecutorService startExecutor = Executors.newSingleThreadExecutor();

    private ReaderLocationManager locationManager;
    private Route route;

    /**
     * Runs on the start executor, never on the main thread, because stop() can block here for up
     * to about 20 seconds while the previous run winds down.
     */
    private void startReading()
    {
        try
        {
            if (driveByMainThread != null)
            {
                stop();
            }
            try
            {
                // A null route is only logged; the runnable then returns immediately without
                // setting the flag or posting any status.
                route = Route.getInstanceOrNullWhenLoading();
                if (route == null || route.unfilteredRouteItems.getUnfilteredMeterCount() == 0)
                {
                    log.warn("Starting drive-by service with no route loaded.");
                }
            }
            catch (Exception e)
            {
                log.error("Starting drive-by service with invalid route.", e);
            }

            // stop() leaves this null, so in the normal path a fresh run is submitted here.
            if (driveByMainThread == null)
            {
                log.debug("Start service");
                driveByMainThread = driveByMainThreadExecutor.submit(driveByMainRunnable);
            }
            else
            {
                log.debug("Service already reading");
            }
        }
        catch (Exception e)
        {
            // If stop() throws (for example, Future.get failing), control lands here and no new
            // run is submitted.
            log.error("Error in background start", e);
        }

    }

    /**
     * Called from onStartCommand and returns immediately, so the main thread never waits on
     * stop().
     */
    private synchronized void start() throws Exception
    {
        startExecutor.submit(this::startReading); // Runs startReading in the background, as it may block in stop()
    }

    /**
     * Produces one of three messages: service stopped (no run submitted), not reading (flag
     * cleared), or a per-loop summary; an empty loop list while reading means no drive-by reader
     * was found.
     */
    public Message getReadersStatus()
    {
        boolean isWorkerReading = driveByServiceReadingStatus.isReading();
        if (this.driveByMainThread != null)
        {
            Message readersStatus;
            if (isWorkerReading)
            {
                if (driveByMainRunnable.readerLoops.size() > 0)
                {
                    StringBuilder names = new StringBuilder();
                    for (DriveByMainRunnable.ReaderLoop readerLoop : driveByMainRunnable.readerLoops)
                    {
                        if (names.length() > 0)
                        {
                            names.append(", ");
                        }

                        // For two loops this builds "<type> <name>: <on/off>, <type> <name>:
                        // <on/off>", using the translated on/off strings.
                        String onIfReading = getString(readerLoop.isReading ? AppResources.string.on : AppResources.string.off);
                        names.append(readerLoop.transponder.getTransponderType())
                                .append(" ")
                                .append(readerLoop.transponder.getName())
                                .append(": ")
                                .append(onIfReading);
                    }
                    readersStatus = new Message(ErrorLevel.Information, names.toString());
                }
                else
                {
                    readersStatus = new Message(ErrorLevel.SeriousError, getString(AppResources.string.rfmaster_collectionmethod_radiometer_notfound));
                }
            }
            else
            {
                readersStatus = new Message(ErrorLevel.SeriousError, getString(AppResources.string.readworker_not_reading));
            }
            return readersStatus;
        }
        else
        {
            return new Message(ErrorLevel.SeriousError,
                    getString(AppResources.string.drive_by_service_stopped));
        }
    }

    public boolean isReading()
    {
        // Both conditions must hold; after stopAsync the future stays set until stop() joins it,
        // but the flag is already false.
        return (driveByMainThread != null) && driveByServiceReadingStatus.isReading();
    }

    @Override
    public IBinder onBind(Intent intent)
    {
        // Every bind returns the same binder instance.
        killService.set(false);
        return binder;
    }

    @Override
    public void onCreate()
    {
        super.onCreate();
        // The location manager lives for the whole service lifetime; onDestroy disconnects and
        // unregisters it.
        locationManager = new ReaderLocationManager(ReaderApplication.getAppContext());
        locationManager.connect();
    }

    @Override
    public void onDestroy()
    {
        super.onDestroy();
        try
        {
            // stopAsync only clears the flag, so destruction does not wait for the reader threads
            // to end.
            stopAsync();
        }
        catch (Exception ex)
        {
            log.error("Cannot stop service", ex);
        }

        locationManager.disconnect();
        locationManager.unregister();

        // After this call, getService on any binder that clients still hold returns null.
        binder.notifyDestroyed();
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId)
    {
        // Stored before start() so that a run starting after this command captures the newest id.
        lastStartId = startId;
        if ((flags & START_FLAG_REDELIVERY) > 0)
        {
            log.warn("Drive by service was restarted with Intent redelivery");
        }

        if ((flags & START_FLAG_RETRY) > 0)
        {
            log.warn("Drive by service starting was reattempted");
        }

        if (intent == null)
        {
            log.warn("A null intent was passed to onStartCommand");
        }

        // Only an intent whose action equals START_FOREGROUND, ignoring case, promotes the
        // service; any other start still calls start() below.
        if (intent != null && intent.getAction() != null && intent.getAction().equalsIgnoreCase(START_FOREGROUND))
        {
            ServiceNotificationHelper notificationHelper = new ServiceNotificationHelper(this,
                    getApplicationContext(),
                    ReaderApplication.getInstance().getMainActivityClass(),
                    MAIN_ACTION,
                    "DriveByService",
                    "DriveByService",
                    null, null);

            Notification notification = notificationHelper.createNotification();
            startForeground(4667, notification);
        }

        try
        {
            start();
        }
        catch (Exception ex)
        {
            log.error("Cannot start driveby service", ex);
        }
        // If the process is killed, Android restarts the service and redelivers the last intent,
        // which is the case logged above through START_FLAG_REDELIVERY.
        return START_REDELIVER_INTENT;
    }

    @Override
    public void onTaskRemoved(Intent rootIntent)
    {
        log.debug("DriveBy activity seems to have been killed by the user... Stopping the DriveBy service");
        try
        {
            // Clears the reading flag without waiting for the main runnable to return.
            stopAsync();
        }
        catch (Exception e)
        {
            log.error("Cannot stop service", e);
        }

        // Only disconnects the location manager; unregistering is left to onDestroy.
        locationManager.disconnect();
    }

    @Override
    public boolean onUnbind(Intent intent)
    {
        // The location manager is created in onCreate, so the null check only covers an unbind
        // that happens before that.
        if (locationManager != null)
        {
            locationManager.disconnect();
        }
        return super.onUnbind(intent);
    }

    public void setReadResultCallback(GetReadsCallbacks readResultCallback)
    {
        // Only swaps the receiver on the static callbacks object; reader loops block in
        // waitForValidCallbackRecipient until a valid target is present.
        persistentCallbacks.setCallbacksTarget(readResultCallback);
    }

    /**
     * Blocks the caller until the main runnable returns, which includes its wait of up to about 20
     * seconds for the reader loops; synchronized with start and startAsync.
     */
    public synchronized void stop() throws Exception
    {
        Stopwatch sw = Stopwatch.createStarted();
        stopAsync();
        if (driveByMainThread != null)
        {
            driveByMainThread.get();
        }
        driveByMainThread = null;
        sw.stop();
        log.debug("Service stopped - time blocked: " + sw.elapsed(TimeUnit.MILLISECONDS) + " ms");
    }

    /**
     * Starts reading in the background; the counterpart of stopAsync.
     */
    public synchronized void startAsync()
    {
        // Goes through the same start executor as start(), so it queues behind any start already
        // pending.
        startExecutor.submit(this::startReading);
    }

    /**
     * The main loop notices the cleared flag within about one second; each ReaderLoop notices it
     * only after its current getDriveByReads call returns.
     */
    public void stopAsync()
    {
        log.debug("Stopping service");
        persistentCallbacks.addMessage(tag, ErrorLevel.Information, getString(AppResources.string.stop_drive_by_service), false);
        driveByServiceReadingStatus.setIsReading(false);
    }


    public class DriveByMainRunnable implements Runnable
    {
        /**
         * Cleared and refilled at the start of each run, and read by getReadersStatus.
         */
        final List<ReaderLoop> readerLoops = new ArrayList<>();

        private final Logger log;
        final int counterNumber;

        public DriveByMainRunnable()
        {
            counterNumber = counter.incrementAndGet();
            log = LoggerFactory.getLogger(DriveByMainRunnable.class.getName() + "-" + counterNumber);
        }

        @Override
        public void run()
        {
            Set<Object> usedTransponders = new HashSet<>();
            // Copied once, so stopSelf below refers to the start command that was current when
            // this run began.
            final int runStartId = lastStartId;
            if (route != null)
            {
                readerLoops.clear();
                // Dedupes by transponder type, so several collection methods that share a type get
                // one loop, namely the first one in iteration order.
                for (CollectionMethod collectionMethod : route.unfilteredRouteItems.getCounters().getUsedCollectionMethods())
                {
                    ReaderLoop readerLoop = new ReaderLoop(collectionMethod);

                    // One reader loop per transponder type
                    if (readerLoop.transponder != null && !usedTransponders.contains(readerLoop.transponder.getTransponderType()))
                    {
                        log.debug("Adding reader loop for " + readerLoop.transponder.getTransponderType());
                        readerLoops.add(readerLoop);
                        usedTransponders.add(readerLoop.transponder.getTransponderType());
                    }
                    else if (readerLoop.transponder == null && collectionMethod.isWireless())
                    {
                        if (readerLoop.wirelessReader != null)
                        {
                            // Stays empty when the reader reports no transponder type, so the
                            // formatted message just omits the type.
                            String transponderType = "";
                            if (readerLoop.wirelessReader.getReaderTransponderType() != null)
                            {
                                transponderType = readerLoop.wirelessReader.getReaderTransponderType().getTranslatedString();
                            }
                            log.debug("We have no transponder of type " + transponderType);
                            String message = String.format(getString(AppResources.string.no_bluetooth_receiver_of_type_available), transponderType);
                            persistentCallbacks.addMessage(tag, ErrorLevel.SeriousError, message, false);
                        }

                    }
                }

                // Must be set before the loops are submitted, since each ReaderLoop exits
                // immediately when it finds the flag false.
                driveByServiceReadingStatus.setIsReading(true);
                for (ReaderLoop readerLoop : readerLoops)
                {
                    // Each loop gets a fresh cached pool in which it is the only task.
                    Executors.newCachedThreadPool().submit(readerLoop);
                }

                SelnoTecManager.getInstance().postDriveByServiceStatus(ServiceStatus.Starting);

                Thread driveByThread = Thread.currentThread();
                driveByThread.setName("DriveBy Service main DriveByMainThread " + Thread.currentThread().getId());
                log.debug(driveByThread.getName() + " starting...");

                try
                {
                    if (!readerLoops.isEmpty())
                    {
                        SelnoTecManager.getInstance().postDriveByServiceStatus(ServiceStatus.Running);
                        persistentCallbacks.addMessage(tag, ErrorLevel.Information, getString(AppResources.string.starting_drive_by_service), true);

                        // Acts as a once-a-second watchdog: a loop whose run has ended (isReading
                        // false) is set back to true before it is resubmitted, so the next tick
                        // does not submit it a second time before the new run begins.
                        while (driveByServiceReadingStatus.isReading())
                        {
                            for (ReaderLoop readerLoop : readerLoops)
                            {
                                if (!readerLoop.isReading)
                                {
                                    readerLoop.isReading = true;
                                    log.warn(readerLoop + " has unexpectedly perished. Reviving it.");
                                    Executors.newCachedThreadPool().submit(readerLoop);
                                }
                            }

                            Thread.sleep(TimeUnit.SECONDS.toMillis(1));
                        }

                        Stopwatch totalTime = Stopwatch.createStarted();
                        Stopwatch sleepTime = Stopwatch.createUnstarted();

                        SelnoTecManager.getInstance().postDriveByServiceStatus(ServiceStatus.Stopping);

                        // Reading was cancelled, so check to see if a reader loop is actually reading
                        log.debug("Waiting for current reads to complete gracefully");
                        // We wait for a maximum of 20 seconds for the drive by service to finish
                        for (int i = 0; i < 20; i++)
                        {
                            // Makes at most 20 one-second checks and breaks early once no loop
                            // reports reading; loops that are still busy after about 20 seconds
                            // are left running.
                            boolean workerThreadsAreReading = false;
                            for (ReaderLoop readerLoop : readerLoops)
                            {
                                if (readerLoop.isReading)
                                {
                                    workerThreadsAreReading = true;
                                }
                            }

                            if (!workerThreadsAreReading)
                            {
                                // We exit loop as we are no longer reading from the worker threads
                                break;
                            }

                            // otherwise we wait then check again
                            sleepTime.start();
                            Thread.sleep(TimeUnit.SECONDS.toMillis(1));
                            sleepTime.stop();
                        }

                        // Android stops the service here only if runStartId is still the most
                        // recent start id.
                        stopSelf(runStartId);

                        totalTime.stop();
                        log.debug("The drive by service was stopped. The times for main drive by runnable in millis are - total time to stop: "
                                + totalTime.elapsed(TimeUnit.MILLISECONDS)
                                + ", total time in sleep: " + sleepTime.elapsed(TimeUnit.MILLISECONDS));
                    }
                    else
                    {
                        // In this case no loop runs and stopSelf is not called.
                        log.warn("No reader loops were created so drive-by cannot start."
                                + " Paired transponders: " + TranspondersConfig.getTransponders().size()
                                + ", route wireless collection methods: " + route.unfilteredRouteItems.getCounters().getUsedCollectionMethods()
                                + ". This usually means no paired transponder matches a wireless collection method on the route,"
                                + " or the transponder list was cleared.");
                    }
                }
                catch (Exception e)
                {
                    // An InterruptedException from either sleep also ends up here; the finally
                    // block still reports the service as stopped.
                    log.error("While drive by reading", e);
                }
                finally
                {
                    // Runs for every run that had a route, whichever path it took, so listeners
                    // always get a final Stopped status.
                    persistentCallbacks.addMessage(tag, ErrorLevel.Information, getString(AppResources.string.drive_by_service_stopped), false);
                    log.debug("Finished drive-by reading");
                    SelnoTecManager.getInstance().postDriveByServiceStatus(ServiceStatus.Stopped);
                }
            }
        }

        /**
         * Wraps the drive-by reader that readManager resolves for one collection method and keeps
         * reading from it for as long as the service flag stays set.
         */
        public class ReaderLoop implements Runnable
        {
            private final Transponder transponder;
            private final CollectionMethod collectionMethod;
            private final WirelessReader wirelessReader;
            private String tag;
            private Logger log;

            /**
             * Starts as true so the watchdog does not revive the loop in the short gap between its
             * submission and the start of run().
             */
            volatile boolean isReading = true;

            public ReaderLoop(CollectionMethod collectionMethod)
            {
                this.collectionMethod = collectionMethod;
                WirelessReader readParser = readManager.readerFor(collectionMethod);
                // A reader that is not a drive-by reader counts as absent, and the tag then falls
                // back to the collection method followed by "Loop".
                if (readParser == null || !readParser.isDriveByReader())
                {
                    this.wirelessReader = null;
                    this.tag = this.collectionMethod + "Loop";
                    transponder = null;
                }
                else
                {
                    this.wirelessReader = readParser;
                    this.tag = readParser.getMessageTag();
                    transponder = readParser.getTransponder();
                }
            }

            /**
             * Clears the previous message for this tag, waits for a callback target, then blocks
             * in getDriveByReads until the reader returns. A ReaderException is posted as a
             * message and followed by a one-second pause before the caller loops again. Other
             * exceptions, and interrupts, propagate to run(), which ends the loop; the watchdog
             * then revives it.
             */
            public void openAndGetReads() throws InterruptedException
            {
                persistentCallbacks.clearMessage(tag);
                try
                {
                    // Wait for a valid callback recipient
                    persistentCallbacks.waitForValidCallbackRecipient();
                    Thread.sleep(50);

                    log.debug("Reading started");
                    wirelessReader.getDriveByReads(new NopProgressReporter(), persistentCallbacks);
                    // Reached only after a normal return, which reports this transponder type as
                    // stopped.
                    persistentCallbacks.addMessage(tag, ErrorLevel.Information, StringUtils2.format("%s %s", transponder.getTransponderType().getTranslatedString(), getString(AppResources.string.stopped)), false);
                }
                catch (ReaderException ex)
                {
                    log.error("An error occured while reading " + collectionMethod, ex);
                    persistentCallbacks.addMessage(tag, ErrorLevel.SeriousError, ex.getMessage(), false);
                    Thread.sleep(1000);
                }
            }

            @Override
            public void run()
            {
                // The logger is assigned here, so openAndGetReads, which uses it, may only be
                // called from within run().
                Thread thread = Thread.currentThread();
                thread.setName("ReaderLoop: " + counterNumber + ", for " + this.collectionMethod);
                log = LoggerFactory.getLogger("ReaderLoop" + counterNumber + "-" + this.collectionMethod);
                isReading = true;
                try
                {
                    // The flag is checked again only after each openAndGetReads returns.
                    while (driveByServiceReadingStatus.isReading())
                    {
                        openAndGetReads();
                    }
                }
                catch (Exception ex)
                {
                    log.error("Totally unexpected exception: Stopping drive-by service.", ex);
                }
                finally
                {
                    // Always cleared on exit, which lets the watchdog revive the loop and lets the
                    // shutdown wait see that it has finished.
                    isReading = false;
                }
            }

            @Override public String toString()
            {
                return "ReaderLoop " + this.collectionMethod;
            }
        }

    }

    /**
     * In-process binder that gives clients direct access to the service; getService returns null
     * once notifyDestroyed has run, so callers must check for null.
     */
    public static class LocalBinder extends Binder
    {
        DriveByService driveByService;

        public LocalBinder(DriveByService driveByService)
        {
            this.driveByService = driveByService;
        }

        public DriveByService getService()
        {
            return driveByService;
        }

        public void notifyDestroyed()
        {
            this.driveByService = null;
        }
    }

    /**
     * Implemented by components that can hand out a bound DriveByService.
     */
    public interface BindToDriveByService
    {
        DriveByService getDriveByService();
    }

}
