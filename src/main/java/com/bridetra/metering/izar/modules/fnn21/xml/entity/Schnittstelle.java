package com.bridetra.metering.izar.modules.fnn21.xml.entity;

import com.bridetra.metering.izar.modules.fnn21.xml.entity.xmldsig.X509DataType;

import java.util.ArrayList;
import java.util.List;

import org.simpleframework.xml.Attribute;
import org.simpleframework.xml.Element;
import org.simpleframework.xml.ElementList;
import org.simpleframework.xml.Namespace;
import org.simpleframework.xml.Order;
import org.simpleframework.xml.Root;

/**
 * One communication interface of a device, covering its kind, addressing, network settings, access
 * data and certificates.
 */
@Root(name = "Schnittstelle")
@Namespace(reference = "http://localhost/ELS21")
@Order(attributes = { "Schnittstellenart", "IPAdressenTyp", "Technologie", "Id" },
        elements = { "Zertifikat", "Hostname", "IPAdresse", "Netmask", "StandardGateway", "DnsServer", "Port", "MACAdresse", "IMEI", "IPTGatename",
                     "IPTPasswort", "IPTNummer" })
public class Schnittstelle
{
    // Known values for the Technologie attribute. The field is a plain String, so these values are
    // not enforced on read or write.
    public final static String TECHNOLOGIE_3_G = "3G";

    public final static String TECHNOLOGIE_LTE = "LTE";

    public final static String TECHNOLOGIE_2_G = "2G";

    public final static String TECHNOLOGIE_GPRS = "GPRS";

    public final static String TECHNOLOGIE_WIRELESS_M_BUS = "Wireless-M-Bus";

    public final static String TECHNOLOGIE_M_BUS = "M-Bus";

    public final static String TECHNOLOGIE_BLUETOOTH = "Bluetooth";

    public final static String TECHNOLOGIE_PRIME = "Prime";

    public final static String TECHNOLOGIE_G_3_PLC = "G3-PLC";

    public final static String TECHNOLOGIE_LWL = "LWL";

    public final static String TECHNOLOGIE_SONSTIGE = "Sonstige";

    public final static String TECHNOLOGIE_RS_485 = "RS-485";

    public final static String TECHNOLOGIE_ETHERNET = "Ethernet";

    public final static String TECHNOLOGIE_PLC = "PLC";

    public final static String TECHNOLOGIE_WLAN = "WLAN";
    // Optional. Its text must equal a Schnittstellenart constant name.
    @Attribute(name = "Schnittstellenart", required = false)
    private Schnittstellenart schnittstellenart;
    // The only required attribute, so reading an interface without IPAdressenTyp fails.
    @Attribute(name = "IPAdressenTyp", required = true)
    private IPAddressType ipAdressenTyp;
    // Free text. A TECHNOLOGIE_ constant matches it only by exact, case-sensitive equality, so
    // "lte" does not match TECHNOLOGIE_LTE.
    @Attribute(name = "Technologie", required = false)
    private String technologie;
    @Attribute(name = "Id", required = false)
    private String id;
    // The attributes above carry no namespace. Every element from here on is qualified with the
    // ELS21 namespace.
    @Element(name = "Hostname",
            required = false)
    @Namespace(reference = "http://localhost/ELS21")
    private String hostname;
    // Address, netmask and gateway share the IPAddress type. Each is null when absent.
    @Element(name = "IPAdresse", required = false)
    @Namespace(reference = "http://localhost/ELS21")
    private IPAddress ipAdresse;
    @Element(name = "Netmask", required = false)
    @Namespace(reference = "http://localhost/ELS21")
    private IPAddress netmask;
    @Element(name = "StandardGateway", required = false)
    @Namespace(reference = "http://localhost/ELS21")
    private IPAddress standardGateway;
    // Inline list in which each server becomes its own DnsServer element with no wrapper. It stays
    // null after reading when there are none.
    @ElementList(entry = "DnsServer", inline = true, name = "DnsServer", required = false)
    @Namespace(reference = "http://localhost/ELS21")
    private List<IPAddress> dnsServer;
    // Kept as text, so no numeric range check happens here.
    @Element(name = "Port", required = false)
    @Namespace(reference = "http://localhost/ELS21")
    private String port;
    // The MAC address and IMEI are stored as given, with no format check.
    @Element(name = "MACAdresse", required = false)
    @Namespace(reference = "http://localhost/ELS21")
    private String macAdresse;
    @Element(name = "IMEI", required = false)
    @Namespace(reference = "http://localhost/ELS21")
    private String imei;
    @Element(name = "IPTGatename", required = false)
    @Namespace(reference = "http://localhost/ELS21")
    private String iptGatename;
    @Element(name = "IPTPasswort", required = false)
    @Namespace(reference = "http://localhost/ELS21")
    private String iptPasswort;
    @Element(name = "IPTNummer",
            required = false)
    @Namespace(reference = "http://localhost/ELS21")
    private String iptNummer;
    // Inline list in which each certificate becomes a Zertifikat element holding X509DataType
    // content, with no wrapper.
    @ElementList(entry = "Zertifikat", inline = true, name = "Zertifikat", required = false)
    @Namespace(reference = "http://localhost/ELS21")
    private List<X509DataType> zertifikat;

