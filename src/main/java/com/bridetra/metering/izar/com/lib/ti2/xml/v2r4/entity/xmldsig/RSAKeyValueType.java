/*
 * Stores an RSA public key as modulus and exponent strings and converts it between XML, through
 * Simple XML annotations, and a JSON object keyed by numeric field ids 51 and 513. Both values are
 * kept as opaque text with no parsing or range checks. Simple XML treats both elements as
 * required, while the JSON reader accepts input with either one missing. readJson fills the
 * current instance, so absent keys leave earlier values intact.
 */
package com.bridetra.metering.izar.com.lib.ti2.xml.v2r4.entity.xmldsig;

import com.google.gson.Gson;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

import app.codec.FieldIdReader;
import app.codec.FieldIdWriter;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Namespace;
import org.simpleframework.xml.Order;
import org.simpleframework.xml.Root;

@Root(name = RSAKeyValueType.ROOT_ELEMENT)
@Namespace(reference = RSAKeyValueType.DEFAULT_NAMESPACE)
@Order(attributes = {}, elements = { "Modulus", "Exponent" })
public class RSAKeyValueType {

	static final String ROOT_ELEMENT = "RSAKeyValueType";
	static final String DEFAULT_NAMESPACE = "http://www.w3.org/2000/09/xmldsig#";

	public RSAKeyValueType() {}

	// Writes the non-null fields as a JSON object keyed by numeric field ids.
	public final void writeJson(final Gson gson, final JsonWriter writer, final FieldIdWriter fieldWriter) throws IOException {
		writer.beginObject();
		// The modulus is written before the exponent to follow the element order, and a null field
		// is left out rather than written as JSON null.
		if (modulus != null) {
			fieldWriter.writeName(writer, 51);
			writer.value(modulus);
		}
		if (exponent != null) {
			fieldWriter.writeName(writer, 513);
			writer.value(exponent);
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
			if (fieldId != 51) {
				if (fieldId != 513) {
					reader.skipValue();
					continue;
				}
				if (present != 0) {
					// A numeric token is accepted by nextString and kept as its text, so a bare 3
					// becomes the string 3 and numbers need not be quoted in the input.
					exponent = reader.peek() != JsonToken.BOOLEAN ? reader.nextString()
							: Boolean.toString(reader.nextBoolean());
					continue;
				}
				exponent = null;
			} else {
				if (present != 0) {
					modulus = reader.peek() != JsonToken.BOOLEAN ? reader.nextString()
							: Boolean.toString(reader.nextBoolean());
					continue;
				}
				modulus = null;
			}
			reader.nextNull();
		}
		reader.endObject();
	}

	public String getExponent() {
		return this.exponent;
	}

	public void setExponent(final String exponent) {
		this.exponent = exponent;
	}

	public String getModulus() {
		return this.modulus;
	}

	public void setModulus(final String modulus) {
		this.modulus = modulus;
	}

	@Element(name = "Exponent", required = true)
	@Namespace(reference = RSAKeyValueType.DEFAULT_NAMESPACE)
	private String exponent;

	@Element(name = "Modulus", required = true)
	@Namespace(reference = RSAKeyValueType.DEFAULT_NAMESPACE)
	private String modulus;
}
