/*
 * Describes what a proxy server configuration supports, and binds to XML through Simple XML
 * annotations and to a JSON object keyed by integer field ids. writeJson writes capacity,
 * authenticationTypes and proxyTypes in @Order sequence, each through a TypeAdapterLookup adapter.
 * readJson sets fields by matching ids, so the writer ids and the reader case labels must stay in
 * step. The id 467 for capacity is the same one the NTP and radio filter capability classes use.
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

@Root(name = "DmConfigProxyServersCapabilities")
@Namespace(reference = "http://www.bridetra-metering.com/")
@Order(elements = {"capacity","authenticationTypes","proxyTypes"})
public class DmConfigProxyServersCapabilities {
	// authenticationTypes and capacity are required, so Simple XML rejects XML input that lacks
	// either of them. proxyTypes is optional and stays null when it is absent.
	@Element(name = "authenticationTypes",required = true)
	@Namespace(reference = "http://www.bridetra-metering.com/")
	private DmAuthenticationTypes authenticationTypes;
	@Element(name = "capacity",required = true)
	@Namespace(reference = "http://www.bridetra-metering.com/")
	private Integer capacity;
	@Element(name = "proxyTypes",required = false)
	@Namespace(reference = "http://www.bridetra-metering.com/")
	private DmProxyTypes proxyTypes;

	// Writes every field under its numeric name id; the checks are always true, so null fields are written too.
	public final void writeJson(final Gson gson, final JsonWriter writer, final FieldIdWriter fieldIdWriter) throws IOException {
		writer.beginObject();
		if ((Object) this != this.capacity) {
			fieldIdWriter.writeName(writer, 467);
			// Each field, including a null one, goes to the adapter chosen by TypeAdapterLookup
			// for the declared type and the current value.
			TypeAdapterLookup.adapterFor(gson, Integer.class, this.capacity).write(writer, this.capacity);
		}
		if ((Object) this != this.authenticationTypes) {
			fieldIdWriter.writeName(writer, 489);
			TypeAdapterLookup.adapterFor(gson, DmAuthenticationTypes.class, this.authenticationTypes).write(writer, this.authenticationTypes);
		}
		if ((Object) this != this.proxyTypes) {
			fieldIdWriter.writeName(writer, 397);
			TypeAdapterLookup.adapterFor(gson, DmProxyTypes.class, this.proxyTypes).write(writer, this.proxyTypes);
		}
		writer.endObject();
	}

	// Reads the fields by their numeric name ids into this instance; unknown ids are skipped.
	public final void readJson(final Gson gson, final JsonReader reader, final FieldIdReader fieldIdReader) throws IOException {
		reader.beginObject();
		while (reader.hasNext()) {
			final int fieldId = fieldIdReader.readFieldId(reader);
			// A JSON null is detected here, before any read, so that nextNull consumes it and the
			// field is set to null. For example, id 489 with null clears authenticationTypes,
			// while id 397 with an object value is decoded as DmProxyTypes.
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
				case 489: {
					if (_notnull) {
						// gson.getAdapter resolves the adapter from the Gson instance passed in,
						// so how a nested value is decoded depends on the adapters registered on
						// that instance.
						this.authenticationTypes = gson.getAdapter(DmAuthenticationTypes.class).read(reader);
						break;
					}
					this.authenticationTypes = null;
					reader.nextNull();
					break;
				}
				case 397: {
					if (_notnull) {
						this.proxyTypes = gson.getAdapter(DmProxyTypes.class).read(reader);
						break;
					}
					this.proxyTypes = null;
					reader.nextNull();
					break;
				}
				default: {
					// Values under unknown ids are skipped whole, so input that carries extra
					// fields still parses.
					reader.skipValue();
					break;
				}
			}
		}
		// endObject requires that every member was consumed; this holds because each case reads,
		// nulls or skips exactly one value.
		reader.endObject();
	}
	public DmAuthenticationTypes getAuthenticationTypes() {
		return this.authenticationTypes;
	}
	public Integer getCapacity() {
		return this.capacity;
	}
	public DmProxyTypes getProxyTypes() {
		return this.proxyTypes;
	}
	// Setters store values without checks, so a required field can be left null and is then
	// written to JSON as null.
	public void setAuthenticationTypes(final DmAuthenticationTypes authenticationTypes) {
		this.authenticationTypes = authenticationTypes;
	}
	public void setCapacity(final Integer capacity) {
		this.capacity = capacity;
	}
	public void setProxyTypes(final DmProxyTypes proxyTypes) {
		this.proxyTypes = proxyTypes;
	}
}
