/*
 * Holds one device's configuration as twenty-two optional sections, each its own DmConfig object,
 * and maps it to both XML and a compact JSON form. Simple XML binds the annotated fields to child
 * elements of a DmDeviceConfiguration root in one namespace, in the sequence set by the
 * class-level order list. writeJson and readJson handle the JSON form by hand. Each section is
 * keyed by a numeric field id, which passes through the supplied FieldIdWriter and FieldIdReader,
 * and Gson type adapters handle the section body. The two methods share only the section fields
 * and must agree on the id of each section, so changing an id means changing it in both.
 */
package com.bridetra.metering.izar.com.lib.ti2.xml.v2r4.entity;

import com.google.gson.Gson;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

import app.codec.FieldIdReader;
import app.codec.FieldIdWriter;
import app.codec.TypeAdapterLookup;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Namespace;
import org.simpleframework.xml.Order;
import org.simpleframework.xml.Root;

/**
 * The order list names all twenty-two elements and fixes their sequence when Simple XML writes the
 * document. writeJson emits its JSON members in this same sequence.
 */
@Namespace(reference = "http://www.bridetra-metering.com/")
@Order(elements = { "identification", "users", "log", "leds", "networkInterfaces", "networkFirewall",
		"exportInterfaces", "dataExports", "dataImports", "dataSources", "eventSources", "timers", "ftpServers",
		"sftpServers", "mqttServers", "proxyServers", "dnsServers", "ntp", "gnss", "ssh", "radioFilters",
		"deviceLifetime" })
@Root(name = "DmDeviceConfiguration")
public class DmDeviceConfiguration
{

	// Every section field follows this pattern. With required = false, an input document may leave
	// the element out, and the field then stays null. The field-level namespace puts the element
	// in the same namespace as the root.
	@Element(name = "dataExports", required = false)
	@Namespace(reference = "http://www.bridetra-metering.com/")
	private DmConfigDataExports dataExports;

	@Element(name = "dataImports", required = false)
	@Namespace(reference = "http://www.bridetra-metering.com/")
	private DmConfigDataImports dataImports;

	@Element(name = "dataSources", required = false)
	@Namespace(reference = "http://www.bridetra-metering.com/")
	private DmConfigDataSources dataSources;

	// Declared here in alphabetical order, but it comes last in the order list and in writeJson.
	// Declaration order does not affect XML output, because the class-level order list governs it.
	@Element(name = "deviceLifetime", required = false)
	@Namespace(reference = "http://www.bridetra-metering.com/")
	private DmConfigDeviceLifetime deviceLifetime;

	@Element(name = "dnsServers", required = false)
	@Namespace(reference = "http://www.bridetra-metering.com/")
	private DmConfigDnsServers dnsServers;

	@Element(name = "eventSources", required = false)
	@Namespace(reference = "http://www.bridetra-metering.com/")
	private DmConfigEventSources eventSources;

	@Element(name = "exportInterfaces", required = false)
	@Namespace(reference = "http://www.bridetra-metering.com/")
	private DmConfigExportInterfaces exportInterfaces;

	@Element(name = "ftpServers", required = false)
	@Namespace(reference = "http://www.bridetra-metering.com/")
	private DmConfigFtpServers ftpServers;

	@Element(name = "gnss", required = false)
	@Namespace(reference = "http://www.bridetra-metering.com/")
	private DmConfigGnss gnss;

	// First element in both the XML order and the JSON output, and carries field id 314 in the
	// JSON form.
	@Element(name = "identification", required = false)
	@Namespace(reference = "http://www.bridetra-metering.com/")
	private DmConfigIdentification identification;

	@Element(name = "leds", required = false)
	@Namespace(reference = "http://www.bridetra-metering.com/")
	private DmConfigLeds leds;

	@Element(name = "log", required = false)
	@Namespace(reference = "http://www.bridetra-metering.com/")
	private DmConfigLog log;

