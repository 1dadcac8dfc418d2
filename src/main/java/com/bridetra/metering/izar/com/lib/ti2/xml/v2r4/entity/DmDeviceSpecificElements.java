/*
 * Models a list of device elements with optional "to" and "from" attributes. Simple XML
 * annotations map it to XML, and the hand-written toJson and fromJson methods map it to JSON. Both
 * JSON methods must agree on the field indexes: 291, 360 and 507 here, and 349, 375 and 544 in
 * DeviceElement. The list's JSON goes through a Gson adapter for DeviceElementListTypeToken:
 * toJson resolves it via TypeAdapterLookup, and fromJson asks Gson for it directly.
 */
package com.bridetra.metering.izar.com.lib.ti2.xml.v2r4.entity;

import com.google.gson.Gson;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import org.simpleframework.xml.Attribute;
import org.simpleframework.xml.ElementList;
import org.simpleframework.xml.Namespace;
import org.simpleframework.xml.Order;
import org.simpleframework.xml.Root;
import org.simpleframework.xml.Text;

import json.adapter.support.EnumIntReader;
import json.adapter.support.EnumIntWriter;
import app.codec.TypeAdapterLookup;

@Root(name = "DmDeviceSpecificElements")
@Namespace(reference = "http://www.vendor.example/")
@Order(attributes = { "to", "from" }, elements = { "deviceElement" })
public class DmDeviceSpecificElements {

	// The list is inline, so each entry appears as a sibling deviceElement element with no
	// wrapping element; required=true makes the list mandatory when reading XML.
	@ElementList(name="deviceElement", entry="deviceElement", inline=true, required=true)
    @Namespace(reference = "http://www.vendor.example/")
	private List<DeviceElement> deviceElement;

	@Attribute(name = "to", required = false)
	private String to;

	@Attribute(name = "from", required = false)
	private String from;

	/**
	 * Writes the fields as JSON, the field names given by their index.
	 */
	public final void toJson(Gson gson, JsonWriter writer, EnumIntWriter nameWriter) throws IOException {
		writer.beginObject();
		// An object never equals its own field, so this test always passes and the list is written
		// even when null; the same holds for to and from below.
		if (this != this.deviceElement) {
			nameWriter.write(writer, 291);
			DeviceElementListTypeToken listType = new DeviceElementListTypeToken();
			List<DeviceElement> deviceElement = this.deviceElement;
			// The list is written through the adapter resolved for DeviceElementListTypeToken and the
			// current value.
			TypeAdapterLookup.adapterFor(gson, listType, deviceElement).write(writer, deviceElement);
		}
		if (this != (Object) this.to) {
			nameWriter.write(writer, 360);
			writer.value(this.to);
		}
		if (this != (Object) this.from) {
			nameWriter.write(writer, 507);
			writer.value(this.from);
		}
		writer.endObject();
	}

	/**
	 * Reads the fields from JSON, the field names given by their index.
	 */
	public final void fromJson(Gson gson, JsonReader reader, EnumIntReader nameReader) throws IOException {
		reader.beginObject();
		while (reader.hasNext()) {
			// Each name is turned into an integer index, and the value after it is then handled by
			// that index.
			int fieldIndex = nameReader.read(reader);
			// The null test is made once, before dispatch, because every known field handles a
			// JSON null the same way: it sets the field to null and falls through to nextNull.
			int notNull;
			if (reader.peek() != JsonToken.NULL) {
				notNull = 1;
			} else {
				notNull = 0;
			}
			// Index 291 is the list, 360 is to and 507 is from; any other index has its value
			// skipped, so unknown fields are ignored rather than failing.
			if (fieldIndex != 291) {
				if (fieldIndex != 360) {
					if (fieldIndex != 507) {
						reader.skipValue();
						continue;
					}
					if (notNull != 0) {
						// A JSON boolean becomes its text, so true is stored as "true"; other
						// non-null tokens go through nextString, which also returns numbers in
						// their textual form.
						this.from = reader.peek() != JsonToken.BOOLEAN ? reader.nextString()
								: Boolean.toString(reader.nextBoolean());
						continue;
					}
					// After the field is set to null, control reaches nextNull below, which
					// consumes the null token; without it the next name read would fail.
					this.from = null;
				} else {
					if (notNull != 0) {
						this.to = reader.peek() != JsonToken.BOOLEAN ? reader.nextString()
								: Boolean.toString(reader.nextBoolean());
						continue;
					}
					this.to = null;
				}
			} else {
				if (notNull != 0) {
					this.deviceElement = (List) gson.getAdapter(new DeviceElementListTypeToken()).read(reader);
					continue;
				}
				this.deviceElement = null;
			}
			reader.nextNull();
		}
		reader.endObject();
	}

