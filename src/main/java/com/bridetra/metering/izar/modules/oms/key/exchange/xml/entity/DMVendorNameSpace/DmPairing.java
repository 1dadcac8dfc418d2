/*
 * Describes what a device is paired with: a nested address for an electronic meter, or text
 * entries for a mechanical meter, an SPDE device or a device of undefined format. Each is an
 * optional child element in the vendor namespace. The class does not check how many of the four
 * are set, so zero, one or several may appear together.
 */
package com.bridetra.metering.izar.modules.oms.key.exchange.xml.entity.DMVendorNameSpace;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Namespace;
import org.simpleframework.xml.Root;

@Namespace(reference = "http://localhost/KeyFile/DMVendorNameSpace")
@Root(name = "DmPairing")
public class DmPairing
  {
    /**
     * When present, the nested element is written under the name ElectronicalMeter rather than
     * DmMbusAddress, and all four of its address children must be there for the read to succeed.
     */
    @Element(name = "ElectronicalMeter", required = false)
    @Namespace(reference = "http://localhost/KeyFile/DMVendorNameSpace")
    private DmMbusAddress electronicalMeter;
    @Element(name = "MechanicalMeter", required = false)
    @Namespace(reference = "http://localhost/KeyFile/DMVendorNameSpace")
    private String mechanicalMeter;
    @Element(name = "SPDEDevice", required = false)
    @Namespace(reference = "http://localhost/KeyFile/DMVendorNameSpace")
    private String spdeDevice;
    @Element(name = "UndefinedFormatDevice", required = false)
    @Namespace(reference = "http://localhost/KeyFile/DMVendorNameSpace")
    private String undefinedFormatDevice;

    public String getSpdeDevice()
      {
        return this.spdeDevice;
      }

    public void setSpdeDevice(String value)
      {
        this.spdeDevice = value;
      }

    public String getMechanicalMeter()
      {
        return this.mechanicalMeter;
      }

    public void setMechanicalMeter(String value)
      {
        this.mechanicalMeter = value;
      }

    public DmMbusAddress getElectronicalMeter()
      {
        return this.electronicalMeter;
      }

    public void setElectronicalMeter(DmMbusAddress value)
      {
        this.electronicalMeter = value;
      }

    public String getUndefinedFormatDevice()
      {
        return this.undefinedFormatDevice;
      }

    public void setUndefinedFormatDevice(String value)
      {
        this.undefinedFormatDevice = value;
      }
  }
