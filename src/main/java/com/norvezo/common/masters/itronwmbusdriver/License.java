package com.norvezo.common.masters.itronwmbusdriver;

/**
 * One license the driver reports as installed (read from its LicenseInformation list with
 * UpperCamelCase names, so fileName comes from FileName).
 */
public class License {
    public String fileName;
}
