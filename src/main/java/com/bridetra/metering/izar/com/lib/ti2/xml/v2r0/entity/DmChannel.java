/*
 * Maps one channel of a module-status document to and from XML through annotations read by the
 * Simple XML library, which fills the private fields directly when reading and reads them back
 * when writing. A channel carries two required attributes, an optional flag and up to five
 * optional child sections. Each section is a static nested class with its own element order, and
 * only its getters and setters link it to the outer class. Nothing here checks which sections are
 * present or whether they match the channel's type.
 */
package com.bridetra.metering.izar.com.lib.ti2.xml.v2r0.entity;

import org.simpleframework.xml.Attribute;
import org.simpleframework.xml.Element;
import org.simpleframework.xml.Namespace;
import org.simpleframework.xml.Order;
import org.simpleframework.xml.Root;

@Namespace(reference = "http://www.bridetra-metering.com/")
@Order(attributes = {
    "moduleId",
    "type",
    "active"
}, elements = {
    "r36ModuleState",
    "r4ModuleState",
    "r36ModuleData",
    "r4ModuleData",
    "deviceSpecificElements"
})
@Root(name = "DmChannel")
public class DmChannel {
  
  // Reception counters for the r36 section, bounded by the from and to attributes. When writing,
  // to comes before from, as the attribute order lists it.
  @Namespace(reference = "http://www.bridetra-metering.com/")
  @Order(attributes = {
      "to",
      "from"
  }, elements = {
      "r36RxOk",
      "r36RxBadCrc",
      "r36RxCodingError",
      "r36RxFifoOverflow"
  })
  @Root(name = "r36ModuleData")
  public static class R36ModuleData {
    
    // All four counters are required, so reading fails if any of them is missing, and writing
    // fails while any of them is null.
    @Element(name = "r36RxOk", required = true)
    @Namespace(reference = "http://www.bridetra-metering.com/")
    private Long r36RxOk;
    @Element(name = "r36RxBadCrc", required = true)
    @Namespace(reference = "http://www.bridetra-metering.com/")
    private Long r36RxBadCrc;
    @Element(name = "r36RxCodingError", required = true)
    @Namespace(reference = "http://www.bridetra-metering.com/")
    private Long r36RxCodingError;
    @Element(name = "r36RxFifoOverflow", required = true)
    @Namespace(reference = "http://www.bridetra-metering.com/")
    private Long r36RxFifoOverflow;
    // The range bounds are kept as raw attribute text. They are never parsed or compared, so
    // nothing checks that from comes before to.
    @Attribute(name = "from", required = true)
    private String from;
    @Attribute(name = "to", required = true)
    private String to;

    // Returns the boxed value. It is null only on an instance built in code whose setter was never
    // called, so unboxing it then throws a NullPointerException.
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

    public String getFrom() {
      return from;
    }

    public void setR36RxBadCrc(Long r36RxBadCrc) {
      this.r36RxBadCrc = r36RxBadCrc;
    }

    public void setR36RxCodingError(Long r36RxCodingError) {
      this.r36RxCodingError = r36RxCodingError;
    }

    public void setR36RxFifoOverflow(Long r36RxFifoOverflow) {
      this.r36RxFifoOverflow = r36RxFifoOverflow;
    }

    public void setR36RxOk(Long r36RxOk) {
      this.r36RxOk = r36RxOk;
    }

    public void setTo(String to) {
      this.to = to;
    }


    public void setFrom(String from) {
      this.from = from;
    }

  }

  // Status flags and firmware versions for the r36 section. The empty attribute list means this
  // element carries no attributes. Every element is required except r36BidiAddress.
  @Namespace(reference = "http://www.bridetra-metering.com/")
  @Order(attributes = {}, elements = {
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
  })
  @Root(name = "r36ModuleState")
  public static class R36ModuleState {
    // Text values for r36Mode. The field is a plain String, so nothing in this class limits it to
    // these two.
    public static final String DM_MBR_RADIO_MODE_T_MODE = "T-MODE";
    public static final String DM_MBR_RADIO_MODE_S_MODE = "S-MODE";