	@Element(name = "mqttServers", required = false)
	@Namespace(reference = "http://www.bridetra-metering.com/")
	private DmConfigMqttServers mqttServers;

	@Element(name = "networkFirewall", required = false)
	@Namespace(reference = "http://www.bridetra-metering.com/")
	private DmConfigNetworkFirewall networkFirewall;

	@Element(name = "networkInterfaces", required = false)
	@Namespace(reference = "http://www.bridetra-metering.com/")
	private DmConfigNetworkInterfaces networkInterfaces;

	@Element(name = "ntp", required = false)
	@Namespace(reference = "http://www.bridetra-metering.com/")
	private DmConfigNtp ntp;

	@Element(name = "proxyServers", required = false)
	@Namespace(reference = "http://www.bridetra-metering.com/")
	private DmConfigProxyServers proxyServers;

	@Element(name = "radioFilters", required = false)
	@Namespace(reference = "http://www.bridetra-metering.com/")
	private DmConfigRadioFilters radioFilters;

	@Element(name = "sftpServers", required = false)
	@Namespace(reference = "http://www.bridetra-metering.com/")
	private DmConfigSftpServers sftpServers;

	@Element(name = "ssh", required = false)
	@Namespace(reference = "http://www.bridetra-metering.com/")
	private DmConfigSsh ssh;

	@Element(name = "timers", required = false)
	@Namespace(reference = "http://www.bridetra-metering.com/")
	private DmConfigTimers timers;

	@Element(name = "users", required = false)
	@Namespace(reference = "http://www.bridetra-metering.com/")
	private DmConfigUsers users;

	// The getters return the stored section object itself, so changes made through it change this
	// configuration. Each returns null unless a setter, the XML binding or readJson has assigned
	// it.
	public DmConfigDataExports getDataExports()
	{
		return dataExports;
	}

	public DmConfigDataImports getDataImports()
	{
		return dataImports;
	}

	public DmConfigDataSources getDataSources()
	{
		return dataSources;
	}

	public DmConfigDeviceLifetime getDeviceLifetime()
	{
		return deviceLifetime;
	}

	public DmConfigDnsServers getDnsServers()
	{
		return dnsServers;
	}

	public DmConfigEventSources getEventSources()
	{
		return eventSources;
	}

	public DmConfigExportInterfaces getExportInterfaces()
	{
		return exportInterfaces;
	}

	public DmConfigFtpServers getFtpServers()
	{
		return ftpServers;
	}

	public DmConfigGnss getGnss()
	{
		return gnss;
	}

	public DmConfigIdentification getIdentification()
	{
		return identification;
	}

	public DmConfigLeds getLeds()
	{
		return leds;
	}

	public DmConfigLog getLog()
	{
		return log;
	}

	public DmConfigMqttServers getMqttServers()
	{
		return mqttServers;
	}

	public DmConfigNetworkFirewall getNetworkFirewall()
	{
		return networkFirewall;
	}

	public DmConfigNetworkInterfaces getNetworkInterfaces()
	{
		return networkInterfaces;
	}

	public DmConfigNtp getNtp()
	{
		return ntp;
	}

	public DmConfigProxyServers getProxyServers()
	{
		return proxyServers;
	}

	public DmConfigRadioFilters getRadioFilters()
	{
		return radioFilters;
	}

	public DmConfigSftpServers getSftpServers()
	{
		return sftpServers;
	}

	public DmConfigSsh getSsh()
	{
		return ssh;
	}

	public DmConfigTimers getTimers()
	{
		return timers;
	}

	public DmConfigUsers getUsers()
	{
		return users;
	}

	// Setters store the given reference without copying or checking it. Null is accepted and
	// clears the section, which readJson also does when the JSON value is null.
	public void setDataExports(DmConfigDataExports dataExports)
	{
		this.dataExports = dataExports;
	}

	public void setDataImports(DmConfigDataImports dataImports)
	{
		this.dataImports = dataImports;
	}

