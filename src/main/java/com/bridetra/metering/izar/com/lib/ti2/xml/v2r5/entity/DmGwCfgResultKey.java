/*
 * Maps the DmGwCfgResult_Key XML element to a Java object through the Simple XML framework,
 * holding up to seven optional child results, each of its own mapped type. The serializer reads
 * and writes the fields by reflection through the annotations; the getters and setters only expose
 * them and check nothing. Since every child is optional, any mix may be present, and an absent one
 * stays null.
 */
package com.bridetra.metering.izar.com.lib.ti2.xml.v2r5.entity;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Namespace;
import org.simpleframework.xml.Order;
import org.simpleframework.xml.Root;

@Namespace(reference = "http://www.vendor.example/")
@Root(name = "DmGwCfgResult_Key")
@Order(
		elements = {
			"supportedEnc",
			"list",
			"reset",
			"update",
			"delete",
			"propagateUpdate",
			"propagateDelete"
		}, 
		attributes = {

		}
)

public class DmGwCfgResultKey {

	// Each child element is optional: if it is missing from the input the field keeps null, and a
	// null field is left out on writing, so callers must null-check every getter.
	@Element(name = "delete", required = false)
	@Namespace(reference = "http://www.vendor.example/")
	private DmGwCfgResultKeyRemoveFromKeyList delete;
	
	@Element(name = "list", required = false)
	@Namespace(reference = "http://www.vendor.example/")
	private DmGwCfgResultKeyGetKeyList list;
	
	// The two propagate children are typed with DmGwCfgActionKey classes rather than result
	// classes, so their XML content follows those mappings.
	@Element(name = "propagateDelete", required = false)
	@Namespace(reference = "http://www.vendor.example/")
	private DmGwCfgActionKeyRemoveFromKeyList propagateDelete;
	
	@Element(name = "propagateUpdate", required = false)
	@Namespace(reference = "http://www.vendor.example/")
	private DmGwCfgActionKeyUpsertKeyList propagateUpdate;
	
	@Element(name = "reset", required = false)
	@Namespace(reference = "http://www.vendor.example/")
	private DmGwCfgResultKeyResetKeyList reset;
	
	@Element(name = "supportedEnc", required = false)
	@Namespace(reference = "http://www.vendor.example/")
	private DmGwCfgResultKeyGetEncMethods supportedEnc;
	
	@Element(name = "update", required = false)
	@Namespace(reference = "http://www.vendor.example/")
	private DmGwCfgResultKeyUpsertKeyList update;


	public DmGwCfgResultKeyRemoveFromKeyList getDelete() {
		return delete;
	}

	public DmGwCfgResultKeyGetKeyList getList() {
		return list;
	}

	public DmGwCfgActionKeyRemoveFromKeyList getPropagateDelete() {
		return propagateDelete;
	}

	public DmGwCfgActionKeyUpsertKeyList getPropagateUpdate() {
		return propagateUpdate;
	}

	public DmGwCfgResultKeyResetKeyList getReset() {
		return reset;
	}

	public DmGwCfgResultKeyGetEncMethods getSupportedEnc() {
		return supportedEnc;
	}

	public DmGwCfgResultKeyUpsertKeyList getUpdate() {
		return update;
	}

	public void setDelete(DmGwCfgResultKeyRemoveFromKeyList delete) {
		this.delete = delete;
	}

	public void setList(DmGwCfgResultKeyGetKeyList list) {
		this.list = list;
	}

	public void setPropagateDelete(DmGwCfgActionKeyRemoveFromKeyList propagateDelete) {
		this.propagateDelete = propagateDelete;
	}

	public void setPropagateUpdate(DmGwCfgActionKeyUpsertKeyList propagateUpdate) {
		this.propagateUpdate = propagateUpdate;
	}

	public void setReset(DmGwCfgResultKeyResetKeyList reset) {
		this.reset = reset;
	}

	public void setSupportedEnc(DmGwCfgResultKeyGetEncMethods supportedEnc) {
		this.supportedEnc = supportedEnc;
	}

	public void setUpdate(DmGwCfgResultKeyUpsertKeyList update) {
		this.update = update;
	}
	
}
