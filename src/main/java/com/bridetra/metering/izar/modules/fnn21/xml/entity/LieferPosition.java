/*
 * Maps one LieferPosition element of an XML document in the ELS21 namespace to a Java object for
 * the Simple XML framework, which fills the annotated private fields on reading and writes them
 * back when serializing. Each child element has a field with its own element or element-list
 * annotation, the position number is carried as an attribute, and the @Order annotation fixes the
 * sequence in which they are written. Scalar fields are exposed through plain getters and setters,
 * while the five list getters create an empty list on first call so callers can add entries
 * directly. String constants give values for Klasse and Lieferzustand, but no code in the class
 * checks fields against them.
 */
package com.bridetra.metering.izar.modules.fnn21.xml.entity;

import com.bridetra.metering.izar.modules.fnn21.xml.entity.xmlenc.EncryptedKeyType;

import java.math.BigInteger;
import java.util.ArrayList;
import java.util.List;

import org.simpleframework.xml.Attribute;
import org.simpleframework.xml.Element;
import org.simpleframework.xml.ElementList;
import org.simpleframework.xml.Namespace;
import org.simpleframework.xml.Order;
import org.simpleframework.xml.Root;

@Namespace(reference = "http://localhost/ELS21")
@Root(name = "LieferPosition")
@Order(attributes = { "LieferPositionsnummer" }, elements = { "Hersteller", "Herstellernummer",
		"HerstellerTypBezeichnung", "Liefermenge", "Mengeneinheit", "SollMerkmalslisteHersteller", "Lieferzustand",
		"Taetigkeitsart", "Abfallschluessel", "BenannteStelleHerstellung", "Pruefartkuerzel", "Klasse",
		"InnerstaatlicheZulassung", "AusstellungsDatumInnerstaatlicheZulassung",
		"BaumusterpruefbescheinigungNachMID", "AusstellungsdatumBaumusterpruefbescheinigungNachMID",
		"BenannteStelleBaumusterpruefbescheinigungNachMID", "InnerstaatlicheKonformitaetsbewertung",
		"StelleInnerstaatlicheKonformitaetsbewertungGeraete", "AusstellungsDatumInnerstaatlicheKonformitaetsbewertung",
		"EGPruefnummer", "AusstellungsDatumEGPruefnummer", "AusstellendeStelleDerEGPruefnummerGeraete", "DVGWZulassung",
		"AusstellungsdatumDVGWZulassung", "AusstellendeStelleDerDVGWZulassungGeraete", "BSIZertifikatGeraet",
		"AblaufDatumBSIZertifikatGeraet", "OMSZertifikatGeraet", "DatumDesOMSZertifikatGeraet",
		"AusstellendeStelleDesOMSZertifikatGeraet", "FNNZertifikatGeraet", "DatumDesFNNZertifikatGeraet",
		"AusstellendeStelleDesFNNZertifikatGeraet", "EinbauLage", "Transportschluessel", "Geraeteposition", "Ladungstraeger", "ZubehoerOhneIdentnummer" })
public class LieferPosition {

	// Values for Klasse entries. The field is a List<String>, so these are plain strings that a
	// caller puts into getKlasse() and compares with equals.
	public static final String KLASSE_A = "A";
	public static final String KLASSE_B = "B";
	public static final String KLASSE_C = "C";
	
