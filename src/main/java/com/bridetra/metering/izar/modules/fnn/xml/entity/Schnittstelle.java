/*
 * Maps one communication interface of an article to and from an XML element using Simple XML
 * annotations. The element carries four attributes and an ordered series of optional children for
 * certificates, IP settings, IPT data, SIM and APN data, and CDMA identifiers. Reading fills the
 * private fields directly through their annotations, and the getters and setters give the rest of
 * the program plain access to the same fields. Only the interface kind attribute is required;
 * every other value may stay null and is then left out when the object is written. The two
 * repeating children are held in lists that their getters create on first access, so callers can
 * add entries without calling a setter.
 */
package com.bridetra.metering.izar.modules.fnn.xml.entity;

import com.bridetra.metering.izar.modules.fnn.xml.entity.xmldsig.X509DataType;

import java.util.ArrayList;
import java.util.List;

import org.simpleframework.xml.Attribute;
import org.simpleframework.xml.Element;
import org.simpleframework.xml.ElementList;
import org.simpleframework.xml.Namespace;
import org.simpleframework.xml.Order;
import org.simpleframework.xml.Root;

/**
 * Informationen über die Kommunikationseinheit des Artikels für die jeweils hinterlegte Schnittstelle.
 *
 */
@Root(name = "Schnittstelle")
@Namespace(reference = "http://localhost/ELS23")
@Order(elements =
        {
                "Zertifikat",
                "Hostname",
                "IPAdresse",
                "Netmask",
                "StandardGateway",
                "DnsServer",
                "Port",
                "MACAdresse",
                "IMEI",
                "IPTGatename",
                "IPTPasswort",
                "IPTNummer",
                "SIMKarteAuthImNetz",
                "APNName",
                "APNUser",
                "APNPasswort",
                "SIMKartePinlos",
                "SIMKarteEinbau",
                "SIMProvider",
                "SIMAnwenderKundennummer",
                "SIMAnwenderKundenkonto",
                "CDMA_PPP_Dom",
                "CDMA_PPP_AuthType",
                "CDMA_EVDO_Domain_Betreiber",
                "CDMA_PPP_Domain_Betreiber",
                "CDMA_EVDO_HW_ID_Type",
                "CDMA_PPP-User",
                "CDMA_PPP-PW",
                "CDMA_MEID",
                "CDMA_ESN",
                "CDMA_HDR-NAI",
                "CDMA_HDR_PW",
                "CDMA_IMSI"
        },
        attributes =
                {
                        "Schnittstellenart",
                        "IPAdressenTyp",
                        "Technologie",
                        "Id"
                })
public class Schnittstelle
{
	// Known spellings for the Technologie attribute. The field is a plain String, so these values
	// are offered to callers but not enforced. Comparisons against them must match exactly, e.g.
	// "Wireless-M-Bus" with its hyphens and "LoRaWAN" with its mixed case.
	public static final String TECHNOLOGIE_2_G = "2G";
	public static final String TECHNOLOGIE_3_G = "3G";
	public static final String TECHNOLOGIE_BLUETOOTH = "Bluetooth";
	public static final String TECHNOLOGIE_BPL = "BPL";
	public static final String TECHNOLOGIE_CDMA = "CDMA";
	public static final String TECHNOLOGIE_ETHERNET = "Ethernet";
	public static final String TECHNOLOGIE_GPRS = "GPRS";
	public static final String TECHNOLOGIE_G_3_PLC = "G3-PLC";
	public static final String TECHNOLOGIE_LO_RA_WAN = "LoRaWAN";
	public static final String TECHNOLOGIE_LTE = "LTE";
	public static final String TECHNOLOGIE_LWL = "LWL";
	public static final String TECHNOLOGIE_M_BUS = "M-Bus";
	public static final String TECHNOLOGIE_PLC = "PLC";
	public static final String TECHNOLOGIE_PRIME = "Prime";
	public static final String TECHNOLOGIE_RS_485 = "RS-485";
	public static final String TECHNOLOGIE_SONSTIGE = "Sonstige";
	public static final String TECHNOLOGIE_WIRELESS_M_BUS = "Wireless-M-Bus";
	public static final String TECHNOLOGIE_WLAN = "WLAN";

