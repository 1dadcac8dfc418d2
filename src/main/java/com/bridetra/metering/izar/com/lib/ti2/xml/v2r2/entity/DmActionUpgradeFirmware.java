/*
 * Maps the DmActionUpgradeFirmware element with a required image and an optional
 * activationTimePoint, both plain text; @Order writes image first even though it is declared
 * second.
 */
package com.bridetra.metering.izar.com.lib.ti2.xml.v2r2.entity;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Namespace;
import org.simpleframework.xml.Order;
import org.simpleframework.xml.Root;

@Namespace(reference = "http://www.vendor.example/")
@Order(elements = { "image", "activationTimePoint" }, attributes = {})
@Root(name = "DmActionUpgradeFirmware")
public class DmActionUpgradeFirmware
{

    // Optional: null when absent, and left out on write.
    @Element(name = "activationTimePoint", required = false)
    @Namespace(reference = "http://www.vendor.example/")
    private String activationTimePoint;
    // Required: reading fails without an image element; the text is kept as is, without decoding.
    @Element(name = "image", required = true)
    @Namespace(reference = "http://www.vendor.example/")
    private String image;

    public String getActivationTimePoint()
    {
        return activationTimePoint;
    }

    public String getImage()
    {
        return image;
    }

    public void setActivationTimePoint(
            String activationTimePoint)
    {
        this.activationTimePoint = activationTimePoint;
    }

    public void setImage(
            String image)
    {
        this.image = image;
    }

}
