/*
 * Models a meter's device lifetime as a data-model entity. The constructor registers the device
 * list get as a necessary feature and the lifetime get and set as optional ones. The lifetime
 * value arrives either from a binary lifetime response telegram or from the capabilities and
 * configuration of an XML tertiary response. Changing it through the setter or a profile load
 * marks the entity dirty, and getOwnMessageSet then emits one set telegram carrying the value.
 * Profile export and import only act once the entity is supported and lifetime support has been
 * seen in a response, so a response must be processed before a profile round trip has any effect.
 */
package com.bridetra.metering.izar.com.lib.ti2.asn1.datamodel;

import util.ToStringHelper;


import com.bridetra.metering.izar.com.lib.ti2.asn1.telegram.ITertiaryTelegram;
import com.bridetra.metering.izar.com.lib.ti2.asn1.telegram.devicemanagement.devicelist.DeviceLifetimeGetTelegram;
import com.bridetra.metering.izar.com.lib.ti2.asn1.telegram.devicemanagement.devicelist.DeviceLifetimeResponseTelegram;
import com.bridetra.metering.izar.com.lib.ti2.asn1.telegram.devicemanagement.devicelist.DeviceLifetimeSetTelegram;
import com.bridetra.metering.izar.com.lib.ti2.asn1.telegram.devicemanagement.devicelist.DeviceListGetTelegram;
import com.bridetra.metering.izar.com.lib.ti2.asn1.utils.xml.HyTertiary24Helper;
import com.bridetra.metering.izar.com.lib.ti2.xml.v2r4.entity.DmCapabilities;
import com.bridetra.metering.izar.com.lib.ti2.xml.v2r4.entity.DmDeviceConfiguration;
import com.bridetra.metering.izar.com.lib.ti2.xml.v2r2.entity.DmDeviceDataId;
import com.bridetra.metering.izar.com.lib.ti2.xml.v2r4.entity.HyTertiary;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import lombok.EqualsAndHashCode;
import lombok.Getter;

@Getter
@EqualsAndHashCode(callSuper = false)
/** Device List Entity represents the data model entity 'Device List' */
public class DeviceListEntity extends AbstractArrayEntityImpl<DeviceListEntity, ITertiaryTelegram> {
    /** Profile key part for the device lifetime */
    public static final String DEVICE_LIFE_TIME_STRING = "DeviceLifetime";

    /** Device lifetime of the meter */
    private int deviceLifetime;

    /** device lifetime telegram feature */
    protected boolean deviceLifetimeSupported = false;

    /**
     * Constructor for a parent entity.
     * @param parentEntity parent entity
     */
    public DeviceListEntity(final AbstractEntityImpl<ITertiaryTelegram> parentEntity) {
        super(parentEntity);
        setMaxElements(10000);
        // The boolean argument marks a feature as necessary: only the device list get is
        // necessary, while the lifetime get and set features are optional.
        addFeature(new EntityFeature(new DeviceListGetTelegram(), true));
        addFeature(new EntityFeature(new DeviceLifetimeGetTelegram(), false));
        addFeature(new EntityFeature(new DeviceLifetimeSetTelegram(), false));
    }

    @Override
    public DeviceListEntity addNewElement() {
        // Elements cannot be added through this entity; every call throws
        // UnsupportedOperationException.
        throw new UnsupportedOperationException();
    }

    @Override
    public boolean setMessageResponse(final ITertiaryTelegram telegram) {
        // Only a lifetime response is consumed here; any other telegram returns false to signal
        // that it did not match this entity.
        if (telegram instanceof DeviceLifetimeResponseTelegram) {
            final DeviceLifetimeResponseTelegram deviceLifetimeResponseTelegram = (DeviceLifetimeResponseTelegram) telegram;
            // Receiving this response switches on lifetime support, which getProfileOwn and
            // setProfileOwn both require before they read or write the profile key.
            deviceLifetimeSupported = true;
            deviceLifetime = deviceLifetimeResponseTelegram.getDeviceLifetime();
            return true;
        }
        return false;
    }

