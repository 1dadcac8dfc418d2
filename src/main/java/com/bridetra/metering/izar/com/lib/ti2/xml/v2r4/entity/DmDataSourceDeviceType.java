/*
 * Holds the deviceType data source: a required device type list and an optional alarming flag.
 * These map to XML elements and to JSON members with ids 512 and 367. writeJson writes both
 * members, null or not, and readJson assigns them by id and skips any other id.
 */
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
 * Data source type "deviceType"
 */
@Root(name = "DmDataSourceDeviceType")
@Order(attributes = {}, elements = {"deviceTypeList", "alarming"})
@Namespace(reference = "http://www.bridetra-metering.com/")
public class DmDataSourceDeviceType {

    // Required in XML, so reading XML without a deviceTypeList element fails. JSON input, however,
    // may omit it, leaving the field unchanged, or give null, setting it to null.
    @Element(name = "deviceTypeList", required = true)
    @Namespace(reference = "http://www.bridetra-metering.com/")
    private DmDeviceTypeList deviceTypeList;

    @Element(name = "alarming", required = false)
    @Namespace(reference = "http://www.bridetra-metering.com/")
    private Boolean alarming;

    /**
     * Writes this object as JSON; the checks below always hold, so null values are written as well.
     */
    public final void writeJson(Gson gson, JsonWriter writer, FieldIdWriter fieldIdWriter) throws IOException {
        writer.beginObject();
        if ((Object) this != this.deviceTypeList) {
            fieldIdWriter.writeName(writer, 512);
            TypeAdapterLookup.adapterFor(gson, DmDeviceTypeList.class, this.deviceTypeList).write(writer, this.deviceTypeList);
        }
        if ((Object) this != this.alarming) {
            fieldIdWriter.writeName(writer, 367);
            // alarming is written through JsonWriter.value(Boolean), which writes JSON null when
            // the flag is null. It uses id 367, the same number DmDataSourceAll uses for its
            // alarming member.
            writer.value(this.alarming);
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
            // Cases are keyed by id, so alarming may arrive before deviceTypeList in the JSON.
            switch (fieldId) {
                case 367:
                    if (present) {
                        this.alarming = gson.getAdapter(Boolean.class).read(reader);
                    } else {
                        this.alarming = null;
                        reader.nextNull();
                    }
                    break;
                case 512:
                    if (present) {
                        this.deviceTypeList = gson.getAdapter(DmDeviceTypeList.class).read(reader);
                    } else {
                        this.deviceTypeList = null;
                        reader.nextNull();
                    }
                    break;
                default:
                    // Any other id has its value skipped whole, so nested content under an unknown
                    // member is ignored without breaking the loop.
                    reader.skipValue();
                    break;
            }
        }
        reader.endObject();
    }

    
 //region getters
    
    /**
     * Get the value of <deviceTypeList> element 
     */
    public DmDeviceTypeList getDeviceTypeList() {
        // The getter returns the stored list object itself, so changes made through it affect this
        // instance.
        return this.deviceTypeList;
    }

    /**
     * Get the value of <alarming> element 
     */
    public Boolean getAlarming() {
        return this.alarming;
    }

    
 //endregion getters

 //region setters

    /**
     * Set the value of <deviceTypeList> element 
     */
    public void setDeviceTypeList(final DmDeviceTypeList newVal) {
        this.deviceTypeList = newVal;
    }

    /**
     * Set the value of <alarming> element 
     */
    public void setAlarming(final Boolean newVal) {
        this.alarming = newVal;
    }

    
 //endregion setters

}
