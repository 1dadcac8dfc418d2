/*
 * Maps the DmActionGetFeatureSet element, which declares no fields and so carries no content.
 */
package com.bridetra.metering.izar.com.lib.ti2.xml.v2r2.entity;

import org.simpleframework.xml.Namespace;
import org.simpleframework.xml.Root;

@Namespace(reference = "http://www.vendor.example/")
@Root(name = "DmActionGetFeatureSet")
public class DmActionGetFeatureSet
{

}
