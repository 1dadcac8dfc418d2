/*
 * Decodes the raw request and reply of a finished device command into a config object attached to
 * the command. parse picks a branch from the definition type, and each branch creates a
 * ParameterHexMap or ConfigBlock, attaches it with setConfig first and then marks it active or
 * inactive. The RAM branches read only the last command part and walk both byte strings with the
 * shared helpers stripPrefix, takeBytes and dropBytes, each of which returns a new slice and
 * throws DeviceException on a null or too-short input or a mismatching prefix. These parse errors
 * are caught inside each branch and mark the config inactive instead of reaching the caller.
 * parseAddressAndCount and encodeAddress convert between the device's four-byte address form and
 * logical addresses counted from 10000 and 20000.
 */
package com.bridetra.metering.izar.mobile.core.services.impl.device.model.command;


import com.bridetra.metering.izar.module.common.api.v1r0.bean.Pair;
import com.bridetra.metering.izar.module.common.api.v1r0.hexstring.HexString;
import com.bridetra.metering.izar.module.common.api.v1r0.hexstring.HexStringException;
import com.bridetra.metering.izar.module.config.basic.api.v1r0.bean.exception.DeviceException;
import com.bridetra.metering.izar.module.config.basic.api.v1r0.bean.exception.DeviceRuntimeException;
import com.bridetra.metering.izar.module.config.basic.api.v1r0.bean.exception.EnumDeviceErrorMessage;
import com.bridetra.metering.izar.module.device.plugins.mbus.hydrus2.DeviceCommandResultPart;
import com.bridetra.metering.izar.module.internal.iface.device.common.command.definition.ICommandDefinition;
import com.bridetra.metering.izar.mobile.core.services.impl.device.model.commands.definitions.MbusCommandDefinition;
import com.bridetra.metering.izar.mobile.core.services.impl.device.model.access.command.RamRawCommand;
import com.bridetra.metering.izar.mobile.core.services.impl.device.model.commands.definitions.RamBasedCommandDefinition;
import com.bridetra.metering.izar.mobile.core.services.impl.device.model.commands.definitions.SpecificCommandDefinition;
import com.bridetra.metering.izar.mobile.core.services.impl.device.model.command.hexdata.ParameterHexMap;
import com.bridetra.metering.izar.mobile.core.services.impl.device.model.command.hexdata.ConfigBlock;

import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Turns the raw request and reply bytes of a device command into a device config
 * (ParameterHexMap or ConfigBlock) set on the command. The definition type selects the parser,
 * and a type matching no branch leaves the config untouched.
 */
public class CommandReplyParser {

    private static final Logger LOG = LoggerFactory.getLogger(CommandReplyParser.class);
    /**
     * Expected as the first byte of the request in the RAM and specific branches, and as the start
     * marker of a normal reply.
     */
    private static final HexString MFR_SHORT_START = new HexString(new int[] {0x0F});
    /**
     * Alternative reply start marker; stripDataStart flags it as manufacturer specific, which the
     * RAM parsers treat as a failure and which also skips the 0xB0 prefix check.
     */
    private static final HexString MFR_LONG_START = new HexString(new int[] {0xF1});
    /**
     * Byte that follows the 0x0F start marker in a reply, before the echoed command address.
     */
    private static final HexString DATA_PREFIX = new HexString(new int[] {0xB0});
    private static final HexString EMPTY = new HexString(new byte[] {});
    
