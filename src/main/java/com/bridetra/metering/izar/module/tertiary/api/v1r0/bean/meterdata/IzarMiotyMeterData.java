package com.bridetra.metering.izar.module.tertiary.api.v1r0.bean.meterdata;

import com.bridetra.metering.izar.module.common.api.v1r0.EnumTelegramType;
import com.bridetra.metering.izar.module.common.api.v1r0.bean.EnumTransmissionEncoding;
import com.bridetra.metering.izar.module.common.api.v1r0.bean.EnumTransmissionType;
import com.bridetra.metering.izar.module.common.api.v1r0.hexstring.HexString;
import com.bridetra.metering.izar.module.readout.api.v1r0.bean.common.EUI64;
import com.bridetra.metering.izar.module.readout.api.v1r0.bean.common.IzarEui64;
import com.bridetra.metering.izar.module.tertiary.api.v1r0.bean.schema.IDataSchema;

import java.util.Collection;
import java.util.Collections;

/**
 * MeterData for MIOTY devices. Holds the MIOTY frame as well as the EUI/UID of the end node.
 */
public class IzarMiotyMeterData extends IzarMeterData {

    public static final String MPF_KEY = "mpf";
    public static final String EUI_KEY = "eui";
    private byte[] miotyFrame;
    private IzarEui64 eui64;
    private Integer mpf;

    /**
     * Leaves every field null, including eui64, so no device ID or transport types are set on
     * objects made this way.
     */
    @SuppressWarnings("unused")
    private IzarMiotyMeterData() {}

    /**
     * Constructs a MIOTY miotyDataItem with complete information.
     *
     * @param miotyFrame the MIOTY frame as byte array.
     * @param eui64      the EUI64 of the source end node as IzarEui.
     * @param mpf        the MIOTY packet flags. May be null.
     * @param schema     the defined meter data schema
     */
    public IzarMiotyMeterData(byte[] miotyFrame, IzarEui64 eui64, IDataSchema<?> schema, Integer mpf) {
        // The frame is cloned, so later changes to the caller's array do not alter this object.
        super(schema);
        this.miotyFrame = miotyFrame == null ? null : miotyFrame.clone();
        this.eui64 = eui64;
        this.mpf = mpf;
        // eui64 must not be null because its UID is read here; the device ID is always marked
        // valid, whatever the UID.
        super.setDeviceId(eui64.getUid());
        super.setDeviceIdValid(true);
        super.setTelegramType(EnumTelegramType.MIOTY);
        super.setTransmissionType(EnumTransmissionType.MIOTY);
        super.setTransmissionEncoding(EnumTransmissionEncoding.MIOTY);
    }

    /**
     * Constructs a MIOTY miotyDataItem without packet flags.
     *
     * @param miotyFrame the MIOTY frame as byte array.
     * @param eui64      the EUI64 of the source end node.
     * @param schema     the defined meter data schema
     */
    public IzarMiotyMeterData(byte[] miotyFrame, IzarEui64 eui64, IDataSchema<?> schema) {
        this(miotyFrame, eui64, schema, null);
    }

    /**
     * Constructs a MIOTY miotyDataItem with complete information.
     *
     * @param miotyFrame the MIOTY frame as byte array.
     * @param eui64      the EUI64 of the source end node.
     * @param schema     the defined meter data schema
     * @param mpf        the MIOTY packet flags. May be null.
     */
    public IzarMiotyMeterData(byte[] miotyFrame, EUI64 eui64, IDataSchema<?> schema, Integer mpf) {
        // Both EUI64 overloads wrap the value in an IzarEui64 and delegate, so all constructors
        // end in the same initialisation.
        this(miotyFrame, new IzarEui64(eui64), schema, mpf);
    }

    /**
     * Constructs a MIOTY miotyDataItem without packet flags.
     *
     * @param miotyFrame the MIOTY frame as byte array.
     * @param eui64      the EUI64 of the source end node.
     * @param schema     the defined meter data schema
     */
    public IzarMiotyMeterData(byte[] miotyFrame, EUI64 eui64, IDataSchema<?> schema) {
        this(miotyFrame, new IzarEui64(eui64), schema, null);
    }

    @Override
    public Collection<byte[]> data() {
        // A null frame yields an empty collection rather than one holding null.
        if (miotyFrame == null) {
            return Collections.emptyList();
        } else {
            return Collections.singleton(miotyFrame);
        }
    }

    public IzarEui64 getEui64() {
        return eui64;
    }

    public byte[] getMiotyFrame() {
        if (miotyFrame == null) {
            return null;
        }
        // Returns a copy, so callers may change it without affecting this object.
        return miotyFrame.clone();
    }

    public String getMiotyFrameHexString() {
        return HexString.getString(miotyFrame);
    }

    public Integer getMpf() {
        // Null when the object was built without packet flags.
        return mpf;
    }

    @Override
    public Type getType() {
        return Type.MIOTY;
    }

}
