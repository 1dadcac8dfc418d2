package com.bridetra.metering.izar.com.lib.ti2.xml.v2r3.entity;

import org.simpleframework.xml.Namespace;
import org.simpleframework.xml.Root;

/**
 * DmResultNsmResetKeyList
 */
@Namespace(reference = "http://www.bridetra-metering.com/")
@Root(name = "DmResultNsmResetKeyList")
public class DmResultNsmResetKeyList
{
}
