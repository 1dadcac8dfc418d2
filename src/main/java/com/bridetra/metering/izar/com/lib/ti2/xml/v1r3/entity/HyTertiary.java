/*
 * Models the hyTertiary XML element for Simple XML: an optional info element followed by repeated
 * entries of nine kinds, each kept in its own list, plus an optional version attribute. The lists
 * are inline, so their entries sit directly under hyTertiary with no wrapper element. The @Order
 * annotation makes them write in the sequence info, adp, cpp, ddp, edn, elp, ldp, mdp, pdp, tdp.
 * The list getters create and store an empty list when the field is null, so callers can add
 * entries without first calling a setter.
 */
package com.bridetra.metering.izar.com.lib.ti2.xml.v1r3.entity;

import java.util.ArrayList;
import java.util.List;

import org.simpleframework.xml.Attribute;
import org.simpleframework.xml.Element;
import org.simpleframework.xml.ElementList;
import org.simpleframework.xml.Order;
import org.simpleframework.xml.Root;

@Root(name = "hyTertiary")
@Order(elements = { "info", "adp", "cpp", "ddp", "edn", "elp", "ldp", "mdp", "pdp", "tdp" }, attributes = { "version" })
public class HyTertiary {

    // Every list is optional; when no adp element is present on read, the field stays null until
    // getAdp fills it.
    @ElementList(entry = "adp", name = "adp", required = false, inline = true)
    private List<Adp> adp;
    @ElementList(entry = "cpp", name = "cpp", required = false, inline = true)
    private List<Cpp> cpp;
    @ElementList(entry = "ddp", name = "ddp", required = false, inline = true)
    private List<Ddp> ddp;
    @ElementList(entry = "edn", name = "edn", required = false, inline = true)
    private List<Edn> edn;
    @ElementList(entry = "elp", name = "elp", required = false, inline = true)
    private List<Elp> elp;
    @Element(name = "info", required = false)
    private Info info;
    @ElementList(entry = "ldp", name = "ldp", required = false, inline = true)
    private List<Ldp> ldp;
    @ElementList(entry = "mdp", name = "mdp", required = false, inline = true)
    private List<Mdp> mdp;
    @ElementList(entry = "pdp", name = "pdp", required = false, inline = true)
    private List<Pdp> pdp;
    @ElementList(entry = "tdp", name = "tdp", required = false, inline = true)
    private List<Tdp> tdp;
    @Attribute(name = "version", required = false)
    private String version;

    public List<Adp> getAdp() {
        // Storing the new list in the field, not just returning it, keeps any entries a caller
        // adds so they are written later; the other list getters follow the same pattern.
        if (adp == null) {
            adp = new ArrayList<Adp>();
        }
        return adp;
    }

    public List<Cpp> getCpp() {
        if (cpp == null) {
            cpp = new ArrayList<Cpp>();
        }
        return cpp;
    }

    public List<Ddp> getDdp() {
        if (ddp == null) {
            ddp = new ArrayList<Ddp>();
        }
        return ddp;
    }

    public List<Edn> getEdn() {
        if (edn == null) {
            edn = new ArrayList<Edn>();
        }
        return edn;
    }

    public List<Elp> getElp() {
        if (elp == null) {
            elp = new ArrayList<Elp>();
        }
        return elp;
    }

    // Unlike the list getters, returns null when no info element was read or set.
    public Info getInfo() {
        return info;
    }

    public List<Ldp> getLdp() {
        if (ldp == null) {
            ldp = new ArrayList<Ldp>();
        }
        return ldp;
    }

    public List<Mdp> getMdp() {
        if (mdp == null) {
            mdp = new ArrayList<Mdp>();
        }
        return mdp;
    }

    public List<Pdp> getPdp() {
        if (pdp == null) {
            pdp = new ArrayList<Pdp>();
        }
        return pdp;
    }

    public List<Tdp> getTdp() {
        if (tdp == null) {
            tdp = new ArrayList<Tdp>();
        }
        return tdp;
    }

    public String getVersion() {
        return version;
    }

    // Stores the given list itself, so later changes to that list show here; passing null makes
    // the next getAdp return a fresh empty list.
    public void setAdp(List<Adp> adp) {
        this.adp = adp;
    }

    public void setCpp(List<Cpp> cpp) {
        this.cpp = cpp;
    }

    public void setDdp(List<Ddp> ddp) {
        this.ddp = ddp;
    }

    public void setEdn(List<Edn> edn) {
        this.edn = edn;
    }

    public void setElp(List<Elp> elp) {
        this.elp = elp;
    }

    public void setInfo(Info info) {
        this.info = info;
    }

    public void setLdp(List<Ldp> ldp) {
        this.ldp = ldp;
    }

    public void setMdp(List<Mdp> mdp) {
        this.mdp = mdp;
    }

    public void setPdp(List<Pdp> pdp) {
        this.pdp = pdp;
    }

    public void setTdp(List<Tdp> tdp) {
        this.tdp = tdp;
    }

    public void setVersion(String version) {
        this.version = version;
    }

}