	// The only required attribute of this class: reading an interface element without
	// Schnittstellenart fails, and the attribute text must equal one of the enum constant names
	// exactly.
	@Attribute(name = "Schnittstellenart", required = true)
	private Schnittstellenart schnittstellenart;

	// Optional attribute: it stays null when absent from the input, and a null value is not
	// written back out; the same holds for the other optional attributes and elements below.
	@Attribute(name = "IPAdressenTyp", required = false)
	private IPAddressType ipAdressenTyp;

	// Free text rather than an enum, so any value read from XML is kept as is, including one that
	// is not among the constants above.
	@Attribute(name = "Technologie", required = false)
	private String technologie;

	@Attribute(name = "Id", required = false)
	private String id;

	// Inline list: each certificate appears as its own Zertifikat element directly under
	// Schnittstelle, with no wrapping element. Any number of entries, zero included, is allowed.
	@ElementList(entry = "Zertifikat", inline = true, name = "Zertifikat", required = false)
	@Namespace(reference = "http://localhost/ELS23")
	private List<X509DataType> zertifikat;

	@Element(name = "Hostname", required = false)
	@Namespace(reference = "http://localhost/ELS23")
	private String hostname;

	// The address, netmask and gateway share the IPAddress type, and each maps to a single
	// optional element.
	@Element(name = "IPAdresse", required = false)
	@Namespace(reference = "http://localhost/ELS23")
	private IPAddress ipAdresse;

	@Element(name = "Netmask", required = false)
	@Namespace(reference = "http://localhost/ELS23")
	private IPAddress netmask;

	@Element(name = "StandardGateway", required = false)
	@Namespace(reference = "http://localhost/ELS23")
	private IPAddress standardGateway;

	// Repeatable like the certificates: two DNS servers become two consecutive DnsServer elements,
	// written in list order.
	@ElementList(entry = "DnsServer", inline = true, name = "DnsServer", required = false)
	@Namespace(reference = "http://localhost/ELS23")
	private List<IPAddress> dnsServer;

	// The port is kept as text, so no numeric range is enforced when reading or writing.
	@Element(name = "Port", required = false)
	@Namespace(reference = "http://localhost/ELS23")
	private String port;

	// The MAC address and IMEI are stored as unparsed text, so any format is kept exactly as
	// given.
	@Element(name = "MACAdresse", required = false)
	@Namespace(reference = "http://localhost/ELS23")
	private String macAdresse;

	@Element(name = "IMEI", required = false)
	@Namespace(reference = "http://localhost/ELS23")
	private String imei;

	// The three IPT values are independent optional strings; nothing here ties one to another.
	@Element(name = "IPTGatename", required = false)
	@Namespace(reference = "http://localhost/ELS23")
	private String iptGatename;

	@Element(name = "IPTPasswort", required = false)
	@Namespace(reference = "http://localhost/ELS23")
	private String iptPasswort;

	@Element(name = "IPTNummer", required = false)
	@Namespace(reference = "http://localhost/ELS23")
	private String iptNummer;

