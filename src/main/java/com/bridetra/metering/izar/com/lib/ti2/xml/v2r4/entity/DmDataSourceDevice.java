package com.bridetra.metering.izar.com.lib.ti2.xml.v2r4.entity;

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

/**
 * Data source type "device"
 */
@Root(name = "DmDataSourceDevice")
@Order(attributes = {}, elements = {"deviceList"})
@Namespace(reference = "http://www.bridetra-metering.com/")
public class DmDataSourceDevice {

    // Required in XML, so reading XML without deviceList fails. readJson has no such check, so a
    // JSON null leaves the field null and writeJson then writes null.
    @Element(name = "deviceList", required = true)
    @Namespace(reference = "http://www.bridetra-metering.com/")
    private DmDeviceList deviceList;

    /**
     * Writes this object as JSON; the check below always holds, so a null value is written as well.
     */
    public final void writeJson(Gson gson, JsonWriter writer, FieldIdWriter fieldIdWriter) throws IOException {
        writer.beginObject();
        if ((Object) this != this.deviceList) {
            // 377 must equal the number checked in readJson. A mismatch would make every stored
            // list be skipped on reading.
            fieldIdWriter.writeName(writer, 377);
            TypeAdapterLookup.adapterFor(gson, DmDeviceList.class, this.deviceList).write(writer, this.deviceList);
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
            // Every other field number is skipped with its whole value, and the loop moves on.
            if (fieldId != 377) {
                reader.skipValue();
                continue;
            }
            // A null token is consumed with nextNull so the reader stays on the next field number.
            // A field absent from the input keeps its prior value.
            if (present) {
                this.deviceList = gson.getAdapter(DmDeviceList.class).read(reader);
            } else {
                this.deviceList = null;
                reader.nextNull();
            }
        }
        reader.endObject();
    }

    
 //region getters
    
    /**
     * Get the value of <deviceList> element 
     */
    public DmDeviceList getDeviceList() {
        return this.deviceList;
    }

    
 //endregion getters

 //region setters

    /**
     * Set the value of <deviceList> element 
     */
    public void setDeviceList(final DmDeviceList newVal) {
        this.deviceList = newVal;
    }

    
 //endregion setters

}
