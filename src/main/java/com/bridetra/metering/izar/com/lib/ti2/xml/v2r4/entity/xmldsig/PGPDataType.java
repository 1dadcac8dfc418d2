/*
 * Carries a PGP key identifier and an optional key packet as text, mapped to XML by Simple XML
 * annotations and to a JSON object keyed by field ids 491 and 417. Both JSON methods use the same
 * id pair, so a value written under one id is read back into the same field. Only PGPKeyID is
 * required in XML, while JSON reading accepts either field, both or neither.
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

@Root(name = PGPDataType.ROOT_ELEMENT)
@Namespace(reference = PGPDataType.DEFAULT_NAMESPACE)
@Order(attributes = {}, elements = { "PGPKeyID", "PGPKeyPacket" })
public class PGPDataType {

	static final String ROOT_ELEMENT = "PGPDataType";
	static final String DEFAULT_NAMESPACE = "http://www.w3.org/2000/09/xmldsig#";

	public PGPDataType() {}

	// Writes the non-null fields as a JSON object keyed by numeric field ids.
	public final void writeJson(final Gson gson, final JsonWriter writer, final FieldIdWriter fieldWriter) throws IOException {
		writer.beginObject();
		// The key ID is emitted before the packet, matching the element order, and an empty object
		// results when both are null.
		if (pgpKeyID != null) {
			fieldWriter.writeName(writer, 491);
			writer.value(pgpKeyID);
		}
		if (pgpKeyPacket != null) {
			fieldWriter.writeName(writer, 417);
			writer.value(pgpKeyPacket);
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
			// Any id other than 417 or 491 is skipped. When an id repeats, the last value read
			// wins, since each branch overwrites its field.
			if (fieldId != 417) {
				if (fieldId != 491) {
					reader.skipValue();
					continue;
				}
				if (present != 0) {
					// Boolean tokens become the strings true or false, so the field ends up as
					// either text or null.
					pgpKeyID = reader.peek() != JsonToken.BOOLEAN ? reader.nextString()
							: Boolean.toString(reader.nextBoolean());
					continue;
				}
				pgpKeyID = null;
			} else {
				if (present != 0) {
					pgpKeyPacket = reader.peek() != JsonToken.BOOLEAN ? reader.nextString()
							: Boolean.toString(reader.nextBoolean());
					continue;
				}
				pgpKeyPacket = null;
			}
			reader.nextNull();
		}
		reader.endObject();
	}

	public String getPgpKeyID() {
		return this.pgpKeyID;
	}

	public void setPgpKeyID(final String pgpKeyID) {
		this.pgpKeyID = pgpKeyID;
	}

	public String getPgpKeyPacket() {
		return this.pgpKeyPacket;
	}

	public void setPgpKeyPacket(final String pgpKeyPacket) {
		this.pgpKeyPacket = pgpKeyPacket;
	}

	@Element(name = "PGPKeyID", required = true)
	@Namespace(reference = PGPDataType.DEFAULT_NAMESPACE)
	private String pgpKeyID;

	@Element(name = "PGPKeyPacket", required = false)
	@Namespace(reference = PGPDataType.DEFAULT_NAMESPACE)
	private String pgpKeyPacket;
}
