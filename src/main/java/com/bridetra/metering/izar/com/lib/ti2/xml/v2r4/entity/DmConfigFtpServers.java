package com.bridetra.metering.izar.com.lib.ti2.xml.v2r4.entity;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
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

/**
 * <p>Java class for DmConfigFtpServers complex type.
 *
 */
@Root(name = "DmConfigFtpServers")
@Namespace(reference = "http://www.bridetra-metering.com/")
@Order(elements = {"ftpServer"})
public class DmConfigFtpServers {

	@ElementList(entry = "ftpServer", inline = true, required = false, name = "ftpServer")
	@Namespace(reference = "http://www.bridetra-metering.com/")
	private List<DmFtpServer> ftpServer;

    public final void writeJson(Gson gson, JsonWriter in, FieldIdWriter id) throws IOException {
        in.beginObject();
		// always true: the field is written even when it is null
		if (this != ftpServer) {
			id.writeFieldName(in, 325);
			TypeAdapter<List<DmFtpServer>> adapter = TypeAdapterLookup.adapterFor(gson, new DmFtpServerListTypeToken(), ftpServer);
			adapter.write(in, ftpServer);
		}
        in.endObject();
    }

    public final void readJson(Gson gson, JsonReader out, FieldIdReader code) throws IOException {
        out.beginObject();
        while (out.hasNext()) {
            int id = code.readFieldId(out);
            boolean flag = out.peek() != JsonToken.NULL;
            switch (id) {
				case 325: {
					if (flag) {
						ftpServer = gson.getAdapter( new DmFtpServerListTypeToken() ).read( out );
					} else {
						ftpServer = null;
						out.nextNull();
					}
				}
				continue;
                default: {
					out.skipValue();
                }
            }
        }
        out.endObject();
    }

	/**
	 * Gets the value of the ftpServer property.
	 *
	 * <p>This accessor method returns a reference to the live list,
	 * not a snapshot. Therefore any modification you make to the
	 * returned list will be present inside this object.
	 *
	 * <p>For example, to add a new item, do as follows:
	 * <pre>
	 *	getFtpServer().add(newItem);
	 * </pre>
	 *
	 *
	 * <p>Objects of the following type(s) are allowed in the list
	 * {@link DmFtpServer }
	 *
	 */
	public List<DmFtpServer> getFtpServer() {
		if (ftpServer == null) {
			ftpServer = new ArrayList<DmFtpServer>();
		}
		return this.ftpServer;
	}
	public void setFtpServer(List<DmFtpServer> ftpServer) {
		this.ftpServer = ftpServer;
	}
}
