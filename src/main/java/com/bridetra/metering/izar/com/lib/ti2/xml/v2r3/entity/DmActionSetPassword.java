/*
 * Carries the credentials for a set-password request as one required authentication child. Simple
 * XML maps it in the bridetra namespace.
 */
package com.bridetra.metering.izar.com.lib.ti2.xml.v2r3.entity;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Namespace;
import org.simpleframework.xml.Order;
import org.simpleframework.xml.Root;

@Root(name = "DmActionSetPassword")
@Order(elements = {"authentication"})
@Namespace(reference = "http://www.bridetra-metering.com/")
public class DmActionSetPassword {
    // This is required, so a null authentication makes serialization fail. Which credential form
    // is sent depends on what is set inside DmAuthentication.
    @Element(name = "authentication", required = true)
    @Namespace(reference = "http://www.bridetra-metering.com/")
    private DmAuthentication authentication;

    public DmAuthentication getAuthentication() {
        return authentication;
    }

    public void setAuthentication(DmAuthentication authentication) {
        this.authentication = authentication;
    }
}
