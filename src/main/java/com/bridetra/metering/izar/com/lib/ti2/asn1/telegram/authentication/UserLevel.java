package com.bridetra.metering.izar.com.lib.ti2.asn1.telegram.authentication;

import com.bridetra.metering.asn1.ti2.USER_LEVEL;
import com.bridetra.metering.asn1.ti2.USER_LEVEL.EnumType;

import lombok.AllArgsConstructor;
import lombok.Getter;

/**
 * Enumeration for the TI2 user management types.
 */
@AllArgsConstructor
public enum UserLevel {

    /**
     * Names and enum values must stay unique, because both searches return the first match.
     */
    USERLEVEL_NONE("userlevel.none", EnumType.none),
    USERLEVEL_USER("userlevel.user", EnumType.user),
    USERLEVEL_SERVICE("userlevel.service", EnumType.service),
    USERLEVEL_SYSTEM("userlevel.system", EnumType.system);

    @Getter
    private final String name;

    @Getter
    private final EnumType enumvalue;

    /**
     * @param id
     *            the enum value to search for.
     * @return the associated enum or {@link #USERLEVEL_NONE}.
     */
    public static UserLevel searchById(EnumType id) {
        // Unknown or null IDs fall back to USERLEVEL_NONE, so the result is never null.
        UserLevel result = USERLEVEL_NONE;

        for (final UserLevel user : UserLevel.values()) {

            if (user.getEnumvalue() == id) {
                result = user;
                break;
            }
        }

        return result;
    }

    /**
     * @param name
     *            the name of the instance.
     * @return the associated enum or {@link #USERLEVEL_NONE}.
     */
    public static UserLevel searchByName(String name) {
        UserLevel result = USERLEVEL_NONE;

        for (final UserLevel user : UserLevel.values()) {

            // Exact, case-sensitive match. A null name gives USERLEVEL_NONE.
            if (user.getName().equals(name)) {
                result = user;
                break;
            }
        }

        return result;
    }

    /**
     * @return the USER_LEVEL instance of this enum.
     */
    public USER_LEVEL getTi2UserLevel() {
        // Returns a new USER_LEVEL per call, so changing it does not affect other messages.
        final USER_LEVEL userLevel = new USER_LEVEL();
        userLevel.setValue(this.enumvalue);
        return userLevel;
    }

}
