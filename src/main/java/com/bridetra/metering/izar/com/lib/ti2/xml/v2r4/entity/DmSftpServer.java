/*
 * Holds the settings of one server entry: a numeric id, a nested host, optional authentication,
 * directory, port, host-key checking flag, host keys, proxy number and verbose flag. Simple XML
 * maps it by the annotations, requiring only id and host, and toJson and fromJson map it to a JSON
 * object whose names are numeric field ids. Integer and Boolean fields are boxed, so each can be
 * null to mean unset. The nested DmHost, DmAuthentication and DmHostKeys objects go through Gson
 * adapters for their types, and nothing here checks that port or proxy lie in any range.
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

@Root(name = "DmSftpServer")
@Namespace(reference = "http://www.vendor.example/")
@Order(elements = {
	"id",
	"host",
	"authentication",
	"directory",
	"port",
	"hostKeyChecking",
	"hostKeys",
	"proxy",
	"verbose"
})
public class DmSftpServer
{
    // Required in XML; in JSON it is read through Gson's Integer adapter, so a fractional or
    // out-of-range number makes the read throw.
    @Element(name = "id", required = true)
    @Namespace(reference = "http://www.vendor.example/")
    private Integer id;
    // Required in XML, but fromJson leaves it null when id 230 is missing or null.
    @Element(name = "host", required = true)
    @Namespace(reference = "http://www.vendor.example/")
    private DmHost host;
    @Element(name = "authentication", required = false)
    @Namespace(reference = "http://www.vendor.example/")
    private DmAuthentication authentication;
    @Element(name = "directory", required = false)
    @Namespace(reference = "http://www.vendor.example/")
    private String directory;
    @Element(name = "port", required = false)
    @Namespace(reference = "http://www.vendor.example/")
    private Integer port;
    // Boxed Boolean: null means the element or field was absent or null, which is distinct from
    // false.
    @Element(name = "hostKeyChecking", required = false)
    @Namespace(reference = "http://www.vendor.example/")
    private Boolean hostKeyChecking;
    @Element(name = "hostKeys", required = false)
    @Namespace(reference = "http://www.vendor.example/")
    private DmHostKeys hostKeys;
    @Element(name = "proxy", required = false)
    @Namespace(reference = "http://www.vendor.example/")
    private Integer proxy;
    @Element(name = "verbose", required = false)
    @Namespace(reference = "http://www.vendor.example/")
    private Boolean verbose;
    
    
    // Emits the nine fields in @Order order, each under its own id; the ids here and the cases in
    // fromJson must stay paired, for example port is 111 on both sides.
    public final void toJson( Gson gson, JsonWriter writer, FieldIdWriter fieldIdWriter ) throws IOException
    {
        writer.beginObject();
        // Like Gson's reflective adapter, a field that refers back to this object is not written.
        if ((Object) this != this.id)
        {
            fieldIdWriter.writeName( writer, 163 );
            TypeAdapterLookup.adapterFor( gson, Integer.class, this.id ).write( writer, this.id );
        }
        if ((Object) this != this.host)
        {
            fieldIdWriter.writeName( writer, 230 );
            TypeAdapterLookup.adapterFor( gson, DmHost.class, this.host ).write( writer, this.host );
        }
        if ((Object) this != this.authentication)
        {
            fieldIdWriter.writeName( writer, 545 );
            TypeAdapterLookup.adapterFor( gson, DmAuthentication.class, this.authentication )
                    .write( writer, this.authentication );
        }
        if ((Object) this != this.directory)
        {
            fieldIdWriter.writeName( writer, 125 );
            writer.value( this.directory );
        }
        if ((Object) this != this.port)
        {
            fieldIdWriter.writeName( writer, 111 );
            TypeAdapterLookup.adapterFor( gson, Integer.class, this.port ).write( writer, this.port );
        }
        if ((Object) this != this.hostKeyChecking)
        {
            fieldIdWriter.writeName( writer, 548 );
            // Boolean fields go straight to writer.value, which accepts a null Boolean, while the
            // Integer fields use an adapter.
            writer.value( this.hostKeyChecking );
        }
        if ((Object) this != this.hostKeys)
        {
            fieldIdWriter.writeName( writer, 253 );
            TypeAdapterLookup.adapterFor( gson, DmHostKeys.class, this.hostKeys ).write( writer, this.hostKeys );
        }
        if ((Object) this != this.proxy)
        {
            fieldIdWriter.writeName( writer, 29 );
            TypeAdapterLookup.adapterFor( gson, Integer.class, this.proxy ).write( writer, this.proxy );
        }
        if ((Object) this != this.verbose)
        {
            fieldIdWriter.writeName( writer, 201 );
            writer.value( this.verbose );
        }
        writer.endObject();
    }
    
    
    // Fills this instance in place; fields whose ids do not appear keep their current values, and
    // a repeated id keeps the last value read.
    public final void fromJson( Gson gson, JsonReader reader, FieldIdReader fieldIdReader ) throws IOException
    {
        reader.beginObject();
        while (reader.hasNext())
        {
            int fieldId = fieldIdReader.readId( reader );
            // Decided before the switch so each case either reads a value or consumes the null
            // token with nextNull; without nextNull the reader would stay on the value instead of
            // moving to the next name.
            boolean present = reader.peek() != JsonToken.NULL;
            switch (fieldId)
            {
                // Cases are ordered by id rather than by field, so case 29 for proxy comes first
                // although proxy is near the end of @Order.
                case 29:
                    if (present)
                    {
                        this.proxy = gson.getAdapter( Integer.class ).read( reader );
                    }
                    else
                    {
                        this.proxy = null;
                        reader.nextNull();
                    }
                    break;
                case 111:
                    if (present)
                    {
                        this.port = gson.getAdapter( Integer.class ).read( reader );
                    }
                    else
                    {
                        this.port = null;
                        reader.nextNull();
                    }
                    break;
                case 125:
                    if (present)
                    {
                        // Directory text accepts a JSON boolean too, storing "true" or "false";
                        // numbers arrive as their text.
                        this.directory = reader.peek() != JsonToken.BOOLEAN ? reader.nextString()
                                : Boolean.toString( reader.nextBoolean() );
                    }
                    else
                    {
                        this.directory = null;
                        reader.nextNull();
                    }
                    break;
                case 163:
                    if (present)
                    {
                        this.id = gson.getAdapter( Integer.class ).read( reader );
                    }
                    else
                    {
                        this.id = null;
                        reader.nextNull();
                    }
                    break;
                case 201:
                    if (present)
                    {
                        // Unlike toJson, reading goes through Gson's Boolean adapter, so how a
                        // non-boolean token is treated is decided by that adapter.
                        this.verbose = gson.getAdapter( Boolean.class ).read( reader );
                    }
                    else
                    {
                        this.verbose = null;
                        reader.nextNull();
                    }
                    break;
                case 230:
                    if (present)
                    {
                        // The nested host is read whole by its adapter, which must consume exactly
                        // that value so the loop stays aligned.
                        this.host = gson.getAdapter( DmHost.class ).read( reader );
                    }
                    else
                    {
                        this.host = null;
                        reader.nextNull();
                    }
                    break;
                case 253:
                    if (present)
                    {
                        this.hostKeys = gson.getAdapter( DmHostKeys.class ).read( reader );
                    }
                    else
                    {
                        this.hostKeys = null;
                        reader.nextNull();
                    }
                    break;
                case 545:
                    if (present)
                    {
                        this.authentication = gson.getAdapter( DmAuthentication.class ).read( reader );
                    }
                    else
                    {
                        this.authentication = null;
                        reader.nextNull();
                    }
                    break;
                case 548:
                    if (present)
                    {
                        this.hostKeyChecking = gson.getAdapter( Boolean.class ).read( reader );
                    }
                    else
                    {
                        this.hostKeyChecking = null;
                        reader.nextNull();
                    }
                    break;
                default:
                    // Ids not listed above are skipped with their full value, so extra fields in
                    // the input are ignored.
                    reader.skipValue();
                    break;
            }
        }
        reader.endObject();
    }
    
    
    public DmAuthentication getAuthentication()
    {
        return this.authentication;
    }
    
    
    public String getDirectory()
    {
        return this.directory;
    }
    
    
    public DmHost getHost()
    {
        return this.host;
    }
    
    
    public Boolean getHostKeyChecking()
    {
        return this.hostKeyChecking;
    }
    
    
    public DmHostKeys getHostKeys()
    {
        return this.hostKeys;
    }
    
    
    public Integer getId()
    {
        return this.id;
    }
    
    
    public Integer getPort()
    {
        return this.port;
    }
    
    
    public Integer getProxy()
    {
        return this.proxy;
    }
    
    
    public Boolean getVerbose()
    {
        return this.verbose;
    }
    
    
    public void setAuthentication( DmAuthentication authentication )
    {
        this.authentication = authentication;
    }
    
    
    public void setDirectory( String directory )
    {
        this.directory = directory;
    }
    
    
    public void setHost( DmHost host )
    {
        this.host = host;
    }
    
    
    // Setters keep the given reference; null marks the setting as unset, and toJson still emits
    // its id and passes the null to the writer.
    public void setHostKeyChecking( Boolean hostKeyChecking )
    {
        this.hostKeyChecking = hostKeyChecking;
    }
    
    
    public void setHostKeys( DmHostKeys hostKeys )
    {
        this.hostKeys = hostKeys;
    }
    
    
    public void setId( Integer id )
    {
        this.id = id;
    }
    
    
    public void setPort( Integer port )
    {
        this.port = port;
    }
    
    
    public void setProxy( Integer proxy )
    {
        this.proxy = proxy;
    }
    
    
    public void setVerbose( Boolean verbose )
    {
        this.verbose = verbose;
    }
}