	// The R-series constants are sorted as text, not by number, so R100 comes before R125 and
	// before R12,5.
	public static final String KLASSE_R_10 = "R10";
	public static final String KLASSE_R_100 = "R100";
	public static final String KLASSE_R_1000 = "R1000";
	public static final String KLASSE_R_125 = "R125";
	public static final String KLASSE_R_1250 = "R1250";
	// The value holds a comma as decimal separator, which an identifier cannot contain, so the
	// name spells that spot differently. Use the constant rather than retyping the text, since
	// "R12.5" written with a point would not equal it.
	public static final String KLASSE_R_12__002C_5 = "R12,5";
	public static final String KLASSE_R_16 = "R16";
	public static final String KLASSE_R_160 = "R160";
	public static final String KLASSE_R_1600 = "R1600";
	public static final String KLASSE_R_20 = "R20";
	public static final String KLASSE_R_200 = "R200";
	public static final String KLASSE_R_2000 = "R2000";
	public static final String KLASSE_R_25 = "R25";
	public static final String KLASSE_R_250 = "R250";
	public static final String KLASSE_R_2500 = "R2500";
	public static final String KLASSE_R_315 = "R315";
	public static final String KLASSE_R_3150 = "R3150";
	public static final String KLASSE_R_31__002C_5 = "R31,5";
	public static final String KLASSE_R_40 = "R40";
	public static final String KLASSE_R_400 = "R400";
	public static final String KLASSE_R_4000 = "R4000";
	public static final String KLASSE_R_50 = "R50";
	public static final String KLASSE_R_500 = "R500";
	public static final String KLASSE_R_5000 = "R5000";
	public static final String KLASSE_R_63 = "R63";
	public static final String KLASSE_R_630 = "R630";
	public static final String KLASSE_R_6300 = "R6300";
	public static final String KLASSE_R_80 = "R80";
	public static final String KLASSE_R_800 = "R800";
	public static final String KLASSE_R_8000 = "R8000";
	// These values use the same comma convention. "0,2" and "0,2S" are distinct strings, so only
	// an exact equals decides which one a value matches.
	public static final String KLASSE_0__002C_2 = "0,2";
	public static final String KLASSE_0__002C_2_S = "0,2S";
	public static final String KLASSE_0__002C_5 = "0,5";
	public static final String KLASSE_0__002C_5_S = "0,5S";
	public static final String KLASSE_1__002C_5 = "1,5";
	public static final String KLASSE_2 = "2";
	// The value begins with a space, so " 1".equals("1") is false. Any value compared against this
	// constant must carry that leading space too.
	public static final String KLASSE__0020_1 = " 1";

	// Values for Lieferzustand, which is kept as a String field, so the text is case-sensitive:
	// "neu" does not equal LIEFERZUSTAND_NEU.
	public static final String LIEFERZUSTAND__003F = "?";
	public static final String LIEFERZUSTAND_AUSGEBAUT = "Ausgebaut";
	public static final String LIEFERZUSTAND_DEFEKT = "Defekt";
	public static final String LIEFERZUSTAND_EINBAUFAEHIG = "Einbaufaehig";
	public static final String LIEFERZUSTAND_INSTANDGESETZT = "Instandgesetzt";
	public static final String LIEFERZUSTAND_NEU = "Neu";
	public static final String LIEFERZUSTAND_REKLAMATION = "Reklamation";
	public static final String LIEFERZUSTAND_REPARIERT = "Repariert";
	public static final String LIEFERZUSTAND_VERSCHROTTEN = "Verschrotten";
	public static final String LIEFERZUSTAND_ZU_BEARBEITEN = "ZuBearbeiten";

	// Fields are declared alphabetically, while @Order on the class decides the XML sequence. With
	// required = false, Simple reads a LieferPosition without this element and leaves the field
	// null, and a null value is left out when writing.
	@Element(name = "Abfallschluessel", required = false)
	@Namespace(reference = "http://localhost/ELS21")
	private String abfallschluessel;

	// Dates are kept as raw text, so no format is parsed or checked here; the text passes through
	// unchanged in both directions.
	@Element(name = "AblaufDatumBSIZertifikatGeraet", required = false)
	@Namespace(reference = "http://localhost/ELS21")
	private String ablaufDatumBSIZertifikatGeraet;

	@Element(name = "AusstellendeStelleDerDVGWZulassungGeraete", required = false)
	@Namespace(reference = "http://localhost/ELS21")
	private String ausstellendeStelleDerDVGWZulassungGeraete;

	@Element(name = "AusstellendeStelleDerEGPruefnummerGeraete", required = false)
	@Namespace(reference = "http://localhost/ELS21")
	private String ausstellendeStelleDerEGPruefnummerGeraete;

	@Element(name = "AusstellendeStelleDesFNNZertifikatGeraet", required = false)
	@Namespace(reference = "http://localhost/ELS21")
	private String ausstellendeStelleDesFNNZertifikatGeraet;

	@Element(name = "AusstellendeStelleDesOMSZertifikatGeraet", required = false)
	@Namespace(reference = "http://localhost/ELS21")
	private String ausstellendeStelleDesOMSZertifikatGeraet;

	@Element(name = "AusstellungsDatumEGPruefnummer", required = false)
	@Namespace(reference = "http://localhost/ELS21")
	private String ausstellungsDatumEGPruefnummer;

