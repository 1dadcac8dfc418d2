/*
 * Holds the outcome of a get-system-time request, a status and the time as a string, and maps it
 * to XML through Simple XML annotations and to a JSON object whose keys are numeric field ids.
 * readJson decodes each key with a FieldIdReader and fills status under 185 and time under 421.
 * writeJson writes the same two ids back with a FieldIdWriter, status first. The time is kept as
 * raw text with no parsing or format check, so whatever string arrives is what callers get.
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
@Order(elements = { "status", "time" })
@Root(name = "DmResultGetSystemTime")
public class DmResultGetSystemTime
{
    @Element(name = "status", required = true)
    @Namespace(reference = "http://www.vendor.example/")
    private DmResultStatus status;

    // The time is kept as text, so the XML element carries whatever string is stored, with no date
    // parsing.
    @Element(name = "time", required = true)
    @Namespace(reference = "http://www.vendor.example/")
    private String time;

    public final void readJson(Gson gson, JsonReader appReader,
            FieldIdReader appFieldIdReader) throws IOException
    {
        // Object Start
        appReader.beginObject();

        // Keys are handled in whatever order they arrive. A repeated id keeps its last value, and
        // an absent id keeps the value already in the field.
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

                case 421:
                    if(isNotNull)
                    {
                        // A JSON true or false becomes the string "true" or "false" instead of
                        // causing an error. Other scalars go through nextString, which returns a
                        // number token as its literal text, so 5 becomes "5". An object or array
                        // here throws.
                        if(appReader
                                .peek() != JsonToken.BOOLEAN)
                        {
                            this.time = appReader.nextString();
                        }
                        else
                        {
                            this.time = Boolean.toString(
                                    appReader.nextBoolean());
                        }

                    }
                    else
                    {
                        this.time = null;
                        // Consuming the null token keeps the reader positioned on the next key.
                        appReader.nextNull();
                    }
                break;

                default:
                    // Unrecognised ids have their complete value skipped, so extra fields do not
                    // derail the read.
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

        if((Object) this != this.time)
        {
            // write field id

            appFieldIdWriter.writeId(appWriter, 421);
            // Gson's JsonWriter.value writes a JSON null when given a null String, so an unset
            // time is still emitted under id 421 as null.
            appWriter.value(this.time);
        }

        // Object End
        appWriter.endObject();

    }

    public DmResultStatus getStatus()
    {
        return status;
    }

    // The string is returned exactly as stored, including the "true" or "false" produced by the
    // boolean branch in readJson.
    public String getTime()
    {
        return time;
    }

    public void setStatus(DmResultStatus status)
    {
        this.status = status;
    }

    // No format is enforced; any string, or null, is accepted.
    public void setTime(String time)
    {
        this.time = time;
    }

}
