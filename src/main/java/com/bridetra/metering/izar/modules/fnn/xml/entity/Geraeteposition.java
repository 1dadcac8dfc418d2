package com.bridetra.metering.izar.modules.fnn.xml.entity;

import com.bridetra.metering.izar.modules.fnn.xml.entity.OMS_KEY_EXCH_v2_1.DeviceType;
import com.bridetra.metering.izar.modules.fnn.xml.entity.SMGWKD23.LieferzustandSMGW;
import com.bridetra.metering.izar.modules.fnn.xml.entity.xmlenc.EncryptedDataType;

import java.util.ArrayList;
import java.util.List;

import org.simpleframework.xml.Attribute;
import org.simpleframework.xml.Element;
import org.simpleframework.xml.ElementList;
import org.simpleframework.xml.Namespace;
import org.simpleframework.xml.Order;
import org.simpleframework.xml.Root;

/*
 *  Geraeteposition - class for device data
 */

@Root(name = "Geraeteposition")
@Namespace(reference = "http://localhost/ELS23")
@Order(attributes = { "HerstelleruebergreifendeIdentifikationsNummer", "InZusammenbau", "Eigentumsnummer" }, elements = {
		"RFIDIdentifikation", "OMSDevice", "SicherheitsmodulNummer", "Fabriknummer", "Produktionscharge", "Baudatum",
		"Markennummer", "MarkennummerMessEV", "Eichmarkennummer", "Betriebsdruck", "Pruefdatum", "GeeichtBis",
		"Zaehlwerk", "SchluesselM", "PublicKey", "AnyKey", "LieferKonfigDatei", "LieferzustandSMGW",
		"ErstkonfiguratorPIN", "AblaufdatumRootZertifikat", "AblaufdatumGWAZertifikate", "AblaufdatumGSZertifikate",
		"SchaltKommando", "HardwareVersion", "Firmware", "ParametrierVersion", "Schnittstelle", "SIMKarteKartennummer",
		"SIMKarteRufnummer", "SIMKarteIPBetriebsart", "SIMKarteIPNummer", "SIMKarteGroesse", "SIMKartePIN",
		"SIMKartePUK1", "SIMKartePUK2", "SIMKarteDatenNummer", "SIMKarteFaxNummer", "SIMKarteIMSI", "SIMKarteIMEI",
		"SIMKartePinlos", "ServerID", "ZaehlerPIN", "ZugangsDaten", "ZusammenbauTraeger", "Schadensmeldung", "LoRaWAN" })
public class Geraeteposition {

	// start of elements
	@Element(name = "RFIDIdentifikation", required = false)
	@Namespace(reference = "http://localhost/ELS23")
	private String rfidIdentifikation;

	// Like every element here, OMSDevice is written at its place in the @Order list, not in field
	// order, so a new element's name goes into that list to control where it lands. Its type comes
	// from the OMS_KEY_EXCH_v2_1 package, but this tag is qualified with this class's namespace.
	@Element(name = "OMSDevice", required = false)
	@Namespace(reference = "http://localhost/ELS23")
	private DeviceType omsDevice;

	@Element(name = "SicherheitsmodulNummer", required = false)
	@Namespace(reference = "http://localhost/ELS23")
	private String sicherheitsmodulNummer;

	// Held as a String, so leading zeros and letters in the number are kept as given.
	@Element(name = "Fabriknummer", required = false)
	@Namespace(reference = "http://localhost/ELS23")
	private String fabriknummer;

	@Element(name = "Produktionscharge", required = false)
	@Namespace(reference = "http://localhost/ELS23")
	private String produktionscharge;

	// Baudatum, Pruefdatum and GeeichtBis are plain text. No date format is parsed or checked, so
	// the value is passed through exactly as the document holds it.
	@Element(name = "Baudatum", required = false)
	@Namespace(reference = "http://localhost/ELS23")
	private String baudatum;

	@Element(name = "Markennummer", required = false)
	@Namespace(reference = "http://localhost/ELS23")
	private String markennummer;

	@Element(name = "MarkennummerMessEV", required = false)
	@Namespace(reference = "http://localhost/ELS23")
	private String markennummerMessEV;

	@Element(name = "Eichmarkennummer", required = false)
	@Namespace(reference = "http://localhost/ELS23")
	private String eichmarkennummer;

	// A Double rather than double so that a missing Betriebsdruck stays null instead of reading as
	// 0.0.
	@Element(name = "Betriebsdruck", required = false)
	@Namespace(reference = "http://localhost/ELS23")
	private Double betriebsdruck;

	@Element(name = "Pruefdatum", required = false)
	@Namespace(reference = "http://localhost/ELS23")
	private String pruefdatum;

	@Element(name = "GeeichtBis", required = false)
	@Namespace(reference = "http://localhost/ELS23")
	private String geeichtBis;

	// Inline list: each entry is a Zaehlwerk element placed directly inside Geraeteposition with
	// no wrapping element, and the entry name is the repeated tag. When no entry is present, the
	// field stays null until getZaehlwerk is called.
	@ElementList(name = "Zaehlwerk", entry = "Zaehlwerk", inline = true, required = false)
	@Namespace(reference = "http://localhost/ELS23")
	private List<Zaehlwerk> zaehlwerk;

	@Element(name = "SchluesselM", required = false)
	@Namespace(reference = "http://localhost/ELS23")
	private String schluesselM;

