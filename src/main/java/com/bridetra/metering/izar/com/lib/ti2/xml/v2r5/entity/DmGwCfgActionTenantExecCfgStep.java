/*
 * Maps a request that runs one configuration step. It names the plugin and step by required uid
 * strings and carries an optional description, error message, error parameters, tenant connection
 * parameters, metaData, and a name attribute. @Order fixes the element sequence as metaData,
 * pluginUid, stepUid, stepDesc, errorMessage, errorParam, then parameters. The three list getters
 * create their lists lazily, so callers can fill them in place.
 */
package com.bridetra.metering.izar.com.lib.ti2.xml.v2r5.entity;

import java.util.ArrayList;
import java.util.List;

import org.simpleframework.xml.Attribute;
import org.simpleframework.xml.Element;
import org.simpleframework.xml.ElementList;
import org.simpleframework.xml.Namespace;
import org.simpleframework.xml.Order;
import org.simpleframework.xml.Root;

/**
 * When adding a field, its element name must also be placed in this list to give it a defined
 * position in the output.
 */
@Order(attributes = {
		"name"}, elements = {
		"metaData",
		"pluginUid",
		"stepUid",
		"stepDesc",
		"errorMessage",
		"errorParam",
		"parameters"})
@Root(name = "DmGwCfgAction_Tenant_ExecCfgStep")
@Namespace(reference = "http://www.bridetra-metering.com/")
public class DmGwCfgActionTenantExecCfgStep {

	@ElementList(entry = "metaData", inline = true, name = "metaData", required = false)
	@Namespace(reference = "http://www.bridetra-metering.com/")
	private List<DmTaggedValue> metaData;

	// pluginUid and stepUid are required, so a document lacking either fails to read, and writing
	// with either one null fails.
	@Element(name = "pluginUid", required = true)
	@Namespace(reference = "http://www.bridetra-metering.com/")
	private String pluginUid;

	@Element(name = "stepUid", required = true)
	@Namespace(reference = "http://www.bridetra-metering.com/")
	private String stepUid;

	@Element(name = "stepDesc", required = false)
	@Namespace(reference = "http://www.bridetra-metering.com/")
	private String stepDesc;

	@Element(name = "errorMessage", required = false)
	@Namespace(reference = "http://www.bridetra-metering.com/")
	private String errorMessage;

	// Each string is written as its own errorParam element in list order, so two entries give two
	// consecutive errorParam elements and an empty list gives none.
	@ElementList(entry = "errorParam", inline = true, name = "errorParam", required = false)
	@Namespace(reference = "http://www.bridetra-metering.com/")
	private List<String> errorParam;

	// Inline DmTenantConnectionParam entries, each written as a parameters element after all
	// errorParam elements.
	@ElementList(entry = "parameters", inline = true, name = "parameters", required = false)
	@Namespace(reference = "http://www.bridetra-metering.com/")
	private List<DmTenantConnectionParam> parameters;

	@Attribute(name = "name", required = false)
	private String name;

	public String getErrorMessage() {
		return errorMessage;
	}

	// Like the other list getters, this one replaces a null field with a new empty list and keeps
	// it, so getting and then adding changes what is serialized.
	public List<String> getErrorParam() {
		if (errorParam == null) {
			errorParam = new ArrayList<String>();
		}
		return this.errorParam;
	}

	public List<DmTaggedValue> getMetaData() {
		if (metaData == null) {
			metaData = new ArrayList<DmTaggedValue>();
		}
		return this.metaData;
	}

	public String getName() {
		return name;
	}

	// Returns the stored parameters list, creating it if null; a list handed to setParameters is
	// used as given and is not copied here.
	public List<DmTenantConnectionParam> getParameters() {
		if (parameters == null) {
			parameters = new ArrayList<DmTenantConnectionParam>();
		}
		return this.parameters;
	}

	public String getPluginUid() {
		return pluginUid;
	}

	public String getStepDesc() {
		return stepDesc;
	}

	public String getStepUid() {
		return stepUid;
	}

	public void setErrorMessage(String errorMessage) {
		this.errorMessage = errorMessage;
	}

	public void setErrorParam(List<String> errorParam) {
		this.errorParam = errorParam;
	}

	public void setMetaData(List<DmTaggedValue> metaData) {
		this.metaData = metaData;
	}

	public void setName(String name) {
		this.name = name;
	}

	public void setParameters(List<DmTenantConnectionParam> parameters) {
		this.parameters = parameters;
	}

	public void setPluginUid(String pluginUid) {
		this.pluginUid = pluginUid;
	}

	public void setStepDesc(String stepDesc) {
		this.stepDesc = stepDesc;
	}

	public void setStepUid(String stepUid) {
		this.stepUid = stepUid;
	}
}
