/*
 * Holds the settings of one FTP connection as the DmFtpConnection XML element bound by Simple XML.
 * It covers the name, transfer mode, server location, proxy and compression flags, retry policy,
 * an optional list of DmOption security entries and an optional DmStatusMessage. Every member is a
 * namespaced child element and there are no attributes. Only name and activeMode are required; any
 * other field may stay null and is then left out of the output. The security option list is
 * created on the first call to its getter, so callers can add entries without calling the setter.
 */
package com.bridetra.metering.izar.com.lib.ti2.xml.v2r1.entity;

import java.util.ArrayList;
import java.util.List;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.ElementList;
import org.simpleframework.xml.Namespace;
import org.simpleframework.xml.Order;
import org.simpleframework.xml.Root;

@Root(name = "DmFtpConnection")
@Namespace(reference = "http://www.bridetra-metering.com/")
@Order( attributes = {  }, elements = {  "name", "activeMode", "url", "directory", "securityOptions", "useProxy", "useCompression", "cipherKey", "retries", "delay", "status", "import" })
public class DmFtpConnection {

	/**
	 *  Cryptographic key
	 *  
	 */
	@Namespace(reference = "http://www.bridetra-metering.com/")
	@Element( name  = "cipherKey", required = false )
	private String	cipherKey;

	/**
	 *  Time delay between connection attempts
	 *  
	 */
	@Namespace(reference = "http://www.bridetra-metering.com/")
	@Element( name  = "delay", required = false )
	private Integer	delay;

	/**
	 *  Remote directory
	 *  
	 */
	@Namespace(reference = "http://www.bridetra-metering.com/")
	@Element( name  = "directory", required = false )
	private String	directory;

	/**
	 *  Specifies if the system should import or export
	 *   
	 */
	@Namespace(reference = "http://www.bridetra-metering.com/")
	@Element( name  = "import", required = false )
	private String	_import;

	/**
	 *  Connection name
	 *  
	 */
	@Namespace(reference = "http://www.bridetra-metering.com/")
	@Element( name  = "name", required = true )
	private String	name;

	/**
	 *  FTP connection attempt retries
	 *  
	 */
	@Namespace(reference = "http://www.bridetra-metering.com/")
	@Element( name  = "retries", required = false )
	private Integer	retries;

	// securityOptions is an inline list. Each DmOption is written as its own securityOptions
	// element directly inside DmFtpConnection with no wrapping element, so the entry tag and the
	// list name are the same tag.
	@Namespace(reference = "http://www.bridetra-metering.com/")
	@ElementList( name  = "securityOptions", inline = true , entry = "securityOptions", required = false )
	private List<DmOption>	securityOptions;

	// status is an optional nested DmStatusMessage, placed by @Order after delay and before
	// import.
	@Namespace(reference = "http://www.bridetra-metering.com/")
	@Element( name  = "status", required = false )
	private DmStatusMessage	status;

	/**
	 *  Server url
	 *   
	 */
	@Namespace(reference = "http://www.bridetra-metering.com/")
	@Element( name  = "url", required = false )
	private String	url;

	/**
	 *  Whether compression is used
	 *  
	 */
	@Namespace(reference = "http://www.bridetra-metering.com/")
	@Element( name  = "useCompression", required = false )
	private Boolean	useCompression;

	/**
	 *  Whether a proxy server is used
	 *  
	 */
	@Namespace(reference = "http://www.bridetra-metering.com/")
	@Element( name  = "useProxy", required = false )
	private Boolean	useProxy;

	/**
	 *  Active/Passive mode flag
	 *  
	 */
	@Namespace(reference = "http://www.bridetra-metering.com/")
	@Element( name  = "activeMode", required = true )
	private Boolean	activeMode;

	// activeMode is a required element, so a null here makes serialization fail. The other Boolean
	// flags are optional and are simply omitted when null.
	public Boolean getActiveMode() {
		return activeMode;
	}

	public String getCipherKey() {
		return cipherKey;
	}

	// delay and retries are boxed Integers: null omits the element, and on read the text must
	// parse as a whole number.
	public Integer getDelay() {
		return delay;
	}

	public String getDirectory() {
		return directory;
	}

	// The field is named _import because import is a Java keyword; the XML element is still named
	// plain import.
	public String getImport() {
		return _import;
	}

	public String getName() {
		return name;
	}

	public Integer getRetries() {
		return retries;
	}

	// Because of lazy creation this getter never returns null. The returned list is the live
	// field, so additions show up on the next write. A later setSecurityOptions(null) resets the
	// field until this getter runs again.
	public List<DmOption> getSecurityOptions() {
		if( securityOptions == null ) {
			securityOptions = new ArrayList<DmOption>();
		}
		return securityOptions;
	}

	public DmStatusMessage getStatus() {
		return status;
	}

	public String getUrl() {
		return url;
	}

	public Boolean getUseCompression() {
		return useCompression;
	}

	public Boolean getUseProxy() {
		return useProxy;
	}

	public void setActiveMode(Boolean activeMode) {
		this.activeMode = activeMode;
	}

	public void setCipherKey(String cipherKey) {
		this.cipherKey = cipherKey;
	}

	public void setDelay(Integer delay) {
		this.delay = delay;
	}

	public void setDirectory(String directory) {
		this.directory = directory;
	}

	public void setImport(String _import) {
		this._import = _import;
	}

	public void setName(String name) {
		this.name = name;
	}

	public void setRetries(Integer retries) {
		this.retries = retries;
	}

	// Stores the caller's list reference itself, so later changes the caller makes to that list
	// appear in this object.
	public void setSecurityOptions(List<DmOption> securityOptions) {
		this.securityOptions = securityOptions;
	}

	public void setStatus(DmStatusMessage status) {
		this.status = status;
	}

	public void setUrl(String url) {
		this.url = url;
	}

	public void setUseCompression(Boolean useCompression) {
		this.useCompression = useCompression;
	}

	public void setUseProxy(Boolean useProxy) {
		this.useProxy = useProxy;
	}

}
