/*
 * Maps one DmChannel XML element to Java objects for the Simple XML framework, which binds the
 * annotated fields directly, so the getters and setters here serve only other Java code. A channel
 * has four attributes and up to five optional child blocks. The four nested static classes model
 * the r36 and r4 state and data blocks, and each of those is a flat set of required leaf values.
 * Every element uses the same namespace reference, but attributes have no namespace annotation and
 * are read and written unqualified. A block that is absent just leaves its field null, but a block
 * that is present must contain all of its required children or the whole parse fails.
 */
package com.bridetra.metering.izar.com.lib.ti2.xml.v2r5.entity;

import org.simpleframework.xml.Attribute;
import org.simpleframework.xml.Element;
import org.simpleframework.xml.Namespace;
import org.simpleframework.xml.Order;
import org.simpleframework.xml.Root;

@Namespace(reference = "http://www.bridetra-metering.com/")
@Order(attributes = { "type", "phy", "active", "aID" }, elements = {
		"r36ModuleState", "r4ModuleState", "r36ModuleData", "r4ModuleData",
		"deviceSpecificElements"
})
@Root(name = "DmChannel")
public class DmChannel {

	// Holds the eight required leaves of an r4ModuleState block: four Boolean flags and four
	// Integer fields. Because each element is required, a block missing any one of them fails to
	// parse, and writing an instance that has a null field fails as well.
	@Namespace(reference = "http://www.bridetra-metering.com/")
	@Order(attributes = {}, elements = { 
			"r40DeviceType", "r40RfRx", "r40RfTx", "r40DebugMode", "r40ApplicationFirmwareValid", 
			"r40FirmwareMainVersion", "r40FirmwareBootloaderVersion", "r40FirmwareAppVersion"
	})
	@Root(name = "r4ModuleState")
	public static class R4ModuleState {

		// Fields are declared alphabetically, but the class-level @Order writes r40DeviceType
		// first and this flag fifth.
		@Element(name = "r40ApplicationFirmwareValid", required = true)
		@Namespace(reference = "http://www.bridetra-metering.com/")
		private Boolean r40ApplicationFirmwareValid;
		// Each field binds by its @Element name, so the field can be reordered or renamed without
		// changing the XML, as long as the annotation name and the @Order entry stay the same.
		@Element(name = "r40DebugMode", required = true)
		@Namespace(reference = "http://www.bridetra-metering.com/")
		private Boolean r40DebugMode;
		// Integer leaves are parsed from the element text, so non-numeric text or a value outside
		// the 32-bit int range makes the parse fail.
		@Element(name = "r40DeviceType", required = true)
		@Namespace(reference = "http://www.bridetra-metering.com/")
		private Integer r40DeviceType;
		// The three firmware version parts are separate Integer fields and nothing here combines
		// them. @Order writes them as main, bootloader, then app.
		@Element(name = "r40FirmwareAppVersion", required = true)
		@Namespace(reference = "http://www.bridetra-metering.com/")
		private Integer r40FirmwareAppVersion;
		@Element(name = "r40FirmwareBootloaderVersion", required = true)
		@Namespace(reference = "http://www.bridetra-metering.com/")
		private Integer r40FirmwareBootloaderVersion;
		@Element(name = "r40FirmwareMainVersion", required = true)
		@Namespace(reference = "http://www.bridetra-metering.com/")
		private Integer r40FirmwareMainVersion;
		// @Order writes r40RfRx and r40RfTx right after r40DeviceType, ahead of the debug and
		// firmware fields.
		@Element(name = "r40RfRx", required = true)
		@Namespace(reference = "http://www.bridetra-metering.com/")
		private Boolean r40RfRx;
		@Element(name = "r40RfTx", required = true)
		@Namespace(reference = "http://www.bridetra-metering.com/")
		private Boolean r40RfTx;

