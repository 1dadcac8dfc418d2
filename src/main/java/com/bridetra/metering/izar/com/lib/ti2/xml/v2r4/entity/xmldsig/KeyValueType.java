/*
 * Wraps a DSA and an RSA public key value, each an optional nested object, and moves them between
 * XML through Simple XML annotations and a JSON object keyed by numeric field ids. The nested
 * objects are not written inline here. On output each is handed to an adapter found through
 * TypeAdapterLookup, and on input each is read by the Gson adapter for its class, so the nested
 * JSON shape depends on the adapters the given Gson instance supplies. Both fields may be set at
 * once, since nothing here makes them exclusive.
 */
package com.bridetra.metering.izar.com.lib.ti2.xml.v2r4.entity.xmldsig;

import com.google.gson.Gson;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

import app.codec.FieldIdReader;
import app.codec.FieldIdWriter;
import app.codec.TypeAdapterLookup;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Namespace;
import org.simpleframework.xml.Order;
import org.simpleframework.xml.Root;

@Root(name = KeyValueType.ROOT_ELEMENT)
@Namespace(reference = KeyValueType.DEFAULT_NAMESPACE)
@Order(attributes = {}, elements = { "DSAKeyValue", "RSAKeyValue" })
public class KeyValueType {

	static final String ROOT_ELEMENT = "KeyValueType";
	static final String DEFAULT_NAMESPACE = "http://www.w3.org/2000/09/xmldsig#";

	public KeyValueType() {}

	// Writes the non-null fields as a JSON object keyed by numeric field ids.
	public final void writeJson(final Gson gson, final JsonWriter writer, final FieldIdWriter fieldWriter) throws IOException {
		writer.beginObject();
		if (this.dsaKeyValue != null) {
			fieldWriter.writeName(writer, 474);
			// The adapter is looked up with both the declared class and the current value, while
			// readJson uses only the declared class, so the two must produce and accept the same
			// nested shape.
			Class<DSAKeyValueType> type = DSAKeyValueType.class;
			DSAKeyValueType dsaKeyValue = this.dsaKeyValue;
			TypeAdapterLookup.adapterFor(gson, type, dsaKeyValue).write(writer, dsaKeyValue);
		}
		if (this.rsaKeyValue != null) {
			fieldWriter.writeName(writer, 190);
			Class<RSAKeyValueType> type = RSAKeyValueType.class;
			RSAKeyValueType rsaKeyValue = this.rsaKeyValue;
			TypeAdapterLookup.adapterFor(gson, type, rsaKeyValue).write(writer, rsaKeyValue);
		}
		writer.endObject();
	}

	// Reads a JSON object keyed by numeric field ids; unknown ids are skipped.
	public final void readJson(final Gson gson, final JsonReader reader, final FieldIdReader fieldReader) throws IOException {
		reader.beginObject();
		while (reader.hasNext()) {
			int fieldId = fieldReader.readFieldId(reader);
			int present;
			if (reader.peek() != JsonToken.NULL) {
				present = 1;
			} else {
				present = 0;
			}
			if (fieldId != 190) {
				if (fieldId != 474) {
					reader.skipValue();
					continue;
				}
				if (present != 0) {
					// The nested adapter consumes the entire sub-object, so the loop resumes at
					// the next key of this object.
					dsaKeyValue = gson.getAdapter(DSAKeyValueType.class).read(reader);
					continue;
				}
				dsaKeyValue = null;
			} else {
				if (present != 0) {
					rsaKeyValue = gson.getAdapter(RSAKeyValueType.class).read(reader);
					continue;
				}
				rsaKeyValue = null;
			}
			reader.nextNull();
		}
		reader.endObject();
	}

	public DSAKeyValueType getDsaKeyValue() {
		return this.dsaKeyValue;
	}

	public void setDsaKeyValue(final DSAKeyValueType dsaKeyValue) {
		this.dsaKeyValue = dsaKeyValue;
	}

	public RSAKeyValueType getRsaKeyValue() {
		return this.rsaKeyValue;
	}

	public void setRsaKeyValue(final RSAKeyValueType rsaKeyValue) {
		this.rsaKeyValue = rsaKeyValue;
	}

	@Element(name = "DSAKeyValue", required = false)
	@Namespace(reference = KeyValueType.DEFAULT_NAMESPACE)
	private DSAKeyValueType dsaKeyValue;

	@Element(name = "RSAKeyValue", required = false)
	@Namespace(reference = KeyValueType.DEFAULT_NAMESPACE)
	private RSAKeyValueType rsaKeyValue;
}
