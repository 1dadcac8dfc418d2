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
 * A result with one required status element. In JSON it is stored under id 185, the status id the
 * result classes share.
 */
@Root(name="DmResultExecTestUpload")
@Namespace(reference="http://www.bridetra-metering.com/")
@Order(attributes={}, elements={"status"})
public class DmResultExecTestUpload {
	@Element(name="status", required=true)
	@Namespace(reference="http://www.bridetra-metering.com/")
	private DmResultStatus status;
// Writes the fields as a JSON object keyed by numeric field ids
public final void toJson(Gson gson, JsonWriter writer, FieldIdWriter fields) throws IOException {
writer.beginObject();
if((Object) this != (this).status) {
// Must match case 185 in fromJson, or status is read back as an unknown field and skipped.
fields.writeFieldId(writer, 185);
Class<DmResultStatus> statusClass = DmResultStatus.class;
DmResultStatus statusValue = (this).status;
TypeAdapterLookup.adapterFor(gson, statusClass, statusValue).write(writer, statusValue);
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
// After a value is read, continue skips nextNull. A JSON null clears status, and nextNull consumes
// that token.
if(assigned) continue;
 (this).status = null;
 }break;
// Any unlisted id is skipped along with its value. continue keeps nextNull from running on it.
default:
 reader.skipValue();
continue;
}reader.nextNull();
}
reader.endObject();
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
	 * Sets the value of the status element
	 *
	 * @param status The value of the status element
	 */
	public void setStatus(DmResultStatus status) {
		this.status = status;
	}
}
