/*
 * Groups the capabilities of three data-source kinds, all, device and deviceType, each an optional
 * nested element. Simple reads and writes them in the @Order sequence, and any kind missing from
 * the input stays null. Only all carries no capacity; device and deviceType both pair a capacity
 * with an alarming flag.
 */
package com.bridetra.metering.izar.com.lib.ti2.xml.v2r2.entity;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Namespace;
import org.simpleframework.xml.Order;
import org.simpleframework.xml.Root;

@Root( name = "DmConfigDataSourceTypeCapabilities" )
@Namespace( reference = "http://www.vendor.example/" )
@Order( elements = { "all", "device", "deviceType" }, attributes = {} )
public class DmConfigDataSourceTypeCapabilities
{
    // Each of the three getters can return null, so callers check the kind is present before
    // reading its alarming or capacity.
    @Element( required = false, name = "all" )
    @Namespace( reference = "http://www.vendor.example/" )
    private DmConfigDataSourceAllCapabilities all;

    @Element( required = false, name = "device" )
    @Namespace( reference = "http://www.vendor.example/" )
    private DmConfigDataSourceDeviceCapabilities device;

    @Element( required = false, name = "deviceType" )
    @Namespace( reference = "http://www.vendor.example/" )
    private DmConfigDataSourceDeviceTypeCapabilities deviceType;

    public DmConfigDataSourceAllCapabilities getAll()
    {
        return all;
    }

    public DmConfigDataSourceDeviceCapabilities getDevice()
    {
        return device;
    }

    public DmConfigDataSourceDeviceTypeCapabilities getDeviceType()
    {
        return deviceType;
    }

    public void setAll( final DmConfigDataSourceAllCapabilities all )
    {
        this.all = all;
    }

    public void setDevice( final DmConfigDataSourceDeviceCapabilities device )
    {
        this.device = device;
    }

    public void setDeviceType( final DmConfigDataSourceDeviceTypeCapabilities deviceType )
    {
        this.deviceType = deviceType;
    }
}
