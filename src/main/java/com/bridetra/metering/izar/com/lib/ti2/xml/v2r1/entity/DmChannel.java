package com.bridetra.metering.izar.com.lib.ti2.xml.v2r1.entity;

import org.simpleframework.xml.Attribute;
import org.simpleframework.xml.Element;
import org.simpleframework.xml.Namespace;
import org.simpleframework.xml.Order;
import org.simpleframework.xml.Root;

/**
 * The class for a DmChannel.
 *
 */
@Namespace(reference = "http://www.bridetra-metering.com/")
@Order(elements = { "r36ModuleState", "r4ModuleState", "r36ModuleData", "r4ModuleData", "deviceSpecificElements" }, attributes = { "moduleId", "type", "active" })
@Root(name = "DmChannel")
public class DmChannel {
	/**
	 * The active flag.
	 */
	@Attribute(name = "active", required = false)
	private Boolean active;
	/**
	 * The device specific elements.
	 */
	@Element(name = "deviceSpecificElements", required = false)
	@Namespace(reference = "http://www.bridetra-metering.com/")
	private DmDeviceSpecificElements deviceSpecificElements;
	/** The module id. */
	@Attribute(name = "moduleId", required = true)
	private Long moduleId;
	/**
	 * The r36 module data.
	 */
	@Element(name = "r36ModuleData", required = false)
	@Namespace(reference = "http://www.bridetra-metering.com/")
	private R36ModuleData r36ModuleData;
	/**
	 * The r36 module state.
	 */
	@Element(name = "r36ModuleState", required = false)
	@Namespace(reference = "http://www.bridetra-metering.com/")
	private R36ModuleState r36ModuleState;
	/**
	 * The r4 module data.
	 */
	@Element(name = "r4ModuleData", required = false)
	@Namespace(reference = "http://www.bridetra-metering.com/")
	private R4ModuleData r4ModuleData;
	/**
	 * The r4 module state.
	 */
	@Element(name = "r4ModuleState", required = false)
	@Namespace(reference = "http://www.bridetra-metering.com/")
	private R4ModuleState r4ModuleState;
	/**
	 * The type.
	 */
	@Attribute(name = "type", required = true)
	private DmTelegramTransferType type;

	/**
	 * Returns the active flag.
	 *
	 * @return the active
	 */
	public Boolean getActive() {
		// The attribute is optional, so this is null when it was absent, which is not the same as
		// false. Unboxing the result without a null check throws NullPointerException.
		return active;
	}

	/**
	 * Returns the device specific elements.
	 *
	 * @return the deviceSpecificElements
	 */
	public DmDeviceSpecificElements getDeviceSpecificElements() {
		// Null when the optional deviceSpecificElements element was not present in the parsed
		// document.
		return deviceSpecificElements;
	}

	/**
	 * Returns the module id.
	 *
	 * @return the moduleId
	 */
	public Long getModuleId() {
		// moduleId is a required attribute, so a document without it does not parse. Instances
		// built in code still hold null until setModuleId is called.
		return moduleId;
	}

	/**
	 * Returns the r36 module data.
	 *
	 * @return the r36ModuleData
	 */
	public R36ModuleData getR36ModuleData() {
		// Null unless the document carried an r36ModuleData element. Nothing in this class keeps
		// the r36 and r4 elements exclusive, so any combination of the four is accepted, including
		// none at all.
		return r36ModuleData;
	}

	/**
	 * Returns the r36 module state.
	 *
	 * @return the r36ModuleState
	 */
	public R36ModuleState getR36ModuleState() {
		// The output order of the child elements comes from the @Order list on the class, not from
		// the alphabetical field declarations. This state element is written first and
		// deviceSpecificElements last.
		return r36ModuleState;
	}

	/**
	 * Returns the r4 module data.
	 *
	 * @return the r4ModuleData
	 */
	public R4ModuleData getR4ModuleData() {
		// Null unless the document carried an r4ModuleData element. Every element inside that
		// block is required, though, so a partial block fails the whole parse.
		return r4ModuleData;
	}

	/**
	 * Returns the r4 module state.
	 *
	 * @return the r4ModuleState
	 */
	public R4ModuleState getR4ModuleState() {
		// Null unless an r4ModuleState element was present. It is independent of the r36 state and
		// may appear alongside it.
		return r4ModuleState;
	}

	/**
	 * Returns the type.
	 *
	 * @return the type
	 */
	public DmTelegramTransferType getType() {
		// type is a required attribute like moduleId. Attributes are written in the order
		// moduleId, type, active, as listed in @Order.
		return type;
	}

	/**
	 * Sets the active flag.
	 *
	 * @param active
	 *            the active to set
	 */
	public void setActive(final Boolean active) {
		// The XML framework does not call this setter. The annotations sit on the fields, so
		// parsing writes the fields directly, and any check added here would not run when reading
		// a document.
		this.active = active;
	}

	/**
	 * Sets the device specific elements.
	 *
	 * @param deviceSpecificElements
	 *            the deviceSpecificElements to set
	 */
	public void setDeviceSpecificElements(final DmDeviceSpecificElements deviceSpecificElements) {
		// Null is accepted and simply leaves the optional element out of the channel.
		this.deviceSpecificElements = deviceSpecificElements;
	}

