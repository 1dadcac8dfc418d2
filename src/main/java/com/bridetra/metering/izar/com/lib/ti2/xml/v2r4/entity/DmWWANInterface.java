/*
 * Carries four optional string settings, pin, apn, user and password, and maps them to XML through
 * Simple XML and to a numeric-id JSON object through writeFields and readFields. All four are
 * plain strings, so no type adapters are involved. Writing calls JsonWriter.value directly, and
 * reading takes string tokens, turning a boolean token into its text. Each field's write id is the
 * case that matches it on read: 227 for pin, 320 for apn, 562 for user and 312 for password.
 */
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

@Root(name = "DmWWANInterface")
@Namespace(reference = "http://www.vendor.example/")
@Order(attributes={}, elements={"pin","apn","user","password"})
public class DmWWANInterface {
	// All four elements are optional. An empty DmWWANInterface element is therefore valid XML and
	// leaves every field null.
	@Element(name="pin", required = false)
	@Namespace(reference="http://www.vendor.example/")
	private String pin;
	@Element(name="apn", required = false)
	@Namespace(reference="http://www.vendor.example/")
	private String apn;
	@Element(name="user", required = false)
	@Namespace(reference="http://www.vendor.example/")
	private String user;
	@Element(name="password", required = false)
	@Namespace(reference="http://www.vendor.example/")
	private String password;
	
	// Writes every field as a JSON object keyed by numeric field ids.
	public final void writeFields(Gson gson, JsonWriter out, FieldIdWriter writer)throws IOException {
		out.beginObject();
		        // A String field is never this object, so every field is written on each call. The
		        // order of these four blocks fixes the key order of the JSON output.
		        if((Object) this != pin)
		        {
		            writer.writeFieldName(out, 227);
		            // No adapter is involved, so a non-null pin is written exactly as the string
		            // held.
		            out.value(pin);
		        }
		        if((Object) this != apn)
		        {
		            writer.writeFieldName(out, 320);
		            out.value(apn);
		        }
		        if((Object) this != user)
		        {
		            writer.writeFieldName(out, 562);
		            out.value(user);
		        }
		        if((Object) this != password)
		        {
		            writer.writeFieldName(out, 312);
		            out.value(password);
		        }
		    out.endObject();
	}

	// Reads a JSON object keyed by numeric field ids; unknown ids are skipped.
	public final void readFields(Gson gson, JsonReader in, FieldIdReader reader)throws IOException {
		in.beginObject();
		        while(in.hasNext()) 
		        {
		            // The id reader turns the key back into a number. An id outside the four cases
		            // falls to default and its value is skipped.
		            int fieldId = reader.readFieldId(in);
		            boolean notNull = in.peek() != JsonToken.NULL;
		            // A repeated id overwrites the earlier value. An id that never appears leaves
		            // its field as it was before the call.
		            switch (fieldId) 
		            {
		                case 227:
		                    if(notNull)
		                    {
		                        boolean isBool = in.peek() == JsonToken.BOOLEAN;
		                        // A boolean token becomes its text, so false is stored as "false".
		                        // A number becomes its string form, and an object or array makes
		                        // nextString throw. The three cases below follow the same rule.
		                        pin = isBool ? Boolean.toString(in.nextBoolean()) : in.nextString();
		                    }
		                    else
		                    {
		                        // An explicit JSON null clears a previously set pin rather than
		                        // leaving it unchanged.
		                        pin = null;
		                    }
		                    break;
		                case 320:
		                    if(notNull)
		                    {
		                        boolean isBool = in.peek() == JsonToken.BOOLEAN;
		                        apn = isBool ? Boolean.toString(in.nextBoolean()) : in.nextString();
		                    }
		                    else
		                    {
		                        apn = null;
		                    }
		                    break;
		                case 562:
		                    if(notNull)
		                    {
		                        boolean isBool = in.peek() == JsonToken.BOOLEAN;
		                        user = isBool ? Boolean.toString(in.nextBoolean()) : in.nextString();
		                    }
		                    else
		                    {
		                        user = null;
		                    }
		                    break;
		                case 312:
		                    if(notNull)
		                    {
		                        boolean isBool = in.peek() == JsonToken.BOOLEAN;
		                        password = isBool ? Boolean.toString(in.nextBoolean()) : in.nextString();
		                    }
		                    else
		                    {
		                        password = null;
		                    }
		                    break;
		                default:
		                    in.skipValue();
		                    // continue skips the nextNull step below, because skipValue has
		                    // already consumed the value, null included.
		                    continue;
		            }
		            // A matched id whose value is null still has that null token waiting. Without
		            // this call, the loop would try to read the null as the next key.
		            if(!notNull)
		                in.nextNull();
		        }
		    // endObject needs every member to have been consumed. The loop ensures this by
		    // reading, nulling or skipping each value.
		    in.endObject();
	}

	public String getApn() {
		return apn;
	}

	public String getPassword() {
		return password;
	}

	public String getPin() {
		return pin;
	}

	public String getUser() {
		return user;
	}

	public void setApn(String apn) {
		this.apn = apn;
	}

	public void setPassword(String password) {
		this.password = password;
	}

	public void setPin(String pin) {
		this.pin = pin;
	}

	public void setUser(String user) {
		this.user = user;
	}
}