    @Override
    public void clearData() {
        // Only the dirty flag is reset; deviceLifetime and deviceLifetimeSupported keep their
        // values.
        setDirty(false);
    }

    /**
     * @param deviceLifetime the device lifetime to set; marks the entity as dirty
     */
    public void setDeviceLifetime(final int deviceLifetime) {
        this.deviceLifetime = deviceLifetime;
        // Being dirty makes getOwnMessageSet produce a lifetime set telegram with this value.
        setDirty(true);
    }

    @Override
    public List<ITertiaryTelegram> getOwnMessageSet() {
        final List<ITertiaryTelegram> telegrams = new ArrayList<>();
        // When nothing changed, the result is an empty list, not null.
        if (isDirty()) {
            DeviceLifetimeSetTelegram deviceLifetimeSetTelegram = new DeviceLifetimeSetTelegram();
            deviceLifetimeSetTelegram.setDeviceLifetime(deviceLifetime);
            telegrams.add(deviceLifetimeSetTelegram);
        }
        return telegrams;
    }

    /**
    * @return for the profile entries. Has following structure:
    *
    *      [prefix]DeviceLifetime
    *
    */
    @Override
    public Map<String, String> getProfileOwn() {
        final Map<String, String> profileData = new HashMap<>();
        if (isSupported() && deviceLifetimeSupported) {
            // With a prefix P and a lifetime of 120, the map gets the entry P + "DeviceLifetime"
            // with value "120".
            final String key = ToStringHelper.concat(getProfileKeyPrefix(), DEVICE_LIFE_TIME_STRING);
            profileData.put(key, String.valueOf(deviceLifetime));
        }
        return profileData;
    }

    @Override
    public void setProfileOwn(final Map<String, String> profileData) {
        if (isSupported() && deviceLifetimeSupported) {
            // The order matters: clearData resets the dirty flag, and setting it afterwards makes
            // the loaded value go out as a set telegram. The entity becomes dirty even when the
            // key is missing, and it then sends the lifetime it already held.
            clearData();
            setDirty(true);

            // This builds the same key as getProfileOwn, so an exported profile reads back into
            // the same field.
            final String deviceLifetimeValue = profileData.get(getProfileKeyPrefix() + DEVICE_LIFE_TIME_STRING);
            if (deviceLifetimeValue != null) {
                // A value that is not a decimal integer makes Integer.parseInt throw
                // NumberFormatException.
                deviceLifetime = Integer.parseInt(deviceLifetimeValue);
            }
        }
    }

    @Override
    public boolean setMessageResponse2(final HyTertiary hyTertiaryResponse) {
        boolean responseForRequestDataFound = false;
        final HyTertiary24Helper tertiary24Helper = HyTertiary24Helper.INSTANCE;

        // Only a capability that reports device lifetime switches the entity and its lifetime
        // support on; otherwise both flags keep their previous values.
        final DmCapabilities cap = tertiary24Helper.getCapabilitesForTertiary(hyTertiaryResponse, DmDeviceDataId.deviceLifetime);
        if (cap != null && cap.getDeviceLifetime() != null) {
            setFeaturesSupported(true);
            deviceLifetimeSupported = (cap.getDeviceLifetime() != null);
        }

        final DmDeviceConfiguration deviceConfiguration =
                tertiary24Helper.getDeviceConfigurationForTertiary(hyTertiaryResponse);
        // The result is true only when the configuration carries a lifetime; a capability alone
        // still yields false.
        if (deviceConfiguration != null && deviceConfiguration.getDeviceLifetime() != null) {
            deviceLifetime = deviceConfiguration.getDeviceLifetime().getTime();
            responseForRequestDataFound = true;
        }

        return responseForRequestDataFound;
    }
}
