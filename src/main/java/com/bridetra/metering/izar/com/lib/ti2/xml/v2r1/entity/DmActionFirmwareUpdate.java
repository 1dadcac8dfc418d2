/*
 * Mapped XML element for a firmware update request with three optional parts: a system update
 * flag, a URL and an image string.
 */
package com.bridetra.metering.izar.com.lib.ti2.xml.v2r1.entity;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Namespace;
import org.simpleframework.xml.Order;
import org.simpleframework.xml.Root;

@Root(name = "DmActionFirmwareUpdate")
@Namespace(reference = "http://www.bridetra-metering.com/")
@Order(attributes = {}, elements = { "systemUpdate", "url", "image" })
public class DmActionFirmwareUpdate {

	// All three parts are optional, so an empty element is valid. Nothing here requires that url
	// or image be present.
	@Element(name = "image", required = false)
	@Namespace(reference = "http://www.bridetra-metering.com/")
	private String image;

	// A boxed flag, so null omits the element instead of writing false.
	@Element(name = "systemUpdate", required = false)
	@Namespace(reference = "http://www.bridetra-metering.com/")
	private Boolean systemUpdate;

	@Element(name = "url", required = false)
	@Namespace(reference = "http://www.bridetra-metering.com/")
	private String url;

	public String getImage() {
		return this.image;
	}

	public Boolean getSystemUpdate() {
		return this.systemUpdate;
	}

	public String getUrl() {
		return this.url;
	}

	public void setImage(final String image) {
		this.image = image;
	}

	public void setSystemUpdate(final Boolean systemUpdate) {
		this.systemUpdate = systemUpdate;
	}

	public void setUrl(final String url) {
		this.url = url;
	}
}
