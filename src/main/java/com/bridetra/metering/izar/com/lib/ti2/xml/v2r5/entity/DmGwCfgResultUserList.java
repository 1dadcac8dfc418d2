/*
 * Maps DmGwCfgResult_User_List for the Simple XML framework: a name attribute and five repeated
 * child lists covering metadata, users, scopes, supported event names and password backups. Every
 * list getter creates and stores an empty ArrayList when its field is null, so reads never return
 * null and additions made through a getter are serialized; setters replace the stored list by
 * reference.
 */
package com.bridetra.metering.izar.com.lib.ti2.xml.v2r5.entity;

import java.util.ArrayList;
import java.util.List;

import org.simpleframework.xml.Attribute;
import org.simpleframework.xml.ElementList;
import org.simpleframework.xml.Namespace;
import org.simpleframework.xml.Order;
import org.simpleframework.xml.Root;

@Namespace(reference = "http://www.vendor.example/")
@Root(name = "DmGwCfgResult_User_List")
@Order(
		elements = {
			"metaData",			
			"users",			
			"scopes",			
			"supportedEvents",
			"pwdBackup"
		}, 
		attributes = {
			"name"
		}
)

public class DmGwCfgResultUserList {

	@ElementList(name = "metaData", entry = "metaData", inline = true, required = false)
	@Namespace(reference = "http://www.vendor.example/")
	private List<DmTaggedValue> metaData;
	
	@Attribute(name = "name", required = false)
	private String name;
	
	@ElementList(name = "pwdBackup", entry = "pwdBackup", inline = true, required = false)
	@Namespace(reference = "http://www.vendor.example/")
	private List<DmPasswordBackup> pwdBackup;
	
	@ElementList(name = "scopes", entry = "scopes", inline = true, required = false)
	@Namespace(reference = "http://www.vendor.example/")
	private List<DmUserScope> scopes;
	
	// Event names are plain strings, each written as the text of its own supportedEvents element.
	@ElementList(name = "supportedEvents", entry = "supportedEvents", inline = true, required = false)
	@Namespace(reference = "http://www.vendor.example/")
	private List<String> supportedEvents;
	
	@ElementList(name = "users", entry = "users", inline = true, required = false)
	@Namespace(reference = "http://www.vendor.example/")
	private List<DmUserDesc> users;
	
	public List<DmTaggedValue> getMetaData() {
		
		if (this.metaData == null)
			this.metaData = new ArrayList<DmTaggedValue>();
		
		return metaData;
	}
	
	public String getName() {
		return name;
	}

	public List<DmPasswordBackup> getPwdBackup() {

		// As with the other lists, an instance read with no pwdBackup elements holds null here
		// until this first call.
		if (this.pwdBackup == null)
			this.pwdBackup = new ArrayList<DmPasswordBackup>();

		return pwdBackup;
	}
	
	public List<DmUserScope> getScopes() {

		if (this.scopes == null)
			this.scopes = new ArrayList<DmUserScope>();

		return scopes;
	}
	
	public List<String> getSupportedEvents() {

		if (this.supportedEvents == null)
			this.supportedEvents = new ArrayList<String>();

		return supportedEvents;
	}
	
	public List<DmUserDesc> getUsers() {

		if (this.users == null)
			this.users = new ArrayList<DmUserDesc>();

		return users;
	}
	
	public void setMetaData(List<DmTaggedValue> metaData) {
		this.metaData = metaData;
	}

	public void setName(String name) {
		this.name = name;
	}

	// Passing null clears the list; the next getPwdBackup call then creates a new empty one rather
	// than returning null.
	public void setPwdBackup(List<DmPasswordBackup> pwdBackup) {
		this.pwdBackup = pwdBackup;
	}

	public void setScopes(List<DmUserScope> scopes) {
		this.scopes = scopes;
	}

	public void setSupportedEvents(List<String> supportedEvents) {
		this.supportedEvents = supportedEvents;
	}

	public void setUsers(List<DmUserDesc> users) {
		this.users = users;
	}
	
}
