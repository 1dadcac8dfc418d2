package com.bridetra.metering.izar.module.tertiary.text.impl;

import com.bridetra.metering.izar.com.lib.device.identity.DeviceInfo2;
import com.bridetra.metering.izar.com.lib.ti2.xml.v2r4.entity.DmDevice;
import com.bridetra.metering.izar.com.lib.ti2.xml.v2r4.entity.DmDeviceList;
import com.bridetra.metering.izar.com.lib.ti2.xml.v2r4.entity.HyTertiary;
import com.bridetra.metering.izar.module.common.api.v1r0.hexstring.HexString;
import com.bridetra.metering.izar.module.common.api.v1r0.mbus.MbusSecondaryAddress;
import com.bridetra.metering.izar.module.common.api.v1r0.spde.SappelPriosAddress;
import com.bridetra.metering.izar.module.internal.readout.address.IdentificationAddress;
import com.bridetra.metering.izar.module.internal.readout.address.impl.SappelAddress;
import com.bridetra.metering.izar.module.internal.readout.address.impl.SpdeAddress;

import java.util.Arrays;
import java.util.List;

import org.apache.commons.lang3.StringUtils;

/**
 * Stateless converter between device-id formats used in device and reception lists; use INSTANCE,
 * since the constructor is private.
 */
public final class DmDeviceListConverter {

    public static final DmDeviceListConverter INSTANCE = new DmDeviceListConverter();

    /**
     * Convert a device id into the pseudo device id format as used within the reception/device lists.
     * <br>
     * Ids starting with 'U' are treated as M-Bus secondary addresses and get the prefix 00,
     * SPDE addresses without prefix get the prefix 01.
     * <p>
     * Format see also {@link #convertDeviceListToRdcFormat(DmDeviceList)}
     *
     * @param deviceId ID from a {@link DmDevice}
     * @return the pseudo device id or an empty string if the id cannot be converted
     * @see MbusSecondaryAddress#toString()
     */
    public String convertDeviceIdToRdcFormat(final String deviceId) {
        // The empty string is the "cannot convert" result, and callers test for it rather than for
        // null.
        String ret = "";
        // A null deviceId throws NullPointerException here, so callers must pass a non-null id.
        if (deviceId.startsWith("U")) {
            final MbusSecondaryAddress mbusSecondaryAddress = new MbusSecondaryAddress(deviceId);
            // Layout: "00", the manufacturer code, one version byte, one type byte, then the
            // serial number least significant byte first, each as hex.
            ret = "00" + new HexString(mbusSecondaryAddress.getManufacturer().getManufacturerCode()) + new HexString(new byte[]{mbusSecondaryAddress.getVersion()}) + new HexString(new byte[]{mbusSecondaryAddress.getType()})
                    + new HexString(mbusSecondaryAddress.getSerialNumberLsbFirst());
        } else {
            // Anything not starting with 'U' is tried as an SPDE address; any other
            // IdentificationAddress type falls through to the empty result.
            final IdentificationAddress identificationAddress = SpdeAddress.parse(deviceId);
            if (identificationAddress instanceof SpdeAddress) {
                final SpdeAddress spdeAddress = (SpdeAddress) identificationAddress;
                // Only prefix-free SPDE addresses have an RDC form; all others return "".
                if (spdeAddress.isPrefixFree()) {
                    // Layout: "01", the manufacturer code as hex, then the SPDE text as hex.
                    ret = "01" + new HexString(spdeAddress.getPriosAddress().getManufacturer().getManufacturerCode()) + SappelPriosAddress.toHexString(spdeAddress.getPriosAddress().getSpdeText());
                }
            }
        }
        return ret;
    }

