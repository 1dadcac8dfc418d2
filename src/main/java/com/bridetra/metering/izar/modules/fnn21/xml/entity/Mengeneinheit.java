/*
 * Allowed Mengeneinheit values; Simple XML matches element text to these constant names exactly,
 * so renaming one changes the XML.
 */
package com.bridetra.metering.izar.modules.fnn21.xml.entity;

import org.simpleframework.xml.Namespace;
import org.simpleframework.xml.Root;

@Root(name = "Mengeneinheit")
@Namespace(reference = "http://localhost/ELS21")
public enum Mengeneinheit
{
    Blatt,
    Block,
    Dose,
    Karton,
    Kasten,
    Paket,
    Palette,
    Rolle,
    Satz,
    Stueck,
    Meter,
    Paar,
    Kilo,
    Liter

}
