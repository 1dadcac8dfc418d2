/*
 * Maps a response with three required integer child elements, written as imageSize, chunkSize,
 * windowSize by the order list rather than by field order. The class does not check that the sizes
 * agree with one another or with any request. Each value is stored as given and returned as is.
 */
package com.bridetra.metering.izar.com.lib.dms.msgpack.v1r0.entity;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Namespace;
import org.simpleframework.xml.Order;
import org.simpleframework.xml.Root;

@Root(name = "DmFirmwareUpdateResponse")
@Namespace(reference = "http://www.vendor.example/")
@Order(elements = { "imageSize", "chunkSize", "windowSize" }, attributes = {})
public class DmFirmwareUpdateResponse {

	@Element(name = "chunkSize", required = true)
	@Namespace(reference = "http://www.vendor.example/")
	private Integer chunkSize;

	@Element(name = "imageSize", required = true)
	@Namespace(reference = "http://www.vendor.example/")
	private Integer imageSize;

	@Element(name = "windowSize", required = true)
	@Namespace(reference = "http://www.vendor.example/")
	private Integer windowSize;

	public Integer getChunkSize() {
		return chunkSize;
	}

	public Integer getImageSize() {
		return imageSize;
	}

	public Integer getWindowSize() {
		return windowSize;
	}

	public void setChunkSize(Integer chunkSize) {
		this.chunkSize = chunkSize;
	}

	public void setImageSize(Integer imageSize) {
		this.imageSize = imageSize;
	}

	public void setWindowSize(Integer windowSize) {
		this.windowSize = windowSize;
	}

}
