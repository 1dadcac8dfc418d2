/*
 * Maps one Geraeteposition XML element to a Java object through the Simple XML framework. Each
 * private field carries an annotation naming its child element or attribute, and Simple reads and
 * writes these fields directly, so the getters and setters serve only application code. Every
 * element and attribute is optional, so an absent value comes back as null. The six repeated
 * elements are inline lists that their getters create empty on first access. Nested values such as
 * DeviceId, LieferzustandSMGW, EncryptedDataType, IPAddress and the list entry types are mapped by
 * their own annotated classes.
 */
package com.bridetra.metering.izar.modules.fnn21.xml.entity;

import com.bridetra.metering.izar.modules.fnn21.xml.entity.OMS_KEY_EXCH_v2_1.DeviceId;
import com.bridetra.metering.izar.modules.fnn21.xml.entity.SMGWKD21.LieferzustandSMGW;
import com.bridetra.metering.izar.modules.fnn21.xml.entity.xmlenc.EncryptedDataType;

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
 * Simple writes the child elements in the sequence listed here and the attributes in the
 * attributes sequence, whatever the field declaration order is. Each entry must match a field's
 * name value exactly, so renaming an XML name means changing it both on the field and in this
 * list.
 */
@Root(name = "Geraeteposition")
@Namespace(reference = "http://localhost/ELS21")
@Order(elements = { "RFIDIdentifikation", "OMSDevice",
		"SicherheitsmodulNummer", "Fabriknummer", "Produktionscharge",
		"Baudatum", "Markennummer", "Eichmarkennummer", "Messdruck",
		"Pruefdatum", "GeeichtBis", "Zaehlwerk", "SchluesselM", "PublicKey",
		"AnyKey", "LieferKonfigDatei", "LieferzustandSMGW",
		"ErstkonfiguratorPIN", "AblaufdatumRootZertifikat",
		"AblaufdatumGWAZertifikate", "AblaufdatumGSZertifikate",
		"SchaltKommando", "HardwareVersion", "Firmware",
		"ParametrierVersion", "Schnittstelle", "SIMKarteKartennummer",
		"SIMKarteRufnummer", "SIMKarteIPBetriebsart", "SIMKarteIPNummer",
		"SIMKarteGroesse", "SIMKartePIN", "SIMKartePUK1", "SIMKartePUK2",
		"SIMKarteDatenNummer", "SIMKarteFaxNummer", "SIMKarteIMSI",
		"SIMKarteIMEI", "SIMKarteAuthImNetz", "APNName", "APNUser",
		"APNPasswort", "ServerID", "ZaehlerPIN", "ZugangsDaten",
		"ZusammenbauTraeger", "Schadensmeldung" }, attributes = {
		"HerstelleruebergreifendeIdentifikationsNummer", "InZusammenbau",
		"Eigentumsnummer" })
public class Geraeteposition {
	/** Elements */
	@Element(name = "RFIDIdentifikation", required = false)
	@Namespace(reference = "http://localhost/ELS21")
	private String rfidIdentifikation;

	// Read as a nested element mapped by DeviceId. As with every field here, an absent element
	// leaves it null, and a null value is left out of the written document.
	@Element(name = "OMSDevice", required = false)
	@Namespace(reference = "http://localhost/ELS21")
	private DeviceId omsDevice;

	@Element(name = "SicherheitsmodulNummer", required = false)
	@Namespace(reference = "http://localhost/ELS21")
	private String sicherheitsmodulNummer;

	@Element(name = "Fabriknummer", required = false)
	@Namespace(reference = "http://localhost/ELS21")
	private String fabriknummer;

	@Element(name = "Produktionscharge", required = false)
	@Namespace(reference = "http://localhost/ELS21")
	private String produktionscharge;

	// Dates here and in Pruefdatum, GeeichtBis and the three Ablaufdatum fields are kept as raw
	// text. This class does no parsing or format check, so any string is written back unchanged.
	@Element(name = "Baudatum", required = false)
	@Namespace(reference = "http://localhost/ELS21")
	private String baudatum;

	@Element(name = "Markennummer", required = false)
	@Namespace(reference = "http://localhost/ELS21")
	private String markennummer;

