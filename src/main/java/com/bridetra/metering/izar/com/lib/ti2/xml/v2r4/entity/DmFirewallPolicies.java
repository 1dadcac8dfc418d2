/*
 * Holds a list of DmFirewallPolicy entries and maps it to XML through Simple XML annotations and
 * to JSON through Gson streaming code keyed by numeric field ids. writeJson writes the list under
 * id 53, and readJson puts the value for that id back into the same field, so the two methods must
 * keep the same number. The getter never returns null, while a setter call or a JSON null can
 * leave the field null.
 */
package com.bridetra.metering.izar.com.lib.ti2.xml.v2r4.entity;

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
@Order(elements = { "policy", }, attributes = {})
@Root(name = "DmFirewallPolicies")
public class DmFirewallPolicies {

    // Inline entries appear as repeated policy elements directly under DmFirewallPolicies;
    // required false lets the XML have no policies.
    @Namespace(reference = "http://www.bridetra-metering.com/")
    @ElementList(required = (false), entry = "policy", inline = (true), name = "policy")
    private List<DmFirewallPolicy> policy;

    // An empty list is created and stored when the field is null, so the result is always the live
    // field and can be changed in place.
    public List<DmFirewallPolicy> getPolicy() {
        if (policy == null) {
            policy = new ArrayList<DmFirewallPolicy>();
        }
        return this.policy;
    }

    // Keeps the given list reference, or null, without copying it.
    public void setPolicy(final List<DmFirewallPolicy> policy) {
        this.policy = policy;
    }

    // The identity check is always true, so the field is written even when null.
    public final void writeJson(Gson paramGson, JsonWriter paramJsonWriter,
                                FieldIdWriter paramFieldIdWriter) throws IOException {
        paramJsonWriter.beginObject();
        if (this != policy) {
            paramFieldIdWriter.writeId(paramJsonWriter, 53);
            // The token object carries the generic List of DmFirewallPolicy type, which the
            // adapter lookup needs and a raw class literal cannot give.
            DmFirewallPolicyList typeToken = new DmFirewallPolicyList();
            List<DmFirewallPolicy> value = policy;
            TypeAdapterLookup.adapterFor(paramGson, typeToken, value).write(paramJsonWriter, value);
        }
        paramJsonWriter.endObject();
    }

    public final void readJson(Gson paramGson, JsonReader paramJsonReader,
                               FieldIdReader paramFieldIdReader) throws IOException {
        // Reads members by id in any order; if id 53 appears twice, the last list wins.
        paramJsonReader.beginObject();
        while (paramJsonReader.hasNext()) {
            int fieldId = paramFieldIdReader.readId(paramJsonReader);
            boolean notNull = paramJsonReader.peek() != JsonToken.NULL;
            switch (fieldId) {
                default:
                    // Skips the whole value under an unknown id so the next readId starts on a
                    // key.
                    paramJsonReader.skipValue();
                    continue;
                case 53:
                    if (notNull) {
                        // Reads with the same list token the writer uses, so entries come back as
                        // DmFirewallPolicy objects.
                        policy = (List) paramGson.getAdapter(new DmFirewallPolicyList()).read(paramJsonReader);
                        continue;
                    } else {
                        policy = null;
                        // Consuming the null token keeps the reader aligned; without it the next
                        // loop pass would fail on a leftover value.
                        paramJsonReader.nextNull();
                    }
            }
        }
        paramJsonReader.endObject();
    }
}
