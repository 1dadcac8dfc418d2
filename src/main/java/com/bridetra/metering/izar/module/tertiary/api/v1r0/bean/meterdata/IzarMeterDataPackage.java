package com.bridetra.metering.izar.module.tertiary.api.v1r0.bean.meterdata;

import com.bridetra.metering.izar.module.tertiary.api.v1r0.bean.IzarDataPackageInfo;
import com.bridetra.metering.izar.module.tertiary.api.v1r0.bean.common.IzarDataPackage;
import com.bridetra.metering.izar.module.tertiary.api.v1r0.bean.schema.EnumHyTertiaryType;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.List;

/**
 * A wrapper for a list of {@link IzarMeterData}s.
 */
public class IzarMeterDataPackage extends IzarDataPackage {

    /**
     * Keeps insertion order and duplicates; both add overloads append and never replace. The field
     * is final, so views returned by getMeterData stay attached to this list.
     */
    private final List<IzarMeterData> meterData = new ArrayList<IzarMeterData>();
    private String sourceId;
    private Long recordStartTime;
    private Long recordEndTime;

    /**
     * Adds single meter data object.
     *
     * @param value {@link IzarMeterData} object.
     */
    public void add(IzarMeterData value) {
        // ArrayList accepts null, so a null value is stored as an entry.
        meterData.add(value);
    }

    /**
     * Adds a collection of meter data objects.
     *
     * @param value Collection of {@link IzarMeterData} objects.
     */
    public void add(Collection<IzarMeterData> value) {
        // Appends in the collection's iteration order; a null collection throws
        // NullPointerException.
        meterData.addAll(value);
    }

    /**
     * Constructs a {@link IzarMeterDataPackage} meta data package.
     *
     * @param datum meta data information wrapped in a {@link IzarDataPackageInfo}.
     */
    public IzarMeterDataPackage(IzarDataPackageInfo datum) {
        super(datum);
    }

    /**
     * Sets the record time frame.
     *
     * @param low  Smallest valid timestamp.
     * @param high Biggest valid timestamp.
     */
    public void addTimeFrame(final Long low, final Long high) {
        // Both bounds are stored as given and either may be null.
        recordEndTime = high;
        recordStartTime = low;
    }

    /**
     * Gets immutable meter data, can not be added.
     *
     * @return Immutable meter data list.
     */
    public List<IzarMeterData> getMeterData() {
        // This is a live read-only view, so later add calls show through, while any change made
        // through the view throws UnsupportedOperationException.
        return Collections.unmodifiableList(meterData);
    }

    /**
     * Gets the high boundary of the record time frame.
     *
     * @return Upper boundry value of a time frame.
     */
    public Long getRecordEndTime() {
        return recordEndTime;
    }

    /**
     * Gets the low boundary of the record time frame.
     *
     * @return Lower boundry value of a time frame.
     */
    public Long getRecordStartTime() {
        return recordStartTime;
    }

    /**
     * Gets the sourceId for meter data.
     *
     * @return sourceId from which source this meter data is received.
     */
    public String getSourceId() {
        return sourceId;
    }

    /**
     * Fixed to {@link EnumHyTertiaryType#MDP}.
     *
     * @return {@link EnumHyTertiaryType#MDP}
     */
    @Override
    public EnumHyTertiaryType getType() {
        return EnumHyTertiaryType.MDP;
    }

    /**
     * Fixed to false.
     *
     * @return false
     */
    public boolean isHighPriority() {
        // Meter data packages are never flagged high priority.
        return false;
    }

    /**
     * Sets record end time.
     *
     * @param recordEndTime Higher boundry of time frame.
     */
    public void setRecordEndTime(Long recordEndTime) {
        this.recordEndTime = recordEndTime;
    }

    /**
     * Sets record start time.
     *
     * @param recordStartTime Lower boundry of time frame.
     */
    public void setRecordStartTime(Long recordStartTime) {
        this.recordStartTime = recordStartTime;
    }

    /**
     * Sets the sourceId for meter data.
     *
     * @param sourceId Set source identifier name.
     */
    public void setSourceId(String sourceId) {
        this.sourceId = sourceId;
    }
}
