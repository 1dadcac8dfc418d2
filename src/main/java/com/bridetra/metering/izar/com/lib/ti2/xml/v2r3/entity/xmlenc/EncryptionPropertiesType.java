/*
 * Binds the XML Encryption EncryptionProperties element: an optional Id attribute and a required
 * inline list of EncryptionProperty children. The getter creates the list on first use, so callers
 * can add properties without building a list themselves.
 */
package com.bridetra.metering.izar.com.lib.ti2.xml.v2r3.entity.xmlenc;

import java.util.ArrayList;
import java.util.List;

import org.simpleframework.xml.Attribute;
import org.simpleframework.xml.ElementList;
import org.simpleframework.xml.Namespace;
import org.simpleframework.xml.Order;
import org.simpleframework.xml.Root;

@Root(name = "EncryptionPropertiesType")
@Namespace(reference = "http://www.w3.org/2001/04/xmlenc#")
@Order(attributes = {"Id"}, elements = {"EncryptionProperty"})
public class EncryptionPropertiesType
{
    // Inline and required: each entry becomes a sibling EncryptionProperty element, and reading an
    // EncryptionProperties element with none fails.
    @ElementList(entry = "EncryptionProperty", inline = true, name = "EncryptionProperty", required = true)
    @Namespace(reference = "http://www.w3.org/2001/04/xmlenc#")
    private List<EncryptionPropertyType> encryptionProperty;

    @Attribute(name = "Id", required = false)
    private String id;

    //--------------------------------------------------------------------------
    // Getter
    //--------------------------------------------------------------------------
    public List<EncryptionPropertyType> getEncryptionProperty()
    {
        // Returns the stored list, creating and keeping an empty ArrayList if none was set. For
        // example, two add calls on the result produce two EncryptionProperty elements on output.
        if (this.encryptionProperty == null)
        {
            this.encryptionProperty = new ArrayList<EncryptionPropertyType>();
        }
        return this.encryptionProperty;
    }

    public String getId()
    {
        return id;
    }

    //--------------------------------------------------------------------------
    // Setter
    //--------------------------------------------------------------------------
    public void setEncryptionProperty(final List<EncryptionPropertyType> encryptionProperty)
    {
        // Stores the given list reference; passing null means the next getter call makes a fresh
        // empty list.
        this.encryptionProperty = encryptionProperty;
    }

    public void setId(final String id)
    {
        this.id = id;
    }
}
