/*
 * Maps one delivery position of an XML delivery document to Java fields and back, using the Simple
 * XML framework's annotations to bind each field to an attribute, element, inline element list or
 * text node in one namespace. During reading, the framework fills the fields from matching XML
 * nodes. During writing, it emits them in the sequence fixed by the class-level Order annotation.
 * Callers work through plain getters and setters, except for the five list fields, whose getters
 * create an empty list on first access so entries can be added directly. Two nested types carry a
 * text value together with a required Revision attribute.
 */
package com.bridetra.metering.izar.modules.fnn.xml.entity;

import com.bridetra.metering.izar.modules.fnn.xml.entity.xmlenc.EncryptedKeyType;

import java.math.BigInteger;
import java.util.ArrayList;
import java.util.List;

import org.simpleframework.xml.Attribute;
import org.simpleframework.xml.Element;
import org.simpleframework.xml.ElementList;
import org.simpleframework.xml.Namespace;
import org.simpleframework.xml.Order;
import org.simpleframework.xml.Root;
import org.simpleframework.xml.Text;

/**
 * The Order list fixes the sequence in which the framework writes elements, independent of the
 * order the fields are declared in. Every bound element name appears here, so a new element field
 * should be added to this list as well.
 */
@Namespace(reference = "http://localhost/ELS23")
@Root(name = "LieferPosition")
@Order(attributes = {"LieferPositionsnummer"}, elements = {
    "Hersteller",
    "Herstellernummer",
    "HerstellerTypBezeichnung",
    "Liefermenge",
    "Mengeneinheit",
    "SollMerkmalslisteHersteller",
    "Lieferzustand",
    "Taetigkeitsart",
    "Abfallschluessel",
    "BenannteStelleHerstellung",
    "QSZertifikatHerstellungMID",
    "BenannteStelleHerstellungMessEV",
    "QSZertifikatHerstellungMessEV",
    "Pruefartkuerzel",
    "Klasse",
    "BaumusterpruefbescheinigungNachMID",
    "AusstellungsdatumBaumusterpruefbescheinigungNachMID",
    "BenannteStelleBaumusterpruefbescheinigungNachMID",
    "InnerstaatlicheKonformitaetsbewertung",
    "StelleInnerstaatlicheKonformitaetsbewertungGeraete",
    "AusstellungsDatumInnerstaatlicheKonformitaetsbewertung",
    "DVGWZulassung",
    "AusstellungsdatumDVGWZulassung",
    "AusstellendeStelleDerDVGWZulassungGeraete",
    "BSIZertifikatGeraet",
    "AblaufDatumBSIZertifikatGeraet",
    "OMSZertifikatGeraet",
    "DatumDesOMSZertifikatGeraet",
    "AusstellendeStelleDesOMSZertifikatGeraet",
    "FNNZertifikatGeraet",
    "DatumDesFNNZertifikatGeraet",
    "AusstellendeStelleDesFNNZertifikatGeraet",
    "EinbauLage",
    "Transportschluessel",
    "Geraeteposition",
    "Ladungstraeger",
    "ZubehoerOhneIdentnummer",
    "VerhaeltnisMessbereich"
})
public class LieferPosition {

  // Candidate texts for the Lieferzustand element. The field itself is a plain String, so any
  // other text passed to setLieferzustand is stored and written exactly as given.
  public static final String LIEFERZUSTAND_NEU = "Neu";
  public static final String LIEFERZUSTAND_ZU_BEARBEITEN = "ZuBearbeiten";
  public static final String LIEFERZUSTAND_AUSGEBAUT = "Ausgebaut";
  public static final String LIEFERZUSTAND_EINBAUFAEHIG = "Einbaufaehig";
  public static final String LIEFERZUSTAND_EINGEBAUT = "Eingebaut";
  public static final String LIEFERZUSTAND_INSTANDGESETZT = "Instandgesetzt";
  public static final String LIEFERZUSTAND_DEFEKT = "Defekt";
  public static final String LIEFERZUSTAND_REPARIERT = "Repariert";
  public static final String LIEFERZUSTAND_VERSCHROTTEN = "Verschrotten";
  public static final String LIEFERZUSTAND_REKLAMATION = "Reklamation";
  // The literal for this last state is a single question mark.
  public static final String LIEFERZUSTAND__003F = "?";