	@Element(name = "Eichmarkennummer", required = false)
	@Namespace(reference = "http://localhost/ELS21")
	private String eichmarkennummer;

	// Mapped to BigInteger, so the element text must be a whole number of any size. Text that
	// cannot be parsed as an integer makes the read fail rather than leaving the field null.
	@Element(name = "Messdruck", required = false)
	@Namespace(reference = "http://localhost/ELS21")
	private BigInteger messdruck;

	@Element(name = "Pruefdatum", required = false)
	@Namespace(reference = "http://localhost/ELS21")
	private String pruefdatum;

	@Element(name = "GeeichtBis", required = false)
	@Namespace(reference = "http://localhost/ELS21")
	private String geeichtBis;

	// Inline list: each entry is a Zaehlwerk element placed directly under Geraeteposition with no
	// wrapping element, which is why name and entry are the same string. A document with no
	// Zaehlwerk leaves the field null until getZaehlwerk is called.
	@ElementList(name = "Zaehlwerk", inline = true, entry = "Zaehlwerk", required = false)
	@Namespace(reference = "http://localhost/ELS21")
	private List<Zaehlwerk> zaehlwerk;

	@Element(name = "SchluesselM", required = false)
	@Namespace(reference = "http://localhost/ELS21")
	private String schluesselM;

	@Element(name = "PublicKey", required = false)
	@Namespace(reference = "http://localhost/ELS21")
	private String publicKey;

	// Entries are mapped by the Any type. On write, all AnyKey elements appear together between
	// PublicKey and LieferKonfigDatei, as @Order places them.
	@ElementList(name = "AnyKey", inline = true, entry = "AnyKey", required = false)
	@Namespace(reference = "http://localhost/ELS21")
	private List<Any> anyKey;

	// Held as an EncryptedDataType structure; this class passes it through without decrypting or
	// inspecting it.
	@Element(name = "LieferKonfigDatei", required = false)
	@Namespace(reference = "http://localhost/ELS21")
	private EncryptedDataType lieferKonfigDatei;

	@Element(name = "LieferzustandSMGW", required = false)
	@Namespace(reference = "http://localhost/ELS21")
	private LieferzustandSMGW lieferzustandSMGW;

	@Element(name = "ErstkonfiguratorPIN", required = false)
	@Namespace(reference = "http://localhost/ELS21")
	private String erstkonfiguratorPIN;

	@Element(name = "AblaufdatumRootZertifikat", required = false)
	@Namespace(reference = "http://localhost/ELS21")
	private String ablaufdatumRootZertifikat;

	@Element(name = "AblaufdatumGWAZertifikate", required = false)
	@Namespace(reference = "http://localhost/ELS21")
	private String ablaufdatumGWAZertifikate;

	@Element(name = "AblaufdatumGSZertifikate", required = false)
	@Namespace(reference = "http://localhost/ELS21")
	private String ablaufdatumGSZertifikate;

	@ElementList(name = "SchaltKommando", inline = true, entry = "SchaltKommando", required = false)
	@Namespace(reference = "http://localhost/ELS21")
	private List<SchaltKommando> schaltKommando;

	@Element(name = "HardwareVersion", required = false)
	@Namespace(reference = "http://localhost/ELS21")
	private String hardwareVersion;

	@ElementList(name = "Firmware", inline = true, entry = "Firmware", required = false)
	@Namespace(reference = "http://localhost/ELS21")
	private List<Firmware> firmware;

	@Element(name = "ParametrierVersion", required = false)
	@Namespace(reference = "http://localhost/ELS21")
	private String parametrierVersion;

	@ElementList(name = "Schnittstelle", inline = true, entry = "Schnittstelle", required = false)
	@Namespace(reference = "http://localhost/ELS21")
	private List<Schnittstelle> schnittstelle;

	@Element(name = "SIMKarteKartennummer", required = false)
	@Namespace(reference = "http://localhost/ELS21")
	private String simKarteKartennummer;

	@Element(name = "SIMKarteRufnummer", required = false)
	@Namespace(reference = "http://localhost/ELS21")
	private String simKarteRufnummer;

