/*
 * Concrete Room database that creates and hands out one shared DAO object per query interface and
 * tells Room its tables, type converters and schema delegate. Every getter fills its own volatile
 * field lazily with double-checked locking, so all callers of one database object share one
 * instance of each DAO, and each DAO receives this database when built. createInvalidationTracker
 * and clearAllTables list the same table names in the same order, so change tracking and clearing
 * cover the same set. getRequiredTypeConverters pairs each interface a getter returns with its
 * implementation's converter list, and createOpenDelegate supplies the object Room uses when
 * opening the database.
 */
package com.norvezo.reader.db;

import app.db.RenviTiaDaoImpl;
import app.db.AmrModeDao;
import app.db.AmrModeDaoImpl;
import app.db.AppDatabaseSchema;
import app.db.AttributeDao;
import app.db.BookmarkedMeterDao2;
import app.db.BookmarkedMeterDaoImpl;
import app.db.ConfigProfileDao2;
import app.db.ConfigProfileDaoImpl;
import app.db.ConfigurationResultDao2;
import app.db.EncryptionKeyDao2;
import app.db.EncryptionKeyDaoImpl;
import app.db.EntityDao;
import app.db.FailedReadDao2;
import app.db.FailedReadDao3;
import app.db.LeakInvestigationDao2;
import app.db.LeakInvestigationDaoBase;
import app.db.LocationCodeDao2;
import app.db.LocationCodeDao3;
import app.db.LocationFixDao2;
import app.db.LocationTypeDao2;
import app.db.LocationTypeDaoImpl;
import app.db.MapStyleDao2;
import app.db.MeterActionDao2;
import app.db.MeterActionDaoImpl;
import app.db.MeterAttributeDao;
import app.db.MeterAttributeDaoImpl;
import app.db.MeterChangeDao;
import app.db.MeterChangeDaoImpl;
import app.db.MeterDao2;
import app.db.MeterDaoImpl;
import app.db.MeterFormatDaoImpl;
import app.db.MeterNoteDao2;
import app.db.MeterNoteDaoImpl;
import app.db.FenroFenDao;
import app.db.FenroFenDaoImpl;
import app.db.MeterUnitDao2;
import app.db.MeterUnitDaoImpl;
import app.db.NavigationResponseDao2;
import app.db.NavigationResponseDao3;
import app.db.PadDataDao;
import app.db.PartialReadDao2;
import app.db.PartialReadDaoBase;
import app.db.PhotoDao2;
import app.db.PhotoDaoBase;
import app.db.PrivateAccountDataDaoImpl;
import app.db.ProgressEventBaseDao;
import app.db.ProgressEventDaoImpl;
import app.db.ReadDao2;
import app.db.ReadDaoImpl;
import app.db.ReadExtraDao2;
import app.db.ReadsExtrasDaoImpl;
import app.db.ReferenceDao;
import app.db.RoomConfigurationResultDao;
import app.db.RoomLocationFixDao;
import app.db.RouteDao;
import app.db.RouteItemDao2;
import app.db.RouteItemDao3;
import app.db.RoutePurposeDao;
import app.db.ScheduledRoutePurposeDao2;
import app.db.ScheduledRoutePurposeDaoImpl;
import app.db.SurveyDao;
import app.db.SurveyInfoDaoBase;
import app.db.TriggerDao;
import app.db.TriggerDaoImpl;
import app.db.TypeDao;
import app.db.TypeDaoImpl;
import app.db.UserActionDao2;
import app.db.UserActionDaoImpl;

import androidx.room.RoomOpenDelegateMarker;
import androidx.room.InvalidationTracker;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Each overriding getter below builds a concrete implementation but returns it as the interface
 * type the overridden method declares, so callers depend only on that interface.
 */
