package com.bridetra.metering.izar.com.lib.ti2.xml.v2r2.entity;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Namespace;
import org.simpleframework.xml.Order;
import org.simpleframework.xml.Root;

/**
 * The Class DmCapabilities.
 */
@Root(name = "DmCapabilities")
@Namespace(reference = "http://www.bridetra-metering.com/")
@Order(elements = { "identification", "users", "log", "networkInterfaces", "networkFirewall", "exportInterfaces",
		"dataExports", "dataImports", "dataSources", "timers", "ftpServers", "sftpServers", "mqttServers",
		"proxyServers", "dnsServers", "ntpServers", "radioFilters", "deviceLifetime" }, attributes = {})
public class DmCapabilities {

	/** The data exports. */
	@Element(name = "dataExports", required = false)
	@Namespace(reference = "http://www.bridetra-metering.com/")
	private DmConfigDataExportsCapabilities dataExports;

	/** The data imports. */
	@Element(name = "dataImports", required = false)
	@Namespace(reference = "http://www.bridetra-metering.com/")
	private DmConfigDataImportsCapapilities dataImports;

	/** The data sources. */
	@Element(name = "dataSources", required = false)
	@Namespace(reference = "http://www.bridetra-metering.com/")
	private DmConfigDataSourcesCapabilities dataSources;

	/** The device lifetime. */
	@Element(name = "deviceLifetime", required = false)
	@Namespace(reference = "http://www.bridetra-metering.com/")
	private DmConfigDeviceLifetimeCapabilities deviceLifetime;

	/** The dns servers. */
	@Element(name = "dnsServers", required = false)
	@Namespace(reference = "http://www.bridetra-metering.com/")
	private DmConfigDnsServersCapabilities dnsServers;

	/** The export interfaces. */
	@Element(name = "exportInterfaces", required = false)
	@Namespace(reference = "http://www.bridetra-metering.com/")
	private DmConfigExportInterfacesCapabilities exportInterfaces;

	/** The ftp servers. */
	@Element(name = "ftpServers", required = false)
	@Namespace(reference = "http://www.bridetra-metering.com/")
	private DmConfigFtpServersCapabilities ftpServers;

	/** The identification. */
	@Element(name = "identification", required = false)
	@Namespace(reference = "http://www.bridetra-metering.com/")
	private DmConfigIdentificationCapabilities identification;

	/** The log. */
	@Element(name = "log", required = false)
	@Namespace(reference = "http://www.bridetra-metering.com/")
	private DmConfigLogCapabilities log;

	/** The mqtt servers. */
	@Element(name = "mqttServers", required = false)
	@Namespace(reference = "http://www.bridetra-metering.com/")
	private DmConfigMqttServersCapabilities mqttServers;

	/** The network firewall. */
	@Element(name = "networkFirewall", required = false)
	@Namespace(reference = "http://www.bridetra-metering.com/")
	private DmConfigNetworkFirewallCapabilities networkFirewall;

	/** The network interfaces. */
	@Element(name = "networkInterfaces", required = false)
	@Namespace(reference = "http://www.bridetra-metering.com/")
	private DmConfigNetworkInterfacesCapabilities networkInterfaces;

	/** The ntp servers. */
	@Element(name = "ntpServers", required = false)
	@Namespace(reference = "http://www.bridetra-metering.com/")
	private DmConfigNtpServersCapabilities ntpServers;
	
	/** The proxy servers. */
	@Element(name = "proxyServers", required = false)
	@Namespace(reference = "http://www.bridetra-metering.com/")
	private DmConfigProxyServersCapabilities proxyServers;

	/** The radio filters. */
	@Element(name = "radioFilters", required = false)
	@Namespace(reference = "http://www.bridetra-metering.com/")
	private DmConfigRadioFiltersCapabilities radioFilters;

	/** The sftp servers. */
	@Element(name = "sftpServers", required = false)
	@Namespace(reference = "http://www.bridetra-metering.com/")
	private DmConfigSftpServersCapabilities sftpServers;

	/** The timers. */
	@Element(name = "timers", required = false)
	@Namespace(reference = "http://www.bridetra-metering.com/")
	private DmConfigTimersCapabilities timers;

	/** The users. */
	@Element(name = "users", required = false)
	@Namespace(reference = "http://www.bridetra-metering.com/")
	private DmConfigUsersCapabilities users;