	// The element text must equal one of the IPAddressType constant names exactly, for example
	// FIXED or DHCP_CLIENT; any other text makes the read fail.
	@Element(name = "SIMKarteIPBetriebsart", required = false)
	@Namespace(reference = "http://localhost/ELS21")
	private IPAddressType simKarteIPBetriebsart;

	// A nested IPAddress element whose optional children are written in the order IPv4Address,
	// IPv6Address, URIAddress.
	@Element(name = "SIMKarteIPNummer", required = false)
	@Namespace(reference = "http://localhost/ELS21")
	private IPAddress simKarteIPNummer;

	@Element(name = "SIMKarteGroesse", required = false)
	@Namespace(reference = "http://localhost/ELS21")
	private SIMGroesse simKarteGroesse;

	@Element(name = "SIMKartePIN", required = false)
	@Namespace(reference = "http://localhost/ELS21")
	private String simKartePIN;

	@Element(name = "SIMKartePUK1", required = false)
	@Namespace(reference = "http://localhost/ELS21")
	private String simKartePUK1;

	@Element(name = "SIMKartePUK2", required = false)
	@Namespace(reference = "http://localhost/ELS21")
	private String simKartePUK2;

	@Element(name = "SIMKarteDatenNummer", required = false)
	@Namespace(reference = "http://localhost/ELS21")
	private String simKarteDatenNummer;

	@Element(name = "SIMKarteFaxNummer", required = false)
	@Namespace(reference = "http://localhost/ELS21")
	private String simKarteFaxNummer;

	@Element(name = "SIMKarteIMSI", required = false)
	@Namespace(reference = "http://localhost/ELS21")
	private String simKarteIMSI;

	@Element(name = "SIMKarteIMEI", required = false)
	@Namespace(reference = "http://localhost/ELS21")
	private String simKarteIMEI;

	@Element(name = "SIMKarteAuthImNetz", required = false)
	@Namespace(reference = "http://localhost/ELS21")
	private Authentifizierung simKarteAuthImNetz;

	@Element(name = "APNName", required = false)
	@Namespace(reference = "http://localhost/ELS21")
	private String apnName;

	@Element(name = "APNUser", required = false)
	@Namespace(reference = "http://localhost/ELS21")
	private String apnUser;

	@Element(name = "APNPasswort", required = false)
	@Namespace(reference = "http://localhost/ELS21")
	private String apnPasswort;

	@Element(name = "ServerID", required = false)
	@Namespace(reference = "http://localhost/ELS21")
	private String serverID;

	@Element(name = "ZaehlerPIN", required = false)
	@Namespace(reference = "http://localhost/ELS21")
	private String zaehlerPIN;

	// The XML name ZugangsDaten, not the entry class name Zugangsdaten, is what Simple matches
	// when reading and uses when writing each repeated element.
	@ElementList(name = "ZugangsDaten", inline = true, entry = "ZugangsDaten", required = false)
	@Namespace(reference = "http://localhost/ELS21")
	private List<Zugangsdaten> zugangsDaten;

	@Element(name = "ZusammenbauTraeger", required = false)
	@Namespace(reference = "http://localhost/ELS21")
	private String zusammenbauTraeger;

	@Element(name = "Schadensmeldung", required = false)
	@Namespace(reference = "http://localhost/ELS21")
	private Schadensmeldung schadensmeldung;

	/** Attributes */
	@Attribute(name = "HerstelleruebergreifendeIdentifikationsNummer", required = false)
	private String herstelleruebergreifendeIdentifikationsNummer;

	// A Boolean wrapper rather than boolean, so an absent attribute stays null and can be told
	// apart from an explicit false; a null value is omitted on write.
	@Attribute(name = "InZusammenbau", required = false)
	private Boolean inZusammenbau;

	@Attribute(name = "Eigentumsnummer", required = false)
	private String eigentumsnummer;

	// Plain getters return the field as last read or set, which is null when the element or
	// attribute was absent.
	public String getAblaufdatumGSZertifikate() {
		return ablaufdatumGSZertifikate;
	}

	public String getAblaufdatumGWAZertifikate() {
		return ablaufdatumGWAZertifikate;
	}

	public String getAblaufdatumRootZertifikat() {
		return ablaufdatumRootZertifikat;
	}

