/*
 * A serializable pair of two strings. It is built either empty and then filled by the setters, or
 * with both values at once through the all-arguments constructor.
 */
package com.bridetra.metering.izar.module.tertiary.cfg.api.v1r0.bean.config;

import java.io.Serializable;

import lombok.AllArgsConstructor;
import lombok.Getter;
import lombok.NoArgsConstructor;
import lombok.Setter;

@Setter
@Getter
@NoArgsConstructor
@AllArgsConstructor
public final class Option implements Serializable
    {
    private static final long serialVersionUID = -783740255729700746L;
    private String key;
    private String value;
    }
