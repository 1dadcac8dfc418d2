/*
 * Holds what a radio filter configuration supports, bound to XML through Simple XML and to a JSON
 * object keyed by integer field ids. writeJson emits capacity, types and modes in @Order sequence
 * through TypeAdapterLookup adapters. readJson fills the fields by id in any order and skips
 * unknown ids. The capacity id 467 matches the other capability classes.
 */
package com.bridetra.metering.izar.com.lib.ti2.xml.v2r4.entity;

import com.google.gson.Gson;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Namespace;
import org.simpleframework.xml.Order;
import org.simpleframework.xml.Root;

import app.codec.FieldIdReader;
import app.codec.FieldIdWriter;
import app.codec.TypeAdapterLookup;

@Root(name = "DmConfigRadioFiltersCapabilities")
@Namespace(reference = "http://www.bridetra-metering.com/")
@Order(elements = {"capacity","types","modes"})
public class DmConfigRadioFiltersCapabilities {
	// All three elements are required, so Simple XML rejects XML that is missing any of them. The
	// setters still allow null.
	@Element(name = "capacity",required = true)
	@Namespace(reference = "http://www.bridetra-metering.com/")
	private Integer capacity;
	@Element(name = "modes",required = true)
	@Namespace(reference = "http://www.bridetra-metering.com/")
	private DmRadioFilterModes modes;
	@Element(name = "types",required = true)
	@Namespace(reference = "http://www.bridetra-metering.com/")
	private DmRadioFilterTypes types;

	// Writes every field under its numeric name id; the checks are always true, so null fields are written too.
	public final void writeJson(final Gson gson, final JsonWriter writer, final FieldIdWriter fieldIdWriter) throws IOException {
		writer.beginObject();
		if ((Object) this != this.capacity) {
			fieldIdWriter.writeName(writer, 467);
			TypeAdapterLookup.adapterFor(gson, Integer.class, this.capacity).write(writer, this.capacity);
		}
		if ((Object) this != this.types) {
			fieldIdWriter.writeName(writer, 407);
			// The adapter is chosen by TypeAdapterLookup from the declared class and the current
			// value, and it runs even when the value is null.
			TypeAdapterLookup.adapterFor(gson, DmRadioFilterTypes.class, this.types).write(writer, this.types);
		}
		if ((Object) this != this.modes) {
			fieldIdWriter.writeName(writer, 151);
			TypeAdapterLookup.adapterFor(gson, DmRadioFilterModes.class, this.modes).write(writer, this.modes);
		}
		writer.endObject();
	}

	// Reads the fields by their numeric name ids into this instance; unknown ids are skipped.
	public final void readJson(final Gson gson, final JsonReader reader, final FieldIdReader fieldIdReader) throws IOException {
		reader.beginObject();
		while (reader.hasNext()) {
			final int fieldId = fieldIdReader.readFieldId(reader);
			// Checking for a JSON null first keeps null values away from the type adapters. For
			// example, id 407 with null clears types, id 151 with an object value is decoded as
			// DmRadioFilterModes, and id 467 with 3 sets capacity to 3.
			final boolean _notnull = reader.peek() != JsonToken.NULL;
			switch (fieldId) {
				case 467: {
					if (_notnull) {
						this.capacity = gson.getAdapter(Integer.class).read(reader);
						break;
					}
					this.capacity = null;
					reader.nextNull();
					break;
				}
				case 407: {
					if (_notnull) {
						this.types = gson.getAdapter(DmRadioFilterTypes.class).read(reader);
						break;
					}
					this.types = null;
					reader.nextNull();
					break;
				}
				case 151: {
					if (_notnull) {
						this.modes = gson.getAdapter(DmRadioFilterModes.class).read(reader);
						// Storing null and consuming the token with nextNull keeps the reader in
						// step for the next name.
						break;
					}
					this.modes = null;
					reader.nextNull();
					break;
				}
				default: {
					// skipValue discards the entire value under an unknown id, including nested
					// structures, so the loop can continue.
					reader.skipValue();
					break;
				}
			}
		}
		reader.endObject();
	}
	public Integer getCapacity() {
		return this.capacity;
	}
	public DmRadioFilterModes getModes() {
		return this.modes;
	}
	public DmRadioFilterTypes getTypes() {
		return this.types;
	}
	public void setCapacity(final Integer capacity) {
		this.capacity = capacity;
	}
	// Setters assign directly with no checks, so the required-element rule applies only when
	// reading XML.
	public void setModes(final DmRadioFilterModes modes) {
		this.modes = modes;
	}
	public void setTypes(final DmRadioFilterTypes types) {
		this.types = types;
	}
}
