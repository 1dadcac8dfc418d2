/*
 * Wraps a list of DmData entries for Simple XML and for id-keyed JSON. In XML the list is inline,
 * so each entry appears as a data element directly under DmDataSet with no wrapper. In JSON the
 * whole list is one member with id 497. getData creates the list on first use, so callers can add
 * to it without a null check.
 */
package com.bridetra.metering.izar.com.lib.ti2.xml.v2r4.entity;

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

@Root(name = "DmDataSet")
@Order(attributes = {}, elements = {"data"})
@Namespace(reference = "http://www.bridetra-metering.com/")
public class DmDataSet {

    // The list starts null and also becomes null when readJson meets a JSON null. It stays null
    // until getData replaces it with an empty ArrayList.
    @ElementList(entry = "data", inline = true, name = "data", required = false)
    @Namespace(reference = "http://www.bridetra-metering.com/")
    private List<DmData> data = null;

    /**
     * Writes this object as JSON; the check below always holds, so a null list is written as well.
     */
    public final void writeJson(Gson gson, JsonWriter writer, FieldIdWriter fieldIdWriter) throws IOException {
        writer.beginObject();
        if ((Object) this != this.data) {
            fieldIdWriter.writeName(writer, 497);
            // A new DmDataListTypeToken is built on each call, here and in readJson, to name the
            // list type for the adapter lookup.
            TypeAdapterLookup.adapterFor(gson, new DmDataListTypeToken(), this.data).write(writer, this.data);
        }
        writer.endObject();
    }

    /**
     * Reads this object from JSON, skipping unknown fields.
     */
    public final void readJson(Gson gson, JsonReader reader, FieldIdReader fieldIdReader) throws IOException {
        reader.beginObject();
        while (reader.hasNext()) {
            int fieldId = fieldIdReader.readFieldId(reader);
            boolean present = reader.peek() != JsonToken.NULL;
            if (fieldId != 497) {
                reader.skipValue();
                continue;
            }
            if (present) {
                this.data = gson.getAdapter(new DmDataListTypeToken()).read(reader);
            } else {
                this.data = null;
                reader.nextNull();
            }
        }
        reader.endObject();
    }

    
 //region getters
    
    /**
     * Get the value of <data> element 
     */
    public List<DmData> getData() {
        // Calling getData once changes later output: writeJson then writes an empty array instead
        // of null.
        if (null == this.data) {
            this.data = new ArrayList<>();
        }
        
        return this.data;
    }

    
 //endregion getters

 //region setters

    /**
     * Set the value of <data> element 
     */
    public void setData(final List<DmData> newVal) {
        this.data = newVal;
    }

    
 //endregion setters

}
