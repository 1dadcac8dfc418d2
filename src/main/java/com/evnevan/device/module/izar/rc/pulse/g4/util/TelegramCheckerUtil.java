/*
 * Checks the fixed bytes of a reply payload and turns any mismatch into a DeviceException with
 * COMMUNICATION_DATA_ERROR. checkCommandTelegramHeader runs the CI, status, manufacturer byte and
 * subcode checks in that order. The CI check comes first because it is the only one that
 * recognises the short error frame, and it logs the frame's error code before rejecting it. Every
 * comparison masks bytes with 0xFF because Java bytes are signed, so values such as 0xB0 or 0xF1
 * would otherwise never match.
 */
package com.evnevan.device.module.izar.rc.pulse.g4.util;

import com.bridetra.metering.izar.module.common.api.v1r0.hexstring.HexString;
import com.bridetra.metering.izar.module.config.basic.api.v1r0.bean.exception.DeviceException;
import com.bridetra.metering.izar.module.config.basic.api.v1r0.bean.exception.EnumDeviceErrorMessage;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public final class TelegramCheckerUtil {
    
    private static final Logger LOG = LoggerFactory.getLogger(TelegramCheckerUtil.class);
    
    public static final TelegramCheckerUtil INSTANCE = new TelegramCheckerUtil();
    
    private TelegramCheckerUtil() {
    }
    
    /**
     * Maps a device error code to text: codes 1-8 have fixed messages, and any other value gives
     * Unknown.
     */
    private static String getErrorMessage(int cEnumResponseEror) {
        switch (cEnumResponseEror) {
            case 1:
                return ("Unused");
            case 2:
                return ("Length did not fit");
            case 3:
                return ("Access denied");
            case 4:
                return ("Command execution failed");
            case 5:
                return ("Version of command not supported");
            case 6:
                return ("Command not supported");
            case 7:
                return ("Application frame error");
            case 8:
                return ("Parameter wrong or missing");
            default:
                return ("Unknown");
        }
    }
    
    /**
     * Byte 1 is the CI field. An error frame has CI 0x70 and exactly 6 bytes. When byte 2 is 0xF1,
     * the command, version and error code from bytes 3-5 are logged; otherwise only a generic line
     * is logged. Both cases throw. Any other reply, including a 0x70 frame of another length, must
     * have CI 0x72.
     */
    public void checkCiField(byte[] telegram) throws DeviceException {
        int ciField = telegram[1] & 0xFF;
        if (ciField == 0x70 && telegram.length == 6) {
            if ((telegram[2] & 0xFF) == 0xF1) {
                LOG.error("Command {} with version {} failed with errorCode {}, \"{}\"",
                        new HexString(new int[]{telegram[3] & 0xFF}),
                        new HexString(new int[]{telegram[4] & 0xFF}),
                        new HexString(new int[]{telegram[5] & 0xFF}),
                        getErrorMessage(new HexString(new int[]{telegram[5] & 0xFF}).getTypeC().intValue()));
            } else {
                LOG.error("Unknown error frame received");
            }
            throw new DeviceException(EnumDeviceErrorMessage.COMMUNICATION_DATA_ERROR);
        } else {
            if (ciField != 0x72) {
                throw new DeviceException(EnumDeviceErrorMessage.COMMUNICATION_DATA_ERROR);
            }
        }
    }
    
    /**
     * Bytes 16 and 17 must equal the expected command and version bytes.
     */
    public void checkCommandByteVersion(byte[] telegram, byte commandByte, byte versionByte) throws DeviceException {
        if ((telegram[16] & 0xFF) != (commandByte & 0xFF)) {
            throw new DeviceException(EnumDeviceErrorMessage.COMMUNICATION_DATA_ERROR);
        }
        if ((telegram[17] & 0xFF) != (versionByte & 0xFF)) {
            throw new DeviceException(EnumDeviceErrorMessage.COMMUNICATION_DATA_ERROR);
        }
    }
    
    /**
     * Byte 15 must be 0xB0.
     */
    public void checkCommandReplySubcode(byte[] telegram) throws DeviceException {
        if ((telegram[15] & 0xFF) != 0xB0) {
            throw new DeviceException(EnumDeviceErrorMessage.COMMUNICATION_DATA_ERROR);
        }
    }
    
    public void checkCommandTelegramHeader(byte[] telegram) throws DeviceException {
        checkCiField(telegram);
        checkStatusField(telegram);
        checkManufacturerDataByte(telegram);
        checkCommandReplySubcode(telegram);
    }
    
    /**
     * Byte 14 must be 0x0F.
     */
    public void checkManufacturerDataByte(byte[] telegram) throws DeviceException {
        if ((telegram[14] & 0xFF) != 0x0F) {
            throw new DeviceException(EnumDeviceErrorMessage.COMMUNICATION_DATA_ERROR);
        }
    }
    
    public void checkStatusField(byte[] telegram) {
        // status not evaluated
    }
}
