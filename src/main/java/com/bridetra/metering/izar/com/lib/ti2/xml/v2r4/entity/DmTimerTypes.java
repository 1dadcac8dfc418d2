/*
 * Wraps an optional list of timer types and maps it to XML, where each entry is an inline type
 * element, and to the numeric-id JSON form handled by writeFields and readFields. getType creates
 * the list lazily, so callers can add to it directly. The list is written under id 429 and read
 * back under that same id.
 */
package com.bridetra.metering.izar.com.lib.ti2.xml.v2r4.entity;

import com.bridetra.metering.izar.com.lib.ti2.xml.v2r2.entity.DmTimerType;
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

@Root(name = "DmTimerTypes")
@Namespace(reference = "http://www.vendor.example/")
@Order(attributes={}, elements={"type"})
public class DmTimerTypes {
	// inline=true makes each list item a direct type child with no wrapping element.
	// required=false lets the list be absent, which leaves the field null until getType is called.
	@ElementList(entry="type",inline=true,required=false,name="type")
	@Namespace(reference="http://www.vendor.example/")
	private List<DmTimerType> type;

	// Writes every field as a JSON object keyed by numeric field ids.
	public final void writeFields(Gson gson, JsonWriter out, FieldIdWriter writer)throws IOException {
		out.beginObject();
		        // A List can never be this object, so the list is always handed to the writer.
		        // After any getType call it is an empty list rather than null.
		        if(this != type)
		        {
		            writer.writeFieldName(out, 429);
		            TimerTypeListType typeToken = new TimerTypeListType();
		            TypeAdapterLookup.adapterFor(gson, typeToken, type).write(out, type);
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
		                case 429:
		                    if(notNull)
		                    {
		                        TimerTypeListType typeToken = new TimerTypeListType();
		                        // The list that is read replaces the field outright; entries in
		                        // the old list are not kept.
		                        type = gson.getAdapter(typeToken).read(in);
		                    }
		                    else
		                    {
		                        type = null;
		                    }
		                    break;
		                default:
		                    in.skipValue();
		                    continue;
		            }
		            if(!notNull)
		                in.nextNull();
		        }
		    in.endObject();
	}
	
	public List<DmTimerType> getType() {
		// Creates and stores an empty list on first use, so the returned list is live. Adding to
		// it changes this object, and later writes include the added entries.
		if (type == null) {
			type = new ArrayList<DmTimerType>();
		}
		return this.type;
	}

	public void setType(List<DmTimerType> newData) {
		type = newData;
	}
}
