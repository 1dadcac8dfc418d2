package com.bridetra.metering.izar.com.lib.ti2.xml.v2r5.entity;

import java.util.ArrayList;
import java.util.List;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.ElementList;
import org.simpleframework.xml.Namespace;
import org.simpleframework.xml.Order;
import org.simpleframework.xml.Root;

@Root(name = "DmUserDesc")
@Namespace(reference = "http://www.bridetra-metering.com/")
@Order(elements = {"userUid", "login", "role", "scope", "name", "email", "notificationEvents", "enabled" }, attributes = { })
public class DmUserDesc
{
	// Fields marked required=true make Simple XML reject a document that lacks them, and make
	// writing fail while they are null.
	@Element(name = "userUid", required = true) @Namespace(reference = "http://www.bridetra-metering.com/") private String userUid;
	@Element(name = "login", required = true) @Namespace(reference = "http://www.bridetra-metering.com/") private String login;
	@Element(name = "role", required = true) @Namespace(reference = "http://www.bridetra-metering.com/") private DmEnumRole role;
	@Element(name = "scope", required = true) @Namespace(reference = "http://www.bridetra-metering.com/") private com.bridetra.metering.izar.com.lib.ti2.xml.v2r5.entity.DmUserScope scope;
	@Element(name = "name", required = false) @Namespace(reference = "http://www.bridetra-metering.com/") private String name;
	@Element(name = "email", required = false) @Namespace(reference = "http://www.bridetra-metering.com/") private String email;
	// Inline list: each event becomes its own notificationEvents element directly under
	// DmUserDesc, with no wrapper element. An absent list reads as null.
	@ElementList(name = "notificationEvents", entry = "notificationEvents", required = false, inline = true) @Namespace(reference = "http://www.bridetra-metering.com/") private List<String> notificationEvents;
	// Boxed Boolean, so a missing value stays null rather than false. Because it is required, it
	// must be set before writing.
	@Element(name = "enabled", required = true) @Namespace(reference = "http://www.bridetra-metering.com/") private Boolean enabled;

	/**
	 * @return the email
	 */
	public String getEmail()
	{
		return this.email;
	}

	/**
	 * @return the enabled
	 */
	public Boolean getEnabled()
	{
		return this.enabled;
	}

	/**
	 * @return the login
	 */
	public String getLogin()
	{
		return this.login;
	}

	/**
	 * @return the name
	 */
	public String getName()
	{
		return this.name;
	}

	/**
	 * @return the notificationEvents
	 */
	public List<String> getNotificationEvents()
	{
		// Creates the list on first access so callers can add entries without a null check. The
		// returned list is the live field.
		if(this.notificationEvents == null) {
			this.notificationEvents = new ArrayList<String>();
		}
		return this.notificationEvents;
	}

	/**
	 * @return the role
	 */
	public DmEnumRole getRole()
	{
		return this.role;
	}

	/**
	 * @return the scope
	 */
	public com.bridetra.metering.izar.com.lib.ti2.xml.v2r5.entity.DmUserScope getScope()
	{
		return this.scope;
	}

	/**
	 * @return the userUid
	 */
	public String getUserUid()
	{
		return this.userUid;
	}

	/**
	 * @param email the email to set
	 */
	public void setEmail(String email)
	{
		this.email = email;
	}

	/**
	 * @param enabled the enabled to set
	 */
	public void setEnabled(Boolean enabled)
	{
		this.enabled = enabled;
	}

	/**
	 * @param login the login to set
	 */
	public void setLogin(String login)
	{
		this.login = login;
	}

	/**
	 * @param name the name to set
	 */
	public void setName(String name)
	{
		this.name = name;
	}

	/**
	 * @param notificationEvents the notificationEvents to set
	 */
	public void setNotificationEvents(List<String> notificationEvents)
	{
		this.notificationEvents = notificationEvents;
	}

	/**
	 * @param role the role to set
	 */
	public void setRole(DmEnumRole role)
	{
		this.role = role;
	}

	/**
	 * @param scope the scope to set
	 */
	public void setScope(com.bridetra.metering.izar.com.lib.ti2.xml.v2r5.entity.DmUserScope scope)
	{
		this.scope = scope;
	}

	/**
	 * @param userUid the userUid to set
	 */
	public void setUserUid(String userUid)
	{
		this.userUid = userUid;
	}
}
