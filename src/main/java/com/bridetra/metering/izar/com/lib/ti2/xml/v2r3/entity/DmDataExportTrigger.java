/*
 * Pairs an export type with a cron-style schedule string. Both elements are required, so reading a
 * trigger that lacks either one fails, and exportType is written before crontab.
 */
package com.bridetra.metering.izar.com.lib.ti2.xml.v2r3.entity;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Namespace;
import org.simpleframework.xml.Order;
import org.simpleframework.xml.Root;

/**
 * Type defining a single export trigger defined over a cron expression.
 */
@Root(name = "DmDataExportTrigger")
@Namespace(reference = "http://www.bridetra-metering.com/")
@Order(elements = {"exportType", "crontab"}, attributes = {})
public class DmDataExportTrigger {

    // Stored verbatim; this class does not parse or validate the cron expression.
    @Element(name = "crontab")
    @Namespace(reference = "http://www.bridetra-metering.com/")
    private String crontab;

    // Declared after crontab in the class but written first because of @Order.
    @Element(name = "exportType")
    @Namespace(reference = "http://www.bridetra-metering.com/")
    private DmExportType exportType;

    public String getCrontab() {
        return crontab;
    }

    public DmExportType getExportType() {
        return exportType;
    }

    public void setCrontab(String crontab) {
        this.crontab = crontab;
    }

    public void setExportType(DmExportType exportType) {
        this.exportType = exportType;
    }

}
