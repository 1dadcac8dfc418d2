/*
 * Holds one named temperature sensor with optional upper and lower limits and their hysteresis
 * values. It is mapped to XML by annotations and to JSON by writeJson and readJson, which key each
 * field by a numeric id through FieldIdWriter and FieldIdReader. The ids are name 390, tempMax
 * 310, tempMaxHyst 218, tempMin 457 and tempMinHyst 142. They must stay identical on the write and
 * read sides. Only name is marked required, and only on the XML side; readJson accepts any subset
 * of keys.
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
@Root(name = "DmTemperatureSensor")
@Order(elements = { "name", "tempMax", "tempMaxHyst", "tempMin", "tempMinHyst" }, attributes = {})
public class DmTemperatureSensor {

	// Required in XML, but readJson leaves it unchanged when the key is absent and sets it to null
	// on a JSON null.
	@Element(name = "name", required = true)
	@Namespace(reference = "http://www.vendor.example/")
	private String name;

	@Element(name = "tempMax", required = false)
	@Namespace(reference = "http://www.vendor.example/")
	private Integer tempMax;

	@Element(name = "tempMaxHyst", required = false)
	@Namespace(reference = "http://www.vendor.example/")
	private Integer tempMaxHyst;

	@Element(name = "tempMin", required = false)
	@Namespace(reference = "http://www.vendor.example/")
	private Integer tempMin;

	@Element(name = "tempMinHyst", required = false)
	@Namespace(reference = "http://www.vendor.example/")
	private Integer tempMinHyst;

	// Emits all five fields in the XML element order. The identity test against this always
	// passes, so fields that are null are written too.
	public final void writeJson(Gson gson, JsonWriter writer, FieldIdWriter fw) throws IOException {
		writer.beginObject();
		if ((Object) this != name) {
			fw.writeFieldId(writer, 390);
			// Gson's JsonWriter.value(String) writes a JSON null when name is null, so no separate
			// null branch is needed here.
			writer.value(name);
		}
		if ((Object) this != tempMax) {
			fw.writeFieldId(writer, 310);
			Class<Integer> type = Integer.class;
			Integer value = this.tempMax;
			// The Integer limits are handed to the adapter chosen by TypeAdapterLookup for the
			// declared type and the current value, rather than written directly.
			TypeAdapter<Integer> adapter = TypeAdapterLookup.adapterFor(gson, type, value);
			adapter.write(writer, value);
		}
		if ((Object) this != tempMaxHyst) {
			fw.writeFieldId(writer, 218);
			Class<Integer> type = Integer.class;
			Integer value = this.tempMaxHyst;
			TypeAdapter<Integer> adapter = TypeAdapterLookup.adapterFor(gson, type, value);
			adapter.write(writer, value);
		}
		if ((Object) this != tempMin) {
			fw.writeFieldId(writer, 457);
			Class<Integer> type = Integer.class;
			Integer value = this.tempMin;
			TypeAdapter<Integer> adapter = TypeAdapterLookup.adapterFor(gson, type, value);
			adapter.write(writer, value);
		}
		if ((Object) this != tempMinHyst) {
			fw.writeFieldId(writer, 142);
			Class<Integer> type = Integer.class;
			Integer value = this.tempMinHyst;
			TypeAdapter<Integer> adapter = TypeAdapterLookup.adapterFor(gson, type, value);
			adapter.write(writer, value);
		}
		writer.endObject();
	}

	// Reads keys in any order into this instance. Absent keys keep their previous values, and
	// unknown ids are skipped with skipValue so extra input fields do no harm.
	public final void readJson(Gson gson, JsonReader reader, FieldIdReader fr) throws IOException {
		reader.beginObject();
		while (reader.hasNext()) {
			int fieldKey = fr.readFieldId(reader);
			// Checked once per key so that every case can consume a JSON null with nextNull and
			// store null.
			boolean notNull = reader.peek() != JsonToken.NULL;
			switch (fieldKey) {
			case 390: {
				if (notNull) {
					// Gson's nextString also accepts numbers, so 12 is stored as "12". A boolean
					// would fail there, which is why it is read separately.
					if (reader.peek() != JsonToken.BOOLEAN) {
						this.name = reader.nextString();
					} else {
						// A boolean token is turned into text, for example true becomes "true".
						this.name = Boolean.toString(reader.nextBoolean());
					}
				} else {
					this.name = null;
					reader.nextNull();
				}
				break;
			}
			case 310: {
				if (notNull) {
					// With Gson's built-in Integer adapter, a number that does not fit in an int
					// fails the read with an exception.
					TypeAdapter<Integer> adapter = gson.getAdapter(Integer.class);
					Integer value = adapter.read(reader);
					this.tempMax = value;
				} else {
					this.tempMax = null;
					reader.nextNull();
				}
				break;
			}
			case 218: {
				if (notNull) {
					TypeAdapter<Integer> adapter = gson.getAdapter(Integer.class);
					Integer value = adapter.read(reader);
					this.tempMaxHyst = value;
				} else {
					this.tempMaxHyst = null;
					reader.nextNull();
				}
				break;
			}
			case 457: {
				if (notNull) {
					TypeAdapter<Integer> adapter = gson.getAdapter(Integer.class);
					Integer value = adapter.read(reader);
					this.tempMin = value;
				} else {
					this.tempMin = null;
					reader.nextNull();
				}
				break;
			}
			case 142: {
				if (notNull) {
					TypeAdapter<Integer> adapter = gson.getAdapter(Integer.class);
					Integer value = adapter.read(reader);
					this.tempMinHyst = value;
				} else {
					this.tempMinHyst = null;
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

	public String getName() {
		return name;
	}

	public Integer getTempMax() {
		return tempMax;
	}

	public Integer getTempMaxHyst() {
		return tempMaxHyst;
	}

	public Integer getTempMin() {
		return tempMin;
	}

	public Integer getTempMinHyst() {
		return tempMinHyst;
	}

	public void setName(String name) {
		this.name = name;
	}

	public void setTempMax(Integer tempMax) {
		this.tempMax = tempMax;
	}

	public void setTempMaxHyst(Integer tempMaxHyst) {
		this.tempMaxHyst = tempMaxHyst;
	}

	public void setTempMin(Integer tempMin) {
		this.tempMin = tempMin;
	}

	public void setTempMinHyst(Integer tempMinHyst) {
		this.tempMinHyst = tempMinHyst;
	}

}
