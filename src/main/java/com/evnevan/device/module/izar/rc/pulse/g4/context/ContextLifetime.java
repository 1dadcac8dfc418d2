/*
 * Keeps the stored lifetime in RAM consistent when the radio switch or the mobile frame settings
 * change, and reports it as a parameter. The first getRawValue call snapshots frame type, frame
 * gap, lifetime and radio state into the former fields. The two RamChange handlers then compare
 * new RAM state against those snapshots, scale the lifetime by a factor from LifetimeUtil, write
 * it back and refresh the snapshots. getRawValue must therefore run before either handler, since
 * both unbox the former fields.
 */
package com.evnevan.device.module.izar.rc.pulse.g4.context;

import com.bridetra.metering.izar.module.common.api.v1r0.hexstring.HexString;
import com.bridetra.metering.izar.module.internal.iface.device.IDeviceModel;
import com.evnevan.device.module.common.g4.IRciG4Variant;
import com.evnevan.device.module.izar.rc.pulse.g4.Annotations;
import com.evnevan.device.module.izar.rc.pulse.g4.EnumParameters;
import com.evnevan.device.module.izar.rc.pulse.g4.EnumRamVariables;
import com.evnevan.device.module.izar.rc.pulse.g4.IRamData;
import com.evnevan.device.module.izar.rc.pulse.g4.util.LifetimeUtil;
import com.evnevan.device.module.util.internal.LifetimeCalculator;

public final class ContextLifetime {

	/**
	 * Snapshots of the last seen RAM state; each stays null until the first getRawValue call fills
	 * it.
	 */
	private Long formerEnhancedFrameType;
	private Long formerAmountOfShort;
	private Long formerLifetime;
	private Boolean formerRadioEnabled;


	
	@Annotations.DeviceInject
	private IRciG4Variant variant;

	@Annotations.DeviceInject
	private LifetimeUtil lifetimeUtil;


	@Annotations.DeviceInject
	private IDeviceModel deviceModel;

	
	@Annotations.DeviceInject
	private IRamData ramData;
	
	private Long getLifeDaysFromRam() {
		return ramData.getLifetime().getTypeC(false).longValue();
	}
	
	private Boolean getRadioEnabled() {
		return (ramData.getRFControl().getTypeC().intValue() & 0x01) == 0x01;
	}
	
	private void setRawValue(Long lifetime) {
		final HexString h =ramData.getLifetime();
		h.setTypeB(lifetime, false);
		ramData.setLifetime(h);
	}

	@Annotations.RawGetter(value = EnumParameters.LIFETIME)
	public Double getRawValue() {
		if (formerEnhancedFrameType == null) {
			// Only the first byte of the frame type is used, masked to 0..255 so a negative byte
			// does not sign-extend.
			formerEnhancedFrameType = Long.valueOf((ramData.getRFMobileFrameConfigurationFrameType().getByteArray()[0]) & 0xFF);
		}
		if (formerAmountOfShort == null) {
			formerAmountOfShort = ramData.getRFMobileFrameConfigurationFrameGap().getTypeC(false).longValue();
		}
		if (formerLifetime == null) {
			formerLifetime = getLifeDaysFromRam();
		}
		
		if (formerRadioEnabled == null) {
			formerRadioEnabled = getRadioEnabled();
		}
		
		
		final Long currentLifetime = getLifeDaysFromRam();
		
		// Upper bound for the semester rounding and the range check: 16 for light variants, 15
		// otherwise.
		double vif = variant.isLight() ? 16 : 15;
		
		Double lifetimeVif = LifetimeCalculator.roundDaysToSemester(currentLifetime.doubleValue(),0d,vif);
				
		lifetimeVif = LifetimeCalculator.checkRange(lifetimeVif,0d,vif);
		return lifetimeVif;
	}
	
	@Annotations.RamChange(
			ramVariables = {EnumRamVariables.RF_CONTROL},
			value = EnumParameters.LIFETIME
	)
	public void onChangeOnOff() {
		
		final int enhancedFrameType = (ramData.getRFMobileFrameConfigurationFrameType().getByteArray()[0]) & 0xFF;
		final int amountOfShort = ramData.getRFMobileFrameConfigurationFrameGap().getTypeC(false).intValue();
		final Boolean isRadioEnabled = getRadioEnabled();
		
		boolean enabledShould = isRadioEnabled;
		
		// A null factor means LifetimeUtil has none for this frame type and gap pair; the stored
		// days are then rewritten unchanged.
		final Double factor = lifetimeUtil.getFactor(enhancedFrameType, amountOfShort);
		final Long currentLifetime = getLifeDaysFromRam();
		double empiricLifetime = currentLifetime;
		
		// Scales only on a real transition: off to on multiplies, on to off divides. For example,
		// 100 days with factor 1.5 becomes 150 and returns to 100. Events that leave the radio
		// state unchanged keep the value.
		if (factor != null && enabledShould && !formerRadioEnabled) {
			empiricLifetime = currentLifetime * factor;
		}  else if (factor != null && !enabledShould && formerRadioEnabled) {
			empiricLifetime = currentLifetime / factor;
		}
		final Long should = Math.round(empiricLifetime);
		setRawValue(should);
		formerRadioEnabled = enabledShould;
		formerLifetime =should;
	}

	@Annotations.RamChange(
			ramVariables = {EnumRamVariables.RF_MOBILE_FRAME_CONFIGURATION_FRAME_TYPE,
					        EnumRamVariables.RF_MOBILE_FRAME_CONFIGURATION_FRAME_GAP},
			value = EnumParameters.LIFETIME
	)
	public void onChangeParameter() {
		
		final long enhancedFrameType =  (ramData.getRFMobileFrameConfigurationFrameType().getByteArray()[0]) & 0xFF;
		final long amountOfShort = ramData.getRFMobileFrameConfigurationFrameGap().getTypeC(false).intValue();
		
		final Double factor = lifetimeUtil.getFactor(enhancedFrameType, amountOfShort);
		// The former factor comes from the snapshot, so the ratio moves the lifetime from the old
		// frame setup to the new one; factor 2.0 over former 1.0 turns 100 days into 200.
		final Double formerFactor = lifetimeUtil.getFactor(formerEnhancedFrameType.intValue(), formerAmountOfShort.intValue());
		
		Long should = getLifeDaysFromRam();
		
		if (factor != null && formerFactor != null) {
			should = Math.round((factor/formerFactor)*should);
			this.setRawValue(should);
		}

		// Snapshots advance even when no factor was found, so the next change is measured against
		// this state.
		formerAmountOfShort = amountOfShort;
		formerEnhancedFrameType = enhancedFrameType;
		formerLifetime = should;
	}
	

}
