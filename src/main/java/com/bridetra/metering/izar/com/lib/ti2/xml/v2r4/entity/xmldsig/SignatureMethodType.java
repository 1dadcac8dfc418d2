/*
 * Describes an XML-signature signature method: a required Algorithm attribute plus an optional
 * HMACOutputLength element, both kept as text. Simple XML reads the annotations for XML, while
 * writeJson and readJson use a JSON object in which id 165 names the algorithm and id 61 the
 * output length. Unlike the other types, it puts the XML names and namespace directly in its
 * annotations instead of in constants.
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
import org.simpleframework.xml.Element;
import org.simpleframework.xml.Namespace;
import org.simpleframework.xml.Order;
import org.simpleframework.xml.Root;

@Root(name = "SignatureMethodType")
@Namespace(reference = "http://www.w3.org/2000/09/xmldsig#")
@Order(attributes = { "Algorithm" }, elements = { "HMACOutputLength" })
public class SignatureMethodType {

	public SignatureMethodType() {}

	// Writes the non-null fields as a JSON object keyed by numeric field ids.
	public final void writeJson(final Gson gson, final JsonWriter writer, final FieldIdWriter fieldWriter) throws IOException {
		writer.beginObject();
		// JSON output puts the output length first and the algorithm second, the reverse of the
		// XML order in which the attribute comes first. readJson does not depend on key order.
		if (hmacOutputLength != null) {
			fieldWriter.writeName(writer, 61);
			writer.value(hmacOutputLength);
		}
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
			int present;
			if (reader.peek() != JsonToken.NULL) {
				present = 1;
			} else {
				present = 0;
			}
			if (fieldId != 61) {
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
			} else {
				if (present != 0) {
					// HMACOutputLength is stored as a string, so a numeric JSON value such as 128
					// is kept as the text 128 and no integer range check happens.
					hmacOutputLength = reader.peek() != JsonToken.BOOLEAN ? reader.nextString()
							: Boolean.toString(reader.nextBoolean());
					continue;
				}
				hmacOutputLength = null;
			}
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

	public String getHmacOutputLength() {
		return this.hmacOutputLength;
	}

	public void setHmacOutputLength(final String hmacOutputLength) {
		this.hmacOutputLength = hmacOutputLength;
	}

	@Attribute(name = "Algorithm", required = true)
	private String algorithm;

	@Element(name = "HMACOutputLength", required = false)
	@Namespace(reference = "http://www.w3.org/2000/09/xmldsig#")
	private String hmacOutputLength;
}
