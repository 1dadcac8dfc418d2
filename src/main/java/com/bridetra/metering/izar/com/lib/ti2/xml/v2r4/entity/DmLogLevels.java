/*
 * Carries a list of DmLogLevel entries, typed by the v2r5 package's class, and converts it to XML
 * through the Simple framework annotations and to a JSON object. Its one JSON member is keyed by
 * numeric id 48, written with FieldIdWriter and matched after FieldIdReader reads it back.
 * writeJson and readJson must use the same id, or readJson skips the list.
 */
package com.bridetra.metering.izar.com.lib.ti2.xml.v2r4.entity;

import com.bridetra.metering.izar.com.lib.ti2.xml.v2r5.entity.DmLogLevel;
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
@Order(attributes = {}, elements = {"logLevel"})
@Root(name = "DmLogLevels")
public class DmLogLevels {
    // Inline list: entries appear as repeated logLevel elements directly under DmLogLevels with no
    // wrapper element, and XML with no entries is accepted.
    @Namespace(reference = "http://www.bridetra-metering.com/")
    @ElementList(entry = "logLevel", inline = true, name = "logLevel", required = false)
    private List<DmLogLevel> logLevel;

    // The field check is always true, so the field is written even when null.
    public final void writeJson(Gson gson, JsonWriter jsonWriter, FieldIdWriter fieldIdWriter) throws IOException {
        jsonWriter.beginObject();
        if (this != this.logLevel) {
            fieldIdWriter.writeId(jsonWriter, 48);
            DmLogLevelListType dmLogLevelListType = new DmLogLevelListType();
            List<DmLogLevel> logLevel = this.logLevel;
            TypeAdapterLookup.adapterFor(gson, dmLogLevelListType, logLevel).write(jsonWriter, logLevel);
        }
        jsonWriter.endObject();
    }

    public final void readJson(Gson gson, JsonReader jsonReader, FieldIdReader fieldIdReader) throws IOException {
        boolean hasValue;
        jsonReader.beginObject();
        while (jsonReader.hasNext()) {
            int readId = fieldIdReader.readId(jsonReader);
            if (jsonReader.peek() != JsonToken.NULL) {
                hasValue = true;
            } else {
                hasValue = false;
            }
            if (readId != 48) {
                // Ids other than 48 have their whole value skipped, so the next readId starts at
                // the next member.
                jsonReader.skipValue();
            } else if (hasValue) {
                this.logLevel = (List) gson.getAdapter(new DmLogLevelListType()).read(jsonReader);
            } else {
                // A JSON null clears the list and is consumed with nextNull so the reader moves
                // past it, and getLogLevel will then hand back a new empty list.
                this.logLevel = null;
                jsonReader.nextNull();
            }
        }
        jsonReader.endObject();
    }

    // Never returns null. It returns the stored list itself, so entries a caller adds become part
    // of this object and of the next writeJson.
    public List<DmLogLevel> getLogLevel() {
        if (this.logLevel == null) {
            this.logLevel = new ArrayList();
        }
        return this.logLevel;
    }

    public void setLogLevel(List<DmLogLevel> logLevel) {
        this.logLevel = logLevel;
    }
}
