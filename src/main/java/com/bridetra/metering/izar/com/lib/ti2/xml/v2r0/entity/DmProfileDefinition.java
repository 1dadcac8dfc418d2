/*
 * Four fixed profile levels as enum constants; Simple XML reads and writes each one by its
 * constant name, so renaming a constant changes the XML text it matches.
 */
package com.bridetra.metering.izar.com.lib.ti2.xml.v2r0.entity;

import org.simpleframework.xml.Namespace;
import org.simpleframework.xml.Root;

@Namespace(reference = "http://www.bridetra-metering.com/")
@Root(name = "DmProfileDefinition")
public enum DmProfileDefinition {
    DM_INTERNAL, SUPER_ADMIN, ADMIN, OPERATOR;
}
