/*
 * Reports security status: a required status code, an optional message, any number of event
 * strings, and the optional flags useCipheredFileSystem, useTpm and useHsm. Reading fails without
 * the code element, and every other field stays null when absent. The events list is created
 * lazily by its getter, so callers can add to it directly. The @Order list writes code, message,
 * events, useCipheredFileSystem, useTpm, useHsm, which differs from the alphabetical field order.
 */
package com.bridetra.metering.izar.com.lib.ti2.xml.v2r3.entity;

import java.util.ArrayList;
import java.util.List;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.ElementList;
import org.simpleframework.xml.Namespace;
import org.simpleframework.xml.Order;
import org.simpleframework.xml.Root;

/**
 * DmSecurityStatus
 */
@Order(
		elements = {"code", "message", "events", "useCipheredFileSystem",
				"useTpm", "useHsm"})
@Namespace(reference = "http://www.bridetra-metering.com/")
@Root(name = "DmSecurityStatus")
public class DmSecurityStatus
{

	// The element text must be a DmSecurityStatusCode constant name such as NOT_SUPPORTED.
	@Element(name = "code", required = true)
	@Namespace(reference = "http://www.bridetra-metering.com/")
	private DmSecurityStatusCode code;

	// Inline list of plain strings: each event is its own events element directly under
	// DmSecurityStatus, with no wrapper.
	@ElementList(
			entry = "events",
			inline = true,
			name = "events",
			required = false)
	@Namespace(reference = "http://www.bridetra-metering.com/")
	private List<String> events;

	@Element(name = "message", required = false)
	@Namespace(reference = "http://www.bridetra-metering.com/")
	private String message;

	// Boxed Boolean, as are useHsm and useTpm, so null for an absent element stays distinct from
	// false.
	@Element(
			name = "useCipheredFileSystem",
			required = false)
	@Namespace(reference = "http://www.bridetra-metering.com/")
	private Boolean useCipheredFileSystem;

	@Element(name = "useHsm", required = false)
	@Namespace(reference = "http://www.bridetra-metering.com/")
	private Boolean useHsm;

	@Element(name = "useTpm", required = false)
	@Namespace(reference = "http://www.bridetra-metering.com/")
	private Boolean useTpm;

	/**
	 * Get codeReturn
	 * 
	 * @return DmSecurityStatusCode
	 */
	public DmSecurityStatusCode getCode()
	{
		return code;
	}

	/**
	 * Get eventsReturn
	 * 
	 * @return List<String>
	 */
	public List<String> getEvents()
	{
		// Creates and stores an empty list when the field is null, so the same mutable list comes
		// back on later calls; after setEvents(null), the next call starts a new one.
		if (events == null)
		{
			events = new ArrayList<String>();
		}
		return events;
	}

	/**
	 * Get messageReturn
	 * 
	 * @return String
	 */
	public String getMessage()
	{
		return message;
	}

	/** Get useCipheredFileSystemReturn
	 *  @return Boolean
	 */
	public Boolean getUseCipheredFileSystem()
	{
		return useCipheredFileSystem;
	}

	/**
	 * Get useHsmReturn
	 * 
	 * @return Boolean
	 */
	public Boolean getUseHsm()
	{
		return useHsm;
	}

	/**
	 * Get useTpmReturn
	 * 
	 * @return Boolean
	 */
	public Boolean getUseTpm()
	{
		return useTpm;
	}

	/**
	 * Set codeValue
	 * 
	 * @param codeValue
	 */
	public void setCode(DmSecurityStatusCode codeValue)
	{
		code = codeValue;
	}

	/**
	 * Set eventsValue
	 * 
	 * @param eventsValue
	 */
	public void setEvents(List<String> eventsValue)
	{
		events = eventsValue;
	}

	/**
	 * Set messageValue
	 * 
	 * @param messageValue
	 */
	public void setMessage(String messageValue)
	{
		message = messageValue;
	}

	/** Set useCipheredFileSystemValue
	 *  @param useCipheredFileSystemValue
	 */
	public void setUseCipheredFileSystem(Boolean useCipheredFileSystemValue)
	{
		useCipheredFileSystem = useCipheredFileSystemValue;
	}

	/**
	 * Set useHsmValue
	 * 
	 * @param useHsmValue
	 */
	public void setUseHsm(Boolean useHsmValue)
	{
		useHsm = useHsmValue;
	}

	/**
	 * Set useTpmValue
	 * 
	 * @param useTpmValue
	 */
	public void setUseTpm(Boolean useTpmValue)
	{
		useTpm = useTpmValue;
	}
}
