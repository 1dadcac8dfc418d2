/*
 * Binds the Algorithm attribute of an XML-signature canonicalization element, both to XML through
 * Simple XML annotations and to a compact JSON object whose only known key is field id 165.
 * writeJson and readJson mirror each other: what one emits under id 165 the other restores into
 * the same field. The Gson instance and the field-id codec objects are passed in by the caller
 * rather than held.
 */
package com.bridetra.metering.izar.com.lib.ti2.xml.v2r4.entity.xmldsig;

import com.google.gson.Gson;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

import app.codec.FieldIdReader;
import app.codec.FieldIdWriter;

import org.simpleframework.xml.Attribute;
import org.simpleframework.xml.Namespace;
import org.simpleframework.xml.Order;
import org.simpleframework.xml.Root;

@Root(name = CanonicalizationMethodType.ROOT_ELEMENT)
@Namespace(reference = CanonicalizationMethodType.DEFAULT_NAMESPACE)
@Order(attributes = { "Algorithm" }, elements = {})
public class CanonicalizationMethodType {

	// ROOT_ELEMENT and DEFAULT_NAMESPACE are read by the class annotations, so they must stay
	// compile-time constants.
	static final String ROOT_ELEMENT = "CanonicalizationMethodType";
	static final String DEFAULT_NAMESPACE = "http://www.w3.org/2000/09/xmldsig#";

	public CanonicalizationMethodType() {}

	// Writes the non-null fields as a JSON object keyed by numeric field ids.
	public final void writeJson(final Gson gson, final JsonWriter writer, final FieldIdWriter fieldWriter) throws IOException {
		writer.beginObject();
		if (algorithm != null) {
			fieldWriter.writeName(writer, 165);
			writer.value(algorithm);
		}
		writer.endObject();
	}

	// Reads a JSON object keyed by numeric field ids; unknown ids are skipped.
	public final void readJson(final Gson gson, final JsonReader reader, final FieldIdReader fieldReader) throws IOException {
		reader.beginObject();
		while (reader.hasNext()) {
			int fieldId = fieldReader.readFieldId(reader);
			// The null test comes before dispatch because the value token is consumed differently
			// in each case: a string or boolean is read as text, while a null clears the field and
			// is swallowed with nextNull.
			int present = reader.peek() != JsonToken.NULL ? 1 : 0;
			if (fieldId != 165) {
				reader.skipValue();
				continue;
			}
			if (present != 0) {
				algorithm = reader.peek() != JsonToken.BOOLEAN ? reader.nextString()
						: Boolean.toString(reader.nextBoolean());
				continue;
			}
			algorithm = null;
			reader.nextNull();
		}
		reader.endObject();
	}

	public String getAlgorithm() {
		return this.algorithm;
	}

	public void setAlgorithm(final String algorithm) {
		this.algorithm = algorithm;
	}

	@Attribute(name = "Algorithm", required = true)
	private String algorithm;
}
