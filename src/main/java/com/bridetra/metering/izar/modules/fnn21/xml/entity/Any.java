/*
 * Empty root type named Any in the ELS21 namespace, with no mapped content.
 */
package com.bridetra.metering.izar.modules.fnn21.xml.entity;

import org.simpleframework.xml.Namespace;
import org.simpleframework.xml.Root;

@Namespace(reference = "http://localhost/ELS21")
@Root(name = "Any")
public class Any {

}
