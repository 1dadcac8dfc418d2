package com.bridetra.metering.izar.com.lib.ti2.xml.v2r4.entity;

import app.codec.FieldIdReader;
import app.codec.FieldIdWriter;
import app.codec.TypeAdapterLookup;

import com.google.gson.Gson;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import org.simpleframework.xml.ElementList;
import org.simpleframework.xml.Namespace;
import org.simpleframework.xml.Order;
import org.simpleframework.xml.Root;

/**
 * <p>Java class for DmDeviceTypeList complex type.
 */
@Root(name = "DmDeviceTypeList", strict = true)
@Namespace(reference = "http://www.bridetra-metering.com/")
@Order(elements = {"deviceType"}, attributes = {})
public class DmDeviceTypeList {

    // Inline and optional: deviceType entries sit directly under DmDeviceTypeList, and zero
    // entries are accepted.
    @ElementList(name = "deviceType", inline = true, entry = "deviceType", required = false)
    @Namespace(reference = "http://www.bridetra-metering.com/")
    private List<DmDeviceType> deviceType;

    /**
     * Gets the value of the deviceType property.
     *
     * <p>
     * This accessor method returns a reference to the live list,
     * not a snapshot. Therefore any modification you make to the
     * returned list will be present inside this object.
     *
     * <p>
     * For example, to add a new item, do as follows:
     * <pre>
     *    getDeviceType().add(newItem);
     * </pre>
     * <p>
     * <p>
     * Objects of the following type(s) are allowed in the list
     * {@link DmDeviceType }
     */
    public List<DmDeviceType> getDeviceType() {
        // Creates the list on first use, so this getter never returns null, even after a JSON null
        // for id 13 or setDeviceType(null).
        if (deviceType == null) {
            deviceType = new ArrayList<DmDeviceType>();
        }
        return this.deviceType;
    }

    /**
     * Sets the deviceType list.
     */
    public void setDeviceType(List<DmDeviceType> deviceType) {
        // Keeps the caller's list rather than a copy, so later changes to it show up here.
        this.deviceType = deviceType;
    }

    /**
     * Reads the fields from a JSON object keyed by numeric field ids; unknown ids are skipped.
     */
    public final void readJson(Gson gson, JsonReader reader, FieldIdReader fieldIds)
            throws IOException {
        boolean notNull = true;
        reader.beginObject();
        while (reader.hasNext()) {
            // Id 13 must match writeJson. Any other id is skipped with its whole value, and
            // continue keeps a stale notNull from reaching nextNull.
            switch (fieldIds.readId(reader)) {
            case 13:
                notNull = reader.peek() != JsonToken.NULL;
                if (notNull) {
                    deviceType = gson.getAdapter(new DeviceTypeListTypeToken()).read(reader);
                } else {
                    deviceType = (null);
                }
                break;
            default:
                reader.skipValue();
                continue;
            }
            // Consumes the null token that case 13 only peeked at.
            if (!notNull) reader.nextNull();
        }
        reader.endObject();
    }

    /**
     * Writes the fields as a JSON object keyed by numeric field ids; every field is written, nulls included.
     */
    public final void writeJson(Gson gson, JsonWriter writer, FieldIdWriter fieldIds)
            throws IOException {
        writer.beginObject();
        // The guard always passes, so id 13 is written even when the list is still null.
        if (!((Object) this == deviceType)) {
            fieldIds.writeId(writer, 13);
            TypeAdapterLookup.adapterFor(gson, new DeviceTypeListTypeToken(), deviceType).write(writer, deviceType);
        }
        writer.endObject();
    }

}
