/*
 * Holds the NTP capabilities and maps them both to XML, through the Simple XML annotations, and to
 * a compact JSON object whose keys are integer field ids. writeJson emits the fields in the same
 * sequence as the @Order list, naming each through FieldIdWriter and encoding it through
 * TypeAdapterLookup. readJson accepts the ids in any order and dispatches each one to its own
 * case. The ids in writeJson must match the case labels in readJson, or values will not
 * round-trip. Getters and setters read and assign the fields directly, with no validation.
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

@Root(name = "DmConfigNtpCapabilities")
@Namespace(reference = "http://www.bridetra-metering.com/")
@Order(elements = {"capacity","versions","keyTypes","keys","gnssTimeSync"})
public class DmConfigNtpCapabilities {
	// Because required is true, Simple XML treats a missing capacity element as an error when
	// reading XML; versions and keyTypes behave the same way.
	@Element(name = "capacity",required = true)
	@Namespace(reference = "http://www.bridetra-metering.com/")
	private Integer capacity;
	// Optional in XML, so this Boolean stays null when the element is absent; keys is optional in
	// the same way.
	@Element(name = "gnssTimeSync",required = false)
	@Namespace(reference = "http://www.bridetra-metering.com/")
	private Boolean gnssTimeSync;
	@Element(name = "keyTypes",required = true)
	@Namespace(reference = "http://www.bridetra-metering.com/")
	private DmNtpKeyTypes keyTypes;
	@Element(name = "keys",required = false)
	@Namespace(reference = "http://www.bridetra-metering.com/")
	private Integer keys;
	@Element(name = "versions",required = true)
	@Namespace(reference = "http://www.bridetra-metering.com/")
	private DmNtpVersions versions;

	// Writes every field under its numeric name id; the checks are always true, so null fields are written too.
	public final void writeJson(final Gson gson, final JsonWriter writer, final FieldIdWriter fieldIdWriter) throws IOException {
		writer.beginObject();
		if ((Object) this != this.capacity) {
			fieldIdWriter.writeName(writer, 467);
			TypeAdapterLookup.adapterFor(gson, Integer.class, this.capacity).write(writer, this.capacity);
		}
		if ((Object) this != this.versions) {
			fieldIdWriter.writeName(writer, 451);
			TypeAdapterLookup.adapterFor(gson, DmNtpVersions.class, this.versions).write(writer, this.versions);
		}
		if ((Object) this != this.keyTypes) {
			fieldIdWriter.writeName(writer, 12);
			TypeAdapterLookup.adapterFor(gson, DmNtpKeyTypes.class, this.keyTypes).write(writer, this.keyTypes);
		}
		if ((Object) this != this.keys) {
			fieldIdWriter.writeName(writer, 264);
			TypeAdapterLookup.adapterFor(gson, Integer.class, this.keys).write(writer, this.keys);
		}
		if ((Object) this != this.gnssTimeSync) {
			fieldIdWriter.writeName(writer, 446);
			// Unlike the other fields, this one goes straight to JsonWriter.value(Boolean) rather
			// than through an adapter, and that call writes a JSON null when the field is null.
			writer.value(this.gnssTimeSync);
		}
		writer.endObject();
	}

	// Reads the fields by their numeric name ids into this instance; unknown ids are skipped.
	public final void readJson(final Gson gson, final JsonReader reader, final FieldIdReader fieldIdReader) throws IOException {
		reader.beginObject();
		while (reader.hasNext()) {
			// The id chooses the switch case. Fields whose ids never appear keep whatever value
			// they already had, because only the ids that are seen cause an assignment.
			final int fieldId = fieldIdReader.readFieldId(reader);
			// Peeking before the read lets a JSON null be consumed with nextNull and stored as
			// null, instead of being handed to the type adapter. For example, id 467 with value 5
			// sets capacity to 5, id 12 with null sets keyTypes to null, and an unlisted id falls
			// to default.
			final boolean _notnull = reader.peek() != JsonToken.NULL;
			switch (fieldId) {
				case 467: {
					if (_notnull) {
						this.capacity = gson.getAdapter(Integer.class).read(reader);
						break;
					}
					this.capacity = null;
					// Consuming the null token moves the reader past the value, so the next loop
					// pass starts at the following name.
					reader.nextNull();
					break;
				}
				case 451: {
					if (_notnull) {
						this.versions = gson.getAdapter(DmNtpVersions.class).read(reader);
						break;
					}
					this.versions = null;
					reader.nextNull();
					break;
				}
				case 12: {
					if (_notnull) {
						this.keyTypes = gson.getAdapter(DmNtpKeyTypes.class).read(reader);
						break;
					}
					this.keyTypes = null;
					reader.nextNull();
					break;
				}
				case 264: {
					if (_notnull) {
						this.keys = gson.getAdapter(Integer.class).read(reader);
						break;
					}
					this.keys = null;
					reader.nextNull();
					break;
				}
				case 446: {
					if (_notnull) {
						this.gnssTimeSync = gson.getAdapter(Boolean.class).read(reader);
						break;
					}
					this.gnssTimeSync = null;
					reader.nextNull();
					break;
				}
				default: {
					// skipValue consumes the whole value, including any nested object or array, so
					// ids that this class does not know are tolerated instead of breaking the
					// parse.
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
	public Boolean getGnssTimeSync() {
		return this.gnssTimeSync;
	}
	public DmNtpKeyTypes getKeyTypes() {
		return this.keyTypes;
	}
	public Integer getKeys() {
		return this.keys;
	}
	public DmNtpVersions getVersions() {
		return this.versions;
	}
	// Setters accept null, and a null field is then written to JSON as a null value.
	public void setCapacity(final Integer capacity) {
		this.capacity = capacity;
	}
	public void setGnssTimeSync(final Boolean gnssTimeSync) {
		this.gnssTimeSync = gnssTimeSync;
	}
	public void setKeyTypes(final DmNtpKeyTypes keyTypes) {
		this.keyTypes = keyTypes;
	}
	public void setKeys(final Integer keys) {
		this.keys = keys;
	}
	public void setVersions(final DmNtpVersions versions) {
		this.versions = versions;
	}
}
