/*
 * Holds one key entry (integer id, key type, string value, optional comment). Simple XML maps it
 * to and from XML through its annotations. readFields and writeFields map it to and from a compact
 * JSON object whose member names are numeric field ids instead of property names. readFields
 * accepts the ids in any order and ignores unknown ones, while writeFields emits all four in the
 * XML element order. The id and type go through Gson type adapters, while value and comment are
 * read and written as raw JSON strings.
 */
package com.bridetra.metering.izar.com.lib.ti2.xml.v2r4.entity;

import com.bridetra.metering.izar.com.lib.ti2.xml.v2r3.entity.DmNtpKeyType;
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
 * Simple XML writes the elements in this sequence, and writeFields keeps the same sequence for the
 * JSON ids 163, 429, 544 and 420.
 */
@Root(name = "DmNtpKey")
@Namespace(reference = "http://www.vendor.example/")
@Order(elements = {"id", "type", "value", "comment"})
public class DmNtpKey {
    @Element(name = "id", required = true)
    @Namespace(reference = "http://www.vendor.example/")
    private Integer id;
    
    @Element(name = "type", required = true)
    @Namespace(reference = "http://www.vendor.example/")
    private DmNtpKeyType type;
    
    @Element(name = "value", required = true)
    @Namespace(reference = "http://www.vendor.example/")
    private String value;
    
    // Optional in XML, so Simple XML leaves it null when the element is absent; its JSON field id
    // is 420.
    @Element(name = "comment", required = false)
    @Namespace(reference = "http://www.vendor.example/")
    private String comment;
    
    public String getComment() {
        return this.comment;
    }
    
    /**
     * Required parameter: true
     */
    public Integer getId() {
        return this.id;
    }
    
    /**
     * Required parameter: true
     */
    public DmNtpKeyType getType() {
        return this.type;
    }
    
    /**
     * Required parameter: true
     */
    public String getValue() {
        return this.value;
    }
    
    public void setComment(String value) {
        this.comment = value;
    }
    
    public void setId(Integer value) {
        this.id = value;
    }
    
    public void setType(DmNtpKeyType value) {
        this.type = value;
    }
    
    public void setValue(String value) {
        this.value = value;
    }

    // Fills this object from a JSON object of id/value pairs. Ids that do not appear leave their
    // fields unchanged, and a repeated id overwrites the earlier value, so the last one wins.
    public final void readFields(Gson gson, JsonReader reader, FieldIdReader fieldIdReader) throws IOException {
        reader.beginObject();

        while(reader.hasNext()) {
            int fieldId = fieldIdReader.readFieldId(reader);
            // Peeked after the id has been read, so it tests the value token; a JSON null clears
            // the field instead of calling an adapter.
            boolean hasValue = reader.peek() != JsonToken.NULL;
            switch(fieldId) {
                case 163:
                    if (hasValue) {
                        Class<Integer> idType = Integer.class;
                        this.id = gson.getAdapter(idType).read(reader);
                    } else {
                        this.id = null;
                        // nextNull must consume the null token, or the next loop pass would try to
                        // read it as a field id.
                        reader.nextNull();
                    }
                    break;
                case 420:
                    if (hasValue) {
                        // A boolean is stored as its text, e.g. true becomes "true"; any other
                        // scalar goes through nextString, which also turns a number such as 42
                        // into "42".
                        if (reader.peek() != JsonToken.BOOLEAN) {
                            this.comment = reader.nextString();
                        } else {
                            this.comment = Boolean.toString(reader.nextBoolean());
                        }
                    } else {
                        this.comment = null;
                        reader.nextNull();
                    }
                    break;
                case 429:
                    if (hasValue) {
                        Class<DmNtpKeyType> keyTypeType = DmNtpKeyType.class;
                        this.type = gson.getAdapter(keyTypeType).read(reader);
                    } else {
                        this.type = null;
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
                    // Unknown ids have their whole value skipped, nested objects or arrays
                    // included, so the reader stays aligned on the next id.
                    reader.skipValue();
            }
        }

        reader.endObject();
    }

    // Emits every field under its id in XML element order rather than id order, so comment (420)
    // comes after value (544).
    public final void writeFields(Gson gson, JsonWriter writer, FieldIdWriter fieldIdWriter) throws IOException {
        writer.beginObject();
        // These checks always hold, so every field is written, null values included.
        if (this != (Object) this.id) {
            fieldIdWriter.writeFieldId(writer, 163);
            Class<Integer> idType = Integer.class;
            Integer idValue = this.id;
            TypeAdapterLookup.adapterFor(gson, idType, idValue).write(writer, idValue);
        }

        if (this != (Object) this.type) {
            fieldIdWriter.writeFieldId(writer, 429);
            Class<DmNtpKeyType> keyTypeType = DmNtpKeyType.class;
            DmNtpKeyType typeValue = this.type;
            TypeAdapterLookup.adapterFor(gson, keyTypeType, typeValue).write(writer, typeValue);
        }

        if (this != (Object) value) {
            fieldIdWriter.writeFieldId(writer, 544);
            // Gson's JsonWriter.value(String) writes a JSON null when value is null.
            writer.value(value);
        }

        if (this != (Object) comment) {
            fieldIdWriter.writeFieldId(writer, 420);
            writer.value(comment);
        }

        writer.endObject();
    }
}
