/*
 * Maps the XML-signature Signature element for Simple XML: the signed info, the signature value,
 * an optional KeyInfoType, any number of ObjectType entries and an Id attribute. writeJson emits
 * these under numeric ids in @Order sequence, delegating each nested type and the Object list to
 * adapters from the Gson context. readJson accepts the ids in any order. The object list is
 * created on demand by getObject, so callers can add entries without first calling setObject.
 */
package com.bridetra.metering.izar.com.lib.ti2.xml.v2r4.entity.xmldsig;

import com.google.gson.Gson;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import app.codec.FieldIdReader;
import app.codec.FieldIdWriter;
import app.codec.TypeAdapterLookup;

import org.simpleframework.xml.Attribute;
import org.simpleframework.xml.Element;
import org.simpleframework.xml.ElementList;
import org.simpleframework.xml.Namespace;
import org.simpleframework.xml.Order;
import org.simpleframework.xml.Root;

@Root(name = "SignatureType")
@Namespace(reference = "http://www.w3.org/2000/09/xmldsig#")
@Order(elements = {"SignedInfo", "SignatureValue", "KeyInfo", "Object"}, attributes = {"Id"})
public class SignatureType {
    @Attribute(name = "Id", required = false)
    private String id;

    @Element(name = "KeyInfo", required = false)
    @Namespace(reference = "http://www.w3.org/2000/09/xmldsig#")
    private KeyInfoType keyInfo;

    // With inline = true, each ObjectType becomes its own Object element directly under Signature,
    // with no wrapping list element. required = false allows zero entries.
    @ElementList(entry = "Object", inline = true, name = "Object", required = false)
    @Namespace(reference = "http://www.w3.org/2000/09/xmldsig#")
    private List<ObjectType> object;

    // SignedInfo and SignatureValue are required for the XML mapping, but readJson does not check
    // for them, so a JSON read can leave them null.
    @Element(name = "SignatureValue", required = true)
    @Namespace(reference = "http://www.w3.org/2000/09/xmldsig#")
    private SignatureValueType signatureValue;

    @Element(name = "SignedInfo", required = true)
    @Namespace(reference = "http://www.w3.org/2000/09/xmldsig#")
    private SignedInfoType signedInfo;

    public String getId() {
        return this.id;
    }

    public KeyInfoType getKeyInfo() {
        return this.keyInfo;
    }

    // Never returns null: a null list, whether never set or cleared by a JSON null in readJson, is
    // replaced with a new empty ArrayList, which is stored and returned.
    public List<ObjectType> getObject() {
        if (this.object == null) {
            this.object = new ArrayList();
        }
        return this.object;
    }

    public SignatureValueType getSignatureValue() {
        return this.signatureValue;
    }

    public SignedInfoType getSignedInfo() {
        return this.signedInfo;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setKeyInfo(KeyInfoType keyInfo) {
        this.keyInfo = keyInfo;
    }

    public void setObject(List<ObjectType> object) {
        this.object = object;
    }

    public void setSignatureValue(SignatureValueType signatureValue) {
        this.signatureValue = signatureValue;
    }

    public void setSignedInfo(SignedInfoType signedInfo) {
        this.signedInfo = signedInfo;
    }

    // Writes ids 68, 334, 126 and 39 for the elements, then 163 for Id. The object field is
    // written as it stands, so a list that getObject never created goes out as null rather than as
    // an empty array.
    public final void writeJson(Gson ctx, JsonWriter out, FieldIdWriter fieldIds) throws IOException {
        out.beginObject();
        fieldIds.writeId(out, 68);
        SignedInfoType signedInfoType = this.signedInfo;
        TypeAdapterLookup.adapterFor(ctx, SignedInfoType.class, signedInfoType).write(out, signedInfoType);
        fieldIds.writeId(out, 334);
        SignatureValueType signatureValueType = this.signatureValue;
        TypeAdapterLookup.adapterFor(ctx, SignatureValueType.class, signatureValueType).write(out, signatureValueType);
        fieldIds.writeId(out, 126);
        KeyInfoType keyInfoType = this.keyInfo;
        TypeAdapterLookup.adapterFor(ctx, KeyInfoType.class, keyInfoType).write(out, keyInfoType);
        fieldIds.writeId(out, 39);
        // The list adapter is looked up through a new ObjectTypeListTypeToken instance, and readJson looks
        // it up the same way. Keep the two lookups alike so the list reads back.
        ObjectTypeListTypeToken flags = new ObjectTypeListTypeToken();
        List<ObjectType> list = this.object;
        TypeAdapterLookup.adapterFor(ctx, flags, list).write(out, list);
        fieldIds.writeId(out, 163);
        out.value(this.id);
        out.endObject();
    }

    public final void readJson(Gson ctx, JsonReader in, FieldIdReader fieldIds) throws IOException {
        in.beginObject();
        while (in.hasNext()) {
            int fieldId = fieldIds.readId(in);
            boolean notNull = in.peek() != JsonToken.NULL;
            // Nested tests act like a switch: 39 fills the list, 68 signedInfo, 126 keyInfo, 163
            // id and 334 signatureValue, and any other id is skipped.
            if (fieldId != 39) {
                if (fieldId != 68) {
                    if (fieldId != 126) {
                        if (fieldId != 163) {
                            if (fieldId != 334) {
                                in.skipValue();
                                continue;
                            } else if (notNull) {
                                this.signatureValue = ctx.getAdapter(SignatureValueType.class).read(in);
                            } else {
                                this.signatureValue = null;
                            }
                        } else if (notNull) {
                            this.id = in.peek() != JsonToken.BOOLEAN ? in.nextString() : Boolean.toString(in.nextBoolean());
                        } else {
                            this.id = null;
                        }
                    } else if (notNull) {
                        this.keyInfo = ctx.getAdapter(KeyInfoType.class).read(in);
                    } else {
                        this.keyInfo = null;
                    }
                } else if (notNull) {
                    this.signedInfo = ctx.getAdapter(SignedInfoType.class).read(in);
                } else {
                    this.signedInfo = null;
                }
            } else if (notNull) {
                // The adapter's result is cast to a raw List and stored as returned, so the list's
                // contents are whatever that adapter produced.
                this.object = (List) ctx.getAdapter(new ObjectTypeListTypeToken()).read(in);
            } else {
                this.object = null;
            }
            // The null branches leave the null token unread, and it is consumed here before the
            // next id is read.
            if (!notNull) {
                in.nextNull();
            }
        }
        in.endObject();
    }
}
