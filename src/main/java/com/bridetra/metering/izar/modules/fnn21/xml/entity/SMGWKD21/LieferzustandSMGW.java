/*
 * Lists delivery states as an enum, which Simple XML reads and writes by constant name.
 */
package com.bridetra.metering.izar.modules.fnn21.xml.entity.SMGWKD21;

import org.simpleframework.xml.Namespace;
import org.simpleframework.xml.Root;

/**
 * Implementierung des XML Elements 'LieferzustandSMGW'
 *
 */
@Root(name ="LieferzustandSMGW")
@Namespace(reference = "http://localhost/SMGW-KD21")
public enum LieferzustandSMGW {
	/**
	 * Renaming a constant changes its XML text.
	 */
	Leer, Integriert, Vorpersonalisiert_1, Vorpersonalisiert_2, Personalisiert, Terminiert
}
