/*
 * Mutable bean whose Lombok getters and setters expose the fFlagGz flag, byte-coded versions,
 * cipher suites and modes, certificates, and string lists.
 */
package com.bridetra.metering.izar.module.tertiary.cfg.api.v1r0.bean;

import java.security.cert.X509Certificate;
import java.util.ArrayList;
import java.util.List;

import lombok.Getter;
import lombok.Setter;

@Getter
@Setter
public final class G5ServiceDesc {
    private boolean fFlagGz;
    private List<Byte> versions;
    private List<Byte> cipherSuites;
    private List<Byte> cipherModes;
    /**
     * Starts as an empty list, while the other lists stay null until set.
     */
    private List<X509Certificate> cert = new ArrayList<>();

    private List<String> hyTertiaryVersions;
    private List<String> supportedFeatures;

}
