package com.bridetra.metering.izar.com.lib.ti2.xml.v2r4.entity;

import com.bridetra.metering.izar.com.lib.ti2.xml.v2r5.entity.DmDeviceListType;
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

import org.simpleframework.xml.Attribute;
import org.simpleframework.xml.ElementList;
import org.simpleframework.xml.Namespace;
import org.simpleframework.xml.Order;
import org.simpleframework.xml.Root;

/**
 * <p>Java class for DmDeviceList complex type.
 */
@Root(name = "DmDeviceList", strict = true)
@Namespace(reference = "http://www.bridetra-metering.com/")
@Order(elements = {"device"}, attributes = {"count", "dLIndex", "to", "dLType", "from"})
public class DmDeviceList {

    // Inline and optional: device entries sit directly under DmDeviceList, and a list with no
    // entries is accepted.
    @ElementList(name = "device", inline = true, entry = "device", required = false)
    @Namespace(reference = "http://www.bridetra-metering.com/")
    private List<DmDevice> device;

    // Attributes follow the @Order attribute list, not the order of these fields, so dLType goes
    // between to and from.
    @Attribute(name = "count", required = false)
    private Integer count;

    @Attribute(name = "dLIndex", required = false)
    private Integer dLIndex;

    @Attribute(name = "to", required = false)
    private String to;

    @Attribute(name = "from", required = false)
    private String from;

    // This is the only required attribute, so XML without dLType is rejected. readJson does not
    // check it; without id 182, the field keeps its previous value, which is null on a new
    // instance.
    @Attribute(name = "dLType", required = true)
    private DmDeviceListType dLType;

    /**
     * Gets the value of the device property.
     *
     * <p>
     * This accessor method returns a reference to the live list,
     * not a snapshot. Therefore any modification you make to the
     * returned list will be present inside this object.
     *
     * <p>
     * For example, to add a new item, do as follows:
     * <pre>
     *    getDevice().add(newItem);
     * </pre>
     *
     *
     * <p>
     * Objects of the following type(s) are allowed in the list
     * {@link DmDevice }
     *
     *
     */
    public List<DmDevice> getDevice() {
        // Creates the list on first use, so this getter never returns null. writeJson reads the
        // field directly and sees null until this getter or setDevice has stored a list.
        if (device == null) {
            device = new ArrayList<DmDevice>();
        }
        return this.device;
    }

    /**
     * Sets the device list.
     */
    public void setDevice(List<DmDevice> device) {
        // Keeps the caller's list rather than a copy. Null is accepted and becomes an empty list
        // on the next getDevice().
        this.device = device;
    }

    /**
     * Gets the value of the count property.
     *
     * @return possible object is
     * {@link Integer }
     */
    public Integer getCount() {
        return count;
    }

    /**
     * Sets the value of the count property.
     *
     * @param value allowed object is
     *              {@link Integer }
     */
    public void setCount(Integer value) {
        this.count = value;
    }

    /**
     * Gets the value of the dLIndex property.
     *
     * @return possible object is
     * {@link Integer }
     */
    public Integer getDLIndex() {
        return dLIndex;
    }

    /**
     * Sets the value of the dLIndex property.
     *
     * @param value allowed object is
     *              {@link Integer }
     */
    public void setDLIndex(Integer value) {
        this.dLIndex = value;
    }

    /**
     * Gets the value of the to property.
     *
     * @return possible object is
     * {@link String }
     */
    public String getTo() {
        return to;
    }

    /**
     * Sets the value of the to property.
     *
     * @param value allowed object is
     *              {@link String }
     */
    public void setTo(String value) {
        this.to = value;
    }

    /**
     * Gets the value of the dLType property.
     *
     * @return possible object is
     * {@link DmDeviceListType }
     */
    public DmDeviceListType getDLType() {
        return dLType;
    }

    /**
     * Sets the value of the dLType property.
     *
     * @param value allowed object is
     *              {@link DmDeviceListType }
     */
    public void setDLType(DmDeviceListType value) {
        this.dLType = value;
    }

    /**
     * Gets the value of the from property.
     *
     * @return possible object is
     * {@link String }
     */
    public String getFrom() {
        return from;
    }