	// On first call with a null field, creates and stores an empty ArrayList, then returns that
	// same live list every time, so callers add entries through the returned list. For example,
	// after reading a document with no AnyKey elements, getAnyKey().add(k) leaves anyKey holding
	// one entry, and the next write emits one AnyKey element.
	public List<Any> getAnyKey() {
		if (anyKey == null) {
			anyKey = new ArrayList<Any>();
		}
		return anyKey;
	}

	public String getApnName() {
		return apnName;
	}

	public String getApnPasswort() {
		return apnPasswort;
	}

	public String getApnUser() {
		return apnUser;
	}

	public String getBaudatum() {
		return baudatum;
	}

	public String getEichmarkennummer() {
		return eichmarkennummer;
	}

	public String getEigentumsnummer() {
		return eigentumsnummer;
	}

	public String getErstkonfiguratorPIN() {
		return erstkonfiguratorPIN;
	}

	public String getFabriknummer() {
		return fabriknummer;
	}

	// Same lazy creation as getAnyKey, so the result is never null.
	public List<Firmware> getFirmware() {
		if (firmware == null) {
			firmware = new ArrayList<Firmware>();
		}
		return firmware;
	}

	public String getGeeichtBis() {
		return geeichtBis;
	}

	public String getHardwareVersion() {
		return hardwareVersion;
	}

	public String getHerstelleruebergreifendeIdentifikationsNummer() {
		return herstelleruebergreifendeIdentifikationsNummer;
	}

	// Returns null when InZusammenbau was absent; unboxing that result straight into a boolean
	// would throw NullPointerException.
	public Boolean getInZusammenbau() {
		return inZusammenbau;
	}

	public EncryptedDataType getLieferKonfigDatei() {
		return lieferKonfigDatei;
	}

	public LieferzustandSMGW getLieferzustandSMGW() {
		return lieferzustandSMGW;
	}

	public String getMarkennummer() {
		return markennummer;
	}

	// Null when Messdruck was absent; otherwise the integer parsed from the element text.
	public BigInteger getMessdruck() {
		return messdruck;
	}

	public DeviceId getOmsDevice() {
		return omsDevice;
	}

	public String getParametrierVersion() {
		return parametrierVersion;
	}

	public String getProduktionscharge() {
		return produktionscharge;
	}

	public String getPruefdatum() {
		return pruefdatum;
	}

	public String getPublicKey() {
		return publicKey;
	}

	public String getRfidIdentifikation() {
		return rfidIdentifikation;
	}

	public Schadensmeldung getSchadensmeldung() {
		return schadensmeldung;
	}

	// Lazily creates and keeps an empty list as getAnyKey does, so callers can add to it directly.
	public List<SchaltKommando> getSchaltKommando() {
		if (schaltKommando == null) {
			schaltKommando = new ArrayList<SchaltKommando>();
		}
		return schaltKommando;
	}

	public String getSchluesselM() {
		return schluesselM;
	}

	// Never null: an empty list is created and stored on first access.
	public List<Schnittstelle> getSchnittstelle() {
		if (schnittstelle == null) {
			schnittstelle = new ArrayList<Schnittstelle>();
		}
		return schnittstelle;
	}

	public String getServerID() {
		return serverID;
	}

	public String getSicherheitsmodulNummer() {
		return sicherheitsmodulNummer;
	}

	public Authentifizierung getSimKarteAuthImNetz() {
		return simKarteAuthImNetz;
	}

	public String getSimKarteDatenNummer() {
		return simKarteDatenNummer;
	}

	public String getSimKarteFaxNummer() {
		return simKarteFaxNummer;
	}

	public SIMGroesse getSimKarteGroesse() {
		return simKarteGroesse;
	}

	public String getSimKarteIMEI() {
		return simKarteIMEI;
	}

	public String getSimKarteIMSI() {
		return simKarteIMSI;
	}

	public IPAddressType getSimKarteIPBetriebsart() {
		return simKarteIPBetriebsart;
	}

	public IPAddress getSimKarteIPNummer() {
		return simKarteIPNummer;
	}

	public String getSimKarteKartennummer() {
		return simKarteKartennummer;
	}

	public String getSimKartePIN() {
		return simKartePIN;
	}

	public String getSimKartePUK1() {
		return simKartePUK1;
	}

