/*
 * Binds one XML Encryption EncryptionProperty element with optional Id and Target attributes and
 * no mapped child elements. When written, Id is placed before Target.
 */
package com.bridetra.metering.izar.com.lib.ti2.xml.v2r3.entity.xmlenc;

import org.simpleframework.xml.Attribute;
import org.simpleframework.xml.Namespace;
import org.simpleframework.xml.Order;
import org.simpleframework.xml.Root;

@Root(name = "EncryptionPropertyType")
@Namespace(reference = "http://www.w3.org/2001/04/xmlenc#")
@Order(attributes = {"Id", "Target"}, elements = {})
public class EncryptionPropertyType
{
    // Optional; a null value writes no Id attribute.
    @Attribute(name = "Id", required = false)
    private String id;

    // Optional Target attribute, kept as text; nothing here checks what it points to.
    @Attribute(name = "Target", required = false)
    private String target;

    //--------------------------------------------------------------------------
    // Getter
    //--------------------------------------------------------------------------
    public String getId()
    {
        return id;
    }

    public String getTarget()
    {
        return target;
    }

    //--------------------------------------------------------------------------
    // Setter
    //--------------------------------------------------------------------------
    public void setId(final String id)
    {
        this.id = id;
    }

    public void setTarget(final String target)
    {
        this.target = target;
    }
}
