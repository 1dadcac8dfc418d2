package com.bridetra.metering.izar.com.lib.ti2.xml.v2r4.entity;

import com.google.gson.Gson;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import app.codec.FieldIdReader;
import app.codec.FieldIdWriter;
import app.codec.TypeAdapterLookup;

import org.simpleframework.xml.ElementList;
import org.simpleframework.xml.Namespace;
import org.simpleframework.xml.Order;
import org.simpleframework.xml.Root;

/**
 * Wrapper around a list of DmNtpServer. In XML the entries are inline repeated ntpServer elements
 * with no enclosing list element.
 */
@Root(name = "DmNtpServers")
@Namespace(reference = "http://www.vendor.example/")
@Order(elements = {"ntpServer"})
public class DmNtpServers {
    @ElementList(name = "ntpServer", required = false, entry = "ntpServer", inline = true)
    @Namespace(reference = "http://www.vendor.example/")
    private List<DmNtpServer> ntpServer;

    /**
     * Gets the value of the ntpServer property.
     * 
     * <p>
     * This accessor method returns a reference to the live list,
     * not a snapshot. Therefore any modification you make to the
     * returned list will be present inside this object.
     * 
     * <p>
     * For example, to add a new item, do as follows:
     * <pre>
     *    getNtpServer().add(newItem);
     * </pre>
     * 
     * 
     * <p>
     * Objects of the following type(s) are allowed in the list
     * {@link DmNtpServer }
     * 
     * 
     * @return
     *     The value of the ntpServer property.
     */
    public List<DmNtpServer> getNtpServer() {
        // Created on first access, so this getter never returns null, even after
        // setNtpServer(null) or a JSON null in readFields.
        if (this.ntpServer == null) {
            this.ntpServer = new ArrayList<DmNtpServer>();
        }
        return this.ntpServer;
    }
    
    public void setNtpServer(List<DmNtpServer> value) {
        this.ntpServer = value;
    }

    // Only field id 131 is read, and every other id is skipped. A JSON null sets the list to null,
    // which getNtpServer later replaces with an empty list. A repeated 131 replaces the list
    // rather than appending to it.
    public final void readFields(Gson gson, JsonReader reader, FieldIdReader fieldIdReader) throws IOException {
        reader.beginObject();

        while(reader.hasNext()) {
            int fieldId = fieldIdReader.readFieldId(reader);
            boolean hasValue = reader.peek() != JsonToken.NULL;
            if (fieldId != 131) {
                reader.skipValue();
            } else if (hasValue) {
                NtpServerListType listType = new NtpServerListType();
                this.ntpServer = (List)gson.getAdapter(listType).read(reader);
            } else {
                this.ntpServer = null;
                reader.nextNull();
            }
        }

        reader.endObject();
    }

    public final void writeFields(Gson gson, JsonWriter writer, FieldIdWriter fieldIdWriter) throws IOException {
        writer.beginObject();
        // Always true, so the list is written even when null.
        if (this != this.ntpServer) {
            // This id must stay equal to the one readFields checks, or a written list is skipped
            // on reading.
            fieldIdWriter.writeFieldId(writer, 131);
            NtpServerListType listType = new NtpServerListType();
            List<DmNtpServer> servers = this.ntpServer;
            TypeAdapterLookup.adapterFor(gson, listType, servers).write(writer, servers);
        }

        writer.endObject();
    }
}
