package com.bridetra.metering.izar.com.lib.ti2.xml.v2r4.entity;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import org.simpleframework.xml.Attribute;
import org.simpleframework.xml.Element;
import org.simpleframework.xml.ElementList;
import org.simpleframework.xml.Namespace;
import org.simpleframework.xml.Order;
import org.simpleframework.xml.Root;

import app.codec.FieldIdReader;
import app.codec.FieldIdWriter;
import app.codec.TypeAdapterLookup;

/**
 * XML mapping for a DDP block holding system parameters, channel statistics and device lists. JSON
 * is written and read with numeric field ids.
 */
@Root(name="DmDDP")
@Namespace(reference="http://www.bridetra-metering.com/")
@Order(elements={
"systemParameter",
"channelStatistics",
"deviceList"},
attributes={
"version"})
public class DmDDP {
    @Element(name = "systemParameter", required = false)
    @Namespace(reference = "http://www.bridetra-metering.com/")
    private DmSystemParameter systemParameter;
    @Element(name = "channelStatistics", required = false)
    @Namespace(reference = "http://www.bridetra-metering.com/")
    private DmChannelStatistics channelStatistics;
    // Inline list, so each device list appears as a repeated deviceList element with no wrapper.
    @ElementList(entry = "deviceList", name = "deviceList", inline = true, required = false)
    @Namespace(reference = "http://www.bridetra-metering.com/")
    private List<DmDeviceList> deviceList;
    // This is required in XML only. readJson leaves version null when id 22 is missing or null.
    @Attribute(name = "version", required = true)
    private String version;

    // Ids 2, 550, 377 and 22 are shared with readJson. Renumbering one side alone sends values to
    // the wrong field or to skipValue.
    public final void writeJson(Gson gson, JsonWriter writer, FieldIdWriter fieldIdWriter)
            throws IOException {
        writer.beginObject();
        // These checks never skip a field, so null values are written as well
        if ((Object) this != systemParameter) {
            fieldIdWriter.writeId(writer, 2);
            // Writing passes the value to TypeAdapterLookup, while reading takes the adapter from
            // the class alone. Both must produce the same JSON shape for id 2.
            TypeAdapter<DmSystemParameter> x =
                    TypeAdapterLookup.adapterFor(gson, DmSystemParameter.class, systemParameter);
            x.write(writer, systemParameter);
        }
        if ((Object) this != channelStatistics) {
            fieldIdWriter.writeId(writer, 550);
            TypeAdapter<DmChannelStatistics> x =
                    TypeAdapterLookup.adapterFor(gson, DmChannelStatistics.class, channelStatistics);
            x.write(writer, channelStatistics);
        }
        if (this != deviceList) {
            fieldIdWriter.writeId(writer, 377);
            TypeAdapter<java.util.List<DmDeviceList>> x =
                    TypeAdapterLookup.adapterFor(gson, new DmDeviceListListTypeToken(), deviceList);
            x.write(writer, deviceList);
        }
        if ((Object) this != version) {
            fieldIdWriter.writeId(writer, 22);
            writer.value(version);
        }
        writer.endObject();
    }

    // The switch matches by id, so field order in the input does not matter. Unknown ids are
    // skipped, and missing ids leave fields untouched.
    public final void readJson(Gson gson, JsonReader reader, FieldIdReader fieldIdReader)
            throws IOException {
        reader.beginObject(); 
        for (; reader.hasNext();) {
            int id = fieldIdReader.readId(reader);
            // This must be evaluated before the case reads, because the case consumes the value
            // and a later peek would see the next name.
            boolean valueSet =
                    !JsonToken.NULL.equals(reader.peek());
            switch (id) {
                case 2: {
                    if (valueSet) {
                        TypeAdapter<DmSystemParameter> x =
                                gson.getAdapter(DmSystemParameter.class);
                        systemParameter =
                                x.read(reader);
                    } else {
                        systemParameter = null;
                    }
                    break;
                }
                case 550: {
                    if (valueSet) {
                        TypeAdapter<DmChannelStatistics> x =
                                gson.getAdapter(DmChannelStatistics.class);
                        channelStatistics =
                                x.read(reader);
                    } else {
                        channelStatistics = null;
                    }
                    break;
                }
                case 377: {
                    if (valueSet) {
                        TypeAdapter<java.util.List<DmDeviceList>> x =
                                gson.getAdapter(new DmDeviceListListTypeToken());
                        deviceList =
                                x.read(reader);
                    } else {
                        deviceList = null;
                    }
                    break;
                }
                case 22: {
                    if (valueSet) {
                        // A boolean version is kept as text, e.g. false becomes "false", so a
                        // non-string value never fails here.
                        if (!JsonToken.BOOLEAN.equals(reader.peek())) {
                            version = reader.nextString();
                        } else {
                            version =
                                    Boolean.toString(reader.nextBoolean());
                        }
                    } else {
                        version = null;
                    }
                    break;
                }
                default: {
                    // The value is already consumed, so continue skips the nextNull call that only
                    // applies to handled ids.
                    reader.skipValue();
                    continue;
                }
            }
            if (!valueSet) {
                reader.nextNull();
            }
        }
        reader.endObject();
    }

    /**
     * Gets the value of the channelStatistics property.
     *
     * @return
     *     possible object is
     *     {@link DmChannelStatistics }
     *
     */
    public DmChannelStatistics getChannelStatistics() {
            return channelStatistics;
    }

    /**
     * Gets the value of the deviceList property.
     *
     * <p>
     * This accessor method returns a reference to the live list,
     * not a snapshot. Therefore any modification you make to the
     * returned list will be present inside this object.
     *
     * <p>
     * For example, to add a new item, do as follows:
     * <pre>
     *    getDeviceList().add(newItem);
     * </pre>
     *
     *
     * <p>
     * Objects of the following type(s) are allowed in the list
     * {@link DmDeviceList }
     *
     *
     */
    
    public List<DmDeviceList> getDeviceList() {
        // This fills a null field with an empty list, so a later writeJson emits [] for id 377
        // instead of null.
        if (deviceList == null) {
            deviceList = new ArrayList<DmDeviceList>();
        }
        return this.deviceList;
    }

    /**
     * Gets the value of the systemParameter property.
     *
     * @return
     *     possible object is
     *     {@link DmSystemParameter }
     *
     */
    public DmSystemParameter getSystemParameter() {
            return systemParameter;
    }

    /**
     * Gets the value of the version property.
     *
     * @return
     *     possible object is
     *     {@link String }
     *
     */
    public String getVersion() {
            return version;
    }

    /**
     * Sets the value of the channelStatistics property.
     * 
     * @param value
     *     allowed object is
     *     {@link DmChannelStatistics }
     *     
     */
    public void setChannelStatistics(DmChannelStatistics value) {
            this.channelStatistics = value;
    }

    /**
     * Sets the value of the deviceList property.
     * 
     * @param deviceList
     *     allowed object is
     *     {@link List<DmDeviceList> }
     *     
     */
    public void setDeviceList(List<DmDeviceList> deviceList) {
        // The given list is stored as is, not copied. Later changes by the caller show up in this
        // object and in its JSON.
        this.deviceList = deviceList;
    }

    /**
     * Sets the value of the systemParameter property.
     * 
     * @param value
     *     allowed object is
     *     {@link DmSystemParameter }
     *     
     */
    public void setSystemParameter(DmSystemParameter value) {
            this.systemParameter = value;
    }

    /**
     * Sets the value of the version property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setVersion(String value) {
            this.version = value;
    }
}
