/*
 * Maps the XML-signature RetrievalMethod element for Simple XML, made of optional Transforms plus
 * the URI and Type attributes, and converts it to and from JSON keyed by numeric ids. writeJson
 * emits Transforms first and then the two attributes. readJson accepts them in any order and
 * leaves fields whose ids are missing untouched.
 */
package com.bridetra.metering.izar.com.lib.ti2.xml.v2r4.entity.xmldsig;

import com.google.gson.Gson;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

import app.codec.FieldIdReader;
import app.codec.FieldIdWriter;
import app.codec.TypeAdapterLookup;

import org.simpleframework.xml.Attribute;
import org.simpleframework.xml.Element;
import org.simpleframework.xml.Namespace;
import org.simpleframework.xml.Order;
import org.simpleframework.xml.Root;

@Root(name = "RetrievalMethodType")
@Namespace(reference = "http://www.w3.org/2000/09/xmldsig#")
@Order(elements = {"Transforms"}, attributes = {"URI", "Type"})
public class RetrievalMethodType {
    @Element(name = "Transforms", required = false)
    @Namespace(reference = "http://www.w3.org/2000/09/xmldsig#")
    private TransformsType transforms;

    @Attribute(name = "Type", required = false)
    private String type;

    @Attribute(name = "URI", required = false)
    private String uri;

    public TransformsType getTransforms() {
        return this.transforms;
    }

    public String getType() {
        return this.type;
    }

    public String getUri() {
        return this.uri;
    }

    public void setTransforms(TransformsType transforms) {
        this.transforms = transforms;
    }

    public void setType(String type) {
        this.type = type;
    }

    public void setUri(String uri) {
        this.uri = uri;
    }

    // Writes ids 498, 200 and 429, the same ids ReferenceType uses for these fields. Null values
    // are written too, so every id appears in the output.
    public final void writeJson(Gson ctx, JsonWriter out, FieldIdWriter fieldIds) throws IOException {
        out.beginObject();
        fieldIds.writeId(out, 498);
        TransformsType transformsType = this.transforms;
        TypeAdapterLookup.adapterFor(ctx, TransformsType.class, transformsType).write(out, transformsType);
        fieldIds.writeId(out, 200);
        out.value(this.uri);
        fieldIds.writeId(out, 429);
        out.value(this.type);
        out.endObject();
    }

    // For example, an input key mapping to 429 with the value false stores "false" in type. The
    // same key with a JSON null sets type to null and consumes the token after the dispatch.
    public final void readJson(Gson ctx, JsonReader in, FieldIdReader fieldIds) throws IOException {
        in.beginObject();
        while (in.hasNext()) {
            int fieldId = fieldIds.readId(in);
            boolean notNull = in.peek() != JsonToken.NULL;
            if (fieldId != 200) {
                if (fieldId != 429) {
                    // Unknown ids are skipped whole, and continue then avoids the nextNull step,
                    // since the value is already consumed.
                    if (fieldId != 498) {
                        in.skipValue();
                        continue;
                    } else if (notNull) {
                        this.transforms = ctx.getAdapter(TransformsType.class).read(in);
                    } else {
                        this.transforms = null;
                    }
                } else if (notNull) {
                    this.type = in.peek() != JsonToken.BOOLEAN ? in.nextString() : Boolean.toString(in.nextBoolean());
                } else {
                    this.type = null;
                }
            } else if (notNull) {
                this.uri = in.peek() != JsonToken.BOOLEAN ? in.nextString() : Boolean.toString(in.nextBoolean());
            } else {
                this.uri = null;
            }
            // Only a null branch leaves its token pending, and this step reads it so that the loop
            // can continue at the next key.
            if (!notNull) {
                in.nextNull();
            }
        }
        in.endObject();
    }
}
