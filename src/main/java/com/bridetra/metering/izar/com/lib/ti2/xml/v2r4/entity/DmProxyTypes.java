/*
 * Wraps a list of v2r3 proxy types. In XML it appears as repeated inline type elements; in JSON it
 * is a single field with id 429, which writeTo writes and readFrom reads back, both using
 * ProxyTypeListType as the list type.
 */
package com.bridetra.metering.izar.com.lib.ti2.xml.v2r4.entity;

import com.bridetra.metering.izar.com.lib.ti2.xml.v2r3.entity.DmProxyType;
import org.simpleframework.xml.ElementList;
import org.simpleframework.xml.Namespace;
import org.simpleframework.xml.Order;
import org.simpleframework.xml.Root;

@Root(name = "DmProxyTypes")
@Namespace(reference = "http://www.bridetra-metering.com/")
@Order(elements = "type")
public class DmProxyTypes {
    /**
     * The list has no wrapper: each entry is a type element placed directly under DmProxyTypes.
     * When the XML has none, the field stays null.
     */
    @ElementList(name = "type", required = false, inline = true, entry = "type")
    @Namespace(reference = "http://www.bridetra-metering.com/")
    private java.util.List<DmProxyType> type;
    public final void writeTo(com.google.gson.Gson gson, com.google.gson.stream.JsonWriter writer, app.codec.FieldIdWriter fieldIdWriter) throws java.io.IOException {
        writer.beginObject();
        // The identity check never fails, so a null list is written as well
        if (DmProxyTypes.this != this.type) {
            fieldIdWriter.writeFieldId(writer, 429);
            com.bridetra.metering.izar.com.lib.ti2.xml.v2r4.entity.ProxyTypeListType typeAdapter = new com.bridetra.metering.izar.com.lib.ti2.xml.v2r4.entity.ProxyTypeListType();
            app.codec.TypeAdapterLookup.adapterFor(gson, typeAdapter, this.type).write(writer, this.type);
        }
        writer.endObject();
    }
    public final void readFrom(com.google.gson.Gson gson, com.google.gson.stream.JsonReader reader, app.codec.FieldIdReader fieldIdReader) throws java.io.IOException {
        reader.beginObject();
        while (reader.hasNext()) {
            int fieldId = fieldIdReader.readFieldId(reader);
            // Id 429 is also the id DmProxyServer uses for its single type; here it carries the
            // whole list.
            final boolean isNotNull = reader.peek() != com.google.gson.stream.JsonToken.NULL;
            switch (fieldId) {
            case 429:
                if (isNotNull) {
                    com.google.gson.TypeAdapter<java.util.List<DmProxyType>> typeAdapter = gson.getAdapter(new com.bridetra.metering.izar.com.lib.ti2.xml.v2r4.entity.ProxyTypeListType());
                    this.type = typeAdapter.read(reader);
                    break;
                }
                this.type = null;
                reader.nextNull();
                break;
            default:
                // Values under any other id are skipped whole.
                reader.skipValue();
            }
        }
        reader.endObject();
    }
    /**
     * Creates and stores an empty list on first access, so callers can add entries in place and
     * writeTo will see them.
     */
    public java.util.List<DmProxyType> getType() {
        if (this.type == null) {
            this.type = new java.util.ArrayList<DmProxyType>();
        }
        return this.type;
    }
    public void setType(java.util.List<DmProxyType> type) {
        this.type = type;
    }
}
