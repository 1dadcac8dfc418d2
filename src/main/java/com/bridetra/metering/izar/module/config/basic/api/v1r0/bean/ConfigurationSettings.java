package com.bridetra.metering.izar.module.config.basic.api.v1r0.bean;

import com.bridetra.metering.izar.module.common.api.v1r0.communication.EnumProtocolLayer;
import com.bridetra.metering.izar.module.common.api.v1r0.hexstring.HexString;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

/**
 * This structure holds all needed parameters to start a configuration session.
 *
 */
public class ConfigurationSettings
{
	/**
	 * Default ScanPreference
	 */
	private static final List<EnumProtocolLayer> SCAN_PREFERENCE_DEFAULT =
	        Arrays.asList(new EnumProtocolLayer[] { EnumProtocolLayer.PRIOS, EnumProtocolLayer.HY_GROUP_IRDA });

	/**
	 * the flag for advanced ui
	 */
	private boolean advancedUi;

	/**
	 * flag which indicates whether autoRelease is performed, default true
	 */
	private boolean autoRelease = true;

	/**
	 * flag which indicates whether massConfig is performed
	 */
	private boolean massConfig;

	/**
	 * the address of the optoHead
	 */
	private String optoHeadAddress;

	/**
	 * flag which indicates if the optical head is a Bluetooth head, default true
	 */
	private boolean optoHeadBluetooth = true;

	/**
	 * the configuration password
	 */
	private HexString password;

	/**
	 * flag which indicates whether this is a config session in production mode
	 */
	private boolean productionMode;

	/**
	 * flag which indicates if alarms are reset on write, default false.
	 */
	private boolean resetAlarmsOnWrite;

	/**
	 * scan preference
	 */
	private final List<EnumProtocolLayer> scanPreference = new ArrayList<>();

	/**
	 * flag which indicates whether the device clock is synchronized on write
	 */
	private boolean syncTimeOnWrite;

	/**
	 * constant for timeout and retry policy, default normal
	 */
	private EnumCfgTimings timings = EnumCfgTimings.NORMAL;

	/**
	 * constructor
	 */
	public ConfigurationSettings()
	{
		// The defaults are copied into a growable list. The shared fixed-size constant is never
		// modified.
		this.scanPreference.addAll(SCAN_PREFERENCE_DEFAULT);
	}

	/**
	 * copy constructor
	 * @param source the source config settings
	 */
	public ConfigurationSettings(final ConfigurationSettings source)
	{
		// Runs the default constructor first, so a null source yields an instance with all
		// defaults.
		this();
		if (source != null) {
			setOptoHeadAddress(source.getOptoHeadAddress());
			setMassConfig(source.isMassConfig());
			// Only a non-empty password is copied. A null or zero-byte password in the source
			// leaves this password null.
			if (source.isPasswordSet()) {
				// The same HexString instance is stored here, not a new one.
				setPassword(source.getPassword());
			}
			setResetAlarmsOnWrite(source.isResetAlarmsOnWrite());
			setSyncTimeOnWrite(source.isSyncTimeOnWrite());
			setTimings(source.getTimings());
			setAutoRelease(source.isAutoRelease());
			setOptoHeadBluetooth(source.isOptoHeadBluetooth());
			// The source returns a read-only view, and setScanPreference copies its elements.
			// Later changes to either instance do not affect the other.
			setScanPreference(source.getScanPreference());
			setProductionMode(source.isProductionMode());
			setAdvancedUi(source.isAdvancedUi());
		}
	}

	/**
	 * Returns the address of the optical head that may be used for communication
	 *
	 * @return the address of the optical head
	 */
	public final String getOptoHeadAddress()
	{
		return this.optoHeadAddress;
	}

	/**
	 * Returns the configuration password to be used.
	 *
	 * @return the configuration password to be used
	 */
	public final HexString getPassword()
	{
		return this.password;
	}

	/**
	 * Returns the scan preference
	 * @return the scan preference as unmodifiable list
	 */
	public final List<EnumProtocolLayer> getScanPreference()
	{
		// Callers get a read-only view that still reflects later changes made through
		// setScanPreference.
		return Collections.unmodifiableList(this.scanPreference);
	}

	/**
	 * Returns the enumeration class that controls the communication time and retry behavior
	 *
	 * @return the enumeration element controlling the communication time and retry behavior
	 */
	public final EnumCfgTimings getTimings()
	{
		return this.timings;
	}

	/**
	 * getter for advanced ui flag.
	 *
	 * @return true if the advanced ui is active
	 */
	public boolean isAdvancedUi()
	{
		return this.advancedUi;
	}

	/**
	 * Returns if automatic device release is performed at the end of a configuration session
	 *
	 * @return autoRelease true if the device should be automatically released after a configuration,
	 *         else false
	 */
	public boolean isAutoRelease()
	{
		return this.autoRelease;
	}

	/**
	 * Returns if mass configuration mode is active
	 *
	 * @return true if massConfig is active
	 */
	public final boolean isMassConfig()
	{
		return this.massConfig;
	}

