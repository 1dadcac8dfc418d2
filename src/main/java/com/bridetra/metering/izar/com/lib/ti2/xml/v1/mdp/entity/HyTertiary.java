/*
 * Maps the hyTertiary root for this package: an optional info, a required mdp child and then any
 * number of tdp children placed inline, plus an optional version attribute. It shares its root
 * name with the HyTertiary class in the ldp package. The class passed to the reader therefore
 * decides whether mdp or ldp is expected.
 */
package com.bridetra.metering.izar.com.lib.ti2.xml.v1.mdp.entity;

import java.util.ArrayList;
import java.util.List;

import org.simpleframework.xml.Attribute;
import org.simpleframework.xml.Element;
import org.simpleframework.xml.ElementList;
import org.simpleframework.xml.Order;
import org.simpleframework.xml.Root;

@Order(
        elements = { "info", "mdp", "tdp" },
        attributes = { "version" }
)
@Root(
        name = "hyTertiary"
)
public class HyTertiary {

    @Element(
            name = "info",
            required = false
    )
    private Info info;

    // Required, so reading a document without an mdp element fails.
    @Element(
            name = "mdp",
            required = true
    )
    private Mdp mdp;

    /**
     * (Repeatable) List that stores the Tdp ({@link Tdp}) associated
     * with the {@link HyTertiary entity}.
     */
    @ElementList(
            name = "tdp",
            entry = "tdp",
            required = false,
            inline = true
    )
    private List<Tdp> tdp;

    @Attribute(
            name = "version",
            required = false
    )
    private String version;

    public Info getInfo() {
        return info;
    }

    public Mdp getMdp() {
        return mdp;
    }

    // Creates an empty list on demand, so callers can append tdp entries without a null check. The
    // list is kept in the field, so a later write includes those entries.
    public List<Tdp> getTdp() {
        if (tdp == null) {
            tdp = new ArrayList<>();
        }
        return this.tdp;
    }

    public String getVersion() {
        return version;
    }

    public void setInfo(Info info) {
        this.info = info;
    }

    public void setMdp(Mdp mdp) {
        this.mdp = mdp;
    }

    public void setTdp(List<Tdp> tdp) {
        this.tdp = tdp;
    }

    public void setVersion(String version) {
        this.version = version;
    }

}
