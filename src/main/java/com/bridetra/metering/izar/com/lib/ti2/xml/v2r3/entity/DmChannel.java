/*
 * Maps one channel entry of the channel statistics XML to Java objects through Simple XML
 * annotations. The required moduleId and type attributes identify the channel, and the optional
 * active flag sits beside them. Four optional child blocks and a device-specific block carry the
 * payload, and each nested static class binds one block. Every field inside a block is required,
 * so a block that is present but partial is rejected on read. The class has no logic and no shared
 * state: the serializer reads and writes the private fields directly, and callers use the plain
 * getters and setters.
 */
package com.bridetra.metering.izar.com.lib.ti2.xml.v2r3.entity;

import org.simpleframework.xml.Attribute;
import org.simpleframework.xml.Element;
import org.simpleframework.xml.Namespace;
import org.simpleframework.xml.Order;
import org.simpleframework.xml.Root;

@Root(name = "DmChannel")
@Namespace(reference = "http://www.bridetra-metering.com/")
@Order(elements = {"r36ModuleState", "r4ModuleState", "r36ModuleData", "r4ModuleData", "deviceSpecificElements"}, attributes = {"moduleId", "type", "active"})
public class DmChannel {


    // Optional attribute: when it is absent the field stays null, so unboxing it to a primitive
    // boolean without a null check throws NullPointerException.
    @Attribute(name = "active", required = false)
    private Boolean active;

    // Optional child element, null when missing; @Order writes it after all four module blocks.
    @Element(name = "deviceSpecificElements", required = false)
    @Namespace(reference = "http://www.bridetra-metering.com/")
    private DmDeviceSpecificElements deviceSpecificElements;

    // Required attribute: Simple refuses to read a DmChannel that lacks moduleId. The boxed Long
    // lets an unset value show up as null before the object is written.
    @Attribute(name = "moduleId", required = true)
    private Long moduleId;

    // Optional block; when present, R36ModuleData needs all four counters plus its from and to
    // attributes.
    @Element(name = "r36ModuleData", required = false)
    @Namespace(reference = "http://www.bridetra-metering.com/")
    private R36ModuleData r36ModuleData;

    // Optional block; when present, R36ModuleState needs all nine of its child elements.
    @Element(name = "r36ModuleState", required = false)
    @Namespace(reference = "http://www.bridetra-metering.com/")
    private R36ModuleState r36ModuleState;

    // Optional block; when present, R4ModuleData needs fourteen child elements plus from and to.
    @Element(name = "r4ModuleData", required = false)
    @Namespace(reference = "http://www.bridetra-metering.com/")
    private R4ModuleData r4ModuleData;

    // Optional block; when present, R4ModuleState needs all eight of its child elements.
    @Element(name = "r4ModuleState", required = false)
    @Namespace(reference = "http://www.bridetra-metering.com/")
    private R4ModuleState r4ModuleState;

    // Required attribute whose text must convert to DmRawDataType on read, or parsing fails.
    @Attribute(name = "type", required = true)
    private DmRawDataType type;

    // Returns the stored Boolean as is, which is null when the attribute was absent.
    public Boolean getActive() {
        return active;
    }

    public DmDeviceSpecificElements getDeviceSpecificElements() {
        return deviceSpecificElements;
    }

    public Long getModuleId() {
        return moduleId;
    }

    // Returns null unless the document carried an r36ModuleData block or a setter filled it; the
    // other block getters follow the same pattern.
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

    public DmRawDataType getType() {
        return type;
    }

    // Accepts null, which makes the attribute be left out on write because it is optional.
    public void setActive(Boolean value) {
        this.active = value;
    }

    public void setDeviceSpecificElements(DmDeviceSpecificElements value) {
        this.deviceSpecificElements = value;
    }

    // Stores the value unchecked; null is accepted here even though moduleId is required in the
    // XML form.
    public void setModuleId(Long value) {
        this.moduleId = value;
    }

    public void setR36ModuleData(R36ModuleData value) {
        this.r36ModuleData = value;
    }

    public void setR36ModuleState(R36ModuleState value) {
        this.r36ModuleState = value;
    }

