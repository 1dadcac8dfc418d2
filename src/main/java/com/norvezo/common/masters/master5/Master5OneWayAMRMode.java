/*
 * AMRMode subclass whose no-argument constructor gives the parent fixed values: 0,
 * "unknown-wmbus", "unknown" and an empty string.
 */
package com.norvezo.common.masters.master5;

import com.norvezo.reader.db.model.AMRMode;

public class Master5OneWayAMRMode extends AMRMode {

    private int[] blocks;

    public Master5OneWayAMRMode() {

        super(0, "unknown-wmbus", "unknown", "");
    }
}
