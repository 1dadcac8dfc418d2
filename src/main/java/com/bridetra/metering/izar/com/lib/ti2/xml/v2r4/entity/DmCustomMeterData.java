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
import org.simpleframework.xml.ElementList;
import org.simpleframework.xml.Namespace;
import org.simpleframework.xml.Order;
import org.simpleframework.xml.Root;

import app.codec.FieldIdReader;
import app.codec.FieldIdWriter;
import app.codec.TypeAdapterLookup;

/**
 * XML mapping for a custom meter data block. writeJson and readJson carry the same fields as JSON,
 * keyed by numeric field ids instead of names.
 */
@Root(name="DmCustomMeterData")
@Namespace(reference="http://www.bridetra-metering.com/")
@Order(elements={
"data",
"meta-data"},
attributes={
"type"})
public class DmCustomMeterData {
    // Inline list, so each string becomes its own data element with no wrapping element. It is
    // optional, so the field stays null when the XML has none.
    @ElementList(entry = "data", name = "data", inline = true, required = false)
    @Namespace(reference = "http://www.bridetra-metering.com/")
    private List<String> data;
    @ElementList(entry = "meta-data", name = "meta-data", inline = true, required = false)
    @Namespace(reference = "http://www.bridetra-metering.com/")
    private List<DmOption> metaData;
    // This is required in XML, but readJson does not check it. type stays null if id 429 is absent
    // or null.
    @Attribute(name = "type", required = true)
    private String type;

    // Ids 497, 343 and 429 must match the cases in readJson, or stored JSON will no longer map
    // back to these fields.
    public final void writeJson(Gson gson, JsonWriter writer, FieldIdWriter fieldIdWriter)
            throws IOException {
        writer.beginObject();
        // These checks never skip a field, so null values are written as well
        if (this != data) {
            fieldIdWriter.writeId(writer, 497);
            TypeAdapter<java.util.List<java.lang.String>> x =
                    TypeAdapterLookup.adapterFor(gson, new StringListType6(), data);
            x.write(writer, data);
        }
        if (this != metaData) {
            fieldIdWriter.writeId(writer, 343);
            TypeAdapter<java.util.List<DmOption>> x =
                    TypeAdapterLookup.adapterFor(gson, new DmOptionListTypeToken(), metaData);
            x.write(writer, metaData);
        }
        if ((Object) this != type) {
            fieldIdWriter.writeId(writer, 429);
            writer.value(type);
        }
        writer.endObject();
    }

    // Ids may arrive in any order. A field whose id is absent keeps its current value, so reading
    // into a used object mixes old and new data.
    public final void readJson(Gson gson, JsonReader reader, FieldIdReader fieldIdReader)
            throws IOException {
        reader.beginObject();
        for (; reader.hasNext();) {
            int id = fieldIdReader.readId(reader);
            // Peek before consuming anything. A case leaves a null token in the stream, and
            // nextNull removes it after the switch.
            boolean valueSet =
                    !JsonToken.NULL.equals(reader.peek());
            switch (id) {
                case 429: {
                    if (valueSet) {
                        // A boolean token is stored as its text, e.g. true becomes "true".
                        // nextString also returns a number as text, e.g. 12 becomes "12".
                        if (!JsonToken.BOOLEAN.equals(reader.peek())) {
                            type = reader.nextString();
                        } else {
                            type =
                                    Boolean.toString(reader.nextBoolean());
                        }
                    } else {
                        type = null;
                    }
                    break;
                }
                case 343: {
                    if (valueSet) {
                        TypeAdapter<java.util.List<DmOption>> x =
                                gson.getAdapter(new DmOptionListTypeToken());
                        metaData =
                                x.read(reader);
                    } else {
                        metaData = null;
                    }
                    break;
                }
                case 497: {
                    if (valueSet) {
                        TypeAdapter<java.util.List<java.lang.String>> x =
                                gson.getAdapter(new StringListType6());
                        data =
                                x.read(reader);
                    } else {
                        data = null;
                    }
                    break;
                }
                default: {
                    // skipValue has already consumed the value, null included, so continue must
                    // bypass the nextNull step below.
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
     * Gets the value of the data property.
     *
     * <p>
     * This accessor method returns a reference to the live list,
     * not a snapshot. Therefore any modification you make to the
     * returned list will be present inside this object.
     *
     * <p>
     * For example, to add a new item, do as follows:
     * <pre>
     *    getData().add(newItem);
     * </pre>
     *
     *
     * <p>
     * Objects of the following type(s) are allowed in the list
     * {@link String }
     *
     *
     */
    public List<String> getData() {
        // The list is created on first access. After this call, a null field is written as an
        // empty array rather than as null.
        if (data == null) {
            data = new ArrayList<String>();
        }
        return this.data;
    }

    /**
     * Gets the value of the metaData property.
     *
     * <p>
     * This accessor method returns a reference to the live list,
     * not a snapshot. Therefore any modification you make to the
     * returned list will be present inside this object.
     *
     * <p>
     * For example, to add a new item, do as follows:
     * <pre>
     *    getMetaData().add(newItem);
     * </pre>
     *
     *
     * <p>
     * Objects of the following type(s) are allowed in the list
     * {@link DmOption }
     *
     *
     */
    public List<DmOption> getMetaData() {
        if (metaData == null) {
            metaData = new ArrayList<DmOption>();
        }
        return this.metaData;
    }

    /**
     * Gets the value of the type property.
     *
     * @return
     *     possible object is
     *     {@link String }
     *
     */
    public String getType() {
            return type;
    }

    /**
     * Sets the value of the data property.
     * 
     * @param data
     *     allowed object is
     *     {@link List<String> }
     *     
     */
    public void setData(List<String> data) {
        this.data = data;
    }

    /**
     * Sets the value of the metaData property.
     * 
     * @param metaData
     *     allowed object is
     *     {@link List<DmOption> }
     *     
     */
    
    public void setMetaData(List<DmOption> metaData) {
        this.metaData = metaData;
    }

    /**
     * Sets the value of the type property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setType(String value) {
            this.type = value;
    }
}
