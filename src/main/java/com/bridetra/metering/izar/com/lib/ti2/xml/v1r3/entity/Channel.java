/*
 * Simple XML mapping for a channel element, identified by required moduleId and type attributes
 * and an optional active flag. Its child elements are all optional: a state block and a counter
 * block for each of the r36 and r4 module kinds, plus deviceSpecificElements. They are written in
 * the sequence given by the class-level @Order, not in field order. Each nested static class maps
 * one of these blocks. The two data blocks carry required from and to attributes, and the two
 * state blocks have none. Inside every nested class each element is required except
 * r36BidiAddress.
 */
package com.bridetra.metering.izar.com.lib.ti2.xml.v1r3.entity;

import org.simpleframework.xml.Attribute;
import org.simpleframework.xml.Element;
import org.simpleframework.xml.Order;
import org.simpleframework.xml.Root;

@Order(elements = {
	"r36ModuleState",
	"r4ModuleState",
	"r36ModuleData",
	"r4ModuleData",
	"deviceSpecificElements"
}, attributes = {
	"moduleId",
	"type",
	"active"
})
@Root(name = "channel")
public class Channel {

	// Counter block for the r36 module. Four required Long counters are written in the order ok,
	// bad CRC, coding error and FIFO overflow, plus required from and to attributes, with to
	// emitted before from as @Order lists them.
	@Root(name = "r36ModuleData")
	@Order(elements = {
		"r36RxOk",
		"r36RxBadCrc",
		"r36RxCodingError",
		"r36RxFifoOverflow"
	}, attributes = {
		"to",
		"from"
	})
	public static class R36ModuleData {
		// Kept as a plain String, so no date or number parsing happens at this level and the
		// attribute text is stored as read.
		@Attribute(name = "from", required = true)
		private String from;
		// Fields are declared alphabetically, but that order does not shape the output; @Order on
		// the class fixes the element sequence, so a new field should also be listed there to
		// control where it appears.
		@Element(name = "r36RxBadCrc", required = true)
		private Long r36RxBadCrc;
		@Element(name = "r36RxCodingError", required = true)
		private Long r36RxCodingError;
		@Element(name = "r36RxFifoOverflow", required = true)
		private Long r36RxFifoOverflow;
		@Element(name = "r36RxOk", required = true)
		private Long r36RxOk;
		// Required like from, so a null value here makes writing fail, because Simple XML will not
		// serialize a missing required attribute.
		@Attribute(name = "to", required = true)
		private String to;

		public String getFrom() {
			return from;
		}

		public Long getR36RxBadCrc() {
			return r36RxBadCrc;
		}

		public Long getR36RxCodingError() {
			return r36RxCodingError;
		}

		public Long getR36RxFifoOverflow() {
			return r36RxFifoOverflow;
		}

		public Long getR36RxOk() {
			return r36RxOk;
		}

		public String getTo() {
			return to;
		}

		public void setFrom(final String p_From) {
			from = p_From;
		}

		public void setR36RxBadCrc(final Long p_R36RxBadCrc) {
			r36RxBadCrc = p_R36RxBadCrc;
		}

		public void setR36RxCodingError(final Long p_R36RxCodingError) {
			r36RxCodingError = p_R36RxCodingError;
		}

		public void setR36RxFifoOverflow(final Long p_R36RxFifoOverflow) {
			r36RxFifoOverflow = p_R36RxFifoOverflow;
		}

		public void setR36RxOk(final Long p_R36RxOk) {
			r36RxOk = p_R36RxOk;
		}

		public void setTo(final String p_To) {
			to = p_To;
		}

	}

	// State block for the r36 module with an empty attribute list. It holds twelve elements:
	// eleven required ones and the optional r36BidiAddress, which @Order places last.
	@Root(name = "r36ModuleState")
	@Order(elements = {
		"r36Mode",
		"r36CommunicationType",
		"r36BidiEnabled",
		"r36DebugModeEnabled",
		"r36MbrMode",
		"r36ApplicationFirmwareValid",
		"r36FirmwareMainVersion",
		"r36FirmwareBootloaderVersion",
		"r36FirmwareAppVersion",
		"r36TxEnabled",
		"r36RxEnabled",
		"r36BidiAddress"
	}, attributes = {
	})
	public static class R36ModuleState {

