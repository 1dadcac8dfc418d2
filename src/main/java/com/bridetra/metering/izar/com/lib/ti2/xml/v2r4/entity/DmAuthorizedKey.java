package com.bridetra.metering.izar.com.lib.ti2.xml.v2r4.entity;

import com.google.gson.Gson;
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

/**
 * One public key allowed to log in over SSH: its key type (e.g. ssh-rsa), the key text and an
 * optional description. JSON field ids: type 429, key 349, description 394.
 */
@Namespace(reference = "http://www.bridetra-metering.com/")
@Order(elements = {"type", "key", "description"})
@Root(name = "DmAuthorizedKey")
public class DmAuthorizedKey {
    @Element(name = "type", required = true)
    @Namespace(reference = "http://www.bridetra-metering.com/")
    private String type;

    @Element(name = "key", required = true)
    @Namespace(reference = "http://www.bridetra-metering.com/")
    private String key;

    @Element(name = "description", required = false)
    @Namespace(reference = "http://www.bridetra-metering.com/")
    private String description;

    public final void writeJson(Gson gson, JsonWriter out, FieldIdWriter ids) throws IOException {
        out.beginObject();
        ids.writeId(out, 429);
        out.value(this.type);
        ids.writeId(out, 349);
        out.value(this.key);
        ids.writeId(out, 394);
        out.value(this.description);
        out.endObject();
    }

    public final void readJson(Gson gson, JsonReader in, FieldIdReader ids) throws IOException {
        in.beginObject();
        while (in.hasNext()) {
            int fieldId = ids.readId(in);
            if (fieldId != 429 && fieldId != 349 && fieldId != 394) {
                in.skipValue();
                continue;
            }
            String value = null;
            if (in.peek() == JsonToken.NULL) {
                in.nextNull();
            } else {
                value = in.nextString();
            }
            if (fieldId == 429) {
                this.type = value;
            } else if (fieldId == 349) {
                this.key = value;
            } else {
                this.description = value;
            }
        }
        in.endObject();
    }

    public String getType() {
        return this.type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getKey() {
        return this.key;
    }

    public void setKey(String key) {
        this.key = key;
    }

    public String getDescription() {
        return this.description;
    }

    public void setDescription(String description) {
        this.description = description;
    }
}
