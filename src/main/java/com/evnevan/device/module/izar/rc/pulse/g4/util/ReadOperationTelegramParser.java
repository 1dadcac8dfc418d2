/*
 * Parses reply telegrams for the read commands and copies their payload into an IRamData image at
 * fixed addresses. Every method unwraps the reply through TelegramChecker and HyGroupIrdaTelegram
 * and then runs TelegramCheckerUtil checks. Most methods require the full command header plus the
 * expected command byte at offset 16 and read version at offset 17, with payload starting at byte
 * 18. The checks throw DeviceException before any writeRam call, so a rejected reply leaves the
 * RAM image unchanged. readApplicationReset checks only the CI and status fields, and
 * readCommandReply stores nothing.
 */
package com.evnevan.device.module.izar.rc.pulse.g4.util;

import com.bridetra.metering.izar.module.common.api.v1r0.communication.optohead.hygroup.HyGroupIrdaTelegram;
import com.bridetra.metering.izar.module.common.api.v1r0.hexstring.HexString;
import com.bridetra.metering.izar.module.config.basic.api.v1r0.bean.exception.DeviceException;
import com.evnevan.device.module.common.g4.EnumCommandConstant;
import com.evnevan.device.module.common.g4.EnumCommandVersionConstant;
import com.evnevan.device.module.izar.rc.pulse.g4.IRamData;
import com.evnevan.device.module.util.internal.TelegramChecker;

public final class ReadOperationTelegramParser {
    
    /**
     * The 2 alarm bytes at offsets 18-19 go to RAM address 600.
     */
    public final void readAlarms(IRamData ramData, Object dataToTransfer) throws DeviceException {
        HyGroupIrdaTelegram hyGroupTelegram = new HyGroupIrdaTelegram(
                TelegramChecker.checkTelegram(dataToTransfer).getData());
        // read wraps the same payload bytes that are checked below, so its offsets match theirs.
        HexString read = new HexString(hyGroupTelegram.getData());
        
        // checkCommandTelegramHeader tests the CI field first, so a 6-byte error frame is rejected
        // before offsets 14-17 are read.
        TelegramCheckerUtil.INSTANCE.checkCommandTelegramHeader(hyGroupTelegram.getData());
        // The expected bytes are the first bytes of the same constants the request creator
        // appends, so a reply to a different command or version fails with
        // COMMUNICATION_DATA_ERROR.
        TelegramCheckerUtil.INSTANCE.checkCommandByteVersion(hyGroupTelegram.getData(),
                EnumCommandConstant.FULL_ERROR_STATE.getHexValue().getByteArray()[0],
                EnumCommandVersionConstant.COMMAND_VERSION_READ.getHexValue().getByteArray()[0]);
        
        ramData.writeRam(600, read.getSlice(18, 20).getByteArray());
    }
    
    /**
     * Takes a reply whose CI field and status pass and copies the 32 bytes at offsets 14-45 to RAM
     * address 0.
     */
    public final void readApplicationReset(IRamData ramData, Object dataToTransfer) throws DeviceException {
        HyGroupIrdaTelegram hyGroupTelegram = new HyGroupIrdaTelegram(
                TelegramChecker.checkTelegram(dataToTransfer).getData());
        HexString read = new HexString(hyGroupTelegram.getData());
        
        // There are no manufacturer byte, subcode or command checks here, so everything from
        // offset 14 onward is treated as payload.
        TelegramCheckerUtil.INSTANCE.checkCiField(hyGroupTelegram.getData());
        TelegramCheckerUtil.INSTANCE.checkStatusField(hyGroupTelegram.getData());
        
        ramData.writeRam(0, read.getSlice(14, 46).getByteArray());
    }
    
    /**
     * Stores nothing; it only confirms that the reply has a valid command header, throwing
     * DeviceException otherwise.
     */
    public final void readCommandReply(Object dataToTransfer) throws DeviceException {
        HyGroupIrdaTelegram hyGroupTelegram = new HyGroupIrdaTelegram(
                TelegramChecker.checkTelegram(dataToTransfer).getData());
        TelegramCheckerUtil.INSTANCE.checkCommandTelegramHeader(hyGroupTelegram.getData());
    }
    