	public void setDataSources(DmConfigDataSources dataSources)
	{
		this.dataSources = dataSources;
	}

	public void setDeviceLifetime(DmConfigDeviceLifetime deviceLifetime)
	{
		this.deviceLifetime = deviceLifetime;
	}

	public void setDnsServers(DmConfigDnsServers dnsServers)
	{
		this.dnsServers = dnsServers;
	}

	public void setEventSources(DmConfigEventSources eventSources)
	{
		this.eventSources = eventSources;
	}

	public void setExportInterfaces(DmConfigExportInterfaces exportInterfaces)
	{
		this.exportInterfaces = exportInterfaces;
	}

	public void setFtpServers(DmConfigFtpServers ftpServers)
	{
		this.ftpServers = ftpServers;
	}

	public void setGnss(DmConfigGnss gnss)
	{
		this.gnss = gnss;
	}

	public void setIdentification(DmConfigIdentification identification)
	{
		this.identification = identification;
	}

	public void setLeds(DmConfigLeds leds)
	{
		this.leds = leds;
	}

	public void setLog(DmConfigLog log)
	{
		this.log = log;
	}

	public void setMqttServers(DmConfigMqttServers mqttServers)
	{
		this.mqttServers = mqttServers;
	}

	public void setNetworkFirewall(DmConfigNetworkFirewall networkFirewall)
	{
		this.networkFirewall = networkFirewall;
	}

	public void setNetworkInterfaces(DmConfigNetworkInterfaces networkInterfaces)
	{
		this.networkInterfaces = networkInterfaces;
	}

	public void setNtp(DmConfigNtp ntp)
	{
		this.ntp = ntp;
	}

	public void setProxyServers(DmConfigProxyServers proxyServers)
	{
		this.proxyServers = proxyServers;
	}

	public void setRadioFilters(DmConfigRadioFilters radioFilters)
	{
		this.radioFilters = radioFilters;
	}

	public void setSftpServers(DmConfigSftpServers sftpServers)
	{
		this.sftpServers = sftpServers;
	}

	public void setSsh(DmConfigSsh ssh)
	{
		this.ssh = ssh;
	}

	public void setTimers(DmConfigTimers timers)
	{
		this.timers = timers;
	}

	public void setUsers(DmConfigUsers users)
	{
		this.users = users;
	}