		@Element(name = "r36ApplicationFirmwareValid", required = true)
		private Boolean r36ApplicationFirmwareValid;
		// The only optional member of this block, so it may be null after a read and may be left
		// null when writing; every other field here must be set before serialization.
		@Element(name = "r36BidiAddress", required = false)
		private String r36BidiAddress;
		@Element(name = "r36BidiEnabled", required = true)
		private Boolean r36BidiEnabled;
		// Mode, communication type and MBR mode are free Strings, so no set of allowed values is
		// checked here.
		@Element(name = "r36CommunicationType", required = true)
		private String r36CommunicationType;
		@Element(name = "r36DebugModeEnabled", required = true)
		private Boolean r36DebugModeEnabled;
		// The three firmware version fields are Longs; element text that does not parse as a
		// number makes the read fail.
		@Element(name = "r36FirmwareAppVersion", required = true)
		private Long r36FirmwareAppVersion;
		@Element(name = "r36FirmwareBootloaderVersion", required = true)
		private Long r36FirmwareBootloaderVersion;
		@Element(name = "r36FirmwareMainVersion", required = true)
		private Long r36FirmwareMainVersion;
		@Element(name = "r36MbrMode", required = true)
		private String r36MbrMode;
		@Element(name = "r36Mode", required = true)
		private String r36Mode;
		@Element(name = "r36RxEnabled", required = true)
		private Boolean r36RxEnabled;
		@Element(name = "r36TxEnabled", required = true)
		private Boolean r36TxEnabled;

		public Boolean getR36ApplicationFirmwareValid() {
			return r36ApplicationFirmwareValid;
		}

		public String getR36BidiAddress() {
			return r36BidiAddress;
		}

		public Boolean getR36BidiEnabled() {
			return r36BidiEnabled;
		}

		public String getR36CommunicationType() {
			return r36CommunicationType;
		}

		public Boolean getR36DebugModeEnabled() {
			return r36DebugModeEnabled;
		}

		public Long getR36FirmwareAppVersion() {
			return r36FirmwareAppVersion;
		}

		public Long getR36FirmwareBootloaderVersion() {
			return r36FirmwareBootloaderVersion;
		}

		public Long getR36FirmwareMainVersion() {
			return r36FirmwareMainVersion;
		}

		public String getR36MbrMode() {
			return r36MbrMode;
		}

		public String getR36Mode() {
			return r36Mode;
		}

		public Boolean getR36RxEnabled() {
			return r36RxEnabled;
		}

		public Boolean getR36TxEnabled() {
			return r36TxEnabled;
		}

		public void setR36ApplicationFirmwareValid(final Boolean p_R36ApplicationFirmwareValid) {
			r36ApplicationFirmwareValid = p_R36ApplicationFirmwareValid;
		}

		public void setR36BidiAddress(final String p_R36BidiAddress) {
			r36BidiAddress = p_R36BidiAddress;
		}

		public void setR36BidiEnabled(final Boolean p_R36BidiEnabled) {
			r36BidiEnabled = p_R36BidiEnabled;
		}

		public void setR36CommunicationType(final String p_R36CommunicationType) {
			r36CommunicationType = p_R36CommunicationType;
		}

		public void setR36DebugModeEnabled(final Boolean p_R36DebugModeEnabled) {
			r36DebugModeEnabled = p_R36DebugModeEnabled;
		}

		public void setR36FirmwareAppVersion(final Long p_R36FirmwareAppVersion) {
			r36FirmwareAppVersion = p_R36FirmwareAppVersion;
		}

		public void setR36FirmwareBootloaderVersion(final Long p_R36FirmwareBootloaderVersion) {
			r36FirmwareBootloaderVersion = p_R36FirmwareBootloaderVersion;
		}

		public void setR36FirmwareMainVersion(final Long p_R36FirmwareMainVersion) {
			r36FirmwareMainVersion = p_R36FirmwareMainVersion;
		}

		public void setR36MbrMode(final String p_R36MbrMode) {
			r36MbrMode = p_R36MbrMode;
		}

		public void setR36Mode(final String p_R36Mode) {
			r36Mode = p_R36Mode;
		}

