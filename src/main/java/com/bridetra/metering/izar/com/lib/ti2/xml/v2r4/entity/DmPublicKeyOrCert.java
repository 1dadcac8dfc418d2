/*
 * Carries a key usage, a key type and PEM text, all required in XML, and writes them to JSON under
 * numeric ids in the order keyUsage, keyType, pem. The two enum fields go through Gson adapters
 * for their classes, while pem is written and read directly as a string. readFrom accepts the ids
 * in any order and skips ids it does not know.
 */
package com.bridetra.metering.izar.com.lib.ti2.xml.v2r4.entity;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Namespace;
import org.simpleframework.xml.Order;
import org.simpleframework.xml.Root;

@Root(name = "DmPublicKeyOrCert")
@Namespace(reference = "http://www.bridetra-metering.com/")
@Order(elements = { "keyUsage", "keyType", "pem" })
public class DmPublicKeyOrCert {
    @Element(name = "keyType", required = true)
    @Namespace(reference = "http://www.bridetra-metering.com/")
    private DmEnumKeyType keyType;
    @Element(name = "keyUsage", required = true)
    @Namespace(reference = "http://www.bridetra-metering.com/")
    private DmEnumKeyUsage keyUsage;
    @Element(name = "pem", required = true)
    @Namespace(reference = "http://www.bridetra-metering.com/")
    private java.lang.String pem;
    // keyUsage is written first to match @Order, though readFrom does not depend on the order.
    public final void writeTo(com.google.gson.Gson gson, com.google.gson.stream.JsonWriter writer, app.codec.FieldIdWriter fieldIdWriter) throws java.io.IOException {
        writer.beginObject();
        // The identity checks never fail, so null fields are written as well
        if ((java.lang.Object) DmPublicKeyOrCert.this != this.keyUsage) {
            fieldIdWriter.writeFieldId(writer, 539);
            com.google.gson.TypeAdapter<DmEnumKeyUsage> keyUsageAdapter = app.codec.TypeAdapterLookup.adapterFor(gson, DmEnumKeyUsage.class, this.keyUsage);
            keyUsageAdapter.write(writer, this.keyUsage);
        }
        if ((java.lang.Object) DmPublicKeyOrCert.this != this.keyType) {
            fieldIdWriter.writeFieldId(writer, 197);
            com.google.gson.TypeAdapter<DmEnumKeyType> keyTypeAdapter = app.codec.TypeAdapterLookup.adapterFor(gson, DmEnumKeyType.class, this.keyType);
            keyTypeAdapter.write(writer, this.keyType);
        }
        if ((java.lang.Object) DmPublicKeyOrCert.this != this.pem) {
            fieldIdWriter.writeFieldId(writer, 161);
            // writer.value with a String writes JSON null when pem is null, so no adapter is
            // needed.
            writer.value(this.pem);
        }
        writer.endObject();
    }
    public final void readFrom(com.google.gson.Gson gson, com.google.gson.stream.JsonReader reader, app.codec.FieldIdReader fieldIdReader) throws java.io.IOException {
        reader.beginObject();
        while (reader.hasNext()) {
            int fieldId = fieldIdReader.readFieldId(reader);
            final boolean isNotNull = reader.peek() != com.google.gson.stream.JsonToken.NULL;
            switch (fieldId) {
            case 161:
                if (isNotNull) {
                    // A JSON boolean is accepted and stored as its text, so true becomes "true".
                    // Any other non-null token goes through nextString, which also accepts a
                    // number and returns its literal text, but throws on an array or object.
                    this.pem = reader.peek() != com.google.gson.stream.JsonToken.BOOLEAN ? reader.nextString()
                            : java.lang.Boolean.toString(reader.nextBoolean());
                    break;
                }
                this.pem = null;
                reader.nextNull();
                break;
            case 197:
                if (isNotNull) {
                    // The enum adapter for DmEnumKeyType decides how the JSON token maps to a
                    // constant.
                    com.google.gson.TypeAdapter<DmEnumKeyType> keyTypeAdapter = gson.getAdapter(DmEnumKeyType.class);
                    this.keyType = keyTypeAdapter.read(reader);
                    break;
                }
                this.keyType = null;
                reader.nextNull();
                break;
            case 539:
                if (isNotNull) {
                    com.google.gson.TypeAdapter<DmEnumKeyUsage> keyUsageAdapter = gson.getAdapter(DmEnumKeyUsage.class);
                    this.keyUsage = keyUsageAdapter.read(reader);
                    break;
                }
                this.keyUsage = null;
                reader.nextNull();
                break;
            default:
                // Unknown ids have their value skipped, whatever its shape.
                reader.skipValue();
            }
        }
        reader.endObject();
    }
    public DmEnumKeyType getKeyType() {
        return this.keyType;
    }
    public DmEnumKeyUsage getKeyUsage() {
        return this.keyUsage;
    }
    public java.lang.String getPem() {
        return this.pem;
    }
    public void setKeyType(DmEnumKeyType keyType) {
        this.keyType = keyType;
    }
    public void setKeyUsage(DmEnumKeyUsage keyUsage) {
        this.keyUsage = keyUsage;
    }
    public void setPem(java.lang.String pem) {
        this.pem = pem;
    }
}
