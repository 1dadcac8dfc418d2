/*
 * Holds a status report made of a required code, an optional message and two optional integer
 * signal readings. It maps them to XML through Simple XML and to a numeric-id JSON object through
 * writeFields and readFields. The code and the two integers go through Gson type adapters, while
 * the message is a plain string read with the boolean-to-text rule. Each field's write id (260,
 * 140, 406 and 70) matches its read case, and readFields updates only the fields whose ids appear
 * in the input.
 */
package com.bridetra.metering.izar.com.lib.ti2.xml.v2r4.entity;

import com.bridetra.metering.izar.com.lib.ti2.xml.v2r5.entity.DmWWANStatusCode;
import com.google.gson.Gson;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

import app.codec.FieldIdReader;
import app.codec.FieldIdWriter;
import app.codec.TypeAdapterLookup;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Namespace;
import org.simpleframework.xml.Order;
import org.simpleframework.xml.Root;

@Root(name="DmWWANStatus")
@Namespace(reference="http://www.vendor.example/")
@Order(attributes={}, elements={"code","message","signalStrengthSNR","signalStrengthRSSI"})
public class DmWWANStatus {
	// code is the only required element, so Simple XML fails on a DmWWANStatus that lacks it. The
	// message and both readings may be absent and then stay null.
	@Element(name="code", required = true)
	@Namespace(reference="http://www.vendor.example/")
	private DmWWANStatusCode code;
	@Element(name="message", required = false)
	@Namespace(reference="http://www.vendor.example/")
	private String message;
	@Element(name="signalStrengthSNR", required = false)
	@Namespace(reference="http://www.vendor.example/")
	private Integer signalStrengthSNR;
	@Element(name="signalStrengthRSSI", required = false)
	@Namespace(reference="http://www.vendor.example/")
	private Integer signalStrengthRSSI;
	
	// Writes every field as a JSON object keyed by numeric field ids.
	public final void writeFields(Gson gson, JsonWriter out, FieldIdWriter writer)throws IOException {
		out.beginObject();
		        // The check never fails, so code is written even when null. TypeAdapterLookup
		        // receives both the declared class and the current value.
		        if((Object) this != code)
		        {
		            writer.writeFieldName(out, 260);
		            Class<DmWWANStatusCode> typeToken = DmWWANStatusCode.class;
		            TypeAdapterLookup.adapterFor(gson, typeToken, code).write(out, code);
		        }
		        if((Object) this != message)
		        {
		            writer.writeFieldName(out, 140);
		            // The message is written directly as a string with no adapter, unlike the
		            // other three fields.
		            out.value(message);
		        }
		        if((Object) this != signalStrengthSNR)
		        {
		            writer.writeFieldName(out, 406);
		            Class<Integer> typeToken = Integer.class;
		            // The SNR and RSSI readings use the same Integer lookup, under ids 406 and 70
		            // respectively. Swapping these ids would silently exchange the two readings on
		            // a round trip.
		            TypeAdapterLookup.adapterFor(gson, typeToken, signalStrengthSNR).write(out, signalStrengthSNR);
		        }
		        if((Object) this != signalStrengthRSSI)
		        {
		            writer.writeFieldName(out, 70);
		            Class<Integer> typeToken = Integer.class;
		            TypeAdapterLookup.adapterFor(gson, typeToken, signalStrengthRSSI).write(out, signalStrengthRSSI);
		        }
		    out.endObject();
	}

	// Reads a JSON object keyed by numeric field ids; unknown ids are skipped.
	public final void readFields(Gson gson, JsonReader in, FieldIdReader reader)throws IOException {
		in.beginObject();
		        while(in.hasNext()) 
		        {
		            int fieldId = reader.readFieldId(in);
		            boolean notNull = in.peek() != JsonToken.NULL;
		            switch (fieldId) 
		            {
		                case 260:
		                    if(notNull)
		                        code = gson.getAdapter(DmWWANStatusCode.class).read(in);
		                    else
		                    {
		                        code = null;
		                    }
		                    break;
		                case 140:
		                    if(notNull)
		                    {
		                        boolean isBool = in.peek() == JsonToken.BOOLEAN;
		                        // A boolean token becomes its text, so true becomes "true", and a
		                        // number becomes its string form. An object or array makes
		                        // nextString throw.
		                        message = isBool ? Boolean.toString(in.nextBoolean()) : in.nextString();
		                    }
		                    else
		                    {
		                        message = null;
		                    }
		                    break;
		                case 406:
		                    if(notNull)
		                        signalStrengthSNR = gson.getAdapter(Integer.class).read(in);
		                    else
		                    {
		                        signalStrengthSNR = null;
		                    }
		                    break;
		                case 70:
		                    if(notNull)
		                        signalStrengthRSSI = gson.getAdapter(Integer.class).read(in);
		                    else
		                    {
		                        signalStrengthRSSI = null;
		                    }
		                    break;
		                default:
		                    in.skipValue();
		                    // continue skips the trailing nextNull, since skipValue has already
		                    // consumed the value whatever its type.
		                    continue;
		            }
		            // Consumes the null token left pending by a matched id, so the next
		            // readFieldId starts at a key.
		            if(!notNull)
		                in.nextNull();
		        }
		    in.endObject();
	}

	public DmWWANStatusCode getCode() {
		return code;
	}

	public String getMessage() {
		return message;
	}

	public Integer getSignalStrengthRSSI() {
		return signalStrengthRSSI;
	}

	public Integer getSignalStrengthSNR() {
		return signalStrengthSNR;
	}

	public void setCode(DmWWANStatusCode code) {
		this.code = code;
	}

	public void setMessage(String message) {
		this.message = message;
	}

	public void setSignalStrengthRSSI(Integer signalStrengthRSSI) {
		this.signalStrengthRSSI = signalStrengthRSSI;
	}

	public void setSignalStrengthSNR(Integer signalStrengthSNR) {
		this.signalStrengthSNR = signalStrengthSNR;
	}
}