	/**
	 * Sets the module id.
	 *
	 * @param moduleId
	 *            the moduleId to set
	 */
	public void setModuleId(final Long moduleId) {
		// Null is accepted here without any check. The required flag only comes into play when the
		// instance passes through the XML framework.
		this.moduleId = moduleId;
	}

	/**
	 * Sets the r36 module data.
	 *
	 * @param r36ModuleData
	 *            the r36ModuleData to set
	 */
	public void setR36ModuleData(final R36ModuleData r36ModuleData) {
		// No check ties this to the r4 setters, so both module families can be set on one channel.
		this.r36ModuleData = r36ModuleData;
	}

	/**
	 * Sets the r36 module state.
	 *
	 * @param r36ModuleState
	 *            the r36ModuleState to set
	 */
	public void setR36ModuleState(final R36ModuleState r36ModuleState) {
		this.r36ModuleState = r36ModuleState;
	}

	/**
	 * Sets the r4 module data.
	 *
	 * @param r4ModuleData
	 *            the r4ModuleData to set
	 */
	public void setR4ModuleData(final R4ModuleData r4ModuleData) {
		this.r4ModuleData = r4ModuleData;
	}

	/**
	 * Sets the r4 module state.
	 *
	 * @param r4ModuleState
	 *            the r4ModuleState to set
	 */
	public void setR4ModuleState(final R4ModuleState r4ModuleState) {
		this.r4ModuleState = r4ModuleState;
	}

	/**
	 * Sets the type.
	 *
	 * @param type
	 *            the type to set
	 */
	public void setType(final DmTelegramTransferType type) {
		// A null type is stored as given. Only the XML framework treats the attribute as required.
		this.type = type;
	}

	/**
	 * The class for choice R4ModuleData.
	 *
	 */
	@Namespace(reference = "http://www.bridetra-metering.com/")
	@Order(elements = { "r40CoreBlocksValid", "r40CoreBlocksDetectionTries", "r40UserBlocksValid", "r40CombiningValid", "r40CombiningTries", "r40TempDsp",
			"r40TempFpga", "r40AdCalibrationValues", "r40Boots", "r40LoCount", "r40BootCount", "r40Crc14Mode", "r40RfSerial", "r40DigSerial" }, attributes = { "to",
			"from" })
	@Root(name = "r4ModuleData")
	public static class R4ModuleData {
		/** The value of the from attribute. */
		@Attribute(name = "from", required = true)
		private String from;
		/** The value of the r40 ad calibration values element. */
		@Element(name = "r40AdCalibrationValues", required = true)
		@Namespace(reference = "http://www.bridetra-metering.com/")
		private Long r40AdCalibrationValues;
		/** The value of the r40 boot count element. */
		@Element(name = "r40BootCount", required = true)
		@Namespace(reference = "http://www.bridetra-metering.com/")
		private Long r40BootCount;
		/** The value of the r40 boots element. */
		@Element(name = "r40Boots", required = true)
		@Namespace(reference = "http://www.bridetra-metering.com/")
		private Long r40Boots;
		/** The value of the r40 combining tries element. */
		@Element(name = "r40CombiningTries", required = true)
		@Namespace(reference = "http://www.bridetra-metering.com/")
		private Long r40CombiningTries;
		/** The value of the r40 combining valid element. */
		@Element(name = "r40CombiningValid", required = true)
		@Namespace(reference = "http://www.bridetra-metering.com/")
		private Long r40CombiningValid;
		/** The value of the r40 core blocks detection tries element. */
		@Element(name = "r40CoreBlocksDetectionTries", required = true)
		@Namespace(reference = "http://www.bridetra-metering.com/")
		private Long r40CoreBlocksDetectionTries;
		/** The value of the r40 core blocks valid element. */
		@Element(name = "r40CoreBlocksValid", required = true)
		@Namespace(reference = "http://www.bridetra-metering.com/")
		private Long r40CoreBlocksValid;
		/** The value of the r40 crc14 mode element. */
		@Element(name = "r40Crc14Mode", required = true)
		@Namespace(reference = "http://www.bridetra-metering.com/")
		private Boolean r40Crc14Mode;
		/** The value of the r40 dig serial element. */
		@Element(name = "r40DigSerial", required = true)
		@Namespace(reference = "http://www.bridetra-metering.com/")
		private Long r40DigSerial;
		/** The value of the r40 lo count element. */
		@Element(name = "r40LoCount", required = true)
		@Namespace(reference = "http://www.bridetra-metering.com/")
		private Long r40LoCount;
		/** The value of the r40 rf serial element. */
		@Element(name = "r40RfSerial", required = true)
		@Namespace(reference = "http://www.bridetra-metering.com/")
		private Long r40RfSerial;
		/** The value of the r40 temp dsp element. */
		@Element(name = "r40TempDsp", required = true)
		@Namespace(reference = "http://www.bridetra-metering.com/")
		private Integer r40TempDsp;
		/** The value of the r40 temp fpga element. */
		@Element(name = "r40TempFpga", required = true)
		@Namespace(reference = "http://www.bridetra-metering.com/")
		private Integer r40TempFpga;
		/** The value of the r40 user blocks valid element. */
		@Element(name = "r40UserBlocksValid", required = true)
		@Namespace(reference = "http://www.bridetra-metering.com/")
		private Long r40UserBlocksValid;
		/** The value of the to attribute. */
		@Attribute(name = "to", required = true)
		private String to;

