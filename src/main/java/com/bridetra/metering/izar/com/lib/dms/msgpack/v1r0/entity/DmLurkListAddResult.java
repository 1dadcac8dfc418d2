/*
 * Result values for adding lurk list entries: SUCCESS, or ERROR_LIMIT_EXCEEDED.
 */
package com.bridetra.metering.izar.com.lib.dms.msgpack.v1r0.entity;

import org.simpleframework.xml.Namespace;
import org.simpleframework.xml.Root;

@Root(name = "DmLurkListAddResult")
@Namespace(reference = "http://www.bridetra-metering.com/")
public enum DmLurkListAddResult {
SUCCESS,
ERROR_LIMIT_EXCEEDED;
}
