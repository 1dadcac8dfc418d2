/*
 * Holds an on/off flag, a key string and an optional second string. Simple XML maps them to the
 * active, encryptionKey and encryptionIv elements, and JSON carries them under the numeric keys
 * 18, 306 and 40. readJson fills the fields from one JSON object, and writeJson writes them back
 * in the XML element order. The key format is left to the passed FieldIdReader and FieldIdWriter,
 * which must match for a round trip. Values are stored and written exactly as received, with no
 * check of length or content.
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

@Root( name = "DmEncryption")
@Namespace( reference = "http://www.vendor.example/")
@Order ( elements = { "active", "encryptionKey", "encryptionIv"}, attributes = {})
public class DmEncryption {

    @Element(required = true, name = "active")
    @Namespace( reference = "http://www.vendor.example/")
    private Boolean active;
    
    @Element(required = true, name = "encryptionKey")
    @Namespace( reference = "http://www.vendor.example/")
    private String encryptionKey;
    
    @Element(required = false, name = "encryptionIv")
    @Namespace( reference = "http://www.vendor.example/")
    private String encryptionIv;

    public DmEncryption() {
    }

    // Reads keys in any order, and a repeated key keeps its last value. A missing key leaves its
    // field as it was, so an instance that is read into twice can keep values from the first
    // input.
    public final void readJson(final Gson gson, final JsonReader in, final FieldIdReader readFieldId) throws IOException {
        in.beginObject();
        while (in.hasNext()) {
            int id = readFieldId.readId(in);
            boolean isNonNull = in.peek() != JsonToken.NULL;
            switch (id) {
                case 18:
                    if (isNonNull) {
                        this.active = gson.getAdapter(Boolean.class).read(in);
                    } else {
                        this.active = null;
                        in.nextNull();
                    }
                    break;
                case 306:
                    if (isNonNull) {
                        // A boolean token is turned into text, so true becomes "true". nextString
                        // also accepts a number and returns its text, so 16 becomes "16".
                        this.encryptionKey = in.peek() != JsonToken.BOOLEAN ? in.nextString()
                                : Boolean.toString(in.nextBoolean());
                    } else {
                        this.encryptionKey = null;
                        in.nextNull();
                    }
                    break;
                case 40:
                    if (isNonNull) {
                        // An explicit null clears encryptionIv, while a missing key keeps its
                        // previous value.
                        this.encryptionIv = in.peek() != JsonToken.BOOLEAN ? in.nextString()
                                : Boolean.toString(in.nextBoolean());
                    } else {
                        this.encryptionIv = null;
                        in.nextNull();
                    }
                    break;
                default:
                    in.skipValue();
            }
        }
        in.endObject();
    }


    public final void writeJson(Gson gson, JsonWriter out, FieldIdWriter writeFieldId) throws IOException {
        out.beginObject();
        // always true: every field is written, null or not
        if ((Object) this != active) {
            writeFieldId.writeId(out, 18);
            // out.value(Boolean) writes a JSON null for a null flag and true or false otherwise.
            out.value(active);
        }
        if ((Object) this != encryptionKey) {
            writeFieldId.writeId(out, 306);
            out.value(encryptionKey);
        }
        if ((Object) this != encryptionIv) {
            writeFieldId.writeId(out, 40);
            out.value(encryptionIv);
        }
        out.endObject();
    }

    public Boolean getActive() {
        return active;
    }

    public String getEncryptionIv() {
        return encryptionIv;
    }

    public String getEncryptionKey() {
        return encryptionKey;
    }

    public void setActive(Boolean active) {
        this.active = active;
    }

    public void setEncryptionIv(String encryptionIv) {
        this.encryptionIv = encryptionIv;
    }

    public void setEncryptionKey(String encryptionKey) {
        this.encryptionKey = encryptionKey;
    }
    
    
}