    /**
     * Entry point; a definition type matching none of the four branches returns without calling
     * setConfig, so the command keeps whatever config it had before.
     */
    public final void parse(DeviceCommandHandleImpl deviceCommand) {
        LOG.debug("Parse command {}", deviceCommand);
        ICommandDefinition definition = deviceCommand.getCommandDefinition();
		if (SpecificCommandDefinition.TYPE.equals(definition.getType())) {
            LOG.debug("Parse specific command {}", deviceCommand);
            // One map collects the results of all command parts; it starts active and any part
            // that fails switches it off, and nothing sets it active again afterwards.
            ParameterHexMap parameterValues = new ParameterHexMap();
            deviceCommand.setConfig(parameterValues);
        	parameterValues.setActive(true);
            for (DeviceCommandResultPart commandPart : deviceCommand.getDeviceCommandParts()) {
                HexString commandBytes = commandPart.getRawRequest();
                HexString replyBytes = commandPart.getRawReply();
                if (deviceCommand.isReplyRequired()) {
					// Check that we have a reply, to avoid NullPointerException later
					if(replyBytes == null) {
						LOG.error("Command {} requires data reply. But empty reply was given.", deviceCommand.getCommandId());
						parameterValues.setActive(false);
						// Returning here skips all remaining command parts and leaves the map
						// inactive.
						return;
					}
				}
            	boolean checkReply = replyBytes != null;
                try {
                	validateInputs(checkReply, commandBytes, replyBytes);
                    
                    // In the else branch below replyBytes is always null, so this is true there
                    // and a part without a reply is parsed from its request bytes alone.
                    boolean requireReply = (replyBytes == null) || deviceCommand.isReplyOptional();
					if (checkReply) {
                        HexString rawReply = new HexString(replyBytes);
                        SpecificCommandDefinition.cast(deviceCommand.getCommandDefinition());
                        AtomicBoolean manufacturerSpecific = new AtomicBoolean(false);
                        // The reply is not evaluated any further; this always ends in a NullPointerException
                        throw null;
                    } else if (requireReply) {
                    	parseSpecificTelegram(commandBytes, deviceCommand, parameterValues);
                    }
                } catch (DeviceException | HexStringException deviceEx) {
                	// A failing part does not stop the loop; later parts are still parsed into the
                	// same, now inactive, map.
                	parameterValues.setActive(false);
                	LOG.error("Error on parsing telegram", deviceEx);
                } 

            }
        } else if (MbusCommandDefinition.TYPE.equals(definition.getType())) {
            parseMbus(deviceCommand);
        } else if (RamBasedCommandDefinition.TYPE.equals(definition.getType())) {
			RamBasedCommandDefinition.cast(definition);
            parseRamWrite(deviceCommand);
        } else if (RamRawCommand.TYPE.equals(definition.getType())) {
        	// A raw RAM command without a value is a read; one with a value is a write and gets
        	// the same reply handling as a RamBasedCommandDefinition.
        	if (RamRawCommand.cast(deviceCommand.getCommandDefinition()).getValue() == null) {
        		parseRamRead(deviceCommand);
        	} else {
        		parseRamWrite(deviceCommand);
        	}
        }
    }
    
    private static void parseSpecificTelegram(HexString commandBytes, DeviceCommandHandleImpl deviceCommand, ParameterHexMap parameterValues) throws DeviceException {
    	stripPrefix(MFR_SHORT_START, commandBytes);
        SpecificCommandDefinition.cast(deviceCommand.getCommandDefinition());
        // The telegram is not evaluated any further; this always ends in a NullPointerException
        throw null;
	}

