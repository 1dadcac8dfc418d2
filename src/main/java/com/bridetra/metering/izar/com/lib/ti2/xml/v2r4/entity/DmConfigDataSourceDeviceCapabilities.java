/*
 * Carries a capacity count and an alarming flag for both XML and id-keyed JSON. writeFields always
 * emits capacity under 467 and then alarming under 367, while readFields accepts them in any order
 * and skips other ids. An id absent from the input leaves its field as it was, so reading into an
 * object that already holds values can mix old and new data.
 */
package com.bridetra.metering.izar.com.lib.ti2.xml.v2r4.entity;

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

@Root(name = "DmConfigDataSourceDeviceCapabilities")
@Namespace(reference = "http://www.bridetra-metering.com/")
@Order(elements = { "capacity", "alarming" }, attributes = {})
public class DmConfigDataSourceDeviceCapabilities {

	// Both elements are required in XML, so a document missing either one fails Simple XML
	// reading.
	@Element(name = "capacity", required = true)
	@Namespace(reference = "http://www.bridetra-metering.com/")
	private Integer	capacity;

	@Element(name = "alarming", required = true)
	@Namespace(reference = "http://www.bridetra-metering.com/")
	private Boolean	alarming;

	public final void writeFields(final Gson pContext, final JsonWriter pWriter, final FieldIdWriter pId)
			throws IOException {
		pWriter.beginObject();
		// never equal, so the fields are written even when they are null
		if ((Object) this != this.capacity) {
			pId.writeFieldId(pWriter, 467);
			// Capacity is written through the adapter that TypeAdapterLookup picks for Integer and
			// the current value. The alarming flag below is written directly with
			// JsonWriter.value, which emits a JSON null when the Boolean is null.
			TypeAdapterLookup.adapterFor(pContext, Integer.class, this.capacity).write(pWriter,
					this.capacity);
		}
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
			boolean notNull = pReader.peek() != JsonToken.NULL;
			switch (id) {
			case 467:
				if (notNull) {
					// Gson's Integer adapter throws on a value like 3.5 or one outside int range
					// instead of truncating it.
					this.capacity = pContext.getAdapter(Integer.class).read(pReader);
				} else {
					this.capacity = null;
					// Consumes the null token; without this, the next readFieldId would start on
					// the unread null.
					pReader.nextNull();
				}
				break;
			case 367:
				if (notNull) {
					this.alarming = pContext.getAdapter(Boolean.class).read(pReader);
				} else {
					this.alarming = null;
					pReader.nextNull();
				}
				break;
			default:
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
	 * @return the capacity
	 */
	public Integer
	getCapacity() {
		return capacity;
	}

	/**
	 * @param pAlarming
	 *            the alarming to set
	 */
	public void
	setAlarming(final Boolean pAlarming) {
		this.alarming = pAlarming;
	}

	/**
	 * @param pCapacity
	 *            the capacity to set
	 */
	public void
	setCapacity(final Integer pCapacity) {
		this.capacity = pCapacity;
	}

}
