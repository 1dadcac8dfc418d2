/*
 * Maps an acknowledgement as two required child elements, with startOfWindow written before
 * chunkMask as the order list sets. Nothing here relates the two values.
 */
package com.bridetra.metering.izar.com.lib.dms.msgpack.v1r0.entity;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Namespace;
import org.simpleframework.xml.Order;
import org.simpleframework.xml.Root;

@Root(name = "DmFirmwareChunkAck")
@Namespace(reference = "http://www.vendor.example/")
@Order(elements = { "startOfWindow", "chunkMask" }, attributes = {})
public class DmFirmwareChunkAck {

	// Held as a Long, so a full 64-bit value fits; nothing here limits which bits are set.
	@Element(name = "chunkMask", required = true)
	@Namespace(reference = "http://www.vendor.example/")
	private Long chunkMask;

	@Element(name = "startOfWindow", required = true)
	@Namespace(reference = "http://www.vendor.example/")
	private Integer startOfWindow;

	public Long getChunkMask() {
		return chunkMask;
	}

	public Integer getStartOfWindow() {
		return startOfWindow;
	}

	public void setChunkMask(Long chunkMask) {
		this.chunkMask = chunkMask;
	}

	public void setStartOfWindow(Integer value) {
		this.startOfWindow = value;
	}

}