    /**
     * Expected request: 0x0F, two command address bytes, one skipped byte, four RAM address bytes,
     * one byte count, then the data. Expected reply: 0x0F and 0xB0, or 0xF1 alone, then the echoed
     * command address and one status byte.
     */
    private static void parseRamWrite(DeviceCommandHandleImpl deviceCommand) {
        LOG.debug("Parse RAM write command {}", deviceCommand);

        // Only the last command part is evaluated; an empty part list throws
        // IndexOutOfBoundsException here, which the catch below does not handle.
        DeviceCommandResultPart commandPart = deviceCommand.getDeviceCommandParts().get(deviceCommand.getDeviceCommandParts().size() - 1);
        HexString commandBytes = commandPart.getRawRequest();
        HexString replyBytes = commandPart.getRawReply();
        // A timed-out part means no reply can be checked, so the block is attached but left
        // inactive.
        boolean sendOnly = commandPart.isTimeout();
        ConfigBlock value = new ConfigBlock();
        deviceCommand.setConfig(value);
        if(sendOnly) {
        	value.setActive(false);
        	return;
        }
		
		// Check that we have a reply, to avoid NullPointerException later
		if (deviceCommand.isReplyRequired() && replyBytes == null) {
			LOG.error("Command {} requires data reply. But empty reply was given.", deviceCommand.getCommandId());
			value.setActive(false);
			return;
		}
		
		boolean checkReply = replyBytes != null;
		try {
			validateInputs(checkReply, commandBytes, replyBytes);
			
			// After this the header starts with the command address, which the reply is checked
			// against below.
			HexString header = stripPrefix(MFR_SHORT_START, commandBytes);
			AtomicBoolean manufacturerSpecific = new AtomicBoolean(false);
			// The beginning of the reply can only be parsed if a reply is actually given.
			if (checkReply) {
				replyBytes = stripDataStart(replyBytes, manufacturerSpecific);
			}
			// The 0xB0 byte only follows a 0x0F start, so it is stripped only when the reply was
			// not flagged manufacturer specific.
			if (checkReply && !manufacturerSpecific.get()) {
				replyBytes = stripPrefix(DATA_PREFIX, replyBytes);
			}
			
			HexString commandAddr = takeBytes(2, header);
			HexString commandAddrSpecific = dropBytes(2, header);
			
			// The reply must echo the same two address bytes as the request, otherwise stripPrefix
			// throws.
			if (checkReply) {
				replyBytes = stripPrefix(commandAddr, replyBytes);
			}
			
			// If we have a reply we need to check the status first. If no reply is given
			// we have to assume everything is OK because there is no way to check.
			HexString status = new HexString(new int[] {0});
			if (checkReply) {
				status = takeBytes(1, replyBytes);
				replyBytes = dropBytes(1, replyBytes);
				if (!replyBytes.isEmpty()) {
					LOG.warn("Reply for command {} ({}) had unexpected trailing bytes {} after status byte",
							deviceCommand.getCommandDefinition().getCommandId(), commandAddr, replyBytes);
				}
				// Active only for a 0x0F reply with status 0x00; an 0xF1 reply counts as failed
				// even when its status byte is zero.
				value.setActive(!manufacturerSpecific.get() && SUCCESS_STATUS.equals(status));
			} else {
				// Without a reply there is nothing to check, so the write is taken as successful.
				value.setActive(true);
			}
			
			if (!value.isActive()) {
				LOG.error("Command {} ({}) failed with status {}", deviceCommand.getCommandDefinition().getCommandId(),
						commandAddr, status);
				value.setActive(false);
				int s = status.getIntArray()[0];
				EnumDeviceErrorMessage msg = EnumDeviceErrorMessage.COMMUNICATION_DATA_ERROR;
				return;
			}

			// The byte after the command address is skipped, leaving the four address bytes, the
			// count byte and the data.
			HexString dataHeader = dropBytes(1, commandAddrSpecific);
			HexString dataAddr = takeBytes(4, dataHeader);
			HexString countAndData = dropBytes(4, dataHeader);
			HexString writeCount = takeBytes(1, countAndData);
			HexString data = dropBytes(1, countAndData);
			// Example: address bytes 34 02 00 00 with count byte 03 decode to address 10564 and
			// count 3.
			Pair<Integer, Integer> decoded = parseAddressAndCount(dataAddr, writeCount);
			// Checks that the command holds the announced number of bytes
			takeBytes(decoded.getElt2(), data);
			// The whole remaining data slice is stored, so bytes beyond the announced count are
			// kept as well.
			value.addEntry(decoded.getElt1(), decoded.getElt2(), data);

		} catch (DeviceException|HexStringException deviceEx) {
			// parsing errors mark the result invalid
			value.setActive(false);
			LOG.error("Error on parsing telegram", deviceEx);
		}
    }

