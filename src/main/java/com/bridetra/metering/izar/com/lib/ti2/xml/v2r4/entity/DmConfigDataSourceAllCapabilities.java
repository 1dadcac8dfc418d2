/*
 * Holds a single alarming flag and moves it between XML, via the Simple framework annotations, and
 * a JSON object whose keys come from the supplied field-id writer and reader. writeFields emits
 * the flag under id 367, and readFields maps that id back, so both methods must agree on the
 * number.
 */
package com.bridetra.metering.izar.com.lib.ti2.xml.v2r4.entity;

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

@Root(name = "DmConfigDataSourceAllCapabilities")
@Namespace(reference = "http://www.bridetra-metering.com/")
@Order(elements = { "alarming" }, attributes = {})
public class DmConfigDataSourceAllCapabilities {

	// With required set to true, Simple XML reading fails when the alarming element is absent; the
	// JSON path has no such check and leaves the field null.
	@Element(name = "alarming", required = true)
	@Namespace(reference = "http://www.bridetra-metering.com/")
	private Boolean	alarming;

	public final void writeFields(final Gson pContext, final JsonWriter pWriter, final FieldIdWriter pId)
			throws IOException {
		pWriter.beginObject();
		// never equal, so the field is written even when it is null
		if ((Object) this != this.alarming) {
			pId.writeFieldId(pWriter, 367);
			pWriter.value(this.alarming);
		}
		pWriter.endObject();
	}

	public final void readFields(final Gson pContext, final JsonReader pReader, final FieldIdReader pId)
			throws IOException {
		pReader.beginObject();
		while (pReader.hasNext()) {
			int id = pId.readFieldId(pReader);
			// The token is peeked before the switch so each case can tell a JSON null from a
			// value; the null branch must call nextNull to consume it before the next id is read.
			boolean notNull = pReader.peek() != JsonToken.NULL;
			switch (id) {
			case 367:
				if (notNull) {
					this.alarming = pContext.getAdapter(Boolean.class).read(pReader);
				} else {
					this.alarming = null;
					pReader.nextNull();
				}
				break;
			default:
				// A value under an unknown id is skipped whole, including nested objects or
				// arrays, so input with extra ids still reads.
				pReader.skipValue();
				break;
			}
		}
		pReader.endObject();
	}

	/**
	 * @return the alarming
	 */
	public Boolean
	getAlarming() {
		return alarming;
	}

	/**
	 * @param pAlarming
	 *            the alarming to set
	 */
	public void
	setAlarming(final Boolean pAlarming) {
		this.alarming = pAlarming;
	}

}