	// Writes one JSON object whose member names come from fieldIdWriter as numeric ids rather than
	// field names. It writes one member per section, in the class-level XML order.
	// TypeAdapterLookup picks the adapter for each section body from gson, the declared class and
	// the current value. If the writer or an adapter throws an IOException, the object is left
	// open and half written.
	public final void writeJson(Gson gson, JsonWriter writer, FieldIdWriter fieldIdWriter) throws IOException
	{
		// Reused by every section block; a nonzero value means that section's member is emitted.
		int present;
		writer.beginObject();
		// The test checks identity with this object, not null. A null field is not equal to this,
		// so present is still set: the field's id is written and the null value is passed to the
		// adapter.
		if ((Object) this == this.identification)
			present = 0;
		else {
			// 0x13a | 0x0 is 0x13a, which is 314, the same id handed to writeName below. Each
			// block's present value equals its own id, for example 0x6b is 107 for users.
			present = 0x13a | 0x0;
		}
		if (present != 0) {
			// The name must come before the value, because JsonWriter rejects a value inside an
			// object that has no preceding name.
			fieldIdWriter.writeName(writer, 314);
			Class<DmConfigIdentification> type = DmConfigIdentification.class;
			// The lookup gets the value itself along with the declared class. Whatever adapter it
			// returns then writes that same identification reference.
			TypeAdapterLookup.adapterFor(gson, type, this.identification).write(writer, this.identification);
		}
		if ((Object) this == this.users)
			present = 0;
		else {
			present = 0x6b | 0x0;
		}
		if (present != 0) {
			fieldIdWriter.writeName(writer, 107);
			Class<DmConfigUsers> type = DmConfigUsers.class;
			TypeAdapterLookup.adapterFor(gson, type, this.users).write(writer, this.users);
		}
		// From here the present values are also written in decimal, still equal to each block's
		// id, for example 464 for log.
		if ((Object) this == this.log)
			present = 0;
		else {
			present = 464;
		}
		if (present != 0) {
			fieldIdWriter.writeName(writer, 464);
			Class<DmConfigLog> type = DmConfigLog.class;
			TypeAdapterLookup.adapterFor(gson, type, this.log).write(writer, this.log);
		}
		if ((Object) this == this.leds)
			present = 0;
		else {
			// 0x230 is 560, matching the id written for leds.
			present = 0x230;
		}
		if (present != 0) {
			fieldIdWriter.writeName(writer, 560);
			Class<DmConfigLeds> type = DmConfigLeds.class;
			TypeAdapterLookup.adapterFor(gson, type, this.leds).write(writer, this.leds);
		}
		if ((Object) this == this.networkInterfaces)
			present = 0;
		else {
			present = 448;
		}
		if (present != 0) {
			fieldIdWriter.writeName(writer, 448);
			Class<DmConfigNetworkInterfaces> type = DmConfigNetworkInterfaces.class;
			TypeAdapterLookup.adapterFor(gson, type, this.networkInterfaces).write(writer, this.networkInterfaces);
		}
		if ((Object) this == this.networkFirewall)
			present = 0;
		else {
			present = 535;
		}
		if (present != 0) {
			fieldIdWriter.writeName(writer, 535);
			Class<DmConfigNetworkFirewall> type = DmConfigNetworkFirewall.class;
			TypeAdapterLookup.adapterFor(gson, type, this.networkFirewall).write(writer, this.networkFirewall);
		}
		if ((Object) this == this.exportInterfaces)
			present = 0;
		else {
			// 0x67 is 103, the id of exportInterfaces. The hex values that follow convert the same
			// way, such as 0xe9 to 233 for dataExports and 0x1fe to 510 for dataSources.
			present = 0x67;
		}
		if (present != 0) {
			fieldIdWriter.writeName(writer, 103);
			Class<DmConfigExportInterfaces> type = DmConfigExportInterfaces.class;
			TypeAdapterLookup.adapterFor(gson, type, this.exportInterfaces).write(writer, this.exportInterfaces);
		}
		if ((Object) this == this.dataExports)
			present = 0;
		else {
			present = 0xe9;
		}
		if (present != 0) {
			fieldIdWriter.writeName(writer, 233);
			Class<DmConfigDataExports> type = DmConfigDataExports.class;
			TypeAdapterLookup.adapterFor(gson, type, this.dataExports).write(writer, this.dataExports);
		}
		if ((Object) this == this.dataImports)
			present = 0;
		else {
			present = 0x89;
		}
		if (present != 0) {
			fieldIdWriter.writeName(writer, 137);
			Class<DmConfigDataImports> type = DmConfigDataImports.class;
			TypeAdapterLookup.adapterFor(gson, type, this.dataImports).write(writer, this.dataImports);
		}
		if ((Object) this == this.dataSources)
			present = 0;
		else {
			present = 0x1fe;
		}
		if (present != 0) {
			fieldIdWriter.writeName(writer, 510);
			Class<DmConfigDataSources> type = DmConfigDataSources.class;
			TypeAdapterLookup.adapterFor(gson, type, this.dataSources).write(writer, this.dataSources);
		}
		if ((Object) this == this.eventSources)
			present = 0;
		else {
			present = 0x141;
		}
		if (present != 0) {
			fieldIdWriter.writeName(writer, 321);
			Class<DmConfigEventSources> type = DmConfigEventSources.class;
			TypeAdapterLookup.adapterFor(gson, type, this.eventSources).write(writer, this.eventSources);
		}
		if ((Object) this == this.timers)
			present = 0;
		else {
			present = 0x143;
		}
		if (present != 0) {
			fieldIdWriter.writeName(writer, 323);
			Class<DmConfigTimers> type = DmConfigTimers.class;
			TypeAdapterLookup.adapterFor(gson, type, this.timers).write(writer, this.timers);
		}
		if ((Object) this == this.ftpServers)
			present = 0;
		else {
			present = 0xdc;
		}
		if (present != 0) {
			fieldIdWriter.writeName(writer, 220);
			Class<DmConfigFtpServers> type = DmConfigFtpServers.class;
			TypeAdapterLookup.adapterFor(gson, type, this.ftpServers).write(writer, this.ftpServers);
		}
		if ((Object) this == this.sftpServers)
			present = 0;
		else {
			present = 0xd3;
		}
		if (present != 0) {
			fieldIdWriter.writeName(writer, 211);
			Class<DmConfigSftpServers> type = DmConfigSftpServers.class;
			TypeAdapterLookup.adapterFor(gson, type, this.sftpServers).write(writer, this.sftpServers);
		}
		if ((Object) this == this.mqttServers)
			present = 0;
		else {
			present = 240;
		}
		if (present != 0) {
			fieldIdWriter.writeName(writer, 240);
			Class<DmConfigMqttServers> type = DmConfigMqttServers.class;
			TypeAdapterLookup.adapterFor(gson, type, this.mqttServers).write(writer, this.mqttServers);
		}
		if ((Object) this == this.proxyServers)
			present = 0;
		else {
			present = 168;
		}
		if (present != 0) {
			fieldIdWriter.writeName(writer, 168);
			Class<DmConfigProxyServers> type = DmConfigProxyServers.class;
			TypeAdapterLookup.adapterFor(gson, type, this.proxyServers).write(writer, this.proxyServers);
		}
		if ((Object) this == this.dnsServers)
			present = 0;
		else {
			present = 237;
		}
		if (present != 0) {
			fieldIdWriter.writeName(writer, 237);
			Class<DmConfigDnsServers> type = DmConfigDnsServers.class;
			TypeAdapterLookup.adapterFor(gson, type, this.dnsServers).write(writer, this.dnsServers);
		}
		if ((Object) this == this.ntp)
			present = 0;
		else {
			present = 485;
		}
		if (present != 0) {
			fieldIdWriter.writeName(writer, 485);
			Class<DmConfigNtp> type = DmConfigNtp.class;
			TypeAdapterLookup.adapterFor(gson, type, this.ntp).write(writer, this.ntp);
		}
		if ((Object) this == this.gnss)
			present = 0;
		else {
			present = 256;
		}
		if (present != 0) {
			fieldIdWriter.writeName(writer, 256);
			Class<DmConfigGnss> type = DmConfigGnss.class;
			TypeAdapterLookup.adapterFor(gson, type, this.gnss).write(writer, this.gnss);
		}
		if ((Object) this == this.ssh)
			present = 0;
		else {
			present = 305;
		}
		if (present != 0) {
			fieldIdWriter.writeName(writer, 305);
			Class<DmConfigSsh> type = DmConfigSsh.class;
			TypeAdapterLookup.adapterFor(gson, type, this.ssh).write(writer, this.ssh);
		}
		if ((Object) this == this.radioFilters)
			present = 0;
		else {
			present = 143;
		}
		if (present != 0) {
			fieldIdWriter.writeName(writer, 143);
			Class<DmConfigRadioFilters> type = DmConfigRadioFilters.class;
			TypeAdapterLookup.adapterFor(gson, type, this.radioFilters).write(writer, this.radioFilters);
		}
		// The last section uses a 0 or 1 flag instead of repeating its id, with the same identity
		// test. A null deviceLifetime is therefore still written under id 391.
		int lifetimePresent = ((Object) this == this.deviceLifetime) ? 0 : 1;
		if (lifetimePresent != 0) {
			fieldIdWriter.writeName(writer, 391);
			Class<DmConfigDeviceLifetime> type = DmConfigDeviceLifetime.class;
			TypeAdapterLookup.adapterFor(gson, type, this.deviceLifetime).write(writer, this.deviceLifetime);
		}
		// Closes the object opened at the start; it is reached only if every section wrote without
		// an exception.
		writer.endObject();
	}

