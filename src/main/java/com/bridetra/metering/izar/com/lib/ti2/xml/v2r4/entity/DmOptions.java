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
 * Wrapper around a list of DmOption. In XML the entries are inline repeated option elements with
 * no enclosing list element.
 */
@Root(name = "DmOptions")
@Namespace(reference = "http://www.vendor.example/")
@Order(elements = {"option"})
public class DmOptions {
    @ElementList(name = "option", required = false, entry = "option", inline = true)
    @Namespace(reference = "http://www.vendor.example/")
    private List<DmOption> option;

    /**
     * Gets the value of the option property.
     * 
     * <p>
     * This accessor method returns a reference to the live list,
     * not a snapshot. Therefore any modification you make to the
     * returned list will be present inside this object.
     * 
     * <p>
     * For example, to add a new item, do as follows:
     * <pre>
     *    getOption().add(newItem);
     * </pre>
     * 
     * 
     * <p>
     * Objects of the following type(s) are allowed in the list
     * {@link DmOption }
     * 
     * 
     * @return
     *     The value of the option property.
     */
    public List<DmOption> getOption() {
        // Created on first access, so this getter never returns null, even after setOption(null)
        // or a JSON null in readFields.
        if (this.option == null) {
            this.option = new ArrayList<DmOption>();
        }
        return this.option;
    }

    public void setOption(List<DmOption> value) {
        this.option = value;
    }

    // Only field id 528 is read, and every other id is skipped. A JSON null sets the list to null,
    // which getOption later replaces with an empty list. A repeated 528 replaces the list rather
    // than appending to it.
    public final void readFields(Gson gson, JsonReader reader, FieldIdReader fieldIdReader) throws IOException {
        reader.beginObject();

        while(reader.hasNext()) {
            int fieldId = fieldIdReader.readFieldId(reader);
            boolean hasValue = reader.peek() != JsonToken.NULL;
            if (fieldId != 528) {
                reader.skipValue();
            } else if (hasValue) {
                OptionListType listType = new OptionListType();
                this.option = (List)gson.getAdapter(listType).read(reader);
            } else {
                this.option = null;
                reader.nextNull();
            }
        }

        reader.endObject();
    }

    public final void writeFields(Gson gson, JsonWriter writer, FieldIdWriter fieldIdWriter) throws IOException {
        writer.beginObject();
        // Always true, so the list is written even when null.
        if (this != this.option) {
            // This id must stay equal to the one readFields checks, or a written list is skipped
            // on reading.
            fieldIdWriter.writeFieldId(writer, 528);
            OptionListType listType = new OptionListType();
            List<DmOption> options = this.option;
            TypeAdapterLookup.adapterFor(gson, listType, options).write(writer, options);
        }

        writer.endObject();
    }
}
