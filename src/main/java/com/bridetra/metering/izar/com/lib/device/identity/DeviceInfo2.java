/*
 * Reads type key, serial number, device code and manufacturer out of a device id byte array whose
 * first byte picks the layout: 1 marks the special format, and 0 a layout with an encoded
 * manufacturer code in bytes 1 and 2. The static methods share no state. isSpecialFormat drives
 * the branch in the type key and serial number lookups, and a non-special serial number goes
 * through DeviceIdConverter.
 */
package com.bridetra.metering.izar.com.lib.device.identity;

import com.bridetra.metering.izar.module.common.api.v1r0.hexstring.HexString;
import com.bridetra.metering.izar.module.common.api.v1r0.mbus.Manufacturer;
import com.bridetra.metering.izar.module.common.api.v1r0.spde.SappelPriosAddress;
import com.bridetra.metering.izar.module.internal.readout.address.impl.SappelAddress;
import com.bridetra.metering.izar.module.internal.utils.device.DeviceIdFields;
import com.bridetra.metering.izar.module.internal.utils.device.ManufacturerCode;
import com.bridetra.metering.izar.module.internal.utils.localization.LocalizedMessages;
import com.bridetra.metering.izar.system.data.lookup.DefinitionLookup;

import java.util.Arrays;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.apache.commons.lang3.StringUtils;

public class DeviceInfo2 {
    private static final Logger log = LoggerFactory.getLogger(DeviceInfo2.class);

    private DeviceInfo2() {
    }


    public static DeviceTypeKey createDeviceTypeKey(byte[] sapIdBytes) {
        HexString hexTypeKey;
        // Special-format ids always get type code 0x07; any other id takes its type from byte 4.
        if (isSpecialFormat(sapIdBytes)) {
            hexTypeKey=new HexString(new int[] {0x07});
        } else {
            hexTypeKey=new HexString(new byte[] {sapIdBytes[4]});
        }
        // The hex type key is first mapped to a norm key, and that norm key selects the label from
        // the deviceTypeDefinitions message bundle.
        String nnKey=DefinitionLookup.INSTANCE.getNormStringForKey(hexTypeKey.toString());
        String label = LocalizedMessages.INSTANCE.getText("/i18n/deviceTypeDefinitions/deviceTypeDefinitions", nnKey);
        return new DeviceTypeKey(nnKey, label, hexTypeKey);
    }

    public static String getSerialNumber(byte[] sapIdBytes) {
        String serialNumber = "";
        try {
            if (isSpecialFormat(sapIdBytes)) {
                // copyOfRange ends are exclusive, so bytes 1 and 2 form the first part and bytes 3
                // to the end the second, which is 6 bytes for a 9-byte id.
                SappelPriosAddress nnSapId=new SappelPriosAddress(Arrays.copyOfRange(sapIdBytes, 1, 3),
                        Arrays.copyOfRange(sapIdBytes,3,sapIdBytes.length));
                serialNumber = nnSapId.getSerialNumber();
                // Without a serial number, one is derived from the SappelAddress uid.
                // StringUtils.replace removes every occurrence of RSAP and of 000, wherever it
                // appears.
                if (StringUtils.isEmpty(nnSapId.getSerialNumber())) {
                    serialNumber = new SappelAddress(nnSapId).getUid();
                    serialNumber = StringUtils.replace(serialNumber, "RSAP", "");
                    serialNumber = StringUtils.replace(serialNumber, "000", "");
                }
            }
            else {
                HexString hexString = new HexString(sapIdBytes);
                String deviceId = DeviceIdConverter.INSTANCE.convertDeviceId(hexString.toString());
                serialNumber = DeviceIdFields.getSerialPart(deviceId);
            }
        } catch (Exception ex) {
            log.error("Cannot get serial device for {}.", sapIdBytes, ex);
        }
        return serialNumber;

    }

    public static HexString getDeviceCode(byte[] sapIdBytes) {
        // Masking keeps byte 3 unsigned, so a stored -1 becomes 255.
        int type=sapIdBytes[3] & 0xff; // unsigned byte value
        return new HexString(new int[] {type});
    }

    public static boolean isSpecialFormat(byte[] sapIdBytes) {
        boolean specialFormat=false;
        if (1==sapIdBytes[0]) {
            specialFormat=true;
        }
        return specialFormat;
    }


    public static Manufacturer getManufacturer(byte[] sapIdBytes) {
        String nnmnf = null;
        ManufacturerCode manufacturerDecoder = ManufacturerCode.INSTANCE;

        // Only a 9-byte array is decoded: first byte 1 gives the fixed code SAP, and 0 decodes
        // bytes 1 and 2 as a manufacturer code.
        if ((sapIdBytes != null) && (sapIdBytes.length == 9)) {
            byte nnByteMnf = sapIdBytes[0];

            if (1 == nnByteMnf) {
                nnmnf = "SAP";
            } else if (0 == nnByteMnf) {
                byte[] mbusByteMnf = new byte[] { sapIdBytes[1],
                        sapIdBytes[2] };
                nnmnf = manufacturerDecoder.decodeBytes(mbusByteMnf);
            }
        }
        return new Manufacturer(Manufacturer.extractManufacturerBytes(nnmnf.toCharArray()));
    }
}
