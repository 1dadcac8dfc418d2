/*
 * Holds address and prefix as required XML elements and gateway as an optional one, with prefix
 * the only Integer, and converts them to JSON keyed by ids 56, 426 and 423. The strings pass
 * straight through the JsonWriter and JsonReader, while prefix goes through a TypeAdapter on both
 * sides. readJson updates only the fields whose ids appear, so reading into a fresh instance
 * leaves any missing field null.
 */
package com.bridetra.metering.izar.com.lib.ti2.xml.v2r4.entity;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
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

@Order(elements = {"address", "prefix", "gateway"}, attributes = {})
@Root(name = "DmIpv6CfgStatic")
@Namespace(reference = "http://www.bridetra-metering.com/")
public class DmIpv6CfgStatic {

    @Element(required = true, name = "address")
    @Namespace(reference = "http://www.bridetra-metering.com/")
    private String address;

    // prefix is mapped as an Integer, so Simple XML rejects non-numeric element text. No range is
    // checked here or in readJson.
    @Element(required = true, name = "prefix")
    @Namespace(reference = "http://www.bridetra-metering.com/")
    private Integer prefix;

    @Element(required = false, name = "gateway")
    @Namespace(reference = "http://www.bridetra-metering.com/")
    private String gateway;


    public String getAddress() {
        return address;
    }

    public String getGateway() {
        return gateway;
    }

    public Integer getPrefix() {
        return prefix;
    }

    public void setAddress(String address) {

        this.address = address;
    }

    public void setGateway(String gateway) {

        this.gateway = gateway;
    }

    public void setPrefix(Integer prefix) {

        this.prefix = prefix;
    }

    /**********************
     * Gson Codecs
     **********************/

// writeJson

    public final void writeJson(final Gson mainGson, final JsonWriter writer, final FieldIdWriter idWriter) throws IOException {
        writer.beginObject();

        // every field is written unless it refers to this object itself
        if ((Object) this != this.address) {
            // Fields are written in @Order sequence, address, prefix and then gateway, with the
            // same ids that readJson switches on.
            idWriter.writeFieldId(writer, 56);
            writer.value(this.address);
        }
        if ((Object) this != this.prefix) {
            idWriter.writeFieldId(writer, 426);
            // The Integer adapter is picked by TypeAdapterLookup from mainGson, the declared type
            // and the current value. There is no null test before it, so a null prefix is handed
            // to that adapter as well.
            final TypeAdapter<Integer> typeAdapter = TypeAdapterLookup
                    .adapterFor(mainGson, Integer.class, this.prefix);
            typeAdapter.write(writer, this.prefix);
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
                        this.address = reader.peek() != JsonToken.BOOLEAN ? reader.nextString() : Boolean.toString(reader.nextBoolean());
                        break;
                    } else {
                        this.address = null;
                        reader.nextNull();
                        break;
                    }
                case 426: /* prefix */
                    if (!isNull) {
                        // Reading uses mainGson's Integer adapter, so a JSON value of 64 is stored
                        // as Integer 64, while text that is not an integer or a number beyond int
                        // range makes the read throw.
                        final TypeAdapter<Integer> typeAdapter = mainGson
                                .getAdapter(Integer.class);
                        this.prefix = typeAdapter.read(reader);
                        break;
                    } else {
                        // An explicit null clears prefix without invoking the adapter, which would
                        // otherwise see the null token.
                        this.prefix = null;
                        reader.nextNull();
                        break;
                    }
                case 423: /* gateway */
                    if (!isNull) {
                        // gateway follows the same string coercion as address: booleans become
                        // text and numbers come back as text through nextString.
                        this.gateway = reader.peek() != JsonToken.BOOLEAN ? reader.nextString() : Boolean.toString(reader.nextBoolean());
                        break;
                    } else {
                        this.gateway = null;
                        reader.nextNull();
                        break;
                    }
                default:
                    // Unknown ids, including ids used only by other classes, are skipped with
                    // their value.
                    reader.skipValue();
                    break;
            }
        }
        reader.endObject();
    }

}