    /**
     * Gets the value of the dnsServer property.
     * 
     *      The list is created on first access and returned
     *      directly. For example, to add
     *      a new item, do as follows:
     *      <pre>
     *         getDnsServer().add(newItem);
     *      </pre>
     */
    public List<IPAddress> getDnsServer() {
        // Creates the list on first access so callers can add servers directly. The returned list
        // is the field itself.
        if (dnsServer == null) {
            dnsServer = new ArrayList<IPAddress>();
        }
        return this.dnsServer;
    }

    /**
     * Gets the value of the hostname property.
     * 
     * @return
     *            possible object is
     *            {@link String }
     *            
     */
    public String getHostname() {
        return hostname;
    }

    /**
     * Gets the value of the id property.
     * 
     * @return
     *            possible object is
     *            {@link String }
     *            
     */
    public String getId() {
        return id;
    }

    /**
     * Gets the value of the imei property.
     * 
     * @return
     *            possible object is
     *            {@link String }
     *            
     */
    public String getImei() {
        return imei;
    }

    /**
     * Gets the value of the ipAdresse property.
     * 
     * @return
     *            possible object is
     *            {@link IPAddress }
     *            
     */
    public IPAddress getIpAdresse() {
        return ipAdresse;
    }

    /**
     * Gets the value of the ipAdressenTyp property.
     * 
     * @return
     *            possible object is
     *            {@link IPAddressType }
     *            
     */
    public IPAddressType getIpAdressenTyp() {
        return ipAdressenTyp;
    }

    /**
     * Gets the value of the iptGatename property.
     * 
     * @return
     *            possible object is
     *            {@link String }
     *            
     */
    public String getIptGatename() {
        return iptGatename;
    }

    /**
     * Gets the value of the iptNummer property.
     * 
     * @return
     *            possible object is
     *            {@link String }
     *            
     */
    public String getIptNummer() {
        return iptNummer;
    }

    /**
     * Gets the value of the iptPasswort property.
     * 
     * @return
     *            possible object is
     *            {@link String }
     *            
     */
    public String getIptPasswort() {
        return iptPasswort;
    }

    /**
     * Gets the value of the macAdresse property.
     * 
     * @return
     *            possible object is
     *            {@link String }
     *            
     */
    public String getMacAdresse() {
        return macAdresse;
    }

    /**
     * Gets the value of the netmask property.
     * 
     * @return
     *            possible object is
     *            {@link IPAddress }
     *            
     */
    public IPAddress getNetmask() {
        return netmask;
    }

    /**
     * Gets the value of the port property.
     * 
     * @return
     *            possible object is
     *            {@link String }
     *            
     */
    public String getPort() {
        return port;
    }

    /**
     * Gets the value of the schnittstellenart property.
     * 
     * @return
     *            possible object is
     *            {@link Schnittstellenart }
     *            
     */
    public Schnittstellenart getSchnittstellenart() {
        return schnittstellenart;
    }

    /**
     * Gets the value of the standardGateway property.
     * 
     * @return
     *            possible object is
     *            {@link IPAddress }
     *            
     */
    public IPAddress getStandardGateway() {
        return standardGateway;
    }

    /**
     * Gets the value of the technologie property.
     * 
     * @return
     *            possible object is
     *            {@link String }
     *            
     */
    public String getTechnologie() {
        return technologie;
    }

