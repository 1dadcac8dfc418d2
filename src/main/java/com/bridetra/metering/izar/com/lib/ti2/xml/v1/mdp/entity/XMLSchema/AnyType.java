/*
 * Maps an empty anyType XML element that binds no attributes or children.
 */
package com.bridetra.metering.izar.com.lib.ti2.xml.v1.mdp.entity.XMLSchema;

import org.simpleframework.xml.Root;

@Root(name = "anyType")
public class AnyType {
}
