package com.bridetra.metering.izar.com.lib.ti2.xml.v2r4.entity;

import com.bridetra.metering.izar.com.lib.ti2.xml.v2r3.entity.DmNtpKeyType;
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
 * Wrapper around a list of DmNtpKeyType. In XML the entries are inline repeated type elements with
 * no enclosing list element.
 */
@Root(name = "DmNtpKeyTypes")
@Namespace(reference = "http://www.vendor.example/")
@Order(elements = {"type"})
public class DmNtpKeyTypes {
    @ElementList(name = "type", required = false, entry = "type", inline = true)
    @Namespace(reference = "http://www.vendor.example/")
    private List<DmNtpKeyType> type;
    
    /**
     * Gets the value of the type property.
     * 
     * <p>
     * This accessor method returns a reference to the live list,
     * not a snapshot. Therefore any modification you make to the
     * returned list will be present inside this object.
     * 
     * <p>
     * For example, to add a new item, do as follows:
     * <pre>
     *    getType().add(newItem);
     * </pre>
     * 
     * 
     * <p>
     * Objects of the following type(s) are allowed in the list
     * {@link DmNtpKeyType }
     * 
     * 
     * @return
     *     The value of the type property.
     */
    public List<DmNtpKeyType> getType() {
        // Created on first access, so this getter never returns null, even after setType(null) or
        // a JSON null in readFields.
        if (this.type == null) {
            this.type = new ArrayList<DmNtpKeyType>();
        }
        return this.type;
    }

    public void setType(List<DmNtpKeyType> value) {
        this.type = value;
    }

    // Only field id 429 is read, and every other id is skipped. A JSON null sets the list to null,
    // which getType later replaces with an empty list. A repeated 429 replaces the list rather
    // than appending to it.
    public final void readFields(Gson gson, JsonReader reader, FieldIdReader fieldIdReader) throws IOException {
        reader.beginObject();

        while(reader.hasNext()) {
            int fieldId = fieldIdReader.readFieldId(reader);
            boolean hasValue = reader.peek() != JsonToken.NULL;
            if (fieldId != 429) {
                reader.skipValue();
            } else if (hasValue) {
                NtpKeyTypeListType listType = new NtpKeyTypeListType();
                this.type = (List)gson.getAdapter(listType).read(reader);
            } else {
                this.type = null;
                reader.nextNull();
            }
        }

        reader.endObject();
    }

    public final void writeFields(Gson gson, JsonWriter writer, FieldIdWriter fieldIdWriter) throws IOException {
        writer.beginObject();
        // Always true, so the list is written even when null.
        if (this != this.type) {
            // This id must stay equal to the one readFields checks, or a written list is skipped
            // on reading.
            fieldIdWriter.writeFieldId(writer, 429);
            NtpKeyTypeListType listType = new NtpKeyTypeListType();
            List<DmNtpKeyType> types = this.type;
            TypeAdapterLookup.adapterFor(gson, listType, types).write(writer, types);
        }

        writer.endObject();
    }
}
