/*
 * Maps a test-upload action with three optional targets: an FTP upload, an SFTP upload of the v2r2
 * entity type and an MQTT upload. In XML each target is a child element in the fixed order given
 * by @Order. The JSON methods write and read the same three fields keyed by numeric ids: 219
 * ftpTestUpload, 422 sftpTestUpload, 436 mqttTestUpload.
 */
package com.bridetra.metering.izar.com.lib.ti2.xml.v2r4.entity;

import com.bridetra.metering.izar.com.lib.ti2.xml.v2r2.entity.DmSftpTestUpload;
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
 * No attributes. strict makes Simple XML reject unknown child elements.
 */
@Root(
      name = "DmActionExecTestUpload",
      strict = true)
@Order(
       attributes = {

       },
       elements = {
         "ftpTestUpload",
         "sftpTestUpload",
         "mqttTestUpload"
       })
@Namespace(reference = "http://www.bridetra-metering.com/")
public class DmActionExecTestUpload {

    // Optional, like the other two targets, so any of them can be absent from the XML.
    @Element(
             name = "ftpTestUpload",
             required = false)
    @Namespace(reference = "http://www.bridetra-metering.com/")
    private DmFtpTestUpload ftpTestUpload;

    @Element(
             name = "sftpTestUpload",
             required = false)
    @Namespace(reference = "http://www.bridetra-metering.com/")
    private DmSftpTestUpload sftpTestUpload;

    @Element(
             name = "mqttTestUpload",
             required = false)
    @Namespace(reference = "http://www.bridetra-metering.com/")
    private DmMqttTestUpload mqttTestUpload;

    public DmFtpTestUpload getFtpTestUpload() {
        return ftpTestUpload;
    }

    public DmMqttTestUpload getMqttTestUpload() {
        return mqttTestUpload;
    }

    public DmSftpTestUpload getSftpTestUpload() {
        return sftpTestUpload;
    }

    public void setFtpTestUpload(final DmFtpTestUpload ftpTestUpload) {
        this.ftpTestUpload = ftpTestUpload;
    }

    public void setMqttTestUpload(final DmMqttTestUpload mqttTestUpload) {
        this.mqttTestUpload = mqttTestUpload;
    }

    public void setSftpTestUpload(final DmSftpTestUpload sftpTestUpload) {
        this.sftpTestUpload = sftpTestUpload;
    }

    // field names are written and read as numeric ids
    public final void writeJson(Gson context, JsonWriter writer, FieldIdWriter cntxt) throws IOException {

        // Each target is written as its id followed by the output of the adapter that
        // TypeAdapterLookup picks for its declared type and value.
        writer.beginObject();

        if ((Object) this != this.ftpTestUpload) {
            cntxt.writeFieldName(writer, 219);
            TypeAdapterLookup
                    .adapterFor(context, DmFtpTestUpload.class, this.ftpTestUpload)
                    .write(writer, this.ftpTestUpload);
        }

        if ((Object) this != this.sftpTestUpload) {
            cntxt.writeFieldName(writer, 422);
            TypeAdapterLookup
                    .adapterFor(context, DmSftpTestUpload.class, this.sftpTestUpload)
                    .write(writer, this.sftpTestUpload);
        }

        if ((Object) this != this.mqttTestUpload) {
            cntxt.writeFieldName(writer, 436);
            TypeAdapterLookup
                    .adapterFor(context, DmMqttTestUpload.class, this.mqttTestUpload)
                    .write(writer, this.mqttTestUpload);
        }

        writer.endObject();

    }

    // Reads id/value pairs in any order. Targets whose ids are absent keep their values.
    public final void readJson(Gson context, JsonReader reader, FieldIdReader cntxt) throws IOException {

        reader.beginObject();
        while (reader.hasNext()) {
            int id = cntxt.readFieldId(reader);
            // notNull is null for a JSON null token. The case then clears the target, and nextNull
            // consumes the token.
            Boolean notNull = null;
            if (reader.peek() != JsonToken.NULL) {
                notNull = true;
            }
            switch (id) {
                case 219:
                    if (notNull != null) {
                        this.ftpTestUpload = context
                                .getAdapter(DmFtpTestUpload.class)
                                .read(reader);
                    } else {
                        this.ftpTestUpload = null;
                    }
                    break;
                case 422:
                    if (notNull != null) {
                        this.sftpTestUpload = context
                                .getAdapter(DmSftpTestUpload.class)
                                .read(reader);
                    } else {
                        this.sftpTestUpload = null;
                    }
                    break;
                case 436:
                    if (notNull != null) {
                        this.mqttTestUpload = context
                                .getAdapter(DmMqttTestUpload.class)
                                .read(reader);
                    } else {
                        this.mqttTestUpload = null;
                    }
                    break;
                // An unknown id has its value skipped, and continue keeps nextNull from reading
                // past it.
                default:
                    reader.skipValue();
                    continue;
            }
            // Consumes the JSON null that the case left unread.
            if (notNull == null) {
                reader.nextNull();
            }
        }
        reader.endObject();
    }

}
