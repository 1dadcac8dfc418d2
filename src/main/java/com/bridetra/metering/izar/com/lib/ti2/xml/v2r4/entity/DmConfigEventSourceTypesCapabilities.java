package com.bridetra.metering.izar.com.lib.ti2.xml.v2r4.entity;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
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

/**
 * <p>Java class for DmConfigEventSourceTypesCapabilities complex type.
 *
 */
@Root(name = "DmConfigEventSourceTypesCapabilities")
@Namespace(reference = "http://www.bridetra-metering.com/")
@Order(elements = {"type"})
public class DmConfigEventSourceTypesCapabilities {

	@ElementList(entry = "type", inline = true, required = false, name = "type")
	@Namespace(reference = "http://www.bridetra-metering.com/")
	private List<DmEventSourceType> type;

    // Writes the list under field id 429. A null list is handed to the adapter as it is; it is not
    // replaced by an empty one.
    public final void writeJson(Gson gson, JsonWriter in, FieldIdWriter id) throws IOException {
        in.beginObject();
		// always true: the field is written even when it is null
		if (this != type) {
			id.writeFieldName(in, 429);
			// readJson passes DmEventSourceTypeListTypeToken too. Keep the two calls in step so a written
			// list reads back as the same element type.
			TypeAdapter<List<DmEventSourceType>> adapter = TypeAdapterLookup.adapterFor(gson, new DmEventSourceTypeListTypeToken(), type);
			adapter.write(in, type);
		}
        in.endObject();
    }

    // Unknown field ids are skipped. An explicit null for 429 leaves type null, which getType
    // turns into an empty list.
    public final void readJson(Gson gson, JsonReader out, FieldIdReader code) throws IOException {
        out.beginObject();
        while (out.hasNext()) {
            int id = code.readFieldId(out);
            boolean flag = out.peek() != JsonToken.NULL;
            switch (id) {
				case 429: {
					if (flag) {
						type = gson.getAdapter( new DmEventSourceTypeListTypeToken() ).read( out );
					} else {
						type = null;
						out.nextNull();
					}
				}
				continue;
                default: {
					out.skipValue();
                }
            }
        }
        out.endObject();
    }

	/**
	 * Gets the value of the type property.
	 *
	 * <p>This accessor method returns a reference to the live list,
	 * not a snapshot. Therefore any modification you make to the
	 * returned list will be present inside this object.
	 *
	 * <p>For example, to add a new item, do as follows:
	 * <pre>
	 *	getType().add(newItem);
	 * </pre>
	 *
	 *
	 * <p>Objects of the following type(s) are allowed in the list
	 * {@link DmEventSourceType }
	 *
	 */
	public List<DmEventSourceType> getType() {
		// Created lazily, so getType never returns null, even after readJson or setType stored
		// null.
		if (type == null) {
			type = new ArrayList<DmEventSourceType>();
		}
		return this.type;
	}
	// Keeps the caller's list itself, not a copy, so later changes to it show up here.
	public void setType(List<DmEventSourceType> type) {
		this.type = type;
	}
}
