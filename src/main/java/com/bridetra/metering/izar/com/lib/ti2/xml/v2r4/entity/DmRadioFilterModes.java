package com.bridetra.metering.izar.com.lib.ti2.xml.v2r4.entity;

import com.bridetra.metering.izar.com.lib.ti2.xml.v2r2.entity.DmRadioFilterMode;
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

import org.simpleframework.xml.ElementList;
import org.simpleframework.xml.Namespace;
import org.simpleframework.xml.Order;
import org.simpleframework.xml.Root;

/**
 * Holds any number of mode elements. In JSON they are stored under id 225 as a single list.
 */
@Root(name="DmRadioFilterModes")
@Namespace(reference="http://www.bridetra-metering.com/")
@Order(attributes={}, elements={"mode"})
public class DmRadioFilterModes {
	// Inline list, so each entry appears as its own mode element with no wrapping element. When
	// none are present, the field can stay null.
	@ElementList(required=false, inline=true, entry="mode", name="mode")
	@Namespace(reference="http://www.bridetra-metering.com/")
	private List<DmRadioFilterMode> mode;
// Writes the fields as a JSON object keyed by numeric field ids
public final void toJson(Gson gson, JsonWriter writer, FieldIdWriter fields) throws IOException {
writer.beginObject();
if(this != (this).mode) {
// Must match case 225 in fromJson. The list is written through the type token, so its element type
// is kept.
fields.writeFieldId(writer, 225);
RadioFilterModeListType modeType = new RadioFilterModeListType();
List<DmRadioFilterMode> modeValue = (this).mode;
TypeAdapterLookup.adapterFor(gson, modeType, modeValue).write(writer, modeValue);
}
writer.endObject();
}
// Reads the fields from a JSON object keyed by numeric field ids; unknown ids are skipped
public final void fromJson(Gson gson, JsonReader reader, FieldIdReader fields) throws IOException {
reader.beginObject();
 while (reader.hasNext()) { 
switch(fields.readFieldId(reader)) {
case 225:
 {
boolean assigned = false;
if(reader.peek() != JsonToken.NULL) {
assigned = true;
RadioFilterModeListType modeType = new RadioFilterModeListType();
 (this).mode = (List<DmRadioFilterMode>)(List) gson.getAdapter(modeType).read(reader);
}
// A read list skips the nextNull after the switch. A JSON null clears the field and is then
// consumed by that nextNull.
if(assigned) continue;
 (this).mode = null;
 }break;
// Unknown ids are skipped with their value, and continue keeps nextNull from running on them.
default:
 reader.skipValue();
continue;
}reader.nextNull();
}
reader.endObject();
}
	/**
	 * Gets the value of the mode element
	 *
	 * @return The value of the mode element
	 */
	public List<DmRadioFilterMode> getMode() {
		// Never returns null. The returned list is the stored one, so adding to it changes this
		// object.
		if(this.mode == null) {
			this.mode = new ArrayList<DmRadioFilterMode>();
		}
		return this.mode;
	}
	/**
	 * Sets the value of the mode element
	 *
	 * @param mode The value of the mode element
	 */
	public void setMode(List<DmRadioFilterMode> mode) {
		this.mode = mode;
	}
}
