package com.bridetra.metering.izar.com.lib.ti2.xml.v2r4.entity;

import com.google.gson.Gson;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import app.codec.FieldIdReader;
import app.codec.FieldIdWriter;
import app.codec.TypeAdapterLookup;

import org.simpleframework.xml.Attribute;
import org.simpleframework.xml.ElementList;
import org.simpleframework.xml.Namespace;
import org.simpleframework.xml.Order;
import org.simpleframework.xml.Root;

/**
 * Root DmRPP with a required version attribute and any number of md elements. In JSON, version
 * uses field id 22 and md uses 229.
 */
@Root(name="DmRPP")
@Namespace(reference="http://www.bridetra-metering.com/")
@Order(attributes={"version"}, elements={"md"})
public class DmRPP {
	@Attribute(required=true)
	private String version;
	// Inline list, so each entry is a bare md element with no wrapping element. When none are
	// present in the XML, the field can stay null.
	@ElementList(required=false, inline=true, entry="md", name="md")
	@Namespace(reference="http://www.bridetra-metering.com/")
	private List<DmMeterData> md;
// Writes the fields as a JSON object keyed by numeric field ids
public final void toJson(Gson gson, JsonWriter writer, FieldIdWriter fields) throws IOException {
writer.beginObject();
if(this != (this).md) {
// This id must match case 229 in fromJson, or the list is skipped as an unknown field on reading.
fields.writeFieldId(writer, 229);
MeterDataListToken mdType = new MeterDataListToken();
List<DmMeterData> mdValue = (this).md;
TypeAdapterLookup.adapterFor(gson, mdType, mdValue).write(writer, mdValue);
}
if((Object) this != (this).version) {
fields.writeFieldId(writer, 22);
 writer.value((this).version);
}
writer.endObject();
}
// Reads the fields from a JSON object keyed by numeric field ids; unknown ids are skipped
public final void fromJson(Gson gson, JsonReader reader, FieldIdReader fields) throws IOException {
reader.beginObject();
 while (reader.hasNext()) { 
switch(fields.readFieldId(reader)) {
case 22:
 {
boolean assigned = false;
// A boolean token is kept as its text, "true" or "false". nextString also accepts a number and
// returns it in string form.
if(reader.peek() != JsonToken.NULL) {
assigned = true;
 (this).version = reader.peek() != JsonToken.BOOLEAN ? reader.nextString() : Boolean.toString(reader.nextBoolean());
}
// A value was read, so continue skips the nextNull below. Only a JSON null falls through to it,
// and there that null token is consumed.
if(assigned) continue;
 (this).version = null;
 }break;
case 229:
 {
boolean assigned = false;
if(reader.peek() != JsonToken.NULL) {
assigned = true;
MeterDataListToken mdType = new MeterDataListToken();
 (this).md = (List<DmMeterData>)(List) gson.getAdapter(mdType).read(reader);
}
if(assigned) continue;
 (this).md = null;
 }break;
// An unknown id has its whole value skipped. continue then keeps nextNull from running on a token
// that is not null.
default:
 reader.skipValue();
continue;
}reader.nextNull();
}
reader.endObject();
}
	/**
	 * Gets the value of the md element
	 *
	 * @return The value of the md element
	 */
	public List<DmMeterData> getMd() {
		// Never returns null. The returned list is the stored one, so changes to it change this
		// object.
		if(this.md == null) {
			this.md = new ArrayList<DmMeterData>();
		}
		return this.md;
	}
	/**
	 * Gets the value of the version attribute
	 *
	 * @return The value of the version attribute
	 */
	public String getVersion() {
		return this.version;
	}
	/**
	 * Sets the value of the md element
	 *
	 * @param md The value of the md element
	 */
	public void setMd(List<DmMeterData> md) {
		this.md = md;
	}
	/**
	 * Sets the value of the version attribute
	 *
	 * @param version The value of the version attribute
	 */
	public void setVersion(String version) {
		this.version = version;
	}
}