    // Holds the element text exactly as read, with no check against the constants above.
    @Element(name = "r36Mode", required = true)
    @Namespace(reference = "http://www.bridetra-metering.com/")
    private String r36Mode;
    // Converting this element to and from text is left to the Simple XML handling of the
    // DmMbrCommunicationType type.
    @Element(name = "r36CommunicationType", required = true)
    @Namespace(reference = "http://www.bridetra-metering.com/")
    private DmMbrCommunicationType r36CommunicationType;
    @Element(name = "r36BidiEnabled", required = true)
    @Namespace(reference = "http://www.bridetra-metering.com/")
    private Boolean r36BidiEnabled;
    @Element(name = "r36DebugModeEnabled", required = true)
    @Namespace(reference = "http://www.bridetra-metering.com/")
    private Boolean r36DebugModeEnabled;
    @Element(name = "r36MbrMode", required = true)
    @Namespace(reference = "http://www.bridetra-metering.com/")
    private DmMbrMode r36MbrMode;
    @Element(name = "r36ApplicationFirmwareValid", required = true)
    @Namespace(reference = "http://www.bridetra-metering.com/")
    private Boolean r36ApplicationFirmwareValid;
    @Element(name = "r36FirmwareMainVersion", required = true)
    @Namespace(reference = "http://www.bridetra-metering.com/")
    private Long r36FirmwareMainVersion;
    @Element(name = "r36FirmwareBootloaderVersion", required = true)
    @Namespace(reference = "http://www.bridetra-metering.com/")
    private Long r36FirmwareBootloaderVersion;
    @Element(name = "r36FirmwareAppVersion", required = true)
    @Namespace(reference = "http://www.bridetra-metering.com/")
    private Long r36FirmwareAppVersion;
    @Element(name = "r36TxEnabled", required = true)
    @Namespace(reference = "http://www.bridetra-metering.com/")
    private Boolean r36TxEnabled;
    @Element(name = "r36RxEnabled", required = true)
    @Namespace(reference = "http://www.bridetra-metering.com/")
    private Boolean r36RxEnabled;
    // This is the only optional element in the section. When it is absent on read, the field stays
    // null.
    @Element(name = "r36BidiAddress", required = false)
    @Namespace(reference = "http://www.bridetra-metering.com/")
    private String r36BidiAddress;

    public Boolean getR36ApplicationFirmwareValid() {
      return r36ApplicationFirmwareValid;
    }

    public Boolean getR36BidiEnabled() {
      return r36BidiEnabled;
    }

