/*
 * Wraps the generic type List of DmAuthenticationType in a Gson TypeToken subclass, so code can
 * name that list type at runtime.
 */
package com.bridetra.metering.izar.com.lib.ti2.xml.v2r4.entity;

import com.bridetra.metering.izar.com.lib.ti2.xml.v2r3.entity.DmAuthenticationType;
import com.google.gson.reflect.TypeToken;

import java.util.List;

public final class AuthenticationTypeListToken extends TypeToken<List<DmAuthenticationType>> {}
