/*
 * Simple XML root type for extensions elements; it declares no attributes or children of its own.
 */
package com.veltedex.gpx;

import org.simpleframework.xml.Namespace;
import org.simpleframework.xml.Root;

@Namespace(reference = "http://www.veltedex.com/GPX/1/1")
@Root(name = "extensionsType")
public class ExtensionsType {

}
