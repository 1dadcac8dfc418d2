/*
 * Enum of CHAP and PAP in the ELS21 namespace, matched by exact constant name.
 */
package com.bridetra.metering.izar.modules.fnn21.xml.entity;

import org.simpleframework.xml.Namespace;
import org.simpleframework.xml.Root;

@Namespace(reference = "http://localhost/ELS21")
@Root(name = "Authentifizierung")
public enum Authentifizierung {
    CHAP, PAP
}
