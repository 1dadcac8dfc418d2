package com.bridetra.metering.izar.module.tertiary.api.v1r0.bean.meterdata;

import com.bridetra.metering.izar.module.common.api.v1r0.EnumTelegramType;
import com.bridetra.metering.izar.module.common.api.v1r0.bean.EnumTransmissionEncoding;
import com.bridetra.metering.izar.module.tertiary.api.v1r0.bean.schema.IDataSchema;

import java.util.Collection;
import java.util.Collections;

/**
 * Data bean to hold optical received data.
 */
public class IzarOpticalMeterData extends IzarMeterData {

    private byte[] opticalData;

    /**
     * Constructs a Optical MeterData object.
     */
    public IzarOpticalMeterData() {
        // Leaves the encoding, telegram type and media type unset, and leaves opticalData null, so
        // data() returns an empty collection.
        super();
    }

    /**
     * Constructs a OpticalMeterDataItem object.
     *
     * @param schemaVersion The schema under which this data is valid.
     * @param opticalData   The optical received byte array.
     */
    public IzarOpticalMeterData(IDataSchema<?> schemaVersion, byte[] opticalData) {
        super(schemaVersion);
        super.setTransmissionEncoding(EnumTransmissionEncoding.OPTICAL_HG);
        super.setTelegramType(EnumTelegramType.HYGROUP_IRDA);
        super.setMediaType(EnumMediaType.HyGroupIrDA.getFullString());
        // Cloned, so later changes to the caller's array do not alter the stored bytes.
        this.opticalData = opticalData == null ? null : opticalData.clone();
    }

    @Override
    public Collection<byte[]> data() {
        // Null bytes yield an empty collection rather than one holding null.
        if (opticalData == null) {
            return Collections.emptyList();
        } else {
            return Collections.singleton(opticalData);
        }
    }

    /**
     * get optical data
     *
     * @return optical data as byte array, might be null when not available.
     */
    public byte[] getOpticalData() {
        if (opticalData == null) {
            return null;
        }
        return opticalData.clone();
    }

    @Override
    public Type getType() {
        return Type.OPTICAL;
    }

    /**
     * Should not be used anymore.
     *
     * @param opticalData The meter's bytes.
     * @deprecated Use {@link #IzarOpticalMeterData(IDataSchema, byte[])} instead.
     */
    @Deprecated
    public void setOpticalData(byte[] opticalData) {
        // Only replaces the bytes; the encoding, telegram type and media type stay as the
        // constructor left them.
        this.opticalData = opticalData;
    }

}
