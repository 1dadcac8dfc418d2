/*
 * Holds a capacity count and an alarming flag, the same shape as the device capabilities, and
 * serializes them to XML through annotations and to JSON keyed by numeric field ids. The write
 * order is fixed: 467 for capacity, then 367 for alarming. The read loop dispatches on whatever id
 * arrives, so field order in the input does not matter, and any field whose id never appears keeps
 * its prior value.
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

@Root(name = "DmConfigDataSourceDeviceTypeCapabilities")
@Namespace(reference = "http://www.bridetra-metering.com/")
@Order(elements = { "capacity", "alarming" }, attributes = {})
public class DmConfigDataSourceDeviceTypeCapabilities {

	// Required in XML; Simple XML rejects a document without a capacity element.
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
			// Ids 467 and 367 match those used by the other capabilities classes for the same
			// field names, so a reader keyed by id sees the same number for capacity and alarming
			// in each of them.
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
			// The id is read first; the value that follows is then either read into a field,
			// consumed as null or skipped, so each loop pass advances over exactly one name and
			// value pair.
			int id = pId.readFieldId(pReader);
			boolean notNull = pReader.peek() != JsonToken.NULL;
			switch (id) {
			case 467:
				if (notNull) {
					// A JSON null is diverted to the else branch beforehand, so this adapter only
					// sees a real token.
					this.capacity = pContext.getAdapter(Integer.class).read(pReader);
				} else {
					this.capacity = null;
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
			// Unrecognized ids are skipped, so the loop always makes progress and ends when the
			// object closes.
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