    /**
     * Gets the value of the zertifikat property.
     * 
     *      The list is created on first access and returned
     *      directly. For example, to add
     *      a new item, do as follows:
     *      <pre>
     *         getZertifikat().add(newItem);
     *      </pre>
     */
    public List<X509DataType> getZertifikat() {
        // Created lazily like the DNS list, and changes to the returned list are written.
        if (zertifikat == null) {
            zertifikat = new ArrayList<X509DataType>();
        }
        return this.zertifikat;
    }

    /**
     * Sets the value of the dnsServer property.
     * 
     * @param value
     *                allowed object is
     *                {@link List } of {@link IPAddress }
     *                
     */
    public void setDnsServer(List<IPAddress> value) {
        // Keeps the caller's list reference without copying. Null lets the getter create a fresh
        // list later.
        this.dnsServer = value;
    }

    /**
     * Sets the value of the hostname property.
     * 
     * @param value
     *                allowed object is
     *                {@link String }
     *                
     */
    public void setHostname(String value) {
        this.hostname = value;
    }

    /**
     * Sets the value of the id property.
     * 
     * @param value
     *                allowed object is
     *                {@link String }
     *                
     */
    public void setId(String value) {
        this.id = value;
    }

    /**
     * Sets the value of the imei property.
     * 
     * @param value
     *                allowed object is
     *                {@link String }
     *                
     */
    public void setImei(String value) {
        this.imei = value;
    }

    /**
     * Sets the value of the ipAdresse property.
     * 
     * @param value
     *                allowed object is
     *                {@link IPAddress }
     *                
     */
    public void setIpAdresse(IPAddress value) {
        this.ipAdresse = value;
    }

    /**
     * Sets the value of the ipAdressenTyp property.
     * 
     * @param value
     *                allowed object is
     *                {@link IPAddressType }
     *                
     */
    public void setIpAdressenTyp(IPAddressType value) {
        // Set this before writing, because the attribute is required.
        this.ipAdressenTyp = value;
    }

    /**
     * Sets the value of the iptGatename property.
     * 
     * @param value
     *                allowed object is
     *                {@link String }
     *                
     */
    public void setIptGatename(String value) {
        this.iptGatename = value;
    }

    /**
     * Sets the value of the iptNummer property.
     * 
     * @param value
     *                allowed object is
     *                {@link String }
     *                
     */
    public void setIptNummer(String value) {
        this.iptNummer = value;
    }

    /**
     * Sets the value of the iptPasswort property.
     * 
     * @param value
     *                allowed object is
     *                {@link String }
     *                
     */
    public void setIptPasswort(String value) {
        this.iptPasswort = value;
    }

    /**
     * Sets the value of the macAdresse property.
     * 
     * @param value
     *                allowed object is
     *                {@link String }
     *                
     */
    public void setMacAdresse(String value) {
        this.macAdresse = value;
    }

    /**
     * Sets the value of the netmask property.
     * 
     * @param value
     *                allowed object is
     *                {@link IPAddress }
     *                
     */
    public void setNetmask(IPAddress value) {
        this.netmask = value;
    }

    /**
     * Sets the value of the port property.
     * 
     * @param value
     *                allowed object is
     *                {@link String }
     *                
     */
    public void setPort(String value) {
        this.port = value;
    }

    /**
     * Sets the value of the schnittstellenart property.
     * 
     * @param value
     *                allowed object is
     *                {@link Schnittstellenart }
     *                
     */
    public void setSchnittstellenart(Schnittstellenart value) {
        this.schnittstellenart = value;
    }

    /**
     * Sets the value of the standardGateway property.
     * 
     * @param value
     *                allowed object is
     *                {@link IPAddress }
     *                
     */
    public void setStandardGateway(IPAddress value) {
        this.standardGateway = value;
    }

    /**
     * Sets the value of the technologie property.
     * 
     * @param value
     *                allowed object is
     *                {@link String }
     *                
     */
    public void setTechnologie(String value) {
        this.technologie = value;
    }

    /**
     * Sets the value of the zertifikat property.
     * 
     * @param value
     *                allowed object is
     *                {@link List } of {@link X509DataType }
     *                
     */
    public void setZertifikat(List<X509DataType> value) {
        // Stores the reference without copying. Null restores lazy creation in the getter.
        this.zertifikat = value;
    }

}
