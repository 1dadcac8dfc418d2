package com.bridetra.metering.izar.module.tertiary.api.v1r0.bean.meterdata;

import com.bridetra.metering.izar.module.tertiary.api.v1r0.bean.IzarDataPackageInfo;
import com.bridetra.metering.izar.module.tertiary.api.v1r0.bean.common.IzarDataPackage;
import com.bridetra.metering.izar.module.tertiary.api.v1r0.bean.device.IzarMeter;
import com.bridetra.metering.izar.module.tertiary.api.v1r0.bean.schema.EnumHyTertiaryType;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.List;

/**
 * Data bean to request an on demand reading for a meter device.
 */
public class IzarOnDemandReadingRequest extends IzarDataPackage {

    public static enum ContentType {STANDARD, STATIC}

    /**
     * Identifiers and meter objects are held in two separate lists. Both keep order and
     * duplicates, and nothing merges them, so a device requested both ways appears in both lists.
     */
    private final List<String> requestedDeviceIdentifiers = new ArrayList<String>();
    private final List<IzarMeter> requestedMeters = new ArrayList<IzarMeter>();
    /**
     * Stays null until setMinimumTimestamp is called.
     */
    private Long minimumTimestamp;
    /**
     * Defaults to STANDARD; setContentType stores whatever it is given, including null.
     */
    private ContentType contentType = ContentType.STANDARD;

    /**
     * Adds a request object (i.e. serial number used as identifier).
     *
     * @param identifierValue The serialNumber or some other parsable identifier to able to identify a device.
     */
    public void request(String identifierValue) {
        requestedDeviceIdentifiers.add(identifierValue);
    }

    /**
     * Adds a device to be requested.
     *
     * @param meter the meter which should be requested
     */
    public void request(IzarMeter meter) {
        requestedMeters.add(meter);
    }

    /**
     * Constructs a {@link IzarOnDemandReadingRequest} meta data package.
     *
     * @param datum meta data information wrapped in a {@link IzarDataPackageInfo}.
     */
    public IzarOnDemandReadingRequest(IzarDataPackageInfo datum) {
        super(datum);
    }

    /**
     * Adds a collection to the existing requested identifiers
     *
     * @param identifiers the collection of devices which should be requested
     */
    public void addRequestIdentifiers(Collection<String> identifiers) {
        // Appends in iteration order; a null collection throws NullPointerException.
        requestedDeviceIdentifiers.addAll(identifiers);
    }

    /**
     * Adds a collection to the existing meters which should be requested
     *
     * @param meter the collection of meters which should be requested
     */
    public void addRequestMeters(Collection<IzarMeter> meter) {
        // Appends in iteration order; a null collection throws NullPointerException.
        requestedMeters.addAll(meter);
    }

    /**
     * Getter to contentType
     */
    public ContentType getContentType() {
        return contentType;
    }

    /**
     * Getter to minimumTimestamp
     */
    public Long getMinimumTimestamp() {
        return minimumTimestamp;
    }

    /**
     * Getter to requestedDeviceIdentifiers
     */
    public List<String> getRequestedDeviceIdentifiers() {
        // This is a live read-only view: later request calls show through, and any change made
        // through it throws UnsupportedOperationException.
        return Collections.unmodifiableList(requestedDeviceIdentifiers);
    }

    /**
     * Getter to requestedMeters
     */
    public List<IzarMeter> getRequestedMeters() {
        return Collections.unmodifiableList(requestedMeters);
    }

    @Override
    public EnumHyTertiaryType getType() {
        // Fixed to RDP, while meter data packages report MDP.
        return EnumHyTertiaryType.RDP;
    }

    /**
     * Setter to contentType
     */
    public void setContentType(ContentType contentType) {
        this.contentType = contentType;
    }

    /**
     * Setter to minimumTimestamp
     */
    public void setMinimumTimestamp(Long minimumTimestamp) {
        this.minimumTimestamp = minimumTimestamp;
    }

}
