package com.bridetra.metering.izar.com.lib.ti2.xml.v2r0.entity;

import org.simpleframework.xml.Namespace;
import org.simpleframework.xml.Root;

/**
 * The enum DmAction.
 */
@Root(name = "DmAction")
@Namespace(reference = "http://www.bridetra-metering.com/")
public enum DmAction
{

    /** The generate key. */
    GENERATE_KEY,

    /** The tdp import. */
    TDP_IMPORT,

    /** The mdp import. */
    MDP_IMPORT,

}