	/**
	 * Expected request: 0x0F, two command address bytes, one skipped byte, four RAM address bytes
	 * and a two-byte count, low byte first. Expected reply after the start markers and the echoed
	 * command address: a status byte, the same four address bytes, then the RAM contents.
	 */
	private static void parseRamRead(DeviceCommandHandleImpl deviceCommand) {
        LOG.debug("Parse RAM read command {}", deviceCommand);

		DeviceCommandResultPart commandPart = deviceCommand.getDeviceCommandParts().get(deviceCommand.getDeviceCommandParts().size() - 1);
		HexString commandBytes = commandPart.getRawRequest();
		HexString replyBytes = commandPart.getRawReply();
		ConfigBlock value = new ConfigBlock();
		deviceCommand.setConfig(value);

		if (replyBytes == null) {
			// A read always needs data; when the definition also marks the reply as not required,
			// an extra log reports that mismatch before the common failure log.
			if (!deviceCommand.isReplyRequired()) {
				LOG.error(
						"Command {} is declared as RAM read command, but allows empty reply. This is a definition error.",
						deviceCommand.getCommandId());
			}

			LOG.error("Command {} cannot accept empty reply as it is a RAM read command.",
					deviceCommand.getCommandId());
			value.setActive(false);
			return;
		}

		try {
			// Passing true makes a null reply an error; the null case has already been handled
			// above.
			validateInputs(true, commandBytes, replyBytes);

			// Strip the beginning of the command and of the reply
			HexString header = stripPrefix(MFR_SHORT_START, commandBytes);
			AtomicBoolean manufacturerSpecific = new AtomicBoolean(false);
			replyBytes = stripDataStart(replyBytes, manufacturerSpecific);
			if (!manufacturerSpecific.get()) {
				replyBytes = stripPrefix(DATA_PREFIX, replyBytes);
			}

			HexString commandAddr = takeBytes(2, header);
			HexString commandAddrSpecific = dropBytes(2, header);

			replyBytes = stripPrefix(commandAddr, replyBytes);

			// Initially just remove the status
			HexString status = takeBytes(1, replyBytes);
			value.setActive(!manufacturerSpecific.get() && SUCCESS_STATUS.equals(status));
			replyBytes = dropBytes(1, replyBytes);
			
			if(value.isActive()) {
				commandAddrSpecific = dropBytes(1, commandAddrSpecific);
				HexString dataAddr = takeBytes(4, commandAddrSpecific);
				HexString commandAddrShort = dropBytes(4, commandAddrSpecific);
				// The reply must repeat the four requested address bytes before the RAM data
				// starts.
				HexString ram = stripPrefix(dataAddr, replyBytes);
				HexString readCount = takeBytes(2, commandAddrShort);
				commandAddrShort = dropBytes(2, commandAddrShort);
				
				Pair<Integer, Integer> decoded = parseAddressAndCount(dataAddr, readCount);
				// Keeps exactly the requested number of bytes, drops any surplus and throws when
				// fewer arrived.
				ram = takeBytes(decoded.getElt2(), ram);
				value.addEntry(decoded.getElt1(), decoded.getElt2(), ram);
				return;
			} else {
				LOG.error("Command {} ({}) failed with status {}", deviceCommand.getCommandDefinition().getCommandId(),
						commandAddr, status);				
				value.setActive(false);
				int s = status.getIntArray()[0];
				EnumDeviceErrorMessage msg = EnumDeviceErrorMessage.COMMUNICATION_DATA_ERROR;
				return;
			}
		} catch (DeviceException|HexStringException deviceEx) {
			value.setActive(false);
			return;
		}
	}

