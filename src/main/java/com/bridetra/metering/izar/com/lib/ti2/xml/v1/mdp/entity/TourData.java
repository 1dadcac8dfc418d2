package com.bridetra.metering.izar.com.lib.ti2.xml.v1.mdp.entity;

import java.util.ArrayList;
import java.util.List;

import org.simpleframework.xml.Attribute;
import org.simpleframework.xml.ElementList;
import org.simpleframework.xml.Order;
import org.simpleframework.xml.Root;

/**
 * <p>
 * Klasse des Elements <code>tourData</code>
 * </p>
 * 
 */
@Root(name = "tourData")
@Order(elements = { "md" }, attributes = { "storageId", "tourName", "readingDate", "userId" })
public class TourData {

	// With required = true, reading a tourData element with no md child fails. With inline = true,
	// each md sits directly under tourData with no wrapping element.
	@ElementList(entry = "md", inline = true, name = "md", required = true)
	private List<Md> md;

	// Kept as text, with no date check here; null when absent.
	@Attribute(name = "readingDate", required = false)
	private String readingDate;

	@Attribute(name = "storageId", required = false)
	private String storageId;

	@Attribute(name = "tourName", required = false)
	private String tourName;

	@Attribute(name = "userId", required = false)
	private String userId;

	/**
	 * Konstruktor
	 */
	public TourData() {}

	/**
	 * @return the md
	 */
	public List<Md> getMd() {
		// Never returns null. A missing list is created on first use and stored, so md entries
		// added to it are kept. setMd stores the caller's list itself, not a copy.
		if(md == null) {
			md = new ArrayList<>();
		}
		
		return md;
	}

	/**
	 * @return the readingDate
	 */
	public String getReadingDate() {
		return readingDate;
	}

	/**
	 * @return the storageId
	 */
	public String getStorageId() {
		return storageId;
	}

	/**
	 * @return the tourName
	 */
	public String getTourName() {
		return tourName;
	}

	/**
	 * @return the userId
	 */
	public String getUserId() {
		return userId;
	}

	/**
	 * @param md
	 *            the md to set
	 */
	public void setMd(final List<Md> md) {
		this.md = md;
	}

	/**
	 * @param readingDate
	 *            the readingDate to set
	 */
	public void setReadingDate(final String readingDate) {
		this.readingDate = readingDate;
	}

	/**
	 * @param storageId
	 *            the storageId to set
	 */
	public void setStorageId(final String storageId) {
		this.storageId = storageId;
	}

	/**
	 * @param tourName
	 *            the tourName to set
	 */
	public void setTourName(final String tourName) {
		this.tourName = tourName;
	}

	/**
	 * @param userId
	 *            the userId to set
	 */
	public void setUserId(final String userId) {
		this.userId = userId;
	}

}
