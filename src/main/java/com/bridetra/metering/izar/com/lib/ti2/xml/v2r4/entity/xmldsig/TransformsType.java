/*
 * Wraps the list of transforms applied to a signature, bound to XML as inline Transform elements
 * and to JSON as an object with the single field id 271. writeJson and readJson delegate the list
 * itself to adapters looked up with a TransformListTypeToken, so how each TransformType is encoded
 * follows those adapters. The getter creates an empty list on first use, letting callers append
 * without a null check. The setter stores the caller's list reference as given.
 */
package com.bridetra.metering.izar.com.lib.ti2.xml.v2r4.entity.xmldsig;

import com.google.gson.Gson;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import org.simpleframework.xml.ElementList;
import org.simpleframework.xml.Namespace;
import org.simpleframework.xml.Order;
import org.simpleframework.xml.Root;

import app.codec.FieldIdReader;
import app.codec.FieldIdWriter;
import app.codec.TypeAdapterLookup;

@Root(name = "TransformsType")
@Namespace(reference = "http://www.w3.org/2000/09/xmldsig#")
@Order(attributes = {}, elements = { "Transform" })
public class TransformsType {

    @ElementList(entry = "Transform", inline = true, name = "Transform", required = true)
    @Namespace(reference = "http://www.w3.org/2000/09/xmldsig#")
    private List<TransformType> transform;

    public List<TransformType> getTransform() {
        // A list set to null by setTransform or by reading a JSON null is replaced here by a new
        // empty one, so this getter never returns null.
        if (this.transform == null) {
            this.transform = new ArrayList<TransformType>();
        }
        return this.transform;
    }

    public void setTransform(final List<TransformType> transform) {
        this.transform = transform;
    }

    // ---------------------------------------+
    // JSON binding support follows           +
    // ---------------------------------------+

    public final void writeJson(Gson gson, JsonWriter out, FieldIdWriter writeContext) throws IOException {
        // open
        out.beginObject();

        // begin conditional field (reference comparison, always true: null values are written too)
        if ((Object) this != transform) {
            // identifier
            writeContext.writeFieldId(out, 271);
            // list property (TypeAdapter)
            TypeAdapterLookup.adapterFor(gson, new TransformListTypeToken(), transform).write(out,
                    transform);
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

            switch (identifier) {
                // Transform
                case (271):
                    // The list adapter consumes the whole JSON array, leaving the reader at the
                    // next key. readJson does not check the XML required flag, so a missing field
                    // leaves transform unchanged.
                    if (present) {
                        // list property (TypeAdapter)
                        transform = gson.getAdapter(new TransformListTypeToken()).read(in);
                    } else {
                        transform = null;
                        // skip the null value
                        in.nextNull();
                    }
                    break;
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
