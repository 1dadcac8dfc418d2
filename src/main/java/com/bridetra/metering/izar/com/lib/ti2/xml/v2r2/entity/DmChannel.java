package com.bridetra.metering.izar.com.lib.ti2.xml.v2r2.entity;

import org.simpleframework.xml.Attribute;
import org.simpleframework.xml.Element;
import org.simpleframework.xml.Namespace;
import org.simpleframework.xml.Order;
import org.simpleframework.xml.Root;

@Root(name = "DmChannel")
@Namespace(reference = "http://www.bridetra-metering.com/")
@Order(elements = { "r36ModuleState", "r4ModuleState", "r36ModuleData", "r4ModuleData", "deviceSpecificElements" }, attributes = { "moduleId", "type", "active" })
public class DmChannel {

	// Wrapper type, so the attribute may be absent: null after reading a channel without it, and
	// omitted on write when null.
	@Attribute(name = "active", required = false)
	private Boolean active;

	// Each element field repeats the root's namespace reference so it is read and written in that
	// same namespace.
	@Element(name = "deviceSpecificElements", required = false)
	@Namespace(reference = "http://www.bridetra-metering.com/")
	private DmDeviceSpecificElements deviceSpecificElements;

	// Required: Simple rejects a document without moduleId and refuses to write a channel whose
	// moduleId is null. The text must parse as a Long.
	@Attribute(name = "moduleId", required = true)
	private Long moduleId;

	// The four blocks are independent and optional; nothing here ties them to type. A channel may
	// carry R36 blocks, R4 blocks, both or none. Each block is null when its element is absent and
	// is left out on write when null.
	@Element(name = "r36ModuleData", required = false)
	@Namespace(reference = "http://www.bridetra-metering.com/")
	private R36ModuleData r36ModuleData;

	@Element(name = "r36ModuleState", required = false)
	@Namespace(reference = "http://www.bridetra-metering.com/")
	private R36ModuleState r36ModuleState;

	@Element(name = "r4ModuleData", required = false)
	@Namespace(reference = "http://www.bridetra-metering.com/")
	private R4ModuleData r4ModuleData;

	@Element(name = "r4ModuleState", required = false)
	@Namespace(reference = "http://www.bridetra-metering.com/")
	private R4ModuleState r4ModuleState;

	// Required like moduleId. The attribute text must equal a DmTelegramTransferType constant name
	// exactly, otherwise reading fails.
	@Attribute(name = "type", required = true)
	private DmTelegramTransferType type;

	/**
	 * Gets the active.
	 * 
	 * @return active
	 */
	public Boolean getActive() {
		return active;
	}

	/**
	 * Gets the deviceSpecificElements.
	 * 
	 * @return deviceSpecificElements
	 */
	public DmDeviceSpecificElements getDeviceSpecificElements() {
		return deviceSpecificElements;
	}

	/**
	 * Gets the moduleId.
	 * 
	 * @return moduleId
	 */
	public Long getModuleId() {
		// Can be null only on an instance built in code, because reading requires the attribute.
		return moduleId;
	}

	/**
	 * Gets the r36ModuleData.
	 * 
	 * @return r36ModuleData
	 */
	public R36ModuleData getR36ModuleData() {
		return r36ModuleData;
	}

	/**
	 * Gets the r36ModuleState.
	 * 
	 * @return r36ModuleState
	 */
	public R36ModuleState getR36ModuleState() {
		return r36ModuleState;
	}

	/**
	 * Gets the r4ModuleData.
	 * 
	 * @return r4ModuleData
	 */
	public R4ModuleData getR4ModuleData() {
		return r4ModuleData;
	}

	/**
	 * Gets the r4ModuleState.
	 * 
	 * @return r4ModuleState
	 */
	public R4ModuleState getR4ModuleState() {
		return r4ModuleState;
	}

	/**
	 * Gets the type.
	 * 
	 * @return type
	 */
	public DmTelegramTransferType getType() {
		// Same as moduleId: null only before it is set in code.
		return type;
	}

	/**
	 * Sets the active.
	 * 
	 * @param active active to set
	 */
	public void setActive(Boolean active) {
		this.active = active;
	}

	/**
	 * Sets the deviceSpecificElements.
	 * 
	 * @param deviceSpecificElements deviceSpecificElements to set
	 */
	public void setDeviceSpecificElements(DmDeviceSpecificElements deviceSpecificElements) {
		this.deviceSpecificElements = deviceSpecificElements;
	}

