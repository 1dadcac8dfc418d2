/*
 * Holds the outcome of a get-log request, a status and an event list, and maps it to XML through
 * Simple XML annotations and to a JSON object whose keys are numeric field ids. readJson decodes
 * each key with a FieldIdReader and dispatches on it, and writeJson writes the ids back with a
 * FieldIdWriter in a fixed order, status then eventList. The id for each field must be the same in
 * both methods, 185 for status and 496 for eventList, or round trips lose data. The event list
 * type comes from the v2r5 entity package, not this one.
 */
package com.bridetra.metering.izar.com.lib.ti2.xml.v2r4.entity;

import com.bridetra.metering.izar.com.lib.ti2.xml.v2r5.entity.DmEventList;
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
 * The XML order is status first and then eventList, regardless of the order in which the fields
 * are declared.
 */
@Namespace(reference = "http://www.vendor.example/")
@Order(elements = { "status", "eventList" })
@Root(name = "DmResultGetLog")
public class DmResultGetLog
{
    @Element(name = "eventList", required = true)
    @Namespace(reference = "http://www.vendor.example/")
    private DmEventList eventList;

    @Element(name = "status", required = true)
    @Namespace(reference = "http://www.vendor.example/")
    private DmResultStatus status;

    public final void readJson(Gson gson, JsonReader appReader,
            FieldIdReader appFieldIdReader) throws IOException
    {
        // Object Start
        appReader.beginObject();

        // The loop runs until the object has no more keys. Duplicate ids overwrite earlier values,
        // and an id that never appears leaves the field as it was before the call.
        while(appReader.hasNext())
        {
            // Read field id
            int fieldId = appFieldIdReader.readId(appReader);
            // check field is null
            boolean isNotNull = appReader.peek() != JsonToken.NULL;
            // For example, a key decoded as 496 followed by an object is read by the DmEventList
            // adapter; any id other than 185 or 496 is skipped.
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
                        // nextNull consumes the null token so that the reader moves on to the next
                        // key; without it the loop would misread the value as a field id.
                        appReader.nextNull();
                    }
                break;

                case 496:
                    if(isNotNull)
                    {
                        this.eventList = gson.getAdapter(
                                DmEventList.class)
                                    .read(appReader);
                    }
                    else
                    {
                        this.eventList = null;
                        appReader.nextNull();
                    }
                break;

                default:
                    // skipValue drops the entire value of an unrecognised id, however deeply
                    // nested, keeping the reader aligned for the next key.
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

        if((Object) this != this.eventList)
        {
            // write field id

            appFieldIdWriter.writeId(appWriter, 496);
            Class<DmEventList> appClassType = DmEventList.class;
            // A null eventList still reaches this call together with its id, because the guard
            // above always passes.
            TypeAdapterLookup
                    .adapterFor(gson, appClassType, eventList)
                    .write(appWriter, eventList);
        }

        // Object End
        appWriter.endObject();

    }

    // The getters and setters store and return values as they are. Null is allowed here even
    // though the XML annotations mark both elements as required.
    public DmEventList getEventList()
    {
        return eventList;
    }

    public DmResultStatus getStatus()
    {
        return status;
    }

    public void setEventList(DmEventList eventList)
    {
        this.eventList = eventList;
    }

    public void setStatus(DmResultStatus status)
    {
        this.status = status;
    }

}
