/*
 * Groups the key information, the M-Bus secondary device address and the data-structure mode for
 * an SITP exchange. The copy constructor builds new key and address objects from the source's,
 * while the getters and setters pass the stored references straight through. The setter accepts
 * only two data-structure identifiers.
 */
package com.bridetra.metering.izar.module.common.api.v1r0.communication;

import com.bridetra.metering.izar.module.common.api.v1r0.communication.sitp.EnumSitpDataStructureIdentifier;
import com.bridetra.metering.izar.module.common.api.v1r0.communication.sitp.SitpKeyInformation;
import com.bridetra.metering.izar.module.common.api.v1r0.mbus.MbusSecondaryAddress;

public final class ConfigurationCommunicationSettingsSitp {

    private SitpKeyInformation keyInformation;
    private MbusSecondaryAddress deviceAddress;
    private EnumSitpDataStructureIdentifier dataExchangeMode;

    public ConfigurationCommunicationSettingsSitp() {
    }

    public ConfigurationCommunicationSettingsSitp(ConfigurationCommunicationSettingsSitp configuration) {
        if (configuration == null) {
            return;
        }

        // Each nested object is rebuilt through its own copy constructor, and a null one stays
        // null. The mode is copied as it is, without the check that the setter applies.
        this.keyInformation = configuration.keyInformation == null ? null : new SitpKeyInformation(configuration.keyInformation);
        this.deviceAddress = configuration.deviceAddress == null ? null : new MbusSecondaryAddress(configuration.deviceAddress);
        this.dataExchangeMode = configuration.dataExchangeMode;
    }

    public final MbusSecondaryAddress getDeviceAddress() {
        return this.deviceAddress;
    }

    public final SitpKeyInformation getKeyInformation() {
        return this.keyInformation;
    }

    public final EnumSitpDataStructureIdentifier getSitpDataExchangeMode() {
        return this.dataExchangeMode;
    }

    public final void setDeviceAddress(MbusSecondaryAddress deviceAddress) {
        this.deviceAddress = deviceAddress;
    }

    public final void setKeyInformation(SitpKeyInformation keyInformation) {
        this.keyInformation = keyInformation;
    }

    /**
     * Accepts only DSI_30_WRAPPING_AES_128 and DSI_36_AUTHENTICATED_ENCRYPTED_AES128CCM_8MAC. Any
     * other value, including null, throws IllegalArgumentException before the assignment, so the
     * previous mode is kept.
     */
    public final void setSitpDataExchangeMode(EnumSitpDataStructureIdentifier dataStructure) {
        if (dataStructure == EnumSitpDataStructureIdentifier.DSI_30_WRAPPING_AES_128
                || dataStructure == EnumSitpDataStructureIdentifier.DSI_36_AUTHENTICATED_ENCRYPTED_AES128CCM_8MAC) {
            this.dataExchangeMode = dataStructure;
        } else {
            throw new IllegalArgumentException("Data structure " + dataStructure + " not supported yet.");
        }
    }
}
