package com.norvovia.sirt.command.type;

import com.norvovia.common.enums.AlarmFlows;

/**
 * Alarm flows that are flow-direction events: their low value bit tells the direction, and
 * ResetEventsCommand resets them only when that bit matches its base flags.
 */
public interface AlarmFlowType extends AlarmFlows {
}
