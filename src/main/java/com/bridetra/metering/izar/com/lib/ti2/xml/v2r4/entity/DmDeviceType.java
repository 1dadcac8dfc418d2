/*
 * Wraps a single optional deviceTypeId attribute for XML and carries it to and from JSON under
 * field index 186, which toJson and fromJson must keep in step.
 */
package com.bridetra.metering.izar.com.lib.ti2.xml.v2r4.entity;

import com.google.gson.Gson;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

import org.simpleframework.xml.Attribute;
import org.simpleframework.xml.Namespace;
import org.simpleframework.xml.Order;
import org.simpleframework.xml.Root;

import json.adapter.support.EnumIntReader;
import json.adapter.support.EnumIntWriter;

@Root(name = "DmDeviceType")
@Namespace(reference = "http://www.vendor.example/")
@Order(attributes = "deviceTypeId", elements = { })
public class DmDeviceType {

	@Attribute(name = "deviceTypeId", required = false)
	private String deviceTypeId;

	/**
	 * Writes the fields as JSON, the field names given by their index.
	 */
	public final void toJson(Gson gson, JsonWriter writer, EnumIntWriter nameWriter) throws IOException {
		writer.beginObject();
		// This test always passes, so the field is written even when it is null; JsonWriter then
		// emits a JSON null.
		if (this != (Object) this.deviceTypeId) {
			nameWriter.write(writer, 186);
			writer.value(this.deviceTypeId);
		}
		writer.endObject();
	}

	/**
	 * Reads the fields from JSON, the field names given by their index.
	 */
	public final void fromJson(Gson gson, JsonReader reader, EnumIntReader nameReader) throws IOException {
		reader.beginObject();
		while (reader.hasNext()) {
			int fieldIndex = nameReader.read(reader);
			int notNull = reader.peek() != JsonToken.NULL ? 1 : 0;
			// Only index 186 is known; the values of all other fields are skipped.
			if (fieldIndex != 186) {
				reader.skipValue();
				continue;
			}
			if (notNull != 0) {
				// A JSON boolean is stored as its text, such as "false"; numbers come back in
				// their textual form from nextString.
				this.deviceTypeId = reader.peek() != JsonToken.BOOLEAN ? reader.nextString()
						: Boolean.toString(reader.nextBoolean());
				continue;
			}
			// A JSON null clears the field, and the nextNull call then consumes the null token so
			// the next name can be read.
			this.deviceTypeId = null;
			reader.nextNull();
		}
		reader.endObject();
	}

	public DmDeviceType() {
		super();
	}

	/**
	 * @return the deviceTypeId
	 */
	public String getDeviceTypeId() {
		return this.deviceTypeId;
	}

	/**
	 * @param deviceTypeId the deviceTypeId to set
	 */
	public void setDeviceTypeId(String deviceTypeId) {
		this.deviceTypeId = deviceTypeId;
	}

}