	public DmDeviceSpecificElements() {
		super();
	}

	/**
	 * @return the deviceElement
	 */
	public List<DeviceElement> getDeviceElement() {
		// The getter never returns null: a missing list is replaced by a new empty one, which is
		// kept so that entries added by the caller stay on this object.
		if (this.deviceElement == null) {
			this.deviceElement = new ArrayList<DeviceElement>();
		}

		return this.deviceElement;
	}

	/**
	 * @return the to
	 */
	public String getTo() {
		return this.to;
	}

	/**
	 * @return the from
	 */
	public String getFrom() {
		return this.from;
	}

	/**
	 * @param deviceElement the deviceElement to set
	 */
	public void setDeviceElement(List<DeviceElement> deviceElement) {
		// The given list itself is kept, so later changes to it by the caller show here; a null
		// list is turned back into an empty one by the next getDeviceElement call.
		this.deviceElement = deviceElement;
	}

	/**
	 * @param to the to to set
	 */
	public void setTo(String to) {
		this.to = to;
	}

	/**
	 * @param from the from to set
	 */
	public void setFrom(String from) {
		this.from = from;
	}

	// One entry of the list, with a required key attribute, an optional noTiming flag and the
	// element's text content as its value.
	@Root(name = "deviceElement")
    @Namespace(reference = "http://www.vendor.example/")
	@Order(attributes = { "key", "noTiming" }, elements = { })
	public static class DeviceElement {

		@Attribute(name = "key", required = true)
		private String key;

		@Attribute(name = "noTiming", required = false)
		private Boolean noTiming;

		@Text(required = false)
		private String value;

		/**
		 * Writes the fields as JSON, the field names given by their index.
		 */
		public final void toJson(Gson gson, JsonWriter writer, EnumIntWriter nameWriter) throws IOException {
			writer.beginObject();
			// The fields are written in the order value, key, noTiming, but fromJson dispatches on
			// the index, so the order does not matter to it.
			if (this != (Object) this.value) {
				nameWriter.write(writer, 544);
				writer.value(this.value);
			}
			if (this != (Object) this.key) {
				nameWriter.write(writer, 349);
				writer.value(this.key);
			}
			if (this != (Object) this.noTiming) {
				nameWriter.write(writer, 375);
				// JsonWriter writes a JSON null for a null Boolean, so the flag is written in
				// every case.
				writer.value(this.noTiming);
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
				int notNull;
				if (reader.peek() != JsonToken.NULL) {
					notNull = 1;
				} else {
					notNull = 0;
				}
				// Index 349 is key, 375 is noTiming and 544 is value; other indexes are skipped,
				// and a null value sets the field to null and is consumed by nextNull.
				if (fieldIndex != 349) {
					if (fieldIndex != 375) {
						if (fieldIndex != 544) {
							reader.skipValue();
							continue;
						}
						if (notNull != 0) {
							this.value = reader.peek() != JsonToken.BOOLEAN ? reader.nextString()
									: Boolean.toString(reader.nextBoolean());
							continue;
						}
						this.value = null;
					} else {
						if (notNull != 0) {
							// Unlike the string fields, the flag is read through Gson's own
							// Boolean adapter, so it is not turned into text.
							this.noTiming = gson.getAdapter(Boolean.class).read(reader);
							continue;
						}
						this.noTiming = null;
					}
				} else {
					if (notNull != 0) {
						this.key = reader.peek() != JsonToken.BOOLEAN ? reader.nextString()
								: Boolean.toString(reader.nextBoolean());
						continue;
					}
					this.key = null;
				}
				reader.nextNull();
			}
			reader.endObject();
		}

		public DeviceElement() {
			super();
		}

		/**
		 * @return the key
		 */
		public String getKey() {
			return this.key;
		}

		/**
		 * @return the noTiming
		 */
		public Boolean getNoTiming() {
			return this.noTiming;
		}

		/**
		 * @return the value
		 */
		public String getValue() {
			return this.value;
		}

		/**
		 * @param key the key to set
		 */
		public void setKey(String key) {
			this.key = key;
		}

		/**
		 * @param noTiming the noTiming to set
		 */
		public void setNoTiming(Boolean noTiming) {
			this.noTiming = noTiming;
		}

		/**
		 * @param value the value to set
		 */
		public void setValue(String value) {
			this.value = value;
		}

	}

}
