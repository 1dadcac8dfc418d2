/*
 * Holds a list of DmChannel entries and an optional channel count, and maps them to XML through
 * Simple XML annotations and to a compact JSON form through writeFields and readFields. In the
 * JSON form each field is keyed by a numeric id: 155 for the list and 472 for the count.
 * writeFields emits them in the XML element order, and readFields accepts them in any order.
 * numberOfChannels is stored exactly as given and is never computed from the list size, so the two
 * can disagree.
 */
package com.bridetra.metering.izar.com.lib.ti2.xml.v2r4.entity;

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
import org.simpleframework.xml.Attribute;
import org.simpleframework.xml.ElementList;
import org.simpleframework.xml.Namespace;
import org.simpleframework.xml.Order;
import org.simpleframework.xml.Root;

@Root(name = "DmChannelStatistics")
@Namespace(reference = "http://www.bridetra-metering.com/")
@Order(elements = {"channel"}, attributes = {"numberOfChannels"})
public class DmChannelStatistics {

    // Inline list: each DmChannel appears directly as a channel element with no wrapper element,
    // and required makes XML reading expect at least that element.
    @ElementList(entry = "channel", name = "channel", required = true, inline = true)
    @Namespace(reference = "http://www.bridetra-metering.com/")
    private List<DmChannel> channel;
    @Attribute(name = "numberOfChannels", required = false)
    private Integer numberOfChannels;

    public DmChannelStatistics() {
    }
	public final void writeFields(Gson g, JsonWriter w, FieldIdWriter idWriter) throws IOException {
		w.beginObject();
		// The guard compares this object with its field, not the field with null, so a null list
		// still gets id 155 written and is handed to the adapter.
		if ((Object) this != this.channel) {
			idWriter.writeId(w, 155);
			TypeAdapterLookup.adapterFor(g, new DmChannelListTypeToken(), this.channel)
				.write(w, this.channel);
		}
		if ((Object) this != this.numberOfChannels) {
			idWriter.writeId(w, 472);
			TypeAdapterLookup.adapterFor(g, Integer.class, this.numberOfChannels)
				.write(w, this.numberOfChannels);
		}
		w.endObject();
	}

	public final void readFields(Gson g, JsonReader r, FieldIdReader idReader) throws IOException {
		r.beginObject();
		while (r.hasNext()) {
			// A field whose id never appears keeps its current value, because readFields does not
			// reset anything before the loop.
			int i = idReader.readId(r);
			boolean isNotNull = r.peek() != JsonToken.NULL;
			switch(i) {
			case 472:
				if (isNotNull) {
					numberOfChannels = g.getAdapter(Integer.class)
						.read(r);
				} else {
					numberOfChannels = null;
					r.nextNull();
				}
				break;
			case 155:
				if (isNotNull) {
					channel = g.getAdapter(new DmChannelListTypeToken())
						.read(r);
				} else {
					channel = null;
					r.nextNull();
				}
				break;
			default:
				// An unknown id is skipped along with its whole value, nested or not, so extra
				// fields in the stream do not break reading.
				r.skipValue();
				break;
			}
		}
		r.endObject();
	}


    public List<DmChannel> getChannel() {
        // Replaces null with an empty list so callers can add to the result. After this call,
        // writeFields emits an empty list rather than null.
        if (channel == null) {
            channel = new ArrayList<DmChannel>();
        }
        return this.channel;
    }

    public Integer getNumberOfChannels() {
        return numberOfChannels;
    }

    public void setChannel(List<DmChannel> value) {
        this.channel = value;
    }

    public void setNumberOfChannels(Integer value) {
        this.numberOfChannels = value;
    }

}
