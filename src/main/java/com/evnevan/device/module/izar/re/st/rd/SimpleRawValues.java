/*
 * Turns bytes held in the injected IRamData into typed readings, and writes typed date and time
 * values back into it. Each getter or setter is linked by annotation to one EnumParameters entry,
 * and SimpleParameterValues uses the temperature getters. Getters only read what IRamData
 * currently holds, such as the blocks ReadConfigurationOperation loads.
 */
package com.evnevan.device.module.izar.re.st.rd;

import com.bridetra.metering.izar.module.common.api.v1r0.hexstring.HexString;
import com.bridetra.metering.izar.module.common.api.v1r0.time.DatePoint;
import com.bridetra.metering.izar.module.common.api.v1r0.time.TimePoint;

public class SimpleRawValues {
	
	@Annotations.DeviceInject
	private IRamData ramData;

	@Annotations.RawGetter(EnumParameters.AVERAGE_TEMPERATURE)
	public final Long getAverageTemperature() {
		final long temp = this.ramData.getMeanTemperatureValue().getTypeB(false);
		// Scales the raw count by 1000/16 to thousandths of a degree; long division truncates
		// toward zero, so raw 400 gives 25000 and raw -1 gives -62.
		return (1000L*temp)/16;
	}

	@Annotations.RawGetter(EnumParameters.CURRENT_DATE)
	public final DatePoint getCurrentDate() {
		return ramData.getCurrentDate().getTypeG(false);
	}

	@Annotations.RawGetter(EnumParameters.CURRENT_TEMPERATURE)
	public final Long getCurrentTemperature() {
		final long temp = this.ramData.getCurrentTemperatureValue().getTypeB(false);
		return (1000L*temp)/16;
	}

	@Annotations.RawGetter(EnumParameters.CURRENT_TIME)
	public TimePoint getCurrentTime() {
		final HexString minute = this.ramData.getCurrentTimeMinutes();
		final HexString hour = this.ramData.getCurrentTimeHours();
		
		final int hrs = hour.getTypeB().intValue();
		final int min = minute.getTypeB().intValue();
		return new TimePoint(hrs, min);
	}

	@Annotations.RawGetter(EnumParameters.INTEGRATION_TIME)
	public final Long getIntegrationTime() {
		// Masks the first byte so it reads as unsigned: byte -1 becomes 255.
		return 0xFFL & this.ramData.getMinMaxMeanPeriod().getByteArray()[0];
	}

	@Annotations.RawGetter(EnumParameters.MAX_TEMPERATURE)
	public final Long getMaxTemperature() {
		final long temp = this.ramData.getMaxTemperatureValue().getTypeB(false);
		return (1000L*temp)/16;
	}

	@Annotations.RawGetter(EnumParameters.MIN_TEMPERATURE)
	public final Long getMinTemperature() {
		final long temp = this.ramData.getMinTemperatureValue().getTypeB(false);
		return (1000L*temp)/16;
	}


	@Annotations.RawSetter(EnumParameters.CURRENT_DATE)
	public final void setCurrentDate(final DatePoint value) {
		// A fresh two-byte buffer into which setTypeG encodes the date before it replaces the
		// stored one.
		final HexString temp = new HexString(new byte[2]);
		temp.setTypeG(value, false);
		ramData.setCurrentDate(temp);
	}

	@Annotations.RawSetter(EnumParameters.CURRENT_TIME)
	public void setCurrentTime(final TimePoint value) {
		final HexString minute = this.ramData.getCurrentTimeMinutes();
		final HexString hour = this.ramData.getCurrentTimeHours();
		// Updates the HexString objects taken from the getters and passes them back through the
		// setters, the same path other RAM writes use.
		hour.setTypeB((long) value.getHour());
		minute.setTypeB((long) value.getMinute());
		this.ramData.setCurrentTimeHours(hour);
		this.ramData.setCurrentTimeMinutes(minute);
		
	}
}
