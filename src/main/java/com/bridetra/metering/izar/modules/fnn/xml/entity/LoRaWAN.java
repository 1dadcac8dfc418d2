/*
 * Maps the LoRaWAN element, which has one required SpezifikationVersion attribute.
 * Aktivierungsart, Geraeteklasse, DevEUI and JoinEUI must be present when reading. The four key
 * elements and DevAddr are optional and stay null when absent. Order fixes the sequence in which
 * the elements are written.
 */
package com.bridetra.metering.izar.modules.fnn.xml.entity;

import org.simpleframework.xml.Attribute;
import org.simpleframework.xml.Element;
import org.simpleframework.xml.Namespace;
import org.simpleframework.xml.Order;
import org.simpleframework.xml.Root;

@Root(name = "LoRaWAN")
@Order(attributes = { "SpezifikationVersion" }, elements = { "Aktivierungsart", "Geraeteklasse", "DevEUI", "JoinEUI",
        "AppKey", "NwkKey", "AppSKey", "NwkSKey", "DevAddr" })
@Namespace(reference = "http://localhost/ELS23")
public class LoRaWAN {

    // Its text must equal an Aktivierungsart constant name, or reading fails.
    @Element(name = "Aktivierungsart", required = true)
    @Namespace(reference = "http://localhost/ELS23")
    private Aktivierungsart aktivierungsart;

    // The keys are plain strings: this class does no length, hex or encoding check, and each value
    // is written exactly as it was set.
    @Element(name = "AppKey", required = false)
    @Namespace(reference = "http://localhost/ELS23")
    private String appKey;

    @Element(name = "AppSKey", required = false)
    @Namespace(reference = "http://localhost/ELS23")
    private String appSKey;

    // Optional; while it is null, DevAddr is left out on write rather than written empty.
    @Element(name = "DevAddr", required = false)
    @Namespace(reference = "http://localhost/ELS23")
    private String devAddr;

    // Required identifier held as a string, so its format is whatever the XML text carries.
    @Element(name = "DevEUI", required = true)
    @Namespace(reference = "http://localhost/ELS23")
    private String devEUI;

    // Required, and its text must match a Geraeteklasse constant name.
    @Element(name = "Geraeteklasse", required = true)
    @Namespace(reference = "http://localhost/ELS23")
    private Geraeteklasse geraeteklasse;

    // Required like DevEUI; a document missing JoinEUI cannot be read.
    @Element(name = "JoinEUI", required = true)
    @Namespace(reference = "http://localhost/ELS23")
    private String joinEUI;

    @Element(name = "NwkKey", required = false)
    @Namespace(reference = "http://localhost/ELS23")
    private String nwkKey;

    @Element(name = "NwkSKey", required = false)
    @Namespace(reference = "http://localhost/ELS23")
    private String nwkSKey;

    // Required attribute, written before all elements; any text is accepted.
    @Attribute(name = "SpezifikationVersion", required = true)
    private String spezifikationVersion;

    public Aktivierungsart getAktivierungsart() {
        return aktivierungsart;
    }

    public String getAppKey() {
        return appKey;
    }

    public String getAppSKey() {
        return appSKey;
    }

    public String getDevAddr() {
        return devAddr;
    }

    public String getDevEUI() {
        return devEUI;
    }

    public Geraeteklasse getGeraeteklasse() {
        return geraeteklasse;
    }

    public String getJoinEUI() {
        return joinEUI;
    }

    public String getNwkKey() {
        return nwkKey;
    }

    public String getNwkSKey() {
        return nwkSKey;
    }

    public String getSpezifikationVersion() {
        return spezifikationVersion;
    }

    public void setAktivierungsart(Aktivierungsart aktivierungsart) {
        this.aktivierungsart = aktivierungsart;
    }

    public void setAppKey(String appKey) {
        this.appKey = appKey;
    }

    public void setAppSKey(String appSKey) {
        this.appSKey = appSKey;
    }

    public void setDevAddr(String devAddr) {
        this.devAddr = devAddr;
    }

    public void setDevEUI(String devEUI) {
        this.devEUI = devEUI;
    }

    public void setGeraeteklasse(Geraeteklasse geraeteklasse) {
        this.geraeteklasse = geraeteklasse;
    }

    public void setJoinEUI(String joinEUI) {
        this.joinEUI = joinEUI;
    }

    public void setNwkKey(String nwkKey) {
        this.nwkKey = nwkKey;
    }

    public void setNwkSKey(String nwkSKey) {
        this.nwkSKey = nwkSKey;
    }

    public void setSpezifikationVersion(String spezifikationVersion) {
        this.spezifikationVersion = spezifikationVersion;
    }
}