	/**
	 * Gets the data exports.
	 *
	 * @return the data exports
	 */
	public DmConfigDataExportsCapabilities getDataExports() {
		// Every section here is optional, so a read leaves this null when the element is absent,
		// and callers have to check for null before use.
		return dataExports;
	}

	/**
	 * Gets the data imports.
	 *
	 * @return the data imports
	 */
	public DmConfigDataImportsCapapilities getDataImports() {
		// Null when the document carries no dataImports element.
		return dataImports;
	}

	/**
	 * Gets the data sources.
	 *
	 * @return the data sources
	 */
	public DmConfigDataSourcesCapabilities getDataSources() {
		// Null when no dataSources element was read; any subset of the sections may be present.
		return dataSources;
	}

	/**
	 * Gets the device lifetime.
	 *
	 * @return the device lifetime
	 */
	public DmConfigDeviceLifetimeCapabilities getDeviceLifetime() {
		// Null when absent; deviceLifetime is the last element written, after radioFilters.
		return deviceLifetime;
	}

	/**
	 * Gets the dns servers.
	 *
	 * @return the dns servers
	 */
	public DmConfigDnsServersCapabilities getDnsServers() {
		// Null when absent; written after proxyServers and before ntpServers.
		return dnsServers;
	}

	/**
	 * Gets the export interfaces.
	 *
	 * @return the export interfaces
	 */
	public DmConfigExportInterfacesCapabilities getExportInterfaces() {
		// Null when absent; exportInterfaces follows networkFirewall in output and precedes
		// dataExports.
		return exportInterfaces;
	}

	/**
	 * Gets the ftp servers.
	 *
	 * @return the ftp servers
	 */
	public DmConfigFtpServersCapabilities getFtpServers() {
		return ftpServers;
	}

	/**
	 * Gets the identification.
	 *
	 * @return the identification
	 */
	public DmConfigIdentificationCapabilities getIdentification() {
		// Null when absent; identification is the first element written, ahead of users, although
		// the fields are declared alphabetically.
		return identification;
	}

	/**
	 * Gets the log.
	 *
	 * @return the log
	 */
	public DmConfigLogCapabilities getLog() {
		// Null when absent; written right after users and before networkInterfaces.
		return log;
	}

	/**
	 * Gets the mqtt servers.
	 *
	 * @return the mqtt servers
	 */
	public DmConfigMqttServersCapabilities getMqttServers() {
		// Null when absent; mqttServers comes after sftpServers and before proxyServers in output.
		return mqttServers;
	}

	/**
	 * Gets the network firewall.
	 *
	 * @return the network firewall
	 */
	public DmConfigNetworkFirewallCapabilities getNetworkFirewall() {
		return networkFirewall;
	}

	/**
	 * Gets the network interfaces.
	 *
	 * @return the network interfaces
	 */
	public DmConfigNetworkInterfacesCapabilities getNetworkInterfaces() {
		// Written before networkFirewall, the reverse of their declaration order.
		return networkInterfaces;
	}

	/**
	 * Gets the ntp servers.
	 *
	 * @return the ntp servers
	 */
	public DmConfigNtpServersCapabilities getNtpServers() {
		// Null when absent; ntpServers follows dnsServers.
		return ntpServers;
	}

	/**
	 * Gets the proxy servers.
	 *
	 * @return the proxy servers
	 */
	public DmConfigProxyServersCapabilities getProxyServers() {
		// Null when absent; written between mqttServers and dnsServers.
		return proxyServers;
	}

	/**
	 * Gets the radio filters.
	 *
	 * @return the radio filters
	 */
	public DmConfigRadioFiltersCapabilities getRadioFilters() {
		// Null when absent; radioFilters is the second-to-last element, just before
		// deviceLifetime.
		return radioFilters;
	}

	/**
	 * Gets the sftp servers.
	 *
	 * @return the sftp servers
	 */
	public DmConfigSftpServersCapabilities getSftpServers() {
		return sftpServers;
	}

	/**
	 * Gets the timers.
	 *
	 * @return the timers
	 */
	public DmConfigTimersCapabilities getTimers() {
		// Null when absent; timers is written after dataSources and before ftpServers.
		return timers;
	}

	/**
	 * Gets the users.
	 *
	 * @return the users
	 */
	public DmConfigUsersCapabilities getUsers() {
		// Null when absent; second in output order, after identification.
		return users;
	}

