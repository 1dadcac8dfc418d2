/*
 * Maps one Zaehlwerk of an article to and from an XML element using Simple XML. The element has a
 * required OBIS code attribute and four optional child elements for display kind, digit count,
 * reading value and reading unit, written in that order. The class only holds these values: its
 * getters and setters pass them through unchanged. The unit constants are spellings for callers to
 * use, not a check on the stored unit.
 */
package com.bridetra.metering.izar.modules.fnn.xml.entity;

import org.simpleframework.xml.Attribute;
import org.simpleframework.xml.Element;
import org.simpleframework.xml.Namespace;
import org.simpleframework.xml.Order;
import org.simpleframework.xml.Root;

/**
 * Daten über ein Zählwerk des Artikels.
 *
 */
@Root(name = "Zaehlwerk")
@Namespace(reference = "http://localhost/ELS23")
@Order(attributes = { "OBISKennzahlBeiZaehlwerken" }, elements = { "ZaehlwerkAnzeigeart", "ZaehlwerkStelligkeit", "ZaehlwerkStandWert", "ZaehlwerkStandEinheit" })
public class Zaehlwerk
{
	// Known unit spellings for ZaehlwerkStandEinheit. They are case-sensitive and some are
	// non-ASCII, e.g. "m³" and "°C", so the source encoding and the XML encoding must agree for
	// equality checks against these values to match.
	public static final String MESSEINHEIT_A = "A";
	public static final String MESSEINHEIT_GJ = "GJ";
	public static final String MESSEINHEIT_G_WH = "GWh";
	public static final String MESSEINHEIT_HZ = "Hz";
	public static final String MESSEINHEIT_K = "K";
	public static final String MESSEINHEIT_KG = "kg";
	public static final String MESSEINHEIT_KVAR = "kvar";
	public static final String MESSEINHEIT_KVARH = "kvarh";
	public static final String MESSEINHEIT_K_W = "kW";
	public static final String MESSEINHEIT_K_WH = "kWh";
	public static final String MESSEINHEIT_L = "l";
	public static final String MESSEINHEIT_M = "m";
	public static final String MESSEINHEIT_MJ = "MJ";
	public static final String MESSEINHEIT_MVAR = "mvar";
	public static final String MESSEINHEIT_MW = "MW";
	public static final String MESSEINHEIT_M_WH = "MWh";
	public static final String MESSEINHEIT_M__00B3 = "m³";
	public static final String MESSEINHEIT_NM__00B3 = "Nm³";
	public static final String MESSEINHEIT_V = "V";
	public static final String MESSEINHEIT_VA = "VA";
	public static final String MESSEINHEIT_VAR = "var";
	public static final String MESSEINHEIT_W = "W";
	public static final String MESSEINHEIT_WH = "Wh";
	public static final String MESSEINHEIT__00B0_C = "°C";

	@Element(name = "ZaehlwerkAnzeigeart", required = false)
	@Namespace(reference = "http://localhost/ELS23")
	private Anzeigeart zaehlwerkAnzeigeart;

	// The digit count is held as text, so it is neither parsed nor range-checked here.
	@Element(name = "ZaehlwerkStelligkeit", required = false)
	@Namespace(reference = "http://localhost/ELS23")
	private String zaehlwerkStelligkeit;

	// Double wrapper: null means no reading was given, which differs from a reading of 0.0. A
	// value such as 12345.6 only gains meaning together with a unit such as "kWh" in the next
	// field.
	@Element(name = "ZaehlwerkStandWert", required = false)
	@Namespace(reference = "http://localhost/ELS23")
	private Double zaehlwerkStandWert;

	// Free text that is not tied to the unit constants above; any string read from XML is kept.
	@Element(name = "ZaehlwerkStandEinheit", required = false)
	@Namespace(reference = "http://localhost/ELS23")
	private String zaehlwerkStandEinheit;

	// Required attribute: reading a Zaehlwerk element without it fails. It is listed as the only
	// attribute in the order annotation.
	@Attribute(name = "OBISKennzahlBeiZaehlwerken", required = true)
	private String obisKennzahlBeiZaehlwerken;

	public String getObisKennzahlBeiZaehlwerken()
	{
		return obisKennzahlBeiZaehlwerken;
	}

	public Anzeigeart getZaehlwerkAnzeigeart()
	{
		return zaehlwerkAnzeigeart;
	}

	public String getZaehlwerkStandEinheit()
	{
		return zaehlwerkStandEinheit;
	}

	public Double getZaehlwerkStandWert()
	{
		return zaehlwerkStandWert;
	}

	public String getZaehlwerkStelligkeit()
	{
		return zaehlwerkStelligkeit;
	}

	public void setObisKennzahlBeiZaehlwerken(String obisKennzahlBeiZaehlwerken)
	{
		this.obisKennzahlBeiZaehlwerken = obisKennzahlBeiZaehlwerken;
	}

	public void setZaehlwerkAnzeigeart(Anzeigeart zaehlwerkAnzeigeart)
	{
		this.zaehlwerkAnzeigeart = zaehlwerkAnzeigeart;
	}

	public void setZaehlwerkStandEinheit(String zaehlwerkStandEinheit)
	{
		this.zaehlwerkStandEinheit = zaehlwerkStandEinheit;
	}

	public void setZaehlwerkStandWert(Double zaehlwerkStandWert)
	{
		this.zaehlwerkStandWert = zaehlwerkStandWert;
	}

	public void setZaehlwerkStelligkeit(String zaehlwerkStelligkeit)
	{
		this.zaehlwerkStelligkeit = zaehlwerkStelligkeit;
	}

}
