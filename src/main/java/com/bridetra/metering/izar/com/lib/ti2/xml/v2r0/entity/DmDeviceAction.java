/*
 * Holds the actions requested for a device as optional typed child elements, written in the order
 * shutdown, reboot, export, firmwareUpdate. Any combination, including none, can be present. Unset
 * actions stay null and are left out of the output.
 */
package com.bridetra.metering.izar.com.lib.ti2.xml.v2r0.entity;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Namespace;
import org.simpleframework.xml.Order;
import org.simpleframework.xml.Root;

@Root(name="DmDeviceAction")
@Namespace(reference="http://www.bridetra-metering.com/")
@Order(elements={"shutdown", "reboot", "export", "firmwareUpdate"},
       attributes={})
@SuppressWarnings("all")
public class DmDeviceAction
{
    // Output order follows the Order annotation, not field declaration order, so export is written
    // third even though it is declared first.
    @Element(name="export", required=false)
    @Namespace(reference="http://www.bridetra-metering.com/")
    private DmActionExport export;

    @Element(name="firmwareUpdate", required=false)
    @Namespace(reference="http://www.bridetra-metering.com/")
    private DmActionFirmwareUpdate firmwareUpdate;

    @Element(name="reboot", required=false)
    @Namespace(reference="http://www.bridetra-metering.com/")
    private DmActionReboot reboot;

    // Because null fields are omitted on writing, a caller requests a single action by setting
    // only that field.
    @Element(name="shutdown", required=false)
    @Namespace(reference="http://www.bridetra-metering.com/")
    private DmActionShutdown shutdown;

    public DmActionExport getExport()
    {
    	return export;
    }

    public DmActionFirmwareUpdate getFirmwareUpdate()
    {
    	return firmwareUpdate;
    }

    public DmActionReboot getReboot()
    {
    	return reboot;
    }

    public DmActionShutdown getShutdown()
    {
    	return shutdown;
    }

    public void setExport(DmActionExport export)
    {
    	this.export = export;
    }

    public void setFirmwareUpdate(DmActionFirmwareUpdate firmwareUpdate)
    {
    	this.firmwareUpdate = firmwareUpdate;
    }

    public void setReboot(DmActionReboot reboot)
    {
    	this.reboot = reboot;
    }

    public void setShutdown(DmActionShutdown shutdown)
    {
    	this.shutdown = shutdown;
    }
}