		/**
		 * Returns the from attribute.
		 *
		 * @return the from
		 */
		public String getFrom() {
			// Required attribute kept as an unparsed string. No format or ordering against the to
			// attribute is checked here.
			return from;
		}

		/**
		 * Returns the r40 ad calibration values element.
		 *
		 * @return the r40AdCalibrationValues
		 */
		public Long getR40AdCalibrationValues() {
			// Required element, so a document without it fails to parse. Every element of this
			// class is required, and one missing counter therefore rejects the whole document, not
			// only this block.
			return this.r40AdCalibrationValues;
		}

		/**
		 * Returns the r40 boot count element.
		 *
		 * @return the r40BootCount
		 */
		public Long getR40BootCount() {
			// Separate element from r40Boots. Both are required and stored independently, with no
			// relation checked between them.
			return this.r40BootCount;
		}

		/**
		 * Returns the r40 boots element.
		 *
		 * @return the r40Boots
		 */
		public Long getR40Boots() {
			return this.r40Boots;
		}

		/**
		 * Returns the r40 combining tries element.
		 *
		 * @return the r40CombiningTries
		 */
		public Long getR40CombiningTries() {
			return this.r40CombiningTries;
		}

		/**
		 * Returns the r40 combining valid element.
		 *
		 * @return the r40CombiningValid
		 */
		public Long getR40CombiningValid() {
			return this.r40CombiningValid;
		}

		/**
		 * Returns the r40 core blocks detection tries element.
		 *
		 * @return the r40CoreBlocksDetectionTries
		 */
		public Long getR40CoreBlocksDetectionTries() {
			return this.r40CoreBlocksDetectionTries;
		}

		/**
		 * Returns the r40 core blocks valid element.
		 *
		 * @return the r40CoreBlocksValid
		 */
		public Long getR40CoreBlocksValid() {
			return this.r40CoreBlocksValid;
		}

		/**
		 * Returns the r40 crc14 mode element.
		 *
		 * @return the r40Crc14Mode
		 */
		public Boolean getR40Crc14Mode() {
			// Boolean object rather than a primitive. It is null only on instances built in code,
			// since the element must be present when a document is read.
			return this.r40Crc14Mode;
		}

		/**
		 * Returns the r40 dig serial element.
		 *
		 * @return the r40DigSerial
		 */
		public Long getR40DigSerial() {
			return this.r40DigSerial;
		}

		/**
		 * Returns the r40 lo count element.
		 *
		 * @return the r40LoCount
		 */
		public Long getR40LoCount() {
			return this.r40LoCount;
		}

		/**
		 * Returns the r40 rf serial element.
		 *
		 * @return the r40RfSerial
		 */
		public Long getR40RfSerial() {
			return this.r40RfSerial;
		}

		/**
		 * Returns the r40 temp dsp element.
		 *
		 * @return the r40TempDsp
		 */
		public Integer getR40TempDsp() {
			// Integer rather than Long like the counters, so a value outside the 32-bit int range
			// fails to parse.
			return this.r40TempDsp;
		}

		/**
		 * Returns the r40 temp fpga element.
		 *
		 * @return the r40TempFpga
		 */
		public Integer getR40TempFpga() {
			// Same Integer range limit as r40TempDsp. A negative number is accepted, since no
			// range is checked here.
			return this.r40TempFpga;
		}

		/**
		 * Returns the r40 user blocks valid element.
		 *
		 * @return the r40UserBlocksValid
		 */
		public Long getR40UserBlocksValid() {
			return this.r40UserBlocksValid;
		}

		/**
		 * Returns the to attribute.
		 *
		 * @return the to
		 */
		public String getTo() {
			// Required attribute like from. Attributes are written to first, then from, following
			// the @Order attribute list.
			return to;
		}

		/**
		 * Sets the from attribute.
		 *
		 * @param from
		 *            the from to set
		 */
		public void setFrom(final String from) {
			// Written as an attribute without a namespace, unlike the elements of this class,
			// which all carry the class namespace.
			this.from = from;
		}

		/**
		 * Sets the r40 ad calibration values element.
		 *
		 * @param r40AdCalibrationValues
		 *            the r40AdCalibrationValues to set
		 */
		public void setR40AdCalibrationValues(final Long r40AdCalibrationValues) {
			// Any Long is accepted, including negative values. No range is checked here.
			this.r40AdCalibrationValues = r40AdCalibrationValues;
		}

		/**
		 * Sets the r40 boot count element.
		 *
		 * @param r40BootCount
		 *            the r40BootCount to set
		 */
		public void setR40BootCount(final Long r40BootCount) {
			this.r40BootCount = r40BootCount;
		}

		/**
		 * Sets the r40 boots element.
		 *
		 * @param r40Boots
		 *            the r40Boots to set
		 */
		public void setR40Boots(final Long r40Boots) {
			this.r40Boots = r40Boots;
		}

