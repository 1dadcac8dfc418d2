/*
 * Holds one server entry: an integer id, a DmHost host, and optional version and keyId integers.
 * The Simple XML annotations map it to XML, and readFields and writeFields map it to a JSON object
 * keyed by numeric ids. In that JSON form ids 163, 230, 22 and 268 stand for id, host, version and
 * keyId. readFields takes them in any order and skips others, and writeFields writes all four in
 * the XML element order. Every member passes through a Gson type adapter looked up by its class,
 * so host's JSON shape is whatever the DmHost adapter reads and writes.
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

@Root(name = "DmNtpServer")
@Namespace(reference = "http://www.vendor.example/")
@Order(elements = {"id", "host", "version", "keyId"})
public class DmNtpServer {
    @Element(name = "id", required = true)
    @Namespace(reference = "http://www.vendor.example/")
    private Integer id;

    // Required in XML; its JSON content is a nested value handled by the Gson adapter for DmHost.
    @Element(name = "host", required = true)
    @Namespace(reference = "http://www.vendor.example/")
    private DmHost host;

    // Optional; JSON field id 22, the same id DmNtpVersions uses for its version list.
    @Element(name = "version", required = false)
    @Namespace(reference = "http://www.vendor.example/")
    private Integer version;
    
    @Element(name = "keyId", required = false)
    @Namespace(reference = "http://www.vendor.example/")
    private Integer keyId;
    
    public DmHost getHost() {
        return this.host;
    }
    
    /**
     * Required parameter: true
     */
    public Integer getId() {
        return this.id;
    }
    
    public Integer getKeyId() {
        return this.keyId;
    }

    /**
     * Required parameter: false
     */
    public Integer getVersion() {
        return this.version;
    }

    public void setHost(DmHost value) {
        this.host = value;
    }
    
    public void setId(Integer value) {
        this.id = value;
    }

    public void setKeyId(Integer value) {
        this.keyId = value;
    }

    public void setVersion(Integer value) {
        this.version = value;
    }

    // Dispatches each member on the id read by fieldIdReader. Fields whose ids are absent keep
    // their current values, and a repeated id overwrites the earlier one.
    public final void readFields(Gson gson, JsonReader reader, FieldIdReader fieldIdReader) throws IOException {
        reader.beginObject();

        while(reader.hasNext()) {
            int fieldId = fieldIdReader.readFieldId(reader);
            // Tested after the id has been consumed, so it looks at the member's value; a JSON
            // null sets the field to null without using an adapter.
            boolean hasValue = reader.peek() != JsonToken.NULL;
            switch(fieldId) {
                case 22:
                    if (hasValue) {
                        Class<Integer> versionType = Integer.class;
                        this.version = gson.getAdapter(versionType).read(reader);
                    } else {
                        this.version = null;
                        reader.nextNull();
                    }
                    break;
                case 163:
                    if (hasValue) {
                        Class<Integer> idType = Integer.class;
                        this.id = gson.getAdapter(idType).read(reader);
                    } else {
                        this.id = null;
                        // Consuming the null keeps the reader positioned on the next id.
                        reader.nextNull();
                    }
                    break;
                case 230:
                    if (hasValue) {
                        Class<DmHost> hostType = DmHost.class;
                        this.host = gson.getAdapter(hostType).read(reader);
                    } else {
                        this.host = null;
                        reader.nextNull();
                    }
                    break;
                case 268:
                    if (hasValue) {
                        Class<Integer> keyIdType = Integer.class;
                        this.keyId = gson.getAdapter(keyIdType).read(reader);
                    } else {
                        this.keyId = null;
                        reader.nextNull();
                    }
                    break;
                default:
                    // Unrecognised ids have their whole value skipped, nested content included.
                    reader.skipValue();
            }
        }

        reader.endObject();
    }

    // Writes id, host, version, keyId in that order, so the ids come out as 163, 230, 22, 268
    // rather than sorted.
    public final void writeFields(Gson gson, JsonWriter writer, FieldIdWriter fieldIdWriter) throws IOException {
        writer.beginObject();
        // These checks always hold, so every field is written, null values included.
        if (this != (Object) this.id) {
            fieldIdWriter.writeFieldId(writer, 163);
            Class<Integer> idType = Integer.class;
            Integer idValue = this.id;
            // adapterFor receives the declared class and the possibly null value together.
            TypeAdapterLookup.adapterFor(gson, idType, idValue).write(writer, idValue);
        }

        if (this != (Object) this.host) {
            fieldIdWriter.writeFieldId(writer, 230);
            Class<DmHost> hostType = DmHost.class;
            DmHost hostValue = this.host;
            TypeAdapterLookup.adapterFor(gson, hostType, hostValue).write(writer, hostValue);
        }

        if (this != (Object) this.version) {
            fieldIdWriter.writeFieldId(writer, 22);
            Class<Integer> versionType = Integer.class;
            Integer versionValue = this.version;
            TypeAdapterLookup.adapterFor(gson, versionType, versionValue).write(writer, versionValue);
        }

        if (this != (Object) this.keyId) {
            fieldIdWriter.writeFieldId(writer, 268);
            Class<Integer> keyIdType = Integer.class;
            Integer keyIdValue = this.keyId;
            TypeAdapterLookup.adapterFor(gson, keyIdType, keyIdValue).write(writer, keyIdValue);
        }

        writer.endObject();
    }
}
