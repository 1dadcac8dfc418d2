/*
 * Temperature alarm events that Simple XML binds to a namespaced root element.
 */
package com.bridetra.metering.izar.com.lib.ti2.xml.v2r4.entity;

import org.simpleframework.xml.Namespace;
import org.simpleframework.xml.Root;

@Root(name = "DmTemperatureEventType")
@Namespace(reference = "http://www.bridetra-metering.com/")
public enum DmTemperatureEventType {

    /**
     * The maximum and minimum alarms each have a paired ON and OFF constant.
     */
    TEMP_MAX_ALARM_ON,
    TEMP_MAX_ALARM_OFF,
    TEMP_MIN_ALARM_ON,
    TEMP_MIN_ALARM_OFF;


}
