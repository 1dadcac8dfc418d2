/*
 * Holds one timer time point made of five integer parts and maps it both to XML, through the
 * Simple XML annotations, and to a compact JSON object keyed by numeric field ids. writeFields and
 * readFields work as a pair: each field is written under one id and matched by the same id on
 * read, so the two methods must change together. The JSON side keeps the XML rules loose. A
 * missing minute is not rejected on read, and each field is handed to the writer even when it is
 * null.
 */
package com.bridetra.metering.izar.com.lib.ti2.xml.v2r4.entity;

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

@Root(name="DmTimerTimePoint")
@Namespace(reference="http://www.vendor.example/")
@Order(attributes={}, elements={"minute","hour","dayOfMonth","month","dayOfWeek"})
public class DmTimerTimePoint {
	// minute is the only required element, so Simple XML fails to read a DmTimerTimePoint without
	// it. The other four may be absent and then stay null.
	@Element(name="minute", required = true)
	@Namespace(reference="http://www.vendor.example/")
	private Integer minute;
	@Element(name="hour", required = false)
	@Namespace(reference="http://www.vendor.example/")
	private Integer hour;
	@Element(name="dayOfMonth", required = false)
	@Namespace(reference="http://www.vendor.example/")
	private Integer dayOfMonth;
	@Element(name="month", required = false)
	@Namespace(reference="http://www.vendor.example/")
	private Integer month;
	@Element(name="dayOfWeek", required = false)
	@Namespace(reference="http://www.vendor.example/")
	private Integer dayOfWeek;
	
	// Writes every field as a JSON object keyed by numeric field ids.
	public final void writeFields(Gson gson, JsonWriter out, FieldIdWriter writer)throws IOException {
		out.beginObject();
		        // The check compares this object with the field's reference. An Integer can never
		        // be this object, so the branch always runs, even when minute is null. The same
		        // holds for the four checks below.
		        if((Object) this != minute)
		        {
		            // Id 288 must match case 288 in readFields. The JSON keys are these ids, not
		            // the XML names, so renaming a field does not change the JSON.
		            writer.writeFieldName(out, 288);
		            Class<Integer> typeToken = Integer.class;
		            // TypeAdapterLookup receives both the declared class and the current value, so
		            // the value, null included, reaches the write of whatever adapter it returns.
		            TypeAdapterLookup.adapterFor(gson, typeToken, minute).write(out, minute);
		        }
		        if((Object) this != hour)
		        {
		            writer.writeFieldName(out, 274);
		            Class<Integer> typeToken = Integer.class;
		            TypeAdapterLookup.adapterFor(gson, typeToken, hour).write(out, hour);
		        }
		        if((Object) this != dayOfMonth)
		        {
		            writer.writeFieldName(out, 330);
		            Class<Integer> typeToken = Integer.class;
		            TypeAdapterLookup.adapterFor(gson, typeToken, dayOfMonth).write(out, dayOfMonth);
		        }
		        if((Object) this != month)
		        {
		            writer.writeFieldName(out, 110);
		            Class<Integer> typeToken = Integer.class;
		            TypeAdapterLookup.adapterFor(gson, typeToken, month).write(out, month);
		        }
		        if((Object) this != dayOfWeek)
		        {
		            writer.writeFieldName(out, 194);
		            Class<Integer> typeToken = Integer.class;
		            TypeAdapterLookup.adapterFor(gson, typeToken, dayOfWeek).write(out, dayOfWeek);
		        }
		    out.endObject();
	}
	
	// Reads a JSON object keyed by numeric field ids; unknown ids are skipped.
	public final void readFields(Gson gson, JsonReader in, FieldIdReader reader)throws IOException {
		// Nothing is reset before the loop, so fields whose ids are absent keep their current
		// values. Reading into a reused instance merges the input into it rather than replacing
		// it.
		in.beginObject();
		        // Keys may arrive in any order. If an id repeats, the later value overwrites the
		        // earlier one.
		        while(in.hasNext()) 
		        {
		            int fieldId = reader.readFieldId(in);
		            // The next token is peeked once, before the switch. Each case then either
		            // reads a value or leaves the null token for the nextNull call after the
		            // switch.
		            boolean notNull = in.peek() != JsonToken.NULL;
		            switch (fieldId) 
		            {
		                case 288:
		                    if(notNull)
		                        minute = gson.getAdapter(Integer.class).read(in);
		                    else
		                    {
		                        // An explicit JSON null clears the field, so a null read over an
		                        // existing value resets it.
		                        minute = null;
		                    }
		                    break;
		                case 274:
		                    if(notNull)
		                        hour = gson.getAdapter(Integer.class).read(in);
		                    else
		                    {
		                        hour = null;
		                    }
		                    break;
		                case 330:
		                    if(notNull)
		                        dayOfMonth = gson.getAdapter(Integer.class).read(in);
		                    else
		                    {
		                        dayOfMonth = null;
		                    }
		                    break;
		                case 110:
		                    if(notNull)
		                        month = gson.getAdapter(Integer.class).read(in);
		                    else
		                    {
		                        month = null;
		                    }
		                    break;
		                case 194:
		                    if(notNull)
		                        dayOfWeek = gson.getAdapter(Integer.class).read(in);
		                    else
		                    {
		                        dayOfWeek = null;
		                    }
		                    break;
		                default:
		                    // skipValue consumes the whole value, whether null, scalar or nested.
		                    // That is why continue jumps past the nextNull step: calling nextNull
		                    // here would fail because the token has already been read.
		                    in.skipValue();
		                    continue;
		            }
		            // A matched id with a null value still has its null token pending. Consuming
		            // it here leaves the reader at the next key; without it, the next readFieldId
		            // would meet a value instead of a name.
		            if(!notNull)
		                in.nextNull();
		        }
		    in.endObject();
	}

	public Integer getDayOfMonth() {
		return dayOfMonth;
	}

	public Integer getDayOfWeek() {
		return dayOfWeek;
	}

	public Integer getHour() {
		return hour;
	}

	public Integer getMinute() {
		return minute;
	}

	public Integer getMonth() {
		return month;
	}

	public void setDayOfMonth(Integer dayOfMonth) {
		this.dayOfMonth = dayOfMonth;
	}

	public void setDayOfWeek(Integer dayOfWeek) {
		this.dayOfWeek = dayOfWeek;
	}

	public void setHour(Integer hour) {
		this.hour = hour;
	}

	public void setMinute(Integer minute) {
		this.minute = minute;
	}

	public void setMonth(Integer month) {
		this.month = month;
	}	
}