    // Returns null when the document had no r36BidiAddress element.
    public String getR36BidiAddress() {
      return r36BidiAddress;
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

    public DmMbrMode getR36MbrMode() {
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

    public void setR36ApplicationFirmwareValid(Boolean r36ApplicationFirmwareValid) {
      this.r36ApplicationFirmwareValid = r36ApplicationFirmwareValid;
    }

    public void setR36BidiEnabled(Boolean r36BidiEnabled) {
      this.r36BidiEnabled = r36BidiEnabled;
    }

    public void setR36BidiAddress(String r36BidiAddress) {
      this.r36BidiAddress = r36BidiAddress;
    }

    public void setR36CommunicationType(DmMbrCommunicationType r36CommunicationType) {
      this.r36CommunicationType = r36CommunicationType;
    }

    public void setR36DebugModeEnabled(Boolean r36DebugModeEnabled) {
      this.r36DebugModeEnabled = r36DebugModeEnabled;
    }

    public void setR36FirmwareAppVersion(Long r36FirmwareAppVersion) {
      this.r36FirmwareAppVersion = r36FirmwareAppVersion;
    }

    public void setR36FirmwareBootloaderVersion(Long r36FirmwareBootloaderVersion) {
      this.r36FirmwareBootloaderVersion = r36FirmwareBootloaderVersion;
    }

    public void setR36FirmwareMainVersion(Long r36FirmwareMainVersion) {
      this.r36FirmwareMainVersion = r36FirmwareMainVersion;
    }

    public void setR36MbrMode(DmMbrMode r36MbrMode) {
      this.r36MbrMode = r36MbrMode;
    }

    public void setR36Mode(String r36Mode) {
      this.r36Mode = r36Mode;
    }

    public void setR36RxEnabled(Boolean r36RxEnabled) {
      this.r36RxEnabled = r36RxEnabled;
    }

    public void setR36TxEnabled(Boolean r36TxEnabled) {
      this.r36TxEnabled = r36TxEnabled;
    }

  }

  // Status flags and firmware versions for the r4 section. All eight elements are required, and
  // the section has no attributes.
  @Namespace(reference = "http://www.bridetra-metering.com/")
  @Order(attributes = {}, elements = {
      "r40DeviceType",
      "r40RfRx",
      "r40RfTx",
      "r40DebugMode",
      "r40ApplicationFirmwareValid",
      "r40FirmwareMainVersion",
      "r40FirmwareBootloaderVersion",
      "r40FirmwareAppVersion"
  })
  @Root(name = "r4ModuleState")
  public static class R4ModuleState {

    @Element(name = "r40ApplicationFirmwareValid", required = true)
    @Namespace(reference = "http://www.bridetra-metering.com/")
    private Boolean r40ApplicationFirmwareValid;
    @Element(name = "r40DebugMode", required = true)
    @Namespace(reference = "http://www.bridetra-metering.com/")
    private Boolean r40DebugMode;
    // The device type is kept as a raw number, with no mapping to named values.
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

    public void setR40ApplicationFirmwareValid(Boolean r40ApplicationFirmwareValid) {
      this.r40ApplicationFirmwareValid = r40ApplicationFirmwareValid;
    }

    public void setR40DebugMode(Boolean r40DebugMode) {
      this.r40DebugMode = r40DebugMode;
    }

    public void setR40DeviceType(Long r40DeviceType) {
      this.r40DeviceType = r40DeviceType;
    }

    public void setR40FirmwareAppVersion(Long r40FirmwareAppVersion) {
      this.r40FirmwareAppVersion = r40FirmwareAppVersion;
    }

    public void setR40FirmwareBootloaderVersion(Long r40FirmwareBootloaderVersion) {
      this.r40FirmwareBootloaderVersion = r40FirmwareBootloaderVersion;
    }

    public void setR40FirmwareMainVersion(Long r40FirmwareMainVersion) {
      this.r40FirmwareMainVersion = r40FirmwareMainVersion;
    }

    public void setR40RfRx(Boolean r40RfRx) {
      this.r40RfRx = r40RfRx;
    }

    public void setR40RfTx(Boolean r40RfTx) {
      this.r40RfTx = r40RfTx;
    }

  }

  // Counters, temperatures and serial numbers for the r4 section, bounded by to and from
  // attributes like the r36 data. All fourteen elements are required.
  @Namespace(reference = "http://www.bridetra-metering.com/")
  @Order(attributes = {
      "to",
      "from"
  }, elements = {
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
  })
  @Root(name = "r4ModuleData")
  public static class R4ModuleData {

    @Element(name = "r40CoreBlocksValid", required = true)
    @Namespace(reference = "http://www.bridetra-metering.com/")
    private Long r40CoreBlocksValid;
    @Element(name = "r40CoreBlocksDetectionTries", required = true)
    @Namespace(reference = "http://www.bridetra-metering.com/")
    private Long r40CoreBlocksDetectionTries;
    @Element(name = "r40UserBlocksValid", required = true)
    @Namespace(reference = "http://www.bridetra-metering.com/")
    private Long r40UserBlocksValid;
    @Element(name = "r40CombiningValid", required = true)
    @Namespace(reference = "http://www.bridetra-metering.com/")
    private Long r40CombiningValid;
    @Element(name = "r40CombiningTries", required = true)
    @Namespace(reference = "http://www.bridetra-metering.com/")
    private Long r40CombiningTries;
    // The two temperatures are Integer while the other numeric fields are Long. A value outside
    // the int range therefore fails to read.
    @Element(name = "r40TempDsp", required = true)
    @Namespace(reference = "http://www.bridetra-metering.com/")
    private Integer r40TempDsp;
    @Element(name = "r40TempFpga", required = true)
    @Namespace(reference = "http://www.bridetra-metering.com/")
    private Integer r40TempFpga;
    @Element(name = "r40AdCalibrationValues", required = true)
    @Namespace(reference = "http://www.bridetra-metering.com/")
    private Long r40AdCalibrationValues;
    @Element(name = "r40Boots", required = true)
    @Namespace(reference = "http://www.bridetra-metering.com/")
    private Long r40Boots;
    @Element(name = "r40LoCount", required = true)
    @Namespace(reference = "http://www.bridetra-metering.com/")
    private Long r40LoCount;
    @Element(name = "r40BootCount", required = true)
    @Namespace(reference = "http://www.bridetra-metering.com/")
    private Long r40BootCount;
    // Parsed as a boolean, unlike the other r40 counters here, which are read as numbers.
    @Element(name = "r40Crc14Mode", required = true)
    @Namespace(reference = "http://www.bridetra-metering.com/")
    private Boolean r40Crc14Mode;
    @Element(name = "r40RfSerial", required = true)
    @Namespace(reference = "http://www.bridetra-metering.com/")
    private Long r40RfSerial;
    @Element(name = "r40DigSerial", required = true)
    @Namespace(reference = "http://www.bridetra-metering.com/")
    private Long r40DigSerial;
    // As in the r36 data, the bounds stay as unparsed strings.
    @Attribute(name = "from", required = true)
    private String from;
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

    // Returns the boxed temperature, which is null only when it was never set in code.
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

    public void setFrom(String from) {
      this.from = from;
    }

    public void setR40AdCalibrationValues(Long r40AdCalibrationValues) {
      this.r40AdCalibrationValues = r40AdCalibrationValues;
    }

    public void setR40BootCount(Long r40BootCount) {
      this.r40BootCount = r40BootCount;
    }

    public void setR40Boots(Long r40Boots) {
      this.r40Boots = r40Boots;
    }

    public void setR40CombiningTries(Long r40CombiningTries) {
      this.r40CombiningTries = r40CombiningTries;
    }

    public void setR40CombiningValid(Long r40CombiningValid) {
      this.r40CombiningValid = r40CombiningValid;
    }

    public void setR40CoreBlocksDetectionTries(Long r40CoreBlocksDetectionTries) {
      this.r40CoreBlocksDetectionTries = r40CoreBlocksDetectionTries;
    }

    public void setR40CoreBlocksValid(Long r40CoreBlocksValid) {
      this.r40CoreBlocksValid = r40CoreBlocksValid;
    }

    public void setR40Crc14Mode(Boolean r40Crc14Mode) {
      this.r40Crc14Mode = r40Crc14Mode;
    }

    public void setR40DigSerial(Long r40DigSerial) {
      this.r40DigSerial = r40DigSerial;
    }

    public void setR40LoCount(Long r40LoCount) {
      this.r40LoCount = r40LoCount;
    }

    public void setR40RfSerial(Long r40RfSerial) {
      this.r40RfSerial = r40RfSerial;
    }

    public void setR40TempDsp(Integer r40TempDsp) {
      this.r40TempDsp = r40TempDsp;
    }

    public void setR40TempFpga(Integer r40TempFpga) {
      this.r40TempFpga = r40TempFpga;
    }

    public void setR40UserBlocksValid(Long r40UserBlocksValid) {
      this.r40UserBlocksValid = r40UserBlocksValid;
    }

    public void setTo(String to) {
      this.to = to;
    }

  }
  // All five sections are optional. A channel may hold any mix of them, from none to all five, and
  // each absent one stays null after reading. The order of annotations on a field does not matter.
  @Namespace(reference = "http://www.bridetra-metering.com/")
  @Element(name = "r36ModuleState", required = false)
  private R36ModuleState r36ModuleState;
  @Element(name = "r4ModuleState", required = false)
  @Namespace(reference = "http://www.bridetra-metering.com/")
  private R4ModuleState r4ModuleState;
  @Element(name = "r36ModuleData", required = false)
  @Namespace(reference = "http://www.bridetra-metering.com/")
  private R36ModuleData r36ModuleData;
  @Element(name = "r4ModuleData", required = false)
  @Namespace(reference = "http://www.bridetra-metering.com/")
  private R4ModuleData r4ModuleData;
  @Element(name = "deviceSpecificElements", required = false)
  @Namespace(reference = "http://www.bridetra-metering.com/")
  private DmDeviceSpecificElements deviceSpecificElements;
  // The module id and type are the channel's only required attributes, so reading fails when
  // either is missing.
  @Attribute(name = "moduleId", required = true)
  private Long moduleId;
  @Attribute(name = "type", required = true)
  private DmTelegramTransferType type;
  // When the attribute is absent, the Boolean stays null rather than becoming false.
  @Attribute(name = "active", required = false)
  private Boolean active;

  // Callers must handle null as well as true and false.
  public Boolean getActive() {
    return active;
  }

  public DmDeviceSpecificElements getDeviceSpecificElements() {
    return deviceSpecificElements;
  }

  public Long getModuleId() {
    return moduleId;
  }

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

  public DmTelegramTransferType getType() {
    return type;
  }

  // A null value leaves the optional active attribute out of the written XML.
  public void setActive(Boolean active) {
    this.active = active;
  }

  public void setDeviceSpecificElements(DmDeviceSpecificElements deviceSpecificElements) {
    this.deviceSpecificElements = deviceSpecificElements;
  }

  public void setModuleId(Long moduleId) {
    this.moduleId = moduleId;
  }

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

  // The type is required, so writing a channel whose type is null fails.
  public void setType(DmTelegramTransferType type) {
    this.type = type;
  }

}