	/**
	 * Determines if the optical head is a Bluetooth head
	 *
	 * @return true if the current optical head supports Bluetooth
	 */
	public final boolean isOptoHeadBluetooth()
	{
		return this.optoHeadBluetooth;
	}

	/**
	 * Returns if the password is set for communication
	 *
	 * @return true if password is set and not empty, else false
	 */
	public final boolean isPasswordSet()
	{
		// Returns false for both null and zero-length passwords. An empty password counts as
		// unset.
		return this.password != null && this.password.getByteCount() > 0;
	}

	/**
	 * Returns whether the configuration session is done in production mode.
	 *
	 * @return true if the configuration is done in production mode, else false
	 */
	public final boolean isProductionMode()
	{
		return this.productionMode;
	}

	/**
	 * Returns the flag - if alarms should be reset on write.
	 *
	 * @return true if the alarms are reset on write, else false
	 */
	public final boolean isResetAlarmsOnWrite()
	{
		return this.resetAlarmsOnWrite;
	}

	/**
	 * Returns the flag - if the device clock should be synchronized on write.
	 *
	 * @return true if the time is synchronized on write, else false
	 */
	public final boolean isSyncTimeOnWrite()
	{
		return this.syncTimeOnWrite;
	}

	/**
	 * activates or deactivates advanced UI
	 * @param advancedUi the flag for advanced ui
	 */
	public void setAdvancedUi(final boolean advancedUi)
	{
		this.advancedUi = advancedUi;
	}

	/**
	 * activates or deactivates automatic release
	 *
	 * @param autoRelease true or false
	 */
	public final void setAutoRelease(final boolean autoRelease)
	{
		this.autoRelease = autoRelease;
	}

	/**
	 * activates or deactivates mass config mode
	 *
	 * @param massConfig true or false
	 */
	public final void setMassConfig(final boolean massConfig)
	{
		this.massConfig = massConfig;
	}

	/**
	 * sets the optical head address to communicate with
	 *
	 * @param address the address of the optical head to be used
	 */
	public final void setOptoHeadAddress(final String address)
	{
		// Null is accepted and stored as is.
		this.optoHeadAddress = address;
	}

	/**
	 * Changes the state, if the currently used optical head is a Bluetooth head
	 *
	 * @param optoHeadBluetooth true if a Bluetooth head is attached, else false
	 */
	public final void setOptoHeadBluetooth(final boolean optoHeadBluetooth)
	{
		this.optoHeadBluetooth = optoHeadBluetooth;
	}

	/**
	 * sets the password
	 *
	 * @param password the password of the device to be configured
	 */
	public final void setPassword(final HexString password)
	{
		this.password = password;
	}

	/**
	 * flags if this is a configuration session for production mode.
	 *
	 * @param productionMode true if this is a config session in production mode
	 */
	public final void setProductionMode(final boolean productionMode)
	{
		this.productionMode = productionMode;
	}

	/**
	 * activates or deactivates the alarm reset on write flag
	 *
	 * @param resetAlarmsOnWrite true or false
	 */
	public final void setResetAlarmsOnWrite(final boolean resetAlarmsOnWrite)
	{
		this.resetAlarmsOnWrite = resetAlarmsOnWrite;
	}

	/**
	 * Sets the scanPreference, the default is used for a null or empty list
	 * @param scanPreference the scanPreference
	 */
	public final void setScanPreference(final List<EnumProtocolLayer> scanPreference)
	{
		// The old entries are always discarded, so the list is replaced rather than merged.
		this.scanPreference.clear();
		// A null or empty list falls back to [PRIOS, HY_GROUP_IRDA], so the preference list is
		// never empty.
		if (scanPreference == null || scanPreference.isEmpty()) {
			this.scanPreference.addAll(SCAN_PREFERENCE_DEFAULT);
		}
		else {
			// Order and duplicates are kept exactly as given.
			this.scanPreference.addAll(scanPreference);
		}
	}

	/**
	 * activates or deactivates clock synchronization on write
	 *
	 * @param syncTimeOnWrite true or false
	 */
	public final void setSyncTimeOnWrite(final boolean syncTimeOnWrite)
	{
		this.syncTimeOnWrite = syncTimeOnWrite;
	}

	/**
	 * Sets the enumeration element controlling the communication time and retry behavior
	 *
	 * @param timings the value of the enumeration element
	 */
	public final void setTimings(final EnumCfgTimings timings)
	{
		// Null is stored as is. The NORMAL default is not restored.
		this.timings = timings;
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public String toString()
	{
		return "ConfigurationSettings [massConfig=" + this.massConfig + ", optoHeadAddress="
				+ this.optoHeadAddress + ", optoHeadBluetooth=" + this.optoHeadBluetooth + ", password="
				+ (this.password != null ? "****" : null) + ", timings=" + this.timings + ", resetAlarmsOnWrite="
				+ this.resetAlarmsOnWrite + ", syncTimeOnWrite=" + this.syncTimeOnWrite  + ", autoRelease="
				+ this.autoRelease + ", scanPreference=" + this.scanPreference +
				", productionMode=" + this.productionMode + "]";
	}
}