		// Getters return the stored boxed value. After a successful parse, every field in this
		// block is non-null because each element is required. An instance built in code stays null
		// until its setter runs, so callers that unbox must check for null first.
		public Boolean getR40ApplicationFirmwareValid() {
			return r40ApplicationFirmwareValid;
		}

		public Boolean getR40DebugMode() {
			return r40DebugMode;
		}

		public Integer getR40DeviceType() {
			return r40DeviceType;
		}

		public Integer getR40FirmwareAppVersion() {
			return r40FirmwareAppVersion;
		}

		public Integer getR40FirmwareBootloaderVersion() {
			return r40FirmwareBootloaderVersion;
		}

		public Integer getR40FirmwareMainVersion() {
			return r40FirmwareMainVersion;
		}

		public Boolean getR40RfRx() {
			return r40RfRx;
		}

		public Boolean getR40RfTx() {
			return r40RfTx;
		}

		// Setters store the value without any check. A null is accepted here and only causes a
		// failure when the object is serialized.
		public void setR40ApplicationFirmwareValid(Boolean r40ApplicationFirmwareValid) {
			this.r40ApplicationFirmwareValid = r40ApplicationFirmwareValid;
		}

		public void setR40DebugMode(Boolean r40DebugMode) {
			this.r40DebugMode = r40DebugMode;
		}

		public void setR40DeviceType(Integer r40DeviceType) {
			this.r40DeviceType = r40DeviceType;
		}

		public void setR40FirmwareAppVersion(Integer r40FirmwareAppVersion) {
			this.r40FirmwareAppVersion = r40FirmwareAppVersion;
		}

		public void setR40FirmwareBootloaderVersion(Integer r40FirmwareBootloaderVersion) {
			this.r40FirmwareBootloaderVersion = r40FirmwareBootloaderVersion;
		}

		public void setR40FirmwareMainVersion(Integer r40FirmwareMainVersion) {
			this.r40FirmwareMainVersion = r40FirmwareMainVersion;
		}

		public void setR40RfRx(Boolean r40RfRx) {
			this.r40RfRx = r40RfRx;
		}

		public void setR40RfTx(Boolean r40RfTx) {
			this.r40RfTx = r40RfTx;
		}

	}

	// Holds an r4ModuleData block: two required string attributes, written to first and then from,
	// and fourteen required elements, thirteen Integer and one Boolean. A block missing any of
	// these fails to parse.
	@Namespace(reference = "http://www.bridetra-metering.com/")
	@Order(attributes = { "to", "from" }, elements = {
			"r40CoreBlocksValid", "r40CoreBlocksDetectionTries", "r40UserBlocksValid", "r40CombiningValid",
			"r40CombiningTries", "r40TempDsp", "r40TempFpga", "r40AdCalibrationValues", "r40Boots",
			"r40LoCount", "r40BootCount", "r40Crc14Mode", "r40RfSerial", "r40DigSerial"
	})
	@Root(name = "r4ModuleData")
	public static class R4ModuleData {

