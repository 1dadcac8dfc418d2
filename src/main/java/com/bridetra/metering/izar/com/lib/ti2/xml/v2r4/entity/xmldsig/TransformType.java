/*
 * Holds one XML-signature transform, an Algorithm attribute and an optional XPath element, mapped
 * to XML by the Simple annotations and to JSON by writeJson and readJson. The JSON form is an
 * object whose keys are numeric field ids, written and read through the given FieldIdWriter and
 * FieldIdReader. Id 165 means algorithm and 361 means XPath on both sides, so the two methods must
 * change together. Reading accepts fields in any order, and fields absent from the JSON keep their
 * current value.
 */
package com.bridetra.metering.izar.com.lib.ti2.xml.v2r4.entity.xmldsig;

import com.google.gson.Gson;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

import org.simpleframework.xml.Attribute;
import org.simpleframework.xml.Element;
import org.simpleframework.xml.Namespace;
import org.simpleframework.xml.Order;
import org.simpleframework.xml.Root;

import app.codec.FieldIdReader;
import app.codec.FieldIdWriter;

@Root(name = "TransformType")
@Namespace(reference = "http://www.w3.org/2000/09/xmldsig#")
@Order(attributes = { "Algorithm" }, elements = { "XPath" })
public class TransformType {

    @Element(name = "XPath", required = false)
    @Namespace(reference = "http://www.w3.org/2000/09/xmldsig#")
    private String xPath;

    @Attribute(name = "Algorithm", required = true)
    private String algorithm;

    public String getAlgorithm() {
        return this.algorithm;
    }

    public String getXPath() {
        return this.xPath;
    }

    public void setAlgorithm(final String algorithm) {
        this.algorithm = algorithm;
    }

    public void setXPath(final String xPath) {
        this.xPath = xPath;
    }

    // Writes XPath before Algorithm; readJson does not depend on this order because it dispatches
    // on the id, not the position.
    public final void writeJson(Gson gson, JsonWriter out, FieldIdWriter writeContext) throws IOException {
        // open
        out.beginObject();

        // begin conditional field (reference comparison, always true: null values are written too)
        if ((Object) this != xPath) {
            // identifier
            writeContext.writeFieldId(out, 361);
            out.value(xPath);
        }
        // close conditional field

        // begin conditional field
        if ((Object) this != algorithm) {
            // identifier
            writeContext.writeFieldId(out, 165);
            out.value(algorithm);
        }
        // close conditional field

        // close
        out.endObject();
    }

    public final void readJson(Gson gson, JsonReader in, FieldIdReader readContext) throws IOException {
        // open
        in.beginObject();

        while (in.hasNext()) {
            final int identifier = readContext.readFieldId(in);

            // presence of the field
            final boolean present = in.peek() != JsonToken.NULL;

            // The presence flag is taken before dispatch so each case can tell a JSON null from a
            // value; a null must still be consumed with nextNull to advance the reader.
            switch (identifier) {
                // algorithm
                case (165):
                    if (present) {
                        // A JSON boolean becomes the string "true" or "false". Other tokens go
                        // through nextString, which also returns numbers as their text, while an
                        // object or array makes it throw.
                        algorithm = in.peek() != JsonToken.BOOLEAN
                                ? in.nextString()
                                : Boolean.toString(in.nextBoolean());
                    } else {
                        algorithm = null;
                        // skip the null value
                        in.nextNull();
                    }
                    break;
                // XPath
                case (361):
                    if (present) {
                        xPath = in.peek() != JsonToken.BOOLEAN
                                ? in.nextString()
                                : Boolean.toString(in.nextBoolean());
                    } else {
                        xPath = null;
                        // skip the null value
                        in.nextNull();
                    }
                    break;
                // Ids not listed here are skipped whole, including nested objects, so JSON
                // carrying extra fields still loads; if an id repeats, the last value wins.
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
