package com.bridetra.metering.izar.modules.fnn21.xml.entity;

import java.util.ArrayList;
import java.util.List;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.ElementList;
import org.simpleframework.xml.Namespace;
import org.simpleframework.xml.Order;
import org.simpleframework.xml.Root;

/**
 * Damage report made of one defective article and one or more fault descriptions.
 */
@Root(name = "Schadensmeldung")
@Namespace(reference = "http://localhost/ELS21")
@Order(attributes = {}, elements = { "ArtikelDefekt", "Fehlerbeschreibung" })
public class Schadensmeldung
{
    // Required, so reading a report without ArtikelDefekt fails.
    @Element(name = "ArtikelDefekt",
             required = true)
    @Namespace(reference = "http://localhost/ELS21")
    private ArtikelDefekt artikelDefekt;

    // Required inline list. Descriptions appear as repeated Fehlerbeschreibung elements with no
    // wrapper, and reading fails when none is present.
    @ElementList(name = "Fehlerbeschreibung", entry = "Fehlerbeschreibung", inline = true, required = true)
    @Namespace(reference = "http://localhost/ELS21")
    private List<String> fehlerbeschreibung;

    /**
     * Gets the value of the artikelDefekt property.
     * 
     * @return
     *            possible object is
     *            {@link ArtikelDefekt }
     *            
     */
    public ArtikelDefekt getArtikelDefekt() {
        return artikelDefekt;
    }

    /**
     * Gets the value of the fehlerbeschreibung property.
     * 
     *      The list is created on first access and returned
     *      directly. For example, to add
     *      a new item, do as follows:
     *      <pre>
     *         getFehlerbeschreibung().add(newItem);
     *      </pre>
     */
    public List<String> getFehlerbeschreibung() {
        // Creates an empty list on first access. The field itself is returned, so texts added to
        // it are written.
        if (fehlerbeschreibung == null) {
            fehlerbeschreibung = new ArrayList<String>();
        }
        return this.fehlerbeschreibung;
    }

    /**
     * Sets the value of the artikelDefekt property.
     * 
     * @param value
     *                allowed object is
     *                {@link ArtikelDefekt }
     *                
     */
    public void setArtikelDefekt(ArtikelDefekt value) {
        this.artikelDefekt = value;
    }

    /**
     * Sets the value of the fehlerbeschreibung property.
     * 
     * @param value
     *                allowed object is
     *                {@link List } of {@link String }
     *                
     */
    public void setFehlerbeschreibung(List<String> value) {
        // Stores the reference as given, without copying. Null restores lazy creation.
        this.fehlerbeschreibung = value;
    }

}