		public void setR36RxEnabled(final Boolean p_R36RxEnabled) {
			r36RxEnabled = p_R36RxEnabled;
		}

		public void setR36TxEnabled(final Boolean p_R36TxEnabled) {
			r36TxEnabled = p_R36TxEnabled;
		}

	}

	// State block mapped under the r4ModuleState name, while its elements use the r40 prefix. All
	// eight elements are required and there are no attributes, so a read fails if any one of them
	// is absent.
	@Root(name = "r4ModuleState")
	@Order(elements = {
		"r40DeviceType",
		"r40RfRx",
		"r40RfTx",
		"r40DebugMode",
		"r40ApplicationFirmwareValid",
		"r40FirmwareMainVersion",
		"r40FirmwareBootloaderVersion",
		"r40FirmwareAppVersion"
	}, attributes = {
	})
	public static class R4ModuleState {

		@Element(name = "r40ApplicationFirmwareValid", required = true)
		private Boolean r40ApplicationFirmwareValid;
		@Element(name = "r40DebugMode", required = true)
		private Boolean r40DebugMode;
		// The device type is held as a number, unlike the r36 mode fields, which are Strings.
		@Element(name = "r40DeviceType", required = true)
		private Long r40DeviceType;
		@Element(name = "r40FirmwareAppVersion", required = true)
		private Long r40FirmwareAppVersion;
		@Element(name = "r40FirmwareBootloaderVersion", required = true)
		private Long r40FirmwareBootloaderVersion;
		@Element(name = "r40FirmwareMainVersion", required = true)
		private Long r40FirmwareMainVersion;
		// The Rx and Tx flags are written after the device type and before the debug mode, as
		// @Order dictates.
		@Element(name = "r40RfRx", required = true)
		private Boolean r40RfRx;
		@Element(name = "r40RfTx", required = true)
		private Boolean r40RfTx;

		public Boolean getR40ApplicationFirmwareValid() {
			return r40ApplicationFirmwareValid;
		}

		public Boolean getR40DebugMode() {
			return r40DebugMode;
		}

		public Long getR40DeviceType() {
			return r40DeviceType;
		}

		public Long getR40FirmwareAppVersion() {
			return r40FirmwareAppVersion;
		}

		public Long getR40FirmwareBootloaderVersion() {
			return r40FirmwareBootloaderVersion;
		}

		public Long getR40FirmwareMainVersion() {
			return r40FirmwareMainVersion;
		}

		public Boolean getR40RfRx() {
			return r40RfRx;
		}

		public Boolean getR40RfTx() {
			return r40RfTx;
		}

		public void setR40ApplicationFirmwareValid(final Boolean p_R40ApplicationFirmwareValid) {
			r40ApplicationFirmwareValid = p_R40ApplicationFirmwareValid;
		}

		public void setR40DebugMode(final Boolean p_R40DebugMode) {
			r40DebugMode = p_R40DebugMode;
		}

		public void setR40DeviceType(final Long p_R40DeviceType) {
			r40DeviceType = p_R40DeviceType;
		}

		public void setR40FirmwareAppVersion(final Long p_R40FirmwareAppVersion) {
			r40FirmwareAppVersion = p_R40FirmwareAppVersion;
		}

		public void setR40FirmwareBootloaderVersion(final Long p_R40FirmwareBootloaderVersion) {
			r40FirmwareBootloaderVersion = p_R40FirmwareBootloaderVersion;
		}

		public void setR40FirmwareMainVersion(final Long p_R40FirmwareMainVersion) {
			r40FirmwareMainVersion = p_R40FirmwareMainVersion;
		}

		public void setR40RfRx(final Boolean p_R40RfRx) {
			r40RfRx = p_R40RfRx;
		}

		public void setR40RfTx(final Boolean p_R40RfTx) {
			r40RfTx = p_R40RfTx;
		}

	}

