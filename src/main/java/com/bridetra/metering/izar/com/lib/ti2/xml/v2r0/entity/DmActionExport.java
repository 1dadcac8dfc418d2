package com.bridetra.metering.izar.com.lib.ti2.xml.v2r0.entity;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Namespace;
import org.simpleframework.xml.Order;
import org.simpleframework.xml.Root;

/**
 * The Class DmActionExport.
 */
@Root(name = "DmActionExport")
@Namespace(reference = "http://www.bridetra-metering.com/")
@Order(attributes = {}, elements = { "type", "useCompression", "cipherKey" })
public class DmActionExport
{
    //---------------------------------------------------------------------- private attributes (details).
    /** cipherKey. */
    @Element(name = "cipherKey", required = false)
    @Namespace(reference = "http://www.bridetra-metering.com/")
    private String       cipherKey;
    /** type. */
    @Element(name = "type", required = true)
    @Namespace(reference = "http://www.bridetra-metering.com/")
    private DmExportType type;
    /** useCompression. */
    @Element(name = "useCompression", required = false)
    @Namespace(reference = "http://www.bridetra-metering.com/")
    private Boolean      useCompression;

    //---------------------------------------------------------------------- public getters (details).
    /**
     * Gets the cipher key.
     *
     * @return the cipher key
     */
    public String getCipherKey()
    {
        // The cipher key is optional and is kept exactly as the text of its element. When it is
        // null, the element is left out.
        return cipherKey;
    }

    /**
     * Gets the type.
     *
     * @return the type
     */
    public DmExportType getType()
    {
        // The type is required. Reading fails without it, and writing fails while it is null.
        return type;
    }

    /**
     * Gets the use compression.
     *
     * @return the use compression
     */
    public Boolean getUseCompression()
    {
        // A Boolean object is used so that a missing element stays null rather than reading as
        // false. Unboxing a null value throws, so check for null first.
        return useCompression;
    }

    //---------------------------------------------------------------------- public setters (details).
    /**
     * Sets the cipher key.
     *
     * @param cipherKey the new cipher key
     */
    public void setCipherKey(final String cipherKey)
    {
        this.cipherKey = cipherKey;
    }

    /**
     * Sets the type.
     *
     * @param type the new type
     */
    public void setType(final DmExportType type)
    {
        this.type = type;
    }

    /**
     * Sets the use compression.
     *
     * @param useCompression the new use compression
     */
    public void setUseCompression(final Boolean useCompression)
    {
        this.useCompression = useCompression;
    }

}
