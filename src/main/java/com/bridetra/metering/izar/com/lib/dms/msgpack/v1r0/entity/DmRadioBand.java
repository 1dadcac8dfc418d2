package com.bridetra.metering.izar.com.lib.dms.msgpack.v1r0.entity;

import org.simpleframework.xml.Namespace;
import org.simpleframework.xml.Root;

/**
 * Fifteen band values named by single letters, each written and read as its letter.
 */
@Root(name = "DmRadioBand")
@Namespace(reference = "http://www.bridetra-metering.com/")
public enum DmRadioBand {
D,
E,
F,
G,
H,
I,
J,
K,
L,
M,
N,
O,
P,
Q,
Y;
}
