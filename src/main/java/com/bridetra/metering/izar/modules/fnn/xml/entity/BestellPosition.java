/*
 * Describes one line of an order: the article, its quantity and unit, and optional delivery,
 * certificate, firmware, interface and network-management settings. Simple XML creates one
 * instance per BestellPosition element under BestellKopf. It sets the fields from the two
 * attributes and the child elements, and on write it emits them in the sequence given by @Order.
 * The four list fields are built lazily by their getters, while every other field stays null until
 * a document or a setter supplies it. Only the position number, Bestellmenge and Mengeneinheit are
 * marked required.
 */
package com.bridetra.metering.izar.modules.fnn.xml.entity;

import com.bridetra.metering.izar.modules.fnn.xml.entity.SMGWKD23.LieferzustandSMGW;
import com.bridetra.metering.izar.modules.fnn.xml.entity.xmldsig.X509DataType;
import com.bridetra.metering.izar.modules.fnn.xml.entity.xmlenc.EncryptedDataType;

import java.math.BigInteger;
import java.util.ArrayList;
import java.util.List;

import org.simpleframework.xml.Attribute;
import org.simpleframework.xml.Element;
import org.simpleframework.xml.ElementList;
import org.simpleframework.xml.Namespace;
import org.simpleframework.xml.Order;
import org.simpleframework.xml.Root;

/**
 * Output order comes from this list, not from the order of the field declarations. For example,
 * ErstkonfiguratorPIN is declared before Bestellmenge but is written after LieferzustandSMGW. To
 * place a new element at a chosen position, its name has to be added here.
 */
@Order(attributes = { "Kontraktposition", "BestellPositionnummer" }, elements = {"MaterialnummerKaufmaennisch", "ArtikelTypEVU",
        "Kurztext", "Langtext", "HerstellerTypBezeichnung", "ArtikelnummerHersteller", "SollmerkmalslisteBesteller",
        "SubCAName", "InitialeKonfigurationsDatei", "Eigentuemer", "EigentumsnummerBeginn", "Bestellmenge",
        "Mengeneinheit", "ZertifikatLieferung", "LieferPosition", "LieferzustandSMGW","ErstkonfiguratorPIN", "HardwareVersion","Firmware",
        "ParametrierVersion", "Schnittstelle", "CmNtpServerIp", "NmsHeartbeatEnabled", "NmsIP1", "Nms1HeartbeatIntervall", "NmsIP2",
        "Nms2HeartbeatIntervall"})
@Root(name="BestellPosition")
@Namespace(reference="http://localhost/ELS23")
public class BestellPosition {

    // Optional reference to a contract line, held as text and left null when absent.
    @Attribute(name = "Kontraktposition", required=false)
    private String kontraktposition;

    // Required attribute that identifies the position within the header. It is kept as a string,
    // so no numeric check applies.
    @Attribute(name = "BestellPositionnummer", required=true)
    private String bestellPositionnummer;

    @Element(name = "MaterialnummerKaufmaennisch", required=false)
    @Namespace(reference="http://localhost/ELS23")
    private String materialnummerKaufmaennisch;

    @Element(name = "ArtikelTypEVU", required=false)
    @Namespace(reference="http://localhost/ELS23")
    private String artikelTypEVU;

    @Element(name = "Kurztext", required=false)
    @Namespace(reference="http://localhost/ELS23")
    private String kurztext;

    @Element(name = "Langtext", required=false)
    @Namespace(reference="http://localhost/ELS23")
    private String langtext;

    @Element(name = "HerstellerTypBezeichnung", required=false)
    @Namespace(reference="http://localhost/ELS23")
    private String herstellerTypBezeichnung;

    @Element(name = "ArtikelnummerHersteller", required=false)
    @Namespace(reference="http://localhost/ELS23")
    private String artikelnummerHersteller;

    @Element(name = "SollmerkmalslisteBesteller", required=false)
    @Namespace(reference="http://localhost/ELS23")
    private String sollmerkmalslisteBesteller;