    /**
     * One byte at offset 18 goes to RAM address 10000.
     */
    public final void readDatalogger(IRamData ramData, Object dataToTransfer) throws DeviceException {
        HyGroupIrdaTelegram hyGroupTelegram = new HyGroupIrdaTelegram(
                TelegramChecker.checkTelegram(dataToTransfer).getData());
        HexString read = new HexString(hyGroupTelegram.getData());
        
        TelegramCheckerUtil.INSTANCE.checkCommandTelegramHeader(hyGroupTelegram.getData());
        TelegramCheckerUtil.INSTANCE.checkCommandByteVersion(hyGroupTelegram.getData(),
                EnumCommandConstant.LOG_DATALOGGINGPERIOD.getHexValue().getByteArray()[0],
                EnumCommandVersionConstant.COMMAND_VERSION_READ.getHexValue().getByteArray()[0]);
        
        ramData.writeRam(10000, read.getSlice(18, 19).getByteArray());
    }
    
    /**
     * The 5 bytes at offsets 18-22 go to RAM address 700.
     */
    public final void readDateTime(IRamData ramData, Object dataToTransfer) throws DeviceException {
        HyGroupIrdaTelegram hyGroupTelegram = new HyGroupIrdaTelegram(
                TelegramChecker.checkTelegram(dataToTransfer).getData());
        HexString read = new HexString(hyGroupTelegram.getData());
        
        TelegramCheckerUtil.INSTANCE.checkCommandTelegramHeader(hyGroupTelegram.getData());
        TelegramCheckerUtil.INSTANCE.checkCommandByteVersion(hyGroupTelegram.getData(),
                EnumCommandConstant.DATE_TIME.getHexValue().getByteArray()[0],
                EnumCommandVersionConstant.COMMAND_VERSION_READ.getHexValue().getByteArray()[0]);
        
        ramData.writeRam(700, read.getSlice(18, 23).getByteArray());
    }
    
    /**
     * The 6 bytes at offsets 18-23 go to RAM address 1000.
     */
    public final void readDueDate(IRamData ramData, Object dataToTransfer) throws DeviceException {
        HyGroupIrdaTelegram hyGroupTelegram = new HyGroupIrdaTelegram(
                TelegramChecker.checkTelegram(dataToTransfer).getData());
        HexString read = new HexString(hyGroupTelegram.getData());
        
        TelegramCheckerUtil.INSTANCE.checkCommandTelegramHeader(hyGroupTelegram.getData());
        TelegramCheckerUtil.INSTANCE.checkCommandByteVersion(hyGroupTelegram.getData(),
                EnumCommandConstant.DUE_DATE.getHexValue().getByteArray()[0],
                EnumCommandVersionConstant.COMMAND_VERSION_READ.getHexValue().getByteArray()[0]);
        
        ramData.writeRam(1000, read.getSlice(18, 24).getByteArray());
    }
    
    /**
     * The 7 bytes at offsets 18-24 go to RAM address 1400.
     */
    public final void readDueDateInverseCompactProfile(IRamData ramData, Object dataToTransfer) throws DeviceException {
        HyGroupIrdaTelegram hyGroupTelegram = new HyGroupIrdaTelegram(
                TelegramChecker.checkTelegram(dataToTransfer).getData());
        HexString read = new HexString(hyGroupTelegram.getData());
        
        TelegramCheckerUtil.INSTANCE.checkCommandTelegramHeader(hyGroupTelegram.getData());
        TelegramCheckerUtil.INSTANCE.checkCommandByteVersion(hyGroupTelegram.getData(),
                EnumCommandConstant.DUE_DATE_INVERSE_COMPACT_PROFILE.getHexValue().getByteArray()[0],
                EnumCommandVersionConstant.COMMAND_VERSION_READ.getHexValue().getByteArray()[0]);
        
        ramData.writeRam(1400, read.getSlice(18, 25).getByteArray());
    }
    
    /**
     * The 15 bytes at offsets 18-32 go to RAM address 1200.
     */
    public final void readFunctionProfile(IRamData ramData, Object dataToTransfer) throws DeviceException {
        HyGroupIrdaTelegram hyGroupTelegram = new HyGroupIrdaTelegram(
                TelegramChecker.checkTelegram(dataToTransfer).getData());
        HexString read = new HexString(hyGroupTelegram.getData());
        
        TelegramCheckerUtil.INSTANCE.checkCommandTelegramHeader(hyGroupTelegram.getData());
        TelegramCheckerUtil.INSTANCE.checkCommandByteVersion(hyGroupTelegram.getData(),
                EnumCommandConstant.FUNCTION_PROFILE.getHexValue().getByteArray()[0],
                EnumCommandVersionConstant.COMMAND_VERSION_READ.getHexValue().getByteArray()[0]);
        
        ramData.writeRam(1200, read.getSlice(18, 33).getByteArray());
    }
    