	@Element(name = "PublicKey", required = false)
	@Namespace(reference = "http://localhost/ELS23")
	private String publicKey;

	// Inline like Zaehlwerk; each item becomes one repeated AnyKey element.
	@ElementList(name = "AnyKey", entry = "AnyKey", inline = true, required = false)
	@Namespace(reference = "http://localhost/ELS23")
	private List<Any> anyKey;

	// Held as the encrypted structure read from the document; nothing in this class decrypts or
	// checks it.
	@Element(name = "LieferKonfigDatei", required = false)
	@Namespace(reference = "http://localhost/ELS23")
	private EncryptedDataType lieferKonfigDatei;

	// The type comes from the SMGWKD23 package, but the tag is still qualified with this class's
	// namespace.
	@Element(name = "LieferzustandSMGW", required = false)
	@Namespace(reference = "http://localhost/ELS23")
	private LieferzustandSMGW lieferzustandSMGW;

	@Element(name = "ErstkonfiguratorPIN", required = false)
	@Namespace(reference = "http://localhost/ELS23")
	private String erstkonfiguratorPIN;

	// The three certificate expiry dates are plain text like the other dates, and no ordering
	// between them is checked.
	@Element(name = "AblaufdatumRootZertifikat", required = false)
	@Namespace(reference = "http://localhost/ELS23")
	private String ablaufdatumRootZertifikat;

	@Element(name = "AblaufdatumGWAZertifikate", required = false)
	@Namespace(reference = "http://localhost/ELS23")
	private String ablaufdatumGWAZertifikate;

	@Element(name = "AblaufdatumGSZertifikate", required = false)
	@Namespace(reference = "http://localhost/ELS23")
	private String ablaufdatumGSZertifikate;

	// Inline list of repeated SchaltKommando elements, written in list order.
	@ElementList(name = "SchaltKommando", entry = "SchaltKommando", inline = true, required = false)
	@Namespace(reference = "http://localhost/ELS23")
	private List<SchaltKommando> schaltKommando;

	@Element(name = "HardwareVersion", required = false)
	@Namespace(reference = "http://localhost/ELS23")
	private String hardwareVersion;

	// Inline list, so several Firmware elements sit side by side. Each entry must carry both
	// FirmwareVersion and FirmwareArt, since Firmware marks both as required.
	@ElementList(name = "Firmware", entry = "Firmware", inline = true, required = false)
	@Namespace(reference = "http://localhost/ELS23")
	private List<Firmware> firmware;

	@Element(name = "ParametrierVersion", required = false)
	@Namespace(reference = "http://localhost/ELS23")
	private String parametrierVersion;

	// Inline list of repeated Schnittstelle elements; the field is null until entries are read or
	// the getter runs.
	@ElementList(name = "Schnittstelle", entry = "Schnittstelle", inline = true, required = false)
	@Namespace(reference = "http://localhost/ELS23")
	private List<Schnittstelle> schnittstelle;

	@Element(name = "SIMKarteKartennummer", required = false)
	@Namespace(reference = "http://localhost/ELS23")
	private String simKarteKartennummer;

	@Element(name = "SIMKarteRufnummer", required = false)
	@Namespace(reference = "http://localhost/ELS23")
	private String simKarteRufnummer;

	// Mode and address are separate elements, and nothing here checks that the address given in
	// SIMKarteIPNummer fits the mode stated here.
	@Element(name = "SIMKarteIPBetriebsart", required = false)
	@Namespace(reference = "http://localhost/ELS23")
	private IPAddressType simKarteIPBetriebsart;

	@Element(name = "SIMKarteIPNummer", required = false)
	@Namespace(reference = "http://localhost/ELS23")
	private IPAddress simKarteIPNummer;

	@Element(name = "SIMKarteGroesse", required = false)
	@Namespace(reference = "http://localhost/ELS23")
	private SIMGroesse simKarteGroesse;

	@Element(name = "SIMKartePIN", required = false)
	@Namespace(reference = "http://localhost/ELS23")
	private String simKartePIN;

	@Element(name = "SIMKartePUK1", required = false)
	@Namespace(reference = "http://localhost/ELS23")
	private String simKartePUK1;

	@Element(name = "SIMKartePUK2", required = false)
	@Namespace(reference = "http://localhost/ELS23")
	private String simKartePUK2;

	@Element(name = "SIMKarteDatenNummer", required = false)
	@Namespace(reference = "http://localhost/ELS23")
	private String simKarteDatenNummer;

	@Element(name = "SIMKarteFaxNummer", required = false)
	@Namespace(reference = "http://localhost/ELS23")
	private String simKarteFaxNummer;

	@Element(name = "SIMKarteIMSI", required = false)
	@Namespace(reference = "http://localhost/ELS23")
	private String simKarteIMSI;

	@Element(name = "SIMKarteIMEI", required = false)
	@Namespace(reference = "http://localhost/ELS23")
	private String simKarteIMEI;

	// A Boolean so that an absent element stays null, distinct from an explicit false.
	@Element(name = "SIMKartePinlos", required = false)
	@Namespace(reference = "http://localhost/ELS23")
	private Boolean simKartePinlos;

	@Element(name = "ServerID", required = false)
	@Namespace(reference = "http://localhost/ELS23")
	private String serverID;

	@Element(name = "ZaehlerPIN", required = false)
	@Namespace(reference = "http://localhost/ELS23")
	private String zaehlerPIN;