    public void setR4ModuleData(R4ModuleData value) {
        this.r4ModuleData = value;
    }

    public void setR4ModuleState(R4ModuleState value) {
        this.r4ModuleState = value;
    }

    // Stores the value unchecked, like setModuleId, although type is a required attribute.
    public void setType(DmRawDataType value) {
        this.type = value;
    }

    // Binds the r36ModuleData element: four Long counters as child elements and a from/to pair as
    // attributes, all required. Output order is r36RxOk, r36RxBadCrc, r36RxCodingError,
    // r36RxFifoOverflow, which differs from the field order below.
    @Namespace(reference = "http://www.bridetra-metering.com/")
    @Order(elements = {"r36RxOk", "r36RxBadCrc", "r36RxCodingError", "r36RxFifoOverflow"}, attributes = {"to", "from"})
    @Root(name = "r36ModuleData")
    public static class R36ModuleData {

        // from and to are kept as raw strings; this class does no parsing or range check, so their
        // format is whatever the document carries.
        @Attribute(name = "from", required = true)
        private String from;

        // The counters are Long, so values beyond the int range still fit without overflow.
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

        // @Order writes to before from, the reverse of the field order here.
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

        public void setFrom(String value) {
            this.from = value;
        }

        public void setR36RxBadCrc(Long value) {
            this.r36RxBadCrc = value;
        }

        public void setR36RxCodingError(Long value) {
            this.r36RxCodingError = value;
        }

        public void setR36RxFifoOverflow(Long value) {
            this.r36RxFifoOverflow = value;
        }

        public void setR36RxOk(Long value) {
            this.r36RxOk = value;
        }

        public void setTo(String value) {
            this.to = value;
        }
    }

    // Binds r36ModuleState: nine required child elements and no attributes. Serialization follows
    // the @Order list, which begins with r36CommunicationType, not the alphabetical field order.
    @Namespace(reference = "http://www.bridetra-metering.com/")
    @Order(elements = {"r36CommunicationType", "r36BidiEnabled", "r36DebugModeEnabled", "r36ApplicationFirmwareValid", "r36FirmwareMainVersion", "r36FirmwareBootloaderVersion", "r36FirmwareAppVersion", "r36TxEnabled", "r36RxEnabled"})
    @Root(name = "r36ModuleState")
    public static class R36ModuleState {

        @Element(name = "r36ApplicationFirmwareValid", required = true)
        @Namespace(reference = "http://www.bridetra-metering.com/")
        private Boolean r36ApplicationFirmwareValid;

        @Element(name = "r36BidiEnabled", required = true)
        @Namespace(reference = "http://www.bridetra-metering.com/")
        private Boolean r36BidiEnabled;

        // The only field here that is not Boolean or Long; its text must convert to
        // DmMbrCommunicationType when read.
        @Element(name = "r36CommunicationType", required = true)
        @Namespace(reference = "http://www.bridetra-metering.com/")
        private DmMbrCommunicationType r36CommunicationType;

        @Element(name = "r36DebugModeEnabled", required = true)
        @Namespace(reference = "http://www.bridetra-metering.com/")
        private Boolean r36DebugModeEnabled;

        // The firmware version comes as three separate Long elements (main, bootloader, app), and
        // this class never combines them.
        @Element(name = "r36FirmwareAppVersion", required = true)
        @Namespace(reference = "http://www.bridetra-metering.com/")
        private Long r36FirmwareAppVersion;

        @Element(name = "r36FirmwareBootloaderVersion", required = true)
        @Namespace(reference = "http://www.bridetra-metering.com/")
        private Long r36FirmwareBootloaderVersion;

        @Element(name = "r36FirmwareMainVersion", required = true)
        @Namespace(reference = "http://www.bridetra-metering.com/")
        private Long r36FirmwareMainVersion;

        @Element(name = "r36RxEnabled", required = true)
        @Namespace(reference = "http://www.bridetra-metering.com/")
        private Boolean r36RxEnabled;

        @Element(name = "r36TxEnabled", required = true)
        @Namespace(reference = "http://www.bridetra-metering.com/")
        private Boolean r36TxEnabled;

