/*
 * Holds an integer code and a message string. They travel as two required XML child elements and
 * also through a hand-written Gson path. toJson writes an object whose keys are numeric ids
 * produced by the supplied FieldIdWriter, and it emits only fields that are not null. fromJson
 * reads ids through a FieldIdReader and updates this instance in place. The two methods must agree
 * on the ids, 260 for code and 140 for message. fromJson does not reset fields first, so reading
 * into a reused object merges the input with its earlier values.
 */
package com.bridetra.metering.izar.com.lib.ti2.xml.v2r5.entity;

import app.codec.FieldIdReader;
import app.codec.FieldIdWriter;
import app.codec.TypeAdapterLookup;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;
import java.io.IOException;
import java.util.List;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Namespace;
import org.simpleframework.xml.Order;
import org.simpleframework.xml.Root;

@Namespace(reference="http://www.bridetra-metering.com/")
@Order(elements={"code", "message"}, attributes={})
@Root(name="DmStatusMessage")
public class DmStatusMessage {

    @Element(name="code", required=true)
    @Namespace(reference="http://www.bridetra-metering.com/")
    private Integer code;
    @Element(name="message", required=true)
    @Namespace(reference="http://www.bridetra-metering.com/")
    private String message;
	public Integer getCode() {
		return code;
	}
	public String getMessage() {
		return message;
	}
	public void setCode(Integer code) {
		this.code = code;
	}
	public void setMessage(String message) {
		this.message = message;
	}

    // field names are written and read as numeric ids (the table in app.codec.ActivationParameters)
    public final void toJson(Gson gson, JsonWriter out, FieldIdWriter writeFieldId) throws IOException {
        out.beginObject();
        // Null fields are left out rather than written as JSON null. Reading that output into an
        // existing object therefore leaves those fields untouched.
        if (this.code != null) {
            writeFieldId.writeFieldName(out, 260);
            TypeAdapterLookup.adapterFor(gson, Integer.class, this.code).write(out, this.code);
        }
        if (this.message != null) {
            writeFieldId.writeFieldName(out, 140);
            TypeAdapterLookup.adapterFor(gson, String.class, this.message).write(out, this.message);
        }
        out.endObject();
    }

    // A JSON null clears a field, an absent id leaves it unchanged, other ids are skipped.
    @SuppressWarnings("unchecked")
    public final void fromJson(Gson gson, JsonReader in, FieldIdReader readFieldId) throws IOException {
        // The reader must be positioned at the start of an object, because beginObject throws
        // otherwise.
        in.beginObject();
        while (in.hasNext()) {
            // Each pass reads one id and then its value, so readFieldId must consume only the name
            // and leave the value for the peek below.
            int id = readFieldId.readFieldId(in);
            // Only the two known ids take this branch. A null under any other id reaches the
            // default case and is skipped like any other value. Example: id 260 with a null value
            // clears code and leaves message as it was.
            if (in.peek() == JsonToken.NULL && (id == 260 || id == 140)) {
                in.nextNull();
                if (id == 260) {
                    this.code = null;
                }
                if (id == 140) {
                    this.message = null;
                }
                continue;
            }
            switch (id) {
                case 260:
                    this.code = gson.getAdapter(Integer.class).read(in);
                    break;
                case 140:
                    this.message = gson.getAdapter(String.class).read(in);
                    break;
                // skipValue consumes the whole value, including nested arrays or objects, so extra
                // fields do not break the loop.
                default:
                    in.skipValue();
            }
        }
        // Consumes the closing brace so the caller's reader is positioned after this object.
        in.endObject();
    }
}
