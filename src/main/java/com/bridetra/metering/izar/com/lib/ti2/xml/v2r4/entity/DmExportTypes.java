/*
 * Holds a list of DmExportType entries and maps it both to XML, through Simple XML annotations,
 * and to a JSON object, through Gson streaming code that keys each member by a numeric field id
 * instead of a name. writeJson puts the list out under id 429, and readJson takes that id back
 * into the same field, so both methods must use the same number. The getter creates the list on
 * first use, while readJson and the setter can leave it null.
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
@Order(elements = { "type", }, attributes = {})
@Root(name = "DmExportTypes")
public class DmExportTypes {

    // Because the list is inline, each entry is a repeated type element placed directly under the
    // root with no wrapper element; required false lets the XML have none at all.
    @Namespace(reference = "http://www.bridetra-metering.com/")
    @ElementList(required = (false), entry = "type", inline = (true), name = "type")
    private List<DmExportType> type;

    // Never returns null: a missing list is replaced by a new empty one that is stored, so items
    // added to the returned list end up in this object.
    public List<DmExportType> getType() {
        if (type == null) {
            type = new ArrayList<DmExportType>();
        }
        return this.type;
    }

    // Stores the given reference as it is; null is accepted, and the next getter call then puts in
    // a fresh empty list.
    public void setType(final List<DmExportType> type) {
        this.type = type;
    }

    // The identity check is always true, so the field is written even when null.
    public final void writeJson(Gson paramGson, JsonWriter paramJsonWriter,
                                FieldIdWriter paramFieldIdWriter) throws IOException {
        paramJsonWriter.beginObject();
        if (this != type) {
            // Inside a JSON object each value needs a key first, so the id has to be written
            // before the list.
            paramFieldIdWriter.writeId(paramJsonWriter, 429);
            // An instance of this token type carries the list's generic element type, which a
            // plain class literal would lose.
            DmExportTypeList typeToken = new DmExportTypeList();
            List<DmExportType> value = type;
            TypeAdapterLookup.adapterFor(paramGson, typeToken, value).write(paramJsonWriter, value);
        }
        paramJsonWriter.endObject();
    }

    public final void readJson(Gson paramGson, JsonReader paramJsonReader,
                               FieldIdReader paramFieldIdReader) throws IOException {
        // Members are matched by id, so they may arrive in any order; if an id repeats, the later
        // value overwrites the earlier one.
        paramJsonReader.beginObject();
        while (paramJsonReader.hasNext()) {
            int fieldId = paramFieldIdReader.readId(paramJsonReader);
            boolean notNull = paramJsonReader.peek() != JsonToken.NULL;
            switch (fieldId) {
                default:
                    // Unknown ids have their value skipped so that the reader stops on the next
                    // key.
                    paramJsonReader.skipValue();
                    continue;
                case 429:
                    if (notNull) {
                        // Uses the same token type as writeJson, so the list comes back with its
                        // element type.
                        type = (List) paramGson.getAdapter(new DmExportTypeList()).read(paramJsonReader);
                        continue;
                    } else {
                        type = null;
                        // The null token has to be consumed here, or the next hasNext or readId
                        // call would land on it instead of on a key.
                        paramJsonReader.nextNull();
                    }
            }
        }
        paramJsonReader.endObject();
    }
}
