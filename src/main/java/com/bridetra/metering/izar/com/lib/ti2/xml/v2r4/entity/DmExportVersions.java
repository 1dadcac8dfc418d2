/*
 * Wraps a list of version strings for XML, through Simple XML annotations, and for JSON, through
 * Gson streaming code keyed by numeric field ids. writeJson writes the list under id 22 and
 * readJson reads that id back into the same field, so the two methods must use the same number.
 * The getter guarantees a non-null list, while JSON input with a null value or a setter call can
 * leave the field null.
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
@Order(elements = { "version", }, attributes = {})
@Root(name = "DmExportVersions")
public class DmExportVersions {

    // Inline entries appear as repeated version elements directly under DmExportVersions; required
    // false means an XML document with no versions is valid.
    @Namespace(reference = "http://www.bridetra-metering.com/")
    @ElementList(required = (false), entry = "version", inline = (true), name = "version")
    private List<String> version;

    // A null field is replaced by a stored empty list, so callers can add strings to the result
    // and those strings are kept.
    public List<String> getVersion() {
        if (version == null) {
            version = new ArrayList<String>();
        }
        return this.version;
    }

    // Keeps the caller's list reference, so later changes to that list show up here.
    public void setVersion(final List<String> version) {
        this.version = version;
    }

    // The identity check is always true, so the field is written even when null.
    public final void writeJson(Gson paramGson, JsonWriter paramJsonWriter,
                                FieldIdWriter paramFieldIdWriter) throws IOException {
        paramJsonWriter.beginObject();
        if (this != version) {
            paramFieldIdWriter.writeId(paramJsonWriter, 22);
            // The token object keeps the String element type for Gson, which a raw List class
            // could not express.
            StringListType6 typeToken = new StringListType6();
            List<String> value = version;
            TypeAdapterLookup.adapterFor(paramGson, typeToken, value).write(paramJsonWriter, value);
        }
        paramJsonWriter.endObject();
    }

    public final void readJson(Gson paramGson, JsonReader paramJsonReader,
                               FieldIdReader paramFieldIdReader) throws IOException {
        paramJsonReader.beginObject();
        while (paramJsonReader.hasNext()) {
            int fieldId = paramFieldIdReader.readId(paramJsonReader);
            // Checked after readId has consumed the key, so it looks at the value token itself.
            boolean notNull = paramJsonReader.peek() != JsonToken.NULL;
            switch (fieldId) {
                default:
                    // A value under any other id is skipped whole, including nested arrays or
                    // objects, so the loop can go on with the next key.
                    paramJsonReader.skipValue();
                    continue;
                case 22:
                    if (notNull) {
                        // Reads with the same token type that writeJson uses, so a written list
                        // reads back as a list of strings.
                        version = (List) paramGson.getAdapter(new StringListType6()).read(paramJsonReader);
                        continue;
                    } else {
                        version = null;
                        // Consuming the null moves the reader on to the next key; without this
                        // call the loop would fail on the leftover token.
                        paramJsonReader.nextNull();
                    }
            }
        }
        paramJsonReader.endObject();
    }
}
