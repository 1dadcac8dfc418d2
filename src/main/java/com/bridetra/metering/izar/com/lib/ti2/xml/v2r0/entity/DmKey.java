/*
 * Binds a DmKey element with two required attributes, a text code and a DmKeytype type, which are
 * written type first.
 */
package com.bridetra.metering.izar.com.lib.ti2.xml.v2r0.entity;

import org.simpleframework.xml.Attribute;
import org.simpleframework.xml.Namespace;
import org.simpleframework.xml.Order;
import org.simpleframework.xml.Root;

/**
 * The Class DmKey
 */
@Root(name = "DmKey")
@Namespace(reference = "http://www.bridetra-metering.com/")
@Order(attributes = {"type", "code"}, elements = {})
public class DmKey {

    @Attribute(required = true)
    private String code;

    // Read by constant name, so text that matches none of the DmKeytype constants cannot be
    // converted and the read fails.
    @Attribute(required = true)
    private DmKeytype type;


    // getter public method

    public String getCode()
    {
        return code;
    }

    public DmKeytype getType()
    {
        return type;
    }


    // setter public methods

    public void setCode(String code)
    {
        this.code = code;
    }

    public void setType(DmKeytype type)
    {
        this.type = type;
    }

}
