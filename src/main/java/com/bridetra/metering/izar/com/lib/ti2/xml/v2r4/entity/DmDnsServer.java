/*
 * Pairs an integer id with a DmHost and carries the pair in two forms. Simple XML maps the fields
 * to the required id and host child elements. readJson and writeJson move them as a JSON object
 * whose keys are numeric field ids, 163 for id and 230 for host. The passed FieldIdReader and
 * FieldIdWriter decide how those ids appear on the wire, so a stream reads back only through a
 * reader that matches its writer.
 */
package com.bridetra.metering.izar.com.lib.ti2.xml.v2r4.entity;

import com.google.gson.Gson;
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

@Root( name = "DmDnsServer")
@Namespace( reference = "http://www.vendor.example/")
@Order ( elements = { "id", "host"}, attributes = {})
public class DmDnsServer {
 
    @Element(required = true, name = "id")
    @Namespace( reference = "http://www.vendor.example/")
    private Integer id;
    
    @Element(required = true, name = "host")
    @Namespace( reference = "http://www.vendor.example/")
    private DmHost host;

    public DmDnsServer() {
    }

    // Fills this instance in place from one JSON object. Keys may arrive in any order, a repeated
    // key keeps its last value, and a field whose key is absent keeps whatever it held before the
    // call.
    public final void readJson(final Gson gson, final JsonReader in, final FieldIdReader readFieldId) throws IOException {
        in.beginObject();
        while (in.hasNext()) {
            int id = readFieldId.readId(in);
            boolean isNonNull = in.peek() != JsonToken.NULL;
            switch (id) {
                case 163:
                    if (isNonNull) {
                        this.id = gson.getAdapter(Integer.class).read(in);
                    } else {
                        this.id = null;
                        // The null must be consumed here, or the reader would still sit on the
                        // value when the loop asks readFieldId for the next key.
                        in.nextNull();
                    }
                    break;
                case 230:
                    if (isNonNull) {
                        this.host = gson.getAdapter(DmHost.class).read(in);
                    } else {
                        this.host = null;
                        in.nextNull();
                    }
                    break;
                default:
                    // An unknown key is dropped together with its whole value, nested objects
                    // included, so input carrying extra keys still parses.
                    in.skipValue();
            }
        }
        in.endObject();
    }


    // Writes id then host, the same order as the XML @Order annotation; each value is handed to
    // the adapter that TypeAdapterLookup picks from the declared class and the value itself.
    public final void writeJson(Gson gson, JsonWriter out, FieldIdWriter writeFieldId) throws IOException {
        out.beginObject();
        // always true: every field is written, null or not
        if ((Object) this != id) {
            writeFieldId.writeId(out, 163);
            TypeAdapterLookup.adapterFor(gson, Integer.class, id).write(out, id);
        }
        if ((Object) this != host) {
            writeFieldId.writeId(out, 230);
            TypeAdapterLookup.adapterFor(gson, DmHost.class, host).write(out, host);
        }
        out.endObject();
    }


    public DmHost getHost() {
        return host;
    }

    public void setHost(DmHost host) {
        this.host = host;
    }

    public Integer getId() {
        return id;
    }

    public void setId(Integer id) {
        this.id = id;
    }
    
}