	/**
	 * Sets the moduleId.
	 * 
	 * @param moduleId moduleId to set
	 */
	public void setModuleId(Long moduleId) {
		this.moduleId = moduleId;
	}

	/**
	 * Sets the r36ModuleData.
	 * 
	 * @param r36ModuleData r36ModuleData to set
	 */
	public void setR36ModuleData(R36ModuleData r36ModuleData) {
		this.r36ModuleData = r36ModuleData;
	}

	/**
	 * Sets the r36ModuleState.
	 * 
	 * @param r36ModuleState r36ModuleState to set
	 */
	public void setR36ModuleState(R36ModuleState r36ModuleState) {
		this.r36ModuleState = r36ModuleState;
	}

	/**
	 * Sets the r4ModuleData.
	 * 
	 * @param r4ModuleData r4ModuleData to set
	 */
	public void setR4ModuleData(R4ModuleData r4ModuleData) {
		this.r4ModuleData = r4ModuleData;
	}

	/**
	 * Sets the r4ModuleState.
	 * 
	 * @param r4ModuleState r4ModuleState to set
	 */
	public void setR4ModuleState(R4ModuleState r4ModuleState) {
		this.r4ModuleState = r4ModuleState;
	}

	/**
	 * Sets the type.
	 * 
	 * @param type type to set
	 */
	public void setType(DmTelegramTransferType type) {
		this.type = type;
	}

	// All six members are required. A block missing any counter or attribute fails to read, and a
	// block with any null member fails to write. Counters are written r36RxOk first, as the @Order
	// list sets, and attributes are written to first, then from.
	@Root(name = "r36ModuleData")
	@Namespace(reference = "http://www.bridetra-metering.com/")
	@Order(elements = { "r36RxOk", "r36RxBadCrc", "r36RxCodingError", "r36RxFifoOverflow" }, attributes = { "to", "from" })
	public static class R36ModuleData {

		// Kept as a raw String; no date or number format is parsed or checked here. The same holds
		// for to.
		@Attribute(name = "from", required = true)
		private String from;

		// Counter text must parse as a Long; non-numeric text makes the whole document fail to
		// read.
		@Element(name = "r36RxBadCrc", required = true)
		@Namespace(reference = "http://www.bridetra-metering.com/")
		private Long r36RxBadCrc;

		@Element(name = "r36RxCodingError", required = true)
		@Namespace(reference = "http://www.bridetra-metering.com/")
		private Long r36RxCodingError;

		@Element(name = "r36RxFifoOverflow", required = true)
		@Namespace(reference = "http://www.bridetra-metering.com/")
		private Long r36RxFifoOverflow;

		@Element(name = "r36RxOk", required = true)
		@Namespace(reference = "http://www.bridetra-metering.com/")
		private Long r36RxOk;

		@Attribute(name = "to", required = true)
		private String to;

		/**
		 * Gets the from.
		 * 
		 * @return from
		 */
		public String getFrom() {
			return from;
		}

		/**
		 * Gets the r36RxBadCrc.
		 * 
		 * @return r36RxBadCrc
		 */
		public Long getR36RxBadCrc() {
			return r36RxBadCrc;
		}

		/**
		 * Gets the r36RxCodingError.
		 * 
		 * @return r36RxCodingError
		 */
		public Long getR36RxCodingError() {
			return r36RxCodingError;
		}

		/**
		 * Gets the r36RxFifoOverflow.
		 * 
		 * @return r36RxFifoOverflow
		 */
		public Long getR36RxFifoOverflow() {
			return r36RxFifoOverflow;
		}

		/**
		 * Gets the r36RxOk.
		 * 
		 * @return r36RxOk
		 */
		public Long getR36RxOk() {
			return r36RxOk;
		}

		/**
		 * Gets the to.
		 * 
		 * @return to
		 */
		public String getTo() {
			return to;
		}

		/**
		 * Sets the from.
		 * 
		 * @param from from to set
		 */
		public void setFrom(String from) {
			this.from = from;
		}

		/**
		 * Sets the r36RxBadCrc.
		 * 
		 * @param r36RxBadCrc r36RxBadCrc to set
		 */
		public void setR36RxBadCrc(Long r36RxBadCrc) {
			this.r36RxBadCrc = r36RxBadCrc;
		}

		/**
		 * Sets the r36RxCodingError.
		 * 
		 * @param r36RxCodingError r36RxCodingError to set
		 */
		public void setR36RxCodingError(Long r36RxCodingError) {
			this.r36RxCodingError = r36RxCodingError;
		}

