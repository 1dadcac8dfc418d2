/*
 * Holds the temperature state of a device: a temperatures block of type DmOptions and an optional
 * monitoring block with sensors and events. It is mapped to XML by annotations and to JSON by
 * writeJson and readJson under numeric field ids. Those ids are 435 for temperatures and 327 for
 * monitoring. Both elements are optional in XML, and readJson likewise accepts either key alone.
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
@Root(name = "DmTemperatureStatus")
@Order(elements = { "temperatures", "monitoring" }, attributes = {})
public class DmTemperatureStatus {

	// Nested monitoring configuration, serialized by the adapter Gson resolves for
	// DmTemperatureMonitoring.
	@Element(name = "monitoring", required = false)
	@Namespace(reference = "http://www.vendor.example/")
	private DmTemperatureMonitoring monitoring;

	@Element(name = "temperatures", required = false)
	@Namespace(reference = "http://www.vendor.example/")
	private DmOptions temperatures;

	// Writes temperatures before monitoring to match the XML element order. Both keys are always
	// emitted, because a field can never be identical to this object.
	public final void writeJson(Gson gson, JsonWriter writer, FieldIdWriter fw) throws IOException {
		writer.beginObject();
		if ((Object) this != temperatures) {
			fw.writeFieldId(writer, 435);
			Class<DmOptions> type = DmOptions.class;
			DmOptions value = this.temperatures;
			TypeAdapter<DmOptions> adapter = TypeAdapterLookup.adapterFor(gson, type, value);
			adapter.write(writer, value);
		}
		if ((Object) this != monitoring) {
			fw.writeFieldId(writer, 327);
			Class<DmTemperatureMonitoring> type = DmTemperatureMonitoring.class;
			DmTemperatureMonitoring value = this.monitoring;
			// The adapter comes from TypeAdapterLookup, based on the declared type and the current
			// value, while readJson uses gson.getAdapter. Both must produce the same JSON shape
			// for a round trip to work.
			TypeAdapter<DmTemperatureMonitoring> adapter = TypeAdapterLookup.adapterFor(gson, type, value);
			adapter.write(writer, value);
		}
		writer.endObject();
	}

	// Fills this instance from a JSON object with keys in any order. Keys that are missing leave
	// their fields unchanged, and unrecognised ids are skipped.
	public final void readJson(Gson gson, JsonReader reader, FieldIdReader fr) throws IOException {
		reader.beginObject();
		while (reader.hasNext()) {
			int fieldKey = fr.readFieldId(reader);
			boolean notNull = reader.peek() != JsonToken.NULL;
			switch (fieldKey) {
			// Id 327 must match the id writeJson uses for monitoring. If it drifts, the value
			// falls into the default branch and is silently dropped.
			case 327: {
				if (notNull) {
					TypeAdapter<DmTemperatureMonitoring> adapter = gson.getAdapter(DmTemperatureMonitoring.class);
					DmTemperatureMonitoring value = adapter.read(reader);
					this.monitoring = value;
				} else {
					this.monitoring = null;
					reader.nextNull();
				}
				break;
			}
			case 435: {
				if (notNull) {
					TypeAdapter<DmOptions> adapter = gson.getAdapter(DmOptions.class);
					DmOptions value = adapter.read(reader);
					this.temperatures = value;
				} else {
					this.temperatures = null;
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

	public DmTemperatureMonitoring getMonitoring() {
		return monitoring;
	}

	public DmOptions getTemperatures() {
		return temperatures;
	}

	public void setMonitoring(DmTemperatureMonitoring monitoring) {
		this.monitoring = monitoring;
	}

	public void setTemperatures(DmOptions temperatures) {
		this.temperatures = temperatures;
	}

}
