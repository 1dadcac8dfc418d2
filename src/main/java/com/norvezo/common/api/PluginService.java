/*
 * Runs as an Android Service that hosts plugins through a PluginHost and converts the reader's
 * meter, read, survey and transponder models into the plugin API model before handing them to that
 * host. In-process clients bind through LocalBinder, register PluginCallbacks listeners, and
 * receive each plugin callback fanned out by pluginCallbacks. onCreate must run first because it
 * builds the PluginHost that onBind, onStartCommand and the meter and read event methods all use.
 * onDestroy and onTaskRemoved both call stop, which clears the running flag, drops leftover
 * listeners and stops every plugin. The static convert helpers expose the private converters to
 * PluginConverter for stream mapping.
 */
package com.norvezo.common.api;

import app.db.ReadExtraEntity;

import android.app.Service;
import android.content.Intent;
import android.net.Uri;
import android.os.Binder;
import android.os.IBinder;
import android.os.RemoteException;

import com.norvezo.common.config.ReaderConfig;
import com.norvezo.common.model.FdrRead;
import com.norvezo.common.model.HistoricalRead;
import com.norvezo.common.model.RDCSurvey;
import com.norvezo.common.model.RDCSurveys;
import com.norvezo.common.model.TroubleCodes;
import com.norvezo.common.model.route.Route;
import com.norvezo.common.services.ServiceNotificationHelper;
import com.norvezo.reader.db.LocationCodeEntity;
import com.norvezo.reader.db.model.TransponderType;
import com.norvezo.reader.db.utils.Conversion;
import com.norvezo.readerapi.model.CollectionMethod;
import com.norvezo.readerapi.model.LocationCode;
import com.norvezo.readerapi.model.Meter;
import com.norvezo.readerapi.model.MeterBrand;
import com.norvezo.readerapi.model.MeterSize;
import com.norvezo.readerapi.model.PluginData;
import com.norvezo.readerapi.model.Read;
import com.norvezo.readerapi.model.ReadExtras;
import com.norvezo.readerapi.model.Skip;
import com.norvezo.readerapi.model.Survey;
import com.norvezo.readerapi.model.Transponder;

