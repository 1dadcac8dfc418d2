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

/**
 * Wrapper around a list of Integer. In XML each value is an inline version element with no
 * enclosing list element.
 */
@Root(name = "DmNtpVersions")
@Namespace(reference = "http://www.vendor.example/")
@Order(elements = {"version"})
public class DmNtpVersions {
    @ElementList(name = "version", required = false, entry = "version", inline = true)
    @Namespace(reference = "http://www.vendor.example/")
    private List<Integer> version;
    
    /**
     * Gets the value of the version property.
     * 
     * <p>
     * This accessor method returns a reference to the live list,
     * not a snapshot. Therefore any modification you make to the
     * returned list will be present inside this object.
     * 
     * <p>
     * For example, to add a new item, do as follows:
     * <pre>
     *    getVersion().add(newItem);
     * </pre>
     * 
     * 
     * <p>
     * Objects of the following type(s) are allowed in the list
     * {@link Integer }
     * 
     * 
     * @return
     *     The value of the version property.
     */
    public List<Integer> getVersion() {
        // Created on first access, so this getter never returns null, even after setVersion(null)
        // or a JSON null in readFields.
        if (this.version == null) {
            this.version = new ArrayList<Integer>();
        }
        return this.version;
    }

    public void setVersion(List<Integer> value) {
        this.version = value;
    }

    // Only field id 22 is read, and every other id is skipped. A JSON null sets the list to null,
    // which getVersion later replaces with an empty list. A repeated 22 replaces the list rather
    // than appending to it.
    public final void readFields(Gson gson, JsonReader reader, FieldIdReader fieldIdReader) throws IOException {
        reader.beginObject();

        while(reader.hasNext()) {
            int fieldId = fieldIdReader.readFieldId(reader);
            boolean hasValue = reader.peek() != JsonToken.NULL;
            if (fieldId != 22) {
                reader.skipValue();
            } else if (hasValue) {
                IntegerListType listType = new IntegerListType();
                this.version = (List)gson.getAdapter(listType).read(reader);
            } else {
                this.version = null;
                reader.nextNull();
            }
        }

        reader.endObject();
    }

    public final void writeFields(Gson gson, JsonWriter writer, FieldIdWriter fieldIdWriter) throws IOException {
        writer.beginObject();
        // Always true, so the list is written even when null.
        if (this != this.version) {
            // This id must stay equal to the one readFields checks, or a written list is skipped
            // on reading.
            fieldIdWriter.writeFieldId(writer, 22);
            IntegerListType listType = new IntegerListType();
            List<Integer> versions = this.version;
            TypeAdapterLookup.adapterFor(gson, listType, versions).write(writer, versions);
        }

        writer.endObject();
    }
}
