/*
 * Lists the key types a DmKey may carry in its optional type attribute; Simple XML reads and
 * writes each constant by its name.
 */
package com.bridetra.metering.izar.com.lib.ti2.xml.v2r5.entity;

import org.simpleframework.xml.Namespace;
import org.simpleframework.xml.Root;

/**
 * Defines the key type
 * 
 */
@Root(name = "DmKeytype")
@Namespace(reference = "http://www.bridetra-metering.com/")
public enum DmKeytype
{
  NONE,

  DES,

  OPTO,

  AES128,

  AES192,

  AES256;

  private DmKeytype(){}

}
