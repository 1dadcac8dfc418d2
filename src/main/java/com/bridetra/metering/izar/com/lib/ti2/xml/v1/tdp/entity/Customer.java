package com.bridetra.metering.izar.com.lib.ti2.xml.v1.tdp.entity;

import org.simpleframework.xml.Root;

/**
 * The metering point's customer element. Nothing in the library reads its content, so none is
 * mapped; reading is not strict, so a customer element with any content is accepted.
 */
@Root(name = "customer", strict = false)
public class Customer {
}
