/*
 * Wraps the list of temperature sensors, written in XML as repeated inline sensor elements with no
 * enclosing element. In JSON the list sits under field id 259 and is written and read through a
 * Gson adapter for the generic type List<DmTemperatureSensor>. Each element of the list is handled
 * by that adapter, not by this class.
 */
package com.bridetra.metering.izar.com.lib.ti2.xml.v2r4.entity;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.reflect.TypeToken;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import app.codec.FieldIdReader;
import app.codec.FieldIdWriter;
import app.codec.TypeAdapterLookup;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import org.simpleframework.xml.ElementList;
import org.simpleframework.xml.Namespace;
import org.simpleframework.xml.Order;
import org.simpleframework.xml.Root;

@Namespace(reference = "http://www.vendor.example/")
@Root(name = "DmTemperatureSensors")
@Order(elements = { "sensor" }, attributes = {})
public class DmTemperatureSensors {

	// With inline set, each sensor appears directly as a sibling element. Required is false, so an
	// element with no sensors binds.
	@ElementList(entry = "sensor", inline = true, name = "sensor", required = false)
	@Namespace(reference = "http://www.vendor.example/")
	private List<DmTemperatureSensor> sensor;

	public final void writeJson(Gson gson, JsonWriter writer, FieldIdWriter fw) throws IOException {
		writer.beginObject();
		if ((Object) this != sensor) {
			fw.writeFieldId(writer, 259);
			// A TypeToken subclass keeps the element type of the list, which a plain List.class
			// would lose. Gson can then pick an adapter for DmTemperatureSensor items.
			TypeToken<List<DmTemperatureSensor>> type = new TemperatureSensorListType();
			List<DmTemperatureSensor> value = this.sensor;
			// Runs even when the list is null, because the identity test against this always
			// passes.
			TypeAdapter<List<DmTemperatureSensor>> adapter = TypeAdapterLookup.adapterFor(gson, type, value);
			adapter.write(writer, value);
		}
		writer.endObject();
	}

	public final void readJson(Gson gson, JsonReader reader, FieldIdReader fr) throws IOException {
		reader.beginObject();
		while (reader.hasNext()) {
			int fieldKey = fr.readFieldId(reader);
			boolean notNull = reader.peek() != JsonToken.NULL;
			switch (fieldKey) {
			case 259: {
				// A JSON null sets the list to null. The next getSensor call then replaces it with
				// an empty list.
				if (notNull) {
					TypeToken<List<DmTemperatureSensor>> type = new TemperatureSensorListType();
					TypeAdapter<List<DmTemperatureSensor>> adapter = gson.getAdapter(type);
					List<DmTemperatureSensor> value = adapter.read(reader);
					this.sensor = value;
				} else {
					this.sensor = null;
					reader.nextNull();
				}
				break;
			}
			default:
				reader.skipValue();
			}
		}
		reader.endObject();
	}

	// Creates and stores an empty list on first access, so this never returns null and callers can
	// add sensors to the returned list directly.
	public List<DmTemperatureSensor> getSensor() {
		if (this.sensor == null) {
			this.sensor = new ArrayList<DmTemperatureSensor>();
		}
		return this.sensor;
	}

	public void setSensor(List<DmTemperatureSensor> sensor) {
		this.sensor = sensor;
	}

}
