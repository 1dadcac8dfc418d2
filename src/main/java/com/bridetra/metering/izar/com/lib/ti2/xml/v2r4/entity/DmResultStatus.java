/*
 * Holds a result code and an optional message, mapped to an XML element by the Simple XML
 * annotations and to a JSON object by the hand-written toJson and fromJson. Both JSON methods name
 * each field by a numeric id instead of its Java name, through the supplied FieldIdWriter or
 * FieldIdReader. The id written for a field must therefore equal the id its fromJson case matches.
 * The nested code goes through a Gson adapter for its declared type.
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

@Root(name = "DmResultStatus")
@Namespace(reference = "http://www.vendor.example/")
@Order(elements = {
	"code",
	"message"
})
public class DmResultStatus
{
    // required = true makes Simple XML reject an element without code; the JSON path does not
    // check it, so code can be null after fromJson.
    @Element(name = "code", required = true)
    @Namespace(reference = "http://www.vendor.example/")
    private DmResultCode code;
    @Element(name = "message", required = false)
    @Namespace(reference = "http://www.vendor.example/")
    private String message;
    
    
    public final void toJson( Gson gson, JsonWriter writer, FieldIdWriter fieldIdWriter ) throws IOException
    {
        writer.beginObject();
        // Like Gson's reflective adapter, a field that refers back to this object is not written.
        if ((Object) this != this.code)
        {
            fieldIdWriter.writeName( writer, 260 );
            TypeAdapterLookup.adapterFor( gson, DmResultCode.class, this.code ).write( writer, this.code );
        }
        if ((Object) this != this.message)
        {
            fieldIdWriter.writeName( writer, 140 );
            writer.value( this.message );
        }
        writer.endObject();
    }
    
    
    // Fills this existing instance rather than building a new one, so a field whose id is absent
    // from the input keeps its earlier value, and a repeated id overwrites, last one wins.
    public final void fromJson( Gson gson, JsonReader reader, FieldIdReader fieldIdReader ) throws IOException
    {
        reader.beginObject();
        while (reader.hasNext())
        {
            int fieldId = fieldIdReader.readId( reader );
            // Tested before the switch so each case can consume an explicit null with nextNull,
            // leaving the reader on the next name instead of on the value.
            boolean present = reader.peek() != JsonToken.NULL;
            switch (fieldId)
            {
                case 140:
                    if (present)
                    {
                        // A JSON boolean is stored as its text, so a message of true becomes
                        // "true"; numbers come back as their text through nextString.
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
                        this.code = gson.getAdapter( DmResultCode.class ).read( reader );
                    }
                    else
                    {
                        this.code = null;
                        reader.nextNull();
                    }
                    break;
                default:
                    // Ids this class does not know are skipped together with their whole value,
                    // nested objects included, so extra fields do not stop the read.
                    reader.skipValue();
                    break;
            }
        }
        reader.endObject();
    }
    
    
    public DmResultCode getCode()
    {
        return this.code;
    }
    
    
    public String getMessage()
    {
        return this.message;
    }
    
    
    public void setCode( DmResultCode code )
    {
        this.code = code;
    }
    
    
    public void setMessage( String message )
    {
        this.message = message;
    }
}