	public String getSimKartePUK2() {
		return simKartePUK2;
	}

	public String getSimKarteRufnummer() {
		return simKarteRufnummer;
	}

	public String getZaehlerPIN() {
		return zaehlerPIN;
	}

	// Same lazy pattern; entries added to the returned list are written as Zaehlwerk elements.
	public List<Zaehlwerk> getZaehlwerk() {
		if (zaehlwerk == null) {
			zaehlwerk = new ArrayList<Zaehlwerk>();
		}
		return zaehlwerk;
	}

	// Same lazy pattern; the returned list is the field itself, not a copy.
	public List<Zugangsdaten> getZugangsDaten() {
		if (zugangsDaten == null) {
			zugangsDaten = new ArrayList<Zugangsdaten>();
		}
		return zugangsDaten;
	}

	public String getZusammenbauTraeger() {
		return zusammenbauTraeger;
	}

	// Setters store the value as given, with no validation. Setting null drops the element or
	// attribute from the next written document.
	public void setAblaufdatumGSZertifikate(String ablaufdatumGSZertifikate) {
		this.ablaufdatumGSZertifikate = ablaufdatumGSZertifikate;
	}

	public void setAblaufdatumGWAZertifikate(String ablaufdatumGWAZertifikate) {
		this.ablaufdatumGWAZertifikate = ablaufdatumGWAZertifikate;
	}

	public void setAblaufdatumRootZertifikat(String ablaufdatumRootZertifikat) {
		this.ablaufdatumRootZertifikat = ablaufdatumRootZertifikat;
	}

	// Stores the caller's list itself, so later changes to that list show up here. Passing null is
	// allowed, and the next getAnyKey call replaces it with a new empty list.
	public void setAnyKey(List<Any> anyKey) {
		this.anyKey = anyKey;
	}

	public void setApnName(String apnName) {
		this.apnName = apnName;
	}

	public void setApnPasswort(String apnPasswort) {
		this.apnPasswort = apnPasswort;
	}

	public void setApnUser(String apnUser) {
		this.apnUser = apnUser;
	}

	public void setBaudatum(String baudatum) {
		this.baudatum = baudatum;
	}

	public void setEichmarkennummer(String eichmarkennummer) {
		this.eichmarkennummer = eichmarkennummer;
	}

	public void setEigentumsnummer(String eigentumsnummer) {
		this.eigentumsnummer = eigentumsnummer;
	}

	public void setErstkonfiguratorPIN(String erstkonfiguratorPIN) {
		this.erstkonfiguratorPIN = erstkonfiguratorPIN;
	}

	public void setFabriknummer(String fabriknummer) {
		this.fabriknummer = fabriknummer;
	}

	// Keeps the caller's list by reference, like setAnyKey; null is replaced by an empty list on
	// the next getFirmware call.
	public void setFirmware(List<Firmware> firmware) {
		this.firmware = firmware;
	}

	public void setGeeichtBis(String geeichtBis) {
		this.geeichtBis = geeichtBis;
	}

	public void setHardwareVersion(String hardwareVersion) {
		this.hardwareVersion = hardwareVersion;
	}

	public void setHerstelleruebergreifendeIdentifikationsNummer(
			String herstelleruebergreifendeIdentifikationsNummer) {
		this.herstelleruebergreifendeIdentifikationsNummer = herstelleruebergreifendeIdentifikationsNummer;
	}

	// Null removes the attribute on write, while Boolean.FALSE writes it with the value false.
	public void setInZusammenbau(Boolean inZusammenbau) {
		this.inZusammenbau = inZusammenbau;
	}

	public void setLieferKonfigDatei(EncryptedDataType lieferKonfigDatei) {
		this.lieferKonfigDatei = lieferKonfigDatei;
	}

	public void setLieferzustandSMGW(LieferzustandSMGW lieferzustandSMGW) {
		this.lieferzustandSMGW = lieferzustandSMGW;
	}

	public void setMarkennummer(String markennummer) {
		this.markennummer = markennummer;
	}

	// Any BigInteger is accepted, including negative values; no range check happens here.
	public void setMessdruck(BigInteger messdruck) {
		this.messdruck = messdruck;
	}