	// Inline list; the repeated tag is ZugangsDaten with a capital D, while the entry type is
	// Zugangsdaten.
	@ElementList(name = "ZugangsDaten", entry = "ZugangsDaten", inline = true, required = false)
	@Namespace(reference = "http://localhost/ELS23")
	private List<Zugangsdaten> zugangsDaten;

	@Element(name = "ZusammenbauTraeger", required = false)
	@Namespace(reference = "http://localhost/ELS23")
	private String zusammenbauTraeger;

	@Element(name = "Schadensmeldung", required = false)
	@Namespace(reference = "http://localhost/ELS23")
	private Schadensmeldung schadensmeldung;

	// Optional nested structure; when null it is left out.
	@Element(name = "LoRaWAN", required = false)
	@Namespace(reference = "http://localhost/ELS23")
	private LoRaWAN loRaWAN;
	// end of elements

	// start of attributes
	@Attribute(name = "HerstelleruebergreifendeIdentifikationsNummer", required = false)
	private String herstelleruebergreifendeIdentifikationsNummer;

	// Attributes carry no @Namespace, so unlike the elements they are written unqualified. Boolean
	// keeps an absent attribute as null rather than false.
	@Attribute(name = "InZusammenbau", required = false)
	private Boolean inZusammenbau;

	@Attribute(name = "Eigentumsnummer", required = false)
	private String eigentumsnummer;
	// end of attributes

	/**
	 * Get the 'rfidIdentifikation' element. May be <code>null</code> if the
	 * element was unspecified in the XML.
	 * 
	 * @return rfidIdentifikation's value
	 */
	public String getRfidIdentifikation() {
		return rfidIdentifikation;
	}

	/**
	 * Get the 'omsDevice' element. May be <code>null</code> if the element
	 * was unspecified in the XML.
	 * 
	 * @return omsDevice's value
	 */
	public DeviceType getOmsDevice() {
		return omsDevice;
	}

	/**
	 * Get the 'sicherheitsmodulNummer' element. May be <code>null</code> if the
	 * element was unspecified in the XML.
	 * 
	 * @return sicherheitsmodulNummer's value
	 */
	public String getSicherheitsmodulNummer() {
		return sicherheitsmodulNummer;
	}

	/**
	 * Get the 'fabriknummer' element. May be <code>null</code> if the
	 * element was unspecified in the XML.
	 * 
	 * @return fabriknummer's value
	 */
	public String getFabriknummer() {
		return fabriknummer;
	}

	/**
	 * Get the 'produktionscharge' element. May be <code>null</code> if the
	 * element was unspecified in the XML.
	 * 
	 * @return produktionscharge's value
	 */
	public String getProduktionscharge() {
		return produktionscharge;
	}

	/**
	 * Get the 'baudatum' element. May be <code>null</code> if the element
	 * was unspecified in the XML.
	 * 
	 * @return baudatum's value
	 */
	public String getBaudatum() {
		return baudatum;
	}

	/**
	 * Get the 'markennummer' element. May be <code>null</code> if the
	 * element was unspecified in the XML.
	 * 
	 * @return markennummer's value
	 */
	public String getMarkennummer() {
		return markennummer;
	}

	/**
	 * Get the 'markennummerMessEV' element. May be <code>null</code> if the
	 * element was unspecified in the XML.
	 * 
	 * @return markennummerMessEV's value
	 */
	public String getMarkennummerMessEV() {
		return markennummerMessEV;
	}

	/**
	 * Get the 'eichmarkennummer' element. May be <code>null</code> if the
	 * element was unspecified in the XML.
	 * 
	 * @return eichmarkennummer's value
	 */
	public String getEichmarkennummer() {
		return eichmarkennummer;
	}

	/**
	 * Get the 'betriebsdruck' element. May be <code>null</code> if the
	 * element was unspecified in the XML.
	 * 
	 * @return betriebsdruck's value
	 */
	public Double getBetriebsdruck() {
		// Null when the element is absent, so unboxing into a double without a check throws
		// NullPointerException.
		return betriebsdruck;
	}

	/**
	 * Get the 'pruefdatum' element. May be <code>null</code> if the element
	 * was unspecified in the XML.
	 * 
	 * @return pruefdatum's value
	 */
	public String getPruefdatum() {
		return pruefdatum;
	}

	/**
	 * Get the 'geeichtBis' element. May be <code>null</code> if the element
	 * was unspecified in the XML.
	 * 
	 * @return geeichtBis's value
	 */
	public String getGeeichtBis() {
		return geeichtBis;
	}

	/**
	 * Gets the value of the zaehlwerk property.
	 * 
	 * <p>
	 * This accessor method returns a reference to the live list, not a snapshot.
	 * Therefore any modification you make to the returned list will be present
	 * inside the object.
	 * 
	 * <p>
	 * For example, to add a new item, do as follows:
	 * 
	 * <pre>
	 * getZaehlwerk().add(newItem);
	 * </pre>
	 * 
	 * 
	 * <p>
	 * Objects of the following type(s) are allowed in the list {@link Zaehlwerk }
	 * 
	 * 
	 */
	public List<Zaehlwerk> getZaehlwerk() {
		// Creates the list on demand so callers never get null. Reading a document with no
		// Zaehlwerk entries leaves the field null until this point.
		if (zaehlwerk == null) {
			// After this first call the field holds an empty list instead of null, so calling the
			// getter alone changes the object.
			zaehlwerk = new ArrayList<Zaehlwerk>();
		}
		return this.zaehlwerk;
	}

