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
 * <p>Java class for DmConfigEventSources complex type.
 *
 */
@Root(name = "DmConfigEventSources")
@Namespace(reference = "http://www.bridetra-metering.com/")
@Order(elements = {"eventSource"})
public class DmConfigEventSources {

	@ElementList(entry = "eventSource", inline = true, required = false, name = "eventSource")
	@Namespace(reference = "http://www.bridetra-metering.com/")
	private List<DmEventSource> eventSource;

    // Writes the list under field id 191. A null list is still emitted; it is not turned into an
    // empty list first.
    public final void writeJson(Gson gson, JsonWriter in, FieldIdWriter id) throws IOException {
        in.beginObject();
		// always true: the field is written even when it is null
		if (this != eventSource) {
			id.writeFieldName(in, 191);
			// readJson passes DmEventSourceListTypeToken as well. Both calls must stay in step, or a
			// written list would not read back as DmEventSource elements.
			TypeAdapter<List<DmEventSource>> adapter = TypeAdapterLookup.adapterFor(gson, new DmEventSourceListTypeToken(), eventSource);
			adapter.write(in, eventSource);
		}
        in.endObject();
    }

    // Unknown ids are skipped, and fields may come in any order. A JSON null for 191 is consumed
    // with nextNull and sets eventSource to null.
    public final void readJson(Gson gson, JsonReader out, FieldIdReader code) throws IOException {
        out.beginObject();
        while (out.hasNext()) {
            int id = code.readFieldId(out);
            boolean flag = out.peek() != JsonToken.NULL;
            switch (id) {
				case 191: {
					if (flag) {
						eventSource = gson.getAdapter( new DmEventSourceListTypeToken() ).read( out );
					} else {
						eventSource = null;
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
	 * Gets the value of the eventSource property.
	 *
	 * <p>This accessor method returns a reference to the live list,
	 * not a snapshot. Therefore any modification you make to the
	 * returned list will be present inside this object.
	 *
	 * <p>For example, to add a new item, do as follows:
	 * <pre>
	 *	getEventSource().add(newItem);
	 * </pre>
	 *
	 *
	 * <p>Objects of the following type(s) are allowed in the list
	 * {@link DmEventSource }
	 *
	 */
	public List<DmEventSource> getEventSource() {
		// Created lazily, so getEventSource never returns null, even after a null was read or set.
		if (eventSource == null) {
			eventSource = new ArrayList<DmEventSource>();
		}
		return this.eventSource;
	}
	// Stores the given list, not a copy, so callers share it with this object.
	public void setEventSource(List<DmEventSource> eventSource) {
		this.eventSource = eventSource;
	}
}
