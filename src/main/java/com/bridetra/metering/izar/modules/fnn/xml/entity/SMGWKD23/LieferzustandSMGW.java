/*
 * Declares six fixed states that Simple XML reads and writes by their constant names in the
 * SMGW-KD23 namespace.
 */
package com.bridetra.metering.izar.modules.fnn.xml.entity.SMGWKD23;

import org.simpleframework.xml.Namespace;
import org.simpleframework.xml.Root;

@Namespace(reference = "http://localhost/SMGW-KD23")
@Root(name = "LieferzustandSMGW")
public enum LieferzustandSMGW {
    /**
     * Renaming any constant changes the XML text it matches, so existing documents would no longer
     * parse.
     */
    Leer,
    Integriert,
    Vorpersonalisiert_1,
    Vorpersonalisiert_2,
    Personalisiert,
    Terminiert
}
