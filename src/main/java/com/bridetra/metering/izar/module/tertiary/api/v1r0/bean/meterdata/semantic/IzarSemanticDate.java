package com.bridetra.metering.izar.module.tertiary.api.v1r0.bean.meterdata.semantic;

/**
 * IZAR date-time entry of the generic data model of meter data.
 *
 */
public class IzarSemanticDate extends IzarSemanticValue {

    /** unix timestamp[ms] */
    private long timestamp;

    /**
     * Creates an IZAR date-time semantic value with a unix timestamp value in milliseconds.
     * 
     * @param semanticUid   - the unique entry id
     * @param timestamp     - the unix timestamp [ms]
     */
    public IzarSemanticDate(String semanticUid, long timestamp) {
        super(semanticUid);
        // Milliseconds since the Unix epoch, not seconds. There is no range check, so zero or
        // negative values are kept as given.
        this.timestamp = timestamp;
    }

    /**
     * Returns the value.
     * 
     * @return the value
     */
    public long getTimestamp() {
        return timestamp;
    }

}