		// The attribute is kept as a raw String and is not parsed or compared here, so its format
		// is whatever the producer sends. It has no @Namespace, so it stays unqualified.
		@Attribute(name = "from", required = true)
		private String from;
		@Element(name = "r40AdCalibrationValues", required = true)
		@Namespace(reference = "http://www.bridetra-metering.com/")
		private Integer r40AdCalibrationValues;
		@Element(name = "r40BootCount", required = true)
		@Namespace(reference = "http://www.bridetra-metering.com/")
		private Integer r40BootCount;
		@Element(name = "r40Boots", required = true)
		@Namespace(reference = "http://www.bridetra-metering.com/")
		private Integer r40Boots;
		@Element(name = "r40CombiningTries", required = true)
		@Namespace(reference = "http://www.bridetra-metering.com/")
		private Integer r40CombiningTries;
		// r40CombiningValid, r40CoreBlocksValid and r40UserBlocksValid are Integers, not Booleans,
		// so the element text must be numeric.
		@Element(name = "r40CombiningValid", required = true)
		@Namespace(reference = "http://www.bridetra-metering.com/")
		private Integer r40CombiningValid;
		@Element(name = "r40CoreBlocksDetectionTries", required = true)
		@Namespace(reference = "http://www.bridetra-metering.com/")
		private Integer r40CoreBlocksDetectionTries;
		@Element(name = "r40CoreBlocksValid", required = true)
		@Namespace(reference = "http://www.bridetra-metering.com/")
		private Integer r40CoreBlocksValid;
		// This is the only Boolean leaf in the block. The other thirteen elements go through
		// Integer parsing.
		@Element(name = "r40Crc14Mode", required = true)
		@Namespace(reference = "http://www.bridetra-metering.com/")
		private Boolean r40Crc14Mode;
		@Element(name = "r40DigSerial", required = true)
		@Namespace(reference = "http://www.bridetra-metering.com/")
		private Integer r40DigSerial;
		@Element(name = "r40LoCount", required = true)
		@Namespace(reference = "http://www.bridetra-metering.com/")
		private Integer r40LoCount;
		@Element(name = "r40RfSerial", required = true)
		@Namespace(reference = "http://www.bridetra-metering.com/")
		private Integer r40RfSerial;
		// r40TempDsp and r40TempFpga are whole Integers, so a fractional value in the text fails
		// to parse.
		@Element(name = "r40TempDsp", required = true)
		@Namespace(reference = "http://www.bridetra-metering.com/")
		private Integer r40TempDsp;
		@Element(name = "r40TempFpga", required = true)
		@Namespace(reference = "http://www.bridetra-metering.com/")
		private Integer r40TempFpga;
		@Element(name = "r40UserBlocksValid", required = true)
		@Namespace(reference = "http://www.bridetra-metering.com/")
		private Integer r40UserBlocksValid;
		// Declared last but written first, because @Order lists to before from.
		@Attribute(name = "to", required = true)
		private String to;

		// from and to are returned exactly as stored. After a parse they are non-null because both
		// attributes are required.
		public String getFrom() {
			return from;
		}

		public Integer getR40AdCalibrationValues() {
			return r40AdCalibrationValues;
		}

		public Integer getR40BootCount() {
			return r40BootCount;
		}

		public Integer getR40Boots() {
			return r40Boots;
		}

		public Integer getR40CombiningTries() {
			return r40CombiningTries;
		}

		public Integer getR40CombiningValid() {
			return r40CombiningValid;
		}

		public Integer getR40CoreBlocksDetectionTries() {
			return r40CoreBlocksDetectionTries;
		}

		public Integer getR40CoreBlocksValid() {
			return r40CoreBlocksValid;
		}

		public Boolean getR40Crc14Mode() {
			return r40Crc14Mode;
		}

		public Integer getR40DigSerial() {
			return r40DigSerial;
		}

		public Integer getR40LoCount() {
			return r40LoCount;
		}

		public Integer getR40RfSerial() {
			return r40RfSerial;
		}

		public Integer getR40TempDsp() {
			return r40TempDsp;
		}

		public Integer getR40TempFpga() {
			return r40TempFpga;
		}

		public Integer getR40UserBlocksValid() {
			return r40UserBlocksValid;
		}

		public String getTo() {
			return to;
		}

		// Neither setter checks that from and to are consistent with each other.
		public void setFrom(String from) {
			this.from = from;
		}

		public void setR40AdCalibrationValues(Integer r40AdCalibrationValues) {
			this.r40AdCalibrationValues = r40AdCalibrationValues;
		}

		public void setR40BootCount(Integer r40BootCount) {
			this.r40BootCount = r40BootCount;
		}

		public void setR40Boots(Integer r40Boots) {
			this.r40Boots = r40Boots;
		}

		public void setR40CombiningTries(Integer r40CombiningTries) {
			this.r40CombiningTries = r40CombiningTries;
		}

		public void setR40CombiningValid(Integer r40CombiningValid) {
			this.r40CombiningValid = r40CombiningValid;
		}