	@Element(name = "SIMKarteAuthImNetz", required = false)
	@Namespace(reference = "http://localhost/ELS23")
	private Authentifizierung simKarteAuthImNetz;
	// The APN name, user and password are independent optional strings; none of them requires
	// another to be set.
	@Element(name = "APNName", required = false)
	@Namespace(reference = "http://localhost/ELS23")
	private String apnName;
	@Element(name = "APNUser", required = false)
	@Namespace(reference = "http://localhost/ELS23")
	private String apnUser;
	@Element(name = "APNPasswort", required = false)
	@Namespace(reference = "http://localhost/ELS23")
	private String apnPasswort;
	// Boolean wrapper rather than boolean, so there are three states: null means the element was
	// absent, which is distinct from an explicit false. SIMKarteEinbau below works the same way.
	@Element(name = "SIMKartePinlos", required = false)
	@Namespace(reference = "http://localhost/ELS23")
	private Boolean simKartePinlos;
	@Element(name = "SIMKarteEinbau", required = false)
	@Namespace(reference = "http://localhost/ELS23")
	private Boolean simKarteEinbau;
	@Element(name = "SIMProvider", required = false)
	@Namespace(reference = "http://localhost/ELS23")
	private Providername simProvider;
	// The customer number and account are both kept as text, so leading zeros survive a read and
	// write round trip.
	@Element(name = "SIMAnwenderKundennummer", required = false)
	@Namespace(reference = "http://localhost/ELS23")
	private String simAnwenderKundennummer;
	@Element(name = "SIMAnwenderKundenkonto", required = false)
	@Namespace(reference = "http://localhost/ELS23")
	private String simAnwenderKundenkonto;
	// All CDMA values are free text and are written after the SIM elements in the order declared
	// on the class.
	@Element(name = "CDMA_PPP_Dom", required = false)
	@Namespace(reference = "http://localhost/ELS23")
	private String cdmaPPPDom;
	@Element(name = "CDMA_PPP_AuthType", required = false)
	@Namespace(reference = "http://localhost/ELS23")
	private String cdmaPPPAuthType;
	@Element(name = "CDMA_EVDO_Domain_Betreiber", required = false)
	@Namespace(reference = "http://localhost/ELS23")
	private String cdmaEVDODomainBetreiber;
	@Element(name = "CDMA_PPP_Domain_Betreiber", required = false)
	@Namespace(reference = "http://localhost/ELS23")
	private String cdmaPPPDomainBetreiber;
	@Element(name = "CDMA_EVDO_HW_ID_Type", required = false)
	@Namespace(reference = "http://localhost/ELS23")
	private String cdmaEVDOHWIDType;
	// Element names in this group mix hyphens and underscores, e.g. CDMA_PPP-User next to
	// CDMA_PPP_Dom. The order list on the class repeats that exact spelling, so a renamed element
	// must be changed in both places to keep the declared order.
	@Element(name = "CDMA_PPP-User", required = false)
	@Namespace(reference = "http://localhost/ELS23")
	private String cdmaPPPUser;
	@Element(name = "CDMA_PPP-PW", required = false)
	@Namespace(reference = "http://localhost/ELS23")
	private String cdmaPPPPW;
	@Element(name = "CDMA_MEID", required = false)
	@Namespace(reference = "http://localhost/ELS23")
	private String cdmaMEID;

	@Element(name = "CDMA_ESN", required = false)
	@Namespace(reference = "http://localhost/ELS23")
	private String cdmaESN;
	@Element(name = "CDMA_HDR-NAI", required = false)
	@Namespace(reference = "http://localhost/ELS23")
	private String cdmaHDRNAI;
	@Element(name = "CDMA_HDR_PW", required = false)
	@Namespace(reference = "http://localhost/ELS23")
	private String cdmaHDRPW;
	@Element(name = "CDMA_IMSI", required = false)
	@Namespace(reference = "http://localhost/ELS23")
	private String cdmaIMSI;

	// The accessors from here on return the stored field unchanged, null included; the two list
	// getters are the only exceptions.
	public String getApnName()
	{
		return apnName;
	}

	public String getApnPasswort()
	{
		return apnPasswort;
	}

	public String getApnUser()
	{
		return apnUser;
	}

	public String getCdmaESN()
	{
		return cdmaESN;
	}

	public String getCdmaEVDODomainBetreiber()
	{
		return cdmaEVDODomainBetreiber;
	}

	public String getCdmaEVDOHWIDType()
	{
		return cdmaEVDOHWIDType;
	}

	public String getCdmaHDRNAI()
	{
		return cdmaHDRNAI;
	}

	public String getCdmaHDRPW()
	{
		return cdmaHDRPW;
	}

