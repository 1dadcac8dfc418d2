/*
 * Describes one IoT channel, identified by an immutable antenna id, with its physical channels,
 * values and module details. The id is the key under which addTo registers the channel in an
 * IzarChannelStatistics, so channels with equal ids overwrite one another there. The lists grow
 * only by appending through the add methods, and the getters return the live lists. Firmware and
 * hardware version, manufacturer, module name and serial number start null until set.
 */
package com.bridetra.metering.izar.module.tertiary.api.v1r0.bean.device;

import com.bridetra.metering.izar.module.tertiary.api.v1r0.bean.common.IzarBaseType;
import com.bridetra.metering.izar.module.tertiary.api.v1r0.bean.meterdata.IzarSemanticMeterData;

import java.util.ArrayList;
import java.util.List;

public class IzarIotChannel extends IzarBaseType {
	
	private final int antennaId;
	private final List<IzarPhysicalChannel> physicalChannelList;
	private final List<IzarSemanticMeterData> values;
	
	private String fwVersion;
	private String hwVersion;
	private String manufacturer;
	private String moduleName;
	private String serialNo;
	
	public IzarIotChannel(int antennaId) {
		this.physicalChannelList = new ArrayList<IzarPhysicalChannel>();
		this.values = new ArrayList<IzarSemanticMeterData>();
		this.antennaId = antennaId;
	}
	
	public void addPhysicalChannel(IzarPhysicalChannel capability) {
		physicalChannelList.add(capability);
	}
	
	/**
	 * Registers this channel under its antenna id; calling it twice on the same statistics just
	 * puts the same object back under that key.
	 */
	public void addTo(IzarChannelStatistics statistics) {
		statistics.add(this);
	}
	
	public void addValue(IzarSemanticMeterData value) {
		values.add(value);
	}

	public int getAntennaId() {
		return antennaId;
	}

	public String getFwVersion() {
		return fwVersion;
	}

	public String getHwVersion() {
		return hwVersion;
	}

	public String getManufacturer() {
		return manufacturer;
	}

	public String getModuleName() {
		return moduleName;
	}

	public List<IzarPhysicalChannel> getPhysicalChannelList() {
		return physicalChannelList;
	}

	public String getSerialNo() {
		return serialNo;
	}

	public List<IzarSemanticMeterData> getValues() {
		return values;
	}

	public void setFwVersion(String fwVersion) {
		this.fwVersion = fwVersion;
	}

	public void setHwVersion(String hwVersion) {
		this.hwVersion = hwVersion;
	}

	public void setManufacturer(String manufacturer) {
		this.manufacturer = manufacturer;
	}

	public void setModuleName(String moduleName) {
		this.moduleName = moduleName;
	}

	public void setSerialNo(String serialNo) {
		this.serialNo = serialNo;
	}
}