import java.util.Arrays;
import java.util.Date;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Set;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.stream.Collectors;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class PluginService extends Service {
    /**
     * Intent extra key for a Uri. When a bind or start intent carries it, the Uri replaces
     * attachmentPath before the plugins are started.
     */
    public static final String ARG_ATTACHMENT_PATH = "ARG_ATTACHMENT_PATH";
    private static final Logger log = LoggerFactory.getLogger(PluginService.class);
    /**
     * Static so isRunning can be queried without a service instance. It is set true in onCreate
     * and false in stop.
     */
    private static AtomicBoolean isRunning = new AtomicBoolean(false);
    /**
     * Keeps the last Uri received, so a later bind or start without the extra reuses it. It stays
     * null until one arrives.
     */
    private Uri attachmentPath;
    private PluginHost pluginHost;
    /**
     * A HashSet, so registering the same listener twice keeps one copy, judged by the listener's
     * equals and hashCode.
     */
    private Set<PluginCallbacks> listeners = new HashSet();
    /**
     * The same binder is returned from onBind for every binding.
     */
    private LocalBinder binder = new LocalBinder();
    // Forwards every plugin callback to all registered listeners
    final PluginCallbacks pluginCallbacks = new PluginCallbacks() {
        @Override // com.norvezo.common.api.PluginService.PluginCallbacks
        public void publishResult(PluginData result) {
            // Listeners are called in HashSet iteration order, not registration order. With no
            // listeners registered, the result is simply dropped.
            Iterator<PluginCallbacks> itr = PluginService.this.listeners.iterator();
            while (itr.hasNext()) {
                itr.next().publishResult(result);
            }
        }

        @Override // com.norvezo.common.api.PluginService.PluginCallbacks
        public void openIntent(Intent intent) {
            Iterator<PluginCallbacks> itr = PluginService.this.listeners.iterator();
            while (itr.hasNext()) {
                itr.next().openIntent(intent);
            }
        }

        @Override // com.norvezo.common.api.PluginService.PluginCallbacks
        public void registerMeterMenuItem(String title, String plugin, int itemId) {
            Iterator<PluginCallbacks> itr = PluginService.this.listeners.iterator();
            while (itr.hasNext()) {
                itr.next().registerMeterMenuItem(title, plugin, itemId);
            }
        }

        @Override // com.norvezo.common.api.PluginService.PluginCallbacks
        public void registerMeterMenuIntent(String title, String plugin, Intent menuIntent) {
            Iterator<PluginCallbacks> itr = PluginService.this.listeners.iterator();
            while (itr.hasNext()) {
                itr.next().registerMeterMenuIntent(title, plugin, menuIntent);
            }
        }

        @Override // com.norvezo.common.api.PluginService.PluginCallbacks
        public void registerOnReadSavedIntent(Intent intent) {
            Iterator<PluginCallbacks> itr = PluginService.this.listeners.iterator();
            while (itr.hasNext()) {
                itr.next().registerOnReadSavedIntent(intent);
            }
        }
    };

    /**
     * Splits the read's trouble codes by name into skip codes and the remaining trouble codes. It
     * takes the skip time from the read date's millis and marks the skip as coming from a survey
     * when the read carries the "skip-survey" tag.
     */
    private Skip convertModelReadToSkip(com.norvezo.common.model.Read skipRead) {
        Skip skip = new Skip();
        skip.setComment(skipRead.getComment());
        skip.setSkipTime(new Date(skipRead.getReadDate().getMillis()));
        TroubleCodes troubleCodes = skipRead.getTroubleCodes();
        skip.setSkipCodes(Arrays.asList(troubleCodes.toSkipCodeList().toNames()));
        skip.setTroubleCodes(Arrays.asList(troubleCodes.toNonSkipCodeList().toNames()));
        skip.setSkipRetain(troubleCodes.containsSkipRetain());
        skip.setFromSurvey(skipRead.getTags().taggedIgnoringError("skip-survey"));
        return skip;
    }

    /**
     * Copies only the survey's name, type and JSON.
     */
    private Survey convert(RDCSurvey source) {
        log.debug("Convert survey " + source.getName() + ", " + source.getName());
        return new Survey(source.getName(), source.getType(), source.getJson());
    }

    /**
     * Full conversion used when a meter is displayed. Surveys, survey request type and read extras
     * come from the caller rather than the meter, so surveys and readExtras must be non-null
     * because both are streamed. The route-wide brand, size and location-code lists from the Route
     * singleton are attached to every converted meter.
     */
    private Meter convert(com.norvezo.common.model.Meter source, RDCSurveys surveys, int surveyRequestType, List<ReadExtraEntity> readExtras) {
        if (source == null) {
            return null;
        }
        // May be null, in which case lid is set to -1.
        LocationCodeEntity meterLocationModel = source.getMeterLocationEntity();
        return new Meter().setSerial(source.getSerial()).setMid(source.getMid()).setMiu(source.getMiuString()).setAccountRef(source.getAccountRef()).setAccountName(source.getAccountName()).setAccountAddress(source.getAccountAddress()).setCollectionMethod(convert(source.getCollectionMethod())).setTags(source.getTags().toString()).setPropertyAddress(source.getMostRelevantAddress()).setSurveys((List) surveys.stream().map(new PluginConverter(this, 0)).collect(Collectors.toList())).setPreviousReadings((List) source.getHistoricalReads().stream().map(new PluginConverter(this, 1)).collect(Collectors.toList())).setComment(source.getComment()).setReplacingMeter(source.isMeterReplacement()).setReplacingMiu(source.isMiuReplacement()).setReqComment(source.getRequestComments()).setBrand(source.getBrand()).setNominalSize(source.getNominalSize()).setSurveyRequestType(surveyRequestType).setRouteName(source.getRouteName()).setRouteSequence(source.getSequence()).setReadExtras((List) readExtras.stream().map(new PluginConverter(this, 5)).collect(Collectors.toList())).setMeterBrands((List) Route.getInstance().meterBrands.values().stream().map(new PluginConverter(this, 2)).collect(Collectors.toList())).setMeterSizes((List) Route.getInstance().meterSizes.values().stream().map(new PluginConverter(this, 3)).collect(Collectors.toList())).setLid(meterLocationModel != null ? meterLocationModel.getLid() : -1).setLocationCodes((List) Route.getInstance().locationCodeDao.getAllLocationCodes().toList().stream().map(new PluginConverter(this, 4)).collect(Collectors.toList())).setSpecialInstruction(source.getOriginalSpecialInstruction()).setSafeguardNotice(source.getSafeguardNotice()).setRightToLeft(ReaderConfig.INSTANCE.isIndexTypedFromRightToLeft(Route.getInstance()));
    }

    /**
     * Lighter conversion used for menu clicks and saved reads. Surveys come from the meter itself,
     * and no survey request type or read extras are set; onReadSaved adds extras afterwards when
     * it has them.
     */
    private Meter convert(com.norvezo.common.model.Meter source) {
        if (source == null) {
            return null;
        }
        LocationCodeEntity meterLocationModel = source.getMeterLocationEntity();
        return new Meter().setSerial(source.getSerial()).setMid(source.getMid()).setMiu(source.getMiuString()).setAccountRef(source.getAccountRef()).setAccountName(source.getAccountName()).setAccountAddress(source.getAccountAddress()).setCollectionMethod(convert(source.getCollectionMethod())).setTags(source.getTags().toString()).setPropertyAddress(source.getMostRelevantAddress()).setSurveys((List) source.getRdcSurveys().stream().map(new PluginConverter(this, 0)).collect(Collectors.toList())).setPreviousReadings((List) source.getHistoricalReads().stream().map(new PluginConverter(this, 1)).collect(Collectors.toList())).setComment(source.getComment()).setReplacingMeter(source.isMeterReplacement()).setReplacingMiu(source.isMiuReplacement()).setReqComment(source.getRequestComments()).setBrand(source.getBrand()).setNominalSize(source.getNominalSize()).setRouteName(source.getRouteName()).setRouteSequence(source.getSequence()).setMeterBrands((List) Route.getInstance().meterBrands.values().stream().map(new PluginConverter(this, 2)).collect(Collectors.toList())).setMeterSizes((List) Route.getInstance().meterSizes.values().stream().map(new PluginConverter(this, 3)).collect(Collectors.toList())).setLid(meterLocationModel != null ? meterLocationModel.getLid() : -1).setLocationCodes((List) Route.getInstance().locationCodeDao.getAllLocationCodes().toList().stream().map(new PluginConverter(this, 4)).collect(Collectors.toList())).setSpecialInstruction(source.getOriginalSpecialInstruction()).setRightToLeft(ReaderConfig.INSTANCE.isIndexTypedFromRightToLeft(Route.getInstance())).setSafeguardNotice(source.getSafeguardNotice());
    }

    /**
     * Maps the database collection-method enum to the API enum case by case, with UltraMaXX mapped
     * to UltraMaxx. Any unlisted value becomes Eyeball, and a null source throws
     * NullPointerException from the switch.
     */
    private CollectionMethod convert(com.norvezo.reader.db.model.CollectionMethod source) {
        switch (source) {
            case AnyquestBasic:
                return CollectionMethod.AnyquestBasic;
            case AnyquestEnhanced:
                return CollectionMethod.AnyquestEnhanced;
            case Cyble:
                return CollectionMethod.Cyble;
            case Bridetra:
                return CollectionMethod.Bridetra;
            case NorriviaMBT1Blue:
                return CollectionMethod.NorriviaMBT1Blue;
            case EverBluEnhanced:
                return CollectionMethod.EverBluEnhanced;
            case Homerider:
                return CollectionMethod.Homerider;
            case Intelis:
                return CollectionMethod.Intelis;
            case PulseEnhanced:
                return CollectionMethod.PulseEnhanced;
            case PulseRF:
                return CollectionMethod.PulseRF;
            case RFOptionBoard:
                return CollectionMethod.RFOptionBoard;
            case NorvoviaRF:
                return CollectionMethod.NorvoviaRF;
            case UltraMaXX:
                return CollectionMethod.UltraMaxx;
            case Versaprobe:
                return CollectionMethod.Versaprobe;
            case Waveflow:
                return CollectionMethod.Waveflow;
            case WMBus:
                return CollectionMethod.WMBus;
            default:
                return CollectionMethod.Eyeball;
        }
    }

    /**
     * Returns null unless the entity, both ids and the extra payload are all present, so mapped
     * read-extra lists can contain null entries for incomplete rows.
     */
    private ReadExtras convert(ReadExtraEntity entity) {
        if (entity != null && entity.getExtraid() != null && entity.getReadid() != null && entity.getExtra() != null) {
            log.debug("Convert readExtras " + entity.getExtraid() + ", " + entity.getType());
            return new ReadExtras(entity.getExtraid().intValue(), entity.getReadid().intValue(), entity.getType(), new String(entity.getExtra()));
        }
        return null;
    }

    /**
     * Turns the read date's millis into a Date and passes the litre index through
     * Conversion.litresToCubes. The same steps are used for historical reads below.
     */
    private Read convert(com.norvezo.common.model.Read source) {
        if (source == null) {
            return null;
        }
        return new Read().setComment(source.getComment()).setReadTime(new Date(source.getReadDate().getMillis())).setIndex(Conversion.litresToCubes(source.getIndexL()));
    }

    private Read convert(HistoricalRead source) {
        if (source == null) {
            return null;
        }
        return new Read().setComment(source.getComment()).setReadTime(new Date(source.getReadDate().getMillis())).setIndex(Conversion.litresToCubes(source.getIndexL()));
    }

    /**
     * FdrRead contributes no comment, only time and index.
     */
    private Read convert(FdrRead source) {
        if (source == null) {
            return null;
        }
        return new Read().setReadTime(new Date(source.getReadDate().getMillis())).setIndex(Conversion.litresToCubes(source.getIndexL()));
    }

    private MeterBrand convert(com.norvezo.common.model.MeterBrand source) {
        if (source == null) {
            return null;
        }
        return new MeterBrand().setName(source.getName()).setId(source.getId());
    }

    private MeterSize convert(com.norvezo.common.model.MeterSize source) {
        if (source == null) {
            return null;
        }
        return new MeterSize().setName(source.getName()).setId(source.getId());
    }

    /**
     * The type is set to 0 only for Itron transponders; for any other type it is left at whatever
     * Transponder starts with.
     */
    private Transponder convert(com.norvezo.common.model.Transponder source) {
        if (source == null) {
            return null;
        }
        Transponder transponder = new Transponder().setName(source.getName()).setMacAddress(source.getMacaddress());
        if (source.getTransponderType() == TransponderType.Itron) {
            transponder.setType(0);
        }
        return transponder;
    }

    private LocationCode convert(LocationCodeEntity source) {
        if (source == null) {
            return null;
        }
        return new LocationCode().setName(source.getName()).setId(source.getLid());
    }

    /**
     * Static bridges that let PluginConverter reach the private convert overloads of a given
     * service instance.
     */
    public static ReadExtras convertReadExtras(PluginService instance, ReadExtraEntity entity) {
        return instance.convert(entity);
    }

    public static LocationCode convertLocationCode(PluginService instance, LocationCodeEntity source) {
        return instance.convert(source);
    }

    public static Read convertHistoricalRead(PluginService instance, HistoricalRead source) {
        return instance.convert(source);
    }

    public static MeterBrand convertMeterBrand(PluginService instance, com.norvezo.common.model.MeterBrand source) {
        return instance.convert(source);
    }

    public static MeterSize convertMeterSize(PluginService instance, com.norvezo.common.model.MeterSize source) {
        return instance.convert(source);
    }

    public static Survey convertSurvey(PluginService instance, RDCSurvey surveyDto) {
        return instance.convert(surveyDto);
    }

    public static boolean isRunning() {
        return isRunning.get();
    }

    /**
     * Runs from both onDestroy and onTaskRemoved, so it can run twice and call stopAll twice.
     * Leftover listeners are logged as an error and cleared so none outlive the service.
     */
    private void stop() {
        isRunning.set(false);
        log.debug("Destroying plugin service");
        if (this.listeners.size() > 0) {
            log.error("Not all listeners have been unregistered!");
            this.listeners.clear();
        }
        this.pluginHost.stopAll();
    }

    /**
     * Returns -1 when no host exists yet, that is, before onCreate has run.
     */
    public int getBoundPluginCount() {
        PluginHost pluginHost = this.pluginHost;
        return pluginHost == null ? -1 : pluginHost.getBoundHostCount();
    }

    @Override // android.app.Service
    public IBinder onBind(Intent intent) {
        log.debug("Binding to plugin");
        // An intent without the extra keeps the previously stored path.
        if (intent.hasExtra(ARG_ATTACHMENT_PATH)) {
            this.attachmentPath = (Uri) intent.getParcelableExtra(ARG_ATTACHMENT_PATH);
        }
        // Starts the plugins on each bind as well as on each start command, so the host receives
        // createAndStartAll more than once when both happen.
        this.pluginHost.createAndStartAll(this.attachmentPath);
        return this.binder;
    }

    @Override // android.app.Service
    public void onCreate() {
        super.onCreate();
        log.debug("Creating plugin service");
        isRunning.set(true);
        // Every other method uses pluginHost, so it must exist before binding or starting.
        this.pluginHost = new PluginHost(this);
    }

    @Override // android.app.Service
    public void onDestroy() {
        super.onDestroy();
        stop();
    }

    /**
     * Uses the full conversion, so surveys and readExtras must be non-null. Null lastRead or
     * transponder values are passed on as null.
     */
    public void onMeterDisplayed(com.norvezo.common.model.Meter meter, com.norvezo.common.model.Read lastRead, com.norvezo.common.model.Transponder transponder, RDCSurveys surveys, int surveyRequestType, List<ReadExtraEntity> readExtras) throws RemoteException {
        this.pluginHost.onMeterDisplayed(convert(meter, surveys, surveyRequestType, readExtras), convert(lastRead), convert(transponder));
    }

    public void onMeterMenuItemClick(int itemId, com.norvezo.common.model.Meter meter, com.norvezo.common.model.Transponder transponder) throws RemoteException {
        this.pluginHost.onMeterMenuItemClick(itemId, convert(meter), convert(transponder));
    }

    /**
     * readMeter and read must be non-null: a null meter converts to null and would fail in
     * setReadExtras, and read.isSkip is called directly.
     */
    public void onReadSaved(com.norvezo.common.model.Meter readMeter, com.norvezo.common.model.Read read, List<ReadExtraEntity> readExtras) throws RemoteException {
        Meter meter = convert(readMeter);
        // Extras are attached only when the list is non-empty; otherwise the meter is sent without
        // them.
        if (readExtras != null && !readExtras.isEmpty()) {
            meter.setReadExtras((List) readExtras.stream().map(new PluginConverter(this, 5)).collect(Collectors.toList()));
        }
        // A skip goes to onSkipSaved with skip codes split out, and any other read goes to
        // onReadSaved.
        if (read.isSkip()) {
            this.pluginHost.onSkipSaved(meter, convertModelReadToSkip(read));
        } else {
            this.pluginHost.onReadSaved(meter, convert(read));
        }
    }

    @Override // android.app.Service
    public int onStartCommand(Intent intent, int flags, int startId) {
        log.debug("Starting plugin service");
        // Promotes the service to the foreground with its notification before the plugins start.
        startForeground(1995, new ServiceNotificationHelper(this, getApplicationContext(), null, null, "PluginService", "PluginService", null, null).createNotification());
        // The intent is null-checked here, unlike in onBind.
        if (intent != null && intent.hasExtra(ARG_ATTACHMENT_PATH)) {
            this.attachmentPath = (Uri) intent.getParcelableExtra(ARG_ATTACHMENT_PATH);
        }
        this.pluginHost.createAndStartAll(this.attachmentPath);
        // If the process is killed, the system does not recreate
        // the service until it is started again.
        return START_NOT_STICKY;
    }

    @Override // android.app.Service
    public void onTaskRemoved(Intent rootIntent) {
        // Stops the plugins and clears the listeners but does not stop the service itself, so
        // onDestroy later calls stop a second time.
        log.debug("ReaderApplication seems to have been killed by the user... Stopping the plugin service");
        stop();
    }

    /**
     * Listeners must unregister before the service is destroyed, or stop logs an error and drops
     * them.
     */
    public void registerPluginCallbacks(PluginCallbacks listener) {
        this.listeners.add(listener);
    }

    public void unregisterPluginCallbacks(PluginCallbacks listener) {
        this.listeners.remove(listener);
    }

    /**
     * Hands in-process clients a direct reference to the service, so callers must run in the same
     * process.
     */
    public class LocalBinder extends Binder {
        public PluginService getService() {
            return PluginService.this;
        }

        public LocalBinder() {
        }
    }

    /**
     * Implemented both by registered listeners and by pluginCallbacks, which relays each call to
     * every listener.
     */
    public interface PluginCallbacks {
        void openIntent(Intent intent);

        void publishResult(PluginData pluginData);

        void registerMeterMenuIntent(String title, String plugin, Intent menuIntent);

        void registerMeterMenuItem(String title, String plugin, int menuItemId);

        void registerOnReadSavedIntent(Intent intent);
    }
}