		/**
		 * Sets the r36RxFifoOverflow.
		 * 
		 * @param r36RxFifoOverflow r36RxFifoOverflow to set
		 */
		public void setR36RxFifoOverflow(Long r36RxFifoOverflow) {
			this.r36RxFifoOverflow = r36RxFifoOverflow;
		}

		/**
		 * Sets the r36RxOk.
		 * 
		 * @param r36RxOk r36RxOk to set
		 */
		public void setR36RxOk(Long r36RxOk) {
			this.r36RxOk = r36RxOk;
		}

		/**
		 * Sets the to.
		 * 
		 * @param to to to set
		 */
		public void setTo(String to) {
			this.to = to;
		}
	}

	// Twelve elements written in @Order sequence, r36Mode first and r36BidiAddress last. All are
	// required except r36BidiAddress.
	@Root(name = "r36ModuleState")
	@Namespace(reference = "http://www.bridetra-metering.com/")
	@Order(elements = { "r36Mode", "r36CommunicationType", "r36BidiEnabled", "r36DebugModeEnabled", "r36MbrMode", "r36ApplicationFirmwareValid", "r36FirmwareMainVersion", "r36FirmwareBootloaderVersion", "r36FirmwareAppVersion", "r36TxEnabled", "r36RxEnabled", "r36BidiAddress" })
	public static class R36ModuleState {

		// These constants and r36Mode are both plain Strings. Nothing in this class compares them,
		// so any text in r36Mode is read and written unchanged.
		public static final String DM_MBR_RADIO_MODE_S_MODE = "S-MODE";
		public static final String DM_MBR_RADIO_MODE_T_MODE = "T-MODE";

		@Element(name = "r36ApplicationFirmwareValid", required = true)
		@Namespace(reference = "http://www.bridetra-metering.com/")
		private Boolean r36ApplicationFirmwareValid;

		// The only optional element of this block. It is null when absent and simply left off on
		// write, so the remaining elements keep their order.
		@Element(name = "r36BidiAddress", required = false)
		@Namespace(reference = "http://www.bridetra-metering.com/")
		private String r36BidiAddress;

		@Element(name = "r36BidiEnabled", required = true)
		@Namespace(reference = "http://www.bridetra-metering.com/")
		private Boolean r36BidiEnabled;

		// Enum-typed elements, this one and r36MbrMode, must hold the exact constant name; other
		// text fails reading.
		@Element(name = "r36CommunicationType", required = true)
		@Namespace(reference = "http://www.bridetra-metering.com/")
		private DmMbrCommunicationType r36CommunicationType;

		@Element(name = "r36DebugModeEnabled", required = true)
		@Namespace(reference = "http://www.bridetra-metering.com/")
		private Boolean r36DebugModeEnabled;

		// Each version is a single Long. Text that does not parse as a whole number, such as a
		// dotted version string, cannot be read into it. The same applies to the bootloader and
		// main versions.
		@Element(name = "r36FirmwareAppVersion", required = true)
		@Namespace(reference = "http://www.bridetra-metering.com/")
		private Long r36FirmwareAppVersion;

		@Element(name = "r36FirmwareBootloaderVersion", required = true)
		@Namespace(reference = "http://www.bridetra-metering.com/")
		private Long r36FirmwareBootloaderVersion;

		@Element(name = "r36FirmwareMainVersion", required = true)
		@Namespace(reference = "http://www.bridetra-metering.com/")
		private Long r36FirmwareMainVersion;

		@Element(name = "r36MbrMode", required = true)
		@Namespace(reference = "http://www.bridetra-metering.com/")
		private DmMbrMode r36MbrMode;

		// Declared here alphabetically, but written first because of the @Order list.
		@Element(name = "r36Mode", required = true)
		@Namespace(reference = "http://www.bridetra-metering.com/")
		private String r36Mode;

		@Element(name = "r36RxEnabled", required = true)
		@Namespace(reference = "http://www.bridetra-metering.com/")
		private Boolean r36RxEnabled;

		@Element(name = "r36TxEnabled", required = true)
		@Namespace(reference = "http://www.bridetra-metering.com/")
		private Boolean r36TxEnabled;

		/**
		 * Gets the r36ApplicationFirmwareValid.
		 * 
		 * @return r36ApplicationFirmwareValid
		 */
		public Boolean getR36ApplicationFirmwareValid() {
			return r36ApplicationFirmwareValid;
		}

		/**
		 * Gets the r36BidiAddress.
		 * 
		 * @return r36BidiAddress
		 */
		public String getR36BidiAddress() {
			return r36BidiAddress;
		}

