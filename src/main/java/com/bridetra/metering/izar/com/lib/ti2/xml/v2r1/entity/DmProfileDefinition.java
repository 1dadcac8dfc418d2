/*
 * Lists four profile definitions that Simple XML reads and writes by constant name, so renaming
 * one changes the XML text.
 */
package com.bridetra.metering.izar.com.lib.ti2.xml.v2r1.entity;

import org.simpleframework.xml.Namespace;
import org.simpleframework.xml.Root;

@Namespace(reference = "http://www.bridetra-metering.com/")
@Root(name = "DmProfileDefinition")
public enum DmProfileDefinition {
    DM_INTERNAL, SUPER_ADMIN, ADMIN, OPERATOR,
}
