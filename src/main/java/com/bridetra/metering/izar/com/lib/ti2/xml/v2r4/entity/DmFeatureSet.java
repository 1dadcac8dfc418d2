/*
 * Collects DmFeature entries into one list for XML, through Simple XML annotations, and for JSON,
 * through Gson streaming code keyed by numeric field ids. writeJson writes the list under id 471
 * and readJson restores it from that id, so both must agree on the number. The getter always gives
 * a usable list, creating and storing an empty one when the field is null.
 */
package com.bridetra.metering.izar.com.lib.ti2.xml.v2r4.entity;

import com.google.gson.Gson;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import app.codec.FieldIdReader;
import app.codec.FieldIdWriter;
import app.codec.TypeAdapterLookup;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import org.simpleframework.xml.ElementList;
import org.simpleframework.xml.Namespace;
import org.simpleframework.xml.Order;
import org.simpleframework.xml.Root;

@Namespace(reference = "http://www.bridetra-metering.com/")
@Order(elements = { "feature", }, attributes = {})
@Root(name = "DmFeatureSet")
public class DmFeatureSet {

    // Inline means each feature is a repeated element directly under DmFeatureSet, with no
    // enclosing list element; required false allows zero features.
    @Namespace(reference = "http://www.bridetra-metering.com/")
    @ElementList(required = (false), entry = "feature", inline = (true), name = "feature")
    private List<DmFeature> feature;

    // The list handed out is the stored field itself, so adding to it changes this object.
    public List<DmFeature> getFeature() {
        if (feature == null) {
            feature = new ArrayList<DmFeature>();
        }
        return this.feature;
    }

    // No copy is made; the caller's list becomes the field, and null is allowed.
    public void setFeature(final List<DmFeature> feature) {
        this.feature = feature;
    }

    // The identity check is always true, so the field is written even when null.
    public final void writeJson(Gson paramGson, JsonWriter paramJsonWriter,
                                FieldIdWriter paramFieldIdWriter) throws IOException {
        paramJsonWriter.beginObject();
        if (this != feature) {
            paramFieldIdWriter.writeId(paramJsonWriter, 471);
            // The list token keeps the DmFeature element type so that the chosen adapter knows
            // what each entry is.
            DmFeatureList typeToken = new DmFeatureList();
            List<DmFeature> value = feature;
            TypeAdapterLookup.adapterFor(paramGson, typeToken, value).write(paramJsonWriter, value);
        }
        paramJsonWriter.endObject();
    }

    public final void readJson(Gson paramGson, JsonReader paramJsonReader,
                               FieldIdReader paramFieldIdReader) throws IOException {
        // Members are read by id in any order; a second 471 member replaces the list from the
        // first.
        paramJsonReader.beginObject();
        while (paramJsonReader.hasNext()) {
            int fieldId = paramFieldIdReader.readId(paramJsonReader);
            boolean notNull = paramJsonReader.peek() != JsonToken.NULL;
            switch (fieldId) {
                default:
                    // Any id other than 471 has its whole value skipped, keeping the reader on the
                    // next key.
                    paramJsonReader.skipValue();
                    continue;
                case 471:
                    if (notNull) {
                        // The raw List cast takes the adapter's result into the typed field; the
                        // same token type as in writeJson makes the round trip symmetric.
                        feature = (List) paramGson.getAdapter(new DmFeatureList()).read(paramJsonReader);
                        continue;
                    } else {
                        feature = null;
                        // Consumes the null token so the next readId call sees a key.
                        paramJsonReader.nextNull();
                    }
            }
        }
        paramJsonReader.endObject();
    }
}
