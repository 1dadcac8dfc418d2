/*
 * Maps a temperature-monitoring element with a sensors block and an events block to XML through
 * Simple XML annotations, and to a compact JSON form through writeJson and readJson. In JSON each
 * field is keyed by a numeric id passed to FieldIdWriter or FieldIdReader: 296 for sensors, 319
 * for events. Nested values go through Gson type adapters. Both methods must use the same ids, or
 * a written object reads back with its fields skipped.
 */
package com.bridetra.metering.izar.com.lib.ti2.xml.v2r4.entity;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import app.codec.FieldIdReader;
import app.codec.FieldIdWriter;
import app.codec.TypeAdapterLookup;

import java.io.IOException;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Namespace;
import org.simpleframework.xml.Order;
import org.simpleframework.xml.Root;

@Namespace(reference = "http://www.vendor.example/")
@Root(name = "DmTemperatureMonitoring")
@Order(elements = { "sensors", "events" }, attributes = {})
public class DmTemperatureMonitoring {

	@Element(name = "events", required = true)
	@Namespace(reference = "http://www.vendor.example/")
	private DmTemperatureEvents events;

	@Element(name = "sensors", required = true)
	@Namespace(reference = "http://www.vendor.example/")
	private DmTemperatureSensors sensors;

	// Writes sensors and then events as one JSON object, the same order as the XML element order.
	public final void writeJson(Gson gson, JsonWriter writer, FieldIdWriter fw) throws IOException {
		writer.beginObject();
		// A field of another type can never be this object, so the test always passes. The key is
		// written even when the field is null, and the adapter receives that null.
		if ((Object) this != this.sensors) {
			fw.writeFieldId(writer, 296);
			Class<DmTemperatureSensors> type = DmTemperatureSensors.class;
			DmTemperatureSensors value = this.sensors;
			TypeAdapter<DmTemperatureSensors> adapter = TypeAdapterLookup.adapterFor(gson, type, value);
			adapter.write(writer, value);
		}
		if ((Object) this != this.events) {
			fw.writeFieldId(writer, 319);
			Class<DmTemperatureEvents> type = DmTemperatureEvents.class;
			DmTemperatureEvents value = this.events;
			TypeAdapter<DmTemperatureEvents> adapter = TypeAdapterLookup.adapterFor(gson, type, value);
			adapter.write(writer, value);
		}
		writer.endObject();
	}

	// Accepts keys in any order and updates this instance in place. A key missing from the input
	// leaves the current field value as it was, and a repeated key overwrites the earlier value.
	public final void readJson(Gson gson, JsonReader reader, FieldIdReader fr) throws IOException {
		reader.beginObject();
		while (reader.hasNext()) {
			int fieldKey = fr.readFieldId(reader);
			// Peeked before the switch so a JSON null is consumed with nextNull and stored as
			// null, instead of being passed to an adapter.
			boolean notNull = reader.peek() != JsonToken.NULL;
			switch (fieldKey) {
			case 296: {
				if (notNull) {
					TypeAdapter<DmTemperatureSensors> adapter = gson.getAdapter(DmTemperatureSensors.class);
					DmTemperatureSensors value = adapter.read(reader);
					this.sensors = value;
				} else {
					this.sensors = null;
					reader.nextNull();
				}
				break;
			}
			case 319: {
				if (notNull) {
					TypeAdapter<DmTemperatureEvents> adapter = gson.getAdapter(DmTemperatureEvents.class);
					DmTemperatureEvents value = adapter.read(reader);
					this.events = value;
				} else {
					this.events = null;
					reader.nextNull();
				}
				break;
			}
			// Unknown ids are skipped whole, nested objects and arrays included, so input with
			// extra fields still parses.
			default:
				reader.skipValue();
			}
		}
		reader.endObject();
	}

	public DmTemperatureEvents getEvents() {
		return events;
	}

	public DmTemperatureSensors getSensors() {
		return sensors;
	}

	public void setEvents(DmTemperatureEvents events) {
		this.events = events;
	}

	public void setSensors(DmTemperatureSensors sensors) {
		this.sensors = sensors;
	}

}
