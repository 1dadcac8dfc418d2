/*
 * Maps the XML-signature KeyInfo element for Simple XML and converts it to and from JSON keyed by
 * numeric field ids rather than names. writeJson emits the seven child elements in the same order
 * as @Order and then the Id attribute, and it hands each nested type to an adapter obtained
 * through the Gson context. readJson accepts the ids in any order and routes each one to its
 * field. The two methods share only the instance fields, so a read overwrites just the fields
 * whose ids appear in the input and leaves the rest as they were.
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

/**
 * Every child element and the Id attribute are marked required = false, so an instance with all
 * fields null is a valid mapping target, and so is any mix of set and unset children.
 */
@Root(name = "KeyInfoType")
@Namespace(reference = "http://www.w3.org/2000/09/xmldsig#")
@Order(elements = {"KeyName", "KeyValue", "RetrievalMethod", "X509Data", "PGPData", "SPKIData", "MgmtData"}, attributes = {"Id"})
public class KeyInfoType {
    @Attribute(name = "Id", required = false)
    private String id;

    @Element(name = "KeyName", required = false)
    @Namespace(reference = "http://www.w3.org/2000/09/xmldsig#")
    private String keyName;

    @Element(name = "KeyValue", required = false)
    @Namespace(reference = "http://www.w3.org/2000/09/xmldsig#")
    private KeyValueType keyValue;

    @Element(name = "MgmtData", required = false)
    @Namespace(reference = "http://www.w3.org/2000/09/xmldsig#")
    private String mgmtData;

    @Element(name = "PGPData", required = false)
    @Namespace(reference = "http://www.w3.org/2000/09/xmldsig#")
    private PGPDataType pgpData;

    @Element(name = "RetrievalMethod", required = false)
    @Namespace(reference = "http://www.w3.org/2000/09/xmldsig#")
    private RetrievalMethodType retrievalMethod;

    @Element(name = "SPKIData", required = false)
    @Namespace(reference = "http://www.w3.org/2000/09/xmldsig#")
    private SPKIDataType spkiData;

    @Element(name = "X509Data", required = false)
    @Namespace(reference = "http://www.w3.org/2000/09/xmldsig#")
    private X509DataType x509Data;

    public String getId() {
        return this.id;
    }

    public String getKeyName() {
        return this.keyName;
    }

    public KeyValueType getKeyValue() {
        return this.keyValue;
    }

    public String getMgmtData() {
        return this.mgmtData;
    }

    public PGPDataType getPgpData() {
        return this.pgpData;
    }

    public RetrievalMethodType getRetrievalMethod() {
        return this.retrievalMethod;
    }

    public SPKIDataType getSpkiData() {
        return this.spkiData;
    }

