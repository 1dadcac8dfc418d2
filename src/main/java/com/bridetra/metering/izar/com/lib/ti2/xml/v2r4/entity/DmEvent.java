/*
 * Holds one event record whose six values are all XML attributes in Simple XML: a required integer
 * evID and string evTime, plus an optional integer level, source and domain and an optional text.
 * readJson and writeJson carry the same six values as a JSON object with numeric keys. The keys
 * are 248 evID, 278 evLevel, 265 evSource, 11 evTime, 86 evDomain and 362 evText. The integers go
 * through Gson adapters, while the two strings are read and written directly on the stream. evTime
 * is kept as the raw string received, with no parsing.
 */
package com.bridetra.metering.izar.com.lib.ti2.xml.v2r4.entity;

import com.google.gson.Gson;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

import app.codec.FieldIdReader;
import app.codec.FieldIdWriter;
import app.codec.TypeAdapterLookup;

import org.simpleframework.xml.Attribute;
import org.simpleframework.xml.Namespace;
import org.simpleframework.xml.Order;
import org.simpleframework.xml.Root;

@Root( name = "DmEvent")
@Namespace( reference = "http://www.vendor.example/")
@Order ( elements = {  }, attributes = { "evID", "evLevel", "evSource", "evTime", "evDomain", "evText" })
public class DmEvent {

    @Attribute(required = true, name = "evID")
    private Integer evID;
    
    @Attribute(required = false, name = "evLevel")
    private Integer evLevel;
    
    @Attribute(required = false, name = "evSource")
    private Integer evSource;
    
    @Attribute(required = true, name = "evTime")
    private String evTime;
    
    @Attribute(required = false, name = "evDomain")
    private Integer evDomain;
    
    @Attribute(required = false, name = "evText")
    private String evText;

    public DmEvent() {
    }

    // Keys arrive in any order. A repeated key keeps its last value, an unknown key is skipped
    // with its value, and absent keys leave the fields as they were. The XML required flags are
    // not checked on this path, so a JSON object can leave evID or evTime null.
    public final void readJson(final Gson gson, final JsonReader in, final FieldIdReader readFieldId) throws IOException {
        in.beginObject();
        while (in.hasNext()) {
            int id = readFieldId.readId(in);
            boolean isNonNull = in.peek() != JsonToken.NULL;
            switch (id) {
                case 248:
                    if (isNonNull) {
                        // Gson's Integer adapter reads through nextInt, so 7 and "7" both give 7,
                        // while 7.5 or a value beyond the int range makes the read fail rather
                        // than truncate.
                        this.evID = gson.getAdapter(Integer.class).read(in);
                    } else {
                        this.evID = null;
                        in.nextNull();
                    }
                    break;
                case 278:
                    if (isNonNull) {
                        this.evLevel = gson.getAdapter(Integer.class).read(in);
                    } else {
                        this.evLevel = null;
                        in.nextNull();
                    }
                    break;
                case 265:
                    if (isNonNull) {
                        this.evSource = gson.getAdapter(Integer.class).read(in);
                    } else {
                        this.evSource = null;
                        in.nextNull();
                    }
                    break;
                case 11:
                    if (isNonNull) {
                        // evTime stays text: a string is stored as is, a number such as 42 as
                        // "42", and true as "true".
                        this.evTime = in.peek() != JsonToken.BOOLEAN ? in.nextString()
                                : Boolean.toString(in.nextBoolean());
                    } else {
                        this.evTime = null;
                        in.nextNull();
                    }
                    break;
                case 86:
                    if (isNonNull) {
                        this.evDomain = gson.getAdapter(Integer.class).read(in);
                    } else {
                        this.evDomain = null;
                        in.nextNull();
                    }
                    break;
                case 362:
                    if (isNonNull) {
                        // evText follows the same conversion as evTime, and a null token clears
                        // it.
                        this.evText = in.peek() != JsonToken.BOOLEAN ? in.nextString()
                                : Boolean.toString(in.nextBoolean());
                    } else {
                        this.evText = null;
                        in.nextNull();
                    }
                    break;
                default:
                    in.skipValue();
            }
        }
        in.endObject();
    }

    // Writes the six keys in the attribute order of the @Order annotation. The integers go through
    // TypeAdapterLookup, and the two strings go straight to the writer, which turns a null string
    // into a JSON null.
    public final void writeJson(Gson gson, JsonWriter out, FieldIdWriter writeFieldId) throws IOException {
        out.beginObject();
        // always true: every field is written, null or not
        if ((Object) this != this.evID) {
            writeFieldId.writeId(out, 248);
            TypeAdapterLookup.adapterFor(gson, Integer.class, evID).write(out, evID);
        }
        if ((Object) this != this.evLevel) {
            writeFieldId.writeId(out, 278);
            TypeAdapterLookup.adapterFor(gson, Integer.class, evLevel).write(out, evLevel);
        }
        if ((Object) this != this.evSource) {
            writeFieldId.writeId(out, 265);
            TypeAdapterLookup.adapterFor(gson, Integer.class, evSource).write(out, evSource);
        }
        if ((Object) this != evTime) {
            writeFieldId.writeId(out, 11);
            out.value(evTime);
        }
        if ((Object) this != this.evDomain) {
            writeFieldId.writeId(out, 86);
            TypeAdapterLookup.adapterFor(gson, Integer.class, evDomain).write(out, evDomain);
        }
        if ((Object) this != evText) {
            writeFieldId.writeId(out, 362);
            out.value(evText);
        }
        out.endObject();
    }

    public Integer getEvDomain() {
        return evDomain;
    }

    public Integer getEvID() {
        return evID;
    }

    public Integer getEvLevel() {
        return evLevel;
    }

    public Integer getEvSource() {
        return evSource;
    }

    public String getEvText() {
        return evText;
    }

    public String getEvTime() {
        return evTime;
    }

    public void setEvDomain(Integer evDomain) {
        this.evDomain = evDomain;
    }

    public void setEvID(Integer evID) {
        this.evID = evID;
    }

    public void setEvLevel(Integer evLevel) {
        this.evLevel = evLevel;
    }

    public void setEvSource(Integer evSource) {
        this.evSource = evSource;
    }

    public void setEvText(String evText) {
        this.evText = evText;
    }

    public void setEvTime(String evTime) {
        this.evTime = evTime;
    }
}
