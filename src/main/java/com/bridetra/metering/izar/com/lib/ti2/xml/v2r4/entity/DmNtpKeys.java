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
 * Wrapper around a list of DmNtpKey. In XML the entries are inline repeated ntpKey elements with
 * no enclosing list element.
 */
@Root(name = "DmNtpKeys")
@Namespace(reference = "http://www.vendor.example/")
@Order(elements = {"ntpKey"})
public class DmNtpKeys {
    @ElementList(name = "ntpKey", required = false, entry = "ntpKey", inline = true)
    @Namespace(reference = "http://www.vendor.example/")
    private List<DmNtpKey> ntpKey;
    
    /**
     * Gets the value of the ntpKey property.
     * 
     * <p>
     * This accessor method returns a reference to the live list,
     * not a snapshot. Therefore any modification you make to the
     * returned list will be present inside this object.
     * 
     * <p>
     * For example, to add a new item, do as follows:
     * <pre>
     *    getNtpKey().add(newItem);
     * </pre>
     * 
     * 
     * <p>
     * Objects of the following type(s) are allowed in the list
     * {@link DmNtpKey }
     * 
     * 
     * @return
     *     The value of the ntpKey property.
     */
    public List<DmNtpKey> getNtpKey() {
        // Created on first access, so this getter never returns null, even after setNtpKey(null)
        // or a JSON null in readFields.
        if (this.ntpKey == null) {
            this.ntpKey = new ArrayList<DmNtpKey>();
        }
        return this.ntpKey;
    }
    
    public void setNtpKey(List<DmNtpKey> value) {
        this.ntpKey = value;
    }

    // Only field id 133 is read, and every other id is skipped. A JSON null sets the list to null,
    // which getNtpKey later replaces with an empty list. A repeated 133 replaces the list rather
    // than appending to it.
    public final void readFields(Gson gson, JsonReader reader, FieldIdReader fieldIdReader) throws IOException {
        reader.beginObject();

        while(reader.hasNext()) {
            int fieldId = fieldIdReader.readFieldId(reader);
            boolean hasValue = reader.peek() != JsonToken.NULL;
            if (fieldId != 133) {
                reader.skipValue();
            } else if (hasValue) {
                NtpKeyListType listType = new NtpKeyListType();
                this.ntpKey = (List)gson.getAdapter(listType).read(reader);
            } else {
                this.ntpKey = null;
                reader.nextNull();
            }
        }

        reader.endObject();
    }

    public final void writeFields(Gson gson, JsonWriter writer, FieldIdWriter fieldIdWriter) throws IOException {
        writer.beginObject();
        // Always true, so the list is written even when null.
        if (this != this.ntpKey) {
            // This id must stay equal to the one readFields checks, or a written list is skipped
            // on reading.
            fieldIdWriter.writeFieldId(writer, 133);
            NtpKeyListType listType = new NtpKeyListType();
            List<DmNtpKey> keys = this.ntpKey;
            TypeAdapterLookup.adapterFor(gson, listType, keys).write(writer, keys);
        }

        writer.endObject();
    }
}