	@Element(name = "AusstellungsDatumInnerstaatlicheKonformitaetsbewertung", required = false)
	@Namespace(reference = "http://localhost/ELS21")
	private String ausstellungsDatumInnerstaatlicheKonformitaetsbewertung;

	@Element(name = "AusstellungsDatumInnerstaatlicheZulassung", required = false)
	@Namespace(reference = "http://localhost/ELS21")
	private String ausstellungsDatumInnerstaatlicheZulassung;

	@Element(name = "AusstellungsdatumBaumusterpruefbescheinigungNachMID", required = false)
	@Namespace(reference = "http://localhost/ELS21")
	private String ausstellungsdatumBaumusterpruefbescheinigungNachMID;

	@Element(name = "AusstellungsdatumDVGWZulassung", required = false)
	@Namespace(reference = "http://localhost/ELS21")
	private String ausstellungsdatumDVGWZulassung;

	@Element(name = "BaumusterpruefbescheinigungNachMID", required = false)
	@Namespace(reference = "http://localhost/ELS21")
	private String baumusterpruefbescheinigungNachMID;

	@Element(name = "BenannteStelleBaumusterpruefbescheinigungNachMID", required = false)
	@Namespace(reference = "http://localhost/ELS21")
	private String benannteStelleBaumusterpruefbescheinigungNachMID;

	@Element(name = "BenannteStelleHerstellung", required = false)
	@Namespace(reference = "http://localhost/ELS21")
	private String benannteStelleHerstellung;

	@Element(name = "BSIZertifikatGeraet", required = false)
	@Namespace(reference = "http://localhost/ELS21")
	private String bsiZertifikatGeraet;

	@Element(name = "DatumDesFNNZertifikatGeraet", required = false)
	@Namespace(reference = "http://localhost/ELS21")
	private String datumDesFNNZertifikatGeraet;

	@Element(name = "DatumDesOMSZertifikatGeraet", required = false)
	@Namespace(reference = "http://localhost/ELS21")
	private String datumDesOMSZertifikatGeraet;

	@Element(name = "DVGWZulassung", required = false)
	@Namespace(reference = "http://localhost/ELS21")
	private String dvgwZulassung;

	@Element(name = "EGPruefnummer", required = false)
	@Namespace(reference = "http://localhost/ELS21")
	private String egPruefnummer;

	// A typed element: Simple maps the nested EinbauLage element through that class's own
	// annotations, and null omits it on write.
	@Element(name = "EinbauLage", required = false)
	@Namespace(reference = "http://localhost/ELS21")
	private EinbauLage einbauLage;

	@Element(name = "FNNZertifikatGeraet", required = false)
	@Namespace(reference = "http://localhost/ELS21")
	private String fnnZertifikatGeraet;

	// inline = true writes each list item as a sibling Geraeteposition element directly under
	// LieferPosition, with no wrapping list element. Reading collects all such siblings into this
	// list.
	@ElementList(entry = "Geraeteposition", name = "Geraeteposition", inline = true, required = false)
	@Namespace(reference = "http://localhost/ELS21")
	private List<Geraeteposition> geraeteposition;

	// One of four required elements, alongside Liefermenge, Lieferzustand and Mengeneinheit.
	// Reading fails when it is missing, and writing fails while the field is null.
	@Element(name = "Hersteller", required = true)
	@Namespace(reference = "http://localhost/ELS21")
	private String hersteller;

	@Element(name = "HerstellerTypBezeichnung", required = false)
	@Namespace(reference = "http://localhost/ELS21")
	private String herstellerTypBezeichnung;

	@Element(name = "Herstellernummer", required = false)
	@Namespace(reference = "http://localhost/ELS21")
	private String herstellernummer;

	@Element(name = "InnerstaatlicheKonformitaetsbewertung", required = false)
	@Namespace(reference = "http://localhost/ELS21")
	private String innerstaatlicheKonformitaetsbewertung;

	@Element(name = "InnerstaatlicheZulassung", required = false)
	@Namespace(reference = "http://localhost/ELS21")
	private String innerstaatlicheZulassung;

	// Repeated Klasse elements, each holding a text value. The KLASSE_ constants above are
	// candidates, but any string is stored.
	@ElementList(entry = "Klasse", name = "Klasse", inline = true, required = false)
	@Namespace(reference = "http://localhost/ELS21")
	private List<String> klasse;

