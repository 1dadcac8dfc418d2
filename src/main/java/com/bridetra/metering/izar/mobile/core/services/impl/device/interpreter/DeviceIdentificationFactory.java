/*
 * Builds a device identification record from the runtime data of a metering device.
 * createDeviceData reads static data, firmware parts, generation or radio module type,
 * manufacturer, medium, serial number or SPDE address, and a unique id into an EnumMap keyed by
 * EnumDeviceDataKey. It then wraps that map in DeviceIdentification2, which exposes the map only
 * through lookups by key. Manufacturer and medium names come from the DefinitionLookup singleton,
 * and medium names are translated through LocalizedMessages. The factory keeps no state between
 * calls, and callers reach it through the single INSTANCE because the constructor is private.
 */
package com.bridetra.metering.izar.mobile.core.services.impl.device.interpreter;

import com.bridetra.metering.izar.module.common.api.v1r0.common.EnumIdentifiableGroup;
import com.bridetra.metering.izar.module.common.api.v1r0.common.Identifiable;
import com.bridetra.metering.izar.module.common.api.v1r0.communication.IScanResult;
import com.bridetra.metering.izar.module.common.api.v1r0.hexstring.HexString;
import com.bridetra.metering.izar.module.common.api.v1r0.mbus.Manufacturer;
import com.bridetra.metering.izar.module.common.api.v1r0.mbus.MbusSecondaryAddress;
import com.bridetra.metering.izar.module.common.api.v1r0.spde.SappelPriosAddress;
import com.bridetra.metering.izar.module.config.basic.api.v1r0.bean.devicedata.EnumDeviceDataKey;
import com.bridetra.metering.izar.module.config.basic.api.v1r0.bean.devicedata.IDeviceIdentification;
import com.bridetra.metering.izar.module.internal.iface.device.identification.IDeviceRuntimeData;
import com.bridetra.metering.izar.module.internal.iface.device.iface.IDeviceIdentificationFactoryService;
import com.bridetra.metering.izar.module.internal.readout.address.IdentificationAddress;
import com.bridetra.metering.izar.module.internal.readout.address.device.MbusAddress;
import com.bridetra.metering.izar.module.internal.readout.address.impl.SpdeAddress;
import com.bridetra.metering.izar.module.internal.readout.bean.DeviceIdentifiable;
import com.bridetra.metering.izar.module.internal.utils.localization.LocalizedMessages;
import com.bridetra.metering.izar.system.data.lookup.DefinitionLookup;

import java.util.EnumMap;
import java.util.Map;

import lombok.AllArgsConstructor;
import lombok.EqualsAndHashCode;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.apache.commons.lang3.StringUtils;

public final class DeviceIdentificationFactory implements IDeviceIdentificationFactoryService {
    private static final Logger logger = LoggerFactory.getLogger(DeviceIdentificationFactory.class);
    public static final DeviceIdentificationFactory INSTANCE = new DeviceIdentificationFactory();

    /**
     * Puts the generation / radio module type as hex into the device data.
     *
     * @param values            the device data map
     * @param deviceRuntimeData the runtime data to take the generation from
     */
    private static void putGenerationHex(final Map<EnumDeviceDataKey, String> values,
        final IDeviceRuntimeData<?, ?, ?> deviceRuntimeData) {
        // Radio module type wins over generation; only the low 8 bits of either are kept, so 0x1A3
        // and 0xA3 give the same hex text.
        final StringBuilder generationHexBuilder = new StringBuilder();

        logger.info("Create generation / radio module type on static data.");
        final Integer generation = deviceRuntimeData.getDeviceGeneration();
        final Integer radioModuleType = deviceRuntimeData.getDeviceRadioModuleType();
        if (radioModuleType != null) {
            generationHexBuilder.append(HexString.getString(new byte[] { (byte)(radioModuleType & 0xFF) }));
        } else if (generation != null) {
            generationHexBuilder.append(HexString.getString(new byte[] { (byte)(generation & 0xFF) }));
        }

        // Guarantees GENERATION_HEX has at least two characters; when both generation and radio
        // module type are null the builder is empty and the stored value becomes "00", so this key
        // is present on every call.
        while (generationHexBuilder.length() < 2) {
            // zero padding
            generationHexBuilder.insert(0, '0');
        }

        values.put(EnumDeviceDataKey.GENERATION_HEX, generationHexBuilder.toString());
    }