	// Counter block for the r4 module, with fourteen required elements and required to and from
	// attributes. The element sequence in @Order runs core blocks, user blocks, combining,
	// temperatures, calibration, boot counters, CRC14 mode and then the serials, which differs
	// from the alphabetical field order.
	@Root(name = "r4ModuleData")
	@Order(elements = {
		"r40CoreBlocksValid",
		"r40CoreBlocksDetectionTries",
		"r40UserBlocksValid",
		"r40CombiningValid",
		"r40CombiningTries",
		"r40TempDsp",
		"r40TempFpga",
		"r40AdCalibrationValues",
		"r40Boots",
		"r40LoCount",
		"r40BootCount",
		"r40Crc14Mode",
		"r40RfSerial",
		"r40DigSerial"
	}, attributes = {
		"to",
		"from"
	})
	public static class R4ModuleData {
		@Attribute(name = "from", required = true)
		private String from;
		@Element(name = "r40AdCalibrationValues", required = true)
		private Long r40AdCalibrationValues;
		@Element(name = "r40BootCount", required = true)
		private Long r40BootCount;
		@Element(name = "r40Boots", required = true)
		private Long r40Boots;
		@Element(name = "r40CombiningTries", required = true)
		private Long r40CombiningTries;
		// Mapped as a Long, not a Boolean; r40Crc14Mode is the only Boolean in this block.
		@Element(name = "r40CombiningValid", required = true)
		private Long r40CombiningValid;
		@Element(name = "r40CoreBlocksDetectionTries", required = true)
		private Long r40CoreBlocksDetectionTries;
		@Element(name = "r40CoreBlocksValid", required = true)
		private Long r40CoreBlocksValid;
		@Element(name = "r40Crc14Mode", required = true)
		private Boolean r40Crc14Mode;
		@Element(name = "r40DigSerial", required = true)
		private Long r40DigSerial;
		@Element(name = "r40LoCount", required = true)
		private Long r40LoCount;
		@Element(name = "r40RfSerial", required = true)
		private Long r40RfSerial;
		// The two temperatures are the only Integer fields in this file, so a value outside the
		// int range fails on read, while the Long counters accept the full long range.
		@Element(name = "r40TempDsp", required = true)
		private Integer r40TempDsp;
		@Element(name = "r40TempFpga", required = true)
		private Integer r40TempFpga;
		@Element(name = "r40UserBlocksValid", required = true)
		private Long r40UserBlocksValid;
		@Attribute(name = "to", required = true)
		private String to;

		public String getFrom() {
			return from;
		}

		public Long getR40AdCalibrationValues() {
			return r40AdCalibrationValues;
		}

		public Long getR40BootCount() {
			return r40BootCount;
		}

		public Long getR40Boots() {
			return r40Boots;
		}

		public Long getR40CombiningTries() {
			return r40CombiningTries;
		}

		public Long getR40CombiningValid() {
			return r40CombiningValid;
		}

		public Long getR40CoreBlocksDetectionTries() {
			return r40CoreBlocksDetectionTries;
		}

		public Long getR40CoreBlocksValid() {
			return r40CoreBlocksValid;
		}

		public Boolean getR40Crc14Mode() {
			return r40Crc14Mode;
		}

		public Long getR40DigSerial() {
			return r40DigSerial;
		}

		public Long getR40LoCount() {
			return r40LoCount;
		}

		public Long getR40RfSerial() {
			return r40RfSerial;
		}

		public Integer getR40TempDsp() {
			return r40TempDsp;
		}

		public Integer getR40TempFpga() {
			return r40TempFpga;
		}

		public Long getR40UserBlocksValid() {
			return r40UserBlocksValid;
		}

		public String getTo() {
			return to;
		}

		public void setFrom(final String p_From) {
			from = p_From;
		}

		public void setR40AdCalibrationValues(final Long p_R40AdCalibrationValues) {
			r40AdCalibrationValues = p_R40AdCalibrationValues;
		}

		public void setR40BootCount(final Long p_R40BootCount) {
			r40BootCount = p_R40BootCount;
		}

		public void setR40Boots(final Long p_R40Boots) {
			r40Boots = p_R40Boots;
		}

		public void setR40CombiningTries(final Long p_R40CombiningTries) {
			r40CombiningTries = p_R40CombiningTries;
		}

		public void setR40CombiningValid(final Long p_R40CombiningValid) {
			r40CombiningValid = p_R40CombiningValid;
		}

		public void setR40CoreBlocksDetectionTries(final Long p_R40CoreBlocksDetectionTries) {
			r40CoreBlocksDetectionTries = p_R40CoreBlocksDetectionTries;
		}