  // The Klasse texts that carry a fraction use a comma as separator, for example "0,5".
  // Double.parseDouble("0,5") throws NumberFormatException, so these values must be compared as
  // strings rather than parsed as numbers.
  public static final String KLASSE_0__002C_2 = "0,2";
  public static final String KLASSE_0__002C_2_S = "0,2S";
  public static final String KLASSE_0__002C_5 = "0,5";
  public static final String KLASSE_0__002C_5_S = "0,5S";

  // Single-character class texts, again plain strings with no ordering implied by the code.
  public static final String KLASSE_1 = "1";
  public static final String KLASSE_2 = "2";
  public static final String KLASSE_3 = "3";
  public static final String KLASSE_A = "A";
  public static final String KLASSE_B = "B";
  public static final String KLASSE_C = "C";

  // The R-prefixed texts run in steps up to KLASSE_R_8000. They are strings too, so "R100" sorts
  // before "R12,5" under String comparison.
  public static final String KLASSE_R_10 = "R10";
  public static final String KLASSE_R_12__002C_5 = "R12,5";
  public static final String KLASSE_R_16 = "R16";
  public static final String KLASSE_R_20 = "R20";
  public static final String KLASSE_R_25 = "R25";
  public static final String KLASSE_R_31__002C_5 = "R31,5";
  public static final String KLASSE_R_40 = "R40";
  public static final String KLASSE_R_50 = "R50";
  public static final String KLASSE_R_63 = "R63";
  public static final String KLASSE_R_80 = "R80";

  public static final String KLASSE_R_100 = "R100";
  public static final String KLASSE_R_125 = "R125";
  public static final String KLASSE_R_160 = "R160";
  public static final String KLASSE_R_200 = "R200";
  public static final String KLASSE_R_250 = "R250";
  public static final String KLASSE_R_315 = "R315";
  public static final String KLASSE_R_400 = "R400";
  public static final String KLASSE_R_500 = "R500";
  public static final String KLASSE_R_630 = "R630";
  public static final String KLASSE_R_800 = "R800";

  public static final String KLASSE_R_1000 = "R1000";
  public static final String KLASSE_R_1250 = "R1250";
  public static final String KLASSE_R_1600 = "R1600";
  public static final String KLASSE_R_2000 = "R2000";
  public static final String KLASSE_R_2500 = "R2500";
  public static final String KLASSE_R_3150 = "R3150";
  public static final String KLASSE_R_4000 = "R4000";
  public static final String KLASSE_R_5000 = "R5000";
  public static final String KLASSE_R_6300 = "R6300";
  public static final String KLASSE_R_8000 = "R8000";

  // Declared after the R series, but it is an ordinary constant like the others; its position in
  // the file has no effect.
  public static final String KLASSE_1__002C_5 = "1,5";

  // Ratio texts in the form "1:n". VerhaeltnisMessbereich is a single String element, so at most
  // one such text is written per position.
  public static final String VERHAELTNIS_1_1 = "1:1";
  public static final String VERHAELTNIS_1_8 = "1:8";
  public static final String VERHAELTNIS_1_10 = "1:10";
  public static final String VERHAELTNIS_1_25 = "1:25";
  public static final String VERHAELTNIS_1_50 = "1:50";
  public static final String VERHAELTNIS_1_100 = "1:100";
  public static final String VERHAELTNIS_1_250 = "1:250";
  public static final String VERHAELTNIS_1_400 = "1:400";

  // Written as an attribute of LieferPosition rather than as a child element. Because it is marked
  // required, reading fails when the attribute is absent, and writing fails while the field is
  // null.
  @Attribute(name = "LieferPositionsnummer", required = true)
  private String lieferPositionsnummer;

  // Required, so a document without a Hersteller element cannot be read into this class. It is the
  // first child element written, per the Order list.
  @Element(name = "Hersteller", required = true)
  @Namespace(reference = "http://localhost/ELS23")
  private String hersteller;

  // Optional element: if it is absent while reading, the field stays null, and a null field is
  // left out when writing. The same holds for every element below marked required = false.
  @Element(name = "Herstellernummer", required = false)
  @Namespace(reference = "http://localhost/ELS23")
  private String herstellernummer;

  @Element(name = "HerstellerTypBezeichnung", required = false)
  @Namespace(reference = "http://localhost/ELS23")
  private String herstellerTypBezeichnung;

  // Held as BigInteger, so a quantity of any size is read without overflow. Element text that is
  // not an integer makes reading fail.
  @Element(name = "Liefermenge", required = true)
  @Namespace(reference = "http://localhost/ELS23")
  private BigInteger liefermenge;

