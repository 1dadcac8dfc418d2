/*
 * Wraps a list of DmDataSource entries for XML and id-keyed JSON. The whole list is one JSON value
 * under id 526, written and read through adapters for the generic list type. The getter fills in
 * an empty list when none is set, so after it is called the field is never null.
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

@Root(name = "DmConfigDataSources")
@Namespace(reference = "http://www.bridetra-metering.com/")
@Order(elements = { "dataSource" }, attributes = {})
public class DmConfigDataSources {

	// Inline list: in XML each entry is a dataSource element placed straight under the root, with
	// no container element.
	@ElementList(name = "dataSource", inline = true, entry = "dataSource", required = false)
	@Namespace(reference = "http://www.bridetra-metering.com/")
	private List<DmDataSource>	dataSource;

	public final void writeFields(final Gson pContext, final JsonWriter pWriter, final FieldIdWriter pId)
			throws IOException {
		pWriter.beginObject();
		// never equal, so the field is written even when it is null
		if ((Object) this != this.dataSource) {
			pId.writeFieldId(pWriter, 526);
			// The TypeToken subclass carries the List of DmDataSource type, letting the lookup
			// choose an adapter for that exact generic type.
			TypeAdapterLookup.adapterFor(pContext, new TypeToken<List<DmDataSource>>() {
				// captures the generic list type
			}, this.dataSource).write(pWriter, this.dataSource);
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
			case 526:
				if (notNull) {
					// A JSON array under 526 replaces the current list with a new one from the
					// adapter, and a JSON null clears it to null.
					this.dataSource = pContext.getAdapter(new TypeToken<List<DmDataSource>>() {
						// captures the generic list type
					}).read(pReader);
				} else {
					this.dataSource = null;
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
	 * @return the dataSource
	 */
	public List<DmDataSource>
	getDataSource() {
		// Because a fresh object's getDataSource call stores an empty list, a following
		// writeFields sends an empty array rather than null under 526.
		if (dataSource == null) {
			dataSource = new ArrayList<>();
		}
		return dataSource;
	}

	/**
	 * @param pDataSource
	 *            the dataSource to set
	 */
	public void
	setDataSource(final List<DmDataSource> pDataSource) {
		this.dataSource = pDataSource;
	}

}
