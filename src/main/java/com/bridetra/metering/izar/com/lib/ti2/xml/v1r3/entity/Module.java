/*
 * Maps a module element made only of attributes: a required moduleId, optional rssi and snr values
 * in Min, Max and Avg forms, and two record counts. All fields are boxed, so each absent attribute
 * reads as null rather than zero. The Order annotation sets the write sequence of the attributes,
 * starting with moduleId.
 */
package com.bridetra.metering.izar.com.lib.ti2.xml.v1r3.entity;

import org.simpleframework.xml.Attribute;
import org.simpleframework.xml.Order;
import org.simpleframework.xml.Root;

@Root(name = "module")
@Order(attributes = { "moduleId", "rssiAvg", "totalRecCnt", "snrMin", "rssiMax", "snrMax", "uploadRecCnt", "rssiMin",
        "snrAvg" }, elements = {})
public class Module {

    // Required, so a module element without moduleId cannot be read, and a null moduleId cannot be
    // written.
    @Attribute(name = "moduleId", required = true)
    private Long moduleId;
    // Integer attributes must parse as whole numbers in int range; text such as a decimal value
    // makes reading the element fail.
    @Attribute(name = "rssiAvg", required = false)
    private Integer rssiAvg;
    @Attribute(name = "rssiMax", required = false)
    private Integer rssiMax;
    @Attribute(name = "rssiMin", required = false)
    private Integer rssiMin;
    @Attribute(name = "snrAvg", required = false)
    private Integer snrAvg;
    @Attribute(name = "snrMax", required = false)
    private Integer snrMax;
    @Attribute(name = "snrMin", required = false)
    private Integer snrMin;
    // Long rather than Integer, so counts above 2147483647 still parse.
    @Attribute(name = "totalRecCnt", required = false)
    private Long totalRecCnt;
    // Nothing here relates this count to totalRecCnt, and no check is made that it is lower.
    @Attribute(name = "uploadRecCnt", required = false)
    private Long uploadRecCnt;

    public Long getModuleId() {
        return moduleId;
    }

    public Integer getRssiAvg() {
        return rssiAvg;
    }

    public Integer getRssiMax() {
        return rssiMax;
    }

    public Integer getRssiMin() {
        return rssiMin;
    }

    public Integer getSnrAvg() {
        return snrAvg;
    }

    public Integer getSnrMax() {
        return snrMax;
    }

    public Integer getSnrMin() {
        return snrMin;
    }

    public Long getTotalRecCnt() {
        return totalRecCnt;
    }

    public Long getUploadRecCnt() {
        return uploadRecCnt;
    }

    public void setModuleId(Long moduleId) {
        this.moduleId = moduleId;
    }

    public void setRssiAvg(Integer rssiAvg) {
        this.rssiAvg = rssiAvg;
    }

    public void setRssiMax(Integer rssiMax) {
        this.rssiMax = rssiMax;
    }

    public void setRssiMin(Integer rssiMin) {
        this.rssiMin = rssiMin;
    }

    public void setSnrAvg(Integer snrAvg) {
        this.snrAvg = snrAvg;
    }

    public void setSnrMax(Integer snrMax) {
        this.snrMax = snrMax;
    }

    public void setSnrMin(Integer snrMin) {
        this.snrMin = snrMin;
    }

    public void setTotalRecCnt(Long totalRecCnt) {
        this.totalRecCnt = totalRecCnt;
    }

    public void setUploadRecCnt(Long uploadRecCnt) {
        this.uploadRecCnt = uploadRecCnt;
    }

}
