/*
 * Holds the outcome of a get-feature-set request, a status and a feature set, and maps it to XML
 * through Simple XML annotations and to a compact JSON form keyed by numeric field ids. readJson
 * fills both fields from a JSON object whose keys are decoded by a FieldIdReader. writeJson emits
 * them through a FieldIdWriter, status first and then featureSet. The ids must match on both
 * sides, 185 for status and 370 for featureSet, or a written object will not read back into the
 * right fields.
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
@Order(elements = { "status", "featureSet" })
@Root(name = "DmResultGetFeatureSet")
public class DmResultGetFeatureSet
{
    @Element(name = "featureSet", required = true)
    @Namespace(reference = "http://www.vendor.example/")
    private DmFeatureSet featureSet;

    @Element(name = "status", required = true)
    @Namespace(reference = "http://www.vendor.example/")
    private DmResultStatus status;

    public final void readJson(Gson gson, JsonReader appReader,
            FieldIdReader appFieldIdReader) throws IOException
    {
        // Object Start
        appReader.beginObject();

        // Keys are accepted in any order. If an id appears twice, the later value wins. A field
        // whose id is absent keeps whatever this instance already held, because nothing is reset
        // before the loop.
        while(appReader.hasNext())
        {
            // Read field id
            int fieldId = appFieldIdReader.readId(appReader);
            // check field is null
            boolean isNotNull = appReader.peek() != JsonToken.NULL;
            // For example, a key decoded as 370 with an object value goes to the DmFeatureSet
            // adapter, while a key decoded as 999 falls through to the default branch.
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
                        // The null token still has to be consumed; otherwise the reader would stay
                        // on the value and the next readId call would meet it instead of a key.
                        appReader.nextNull();
                    }
                break;

                case 370:
                    if(isNotNull)
                    {
                        this.featureSet = gson.getAdapter(
                                DmFeatureSet.class)
                                    .read(appReader);
                    }
                    else
                    {
                        this.featureSet = null;
                        appReader.nextNull();
                    }
                break;

                default:
                    // An unknown id has its whole value skipped, nested objects and arrays
                    // included, so extra fields do not stop parsing or misalign the following
                    // keys.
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
            // The lookup is given the current value as well as the declared class, and that value
            // can be null here because the surrounding test never filters it out.
            TypeAdapterLookup
                    .adapterFor(gson, appClassType, status)
                    .write(appWriter, status);
        }

        // always true: the field is written even when null

        if((Object) this != this.featureSet)
        {
            // write field id

            appFieldIdWriter.writeId(appWriter, 370);
            Class<DmFeatureSet> appClassType = DmFeatureSet.class;
            TypeAdapterLookup
                    .adapterFor(gson, appClassType, featureSet)
                    .write(appWriter, featureSet);
        }

        // Object End
        appWriter.endObject();

    }

    // The accessors do no checking, so null can be stored and returned even though the XML mapping
    // marks both elements as required.
    public DmFeatureSet getFeatureSet()
    {
        return featureSet;
    }

    public DmResultStatus getStatus()
    {
        return status;
    }

    public void setFeatureSet(DmFeatureSet featureSet)
    {
        this.featureSet = featureSet;
    }

    public void setStatus(DmResultStatus status)
    {
        this.status = status;
    }

}
