/*
 * Holds an optional list of DmExportImportConnector values from the v2r2 package. Simple XML
 * writes the list inline as repeated type elements, and JSON stores it under key 429. Both JSON
 * directions go through the adapter Gson returns for a new DataInvalidation instance, so how the
 * list elements are encoded is decided by that token.
 */
package com.bridetra.metering.izar.com.lib.ti2.xml.v2r4.entity;

import com.bridetra.metering.izar.com.lib.ti2.xml.v2r2.entity.DmExportImportConnector;
import com.google.gson.Gson;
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

@Root( name = "DmExportImportConnectors")
@Namespace( reference = "http://www.vendor.example/")
@Order ( elements = { "type" }, attributes = {})
public class DmExportImportConnectors {

    @ElementList(required = false, inline = true, name = "type", entry = "type")
    @Namespace( reference = "http://www.vendor.example/")
    private List<DmExportImportConnector> type;

    public DmExportImportConnectors() {
    }

    public final void readJson(final Gson gson, final JsonReader in, final FieldIdReader readFieldId) throws IOException {
        in.beginObject();
        while (in.hasNext()) {
            int id = readFieldId.readId(in);
            boolean isNonNull = in.peek() != JsonToken.NULL;
            switch (id) {
                case 429:
                    if (isNonNull) {
                        // Replaces the whole list with what the adapter reads, so entries already
                        // held are not merged in.
                        this.type = gson.getAdapter(new DataInvalidation()).read(in);
                    } else {
                        this.type = null;
                        in.nextNull();
                    }
                    break;
                default:
                    in.skipValue();
            }
        }
        in.endObject();
    }


    public final void writeJson(Gson gson, JsonWriter out, FieldIdWriter writeFieldId) throws IOException {
        out.beginObject();
        // always true: the field is written, null or not
        if (this != type) {
            writeFieldId.writeId(out, 429);
            // The list is handed over unchanged, empty lists included.
            TypeAdapterLookup.adapterFor(gson, new DataInvalidation(), type).write(out, type);
        }
        out.endObject();
    }

    // Never returns null. A null list is replaced by a stored empty ArrayList, so additions
    // through the returned list persist, and writeJson afterwards passes an empty list instead of
    // null. The XML element is optional, so an instance read from XML without type entries can
    // start with a null field.
    public List<DmExportImportConnector> getType() {
        if(type == null) {
            this.type = new ArrayList<>();
        }
        return type;
    }

    public void setType(List<DmExportImportConnector> type) {
        this.type = type;
    }
    
}