    /**
     * The 2 bytes at offsets 18-19 go to RAM address 800.
     */
    public final void readLifetime(IRamData ramData, Object dataToTransfer) throws DeviceException {
        HyGroupIrdaTelegram hyGroupTelegram = new HyGroupIrdaTelegram(
                TelegramChecker.checkTelegram(dataToTransfer).getData());
        HexString read = new HexString(hyGroupTelegram.getData());
        
        TelegramCheckerUtil.INSTANCE.checkCommandTelegramHeader(hyGroupTelegram.getData());
        TelegramCheckerUtil.INSTANCE.checkCommandByteVersion(hyGroupTelegram.getData(),
                EnumCommandConstant.LIFETIME.getHexValue().getByteArray()[0],
                EnumCommandVersionConstant.COMMAND_VERSION_READ.getHexValue().getByteArray()[0]);
        
        ramData.writeRam(800, read.getSlice(18, 20).getByteArray());
    }
    
    /**
     * The 4 bytes at offsets 18-21 go to RAM address 2500, followed by a 14-byte field at 2504
     * filled from offset 22 onward.
     */
    public final void readOwnershipNumber(IRamData ramData, Object dataToTransfer) throws DeviceException {
        HyGroupIrdaTelegram hyGroupTelegram = new HyGroupIrdaTelegram(
                TelegramChecker.checkTelegram(dataToTransfer).getData());
        HexString read = new HexString(hyGroupTelegram.getData());
        
        TelegramCheckerUtil.INSTANCE.checkCommandTelegramHeader(hyGroupTelegram.getData());
        TelegramCheckerUtil.INSTANCE.checkCommandByteVersion(hyGroupTelegram.getData(),
                EnumCommandConstant.OWNERSHIP_NUMBER.getHexValue().getByteArray()[0],
                EnumCommandVersionConstant.COMMAND_VERSION_READ.getHexValue().getByteArray()[0]);
        ramData.writeRam(2500, read.getSlice(18, 22).getByteArray());
        
        // The length comes from ramData, queried after the write at 2500, not read directly from
        // the reply.
        int ownershipNumberLength = ramData.getOwnershipNumberLength().getTypeC(false).intValue();
        // the ownership number field holds 14 bytes, the unused rest is padded with spaces
        int rest = 14 - ownershipNumberLength;
        // Example: length 10 copies reply bytes 22-31 to 2504-2513, and rest 4 puts spaces at
        // 2514-2517. Length 0 leaves all 14 bytes as spaces. Length 14 or more adds no padding,
        // and above 14 more than 14 bytes are copied.
        if (ownershipNumberLength > 0) {
            ramData.writeRam(2504,
                    read.getSlice(22, 22 + ownershipNumberLength).getByteArray());
        }
        if (rest > 0) {
            byte[] spaces = new byte[rest];
            for (int i = 0; i < rest; i++) {
                spaces[i] = 32;
            }
            ramData.writeRam(2504 + ownershipNumberLength, spaces);
        }
        
    }
    
    /**
     * The 7 bytes at offsets 18-24 go to RAM address 9700.
     */
    public final void readPulseWeight(IRamData ramData, Object dataToTransfer) throws DeviceException {
        HyGroupIrdaTelegram hyGroupTelegram = new HyGroupIrdaTelegram(
                TelegramChecker.checkTelegram(dataToTransfer).getData());
        HexString read = new HexString(hyGroupTelegram.getData());
        
        TelegramCheckerUtil.INSTANCE.checkCommandTelegramHeader(hyGroupTelegram.getData());
        TelegramCheckerUtil.INSTANCE.checkCommandByteVersion(hyGroupTelegram.getData(),
                EnumCommandConstant.PULSE_WEIGHT.getHexValue().getByteArray()[0],
                EnumCommandVersionConstant.COMMAND_VERSION_READ.getHexValue().getByteArray()[0]);
        
        ramData.writeRam(9700, read.getSlice(18, 25).getByteArray());
    }
    
    /**
     * The 10 bytes at offsets 18-27 go to RAM address 200.
     */
    public final void readRfTransmissionScheme(IRamData ramData, Object dataToTransfer) throws DeviceException {
        HyGroupIrdaTelegram hyGroupTelegram = new HyGroupIrdaTelegram(
                TelegramChecker.checkTelegram(dataToTransfer).getData());
        HexString read = new HexString(hyGroupTelegram.getData());
        
        TelegramCheckerUtil.INSTANCE.checkCommandTelegramHeader(hyGroupTelegram.getData());
        TelegramCheckerUtil.INSTANCE.checkCommandByteVersion(hyGroupTelegram.getData(),
                EnumCommandConstant.TRANSMISSION_SCHEME.getHexValue().getByteArray()[0],
                EnumCommandVersionConstant.COMMAND_VERSION_READ.getHexValue().getByteArray()[0]);
        
        ramData.writeRam(200, read.getSlice(18, 28).getByteArray());
    }
}
