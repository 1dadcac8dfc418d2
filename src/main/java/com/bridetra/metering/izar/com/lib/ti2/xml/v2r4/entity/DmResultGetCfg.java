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

@Root(name="DmResultGetCfg")
@Namespace(reference="http://www.bridetra-metering.com/")
@Order(attributes={}, elements={"status", "configuration"})
public class DmResultGetCfg {
	@Element(name="configuration", required=true)
	@Namespace(reference="http://www.bridetra-metering.com/")
	private DmDeviceConfiguration configuration;
	@Element(name="status", required=true)
	@Namespace(reference="http://www.bridetra-metering.com/")
	private DmResultStatus status;
// Writes the fields as a JSON object keyed by numeric field ids
public final void toJson(Gson gson, JsonWriter writer, FieldIdWriter fields) throws IOException {
writer.beginObject();
// status is written before configuration, following the XML order. Reading matches by id, so
// either order is accepted.
if((Object) this != (this).status) {
fields.writeFieldId(writer, 185);
Class<DmResultStatus> statusClass = DmResultStatus.class;
DmResultStatus statusValue = (this).status;
TypeAdapterLookup.adapterFor(gson, statusClass, statusValue).write(writer, statusValue);
}
if((Object) this != (this).configuration) {
// Must match case 532 in fromJson, or configuration is skipped as unknown on reading.
fields.writeFieldId(writer, 532);
Class<DmDeviceConfiguration> configurationClass = DmDeviceConfiguration.class;
DmDeviceConfiguration configurationValue = (this).configuration;
TypeAdapterLookup.adapterFor(gson, configurationClass, configurationValue).write(writer, configurationValue);
}
writer.endObject();
}
// Reads the fields from a JSON object keyed by numeric field ids; unknown ids are skipped
public final void fromJson(Gson gson, JsonReader reader, FieldIdReader fields) throws IOException {
reader.beginObject();
 while (reader.hasNext()) { 
switch(fields.readFieldId(reader)) {
case 532:
 {
boolean assigned = false;
if(reader.peek() != JsonToken.NULL) {
assigned = true;
 (this).configuration = gson.getAdapter(DmDeviceConfiguration.class).read(reader);
}
// A read value skips the nextNull after the switch. A JSON null clears configuration, and nextNull
// then consumes the token.
if(assigned) continue;
 (this).configuration = null;
 }break;
case 185:
 {
boolean assigned = false;
if(reader.peek() != JsonToken.NULL) {
assigned = true;
 (this).status = gson.getAdapter(DmResultStatus.class).read(reader);
}
// Same pattern as configuration: continue after a read, or clear the field and let nextNull
// consume the null.
if(assigned) continue;
 (this).status = null;
 }break;
// Unknown ids are skipped with their value. continue keeps nextNull from running on them.
default:
 reader.skipValue();
continue;
}reader.nextNull();
}
reader.endObject();
}
	/**
	 * Gets the value of the configuration element
	 *
	 * @return The value of the configuration element
	 */
	public DmDeviceConfiguration getConfiguration() {
		return this.configuration;
	}
	/**
	 * Gets the value of the status element
	 *
	 * @return The value of the status element
	 */
	public DmResultStatus getStatus() {
		return this.status;
	}
	/**
	 * Sets the value of the configuration element
	 *
	 * @param configuration The value of the configuration element
	 */
	public void setConfiguration(DmDeviceConfiguration configuration) {
		this.configuration = configuration;
	}
	/**
	 * Sets the value of the status element
	 *
	 * @param status The value of the status element
	 */
	public void setStatus(DmResultStatus status) {
		this.status = status;
	}
}