		public void setR40CoreBlocksValid(final Long p_R40CoreBlocksValid) {
			r40CoreBlocksValid = p_R40CoreBlocksValid;
		}

		public void setR40Crc14Mode(final Boolean p_R40Crc14Mode) {
			r40Crc14Mode = p_R40Crc14Mode;
		}

		public void setR40DigSerial(final Long p_R40DigSerial) {
			r40DigSerial = p_R40DigSerial;
		}

		public void setR40LoCount(final Long p_R40LoCount) {
			r40LoCount = p_R40LoCount;
		}

		public void setR40RfSerial(final Long p_R40RfSerial) {
			r40RfSerial = p_R40RfSerial;
		}

		public void setR40TempDsp(final Integer p_R40TempDsp) {
			r40TempDsp = p_R40TempDsp;
		}

		public void setR40TempFpga(final Integer p_R40TempFpga) {
			r40TempFpga = p_R40TempFpga;
		}

		public void setR40UserBlocksValid(final Long p_R40UserBlocksValid) {
			r40UserBlocksValid = p_R40UserBlocksValid;
		}

		public void setTo(final String p_To) {
			to = p_To;
		}
	}

	// Optional child that @Order places after all of the module blocks.
	@Element(name = "deviceSpecificElements", required = false)
	private DeviceSpecificElements deviceSpecificElements;
	// Optional attribute, so a null value leaves it out of the output rather than writing it as
	// false.
	@Attribute(name = "active", required = false)
	private Boolean active;
	// Required identifying attribute; this and type must both be set before writing, or
	// serialization fails.
	@Attribute(name = "moduleId", required = true)
	private Long moduleId;
	// The four module blocks are optional and independent of one another; nothing here stops a
	// channel from carrying both r36 and r4 blocks, or none at all.
	@Element(name = "r36ModuleData", required = false)
	private R36ModuleData r36ModuleData;
	@Element(name = "r36ModuleState", required = false)
	private R36ModuleState r36ModuleState;
	@Element(name = "r4ModuleData", required = false)
	private R4ModuleData r4ModuleData;
	@Element(name = "r4ModuleState", required = false)
	private R4ModuleState r4ModuleState;
	// Free String; no check in this class ties its value to which module blocks are present.
	@Attribute(name = "type", required = true)
	private String type;

	// Returns the boxed value, so callers must handle null when the attribute was absent from the
	// input.
	public Boolean getActive() {
		return active;
	}

	public DeviceSpecificElements getDeviceSpecificElements() {
		return deviceSpecificElements;
	}

	public Long getModuleId() {
		return moduleId;
	}

	public R36ModuleData getR36ModuleData() {
		return r36ModuleData;
	}

	// The getters return the held nested objects themselves, so changes made through them alter
	// what will be written.
	public R36ModuleState getR36ModuleState() {
		return r36ModuleState;
	}

	public R4ModuleData getR4ModuleData() {
		return r4ModuleData;
	}

	public R4ModuleState getR4ModuleState() {
		return r4ModuleState;
	}

	public String getType() {
		return type;
	}

	public void setActive(final Boolean p_Active) {
		active = p_Active;
	}

	public void setDeviceSpecificElements(final DeviceSpecificElements p_DeviceSpecificElements) {
		deviceSpecificElements = p_DeviceSpecificElements;
	}

	public void setModuleId(final Long p_ModuleId) {
		moduleId = p_ModuleId;
	}

	// Setting a block to null drops its element from the output, since each module element is
	// optional.
	public void setR36ModuleData(final R36ModuleData p_R36ModuleData) {
		r36ModuleData = p_R36ModuleData;
	}

	public void setR36ModuleState(final R36ModuleState p_R36ModuleState) {
		r36ModuleState = p_R36ModuleState;
	}

	public void setR4ModuleData(final R4ModuleData p_R4ModuleData) {
		r4ModuleData = p_R4ModuleData;
	}

	public void setR4ModuleState(final R4ModuleState p_R4ModuleState) {
		r4ModuleState = p_R4ModuleState;
	}

	// Passing null clears a required attribute and makes the next write fail.
	public void setType(final String p_Type) {
		type = p_Type;
	}
}
