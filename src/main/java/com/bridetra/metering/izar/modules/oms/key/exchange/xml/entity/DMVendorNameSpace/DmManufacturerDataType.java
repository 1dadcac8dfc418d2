/*
 * Carries a device's manufacturer name and optional city for Simple XML mapping in the vendor
 * namespace, with plain accessors for application code.
 */
package com.bridetra.metering.izar.modules.oms.key.exchange.xml.entity.DMVendorNameSpace;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Namespace;
import org.simpleframework.xml.Root;

@Namespace(reference = "http://localhost/KeyFile/DMVendorNameSpace")
@Root(name = "DmManufacturerDataType")
public class DmManufacturerDataType
  {
    /**
     * Required: reading a document without this element fails, and so does writing while the value
     * is null, whereas the city below may be absent and then stays null.
     */
    @Element(name = "Manufacturer", required = true)
    @Namespace(reference = "http://localhost/KeyFile/DMVendorNameSpace")
    private String manufacturer;
    @Element(name = "ManufacturerCity", required = false)
    @Namespace(reference = "http://localhost/KeyFile/DMVendorNameSpace")
    private String manufacturerCity;

    public String getManufacturer()
      {
        return this.manufacturer;
      }

    public void setManufacturer(String value)
      {
        this.manufacturer = value;
      }

    public String getManufacturerCity()
      {
        return this.manufacturerCity;
      }

    public void setManufacturerCity(String value)
      {
        this.manufacturerCity = value;
      }
  }
