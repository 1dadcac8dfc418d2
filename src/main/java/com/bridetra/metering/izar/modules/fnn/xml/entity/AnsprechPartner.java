/*
 * Maps one contact person of the order XML onto a bean that Simple XML fills when reading and
 * walks when writing. The type attribute comes first, then the salutation, last name, first name,
 * phone and mail elements in the sequence set by @Order. Phone numbers are written as repeated
 * sibling elements rather than inside a wrapper. Callers work only through the getters and
 * setters, and the telefon getter creates its list on demand.
 */
package com.bridetra.metering.izar.modules.fnn.xml.entity;

import java.util.ArrayList;
import java.util.List;

import org.simpleframework.xml.Attribute;
import org.simpleframework.xml.Element;
import org.simpleframework.xml.ElementList;
import org.simpleframework.xml.Namespace;
import org.simpleframework.xml.Order;
import org.simpleframework.xml.Root;

@Order(elements = {"Anrede", "NachName", "VorName", "Telefon", "eMailAdresse"}, attributes = {"AnsprechPartnerType"})
@Root(name="AnsprechPartner")
@Namespace(reference="http://localhost/ELS23")
public class AnsprechPartner {

    /**
     * Contact Person Type deals with contact persons regarding commercial terms
     */
    public final static String ANSPRECHSPARTNER_TYPE_KAUFMAENNISCH = "Kaufmaennisch";

    /**
     * Contact Person Type deals with contact persons regarding logistical terms
     */
    public final static String ANSPRECHSPARTNER_TYPE_LOGISTIK = "Logistik";


    /**
     * Contact Person Type deals with contact persons regarding logistical terms for SMGW
     */
    public final static String ANSPRECHSPARTNER_TYPE_LOGISTIK_SMGW = "Logistik-SMGW";


    /**
     * Contact Person Type deals with contact persons regarding technical terms
     */
    public final static String ANSPRECHSPARTNER_TYPE_TECHNIK = "Technik";


    // Meant to hold one of the ANSPRECHSPARTNER_TYPE_* constants, but nothing here checks it
    // against them and the setter stores any string. The attribute is marked required, so it must
    // be present for reading to succeed.
    @Attribute(name = "AnsprechPartnerType", required=true)
    private String ansprechPartnerType;

    @Element(name = "Anrede", required=false)
    @Namespace(reference="http://localhost/ELS23")
    private String anrede;

    @Element(name = "NachName", required=true)
    @Namespace(reference="http://localhost/ELS23")
    private String nachName;

    @Element(name = "VorName", required=true)
    @Namespace(reference="http://localhost/ELS23")
    private String vorName;

    // Inline list: each number is its own Telefon element directly under this element, with no
    // wrapper. When the document has no Telefon elements, the field can stay null, and getTelefon
    // handles that case.
    @ElementList(inline=true, entry = "Telefon", name="Telefon", required=false)
    @Namespace(reference="http://localhost/ELS23")
    private List<String> telefon;

    @Element(name = "eMailAdresse", required=false)
    @Namespace(reference="http://localhost/ELS23")
    private String eMailAdresse;
    
    

	public String getAnrede() {
		return anrede;
	}


	public String getAnsprechPartnerType() {
		return ansprechPartnerType;
	}


	public String getEMailAdresse() {
		return eMailAdresse;
	}


	public String getNachName() {
		return nachName;
	}


	// Returns the live list, replacing a null field with a new empty list. Callers can therefore
	// add numbers directly, never receive null, and see their additions written out.
	public List<String> getTelefon() {
		if (this.telefon == null) {
			this.telefon = new ArrayList<String>();
		}
		return telefon;
	}


	public String getVorName() {
		return vorName;
	}


	public void setAnrede(String anrede) {
		this.anrede = anrede;
	}


	public void setAnsprechPartnerType(String ansprechPartnerType) {
		this.ansprechPartnerType = ansprechPartnerType;
	}


	public void setEMailAdresse(String eMailAdresse) {
		this.eMailAdresse = eMailAdresse;
	}


	public void setNachName(String nachName) {
		this.nachName = nachName;
	}


	// Null is accepted here; the next getTelefon call then swaps it for a fresh empty list.
	public void setTelefon(List<String> telefon) {
		this.telefon = telefon;
	}


	public void setVorName(String vorName) {
		this.vorName = vorName;
	}
}