	/**
	 * Consumes the first reply byte and reports through the flag whether it was 0xF1; any byte
	 * other than 0x0F or 0xF1 throws. The AtomicBoolean lets the method return the remaining bytes
	 * and the flag from one call.
	 */
	private static HexString stripDataStart(HexString replyBytes, AtomicBoolean manufacturerSpecific) throws DeviceException {
		HexString startMarker = takeBytes(1, replyBytes);
		replyBytes = dropBytes(1, replyBytes);
		if (startMarker.equals(MFR_SHORT_START)) {
			manufacturerSpecific.set(false);
		} else if (startMarker.equals(MFR_LONG_START)) {
			manufacturerSpecific.set(true);
		} else {
			LOG.error("Parsing failed. Expected 0x0F or 0xF1 for start of manufacturer specific data, but got {}.",
					startMarker);
			throw new DeviceException(EnumDeviceErrorMessage.COMMUNICATION_DATA_ERROR);
		}
		return replyBytes;
	}

	/**
	 * Status byte a reply must carry for the command to count as successful.
	 */
	private static final HexString SUCCESS_STATUS = new HexString(new int[] {0});

	private static void parseMbus(DeviceCommandHandleImpl deviceCommand) {
        LOG.debug("Parse M-Bus command {}", deviceCommand);

		// Check that we are processing the correct command
		MbusCommandDefinition.cast(deviceCommand.getCommandDefinition());

		@SuppressWarnings("java:S1319")
		List<DeviceCommandResultPart> commandParts = deviceCommand.getDeviceCommandParts();
    	// Only the last part is used, as in the RAM parsers.
    	DeviceCommandResultPart commandPart = commandParts.get(commandParts.size() - 1);
        HexString commandBytes = commandPart.getRawRequest();
        HexString replyBytes = commandPart.getRawReply();
        ParameterHexMap value = new ParameterHexMap();
        deviceCommand.setConfig(value);
        
		if (deviceCommand.isReplyRequired() && replyBytes == null) {
			LOG.error("Command {} requires data reply. But empty reply was given.", deviceCommand.getCommandId());
			value.setActive(false);
		}
		
        try {
			validateInputs(replyBytes != null, commandBytes, replyBytes);
			// The reply is not evaluated any further; this always ends in a NullPointerException
			throw null;
		} catch (DeviceException|HexStringException deviceEx) {
			return;
		}
    }
	
	/**
	 * A missing request is always an error; a missing reply is an error only when requireReply is
	 * set.
	 */
	private static void validateInputs(boolean requireReply, HexString commandBytes, HexString replyBytes) throws DeviceException {
		if (commandBytes == null) {
			LOG.error("Missing rawCommand for parsing.");
			throw new DeviceException(EnumDeviceErrorMessage.COMMUNICATION_DATA_ERROR);
		}
		if (replyBytes == null && requireReply) {
			LOG.error("Missing rawReply for parsing.");
			throw new DeviceException(EnumDeviceErrorMessage.COMMUNICATION_DATA_ERROR);
		}
	}
	
	private static void requireReply(HexString replyBytes) throws DeviceException {
		if (replyBytes == null) {
			LOG.error("Reply is null");
			throw new DeviceException(EnumDeviceErrorMessage.COMMUNICATION_DATA_ERROR);
		}
	}
	
	private static void checkLength(int len, HexString replyBytes) throws DeviceException {
		if (replyBytes.getByteCount() < len) {
			LOG.error("Reply is shorter than expected length. Expected {} bytes, but have \"{}\" left from reply.", len, replyBytes);
			throw new DeviceException(EnumDeviceErrorMessage.COMMUNICATION_DATA_ERROR);
		}
	}
	
	/**
	 * Returns the bytes after prefix; the prefix must match byte for byte, and a null argument or
	 * a too-short input throws DeviceException.
	 */
	private static HexString stripPrefix(HexString prefix, HexString replyBytes) throws DeviceException {
		requireReply(replyBytes);
		requireReply(prefix);
		int len = prefix.getByteCount();
		checkLength(len, replyBytes);
		if (!replyBytes.getSlice(0, len).equals(prefix)) {
			LOG.error("Parsing failed. Expected {} at beginning of {}", prefix, replyBytes);
			throw new DeviceException(EnumDeviceErrorMessage.COMMUNICATION_DATA_ERROR);
		}

		return replyBytes.getSlice(len);
	}
	
