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

@Root(name="DmResultGetDeviceList")
@Namespace(reference="http://www.bridetra-metering.com/")
@Order(attributes={}, elements={"status", "deviceList"})
public class DmResultGetDeviceList {
	@Element(name="deviceList", required=true)
	@Namespace(reference="http://www.bridetra-metering.com/")
	private DmDeviceList deviceList;
	@Element(name="status", required=true)
	@Namespace(reference="http://www.bridetra-metering.com/")
	private DmResultStatus status;
// Writes the fields as a JSON object keyed by numeric field ids
public final void toJson(Gson gson, JsonWriter writer, FieldIdWriter fields) throws IOException {
writer.beginObject();
// status is written first to follow the XML order. fromJson matches by id, so the order in the
// input does not matter.
if((Object) this != (this).status) {
fields.writeFieldId(writer, 185);
Class<DmResultStatus> statusClass = DmResultStatus.class;
DmResultStatus statusValue = (this).status;
TypeAdapterLookup.adapterFor(gson, statusClass, statusValue).write(writer, statusValue);
}
if((Object) this != (this).deviceList) {
// Must equal case 377 in fromJson, or deviceList is skipped as unknown on reading.
fields.writeFieldId(writer, 377);
Class<DmDeviceList> deviceListClass = DmDeviceList.class;
DmDeviceList deviceListValue = (this).deviceList;
TypeAdapterLookup.adapterFor(gson, deviceListClass, deviceListValue).write(writer, deviceListValue);
}
writer.endObject();
}
// Reads the fields from a JSON object keyed by numeric field ids; unknown ids are skipped
public final void fromJson(Gson gson, JsonReader reader, FieldIdReader fields) throws IOException {
reader.beginObject();
 while (reader.hasNext()) { 
switch(fields.readFieldId(reader)) {
case 185:
 {
boolean assigned = false;
if(reader.peek() != JsonToken.NULL) {
assigned = true;
 (this).status = gson.getAdapter(DmResultStatus.class).read(reader);
}
// A read value leaves through continue and skips nextNull. A JSON null clears status, and nextNull
// then consumes the null.
if(assigned) continue;
 (this).status = null;
 }break;
case 377:
 {
boolean assigned = false;
if(reader.peek() != JsonToken.NULL) {
assigned = true;
 (this).deviceList = gson.getAdapter(DmDeviceList.class).read(reader);
}
// A read value skips nextNull. A JSON null clears deviceList, and nextNull then consumes that
// token.
if(assigned) continue;
 (this).deviceList = null;
 }break;
// Any other id is skipped along with its value. continue keeps nextNull from being called on it.
default:
 reader.skipValue();
continue;
}reader.nextNull();
}
reader.endObject();
}
	/**
	 * Gets the value of the deviceList element
	 *
	 * @return The value of the deviceList element
	 */
	public DmDeviceList getDeviceList() {
		return this.deviceList;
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
	 * Sets the value of the deviceList element
	 *
	 * @param deviceList The value of the deviceList element
	 */
	public void setDeviceList(DmDeviceList deviceList) {
		this.deviceList = deviceList;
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
