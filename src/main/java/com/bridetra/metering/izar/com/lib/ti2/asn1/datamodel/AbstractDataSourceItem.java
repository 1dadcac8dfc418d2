package com.bridetra.metering.izar.com.lib.ti2.asn1.datamodel;

import lombok.EqualsAndHashCode;
import lombok.Getter;
import lombok.Setter;

/**
 * Features an alarm flag and a dirty flag for convinence.
 * 
 */
@Getter
@Setter
@EqualsAndHashCode
public abstract class AbstractDataSourceItem {

    /** the alarm flag of a entity of the data-source tree. */
    private boolean alarmFlag;

    /** the dirty flag, which indicates whether this item was changed. */
    private boolean dirty;

    /**
     * Sets the alarm state and marks this item as dirty.
     * 
     * @param alarmFlag
     *            the new alarm state
     */
    public void setAlarmFlag(final Boolean alarmFlag) {
        this.alarmFlag = alarmFlag;
        setDirty(true);
    }

    /**
     * Simple consturctor.
     * 
     * @param alarmFlag
     *            the alarm state.
     */
    public AbstractDataSourceItem(final Boolean alarmFlag) {
        this.alarmFlag = alarmFlag;
    }

}
