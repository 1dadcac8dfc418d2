package com.bridetra.metering.izar.com.lib.ti2.xml.v1.mdp.entity;

import java.util.ArrayList;
import java.util.List;

import org.simpleframework.xml.Attribute;
import org.simpleframework.xml.ElementList;
import org.simpleframework.xml.Order;
import org.simpleframework.xml.Root;

/**
 * <p>
 * Klasse des Wurzelelements <code>tdp</code>
 * </p>
 * 
 */
@Root(name = "tdp")
@Order(elements = { "readingTour" }, attributes = { "version" })
public class Tdp {

	// With required = true, a tdp document with no readingTour child fails to deserialize. The
	// getter still hands out an empty list on a fresh instance, so an object built in code can
	// hold no tours.
	@ElementList(entry = "readingTour", inline = true, name = "readingTour", required = true)
	private List<ReadingTour> readingTour;

	@Attribute(name = "version", required = false)
	private String version;

	/**
	 * Konstruktor
	 */
	public Tdp() {}

	/**
	 * @return the readingTour
	 */
	public List<ReadingTour> getReadingTour() {
		if(readingTour == null) {
			readingTour = new ArrayList<>();
		}
		
		return readingTour;
	}

	/**
	 * @return the version
	 */
	public String getVersion() {
		return version;
	}

	/**
	 * @param readingTour
	 *            the readingTour to set
	 */
	public void setReadingTour(final List<ReadingTour> readingTour) {
		this.readingTour = readingTour;
	}

	/**
	 * @param version
	 *            the version to set
	 */
	public void setVersion(final String version) {
		this.version = version;
	}

}