  // Required, and bound through the Mengeneinheit type's own annotations.
  @Element(name = "Mengeneinheit", required = true)
  @Namespace(reference = "http://localhost/ELS23")
  private Mengeneinheit mengeneinheit;

  @Element(name = "SollMerkmalslisteHersteller", required = false)
  @Namespace(reference = "http://localhost/ELS23")
  private String sollMerkmalslisteHersteller;

  // Required text. The LIEFERZUSTAND constants above are the expected values, but nothing here
  // restricts the field to them.
  @Element(name = "Lieferzustand", required = true)
  @Namespace(reference = "http://localhost/ELS23")
  private String lieferzustand;

  // Optional. If present, its content is bound through the Taetigkeitsart type.
  @Element(name = "Taetigkeitsart", required = false)
  @Namespace(reference = "http://localhost/ELS23")
  private Taetigkeitsart taetigkeitsart;

  @Element(name = "Abfallschluessel", required = false)
  @Namespace(reference = "http://localhost/ELS23")
  private String abfallschluessel;

  @Element(name = "BenannteStelleHerstellung", required = false)
  @Namespace(reference = "http://localhost/ELS23")
  private String benannteStelleHerstellung;

  @Element(name = "QSZertifikatHerstellungMID", required = false)
  @Namespace(reference = "http://localhost/ELS23")
  private String qsZertifikatHerstellungMID;

  @Element(name = "BenannteStelleHerstellungMessEV", required = false)
  @Namespace(reference = "http://localhost/ELS23")
  private String benannteStelleHerstellungMessEV;

  @Element(name = "QSZertifikatHerstellungMessEV", required = false)
  @Namespace(reference = "http://localhost/ELS23")
  private String qsZertifikatHerstellungMessEV;

  @Element(name = "Pruefartkuerzel", required = false)
  @Namespace(reference = "http://localhost/ELS23")
  private Pruefartkuerzel pruefartkuerzel;

  // Inline list: each entry is written as its own Klasse element directly inside LieferPosition,
  // with no wrapping element, so several classes may follow one another. When no Klasse element is
  // read, the field stays null until getKlasse creates a list.
  @ElementList(name = "Klasse", entry = "Klasse", inline = true,
      required = false)
  @Namespace(reference = "http://localhost/ELS23")
  private List<String> klasse;

  // Unlike the plain String fields, this element carries a Revision attribute next to its text,
  // held in the nested class below.
  @Element(name = "BaumusterpruefbescheinigungNachMID", required = false)
  @Namespace(reference = "http://localhost/ELS23")
  private BaumusterpruefbescheinigungNachMID baumusterpruefbescheinigungNachMID;

  // Dates in this class are kept as raw strings. They are neither parsed nor checked here, so the
  // text is written back exactly as it was read.
  @Element(name = "AusstellungsdatumBaumusterpruefbescheinigungNachMID", required = false)
  @Namespace(reference = "http://localhost/ELS23")
  private String ausstellungsdatumBaumusterpruefbescheinigungNachMID;

  @Element(name = "BenannteStelleBaumusterpruefbescheinigungNachMID", required = false)
  @Namespace(reference = "http://localhost/ELS23")
  private String benannteStelleBaumusterpruefbescheinigungNachMID;

  // Same shape as the field above: text plus a Revision attribute, held in the second nested
  // class.
  @Element(name = "InnerstaatlicheKonformitaetsbewertung", required = false)
  @Namespace(reference = "http://localhost/ELS23")
  private InnerstaatlicheKonformitaetsbewertung innerstaatlicheKonformitaetsbewertung;

  @Element(name = "StelleInnerstaatlicheKonformitaetsbewertungGeraete", required = false)
  @Namespace(reference = "http://localhost/ELS23")
  private String stelleInnerstaatlicheKonformitaetsbewertungGeraete;

  @Element(name = "AusstellungsDatumInnerstaatlicheKonformitaetsbewertung", required = false)
  @Namespace(reference = "http://localhost/ELS23")
  private String ausstellungsDatumInnerstaatlicheKonformitaetsbewertung;

  // The DVGW approval, its date and its issuing body are three independent optional strings.
  // Nothing links them, so any one of them can be set without the others.
  @Element(name = "DVGWZulassung", required = false)
  @Namespace(reference = "http://localhost/ELS23")
  private String dvgwZulassung;