		/**
		 * Sets the r40 combining tries element.
		 *
		 * @param r40CombiningTries
		 *            the r40CombiningTries to set
		 */
		public void setR40CombiningTries(final Long r40CombiningTries) {
			this.r40CombiningTries = r40CombiningTries;
		}

		/**
		 * Sets the r40 combining valid element.
		 *
		 * @param r40CombiningValid
		 *            the r40CombiningValid to set
		 */
		public void setR40CombiningValid(final Long r40CombiningValid) {
			this.r40CombiningValid = r40CombiningValid;
		}

		/**
		 * Sets the r40 core blocks detection tries element.
		 *
		 * @param r40CoreBlocksDetectionTries
		 *            the r40CoreBlocksDetectionTries to set
		 */
		public void setR40CoreBlocksDetectionTries(final Long r40CoreBlocksDetectionTries) {
			this.r40CoreBlocksDetectionTries = r40CoreBlocksDetectionTries;
		}

		/**
		 * Sets the r40 core blocks valid element.
		 *
		 * @param r40CoreBlocksValid
		 *            the r40CoreBlocksValid to set
		 */
		public void setR40CoreBlocksValid(final Long r40CoreBlocksValid) {
			this.r40CoreBlocksValid = r40CoreBlocksValid;
		}

		/**
		 * Sets the r40 crc14 mode element.
		 *
		 * @param r40Crc14Mode
		 *            the r40Crc14Mode to set
		 */
		public void setR40Crc14Mode(final Boolean r40Crc14Mode) {
			// Null is stored as given. The required check belongs to the XML framework, not to
			// this setter.
			this.r40Crc14Mode = r40Crc14Mode;
		}

		/**
		 * Sets the r40 dig serial element.
		 *
		 * @param r40DigSerial
		 *            the r40DigSerial to set
		 */
		public void setR40DigSerial(final Long r40DigSerial) {
			this.r40DigSerial = r40DigSerial;
		}

		/**
		 * Sets the r40 lo count element.
		 *
		 * @param r40LoCount
		 *            the r40LoCount to set
		 */
		public void setR40LoCount(final Long r40LoCount) {
			this.r40LoCount = r40LoCount;
		}

		/**
		 * Sets the r40 rf serial element.
		 *
		 * @param r40RfSerial
		 *            the r40RfSerial to set
		 */
		public void setR40RfSerial(final Long r40RfSerial) {
			this.r40RfSerial = r40RfSerial;
		}

		/**
		 * Sets the r40 temp dsp element.
		 *
		 * @param r40TempDsp
		 *            the r40TempDsp to set
		 */
		public void setR40TempDsp(final Integer r40TempDsp) {
			this.r40TempDsp = r40TempDsp;
		}

		/**
		 * Sets the r40 temp fpga element.
		 *
		 * @param r40TempFpga
		 *            the r40TempFpga to set
		 */
		public void setR40TempFpga(final Integer r40TempFpga) {
			this.r40TempFpga = r40TempFpga;
		}

		/**
		 * Sets the r40 user blocks valid element.
		 *
		 * @param r40UserBlocksValid
		 *            the r40UserBlocksValid to set
		 */
		public void setR40UserBlocksValid(final Long r40UserBlocksValid) {
			this.r40UserBlocksValid = r40UserBlocksValid;
		}

		/**
		 * Sets the to attribute.
		 *
		 * @param to
		 *            the to to set
		 */
		public void setTo(final String to) {
			this.to = to;
		}
	}

	/**
	 * The class for choice R4ModuleState.
	 *
	 */
	@Namespace(reference = "http://www.bridetra-metering.com/")
	@Order(elements = { "r40DeviceType", "r40RfRx", "r40RfTx", "r40DebugMode", "r40ApplicationFirmwareValid", "r40FirmwareMainVersion",
			"r40FirmwareBootloaderVersion", "r40FirmwareAppVersion" })
	@Root(name = "r4ModuleState")
	public static class R4ModuleState {
		/**
		 * The value of the r40 application firmware valid element.
		 */
		@Element(name = "r40ApplicationFirmwareValid", required = true)
		@Namespace(reference = "http://www.bridetra-metering.com/")
		private Boolean r40ApplicationFirmwareValid;
		/** The value of the r40 debug mode element. */
		@Element(name = "r40DebugMode", required = true)
		@Namespace(reference = "http://www.bridetra-metering.com/")
		private Boolean r40DebugMode;
		/**
		 *
		 * The r40 device type.
		 */
		@Element(name = "r40DeviceType", required = true)
		@Namespace(reference = "http://www.bridetra-metering.com/")
		private Long r40DeviceType;
		/**
		 *
		 * The value of the r40 firmware app version element.
		 */
		@Element(name = "r40FirmwareAppVersion", required = true)
		@Namespace(reference = "http://www.bridetra-metering.com/")
		private Long r40FirmwareAppVersion;
		/**
		 *
		 * The value of the r40 firmware bootloader version element.
		 */
		@Element(name = "r40FirmwareBootloaderVersion", required = true)
		@Namespace(reference = "http://www.bridetra-metering.com/")
		private Long r40FirmwareBootloaderVersion;
		/**
		 *
		 * The value of the r40 firmware main version element.
		 */
		@Element(name = "r40FirmwareMainVersion", required = true)
		@Namespace(reference = "http://www.bridetra-metering.com/")
		private Long r40FirmwareMainVersion;
		/** The value of the r40 rf rx element. */
		@Element(name = "r40RfRx", required = true)
		@Namespace(reference = "http://www.bridetra-metering.com/")
		private Boolean r40RfRx;
		/** The value of the r40 rf tx element. */
		@Element(name = "r40RfTx", required = true)
		@Namespace(reference = "http://www.bridetra-metering.com/")
		private Boolean r40RfTx;

