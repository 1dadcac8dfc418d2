/*
 * Maps a device-list request that has one optional source element, of the v2r2 DmSource type.
 * writeJson and readJson store it in JSON under id 372, through the same id-keyed scheme as the
 * other entities.
 */
package com.bridetra.metering.izar.com.lib.ti2.xml.v2r4.entity;

import com.bridetra.metering.izar.com.lib.ti2.xml.v2r2.entity.DmSource;
import app.codec.FieldIdReader;
import app.codec.FieldIdWriter;
import app.codec.TypeAdapterLookup;

import com.google.gson.Gson;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Namespace;
import org.simpleframework.xml.Order;
import org.simpleframework.xml.Root;

/**
 * No attributes; strict makes Simple XML reject any child other than source.
 */
@Root(
      name = "DmActionGetDeviceList",
      strict = true)
@Order(
       attributes = {

       },
       elements = {
         "source"
       })
@Namespace(reference = "http://www.bridetra-metering.com/")
public class DmActionGetDeviceList {

    // Optional, so the request may have no source.
    @Element(
             name = "source",
             required = false)
    @Namespace(reference = "http://www.bridetra-metering.com/")
    private DmSource source;

    public DmSource getSource() {
        return source;
    }

    public void setSource(final DmSource source) {
        this.source = source;
    }

    // field names are written and read as numeric ids
    public final void writeJson(Gson context, JsonWriter writer, FieldIdWriter cntxt) throws IOException {

        // The object holds at most the source entry.
        writer.beginObject();

        if ((Object) this != this.source) {
            cntxt.writeFieldName(writer, 372);
            TypeAdapterLookup
                    .adapterFor(context, DmSource.class, this.source)
                    .write(writer, this.source);
        }

        writer.endObject();

    }

    // An id of 372 sets source, and a JSON null clears it; any other id has its value skipped.
    public final void readJson(Gson context, JsonReader reader, FieldIdReader cntxt) throws IOException {

        reader.beginObject();
        while (reader.hasNext()) {
            int id = cntxt.readFieldId(reader);
            Boolean notNull = null;
            if (reader.peek() != JsonToken.NULL) {
                notNull = true;
            }
            switch (id) {
                case 372:
                    if (notNull != null) {
                        this.source = context
                                .getAdapter(DmSource.class)
                                .read(reader);
                    } else {
                        this.source = null;
                    }
                    break;
                // skipValue consumes the unknown value, so continue bypasses the nextNull step.
                default:
                    reader.skipValue();
                    continue;
            }
            if (notNull == null) {
                reader.nextNull();
            }
        }
        reader.endObject();
    }

}