  @Element(name = "AusstellungsdatumDVGWZulassung", required = false)
  @Namespace(reference = "http://localhost/ELS23")
  private String ausstellungsdatumDVGWZulassung;

  @Element(name = "AusstellendeStelleDerDVGWZulassungGeraete", required = false)
  @Namespace(reference = "http://localhost/ELS23")
  private String ausstellendeStelleDerDVGWZulassungGeraete;

  // The BSI, OMS and FNN certificate groups that follow repeat the same pattern: an identifier, a
  // date string and an issuing body, each optional on its own.
  @Element(name = "BSIZertifikatGeraet", required = false)
  @Namespace(reference = "http://localhost/ELS23")
  private String bsiZertifikatGeraet;

  @Element(name = "AblaufDatumBSIZertifikatGeraet", required = false)
  @Namespace(reference = "http://localhost/ELS23")
  private String ablaufDatumBSIZertifikatGeraet;

  @Element(name = "OMSZertifikatGeraet", required = false)
  @Namespace(reference = "http://localhost/ELS23")
  private String omsZertifikatGeraet;

  @Element(name = "DatumDesOMSZertifikatGeraet", required = false)
  @Namespace(reference = "http://localhost/ELS23")
  private String datumDesOMSZertifikatGeraet;

  @Element(name = "AusstellendeStelleDesOMSZertifikatGeraet", required = false)
  @Namespace(reference = "http://localhost/ELS23")
  private String ausstellendeStelleDesOMSZertifikatGeraet;

  @Element(name = "FNNZertifikatGeraet", required = false)
  @Namespace(reference = "http://localhost/ELS23")
  private String fnnZertifikatGeraet;

  @Element(name = "DatumDesFNNZertifikatGeraet", required = false)
  @Namespace(reference = "http://localhost/ELS23")
  private String datumDesFNNZertifikatGeraet;

  @Element(name = "AusstellendeStelleDesFNNZertifikatGeraet", required = false)
  @Namespace(reference = "http://localhost/ELS23")
  private String ausstellendeStelleDesFNNZertifikatGeraet;

  // Optional single element, bound through the EinbauLage type.
  @Element(name = "EinbauLage", required = false)
  @Namespace(reference = "http://localhost/ELS23")
  private EinbauLage einbauLage;

  // Inline list of encrypted-key entries, each written as a Transportschluessel element, so a
  // position can carry zero or more keys.
  @ElementList(name = "Transportschluessel", entry = "Transportschluessel",
      inline = true, required = false)
  @Namespace(reference = "http://localhost/ELS23")
  private List<EncryptedKeyType> transportschluessel;

  // Inline list like Klasse. Each Geraeteposition entry becomes a repeated child element, and an
  // empty or null list writes none.
  @ElementList(name = "Geraeteposition", entry = "Geraeteposition", inline = true,
      required = false)
  @Namespace(reference = "http://localhost/ELS23")
  private List<Geraeteposition> geraeteposition;

  // Inline list of load carriers. It follows the same null and empty rules as the lists above.
  @ElementList(name = "Ladungstraeger", entry = "Ladungstraeger", inline = true,
      required = false)
  @Namespace(reference = "http://localhost/ELS23")
  private List<Ladungstraeger> ladungstraeger;

  // Inline list for accessories without an identification number. It is the last list written
  // before VerhaeltnisMessbereich.
  @ElementList(name = "ZubehoerOhneIdentnummer", entry = "ZubehoerOhneIdentnummer",
      inline = true, required = false)
  @Namespace(reference = "http://localhost/ELS23")
  private List<ZubehoerOhneIdentnummer> zubehoerOhneIdentnummer;

  // Last element in the Order list, so it is always written after every list entry.
  @Element(name = "VerhaeltnisMessbereich", required = false)
  @Namespace(reference = "http://localhost/ELS23")
  private String verhaeltnisMessbereich;

  // The getters for the scalar fields return the stored reference directly. A null result means
  // the element was absent on reading or was never set.
  public String getAbfallschluessel() {
    return abfallschluessel;
  }

  public String getAblaufDatumBSIZertifikatGeraet() {
    return ablaufDatumBSIZertifikatGeraet;
  }

  public String getAusstellendeStelleDerDVGWZulassungGeraete() {
    return ausstellendeStelleDerDVGWZulassungGeraete;
  }