		public void setR40CoreBlocksDetectionTries(Integer r40CoreBlocksDetectionTries) {
			this.r40CoreBlocksDetectionTries = r40CoreBlocksDetectionTries;
		}

		public void setR40CoreBlocksValid(Integer r40CoreBlocksValid) {
			this.r40CoreBlocksValid = r40CoreBlocksValid;
		}

		public void setR40Crc14Mode(Boolean r40Crc14Mode) {
			this.r40Crc14Mode = r40Crc14Mode;
		}

		public void setR40DigSerial(Integer r40DigSerial) {
			this.r40DigSerial = r40DigSerial;
		}

		public void setR40LoCount(Integer r40LoCount) {
			this.r40LoCount = r40LoCount;
		}

		public void setR40RfSerial(Integer r40RfSerial) {
			this.r40RfSerial = r40RfSerial;
		}

		public void setR40TempDsp(Integer r40TempDsp) {
			this.r40TempDsp = r40TempDsp;
		}

		public void setR40TempFpga(Integer r40TempFpga) {
			this.r40TempFpga = r40TempFpga;
		}

		public void setR40UserBlocksValid(Integer r40UserBlocksValid) {
			this.r40UserBlocksValid = r40UserBlocksValid;
		}

		public void setTo(String to) {
			this.to = to;
		}

	}

	// Holds the nine required leaves of an r36ModuleState block: a DmMbrCommunicationType value,
	// five Boolean flags and three Integer firmware version parts. @Order writes r36TxEnabled
	// before r36RxEnabled, even though the fields are declared the other way round.
	@Namespace(reference = "http://www.bridetra-metering.com/")
	@Order(attributes = {}, elements = { 
			"r36CommunicationType", "r36enabled", "r36DebugModeEnabled", "r36ApplicationFirmwareValid", 
			"r36FirmwareMainVersion", "r36FirmwareBootloaderVersion", "r36FirmwareAppVersion", "r36TxEnabled",
			"r36RxEnabled"			
	})
	@Root(name = "r36ModuleState")
	public static class R36ModuleState {

		@Element(name = "r36ApplicationFirmwareValid", required = true)
		@Namespace(reference = "http://www.bridetra-metering.com/")
		private Boolean r36ApplicationFirmwareValid;
		// This leaf is a DmMbrCommunicationType object, not a primitive, so how its text is read
		// and written depends on that type.
		@Element(name = "r36CommunicationType", required = true)
		@Namespace(reference = "http://www.bridetra-metering.com/")
		private DmMbrCommunicationType r36CommunicationType;
		@Element(name = "r36DebugModeEnabled", required = true)
		@Namespace(reference = "http://www.bridetra-metering.com/")
		private Boolean r36DebugModeEnabled;
		// The XML name is lowercase r36enabled, while the field and its accessors use r36Enabled.
		// The @Order list must keep the XML spelling, and an element spelled r36Enabled in a
		// document would not bind here.
		@Element(name = "r36enabled", required = true)
		@Namespace(reference = "http://www.bridetra-metering.com/")
		private Boolean r36Enabled;
		// Firmware parts are plain Integers. @Order writes them as main, bootloader, then app.
		@Element(name = "r36FirmwareAppVersion", required = true)
		@Namespace(reference = "http://www.bridetra-metering.com/")
		private Integer r36FirmwareAppVersion;
		@Element(name = "r36FirmwareBootloaderVersion", required = true)
		@Namespace(reference = "http://www.bridetra-metering.com/")
		private Integer r36FirmwareBootloaderVersion;
		@Element(name = "r36FirmwareMainVersion", required = true)
		@Namespace(reference = "http://www.bridetra-metering.com/")
		private Integer r36FirmwareMainVersion;
		@Element(name = "r36RxEnabled", required = true)
		@Namespace(reference = "http://www.bridetra-metering.com/")
		private Boolean r36RxEnabled;
		@Element(name = "r36TxEnabled", required = true)
		@Namespace(reference = "http://www.bridetra-metering.com/")
		private Boolean r36TxEnabled;

