/*
 * Models a DmMDP record, a list of DmMeterData entries plus four string attributes, mapped to XML
 * by the Simple framework annotations and to JSON by writeJson and readJson. In JSON each field is
 * a member keyed by a numeric id from FieldIdWriter, and readJson dispatches on the id that
 * FieldIdReader returns. Both methods must keep the same ids: 229 md, 299 recordEnd, 22 version,
 * 372 source, 466 recordStart. The nested meter data is handed to the Gson adapter for
 * MeterDataListType rather than decoded here.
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
import org.simpleframework.xml.Attribute;
import org.simpleframework.xml.ElementList;
import org.simpleframework.xml.Namespace;
import org.simpleframework.xml.Order;
import org.simpleframework.xml.Root;

@Namespace(reference = "http://www.bridetra-metering.com/")
@Order(attributes = {"recordEnd", "version", "source", "recordStart"}, elements = {"md"})
@Root(name = "DmMDP")
public class DmMDP {
    // Inline list: each DmMeterData appears as a repeated md element directly under DmMDP with no
    // wrapper element, and zero entries is allowed.
    @Namespace(reference = "http://www.bridetra-metering.com/")
    @ElementList(entry = "md", inline = true, name = "md", required = false)
    private List<DmMeterData> md;
    @Attribute(name = "recordEnd", required = false)
    private String recordEnd;
    @Attribute(name = "recordStart", required = false)
    private String recordStart;
    @Attribute(name = "source", required = false)
    private String source;
    // Simple rejects XML that lacks this attribute, but readJson has no such check, so JSON
    // without id 22 leaves version as it was, which is null on a new object.
    @Attribute(name = "version", required = true)
    private String version;

    // The field checks are always true, so every field is written even when null.
    public final void writeJson(Gson gson, JsonWriter jsonWriter, FieldIdWriter fieldIdWriter) throws IOException {
        jsonWriter.beginObject();
        if (this != this.md) {
            fieldIdWriter.writeId(jsonWriter, 229);
            MeterDataListType dmMeterDataListType = new MeterDataListType();
            List<DmMeterData> md = this.md;
            TypeAdapterLookup.adapterFor(gson, dmMeterDataListType, md).write(jsonWriter, md);
        }
        // The attributes follow in the same sequence as the @Order annotation: recordEnd, version,
        // source, recordStart.
        if (this != (Object) this.recordEnd) {
            fieldIdWriter.writeId(jsonWriter, 299);
            jsonWriter.value(this.recordEnd);
        }
        if (this != (Object) this.version) {
            fieldIdWriter.writeId(jsonWriter, 22);
            jsonWriter.value(this.version);
        }
        if (this != (Object) this.source) {
            fieldIdWriter.writeId(jsonWriter, 372);
            jsonWriter.value(this.source);
        }
        if (this != (Object) this.recordStart) {
            fieldIdWriter.writeId(jsonWriter, 466);
            jsonWriter.value(this.recordStart);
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
            // Members may arrive in any order. Each id is compared in turn, and an id matching
            // none of the five known ids has its value skipped whole, which keeps the reader
            // aligned for the next id.
            if (readId != 22) {
                if (readId != 229) {
                    if (readId != 299) {
                        if (readId != 372) {
                            if (readId != 466) {
                                jsonReader.skipValue();
                            } else if (hasValue) {
                                // A JSON boolean is stored as the text "true" or "false". Other
                                // tokens go to nextString, which also returns numbers as text, so
                                // 17 becomes "17", and which throws on an object or array.
                                this.recordStart = jsonReader.peek() != JsonToken.BOOLEAN ? jsonReader.nextString() : Boolean.toString(jsonReader.nextBoolean());
                            } else {
                                this.recordStart = null;
                                jsonReader.nextNull();
                            }
                        } else if (hasValue) {
                            this.source = jsonReader.peek() != JsonToken.BOOLEAN ? jsonReader.nextString() : Boolean.toString(jsonReader.nextBoolean());
                        } else {
                            this.source = null;
                            jsonReader.nextNull();
                        }
                    } else if (hasValue) {
                        this.recordEnd = jsonReader.peek() != JsonToken.BOOLEAN ? jsonReader.nextString() : Boolean.toString(jsonReader.nextBoolean());
                    } else {
                        this.recordEnd = null;
                        jsonReader.nextNull();
                    }
                } else if (hasValue) {
                    // If id 229 appears twice, the second list replaces the first rather than
                    // being appended to it.
                    this.md = (List) gson.getAdapter(new MeterDataListType()).read(jsonReader);
                } else {
                    this.md = null;
                    jsonReader.nextNull();
                }
            } else if (hasValue) {
                this.version = jsonReader.peek() != JsonToken.BOOLEAN ? jsonReader.nextString() : Boolean.toString(jsonReader.nextBoolean());
            } else {
                this.version = null;
                jsonReader.nextNull();
            }
        }
        jsonReader.endObject();
    }

    // Never returns null: a null list, from setMd(null) or a JSON null, is replaced by a new empty
    // one. The stored list itself is returned, so caller edits persist in this object.
    public List<DmMeterData> getMd() {
        if (this.md == null) {
            this.md = new ArrayList();
        }
        return this.md;
    }

    public String getRecordEnd() {
        return this.recordEnd;
    }

    public String getRecordStart() {
        return this.recordStart;
    }

    public String getSource() {
        return this.source;
    }

    public String getVersion() {
        return this.version;
    }

    // Stores the given list reference as is; passing null makes the next getMd create a fresh
    // empty list.
    public void setMd(List<DmMeterData> md) {
        this.md = md;
    }

    public void setRecordEnd(String recordEnd) {
        this.recordEnd = recordEnd;
    }

    public void setRecordStart(String recordStart) {
        this.recordStart = recordStart;
    }

    public void setSource(String source) {
        this.source = source;
    }

    public void setVersion(String version) {
        this.version = version;
    }
}