    /**
     * Sets the value of the from property.
     *
     * @param value allowed object is
     *              {@link String }
     */
    public void setFrom(String value) {
        this.from = value;
    }

    /**
     * Reads the fields from a JSON object keyed by numeric field ids; unknown ids are skipped.
     */
    public final void readJson(Gson gson, JsonReader reader, FieldIdReader fieldIds)
            throws IOException {
        // notNull carries the null check past the switch to the nextNull call. Every case
        // reassigns it, and the default branch leaves by continue so that a stale false is never
        // used.
        boolean notNull = true;
        reader.beginObject();
        while (reader.hasNext()) {
            // These ids must match writeJson. For example, ids 182 → a list type and 101 → null
            // set dLType and clear count, while absent ids leave their fields unchanged.
            switch (fieldIds.readId(reader)) {
            case 332:
                notNull = reader.peek() != JsonToken.NULL;
                if (notNull) {
                    device = gson.getAdapter(new DmDeviceListTypeToken()).read(reader);
                } else {
                    device = (null);
                }
                break;
            case 101:
                notNull = reader.peek() != JsonToken.NULL;
                if (notNull) {
                    count = gson.getAdapter(Integer.class).read(reader);
                } else {
                    count = (null);
                }
                break;
            case 380:
                notNull = reader.peek() != JsonToken.NULL;
                if (notNull) {
                    dLIndex = gson.getAdapter(Integer.class).read(reader);
                } else {
                    dLIndex = (null);
                }
                break;
            case 360:
                notNull = reader.peek() != JsonToken.NULL;
                if (notNull) {
                    // A boolean becomes "true" or "false", and a number becomes its text, so to
                    // and from accept any JSON scalar.
                    to = reader.peek() != JsonToken.BOOLEAN ? reader.nextString() : Boolean.toString(reader.nextBoolean());
                } else {
                    to = (null);
                }
                break;
            case 182:
                notNull = reader.peek() != JsonToken.NULL;
                if (notNull) {
                    dLType = gson.getAdapter(DmDeviceListType.class).read(reader);
                } else {
                    dLType = (null);
                }
                break;
            case 507:
                notNull = reader.peek() != JsonToken.NULL;
                if (notNull) {
                    from = reader.peek() != JsonToken.BOOLEAN ? reader.nextString() : Boolean.toString(reader.nextBoolean());
                } else {
                    from = (null);
                }
                break;
            // Skips the whole value of an unknown id. continue avoids calling nextNull on a value
            // that is already consumed.
            default:
                reader.skipValue();
                continue;
            }
            // Consumes the null token that the case above only peeked at.
            if (!notNull) reader.nextNull();
        }
        reader.endObject();
    }

    /**
     * Writes the fields as a JSON object keyed by numeric field ids; every field is written, nulls included.
     */
    public final void writeJson(Gson gson, JsonWriter writer, FieldIdWriter fieldIds)
            throws IOException {
        // No field's type can hold a DmDeviceList, so each guard passes and all six ids are
        // written, including null values.
        writer.beginObject();
        if (!((Object) this == device)) {
            fieldIds.writeId(writer, 332);
            TypeAdapterLookup.adapterFor(gson, new DmDeviceListTypeToken(), device).write(writer, device);
        }
        if (!((Object) this == count)) {
            fieldIds.writeId(writer, 101);
            TypeAdapterLookup.adapterFor(gson, Integer.class, count).write(writer, count);
        }
        if (!((Object) this == dLIndex)) {
            fieldIds.writeId(writer, 380);
            TypeAdapterLookup.adapterFor(gson, Integer.class, dLIndex).write(writer, dLIndex);
        }
        if (!((Object) this == to)) {
            fieldIds.writeId(writer, 360);
            writer.value(to);
        }
        if (!((Object) this == dLType)) {
            fieldIds.writeId(writer, 182);
            TypeAdapterLookup.adapterFor(gson, DmDeviceListType.class, dLType).write(writer, dLType);
        }
        if (!((Object) this == from)) {
            fieldIds.writeId(writer, 507);
            writer.value(from);
        }
        writer.endObject();
    }

}