public final class AppDatabase_Impl extends AppDatabase {
    public static final int DEFAULT_VALUE;
    /**
     * Each volatile field caches one DAO and stays null until its getter first runs. Volatile
     * makes the unlocked first read in a getter see an object fully built under the lock; without
     * it another thread could see the reference before the constructor's writes finish. Nothing in
     * this class clears a field once it is set.
     */
    public volatile SurveyDao surveyInfoDao;
    public volatile ReadDaoImpl readDao;
    public volatile ReadsExtrasDaoImpl readExtraDao;
    public volatile PhotoDao2 photoDao;
    public volatile FailedReadDao3 failedReadDao;
    public volatile ProgressEventDaoImpl progressEventDao;
    public volatile TypeDaoImpl routeDataDao;
    public volatile EncryptionKeyDaoImpl encryptionKeyDao;
    public volatile UserActionDaoImpl userActionDao;
    public volatile MeterDaoImpl meterDao;
    public volatile RouteItemDao3 routeItemDao;
    public volatile LocationCodeDao3 locationCodeDao;
    public volatile LocationTypeDaoImpl locationTypeDao;
    public volatile MeterActionDaoImpl meterActionDao;
    public volatile MeterNoteDaoImpl meterNoteDao;
    public volatile AmrModeDaoImpl amrModeDao;
    public volatile RenviTiaDaoImpl renviTiaDao;
    public volatile ScheduledRoutePurposeDaoImpl scheduledRoutePurposeDao;
    public volatile ConfigProfileDaoImpl configProfileDao;
    public volatile MeterFormatDaoImpl meterFormatDao;
    public volatile PrivateAccountDataDaoImpl privateAccountDataDao;
    public volatile MeterChangeDaoImpl metersChangedDao;
    public volatile RoomConfigurationResultDao configurationResultDao;
    public volatile NavigationResponseDao3 navigationResponseDao;
    public volatile MeterAttributeDaoImpl meterAttributesDao;
    public volatile FenroFenDaoImpl registerDao;
    public volatile MapStyleDao2 mapStyleDao;
    public volatile MeterUnitDaoImpl meterUnitDao;
    public volatile TriggerDaoImpl workflowDao;
    public volatile LeakInvestigationDao2 leakInvestigationDao;
    public volatile BookmarkedMeterDaoImpl bookmarkedMeterDao;
    public volatile RoomLocationFixDao locationFixDao;
    public volatile PartialReadDao2 partialReadDao;
    public volatile RoutePurposeDao safeguardZoneDao;

    static {
        DEFAULT_VALUE = 0;
    }

    /**
     * Room uses the returned tracker to tell observers when any of the named tables changes. The
     * first empty map declares no shadow tables and the second declares no views built on these
     * tables. A table that a DAO writes but that is left out of this list is not tracked, so a new
     * table belongs both here and in clearAllTables.
     */
    @Override
    public final InvalidationTracker createInvalidationTracker() {
        // Declared only so the empty shadow map can be created inline as an argument; nothing
        // reads it after the call.
        HashMap<String, String> shadowTables;
        return new InvalidationTracker(this, shadowTables = new HashMap<>(0), new HashMap<String, Set<String>>(0), "failedreads", "photos", "progressevents", "reads", "readsextras", "surveyinfo", "encryptionkey", "useractions", "routedata", "meters", "routeitems", "locationcodes", "locationtypes", "meteractions", "meternotes", "amrmodes", "amrgroups", "scheduledroutepurposes", "configprofiles", "meterformat", "privateaccountdata", "meterschanged", "configurationresults", "navigationresponses", "meterattributes", "meterregisters", "mapstyles", "meterunits", "workflows", "leakinvestigations", "bookmarkedmeter", "location_fixes", "partialreads", "safeguard_zones");
    }