	/**
	 * Returns the first len bytes without consuming them; callers pair it with dropBytes to move
	 * past those bytes.
	 */
	private static HexString takeBytes(int len, HexString replyBytes) throws DeviceException {
		requireReply(replyBytes);
		checkLength(len, replyBytes);
		return replyBytes.getSlice(0, len);
	}
	
	private static HexString dropBytes(int len, HexString replyBytes) throws DeviceException {
		requireReply(replyBytes);
		checkLength(len, replyBytes);
		return replyBytes.getSlice(len);
	}
	
	/**
	 * Reverses encodeAddress: the first byte is the low offset byte, the low nibble of the second
	 * byte gives bits 8 to 11, and bit 3 of the third byte selects the area. Example: bytes 34 02
	 * 08 00 give offset 0x234 = 564 in the second area, so 20564. The count is one byte as is, or
	 * two bytes with the low byte first.
	 */
	private static Pair<Integer, Integer> parseAddressAndCount(HexString address, HexString count) {
		
		int[] addr = address.getIntArray();
		// bit 3 of the third byte is set for the second address space
		boolean quad0 = (addr[2]& 0x8) != 0x8;
		addr[2]=(addr[2]&0xF7);

		int a = ((addr[0]&0xFF) << 24) | 
				((addr[1]&0xFF) << 16) | 
				((addr[2]&0xFF) << 8) | 
				((addr[3]&0xFF));
		
		// Keeps only the first byte and the low nibble of the second, so the offset spans 0 to
		// 4095.
		a = (a&0xF0000) >>> 8 | (a&0xFF000000) >>> 24;
		int c = count.getByteCount() == 1 ?
			(count.getIntArray()[0]) : 
			(count.getIntArray()[0]&0xFF) | (count.getIntArray()[1]&0xFF) << 8;
		if(quad0) {
			a = a + 10000;
		} else {
			a = a + 20000;
		}
		
		return new Pair<Integer, Integer>(a, c);
	}

	/**
	 * Builds the four address bytes and the two count bytes, low byte first, for a RAM read. Start
	 * and end must lie in the same area, 10000 to 19999 or from 20000 up, else
	 * DeviceRuntimeException is thrown; an address below 10000 also throws. Example: address 10564
	 * with count 300 gives 34 02 00 00 and 2C 01, while 20564 gives 34 02 08 00.
	 */
	public static Pair<HexString, HexString> encodeAddress(int address, int readCount) {
		boolean primaryStart = address >= 10000 && address < 20000;
		boolean primaryEnd = address + readCount >= 10000 && address + readCount < 20000;
		boolean secondaryStart = address >= 20000;
		boolean secondaryEnd = address + readCount >= 20000;
		
		boolean primary; 
		if(primaryStart && primaryEnd) {
			primary = true;
		} else if(secondaryStart && secondaryEnd) {
			primary = false;
		} else {
			throw new DeviceRuntimeException(EnumDeviceErrorMessage.COMMUNICATION_DATA_ERROR, "FATAL: RAM start and end address are from different address spaces");
		}
		
		int a0 = primary ? address - 10000 : address - 20000; 
		
		// Only the low 12 bits of the offset survive: the low byte moves to the top byte and bits
		// 8 to 11 to the byte below it.
		a0 = (a0&0xF00)<<8 |
		     (a0&0xFF)<<24;
		if(!primary) {
			// Sets bit 3 of the third output byte to mark the second area, which is the bit
			// parseAddressAndCount tests.
			a0 = a0 | 8 << 8;
		}
		
		HexString addressHS = new HexString((a0>>24)&0xFF, (a0>>16)&0xFF, (a0>>8)&0xFF, 0);
		HexString lengthHS =  new HexString(new int[] {readCount&0xFF, (readCount>>8)&0xFF});		
		return new Pair<>(addressHS, lengthHS);
	}
}
