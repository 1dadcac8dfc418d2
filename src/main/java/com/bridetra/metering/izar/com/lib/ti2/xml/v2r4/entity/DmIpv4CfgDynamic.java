/*
 * Holds a single required hostName child element of a DmIpv4CfgDynamic XML element and mirrors it
 * as a one-property JSON object keyed by a numeric id. writeJson emits id 335 before the value,
 * and readJson fills hostName when it meets 335 and skips any other id.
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

@Order(elements = {"hostName"}, attributes = {})
@Root(name = "DmIpv4CfgDynamic")
@Namespace(reference = "http://www.bridetra-metering.com/")
public class DmIpv4CfgDynamic {

    // Simple XML requires hostName, but readJson leaves it unchanged when id 335 is missing and
    // sets it to null on an explicit JSON null.
    @Element(required = true, name = "hostName")
    @Namespace(reference = "http://www.bridetra-metering.com/")
    private String hostName;


    public String getHostName() {
        return hostName;
    }

    public void setHostName(String hostName) {

        this.hostName = hostName;
    }

    /**********************
     * Gson Codecs
     **********************/

// writeJson

    public final void writeJson(final Gson mainGson, final JsonWriter writer, final FieldIdWriter idWriter) throws IOException {
        writer.beginObject();

        // every field is written unless it refers to this object itself
        if ((Object) this != this.hostName) {
            // The reference guard does not exclude null, so an instance with no host name is still
            // written as id 335 with a null value.
            idWriter.writeFieldId(writer, 335);
            writer.value(this.hostName);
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
                case 335: /* hostName */
                    if (!isNull) {
                        // Boolean tokens become text and numbers come back as text through
                        // nextString, so a JSON host name of 42 is stored as "42".
                        this.hostName = reader.peek() != JsonToken.BOOLEAN ? reader.nextString() : Boolean.toString(reader
                                .nextBoolean());
                        break;
                    } else {
                        this.hostName = null;
                        reader.nextNull();
                        break;
                    }
                default:
                    // Any other id is skipped together with its value, which keeps the reader on
                    // the next property.
                    reader.skipValue();
                    break;
            }
        }
        reader.endObject();
    }

}
