/*
 * Holds the outcome of a set-system-time request, consisting only of a status, and maps it to XML
 * through Simple XML annotations and to a JSON object keyed by numeric field ids. readJson reads
 * the status when a key decodes to 185 and skips the rest. writeJson emits the status under 185
 * with a FieldIdWriter. Read and write must use the same id and the same key encoding.
 */
package com.bridetra.metering.izar.com.lib.ti2.xml.v2r4.entity;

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

@Namespace(reference = "http://www.vendor.example/")
@Order(elements = "status")
@Root(name = "DmResultSetSystemTime")
public class DmResultSetSystemTime
{
    @Element(name = "status", required = true)
    @Namespace(reference = "http://www.vendor.example/")
    private DmResultStatus status;

    public final void readJson(Gson gson, JsonReader appReader,
            FieldIdReader appFieldIdReader) throws IOException
    {
        // Object Start
        appReader.beginObject();

        // Duplicate 185 keys leave the last value. When no 185 key exists, the status already held
        // by this instance remains.
        while(appReader.hasNext())
        {
            // Read field id
            int fieldId = appFieldIdReader.readId(appReader);
            // check field is null
            boolean isNotNull = appReader.peek() != JsonToken.NULL;
            switch (fieldId)
            {
                case 185:
                    if(isNotNull)
                    {
                        this.status = gson.getAdapter(
                                DmResultStatus.class)
                                    .read(appReader);
                    }
                    else
                    {
                        this.status = null;
                        // Consuming the null literal keeps the loop aligned on keys.
                        appReader.nextNull();
                    }
                break;

                default:
                    // Values under unrecognised ids are skipped entirely, nested content included,
                    // so the next key is still read correctly.
                    appReader.skipValue();
            }

        }
        // Object End
        appReader.endObject();

    }

    public final void writeJson(Gson gson, JsonWriter appWriter,
            FieldIdWriter appFieldIdWriter) throws IOException
    {
        // Object Start
        appWriter.beginObject();

        // always true: the field is written even when null

        if((Object) this != this.status)
        {
            // write field id

            appFieldIdWriter.writeId(appWriter, 185);
            Class<DmResultStatus> appClassType = DmResultStatus.class;
            // A null status is still written under 185; the adapter lookup is handed the null
            // value with the declared class.
            TypeAdapterLookup
                    .adapterFor(gson, appClassType, status)
                    .write(appWriter, status);
        }

        // Object End
        appWriter.endObject();

    }

    public DmResultStatus getStatus()
    {
        return status;
    }

    /**
     * No checks; null can be stored even though the XML element is marked required.
     */
    public void setStatus(DmResultStatus status)
    {
        this.status = status;
    }

}
