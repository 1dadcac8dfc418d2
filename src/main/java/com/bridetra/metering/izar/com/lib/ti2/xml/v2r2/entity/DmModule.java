/*
 * Maps reception statistics for one module, identified by a required moduleId: record counts plus
 * the maximum, average and minimum of rssi and snr. All fields are attributes, so the element has
 * no children. Every statistic is optional and boxed, so missing values read as null. The class
 * only holds values, and nothing here computes them or checks that minimum, average and maximum
 * are consistent.
 */
package com.bridetra.metering.izar.com.lib.ti2.xml.v2r2.entity;

import org.simpleframework.xml.Attribute;
import org.simpleframework.xml.Namespace;
import org.simpleframework.xml.Order;
import org.simpleframework.xml.Root;

@Root(name = "DmModule", strict = true)
@Namespace(reference = "http://www.bridetra-metering.com/")
@Order(attributes = { "moduleId", "rssiAvg", "totalRecCnt", "snrMin", "rssiMax", "snrMax", "uploadRecCnt", "rssiMin",
		"snrAvg" }, elements = { })
public class DmModule {
	@Attribute(name = "moduleId", required = true)
	private Long moduleId;
	// Counts are Long and the rssi and snr values are Integer; an XML number outside the field
	// type's range fails to convert on reading.
	@Attribute(name = "totalRecCnt", required = false)
	private Long totalRecCnt;
	@Attribute(name = "uploadRecCnt", required = false)
	private Long uploadRecCnt;
	@Attribute(name = "rssiMax", required = false)
	private Integer rssiMax;
	@Attribute(name = "rssiAvg", required = false)
	private Integer rssiAvg;
	@Attribute(name = "rssiMin", required = false)
	private Integer rssiMin;
	@Attribute(name = "snrMax", required = false)
	private Integer snrMax;
	@Attribute(name = "snrAvg", required = false)
	private Integer snrAvg;
	@Attribute(name = "snrMin", required = false)
	private Integer snrMin;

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
