/*
 * Allowed Pruefartkuerzel values; each constant name, underscores included, is the exact text
 * Simple XML reads and writes.
 */
package com.bridetra.metering.izar.modules.fnn21.xml.entity;

import org.simpleframework.xml.Namespace;
import org.simpleframework.xml.Root;

@Root(name = "Pruefartkuerzel")
@Namespace(reference = "http://localhost/ELS21")
public enum Pruefartkuerzel
{

    MID_konform,
    EWG_Ersteichung,
    MessEV_konform,
    MID_MessEV_konform,
    Eichung,
    Stueckgeprueft,
    Stichprobengeprueft,
    WE_Stueckgeprueft
}