    @Element(name = "SubCAName", required=false)
    @Namespace(reference="http://localhost/ELS23")
    private String subCAName;

    // Holds an element of the xmlenc encrypted-data type rather than plain text; this class only
    // carries it and does no decryption.
    @Element(name = "InitialeKonfigurationsDatei", required=false)
    @Namespace(reference="http://localhost/ELS23")
    private EncryptedDataType initialeKonfigurationsDatei;

    @Element(name = "Eigentuemer", required=false)
    @Namespace(reference="http://localhost/ELS23")
    private String eigentuemer;

    @Element(name = "EigentumsnummerBeginn", required=false)
    @Namespace(reference="http://localhost/ELS23")
    private String eigentumsnummerBeginn;
    
    // Optional plain-text element; this class only stores and returns it.
    @Element(name = "ErstkonfiguratorPIN", required=false)
    @Namespace(reference="http://localhost/ELS23")
    private String erstkonfiguratorPIN;

    // Stored as a BigInteger, so a quantity of any size is read without overflow, while a
    // non-numeric value fails conversion. Required, together with Mengeneinheit.
    @Element(name = "Bestellmenge", required=true)
    @Namespace(reference="http://localhost/ELS23")
    private BigInteger bestellmenge;

    @Element(name = "Mengeneinheit", required=true)
    @Namespace(reference="http://localhost/ELS23")
    private Mengeneinheit mengeneinheit;

    // Certificates are repeated ZertifikatLieferung elements, each mapped onto X509DataType, with
    // no wrapper element around them.
    @ElementList(inline = true, entry = "ZertifikatLieferung", name="ZertifikatLieferung", required=false)
    @Namespace(reference="http://localhost/ELS23")
    private List<X509DataType> zertifikatLieferung;

    // A single optional delivery position. LieferzustandSMGW is a separate sibling element and is
    // not nested inside it.
    @Element(name = "LieferPosition", required=false)
    @Namespace(reference="http://localhost/ELS23")
    private LieferPosition lieferPosition;

    // Optional and typed by LieferzustandSMGW from the SMGWKD23 package; it stays null when the
    // document has no such element.
    @Element(name = "LieferzustandSMGW", required=false)
    @Namespace(reference="http://localhost/ELS23")
    private LieferzustandSMGW lieferzustandSMGW;

    @Element(name = "HardwareVersion", required=false)
    @Namespace(reference="http://localhost/ELS23")
    private String hardwareVersion;
    
    // Firmware entries repeat directly under the position, and any number may be present.
    @ElementList(inline = true, entry = "Firmware", name="Firmware", required=false)
    @Namespace(reference="http://localhost/ELS23")
    private List<Firmware> firmware;

    @Element(name = "ParametrierVersion", required=false)
    @Namespace(reference="http://localhost/ELS23")
    private String parametrierVersion;

    // Interfaces repeat as Schnittstelle siblings; an empty list writes no elements.
    @ElementList(inline = true, entry = "Schnittstelle", name="Schnittstelle", required=false)
    @Namespace(reference="http://localhost/ELS23")
    private List<Schnittstelle> schnittstelle;

    // Unlike the single NmsIP1 and NmsIP2 fields, NTP servers form a list of any length, with each
    // server as its own CmNtpServerIp element.
    @ElementList(inline = true, entry = "CmNtpServerIp", name="CmNtpServerIp", required=false)
    @Namespace(reference="http://localhost/ELS23")
    private List<IPAddress> cmNtpServerIp;

    // Boxed Boolean, so an absent element stays null and can be told apart from an explicit false.
    @Element(name = "NmsHeartbeatEnabled", required=false)
    @Namespace(reference="http://localhost/ELS23")
    private Boolean nmsHeartbeatEnabled;

    // @Order writes NmsIP1 directly before Nms1HeartbeatIntervall and NmsIP2 directly before
    // Nms2HeartbeatIntervall. All four are optional and independent of each other, so an address
    // can be set without its interval and an interval without its address.
    @Element(name = "NmsIP1", required=false)
    @Namespace(reference="http://localhost/ELS23")
    private IPAddress nmsIP1;