	/**
	 * Get the 'schluesselM' element. May be <code>null</code> if the
	 * element was unspecified in the XML.
	 * 
	 * @return schluesselM's value
	 */
	public String getSchluesselM() {
		return schluesselM;
	}

	/**
	 * Get the 'publicKey' element. May be <code>null</code> if the element
	 * was unspecified in the XML.
	 * 
	 * @return publicKey's value
	 */
	public String getPublicKey() {
		return publicKey;
	}

	/**
	 * Gets the value of the anyKey property.
	 * 
	 * <p>
	 * This accessor method returns a reference to the live list, not a snapshot.
	 * Therefore any modification you make to the returned list will be present
	 * inside the object.
	 * 
	 * <p>
	 * For example, to add a new item, do as follows:
	 * 
	 * <pre>
	 * getAnyKey().add(newItem);
	 * </pre>
	 * 
	 * 
	 * <p>
	 * Objects of the following type(s) are allowed in the list {@link Any }
	 * 
	 * 
	 */
	public List<Any> getAnyKey() {
		// Same on-demand creation as getZaehlwerk, so this never returns null.
		if (anyKey == null) {
			anyKey = new ArrayList<Any>();
		}
		return this.anyKey;
	}

	/**
	 * Get the 'lieferKonfigDatei' element. May be <code>null</code> if the
	 * element was unspecified in the XML.
	 * 
	 * @return lieferKonfigDatei's value
	 */
	public EncryptedDataType getLieferKonfigDatei() {
		return lieferKonfigDatei;
	}

	/**
	 * Get the 'lieferzustandSMGW' element. May be <code>null</code> if the
	 * element was unspecified in the XML.
	 * 
	 * @return lieferzustandSMGW's value
	 */
	public LieferzustandSMGW getLieferzustandSMGW() {
		return lieferzustandSMGW;
	}

	/**
	 * Get the 'erstkonfiguratorPIN' element. May be <code>null</code> if the
	 * element was unspecified in the XML.
	 * 
	 * @return erstkonfiguratorPIN's value
	 */
	public String getErstkonfiguratorPIN() {
		return erstkonfiguratorPIN;
	}

	/**
	 * Get the 'ablaufdatumRootZertifikat' element. May be <code>null</code> if the
	 * element was unspecified in the XML.
	 * 
	 * @return ablaufdatumRootZertifikat's value
	 */
	public String getAblaufdatumRootZertifikat() {
		return ablaufdatumRootZertifikat;
	}

	/**
	 * Get the 'ablaufdatumGWAZertifikate' element. May be <code>null</code> if the
	 * element was unspecified in the XML.
	 * 
	 * @return ablaufdatumGWAZertifikate's value
	 */
	public String getAblaufdatumGWAZertifikate() {
		return ablaufdatumGWAZertifikate;
	}

	/**
	 * Get the 'ablaufdatumGSZertifikate' element. May be <code>null</code> if the
	 * element was unspecified in the XML.
	 * 
	 * @return ablaufdatumGSZertifikate's value
	 */
	public String getAblaufdatumGSZertifikate() {
		return ablaufdatumGSZertifikate;
	}

	/**
	 * Gets the value of the schaltKommando property.
	 * 
	 * <p>
	 * This accessor method returns a reference to the live list, not a snapshot.
	 * Therefore any modification you make to the returned list will be present
	 * inside the object.
	 * 
	 * <p>
	 * For example, to add a new item, do as follows:
	 * 
	 * <pre>
	 * getSchaltKommando().add(newItem);
	 * </pre>
	 * 
	 * 
	 * <p>
	 * Objects of the following type(s) are allowed in the list
	 * {@link SchaltKommando }
	 * 
	 * 
	 */
	public List<SchaltKommando> getSchaltKommando() {
		// Never returns null; a null field is replaced by an empty list on the first call.
		if (schaltKommando == null) {
			schaltKommando = new ArrayList<SchaltKommando>();
		}
		return this.schaltKommando;
	}

	/**
	 * Get the 'hardwareVersion' element. May be <code>null</code> if the
	 * element was unspecified in the XML.
	 * 
	 * @return hardwareVersion's value
	 */
	public String getHardwareVersion() {
		return hardwareVersion;
	}

	/**
	 * Gets the value of the firmware property.
	 * 
	 * <p>
	 * This accessor method returns a reference to the live list, not a snapshot.
	 * Therefore any modification you make to the returned list will be present
	 * inside the object.
	 * 
	 * <p>
	 * For example, to add a new item, do as follows:
	 * 
	 * <pre>
	 * getFirmware().add(newItem);
	 * </pre>
	 * 
	 * 
	 * <p>
	 * Objects of the following type(s) are allowed in the list {@link Firmware }
	 * 
	 * 
	 */
	public List<Firmware> getFirmware() {
		// Never null. Each Firmware added to the returned list is written as its own repeated
		// element and needs both version and kind set.
		if (firmware == null) {
			firmware = new ArrayList<Firmware>();
		}
		return this.firmware;
	}

	/**
	 * Get the 'parametrierVersion' element. May be <code>null</code> if the
	 * element was unspecified in the XML.
	 * 
	 * @return parametrierVersion's value
	 */
	public String getParametrierVersion() {
		return parametrierVersion;
	}