		/**
		 * Gets the r36BidiEnabled.
		 * 
		 * @return r36BidiEnabled
		 */
		public Boolean getR36BidiEnabled() {
			return r36BidiEnabled;
		}

		/**
		 * Gets the r36CommunicationType.
		 * 
		 * @return r36CommunicationType
		 */
		public DmMbrCommunicationType getR36CommunicationType() {
			return r36CommunicationType;
		}

		/**
		 * Gets the r36DebugModeEnabled.
		 * 
		 * @return r36DebugModeEnabled
		 */
		public Boolean getR36DebugModeEnabled() {
			return r36DebugModeEnabled;
		}

		/**
		 * Gets the r36FirmwareAppVersion.
		 * 
		 * @return r36FirmwareAppVersion
		 */
		public Long getR36FirmwareAppVersion() {
			return r36FirmwareAppVersion;
		}

		/**
		 * Gets the r36FirmwareBootloaderVersion.
		 * 
		 * @return r36FirmwareBootloaderVersion
		 */
		public Long getR36FirmwareBootloaderVersion() {
			return r36FirmwareBootloaderVersion;
		}

		/**
		 * Gets the r36FirmwareMainVersion.
		 * 
		 * @return r36FirmwareMainVersion
		 */
		public Long getR36FirmwareMainVersion() {
			return r36FirmwareMainVersion;
		}

		/**
		 * Gets the r36MbrMode.
		 * 
		 * @return r36MbrMode
		 */
		public DmMbrMode getR36MbrMode() {
			return r36MbrMode;
		}

		/**
		 * Gets the r36Mode.
		 * 
		 * @return r36Mode
		 */
		public String getR36Mode() {
			return r36Mode;
		}

		/**
		 * Gets the r36RxEnabled.
		 * 
		 * @return r36RxEnabled
		 */
		public Boolean getR36RxEnabled() {
			return r36RxEnabled;
		}

		/**
		 * Gets the r36TxEnabled.
		 * 
		 * @return r36TxEnabled
		 */
		public Boolean getR36TxEnabled() {
			return r36TxEnabled;
		}

		/**
		 * Sets the r36ApplicationFirmwareValid.
		 * 
		 * @param r36ApplicationFirmwareValid r36ApplicationFirmwareValid to set
		 */
		public void setR36ApplicationFirmwareValid(Boolean r36ApplicationFirmwareValid) {
			this.r36ApplicationFirmwareValid = r36ApplicationFirmwareValid;
		}

		/**
		 * Sets the r36BidiAddress.
		 * 
		 * @param r36BidiAddress r36BidiAddress to set
		 */
		public void setR36BidiAddress(String r36BidiAddress) {
			this.r36BidiAddress = r36BidiAddress;
		}

		/**
		 * Sets the r36BidiEnabled.
		 * 
		 * @param r36BidiEnabled r36BidiEnabled to set
		 */
		public void setR36BidiEnabled(Boolean r36BidiEnabled) {
			this.r36BidiEnabled = r36BidiEnabled;
		}

		/**
		 * Sets the r36CommunicationType.
		 * 
		 * @param r36CommunicationType r36CommunicationType to set
		 */
		public void setR36CommunicationType(DmMbrCommunicationType r36CommunicationType) {
			this.r36CommunicationType = r36CommunicationType;
		}

		/**
		 * Sets the r36DebugModeEnabled.
		 * 
		 * @param r36DebugModeEnabled r36DebugModeEnabled to set
		 */
		public void setR36DebugModeEnabled(Boolean r36DebugModeEnabled) {
			this.r36DebugModeEnabled = r36DebugModeEnabled;
		}

		/**
		 * Sets the r36FirmwareAppVersion.
		 * 
		 * @param r36FirmwareAppVersion r36FirmwareAppVersion to set
		 */
		public void setR36FirmwareAppVersion(Long r36FirmwareAppVersion) {
			this.r36FirmwareAppVersion = r36FirmwareAppVersion;
		}

		/**
		 * Sets the r36FirmwareBootloaderVersion.
		 * 
		 * @param r36FirmwareBootloaderVersion r36FirmwareBootloaderVersion to set
		 */
		public void setR36FirmwareBootloaderVersion(Long r36FirmwareBootloaderVersion) {
			this.r36FirmwareBootloaderVersion = r36FirmwareBootloaderVersion;
		}