        public Boolean getR36ApplicationFirmwareValid() {
            return r36ApplicationFirmwareValid;
        }

        public Boolean getR36BidiEnabled() {
            return r36BidiEnabled;
        }

        public DmMbrCommunicationType getR36CommunicationType() {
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

        public Boolean getR36RxEnabled() {
            return r36RxEnabled;
        }

        public Boolean getR36TxEnabled() {
            return r36TxEnabled;
        }

        public void setR36ApplicationFirmwareValid(Boolean value) {
            this.r36ApplicationFirmwareValid = value;
        }

        public void setR36BidiEnabled(Boolean value) {
            this.r36BidiEnabled = value;
        }

        public void setR36CommunicationType(DmMbrCommunicationType value) {
            this.r36CommunicationType = value;
        }

        public void setR36DebugModeEnabled(Boolean value) {
            this.r36DebugModeEnabled = value;
        }

        public void setR36FirmwareAppVersion(Long value) {
            this.r36FirmwareAppVersion = value;
        }

        public void setR36FirmwareBootloaderVersion(Long value) {
            this.r36FirmwareBootloaderVersion = value;
        }

        public void setR36FirmwareMainVersion(Long value) {
            this.r36FirmwareMainVersion = value;
        }

        public void setR36RxEnabled(Boolean value) {
            this.r36RxEnabled = value;
        }

        public void setR36TxEnabled(Boolean value) {
            this.r36TxEnabled = value;
        }
    }

    // Binds the element named r4ModuleState, while every child element name uses the r40 prefix.
    // Both spellings must stay as they are, or existing documents no longer map. There are eight
    // required elements and no attributes.
    @Namespace(reference = "http://www.bridetra-metering.com/")
    @Order(elements = {"r40DeviceType", "r40RfRx", "r40RfTx", "r40DebugMode", "r40ApplicationFirmwareValid", "r40FirmwareMainVersion", "r40FirmwareBootloaderVersion", "r40FirmwareAppVersion"})
    @Root(name = "r4ModuleState")
    public static class R4ModuleState {

        @Element(name = "r40ApplicationFirmwareValid", required = true)
        @Namespace(reference = "http://www.bridetra-metering.com/")
        private Boolean r40ApplicationFirmwareValid;

        @Element(name = "r40DebugMode", required = true)
        @Namespace(reference = "http://www.bridetra-metering.com/")
        private Boolean r40DebugMode;

        // A plain Long, unlike the typed r36CommunicationType in R36ModuleState, so no conversion
        // beyond a number happens on read.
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

        @Element(name = "r40RfRx", required = true)
        @Namespace(reference = "http://www.bridetra-metering.com/")
        private Boolean r40RfRx;

        @Element(name = "r40RfTx", required = true)
        @Namespace(reference = "http://www.bridetra-metering.com/")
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

        public void setR40ApplicationFirmwareValid(Boolean value) {
            this.r40ApplicationFirmwareValid = value;
        }

        public void setR40DebugMode(Boolean value) {
            this.r40DebugMode = value;
        }

        public void setR40DeviceType(Long value) {
            this.r40DeviceType = value;
        }

        public void setR40FirmwareAppVersion(Long value) {
            this.r40FirmwareAppVersion = value;
        }

        public void setR40FirmwareBootloaderVersion(Long value) {
            this.r40FirmwareBootloaderVersion = value;
        }

        public void setR40FirmwareMainVersion(Long value) {
            this.r40FirmwareMainVersion = value;
        }

        public void setR40RfRx(Boolean value) {
            this.r40RfRx = value;
        }

        public void setR40RfTx(Boolean value) {
            this.r40RfTx = value;
        }
    }

