/*
 * Holds a lifetime setting as an integer time and an active flag, serialized to XML and to JSON
 * keyed by field ids. writeFields emits time under 421 and then active under 18. readFields reads
 * either id in any order, maps a JSON null to a null field and leaves the other field alone when
 * its id is missing.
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

@Root(name = "DmConfigDeviceLifetime")
@Namespace(reference = "http://www.bridetra-metering.com/")
@Order(elements = { "time", "active" }, attributes = {})
public class DmConfigDeviceLifetime {

	// Both elements are required, so Simple XML refuses a lifetime element lacking either time or
	// active.
	@Element(name = "time", required = true)
	@Namespace(reference = "http://www.bridetra-metering.com/")
	private Integer	time;

	@Element(name = "active", required = true)
	@Namespace(reference = "http://www.bridetra-metering.com/")
	private Boolean	active;

	public final void writeFields(final Gson pContext, final JsonWriter pWriter, final FieldIdWriter pId)
			throws IOException {
		pWriter.beginObject();
		// never equal, so the fields are written even when they are null
		if ((Object) this != this.time) {
			// Time goes through the Integer adapter from TypeAdapterLookup, while active is
			// written directly; both calls emit a JSON null for a null field.
			pId.writeFieldId(pWriter, 421);
			TypeAdapterLookup.adapterFor(pContext, Integer.class, this.time).write(pWriter, this.time);
		}
		if ((Object) this != this.active) {
			pId.writeFieldId(pWriter, 18);
			pWriter.value(this.active);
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
			// Id 18 carries active and 421 carries time, the same numbers used when writing; the
			// cases follow numeric order.
			case 18:
				if (notNull) {
					this.active = pContext.getAdapter(Boolean.class).read(pReader);
				} else {
					this.active = null;
					pReader.nextNull();
				}
				break;
			case 421:
				if (notNull) {
					// Gson's Integer adapter rejects a fractional or out-of-range number with an
					// exception instead of storing a truncated value.
					this.time = pContext.getAdapter(Integer.class).read(pReader);
				} else {
					this.time = null;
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
	 * @return the active
	 */
	public Boolean
	getActive() {
		return active;
	}

	/**
	 * @return the time
	 */
	public Integer
	getTime() {
		return time;
	}

	/**
	 * @param pActive
	 *            the active to set
	 */
	public void
	setActive(final Boolean pActive) {
		this.active = pActive;
	}

	/**
	 * @param pTime
	 *            the time to set
	 */
	public void
	setTime(final Integer pTime) {
		this.time = pTime;
	}

}