		/**
		 * Sets the r36FirmwareMainVersion.
		 * 
		 * @param r36FirmwareMainVersion r36FirmwareMainVersion to set
		 */
		public void setR36FirmwareMainVersion(Long r36FirmwareMainVersion) {
			this.r36FirmwareMainVersion = r36FirmwareMainVersion;
		}

		/**
		 * Sets the r36MbrMode.
		 * 
		 * @param r36MbrMode r36MbrMode to set
		 */
		public void setR36MbrMode(DmMbrMode r36MbrMode) {
			this.r36MbrMode = r36MbrMode;
		}

		/**
		 * Sets the r36Mode.
		 * 
		 * @param r36Mode r36Mode to set
		 */
		public void setR36Mode(String r36Mode) {
			this.r36Mode = r36Mode;
		}

		/**
		 * Sets the r36RxEnabled.
		 * 
		 * @param r36RxEnabled r36RxEnabled to set
		 */
		public void setR36RxEnabled(Boolean r36RxEnabled) {
			this.r36RxEnabled = r36RxEnabled;
		}

		/**
		 * Sets the r36TxEnabled.
		 * 
		 * @param r36TxEnabled r36TxEnabled to set
		 */
		public void setR36TxEnabled(Boolean r36TxEnabled) {
			this.r36TxEnabled = r36TxEnabled;
		}
	}

	// Fourteen required elements plus the required from and to attributes. The @Order list fixes
	// their output sequence, starting with r40CoreBlocksValid and ending with r40DigSerial. A null
	// member makes writing fail.
	@Root(name = "r4ModuleData")
	@Namespace(reference = "http://www.bridetra-metering.com/")
	@Order(elements = { "r40CoreBlocksValid", "r40CoreBlocksDetectionTries", "r40UserBlocksValid", "r40CombiningValid", "r40CombiningTries", "r40TempDsp", "r40TempFpga", "r40AdCalibrationValues", "r40Boots", "r40LoCount", "r40BootCount", "r40Crc14Mode", "r40RfSerial", "r40DigSerial" }, attributes = { "to", "from" })
	public static class R4ModuleData {

		@Attribute(name = "from", required = true)
		private String from;

		@Element(name = "r40AdCalibrationValues", required = true)
		@Namespace(reference = "http://www.bridetra-metering.com/")
		private Long r40AdCalibrationValues;

		// r40BootCount and r40Boots are separate required elements. They sit eleventh and ninth in
		// the @Order list, so keep each getter and setter on its own field.
		@Element(name = "r40BootCount", required = true)
		@Namespace(reference = "http://www.bridetra-metering.com/")
		private Long r40BootCount;

		@Element(name = "r40Boots", required = true)
		@Namespace(reference = "http://www.bridetra-metering.com/")
		private Long r40Boots;

		@Element(name = "r40CombiningTries", required = true)
		@Namespace(reference = "http://www.bridetra-metering.com/")
		private Long r40CombiningTries;

		// This counter and the other ...Valid members of this block are Long, not Boolean. Text
		// such as true or false fails to read here.
		@Element(name = "r40CombiningValid", required = true)
		@Namespace(reference = "http://www.bridetra-metering.com/")
		private Long r40CombiningValid;

		@Element(name = "r40CoreBlocksDetectionTries", required = true)
		@Namespace(reference = "http://www.bridetra-metering.com/")
		private Long r40CoreBlocksDetectionTries;

		@Element(name = "r40CoreBlocksValid", required = true)
		@Namespace(reference = "http://www.bridetra-metering.com/")
		private Long r40CoreBlocksValid;

		// The only Boolean in this block; it is read with the same Boolean.valueOf rule as the
		// other flags.
		@Element(name = "r40Crc14Mode", required = true)
		@Namespace(reference = "http://www.bridetra-metering.com/")
		private Boolean r40Crc14Mode;

		@Element(name = "r40DigSerial", required = true)
		@Namespace(reference = "http://www.bridetra-metering.com/")
		private Long r40DigSerial;

		@Element(name = "r40LoCount", required = true)
		@Namespace(reference = "http://www.bridetra-metering.com/")
		private Long r40LoCount;

		@Element(name = "r40RfSerial", required = true)
		@Namespace(reference = "http://www.bridetra-metering.com/")
		private Long r40RfSerial;

		// The two temperatures are Integer while the other numbers are Long. Values outside the
		// int range fail to read.
		@Element(name = "r40TempDsp", required = true)
		@Namespace(reference = "http://www.bridetra-metering.com/")
		private Integer r40TempDsp;

