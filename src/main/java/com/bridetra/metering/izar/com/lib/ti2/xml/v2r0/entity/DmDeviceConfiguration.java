/*
 * Groups a device's configuration sections as optional typed child elements: users, network,
 * connection, log, data management, cron table and update. The Simple XML framework reads
 * whichever sections are present and leaves the others null. On writing it emits only the non-null
 * sections, in the order set by the Order annotation. With no section set, the element is written
 * empty.
 */
package com.bridetra.metering.izar.com.lib.ti2.xml.v2r0.entity;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Namespace;
import org.simpleframework.xml.Order;
import org.simpleframework.xml.Root;

@Root(name="DmDeviceConfiguration")
@Namespace(reference="http://www.bridetra-metering.com/")
@Order(elements={"users", "network", "izarNetConnection", "log", "dataManagement", "cronTab", "update"},
       attributes={})
@SuppressWarnings("all")
public class DmDeviceConfiguration
{
    // Declared first but written sixth, because the Order annotation, not the field order, decides
    // position in the XML.
    @Element(name="cronTab", required=false)
    @Namespace(reference="http://www.bridetra-metering.com/")
    private DmConfigCronTab cronTab;

    // The XML name comes from the annotation string, so the field or its type can be renamed
    // without changing the wire format. Changing the name string, however, stops existing
    // documents from matching.
    @Element(name="dataManagement", required=false)
    @Namespace(reference="http://www.bridetra-metering.com/")
    private DmConfigDataMng dataManagement;

    @Element(name="izarNetConnection", required=false)
    @Namespace(reference="http://www.bridetra-metering.com/")
    private DmConfigIzarNetConnection izarNetConnection;

    @Element(name="log", required=false)
    @Namespace(reference="http://www.bridetra-metering.com/")
    private DmConfigLog log;

    @Element(name="network", required=false)
    @Namespace(reference="http://www.bridetra-metering.com/")
    private DmConfigNetwork network;

    @Element(name="update", required=false)
    @Namespace(reference="http://www.bridetra-metering.com/")
    private DmConfigUpdate update;

    // Written first, ahead of network, although it is declared last.
    @Element(name="users", required=false)
    @Namespace(reference="http://www.bridetra-metering.com/")
    private DmConfigUsers users;

    public DmConfigCronTab getCronTab()
    {
    	return cronTab;
    }

    public DmConfigDataMng getDataManagement()
    {
    	return dataManagement;
    }

    public DmConfigIzarNetConnection getIzarNetConnection()
    {
    	return izarNetConnection;
    }

    public DmConfigLog getLog()
    {
    	return log;
    }

    public DmConfigNetwork getNetwork()
    {
    	return network;
    }

    public DmConfigUpdate getUpdate()
    {
    	return update;
    }

    public DmConfigUsers getUsers()
    {
    	return users;
    }

    public void setCronTab(DmConfigCronTab cronTab)
    {
    	this.cronTab = cronTab;
    }

    public void setDataManagement(DmConfigDataMng dataManagement)
    {
    	this.dataManagement = dataManagement;
    }

    public void setIzarNetConnection(DmConfigIzarNetConnection izarNetConnection)
    {
    	this.izarNetConnection = izarNetConnection;
    }

    public void setLog(DmConfigLog log)
    {
    	this.log = log;
    }

    public void setNetwork(DmConfigNetwork network)
    {
    	this.network = network;
    }

    public void setUpdate(DmConfigUpdate update)
    {
    	this.update = update;
    }

    public void setUsers(DmConfigUsers users)
    {
    	this.users = users;
    }
}
