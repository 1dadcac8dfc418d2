/*
 * Holds a device-data identifier, a role and optional capabilities, mapped to XML through Simple
 * XML annotations and to JSON by hand. writeJson emits the three fields as one JSON object whose
 * members are tagged with numeric ids (252 for deviceData, 42 for role, 135 for capabilities), and
 * readJson dispatches on those same ids to fill the fields back in. The id constants in both
 * methods must stay paired, or a written object will not read back into the same field.
 */
package com.bridetra.metering.izar.com.lib.ti2.xml.v2r4.entity;

import com.bridetra.metering.izar.com.lib.ti2.xml.v2r2.entity.DmDeviceDataId;
import com.bridetra.metering.izar.com.lib.ti2.xml.v2r3.entity.DmRole;
import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Namespace;
import org.simpleframework.xml.Order;
import org.simpleframework.xml.Root;

import app.codec.FieldIdReader;
import app.codec.FieldIdWriter;
import app.codec.TypeAdapterLookup;

/**
 * The Order annotation fixes the XML element sequence as deviceData, role, capabilities; this
 * class declares no XML attributes.
 */
@Root(name="DmData")
@Namespace(reference="http://www.bridetra-metering.com/")
@Order(elements={"deviceData", "role", "capabilities"},
	   attributes = {})
public class DmData
{
    // Marked required for XML only; readJson does not check that it was present.
    @Element(name = "deviceData", required = true)
    @Namespace(reference = "http://www.bridetra-metering.com/")
    private DmDeviceDataId deviceData;
    @Element(name = "role", required = true)
    @Namespace(reference = "http://www.bridetra-metering.com/")
    private DmRole role;
    // Optional in XML, unlike deviceData and role.
    @Element(name = "capabilities", required = false)
    @Namespace(reference = "http://www.bridetra-metering.com/")
    private DmCapabilities capabilities;

    // Writes the members in declaration order, each id immediately followed by its value as
    // written by the adapter that TypeAdapterLookup returns for the field's class and current
    // value.
    public final void writeJson(Gson gson, JsonWriter writer, FieldIdWriter fieldIdWriter)
            throws IOException {
        writer.beginObject();
        // These checks never skip a field, so null values are written as well
        if ((Object) this!= deviceData) {
            fieldIdWriter.writeId(writer, 252);
            TypeAdapter<DmDeviceDataId> x =
                    TypeAdapterLookup.adapterFor(gson, DmDeviceDataId.class, deviceData);
            x.write(writer, deviceData);
        }
        if ((Object) this!= role) {
            fieldIdWriter.writeId(writer, 42);
            TypeAdapter<DmRole> x =
                    TypeAdapterLookup.adapterFor(gson, DmRole.class, role);
            x.write(writer, role);
        }
        if ((Object) this!= capabilities) {
            fieldIdWriter.writeId(writer, 135);
            TypeAdapter<DmCapabilities> x =
                    TypeAdapterLookup.adapterFor(gson, DmCapabilities.class, capabilities);
            x.write(writer, capabilities);
        }
        writer.endObject();
    }

    // Reads an object written by writeJson and accepts its members in any order; a field whose id
    // is absent from the input keeps the value it had before the call.
    public final void readJson(Gson gson, JsonReader reader, FieldIdReader fieldIdReader)
            throws IOException {
        reader.beginObject();
        for (; reader.hasNext();) {
            int id = fieldIdReader.readId(reader);
            // Peeked before dispatch, so a JSON null is recorded without being consumed here.
            boolean valueSet =
                    (!JsonToken.NULL.equals(reader.peek()));
            switch (id) {
                case 252: {
                    if (valueSet) {
                        TypeAdapter<DmDeviceDataId> x =
                                gson.getAdapter(DmDeviceDataId.class);
                        deviceData =
                                x.read(reader);
                    } else {
                        // A JSON null clears the field; the null token itself is consumed after
                        // the switch.
                        deviceData =null;
                    }
                    break;
                }
                case 135: {
                    if (valueSet) {
                        TypeAdapter<DmCapabilities> x =
                                gson.getAdapter(DmCapabilities.class);
                        capabilities =
                                x.read(reader);
                    } else {
                        capabilities =null;
                    }
                    break;
                }
                case 42: {
                    if (valueSet) {
                        TypeAdapter<DmRole> x =
                                gson.getAdapter(DmRole.class);
                        role =
                                x.read(reader);
                    } else {
                        role =null;
                    }
                    break;
                }
                // Unknown ids, for example 999 with value 5, are skipped whole; continue bypasses
                // the nextNull step, which would otherwise try to consume a token that skipValue
                // already took.
                default: {
                    reader.skipValue() ;
                    continue;
                }
            }
            // Consumes the null peeked earlier so the next readId starts at the following member;
            // without it the reader would still be sitting on the null value.
            if (!valueSet) {
                reader.nextNull();
            }
        }
        reader.endObject();
    }

    /**
     * Gets the value of the capabilities property.
     * 
     * @return
     *     possible object is
     *     {@link DmCapabilities }
     *     
     */
    public DmCapabilities getCapabilities() {
            // May be null, since capabilities is optional and readJson sets it to null from a JSON
            // null.
            return capabilities;
    }

    /**
     * Gets the value of the deviceData property.
     * 
     * @return
     *     possible object is
     *     {@link DmDeviceDataId }
     *     
     */
    public DmDeviceDataId getDeviceData() {
            return deviceData;
    }

    /**
     * Gets the value of the role property.
     * 
     * @return
     *     possible object is
     *     {@link DmRole }
     *     
     */
    public DmRole getRole() {
            return role;
    }

    /**
     * Sets the value of the capabilities property.
     * 
     * @param value
     *     allowed object is
     *     {@link DmCapabilities }
     *     
     */
    public void setCapabilities(DmCapabilities value) {
            this.capabilities = value;
    }

    /**
     * Sets the value of the deviceData property.
     * 
     * @param value
     *     allowed object is
     *     {@link DmDeviceDataId }
     *     
     */
    public void setDeviceData(DmDeviceDataId value) {
            this.deviceData = value;
    }

    /**
     * Sets the value of the role property.
     * 
     * @param value
     *     allowed object is
     *     {@link DmRole }
     *     
     */
    public void setRole(DmRole value) {
            this.role = value;
    }
}