		/**
		 * Returns the r40 application firmware valid element.
		 *
		 * @return the r40ApplicationFirmwareValid
		 */
		public Boolean getR40ApplicationFirmwareValid() {
			// Required element. All eight elements of this state block are required, so a state
			// report missing any one of them does not parse.
			return this.r40ApplicationFirmwareValid;
		}

		/**
		 * Returns the r40 debug mode element.
		 *
		 * @return the r40DebugMode
		 */
		public Boolean getR40DebugMode() {
			return this.r40DebugMode;
		}

		/**
		 * Returns the r40 device type.
		 *
		 * @return the r40DeviceType
		 */
		public Long getR40DeviceType() {
			// Held as a Long and passed through unchanged. The number is not interpreted or
			// validated here.
			return this.r40DeviceType;
		}

		/**
		 * Returns the r40 firmware app version element.
		 *
		 * @return the r40FirmwareAppVersion
		 */
		public Long getR40FirmwareAppVersion() {
			// The three firmware versions are separate required Long elements. Nothing here orders
			// or compares them.
			return this.r40FirmwareAppVersion;
		}

		/**
		 * Returns the r40 firmware bootloader version element.
		 *
		 * @return the r40FirmwareBootloaderVersion
		 */
		public Long getR40FirmwareBootloaderVersion() {
			return this.r40FirmwareBootloaderVersion;
		}

		/**
		 * Returns the r40 firmware main version element.
		 *
		 * @return the r40FirmwareMainVersion
		 */
		public Long getR40FirmwareMainVersion() {
			return this.r40FirmwareMainVersion;
		}

		/**
		 * Returns the r40 rf rx element.
		 *
		 * @return the r40RfRx
		 */
		public Boolean getR40RfRx() {
			return this.r40RfRx;
		}

		/**
		 * Returns the r40 rf tx element.
		 *
		 * @return the r40RfTx
		 */
		public Boolean getR40RfTx() {
			return this.r40RfTx;
		}

		/**
		 * Sets the r40 application firmware valid element.
		 *
		 * @param r40ApplicationFirmwareValid
		 *            the r40ApplicationFirmwareValid to set
		 */
		public void setR40ApplicationFirmwareValid(final Boolean r40ApplicationFirmwareValid) {
			this.r40ApplicationFirmwareValid = r40ApplicationFirmwareValid;
		}

		/**
		 * Sets the r40 debug mode element.
		 *
		 * @param r40DebugModeEnabled
		 *            the r40DebugModeEnabled to set
		 */
		public void setR40DebugMode(final Boolean r40DebugModeEnabled) {
			// The parameter name differs from the element name r40DebugMode. Only the field
			// annotation decides the XML name, so renaming the parameter changes nothing in the
			// output.
			this.r40DebugMode = r40DebugModeEnabled;
		}

		/**
		 * Sets the r40 device type.
		 *
		 * @param r40DeviceType
		 *            the r40DeviceType to set
		 */
		public void setR40DeviceType(final Long r40DeviceType) {
			this.r40DeviceType = r40DeviceType;
		}

		/**
		 * Sets the r40 firmware app version element.
		 *
		 * @param r40FirmwareAppVersion
		 *            the r40FirmwareAppVersion to set
		 */
		public void setR40FirmwareAppVersion(final Long r40FirmwareAppVersion) {
			this.r40FirmwareAppVersion = r40FirmwareAppVersion;
		}

		/**
		 * Sets the r40 firmware bootloader version element.
		 *
		 * @param r40FirmwareBootloaderVersion
		 *            the r40FirmwareBootloaderVersion to set
		 */
		public void setR40FirmwareBootloaderVersion(final Long r40FirmwareBootloaderVersion) {
			this.r40FirmwareBootloaderVersion = r40FirmwareBootloaderVersion;
		}

		/**
		 * Sets the r40 firmware main version element.
		 *
		 * @param r40FirmwareMainVersion
		 *            the r40FirmwareMainVersion to set
		 */
		public void setR40FirmwareMainVersion(final Long r40FirmwareMainVersion) {
			this.r40FirmwareMainVersion = r40FirmwareMainVersion;
		}

		/**
		 * Sets the r40 rf rx element.
		 *
		 * @param r40RfRxEnabled
		 *            the r40RfRxEnabled to set
		 */
		public void setR40RfRx(final Boolean r40RfRxEnabled) {
			// The parameter carries an Enabled suffix that the element name does not. The XML
			// element stays r40RfRx.
			this.r40RfRx = r40RfRxEnabled;
		}

