/*
 * Maps a request with one required imageSize attribute. Simple fails to read an element that lacks
 * it, and no range check is made on the value.
 */
package com.bridetra.metering.izar.com.lib.dms.msgpack.v1r0.entity;

import org.simpleframework.xml.Attribute;
import org.simpleframework.xml.Namespace;
import org.simpleframework.xml.Order;
import org.simpleframework.xml.Root;

@Root(name = "DmFirmwareUpdateRequest")
@Namespace(reference = "http://www.vendor.example/")
@Order(elements = {}, attributes = { "imageSize" })
public class DmFirmwareUpdateRequest {

	@Attribute(name = "imageSize", required = true)
	private Integer imageSize;

	public Integer getImageSize() {
		return imageSize;
	}

	public void setImageSize(Integer value) {
		this.imageSize = value;
	}

}
