/*
 * Maps a DmEventList element, with optional count, to and from attributes and a required inline
 * list of DmEvent entries. It also gives the class a compact Gson form keyed by numeric field ids.
 * writeJson emits non-null fields under the ids 101, 360, 507 and 479, and readJson maps those
 * same ids back onto an existing instance, so the two methods must keep their ids in step.
 */
package com.bridetra.metering.izar.com.lib.ti2.xml.v2r5.entity;

import app.codec.FieldIdReader;
import app.codec.FieldIdWriter;
import app.codec.TypeAdapterLookup;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;
import java.io.IOException;

import java.util.ArrayList;
import java.util.List;

import org.simpleframework.xml.Attribute;
import org.simpleframework.xml.ElementList;
import org.simpleframework.xml.Namespace;
import org.simpleframework.xml.Order;
import org.simpleframework.xml.Root;

@Root(name = "DmEventList")
@Order(attributes = { "count", "to", "from" }, elements = { "event" })
@Namespace(reference = "http://www.vendor.example/")
public class DmEventList {

	@Attribute(name = "count", required = false)
	private Integer count;

	@Attribute(name = "to", required = false)
	private String to;

	@Attribute(name = "from", required = false)
	private String from;

	@ElementList(entry = "event", inline = true, name = "event", required = true)
	@Namespace(reference = "http://www.vendor.example/")
	private List<DmEvent> event;

	public Integer getCount() {
		return count;
	}

	// Creates an empty list when none exists. Calling this before writeJson changes the JSON from
	// leaving out id 479 to writing id 479 with that empty list.
	public List<DmEvent> getEvent() {
		if (event == null) {
			event = new ArrayList<>();
		}
		return this.event;
	}

	public String getFrom() {
		return from;
	}

	public String getTo() {
		return to;
	}

	public void setCount(Integer value) {
		this.count = value;
	}

	public void setEvent(List<DmEvent> value) {
		this.event = value;
	}

	public void setFrom(String value) {
		this.from = value;
	}

	public void setTo(String value) {
		this.to = value;
	}

    // field names are written and read as numeric ids (the table in app.codec.ActivationParameters)
    public final void writeJson(Gson gson, JsonWriter out, FieldIdWriter writeFieldId) throws IOException {
        out.beginObject();
        // Null fields are skipped entirely. For example, count = 3 with to, from and event all
        // null yields an object with only id 101, and readJson then leaves to, from and event as
        // they already were on the target.
        if (this.count != null) {
            writeFieldId.writeFieldName(out, 101);
            TypeAdapterLookup.adapterFor(gson, Integer.class, this.count).write(out, this.count);
        }
        if (this.to != null) {
            writeFieldId.writeFieldName(out, 360);
            TypeAdapterLookup.adapterFor(gson, String.class, this.to).write(out, this.to);
        }
        if (this.from != null) {
            writeFieldId.writeFieldName(out, 507);
            TypeAdapterLookup.adapterFor(gson, String.class, this.from).write(out, this.from);
        }
        // Reads the field rather than calling getEvent(), so writing alone never creates the list.
        if (this.event != null) {
            writeFieldId.writeFieldName(out, 479);
            TypeAdapterLookup.adapterFor(gson, new TypeToken<List<DmEvent>>() { }, this.event).write(out, this.event);
        }
        out.endObject();
    }

    // A JSON null clears a field, an absent id leaves it unchanged, other ids are skipped.
    @SuppressWarnings("unchecked")
    public final void readJson(Gson gson, JsonReader in, FieldIdReader readFieldId) throws IOException {
        in.beginObject();
        while (in.hasNext()) {
            // The supplied reader turns each field name into an int id before the value is
            // examined.
            int id = readFieldId.readFieldId(in);
            // For the four known ids a null is consumed here with nextNull, so the switch only
            // meets real values for them; a null under any other id falls through to skipValue.
            if (in.peek() == JsonToken.NULL && (id == 101 || id == 360 || id == 507 || id == 479)) {
                in.nextNull();
                if (id == 101) {
                    this.count = null;
                }
                if (id == 360) {
                    this.to = null;
                }
                if (id == 507) {
                    this.from = null;
                }
                if (id == 479) {
                    this.event = null;
                }
                continue;
            }
            switch (id) {
                case 101:
                    // A repeated id overwrites the earlier value, so the last occurrence in the
                    // object wins.
                    this.count = gson.getAdapter(Integer.class).read(in);
                    break;
                case 360:
                    this.to = gson.getAdapter(String.class).read(in);
                    break;
                case 507:
                    this.from = gson.getAdapter(String.class).read(in);
                    break;
                case 479:
                    // Reads the whole array as a List<DmEvent> through Gson's adapter, replacing
                    // any list the instance held instead of appending to it.
                    this.event = gson.getAdapter(new TypeToken<List<DmEvent>>() { }).read(in);
                    break;
                default:
                    in.skipValue();
            }
        }
        in.endObject();
    }
}
