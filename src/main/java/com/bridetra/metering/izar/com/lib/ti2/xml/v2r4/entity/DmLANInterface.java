/*
 * Groups two optional nested configurations, one of type DmIPv4Cfg and one of type DmIPv6Cfg,
 * under a DmLANInterface XML element and converts them to JSON keyed by ids 273 and 276. Neither
 * child is read or written field by field here. writeJson hands each value to a TypeAdapter chosen
 * by TypeAdapterLookup, and readJson asks mainGson for the adapter of the declared type, so the
 * shape of the nested JSON is decided by those adapters. An instance may carry either child, both
 * or neither.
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

@Order(elements = {"ipv4", "ipv6"}, attributes = {})
@Root(name = "DmLANInterface")
@Namespace(reference = "http://www.bridetra-metering.com/")
public class DmLANInterface {

    // Both children are optional in the XML mapping and remain null when their element is missing.
    @Element(required = false, name = "ipv4")
    @Namespace(reference = "http://www.bridetra-metering.com/")
    private DmIPv4Cfg ipv4;

    @Element(required = false, name = "ipv6")
    @Namespace(reference = "http://www.bridetra-metering.com/")
    private DmIPv6Cfg ipv6;


    public DmIPv4Cfg getIpv4() {
        return ipv4;
    }

    public DmIPv6Cfg getIpv6() {
        return ipv6;
    }

    public void setIpv4(DmIPv4Cfg ipv4) {

        this.ipv4 = ipv4;
    }

    public void setIpv6(DmIPv6Cfg ipv6) {

        this.ipv6 = ipv6;
    }

    /**********************
     * Gson Codecs
     **********************/

// writeJson

    public final void writeJson(final Gson mainGson, final JsonWriter writer, final FieldIdWriter idWriter) throws IOException {
        writer.beginObject();

        // every field is written unless it refers to this object itself
        if ((Object) this != this.ipv4) {
            // ipv4 goes out under id 273 and ipv6 under 276. readJson uses the same ids, so they
            // must be changed together.
            idWriter.writeFieldId(writer, 273);
            // Adapter selection receives the current value as well as the declared DmIPv4Cfg type.
            // The guard above does not filter null, so a null ipv4 is also passed to the adapter.
            final TypeAdapter<DmIPv4Cfg> typeAdapter = TypeAdapterLookup
                    .adapterFor(mainGson, DmIPv4Cfg.class, this.ipv4);
            typeAdapter.write(writer, this.ipv4);
        }
        if ((Object) this != this.ipv6) {
            idWriter.writeFieldId(writer, 276);
            final TypeAdapter<DmIPv6Cfg> typeAdapter = TypeAdapterLookup
                    .adapterFor(mainGson, DmIPv6Cfg.class, this.ipv6);
            typeAdapter.write(writer, this.ipv6);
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
                case 273: /* ipv4 */
                    if (!isNull) {
                        // Reading takes mainGson's adapter for the declared DmIPv4Cfg type instead
                        // of going through TypeAdapterLookup as writing does, so the nested JSON
                        // that was written must be in a form this adapter reads.
                        final TypeAdapter<DmIPv4Cfg> typeAdapter = mainGson
                                .getAdapter(DmIPv4Cfg.class);
                        this.ipv4 = typeAdapter.read(reader);
                        break;
                    } else {
                        // A JSON null clears ipv4 here without calling the adapter, while an
                        // absent id leaves the previous value in place.
                        this.ipv4 = null;
                        reader.nextNull();
                        break;
                    }
                case 276: /* ipv6 */
                    if (!isNull) {
                        final TypeAdapter<DmIPv6Cfg> typeAdapter = mainGson
                                .getAdapter(DmIPv6Cfg.class);
                        this.ipv6 = typeAdapter.read(reader);
                        break;
                    } else {
                        this.ipv6 = null;
                        reader.nextNull();
                        break;
                    }
                default:
                    // Ids other than 273 and 276 are skipped with their whole value, nested
                    // objects and arrays included.
                    reader.skipValue();
                    break;
            }
        }
        reader.endObject();
    }

}
