package com.bridetra.metering.izar.com.lib.ti2.xml.v1.mdp.entity;

import com.bridetra.metering.izar.com.lib.ti2.xml.v1.mdp.entity.XMLSchema.AnyType;

import java.util.ArrayList;
import java.util.List;

import org.simpleframework.xml.Attribute;
import org.simpleframework.xml.ElementList;
import org.simpleframework.xml.Order;
import org.simpleframework.xml.Root;

/**
 * <p>
 * Klasse des Wurzelelements <code>mdp</code>
 * </p>
 * 
 */
@Root(name = "mdp")
@Order(elements = { "recData", "tourData" }, attributes = { "version" })
public class Mdp {

	// With inline = true, each recData entry is a direct child of mdp, with no wrapping list
	// element.
	@ElementList(entry = "recData", inline = true, name = "recData", required = false)
	private List<AnyType> recData;

	@ElementList(entry = "tourData", inline = true, name = "tourData", required = false)
	private List<TourData> tourData;

	@Attribute(name = "version", required = false)
	private String version;

	/**
	 * Konstruktor
	 */
	public Mdp() {}

	/**
	 * @return the recData
	 */
	public List<AnyType> getRecData() {
		// The list is created on first access and stored, so items added through the returned list
		// are kept. A null passed to setRecData is replaced by a new empty list here.
		if(recData == null) {
			recData = new ArrayList<>();
		}
		
		return recData;
	}

	/**
	 * @return the tourData
	 */
	public List<TourData> getTourData() {
		if(tourData == null) {
			tourData = new ArrayList<>();
		}
		
		return tourData;
	}

	/**
	 * @return the version
	 */
	public String getVersion() {
		return version;
	}

	/**
	 * @param recData
	 *            the recData to set
	 */
	public void setRecData(final List<AnyType> recData) {
		this.recData = recData;
	}

	/**
	 * @param tourData
	 *            the tourData to set
	 */
	public void setTourData(final List<TourData> tourData) {
		this.tourData = tourData;
	}

	/**
	 * @param version
	 *            the version to set
	 */
	public void setVersion(final String version) {
		this.version = version;
	}

}
