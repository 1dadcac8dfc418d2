package com.bridetra.metering.izar.com.lib.ti2.xml.v2r4.entity;

import com.bridetra.metering.izar.com.lib.ti2.xml.v2r2.entity.DmRadioFilterMode;
import com.bridetra.metering.izar.com.lib.ti2.xml.v2r2.entity.DmRadioFilterType;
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
 * Four required elements, written in XML in the order id, type, value, mode. In JSON they use
 * field ids 163, 429, 544 and 225.
 */
@Root(name="DmRadioFilter")
@Namespace(reference="http://www.bridetra-metering.com/")
@Order(attributes={}, elements={"id", "type", "value", "mode"})
public class DmRadioFilter {
	@Element(name="id", required=true)
	@Namespace(reference="http://www.bridetra-metering.com/")
	private Integer id;
	@Element(name="type", required=true)
	@Namespace(reference="http://www.bridetra-metering.com/")
	private DmRadioFilterType type;
	@Element(name="value", required=true)
	@Namespace(reference="http://www.bridetra-metering.com/")
	private String value;
	@Element(name="mode", required=true)
	@Namespace(reference="http://www.bridetra-metering.com/")
	private DmRadioFilterMode mode;
// Writes the fields as a JSON object keyed by numeric field ids
public final void toJson(Gson gson, JsonWriter writer, FieldIdWriter fields) throws IOException {
writer.beginObject();
if((Object) this != (this).id) {
// Each id written here must equal its case in fromJson. Writing follows the XML order, but reading
// accepts the ids in any order.
fields.writeFieldId(writer, 163);
Class<Integer> idClass = Integer.class;
Integer idValue = (this).id;
TypeAdapterLookup.adapterFor(gson, idClass, idValue).write(writer, idValue);
}
if((Object) this != (this).type) {
fields.writeFieldId(writer, 429);
Class<DmRadioFilterType> typeClass = DmRadioFilterType.class;
DmRadioFilterType typeValue = (this).type;
TypeAdapterLookup.adapterFor(gson, typeClass, typeValue).write(writer, typeValue);
}
if((Object) this != (this).value) {
fields.writeFieldId(writer, 544);
 writer.value((this).value);
}
if((Object) this != (this).mode) {
fields.writeFieldId(writer, 225);
Class<DmRadioFilterMode> modeClass = DmRadioFilterMode.class;
DmRadioFilterMode modeValue = (this).mode;
TypeAdapterLookup.adapterFor(gson, modeClass, modeValue).write(writer, modeValue);
}
writer.endObject();
}
// Reads the fields from a JSON object keyed by numeric field ids; unknown ids are skipped
public final void fromJson(Gson gson, JsonReader reader, FieldIdReader fields) throws IOException {
reader.beginObject();
 while (reader.hasNext()) { 
switch(fields.readFieldId(reader)) {
case 544:
 {
boolean assigned = false;
// A boolean token is stored as the text "true" or "false". A number token is stored in its string
// form.
if(reader.peek() != JsonToken.NULL) {
assigned = true;
 (this).value = reader.peek() != JsonToken.BOOLEAN ? reader.nextString() : Boolean.toString(reader.nextBoolean());
}
// After a value is read, continue skips the nextNull after the switch. A JSON null instead clears
// the field and then has its token consumed there.
if(assigned) continue;
 (this).value = null;
 }break;
case 429:
 {
boolean assigned = false;
// Enum-typed fields are read through whatever adapter the Gson instance has registered for that
// type.
if(reader.peek() != JsonToken.NULL) {
assigned = true;
 (this).type = gson.getAdapter(DmRadioFilterType.class).read(reader);
}
if(assigned) continue;
 (this).type = null;
 }break;
case 225:
 {
boolean assigned = false;
if(reader.peek() != JsonToken.NULL) {
assigned = true;
 (this).mode = gson.getAdapter(DmRadioFilterMode.class).read(reader);
}
if(assigned) continue;
 (this).mode = null;
 }break;
case 163:
 {
boolean assigned = false;
if(reader.peek() != JsonToken.NULL) {
assigned = true;
 (this).id = gson.getAdapter(Integer.class).read(reader);
}
if(assigned) continue;
 (this).id = null;
 }break;
// Ids not listed above are skipped with their whole value. continue keeps nextNull from running on
// them.
default:
 reader.skipValue();
continue;
}reader.nextNull();
}
reader.endObject();
}
	/**
	 * Gets the value of the id element
	 *
	 * @return The value of the id element
	 */
	public Integer getId() {
		return this.id;
	}
	/**
	 * Gets the value of the mode element
	 *
	 * @return The value of the mode element
	 */
	public DmRadioFilterMode getMode() {
		return this.mode;
	}
	/**
	 * Gets the value of the type element
	 *
	 * @return The value of the type element
	 */
	public DmRadioFilterType getType() {
		return this.type;
	}
	/**
	 * Gets the value of the value element
	 *
	 * @return The value of the value element
	 */
	public String getValue() {
		return this.value;
	}
	/**
	 * Sets the value of the id element
	 *
	 * @param id The value of the id element
	 */
	public void setId(Integer id) {
		this.id = id;
	}
	/**
	 * Sets the value of the mode element
	 *
	 * @param mode The value of the mode element
	 */
	public void setMode(DmRadioFilterMode mode) {
		this.mode = mode;
	}
	/**
	 * Sets the value of the type element
	 *
	 * @param type The value of the type element
	 */
	public void setType(DmRadioFilterType type) {
		this.type = type;
	}
	/**
	 * Sets the value of the value element
	 *
	 * @param value The value of the value element
	 */
	public void setValue(String value) {
		this.value = value;
	}
}
