/*
 * Wraps a list of per-type capability entries for XML and id-keyed JSON. The list is written under
 * id 429 as one JSON value, using an adapter for the full generic list type, and read back the
 * same way. The getter creates an empty list on first use, so callers can add entries without
 * checking for null.
 */
package com.bridetra.metering.izar.com.lib.ti2.xml.v2r4.entity;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import app.codec.FieldIdReader;
import app.codec.FieldIdWriter;
import app.codec.TypeAdapterLookup;

import org.simpleframework.xml.ElementList;
import org.simpleframework.xml.Namespace;
import org.simpleframework.xml.Order;
import org.simpleframework.xml.Root;

@Root(name = "DmConfigDataSourceTypesCapabilities")
@Namespace(reference = "http://www.bridetra-metering.com/")
@Order(elements = { "type" }, attributes = {})
public class DmConfigDataSourceTypesCapabilities {

	// With inline set to true, each entry appears as a repeated type element directly inside the
	// root, with no wrapping list element.
	@ElementList(name = "type", inline = true, entry = "type", required = false)
	@Namespace(reference = "http://www.bridetra-metering.com/")
	private List<DmConfigDataSourceTypeCapabilities>	type;

	public final void writeFields(final Gson pContext, final JsonWriter pWriter, final FieldIdWriter pId)
			throws IOException {
		pWriter.beginObject();
		// never equal, so the field is written even when it is null
		if ((Object) this != this.type) {
			pId.writeFieldId(pWriter, 429);
			// The anonymous TypeToken subclass keeps the element type at run time, so the adapter
			// handles a List of DmConfigDataSourceTypeCapabilities rather than a raw List.
			TypeAdapterLookup.adapterFor(pContext,
					new TypeToken<List<DmConfigDataSourceTypeCapabilities>>() {
						// captures the generic list type
					}, this.type).write(pWriter, this.type);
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
			case 429:
				if (notNull) {
					// The list read here replaces the field outright; entries from an earlier list
					// are not merged in.
					this.type = pContext.getAdapter(new TypeToken<List<DmConfigDataSourceTypeCapabilities>>() {
						// captures the generic list type
					}).read(pReader);
				} else {
					this.type = null;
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
	 * @return the type
	 */
	public List<DmConfigDataSourceTypeCapabilities>
	getType() {
		// Lazy creation changes what gets written: after getType on a fresh object, writeFields
		// emits an empty JSON array under 429 instead of null.
		if (type == null) {
			type = new ArrayList<>();
		}
		return type;
	}

	/**
	 * @param pType
	 *            the type to set
	 */
	public void
	setType(final List<DmConfigDataSourceTypeCapabilities> pType) {
		this.type = pType;
	}

}
