/*
 * Describes a time window by the ids of the timer that opens it and the timer that closes it. It
 * is mapped to XML by annotations and to JSON by writeJson and readJson. In JSON the start id is
 * keyed 275 and the end id 404. Only the ids are stored here; the timers they name are defined
 * elsewhere.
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
@Root(name = "DmTimeFrame")
@Order(elements = { "startTimerId", "endTimerId" }, attributes = {})
public class DmTimeFrame {

	// Required in XML, but it can still be null in memory: readJson stores null for a JSON null
	// and keeps the old value when the key is missing.
	@Element(name = "endTimerId", required = true)
	@Namespace(reference = "http://www.vendor.example/")
	private Integer endTimerId;

	@Element(name = "startTimerId", required = true)
	@Namespace(reference = "http://www.vendor.example/")
	private Integer startTimerId;

	// Writes startTimerId and then endTimerId. Both keys are always written, because the identity
	// test against this always passes, even when the ids are null.
	public final void writeJson(Gson gson, JsonWriter writer, FieldIdWriter fw) throws IOException {
		writer.beginObject();
		if ((Object) this != startTimerId) {
			fw.writeFieldId(writer, 275);
			Class<Integer> type = Integer.class;
			Integer value = this.startTimerId;
			TypeAdapter<Integer> adapter = TypeAdapterLookup.adapterFor(gson, type, value);
			adapter.write(writer, value);
		}
		if ((Object) this != endTimerId) {
			fw.writeFieldId(writer, 404);
			Class<Integer> type = Integer.class;
			Integer value = this.endTimerId;
			TypeAdapter<Integer> adapter = TypeAdapterLookup.adapterFor(gson, type, value);
			adapter.write(writer, value);
		}
		writer.endObject();
	}

	// Reads both ids from a JSON object in any order. A later duplicate key overwrites the earlier
	// one, and unknown ids are skipped.
	public final void readJson(Gson gson, JsonReader reader, FieldIdReader fr) throws IOException {
		reader.beginObject();
		while (reader.hasNext()) {
			int fieldKey = fr.readFieldId(reader);
			boolean notNull = reader.peek() != JsonToken.NULL;
			switch (fieldKey) {
			case 275: {
				if (notNull) {
					// With Gson's built-in Integer adapter, a fractional number such as 3.5 or a
					// value beyond the int range makes the read fail rather than being rounded.
					TypeAdapter<Integer> adapter = gson.getAdapter(Integer.class);
					Integer value = adapter.read(reader);
					this.startTimerId = value;
				} else {
					this.startTimerId = null;
					reader.nextNull();
				}
				break;
			}
			case 404: {
				if (notNull) {
					TypeAdapter<Integer> adapter = gson.getAdapter(Integer.class);
					Integer value = adapter.read(reader);
					this.endTimerId = value;
				} else {
					this.endTimerId = null;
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

	public Integer getEndTimerId() {
		return endTimerId;
	}

	public Integer getStartTimerId() {
		return startTimerId;
	}

	public void setEndTimerId(Integer endTimerId) {
		this.endTimerId = endTimerId;
	}

	public void setStartTimerId(Integer startTimerId) {
		this.startTimerId = startTimerId;
	}

}
