/*
 * Models a device address made of four required text elements: manufacturer, identification
 * number, version and device type. It is used on its own or nested inside a pairing entry. Simple
 * XML fills and writes the fields directly, and the accessors only serve calling code.
 */
package com.bridetra.metering.izar.modules.oms.key.exchange.xml.entity.DMVendorNameSpace;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Namespace;
import org.simpleframework.xml.Root;

@Namespace(reference = "http://localhost/KeyFile/DMVendorNameSpace")
@Root(name = "DmMbusAddress")
public class DmMbusAddress
  {
    /**
     * All four elements are required, so a partial address cannot be read, and leaving any field
     * null makes writing fail.
     */
    @Element(name = "DeviceType", required = true)
    @Namespace(reference = "http://localhost/KeyFile/DMVendorNameSpace")
    private String deviceType;
    /**
     * Kept as text, so a value such as "00012345" keeps its leading zeros, and no length or digit
     * check is made.
     */
    @Element(name = "IdentificationNo", required = true)
    @Namespace(reference = "http://localhost/KeyFile/DMVendorNameSpace")
    private String identificationNo;
    @Element(name = "Manufacturer", required = true)
    @Namespace(reference = "http://localhost/KeyFile/DMVendorNameSpace")
    private String manufacturer;
    @Element(name = "Version", required = true)
    @Namespace(reference = "http://localhost/KeyFile/DMVendorNameSpace")
    private String version;

    public String getManufacturer()
      {
        return this.manufacturer;
      }

    public void setManufacturer(String value)
      {
        this.manufacturer = value;
      }

    public String getIdentificationNo()
      {
        return this.identificationNo;
      }

    public void setIdentificationNo(String value)
      {
        this.identificationNo = value;
      }

    public String getVersion()
      {
        return this.version;
      }

    public void setVersion(String value)
      {
        this.version = value;
      }

    public String getDeviceType()
      {
        return this.deviceType;
      }

    public void setDeviceType(String value)
      {
        this.deviceType = value;
      }
  }