	/**
	 * Gets the value of the schnittstelle property.
	 * 
	 * <p>
	 * This accessor method returns a reference to the live list, not a snapshot.
	 * Therefore any modification you make to the returned list will be present
	 * inside the object.
	 * 
	 * <p>
	 * For example, to add a new item, do as follows:
	 * 
	 * <pre>
	 * getSchnittstelle().add(newItem);
	 * </pre>
	 * 
	 * 
	 * <p>
	 * Objects of the following type(s) are allowed in the list {@link Schnittstelle
	 * }
	 * 
	 * 
	 */
	public List<Schnittstelle> getSchnittstelle() {
		// Never null; created on demand like the other list getters.
		if (schnittstelle == null) {
			schnittstelle = new ArrayList<Schnittstelle>();
		}
		return this.schnittstelle;
	}

	/**
	 * Get the 'simKarteKartennummer' element. May be <code>null</code> if the
	 * element was unspecified in the XML.
	 * 
	 * @return simKarteKartennummer's value
	 */
	public String getSimKarteKartennummer() {
		return simKarteKartennummer;
	}

	/**
	 * Get the 'simKarteRufnummer' element. May be <code>null</code> if the
	 * element was unspecified in the XML.
	 * 
	 * @return simKarteRufnummer's value
	 */
	public String getSimKarteRufnummer() {
		return simKarteRufnummer;
	}

	/**
	 * Get the 'simKarteIPBetriebsart' element. May be <code>null</code> if the
	 * element was unspecified in the XML.
	 * 
	 * @return simKarteIPBetriebsart's value
	 */
	public IPAddressType getSimKarteIPBetriebsart() {
		return simKarteIPBetriebsart;
	}

	/**
	 * Get the 'simKarteIPNummer' element. May be <code>null</code> if the
	 * element was unspecified in the XML.
	 * 
	 * @return simKarteIPNummer's value
	 */
	public IPAddress getSimKarteIPNummer() {
		return simKarteIPNummer;
	}

	/**
	 * Get the 'simKarteGroesse' element. May be <code>null</code> if the
	 * element was unspecified in the XML.
	 * 
	 * @return simKarteGroesse's value
	 */
	public SIMGroesse getSimKarteGroesse() {
		return simKarteGroesse;
	}

	/**
	 * Get the 'simKartePIN' element. May be <code>null</code> if the
	 * element was unspecified in the XML.
	 * 
	 * @return simKartePIN's value
	 */
	public String getSimKartePIN() {
		return simKartePIN;
	}

	/**
	 * Get the 'simKartePUK1' element. May be <code>null</code> if the
	 * element was unspecified in the XML.
	 * 
	 * @return simKartePUK1's value
	 */
	public String getSimKartePUK1() {
		return simKartePUK1;
	}

	/**
	 * Get the 'simKartePUK2' element. May be <code>null</code> if the
	 * element was unspecified in the XML.
	 * 
	 * @return simKartePUK2's value
	 */
	public String getSimKartePUK2() {
		return simKartePUK2;
	}

	/**
	 * Get the 'simKarteDatenNummer' element. May be <code>null</code> if the
	 * element was unspecified in the XML.
	 * 
	 * @return simKarteDatenNummer's value
	 */
	public String getSimKarteDatenNummer() {
		return simKarteDatenNummer;
	}

	/**
	 * Get the 'simKarteFaxNummer' element. May be <code>null</code> if the
	 * element was unspecified in the XML.
	 * 
	 * @return simKarteFaxNummer's value
	 */
	public String getSimKarteFaxNummer() {
		return simKarteFaxNummer;
	}

	/**
	 * Get the 'simKarteIMSI' element. May be <code>null</code> if the
	 * element was unspecified in the XML.
	 * 
	 * @return simKarteIMSI's value
	 */
	public String getSimKarteIMSI() {
		return simKarteIMSI;
	}

	/**
	 * Get the 'simKarteIMEI' element. May be <code>null</code> if the
	 * element was unspecified in the XML.
	 * 
	 * @return simKarteIMEI's value
	 */
	public String getSimKarteIMEI() {
		return simKarteIMEI;
	}

	/**
	 * Get the 'simKartePinlos' element. May be <code>null</code> if the
	 * element was unspecified in the XML.
	 * 
	 * @return simKartePinlos's value
	 */
	public Boolean getSimKartePinlos() {
		// Null when the element is absent; check before unboxing to boolean or a
		// NullPointerException follows.
		return simKartePinlos;
	}

	/**
	 * Get the 'serverID' element. May be <code>null</code> if the element
	 * was unspecified in the XML.
	 * 
	 * @return serverID's value
	 */
	public String getServerID() {
		return serverID;
	}

	/**
	 * Get the 'zaehlerPIN' element. May be <code>null</code> if the element
	 * was unspecified in the XML.
	 * 
	 * @return zaehlerPIN's value
	 */
	public String getZaehlerPIN() {
		return zaehlerPIN;
	}

	/**
	 * Gets the value of the zugangsDaten property.
	 * 
	 * <p>
	 * This accessor method returns a reference to the live list, not a snapshot.
	 * Therefore any modification you make to the returned list will be present
	 * inside the object.
	 * 
	 * <p>
	 * For example, to add a new item, do as follows:
	 * 
	 * <pre>
	 * getZugangsDaten().add(newItem);
	 * </pre>
	 * 
	 * 
	 * <p>
	 * Objects of the following type(s) are allowed in the list {@link Zugangsdaten
	 * }
	 * 
	 * 
	 */
	public List<Zugangsdaten> getZugangsDaten() {
		// Never null; created on demand like the other list getters.
		if (zugangsDaten == null) {
			zugangsDaten = new ArrayList<Zugangsdaten>();
		}
		return this.zugangsDaten;
	}

