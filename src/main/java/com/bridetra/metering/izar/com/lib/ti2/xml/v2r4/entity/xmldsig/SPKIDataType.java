/*
 * Holds the single required SPKISexp element of an XML-signature SPKI data block as text, and maps
 * it to XML through Simple XML and to a one-key JSON object under field id 75. writeJson yields an
 * empty object when the value is null, and readJson treats that empty object as no change to the
 * field.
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

@Root(name = SPKIDataType.ROOT_ELEMENT)
@Namespace(reference = SPKIDataType.DEFAULT_NAMESPACE)
@Order(attributes = {}, elements = { "SPKISexp" })
public class SPKIDataType {

	static final String ROOT_ELEMENT = "SPKIDataType";
	static final String DEFAULT_NAMESPACE = "http://www.w3.org/2000/09/xmldsig#";

	public SPKIDataType() {}

	// Writes the non-null fields as a JSON object keyed by numeric field ids.
	public final void writeJson(final Gson gson, final JsonWriter writer, final FieldIdWriter fieldWriter) throws IOException {
		writer.beginObject();
		if (spkiSexp != null) {
			fieldWriter.writeName(writer, 75);
			writer.value(spkiSexp);
		}
		writer.endObject();
	}

	// Reads a JSON object keyed by numeric field ids; unknown ids are skipped.
	public final void readJson(final Gson gson, final JsonReader reader, final FieldIdReader fieldReader) throws IOException {
		reader.beginObject();
		while (reader.hasNext()) {
			int fieldId = fieldReader.readFieldId(reader);
			// Peeking here inspects the value after the field id, so a null can be told apart from
			// text before dispatch.
			int present = reader.peek() != JsonToken.NULL ? 1 : 0;
			if (fieldId != 75) {
				reader.skipValue();
				continue;
			}
			if (present != 0) {
				spkiSexp = reader.peek() != JsonToken.BOOLEAN ? reader.nextString()
						: Boolean.toString(reader.nextBoolean());
				continue;
			}
			// A JSON null for id 75 clears the field, and the following nextNull consumes the
			// token, leaving the reader positioned on the next key.
			spkiSexp = null;
			reader.nextNull();
		}
		reader.endObject();
	}

	public String getSpkiSexp() {
		return this.spkiSexp;
	}

	public void setSpkiSexp(final String spkiSexp) {
		this.spkiSexp = spkiSexp;
	}

	@Element(name = "SPKISexp", required = true)
	@Namespace(reference = SPKIDataType.DEFAULT_NAMESPACE)
	private String spkiSexp;
}