    // This class fixes no unit for the interval; the number is passed through exactly as read.
    @Element(name = "Nms1HeartbeatIntervall", required=false)
    @Namespace(reference="http://localhost/ELS23")
    private BigInteger nms1HeartbeatIntervall;

    @Element(name = "NmsIP2", required=false)
    @Namespace(reference="http://localhost/ELS23")
    private IPAddress nmsIP2;

    @Element(name = "Nms2HeartbeatIntervall", required=false)
    @Namespace(reference="http://localhost/ELS23")
    private BigInteger nms2HeartbeatIntervall;

    
    public String getArtikelTypEVU() {
		return artikelTypEVU;
	}

	public String getArtikelnummerHersteller() {
		return artikelnummerHersteller;
	}

	public String getBestellPositionnummer() {
		return bestellPositionnummer;
	}

	public BigInteger getBestellmenge() {
		return bestellmenge;
	}

	// Like the other three list getters, this returns the live list and swaps a null field for a
	// new empty list. Callers can append without calling a setter, and their additions are
	// serialized.
	public List<IPAddress> getCmNtpServerIp() {
		if (this.cmNtpServerIp == null) {
			this.cmNtpServerIp = new ArrayList<IPAddress>();
		}
		return cmNtpServerIp;
	}

	public String getEigentuemer() {
		return eigentuemer;
	}

	public String getEigentumsnummerBeginn() {
		return eigentumsnummerBeginn;
	}

	public String getErstkonfiguratorPIN() {
		return erstkonfiguratorPIN;
	}

	public List<Firmware> getFirmware() {
		if (this.firmware == null) {
			this.firmware = new ArrayList<Firmware>();
		}
		return firmware;
	}

	public String getHardwareVersion() {
		return hardwareVersion;
	}

	public String getHerstellerTypBezeichnung() {
		return herstellerTypBezeichnung;
	}

	public EncryptedDataType getInitialeKonfigurationsDatei() {
		return initialeKonfigurationsDatei;
	}

	public String getKontraktposition() {
		return kontraktposition;
	}

	public String getKurztext() {
		return kurztext;
	}

	public String getLangtext() {
		return langtext;
	}

	public LieferPosition getLieferPosition() {
		return lieferPosition;
	}

	public LieferzustandSMGW getLieferzustandSMGW() {
		return lieferzustandSMGW;
	}

	public String getMaterialnummerKaufmaennisch() {
		return materialnummerKaufmaennisch;
	}

	public Mengeneinheit getMengeneinheit() {
		return mengeneinheit;
	}

	public BigInteger getNms1HeartbeatIntervall() {
		return nms1HeartbeatIntervall;
	}

	public BigInteger getNms2HeartbeatIntervall() {
		return nms2HeartbeatIntervall;
	}

	// Returns null, not false, when the element was absent.
	public Boolean getNmsHeartbeatEnabled() {
		return nmsHeartbeatEnabled;
	}

	public IPAddress getNmsIP1() {
		return nmsIP1;
	}

	public IPAddress getNmsIP2() {
		return nmsIP2;
	}

	public String getParametrierVersion() {
		return parametrierVersion;
	}

	public List<Schnittstelle> getSchnittstelle() {
		if (this.schnittstelle == null) {
			this.schnittstelle = new ArrayList<Schnittstelle>();
		}
		return schnittstelle;
	}

	public String getSollmerkmalslisteBesteller() {
		return sollmerkmalslisteBesteller;
	}

	public String getSubCAName() {
		return subCAName;
	}

	public List<X509DataType> getZertifikatLieferung() {
		if (this.zertifikatLieferung == null) {
			this.zertifikatLieferung = new ArrayList<X509DataType>();
		}
		return zertifikatLieferung;
	}

	public void setArtikelTypEVU(String artikelTypEVU) {
		this.artikelTypEVU = artikelTypEVU;
	}

	public void setArtikelnummerHersteller(String artikelnummerHersteller) {
		this.artikelnummerHersteller = artikelnummerHersteller;
	}