    /**
     * A null identifier is not an SpdeAddress, so devices without an identifier take the non-SPDE
     * paths, including the medium lookup.
     */
    private static boolean isSpdeAddress(final IDeviceRuntimeData<?, ?, ?> deviceRuntimeData) {
        return deviceRuntimeData.getDeviceIdentifier() instanceof SpdeAddress;
    }

    private DeviceIdentificationFactory() {
    }

    @Override
    public IDeviceIdentification createDeviceData(final IDeviceRuntimeData<?, ?, ?> deviceRuntimeData) {

        // EnumMap accepts null values, so several keys below can be present with a null value;
        // toString lists keys in enum declaration order.
        final Map<EnumDeviceDataKey, String> values = new EnumMap<EnumDeviceDataKey, String>(EnumDeviceDataKey.class);
        if (deviceRuntimeData.getStaticData() != null) {
            values.put(EnumDeviceDataKey.DEVICE_TYPE_KEY, deviceRuntimeData.getStaticData().getEnumDeviceModule().name());
            values.put(EnumDeviceDataKey.DEVICE_NAME, deviceRuntimeData.getStaticData().getName());
        }

        final Integer firmwareMain = deviceRuntimeData.getDeviceFirmwareVersionMain();
        if (firmwareMain != null) {
            values.put(EnumDeviceDataKey.FIRMWARE_MAIN, firmwareMain.toString());
        }

        final Integer firmwareSub = deviceRuntimeData.getDeviceFirmwareVersionSub();
        if (firmwareSub != null) {
            values.put(EnumDeviceDataKey.FIRMWARE_SUB, firmwareSub.toString());
        }

        final Integer firmwarePatch = deviceRuntimeData.getDeviceFirmwareVersionPatch();
        if (firmwarePatch != null) {
            values.put(EnumDeviceDataKey.FIRMWARE_PATCH, firmwarePatch.toString());
        }

        // FIRMWARE joins only the parts that are present with dots, e.g. main 2, sub null, patch 5
        // gives "2.5"; with all three null the key is still stored with an empty string.
        final EnumDeviceDataKey deviceDataKey = EnumDeviceDataKey.FIRMWARE;
        final StringBuilder firmwareBuilder = new StringBuilder();
        if (firmwareMain != null) {
            firmwareBuilder.append(firmwareMain);
        }

        if (firmwareSub != null) {
            if (firmwareBuilder.length() > 0) {
                firmwareBuilder.append('.');
            }
            firmwareBuilder.append(firmwareSub);
        }

        if (firmwarePatch != null) {
            if (firmwareBuilder.length() > 0) {
                firmwareBuilder.append('.');
            }
            firmwareBuilder.append(firmwarePatch);
        }

        values.put(deviceDataKey, firmwareBuilder.toString());

        putGenerationHex(values, deviceRuntimeData);

        // Hex bytes and letter code are handled independently; either, both or neither of the
        // manufacturer keys may end up in the map.
        if (deviceRuntimeData.getDeviceManufacturerBytes() != null) {
            String manufacturerId = deviceRuntimeData.getDeviceManufacturerBytes().getString();
            values.put(EnumDeviceDataKey.MANUFACTURER_HEX, manufacturerId);
        }

        if (deviceRuntimeData.getDeviceManufacturerLetterCode() != null) {
            String manufacturerId = deviceRuntimeData.getDeviceManufacturerLetterCode();
            values.put(EnumDeviceDataKey.MANUFACTURER_LETTERCODE, manufacturerId);

            // MANUFACTURER_NAME is stored only when the lookup yields a non-blank name, so an
            // unknown letter code leaves that key absent.
            String manufacturerName = DefinitionLookup.INSTANCE.getManufacturerName(manufacturerId);
            if (StringUtils.isNotBlank(manufacturerName)) {
                values.put(EnumDeviceDataKey.MANUFACTURER_NAME, manufacturerName);
            }
        }

        // the medium is only determined for non-SPDE devices
        if (!isSpdeAddress(deviceRuntimeData)) {
            final Object runtimeDataItem = deviceRuntimeData.getCreationItem();
            final String mediumHex;
            // Medium source order: a runtime medium greater than zero, then the medium of an
            // IScanResult creation item, else an empty string with a warning; a runtime medium of
            // 0 counts as unknown and falls through to the scan result.
            if ((deviceRuntimeData.getDeviceMedium() != null) && (deviceRuntimeData.getDeviceMedium() > 0)) {
                mediumHex = new HexString(new int[] { deviceRuntimeData.getDeviceMedium() }).getString();
            } else if (runtimeDataItem instanceof IScanResult) {
                final IScanResult scanResult = (IScanResult)runtimeDataItem;
                mediumHex = new HexString(scanResult.getMedium()).getString();
            } else {
                if (runtimeDataItem != null) {
                    logger.warn("Medium could not be determined from given runtimeData item: {}",
                        runtimeDataItem.getClass().getName());
                } else {
                    logger.warn("Could not determine medium");
                }
                mediumHex = StringUtils.EMPTY;
            }

            // For non-SPDE devices MEDIUM_HEX is always stored, even as an empty string, while
            // MEDIUM_NAME is added only when a name is found.
            values.put(EnumDeviceDataKey.MEDIUM_HEX, mediumHex);

            if (StringUtils.isNotBlank(mediumHex)) {
                // The hex text is read back as a base-16 number for the name lookup, e.g. "07"
                // gives 7.
                Integer mediumIntegerValue = Integer.valueOf(mediumHex, 16);
                String mediumName = DefinitionLookup.INSTANCE.getMediumName(mediumIntegerValue);

                if (StringUtils.isNotBlank(mediumName)) {
                    // The translated text is preferred; a blank translation falls back to the
                    // untranslated medium name.
                    final String localizedText = LocalizedMessages.INSTANCE
                        .getText("/i18n/deviceTypeDefinitions/deviceTypeDefinitions", mediumName);

                    // medium name might not have translations
                    if (StringUtils.isBlank(localizedText)) {
                        values.put(EnumDeviceDataKey.MEDIUM_NAME, mediumName);
                    } else {
                        values.put(EnumDeviceDataKey.MEDIUM_NAME, localizedText);
                    }
                }
            }
        }

        // Stored even when the fabrication number is null, so contains reports this key as present
        // on every call.
        values.put(EnumDeviceDataKey.PRODUCTION_NUMBER, deviceRuntimeData.getDeviceFabricationNumber());
        final Identifiable deviceIdentifier = deviceRuntimeData.getDeviceIdentifier();
        // For address identifiers, any one that is not an SpdeAddress is cast to MbusAddress, so
        // this branch requires every non-SPDE IdentificationAddress to be an MbusAddress.
        if (deviceIdentifier instanceof IdentificationAddress) {
            if (isSpdeAddress(deviceRuntimeData)) {
                final SpdeAddress spdeAddress = (SpdeAddress)deviceIdentifier;
                values.put(EnumDeviceDataKey.SPDE_ADDRESS, spdeAddress.getPriosAddress().getSpdeText());
            } else {
                final MbusAddress mbus = (MbusAddress)deviceIdentifier;
                values.put(EnumDeviceDataKey.SERIAL_NUMBER,
                    HexString.getString(mbus.getSecondaryAddress().getSerialNumberMsbFirst()));
            }
        } else {
            // Without an address identifier, manufacturer "SAP" takes its serial from the SPDE
            // number; this comparison is case-sensitive, unlike the check further down.
            if (StringUtils.equals(deviceRuntimeData.getDeviceManufacturerLetterCode(), "SAP")) {
                values.put(EnumDeviceDataKey.SERIAL_NUMBER, deviceRuntimeData.getDeviceSpdeNumber());
            } else {
                values.put(EnumDeviceDataKey.SERIAL_NUMBER, deviceRuntimeData.getDeviceSerialNumber());
            }
        }

        // DEVICE_UID is taken from the identifier when one exists; otherwise it is derived from
        // the manufacturer bytes, and with no manufacturer bytes the key stays absent.
        if (deviceRuntimeData.getDeviceIdentifier() == null) {
            // if no device identifier is given AND manufacturer available
            if (deviceRuntimeData.getDeviceManufacturerBytes() != null) {
                final Manufacturer manufacturer = new Manufacturer(deviceRuntimeData.getDeviceManufacturerBytes().getByteArray());

                // SAP devices get an SPDE-based uid; all other manufacturers get an M-Bus
                // secondary-address uid.
                if ("SAP".equalsIgnoreCase(manufacturer.getManufacturerId())) {
                    String uid;
                    final String spdeNumber = deviceRuntimeData.getDeviceSpdeNumber();
                    try {
                        // If the SPDE number is rejected with an IllegalArgumentException, the uid
                        // falls back to a sensor-group identifiable built from the raw SPDE
                        // number, so a DEVICE_UID is still stored.
                        SpdeAddress spdeAddress = new SpdeAddress(new SappelPriosAddress(manufacturer.getManufacturerId(), 0,
                            spdeNumber));
                        uid = spdeAddress.getUid();
                    } catch (IllegalArgumentException e) {
                        logger.warn("Cannot determine SPDE Number.", e);
                        uid = new DeviceIdentifiable(EnumIdentifiableGroup.SENSOR, spdeNumber).getUid();
                    }

                    values.put(EnumDeviceDataKey.DEVICE_UID, uid);
                    logger.info("Runtime data does not contain a device uid. Created device unique identifier: {}", uid);
                } else {
                    final String serialNumberAscii = deviceRuntimeData.getDeviceSerialNumber();
                    final Integer generation = deviceRuntimeData.getDeviceGeneration();
                    final Integer medium = deviceRuntimeData.getDeviceMedium();
                    // All three of serial, generation and medium are needed; if any is missing or
                    // the serial is empty, no DEVICE_UID is stored for this device.
                    if ((serialNumberAscii != null) && !serialNumberAscii.isEmpty() && (generation != null) &&
                        (medium != null)) {
                        final byte[] manufacturerId = manufacturer.getManufacturerCode();
                        final byte[] serialNumberBytes = HexString.getReverted(new HexString(serialNumberAscii))
                            .getByteArray();
                        // byteValue keeps only the low 8 bits of medium and generation for the
                        // secondary address.
                        final byte deviceMedium = medium.byteValue();
                        final byte deviceGeneration = generation.byteValue();
                        MbusSecondaryAddress mbusSecondaryAddress = new MbusSecondaryAddress(manufacturerId,
                            serialNumberBytes, deviceMedium, deviceGeneration);
                        MbusAddress mbusAddress = new MbusAddress(mbusSecondaryAddress);
                        String uid = mbusAddress.getUid();
                        values.put(EnumDeviceDataKey.DEVICE_UID, uid);
                        logger.info("Runtime data does not contain a device uid. Created device unique identifier: {}", uid);
                    }
                }
            }
        } else {
            values.put(EnumDeviceDataKey.DEVICE_UID, deviceRuntimeData.getDeviceIdentifier().getUid());
        }

        // User role and user license keys are added only when the runtime data carries them.
        if (deviceRuntimeData.getUserRole() != null) {
            values.put(EnumDeviceDataKey.USER_ROLE, deviceRuntimeData.getUserRole().getName());
        }

        if (deviceRuntimeData.getAvailableUserGroup() != null) {
            values.put(EnumDeviceDataKey.USER_LICENSE, deviceRuntimeData.getAvailableUserGroup().getName());
        }

        return new DeviceIdentification2(values);
    }

    /**
     * Lombok's constructor stores the given map reference as is, and equality and hash code
     * compare the map contents.
     */
    @AllArgsConstructor
    @EqualsAndHashCode
    public static final class DeviceIdentification2 implements IDeviceIdentification {
        private final Map<EnumDeviceDataKey, String> values;

        @Override
        public boolean contains(final EnumDeviceDataKey key) {
            // Distinguishes a key that is absent from one stored with a null or empty value, which
            // get alone cannot do.
            return values.containsKey(key);
        }

        @Override
        public String get(final EnumDeviceDataKey key) {
            return values.get(key);
        }

        @Override
        public String toString() {
            return "DeviceDataFactoryImpl.DeviceIdentification(values=" + values + ")";
        }
    }
}
