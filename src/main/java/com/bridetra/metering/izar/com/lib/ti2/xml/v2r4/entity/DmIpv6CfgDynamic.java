/*
 * Holds a required hostName string and an optional nested DmOptions element, and converts both to
 * and from JSON keyed by ids 335 and 437. The string goes straight through the JsonWriter or
 * JsonReader, while the nested object is handed to a TypeAdapter. On writing, that adapter is
 * chosen by TypeAdapterLookup from mainGson, the declared DmOptions type and the current value; on
 * reading, it comes from mainGson.getAdapter(DmOptions.class). Both codecs therefore need a Gson
 * instance that can handle DmOptions.
 */
package com.bridetra.metering.izar.com.lib.ti2.xml.v2r4.entity;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

import app.codec.FieldIdReader;
import app.codec.FieldIdWriter;
import app.codec.TypeAdapterLookup;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Namespace;
import org.simpleframework.xml.Order;
import org.simpleframework.xml.Root;

@Order(elements = {"hostName", "options"}, attributes = {})
@Root(name = "DmIpv6CfgDynamic")
@Namespace(reference = "http://www.bridetra-metering.com/")
public class DmIpv6CfgDynamic {

    @Element(required = true, name = "hostName")
    @Namespace(reference = "http://www.bridetra-metering.com/")
    private String hostName;

    // options is optional in the XML mapping and stays null when the element is absent.
    @Element(required = false, name = "options")
    @Namespace(reference = "http://www.bridetra-metering.com/")
    private DmOptions options;


    public String getHostName() {
        return hostName;
    }

    public DmOptions getOptions() {
        return options;
    }

    public void setHostName(String hostName) {

        this.hostName = hostName;
    }

    public void setOptions(DmOptions options) {

        this.options = options;
    }

    /**********************
     * Gson Codecs
     **********************/

// writeJson

    public final void writeJson(final Gson mainGson, final JsonWriter writer, final FieldIdWriter idWriter) throws IOException {
        writer.beginObject();

        // every field is written unless it refers to this object itself
        if ((Object) this != this.hostName) {
            // hostName uses id 335, the same id as in DmIpv4CfgDynamic, so both classes key their
            // host name identically in JSON.
            idWriter.writeFieldId(writer, 335);
            writer.value(this.hostName);
        }
        if ((Object) this != this.options) {
            idWriter.writeFieldId(writer, 437);
            // The guard does not exclude null, so a missing options value still gets id 437 and is
            // passed on to the adapter.
            final TypeAdapter<DmOptions> typeAdapter = TypeAdapterLookup
                    .adapterFor(mainGson, DmOptions.class, this.options);
            typeAdapter.write(writer, this.options);
        }
        writer.endObject();
    }


// readJson

    public final void readJson(final Gson mainGson, final JsonReader reader, final FieldIdReader idReader) throws IOException {
        reader.beginObject();
        while (reader.hasNext()) {
            final int fieldId = idReader.readFieldId(reader);
            boolean isNull = reader.peek() == JsonToken.NULL;
            switch (fieldId) {
                case 335: /* hostName */
                    if (!isNull) {
                        this.hostName = reader.peek() != JsonToken.BOOLEAN ? reader.nextString() : Boolean.toString(reader
                                .nextBoolean());
                        break;
                    } else {
                        this.hostName = null;
                        reader.nextNull();
                        break;
                    }
                case 437: /* options */
                    if (!isNull) {
                        // Reading uses the adapter that mainGson returns for DmOptions directly
                        // rather than TypeAdapterLookup, so the nested JSON must be in the form
                        // that adapter parses.
                        final TypeAdapter<DmOptions> typeAdapter = mainGson
                                .getAdapter(DmOptions.class);
                        this.options = typeAdapter.read(reader);
                        break;
                    } else {
                        // The null branch consumes the token itself, so the DmOptions adapter is
                        // never asked to read a JSON null.
                        this.options = null;
                        reader.nextNull();
                        break;
                    }
                default:
                    // Unknown ids are skipped with their entire value, nested objects included.
                    reader.skipValue();
                    break;
            }
        }
        reader.endObject();
    }

}
