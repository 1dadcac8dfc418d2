/*
 * Holds the DSA public-key parameters of an XML signature key value as seven optional strings, and
 * converts them between XML, via Simple XML annotations, and a JSON object keyed by numeric field
 * ids. writeJson emits each non-null parameter in the fixed order P, Q, G, Y, J, Seed,
 * PgenCounter, while readJson accepts the ids in any order. Each parameter is kept as opaque text;
 * nothing here checks or parses its content.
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

/**
 * Y is required only for XML binding; readJson accepts any subset and
 * leaves absent fields unchanged.
 */
@Root(name = DSAKeyValueType.ROOT_ELEMENT)
@Namespace(reference = DSAKeyValueType.DEFAULT_NAMESPACE)
@Order(attributes = {}, elements = { "P", "Q", "G", "Y", "J", "Seed", "PgenCounter" })
public class DSAKeyValueType {

	static final String ROOT_ELEMENT = "DSAKeyValueType";
	static final String DEFAULT_NAMESPACE = "http://www.w3.org/2000/09/xmldsig#";

	public DSAKeyValueType() {}

	// Writes the non-null fields as a JSON object keyed by numeric field ids.
	public final void writeJson(final Gson gson, final JsonWriter writer, final FieldIdWriter fieldWriter) throws IOException {
		writer.beginObject();
		// Ids are fixed per parameter (P 62, Q 64, G 57, Y 67, J 59, Seed 338, PgenCounter 473)
		// and must match the ones readJson dispatches on, or a written value is skipped when it is
		// read back.
		if (p != null) {
			fieldWriter.writeName(writer, 62);
			writer.value(p);
		}
		if (q != null) {
			fieldWriter.writeName(writer, 64);
			writer.value(q);
		}
		if (g != null) {
			fieldWriter.writeName(writer, 57);
			writer.value(g);
		}
		if (y != null) {
			fieldWriter.writeName(writer, 67);
			writer.value(y);
		}
		if (j != null) {
			fieldWriter.writeName(writer, 59);
			writer.value(j);
		}
		if (seed != null) {
			fieldWriter.writeName(writer, 338);
			writer.value(seed);
		}
		if (pgenCounter != null) {
			fieldWriter.writeName(writer, 473);
			writer.value(pgenCounter);
		}
		writer.endObject();
	}

	// Reads a JSON object keyed by numeric field ids; unknown ids are skipped.
	public final void readJson(final Gson gson, final JsonReader reader, final FieldIdReader fieldReader) throws IOException {
		reader.beginObject();
		while (reader.hasNext()) {
			// The field id is read first so that the peek below looks at the value token, not at
			// the name.
			int fieldId = fieldReader.readFieldId(reader);
			int present;
			// present records whether the value is JSON null, which decides between reading text
			// and clearing the field.
			if (reader.peek() != JsonToken.NULL) {
				present = 1;
			} else {
				present = 0;
			}
			// The nested inequality tests form a dispatch on id: each known id falls through to
			// its own branch. Only an id matching none of 57, 59, 62, 64, 67, 338 or 473 reaches
			// skipValue, which consumes the whole value, nested or not.
			if (fieldId != 57) {
				if (fieldId != 59) {
					if (fieldId != 62) {
						if (fieldId != 64) {
							if (fieldId != 67) {
								if (fieldId != 338) {
									if (fieldId != 473) {
										reader.skipValue();
										continue;
									}
									if (present != 0) {
										// A boolean token is turned into the text true or false,
										// and strings and numbers come back through nextString as
										// their text. An object or array here makes nextString
										// throw.
										pgenCounter = reader.peek() != JsonToken.BOOLEAN ? reader.nextString()
												: Boolean.toString(reader.nextBoolean());
										continue;
									}
									// A JSON null sets the field to null and drops out of the
									// chain to the shared nextNull below, so every null branch
									// consumes its token in one place.
									pgenCounter = null;
								} else {
									if (present != 0) {
										seed = reader.peek() != JsonToken.BOOLEAN ? reader.nextString()
												: Boolean.toString(reader.nextBoolean());
										continue;
									}
									seed = null;
								}
							} else {
								if (present != 0) {
									y = reader.peek() != JsonToken.BOOLEAN ? reader.nextString()
											: Boolean.toString(reader.nextBoolean());
									continue;
								}
								y = null;
							}
						} else {
							if (present != 0) {
								q = reader.peek() != JsonToken.BOOLEAN ? reader.nextString()
										: Boolean.toString(reader.nextBoolean());
								continue;
							}
							q = null;
						}
					} else {
						if (present != 0) {
							p = reader.peek() != JsonToken.BOOLEAN ? reader.nextString()
									: Boolean.toString(reader.nextBoolean());
							continue;
						}
						p = null;
					}
				} else {
					if (present != 0) {
						j = reader.peek() != JsonToken.BOOLEAN ? reader.nextString()
								: Boolean.toString(reader.nextBoolean());
						continue;
					}
					j = null;
				}
			} else {
				if (present != 0) {
					g = reader.peek() != JsonToken.BOOLEAN ? reader.nextString()
							: Boolean.toString(reader.nextBoolean());
					continue;
				}
				g = null;
			}
			// Reached only from a null branch; the non-null branches and the skip path all
			// continue before this line.
			reader.nextNull();
		}
		reader.endObject();
	}

	public String getG() {
		return this.g;
	}

	public void setG(final String g) {
		this.g = g;
	}

	public String getJ() {
		return this.j;
	}

	public void setJ(final String j) {
		this.j = j;
	}

	public String getP() {
		return this.p;
	}

	public void setP(final String p) {
		this.p = p;
	}

	public String getPgenCounter() {
		return this.pgenCounter;
	}

	public void setPgenCounter(final String pgenCounter) {
		this.pgenCounter = pgenCounter;
	}

	public String getQ() {
		return this.q;
	}

	public void setQ(final String q) {
		this.q = q;
	}

	public String getSeed() {
		return this.seed;
	}

	public void setSeed(final String seed) {
		this.seed = seed;
	}

	public String getY() {
		return this.y;
	}

	public void setY(final String y) {
		this.y = y;
	}

	@Element(name = "G", required = false)
	@Namespace(reference = DSAKeyValueType.DEFAULT_NAMESPACE)
	private String g;

	@Element(name = "J", required = false)
	@Namespace(reference = DSAKeyValueType.DEFAULT_NAMESPACE)
	private String j;

	@Element(name = "P", required = false)
	@Namespace(reference = DSAKeyValueType.DEFAULT_NAMESPACE)
	private String p;

	@Element(name = "PgenCounter", required = false)
	@Namespace(reference = DSAKeyValueType.DEFAULT_NAMESPACE)
	private String pgenCounter;

	@Element(name = "Q", required = false)
	@Namespace(reference = DSAKeyValueType.DEFAULT_NAMESPACE)
	private String q;

	@Element(name = "Seed", required = false)
	@Namespace(reference = DSAKeyValueType.DEFAULT_NAMESPACE)
	private String seed;

	@Element(name = "Y", required = true)
	@Namespace(reference = DSAKeyValueType.DEFAULT_NAMESPACE)
	private String y;
}
