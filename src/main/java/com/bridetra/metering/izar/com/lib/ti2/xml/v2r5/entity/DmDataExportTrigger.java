/*
 * Maps a two-element XML record pairing an export type with a crontab string; both elements are
 * required, so reading input that lacks either one fails.
 */
package com.bridetra.metering.izar.com.lib.ti2.xml.v2r5.entity;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Namespace;
import org.simpleframework.xml.Order;
import org.simpleframework.xml.Root;

@Namespace(reference = "http://www.bridetra-metering.com/")
@Order(elements = { "exportType", "crontab" }, attributes = {})
@Root(name = "DmDataExportTrigger")
public class DmDataExportTrigger {

    //Elements

    @Element(name = "crontab", required = true)
    @Namespace(reference = "http://www.bridetra-metering.com/")
    private String crontab;

    // Written before crontab per the Order annotation, even though it is declared after it.
    @Element(name = "exportType", required = true)
    @Namespace(reference = "http://www.bridetra-metering.com/")
    private DmExportType exportType;


    //Getters and Setters

    public String getCrontab() {
        // Returned as raw text; no schedule syntax is checked here.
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
