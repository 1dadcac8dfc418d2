/*
 * Has no fields, so it maps to an element with no attributes or children.
 */
package com.bridetra.metering.izar.com.lib.ti2.xml.v2r5.entity;

import org.simpleframework.xml.Namespace;
import org.simpleframework.xml.Root;

@Namespace(reference = "http://www.bridetra-metering.com/")
@Root(name = "DmDataSourceAuto")
public class DmDataSourceAuto {

}
