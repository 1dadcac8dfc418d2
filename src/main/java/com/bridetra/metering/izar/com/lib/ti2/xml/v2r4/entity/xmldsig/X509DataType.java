/*
 * Carries the X.509 identification details of a signing key: an issuer-and-serial pair, subject
 * key identifier, subject name, certificate and CRL, each optional in XML. writeJson emits all
 * five fields in the XML element order under fixed numeric ids. readJson restores them from an
 * object whose keys may come in any order. The four string fields are written with
 * JsonWriter.value and read back as text. The issuer-serial pair is encoded by
 * X509IssuerSerialType's own JSON code through Gson adapters. Each id used in writeJson must
 * appear in the readJson switch with the same meaning.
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

@Root(name = "X509DataType")
@Namespace(reference = "http://www.w3.org/2000/09/xmldsig#")
@Order(attributes = {}, elements = { "X509IssuerSerial", "X509SKI", "X509SubjectName", "X509Certificate", "X509CRL" })
public class X509DataType {

    @Element(name = "X509IssuerSerial", required = false)
    @Namespace(reference = "http://www.w3.org/2000/09/xmldsig#")
    private X509IssuerSerialType x509IssuerSerial;

    // Subject key identifier, kept as text; neither JSON direction decodes or validates it.
    @Element(name = "X509SKI", required = false)
    @Namespace(reference = "http://www.w3.org/2000/09/xmldsig#")
    private String x509SKI;

    @Element(name = "X509SubjectName", required = false)
    @Namespace(reference = "http://www.w3.org/2000/09/xmldsig#")
    private String x509SubjectName;

    @Element(name = "X509Certificate", required = false)
    @Namespace(reference = "http://www.w3.org/2000/09/xmldsig#")
    private String x509Certificate;

    @Element(name = "X509CRL", required = false)
    @Namespace(reference = "http://www.w3.org/2000/09/xmldsig#")
    private String x509CRL;

    public String getX509CRL() {
        return this.x509CRL;
    }

    public String getX509Certificate() {
        return this.x509Certificate;
    }

    public X509IssuerSerialType getX509IssuerSerial() {
        return this.x509IssuerSerial;
    }

    public String getX509SKI() {
        return this.x509SKI;
    }

    public String getX509SubjectName() {
        return this.x509SubjectName;
    }

    public void setX509CRL(final String x509CRL) {
        this.x509CRL = x509CRL;
    }

    public void setX509Certificate(final String x509Certificate) {
        this.x509Certificate = x509Certificate;
    }

    public void setX509IssuerSerial(final X509IssuerSerialType x509IssuerSerial) {
        this.x509IssuerSerial = x509IssuerSerial;
    }

    public void setX509SKI(final String x509SKI) {
        this.x509SKI = x509SKI;
    }

    public void setX509SubjectName(final String x509SubjectName) {
        this.x509SubjectName = x509SubjectName;
    }

    // Writes in the order issuer-serial 468, SKI 112, subject name 17, certificate 89, CRL 488,
    // matching the @Order element list. The ids, not this order, are what readJson depends on.
    public final void writeJson(Gson gson, JsonWriter out, FieldIdWriter writeContext) throws IOException {
        // open
        out.beginObject();

        // begin conditional field (reference comparison, always true: null values are written too)
        if ((Object) this != x509IssuerSerial) {
            // identifier
            writeContext.writeFieldId(out, 468);
            // class attribute (Type Adapter)
            TypeAdapterLookup.adapterFor(gson, X509IssuerSerialType.class, x509IssuerSerial).write(out, x509IssuerSerial);
        }
        // close conditional field

        // begin conditional field
        if ((Object) this != x509SKI) {
            // identifier
            writeContext.writeFieldId(out, 112);
            // JsonWriter.value writes a null string as a JSON null, which readJson turns back into
            // null.
            out.value(x509SKI);
        }
        // close conditional field

        // begin conditional field
        if ((Object) this != x509SubjectName) {
            // identifier
            writeContext.writeFieldId(out, 17);
            out.value(x509SubjectName);
        }
        // close conditional field

        // begin conditional field
        if ((Object) this != x509Certificate) {
            // identifier
            writeContext.writeFieldId(out, 89);
            out.value(x509Certificate);
        }
        // close conditional field

        // begin conditional field
        if ((Object) this != x509CRL) {
            // identifier
            writeContext.writeFieldId(out, 488);
            out.value(x509CRL);
        }
        // close conditional field

        // close
        out.endObject();
    }

    // Starts from the object's current field values; only fields whose ids appear in the JSON are
    // overwritten, so on a fresh instance missing ones stay null.
    public final void readJson(Gson gson, JsonReader in, FieldIdReader readContext) throws IOException {
        // open
        in.beginObject();

        while (in.hasNext()) {
            final int identifier = readContext.readFieldId(in);

            // presence of the field
            final boolean present = in.peek() != JsonToken.NULL;

            // Cases appear in a different order than in writeJson; since dispatch is by id,
            // neither the case order nor the JSON key order matters.
            switch (identifier) {
                // X509SKI
                case (112):
                    if (present) {
                        // Booleans are stored as "true" or "false". Numbers reach nextString and
                        // are kept as their text, so a value such as 12 becomes "12".
                        x509SKI = in.peek() != JsonToken.BOOLEAN
                                ? in.nextString()
                                : Boolean.toString(in.nextBoolean());
                    } else {
                        // The null still has to be consumed with nextNull; setting the field alone
                        // would leave the reader on the null token and break the next readFieldId.
                        x509SKI = null;
                        // skip the null value
                        in.nextNull();
                    }
                    break;
                // X509CRL
                case (488):
                    if (present) {
                        x509CRL = in.peek() != JsonToken.BOOLEAN
                                ? in.nextString()
                                : Boolean.toString(in.nextBoolean());
                    } else {
                        x509CRL = null;
                        // skip the null value
                        in.nextNull();
                    }
                    break;
                // X509Certificate
                case (89):
                    if (present) {
                        x509Certificate = in.peek() != JsonToken.BOOLEAN
                                ? in.nextString()
                                : Boolean.toString(in.nextBoolean());
                    } else {
                        x509Certificate = null;
                        // skip the null value
                        in.nextNull();
                    }
                    break;
                // X509SubjectName
                case (17):
                    if (present) {
                        x509SubjectName = in.peek() != JsonToken.BOOLEAN
                                ? in.nextString()
                                : Boolean.toString(in.nextBoolean());
                    } else {
                        x509SubjectName = null;
                        // skip the null value
                        in.nextNull();
                    }
                    break;
                // X509IssuerSerial
                case (468):
                    // The adapter Gson returns for X509IssuerSerialType reads the nested object
                    // and must consume it entirely before the loop reads the next id.
                    if (present) {
                        // class attribute (Type Adapter)
                        x509IssuerSerial = gson.getAdapter(X509IssuerSerialType.class).read(in);
                    } else {
                        x509IssuerSerial = null;
                        // skip the null value
                        in.nextNull();
                    }
                    break;
                // Unknown ids are skipped together with their whole value, nested content
                // included, so JSON with added fields still reads.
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
