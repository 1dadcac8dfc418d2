/*
 * Maps the XML-signature Object element for Simple XML through its three optional attributes, and
 * converts it to and from JSON keyed by numeric field ids. writeJson emits the attributes in
 * @Order sequence. readJson restores them in any order, turning booleans and numbers into strings
 * and skipping ids it does not know.
 */
package com.bridetra.metering.izar.com.lib.ti2.xml.v2r4.entity.xmldsig;

import com.google.gson.Gson;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

import app.codec.FieldIdReader;
import app.codec.FieldIdWriter;

import org.simpleframework.xml.Attribute;
import org.simpleframework.xml.Namespace;
import org.simpleframework.xml.Order;
import org.simpleframework.xml.Root;

/**
 * Only attributes are mapped here; the element order is empty, so any element content inside
 * Object has no field to land in.
 */
@Root(name = "ObjectType")
@Namespace(reference = "http://www.w3.org/2000/09/xmldsig#")
@Order(elements = {}, attributes = {"MimeType", "Encoding", "Id"})
public class ObjectType {
    @Attribute(name = "Encoding", required = false)
    private String encoding;

    @Attribute(name = "Id", required = false)
    private String id;

    @Attribute(name = "MimeType", required = false)
    private String mimeType;

    public String getEncoding() {
        return this.encoding;
    }

    public String getId() {
        return this.id;
    }

    public String getMimeType() {
        return this.mimeType;
    }

    public void setEncoding(String encoding) {
        this.encoding = encoding;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setMimeType(String mimeType) {
        this.mimeType = mimeType;
    }

    // Writes ids 78, 106 and 163 in the @Order attribute sequence. Id 163 is the same id the other
    // types in this package use for their Id attribute.
    public final void writeJson(Gson ctx, JsonWriter out, FieldIdWriter fieldIds) throws IOException {
        out.beginObject();
        fieldIds.writeId(out, 78);
        out.value(this.mimeType);
        fieldIds.writeId(out, 106);
        out.value(this.encoding);
        fieldIds.writeId(out, 163);
        out.value(this.id);
        out.endObject();
    }

    public final void readJson(Gson ctx, JsonReader in, FieldIdReader fieldIds) throws IOException {
        in.beginObject();
        while (in.hasNext()) {
            int fieldId = fieldIds.readId(in);
            boolean notNull = in.peek() != JsonToken.NULL;
            // The nested tests act like a switch: 78 sets mimeType, 106 sets encoding, 163 sets
            // id, and any other id is skipped. For example, 106 fails the first test, passes the
            // second and fills encoding.
            if (fieldId != 78) {
                if (fieldId != 106) {
                    if (fieldId != 163) {
                        in.skipValue();
                        continue;
                    } else if (notNull) {
                        this.id = in.peek() != JsonToken.BOOLEAN ? in.nextString() : Boolean.toString(in.nextBoolean());
                    } else {
                        this.id = null;
                    }
                } else if (notNull) {
                    this.encoding = in.peek() != JsonToken.BOOLEAN ? in.nextString() : Boolean.toString(in.nextBoolean());
                } else {
                    this.encoding = null;
                }
            } else if (notNull) {
                this.mimeType = in.peek() != JsonToken.BOOLEAN ? in.nextString() : Boolean.toString(in.nextBoolean());
            } else {
                this.mimeType = null;
            }
            // Only the null branches leave a token unread, so nextNull runs for them alone.
            if (!notNull) {
                in.nextNull();
            }
        }
        in.endObject();
    }
}
