/*
 * Maps the XML-signature Reference element for Simple XML, which holds optional Transforms, a
 * digest method and value, and the URI, Id and Type attributes. writeJson emits the elements in
 * @Order sequence and then the attributes, each under its numeric id. readJson reads the ids back
 * in any order, sending nested types to Gson adapters and string fields through a boolean-tolerant
 * read. Fields whose ids are absent from the input keep their current values.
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

@Root(name = "ReferenceType")
@Namespace(reference = "http://www.w3.org/2000/09/xmldsig#")
@Order(elements = {"Transforms", "DigestMethod", "DigestValue"}, attributes = {"URI", "Id", "Type"})
public class ReferenceType {
    // DigestMethod and DigestValue are required = true for the XML mapping, but readJson does not
    // check for them, so a JSON read can leave either one null.
    @Element(name = "DigestMethod", required = true)
    @Namespace(reference = "http://www.w3.org/2000/09/xmldsig#")
    private DigestMethodType digestMethod;

    @Element(name = "DigestValue", required = true)
    @Namespace(reference = "http://www.w3.org/2000/09/xmldsig#")
    private String digestValue;

    @Attribute(name = "Id", required = false)
    private String id;

    @Element(name = "Transforms", required = false)
    @Namespace(reference = "http://www.w3.org/2000/09/xmldsig#")
    private TransformsType transforms;

    @Attribute(name = "Type", required = false)
    private String type;

    @Attribute(name = "URI", required = false)
    private String uri;

    public DigestMethodType getDigestMethod() {
        return this.digestMethod;
    }

    public String getDigestValue() {
        return this.digestValue;
    }

    public String getId() {
        return this.id;
    }

    public TransformsType getTransforms() {
        return this.transforms;
    }

    public String getType() {
        return this.type;
    }

    public String getUri() {
        return this.uri;
    }

    public void setDigestMethod(DigestMethodType digestMethod) {
        this.digestMethod = digestMethod;
    }

    public void setDigestValue(String digestValue) {
        this.digestValue = digestValue;
    }

    public void setId(String id) {
        this.id = id;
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

    // Writes ids 498, 100 and 433 for the three elements, then 200, 163 and 429 for URI, Id and
    // Type, with nulls written as well. RetrievalMethodType uses the same ids 498, 200 and 429 for
    // its Transforms, URI and Type.
    public final void writeJson(Gson ctx, JsonWriter out, FieldIdWriter fieldIds) throws IOException {
        out.beginObject();
        fieldIds.writeId(out, 498);
        TransformsType transformsType = this.transforms;
        TypeAdapterLookup.adapterFor(ctx, TransformsType.class, transformsType).write(out, transformsType);
        fieldIds.writeId(out, 100);
        DigestMethodType digestMethodType = this.digestMethod;
        TypeAdapterLookup.adapterFor(ctx, DigestMethodType.class, digestMethodType).write(out, digestMethodType);
        fieldIds.writeId(out, 433);
        out.value(this.digestValue);
        fieldIds.writeId(out, 200);
        out.value(this.uri);
        fieldIds.writeId(out, 163);
        out.value(this.id);
        fieldIds.writeId(out, 429);
        out.value(this.type);
        out.endObject();
    }

    // Dispatches each id through nested tests that behave like a switch. For example, id 433 fails
    // the tests for 100, 163, 200 and 429, then passes its own and fills digestValue. Any id
    // outside the six falls through to skipValue.
    public final void readJson(Gson ctx, JsonReader in, FieldIdReader fieldIds) throws IOException {
        in.beginObject();
        while (in.hasNext()) {
            int fieldId = fieldIds.readId(in);
            boolean notNull = in.peek() != JsonToken.NULL;
            if (fieldId != 100) {
                if (fieldId != 163) {
                    if (fieldId != 200) {
                        if (fieldId != 429) {
                            if (fieldId != 433) {
                                if (fieldId != 498) {
                                    in.skipValue();
                                    // Skipping bypasses the nextNull step, because skipValue has
                                    // already consumed the value, whether it was null or not.
                                    continue;
                                } else if (notNull) {
                                    this.transforms = ctx.getAdapter(TransformsType.class).read(in);
                                } else {
                                    this.transforms = null;
                                }
                            } else if (notNull) {
                                // A boolean becomes "true" or "false", and nextString gives a
                                // number back as its text, so a digest sent as a bare number is
                                // stored as its digits.
                                this.digestValue = in.peek() != JsonToken.BOOLEAN ? in.nextString() : Boolean.toString(in.nextBoolean());
                            } else {
                                this.digestValue = null;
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
                } else if (notNull) {
                    this.id = in.peek() != JsonToken.BOOLEAN ? in.nextString() : Boolean.toString(in.nextBoolean());
                } else {
                    this.id = null;
                }
            } else if (notNull) {
                // Nested types go through ctx.getAdapter here, while writeJson uses
                // TypeAdapterLookup for the same fields.
                this.digestMethod = ctx.getAdapter(DigestMethodType.class).read(in);
            } else {
                this.digestMethod = null;
            }
            // Each null branch only cleared its field; the null token is consumed here so that the
            // next readId starts at a key.
            if (!notNull) {
                in.nextNull();
            }
        }
        in.endObject();
    }
}
