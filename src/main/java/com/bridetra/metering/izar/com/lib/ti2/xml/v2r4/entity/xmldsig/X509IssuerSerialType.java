/*
 * Pairs a certificate issuer's distinguished name with its serial number, both marked required in
 * XML. It converts them to and from a JSON object keyed by field ids 25 and 196. The name is
 * handled as a plain string. The serial number goes through Gson's adapter for Integer on both
 * sides, so its JSON form is whatever that adapter produces and accepts. writeJson and readJson
 * must keep the same id for each field.
 */
package com.bridetra.metering.izar.com.lib.ti2.xml.v2r4.entity.xmldsig;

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
import app.codec.TypeAdapterLookup;

@Root(name = "X509IssuerSerialType")
@Namespace(reference = "http://www.w3.org/2000/09/xmldsig#")
@Order(attributes = {}, elements = { "X509IssuerName", "X509SerialNumber" })
public class X509IssuerSerialType {

    @Element(name = "X509IssuerName", required = true)
    @Namespace(reference = "http://www.w3.org/2000/09/xmldsig#")
    private String x509IssuerName;

    // Held as Integer, so the serial is limited to the signed 32-bit range, and null stands for an
    // absent value.
    @Element(name = "X509SerialNumber", required = true)
    @Namespace(reference = "http://www.w3.org/2000/09/xmldsig#")
    private Integer x509SerialNumber;

    public String getX509IssuerName() {
        return this.x509IssuerName;
    }

    public Integer getX509SerialNumber() {
        return this.x509SerialNumber;
    }

    public void setX509IssuerName(final String value) {
        this.x509IssuerName = value;
    }

    public void setX509SerialNumber(final Integer value) {
        this.x509SerialNumber = value;
    }

    // Because both ids are always emitted, reading this output back overwrites both fields of the
    // target, null or not.
    public final void writeJson(Gson gson, JsonWriter out, FieldIdWriter writeContext) throws IOException {
        // open
        out.beginObject();

        // begin conditional field (reference comparison, always true: null values are written too)
        if ((Object) this != x509IssuerName) {
            // identifier
            writeContext.writeFieldId(out, 25);
            out.value(x509IssuerName);
        }
        // close conditional field

        // begin conditional field
        if ((Object) this != x509SerialNumber) {
            // identifier
            writeContext.writeFieldId(out, 196);
            // class attribute (Type Adapter)
            TypeAdapterLookup.adapterFor(gson, Integer.class, x509SerialNumber).write(out, x509SerialNumber);
        }
        // close conditional field

        // close
        out.endObject();
    }

    // The XML required flags are not checked here; an object lacking id 25 or 196 leaves that
    // field as it was, which is null on a fresh instance.
    public final void readJson(Gson gson, JsonReader in, FieldIdReader readContext) throws IOException {
        // open
        in.beginObject();

        while (in.hasNext()) {
            final int identifier = readContext.readFieldId(in);

            // presence of the field
            final boolean present = in.peek() != JsonToken.NULL;

            switch (identifier) {
                // X509IssuerName
                case (25):
                    if (present) {
                        // A boolean name becomes "true" or "false", and a number is kept as its
                        // text.
                        x509IssuerName = in.peek() != JsonToken.BOOLEAN
                                ? in.nextString()
                                : Boolean.toString(in.nextBoolean());
                    } else {
                        x509IssuerName = null;
                        // skip the null value
                        in.nextNull();
                    }
                    break;
                // X509SerialNumber
                case (196):
                    // The serial adapter is fetched with gson.getAdapter here but with
                    // TypeAdapterLookup.adapterFor in writeJson, so the two must stay compatible.
                    if (present) {
                        // class attribute (Type Adapter)
                        x509SerialNumber = gson.getAdapter(Integer.class).read(in);
                    } else {
                        x509SerialNumber = null;
                        // skip the null value
                        in.nextNull();
                    }
                    break;
                // Any other id is skipped whole, so unrelated fields do not stop the read.
                default:
                    // skip values we don't know
                    in.skipValue();
                    break;
            }
        }

        // close
        in.endObject();
    }
}
