/*
 * Holds a name and optional value pair as plain strings. The Simple XML annotations map it to XML,
 * and readFields and writeFields map it to a JSON object keyed by numeric field ids, using id 390
 * for name and 544 for value.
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

@Root(name = "DmOption")
@Namespace(reference = "http://www.vendor.example/")
@Order(elements = {"name", "value"})
public class DmOption {
    // Required in XML; value below is optional, so Simple XML leaves it null when absent.
    @Element(name = "name", required = true)
    @Namespace(reference = "http://www.vendor.example/")
    private String name;
    
    @Element(name = "value", required = false)
    @Namespace(reference = "http://www.vendor.example/")
    private String value;
    
    /**
     * Required parameter: true
     */
    public String getName() {
        return this.name;
    }
    
    public String getValue() {
        return this.value;
    }
    
    public void setName(String value) {
        this.name = value;
    }
    
    public void setValue(String value) {
        this.value = value;
    }

    // Reads members in any order; absent ids leave fields as they were, and the last of repeated
    // ids wins.
    public final void readFields(Gson gson, JsonReader reader, FieldIdReader fieldIdReader) throws IOException {
        reader.beginObject();

        while(reader.hasNext()) {
            int fieldId = fieldIdReader.readFieldId(reader);
            boolean hasValue = reader.peek() != JsonToken.NULL;
            switch(fieldId) {
                case 390:
                    if (hasValue) {
                        // Booleans become their text, e.g. false becomes "false"; numbers come
                        // back from nextString as text, e.g. 7 as "7".
                        if (reader.peek() != JsonToken.BOOLEAN) {
                            this.name = reader.nextString();
                        } else {
                            this.name = Boolean.toString(reader.nextBoolean());
                        }
                    } else {
                        this.name = null;
                        // nextNull consumes the null token so the next pass starts at an id.
                        reader.nextNull();
                    }
                    break;
                case 544:
                    if (hasValue) {
                        if (reader.peek() != JsonToken.BOOLEAN) {
                            this.value = reader.nextString();
                        } else {
                            this.value = Boolean.toString(reader.nextBoolean());
                        }
                    } else {
                        this.value = null;
                        reader.nextNull();
                    }
                    break;
                default:
                    // Skips the whole value of an unknown id, so unrelated members do not break
                    // reading.
                    reader.skipValue();
            }
        }

        reader.endObject();
    }

    // Writes name before value, each as a JSON string or, when null, as JSON null via
    // JsonWriter.value(String).
    public final void writeFields(Gson gson, JsonWriter writer, FieldIdWriter fieldIdWriter) throws IOException {
        writer.beginObject();
        // These checks always hold, so every field is written, null values included.
        if (this != (Object) this.name) {
            fieldIdWriter.writeFieldId(writer, 390);
            writer.value(this.name);
        }

        if (this != (Object) this.value) {
            fieldIdWriter.writeFieldId(writer, 544);
            writer.value(this.value);
        }

        writer.endObject();
    }
}
