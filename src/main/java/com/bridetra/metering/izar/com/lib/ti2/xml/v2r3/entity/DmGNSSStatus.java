/*
 * Bean mapped by Simple XML to a position status element in which only mode is required and every
 * other value may be absent. Numeric fields use wrapper types, so an absent element leaves them
 * null rather than zero, and callers must check for null before unboxing.
 */
package com.bridetra.metering.izar.com.lib.ti2.xml.v2r3.entity;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Namespace;
import org.simpleframework.xml.Order;
import org.simpleframework.xml.Root;

@Namespace(reference = "http://www.vendor.example/")
@Order(attributes = {}, elements = {"mode",
        "latitude",
        "longitude",
        "altitude",
        "epy",
        "epx",
        "epv",
        "satellites",
})
@Root(name = "DmGNSSStatus")
public class DmGNSSStatus {
    @Namespace(reference = "http://www.vendor.example/")
    @Element(name = "altitude", required = false)
    private Double altitude;

    @Namespace(reference = "http://www.vendor.example/")
    @Element(name = "epv", required = false)
    private Double epv;

    @Namespace(reference = "http://www.vendor.example/")
    @Element(name = "epx", required = false)
    private Double epx;

    @Namespace(reference = "http://www.vendor.example/")
    @Element(name = "epy", required = false)
    private Double epy;

    @Namespace(reference = "http://www.vendor.example/")
    @Element(name = "latitude", required = false)
    private Double latitude;

    @Namespace(reference = "http://www.vendor.example/")
    @Element(name = "longitude", required = false)
    private Double longitude;

    // The only required element here; reading fails without it, and its text must name a
    // DmGNSSStatusMode constant exactly.
    @Namespace(reference = "http://www.vendor.example/")
    @Element(name = "mode", required = true)
    private DmGNSSStatusMode mode;

    // Parsed as an Integer, so fractional text such as 7.5 fails the read instead of being
    // rounded.
    @Namespace(reference = "http://www.vendor.example/")
    @Element(name = "satellites", required = false)
    private Integer satellites;

    public Double getAltitude() {
        return altitude;
    }

    public Double getEpv() {
        return epv;
    }

    public Double getEpx() {
        return epx;
    }

    public Double getEpy() {
        return epy;
    }

    public Double getLatitude() {
        return latitude;
    }

    public Double getLongitude() {
        return longitude;
    }

    public DmGNSSStatusMode getMode() {
        return mode;
    }

    public Integer getSatellites() {
        return satellites;
    }

    public void setAltitude(Double altitude) {
        this.altitude = altitude;
    }

    public void setEpv(Double epv) {
        this.epv = epv;
    }

    public void setEpx(Double epx) {
        this.epx = epx;
    }

    public void setEpy(Double epy) {
        this.epy = epy;
    }

    public void setLatitude(Double latitude) {
        this.latitude = latitude;
    }

    public void setLongitude(Double longitude) {
        this.longitude = longitude;
    }

    public void setMode(DmGNSSStatusMode mode) {
        this.mode = mode;
    }

    public void setSatellites(Integer satellites) {
        this.satellites = satellites;
    }
}
