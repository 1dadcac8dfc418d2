package com.bridetra.metering.izar.com.lib.ti2.xml.v2r2.entity;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Namespace;
import org.simpleframework.xml.Order;
import org.simpleframework.xml.Root;

/**
 * Device configuration made of optional sections. Reading leaves absent sections null, and writing
 * skips null sections, so a partial configuration carries only the sections that are set. The
 * order annotation, not the alphabetical field order, fixes the written sequence, from
 * identification first to deviceLifetime last. Every name in that list must match an element name
 * declared here.
 */
@Root(name = "DmDeviceConfiguration")
@Namespace(reference = "http://www.bridetra-metering.com/")
@Order(elements = {"identification","users","log","networkInterfaces","firewall","exportInterfaces","dataExports","dataImports","dataSources","timers","ftpServers","sftpServers","mqttServers","proxyServers","dnsServers","ntpServers","radioFilters","deviceLifetime"}, attributes = {})
public class DmDeviceConfiguration  {

	/**
     * 	DataExports
     */
	@Element(name = "dataExports", required = false)
	@Namespace(reference = "http://www.bridetra-metering.com/")
	private DmConfigDataExports dataExports;
	
	/**
     * 	DataImports
     */
	@Element(name = "dataImports", required = false)
	@Namespace(reference = "http://www.bridetra-metering.com/")
	private DmConfigDataImports dataImports;
	
	/**
     * 	DataSources
     */
	@Element(name = "dataSources", required = false)
	@Namespace(reference = "http://www.bridetra-metering.com/")
	private DmConfigDataSources dataSources;
	
	/**
     * 	DeviceLifetime
     */
	@Element(name = "deviceLifetime", required = false)
	@Namespace(reference = "http://www.bridetra-metering.com/")
	private DmConfigDeviceLifetime deviceLifetime;
	
	/**
     * 	DnsServers
     */
	@Element(name = "dnsServers", required = false)
	@Namespace(reference = "http://www.bridetra-metering.com/")
	private DmConfigDnsServers dnsServers;
	
	/**
     * 	ExportInterfaces
     */
	@Element(name = "exportInterfaces", required = false)
	@Namespace(reference = "http://www.bridetra-metering.com/")
	private DmConfigExportInterfaces exportInterfaces;
	
	/**
     * 	Firewall
     */
	@Element(name = "firewall", required = false)
	@Namespace(reference = "http://www.bridetra-metering.com/")
	private DmConfigFirewall firewall;
	
	/**
     * 	FtpServers
     */
	@Element(name = "ftpServers", required = false)
	@Namespace(reference = "http://www.bridetra-metering.com/")
	private DmConfigFtpServers ftpServers;
	
	/**
     * 	Identification
     */
	@Element(name = "identification", required = false)
	@Namespace(reference = "http://www.bridetra-metering.com/")
	private DmConfigIdentification identification;
	
	/**
     * 	Log
     */
	@Element(name = "log", required = false)
	@Namespace(reference = "http://www.bridetra-metering.com/")
	private DmConfigLog log;
	
	/**
     * 	MqttServers
     */
	@Element(name = "mqttServers", required = false)
	@Namespace(reference = "http://www.bridetra-metering.com/")
	private DmConfigMqttServers mqttServers;
	
	/**
     * 	NetworkInterfaces
     */
	@Element(name = "networkInterfaces", required = false)
	@Namespace(reference = "http://www.bridetra-metering.com/")
	private DmConfigNetworkInterfaces networkInterfaces;
	
	/**
     * 	NtpServers
     */
	@Element(name = "ntpServers", required = false)
	@Namespace(reference = "http://www.bridetra-metering.com/")
	private DmConfigNtpServers ntpServers;
	
	/**
     * 	ProxyServers
     */
	@Element(name = "proxyServers", required = false)
	@Namespace(reference = "http://www.bridetra-metering.com/")
	private DmConfigProxyServers proxyServers;
	
	/**
     * 	RadioFilters
     */
	@Element(name = "radioFilters", required = false)
	@Namespace(reference = "http://www.bridetra-metering.com/")
	private DmConfigRadioFilters radioFilters;
	
	/**
     * 	SftpServers
     */
	@Element(name = "sftpServers", required = false)
	@Namespace(reference = "http://www.bridetra-metering.com/")
	private DmConfigSftpServers sftpServers;
	
	/**
     * 	Timers
     */
	@Element(name = "timers", required = false)
	@Namespace(reference = "http://www.bridetra-metering.com/")
	private DmConfigTimers timers;
	
	/**
     * 	Users
     */
	@Element(name = "users", required = false)
	@Namespace(reference = "http://www.bridetra-metering.com/")
	private DmConfigUsers users;
	
	// The serializer needs a no-argument constructor because it instantiates the class by
	// reflection and injects the fields directly.
	public DmDeviceConfiguration() {
		super();
	}
	
	/**
     * Gets the value of the dataExports property.
     *     
     */
	public DmConfigDataExports getDataExports() {
		// A null result means the dataExports section was absent.
		return dataExports;
	}
	
	/**
     * Gets the value of the dataImports property.
     *     
     */
	public DmConfigDataImports getDataImports() {
		return dataImports;
	}
	
	/**
     * Gets the value of the dataSources property.
     *     
     */
	public DmConfigDataSources getDataSources() {
		return dataSources;
	}
	
	/**
     * Gets the value of the deviceLifetime property.
     *     
     */
	public DmConfigDeviceLifetime getDeviceLifetime() {
		return deviceLifetime;
	}
	
	/**
     * Gets the value of the dnsServers property.
     *     
     */
	public DmConfigDnsServers getDnsServers() {
		return dnsServers;
	}
	
