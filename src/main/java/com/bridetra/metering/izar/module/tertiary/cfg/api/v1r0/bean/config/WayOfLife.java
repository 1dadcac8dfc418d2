/*
 * A serializable record of the setup steps (EULA acceptance, default password, license
 * activation), the install country, the EULA text, and the software and OS names with their
 * third-party entries.
 */
package com.bridetra.metering.izar.module.tertiary.cfg.api.v1r0.bean.config;

import java.io.Serializable;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import lombok.Getter;
import lombok.Setter;

@Getter
@Setter
public class WayOfLife implements Serializable
    {
    private static final long serialVersionUID = -4602377207758745654L;
    private boolean stepAcceptEula;
    private boolean stepDefaultPassword;
    private boolean stepLicenseActivation;
    private String installCountry;
    private String eula;
    private String swName;
    /**
     * Both maps start empty and have setters, and their iteration order is unspecified.
     */
    private Map<String, List<String>> sw3rdParty = new HashMap<>();
    private String osName;
    private Map<String, List<String>> os3rdParty = new HashMap<>();
    }