	public String getCdmaIMSI()
	{
		return cdmaIMSI;
	}

	public String getCdmaMEID()
	{
		return cdmaMEID;
	}

	public String getCdmaPPPAuthType()
	{
		return cdmaPPPAuthType;
	}

	public String getCdmaPPPDom()
	{
		return cdmaPPPDom;
	}

	public String getCdmaPPPDomainBetreiber()
	{
		return cdmaPPPDomainBetreiber;
	}

	public String getCdmaPPPPW()
	{
		return cdmaPPPPW;
	}

	public String getCdmaPPPUser()
	{
		return cdmaPPPUser;
	}

	// Creates and stores an empty list when none was read or set, so the result is never null. The
	// returned list is the field itself, so adding to it changes what is written out.
	public List<IPAddress> getDnsServer()
	{
		if (dnsServer == null)
			dnsServer = new ArrayList<>();
		return dnsServer;
	}

	public String getHostname()
	{
		return hostname;
	}

	public String getId()
	{
		return id;
	}

	public String getImei()
	{
		return imei;
	}

	public IPAddress getIpAdresse()
	{
		return ipAdresse;
	}

	public IPAddressType getIpAdressenTyp()
	{
		return ipAdressenTyp;
	}

	public String getIptGatename()
	{
		return iptGatename;
	}

	public String getIptNummer()
	{
		return iptNummer;
	}

	public String getIptPasswort()
	{
		return iptPasswort;
	}

	public String getMacAdresse()
	{
		return macAdresse;
	}

	public IPAddress getNetmask()
	{
		return netmask;
	}

	public String getPort()
	{
		return port;
	}

	public Schnittstellenart getSchnittstellenart()
	{
		return schnittstellenart;
	}

	public String getSimAnwenderKundenkonto()
	{
		return simAnwenderKundenkonto;
	}

	public String getSimAnwenderKundennummer()
	{
		return simAnwenderKundennummer;
	}

	public Authentifizierung getSimKarteAuthImNetz()
	{
		return simKarteAuthImNetz;
	}

	public Boolean getSimKarteEinbau()
	{
		return simKarteEinbau;
	}

	public Boolean getSimKartePinlos()
	{
		return simKartePinlos;
	}

	public Providername getSimProvider()
	{
		return simProvider;
	}

	public IPAddress getStandardGateway()
	{
		return standardGateway;
	}

	public String getTechnologie()
	{
		return technologie;
	}

	// Same lazy creation as the DNS list: an object with no certificates yields an empty list, and
	// entries added through it are serialized in insertion order.
	public List<X509DataType> getZertifikat()
	{
		if (zertifikat == null)
			zertifikat = new ArrayList<>();
		return zertifikat;
	}

	// The setters store the argument as given, with no validation or copying, so passing null
	// clears an optional value and that value is then omitted on write.
	public void setApnName(String apnName)
	{
		this.apnName = apnName;
	}

	public void setApnPasswort(String apnPasswort)
	{
		this.apnPasswort = apnPasswort;
	}

	public void setApnUser(String apnUser)
	{
		this.apnUser = apnUser;
	}

	public void setCdmaESN(String cdmaESN)
	{
		this.cdmaESN = cdmaESN;
	}

	public void setCdmaEVDODomainBetreiber(String cdmaEVDODomainBetreiber)
	{
		this.cdmaEVDODomainBetreiber = cdmaEVDODomainBetreiber;
	}

	public void setCdmaEVDOHWIDType(String cdmaEVDOHWIDType)
	{
		this.cdmaEVDOHWIDType = cdmaEVDOHWIDType;
	}

	public void setCdmaHDRNAI(String cdmaHDRNAI)
	{
		this.cdmaHDRNAI = cdmaHDRNAI;
	}

	public void setCdmaHDRPW(String cdmaHDRPW)
	{
		this.cdmaHDRPW = cdmaHDRPW;
	}

