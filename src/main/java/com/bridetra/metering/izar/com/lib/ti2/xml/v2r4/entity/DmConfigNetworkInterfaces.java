/*
 * Wraps a list of DmNetworkInterface entries. In XML they appear as repeated networkInterface
 * elements; in JSON they appear as a single id followed by the whole list. writeFields and
 * readFields both create a DmNetworkInterfaceListTypeToken to reach the list adapter. readFields
 * replaces the field with whatever list that adapter returns.
 */
package com.bridetra.metering.izar.com.lib.ti2.xml.v2r4.entity;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import org.simpleframework.xml.ElementList;
import org.simpleframework.xml.Namespace;
import org.simpleframework.xml.Order;
import org.simpleframework.xml.Root;

import app.codec.FieldIdReader;
import app.codec.FieldIdWriter;
import app.codec.TypeAdapterLookup;

@Namespace(reference = "http://www.vendor.example/")
@Root(name = "DmConfigNetworkInterfaces")
@Order(attributes = {}, elements = {"networkInterface" })
public class DmConfigNetworkInterfaces {
	// With inline=true each entry sits directly under the root with no wrapping element, and
	// required=false lets XML that has no entries still load.
	@ElementList(entry="networkInterface", inline=true, name="networkInterface", required = false)
	@Namespace(reference = "http://www.vendor.example/")
    private List<DmNetworkInterface> networkInterface;
	
    // Never returns null. A missing list is replaced by a new empty ArrayList that is stored in
    // the field. For example, after setNetworkInterface(null), one getter call makes writeFields
    // emit an empty list instead of null.
    public List<DmNetworkInterface> getNetworkInterface() {
        if (networkInterface == null) {
            networkInterface = new ArrayList<DmNetworkInterface>();
        }
        return this.networkInterface;
    }
	
	public void setNetworkInterface(List<DmNetworkInterface> value) {
		networkInterface = value;
	}
	
	public final void writeFields(
	        final Gson gson,
	        final JsonWriter out,
	        final FieldIdWriter fieldIdWriter) throws IOException {

		out.beginObject();

		// the identity check never fails, so a null list is written as well
		if (this != this.networkInterface) {
            fieldIdWriter.writeId(out, 0xB4);                    //180
			// A fresh DmNetworkInterfaceListTypeToken selects the list adapter. readFields does the same, so
			// both sides must change together.
			DmNetworkInterfaceListTypeToken profile = new DmNetworkInterfaceListTypeToken();
            TypeAdapter<List<DmNetworkInterface>> adapter = TypeAdapterLookup.adapterFor(gson, profile, this.networkInterface);
			adapter.write(out, this.networkInterface);
		}

		out.endObject();
	}

	public final void readFields(
	        final Gson gson,
	        final JsonReader in,
	        final FieldIdReader fieldIdReader) throws IOException {

		in.beginObject();

		while (in.hasNext()) {
	        int fieldId = fieldIdReader.readId(in);
	        boolean isNullsWillBeWritten = in.peek() != JsonToken.NULL;

			switch (fieldId) {
				case 0xB4:		// networkInterface
					if (isNullsWillBeWritten) {
                        // getAdapter is given a token rather than a Class, because List.class on
                        // its own would lose the DmNetworkInterface element type.
                        DmNetworkInterfaceListTypeToken profile = new DmNetworkInterfaceListTypeToken();
                        this.networkInterface = gson.getAdapter(profile).read(in);
					} else {
						// After a JSON null the field is null, but getNetworkInterface still gives
						// callers an empty list afterwards.
						this.networkInterface = null;
						in.nextNull();
					}
					break;
				default:		// Unknown
					// Any other id has its value skipped whole, so the object is still read to its
					// end.
					in.skipValue();
					break;
			}
		}
		in.endObject();
	}
}