		// As in the r4 block, these getters are non-null after a parse but may return null on an
		// instance built in code.
		public Boolean getR36ApplicationFirmwareValid() {
			return r36ApplicationFirmwareValid;
		}

		public DmMbrCommunicationType getR36CommunicationType() {
			return r36CommunicationType;
		}

		public Boolean getR36DebugModeEnabled() {
			return r36DebugModeEnabled;
		}

		public Boolean getR36Enabled() {
			return r36Enabled;
		}

		public Integer getR36FirmwareAppVersion() {
			return r36FirmwareAppVersion;
		}

		public Integer getR36FirmwareBootloaderVersion() {
			return r36FirmwareBootloaderVersion;
		}

		public Integer getR36FirmwareMainVersion() {
			return r36FirmwareMainVersion;
		}

		public Boolean getR36RxEnabled() {
			return r36RxEnabled;
		}

		public Boolean getR36TxEnabled() {
			return r36TxEnabled;
		}

		// Setters accept null, which makes a later write of this block fail because every leaf is
		// required.
		public void setR36ApplicationFirmwareValid(Boolean r36ApplicationFirmwareValid) {
			this.r36ApplicationFirmwareValid = r36ApplicationFirmwareValid;
		}

		public void setR36CommunicationType(DmMbrCommunicationType r36CommunicationType) {
			this.r36CommunicationType = r36CommunicationType;
		}

		public void setR36DebugModeEnabled(Boolean r36DebugModeEnabled) {
			this.r36DebugModeEnabled = r36DebugModeEnabled;
		}

		public void setR36Enabled(Boolean r36Enabled) {
			this.r36Enabled = r36Enabled;
		}

		public void setR36FirmwareAppVersion(Integer r36FirmwareAppVersion) {
			this.r36FirmwareAppVersion = r36FirmwareAppVersion;
		}

		public void setR36FirmwareBootloaderVersion(Integer r36FirmwareBootloaderVersion) {
			this.r36FirmwareBootloaderVersion = r36FirmwareBootloaderVersion;
		}

		public void setR36FirmwareMainVersion(Integer r36FirmwareMainVersion) {
			this.r36FirmwareMainVersion = r36FirmwareMainVersion;
		}

		public void setR36RxEnabled(Boolean r36RxEnabled) {
			this.r36RxEnabled = r36RxEnabled;
		}

		public void setR36TxEnabled(Boolean r36TxEnabled) {
			this.r36TxEnabled = r36TxEnabled;
		}

	}

	// Holds an r36ModuleData block: required to and from string attributes and four required
	// Integer receive values. @Order writes r36RxOk first, followed by the bad-CRC, coding-error
	// and FIFO-overflow values.
	@Namespace(reference = "http://www.bridetra-metering.com/")
	@Order(attributes = { "to", "from" }, elements = {
			"r36RxOk", "r36RxBadCrc", "r36RxCodingError", "r36RxFifoOverflow"
	})
	@Root(name = "r36ModuleData")
	public static class R36ModuleData {

		// Same unqualified raw-string attribute pair as in R4ModuleData, and just as unparsed
		// here.
		@Attribute(name = "from", required = true)
		private String from;
		// Each value is an Integer parsed from element text, so a number above the int range fails
		// the whole block.
		@Element(name = "r36RxBadCrc", required = true)
		@Namespace(reference = "http://www.bridetra-metering.com/")
		private Integer r36RxBadCrc;
		@Element(name = "r36RxCodingError", required = true)
		@Namespace(reference = "http://www.bridetra-metering.com/")
		private Integer r36RxCodingError;
		@Element(name = "r36RxFifoOverflow", required = true)
		@Namespace(reference = "http://www.bridetra-metering.com/")
		private Integer r36RxFifoOverflow;
		@Element(name = "r36RxOk", required = true)
		@Namespace(reference = "http://www.bridetra-metering.com/")
		private Integer r36RxOk;
		@Attribute(name = "to", required = true)
		private String to;

