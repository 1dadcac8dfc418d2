/*
 * Holds a security status code, an optional message and an optional nested
 * DmTamperDetectionEvents, mapped to XML by Simple XML annotations and to JSON by toJson and
 * fromJson. Code and message use the same ids, 260 and 140, that DmResultStatus uses for its code
 * and message, so both classes share those JSON names. The code and events objects go through Gson
 * adapters for their declared types, while message is written and read directly as text.
 */
package com.bridetra.metering.izar.com.lib.ti2.xml.v2r4.entity;

import com.bridetra.metering.izar.com.lib.ti2.xml.v2r5.entity.DmSecurityStatusCode;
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

@Root(name = "DmSecurityStatus")
@Namespace(reference = "http://www.vendor.example/")
@Order(elements = {
	"code",
	"message",
	"tamperDetectionEvents"
})
public class DmSecurityStatus
{
    // Required by the XML mapping only; fromJson leaves it null when id 260 is missing or null in
    // the input.
    @Element(name = "code", required = true)
    @Namespace(reference = "http://www.vendor.example/")
    private DmSecurityStatusCode code;
    @Element(name = "message", required = false)
    @Namespace(reference = "http://www.vendor.example/")
    private String message;
    // Optional in XML; in JSON a null value is still written under id 458 and handed to the
    // adapter rather than left out.
    @Element(name = "tamperDetectionEvents", required = false)
    @Namespace(reference = "http://www.vendor.example/")
    private DmTamperDetectionEvents tamperDetectionEvents;
    
    
    // Writes code, message, then events, matching the @Order sequence; fromJson does not depend on
    // this order.
    public final void toJson( Gson gson, JsonWriter writer, FieldIdWriter fieldIdWriter ) throws IOException
    {
        writer.beginObject();
        // Like Gson's reflective adapter, a field that refers back to this object is not written.
        if ((Object) this != this.code)
        {
            fieldIdWriter.writeName( writer, 260 );
            TypeAdapterLookup.adapterFor( gson, DmSecurityStatusCode.class, this.code ).write( writer, this.code );
        }
        if ((Object) this != this.message)
        {
            fieldIdWriter.writeName( writer, 140 );
            writer.value( this.message );
        }
        if ((Object) this != this.tamperDetectionEvents)
        {
            fieldIdWriter.writeName( writer, 458 );
            TypeAdapterLookup.adapterFor( gson, DmTamperDetectionEvents.class, this.tamperDetectionEvents )
                    .write( writer, this.tamperDetectionEvents );
        }
        writer.endObject();
    }
    
    
    public final void fromJson( Gson gson, JsonReader reader, FieldIdReader fieldIdReader ) throws IOException
    {
        reader.beginObject();
        while (reader.hasNext())
        {
            // The id is taken from the FieldIdReader before the value is peeked, so the NULL test
            // below looks at the field's value, not its name.
            int fieldId = fieldIdReader.readId( reader );
            boolean present = reader.peek() != JsonToken.NULL;
            switch (fieldId)
            {
                case 140:
                    if (present)
                    {
                        // Text reading accepts strings, numbers through nextString and booleans as
                        // "true" or "false"; a nested object or array here makes nextString throw.
                        this.message = reader.peek() != JsonToken.BOOLEAN ? reader.nextString()
                                : Boolean.toString( reader.nextBoolean() );
                    }
                    else
                    {
                        this.message = null;
                        reader.nextNull();
                    }
                    break;
                case 260:
                    if (present)
                    {
                        this.code = gson.getAdapter( DmSecurityStatusCode.class ).read( reader );
                    }
                    else
                    {
                        this.code = null;
                        reader.nextNull();
                    }
                    break;
                case 458:
                    if (present)
                    {
                        // The events adapter reads the entire nested value; an explicit null goes
                        // to the else branch instead and never reaches the adapter.
                        this.tamperDetectionEvents = gson.getAdapter( DmTamperDetectionEvents.class ).read( reader );
                    }
                    else
                    {
                        this.tamperDetectionEvents = null;
                        reader.nextNull();
                    }
                    break;
                default:
                    // Unrecognised ids are skipped with their whole value so the next readId
                    // starts at a name.
                    reader.skipValue();
                    break;
            }
        }
        reader.endObject();
    }
    
    
    // Getters return the stored reference or null; nothing is created on demand here, unlike the
    // role list in DmRoles.
    public DmSecurityStatusCode getCode()
    {
        return this.code;
    }
    
    
    public String getMessage()
    {
        return this.message;
    }
    
    
    public DmTamperDetectionEvents getTamperDetectionEvents()
    {
        return this.tamperDetectionEvents;
    }
    
    
    public void setCode( DmSecurityStatusCode code )
    {
        this.code = code;
    }
    
    
    public void setMessage( String message )
    {
        this.message = message;
    }
    
    
    public void setTamperDetectionEvents( DmTamperDetectionEvents tamperDetectionEvents )
    {
        this.tamperDetectionEvents = tamperDetectionEvents;
    }
}
