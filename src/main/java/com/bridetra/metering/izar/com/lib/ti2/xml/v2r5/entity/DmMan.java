/*
 * Maps the DmMan XML element, a container whose only content is a repeated inline list of values
 * entries, each written directly under DmMan with no wrapping element.
 */
package com.bridetra.metering.izar.com.lib.ti2.xml.v2r5.entity;

import java.util.ArrayList;
import java.util.List;

import org.simpleframework.xml.ElementList;
import org.simpleframework.xml.Namespace;
import org.simpleframework.xml.Order;
import org.simpleframework.xml.Root;

@Namespace(reference = "http://www.bridetra-metering.com/")
@Order(attributes = {}, elements = { "values" })
@Root(name = "DmMan")
public class DmMan
{

//*******************
//* internal caches *
//*******************

	@ElementList(entry = "values", inline = true,
			name = "values", required = true)
	@Namespace(reference = "http://www.bridetra-metering.com/")
	private List<DmManValue> values;

//***********
//* getters *
//***********

	public List<DmManValue> getValues()
	{
		// Creates the list on demand so a new DmMan can be filled by appending; because values is
		// required, reading a DmMan with none is rejected.
		if (values == null)
		{
			values = new ArrayList<DmManValue>();
		}
		return values;
	}

//***********
//* setters *
//***********

	public void setValues(List<DmManValue> set)
	{
		values = set;
	}
}
