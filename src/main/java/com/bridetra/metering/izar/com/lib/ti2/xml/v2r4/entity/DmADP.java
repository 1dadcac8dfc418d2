/*
 * Maps the DmADP XML element, which extractMeterData uses as the alarm package. It holds a
 * required version, optional source, recordStart and recordEnd attributes, and an inline list of
 * meter data records. writeJson and readJson give the same content a compact JSON form keyed by
 * numeric field ids: 229 md, 299 recordEnd, 22 version, 372 source, 466 recordStart. Simple XML
 * fills the fields from XML, while the JSON methods read and write them directly.
 */
package com.bridetra.metering.izar.com.lib.ti2.xml.v2r4.entity;

import app.codec.FieldIdReader;
import app.codec.FieldIdWriter;
import app.codec.TypeAdapterLookup;

import com.google.gson.Gson;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import org.simpleframework.xml.Attribute;
import org.simpleframework.xml.ElementList;
import org.simpleframework.xml.Namespace;
import org.simpleframework.xml.Order;
import org.simpleframework.xml.Root;

@Root(
      name = "DmADP",
      strict = true)
@Order(
       attributes = {
         "recordEnd",
         "version",
         "source",
         "recordStart"
       },
       elements = {
         "md"
       })
@Namespace(reference = "http://www.bridetra-metering.com/")
public class DmADP {
    // Only version is required; reading XML without it fails.
    @Attribute(
               name = "version",
               required = true)
    private String version;

    @Attribute(
               name = "source",
               required = false)
    private String source;

    @Attribute(
               name = "recordEnd",
               required = false)
    private String recordEnd;

    @Attribute(
               name = "recordStart",
               required = false)
    private String recordStart;

    // Inline list, so each record is a repeated md element directly under DmADP. When none is
    // present the field stays null until getMd is called.
    @ElementList(
                 name = "md",
                 entry = "md",
                 inline = true,
                 required = false)
    @Namespace(reference = "http://www.bridetra-metering.com/")
    private List<DmMeterData> md;



    // Never returns null, because an empty list is created and stored on first use. Entries added
    // to the returned list remain part of this object.
    public List<DmMeterData> getMd() {
        if (md == null) {
            md = new ArrayList<>();
        }
        return md;
    }

    public String getRecordEnd() {
        return recordEnd;
    }

    public String getRecordStart() {
        return recordStart;
    }

    public String getSource() {
        return source;
    }
    public String getVersion() {
        return version;
    }

    public void setMd(final List<DmMeterData> md) {
        this.md = md;
    }
    public void setRecordEnd(final String recordEnd) {
        this.recordEnd = recordEnd;
    }
    public void setRecordStart(final String recordStart) {
        this.recordStart = recordStart;
    }

    public void setSource(final String source) {
        this.source = source;
    }

    public void setVersion(final String version) {
        this.version = version;
    }

    // field names are written and read as numeric ids
    public final void writeJson(Gson context, JsonWriter writer, FieldIdWriter cntxt) throws IOException {

        // The JSON object has md first, followed by the string attributes, each present only when
        // non-null.
        writer.beginObject();

        if (this != this.md) {
            // md is described by the MeterDataListType token so that the adapter knows the element
            // type.
            cntxt.writeFieldName(writer, 229);
            TypeAdapterLookup
                    .adapterFor(context, new MeterDataListType(), this.md)
                    .write(writer, this.md);
        }

        // Attribute ids 299, 22, 372 and 466 must match the cases in readJson.
        if (null != this.recordEnd) {
            cntxt.writeFieldName(writer, 299);
            writer.value(this.recordEnd);
        }

        if (null != this.version) {
            cntxt.writeFieldName(writer, 22);
            writer.value(this.version);
        }
        if (null != this.source) {
            cntxt.writeFieldName(writer, 372);
            writer.value(this.source);
        }
        if (null != this.recordStart) {
            cntxt.writeFieldName(writer, 466);
            writer.value(this.recordStart);
        }
        writer.endObject();

    }

    // Reads id/value pairs in any order. Ids that are absent leave their fields untouched.
    public final void readJson(Gson context, JsonReader reader, FieldIdReader cntxt) throws IOException {

        reader.beginObject();
        while (reader.hasNext()) {
            int id = cntxt.readFieldId(reader);
            // notNull is null only for a JSON null token. That case clears the field, and nextNull
            // consumes the token after the switch.
            Boolean notNull = null;
            if (reader.peek() != JsonToken.NULL) {
                notNull = true;
            }
            switch (id) {
                case 229:
                    if (notNull != null) {
                        this.md = context
                                .getAdapter(new MeterDataListType())
                                .read(reader);
                    } else {
                        this.md = null;
                    }
                    break;
                case 299:
                    if (notNull != null) {
                        // Boolean tokens become their text, so false becomes "false"; other tokens
                        // are read as strings. The same rule applies to version, source and
                        // recordStart.
                        this.recordEnd = reader.peek() != JsonToken.BOOLEAN
                                ? reader.nextString()
                                : Boolean.toString(reader.nextBoolean());
                    } else {
                        this.recordEnd = null;
                    }
                    break;
                case 22:
                    if (notNull != null) {
                        this.version = reader.peek() != JsonToken.BOOLEAN
                                ? reader.nextString()
                                : Boolean.toString(reader.nextBoolean());
                    } else {
                        this.version = null;
                    }
                    break;
                case 372:
                    if (notNull != null) {
                        this.source = reader.peek() != JsonToken.BOOLEAN
                                ? reader.nextString()
                                : Boolean.toString(reader.nextBoolean());
                    } else {
                        this.source = null;
                    }
                    break;
                case 466:
                    if (notNull != null) {
                        this.recordStart = reader.peek() != JsonToken.BOOLEAN
                                ? reader.nextString()
                                : Boolean.toString(reader.nextBoolean());
                    } else {
                        this.recordStart = null;
                    }
                    break;
                // Unknown ids are skipped with their whole value, and continue avoids the nextNull
                // step, because nothing is left to consume.
                default:
                    reader.skipValue();
                    continue;
            }
            // Reads the null token the matching case did not consume.
            if (notNull == null) {
                reader.nextNull();
            }
        }
        reader.endObject();
    }

}
