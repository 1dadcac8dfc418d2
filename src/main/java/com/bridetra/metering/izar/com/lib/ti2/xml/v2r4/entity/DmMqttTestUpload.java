/*
 * Wraps the settings for an MQTT test upload: a required MQTT server and an optional proxy server.
 * It is mapped to XML through Simple XML annotations, and to and from JSON by writeJson and
 * readJson, which use the numeric field ids 113 and 484 through the FieldIdWriter and
 * FieldIdReader.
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

@Namespace(reference = "http://www.bridetra-metering.com/")
@Order(elements = {"mqttServer", "proxyServer"})
@Root(name = "DmMqttTestUpload")
public class DmMqttTestUpload {

    // Required only for XML binding; readJson accepts input without this field and leaves it as it
    // was.
    @Element(required = true, name = "mqttServer")
    @Namespace(reference = "http://www.bridetra-metering.com/")
    private DmMqttServer mqttServer;
    // Optional; a null proxyServer is still written to JSON as an explicit null under its id.
    @Element(required = false, name = "proxyServer")
    @Namespace(reference = "http://www.bridetra-metering.com/")
    private DmProxyServer proxyServer;

    public DmMqttServer getMqttServer() {
        return mqttServer;
    }

    public DmProxyServer getProxyServer() {
        return proxyServer;
    }

    public void setMqttServer(DmMqttServer mqttServer) {
        this.mqttServer = mqttServer;
    }

    public void setProxyServer(DmProxyServer proxyServer) {
        this.proxyServer = proxyServer;
    }

    public final void writeJson(Gson gson, JsonWriter out, FieldIdWriter r) throws IOException {
        
        out.beginObject();

        // always true: every field is written, null values included
        if ( this != (Object) mqttServer ) {
            // Nested objects are written through the adapter that TypeAdapterLookup returns for
            // the declared class and the current value, so their encoding is defined by
            // DmMqttServer and DmProxyServer.
            r.writeId(out, 113);
            TypeAdapterLookup.adapterFor( gson, DmMqttServer.class, mqttServer ).write(out, mqttServer);
        }
        if ( this != (Object) proxyServer ) {
            r.writeId(out, 484);
            TypeAdapterLookup.adapterFor( gson, DmProxyServer.class, proxyServer ).write(out, proxyServer);
        }

        out.endObject();
        
    }

    public final void readJson(Gson gson, JsonReader in, FieldIdReader r) throws IOException {

        in.beginObject();

        while (in.hasNext()) {

            // The FieldIdReader turns the next name into an int, which is matched against the same
            // ids that writeJson uses.
            int id = r.readId( in );
            boolean isNotNull = in.peek() != JsonToken.NULL;

            switch ( id ) {
                case 113:
                    if (isNotNull) {
                        mqttServer = gson.getAdapter(DmMqttServer.class).read(in);
                        break;
                    }
                    mqttServer = null;
                    in.nextNull();
                    break;
                case 484:
                    if (isNotNull) {
                        // Reading through Gson's adapter for DmProxyServer replaces any proxy
                        // server already held with a newly decoded object.
                        proxyServer = gson.getAdapter(DmProxyServer.class).read(in);
                        break;
                    }
                    proxyServer = null;
                    in.nextNull();
                    break;
                default:
                    // Values under unknown ids are skipped whole.
                    in.skipValue();
                    break;
            }
        }

        in.endObject();

    }
}
