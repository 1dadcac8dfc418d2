/*
 * Maps a list of DmModule entries to XML through Simple XML annotations, and to and from JSON
 * through hand-written Gson streaming code. writeJson writes the list under field id 324 through
 * the FieldIdWriter. readJson matches the same id from the FieldIdReader, so the two numbers must
 * stay in step.
 */
package com.bridetra.metering.izar.com.lib.ti2.xml.v2r4.entity;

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
@Order(elements = {"module"})
@Root(name = "DmModuleInfo")
public class DmModuleInfo {

    // Inline means each entry is a repeated module element directly under the root, with no
    // wrapping element; the list is optional, so a missing list leaves the field null.
    @ElementList(name = "module", entry = "module", inline = true, required = false)
    @Namespace(reference = "http://www.bridetra-metering.com/")
    private List<DmModule> module;

    // Never returns null: a missing list is replaced by a new ArrayList that is stored in the
    // field, so callers can add to it directly, and a later writeJson writes that empty list
    // instead of null.
    public List<DmModule> getModule() {
        if(module == null) {
            module = new ArrayList<DmModule>();
        }

        return module;
    }

    public void setModule(List<DmModule> module) {
        this.module = module;
    }

    public final void writeJson(Gson gson, JsonWriter out, FieldIdWriter r) throws IOException {
        
        out.beginObject();

        // always true: the field is written even when null
        if ( this != module ) {
            r.writeId(out, 324);
            DmModuleListTypeToken typeToken = new DmModuleListTypeToken(  ) ;
            TypeAdapterLookup.adapterFor( gson, typeToken, module ).write( out, module );
        }

        out.endObject();
        
    }

    public final void readJson(Gson gson, JsonReader in, FieldIdReader r) throws IOException {

        in.beginObject();

        while (in.hasNext()) {

            int id = r.readId( in );
            boolean isNotNull = in.peek() != JsonToken.NULL;

            switch ( id ) {
                case 324:
                    if (isNotNull) {
                        // Replaces the field with the decoded list rather than adding to it, so a
                        // list obtained earlier from getModule is no longer the one held.
                        module = gson.getAdapter( new DmModuleListTypeToken(  ) ).read(in);
                        break;
                    }
                    module = null;
                    in.nextNull();
                    break;
                default:
                    // Values under any other id are consumed and dropped, so the loop stays
                    // positioned on the next name.
                    in.skipValue();
                    break;
            }
        }

        in.endObject();

    }
}