    public X509DataType getX509Data() {
        return this.x509Data;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setKeyName(String keyName) {
        this.keyName = keyName;
    }

    public void setKeyValue(KeyValueType keyValue) {
        this.keyValue = keyValue;
    }

    public void setMgmtData(String mgmtData) {
        this.mgmtData = mgmtData;
    }

    public void setPgpData(PGPDataType pgpData) {
        this.pgpData = pgpData;
    }

    public void setRetrievalMethod(RetrievalMethodType retrievalMethod) {
        this.retrievalMethod = retrievalMethod;
    }

    public void setSpkiData(SPKIDataType spkiData) {
        this.spkiData = spkiData;
    }

    public void setX509Data(X509DataType x509Data) {
        this.x509Data = x509Data;
    }

    // Writes an id before every value, including null ones, so all eight ids always appear in the
    // output. Each id must match a case in readJson: keyName goes out under 411 and comes back
    // through case 411. Nested values are written through TypeAdapterLookup.adapterFor, which
    // receives the declared class and the current value, and that value may be null.
    public final void writeJson(Gson ctx, JsonWriter out, FieldIdWriter fieldIds) throws IOException {
        out.beginObject();
        fieldIds.writeId(out, 411);
        out.value(this.keyName);
        fieldIds.writeId(out, 425);
        KeyValueType keyValueType = this.keyValue;
        TypeAdapterLookup.adapterFor(ctx, KeyValueType.class, keyValueType).write(out, keyValueType);
        fieldIds.writeId(out, 84);
        RetrievalMethodType retrievalMethodType = this.retrievalMethod;
        TypeAdapterLookup.adapterFor(ctx, RetrievalMethodType.class, retrievalMethodType).write(out, retrievalMethodType);
        fieldIds.writeId(out, 31);
        X509DataType x509DataType = this.x509Data;
        TypeAdapterLookup.adapterFor(ctx, X509DataType.class, x509DataType).write(out, x509DataType);
        fieldIds.writeId(out, 353);
        PGPDataType pgpDataType = this.pgpData;
        TypeAdapterLookup.adapterFor(ctx, PGPDataType.class, pgpDataType).write(out, pgpDataType);
        fieldIds.writeId(out, 235);
        SPKIDataType spkiDataType = this.spkiData;
        TypeAdapterLookup.adapterFor(ctx, SPKIDataType.class, spkiDataType).write(out, spkiDataType);
        fieldIds.writeId(out, 8);
        out.value(this.mgmtData);
        fieldIds.writeId(out, 163);
        out.value(this.id);
        out.endObject();
    }

    // Reads one JSON object whose keys FieldIdReader turns into ids. If an id occurs twice, the
    // later value overwrites the earlier one.
    public final void readJson(Gson ctx, JsonReader in, FieldIdReader fieldIds) throws IOException {
        in.beginObject();
        while (in.hasNext()) {
            int fieldId = fieldIds.readId(in);
            // The peek happens before anything is consumed, so each case can tell a JSON null from
            // a real value without reading it.
            boolean notNull = in.peek() != JsonToken.NULL;
            switch (fieldId) {
                case 8:
                    if (notNull) {
                        // String fields accept a JSON boolean as well as a string, so true is
                        // stored as "true". nextString also returns a number's text, so 12 becomes
                        // "12".
                        this.mgmtData = in.peek() != JsonToken.BOOLEAN ? in.nextString() : Boolean.toString(in.nextBoolean());
                        break;
                    } else {
                        this.mgmtData = null;
                        break;
                    }
                case 31:
                    if (notNull) {
                        // Nested objects are read with an adapter taken straight from
                        // ctx.getAdapter for the declared class, whereas writeJson looks up its
                        // adapters through TypeAdapterLookup.
                        this.x509Data = ctx.getAdapter(X509DataType.class).read(in);
                        break;
                    } else {
                        this.x509Data = null;
                        break;
                    }
                case 84:
                    if (notNull) {
                        this.retrievalMethod = ctx.getAdapter(RetrievalMethodType.class).read(in);
                        break;
                    } else {
                        this.retrievalMethod = null;
                        break;
                    }
                case 163:
                    if (notNull) {
                        this.id = in.peek() != JsonToken.BOOLEAN ? in.nextString() : Boolean.toString(in.nextBoolean());
                        break;
                    } else {
                        this.id = null;
                        break;
                    }
                case 235:
                    if (notNull) {
                        this.spkiData = ctx.getAdapter(SPKIDataType.class).read(in);
                        break;
                    } else {
                        this.spkiData = null;
                        break;
                    }
                case 353:
                    if (notNull) {
                        this.pgpData = ctx.getAdapter(PGPDataType.class).read(in);
                        break;
                    } else {
                        this.pgpData = null;
                        break;
                    }
                case 411:
                    if (notNull) {
                        this.keyName = in.peek() != JsonToken.BOOLEAN ? in.nextString() : Boolean.toString(in.nextBoolean());
                        break;
                    } else {
                        this.keyName = null;
                        break;
                    }
                case 425:
                    if (notNull) {
                        this.keyValue = ctx.getAdapter(KeyValueType.class).read(in);
                        break;
                    } else {
                        this.keyValue = null;
                        break;
                    }
                // An unknown id has its whole value skipped, null or not, and continue then
                // bypasses the nextNull step below, because skipValue has already consumed that
                // value.
                default:
                    in.skipValue();
                    continue;
            }
            // The null branches above only clear the field and leave the JSON null token unread.
            // It must be consumed here, or the next readId would meet a value where it expects a
            // key.
            if (!notNull) {
                in.nextNull();
            }
        }
        in.endObject();
    }
}