	@ElementList(entry = "Ladungstraeger", name = "Ladungstraeger", inline = true, required = false)
	@Namespace(reference = "http://localhost/ELS21")
	private List<Ladungstraeger> ladungstraeger;

	// The only attribute. It carries no @Namespace, so it is written unqualified, and it is
	// required, so reading fails without it. It is kept as text, so "01" and "1" count as
	// different position numbers.
	@Attribute(name = "LieferPositionsnummer", required = true)
	private String lieferPositionsnummer;

	// BigInteger takes any number of digits, so large quantities do not overflow. Text that is not
	// an integer makes reading fail.
	@Element(name = "Liefermenge", required = true)
	@Namespace(reference = "http://localhost/ELS21")
	private BigInteger liefermenge;

	// Required, but stored as a String, so the value is not limited to the LIEFERZUSTAND_
	// constants.
	@Element(name = "Lieferzustand", required = true)
	@Namespace(reference = "http://localhost/ELS21")
	private String lieferzustand;

	// Required and typed; the nested element is mapped by the Mengeneinheit class's own
	// annotations.
	@Element(name = "Mengeneinheit", required = true)
	@Namespace(reference = "http://localhost/ELS21")
	private Mengeneinheit mengeneinheit;

	@Element(name = "OMSZertifikatGeraet", required = false)
	@Namespace(reference = "http://localhost/ELS21")
	private String omsZertifikatGeraet;

	// Optional typed element mapped by the Pruefartkuerzel class.
	@Element(name = "Pruefartkuerzel", required = false)
	@Namespace(reference = "http://localhost/ELS21")
	private Pruefartkuerzel pruefartkuerzel;

	@Element(name = "SollMerkmalslisteHersteller", required = false)
	@Namespace(reference = "http://localhost/ELS21")
	private String sollMerkmalslisteHersteller;

	@Element(name = "StelleInnerstaatlicheKonformitaetsbewertungGeraete", required = false)
	@Namespace(reference = "http://localhost/ELS21")
	private String stelleInnerstaatlicheKonformitaetsbewertungGeraete;

	// Optional typed element mapped by the Taetigkeitsart class.
	@Element(name = "Taetigkeitsart", required = false)
	@Namespace(reference = "http://localhost/ELS21")
	private Taetigkeitsart taetigkeitsart;

	// Inline list of encrypted key entries using the xmlenc type. Each entry becomes a
	// Transportschluessel element in the ELS21 namespace, while its inner structure follows
	// EncryptedKeyType's own annotations.
	@ElementList(entry = "Transportschluessel", name = "Transportschluessel", inline = true, required = false)
	@Namespace(reference = "http://localhost/ELS21")
	private List<EncryptedKeyType> transportschluessel;

	// Last inline list and last name in @Order, so these elements close the position when written.
	@ElementList(entry = "ZubehoerOhneIdentnummer", name = "ZubehoerOhneIdentnummer", inline = true, required = false)
	@Namespace(reference = "http://localhost/ELS21")
	private List<ZubehoerOhneIdentnummer> zubehoerOhneIdentnummer;

	// Returns null when the element was absent from the XML that was read or was never set.
	public String getAbfallschluessel() {
		return abfallschluessel;
	}

	public String getAblaufDatumBSIZertifikatGeraet() {
		return ablaufDatumBSIZertifikatGeraet;
	}

	public String getAusstellendeStelleDerDVGWZulassungGeraete() {
		return ausstellendeStelleDerDVGWZulassungGeraete;
	}

	public String getAusstellendeStelleDerEGPruefnummerGeraete() {
		return ausstellendeStelleDerEGPruefnummerGeraete;
	}

	public String getAusstellendeStelleDesFNNZertifikatGeraet() {
		return ausstellendeStelleDesFNNZertifikatGeraet;
	}

	public String getAusstellendeStelleDesOMSZertifikatGeraet() {
		return ausstellendeStelleDesOMSZertifikatGeraet;
	}

	public String getAusstellungsDatumEGPruefnummer() {
		return ausstellungsDatumEGPruefnummer;
	}

	public String getAusstellungsDatumInnerstaatlicheKonformitaetsbewertung() {
		return ausstellungsDatumInnerstaatlicheKonformitaetsbewertung;
	}

	public String getAusstellungsDatumInnerstaatlicheZulassung() {
		return ausstellungsDatumInnerstaatlicheZulassung;
	}

