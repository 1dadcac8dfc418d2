/*
 * Wraps a wireless M-Bus frame as meter data, built the same way as the wired variant but marked
 * as R3 transmission with R3_T1 encoding and the wireless media type; getType always reports
 * MBUS_RADIO. It also carries a combining-information value that no constructor sets, so it stays
 * null until setCombiningInformation is called.
 */
package com.bridetra.metering.izar.module.tertiary.api.v1r0.bean.meterdata;

import com.bridetra.metering.izar.module.common.api.v1r0.bean.EnumTransmissionEncoding;
import com.bridetra.metering.izar.module.common.api.v1r0.bean.EnumTransmissionType;
import com.bridetra.metering.izar.module.tertiary.api.v1r0.bean.meterdata.mbus.EnumCombiningInformation;
import com.bridetra.metering.izar.module.tertiary.api.v1r0.bean.schema.IDataSchema;

public final class IzarWirelessMBusMeterData extends IzarMBusMeterData {

    /**
     * Null until setCombiningInformation is called; neither constructor assigns it.
     */
    private EnumCombiningInformation combiningInformation;

    /**
     * Sets no transmission type, media type, encoding or combining information itself.
     */
    public IzarWirelessMBusMeterData() {
    }

    /**
     * Construction
     *
     * @param mbusData             the MBUS frame
     * @param mbusFrameNotWarapped whether the frame is not wrapped
     * @param schemaVersion        the data schema
     */
    public IzarWirelessMBusMeterData(String mbusData, boolean mbusFrameNotWarapped, IDataSchema<?> schemaVersion) {
        super(mbusData, mbusFrameNotWarapped, schemaVersion);
        // Runs after the parent constructor, so these radio values replace any the parent set for
        // these three fields.
        super.setTransmissionType(EnumTransmissionType.R3);
        super.setMediaType(EnumMediaType.Wireless_M_Bus.getFullString());
        super.setTransmissionEncoding(EnumTransmissionEncoding.R3_T1);
    }

    /**
     * Getter to combiningInformation
     */
    public final EnumCombiningInformation getCombiningInformation() {
        return combiningInformation;
    }

    @Override
    public final Type getType() {
        return Type.MBUS_RADIO;
    }

    /**
     * Setter to combiningInformation
     */
    public final void setCombiningInformation(EnumCombiningInformation combiningInformation) {
        // Accepts null, which restores the unset state.
        this.combiningInformation = combiningInformation;
    }

}
