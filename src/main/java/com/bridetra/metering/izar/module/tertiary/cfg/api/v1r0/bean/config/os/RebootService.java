/*
 * Bean with Lombok accessors pairing a planned-reboot setting with a reboot message text.
 */
package com.bridetra.metering.izar.module.tertiary.cfg.api.v1r0.bean.config.os;

import com.bridetra.metering.izar.module.tertiary.cfg.api.v1r0.bean.common.EnumPlannedReboot;

import lombok.Getter;
import lombok.Setter;

@Getter
@Setter
public class RebootService {

	private EnumPlannedReboot plannedReboot;

	private String rebootMessage;

}
