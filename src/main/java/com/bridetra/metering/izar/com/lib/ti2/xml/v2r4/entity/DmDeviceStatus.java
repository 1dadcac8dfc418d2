package com.bridetra.metering.izar.com.lib.ti2.xml.v2r4.entity;

import app.codec.FieldIdReader;
import app.codec.FieldIdWriter;
import app.codec.TypeAdapterLookup;

import com.google.gson.Gson;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Namespace;
import org.simpleframework.xml.Order;
import org.simpleframework.xml.Root;

/**
 * <p>Java class for DmDeviceStatus complex type.
 */
@Root(name = "DmDeviceStatus", strict = true)
@Namespace(reference = "http://www.bridetra-metering.com/")
@Order(elements = {"code", "message"}, attributes = {})
public class DmDeviceStatus {

    // code is required in XML. message may be absent and then stays null.
    @Element(name = "code", required = true)
    @Namespace(reference = "http://www.bridetra-metering.com/")
    private DmDeviceStatusCode code;

    @Element(name = "message", required = false)
    @Namespace(reference = "http://www.bridetra-metering.com/")
    private String message;

    /**
     * Gets the value of the code property.
     *
     * @return possible object is
     * {@link DmDeviceStatusCode }
     */
    public DmDeviceStatusCode getCode() {
        return code;
    }

    /**
     * Sets the value of the code property.
     *
     * @param value allowed object is
     *              {@link DmDeviceStatusCode }
     */
    public void setCode(DmDeviceStatusCode value) {
        this.code = value;
    }

    /**
     * Gets the value of the message property.
     *
     * @return possible object is
     * {@link String }
     */
    public String getMessage() {
        return message;
    }

    /**
     * Sets the value of the message property.
     *
     * @param value allowed object is
     *              {@link String }
     */
    public void setMessage(String value) {
        this.message = value;
    }

    /**
     * Reads the fields from a JSON object keyed by numeric field ids; unknown ids are skipped.
     */
    public final void readJson(Gson gson, JsonReader reader, FieldIdReader fieldIds)
            throws IOException {
        boolean notNull = true;
        reader.beginObject();
        while (reader.hasNext()) {
            // Ids 260 and 140 must match writeJson. An absent id leaves its field unchanged, and a
            // repeated id keeps the last value read.
            switch (fieldIds.readId(reader)) {
            case 260:
                notNull = reader.peek() != JsonToken.NULL;
                if (notNull) {
                    code = gson.getAdapter(DmDeviceStatusCode.class).read(reader);
                } else {
                    code = (null);
                }
                break;
            case 140:
                notNull = reader.peek() != JsonToken.NULL;
                if (notNull) {
                    // A boolean is stored as "true" or "false" and a number as its text; an object
                    // or array makes nextString throw.
                    message = reader.peek() != JsonToken.BOOLEAN ? reader.nextString() : Boolean.toString(reader.nextBoolean());
                } else {
                    message = (null);
                }
                break;
            default:
                reader.skipValue();
                continue;
            }
            // Consumes the null token that the case above only peeked at, so the next readId
            // starts at a name.
            if (!notNull) reader.nextNull();
        }
        reader.endObject();
    }

    /**
     * Writes the fields as a JSON object keyed by numeric field ids; every field is written, nulls included.
     */
    public final void writeJson(Gson gson, JsonWriter writer, FieldIdWriter fieldIds)
            throws IOException {
        writer.beginObject();
        // No field can be this object, so both ids are always written, and a missing code goes out
        // as a null value.
        if (!((Object) this == code)) {
            fieldIds.writeId(writer, 260);
            TypeAdapterLookup.adapterFor(gson, DmDeviceStatusCode.class, code).write(writer, code);
        }
        if (!((Object) this == message)) {
            fieldIds.writeId(writer, 140);
            writer.value(message);
        }
        writer.endObject();
    }

}
