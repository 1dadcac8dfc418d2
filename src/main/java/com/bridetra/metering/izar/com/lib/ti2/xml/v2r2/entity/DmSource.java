/*
 * Wraps a single required sourceId, carried as an XML attribute by Simple XML and as JSON through
 * toJson and fromJson under the numeric field id 364.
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
import java.util.List;

import org.simpleframework.xml.Attribute;
import org.simpleframework.xml.Namespace;
import org.simpleframework.xml.Order;
import org.simpleframework.xml.Root;

@Root(name = "DmSource")
@Namespace(reference = "http://www.bridetra-metering.com/")
@Order(attributes = { "sourceId" })
public class DmSource {

    // As an attribute, the value appears on the DmSource tag itself, for example sourceId="3".
    // Being a Byte, it ranges from -128 to 127.
    @Attribute(name = "sourceId", required = true)
    private Byte sourceId;

    public DmSource() {
    }

    public Byte getSourceId() {
        return sourceId;
    }

    public void setSourceId(final Byte sourceId) {
        this.sourceId = sourceId;
    }

    // field names are written and read as numeric ids (the table in app.codec.ActivationParameters)
    public final void toJson(Gson gson, JsonWriter out, FieldIdWriter writeFieldId) throws IOException {
        out.beginObject();
        // A null sourceId writes an empty JSON object, {}, which fromJson reads back without
        // touching sourceId.
        if (this.sourceId != null) {
            writeFieldId.writeFieldName(out, 364);
            TypeAdapterLookup.adapterFor(gson, Byte.class, this.sourceId).write(out, this.sourceId);
        }
        out.endObject();
    }

    // A JSON null clears a field, an absent id leaves it unchanged, other ids are skipped.
    @SuppressWarnings("unchecked")
    public final void fromJson(Gson gson, JsonReader in, FieldIdReader readFieldId) throws IOException {
        in.beginObject();
        while (in.hasNext()) {
            int id = readFieldId.readFieldId(in);
            // A JSON null under id 364 sets sourceId to null. The inner check repeats the outer
            // one and has no other effect.
            if (in.peek() == JsonToken.NULL && id == 364) {
                in.nextNull();
                if (id == 364) {
                    this.sourceId = null;
                }
                continue;
            }
            switch (id) {
                case 364:
                    // Reading goes through gson.getAdapter(Byte.class), whereas writing goes
                    // through TypeAdapterLookup.
                    this.sourceId = gson.getAdapter(Byte.class).read(in);
                    break;
                default:
                    in.skipValue();
            }
        }
        in.endObject();
    }
}
