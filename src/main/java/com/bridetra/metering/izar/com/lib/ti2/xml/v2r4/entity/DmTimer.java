/*
 * Describes a timer by a required integer id, an optional repeating interval, an optional time
 * point and an optional description. It is mapped to XML by annotations and to JSON by writeJson
 * and readJson under numeric field ids. Those ids are id 163, interval 183, timePoint 509 and
 * description 394. Interval and timePoint are separate nested objects, each serialized by its own
 * Gson adapter. This class does not check which of the two are set.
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
@Root(name = "DmTimer")
@Order(elements = { "id", "interval", "timePoint", "description" }, attributes = {})
public class DmTimer {

	// Free text, optional in XML and written last in both XML and JSON.
	@Element(name = "description", required = false)
	@Namespace(reference = "http://www.vendor.example/")
	private String description;

	@Element(name = "id", required = true)
	@Namespace(reference = "http://www.vendor.example/")
	private Integer id;

	// Nested interval made of a value and a unit; serialized through the adapter for
	// DmTimerInterval.
	@Element(name = "interval", required = false)
	@Namespace(reference = "http://www.vendor.example/")
	private DmTimerInterval interval;

	@Element(name = "timePoint", required = false)
	@Namespace(reference = "http://www.vendor.example/")
	private DmTimerTimePoint timePoint;

	// Writes the fields in the XML order id, interval, timePoint, description. Every key is
	// emitted, null values included, because no field can be identical to this object.
	public final void writeJson(Gson gson, JsonWriter writer, FieldIdWriter fw) throws IOException {
		writer.beginObject();
		if ((Object) this != id) {
			fw.writeFieldId(writer, 163);
			Class<Integer> type = Integer.class;
			Integer value = this.id;
			TypeAdapter<Integer> adapter = TypeAdapterLookup.adapterFor(gson, type, value);
			adapter.write(writer, value);
		}
		if ((Object) this != interval) {
			fw.writeFieldId(writer, 183);
			Class<DmTimerInterval> type = DmTimerInterval.class;
			DmTimerInterval value = this.interval;
			TypeAdapter<DmTimerInterval> adapter = TypeAdapterLookup.adapterFor(gson, type, value);
			adapter.write(writer, value);
		}
		if ((Object) this != timePoint) {
			fw.writeFieldId(writer, 509);
			Class<DmTimerTimePoint> type = DmTimerTimePoint.class;
			DmTimerTimePoint value = this.timePoint;
			TypeAdapter<DmTimerTimePoint> adapter = TypeAdapterLookup.adapterFor(gson, type, value);
			adapter.write(writer, value);
		}
		if ((Object) this != description) {
			fw.writeFieldId(writer, 394);
			// When description is null, Gson's JsonWriter.value(String) writes a JSON null.
			writer.value(description);
		}
		writer.endObject();
	}

	// Reads keys in any order into this instance. Keys not present keep their previous values, so
	// reusing an instance can carry over old fields.
	public final void readJson(Gson gson, JsonReader reader, FieldIdReader fr) throws IOException {
		reader.beginObject();
		while (reader.hasNext()) {
			int fieldKey = fr.readFieldId(reader);
			boolean notNull = reader.peek() != JsonToken.NULL;
			switch (fieldKey) {
			case 394: {
				if (notNull) {
					// Gson's nextString also accepts a number token, such as 7 giving "7". A
					// boolean is handled separately, so true is stored as "true".
					if (reader.peek() != JsonToken.BOOLEAN) {
						this.description = reader.nextString();
					} else {
						this.description = Boolean.toString(reader.nextBoolean());
					}
				} else {
					this.description = null;
					reader.nextNull();
				}
				break;
			}
			case 163: {
				if (notNull) {
					TypeAdapter<Integer> adapter = gson.getAdapter(Integer.class);
					Integer value = adapter.read(reader);
					this.id = value;
				} else {
					this.id = null;
					reader.nextNull();
				}
				break;
			}
			case 183: {
				if (notNull) {
					// The nested object is read by the adapter Gson resolves for DmTimerInterval,
					// which must accept the shape that writeJson produced.
					TypeAdapter<DmTimerInterval> adapter = gson.getAdapter(DmTimerInterval.class);
					DmTimerInterval value = adapter.read(reader);
					this.interval = value;
				} else {
					this.interval = null;
					reader.nextNull();
				}
				break;
			}
			case 509: {
				if (notNull) {
					TypeAdapter<DmTimerTimePoint> adapter = gson.getAdapter(DmTimerTimePoint.class);
					DmTimerTimePoint value = adapter.read(reader);
					this.timePoint = value;
				} else {
					this.timePoint = null;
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

	public String getDescription() {
		return description;
	}

	public Integer getId() {
		return id;
	}

	public DmTimerInterval getInterval() {
		return interval;
	}

	public DmTimerTimePoint getTimePoint() {
		return timePoint;
	}

	public void setDescription(String description) {
		this.description = description;
	}

	public void setId(Integer id) {
		this.id = id;
	}

	public void setInterval(DmTimerInterval interval) {
		this.interval = interval;
	}

	public void setTimePoint(DmTimerTimePoint timePoint) {
		this.timePoint = timePoint;
	}

}