	/**
	 * Get the 'zusammenbauTraeger' element. May be <code>null</code> if the
	 * element was unspecified in the XML.
	 * 
	 * @return zusammenbauTraeger's value
	 */
	public String getZusammenbauTraeger() {
		return zusammenbauTraeger;
	}

	/**
	 * Get the 'Schadensmeldung' element. May be <code>null</code> if the
	 * element was unspecified in the XML.
	 * 
	 * @return Schadensmeldung's value
	 */
	public Schadensmeldung getSchadensmeldung() {
		return schadensmeldung;
	}

	/**
	 * Get the 'LoRaWAN' element. May be <code>null</code> if the element
	 * was unspecified in the XML.
	 * 
	 * @return LoRaWAN's value
	 */

	public LoRaWAN getLoRaWAN() {
		return loRaWAN;
	}

	/**
	 * Get the 'herstelleruebergreifendeIdentifikationsNummer' attribute. May be
	 * <code>null</code> if the attribute was unspecified in the XML.
	 * 
	 * @return herstelleruebergreifendeIdentifikationsNummer's value
	 */
	public String getHerstelleruebergreifendeIdentifikationsNummer() {
		return herstelleruebergreifendeIdentifikationsNummer;
	}

	/**
	 * Get the 'inZusammenbau' attribute. May be <code>null</code> if the
	 * attribute was unspecified in the XML.
	 * 
	 * @return inZusammenbau's value
	 */
	public Boolean getInZusammenbau() {
		// Null when the attribute is absent; check before unboxing to boolean.
		return inZusammenbau;
	}

	/**
	 * Get the 'eigentumsnummer' attribute. May be <code>null</code> if the
	 * attribute was unspecified in the XML.
	 * 
	 * @return eigentumsnummer's value
	 */
	public String getEigentumsnummer() {
		return eigentumsnummer;
	}

	/**
	 * Set method for the 'rfidIdentifikation' element.
	 * 
	 * @param rfidIdentifikation
	 *            's value
	 */
	public void setRfidIdentifikation(String rfidIdentifikation) {
		this.rfidIdentifikation = rfidIdentifikation;
	}

	/**
	 * Set method for the 'omsDevice' element.
	 * 
	 * @param omsDevice
	 *            's value
	 */
	public void setOmsDevice(DeviceType omsDevice) {
		this.omsDevice = omsDevice;
	}

	/**
	 * Set method for the 'sicherheitsmodulNummer' element.
	 * 
	 * @param sicherheitsmodulNummer
	 *            's value
	 */
	public void setSicherheitsmodulNummer(String sicherheitsmodulNummer) {
		this.sicherheitsmodulNummer = sicherheitsmodulNummer;
	}

	/**
	 * Set method for the 'fabriknummer' element.
	 * 
	 * @param fabriknummer
	 *            's value
	 */
	public void setFabriknummer(String fabriknummer) {
		this.fabriknummer = fabriknummer;
	}

	/**
	 * Set method for the 'produktionscharge' element.
	 * 
	 * @param produktionscharge
	 *            's value
	 */
	public void setProduktionscharge(String produktionscharge) {
		this.produktionscharge = produktionscharge;
	}

	/**
	 * Set method for the 'baudatum' element.
	 * 
	 * @param baudatum
	 *            's value
	 */
	public void setBaudatum(String baudatum) {
		this.baudatum = baudatum;
	}

	/**
	 * Set method for the 'markennummer' element.
	 * 
	 * @param markennummer
	 *            's value
	 */
	public void setMarkennummer(String markennummer) {
		this.markennummer = markennummer;
	}

	/**
	 * Set method for the 'markennummerMessEV' element.
	 * 
	 * @param markennummerMessEV
	 *            's value
	 */
	public void setMarkennummerMessEV(String markennummerMessEV) {
		this.markennummerMessEV = markennummerMessEV;
	}

	/**
	 * Set method for the 'eichmarkennummer' element.
	 * 
	 * @param eichmarkennummer
	 *            's value
	 */
	public void setEichmarkennummer(String eichmarkennummer) {
		this.eichmarkennummer = eichmarkennummer;
	}

	/**
	 * Set method for the 'betriebsdruck' element.
	 * 
	 * @param betriebsdruck
	 *            's value
	 */
	public void setBetriebsdruck(Double betriebsdruck) {
		// Null is accepted and means the optional element is left out when writing.
		this.betriebsdruck = betriebsdruck;
	}

	/**
	 * Set method for the 'pruefdatum' element.
	 * 
	 * @param pruefdatum
	 *            's value
	 */
	public void setPruefdatum(String pruefdatum) {
		this.pruefdatum = pruefdatum;
	}

	/**
	 * Set method for the 'geeichtBis' element.
	 * 
	 * @param geeichtBis
	 *            's value
	 */
	public void setGeeichtBis(String geeichtBis) {
		this.geeichtBis = geeichtBis;
	}