		@Element(name = "r40TempFpga", required = true)
		@Namespace(reference = "http://www.bridetra-metering.com/")
		private Integer r40TempFpga;

		@Element(name = "r40UserBlocksValid", required = true)
		@Namespace(reference = "http://www.bridetra-metering.com/")
		private Long r40UserBlocksValid;

		@Attribute(name = "to", required = true)
		private String to;

		/**
		 * Gets the from.
		 * 
		 * @return from
		 */
		public String getFrom() {
			return from;
		}

		/**
		 * Gets the r40AdCalibrationValues.
		 * 
		 * @return r40AdCalibrationValues
		 */
		public Long getR40AdCalibrationValues() {
			return r40AdCalibrationValues;
		}

		/**
		 * Gets the r40BootCount.
		 * 
		 * @return r40BootCount
		 */
		public Long getR40BootCount() {
			return r40BootCount;
		}

		/**
		 * Gets the r40Boots.
		 * 
		 * @return r40Boots
		 */
		public Long getR40Boots() {
			return r40Boots;
		}

		/**
		 * Gets the r40CombiningTries.
		 * 
		 * @return r40CombiningTries
		 */
		public Long getR40CombiningTries() {
			return r40CombiningTries;
		}

		/**
		 * Gets the r40CombiningValid.
		 * 
		 * @return r40CombiningValid
		 */
		public Long getR40CombiningValid() {
			return r40CombiningValid;
		}

		/**
		 * Gets the r40CoreBlocksDetectionTries.
		 * 
		 * @return r40CoreBlocksDetectionTries
		 */
		public Long getR40CoreBlocksDetectionTries() {
			return r40CoreBlocksDetectionTries;
		}

		/**
		 * Gets the r40CoreBlocksValid.
		 * 
		 * @return r40CoreBlocksValid
		 */
		public Long getR40CoreBlocksValid() {
			return r40CoreBlocksValid;
		}

		/**
		 * Gets the r40Crc14Mode.
		 * 
		 * @return r40Crc14Mode
		 */
		public Boolean getR40Crc14Mode() {
			return r40Crc14Mode;
		}

		/**
		 * Gets the r40DigSerial.
		 * 
		 * @return r40DigSerial
		 */
		public Long getR40DigSerial() {
			return r40DigSerial;
		}

		/**
		 * Gets the r40LoCount.
		 * 
		 * @return r40LoCount
		 */
		public Long getR40LoCount() {
			return r40LoCount;
		}

		/**
		 * Gets the r40RfSerial.
		 * 
		 * @return r40RfSerial
		 */
		public Long getR40RfSerial() {
			return r40RfSerial;
		}

		/**
		 * Gets the r40TempDsp.
		 * 
		 * @return r40TempDsp
		 */
		public Integer getR40TempDsp() {
			return r40TempDsp;
		}

		/**
		 * Gets the r40TempFpga.
		 * 
		 * @return r40TempFpga
		 */
		public Integer getR40TempFpga() {
			return r40TempFpga;
		}

		/**
		 * Gets the r40UserBlocksValid.
		 * 
		 * @return r40UserBlocksValid
		 */
		public Long getR40UserBlocksValid() {
			return r40UserBlocksValid;
		}

		/**
		 * Gets the to.
		 * 
		 * @return to
		 */
		public String getTo() {
			return to;
		}

		/**
		 * Sets the from.
		 * 
		 * @param from from to set
		 */
		public void setFrom(String from) {
			this.from = from;
		}

		/**
		 * Sets the r40AdCalibrationValues.
		 * 
		 * @param r40AdCalibrationValues r40AdCalibrationValues to set
		 */
		public void setR40AdCalibrationValues(Long r40AdCalibrationValues) {
			this.r40AdCalibrationValues = r40AdCalibrationValues;
		}

		/**
		 * Sets the r40BootCount.
		 * 
		 * @param r40BootCount r40BootCount to set
		 */
		public void setR40BootCount(Long r40BootCount) {
			this.r40BootCount = r40BootCount;
		}

		/**
		 * Sets the r40Boots.
		 * 
		 * @param r40Boots r40Boots to set
		 */
		public void setR40Boots(Long r40Boots) {
			this.r40Boots = r40Boots;
		}

		/**
		 * Sets the r40CombiningTries.
		 * 
		 * @param r40CombiningTries r40CombiningTries to set
		 */
		public void setR40CombiningTries(Long r40CombiningTries) {
			this.r40CombiningTries = r40CombiningTries;
		}

