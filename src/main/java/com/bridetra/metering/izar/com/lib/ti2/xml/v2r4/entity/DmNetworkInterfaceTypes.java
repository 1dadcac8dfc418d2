/*
 * Holds a list of network interface type values, whose element type comes from the v2r3 entity
 * package. It is mapped to XML through Simple XML annotations and to JSON by writeJson and
 * readJson, which use field id 429 on both sides.
 */
package com.bridetra.metering.izar.com.lib.ti2.xml.v2r4.entity;

import com.bridetra.metering.izar.com.lib.ti2.xml.v2r3.entity.DmNetworkInterfaceType;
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

@Namespace(reference = "http://www.bridetra-metering.com/")
@Order(elements = {"type"})
@Root(name = "DmNetworkInterfaceTypes")
public class DmNetworkInterfaceTypes {

    // Inline, so each value is a repeated type element with no wrapper; an absent list leaves the
    // field null.
    @ElementList(name = "type", entry = "type", inline = true, required = false)
    @Namespace(reference = "http://www.bridetra-metering.com/")
    private List<DmNetworkInterfaceType> type;

    // Replaces a null field with a stored empty list, so the caller always gets a live, modifiable
    // list and a later write emits an empty list instead of null.
    public List<DmNetworkInterfaceType> getType() {
        if(type == null) {
            type = new ArrayList<DmNetworkInterfaceType>();
        }

        return type;
    }

    public void setType(List<DmNetworkInterfaceType> type) {
        this.type = type;
    }

    public final void writeJson(Gson gson, JsonWriter out, FieldIdWriter r) throws IOException {
        
        out.beginObject();

        // always true: the field is written even when null
        if ( this != type ) {
            r.writeId(out, 429);
            // The type token carries the list's generic element type to the adapter lookup.
            NetworkInterfaceTypeListType typeToken = new NetworkInterfaceTypeListType(  ) ;
            TypeAdapterLookup.adapterFor( gson, typeToken, type ).write( out, type );
        }

        out.endObject();
        
    }

    public final void readJson(Gson gson, JsonReader in, FieldIdReader r) throws IOException {

        in.beginObject();

        while (in.hasNext()) {

            int id = r.readId( in );
            boolean isNotNull = in.peek() != JsonToken.NULL;

            switch ( id ) {
                case 429:
                    if (isNotNull) {
                        // The decoded list replaces the field rather than being appended to it.
                        type = gson.getAdapter( new NetworkInterfaceTypeListType(  ) ).read(in);
                        break;
                    }
                    type = null;
                    in.nextNull();
                    break;
                default:
                    // Values under unknown ids are skipped.
                    in.skipValue();
                    break;
            }
        }

        in.endObject();

    }
}
