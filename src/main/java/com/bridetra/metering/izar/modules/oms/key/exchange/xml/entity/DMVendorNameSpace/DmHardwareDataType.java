/*
 * Holds the optional hardware description of a device, read from or written to key-exchange XML by
 * the Simple XML framework. Each of the seven text fields maps to one child element in the vendor
 * namespace. Simple reads and writes the annotated fields directly, so the getters and setters
 * serve application code only and do not change the XML.
 */
package com.bridetra.metering.izar.modules.oms.key.exchange.xml.entity.DMVendorNameSpace;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Namespace;
import org.simpleframework.xml.Root;

@Namespace(reference = "http://localhost/KeyFile/DMVendorNameSpace")
@Root(name = "DmHardwareDataType")
public class DmHardwareDataType
  {
    /**
     * Every field in this class is optional: a missing element leaves the field null on read, and
     * a null field is left out on write.
     */
    @Element(name = "DeviceHeight", required = false)
    @Namespace(reference = "http://localhost/KeyFile/DMVendorNameSpace")
    private String deviceHeight;
    /**
     * The element name in the annotation, not the field name, is what appears in the XML, so
     * renaming a field leaves the document format unchanged.
     */
    @Element(name = "DeviceHousingMaterial", required = false)
    @Namespace(reference = "http://localhost/KeyFile/DMVendorNameSpace")
    private String deviceHousingMaterial;
    @Element(name = "DeviceLength", required = false)
    @Namespace(reference = "http://localhost/KeyFile/DMVendorNameSpace")
    private String deviceLength;
    @Element(name = "DeviceProtectionClass", required = false)
    @Namespace(reference = "http://localhost/KeyFile/DMVendorNameSpace")
    private String deviceProtectionClass;
    @Element(name = "DeviceTypeSeries", required = false)
    @Namespace(reference = "http://localhost/KeyFile/DMVendorNameSpace")
    private String deviceTypeSeries;
    @Element(name = "DeviceWeight", required = false)
    @Namespace(reference = "http://localhost/KeyFile/DMVendorNameSpace")
    private String deviceWeight;
    @Element(name = "DeviceWidth", required = false)
    @Namespace(reference = "http://localhost/KeyFile/DMVendorNameSpace")
    private String deviceWidth;

    public String getDeviceTypeSeries()
      {
        return this.deviceTypeSeries;
      }

    public void setDeviceTypeSeries(String value)
      {
        this.deviceTypeSeries = value;
      }

    /**
     * Values come back exactly as stored, with no trimming, unit handling or number parsing; a
     * length of "12.5" stays that string.
     */
    public String getDeviceLength()
      {
        return this.deviceLength;
      }

    public void setDeviceLength(String value)
      {
        this.deviceLength = value;
      }

    public String getDeviceWidth()
      {
        return this.deviceWidth;
      }

    public void setDeviceWidth(String value)
      {
        this.deviceWidth = value;
      }

    public String getDeviceHeight()
      {
        return this.deviceHeight;
      }

    public void setDeviceHeight(String value)
      {
        this.deviceHeight = value;
      }

    public String getDeviceWeight()
      {
        return this.deviceWeight;
      }

    public void setDeviceWeight(String value)
      {
        this.deviceWeight = value;
      }

    public String getDeviceProtectionClass()
      {
        return this.deviceProtectionClass;
      }

    public void setDeviceProtectionClass(String value)
      {
        this.deviceProtectionClass = value;
      }

    public String getDeviceHousingMaterial()
      {
        return this.deviceHousingMaterial;
      }

    /**
     * Setters accept any string, including null, without checks.
     */
    public void setDeviceHousingMaterial(String value)
      {
        this.deviceHousingMaterial = value;
      }
  }
