/*
 * Holds a list of firewall actions, whose element type DmFirewallAction comes from the v2r3 entity
 * package, and maps it to XML through Simple XML annotations and to JSON through Gson streaming
 * code keyed by numeric field ids. writeJson writes the list under id 160, and readJson puts the
 * value under that id back into the same field. The getter never returns null, while the setter
 * and a null JSON value can leave the field null.
 */
package com.bridetra.metering.izar.com.lib.ti2.xml.v2r4.entity;

import com.bridetra.metering.izar.com.lib.ti2.xml.v2r3.entity.DmFirewallAction;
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
@Order(elements = { "action", }, attributes = {})
@Root(name = "DmFirewallActions")
public class DmFirewallActions {

    // Each action is an inline action element under DmFirewallActions; required false lets the XML
    // contain no actions.
    @Namespace(reference = "http://www.bridetra-metering.com/")
    @ElementList(required = (false), entry = "action", inline = (true), name = "action")
    private List<DmFirewallAction> action;

    // A null field is replaced by a stored empty list, so the returned list is live and additions
    // to it are kept.
    public List<DmFirewallAction> getAction() {
        if (action == null) {
            action = new ArrayList<DmFirewallAction>();
        }
        return this.action;
    }

    // Keeps the passed reference; a later getter call turns null into an empty list.
    public void setAction(final List<DmFirewallAction> action) {
        this.action = action;
    }

    // The identity check is always true, so the field is written even when null.
    public final void writeJson(Gson paramGson, JsonWriter paramJsonWriter,
                                FieldIdWriter paramFieldIdWriter) throws IOException {
        paramJsonWriter.beginObject();
        if (this != action) {
            // The id key has to come before the value, since every member of a JSON object needs a
            // name.
            paramFieldIdWriter.writeId(paramJsonWriter, 160);
            // The token instance carries the generic DmFirewallAction element type to the adapter
            // lookup, which a raw class literal cannot.
            DmFirewallActionList typeToken = new DmFirewallActionList();
            List<DmFirewallAction> value = action;
            TypeAdapterLookup.adapterFor(paramGson, typeToken, value).write(paramJsonWriter, value);
        }
        paramJsonWriter.endObject();
    }

    public final void readJson(Gson paramGson, JsonReader paramJsonReader,
                               FieldIdReader paramFieldIdReader) throws IOException {
        // Reads members by id until the object ends; order does not matter, and a repeated 160
        // keeps only the last list.
        paramJsonReader.beginObject();
        while (paramJsonReader.hasNext()) {
            int fieldId = paramFieldIdReader.readId(paramJsonReader);
            boolean notNull = paramJsonReader.peek() != JsonToken.NULL;
            switch (fieldId) {
                default:
                    // Values under unknown ids are skipped in full, so extra members in the input
                    // cause no failure.
                    paramJsonReader.skipValue();
                    continue;
                case 160:
                    if (notNull) {
                        // Reads with the same list token as the writer, so entries come back as
                        // DmFirewallAction objects.
                        action = (List) paramGson.getAdapter(new DmFirewallActionList()).read(paramJsonReader);
                        continue;
                    } else {
                        action = null;
                        // nextNull consumes the null value; otherwise the next readId would meet a
                        // value where it expects a key.
                        paramJsonReader.nextNull();
                    }
            }
        }
        paramJsonReader.endObject();
    }
}
