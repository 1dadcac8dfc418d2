/*
 * Describes a data source by id, with three optional nested selectors (all, device and deviceType)
 * plus a description. The fields are mapped to namespaced XML elements and to id-keyed JSON.
 * writeJson emits all five fields in XML order, and readJson fills them by the numeric id read
 * before each value, skipping ids it does not know. The three selectors are set, read and written
 * independently, and nothing here requires exactly one of them to be present.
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
 * Only id is required in XML. The selectors and description may be missing and then stay null.
 */
@Root(name = "DmDataSource")
@Order(attributes = {}, elements = {"id", "all", "device", "deviceType", "description"})
@Namespace(reference = "http://www.bridetra-metering.com/")
public class DmDataSource {

    @Element(name = "id", required = true)
    @Namespace(reference = "http://www.bridetra-metering.com/")
    private Integer id;

    @Element(name = "all", required = false)
    @Namespace(reference = "http://www.bridetra-metering.com/")
    private DmDataSourceAll all;

    @Element(name = "device", required = false)
    @Namespace(reference = "http://www.bridetra-metering.com/")
    private DmDataSourceDevice device;

    @Element(name = "deviceType", required = false)
    @Namespace(reference = "http://www.bridetra-metering.com/")
    private DmDataSourceDeviceType deviceType;

    @Element(name = "description", required = false)
    @Namespace(reference = "http://www.bridetra-metering.com/")
    private String description;

    /**
     * Writes this object as JSON; the checks below always hold, so null values are written as well.
     */
    public final void writeJson(Gson gson, JsonWriter writer, FieldIdWriter fieldIdWriter) throws IOException {
        writer.beginObject();
        // Write order is 163, 244, 332, 13, 394, while readJson's cases run in ascending id order.
        // Members are matched by id, so their order in the JSON stream is not significant.
        if ((Object) this != this.id) {
            fieldIdWriter.writeName(writer, 163);
            TypeAdapterLookup.adapterFor(gson, Integer.class, this.id).write(writer, this.id);
        }
        if ((Object) this != this.all) {
            fieldIdWriter.writeName(writer, 244);
            // Each selector's adapter comes from TypeAdapterLookup, given the declared class and
            // the current value, so a null selector is still handed to it for writing.
            TypeAdapterLookup.adapterFor(gson, DmDataSourceAll.class, this.all).write(writer, this.all);
        }
        if ((Object) this != this.device) {
            fieldIdWriter.writeName(writer, 332);
            TypeAdapterLookup.adapterFor(gson, DmDataSourceDevice.class, this.device).write(writer, this.device);
        }
        if ((Object) this != this.deviceType) {
            fieldIdWriter.writeName(writer, 13);
            TypeAdapterLookup.adapterFor(gson, DmDataSourceDeviceType.class, this.deviceType).write(writer, this.deviceType);
        }
        if ((Object) this != this.description) {
            fieldIdWriter.writeName(writer, 394);
            // description uses id 394 here as in DmDataImport, and is written without an adapter,
            // so a null string becomes JSON null.
            writer.value(this.description);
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
            // Every branch below advances the reader by exactly one value, either by reading it or
            // by consuming the null, which keeps the loop aligned on member names.
            boolean present = reader.peek() != JsonToken.NULL;
            switch (fieldId) {
                case 13:
                    if (present) {
                        this.deviceType = gson.getAdapter(DmDataSourceDeviceType.class).read(reader);
                    } else {
                        this.deviceType = null;
                        reader.nextNull();
                    }
                    break;
                case 163:
                    if (present) {
                        this.id = gson.getAdapter(Integer.class).read(reader);
                    } else {
                        this.id = null;
                        reader.nextNull();
                    }
                    break;
                case 244:
                    if (present) {
                        this.all = gson.getAdapter(DmDataSourceAll.class).read(reader);
                    } else {
                        this.all = null;
                        reader.nextNull();
                    }
                    break;
                case 332:
                    if (present) {
                        this.device = gson.getAdapter(DmDataSourceDevice.class).read(reader);
                    } else {
                        this.device = null;
                        reader.nextNull();
                    }
                    break;
                case 394:
                    if (present) {
                        // Booleans become "true" or "false", and numbers come back from nextString
                        // as their text, so a description of 12 is stored as "12".
                        this.description = reader.peek() != JsonToken.BOOLEAN ? reader.nextString()
                                : Boolean.toString(reader.nextBoolean());
                    } else {
                        this.description = null;
                        reader.nextNull();
                    }
                    break;
                default:
                    // Unknown ids, including ids this class never writes, are skipped together
                    // with their whole value.
                    reader.skipValue();
                    break;
            }
        }
        reader.endObject();
    }

    
 //region getters
    
    /**
     * Get the value of <id> element 
     */
    public Integer getId() {
        return this.id;
    }

    /**
     * Get the value of <all> element 
     */
    public DmDataSourceAll getAll() {
        return this.all;
    }

    /**
     * Get the value of <device> element 
     */
    public DmDataSourceDevice getDevice() {
        return this.device;
    }

    /**
     * Get the value of <deviceType> element 
     */
    public DmDataSourceDeviceType getDeviceType() {
        return this.deviceType;
    }

    /**
     * Get the value of <description> element 
     */
    public String getDescription() {
        return this.description;
    }

    
 //endregion getters

 //region setters

    /**
     * Set the value of <id> element 
     */
    public void setId(final Integer newVal) {
        this.id = newVal;
    }

    /**
     * Set the value of <all> element 
     */
    public void setAll(final DmDataSourceAll newVal) {
        this.all = newVal;
    }

    /**
     * Set the value of <device> element 
     */
    public void setDevice(final DmDataSourceDevice newVal) {
        this.device = newVal;
    }

    /**
     * Set the value of <deviceType> element 
     */
    public void setDeviceType(final DmDataSourceDeviceType newVal) {
        this.deviceType = newVal;
    }

    /**
     * Set the value of <description> element 
     */
    public void setDescription(final String newVal) {
        this.description = newVal;
    }

    
 //endregion setters

}
