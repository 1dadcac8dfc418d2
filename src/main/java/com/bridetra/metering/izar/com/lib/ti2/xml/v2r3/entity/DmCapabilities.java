/*
 * Maps the DmCapabilities XML element as a container of eleven optional capability sections, each
 * a child element bound to one field of its own type. Simple XML writes only the sections that are
 * non-null and leaves absent ones null on reading, so any getter can return null and callers must
 * check. The accessors are plain field reads and writes, without copying or validation. The @Order
 * list alone fixes the element sequence in the output.
 */
package com.bridetra.metering.izar.com.lib.ti2.xml.v2r3.entity;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Namespace;
import org.simpleframework.xml.Order;
import org.simpleframework.xml.Root;

@Root(name="DmCapabilities")
@Namespace(reference="http://www.bridetra-metering.com/")
@Order(attributes = {},elements = {"users","log","networkInterfaces","proxyServers","timeSync","extraServices","dataExports","dataImports","dataSources","fileServers","mqttServers"})
public class DmCapabilities {

	// Every section is required=false, so an empty DmCapabilities element is valid and reads back
	// with all eleven fields null.
	@Namespace(reference="http://www.bridetra-metering.com/")
	@Element(required=false,name="dataExports")
	private DmConfigDataExportsCapabilities dataExports;
	
	@Namespace(reference="http://www.bridetra-metering.com/")
	@Element(required=false,name="dataImports")
	private DmConfigDataImportsCapapilities dataImports;

	@Namespace(reference="http://www.bridetra-metering.com/")
	@Element(required=false,name="dataSources")
	private DmConfigDataSourcesCapabilities dataSources;

	@Namespace(reference="http://www.bridetra-metering.com/")
	@Element(required=false,name="extraServices")
	private DmConfigExtraServicesCapabilities extraServices;

	@Namespace(reference="http://www.bridetra-metering.com/")
	@Element(required=false,name="fileServers")
	private DmConfigFileServersCapabilities fileServers;

	@Namespace(reference="http://www.bridetra-metering.com/")
	@Element(required=false,name="log")
	private DmConfigLogCapabilities log;

	@Namespace(reference="http://www.bridetra-metering.com/")
	@Element(required=false,name="mqttServers")
	private DmConfigMqttServersCapabilities mqttServers;

	@Namespace(reference="http://www.bridetra-metering.com/")
	@Element(required=false,name="networkInterfaces")
	private DmConfigNetworkInterfacesCapabilities networkInterfaces;

	@Namespace(reference="http://www.bridetra-metering.com/")
	@Element(required=false,name="proxyServers")
	private DmConfigProxyServersCapabilities proxyServers;

	@Namespace(reference="http://www.bridetra-metering.com/")
	@Element(required=false,name="timeSync")
	private DmConfigTimeSyncCapabilities timeSync;

	@Namespace(reference="http://www.bridetra-metering.com/")
	@Element(required=false,name="users")
	private DmConfigUsersCapabilities users;
	
	

	// Each getter returns the stored section or null. Unlike DmCTR.getFrames, nothing is created
	// on demand.
	public DmConfigDataExportsCapabilities getDataExports() {
		return dataExports;
	}

	public DmConfigDataImportsCapapilities getDataImports() {
		return dataImports;
	}

	public DmConfigDataSourcesCapabilities getDataSources() {
		return dataSources;
	}

	public DmConfigExtraServicesCapabilities getExtraServices() {
		return extraServices;
	}

	public DmConfigFileServersCapabilities getFileServers() {
		return fileServers;
	}

	public DmConfigLogCapabilities getLog() {
		return log;
	}

	public DmConfigMqttServersCapabilities getMqttServers() {
		return mqttServers;
	}

	public DmConfigNetworkInterfacesCapabilities getNetworkInterfaces() {
		return networkInterfaces;
	}

	public DmConfigProxyServersCapabilities getProxyServers() {
		return proxyServers;
	}

	public DmConfigTimeSyncCapabilities getTimeSync() {
		return timeSync;
	}

	public DmConfigUsersCapabilities getUsers() {
		return users;
	}

	// Setting a section to null drops that element from the next serialized output.
	public void setDataExports(DmConfigDataExportsCapabilities dataExports) {
		this.dataExports = dataExports;
	}

	public void setDataImports(DmConfigDataImportsCapapilities dataImports) {
		this.dataImports = dataImports;
	}

	public void setDataSources(DmConfigDataSourcesCapabilities dataSources) {
		this.dataSources = dataSources;
	}

	public void setExtraServices(DmConfigExtraServicesCapabilities extraServices) {
		this.extraServices = extraServices;
	}

	public void setFileServers(DmConfigFileServersCapabilities fileServers) {
		this.fileServers = fileServers;
	}

	public void setLog(DmConfigLogCapabilities log) {
		this.log = log;
	}

	public void setMqttServers(DmConfigMqttServersCapabilities mqttServers) {
		this.mqttServers = mqttServers;
	}

	public void setNetworkInterfaces(DmConfigNetworkInterfacesCapabilities networkInterfaces) {
		this.networkInterfaces = networkInterfaces;
	}

	public void setProxyServers(DmConfigProxyServersCapabilities proxyServers) {
		this.proxyServers = proxyServers;
	}

	public void setTimeSync(DmConfigTimeSyncCapabilities timeSync) {
		this.timeSync = timeSync;
	}

	// The order of calls to the setters has no effect on the output. Only the @Order list decides
	// where users appears, which is first.
	public void setUsers(DmConfigUsersCapabilities users) {
		this.users = users;
	}

	
	
}