		/**
		 * Sets the r40 rf tx element.
		 *
		 * @param r40RfTxEnabled
		 *            the r40RfTxEnabled to set
		 */
		public void setR40RfTx(final Boolean r40RfTxEnabled) {
			// Same naming difference as setR40RfRx. The stored field and the XML element are
			// r40RfTx.
			this.r40RfTx = r40RfTxEnabled;
		}
	}

	/**
	 * The class for choice R36ModuleData.
	 *
	 */
	@Namespace(reference = "http://www.bridetra-metering.com/")
	@Order(elements = { "r36RxOk", "r36RxBadCrc", "r36RxCodingError", "r36RxFifoOverflow" }, attributes = { "to", "from" })
	@Root(name = "r36ModuleData")
	public static class R36ModuleData {
		/** The value of the from attribute. */
		@Attribute(name = "from", required = true)
		private String from;
		/** The value of the r36 rx bad crc element. */
		@Element(name = "r36RxBadCrc", required = true)
		@Namespace(reference = "http://www.bridetra-metering.com/")
		private Long r36RxBadCrc;
		/** The value of the r36 rx coding error element. */
		@Element(name = "r36RxCodingError", required = true)
		@Namespace(reference = "http://www.bridetra-metering.com/")
		private Long r36RxCodingError;
		/** The value of the r36 rx fifo overflow element. */
		@Element(name = "r36RxFifoOverflow", required = true)
		@Namespace(reference = "http://www.bridetra-metering.com/")
		private Long r36RxFifoOverflow;
		/** The value of the r36 rx ok element. */
		@Element(name = "r36RxOk", required = true)
		@Namespace(reference = "http://www.bridetra-metering.com/")
		private Long r36RxOk;
		/** The value of the to attribute. */
		@Attribute(name = "to", required = true)
		private String to;

		/**
		 * Returns the from attribute.
		 *
		 * @return the from
		 */
		public String getFrom() {
			// Required attribute stored as text. Its relation to the to attribute is not checked.
			return from;
		}

		/**
		 * Returns the r36 rx bad crc element.
		 *
		 * @return the r36RxBadCrc
		 */
		public Long getR36RxBadCrc() {
			// The receive counters are Long, so values beyond the int range parse. A negative
			// value is accepted as well, since no range is checked.
			return this.r36RxBadCrc;
		}

		/**
		 * Returns the r36 rx coding error element.
		 *
		 * @return the r36RxCodingError
		 */
		public Long getR36RxCodingError() {
			return this.r36RxCodingError;
		}

		/**
		 * Returns the r36 rx fifo overflow element.
		 *
		 * @return the r36RxFifoOverflow
		 */
		public Long getR36RxFifoOverflow() {
			return this.r36RxFifoOverflow;
		}

		/**
		 * Returns the r36 rx ok element.
		 *
		 * @return the r36RxOk
		 */
		public Long getR36RxOk() {
			// Written first among the four counters per @Order, although its field is declared
			// last.
			return this.r36RxOk;
		}

		/**
		 * Returns the to attribute.
		 *
		 * @return the to
		 */
		public String getTo() {
			return to;
		}

		/**
		 * Sets the from attribute.
		 *
		 * @param from
		 *            the from to set
		 */
		public void setFrom(final String from) {
			this.from = from;
		}

		/**
		 * Sets the r36 rx bad crc element.
		 *
		 * @param r36RxBadCrc
		 *            the r36RxBadCrc to set
		 */
		public void setR36RxBadCrc(final Long r36RxBadCrc) {
			this.r36RxBadCrc = r36RxBadCrc;
		}

		/**
		 * Sets the r36 rx coding error element.
		 *
		 * @param r36RxCodingError
		 *            the r36RxCodingError to set
		 */
		public void setR36RxCodingError(final Long r36RxCodingError) {
			this.r36RxCodingError = r36RxCodingError;
		}

		/**
		 * Sets the r36 rx fifo overflow element.
		 *
		 * @param r36RxFifoOverflow
		 *            the r36RxFifoOverflow to set
		 */
		public void setR36RxFifoOverflow(final Long r36RxFifoOverflow) {
			this.r36RxFifoOverflow = r36RxFifoOverflow;
		}

		/**
		 * Sets the r36 rx ok element.
		 *
		 * @param r36RxOk
		 *            the r36RxOk to set
		 */
		public void setR36RxOk(final Long r36RxOk) {
			this.r36RxOk = r36RxOk;
		}

		/**
		 * Sets the to attribute.
		 *
		 * @param to
		 *            the to to set
		 */
		public void setTo(final String to) {
			this.to = to;
		}
	}