		/**
		 * Sets the r40CombiningValid.
		 * 
		 * @param r40CombiningValid r40CombiningValid to set
		 */
		public void setR40CombiningValid(Long r40CombiningValid) {
			this.r40CombiningValid = r40CombiningValid;
		}

		/**
		 * Sets the r40CoreBlocksDetectionTries.
		 * 
		 * @param r40CoreBlocksDetectionTries r40CoreBlocksDetectionTries to set
		 */
		public void setR40CoreBlocksDetectionTries(Long r40CoreBlocksDetectionTries) {
			this.r40CoreBlocksDetectionTries = r40CoreBlocksDetectionTries;
		}

		/**
		 * Sets the r40CoreBlocksValid.
		 * 
		 * @param r40CoreBlocksValid r40CoreBlocksValid to set
		 */
		public void setR40CoreBlocksValid(Long r40CoreBlocksValid) {
			this.r40CoreBlocksValid = r40CoreBlocksValid;
		}

		/**
		 * Sets the r40Crc14Mode.
		 * 
		 * @param r40Crc14Mode r40Crc14Mode to set
		 */
		public void setR40Crc14Mode(Boolean r40Crc14Mode) {
			this.r40Crc14Mode = r40Crc14Mode;
		}

		/**
		 * Sets the r40DigSerial.
		 * 
		 * @param r40DigSerial r40DigSerial to set
		 */
		public void setR40DigSerial(Long r40DigSerial) {
			this.r40DigSerial = r40DigSerial;
		}

		/**
		 * Sets the r40LoCount.
		 * 
		 * @param r40LoCount r40LoCount to set
		 */
		public void setR40LoCount(Long r40LoCount) {
			this.r40LoCount = r40LoCount;
		}

		/**
		 * Sets the r40RfSerial.
		 * 
		 * @param r40RfSerial r40RfSerial to set
		 */
		public void setR40RfSerial(Long r40RfSerial) {
			this.r40RfSerial = r40RfSerial;
		}

		/**
		 * Sets the r40TempDsp.
		 * 
		 * @param r40TempDsp r40TempDsp to set
		 */
		public void setR40TempDsp(Integer r40TempDsp) {
			this.r40TempDsp = r40TempDsp;
		}

		/**
		 * Sets the r40TempFpga.
		 * 
		 * @param r40TempFpga r40TempFpga to set
		 */
		public void setR40TempFpga(Integer r40TempFpga) {
			this.r40TempFpga = r40TempFpga;
		}

		/**
		 * Sets the r40UserBlocksValid.
		 * 
		 * @param r40UserBlocksValid r40UserBlocksValid to set
		 */
		public void setR40UserBlocksValid(Long r40UserBlocksValid) {
			this.r40UserBlocksValid = r40UserBlocksValid;
		}

		/**
		 * Sets the to.
		 * 
		 * @param to to to set
		 */
		public void setTo(String to) {
			this.to = to;
		}
	}

	// Eight required elements and no attributes, written from r40DeviceType to
	// r40FirmwareAppVersion as @Order lists them.
	@Root(name = "r4ModuleState")
	@Namespace(reference = "http://www.bridetra-metering.com/")
	@Order(elements = { "r40DeviceType", "r40RfRx", "r40RfTx", "r40DebugMode", "r40ApplicationFirmwareValid", "r40FirmwareMainVersion", "r40FirmwareBootloaderVersion", "r40FirmwareAppVersion" })
	public static class R4ModuleState {

		@Element(name = "r40ApplicationFirmwareValid", required = true)
		@Namespace(reference = "http://www.bridetra-metering.com/")
		private Boolean r40ApplicationFirmwareValid;

		@Element(name = "r40DebugMode", required = true)
		@Namespace(reference = "http://www.bridetra-metering.com/")
		private Boolean r40DebugMode;

		// Raw Long: no mapping to a named type is done in this class.
		@Element(name = "r40DeviceType", required = true)
		@Namespace(reference = "http://www.bridetra-metering.com/")
		private Long r40DeviceType;

		@Element(name = "r40FirmwareAppVersion", required = true)
		@Namespace(reference = "http://www.bridetra-metering.com/")
		private Long r40FirmwareAppVersion;

		@Element(name = "r40FirmwareBootloaderVersion", required = true)
		@Namespace(reference = "http://www.bridetra-metering.com/")
		private Long r40FirmwareBootloaderVersion;

		@Element(name = "r40FirmwareMainVersion", required = true)
		@Namespace(reference = "http://www.bridetra-metering.com/")
		private Long r40FirmwareMainVersion;

