/*
 * Bare Any element in the ELS23 namespace, with no fields or data.
 */
package com.bridetra.metering.izar.modules.fnn.xml.entity;

import org.simpleframework.xml.Namespace;
import org.simpleframework.xml.Root;

@Root(name="Any")
@Namespace(reference="http://localhost/ELS23")
public class Any {

}
