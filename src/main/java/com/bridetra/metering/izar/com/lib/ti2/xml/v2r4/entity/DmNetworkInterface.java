/*
 * Describes which network interfaces are configured, each one optional: a LAN interface and a WWAN
 * interface. It is mapped to XML through Simple XML annotations, and to and from JSON by writeJson
 * and readJson, which pair each field with a numeric id (232 for lan, 452 for wwan). These ids
 * must match between the two methods.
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

@Namespace(reference = "http://www.bridetra-metering.com/")
@Order(elements = {"lan", "wwan"})
@Root(name = "DmNetworkInterface")
public class DmNetworkInterface {

    // Both interfaces are optional in XML, so either or both may be null.
    @Element(required = false, name = "lan")
    @Namespace(reference = "http://www.bridetra-metering.com/")
    private DmLANInterface lan;
    @Element(required = false, name = "wwan")
    @Namespace(reference = "http://www.bridetra-metering.com/")
    private DmWWANInterface wwan;

    public DmLANInterface getLan() {
        return lan;
    }

    public DmWWANInterface getWwan() {
        return wwan;
    }

    public void setLan(DmLANInterface lan) {
        this.lan = lan;
    }

    public void setWwan(DmWWANInterface wwan) {
        this.wwan = wwan;
    }

    // Writes both fields in @Order order, lan then wwan; a missing interface appears as an
    // explicit JSON null under its id rather than being left out.
    public final void writeJson(Gson gson, JsonWriter out, FieldIdWriter r) throws IOException {
        
        out.beginObject();

        // always true: every field is written, null values included
        if ( this != (Object) lan ) {
            r.writeId(out, 232);
            TypeAdapterLookup.adapterFor( gson, DmLANInterface.class, lan ).write(out, lan);
        }
        if ( this != (Object) wwan ) {
            r.writeId(out, 452);
            TypeAdapterLookup.adapterFor( gson, DmWWANInterface.class, wwan ).write(out, wwan);
        }

        out.endObject();
        
    }

    public final void readJson(Gson gson, JsonReader in, FieldIdReader r) throws IOException {

        in.beginObject();

        while (in.hasNext()) {

            // Reads can come in either order; if an id appears twice, the later value wins.
            int id = r.readId( in );
            boolean isNotNull = in.peek() != JsonToken.NULL;

            switch ( id ) {
                case 232:
                    if (isNotNull) {
                        lan = gson.getAdapter(DmLANInterface.class).read(in);
                        break;
                    }
                    // A JSON null clears the field, and nextNull consumes the token so the loop
                    // can continue with the next name.
                    lan = null;
                    in.nextNull();
                    break;
                case 452:
                    if (isNotNull) {
                        wwan = gson.getAdapter(DmWWANInterface.class).read(in);
                        break;
                    }
                    wwan = null;
                    in.nextNull();
                    break;
                default:
                    // Unknown ids are skipped, value included, which keeps the reader in step.
                    in.skipValue();
                    break;
            }
        }

        in.endObject();

    }
}
