/*
 * Keeps a list of jail services, whose element type DmFirewallJailService comes from the v2r3
 * entity package, for XML through Simple XML annotations and for JSON through Gson streaming code
 * keyed by numeric field ids. writeJson writes the list under id 516 and readJson reads it back
 * from that id, so both methods must keep the same number. The getter always returns a list and
 * creates an empty one on demand, while the setter or a JSON null can leave the field null.
 */
package com.bridetra.metering.izar.com.lib.ti2.xml.v2r4.entity;

import com.bridetra.metering.izar.com.lib.ti2.xml.v2r3.entity.DmFirewallJailService;
import com.google.gson.Gson;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import app.codec.FieldIdReader;
import app.codec.FieldIdWriter;
import app.codec.TypeAdapterLookup;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import org.simpleframework.xml.ElementList;
import org.simpleframework.xml.Namespace;
import org.simpleframework.xml.Order;
import org.simpleframework.xml.Root;

@Namespace(reference = "http://www.bridetra-metering.com/")
@Order(elements = { "jailService", }, attributes = {})
@Root(name = "DmFirewallJailServices")
public class DmFirewallJailServices {

    // Inline entries show up as repeated jailService elements directly under
    // DmFirewallJailServices; required false allows none.
    @Namespace(reference = "http://www.bridetra-metering.com/")
    @ElementList(required = (false), entry = "jailService", inline = (true), name = "jailService")
    private List<DmFirewallJailService> jailService;

    // A null field is replaced by a stored empty list; callers then change this object's own list
    // through the returned reference.
    public List<DmFirewallJailService> getJailService() {
        if (jailService == null) {
            jailService = new ArrayList<DmFirewallJailService>();
        }
        return this.jailService;
    }

    // The caller's list reference is kept as it is, and null is allowed.
    public void setJailService(final List<DmFirewallJailService> jailService) {
        this.jailService = jailService;
    }

    // The identity check is always true, so the field is written even when null.
    public final void writeJson(Gson paramGson, JsonWriter paramJsonWriter,
                                FieldIdWriter paramFieldIdWriter) throws IOException {
        paramJsonWriter.beginObject();
        if (this != jailService) {
            // The id key comes first because a value inside a JSON object needs a name.
            paramFieldIdWriter.writeId(paramJsonWriter, 516);
            // The token carries the generic List of DmFirewallJailService type, which a class
            // literal cannot express.
            DmFirewallJailServiceList typeToken = new DmFirewallJailServiceList();
            List<DmFirewallJailService> value = jailService;
            TypeAdapterLookup.adapterFor(paramGson, typeToken, value).write(paramJsonWriter, value);
        }
        paramJsonWriter.endObject();
    }

    public final void readJson(Gson paramGson, JsonReader paramJsonReader,
                               FieldIdReader paramFieldIdReader) throws IOException {
        // Members are matched by id whatever their order; a repeated 516 leaves the last list in
        // place.
        paramJsonReader.beginObject();
        while (paramJsonReader.hasNext()) {
            int fieldId = paramFieldIdReader.readId(paramJsonReader);
            boolean notNull = paramJsonReader.peek() != JsonToken.NULL;
            switch (fieldId) {
                default:
                    // A value under any other id is skipped whole, so the loop stays aligned on
                    // keys.
                    paramJsonReader.skipValue();
                    continue;
                case 516:
                    if (notNull) {
                        // The same token type as the writer uses, so elements read back as
                        // DmFirewallJailService objects.
                        jailService = (List) paramGson.getAdapter(new DmFirewallJailServiceList()).read(paramJsonReader);
                        continue;
                    } else {
                        jailService = null;
                        // Consumes the null so the following readId lands on the next key.
                        paramJsonReader.nextNull();
                    }
            }
        }
        paramJsonReader.endObject();
    }
}
