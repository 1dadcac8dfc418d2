/*
 * Records the outcome of a firmware upgrade: when it ran, the old and new version strings, the
 * source file, an upgrade counter and the previous upgrade time. Only upgradeTime and oldVersion
 * are required, so a read fails without them, while the other four fields stay null when absent.
 * All times and versions are kept as raw strings, and no parsing or format check happens here. The
 * @Order list fixes output order as upgradeTime, oldVersion, newVersion, sourceFile,
 * fwUpgradeCount, lastUpgradeTime.
 */
package com.bridetra.metering.izar.com.lib.ti2.xml.v2r3.entity;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Namespace;
import org.simpleframework.xml.Order;
import org.simpleframework.xml.Root;

/**
 * DmResultUpgradeFirmware
 */
@Order(
		elements = {"upgradeTime", "oldVersion", "newVersion", "sourceFile",
				"fwUpgradeCount", "lastUpgradeTime"})
@Namespace(reference = "http://www.bridetra-metering.com/")
@Root(name = "DmResultUpgradeFirmware")
public class DmResultUpgradeFirmware
{

	// Long rather than Integer, so counts above 2147483647 still fit; null means the element was
	// absent.
	@Element(name = "fwUpgradeCount", required = false)
	@Namespace(reference = "http://www.bridetra-metering.com/")
	private Long fwUpgradeCount;

	// Plain text, not a date type; its format is whatever the sender wrote.
	@Element(name = "lastUpgradeTime", required = false)
	@Namespace(reference = "http://www.bridetra-metering.com/")
	private String lastUpgradeTime;

	@Element(name = "newVersion", required = false)
	@Namespace(reference = "http://www.bridetra-metering.com/")
	private String newVersion;

	// Required, unlike newVersion, so a valid result may name the version it started from without
	// naming one it reached.
	@Element(name = "oldVersion", required = true)
	@Namespace(reference = "http://www.bridetra-metering.com/")
	private String oldVersion;

	@Element(name = "sourceFile", required = false)
	@Namespace(reference = "http://www.bridetra-metering.com/")
	private String sourceFile;

	// Required, and kept as an unparsed string like lastUpgradeTime.
	@Element(name = "upgradeTime", required = true)
	@Namespace(reference = "http://www.bridetra-metering.com/")
	private String upgradeTime;

	/**
	 * Get fwUpgradeCountReturn
	 * 
	 * @return Long
	 */
	public Long getFwUpgradeCount()
	{
		return fwUpgradeCount;
	}

	/** Get lastUpgradeTimeReturn
	 *  @return String
	 */
	public String getLastUpgradeTime()
	{
		return lastUpgradeTime;
	}

	/** Get newVersionReturn
	 *  @return String
	 */
	public String getNewVersion()
	{
		return newVersion;
	}

	/** Get oldVersionReturn
	 *  @return String
	 */
	public String getOldVersion()
	{
		return oldVersion;
	}

	/** Get sourceFileReturn
	 *  @return String
	 */
	public String getSourceFile()
	{
		return sourceFile;
	}

	/** Get upgradeTimeReturn
	 *  @return String
	 */
	public String getUpgradeTime()
	{
		return upgradeTime;
	}

	/**
	 * Set fwUpgradeCountValue
	 * 
	 * @param fwUpgradeCountValue
	 */
	public void setFwUpgradeCount(Long fwUpgradeCountValue)
	{
		fwUpgradeCount = fwUpgradeCountValue;
	}

	/** Set lastUpgradeTimeValue
	 *  @param lastUpgradeTimeValue
	 */
	public void setLastUpgradeTime(String lastUpgradeTimeValue)
	{
		lastUpgradeTime = lastUpgradeTimeValue;
	}

	/** Set newVersionValue
	 *  @param newVersionValue
	 */
	public void setNewVersion(String newVersionValue)
	{
		newVersion = newVersionValue;
	}

	/** Set oldVersionValue
	 *  @param oldVersionValue
	 */
	public void setOldVersion(String oldVersionValue)
	{
		oldVersion = oldVersionValue;
	}

	/** Set sourceFileValue
	 *  @param sourceFileValue
	 */
	public void setSourceFile(String sourceFileValue)
	{
		sourceFile = sourceFileValue;
	}

	/** Set upgradeTimeValue
	 *  @param upgradeTimeValue
	 */
	public void setUpgradeTime(String upgradeTimeValue)
	{
		upgradeTime = upgradeTimeValue;
	}
}