    /**
     * Every query getter follows this pattern. Example: two threads call renviTiaQueries at once
     * and both see null; one takes the lock and builds RenviTiaDaoImpl, the other waits, then
     * finds the field set and returns that same object. Callers receive it typed as ReferenceDao.
     */
    @Override
    public ReferenceDao renviTiaQueries() {
        // Fast path with no locking: after the first build, every call returns here by reading the
        // volatile field.
        if (renviTiaDao != null)
            return renviTiaDao;

        // The lock is this database object, shared by every getter, so while one DAO is being
        // built, first calls to any other getter wait too.
        synchronized (this) {
            // Second check inside the lock: another thread may have built the DAO between the
            // unlocked check and taking the lock, and building again would replace the shared
            // instance with a new one.
            if (renviTiaDao == null)
                renviTiaDao = new RenviTiaDaoImpl(this);

            return renviTiaDao;
        }
    }

    /**
     * Builds AmrModeDaoImpl once and returns it as AmrModeDao, which is also its key in the
     * converter map.
     */
    @Override
    public AmrModeDao amrModeQueries() {
        if (amrModeDao != null)
            return amrModeDao;

        synchronized (this) {
            if (amrModeDao == null)
                amrModeDao = new AmrModeDaoImpl(this);

            return amrModeDao;
        }
    }

    /**
     * Room uses the returned object when it opens the database; it is handed this instance so it
     * can reach the database it belongs to.
     */
    @Override
    protected final RoomOpenDelegateMarker createOpenDelegate() {
        return new AppDatabaseSchema(this);
    }

    /**
     * BookmarkedMeterDaoImpl, returned as BookmarkedMeterDao2, the same type that keys its
     * converters.
     */
    @Override
    public BookmarkedMeterDao2 bookmarkedMeterQueries() {
        if (bookmarkedMeterDao != null)
            return bookmarkedMeterDao;

        synchronized (this) {
            if (bookmarkedMeterDao == null)
                bookmarkedMeterDao = new BookmarkedMeterDaoImpl(this);

            return bookmarkedMeterDao;
        }
    }

    /**
     * Empties every table named in the tracker, listed in the same order. Keeping the two lists
     * equal means no table is observed but left intact by a clear, and no table is cleared without
     * being observed.
     */
    @Override
    public void clearAllTables() {
        performClear(true, "failedreads", "photos", "progressevents", "reads", "readsextras", "surveyinfo", "encryptionkey", "useractions", "routedata", "meters", "routeitems", "locationcodes", "locationtypes", "meteractions", "meternotes", "amrmodes", "amrgroups", "scheduledroutepurposes", "configprofiles", "meterformat", "privateaccountdata", "meterschanged", "configurationresults", "navigationresponses", "meterattributes", "meterregisters", "mapstyles", "meterunits", "workflows", "leakinvestigations", "bookmarkedmeter", "location_fixes", "partialreads", "safeguard_zones");
    }

    /**
     * ConfigProfileDaoImpl, returned as ConfigProfileDao2.
     */
    @Override
    public ConfigProfileDao2 configProfileQueries() {
        if (configProfileDao != null)
            return configProfileDao;

        synchronized (this) {
            if (configProfileDao == null)
                configProfileDao = new ConfigProfileDaoImpl(this);

            return configProfileDao;
        }
    }

    /**
     * The field and the built object are RoomConfigurationResultDao, but callers see only
     * ConfigurationResultDao2.
     */
    @Override
    public ConfigurationResultDao2 configurationResultQueries() {
        if (configurationResultDao != null)
            return configurationResultDao;

        synchronized (this) {
            if (configurationResultDao == null)
                configurationResultDao = new RoomConfigurationResultDao(this);

            return configurationResultDao;
        }
    }

