package com.bridetra.metering.izar.com.lib.ti2.xml.v2r4.entity;

import com.bridetra.metering.izar.com.lib.ti2.xml.v2r2.entity.DmRadioFilterType;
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
 * Holds any number of type elements. In JSON they are stored under id 429 as one list.
 */
@Root(name="DmRadioFilterTypes")
@Namespace(reference="http://www.bridetra-metering.com/")
@Order(attributes={}, elements={"type"})
public class DmRadioFilterTypes {
	// Inline list, so each entry is a bare type element with no wrapping element. When none are
	// present, the field can stay null.
	@ElementList(required=false, inline=true, entry="type", name="type")
	@Namespace(reference="http://www.bridetra-metering.com/")
	private List<DmRadioFilterType> type;
// Writes the fields as a JSON object keyed by numeric field ids
public final void toJson(Gson gson, JsonWriter writer, FieldIdWriter fields) throws IOException {
writer.beginObject();
if(this != (this).type) {
// Must equal case 429 in fromJson. The type token keeps the element type of the list for the
// adapter.
fields.writeFieldId(writer, 429);
RadioFilterTypeListType typeToken = new RadioFilterTypeListType();
List<DmRadioFilterType> typeValue = (this).type;
TypeAdapterLookup.adapterFor(gson, typeToken, typeValue).write(writer, typeValue);
}
writer.endObject();
}
// Reads the fields from a JSON object keyed by numeric field ids; unknown ids are skipped
public final void fromJson(Gson gson, JsonReader reader, FieldIdReader fields) throws IOException {
reader.beginObject();
 while (reader.hasNext()) { 
switch(fields.readFieldId(reader)) {
case 429:
 {
boolean assigned = false;
if(reader.peek() != JsonToken.NULL) {
assigned = true;
RadioFilterTypeListType typeToken = new RadioFilterTypeListType();
 (this).type = (List<DmRadioFilterType>)(List) gson.getAdapter(typeToken).read(reader);
}
// A read list skips the nextNull after the switch. A JSON null clears the field, and nextNull then
// consumes it.
if(assigned) continue;
 (this).type = null;
 }break;
// An unknown id has its value skipped. continue keeps nextNull from running on a non-null token.
default:
 reader.skipValue();
continue;
}reader.nextNull();
}
reader.endObject();
}
	/**
	 * Gets the value of the type element
	 *
	 * @return The value of the type element
	 */
	public List<DmRadioFilterType> getType() {
		// Never returns null. The returned list is the stored one, so edits to it change this
		// object.
		if(this.type == null) {
			this.type = new ArrayList<DmRadioFilterType>();
		}
		return this.type;
	}
	/**
	 * Sets the value of the type element
	 *
	 * @param type The value of the type element
	 */
	public void setType(List<DmRadioFilterType> type) {
		this.type = type;
	}
}
