/*
 * Wraps a wired M-Bus frame as meter data: the three-argument constructor passes frame string,
 * wrap flag and schema to IzarMBusMeterData and then marks the object as wired M-Bus, and getType
 * always reports MBUS_WIRED.
 */
package com.bridetra.metering.izar.module.tertiary.api.v1r0.bean.meterdata;

import com.bridetra.metering.izar.module.common.api.v1r0.bean.EnumTransmissionEncoding;
import com.bridetra.metering.izar.module.common.api.v1r0.bean.EnumTransmissionType;
import com.bridetra.metering.izar.module.tertiary.api.v1r0.bean.schema.IDataSchema;

public final class IzarWiredMBusMeterData extends IzarMBusMeterData {

    /**
     * Unlike the three-argument constructor, this one sets no transmission type, media type or
     * encoding itself.
     */
    public IzarWiredMBusMeterData() {
    }

    /**
     * Construction
     *
     * @param mbusData             the MBUS frame
     * @param mbusFrameNotWarapped whether the frame is not wrapped
     * @param schemaVersion        the data schema
     */
    public IzarWiredMBusMeterData(String mbusData, boolean mbusFrameNotWarapped, IDataSchema<?> schemaVersion) {
        super(mbusData, mbusFrameNotWarapped, schemaVersion);
        // These setters run after the parent constructor, so their wired values replace any the
        // parent set for these three fields.
        super.setTransmissionType(EnumTransmissionType.WIRED_MBUS);
        super.setMediaType(EnumMediaType.Wired_M_Bus.getFullString());
        super.setTransmissionEncoding(EnumTransmissionEncoding.WIRED_MBUS);
    }
    
    @Override
    public final Type getType() {
        // Constant for every instance, however it was built.
        return Type.MBUS_WIRED;
    }

}
