/*
 * Maps an update configuration with an optional url and an optional crontab string, written in
 * that order. Both stay null when missing, and neither value is parsed or checked here.
 */
package com.bridetra.metering.izar.com.lib.ti2.xml.v2r3.entity;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Namespace;
import org.simpleframework.xml.Order;
import org.simpleframework.xml.Root;

@Root(name = "DmConfigUpdate")
@Namespace(reference = "http://www.vendor.example/")
@Order(
    attributes = {},
    elements = {"url", "crontab"}
)
public class DmConfigUpdate {

    @Element(name = "url", required = false)
    @Namespace(reference = "http://www.vendor.example/")
    private String url;

    @Element(name = "crontab", required = false)
    @Namespace(reference = "http://www.vendor.example/")
    private String crontab;

    public String getUrl() {
        return url;
    }

    public String getCrontab() {
        return crontab;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public void setCrontab(String crontab) {
        this.crontab = crontab;
    }
}