	/**
	 * Set method for the 'zaehlwerk' element.
	 * 
	 * @param zaehlwerk
	 *            's value
	 */
	public void setZaehlwerk(List<Zaehlwerk> zaehlwerk) {
		// Stores the caller's list itself, not a copy, so later changes made by the caller show
		// here. Null is accepted, and getZaehlwerk then replaces it with a new empty list.
		this.zaehlwerk = zaehlwerk;
	}

	/**
	 * Set method for the 'schluesselM' element.
	 * 
	 * @param schluesselM
	 *            's value
	 */
	public void setSchluesselM(String schluesselM) {
		this.schluesselM = schluesselM;
	}

	/**
	 * Set method for the 'publicKey' element.
	 * 
	 * @param publicKey
	 *            's value
	 */
	public void setPublicKey(String publicKey) {
		this.publicKey = publicKey;
	}

	/**
	 * Set method for the 'anyKey' element.
	 * 
	 * @param anyKey
	 *            's value
	 */
	public void setAnyKey(List<Any> anyKey) {
		// Keeps the given list by reference without copying; a null here is turned into an empty
		// list by getAnyKey.
		this.anyKey = anyKey;
	}

	/**
	 * Set method for the 'lieferKonfigDatei' element.
	 * 
	 * @param lieferKonfigDatei
	 *            's value
	 */
	public void setLieferKonfigDatei(EncryptedDataType lieferKonfigDatei) {
		this.lieferKonfigDatei = lieferKonfigDatei;
	}

	/**
	 * Set method for the 'lieferzustandSMGW' element.
	 * 
	 * @param lieferzustandSMGW
	 *            's value
	 */
	public void setLieferzustandSMGW(LieferzustandSMGW lieferzustandSMGW) {
		this.lieferzustandSMGW = lieferzustandSMGW;
	}

	/**
	 * Set method for the 'erstkonfiguratorPIN' element.
	 * 
	 * @param erstkonfiguratorPIN
	 *            's value
	 */
	public void setErstkonfiguratorPIN(String erstkonfiguratorPIN) {
		this.erstkonfiguratorPIN = erstkonfiguratorPIN;
	}

	/**
	 * Set method for the 'ablaufdatumRootZertifikat' element.
	 * 
	 * @param ablaufdatumRootZertifikat
	 *            's value
	 */
	public void setAblaufdatumRootZertifikat(String ablaufdatumRootZertifikat) {
		this.ablaufdatumRootZertifikat = ablaufdatumRootZertifikat;
	}

	/**
	 * Set method for the 'ablaufdatumGWAZertifikate' element.
	 * 
	 * @param ablaufdatumGWAZertifikate
	 *            's value
	 */
	public void setAblaufdatumGWAZertifikate(String ablaufdatumGWAZertifikate) {
		this.ablaufdatumGWAZertifikate = ablaufdatumGWAZertifikate;
	}

	/**
	 * Set method for the 'ablaufdatumGSZertifikate' element.
	 * 
	 * @param ablaufdatumGSZertifikate
	 *            's value
	 */
	public void setAblaufdatumGSZertifikate(String ablaufdatumGSZertifikate) {
		this.ablaufdatumGSZertifikate = ablaufdatumGSZertifikate;
	}

	/**
	 * Set method for the 'schaltKommando' element.
	 * 
	 * @param schaltKommando
	 *            's value
	 */
	public void setSchaltKommando(List<SchaltKommando> schaltKommando) {
		// Same by-reference rule as setZaehlwerk; a null is replaced on the next getSchaltKommando
		// call.
		this.schaltKommando = schaltKommando;
	}

	/**
	 * Set method for the 'hardwareVersion' element.
	 * 
	 * @param hardwareVersion
	 *            's value
	 */
	public void setHardwareVersion(String hardwareVersion) {
		this.hardwareVersion = hardwareVersion;
	}

	/**
	 * Set method for the 'firmware' element.
	 * 
	 * @param firmware
	 *            's value
	 */
	public void setFirmware(List<Firmware> firmware) {
		// Stored by reference. Every Firmware in the list must have version and kind set, since
		// both are required elements.
		this.firmware = firmware;
	}

	/**
	 * Set method for the 'parametrierVersion' element.
	 * 
	 * @param parametrierVersion
	 *            's value
	 */
	public void setParametrierVersion(String parametrierVersion) {
		this.parametrierVersion = parametrierVersion;
	}

	/**
	 * Set method for the 'schnittstelle' element.
	 * 
	 * @param schnittstelle
	 *            's value
	 */
	public void setSchnittstelle(List<Schnittstelle> schnittstelle) {
		// Stored by reference, not copied; a null is accepted and later replaced by the getter.
		this.schnittstelle = schnittstelle;
	}

	/**
	 * Set method for the 'simKarteKartennummer' element.
	 * 
	 * @param simKarteKartennummer
	 *            's value
	 */
	public void setSimKarteKartennummer(String simKarteKartennummer) {
		this.simKarteKartennummer = simKarteKartennummer;
	}

	/**
	 * Set method for the 'simKarteRufnummer' element.
	 * 
	 * @param simKarteRufnummer
	 *            's value
	 */
	public void setSimKarteRufnummer(String simKarteRufnummer) {
		this.simKarteRufnummer = simKarteRufnummer;
	}

	/**
	 * Set method for the 'simKarteIPBetriebsart' element.
	 * 
	 * @param simKarteIPBetriebsart
	 *            's value
	 */
	public void setSimKarteIPBetriebsart(IPAddressType simKarteIPBetriebsart) {
		this.simKarteIPBetriebsart = simKarteIPBetriebsart;
	}