	public String getAusstellungsdatumBaumusterpruefbescheinigungNachMID() {
		return ausstellungsdatumBaumusterpruefbescheinigungNachMID;
	}

	public String getAusstellungsdatumDVGWZulassung() {
		return ausstellungsdatumDVGWZulassung;
	}

	public String getBaumusterpruefbescheinigungNachMID() {
		return baumusterpruefbescheinigungNachMID;
	}

	public String getBenannteStelleBaumusterpruefbescheinigungNachMID() {
		return benannteStelleBaumusterpruefbescheinigungNachMID;
	}

	public String getBenannteStelleHerstellung() {
		return benannteStelleHerstellung;
	}

	public String getBsiZertifikatGeraet() {
		return bsiZertifikatGeraet;
	}

	public String getDatumDesFNNZertifikatGeraet() {
		return datumDesFNNZertifikatGeraet;
	}

	public String getDatumDesOMSZertifikatGeraet() {
		return datumDesOMSZertifikatGeraet;
	}

	public String getDvgwZulassung() {
		return dvgwZulassung;
	}

	public String getEgPruefnummer() {
		return egPruefnummer;
	}

	public EinbauLage getEinbauLage() {
		return einbauLage;
	}

	public String getFnnZertifikatGeraet() {
		return fnnZertifikatGeraet;
	}

	// Lazily creates and keeps an empty list, so the result is never null and is the live list:
	// adding to it changes what is written next. Calling it on an object read without any
	// Geraeteposition elements replaces a null field with an empty list.
	public List<Geraeteposition> getGeraeteposition() {
		if (geraeteposition == null) {
			geraeteposition = new ArrayList<Geraeteposition>();
		}
		return geraeteposition;
	}

	public String getHersteller() {
		return hersteller;
	}

	public String getHerstellerTypBezeichnung() {
		return herstellerTypBezeichnung;
	}

	public String getHerstellernummer() {
		return herstellernummer;
	}

	public String getInnerstaatlicheKonformitaetsbewertung() {
		return innerstaatlicheKonformitaetsbewertung;
	}

	public String getInnerstaatlicheZulassung() {
		return innerstaatlicheZulassung;
	}

	// Same lazy pattern as getGeraeteposition. Entries are plain strings such as KLASSE_A or " 1".
	public List<String> getKlasse() {
		if (klasse == null) {
			klasse = new ArrayList<String>();
		}
		return klasse;
	}

	// Same lazy pattern, here for the Ladungstraeger entries.
	public List<Ladungstraeger> getLadungstraeger() {
		if (ladungstraeger == null) {
			ladungstraeger = new ArrayList<Ladungstraeger>();
		}
		return ladungstraeger;
	}

	// The attribute is required, so this is null only on an object built in code before
	// setLieferPositionsnummer is called.
	public String getLieferPositionsnummer() {
		return lieferPositionsnummer;
	}

	// May be null on a newly built object, so callers doing arithmetic must check it first.
	public BigInteger getLiefermenge() {
		return liefermenge;
	}

	// Compare the result with the LIEFERZUSTAND_ constants using equals; the comparison is
	// case-sensitive.
	public String getLieferzustand() {
		return lieferzustand;
	}

	public Mengeneinheit getMengeneinheit() {
		return mengeneinheit;
	}

	public String getOmsZertifikatGeraet() {
		return omsZertifikatGeraet;
	}

	public Pruefartkuerzel getPruefartkuerzel() {
		return pruefartkuerzel;
	}

	public String getSollMerkmalslisteHersteller() {
		return sollMerkmalslisteHersteller;
	}

	public String getStelleInnerstaatlicheKonformitaetsbewertungGeraete() {
		return stelleInnerstaatlicheKonformitaetsbewertungGeraete;
	}

	public Taetigkeitsart getTaetigkeitsart() {
		return taetigkeitsart;
	}

	
	// Same lazy pattern for the key entries; the returned list is the one that gets serialized.
	public List<EncryptedKeyType> getTransportschluessel() {
		if(transportschluessel == null) {
			transportschluessel = new ArrayList<EncryptedKeyType>();
		}
		return transportschluessel;
	}