    /**
     * Room uses this map to match each DAO with the converter classes it requires. Each key is the
     * interface a getter returns and each value is the list its implementation reports; for
     * example failedReadQueries returns FailedReadDao2 and builds FailedReadDao3, so
     * FailedReadDao2 maps to FailedReadDao3.getRequiredConverters(). A new getter needs a matching
     * entry here.
     */
    @Override
    protected final Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
        // A new map is built on every call, so a caller that changes the result does not affect
        // later calls.
        HashMap converters;
        (converters = new HashMap()).put(FailedReadDao2.class, FailedReadDao3.getRequiredConverters());
        converters.put(PhotoDaoBase.class, PhotoDao2.getRequiredConverters());
        converters.put(ProgressEventBaseDao.class, ProgressEventDaoImpl.getRequiredConverters());
        converters.put(ReadExtraDao2.class, ReadsExtrasDaoImpl.getRequiredConverters());
        converters.put(ReadDao2.class, ReadDaoImpl.getRequiredConverters());
        converters.put(SurveyInfoDaoBase.class, SurveyDao.getRequiredConverters());
        converters.put(TypeDao.class, TypeDaoImpl.getRequiredConverters());
        converters.put(EncryptionKeyDao2.class, EncryptionKeyDaoImpl.getRequiredConverters());
        converters.put(UserActionDao2.class, UserActionDaoImpl.getRequiredConverters());
        converters.put(MeterDao2.class, MeterDaoImpl.getRequiredConverters());
        converters.put(RouteItemDao2.class, RouteItemDao3.getRequiredConverters());
        converters.put(LocationCodeDao2.class, LocationCodeDao3.getRequiredConverters());
        converters.put(LocationTypeDao2.class, LocationTypeDaoImpl.getRequiredConverters());
        converters.put(MeterActionDao2.class, MeterActionDaoImpl.getRequiredConverters());
        converters.put(MeterNoteDao2.class, MeterNoteDaoImpl.getRequiredConverters());
        converters.put(AmrModeDao.class, AmrModeDaoImpl.getRequiredConverters());
        // The key is the type the getter returns, not a name that matches the implementation. For
        // example, renviTiaQueries returns ReferenceDao, so ReferenceDao is the key for
        // RenviTiaDaoImpl's converters. In the same way, RouteDao is the key for MapStyleDao2, and
        // EntityDao is the key for RoutePurposeDao.
        converters.put(ReferenceDao.class, RenviTiaDaoImpl.getRequiredConverters());
        converters.put(ScheduledRoutePurposeDao2.class, ScheduledRoutePurposeDaoImpl.getRequiredConverters());
        converters.put(ConfigProfileDao2.class, ConfigProfileDaoImpl.getRequiredConverters());
        // meterFormatQueries returns AttributeDao, so AttributeDao, not a meter format type, keys
        // MeterFormatDaoImpl's converters.
        converters.put(AttributeDao.class, MeterFormatDaoImpl.getRequiredConverters());
        // Likewise PadDataDao keys PrivateAccountDataDaoImpl, matching the return type of
        // privateAccountDataQueries.
        converters.put(PadDataDao.class, PrivateAccountDataDaoImpl.getRequiredConverters());
        converters.put(MeterChangeDao.class, MeterChangeDaoImpl.getRequiredConverters());
        converters.put(ConfigurationResultDao2.class, RoomConfigurationResultDao.getRequiredConverters());
        converters.put(NavigationResponseDao2.class, NavigationResponseDao3.getRequiredConverters());
        converters.put(MeterAttributeDao.class, MeterAttributeDaoImpl.getRequiredConverters());
        // FenroFenDao keys FenroFenDaoImpl, the object registerEntityQueries builds into the
        // registerDao field.
        converters.put(FenroFenDao.class, FenroFenDaoImpl.getRequiredConverters());
        converters.put(RouteDao.class, MapStyleDao2.getRequiredConverters());
        converters.put(MeterUnitDao2.class, MeterUnitDaoImpl.getRequiredConverters());
        // TriggerDao keys TriggerDaoImpl, the object workflowQueries returns.
        converters.put(TriggerDao.class, TriggerDaoImpl.getRequiredConverters());
        converters.put(LeakInvestigationDaoBase.class, LeakInvestigationDao2.getRequiredConverters());
        converters.put(BookmarkedMeterDao2.class, BookmarkedMeterDaoImpl.getRequiredConverters());
        converters.put(LocationFixDao2.class, RoomLocationFixDao.getRequiredConverters());
        converters.put(PartialReadDaoBase.class, PartialReadDao2.getRequiredConverters());
        converters.put(EntityDao.class, RoutePurposeDao.getRequiredConverters());

