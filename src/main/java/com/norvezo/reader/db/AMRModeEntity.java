/*
 * Serializable holder of public fields for one AMR mode, whose entityPrimaryId method reports the
 * int id field as its key.
 */
package com.norvezo.reader.db;

import app.db.EntityWithId;

import java.io.Serializable;

public class AMRModeEntity implements Serializable, EntityWithId {

    public int id;

    public String name;

    public int amrvmid;
    
    public String tags;

    public String vendortype;

    public boolean driveBy;
    
    public boolean automaticTimeSynchronization;

    @Override
    public int entityPrimaryId() {
        return id;
    }
}