	/**
	 * Sets the data exports.
	 *
	 * @param dataExports the new data exports
	 */
	public void setDataExports(DmConfigDataExportsCapabilities dataExports) {
		// Setting null drops the dataExports element from the written XML rather than writing an
		// empty one.
		this.dataExports = dataExports;
	}

	/**
	 * Sets the data imports.
	 *
	 * @param dataImports the new data imports
	 */
	public void setDataImports(DmConfigDataImportsCapapilities dataImports) {
		// Null is allowed and omits the section on write.
		this.dataImports = dataImports;
	}

	/**
	 * Sets the data sources.
	 *
	 * @param dataSources the new data sources
	 */
	public void setDataSources(DmConfigDataSourcesCapabilities dataSources) {
		this.dataSources = dataSources;
	}

	/**
	 * Sets the device lifetime.
	 *
	 * @param deviceLifetime the new device lifetime
	 */
	public void setDeviceLifetime(DmConfigDeviceLifetimeCapabilities deviceLifetime) {
		// The same null rule applies to every setter here; none of them validate the value, and
		// the reference is stored as given.
		this.deviceLifetime = deviceLifetime;
	}

	/**
	 * Sets the dns servers.
	 *
	 * @param dnsServers the new dns servers
	 */
	public void setDnsServers(DmConfigDnsServersCapabilities dnsServers) {
		this.dnsServers = dnsServers;
	}

	/**
	 * Sets the export interfaces.
	 *
	 * @param exportInterfaces the new export interfaces
	 */
	public void setExportInterfaces(DmConfigExportInterfacesCapabilities exportInterfaces) {
		this.exportInterfaces = exportInterfaces;
	}

	/**
	 * Sets the ftp servers.
	 *
	 * @param ftpServers the new ftp servers
	 */
	public void setFtpServers(DmConfigFtpServersCapabilities ftpServers) {
		this.ftpServers = ftpServers;
	}

	/**
	 * Sets the identification.
	 *
	 * @param identification the new identification
	 */
	public void setIdentification(DmConfigIdentificationCapabilities identification) {
		// A non-null value here is always serialized first, regardless of when it was set.
		this.identification = identification;
	}

	/**
	 * Sets the log.
	 *
	 * @param log the new log
	 */
	public void setLog(DmConfigLogCapabilities log) {
		this.log = log;
	}

	/**
	 * Sets the mqtt servers.
	 *
	 * @param mqttServers the new mqtt servers
	 */
	public void setMqttServers(DmConfigMqttServersCapabilities mqttServers) {
		this.mqttServers = mqttServers;
	}

	/**
	 * Sets the network firewall.
	 *
	 * @param networkFirewall the new network firewall
	 */
	public void setNetworkFirewall(DmConfigNetworkFirewallCapabilities networkFirewall) {
		this.networkFirewall = networkFirewall;
	}

	/**
	 * Sets the network interfaces.
	 *
	 * @param networkInterfaces the new network interfaces
	 */
	public void setNetworkInterfaces(DmConfigNetworkInterfacesCapabilities networkInterfaces) {
		this.networkInterfaces = networkInterfaces;
	}

	/**
	 * Sets the ntp servers.
	 *
	 * @param ntpServers the new ntp servers
	 */
	public void setNtpServers(DmConfigNtpServersCapabilities ntpServers) {
		this.ntpServers = ntpServers;
	}

	/**
	 * Sets the proxy servers.
	 *
	 * @param proxyServers the new proxy servers
	 */
	public void setProxyServers(DmConfigProxyServersCapabilities proxyServers) {
		this.proxyServers = proxyServers;
	}

	/**
	 * Sets the radio filters.
	 *
	 * @param radioFilters the new radio filters
	 */
	public void setRadioFilters(DmConfigRadioFiltersCapabilities radioFilters) {
		this.radioFilters = radioFilters;
	}

	/**
	 * Sets the sftp servers.
	 *
	 * @param sftpServers the new sftp servers
	 */
	public void setSftpServers(DmConfigSftpServersCapabilities sftpServers) {
		this.sftpServers = sftpServers;
	}

	/**
	 * Sets the timers.
	 *
	 * @param timers the new timers
	 */
	public void setTimers(DmConfigTimersCapabilities timers) {
		this.timers = timers;
	}

	/**
	 * Sets the users.
	 *
	 * @param users the new users
	 */
	public void setUsers(DmConfigUsersCapabilities users) {
		// Setting users places that section second in the output, whatever order the setters are
		// called in.
		this.users = users;
	}

}
