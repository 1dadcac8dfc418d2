package com.bridetra.metering.izar.com.lib.ti2.xml.v1.mdp.entity;

import org.simpleframework.xml.Attribute;
import org.simpleframework.xml.Element;
import org.simpleframework.xml.Order;
import org.simpleframework.xml.Root;

/**
 * <p>
 * Klasse des Elements <code>md</code>
 * </p>
 * 
 */
@Root(name = "md")
@Order(elements = { "mb", "ra", "man" }, attributes = { "time", "rssiAvg", "recs", "rssiMax", "rssi", "alm", "pos", "rssiMin", "snr" })
public class Md {

	// Every attribute and element in this class is optional, and a field stays null when its name
	// is absent from the XML. Output order comes from the @Order list on the class, not from the
	// field order here. A renamed attribute or element must be renamed in that list as well.
	@Attribute(name = "alm", required = false)
	private String alm;

	@Element(name = "man", required = false)
	private Man man;

	@Element(name = "mb", required = false)
	private String mb;

	@Attribute(name = "pos", required = false)
	private String pos;

	@Element(name = "ra", required = false)
	private String ra;

	@Attribute(name = "recs", required = false)
	private String recs;

	// This is parsed into an Integer rather than kept as text, so the attribute must hold a whole
	// number or reading the md element fails. An absent attribute gives null, not zero. The same
	// holds for rssiAvg, rssiMax and rssiMin.
	@Attribute(name = "rssi", required = false)
	private Integer rssi;

	@Attribute(name = "rssiAvg", required = false)
	private Integer rssiAvg;

	@Attribute(name = "rssiMax", required = false)
	private Integer rssiMax;

	@Attribute(name = "rssiMin", required = false)
	private Integer rssiMin;

	@Attribute(name = "snr", required = false)
	private String snr;

	@Attribute(name = "time", required = false)
	private String time;

	/**
	 * Konstruktor
	 */
	public Md() {}

	/**
	 * @return the alm
	 */
	public String getAlm() {
		return alm;
	}

	/**
	 * @return the man
	 */
	public Man getMan() {
		return man;
	}

	/**
	 * @return the mb
	 */
	public String getMb() {
		return mb;
	}

	/**
	 * @return the pos
	 */
	public String getPos() {
		return pos;
	}

	/**
	 * @return the ra
	 */
	public String getRa() {
		return ra;
	}

	/**
	 * @return the recs
	 */
	public String getRecs() {
		return recs;
	}

	/**
	 * @return the rssi
	 */
	public Integer getRssi() {
		// May return null, so check before unboxing to int.
		return rssi;
	}

	/**
	 * @return the rssiAvg
	 */
	public Integer getRssiAvg() {
		return rssiAvg;
	}

	/**
	 * @return the rssiMax
	 */
	public Integer getRssiMax() {
		return rssiMax;
	}

	/**
	 * @return the rssiMin
	 */
	public Integer getRssiMin() {
		return rssiMin;
	}

	/**
	 * @return the snr
	 */
	public String getSnr() {
		return snr;
	}

	/**
	 * @return the time
	 */
	public String getTime() {
		return time;
	}

	/**
	 * @param alm
	 *            the alm to set
	 */
	public void setAlm(final String alm) {
		this.alm = alm;
	}

	/**
	 * @param man
	 *            the man to set
	 */
	public void setMan(final Man man) {
		this.man = man;
	}

	/**
	 * @param mb
	 *            the mb to set
	 */
	public void setMb(final String mb) {
		this.mb = mb;
	}

	/**
	 * @param pos
	 *            the pos to set
	 */
	public void setPos(final String pos) {
		this.pos = pos;
	}

	/**
	 * @param ra
	 *            the ra to set
	 */
	public void setRa(final String ra) {
		this.ra = ra;
	}

	/**
	 * @param recs
	 *            the recs to set
	 */
	public void setRecs(final String recs) {
		this.recs = recs;
	}

	/**
	 * @param rssi
	 *            the rssi to set
	 */
	public void setRssi(final Integer rssi) {
		this.rssi = rssi;
	}

	/**
	 * @param rssiAvg
	 *            the rssiAvg to set
	 */
	public void setRssiAvg(final Integer rssiAvg) {
		this.rssiAvg = rssiAvg;
	}

	/**
	 * @param rssiMax
	 *            the rssiMax to set
	 */
	public void setRssiMax(final Integer rssiMax) {
		this.rssiMax = rssiMax;
	}

	/**
	 * @param rssiMin
	 *            the rssiMin to set
	 */
	public void setRssiMin(final Integer rssiMin) {
		this.rssiMin = rssiMin;
	}

	/**
	 * @param snr
	 *            the snr to set
	 */
	public void setSnr(final String snr) {
		this.snr = snr;
	}

	/**
	 * @param time
	 *            the time to set
	 */
	public void setTime(final String time) {
		this.time = time;
	}

}