    /**
     * Convert all the devices within the list into the secondary address format (as used also for tertiary protocol).
     * Module and source info of the devices are cleared.
     *
     * @param deviceList a list containing one or more {@link DmDevice}s
     */
    public void convertDeviceListToMbusFormat(final DmDeviceList deviceList) {
        // A null list, a null device collection and an empty collection are all no-ops; devices
        // are changed in place.
        if (deviceList != null) {
            List<DmDevice> list = deviceList.getDevice();
            if (list != null && !list.isEmpty()) {
                for (final DmDevice device : list) {
                    // Module and source info are cleared before the id is converted, so a device
                    // whose conversion throws keeps its old id but has already lost this info.
                    device.setModuleInfo(null);
                    device.setSourceInfo(null);
                    final byte[] deviceIdBytes = new HexString(device.getDeviceId()).getByteArray();
                    final boolean prefixFree = DeviceInfo2.isSpecialFormat(deviceIdBytes);
                    final String manufacturerId = DeviceInfo2.getManufacturer(deviceIdBytes).getManufacturerId();
                    if (prefixFree) {
                        // Byte 0 is not passed on; bytes 1 and 2, and bytes 3 to the end, go to
                        // SappelPriosAddress. An array shorter than 3 bytes makes copyOfRange
                        // throw.
                        final SappelPriosAddress priosAddress = new SappelPriosAddress(Arrays.copyOfRange(deviceIdBytes, 1, 3), Arrays.copyOfRange(deviceIdBytes, 3, deviceIdBytes.length));
                        // Registered manufacturers get an SpdeAddress UID, all others a
                        // SappelAddress UID.
                        device.setDeviceId(priosAddress.isManufacturerRegistered() ?
                                new SpdeAddress(priosAddress).getUid() : new SappelAddress(priosAddress).getUid());
                    } else {
                        final String generation = DeviceInfo2.getSerialNumber(deviceIdBytes);
                        final String deviceType = DeviceInfo2.getDeviceCode(deviceIdBytes).toString();
                        final String medium = DeviceInfo2.createDeviceTypeKey(deviceIdBytes).getCode().toString();
                        // The rebuilt id starts with 'U', which is what convertDeviceIdToRdcFormat
                        // uses to choose its M-Bus branch. The fields appear in this fixed order,
                        // followed by "000".
                        device.setDeviceId("U" + manufacturerId + deviceType + medium + generation + "000");
                    }
                }
            }
        }
    }

    /**
     * Convert the mbus formatted device ids to the rdc format used within the reception/device lists.
     * Ids that cannot be converted stay unchanged.
     * <p>
     * Format see also {@link #convertDeviceIdToRdcFormat(String)}
     *
     * @param deviceList list containing one or more {@link DmDevice}
     */
    public void convertDeviceListToRdcFormat(final DmDeviceList deviceList) {
        if (deviceList != null) {
            List<DmDevice> list = deviceList.getDevice();
            if (list != null && !list.isEmpty()) {
                for (final DmDevice device : list) {
                    // Ids that give an empty result keep their current value, so one list may end
                    // up mixing converted and unconverted ids.
                    final String deviceId = convertDeviceIdToRdcFormat(device.getDeviceId());
                    if (StringUtils.isNotEmpty(deviceId)) {
                        device.setDeviceId(deviceId);
                    }
                }
            }
        }
    }

    /**
     * Returns the {@link DmDeviceList} contained within the response from tertiary
     *
     * @param hy a {@link HyTertiary} object
     * @return the {@link DmDeviceList} or null
     */
    public DmDeviceList extractDeviceList(final HyTertiary hy) {
        DmDeviceList ret = null;
        // Every level of the response is checked, so any missing part yields null rather than an
        // exception.
        if (hy != null && hy.getCpp() != null && hy.getCpp().getActionResult() != null && hy.getCpp().getActionResult().getGetDeviceList() != null) {
            ret = hy.getCpp().getActionResult().getGetDeviceList().getDeviceList();
        }
        return ret;
    }

    /**
     * Returns the reception list contained within the response from tertiary
     *
     * @param hy a {@link HyTertiary} object
     * @return the reception list as {@link DmDeviceList} or null
     */
    public DmDeviceList extractReceptionList(final HyTertiary hy) {
        DmDeviceList ret = null;
        // Same null checks as extractDeviceList, applied to the reception-list branch.
        if (hy != null && hy.getCpp() != null && hy.getCpp().getActionResult() != null && hy.getCpp().getActionResult().getGetReceptionList() != null) {
            ret = hy.getCpp().getActionResult().getGetReceptionList().getReceptionList();
        }
        return ret;
    }

    private DmDeviceListConverter() {
        // should not be instantiated
    }
}
