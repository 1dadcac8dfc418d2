/*
 * Describes one device interface: optional type and settings text, an optional numeric radio
 * frequency and a mandatory InterfaceIndex attribute, mapped by the Simple XML framework.
 */
package com.bridetra.metering.izar.modules.oms.key.exchange.xml.entity.DMVendorNameSpace;

import org.simpleframework.xml.Attribute;
import org.simpleframework.xml.Element;
import org.simpleframework.xml.Namespace;
import org.simpleframework.xml.Root;

@Root(name = "DmDeviceInterfaceType")
@Namespace(reference = "http://localhost/KeyFile/DMVendorNameSpace")
public class DmDeviceInterfaceType {

  @Element(name = "InterfaceType", required = false)
  @Namespace(reference = "http://localhost/KeyFile/DMVendorNameSpace")
  private String interfaceType;

  /**
   * The settings stay one opaque string; this class does not split or interpret them.
   */
  @Element(name = "InterfaceSettings", required = false)
  @Namespace(reference = "http://localhost/KeyFile/DMVendorNameSpace")
  private String interfaceSettings;

  /**
   * Long element, so its text must parse as a whole number; a decimal such as 12.5 fails to read.
   * No unit is recorded here.
   */
  @Element(name = "RadioFrequency", required = false)
  @Namespace(reference = "http://localhost/KeyFile/DMVendorNameSpace")
  private Long   radioFrequency;

  /**
   * Required attribute: an interface entry without InterfaceIndex is rejected when reading.
   */
  @Attribute(name = "InterfaceIndex", required = true)
  private Long   interfaceIndex;

  public String getInterfaceType() {
    return interfaceType;
  }

  public void setInterfaceType(String interfaceType) {
    this.interfaceType = interfaceType;
  }

  public String getInterfaceSettings() {
    return interfaceSettings;
  }

  public void setInterfaceSettings(String interfaceSettings) {
    this.interfaceSettings = interfaceSettings;
  }

  public Long getRadioFrequency() {
    return radioFrequency;
  }

  public void setRadioFrequency(Long radioFrequency) {
    this.radioFrequency = radioFrequency;
  }

  public Long getInterfaceIndex() {
    return interfaceIndex;
  }

  public void setInterfaceIndex(Long interfaceIndex) {
    this.interfaceIndex = interfaceIndex;
  }

}
