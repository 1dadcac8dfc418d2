/*
 * Carries a meter install request: a device uid, a source, start and end times and a meter data
 * payload. All fields start null and are set one by one, and the times are boxed Long values, so
 * an unset start or end stays null rather than reading as zero.
 */
package com.bridetra.metering.izar.module.tertiary.api.v1r0.bean.device;

import com.bridetra.metering.izar.module.tertiary.api.v1r0.bean.common.IzarBaseType;
import com.bridetra.metering.izar.module.tertiary.api.v1r0.bean.meterdata.IzarMeterData;

public class IzarMeterInstallRequest extends IzarBaseType {
	
	private String deviceUid;
	private Long endTime;
	private IzarMeterData payload;
	private String source;
	private Long startTime;
	
	public String getDeviceUid() {
		return deviceUid;
	}
	public Long getEndTime() {
		return endTime;
	}
	public IzarMeterData getPayload() {
		return payload;
	}
	public String getSource() {
		return source;
	}
	public Long getStartTime() {
		return startTime;
	}
	public void setDeviceUid(String deviceUid) {
		this.deviceUid = deviceUid;
	}
	public void setEndTime(Long endTime) {
		this.endTime = endTime;
	}
	public void setPayload(IzarMeterData payload) {
		this.payload = payload;
	}
	public void setSource(String source) {
		this.source = source;
	}
	public void setStartTime(Long startTime) {
		this.startTime = startTime;
	}
}
