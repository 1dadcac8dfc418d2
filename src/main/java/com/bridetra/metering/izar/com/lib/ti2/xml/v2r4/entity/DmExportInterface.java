/*
 * Pairs a DmNetworkInterfaceType from the v2r3 package with an integer priority, both required XML
 * child elements, and carries them in JSON under keys 429 and 445. readJson fills the fields from
 * one JSON object, and writeJson writes type then priority. Key encoding is left to the passed
 * FieldIdReader and FieldIdWriter. Key 429 is also the key DmExportImportConnectors uses for its
 * list, but each class reads it into its own field.
 */
package com.bridetra.metering.izar.com.lib.ti2.xml.v2r4.entity;

import com.bridetra.metering.izar.com.lib.ti2.xml.v2r3.entity.DmNetworkInterfaceType;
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

@Root( name = "DmExportInterface")
@Namespace( reference = "http://www.vendor.example/")
@Order ( elements = { "type", "priority" }, attributes = {})
public class DmExportInterface {

    @Element(required = true, name = "type")
    @Namespace( reference = "http://www.vendor.example/")
    private DmNetworkInterfaceType type;
    
    @Element(required = true, name = "priority")
    @Namespace( reference = "http://www.vendor.example/")
    private Integer priority;

    public DmExportInterface() {
    }

    // Keys arrive in any order. A null clears a field, an unknown key is skipped with its value,
    // and an absent key keeps the old value.
    public final void readJson(final Gson gson, final JsonReader in, final FieldIdReader readFieldId) throws IOException {
        in.beginObject();
        while (in.hasNext()) {
            int id = readFieldId.readId(in);
            boolean isNonNull = in.peek() != JsonToken.NULL;
            switch (id) {
                case 429:
                    if (isNonNull) {
                        this.type = gson.getAdapter(DmNetworkInterfaceType.class).read(in);
                    } else {
                        this.type = null;
                        in.nextNull();
                    }
                    break;
                case 445:
                    if (isNonNull) {
                        // Priority goes through Gson's Integer adapter, so 2 and "2" both give 2,
                        // while 2.5 makes the read fail; no range is enforced.
                        this.priority = gson.getAdapter(Integer.class).read(in);
                    } else {
                        this.priority = null;
                        in.nextNull();
                    }
                    break;
                default:
                    in.skipValue();
            }
        }
        in.endObject();
    }


    // Emits type before priority, matching @Order. Each value goes to the adapter
    // TypeAdapterLookup returns for the declared class and the value.
    public final void writeJson(Gson gson, JsonWriter out, FieldIdWriter writeFieldId) throws IOException {
        out.beginObject();
        // always true: every field is written, null or not
        if ((Object) this != type) {
            writeFieldId.writeId(out, 429);
            TypeAdapterLookup.adapterFor(gson, DmNetworkInterfaceType.class, type).write(out, type);
        }
        if ((Object) this != priority) {
            writeFieldId.writeId(out, 445);
            TypeAdapterLookup.adapterFor(gson, Integer.class, priority).write(out, priority);
        }
        out.endObject();
    }
    
    public Integer getPriority() {
        return priority;
    }

    public DmNetworkInterfaceType getType() {
        return type;
    }

    public void setPriority(Integer priority) {
        this.priority = priority;
    }

    public void setType(DmNetworkInterfaceType type) {
        this.type = type;
    }
    
}