		// Accessors only store and return values; nothing derives one value from another.
		public String getFrom() {
			return from;
		}

		public Integer getR36RxBadCrc() {
			return r36RxBadCrc;
		}

		public Integer getR36RxCodingError() {
			return r36RxCodingError;
		}

		public Integer getR36RxFifoOverflow() {
			return r36RxFifoOverflow;
		}

		public Integer getR36RxOk() {
			return r36RxOk;
		}

		public String getTo() {
			return to;
		}

		public void setFrom(String from) {
			this.from = from;
		}

		public void setR36RxBadCrc(Integer r36RxBadCrc) {
			this.r36RxBadCrc = r36RxBadCrc;
		}

		public void setR36RxCodingError(Integer r36RxCodingError) {
			this.r36RxCodingError = r36RxCodingError;
		}

		public void setR36RxFifoOverflow(Integer r36RxFifoOverflow) {
			this.r36RxFifoOverflow = r36RxFifoOverflow;
		}

		public void setR36RxOk(Integer r36RxOk) {
			this.r36RxOk = r36RxOk;
		}

		public void setTo(String to) {
			this.to = to;
		}

	}

	// aID and type are the only required attributes of a channel. A parsed DmChannel always has
	// both, while phy, active and all five child blocks may be null.
	@Attribute(name = "aID", required = true)
	private Integer aID;
	// A null here means the attribute was absent, which callers must tell apart from false. Simple
	// leaves a null optional attribute out when writing.
	@Attribute(name = "active", required = false)
	private Boolean active;
	// This optional child is null when the element is absent, and it is omitted from the output
	// when null.
	@Element(name = "deviceSpecificElements", required = false)
	@Namespace(reference = "http://www.bridetra-metering.com/")
	private DmDeviceSpecificElements deviceSpecificElements;
	// phy is an optional raw string with no parsing or check of its value.
	@Attribute(name = "phy", required = false)
	private String phy;
	// The four r36 and r4 blocks are independent optional fields. Nothing requires either family,
	// both, or a matching state and data pair, so a channel can carry any subset of them.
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
	// type is a required attribute kept as a free String, so no set of allowed values is enforced
	// here.
	@Attribute(name = "type", required = true)
	private String type;

	// The accessor is spelled getAID while the field is aID. Simple binds the field, so the
	// accessor spelling does not affect the XML.
	public Integer getAID() {
		return aID;
	}

	public Boolean getActive() {
		return active;
	}

	public DmDeviceSpecificElements getDeviceSpecificElements() {
		return deviceSpecificElements;
	}

	public String getPhy() {
		return phy;
	}

	// Callers must check each block getter for null, because every block is optional.
	public R36ModuleData getR36ModuleData() {
		return r36ModuleData;
	}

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

	// Setting aID or type to null is accepted here but makes a later write fail, since both
	// attributes are required.
	public void setAID(Integer aID) {
		this.aID = aID;
	}

	public void setActive(Boolean active) {
		this.active = active;
	}

	public void setDeviceSpecificElements(DmDeviceSpecificElements deviceSpecificElements) {
		this.deviceSpecificElements = deviceSpecificElements;
	}

	public void setPhy(String phy) {
		this.phy = phy;
	}

	// Setting a block to null removes it from the next written document, because null optional
	// elements are skipped.
	public void setR36ModuleData(R36ModuleData r36ModuleData) {
		this.r36ModuleData = r36ModuleData;
	}

	public void setR36ModuleState(R36ModuleState r36ModuleState) {
		this.r36ModuleState = r36ModuleState;
	}

	public void setR4ModuleData(R4ModuleData r4ModuleData) {
		this.r4ModuleData = r4ModuleData;
	}

	public void setR4ModuleState(R4ModuleState r4ModuleState) {
		this.r4ModuleState = r4ModuleState;
	}

	public void setType(String type) {
		this.type = type;
	}

}
