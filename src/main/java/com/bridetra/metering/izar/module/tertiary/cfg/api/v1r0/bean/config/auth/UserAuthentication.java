/*
 * Serializable bean holding a login with a plain or hashed password; Lombok generates getters and
 * setters for each field.
 */
package com.bridetra.metering.izar.module.tertiary.cfg.api.v1r0.bean.config.auth;

import java.io.Serializable;

import lombok.Getter;
import lombok.Setter;

import org.apache.commons.lang3.StringUtils;

@Getter
@Setter
public final class UserAuthentication implements Serializable {

    private static final long serialVersionUID = -3734859886737136333L;

    private String hashedPassword;
    private String login;
    private String password;

    /**
     * True only when password is null or empty and hashedPassword is not, so a filled password
     * gives false.
     */
    public final boolean isPwdHashed(){
        return StringUtils.isEmpty(password) && StringUtils.isNotEmpty(hashedPassword);
    }
}