	// Reads an object of numeric-id members in any order, as writeJson produces, and assigns each
	// recognised section field. Fields whose id does not appear keep their current value rather
	// than being reset, so reading into a reused instance merges with what it held. If an id
	// occurs twice, the later value wins. Section bodies are read with gson's adapter for the
	// declared class.
	public final void readJson(Gson gson, JsonReader reader, FieldIdReader fieldIdReader)
			throws IOException
	{
		// Gson's JsonReader throws here if the next token is not the start of an object.
		reader.beginObject();
		while (reader.hasNext()) {
			// The peek that follows expects readId to have consumed the member name, leaving the
			// reader on the member's value.
			int fieldId = fieldIdReader.readId(reader);
			// Peeked once before dispatch so every case can tell a JSON null from a real section.
			// It is ignored for unknown ids, which are skipped whatever their type.
			int notNull = (reader.peek() != JsonToken.NULL) ? 1 : 0;
			// Each case pairs an id with the same section as in writeJson. The cases are not in
			// numeric order (321 precedes 323 and 233 comes last), but switch dispatch does not
			// depend on case order.
			switch (fieldId) {
			case 560:
				if (notNull != 0) {
					Class<DmConfigLeds> type = DmConfigLeds.class;
					this.leds = gson.getAdapter(type).read(reader);
				}
				else {
					this.leds = null;
					// The null token must still be consumed. Otherwise the next readId would run
					// while the reader sits on a value instead of a name.
					reader.nextNull();
				}
				break;
			case 535:
				if (notNull != 0) {
					Class<DmConfigNetworkFirewall> type = DmConfigNetworkFirewall.class;
					this.networkFirewall = gson.getAdapter(type).read(reader);
				}
				else {
					this.networkFirewall = null;
					reader.nextNull();
				}
				break;
			case 510:
				if (notNull != 0) {
					Class<DmConfigDataSources> type = DmConfigDataSources.class;
					this.dataSources = gson.getAdapter(type).read(reader);
				}
				else {
					this.dataSources = null;
					reader.nextNull();
				}
				break;
			case 485:
				if (notNull != 0) {
					Class<DmConfigNtp> type = DmConfigNtp.class;
					this.ntp = gson.getAdapter(type).read(reader);
				}
				else {
					this.ntp = null;
					reader.nextNull();
				}
				break;
			case 464:
				if (notNull != 0) {
					Class<DmConfigLog> type = DmConfigLog.class;
					this.log = gson.getAdapter(type).read(reader);
				}
				else {
					this.log = null;
					reader.nextNull();
				}
				break;
			case 448:
				if (notNull != 0) {
					Class<DmConfigNetworkInterfaces> type = DmConfigNetworkInterfaces.class;
					this.networkInterfaces = gson.getAdapter(type).read(reader);
				}
				else {
					this.networkInterfaces = null;
					reader.nextNull();
				}
				break;
			// Id 391 is deviceLifetime, the last member writeJson emits, though its position in
			// the input makes no difference here.
			case 391:
				if (notNull != 0) {
					Class<DmConfigDeviceLifetime> type = DmConfigDeviceLifetime.class;
					this.deviceLifetime = gson.getAdapter(type).read(reader);
				}
				else {
					this.deviceLifetime = null;
					reader.nextNull();
				}
				break;
			case 321:
				if (notNull != 0) {
					Class<DmConfigEventSources> type = DmConfigEventSources.class;
					this.eventSources = gson.getAdapter(type).read(reader);
				}
				else {
					this.eventSources = null;
					reader.nextNull();
				}
				break;
			case 323:
				if (notNull != 0) {
					Class<DmConfigTimers> type = DmConfigTimers.class;
					this.timers = gson.getAdapter(type).read(reader);
				}
				else {
					this.timers = null;
					reader.nextNull();
				}
				break;
			// Id 314 is identification, the first member writeJson emits.
			case 314:
				if (notNull != 0) {
					Class<DmConfigIdentification> type = DmConfigIdentification.class;
					this.identification = gson.getAdapter(type).read(reader);
				}
				else {
					this.identification = null;
					reader.nextNull();
				}
				break;
			case 305:
				if (notNull != 0) {
					Class<DmConfigSsh> type = DmConfigSsh.class;
					this.ssh = gson.getAdapter(type).read(reader);
				}
				else {
					this.ssh = null;
					reader.nextNull();
				}
				break;
			case 256:
				if (notNull != 0) {
					Class<DmConfigGnss> type = DmConfigGnss.class;
					this.gnss = gson.getAdapter(type).read(reader);
				}
				else {
					this.gnss = null;
					reader.nextNull();
				}
				break;
			case 240:
				if (notNull != 0) {
					Class<DmConfigMqttServers> type = DmConfigMqttServers.class;
					this.mqttServers = gson.getAdapter(type).read(reader);
				}
				else {
					this.mqttServers = null;
					reader.nextNull();
				}
				break;
			case 237:
				if (notNull != 0) {
					Class<DmConfigDnsServers> type = DmConfigDnsServers.class;
					this.dnsServers = gson.getAdapter(type).read(reader);
				}
				else {
					this.dnsServers = null;
					reader.nextNull();
				}
				break;
			case 220:
				if (notNull != 0) {
					Class<DmConfigFtpServers> type = DmConfigFtpServers.class;
					this.ftpServers = gson.getAdapter(type).read(reader);
				}
				else {
					this.ftpServers = null;
					reader.nextNull();
				}
				break;
			case 211:
				if (notNull != 0) {
					Class<DmConfigSftpServers> type = DmConfigSftpServers.class;
					this.sftpServers = gson.getAdapter(type).read(reader);
				}
				else {
					this.sftpServers = null;
					reader.nextNull();
				}
				break;
			case 168:
				if (notNull != 0) {
					Class<DmConfigProxyServers> type = DmConfigProxyServers.class;
					this.proxyServers = gson.getAdapter(type).read(reader);
				}
				else {
					this.proxyServers = null;
					reader.nextNull();
				}
				break;
			case 143:
				if (notNull != 0) {
					Class<DmConfigRadioFilters> type = DmConfigRadioFilters.class;
					this.radioFilters = gson.getAdapter(type).read(reader);
				}
				else {
					this.radioFilters = null;
					reader.nextNull();
				}
				break;
			case 137:
				if (notNull != 0) {
					Class<DmConfigDataImports> type = DmConfigDataImports.class;
					this.dataImports = gson.getAdapter(type).read(reader);
				}
				else {
					this.dataImports = null;
					reader.nextNull();
				}
				break;
			case 107:
				if (notNull != 0) {
					Class<DmConfigUsers> type = DmConfigUsers.class;
					this.users = gson.getAdapter(type).read(reader);
				}
				else {
					this.users = null;
					reader.nextNull();
				}
				break;
			case 103:
				if (notNull != 0) {
					Class<DmConfigExportInterfaces> type = DmConfigExportInterfaces.class;
					this.exportInterfaces = gson.getAdapter(type).read(reader);
				}
				else {
					this.exportInterfaces = null;
					reader.nextNull();
				}
				break;
			case 233:
				if (notNull != 0) {
					Class<DmConfigDataExports> type = DmConfigDataExports.class;
					this.dataExports = gson.getAdapter(type).read(reader);
				}
				else {
					this.dataExports = null;
					reader.nextNull();
				}
				break;
			default:
				// unknown field
				reader.skipValue();
				break;
			}
		}
		// Consumes the closing brace, reached only once hasNext reports no more members.
		reader.endObject();
	}

}
