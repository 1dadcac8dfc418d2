package com.bridetra.metering.izar.com.lib.ti2.xml.v2r4.entity;

import com.google.gson.Gson;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import json.adapter.support.EnumIntReader;
import json.adapter.support.EnumIntWriter;

import org.simpleframework.xml.ElementList;
import org.simpleframework.xml.Namespace;
import org.simpleframework.xml.Order;
import org.simpleframework.xml.Root;

import app.codec.TypeAdapterLookup;

/**
 * The SSH key types a device accepts (e.g. ssh-rsa), as inline repeated type elements. JSON field
 * id of the list: 429.
 */
@Root(name = "DmSshKeyTypes")
@Namespace(reference = "http://www.bridetra-metering.com/")
@Order(elements = {"type"})
public class DmSshKeyTypes {
    @ElementList(name = "type", entry = "type", inline = true, required = false)
    @Namespace(reference = "http://www.bridetra-metering.com/")
    private List<String> type;

    public List<String> getType() {
        if (this.type == null) {
            this.type = new ArrayList<String>();
        }
        return this.type;
    }

    public void setType(List<String> type) {
        this.type = type;
    }

    @SuppressWarnings("unchecked")
    public final void fromJson(Gson gson, JsonReader in, EnumIntReader ids) throws IOException {
        in.beginObject();
        while (in.hasNext()) {
            int fieldId = ids.readId(in);
            if (fieldId != 429) {
                in.skipValue();
            } else if (in.peek() != JsonToken.NULL) {
                this.type = gson.getAdapter(new StringListTypeToken2()).read(in);
            } else {
                this.type = null;
                in.nextNull();
            }
        }
        in.endObject();
    }

    public final void toJson(Gson gson, JsonWriter out, EnumIntWriter ids) throws IOException {
        out.beginObject();
        ids.writeId(out, 429);
        TypeAdapterLookup.adapterFor(gson, new StringListTypeToken2(), this.type).write(out, this.type);
        out.endObject();
    }
}
