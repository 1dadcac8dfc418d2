package com.bridetra.metering.izar.com.lib.ti2.xml.v2r0.entity;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Namespace;
import org.simpleframework.xml.Order;
import org.simpleframework.xml.Root;

/**
 * The Class DmActionFirmwareUpdate.
 */
@Root(name = "DmActionFirmwareUpdate")
@Namespace(reference = "http://www.bridetra-metering.com/")
@Order(attributes = {}, elements = { "systemUpdate", "url", "image" })
public class DmActionFirmwareUpdate
{
    //---------------------------------------------------------------------- private attributes (details).
    /** image. */
    @Element(name = "image", required = false)
    @Namespace(reference = "http://www.bridetra-metering.com/")
    private String      image;
    /** systemUpdate. */
    @Element(name = "systemUpdate", required = false)
    @Namespace(reference = "http://www.bridetra-metering.com/")
    private Boolean     systemUpdate;
    /** url. */
    @Element(name = "url", required = false)
    @Namespace(reference = "http://www.bridetra-metering.com/")
    private String      url;

    //---------------------------------------------------------------------- public getters (details).
    /**
     * Gets the image.
     *
     * @return the image
     */
    public String getImage()
    {
        // All three elements are optional. Nothing here requires image or url to be present, or
        // limits the update to just one of them.
        return image;
    }

    /**
     * Gets the system update.
     *
     * @return the system update
     */
    public Boolean getSystemUpdate()
    {
        // This is null when the element was absent. Check for null before unboxing, or the call
        // throws.
        return systemUpdate;
    }

    /**
     * Gets the url.
     *
     * @return the url
     */
    public String getUrl()
    {
        // Elements are written in the order systemUpdate, url, image, whatever order the fields
        // are declared in.
        return url;
    }

    //---------------------------------------------------------------------- public setters (details).
    /**
     * Sets the image.
     *
     * @param image the new image
     */
    public void setImage(final String image)
    {
        this.image = image;
    }

    /**
     * Sets the system update.
     *
     * @param systemUpdate the new system update
     */
    public void setSystemUpdate(final Boolean systemUpdate)
    {
        this.systemUpdate = systemUpdate;
    }

    /**
     * Sets the url.
     *
     * @param url the new url
     */
    public void setUrl(final String url)
    {
        this.url = url;
    }

}
