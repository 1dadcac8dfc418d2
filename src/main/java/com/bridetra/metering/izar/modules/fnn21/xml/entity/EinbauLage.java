/*
 * Three-value enum in the ELS21 namespace; XML text must match a constant name exactly, case
 * included.
 */
package com.bridetra.metering.izar.modules.fnn21.xml.entity;

import org.simpleframework.xml.Namespace;
import org.simpleframework.xml.Root;

@Namespace(reference = "http://localhost/ELS21")
@Root(name = "EinbauLage")
public enum EinbauLage {
    Horizontal, Vertikal, Universal
}