	public void setOmsDevice(DeviceId omsDevice) {
		this.omsDevice = omsDevice;
	}

	public void setParametrierVersion(String parametrierVersion) {
		this.parametrierVersion = parametrierVersion;
	}

	public void setProduktionscharge(String produktionscharge) {
		this.produktionscharge = produktionscharge;
	}

	public void setPruefdatum(String pruefdatum) {
		this.pruefdatum = pruefdatum;
	}

	public void setPublicKey(String publicKey) {
		this.publicKey = publicKey;
	}

	public void setRfidIdentifikation(String rfidIdentifikation) {
		this.rfidIdentifikation = rfidIdentifikation;
	}

	public void setSchadensmeldung(Schadensmeldung schadensmeldung) {
		this.schadensmeldung = schadensmeldung;
	}

	// Keeps the given list by reference; a null list becomes empty again on the next
	// getSchaltKommando call.
	public void setSchaltKommando(List<SchaltKommando> schaltKommando) {
		this.schaltKommando = schaltKommando;
	}

	public void setSchluesselM(String schluesselM) {
		this.schluesselM = schluesselM;
	}

	// Keeps the given list by reference; a null list becomes empty again on the next
	// getSchnittstelle call.
	public void setSchnittstelle(List<Schnittstelle> schnittstelle) {
		this.schnittstelle = schnittstelle;
	}

	public void setServerID(String serverID) {
		this.serverID = serverID;
	}

	public void setSicherheitsmodulNummer(String sicherheitsmodulNummer) {
		this.sicherheitsmodulNummer = sicherheitsmodulNummer;
	}

	public void setSimKarteAuthImNetz(Authentifizierung simKarteAuthImNetz) {
		this.simKarteAuthImNetz = simKarteAuthImNetz;
	}

	public void setSimKarteDatenNummer(String simKarteDatenNummer) {
		this.simKarteDatenNummer = simKarteDatenNummer;
	}

	public void setSimKarteFaxNummer(String simKarteFaxNummer) {
		this.simKarteFaxNummer = simKarteFaxNummer;
	}

	public void setSimKarteGroesse(SIMGroesse simKarteGroesse) {
		this.simKarteGroesse = simKarteGroesse;
	}

	public void setSimKarteIMEI(String simKarteIMEI) {
		this.simKarteIMEI = simKarteIMEI;
	}

	public void setSimKarteIMSI(String simKarteIMSI) {
		this.simKarteIMSI = simKarteIMSI;
	}

	// Accepts any IPAddressType constant or null; null leaves SIMKarteIPBetriebsart out on write.
	public void setSimKarteIPBetriebsart(IPAddressType simKarteIPBetriebsart) {
		this.simKarteIPBetriebsart = simKarteIPBetriebsart;
	}

	public void setSimKarteIPNummer(IPAddress simKarteIPNummer) {
		this.simKarteIPNummer = simKarteIPNummer;
	}

	public void setSimKarteKartennummer(String simKarteKartennummer) {
		this.simKarteKartennummer = simKarteKartennummer;
	}

	public void setSimKartePIN(String simKartePIN) {
		this.simKartePIN = simKartePIN;
	}

	public void setSimKartePUK1(String simKartePUK1) {
		this.simKartePUK1 = simKartePUK1;
	}

	public void setSimKartePUK2(String simKartePUK2) {
		this.simKartePUK2 = simKartePUK2;
	}

	public void setSimKarteRufnummer(String simKarteRufnummer) {
		this.simKarteRufnummer = simKarteRufnummer;
	}

	public void setZaehlerPIN(String zaehlerPIN) {
		this.zaehlerPIN = zaehlerPIN;
	}

	// Keeps the given list by reference; entries added to it afterwards are written too.
	public void setZaehlwerk(List<Zaehlwerk> zaehlwerk) {
		this.zaehlwerk = zaehlwerk;
	}

	// Keeps the given list by reference; a null list becomes empty again on the next
	// getZugangsDaten call.
	public void setZugangsDaten(List<Zugangsdaten> zugangsDaten) {
		this.zugangsDaten = zugangsDaten;
	}

	public void setZusammenbauTraeger(String zusammenbauTraeger) {
		this.zusammenbauTraeger = zusammenbauTraeger;
	}

}