	// Same lazy pattern; this is the last of the list getters.
	public List<ZubehoerOhneIdentnummer> getZubehoerOhneIdentnummer() {
		if (zubehoerOhneIdentnummer == null) {
			zubehoerOhneIdentnummer = new ArrayList<ZubehoerOhneIdentnummer>();
		}
		return zubehoerOhneIdentnummer;
	}

	// Passing null removes the element from the next serialized output.
	public void setAbfallschluessel(String abfallschluessel) {
		this.abfallschluessel = abfallschluessel;
	}

	public void setAblaufDatumBSIZertifikatGeraet(String ablaufDatumBSIZertifikatGeraet) {
		this.ablaufDatumBSIZertifikatGeraet = ablaufDatumBSIZertifikatGeraet;
	}

	public void setAusstellendeStelleDerDVGWZulassungGeraete(String ausstellendeStelleDerDVGWZulassungGeraete) {
		this.ausstellendeStelleDerDVGWZulassungGeraete = ausstellendeStelleDerDVGWZulassungGeraete;
	}

	public void setAusstellendeStelleDerEGPruefnummerGeraete(String ausstellendeStelleDerEGPruefnummerGeraete) {
		this.ausstellendeStelleDerEGPruefnummerGeraete = ausstellendeStelleDerEGPruefnummerGeraete;
	}

	public void setAusstellendeStelleDesFNNZertifikatGeraet(String ausstellendeStelleDesFNNZertifikatGeraet) {
		this.ausstellendeStelleDesFNNZertifikatGeraet = ausstellendeStelleDesFNNZertifikatGeraet;
	}

	public void setAusstellendeStelleDesOMSZertifikatGeraet(String ausstellendeStelleDesOMSZertifikatGeraet) {
		this.ausstellendeStelleDesOMSZertifikatGeraet = ausstellendeStelleDesOMSZertifikatGeraet;
	}

	public void setAusstellungsDatumEGPruefnummer(String ausstellungsDatumEGPruefnummer) {
		this.ausstellungsDatumEGPruefnummer = ausstellungsDatumEGPruefnummer;
	}

	public void setAusstellungsDatumInnerstaatlicheKonformitaetsbewertung(
			String ausstellungsDatumInnerstaatlicheKonformitaetsbewertung) {
		this.ausstellungsDatumInnerstaatlicheKonformitaetsbewertung = ausstellungsDatumInnerstaatlicheKonformitaetsbewertung;
	}

	public void setAusstellungsDatumInnerstaatlicheZulassung(String ausstellungsDatumInnerstaatlicheZulassung) {
		this.ausstellungsDatumInnerstaatlicheZulassung = ausstellungsDatumInnerstaatlicheZulassung;
	}

	public void setAusstellungsdatumBaumusterpruefbescheinigungNachMID(
			String ausstellungsdatumBaumusterpruefbescheinigungNachMID) {
		this.ausstellungsdatumBaumusterpruefbescheinigungNachMID = ausstellungsdatumBaumusterpruefbescheinigungNachMID;
	}

	public void setAusstellungsdatumDVGWZulassung(String ausstellungsdatumDVGWZulassung) {
		this.ausstellungsdatumDVGWZulassung = ausstellungsdatumDVGWZulassung;
	}

	public void setBaumusterpruefbescheinigungNachMID(String baumusterpruefbescheinigungNachMID) {
		this.baumusterpruefbescheinigungNachMID = baumusterpruefbescheinigungNachMID;
	}

	public void setBenannteStelleBaumusterpruefbescheinigungNachMID(
			String benannteStelleBaumusterpruefbescheinigungNachMID) {
		this.benannteStelleBaumusterpruefbescheinigungNachMID = benannteStelleBaumusterpruefbescheinigungNachMID;
	}

	public void setBenannteStelleHerstellung(String benannteStelleHerstellung) {
		this.benannteStelleHerstellung = benannteStelleHerstellung;
	}

	public void setBsiZertifikatGeraet(String bsiZertifikatGeraet) {
		this.bsiZertifikatGeraet = bsiZertifikatGeraet;
	}

	public void setDatumDesFNNZertifikatGeraet(String datumDesFNNZertifikatGeraet) {
		this.datumDesFNNZertifikatGeraet = datumDesFNNZertifikatGeraet;
	}

	public void setDatumDesOMSZertifikatGeraet(String datumDesOMSZertifikatGeraet) {
		this.datumDesOMSZertifikatGeraet = datumDesOMSZertifikatGeraet;
	}

