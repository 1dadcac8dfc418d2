/*
 * Holds one reading record written as a DmMeterData element. It has a required time string and
 * optional numeric and enum attributes. Its optional children carry the mb and ra contents as
 * text, a DmMan device block and a GPS position. Records are collected in the md lists of DmMDP
 * and DmMeter. Nothing is decoded here; the mb and ra strings are stored exactly as read.
 */
package com.bridetra.metering.izar.com.lib.ti2.xml.v2r1.entity;

import com.bridetra.metering.izar.com.lib.ti2.xml.v2r4.entity.DmPositionWgs84;
import org.simpleframework.xml.Attribute;
import org.simpleframework.xml.Element;
import org.simpleframework.xml.Namespace;
import org.simpleframework.xml.Order;
import org.simpleframework.xml.Root;

@Root(name = "DmMeterData")
@Namespace(reference = "http://www.bridetra-metering.com/")
@Order(attributes = {
        "time",
        "moduleId",
        "recVal",
        "recType",
        "raType",
        "alm",
        "pos"
}, elements = {
    "mb",
    "ra",
    "man",
    "gpsPosition"
})
public class DmMeterData {

    @Attribute(name = "alm", required = false)
    private String alm;

    @Element(name = "gpsPosition", required = false)
    @Namespace(reference = "http://www.bridetra-metering.com/")
    private DmPositionWgs84 gpsPosition;

    @Element(name = "man", required = false)
    @Namespace(reference = "http://www.bridetra-metering.com/")
    private DmMan man;

    // mb and ra are written as child elements with text content rather than as attributes, and a
    // null value leaves the element out.
    @Element(name = "mb", required = false)
    @Namespace(reference = "http://www.bridetra-metering.com/")
    private String mb;

    @Attribute(name = "moduleId", required = false)
    private Long moduleId;

    @Attribute(name = "pos", required = false)
    private Long pos;

    @Element(name = "ra", required = false)
    @Namespace(reference = "http://www.bridetra-metering.com/")
    private String ra;

    // raType and recType are enum attributes matched by constant name. Text that names no constant
    // of DmTelegramTransferType or DmReceptionValueType makes reading fail.
    @Attribute(name = "raType", required = false)
    private DmTelegramTransferType raType;

    @Attribute(name = "recType", required = false)
    private DmReceptionValueType recType;

    // recVal is a Double, so decimal text such as -72.5 reads directly; a missing attribute leaves
    // it null, not 0.0.
    @Attribute(name = "recVal", required = false)
    private Double recVal;

    // time is the only required attribute, so a record without it cannot be read; the value is
    // kept as unparsed text.
    @Attribute(name = "time", required = true)
    private String time;

    public String getAlm() {
        return alm;
    }

    public DmPositionWgs84 getGpsPosition() {
        return gpsPosition;
    }

    public DmMan getMan() {
        return man;
    }

    public String getMb() {
        return mb;
    }

    public Long getModuleId() {
        return moduleId;
    }

    public Long getPos() {
        return pos;
    }

    public String getRa() {
        return ra;
    }

    public DmTelegramTransferType getRaType() {
        return raType;
    }

    public DmReceptionValueType getRecType() {
        return recType;
    }

    public Double getRecVal() {
        return recVal;
    }

    public String getTime() {
        return time;
    }

    public void setAlm(String alm) {
        this.alm = alm;
    }

    public void setGpsPosition(DmPositionWgs84 gpsPosition) {
        this.gpsPosition = gpsPosition;
    }

    public void setMan(DmMan man) {
        this.man = man;
    }

    public void setMb(String mb) {
        this.mb = mb;
    }

    public void setModuleId(Long moduleId) {
        this.moduleId = moduleId;
    }

    public void setPos(Long pos) {
        this.pos = pos;
    }

    public void setRa(String ra) {
        this.ra = ra;
    }

    public void setRaType(DmTelegramTransferType raType) {
        this.raType = raType;
    }

    public void setRecType(DmReceptionValueType recType) {
        this.recType = recType;
    }

    public void setRecVal(Double recVal) {
        this.recVal = recVal;
    }

    public void setTime(String time) {
        this.time = time;
    }
}
