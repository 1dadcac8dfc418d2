package com.bridetra.metering.izar.modules.fnn21.xml.entity;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Namespace;
import org.simpleframework.xml.Order;
import org.simpleframework.xml.Root;

/**
 * Switching command made of the command text and an optional output description.
 */
@Root(name = "SchaltKommando")
@Namespace(reference = "http://localhost/ELS21")
@Order(attributes = {}, elements = { "Kommando", "Schaltausgang" })
public class SchaltKommando
{
    // Required free text. No set of allowed commands is checked here.
    @Element(name = "Kommando", required = true)
    @Namespace(reference = "http://localhost/ELS21")
    private String kommando;

    // Null when absent. When present it is read as a nested Schaltausgang element.
    @Element(name = "Schaltausgang", required = false)
    @Namespace(reference = "http://localhost/ELS21")
    private Schaltausgang schaltausgang;

    /**
     * Gets the value of the kommando property.
     * 
     * @return
     *            possible object is
     *            {@link String }
     *            
     */
    public String getKommando() {
        return kommando;
    }

    /**
     * Gets the value of the schaltausgang property.
     * 
     * @return
     *            possible object is
     *            {@link Schaltausgang }
     *            
     */
    public Schaltausgang getSchaltausgang() {
        return schaltausgang;
    }

    /**
     * Sets the value of the kommando property.
     * 
     * @param value
     *                allowed object is
     *                {@link String }
     *                
     */
    public void setKommando(String value) {
        this.kommando = value;
    }

    /**
     * Sets the value of the schaltausgang property.
     * 
     * @param value
     *                allowed object is
     *                {@link Schaltausgang }
     *                
     */
    public void setSchaltausgang(Schaltausgang value) {
        this.schaltausgang = value;
    }

}
