/*
 * Binds one module's statistics as a flat set of XML attributes with no child elements. These are
 * a required moduleId, optional minimum, maximum and average values for rssi and snr, and two
 * record counters. Every value is a boxed number, so an attribute absent from the XML stays null
 * and its getter returns null rather than zero. The @Order annotation fixes the sequence in which
 * the attributes are written, which differs from the field order.
 */
package com.bridetra.metering.izar.com.lib.ti2.xml.v2r1.entity;

import org.simpleframework.xml.Attribute;
import org.simpleframework.xml.Namespace;
import org.simpleframework.xml.Order;
import org.simpleframework.xml.Root;

@Namespace(reference="http://www.vendor.example/")
@Order(attributes={"moduleId", "rssiAvg", "totalRecCnt", "snrMin", "rssiMax", "snrMax", "uploadRecCnt", "rssiMin", "snrAvg"}, elements={})
@Root(name="DmModule")
public class DmModule {
	// The only required attribute; a document without it cannot be read into this class.
	@Attribute(name="moduleId", required=true)
	private Long moduleId;
	@Attribute(name="rssiAvg", required=false)
	private Integer rssiAvg;
	@Attribute(name="rssiMax", required=false)
	private Integer rssiMax;
	@Attribute(name="rssiMin", required=false)
	private Integer rssiMin;
	@Attribute(name="snrAvg", required=false)
	private Integer snrAvg;
	@Attribute(name="snrMax", required=false)
	private Integer snrMax;
	@Attribute(name="snrMin", required=false)
	private Integer snrMin;
	// The counters are Long while the signal values are Integer, so counts beyond the int range
	// still fit.
	@Attribute(name="totalRecCnt", required=false)
	private Long totalRecCnt;
	@Attribute(name="uploadRecCnt", required=false)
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
