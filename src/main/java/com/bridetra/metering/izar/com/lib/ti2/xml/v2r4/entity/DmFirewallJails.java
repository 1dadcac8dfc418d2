/*
 * Groups DmFirewallJail entries into one list, mapped to XML by Simple XML annotations and to JSON
 * by Gson streaming code keyed by numeric field ids. writeJson writes the list under id 104, and
 * readJson restores the field from that id, so the number must match in both methods. The getter
 * hands out the stored list, creating an empty one when the field is null, so entries added
 * through it become part of this object.
 */
package com.bridetra.metering.izar.com.lib.ti2.xml.v2r4.entity;

import com.google.gson.Gson;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import app.codec.FieldIdReader;
import app.codec.FieldIdWriter;
import app.codec.TypeAdapterLookup;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import org.simpleframework.xml.ElementList;
import org.simpleframework.xml.Namespace;
import org.simpleframework.xml.Order;
import org.simpleframework.xml.Root;

@Namespace(reference = "http://www.bridetra-metering.com/")
@Order(elements = { "jail", }, attributes = {})
@Root(name = "DmFirewallJails")
public class DmFirewallJails {

    // Each jail is an inline jail element under DmFirewallJails, with no wrapping list element;
    // required false allows an empty set.
    @Namespace(reference = "http://www.bridetra-metering.com/")
    @ElementList(required = (false), entry = "jail", inline = (true), name = "jail")
    private List<DmFirewallJail> jail;

    // Never returns null; a missing list is replaced by a stored empty one.
    public List<DmFirewallJail> getJail() {
        if (jail == null) {
            jail = new ArrayList<DmFirewallJail>();
        }
        return this.jail;
    }

    // Stores the reference without copying; null is accepted.
    public void setJail(final List<DmFirewallJail> jail) {
        this.jail = jail;
    }

    // The identity check is always true, so the field is written even when null.
    public final void writeJson(Gson paramGson, JsonWriter paramJsonWriter,
                                FieldIdWriter paramFieldIdWriter) throws IOException {
        paramJsonWriter.beginObject();
        if (this != jail) {
            paramFieldIdWriter.writeId(paramJsonWriter, 104);
            // The list token keeps the DmFirewallJail element type for the adapter lookup.
            DmFirewallJailList typeToken = new DmFirewallJailList();
            List<DmFirewallJail> value = jail;
            TypeAdapterLookup.adapterFor(paramGson, typeToken, value).write(paramJsonWriter, value);
        }
        paramJsonWriter.endObject();
    }

    public final void readJson(Gson paramGson, JsonReader paramJsonReader,
                               FieldIdReader paramFieldIdReader) throws IOException {
        // Members are read by id until the object closes; their order does not matter, and a
        // repeated 104 overwrites the earlier list.
        paramJsonReader.beginObject();
        while (paramJsonReader.hasNext()) {
            int fieldId = paramFieldIdReader.readId(paramJsonReader);
            boolean notNull = paramJsonReader.peek() != JsonToken.NULL;
            switch (fieldId) {
                default:
                    // Unknown ids have their values skipped so the reader moves on to the next
                    // key.
                    paramJsonReader.skipValue();
                    continue;
                case 104:
                    if (notNull) {
                        // Uses the same token type as writeJson, so the list round-trips with its
                        // element type.
                        jail = (List) paramGson.getAdapter(new DmFirewallJailList()).read(paramJsonReader);
                        continue;
                    } else {
                        jail = null;
                        // nextNull consumes the null token, which the loop would otherwise meet
                        // where it expects a key.
                        paramJsonReader.nextNull();
                    }
            }
        }
        paramJsonReader.endObject();
    }
}
