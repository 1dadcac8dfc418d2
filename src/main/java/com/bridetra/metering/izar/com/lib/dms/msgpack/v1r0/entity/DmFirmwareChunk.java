/*
 * Maps a numbered chunk as a required chunkNbr attribute plus the element's text body.
 */
package com.bridetra.metering.izar.com.lib.dms.msgpack.v1r0.entity;

import org.simpleframework.xml.Attribute;
import org.simpleframework.xml.Namespace;
import org.simpleframework.xml.Order;
import org.simpleframework.xml.Root;
import org.simpleframework.xml.Text;

@Root(name = "DmFirmwareChunk")
@Namespace(reference = "http://www.vendor.example/")
@Order(elements = {}, attributes = { "chunkNbr" })
public class DmFirmwareChunk {

	// The text body is optional, so an element with no body reads back with value left null.
	@Text(required = false)
	private String value;

	@Attribute(name = "chunkNbr", required = true)
	private Integer chunkNbr;

	public Integer getChunkNbr() {
		return chunkNbr;
	}

	public String getValue() {
		return value;
	}

	public void setChunkNbr(Integer value) {
		this.chunkNbr = value;
	}

	public void setValue(String value) {
		this.value = value;
	}

}
