package com.bridetra.metering.izar.com.lib.ti2.xml.v2r4.entity;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import json.adapter.support.CustomTypeAdapter;
import json.adapter.support.EnumIntReader;
import json.adapter.support.EnumIntWriter;

import java.io.IOException;

/**
 * TypeAdapter for DM Entity
 * 
 */
public final class DmR40ModuleDataTypeAdapter extends TypeAdapter implements CustomTypeAdapter
{
    //*************************************************************************
    //
    // Fields
    //
    //*************************************************************************
    private Gson gson;

    private EnumIntReader readContext;

    private EnumIntWriter writeContext;
    //*************************************************************************
    //
    // Constructors
    //
    //*************************************************************************

    /**
     * Construct and initialize an object of the DmR40ModuleDataTypeAdapter class.
     * 
     * @param gson
     *            the Gson instance
     * @param readContext
     *            the helper used while reading
     * @param writeContext
     *            the helper used while writing
     */
    public DmR40ModuleDataTypeAdapter(Gson gson, EnumIntReader readContext, EnumIntWriter writeContext)
    {
        super();
        this.gson = gson;
        this.readContext = readContext;
        this.writeContext = writeContext;
    }

    //*************************************************************************
    //
    // Functions
    //
    //*************************************************************************

    /**
     * Read and deserialize a JSON stream into an object of the assigned class.
     * 
     * @param in
     *            the JsonReader that holds the data stream
     * 
     * @return the deserialized object or null
     * 
     * @throws IOException
     *             if reading fails
     */
    @Override
    public Object read(JsonReader in) throws IOException
    {
        DmChannel.R40ModuleData obj = null;
        
        // peek only inspects the next token without consuming it, so on the non-null path
        // readFromJson still starts at the first token of the value.
        if (JsonToken.NULL == in.peek())
        {
            // The null token must still be consumed, or the reader stays on it for whatever is
            // read next. A JSON null gives null, not an empty DmChannel.R40ModuleData.
            in.skipValue();
        }
        else
        {
            obj = new DmChannel.R40ModuleData();
            obj.readFields(gson, in, readContext);
        }
        
        return obj;
    }

    /**
     * Write and serialize an object of the assigned class into a JSON stream.
     * 
     * @param out
     *            the JsonWriter that writes the data stream
     * @param value
     *            the object to serialize
     */
    @Override
    public void write(JsonWriter out, Object value) throws IOException
    {
        if (null == value)
        {
            // An explicit JSON null keeps writing symmetric with read, which turns this token back
            // into null.
            out.nullValue();
        }
        else
        {
            // A value of any other class fails here with ClassCastException before anything is
            // written.
            DmChannel.R40ModuleData obj = (DmChannel.R40ModuleData) value;
            obj.writeFields(gson, out, writeContext);
        }
    }
}
