/*
 * Maps a digest method element that has no children and only a required Algorithm attribute, so
 * reading fails when that attribute is absent.
 */
package com.bridetra.metering.izar.com.lib.ti2.xml.v2r3.entity.xmldsig;

import org.simpleframework.xml.Attribute;
import org.simpleframework.xml.Namespace;
import org.simpleframework.xml.Order;
import org.simpleframework.xml.Root;

@Namespace(reference = "http://www.w3.org/2000/09/xmldsig#")
@Order(attributes = { "Algorithm" }, elements = {  })
@Root(name = "DigestMethodType")
public class DigestMethodType {

    // Kept as raw attribute text; this class does not check which digest algorithm it names.
    @Attribute(name = "Algorithm", required = true)
    private String algorithm;

    public String getAlgorithm() {
        return algorithm;
    }

    public void setAlgorithm(String algorithm) {
        this.algorithm = algorithm;
    }
}
