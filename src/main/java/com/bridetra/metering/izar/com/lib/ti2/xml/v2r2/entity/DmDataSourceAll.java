/*
 * Maps a DmDataSourceAll element with a single optional, namespace-qualified alarmMask child kept
 * as raw text. An element without it reads with alarmMask null, and a null value is omitted on
 * write.
 */
package com.bridetra.metering.izar.com.lib.ti2.xml.v2r2.entity;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Namespace;
import org.simpleframework.xml.Order;
import org.simpleframework.xml.Root;

@Namespace(reference = "http://www.vendor.example/")
@Root(name = "DmDataSourceAll")
@Order(elements = { "alarmMask" })
public class DmDataSourceAll {

    @Element(required = false, name = "alarmMask")
    @Namespace(reference = "http://www.vendor.example/")
    private String alarmMask;

    public String getAlarmMask() {
        return alarmMask;
    }
    
    public void setAlarmMask(String alarmMask) {
        this.alarmMask = alarmMask;
    }

}
