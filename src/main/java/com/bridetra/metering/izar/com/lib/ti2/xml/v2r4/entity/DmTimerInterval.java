/*
 * Holds a timer interval as an integer count and a DmTimerUnit. It is mapped to XML by annotations
 * and to JSON by writeJson and readJson. In JSON the count is keyed 544 and the unit 255, and both
 * are written in the XML order, value then unit. The unit is serialized through the Gson adapter
 * for DmTimerUnit.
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
@Root(name = "DmTimerInterval")
@Order(elements = { "value", "unit" }, attributes = {})
public class DmTimerInterval {

	// Required in XML, yet left unchanged by readJson when the key is absent, and set to null for
	// a JSON null.
	@Element(name = "unit", required = true)
	@Namespace(reference = "http://www.vendor.example/")
	private DmTimerUnit unit;

	@Element(name = "value", required = true)
	@Namespace(reference = "http://www.vendor.example/")
	private Integer value;

	public final void writeJson(Gson gson, JsonWriter writer, FieldIdWriter fw) throws IOException {
		writer.beginObject();
		// Here value still means the field, because the local variable of the same name is only
		// declared inside the block. The test always passes, so the key is written even when the
		// count is null.
		if ((Object) this != value) {
			fw.writeFieldId(writer, 544);
			Class<Integer> type = Integer.class;
			// The local copy shadows the field for the rest of this block. Later references to
			// value in the block mean this copy.
			Integer value = this.value;
			TypeAdapter<Integer> adapter = TypeAdapterLookup.adapterFor(gson, type, value);
			adapter.write(writer, value);
		}
		if ((Object) this != unit) {
			fw.writeFieldId(writer, 255);
			Class<DmTimerUnit> type = DmTimerUnit.class;
			DmTimerUnit value = this.unit;
			TypeAdapter<DmTimerUnit> adapter = TypeAdapterLookup.adapterFor(gson, type, value);
			adapter.write(writer, value);
		}
		writer.endObject();
	}

	// Reads the count and the unit from a JSON object in any order into this instance. Unknown ids
	// are skipped with skipValue.
	public final void readJson(Gson gson, JsonReader reader, FieldIdReader fr) throws IOException {
		reader.beginObject();
		while (reader.hasNext()) {
			int fieldKey = fr.readFieldId(reader);
			boolean notNull = reader.peek() != JsonToken.NULL;
			switch (fieldKey) {
			case 255: {
				if (notNull) {
					TypeAdapter<DmTimerUnit> adapter = gson.getAdapter(DmTimerUnit.class);
					DmTimerUnit value = adapter.read(reader);
					this.unit = value;
				} else {
					this.unit = null;
					reader.nextNull();
				}
				break;
			}
			case 544: {
				if (notNull) {
					TypeAdapter<Integer> adapter = gson.getAdapter(Integer.class);
					Integer value = adapter.read(reader);
					// The local value shadows the field, so the field has to be named through this
					// to be assigned.
					this.value = value;
				} else {
					this.value = null;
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

	public DmTimerUnit getUnit() {
		return unit;
	}

	public Integer getValue() {
		return value;
	}

	public void setUnit(DmTimerUnit unit) {
		this.unit = unit;
	}

	public void setValue(Integer value) {
		this.value = value;
	}

}
