/*
 * Describes a user with an authentication, a role and an optional comment, mapped to XML through
 * Simple XML and to a numeric-id JSON object through writeFields and readFields. The two nested
 * objects go through Gson adapters for their own classes, while the comment is handled as a plain
 * JSON string. The JSON side checks neither required field. A JSON read can therefore leave
 * authentication or role null, even though Simple XML would reject that input.
 */
package com.bridetra.metering.izar.com.lib.ti2.xml.v2r4.entity;

import com.bridetra.metering.izar.com.lib.ti2.xml.v2r3.entity.DmRole;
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

@Root(name="DmUser")
@Namespace(reference="http://www.vendor.example/")
@Order(attributes={}, elements={"authentication","role","comment"})
public class DmUser {
	// authentication and role are both required, so Simple XML rejects a DmUser that lacks either.
	// comment may be omitted.
	@Element(name="authentication", required = true)
	@Namespace(reference="http://www.vendor.example/")
	private DmAuthentication authentication;
	@Element(name="role", required = true)
	@Namespace(reference="http://www.vendor.example/")
	private DmRole role;
	@Element(name="comment", required = false)
	@Namespace(reference="http://www.vendor.example/")
	private String comment;
	
	// Writes every field as a JSON object keyed by numeric field ids.
	public final void writeFields(Gson gson, JsonWriter out, FieldIdWriter writer)throws IOException {
		out.beginObject();
		// The field can never be this same object, so the check always passes and all three ids
		// are written on every call.
		if((Object) this != authentication)
		{
			// Ids 545, 42 and 420 are matched by the cases of the same numbers in readFields.
			// Changing one side alone means that field is skipped on read.
			writer.writeFieldName(out, 545);
			Class<DmAuthentication> typeToken = DmAuthentication.class;
			TypeAdapterLookup.adapterFor(gson, typeToken, authentication).write(out, authentication);
		}
		if((Object) this != role)
		{
			writer.writeFieldName(out, 42);
			Class<DmRole> typeToken = DmRole.class;
			TypeAdapterLookup.adapterFor(gson, typeToken, role).write(out, role);
		}
		if((Object) this != comment)
		{
			writer.writeFieldName(out, 420);
			// The comment goes straight to JsonWriter.value as a string, with no adapter lookup,
			// unlike the two object fields.
			out.value(comment);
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
		                case 545:
		                    if(notNull)
		                        authentication = gson.getAdapter(DmAuthentication.class).read(in);
		                    else
		                    {
		                        authentication = null;
		                    }
		                    break;
		                case 42:
		                    if(notNull)
		                        role = gson.getAdapter(DmRole.class).read(in);
		                    else
		                    {
		                        role = null;
		                    }
		                    break;
		                case 420:
		                    if(notNull)
		                    {
		                        // A boolean token is accepted and turned into its text, so true is
		                        // stored as the string "true". nextString also accepts a number,
		                        // so 5 becomes "5". An object or array here makes nextString
		                        // throw.
		                        boolean isBool = in.peek() == JsonToken.BOOLEAN;
		                        comment = isBool ? Boolean.toString(in.nextBoolean()) : in.nextString();
		                    }
		                    else
		                    {
		                        comment = null;
		                    }
		                    break;
		                default:
		                    in.skipValue();
		                    continue;
		            }
		            // Consumes the pending null of a matched id so that the loop resumes at the
		            // next key.
		            if(!notNull)
		                in.nextNull();
		        }
		    in.endObject();
	}

	public DmAuthentication getAuthentication() {
		return authentication;
	}

	public String getComment() {
		return comment;
	}

	public DmRole getRole() {
		return role;
	}

	public void setAuthentication(DmAuthentication authentication) {
		this.authentication = authentication;
	}

	public void setComment(String comment) {
		this.comment = comment;
	}

	public void setRole(DmRole role) {
		this.role = role;
	}
}