        return converters;
    }

    /**
     * EncryptionKeyDaoImpl, returned as EncryptionKeyDao2.
     */
    @Override
    public EncryptionKeyDao2 encryptionKeyQueries() {
        if (encryptionKeyDao != null)
            return encryptionKeyDao;

        synchronized (this) {
            if (encryptionKeyDao == null)
                encryptionKeyDao = new EncryptionKeyDaoImpl(this);

            return encryptionKeyDao;
        }
    }

    /**
     * The field type FailedReadDao3 is the implementation; callers receive it as FailedReadDao2.
     */
    @Override
    public FailedReadDao2 failedReadQueries() {
        if (failedReadDao != null)
            return failedReadDao;

        synchronized (this) {
            if (failedReadDao == null)
                failedReadDao = new FailedReadDao3(this);

            return failedReadDao;
        }
    }

    /**
     * Returns a new empty list, so this database registers no automatic migrations; the map of
     * spec instances passed in is not read.
     */
    @Override
    public List<androidx.room.migration.Migration> getAutoMigrations(Map<Class<? extends androidx.room.migration.AutoMigrationSpec>, androidx.room.migration.AutoMigrationSpec> map) {
        return new ArrayList<>();
    }

    /**
     * Empty set: Room expects no AutoMigrationSpec instances to be supplied when this database is
     * built.
     */
    @Override
    public Set<Class<? extends androidx.room.migration.AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
        return new HashSet<>();
    }

    /**
     * LeakInvestigationDao2 is built and returned as LeakInvestigationDaoBase.
     */
    @Override
    public LeakInvestigationDaoBase leakInvestigationQueries() {
        if (leakInvestigationDao != null)
            return leakInvestigationDao;

        synchronized (this) {
            if (leakInvestigationDao == null)
                leakInvestigationDao = new LeakInvestigationDao2(this);

            return leakInvestigationDao;
        }
    }

    /**
     * LocationCodeDao3, returned as LocationCodeDao2.
     */
    @Override
    public LocationCodeDao2 locationCodeQueries() {
        if (locationCodeDao != null)
            return locationCodeDao;

        synchronized (this) {
            if (locationCodeDao == null)
                locationCodeDao = new LocationCodeDao3(this);

            return locationCodeDao;
        }
    }

    /**
     * RoomLocationFixDao, returned as LocationFixDao2.
     */
    @Override
    public LocationFixDao2 locationFixQueries() {
        if (locationFixDao != null)
            return locationFixDao;

        synchronized (this) {
            if (locationFixDao == null)
                locationFixDao = new RoomLocationFixDao(this);

            return locationFixDao;
        }
    }

    @Override
    public LocationTypeDao2 locationTypeQueries() {
        if (locationTypeDao != null)
            return locationTypeDao;

        synchronized (this) {
            if (locationTypeDao == null)
                locationTypeDao = new LocationTypeDaoImpl(this);

            return locationTypeDao;
        }
    }

    /**
     * The mapStyleDao field holds a MapStyleDao2 that callers receive as RouteDao, so code asking
     * for map style queries works against the RouteDao interface.
     */
    @Override
    public RouteDao mapStyleQueries() {
        if (mapStyleDao != null)
            return mapStyleDao;

        synchronized (this) {
            if (mapStyleDao == null)
                mapStyleDao = new MapStyleDao2(this);

            return mapStyleDao;
        }
    }

    @Override
    public MeterActionDao2 meterActionQueries() {
        if (meterActionDao != null)
            return meterActionDao;

        synchronized (this) {
            if (meterActionDao == null)
                meterActionDao = new MeterActionDaoImpl(this);

            return meterActionDao;
        }
    }

    /**
     * The method is named meterAttributesEntityQueries while the field is meterAttributesDao; both
     * refer to one MeterAttributeDaoImpl.
     */
    @Override
    public MeterAttributeDao meterAttributesEntityQueries() {
        if (meterAttributesDao != null)
            return meterAttributesDao;

        synchronized (this) {
            if (meterAttributesDao == null)
                meterAttributesDao = new MeterAttributeDaoImpl(this);

            return meterAttributesDao;
        }
    }

    /**
     * Builds MeterFormatDaoImpl into meterFormatDao and hands it out as AttributeDao.
     */
    @Override
    public AttributeDao meterFormatQueries() {
        if (meterFormatDao != null)
            return meterFormatDao;

        synchronized (this) {
            if (meterFormatDao == null)
                meterFormatDao = new MeterFormatDaoImpl(this);

            return meterFormatDao;
        }
    }

    @Override
    public MeterNoteDao2 meterNoteQueries() {
        if (meterNoteDao != null)
            return meterNoteDao;

        synchronized (this) {
            if (meterNoteDao == null)
                meterNoteDao = new MeterNoteDaoImpl(this);

            return meterNoteDao;
        }
    }

    /**
     * Example of sharing: when two callers each ask for meterQueries, the second finds meterDao
     * already set and returns the same MeterDaoImpl without locking.
     */
    @Override
    public MeterDao2 meterQueries() {
        if (meterDao != null)
            return meterDao;

        synchronized (this) {
            if (meterDao == null)
                meterDao = new MeterDaoImpl(this);

            return meterDao;
        }
    }

    @Override
    public MeterUnitDao2 meterUnitQueries() {
        if (meterUnitDao != null)
            return meterUnitDao;

        synchronized (this) {
            if (meterUnitDao == null)
                meterUnitDao = new MeterUnitDaoImpl(this);

            return meterUnitDao;
        }
    }

    /**
     * metersChangedDao holds a MeterChangeDaoImpl, returned as MeterChangeDao.
     */
    @Override
    public MeterChangeDao metersChangedQueries() {
        if (metersChangedDao != null)
            return metersChangedDao;

        synchronized (this) {
            if (metersChangedDao == null)
                metersChangedDao = new MeterChangeDaoImpl(this);

            return metersChangedDao;
        }
    }

    @Override
    public NavigationResponseDao2 navigationResponseQueries() {
        if (navigationResponseDao != null)
            return navigationResponseDao;

        synchronized (this) {
            if (navigationResponseDao == null)
                navigationResponseDao = new NavigationResponseDao3(this);

            return navigationResponseDao;
        }
    }

    /**
     * PartialReadDao2, returned as PartialReadDaoBase.
     */
    @Override
    public PartialReadDaoBase partialReadQueries() {
        if (partialReadDao != null)
            return partialReadDao;

        synchronized (this) {
            if (partialReadDao == null)
                partialReadDao = new PartialReadDao2(this);

            return partialReadDao;
        }
    }

    /**
     * PhotoDao2, returned as PhotoDaoBase.
     */
    @Override
    public PhotoDaoBase photoQueries() {
        if (photoDao != null)
            return photoDao;

        synchronized (this) {
            if (photoDao == null)
                photoDao = new PhotoDao2(this);

            return photoDao;
        }
    }

    /**
     * Returns the PrivateAccountDataDaoImpl typed as PadDataDao.
     */
    @Override
    public PadDataDao privateAccountDataQueries() {
        if (privateAccountDataDao != null)
            return privateAccountDataDao;

        synchronized (this) {
            if (privateAccountDataDao == null)
                privateAccountDataDao = new PrivateAccountDataDaoImpl(this);

            return privateAccountDataDao;
        }
    }

    /**
     * ProgressEventDaoImpl, returned as ProgressEventBaseDao.
     */
    @Override
    public ProgressEventBaseDao progressEventQueries() {
        if (progressEventDao != null)
            return progressEventDao;

        synchronized (this) {
            if (progressEventDao == null)
                progressEventDao = new ProgressEventDaoImpl(this);

            return progressEventDao;
        }
    }

    /**
     * ReadsExtrasDaoImpl, returned as ReadExtraDao2.
     */
    @Override
    public ReadExtraDao2 readExtraQueries() {
        if (readExtraDao != null)
            return readExtraDao;

        synchronized (this) {
            if (readExtraDao == null)
                readExtraDao = new ReadsExtrasDaoImpl(this);

            return readExtraDao;
        }
    }

    /**
     * ReadDaoImpl, returned as ReadDao2.
     */
    @Override
    public ReadDao2 readQueries() {
        if (readDao != null)
            return readDao;

        synchronized (this) {
            if (readDao == null)
                readDao = new ReadDaoImpl(this);

            return readDao;
        }
    }

    /**
     * The registerDao field holds a FenroFenDaoImpl, which callers receive as FenroFenDao.
     */
    @Override
    public FenroFenDao registerEntityQueries() {
        if (registerDao != null)
            return registerDao;

        synchronized (this) {
            if (registerDao == null)
                registerDao = new FenroFenDaoImpl(this);

            return registerDao;
        }
    }

    /**
     * routeDataDao holds a TypeDaoImpl; callers receive it as TypeDao.
     */
    @Override
    public TypeDao routeDataQueries() {
        if (routeDataDao != null)
            return routeDataDao;

        synchronized (this) {
            if (routeDataDao == null)
                routeDataDao = new TypeDaoImpl(this);

            return routeDataDao;
        }
    }

    /**
     * RouteItemDao3, returned as RouteItemDao2.
     */
    @Override
    public RouteItemDao2 routeItemQueries() {
        if (routeItemDao != null)
            return routeItemDao;

        synchronized (this) {
            if (routeItemDao == null)
                routeItemDao = new RouteItemDao3(this);

            return routeItemDao;
        }
    }

    /**
     * safeguardZoneDao holds a RoutePurposeDao, which callers receive as EntityDao.
     */
    @Override
    public EntityDao safeguardZoneQueries() {
        if (safeguardZoneDao != null)
            return safeguardZoneDao;

        synchronized (this) {
            if (safeguardZoneDao == null)
                safeguardZoneDao = new RoutePurposeDao(this);

            return safeguardZoneDao;
        }
    }

    @Override
    public ScheduledRoutePurposeDao2 scheduledRoutePurposeQueries() {
        if (scheduledRoutePurposeDao != null)
            return scheduledRoutePurposeDao;

        synchronized (this) {
            if (scheduledRoutePurposeDao == null)
                scheduledRoutePurposeDao = new ScheduledRoutePurposeDaoImpl(this);

            return scheduledRoutePurposeDao;
        }
    }

    /**
     * surveyInfoDao holds a SurveyDao, and callers receive it as SurveyInfoDaoBase.
     */
    @Override
    public SurveyInfoDaoBase surveyInfoQueries() {
        if (surveyInfoDao != null)
            return surveyInfoDao;

        synchronized (this) {
            if (surveyInfoDao == null)
                surveyInfoDao = new SurveyDao(this);

            return surveyInfoDao;
        }
    }

    @Override
    public UserActionDao2 userActionQueries() {
        if (userActionDao != null)
            return userActionDao;

        synchronized (this) {
            if (userActionDao == null)
                userActionDao = new UserActionDaoImpl(this);

            return userActionDao;
        }
    }

    /**
     * workflowDao holds a TriggerDaoImpl returned as TriggerDao; like every getter, it takes the
     * lock only while the field is still null.
     */
    @Override
    public TriggerDao workflowQueries() {
        if (workflowDao != null)
            return workflowDao;

        synchronized (this) {
            if (workflowDao == null)
                workflowDao = new TriggerDaoImpl(this);

            return workflowDao;
        }
    }
}
