package com.bridetra.metering.izar.com.lib.ti2.xml.v2r4.entity;

import com.google.gson.Gson;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

import app.codec.FieldIdReader;
import app.codec.FieldIdWriter;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Namespace;
import org.simpleframework.xml.Order;
import org.simpleframework.xml.Root;

/**
 * Data source type "all"
 */
@Root(name = "DmDataSourceAll")
@Order(attributes = {}, elements = {"alarming"})
@Namespace(reference = "http://www.bridetra-metering.com/")
public class DmDataSourceAll {

    // Optional in XML, so when the element is absent alarming stays null, which is distinct from
    // false.
    @Element(name = "alarming", required = false)
    @Namespace(reference = "http://www.bridetra-metering.com/")
    private Boolean alarming;

    /**
     * Writes this object as JSON; the check below always holds, so a null value is written as well.
     */
    public final void writeJson(Gson gson, JsonWriter writer, FieldIdWriter fieldIdWriter) throws IOException {
        writer.beginObject();
        if ((Object) this != this.alarming) {
            fieldIdWriter.writeName(writer, 367);
            // JsonWriter.value(Boolean) writes null as JSON null, so an unset flag reads back as
            // null rather than false.
            writer.value(this.alarming);
        }
        writer.endObject();
    }

    /**
     * Reads this object from JSON, skipping unknown fields.
     */
    public final void readJson(Gson gson, JsonReader reader, FieldIdReader fieldIdReader) throws IOException {
        reader.beginObject();
        while (reader.hasNext()) {
            int fieldId = fieldIdReader.readFieldId(reader);
            boolean present = reader.peek() != JsonToken.NULL;
            // Only number 367 is read and anything else is skipped whole. The same number is used
            // for alarming in DmDataSourceDeviceType.
            if (fieldId != 367) {
                reader.skipValue();
                continue;
            }
            if (present) {
                this.alarming = gson.getAdapter(Boolean.class).read(reader);
            } else {
                this.alarming = null;
                reader.nextNull();
            }
        }
        reader.endObject();
    }

    
 //region getters
    
    /**
     * Get the value of <alarming> element 
     */
    public Boolean getAlarming() {
        return this.alarming;
    }

    
 //endregion getters

 //region setters

    /**
     * Set the value of <alarming> element 
     */
    public void setAlarming(final Boolean newVal) {
        this.alarming = newVal;
    }

    
 //endregion setters

}
