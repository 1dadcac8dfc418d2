package com.bridetra.metering.izar.com.lib.ti2.xml.v2r5.entity;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Namespace;
import org.simpleframework.xml.Order;
import org.simpleframework.xml.Root;

/**
 * Update settings. Only updatePending and lastCheckInError are required; url, channel, crontab and
 * both check times may be missing and then stay null.
 */
@Namespace(reference = "http://www.bridetra-metering.com/")
@Order(attributes = {}, elements = { "url", "channel", "updateLastCheck", "updateNextCheck", "updatePending",
		"lastCheckInError", "crontab" })
@Root(name = "DmConfigUpdate")
public class DmConfigUpdate {

	@Namespace(reference = "http://www.bridetra-metering.com/")
	@Element(name = "channel", required = false)
	private DmEnumUpdateChannel channel;

	// Stored as text. It is neither parsed nor validated in this class, so a bad expression passes
	// through unchanged.
	@Namespace(reference = "http://www.bridetra-metering.com/")
	@Element(name = "crontab", required = false)
	private String crontab;

	// Required, so a document without this flag fails to read.
	@Namespace(reference = "http://www.bridetra-metering.com/")
	@Element(name = "lastCheckInError", required = true)
	private Boolean lastCheckInError;

	// Held as a string with no date parsing here, so the format is whatever the writer supplied.
	// The same applies to updateNextCheck.
	@Namespace(reference = "http://www.bridetra-metering.com/")
	@Element(name = "updateLastCheck", required = false)
	private String updateLastCheck;

	@Namespace(reference = "http://www.bridetra-metering.com/")
	@Element(name = "updateNextCheck", required = false)
	private String updateNextCheck;

	@Namespace(reference = "http://www.bridetra-metering.com/")
	@Element(name = "updatePending", required = true)
	private Boolean updatePending;

	@Namespace(reference = "http://www.bridetra-metering.com/")
	@Element(name = "url", required = false)
	private String url;

	/**
	 * Returns the channel
	 *
	 * @return the channel
	 */
	public DmEnumUpdateChannel getChannel() {
		return channel;
	}

	/**
	 * Returns the crontab
	 *
	 * @return the crontab
	 */
	public String getCrontab() {
		return crontab;
	}

	/**
	 * Returns the lastCheckInError
	 *
	 * @return the lastCheckInError
	 */
	public Boolean getLastCheckInError() {
		return lastCheckInError;
	}

	/**
	 * Returns the updateLastCheck
	 *
	 * @return the updateLastCheck
	 */
	public String getUpdateLastCheck() {
		return updateLastCheck;
	}

	/**
	 * Returns the updateNextCheck
	 *
	 * @return the updateNextCheck
	 */
	public String getUpdateNextCheck() {
		return updateNextCheck;
	}

	/**
	 * Returns the updatePending
	 *
	 * @return the updatePending
	 */
	public Boolean getUpdatePending() {
		return updatePending;
	}

	/**
	 * Returns the url
	 *
	 * @return the url
	 */
	public String getUrl() {
		return url;
	}

	/**
	 * Sets the channel
	 * 
	 * @param channel the channel to set
	 */
	public void setChannel(DmEnumUpdateChannel channel) {
		this.channel = channel;
	}

	/**
	 * Sets the crontab
	 * 
	 * @param crontab the crontab to set
	 */
	public void setCrontab(String crontab) {
		this.crontab = crontab;
	}

	/**
	 * Sets the lastCheckInError
	 * 
	 * @param lastCheckInError the lastCheckInError to set
	 */
	public void setLastCheckInError(Boolean lastCheckInError) {
		this.lastCheckInError = lastCheckInError;
	}

	/**
	 * Sets the updateLastCheck
	 * 
	 * @param updateLastCheck the updateLastCheck to set
	 */
	public void setUpdateLastCheck(String updateLastCheck) {
		this.updateLastCheck = updateLastCheck;
	}

	/**
	 * Sets the updateNextCheck
	 * 
	 * @param updateNextCheck the updateNextCheck to set
	 */
	public void setUpdateNextCheck(String updateNextCheck) {
		this.updateNextCheck = updateNextCheck;
	}

	/**
	 * Sets the updatePending
	 * 
	 * @param updatePending the updatePending to set
	 */
	public void setUpdatePending(Boolean updatePending) {
		this.updatePending = updatePending;
	}

	/**
	 * Sets the url
	 * 
	 * @param url the url to set
	 */
	public void setUrl(String url) {
		this.url = url;
	}
}
