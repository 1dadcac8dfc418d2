/*
 * Describes a firmware-upgrade request: a required image reference and an optional activation time
 * point. Both are plain strings in the bridetra namespace.
 */
package com.bridetra.metering.izar.com.lib.ti2.xml.v2r3.entity;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Namespace;
import org.simpleframework.xml.Order;
import org.simpleframework.xml.Root;

@Root(name = "DmActionUpgradeFirmware")
@Order(elements = {"image", "activationTimePoint"})
@Namespace(reference = "http://www.bridetra-metering.com/")
public class DmActionUpgradeFirmware {

    // The image is kept as an opaque string. This class does not load, decode or check its
    // content.
    @Element(name = "image", required = true)
    @Namespace(reference = "http://www.bridetra-metering.com/")
    private String image;

    // The activation time is text that is never parsed here. When it is null, the element is
    // omitted.
    @Element(name = "activationTimePoint", required = false)
    @Namespace(reference = "http://www.bridetra-metering.com/")
    private String activationTimePoint;

    /**
     * @return the image
     */
    public String getImage() {
        return image;
    }

    /**
     * @param image the image to set
     */
    public void setImage(String image) {
        this.image = image;
    }

    public String getActivationTimePoint() {
        return activationTimePoint;
    }

    public void setActivationTimePoint(String activationTimePoint) {
        this.activationTimePoint = activationTimePoint;
    }
}