	public void setBestellPositionnummer(String bestellPositionnummer) {
		this.bestellPositionnummer = bestellPositionnummer;
	}

	public void setBestellmenge(BigInteger bestellmenge) {
		this.bestellmenge = bestellmenge;
	}

	// List setters store the given reference as it is. Null is allowed, and the matching getter
	// later replaces it with an empty list.
	public void setCmNtpServerIp(List<IPAddress> cmNtpServerIp) {
		this.cmNtpServerIp = cmNtpServerIp;
	}

	public void setEigentuemer(String eigentuemer) {
		this.eigentuemer = eigentuemer;
	}

	public void setEigentumsnummerBeginn(String eigentumsnummerBeginn) {
		this.eigentumsnummerBeginn = eigentumsnummerBeginn;
	}

	public void setErstkonfiguratorPIN(String erstkonfiguratorPIN) {
		this.erstkonfiguratorPIN = erstkonfiguratorPIN;
	}

	public void setFirmware(List<Firmware> firmware) {
		this.firmware = firmware;
	}

	public void setHardwareVersion(String hardwareVersion) {
		this.hardwareVersion = hardwareVersion;
	}

	public void setHerstellerTypBezeichnung(String herstellerTypBezeichnung) {
		this.herstellerTypBezeichnung = herstellerTypBezeichnung;
	}

	public void setInitialeKonfigurationsDatei(EncryptedDataType initialeKonfigurationsDatei) {
		this.initialeKonfigurationsDatei = initialeKonfigurationsDatei;
	}

	public void setKontraktposition(String kontraktposition) {
		this.kontraktposition = kontraktposition;
	}

	public void setKurztext(String kurztext) {
		this.kurztext = kurztext;
	}

	public void setLangtext(String langtext) {
		this.langtext = langtext;
	}

	public void setLieferPosition(LieferPosition lieferPosition) {
		this.lieferPosition = lieferPosition;
	}

	public void setLieferzustandSMGW(LieferzustandSMGW lieferzustandSMGW) {
		this.lieferzustandSMGW = lieferzustandSMGW;
	}

	public void setMaterialnummerKaufmaennisch(String materialnummerKaufmaennisch) {
		this.materialnummerKaufmaennisch = materialnummerKaufmaennisch;
	}

	public void setMengeneinheit(Mengeneinheit mengeneinheit) {
		this.mengeneinheit = mengeneinheit;
	}

	public void setNms1HeartbeatIntervall(BigInteger nms1HeartbeatIntervall) {
		this.nms1HeartbeatIntervall = nms1HeartbeatIntervall;
	}

	public void setNms2HeartbeatIntervall(BigInteger nms2HeartbeatIntervall) {
		this.nms2HeartbeatIntervall = nms2HeartbeatIntervall;
	}

	public void setNmsHeartbeatEnabled(Boolean nmsHeartbeatEnabled) {
		this.nmsHeartbeatEnabled = nmsHeartbeatEnabled;
	}

	public void setNmsIP1(IPAddress nmsIP1) {
		this.nmsIP1 = nmsIP1;
	}

	public void setNmsIP2(IPAddress nmsIP2) {
		this.nmsIP2 = nmsIP2;
	}

	public void setParametrierVersion(String parametrierVersion) {
		this.parametrierVersion = parametrierVersion;
	}

	public void setSchnittstelle(List<Schnittstelle> schnittstelle) {
		this.schnittstelle = schnittstelle;
	}

	public void setSollmerkmalslisteBesteller(String sollmerkmalslisteBesteller) {
		this.sollmerkmalslisteBesteller = sollmerkmalslisteBesteller;
	}

	public void setSubCAName(String subCAName) {
		this.subCAName = subCAName;
	}

	// Replaces the certificate list outright. Entries later added through a previously obtained
	// list reference no longer reach the XML.
	public void setZertifikatLieferung(List<X509DataType> zertifikatLieferung) {
		this.zertifikatLieferung = zertifikatLieferung;
	}

}
