/*
 * Maps the DmConfigLog element that holds logging settings: two log levels of type DmLogLevel, and
 * an optional remote syslog server with its truststore, both as plain strings. @Order writes
 * systemLogLevel, applicationLogLevel, remoteSyslogServer, then remoteSyslogServerTruststore.
 * There are no attributes or lists.
 */
package com.bridetra.metering.izar.com.lib.ti2.xml.v2r1.entity;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Namespace;
import org.simpleframework.xml.Order;
import org.simpleframework.xml.Root;

@Namespace (reference = "http://www.bridetra-metering.com/")
@Order (attributes = { }, elements = { "systemLogLevel", "applicationLogLevel", "remoteSyslogServer", "remoteSyslogServerTruststore" })
@Root (name = "DmConfigLog")
public class DmConfigLog {

	// --------------------------------------------------------------------------------
	// Entries
	// --------------------------------------------------------------------------------

	@Element (name = "applicationLogLevel", required = true)
	@Namespace (reference = "http://www.bridetra-metering.com/")
	private DmLogLevel applicationLogLevel;

	// Kept as raw text: nothing here checks host or port format, and an absent element stays null.
	@Element (name = "remoteSyslogServer", required = false)
	@Namespace (reference = "http://www.bridetra-metering.com/")
	private String remoteSyslogServer;

	// Also plain text, read and written independently of remoteSyslogServer, so either can be set
	// without the other.
	@Element (name = "remoteSyslogServerTruststore", required = false)
	@Namespace (reference = "http://www.bridetra-metering.com/")
	private String remoteSyslogServerTruststore;

	// Both log levels are required. Simple fails to read a document missing either one and fails
	// to write while either field is null, so set both before serializing.
	@Element (name = "systemLogLevel", required = true)
	@Namespace (reference = "http://www.bridetra-metering.com/")
	private DmLogLevel systemLogLevel;

	// Getters -----------------------------------------------------------------------

	public DmLogLevel getApplicationLogLevel() {

		return this.applicationLogLevel;

	}

	public String getRemoteSyslogServer() {

		return this.remoteSyslogServer;

	}

	public String getRemoteSyslogServerTruststore() {

		return this.remoteSyslogServerTruststore;

	}

	public DmLogLevel getSystemLogLevel() {

		return this.systemLogLevel;

	}

	// Setters -----------------------------------------------------------------------

	public void setApplicationLogLevel(DmLogLevel applicationLogLevel) {

		this.applicationLogLevel = applicationLogLevel;

	}

	public void setRemoteSyslogServer(String remoteSyslogServer) {

		this.remoteSyslogServer = remoteSyslogServer;

	}

	public void setRemoteSyslogServerTruststore(String remoteSyslogServerTruststore) {

		this.remoteSyslogServerTruststore = remoteSyslogServerTruststore;

	}

	public void setSystemLogLevel(DmLogLevel systemLogLevel) {

		this.systemLogLevel = systemLogLevel;

	}

}
