/*
 * Holds an optional list of DmSource entries. It maps to XML as repeated source elements and to
 * JSON as one array under the numeric field id 372. The getter creates an empty list on first use,
 * while toJson and fromJson work on the raw field. As a result, the JSON shows whether the list
 * was ever touched.
 */
package com.bridetra.metering.izar.com.lib.ti2.xml.v2r2.entity;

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

import org.simpleframework.xml.ElementList;
import org.simpleframework.xml.Namespace;
import org.simpleframework.xml.Order;
import org.simpleframework.xml.Root;

@Root(name = "DmSourceInfo")
@Namespace(reference = "http://www.bridetra-metering.com/")
@Order(elements = { "source" })
public class DmSourceInfo {

    // inline = true puts each DmSource straight under DmSourceInfo as a source element, with no
    // wrapping list element.
    @ElementList(name = "source", required = false, entry = "source", inline = true)
    @Namespace(reference = "http://www.bridetra-metering.com/")
    private List<DmSource> source;

    public DmSourceInfo() {
    }

    // Never returns null. A null field is replaced by a new empty ArrayList that is stored, so
    // later additions go into this object.
    public List<DmSource> getSource() {
        if (source == null) {
            source = new ArrayList<DmSource>();
        }
        return source;
    }

    public void setSource(final List<DmSource> source) {
        this.source = source;
    }

    // field names are written and read as numeric ids (the table in app.codec.ActivationParameters)
    public final void toJson(Gson gson, JsonWriter out, FieldIdWriter writeFieldId) throws IOException {
        out.beginObject();
        // An untouched null list writes {}, while a list created by getSource writes an empty
        // array under 372.
        if (this.source != null) {
            writeFieldId.writeFieldName(out, 372);
            // The anonymous TypeToken subclass keeps the List<DmSource> element type, which a
            // plain List.class would lose.
            TypeAdapterLookup.adapterFor(gson, new TypeToken<List<DmSource>>() { }, this.source).write(out, this.source);
        }
        out.endObject();
    }

    // A JSON null clears a field, an absent id leaves it unchanged, other ids are skipped.
    @SuppressWarnings("unchecked")
    public final void fromJson(Gson gson, JsonReader in, FieldIdReader readFieldId) throws IOException {
        in.beginObject();
        while (in.hasNext()) {
            int id = readFieldId.readFieldId(in);
            if (in.peek() == JsonToken.NULL && id == 372) {
                in.nextNull();
                if (id == 372) {
                    this.source = null;
                }
                continue;
            }
            switch (id) {
                case 372:
                    this.source = gson.getAdapter(new TypeToken<List<DmSource>>() { }).read(in);
                    break;
                default:
                    in.skipValue();
            }
        }
        in.endObject();
    }
}
