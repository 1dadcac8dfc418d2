/*
 * Serializable holder for an array of identification-number strings; the setter keeps the caller's
 * array reference itself.
 */
package com.norvezo.common.masters.itronwmbusdriver.gson;

import java.io.Serializable;

public class WMBusFilter implements Serializable {

    String[] identificationNumbers;

    public void setIdentificationNumbers(String[] identificationNumbers) {
        this.identificationNumbers = identificationNumbers;
    }
}