	public void setCdmaIMSI(String cdmaIMSI)
	{
		this.cdmaIMSI = cdmaIMSI;
	}

	public void setCdmaMEID(String cdmaMEID)
	{
		this.cdmaMEID = cdmaMEID;
	}

	public void setCdmaPPPAuthType(String cdmaPPPAuthType)
	{
		this.cdmaPPPAuthType = cdmaPPPAuthType;
	}

	public void setCdmaPPPDom(String cdmaPPPDom)
	{
		this.cdmaPPPDom = cdmaPPPDom;
	}

	public void setCdmaPPPDomainBetreiber(String cdmaPPPDomainBetreiber)
	{
		this.cdmaPPPDomainBetreiber = cdmaPPPDomainBetreiber;
	}

	public void setCdmaPPPPW(String cdmaPPPPW)
	{
		this.cdmaPPPPW = cdmaPPPPW;
	}

	public void setCdmaPPPUser(String cdmaPPPUser)
	{
		this.cdmaPPPUser = cdmaPPPUser;
	}

	// Stores the caller's list itself, so later changes the caller makes to it show up here.
	// Passing null is allowed; the getter then replaces it with a fresh empty list.
	public void setDnsServer(List<IPAddress> dnsServer)
	{
		this.dnsServer = dnsServer;
	}

	public void setHostname(String hostname)
	{
		this.hostname = hostname;
	}

	public void setId(String id)
	{
		this.id = id;
	}

	public void setImei(String imei)
	{
		this.imei = imei;
	}

	public void setIpAdresse(IPAddress ipAdresse)
	{
		this.ipAdresse = ipAdresse;
	}

	public void setIpAdressenTyp(IPAddressType ipAdressenTyp)
	{
		this.ipAdressenTyp = ipAdressenTyp;
	}

	public void setIptGatename(String iptGatename)
	{
		this.iptGatename = iptGatename;
	}

	public void setIptNummer(String iptNummer)
	{
		this.iptNummer = iptNummer;
	}

	public void setIptPasswort(String iptPasswort)
	{
		this.iptPasswort = iptPasswort;
	}

	public void setMacAdresse(String macAdresse)
	{
		this.macAdresse = macAdresse;
	}

	public void setNetmask(IPAddress netmask)
	{
		this.netmask = netmask;
	}

	public void setPort(String port)
	{
		this.port = port;
	}

	// Accepts null even though the attribute is mandatory in the XML. A value must be set before
	// the object is written out as a valid Schnittstelle element.
	public void setSchnittstellenart(Schnittstellenart schnittstellenart)
	{
		this.schnittstellenart = schnittstellenart;
	}

	public void setSimAnwenderKundenkonto(String simAnwenderKundenkonto)
	{
		this.simAnwenderKundenkonto = simAnwenderKundenkonto;
	}

	public void setSimAnwenderKundennummer(String simAnwenderKundennummer)
	{
		this.simAnwenderKundennummer = simAnwenderKundennummer;
	}

	public void setSimKarteAuthImNetz(Authentifizierung simKarteAuthImNetz)
	{
		this.simKarteAuthImNetz = simKarteAuthImNetz;
	}

	public void setSimKarteEinbau(Boolean simKarteEinbau)
	{
		this.simKarteEinbau = simKarteEinbau;
	}

	public void setSimKartePinlos(Boolean simKartePinlos)
	{
		this.simKartePinlos = simKartePinlos;
	}

	public void setSimProvider(Providername simProvider)
	{
		this.simProvider = simProvider;
	}

	public void setStandardGateway(IPAddress standardGateway)
	{
		this.standardGateway = standardGateway;
	}

	// Any string is stored; it is not checked against the Technologie constants.
	public void setTechnologie(String technologie)
	{
		this.technologie = technologie;
	}

	// Keeps the given list instance itself; a null argument makes the next getZertifikat call
	// start a new empty list.
	public void setZertifikat(List<X509DataType> zertifikat)
	{
		this.zertifikat = zertifikat;
	}

}
