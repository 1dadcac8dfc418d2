/*
 * Maps one BestellPosition child of BestellKopf. It holds two attributes, the required
 * Bestellmenge and Mengeneinheit, optional descriptive strings, an optional encrypted
 * configuration of type EncryptedDataType, optional X509 certificate entries and an optional
 * LieferPosition. Simple fills the private fields directly, and the accessors are plain, except
 * that getZertifikatLieferung creates its list on demand so callers can append certificates. Only
 * BestellPositionnummer, Bestellmenge and Mengeneinheit are required, so any other field may be
 * null after a read.
 */
package com.bridetra.metering.izar.modules.fnn21.xml.entity;

import com.bridetra.metering.izar.modules.fnn21.xml.entity.xmldsig.X509DataType;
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
 * Fixes the write order: Kontraktposition comes before BestellPositionnummer among the attributes,
 * then the fourteen listed elements follow from MaterialnummerKaufmaennisch to LieferPosition,
 * whatever the field declaration order.
 */
@Order(attributes = { "Kontraktposition", "BestellPositionnummer" }, elements = {
        "MaterialnummerKaufmaennisch", "ArtikelTypEVU", "Kurztext", "Langtext", "HerstellerTypBezeichnung",
        "SollmerkmalslisteBesteller", "SubCAName", "InitialeKonfigurationsDatei", "Eigentuemer",
        "EigentumsnummerBeginn", "Bestellmenge", "Mengeneinheit", "ZertifikatLieferung", "LieferPosition" })
@Namespace(reference = "http://localhost/ELS21")
@Root(name = "BestellPosition")
public class BestellPosition {

    public String getArtikelTypEVU() {

        return artikelTypEVU;
    }

    public String getBestellPositionnummer() {
        return bestellPositionnummer;
    }

    public BigInteger getBestellmenge() {
        return bestellmenge;
    }

    public String getEigentuemer() {
        return eigentuemer;
    }

    public String getEigentumsnummerBeginn() {
        return eigentumsnummerBeginn;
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

    public String getMaterialnummerKaufmaennisch() {
        return materialnummerKaufmaennisch;
    }

    public Mengeneinheit getMengeneinheit() {
        return mengeneinheit;
    }

    public String getSollmerkmalslisteBesteller() {
        return sollmerkmalslisteBesteller;
    }

    public String getSubCAName() {
        return subCAName;
    }

    // Returns the live field and never returns null. A missing or cleared list becomes an empty
    // ArrayList, so certificates added to the result are serialized, and setting null brings back
    // this lazy creation.
    public List<X509DataType> getZertifikatLieferung() {
        if (zertifikatLieferung == null) {

            zertifikatLieferung = new ArrayList<X509DataType>();

        }
        return zertifikatLieferung;
    }

    public void setArtikelTypEVU(String artikelTypEVU) {
        this.artikelTypEVU = artikelTypEVU;
    }

    public void setBestellPositionnummer(String bestellPositionnummer) {
        this.bestellPositionnummer = bestellPositionnummer;
    }

    public void setBestellmenge(BigInteger bestellmenge) {
        this.bestellmenge = bestellmenge;
    }

    public void setEigentuemer(String eigentuemer) {
        this.eigentuemer = eigentuemer;
    }

    public void setEigentumsnummerBeginn(String eigentumsnummerBeginn) {
        this.eigentumsnummerBeginn = eigentumsnummerBeginn;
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

    public void setMaterialnummerKaufmaennisch(String materialnummerKaufmaennisch) {
        this.materialnummerKaufmaennisch = materialnummerKaufmaennisch;
    }

    public void setMengeneinheit(Mengeneinheit mengeneinheit) {
        this.mengeneinheit = mengeneinheit;
    }

    public void setSollmerkmalslisteBesteller(String sollmerkmalslisteBesteller) {
        this.sollmerkmalslisteBesteller = sollmerkmalslisteBesteller;
    }

    public void setSubCAName(String subCAName) {
        this.subCAName = subCAName;
    }

    public void setZertifikatLieferung(List<X509DataType> zertifikatLieferung) {
        this.zertifikatLieferung = zertifikatLieferung;
    }

    // Optional like most elements here; a missing ArtikelTypEVU element leaves this null.
    @Element(name = "ArtikelTypEVU", required = false)
    @Namespace(reference = "http://localhost/ELS21")
    private String artikelTypEVU;

    // The only required attribute; a position without it fails to read.
    @Attribute(name = "BestellPositionnummer", required = true)
    private String bestellPositionnummer;
    // Parsed as a whole number of any size: the text 250 gives 250, while 2.5 or empty text makes
    // the read fail. Together with Mengeneinheit it is one of the two required child elements.
    @Element(name = "Bestellmenge", required = true)
    @Namespace(reference = "http://localhost/ELS21")
    private BigInteger bestellmenge;

    @Element(name = "Eigentuemer", required = false)
    @Namespace(reference = "http://localhost/ELS21")
    private String eigentuemer;
    // Kept as text, so leading zeros in a value such as 000123 survive a read and a write.
    @Element(name = "EigentumsnummerBeginn", required = false)
    @Namespace(reference = "http://localhost/ELS21")
    private String eigentumsnummerBeginn;
    @Element(name = "HerstellerTypBezeichnung", required = false)
    @Namespace(reference = "http://localhost/ELS21")
    private String herstellerTypBezeichnung;
    // Optional; its content follows EncryptedDataType, and nothing in this class decrypts it.
    @Element(name = "InitialeKonfigurationsDatei", required = false)
    @Namespace(reference = "http://localhost/ELS21")
    private EncryptedDataType initialeKonfigurationsDatei;
    // Optional attribute: when absent on read it stays null, and a null value is not written.
    @Attribute(name = "Kontraktposition", required = false)
    private String kontraktposition;
    @Element(name = "Kurztext", required = false)
    @Namespace(reference = "http://localhost/ELS21")
    private String kurztext;
    @Element(name = "Langtext", required = false)
    @Namespace(reference = "http://localhost/ELS21")
    private String langtext;
    // Optional nested LieferPosition element, which comes last in the write order.
    @Element(name = "LieferPosition", required = false)
    @Namespace(reference = "http://localhost/ELS21")
    private LieferPosition lieferPosition;
    @Element(name = "MaterialnummerKaufmaennisch", required = false)
    @Namespace(reference = "http://localhost/ELS21")
    private String materialnummerKaufmaennisch;
    // Required: a missing Mengeneinheit element fails the read, as does a null value on write.
    @Element(name = "Mengeneinheit", required = true)
    @Namespace(reference = "http://localhost/ELS21")
    private Mengeneinheit mengeneinheit;
    @Element(name = "SollmerkmalslisteBesteller", required = false)
    @Namespace(reference = "http://localhost/ELS21")
    private String sollmerkmalslisteBesteller;
    // Optional string; a null value leaves the SubCAName element out of the output.
    @Element(name = "SubCAName", required = false)
    @Namespace(reference = "http://localhost/ELS21")
    private String subCAName;
    // Optional inline list: each certificate is a repeated ZertifikatLieferung child holding
    // X509DataType content, with no wrapper element. When no child is present, the getter still
    // yields an empty list.
    @ElementList(entry = "ZertifikatLieferung", inline = true, name = "ZertifikatLieferung", required = false)
    @Namespace(reference = "http://localhost/ELS21")
    private List<X509DataType> zertifikatLieferung;

}