	/**
	 * The class for choice R36ModuleState.
	 *
	 */
	@Namespace(reference = "http://www.bridetra-metering.com/")
	@Order(elements = { "r36Mode", "r36CommunicationType", "r36BidiEnabled", "r36DebugModeEnabled", "r36MbrMode", "r36ApplicationFirmwareValid",
			"r36FirmwareMainVersion", "r36FirmwareBootloaderVersion", "r36FirmwareAppVersion", "r36TxEnabled", "r36RxEnabled", "r36BidiAddress" })
	@Root(name = "r36ModuleState")
	public static class R36ModuleState {
		/**
		 * The identifier for the mbr radio mode S.
		 */
		public static final String DM_MBR_RADIO_MODE_S_MODE = "S-MODE";
		/**
		 * The identifier for the mbr radio mode T.
		 */
		public static final String DM_MBR_RADIO_MODE_T_MODE = "T-MODE";
		/**
		 * The value of the r36 application firmware valid element.
		 */
		@Element(name = "r36ApplicationFirmwareValid", required = true)
		@Namespace(reference = "http://www.bridetra-metering.com/")
		private Boolean r36ApplicationFirmwareValid;
		/** The value of the r36 bidi address element. */
		@Element(name = "r36BidiAddress", required = false)
		@Namespace(reference = "http://www.bridetra-metering.com/")
		private String r36BidiAddress;
		/** The value of the r36 bidi enabled element. */
		@Element(name = "r36BidiEnabled", required = true)
		@Namespace(reference = "http://www.bridetra-metering.com/")
		private Boolean r36BidiEnabled;
		/** The value of the r36 communication type element. */
		@Element(name = "r36CommunicationType", required = true)
		@Namespace(reference = "http://www.bridetra-metering.com/")
		private DmMbrCommunicationType r36CommunicationType;
		/** The value of the r36 debug mode enabled element. */
		@Element(name = "r36DebugModeEnabled", required = true)
		@Namespace(reference = "http://www.bridetra-metering.com/")
		private Boolean r36DebugModeEnabled;
		/**
		 *
		 * The value of the r36 firmware app version element.
		 */
		@Element(name = "r36FirmwareAppVersion", required = true)
		@Namespace(reference = "http://www.bridetra-metering.com/")
		private Long r36FirmwareAppVersion;
		/**
		 *
		 * The value of the r36 firmware bootloader version element.
		 */
		@Element(name = "r36FirmwareBootloaderVersion", required = true)
		@Namespace(reference = "http://www.bridetra-metering.com/")
		private Long r36FirmwareBootloaderVersion;
		/**
		 *
		 * The value of the r36 firmware main version element.
		 */
		@Element(name = "r36FirmwareMainVersion", required = true)
		@Namespace(reference = "http://www.bridetra-metering.com/")
		private Long r36FirmwareMainVersion;
		/** The value of the r36 mbr mode element. */
		@Element(name = "r36MbrMode", required = true)
		@Namespace(reference = "http://www.bridetra-metering.com/")
		private DmMbrMode r36MbrMode;
		/** The value of the r36 mode element. */
		@Element(name = "r36Mode", required = true)
		@Namespace(reference = "http://www.bridetra-metering.com/")
		private String r36Mode;
		/** The value of the r36 rx enabled element. */
		@Element(name = "r36RxEnabled", required = true)
		@Namespace(reference = "http://www.bridetra-metering.com/")
		private Boolean r36RxEnabled;
		/** The value of the r36 tx enabled element. */
		@Element(name = "r36TxEnabled", required = true)
		@Namespace(reference = "http://www.bridetra-metering.com/")
		private Boolean r36TxEnabled;

		/**
		 * Returns the r36 application firmware valid element.
		 *
		 * @return the r36ApplicationFirmwareValid
		 */
		public Boolean getR36ApplicationFirmwareValid() {
			// Every element of this state block except r36BidiAddress is required, so a missing
			// one fails the parse of the document.
			return this.r36ApplicationFirmwareValid;
		}

		/**
		 * Returns the r36 bidi address element.
		 *
		 * @return the r36BidiAddress
		 */
		public String getR36BidiAddress() {
			// The only optional element of this class, so null when the device reports no bidi
			// address. It is written last per @Order, and nothing ties it to r36BidiEnabled.
			return this.r36BidiAddress;
		}

		/**
		 * Returns the r36 bidi enabled element.
		 *
		 * @return the r36BidiEnabled
		 */
		public Boolean getR36BidiEnabled() {
			// Required even when no bidi address is present. The flag and the address are stored
			// independently.
			return this.r36BidiEnabled;
		}

		/**
		 * Returns the r36 communication type element.
		 *
		 * @return the r36CommunicationType
		 */
		public DmMbrCommunicationType getR36CommunicationType() {
			// Enum typed, so a text that names no constant of DmMbrCommunicationType fails to
			// parse.
			return this.r36CommunicationType;
		}

		/**
		 * Returns the r36 debug mode enabled element.
		 *
		 * @return the r36DebugModeEnabled
		 */
		public Boolean getR36DebugModeEnabled() {
			return this.r36DebugModeEnabled;
		}

		/**
		 * Returns the r36 firmware app version element.
		 *
		 * @return the r36FirmwareAppVersion
		 */
		public Long getR36FirmwareAppVersion() {
			return this.r36FirmwareAppVersion;
		}

		/**
		 * Returns the r36 firmware bootloader version element.
		 *
		 * @return the r36FirmwareBootloaderVersion
		 */
		public Long getR36FirmwareBootloaderVersion() {
			return this.r36FirmwareBootloaderVersion;
		}

