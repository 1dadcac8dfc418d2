/*
 * Lists the allowed Pruefartkuerzel values; the underscores are part of each name, so the text
 * must match them literally.
 */
package com.bridetra.metering.izar.modules.fnn.xml.entity;

import org.simpleframework.xml.Namespace;
import org.simpleframework.xml.Root;

@Root(name = "Pruefartkuerzel")
@Namespace(reference = "http://localhost/ELS23")
public enum Pruefartkuerzel {

    MID_konform,

    EWG_Ersteichung,

    MessEV_konform,

    MID_MessEV_konform,

    Eichung,

    Stueckgeprueft,

    Stichprobengeprueft,

    WE_Stueckgeprueft
}