	/**
     * Gets the value of the exportInterfaces property.
     *     
     */
	public DmConfigExportInterfaces getExportInterfaces() {
		return exportInterfaces;
	}
	
	/**
     * Gets the value of the firewall property.
     *     
     */
	public DmConfigFirewall getFirewall() {
		// Null when the firewall section was absent. It is written after networkInterfaces and
		// before exportInterfaces.
		return firewall;
	}
	
	/**
     * Gets the value of the ftpServers property.
     *     
     */
	public DmConfigFtpServers getFtpServers() {
		return ftpServers;
	}
	
	/**
     * Gets the value of the identification property.
     *     
     */
	public DmConfigIdentification getIdentification() {
		// Identification is the first element written when set, but it is not required, so it may
		// be null.
		return identification;
	}
	
	/**
     * Gets the value of the log property.
     *     
     */
	public DmConfigLog getLog() {
		// This accessor returns the log configuration section, a DmConfigLog. It is unrelated to
		// the getLog action in DmDeviceAction.
		return log;
	}
	
	/**
     * Gets the value of the mqttServers property.
     *     
     */
	public DmConfigMqttServers getMqttServers() {
		return mqttServers;
	}
	
	/**
     * Gets the value of the networkInterfaces property.
     *     
     */
	public DmConfigNetworkInterfaces getNetworkInterfaces() {
		return networkInterfaces;
	}
	
	/**
     * Gets the value of the ntpServers property.
     *     
     */
	public DmConfigNtpServers getNtpServers() {
		return ntpServers;
	}
	
	/**
     * Gets the value of the proxyServers property.
     *     
     */
	public DmConfigProxyServers getProxyServers() {
		return proxyServers;
	}
	
	/**
     * Gets the value of the radioFilters property.
     *     
     */
	public DmConfigRadioFilters getRadioFilters() {
		return radioFilters;
	}
	
	/**
     * Gets the value of the sftpServers property.
     *     
     */
	public DmConfigSftpServers getSftpServers() {
		return sftpServers;
	}
	
	/**
     * Gets the value of the timers property.
     *     
     */
	public DmConfigTimers getTimers() {
		return timers;
	}
	
	/**
     * Gets the value of the users property.
     *     
     */
	public DmConfigUsers getUsers() {
		return users;
	}
	
	/**
     * Sets the value of the dataExports property.
     * 
     */
	public void setDataExports(DmConfigDataExports value) {
		// Passing null removes the dataExports section from the written document.
		this.dataExports = value;
	}
	
	/**
     * Sets the value of the dataImports property.
     * 
     */
	public void setDataImports(DmConfigDataImports value) {
		this.dataImports = value;
	}
	
	/**
     * Sets the value of the dataSources property.
     * 
     */
	public void setDataSources(DmConfigDataSources value) {
		this.dataSources = value;
	}
	
	/**
     * Sets the value of the deviceLifetime property.
     * 
     */
	public void setDeviceLifetime(DmConfigDeviceLifetime value) {
		// deviceLifetime is written last. Setting null omits it.
		this.deviceLifetime = value;
	}
	
	/**
     * Sets the value of the dnsServers property.
     * 
     */
	public void setDnsServers(DmConfigDnsServers value) {
		this.dnsServers = value;
	}
	
	/**
     * Sets the value of the exportInterfaces property.
     * 
     */
	public void setExportInterfaces(DmConfigExportInterfaces value) {
		this.exportInterfaces = value;
	}
	
	/**
     * Sets the value of the firewall property.
     * 
     */
	public void setFirewall(DmConfigFirewall value) {
		this.firewall = value;
	}
	
	/**
     * Sets the value of the ftpServers property.
     * 
     */
	public void setFtpServers(DmConfigFtpServers value) {
		this.ftpServers = value;
	}
	
	/**
     * Sets the value of the identification property.
     * 
     */
	public void setIdentification(DmConfigIdentification value) {
		// Setting null omits identification even though it comes first in the written order.
		this.identification = value;
	}
	
	/**
     * Sets the value of the log property.
     * 
     */
	public void setLog(DmConfigLog value) {
		this.log = value;
	}
	
	/**
     * Sets the value of the mqttServers property.
     * 
     */
	public void setMqttServers(DmConfigMqttServers value) {
		this.mqttServers = value;
	}
	
	/**
     * Sets the value of the networkInterfaces property.
     * 
     */
	public void setNetworkInterfaces(DmConfigNetworkInterfaces value) {
		this.networkInterfaces = value;
	}
	
	/**
     * Sets the value of the ntpServers property.
     * 
     */
	public void setNtpServers(DmConfigNtpServers value) {
		this.ntpServers = value;
	}
	
	/**
     * Sets the value of the proxyServers property.
     * 
     */
	public void setProxyServers(DmConfigProxyServers value) {
		this.proxyServers = value;
	}
	
	/**
     * Sets the value of the radioFilters property.
     * 
     */
	public void setRadioFilters(DmConfigRadioFilters value) {
		this.radioFilters = value;
	}
	
	/**
     * Sets the value of the sftpServers property.
     * 
     */
	public void setSftpServers(DmConfigSftpServers value) {
		this.sftpServers = value;
	}
	
	/**
     * Sets the value of the timers property.
     * 
     */
	public void setTimers(DmConfigTimers value) {
		this.timers = value;
	}
	
	/**
     * Sets the value of the users property.
     * 
     */
	public void setUsers(DmConfigUsers value) {
		// Passing null removes the users section. Nothing here validates its contents.
		this.users = value;
	}
	
}
