/*
 * Maps one register entry: a mandatory OBIS attribute plus four optional child elements for
 * display kind, digit count, reading value and reading unit. Simple XML writes the children in the
 * @Order sequence, which differs from field order. The attribute carries no namespace annotation,
 * so it is written unqualified on the element.
 */
package com.bridetra.metering.izar.modules.fnn21.xml.entity;

import org.simpleframework.xml.Attribute;
import org.simpleframework.xml.Element;
import org.simpleframework.xml.Namespace;
import org.simpleframework.xml.Order;
import org.simpleframework.xml.Root;

/**
 * Implementierung des XML Elements 'Zaehlwerk'
 *
 */
@Order(elements = { "ZaehlwerkAnzeigeart", "ZaehlwerkStelligkeit", "ZaehlwerkStandWert", "ZaehlwerkStandEinheit" }, attributes = { "OBISKennzahlBeiZaehlwerken" })
@Root(name = "Zaehlwerk")
@Namespace(reference = "http://localhost/ELS21")
public class Zaehlwerk {

	// Unit strings; zaehlwerkStandEinheit is a plain String, so these values are not enforced on
	// reading or writing, and XML text must match them exactly, including case, to compare equal.
	public static final String MESSEINHEIT_A = "A";
	public static final String MESSEINHEIT_GJ = "GJ";
	public static final String MESSEINHEIT_G_WH = "GWh";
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
	// Unicode escapes keep the superscript three and degree sign independent of source file
	// encoding; the resulting Java strings are "m³", "Nm³" and "°C".
	public static final String MESSEINHEIT_M__00B3 = "m\u00b3";
	public static final String MESSEINHEIT_NM__00B3 = "Nm\u00b3";
	public static final String MESSEINHEIT_V = "V";
	public static final String MESSEINHEIT_VA = "VA";
	public static final String MESSEINHEIT_VAR = "var";
	public static final String MESSEINHEIT_W = "W";
	public static final String MESSEINHEIT_WH = "Wh";
	public static final String MESSEINHEIT__00B0_C = "\u00b0C";

	// Required, so parsing fails when the attribute is absent; its content is not checked against
	// any OBIS format here.
	@Attribute(name = "OBISKennzahlBeiZaehlwerken", required = true)
	private String obisKennzahlBeiZaehlwerken;

	@Element(name = "ZaehlwerkAnzeigeart", required = false)
	@Namespace(reference = "http://localhost/ELS21")
	private Anzeigeart zaehlwerkAnzeigeart;

	@Element(name = "ZaehlwerkStandEinheit", required = false)
	@Namespace(reference = "http://localhost/ELS21")
	private String zaehlwerkStandEinheit;

	// Boxed Double so an absent element stays null instead of becoming zero; text that cannot be
	// parsed as a double makes reading fail.
	@Element(name = "ZaehlwerkStandWert", required = false)
	@Namespace(reference = "http://localhost/ELS21")
	private Double zaehlwerkStandWert;

	// Kept as text, so no numeric range is checked.
	@Element(name = "ZaehlwerkStelligkeit", required = false)
	@Namespace(reference = "http://localhost/ELS21")
	private String zaehlwerkStelligkeit;

	public String getObisKennzahlBeiZaehlwerken() {
		return obisKennzahlBeiZaehlwerken;
	}

	public Anzeigeart getZaehlwerkAnzeigeart() {
		return zaehlwerkAnzeigeart;
	}

	public String getZaehlwerkStandEinheit() {
		return zaehlwerkStandEinheit;
	}

	public Double getZaehlwerkStandWert() {
		return zaehlwerkStandWert;
	}

	public String getZaehlwerkStelligkeit() {
		return zaehlwerkStelligkeit;
	}

	public void setObisKennzahlBeiZaehlwerken(String obisKennzahlBeiZaehlwerken) {
		this.obisKennzahlBeiZaehlwerken = obisKennzahlBeiZaehlwerken;
	}

	public void setZaehlwerkAnzeigeart(Anzeigeart zaehlwerkAnzeigeart) {
		this.zaehlwerkAnzeigeart = zaehlwerkAnzeigeart;
	}

	public void setZaehlwerkStandEinheit(String zaehlwerkStandEinheit) {
		this.zaehlwerkStandEinheit = zaehlwerkStandEinheit;
	}

	public void setZaehlwerkStandWert(Double zaehlwerkStandWert) {
		this.zaehlwerkStandWert = zaehlwerkStandWert;
	}

	public void setZaehlwerkStelligkeit(String zaehlwerkStelligkeit) {
		this.zaehlwerkStelligkeit = zaehlwerkStelligkeit;
	}

}