		/**
		 * Returns the r36 firmware main version element.
		 *
		 * @return the r36FirmwareMainVersion
		 */
		public Long getR36FirmwareMainVersion() {
			return this.r36FirmwareMainVersion;
		}

		/**
		 * Returns the r36 mbr mode element.
		 *
		 * @return the r36MbrMode
		 */
		public DmMbrMode getR36MbrMode() {
			// Enum typed like the communication type. Unknown text fails to parse instead of being
			// kept.
			return this.r36MbrMode;
		}

		/**
		 * Returns the r36 mode element.
		 *
		 * @return the r36Mode
		 */
		public String getR36Mode() {
			// Plain string. Nothing here restricts it to the S-MODE and T-MODE constants declared
			// above, so any text read from the document is kept as is.
			return this.r36Mode;
		}

		/**
		 * Returns the r36 rx enabled element.
		 *
		 * @return the r36RxEnabled
		 */
		public Boolean getR36RxEnabled() {
			return this.r36RxEnabled;
		}

		/**
		 * Returns the r36 tx enabled element.
		 *
		 * @return the r36TxEnabled
		 */
		public Boolean getR36TxEnabled() {
			return this.r36TxEnabled;
		}

		/**
		 * Sets the r36 application firmware valid element.
		 *
		 * @param r36ApplicationFirmwareValid
		 *            the r36ApplicationFirmwareValid to set
		 */
		public void setR36ApplicationFirmwareValid(final Boolean r36ApplicationFirmwareValid) {
			this.r36ApplicationFirmwareValid = r36ApplicationFirmwareValid;
		}

		/**
		 * Sets the r36 bidi address element.
		 *
		 * @param r36BidiAddress
		 *            the r36BidiAddress to set
		 */
		public void setR36BidiAddress(final String r36BidiAddress) {
			// Null is accepted and leaves the optional element out of the output.
			this.r36BidiAddress = r36BidiAddress;
		}

		/**
		 * Sets the r36 bidi enabled element.
		 *
		 * @param r36BidiEnabled
		 *            the r36BidiEnabled to set
		 */
		public void setR36BidiEnabled(final Boolean r36BidiEnabled) {
			this.r36BidiEnabled = r36BidiEnabled;
		}

		/**
		 * Sets the r36 communication type element.
		 *
		 * @param r36CommunicationType
		 *            the r36CommunicationType to set
		 */
		public void setR36CommunicationType(final DmMbrCommunicationType r36CommunicationType) {
			this.r36CommunicationType = r36CommunicationType;
		}

		/**
		 * Sets the r36 debug mode enabled element.
		 *
		 * @param r36DebugModeEnabled
		 *            the r36DebugModeEnabled to set
		 */
		public void setR36DebugModeEnabled(final Boolean r36DebugModeEnabled) {
			this.r36DebugModeEnabled = r36DebugModeEnabled;
		}

		/**
		 * Sets the r36 firmware app version element.
		 *
		 * @param r36FirmwareAppVersion
		 *            the r36FirmwareAppVersion to set
		 */
		public void setR36FirmwareAppVersion(final Long r36FirmwareAppVersion) {
			this.r36FirmwareAppVersion = r36FirmwareAppVersion;
		}

		/**
		 * Sets the r36 firmware bootloader version element.
		 *
		 * @param r36FirmwareBootloaderVersion
		 *            the r36FirmwareBootloaderVersion to set
		 */
		public void setR36FirmwareBootloaderVersion(final Long r36FirmwareBootloaderVersion) {
			this.r36FirmwareBootloaderVersion = r36FirmwareBootloaderVersion;
		}

		/**
		 * Sets the r36 firmware main version element.
		 *
		 * @param r36FirmwareMainVersion
		 *            the r36FirmwareMainVersion to set
		 */
		public void setR36FirmwareMainVersion(final Long r36FirmwareMainVersion) {
			this.r36FirmwareMainVersion = r36FirmwareMainVersion;
		}

		/**
		 * Sets the r36 mbr mode element.
		 *
		 * @param r36MbrMode
		 *            the r36MbrMode to set
		 */
		public void setR36MbrMode(final DmMbrMode r36MbrMode) {
			this.r36MbrMode = r36MbrMode;
		}

		/**
		 * Sets the r36 mode element.
		 *
		 * @param r36Mode
		 *            the r36Mode to set
		 */
		public void setR36Mode(final String r36Mode) {
			// Stored without checking it against DM_MBR_RADIO_MODE_S_MODE or
			// DM_MBR_RADIO_MODE_T_MODE.
			this.r36Mode = r36Mode;
		}

		/**
		 * Sets the r36 rx enabled element.
		 *
		 * @param r36RxEnabled
		 *            the r36RxEnabled to set
		 */
		public void setR36RxEnabled(final Boolean r36RxEnabled) {
			this.r36RxEnabled = r36RxEnabled;
		}

		/**
		 * Sets the r36 tx enabled element.
		 *
		 * @param r36TxEnabled
		 *            the r36TxEnabled to set
		 */
		public void setR36TxEnabled(final Boolean r36TxEnabled) {
			this.r36TxEnabled = r36TxEnabled;
		}
	}
}
