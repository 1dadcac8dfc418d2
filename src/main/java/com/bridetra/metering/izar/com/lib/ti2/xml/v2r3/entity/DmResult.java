package com.bridetra.metering.izar.com.lib.ti2.xml.v2r3.entity;

import org.simpleframework.xml.Namespace;
import org.simpleframework.xml.Root;

/**
 * DmResult
 */
@Namespace(reference = "http://www.bridetra-metering.com/")
@Root(name = "DmResult")
public class DmResult
{
}