  public String getAusstellendeStelleDesFNNZertifikatGeraet() {
    return ausstellendeStelleDesFNNZertifikatGeraet;
  }

  public String getAusstellendeStelleDesOMSZertifikatGeraet() {
    return ausstellendeStelleDesOMSZertifikatGeraet;
  }

  public String getAusstellungsDatumInnerstaatlicheKonformitaetsbewertung() {
    return ausstellungsDatumInnerstaatlicheKonformitaetsbewertung;
  }

  public String getAusstellungsdatumBaumusterpruefbescheinigungNachMID() {
    return ausstellungsdatumBaumusterpruefbescheinigungNachMID;
  }

  public String getAusstellungsdatumDVGWZulassung() {
    return ausstellungsdatumDVGWZulassung;
  }

  public BaumusterpruefbescheinigungNachMID getBaumusterpruefbescheinigungNachMID() {
    return baumusterpruefbescheinigungNachMID;
  }

  public String getBenannteStelleBaumusterpruefbescheinigungNachMID() {
    return benannteStelleBaumusterpruefbescheinigungNachMID;
  }

  public String getBenannteStelleHerstellung() {
    return benannteStelleHerstellung;
  }

  public String getBenannteStelleHerstellungMessEV() {
    return benannteStelleHerstellungMessEV;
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

  public EinbauLage getEinbauLage() {
    return einbauLage;
  }

  public String getFnnZertifikatGeraet() {
    return fnnZertifikatGeraet;
  }

  // Lazy creation: a null field is replaced by a new empty ArrayList, which is stored and
  // returned. Later calls therefore return that same list, and entries added to it are written on
  // the next serialization.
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

  public InnerstaatlicheKonformitaetsbewertung getInnerstaatlicheKonformitaetsbewertung() {
    return innerstaatlicheKonformitaetsbewertung;
  }

  // Example: on a new instance, getKlasse().add(KLASSE_1) creates the list, stores it and adds one
  // entry. Writing then produces a single Klasse element with text "1".
  public List<String> getKlasse() {
    if (klasse == null) {
      klasse = new ArrayList<String>();
    }
    return klasse;
  }

  // Same lazy-creation rule as getGeraeteposition, so callers can add load carriers without a null
  // check.
  public List<Ladungstraeger> getLadungstraeger() {
    if (ladungstraeger == null) {
      ladungstraeger = new ArrayList<Ladungstraeger>();
    }
    return ladungstraeger;
  }

  public String getLieferPositionsnummer() {
    return lieferPositionsnummer;
  }

  public BigInteger getLiefermenge() {
    return liefermenge;
  }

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

  public String getQsZertifikatHerstellungMID() {
    return qsZertifikatHerstellungMID;
  }

  public String getQsZertifikatHerstellungMessEV() {
    return qsZertifikatHerstellungMessEV;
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

  // Creates the key list on first use. A position read without any Transportschluessel element
  // thus returns an empty list here instead of null.
  public List<EncryptedKeyType> getTransportschluessel() {
    if (transportschluessel == null) {
      transportschluessel = new ArrayList<EncryptedKeyType>();
    }
    return transportschluessel;
  }

  public String getVerhaeltnisMessbereich() {
    return verhaeltnisMessbereich;
  }

  // Last of the five lazily created lists; the behaviour is identical to the others.
  public List<ZubehoerOhneIdentnummer> getZubehoerOhneIdentnummer() {
    if (zubehoerOhneIdentnummer == null) {
      zubehoerOhneIdentnummer = new ArrayList<ZubehoerOhneIdentnummer>();
    }
    return zubehoerOhneIdentnummer;
  }

  // The setters assign the argument unchanged; there is no validation, trimming or conversion.
  // Null clears an optional element so it is not written.
  public void setAbfallschluessel(String abfallschluessel) {
    this.abfallschluessel = abfallschluessel;
  }

  public void setAblaufDatumBSIZertifikatGeraet(String ablaufDatumBSIZertifikatGeraet) {
    this.ablaufDatumBSIZertifikatGeraet = ablaufDatumBSIZertifikatGeraet;
  }

  public void setAusstellendeStelleDerDVGWZulassungGeraete(String ausstellendeStelleDerDVGWZulassungGeraete) {
    this.ausstellendeStelleDerDVGWZulassungGeraete = ausstellendeStelleDerDVGWZulassungGeraete;
  }

  public void setAusstellendeStelleDesFNNZertifikatGeraet(String ausstellendeStelleDesFNNZertifikatGeraet) {
    this.ausstellendeStelleDesFNNZertifikatGeraet = ausstellendeStelleDesFNNZertifikatGeraet;
  }

  public void setAusstellendeStelleDesOMSZertifikatGeraet(String ausstellendeStelleDesOMSZertifikatGeraet) {
    this.ausstellendeStelleDesOMSZertifikatGeraet = ausstellendeStelleDesOMSZertifikatGeraet;
  }

  public void setAusstellungsDatumInnerstaatlicheKonformitaetsbewertung(String ausstellungsDatumInnerstaatlicheKonformitaetsbewertung) {
    this.ausstellungsDatumInnerstaatlicheKonformitaetsbewertung = ausstellungsDatumInnerstaatlicheKonformitaetsbewertung;
  }

  public void setAusstellungsdatumBaumusterpruefbescheinigungNachMID(String ausstellungsdatumBaumusterpruefbescheinigungNachMID) {
    this.ausstellungsdatumBaumusterpruefbescheinigungNachMID = ausstellungsdatumBaumusterpruefbescheinigungNachMID;
  }

  public void setAusstellungsdatumDVGWZulassung(String ausstellungsdatumDVGWZulassung) {
    this.ausstellungsdatumDVGWZulassung = ausstellungsdatumDVGWZulassung;
  }

  public void setBaumusterpruefbescheinigungNachMID(BaumusterpruefbescheinigungNachMID baumusterpruefbescheinigungNachMID) {
    this.baumusterpruefbescheinigungNachMID = baumusterpruefbescheinigungNachMID;
  }

  public void setBenannteStelleBaumusterpruefbescheinigungNachMID(String benannteStelleBaumusterpruefbescheinigungNachMID) {
    this.benannteStelleBaumusterpruefbescheinigungNachMID = benannteStelleBaumusterpruefbescheinigungNachMID;
  }

  public void setBenannteStelleHerstellung(String benannteStelleHerstellung) {
    this.benannteStelleHerstellung = benannteStelleHerstellung;
  }

  public void setBenannteStelleHerstellungMessEV(String benannteStelleHerstellungMessEV) {
    this.benannteStelleHerstellungMessEV = benannteStelleHerstellungMessEV;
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

  public void setEinbauLage(EinbauLage einbauLage) {
    this.einbauLage = einbauLage;
  }

  public void setFnnZertifikatGeraet(String fnnZertifikatGeraet) {
    this.fnnZertifikatGeraet = fnnZertifikatGeraet;
  }

  // Stores the caller's list reference itself, so later changes the caller makes to that list show
  // up in this object. Passing null makes the next getGeraeteposition call start a fresh empty
  // list.
  public void setGeraeteposition(List<Geraeteposition> geraeteposition) {
    this.geraeteposition = geraeteposition;
  }

  public void setHersteller(String hersteller) {
    this.hersteller = hersteller;
  }

  public void setHerstellerTypBezeichnung(String herstellerTypBezeichnung) {
    this.herstellerTypBezeichnung = herstellerTypBezeichnung;
  }

  public void setHerstellernummer(String herstellernummer) {
    this.herstellernummer = herstellernummer;
  }

  public void setInnerstaatlicheKonformitaetsbewertung(InnerstaatlicheKonformitaetsbewertung innerstaatlicheKonformitaetsbewertung) {
    this.innerstaatlicheKonformitaetsbewertung = innerstaatlicheKonformitaetsbewertung;
  }

  // Stores the given list as is. Any String entries are accepted, including ones that match none
  // of the KLASSE constants.
  public void setKlasse(List<String> klasse) {
    this.klasse = klasse;
  }

  // Same reference-storing rule as setGeraeteposition; null resets the list to lazy creation.
  public void setLadungstraeger(List<Ladungstraeger> ladungstraeger) {
    this.ladungstraeger = ladungstraeger;
  }

  // Sets the required attribute. Leaving it null makes writing this position fail.
  public void setLieferPositionsnummer(String lieferPositionsnummer) {
    this.lieferPositionsnummer = lieferPositionsnummer;
  }

  // Sets the required quantity. Any BigInteger is accepted, including zero and negative values.
  public void setLiefermenge(BigInteger liefermenge) {
    this.liefermenge = liefermenge;
  }

  // Accepts any text, not only the LIEFERZUSTAND constants. Null here makes writing fail, because
  // the element is required.
  public void setLieferzustand(String lieferzustand) {
    this.lieferzustand = lieferzustand;
  }

  // Required element, so it must be non-null before the position is written.
  public void setMengeneinheit(Mengeneinheit mengeneinheit) {
    this.mengeneinheit = mengeneinheit;
  }

  public void setOmsZertifikatGeraet(String omsZertifikatGeraet) {
    this.omsZertifikatGeraet = omsZertifikatGeraet;
  }

  public void setPruefartkuerzel(Pruefartkuerzel pruefartkuerzel) {
    this.pruefartkuerzel = pruefartkuerzel;
  }

  public void setQsZertifikatHerstellungMID(String qsZertifikatHerstellungMID) {
    this.qsZertifikatHerstellungMID = qsZertifikatHerstellungMID;
  }

  public void setQsZertifikatHerstellungMessEV(String qsZertifikatHerstellungMessEV) {
    this.qsZertifikatHerstellungMessEV = qsZertifikatHerstellungMessEV;
  }

  public void setSollMerkmalslisteHersteller(String sollMerkmalslisteHersteller) {
    this.sollMerkmalslisteHersteller = sollMerkmalslisteHersteller;
  }

  public void setStelleInnerstaatlicheKonformitaetsbewertungGeraete(String stelleInnerstaatlicheKonformitaetsbewertungGeraete) {
    this.stelleInnerstaatlicheKonformitaetsbewertungGeraete = stelleInnerstaatlicheKonformitaetsbewertungGeraete;
  }

  public void setTaetigkeitsart(Taetigkeitsart taetigkeitsart) {
    this.taetigkeitsart = taetigkeitsart;
  }

  // Stores the given key list reference directly; null resets it to lazy creation in
  // getTransportschluessel.
  public void setTransportschluessel(List<EncryptedKeyType> transportschluessel) {
    this.transportschluessel = transportschluessel;
  }

  public void setVerhaeltnisMessbereich(String verhaeltnisMessbereich) {
    this.verhaeltnisMessbereich = verhaeltnisMessbereich;
  }

  // Same reference and null rules as the other list setters.
  public void setZubehoerOhneIdentnummer(List<ZubehoerOhneIdentnummer> zubehoerOhneIdentnummer) {
    this.zubehoerOhneIdentnummer = zubehoerOhneIdentnummer;
  }

  // Binds an element whose text is the value and whose Revision attribute is mandatory. Its empty
  // elements order reflects that it has no child elements.
  @Namespace(reference = "http://localhost/ELS23")
  @Root(name = "BaumusterpruefbescheinigungNachMID")
  @Order(attributes = {"Revision"}, elements = {})
  public static class BaumusterpruefbescheinigungNachMID {

    // Required attribute: reading fails without it, and writing fails while it is null. BigInteger
    // accepts revision numbers of any size.
    @Attribute(name = "Revision", required = true)
    private BigInteger revision;

    // Maps the element's text content. Because it is optional, an element with a Revision but no
    // text reads with value null.
    @Text(required = false)
    private String value;

    // Returns the stored revision; it is null only on an instance that was built in code and never
    // set.
    public BigInteger getRevision() {
      return revision;
    }

    public String getValue() {
      return value;
    }

    public void setRevision(BigInteger revision) {
      this.revision = revision;
    }

    // Stores the text as given; null means the element is written with its attribute but no text.
    public void setValue(String value) {
      this.value = value;
    }

  }

  // Same structure as BaumusterpruefbescheinigungNachMID, a required Revision attribute plus
  // optional text, but bound to its own element name.
  @Namespace(reference = "http://localhost/ELS23")
  @Root(name = "InnerstaatlicheKonformitaetsbewertung")
  @Order(attributes = {"Revision"}, elements = {})
  public static class InnerstaatlicheKonformitaetsbewertung {

    // Required exactly as in the class above; a missing Revision stops the whole LieferPosition
    // from being read.
    @Attribute(name = "Revision", required = true)
    private BigInteger revision;

    // Optional text content; absent text leaves value null.
    @Text(required = false)
    private String value;

    public BigInteger getRevision() {
      return revision;
    }

    public String getValue() {
      return value;
    }

    // Stores the revision unchanged, with no range check.
    public void setRevision(BigInteger revision) {
      this.revision = revision;
    }

    // Stores the text as given, without trimming or validation.
    public void setValue(String value) {
      this.value = value;
    }

  }

}
