/*
 * Wraps a list of DmRole entries; Simple XML writes them inline as repeated role elements directly
 * under DmRoles, and toJson and fromJson carry the whole list under field id 42. getRole creates
 * the list on first use, so callers can add entries without checking for null.
 */
package com.bridetra.metering.izar.com.lib.ti2.xml.v2r4.entity;

import com.bridetra.metering.izar.com.lib.ti2.xml.v2r3.entity.DmRole;
import com.google.gson.Gson;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import app.codec.FieldIdReader;
import app.codec.FieldIdWriter;
import app.codec.TypeAdapterLookup;

import org.simpleframework.xml.ElementList;
import org.simpleframework.xml.Namespace;
import org.simpleframework.xml.Order;
import org.simpleframework.xml.Root;

@Root(name = "DmRoles")
@Namespace(reference = "http://www.vendor.example/")
@Order(elements = {
	"role"
})
public class DmRoles
{
    // inline = true drops the wrapping list element, and required = false lets a DmRoles element
    // have no role children at all.
    @ElementList(entry = "role", inline = true, name = "role", required = false)
    @Namespace(reference = "http://www.vendor.example/")
    private List<DmRole> role;
    
    
    public final void toJson( Gson gson, JsonWriter writer, FieldIdWriter fieldIdWriter ) throws IOException
    {
        writer.beginObject();
        // Like Gson's reflective adapter, a field that refers back to this object is not written.
        if ((Object) this != this.role)
        {
            fieldIdWriter.writeName( writer, 42 );
            // The list's generic type is given by a RoleListType built anew on each call, the same
            // way fromJson asks Gson for its list adapter.
            TypeAdapterLookup.adapterFor( gson, new RoleListType(), this.role ).write( writer, this.role );
        }
        writer.endObject();
    }
    
    
    public final void fromJson( Gson gson, JsonReader reader, FieldIdReader fieldIdReader ) throws IOException
    {
        reader.beginObject();
        while (reader.hasNext())
        {
            int fieldId = fieldIdReader.readId( reader );
            boolean present = reader.peek() != JsonToken.NULL;
            switch (fieldId)
            {
                case 42:
                    if (present)
                    {
                        // A JSON null sets role to null, but the next getRole replaces that with
                        // an empty list.
                        this.role = gson.getAdapter( new RoleListType() ).read( reader );
                    }
                    else
                    {
                        this.role = null;
                        reader.nextNull();
                    }
                    break;
                default:
                    reader.skipValue();
                    break;
            }
        }
        reader.endObject();
    }
    
    
    public List<DmRole> getRole()
    {
        // Stores the new empty list in the field, so entries added through the returned list stay
        // on this object and the next toJson writes them; after this call role stays non-null
        // until setRole(null).
        return this.role = (this.role == null) ? new ArrayList<DmRole>() : this.role;
    }
    
    
    public void setRole( List<DmRole> role )
    {
        this.role = role;
    }
}
