/*
 * Holds the outcome of a get-up-time request, a status and an integer up-time, and maps it to XML
 * through Simple XML annotations and to a JSON object keyed by numeric field ids. readJson decodes
 * each key with a FieldIdReader, reading status under 185 and upTime under 290 through Gson
 * adapters. writeJson writes them back in that order with a FieldIdWriter. The ids must stay
 * identical in both methods for a written object to read back correctly.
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
@Order(elements = { "status", "upTime" })
@Root(name = "DmResultGetUpTime")
public class DmResultGetUpTime
{
    @Element(name = "status", required = true)
    @Namespace(reference = "http://www.vendor.example/")
    private DmResultStatus status;

    // Boxed Integer, so the field can be null when the JSON value is null or the field has not
    // been set.
    @Element(name = "upTime", required = true)
    @Namespace(reference = "http://www.vendor.example/")
    private Integer upTime;

    public final void readJson(Gson gson, JsonReader appReader,
            FieldIdReader appFieldIdReader) throws IOException
    {
        // Object Start
        appReader.beginObject();

        // Keys may come in any order. Duplicates keep the last value, and fields whose id is
        // missing keep their previous contents.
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
                        appReader.nextNull();
                    }
                break;

                case 290:
                    if(isNotNull)
                    {
                        // Gson's Integer adapter does the conversion. For example, 3600 becomes
                        // Integer 3600, a numeric string such as "3600" is also accepted, and a
                        // fractional value such as 1.5 or a number beyond int range raises an
                        // exception instead of being truncated.
                        this.upTime = gson.getAdapter(
                                Integer.class).read(appReader);
                    }
                    else
                    {
                        this.upTime = null;
                        // nextNull steps past the null literal so that the next iteration reads a
                        // key, not this value.
                        appReader.nextNull();
                    }
                break;

                default:
                    // Any other id has its whole value skipped, keeping the reader aligned.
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
            TypeAdapterLookup
                    .adapterFor(gson, appClassType, status)
                    .write(appWriter, status);
        }

        // always true: the field is written even when null

        if((Object) this != this.upTime)
        {
            // write field id

            appFieldIdWriter.writeId(appWriter, 290);
            Class<Integer> appClassType = Integer.class;
            // A null upTime is still handed to the adapter lookup along with its id, since the
            // guard above never excludes it.
            TypeAdapterLookup
                    .adapterFor(gson, appClassType, upTime)
                    .write(appWriter, upTime);
        }

        // Object End
        appWriter.endObject();

    }

    public DmResultStatus getStatus()
    {
        return status;
    }

    // Returns the boxed value, so callers that unbox it must handle null.
    public Integer getUpTime()
    {
        return upTime;
    }

    public void setStatus(DmResultStatus status)
    {
        this.status = status;
    }

    public void setUpTime(Integer upTime)
    {
        this.upTime = upTime;
    }

}
