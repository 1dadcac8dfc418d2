/*
 * Groups the answers to four gateway log operations into one element with no attributes. Each
 * child is optional, so a result can carry any subset, written in the order getLogLevels,
 * setLogLevels, getJournal, getErrorLog. The two log-level results share one type and the journal
 * and error-log results share another, so the same reading code serves either member of each pair.
 */
package com.bridetra.metering.izar.com.lib.ti2.xml.v2r5.entity;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Namespace;
import org.simpleframework.xml.Order;
import org.simpleframework.xml.Root;

@Root(name = "DmGwCfgResult_Gateway_Log")
@Namespace(reference = "http://www.bridetra-metering.com/")
@Order(elements = { "getLogLevels", "setLogLevels", "getJournal", "getErrorLog" }, attributes = {})
public class DmGwCfgResultGatewayLog {

	@Element(name = "getLogLevels", required = false)
	@Namespace(reference = "http://www.bridetra-metering.com/")
	private DmGwCfgResultGatewayLogGetLogLevels getLogLevels;

	// The reply to setting levels reuses the GetLogLevels type, so it carries the same name,
	// metaData and level list.
	@Element(name = "setLogLevels", required = false)
	@Namespace(reference = "http://www.bridetra-metering.com/")
	private DmGwCfgResultGatewayLogGetLogLevels setLogLevels;

	@Element(name = "getJournal", required = false)
	@Namespace(reference = "http://www.bridetra-metering.com/")
	private DmGwCfgResultGatewayLogGetLogFile getJournal;

	@Element(name = "getErrorLog", required = false)
	@Namespace(reference = "http://www.bridetra-metering.com/")
	private DmGwCfgResultGatewayLogGetLogFile getErrorLog;

	// Accessor names repeat the get prefix because the fields themselves start with get or set. A
	// null return means that operation's element was not in the XML.
	public DmGwCfgResultGatewayLogGetLogFile getGetErrorLog() {
		return getErrorLog;
	}

	public DmGwCfgResultGatewayLogGetLogFile getGetJournal() {
		return getJournal;
	}

	public DmGwCfgResultGatewayLogGetLogLevels getGetLogLevels() {
		return getLogLevels;
	}

	public DmGwCfgResultGatewayLogGetLogLevels getSetLogLevels() {
		return setLogLevels;
	}

	public void setGetErrorLog(DmGwCfgResultGatewayLogGetLogFile getErrorLog) {
		this.getErrorLog = getErrorLog;
	}

	public void setGetJournal(DmGwCfgResultGatewayLogGetLogFile getJournal) {
		this.getJournal = getJournal;
	}

	public void setGetLogLevels(DmGwCfgResultGatewayLogGetLogLevels getLogLevels) {
		this.getLogLevels = getLogLevels;
	}

	public void setSetLogLevels(DmGwCfgResultGatewayLogGetLogLevels setLogLevels) {
		this.setLogLevels = setLogLevels;
	}

}