    // Binds r4ModuleData: fourteen required child elements plus required from and to attributes.
    // The @Order list runs from r40CoreBlocksValid to r40DigSerial, so moving fields below does
    // not change output, but editing that list does.
    @Namespace(reference = "http://www.bridetra-metering.com/")
    @Order(elements = {"r40CoreBlocksValid", "r40CoreBlocksDetectionTries", "r40UserBlocksValid", "r40CombiningValid", "r40CombiningTries", "r40TempDsp", "r40TempFpga", "r40AdCalibrationValues", "r40Boots", "r40LoCount", "r40BootCount", "r40Crc14Mode", "r40RfSerial", "r40DigSerial"}, attributes = {"to", "from"})
    @Root(name = "r4ModuleData")
    public static class R4ModuleData {

        @Attribute(name = "from", required = true)
        private String from;

        @Element(name = "r40AdCalibrationValues", required = true)
        @Namespace(reference = "http://www.bridetra-metering.com/")
        private Long r40AdCalibrationValues;

        // r40BootCount and r40Boots are separate elements with separate fields; on write they are
        // apart, with r40LoCount between them.
        @Element(name = "r40BootCount", required = true)
        @Namespace(reference = "http://www.bridetra-metering.com/")
        private Long r40BootCount;

        @Element(name = "r40Boots", required = true)
        @Namespace(reference = "http://www.bridetra-metering.com/")
        private Long r40Boots;

        @Element(name = "r40CombiningTries", required = true)
        @Namespace(reference = "http://www.bridetra-metering.com/")
        private Long r40CombiningTries;

        // Although named like a flag, r40CombiningValid is a Long, as are r40CoreBlocksValid and
        // r40UserBlocksValid; r40Crc14Mode is the only Boolean in this block.
        @Element(name = "r40CombiningValid", required = true)
        @Namespace(reference = "http://www.bridetra-metering.com/")
        private Long r40CombiningValid;

        @Element(name = "r40CoreBlocksDetectionTries", required = true)
        @Namespace(reference = "http://www.bridetra-metering.com/")
        private Long r40CoreBlocksDetectionTries;

        @Element(name = "r40CoreBlocksValid", required = true)
        @Namespace(reference = "http://www.bridetra-metering.com/")
        private Long r40CoreBlocksValid;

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

        // The two temperature readings are the only Integer fields here, so their values must fit
        // a signed 32-bit range or conversion fails on read.
        @Element(name = "r40TempDsp", required = true)
        @Namespace(reference = "http://www.bridetra-metering.com/")
        private Integer r40TempDsp;

        @Element(name = "r40TempFpga", required = true)
        @Namespace(reference = "http://www.bridetra-metering.com/")
        private Integer r40TempFpga;

        @Element(name = "r40UserBlocksValid", required = true)
        @Namespace(reference = "http://www.bridetra-metering.com/")
        private Long r40UserBlocksValid;

        // As in R36ModuleData, @Order writes to before from.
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

        public void setFrom(String value) {
            this.from = value;
        }

        public void setR40AdCalibrationValues(Long value) {
            this.r40AdCalibrationValues = value;
        }

        public void setR40BootCount(Long value) {
            this.r40BootCount = value;
        }

        public void setR40Boots(Long value) {
            this.r40Boots = value;
        }

        public void setR40CombiningTries(Long value) {
            this.r40CombiningTries = value;
        }

        public void setR40CombiningValid(Long value) {
            this.r40CombiningValid = value;
        }

        public void setR40CoreBlocksDetectionTries(Long value) {
            this.r40CoreBlocksDetectionTries = value;
        }

        public void setR40CoreBlocksValid(Long value) {
            this.r40CoreBlocksValid = value;
        }

        public void setR40Crc14Mode(Boolean value) {
            this.r40Crc14Mode = value;
        }

        public void setR40DigSerial(Long value) {
            this.r40DigSerial = value;
        }

        public void setR40LoCount(Long value) {
            this.r40LoCount = value;
        }

        public void setR40RfSerial(Long value) {
            this.r40RfSerial = value;
        }

        public void setR40TempDsp(Integer value) {
            this.r40TempDsp = value;
        }

        public void setR40TempFpga(Integer value) {
            this.r40TempFpga = value;
        }

        public void setR40UserBlocksValid(Long value) {
            this.r40UserBlocksValid = value;
        }

        public void setTo(String value) {
            this.to = value;
        }
    }

}
