/*
 * Pairs a required SFTP server with an optional proxy server. Simple XML annotations map it to
 * XML, and the hand-written toJson and fromJson methods map it to JSON. The JSON form names each
 * field by a numeric id instead of its name: 347 for sftpServer and 484 for proxyServer. Both
 * methods must use the same pair of ids. Each nested object is written and read by a Gson adapter,
 * so its own JSON shape is decided there.
 */
package com.bridetra.metering.izar.com.lib.ti2.xml.v2r2.entity;

import app.codec.FieldIdReader;
import app.codec.FieldIdWriter;
import app.codec.TypeAdapterLookup;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;
import java.io.IOException;
import java.util.List;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Namespace;
import org.simpleframework.xml.Order;
import org.simpleframework.xml.Root;

@Root(name = "DmSftpTestUpload")
@Namespace(reference = "http://www.bridetra-metering.com/")
@Order(elements = { "sftpServer", "proxyServer" })
public class DmSftpTestUpload {

    @Element(name = "proxyServer", required = false)
    @Namespace(reference = "http://www.bridetra-metering.com/")
    private DmProxyServer proxyServer;

    @Element(name = "sftpServer", required = true)
    @Namespace(reference = "http://www.bridetra-metering.com/")
    private DmSftpServer sftpServer;

    public DmSftpTestUpload() {
    }

    public DmProxyServer getProxyServer() {
        return proxyServer;
    }

    public DmSftpServer getSftpServer() {
        return sftpServer;
    }

    public void setProxyServer(final DmProxyServer proxyServer) {
        this.proxyServer = proxyServer;
    }

    public void setSftpServer(final DmSftpServer sftpServer) {
        this.sftpServer = sftpServer;
    }

    // field names are written and read as numeric ids (the table in app.codec.ActivationParameters)
    public final void toJson(Gson gson, JsonWriter out, FieldIdWriter writeFieldId) throws IOException {
        // Null fields are left out entirely, so a reader sees no id for them rather than an
        // explicit JSON null.
        out.beginObject();
        if (this.sftpServer != null) {
            writeFieldId.writeFieldName(out, 347);
            // The writer takes its adapter from TypeAdapterLookup, given the actual value.
            // fromJson instead asks gson.getAdapter for the declared class.
            TypeAdapterLookup.adapterFor(gson, DmSftpServer.class, this.sftpServer).write(out, this.sftpServer);
        }
        if (this.proxyServer != null) {
            writeFieldId.writeFieldName(out, 484);
            TypeAdapterLookup.adapterFor(gson, DmProxyServer.class, this.proxyServer).write(out, this.proxyServer);
        }
        out.endObject();
    }

    // A JSON null clears a field, an absent id leaves it unchanged, other ids are skipped.
    @SuppressWarnings("unchecked")
    public final void fromJson(Gson gson, JsonReader in, FieldIdReader readFieldId) throws IOException {
        in.beginObject();
        while (in.hasNext()) {
            int id = readFieldId.readFieldId(in);
            // Only the two known ids get the null treatment. A null under any other id falls
            // through to the switch and is skipped like any unknown value.
            if (in.peek() == JsonToken.NULL && (id == 347 || id == 484)) {
                in.nextNull();
                if (id == 347) {
                    this.sftpServer = null;
                }
                if (id == 484) {
                    this.proxyServer = null;
                }
                continue;
            }
            // If an id repeats, each occurrence is read and the last one wins. For example, 347
            // appearing twice keeps the second server.
            switch (id) {
                case 347:
                    this.sftpServer = gson.getAdapter(DmSftpServer.class).read(in);
                    break;
                case 484:
                    this.proxyServer = gson.getAdapter(DmProxyServer.class).read(in);
                    break;
                default:
                    in.skipValue();
            }
        }
        in.endObject();
    }
}
