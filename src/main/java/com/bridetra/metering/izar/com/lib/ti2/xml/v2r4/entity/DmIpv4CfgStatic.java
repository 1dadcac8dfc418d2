/*
 * Holds three string fields, address and netmask required and gateway optional in the XML mapping,
 * and converts them to JSON keyed by numeric ids instead of names. writeJson writes an id for each
 * of the three fields on every call, null or not, in @Order sequence (56, 540, 423), and readJson
 * dispatches on those same ids. Changing an id on one side therefore needs the same change on the
 * other. The values are never parsed or checked here; they travel as plain strings.
 */
package com.bridetra.metering.izar.com.lib.ti2.xml.v2r4.entity;

import com.google.gson.Gson;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

import app.codec.FieldIdReader;
import app.codec.FieldIdWriter;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Namespace;
import org.simpleframework.xml.Order;
import org.simpleframework.xml.Root;

@Order(elements = {"address", "netmask", "gateway"}, attributes = {})
@Root(name = "DmIpv4CfgStatic")
@Namespace(reference = "http://www.bridetra-metering.com/")
public class DmIpv4CfgStatic {

    // address and netmask must be present when Simple XML reads the element, while gateway may be
    // missing and then stays null.
    @Element(required = true, name = "address")
    @Namespace(reference = "http://www.bridetra-metering.com/")
    private String address;

    @Element(required = true, name = "netmask")
    @Namespace(reference = "http://www.bridetra-metering.com/")
    private String netmask;

    @Element(required = false, name = "gateway")
    @Namespace(reference = "http://www.bridetra-metering.com/")
    private String gateway;


    public String getAddress() {
        return address;
    }

    public String getGateway() {
        return gateway;
    }

    public String getNetmask() {
        return netmask;
    }

    public void setAddress(String address) {

        this.address = address;
    }

    public void setGateway(String gateway) {

        this.gateway = gateway;
    }

    public void setNetmask(String netmask) {

        this.netmask = netmask;
    }

    /**********************
     * Gson Codecs
     **********************/

// writeJson

    public final void writeJson(final Gson mainGson, final JsonWriter writer, final FieldIdWriter idWriter) throws IOException {
        writer.beginObject();

        // every field is written unless it refers to this object itself
        if ((Object) this != this.address) {
            // Ids 56 and 423 also key address and gateway in DmIpv6CfgStatic, so only the class
            // being read decides which field an id fills.
            idWriter.writeFieldId(writer, 56);
            writer.value(this.address);
        }
        if ((Object) this != this.netmask) {
            idWriter.writeFieldId(writer, 540);
            writer.value(this.netmask);
        }
        if ((Object) this != this.gateway) {
            idWriter.writeFieldId(writer, 423);
            writer.value(this.gateway);
        }
        writer.endObject();
    }


// readJson

    public final void readJson(final Gson mainGson, final JsonReader reader, final FieldIdReader idReader) throws IOException {
        reader.beginObject();
        while (reader.hasNext()) {
            final int fieldId = idReader.readFieldId(reader);
            boolean isNull = reader.peek() == JsonToken.NULL;
            switch (fieldId) {
                case 56: /* address */
                    if (!isNull) {
                        // Each string case applies the same coercion: boolean tokens are converted
                        // with Boolean.toString, numbers arrive as text through nextString, and an
                        // object or array value throws.
                        this.address = reader.peek() != JsonToken.BOOLEAN ? reader.nextString() : Boolean.toString(reader.nextBoolean());
                        break;
                    } else {
                        // An explicit null clears address, while an absent id leaves the value it
                        // had before readJson, which matters when an instance is reused.
                        this.address = null;
                        reader.nextNull();
                        break;
                    }
                case 540: /* netmask */
                    if (!isNull) {
                        this.netmask = reader.peek() != JsonToken.BOOLEAN ? reader.nextString() : Boolean.toString(reader.nextBoolean());
                        break;
                    } else {
                        this.netmask = null;
                        reader.nextNull();
                        break;
                    }
                case 423: /* gateway */
                    if (!isNull) {
                        this.gateway = reader.peek() != JsonToken.BOOLEAN ? reader.nextString() : Boolean.toString(reader.nextBoolean());
                        break;
                    } else {
                        this.gateway = null;
                        reader.nextNull();
                        break;
                    }
                default:
                    // Ids other than 56, 540 and 423 are skipped with their value.
                    reader.skipValue();
                    break;
            }
        }
        reader.endObject();
    }

}
