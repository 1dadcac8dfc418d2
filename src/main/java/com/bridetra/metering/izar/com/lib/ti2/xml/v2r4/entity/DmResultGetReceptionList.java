/*
 * Holds the outcome of a get-reception-list request, a status and a device list, and maps it to
 * XML through Simple XML annotations and to a JSON object keyed by numeric field ids. readJson
 * walks the object key by key, turning each key into an id with a FieldIdReader and reading the
 * value that id selects. writeJson emits status under 185 and then receptionList under 398 with a
 * FieldIdWriter. Both methods have to use the same ids, or values written by one will be skipped
 * or misplaced by the other.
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
@Order(elements = { "status", "receptionList" })
@Root(name = "DmResultGetReceptionList")
public class DmResultGetReceptionList
{
    @Element(name = "receptionList", required = true)
    @Namespace(reference = "http://www.vendor.example/")
    private DmDeviceList receptionList;

    @Element(name = "status", required = true)
    @Namespace(reference = "http://www.vendor.example/")
    private DmResultStatus status;

    public final void readJson(Gson gson, JsonReader appReader,
            FieldIdReader appFieldIdReader) throws IOException
    {
        // Object Start
        appReader.beginObject();

        // Fields may arrive in any order. Repeated ids keep the last value, and missing ids leave
        // the existing field values untouched, since the object is filled in place.
        while(appReader.hasNext())
        {
            // Read field id
            int fieldId = appFieldIdReader.readId(appReader);
            // check field is null
            boolean isNotNull = appReader.peek() != JsonToken.NULL;
            // For example, a key decoded as 398 followed by an array or object is handed to the
            // DmDeviceList adapter; an id such as 400 goes to the default branch.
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
                        // The explicit nextNull is needed to step past the null token; otherwise
                        // the next readId would fail or read the wrong token.
                        appReader.nextNull();
                    }
                break;

                case 398:
                    if(isNotNull)
                    {
                        this.receptionList = gson.getAdapter(
                                DmDeviceList.class)
                                    .read(appReader);
                    }
                    else
                    {
                        this.receptionList = null;
                        appReader.nextNull();
                    }
                break;

                default:
                    // Values under unrecognised ids are skipped whole, so unexpected fields are
                    // tolerated and later keys are still read correctly.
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

        if((Object) this != this.receptionList)
        {
            // write field id

            appFieldIdWriter.writeId(appWriter, 398);
            Class<DmDeviceList> appClassType = DmDeviceList.class;
            // receptionList may be null at this point, and it is still passed to the adapter
            // lookup and written under id 398.
            TypeAdapterLookup
                    .adapterFor(gson, appClassType, receptionList)
                    .write(appWriter, receptionList);
        }

        // Object End
        appWriter.endObject();

    }

    // The accessors perform no validation. Setting null is possible even though the XML mapping
    // declares both elements required.
    public DmDeviceList getReceptionList()
    {
        return receptionList;
    }

    public DmResultStatus getStatus()
    {
        return status;
    }

    public void setReceptionList(DmDeviceList receptionList)
    {
        this.receptionList = receptionList;
    }

    public void setStatus(DmResultStatus status)
    {
        this.status = status;
    }

}
