/*
 * Passes config profile reads and writes straight through to the ConfigProfileDao2 given at
 * construction. It also holds the two shared ConfigProfileFolder instances for the profile
 * directories.
 */
package com.norvezo.common.model.dao;

import app.db.ConfigProfileDao2;
import app.db.MeterProfile;

import android.database.Cursor;

import com.norvezo.common.model.ConfigProfileFolder;

/**
 * Owns DAO methods for ConfigProfile persistence and references common ConfigProfile static elements
 */
public class ConfigProfileDao {
    public static final String CONFIG_PROFILES_DIR = "configprofiles";
    public static final String FILTERED_PROFILES_DIR = "filteredprofiles";

    /**
     * Created once when the class loads and shared by every caller; the folder names come from the
     * two directory constants above.
     */
    public static final ConfigProfileFolder
        routeConfigProfilesFolder = new ConfigProfileFolder(CONFIG_PROFILES_DIR),
        filteredProfilesFolder = new ConfigProfileFolder(FILTERED_PROFILES_DIR);

    private final ConfigProfileDao2 configProfileQueries;

    public ConfigProfileDao(ConfigProfileDao2 queries) {
        this.configProfileQueries = queries;
    }

    public Cursor getAllAsCursor() {
        return configProfileQueries.getAllAsCursor();
    }

    public MeterProfile[] getAllWithoutRawProfile() {
        return configProfileQueries.getAllWithoutRawProfile();
    }

    public String getRawProfileByCpid(int cpid) {
        return configProfileQueries.getRawProfileByCpid(cpid);
    }

    /**
     * Insert-or-replace is left wholly to ConfigProfileDao2; this class adds no checks of its own.
     */
    public void insertOrReplace(MeterProfile meterProfile) {
        configProfileQueries.insertOrReplace(meterProfile);
    }
}
