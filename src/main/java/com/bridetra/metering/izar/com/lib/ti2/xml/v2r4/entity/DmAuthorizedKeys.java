package com.bridetra.metering.izar.com.lib.ti2.xml.v2r4.entity;

import com.google.gson.Gson;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import org.simpleframework.xml.ElementList;
import org.simpleframework.xml.Namespace;
import org.simpleframework.xml.Order;
import org.simpleframework.xml.Root;

import app.codec.FieldIdReader;
import app.codec.FieldIdWriter;
import app.codec.TypeAdapterLookup;

/**
 * The SSH keys allowed to log in, as inline repeated authorizedKey elements. JSON field id of the
 * list: 482.
 */
@Namespace(reference = "http://www.bridetra-metering.com/")
@Order(elements = {"authorizedKey"})
@Root(name = "DmAuthorizedKeys")
public class DmAuthorizedKeys {
    @ElementList(name = "authorizedKey", entry = "authorizedKey", inline = true, required = false)
    @Namespace(reference = "http://www.bridetra-metering.com/")
    private List<DmAuthorizedKey> authorizedKey;

    public List<DmAuthorizedKey> getAuthorizedKey() {
        if (this.authorizedKey == null) {
            this.authorizedKey = new ArrayList<DmAuthorizedKey>();
        }
        return this.authorizedKey;
    }

    public void setAuthorizedKey(List<DmAuthorizedKey> authorizedKey) {
        this.authorizedKey = authorizedKey;
    }

    public final void writeFields(Gson gson, JsonWriter out, FieldIdWriter ids) throws IOException {
        out.beginObject();
        ids.writeId(out, 482);
        DmAuthorizedKeyListTypeToken listType = new DmAuthorizedKeyListTypeToken();
        TypeAdapterLookup.adapterFor(gson, listType, this.authorizedKey).write(out, this.authorizedKey);
        out.endObject();
    }

    @SuppressWarnings("unchecked")
    public final void readFields(Gson gson, JsonReader in, FieldIdReader ids) throws IOException {
        in.beginObject();
        while (in.hasNext()) {
            int fieldId = ids.readId(in);
            if (fieldId != 482) {
                in.skipValue();
            } else if (in.peek() != JsonToken.NULL) {
                this.authorizedKey = gson.getAdapter(new DmAuthorizedKeyListTypeToken()).read(in);
            } else {
                this.authorizedKey = null;
                in.nextNull();
            }
        }
        in.endObject();
    }
}
