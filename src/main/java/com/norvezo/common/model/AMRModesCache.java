package com.norvezo.common.model;

import com.norvezo.common.model.route.AMRModes;
import com.norvezo.common.model.route.Route;
import com.norvezo.common.reading.core.VendorType;
import com.norvezo.reader.db.AMRModeEntity;
import com.norvezo.reader.db.model.AMRMode;

/**
 * The route's AMR modes, built once from its amrmodes table on first use (the table is read
 * after the route's DAOs exist): the drive-by modes and the default (walk-by) ones, each mode of
 * the class its vendor type asks for.
 */
public class AMRModesCache {
    private final Route route;
    private AMRModes defaultAMRModes;
    private AMRModes driveByAMRModes;

    public AMRModesCache(Route route) {
        this.route = route;
    }

    private synchronized void load() {
        if (defaultAMRModes != null) return;
        AMRModes defaults = new AMRModes(route);
        AMRModes driveBy = new AMRModes(route);
        for (AMRModeEntity entity : route.amrModeDao.getAll()) {
            AMRMode mode = VendorType.modeForVendor(entity.amrvmid, entity.name, entity.vendortype, entity.tags);
            mode.driveBy = entity.driveBy;
            mode.automaticTimeSynchronization = entity.automaticTimeSynchronization;
            if (entity.driveBy) driveBy.add(mode); else defaults.add(mode);
        }
        driveByAMRModes = driveBy;
        defaultAMRModes = defaults;
    }

    public AMRModes getDefaultAMRModes() {
        load();
        return defaultAMRModes;
    }

    public AMRModes getDriveByAMRModes() {
        load();
        return driveByAMRModes;
    }
}