		// Boolean elements are read with Boolean.valueOf. Text other than "true" in any case reads
		// as false instead of failing.
		@Element(name = "r40RfRx", required = true)
		@Namespace(reference = "http://www.bridetra-metering.com/")
		private Boolean r40RfRx;

		@Element(name = "r40RfTx", required = true)
		@Namespace(reference = "http://www.bridetra-metering.com/")
		private Boolean r40RfTx;

		/**
		 * Gets the r40ApplicationFirmwareValid.
		 * 
		 * @return r40ApplicationFirmwareValid
		 */
		public Boolean getR40ApplicationFirmwareValid() {
			return r40ApplicationFirmwareValid;
		}

		/**
		 * Gets the r40DebugMode.
		 * 
		 * @return r40DebugMode
		 */
		public Boolean getR40DebugMode() {
			return r40DebugMode;
		}

		/**
		 * Gets the r40DeviceType.
		 * 
		 * @return r40DeviceType
		 */
		public Long getR40DeviceType() {
			return r40DeviceType;
		}

		/**
		 * Gets the r40FirmwareAppVersion.
		 * 
		 * @return r40FirmwareAppVersion
		 */
		public Long getR40FirmwareAppVersion() {
			return r40FirmwareAppVersion;
		}

		/**
		 * Gets the r40FirmwareBootloaderVersion.
		 * 
		 * @return r40FirmwareBootloaderVersion
		 */
		public Long getR40FirmwareBootloaderVersion() {
			return r40FirmwareBootloaderVersion;
		}

		/**
		 * Gets the r40FirmwareMainVersion.
		 * 
		 * @return r40FirmwareMainVersion
		 */
		public Long getR40FirmwareMainVersion() {
			return r40FirmwareMainVersion;
		}

		/**
		 * Gets the r40RfRx.
		 * 
		 * @return r40RfRx
		 */
		public Boolean getR40RfRx() {
			return r40RfRx;
		}

		/**
		 * Gets the r40RfTx.
		 * 
		 * @return r40RfTx
		 */
		public Boolean getR40RfTx() {
			return r40RfTx;
		}

		/**
		 * Sets the r40ApplicationFirmwareValid.
		 * 
		 * @param r40ApplicationFirmwareValid r40ApplicationFirmwareValid to set
		 */
		public void setR40ApplicationFirmwareValid(Boolean r40ApplicationFirmwareValid) {
			this.r40ApplicationFirmwareValid = r40ApplicationFirmwareValid;
		}

		/**
		 * Sets the r40DebugMode.
		 * 
		 * @param r40DebugMode r40DebugMode to set
		 */
		public void setR40DebugMode(Boolean r40DebugMode) {
			this.r40DebugMode = r40DebugMode;
		}

		/**
		 * Sets the r40DeviceType.
		 * 
		 * @param r40DeviceType r40DeviceType to set
		 */
		public void setR40DeviceType(Long r40DeviceType) {
			this.r40DeviceType = r40DeviceType;
		}

		/**
		 * Sets the r40FirmwareAppVersion.
		 * 
		 * @param r40FirmwareAppVersion r40FirmwareAppVersion to set
		 */
		public void setR40FirmwareAppVersion(Long r40FirmwareAppVersion) {
			this.r40FirmwareAppVersion = r40FirmwareAppVersion;
		}

		/**
		 * Sets the r40FirmwareBootloaderVersion.
		 * 
		 * @param r40FirmwareBootloaderVersion r40FirmwareBootloaderVersion to set
		 */
		public void setR40FirmwareBootloaderVersion(Long r40FirmwareBootloaderVersion) {
			this.r40FirmwareBootloaderVersion = r40FirmwareBootloaderVersion;
		}

		/**
		 * Sets the r40FirmwareMainVersion.
		 * 
		 * @param r40FirmwareMainVersion r40FirmwareMainVersion to set
		 */
		public void setR40FirmwareMainVersion(Long r40FirmwareMainVersion) {
			this.r40FirmwareMainVersion = r40FirmwareMainVersion;
		}

		/**
		 * Sets the r40RfRx.
		 * 
		 * @param r40RfRx r40RfRx to set
		 */
		public void setR40RfRx(Boolean r40RfRx) {
			this.r40RfRx = r40RfRx;
		}

		/**
		 * Sets the r40RfTx.
		 * 
		 * @param r40RfTx r40RfTx to set
		 */
		public void setR40RfTx(Boolean r40RfTx) {
			this.r40RfTx = r40RfTx;
		}
	}
}
