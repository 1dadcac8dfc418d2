/*
 * Describes data-source capabilities: a capacity count, a nested types object and an optional
 * description flag, serialized to XML and to id-keyed JSON. writeFields always emits 467, 407 and
 * 394 in that order, using an adapter lookup for capacity and types and a direct value write for
 * the flag. readFields dispatches on each incoming id in any order, consumes JSON nulls explicitly
 * and skips unknown ids. Fields whose ids are absent keep whatever value the object already held.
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

@Root(name = "DmConfigDataSourcesCapabilities")
@Namespace(reference = "http://www.bridetra-metering.com/")
@Order(elements = { "capacity", "types", "description" }, attributes = {})
public class DmConfigDataSourcesCapabilities {

	// Capacity and types are required in XML, while description below is optional.
	@Element(name = "capacity", required = true)
	@Namespace(reference = "http://www.bridetra-metering.com/")
	private Integer	capacity;

	@Element(name = "types", required = true)
	@Namespace(reference = "http://www.bridetra-metering.com/")
	private DmConfigDataSourceTypesCapabilities	types;

	// Typed Boolean despite its name; it holds a flag, not text, and Simple XML leaves it null
	// when the element is missing.
	@Element(name = "description", required = false)
	@Namespace(reference = "http://www.bridetra-metering.com/")
	private Boolean	description;

	public final void writeFields(final Gson pContext, final JsonWriter pWriter, final FieldIdWriter pId)
			throws IOException {
		pWriter.beginObject();
		// never equal, so the fields are written even when they are null
		if ((Object) this != this.capacity) {
			// Capacity shares id 467 with the capacity field of the device and device-type
			// capability classes.
			pId.writeFieldId(pWriter, 467);
			TypeAdapterLookup.adapterFor(pContext, Integer.class, this.capacity).write(pWriter,
					this.capacity);
		}
		if ((Object) this != this.types) {
			// The nested types object is written by whichever adapter TypeAdapterLookup selects
			// for DmConfigDataSourceTypesCapabilities and the current value, so its inner layout
			// depends on that adapter.
			pId.writeFieldId(pWriter, 407);
			TypeAdapterLookup.adapterFor(pContext, DmConfigDataSourceTypesCapabilities.class,
					this.types).write(pWriter, this.types);
		}
		if ((Object) this != this.description) {
			pId.writeFieldId(pWriter, 394);
			// JsonWriter.value with a Boolean writes true, false or a JSON null, so no adapter is
			// needed here.
			pWriter.value(this.description);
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
			// Cases are ordered by id number, not by write order; a reader meeting 394 first still
			// works.
			case 394:
				if (notNull) {
					this.description = pContext.getAdapter(Boolean.class).read(pReader);
				} else {
					this.description = null;
					pReader.nextNull();
				}
				break;
			case 407:
				if (notNull) {
					this.types = pContext.getAdapter(DmConfigDataSourceTypesCapabilities.class).read(
							pReader);
				} else {
					this.types = null;
					pReader.nextNull();
				}
				break;
			case 467:
				if (notNull) {
					this.capacity = pContext.getAdapter(Integer.class).read(pReader);
				} else {
					this.capacity = null;
					pReader.nextNull();
				}
				break;
			default:
				// Skipping an unrecognized value keeps the reader on the next name, so extra ids
				// in the input are ignored.
				pReader.skipValue();
				break;
			}
		}
		pReader.endObject();
	}

	/**
	 * @return the capacity
	 */
	public Integer
	getCapacity() {
		return capacity;
	}

	/**
	 * @return the description
	 */
	public Boolean
	getDescription() {
		return description;
	}

	/**
	 * @return the types
	 */
	public DmConfigDataSourceTypesCapabilities
	getTypes() {
		return types;
	}

	/**
	 * @param pCapacity
	 *            the capacity to set
	 */
	public void
	setCapacity(final Integer pCapacity) {
		this.capacity = pCapacity;
	}

	/**
	 * @param pDescription
	 *            the description to set
	 */
	public void
	setDescription(final Boolean pDescription) {
		this.description = pDescription;
	}

	/**
	 * @param pTypes
	 *            the types to set
	 */
	public void
	setTypes(final DmConfigDataSourceTypesCapabilities pTypes) {
		this.types = pTypes;
	}

}