	public void setDvgwZulassung(String dvgwZulassung) {
		this.dvgwZulassung = dvgwZulassung;
	}

	public void setEgPruefnummer(String egPruefnummer) {
		this.egPruefnummer = egPruefnummer;
	}

	// The typed value is stored as given; null drops the EinbauLage element on write.
	public void setEinbauLage(EinbauLage einbauLage) {
		this.einbauLage = einbauLage;
	}

	public void setFnnZertifikatGeraet(String fnnZertifikatGeraet) {
		this.fnnZertifikatGeraet = fnnZertifikatGeraet;
	}

	// Stores the given list itself, not a copy, so the caller's later changes to it show up in
	// this object. Passing null makes the next getGeraeteposition call start a fresh empty list.
	public void setGeraeteposition(List<Geraeteposition> geraeteposition) {
		this.geraeteposition = geraeteposition;
	}

	// Hersteller is required, so it must be non-null before the object is written.
	public void setHersteller(String hersteller) {
		this.hersteller = hersteller;
	}

	public void setHerstellerTypBezeichnung(String herstellerTypBezeichnung) {
		this.herstellerTypBezeichnung = herstellerTypBezeichnung;
	}

	public void setHerstellernummer(String herstellernummer) {
		this.herstellernummer = herstellernummer;
	}

	public void setInnerstaatlicheKonformitaetsbewertung(String innerstaatlicheKonformitaetsbewertung) {
		this.innerstaatlicheKonformitaetsbewertung = innerstaatlicheKonformitaetsbewertung;
	}

	public void setInnerstaatlicheZulassung(String innerstaatlicheZulassung) {
		this.innerstaatlicheZulassung = innerstaatlicheZulassung;
	}

	// Same reference handling as setGeraeteposition. The strings are not checked against the
	// KLASSE_ constants.
	public void setKlasse(List<String> klasse) {
		this.klasse = klasse;
	}

	public void setLadungstraeger(List<Ladungstraeger> ladungstraeger) {
		this.ladungstraeger = ladungstraeger;
	}

	// The value goes into the attribute as given, with no format check.
	public void setLieferPositionsnummer(String lieferPositionsnummer) {
		this.lieferPositionsnummer = lieferPositionsnummer;
	}

	// No range check is made, so zero or a negative amount is stored as given.
	public void setLiefermenge(BigInteger liefermenge) {
		this.liefermenge = liefermenge;
	}

	// Any string is accepted; use a LIEFERZUSTAND_ constant to match the listed values.
	public void setLieferzustand(String lieferzustand) {
		this.lieferzustand = lieferzustand;
	}

	// Required element, so leaving it null here makes serializing fail.
	public void setMengeneinheit(Mengeneinheit mengeneinheit) {
		this.mengeneinheit = mengeneinheit;
	}

	public void setOmsZertifikatGeraet(String omsZertifikatGeraet) {
		this.omsZertifikatGeraet = omsZertifikatGeraet;
	}

	public void setPruefartkuerzel(Pruefartkuerzel pruefartkuerzel) {
		this.pruefartkuerzel = pruefartkuerzel;
	}

	public void setSollMerkmalslisteHersteller(String sollMerkmalslisteHersteller) {
		this.sollMerkmalslisteHersteller = sollMerkmalslisteHersteller;
	}

	public void setStelleInnerstaatlicheKonformitaetsbewertungGeraete(
			String stelleInnerstaatlicheKonformitaetsbewertungGeraete) {
		this.stelleInnerstaatlicheKonformitaetsbewertungGeraete = stelleInnerstaatlicheKonformitaetsbewertungGeraete;
	}

	public void setTaetigkeitsart(Taetigkeitsart taetigkeitsart) {
		this.taetigkeitsart = taetigkeitsart;
	}

	// Stores the caller's list reference. Null makes the next getTransportschluessel call create a
	// new empty list.
	public void setTransportschluessel(List<EncryptedKeyType> transportschluessel) {
		this.transportschluessel = transportschluessel;
	}

	// Same reference handling as the other list setters: no copy is made, and null means the next
	// getter creates an empty list.
	public void setZubehoerOhneIdentnummer(List<ZubehoerOhneIdentnummer> zubehoerOhneIdentnummer) {
		this.zubehoerOhneIdentnummer = zubehoerOhneIdentnummer;
	}

}