	/**
	 * Set method for the 'simKarteIPNummer' element.
	 * 
	 * @param simKarteIPNummer
	 *            's value
	 */
	public void setSimKarteIPNummer(IPAddress simKarteIPNummer) {
		this.simKarteIPNummer = simKarteIPNummer;
	}

	/**
	 * Set method for the 'simKarteGroesse' element.
	 * 
	 * @param simKarteGroesse
	 *            's value
	 */
	public void setSimKarteGroesse(SIMGroesse simKarteGroesse) {
		this.simKarteGroesse = simKarteGroesse;
	}

	/**
	 * Set method for the 'simKartePIN' element.
	 * 
	 * @param simKartePIN
	 *            's value
	 */
	public void setSimKartePIN(String simKartePIN) {
		this.simKartePIN = simKartePIN;
	}

	/**
	 * Set method for the 'simKartePUK1' element.
	 * 
	 * @param simKartePUK1
	 *            's value
	 */
	public void setSimKartePUK1(String simKartePUK1) {
		this.simKartePUK1 = simKartePUK1;
	}

	/**
	 * Set method for the 'simKartePUK2' element.
	 * 
	 * @param simKartePUK2
	 *            's value
	 */
	public void setSimKartePUK2(String simKartePUK2) {
		this.simKartePUK2 = simKartePUK2;
	}

	/**
	 * Set method for the 'simKarteDatenNummer' element.
	 * 
	 * @param simKarteDatenNummer
	 *            's value
	 */
	public void setSimKarteDatenNummer(String simKarteDatenNummer) {
		this.simKarteDatenNummer = simKarteDatenNummer;
	}

	/**
	 * Set method for the 'simKarteFaxNummer' element.
	 * 
	 * @param simKarteFaxNummer
	 *            's value
	 */
	public void setSimKarteFaxNummer(String simKarteFaxNummer) {
		this.simKarteFaxNummer = simKarteFaxNummer;
	}

	/**
	 * Set method for the 'simKarteIMSI' element.
	 * 
	 * @param simKarteIMSI
	 *            's value
	 */
	public void setSimKarteIMSI(String simKarteIMSI) {
		this.simKarteIMSI = simKarteIMSI;
	}

	/**
	 * Set method for the 'simKarteIMEI' element.
	 * 
	 * @param simKarteIMEI
	 *            's value
	 */
	public void setSimKarteIMEI(String simKarteIMEI) {
		this.simKarteIMEI = simKarteIMEI;
	}

	/**
	 * Set method for the 'simKartePinlos' element.
	 * 
	 * @param simKartePinlos
	 *            's value
	 */
	public void setSimKartePinlos(Boolean simKartePinlos) {
		// Null leaves the element out, while false writes it with a false value.
		this.simKartePinlos = simKartePinlos;
	}

	/**
	 * Set method for the 'serverID' element.
	 * 
	 * @param serverID
	 *            's value
	 */
	public void setServerID(String serverID) {
		this.serverID = serverID;
	}

	/**
	 * Set method for the 'zaehlerPIN' element.
	 * 
	 * @param zaehlerPIN
	 *            's value
	 */
	public void setZaehlerPIN(String zaehlerPIN) {
		this.zaehlerPIN = zaehlerPIN;
	}

	/**
	 * Set method for the 'zugangsDaten' element.
	 * 
	 * @param zugangsDaten
	 *            's value
	 */
	public void setZugangsDaten(List<Zugangsdaten> zugangsDaten) {
		// Stored by reference; a null is later replaced by an empty list in getZugangsDaten.
		this.zugangsDaten = zugangsDaten;
	}

	/**
	 * Set method for the 'zusammenbauTraeger' element.
	 * 
	 * @param zusammenbauTraeger
	 *            's value
	 */
	public void setZusammenbauTraeger(String zusammenbauTraeger) {
		this.zusammenbauTraeger = zusammenbauTraeger;
	}

	/**
	 * Set method for the 'schadensmeldung' element.
	 * 
	 * @param schadensmeldung
	 *            's value
	 */
	public void setSchadensmeldung(Schadensmeldung schadensmeldung) {
		this.schadensmeldung = schadensmeldung;
	}

	/**
	 * Set method for the 'loRaWAN' element.
	 * 
	 * @param loRaWAN
	 *            's value
	 */
	public void setLoRaWAN(LoRaWAN loRaWAN) {
		this.loRaWAN = loRaWAN;
	}

	/**
	 * Set method for the 'herstelleruebergreifendeIdentifikationsNummer' attribute.
	 */
	public void setHerstelleruebergreifendeIdentifikationsNummer(String herstelleruebergreifendeIdentifikationsNummer) {
		this.herstelleruebergreifendeIdentifikationsNummer = herstelleruebergreifendeIdentifikationsNummer;
	}

	/**
	 * Set method for the 'inZusammenbau' attribute.
	 */
	public void setInZusammenbau(Boolean inZusammenbau) {
		// Null leaves the attribute out, while false writes it explicitly.
		this.inZusammenbau = inZusammenbau;
	}

	/**
	 * Set method for the 'eigentumsnummer' attribute.
	 */
	public void setEigentumsnummer(String eigentumsnummer) {
		this.eigentumsnummer = eigentumsnummer;
	}

}
