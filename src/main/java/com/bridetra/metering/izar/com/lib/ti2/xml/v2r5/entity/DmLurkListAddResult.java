/*
 * Lists the outcomes that DmLurkListAddResponse carries in its required result attribute, matched
 * in XML by constant name.
 */
package com.bridetra.metering.izar.com.lib.ti2.xml.v2r5.entity;

import org.simpleframework.xml.Namespace;
import org.simpleframework.xml.Root;

/**
 * Posible results of the DmLurkListAddRequest.
 * 
 */
@Root(name = "DmLurkListAddResult")
@Namespace(reference = "http://www.bridetra-metering.com/")
public enum DmLurkListAddResult
{

  /**
   * Success
   */
  SUCCESS,

  /**
   * Limit exceeded
   */
  ERROR_LIMIT_EXCEEDED;

  /**
   * Adds no state, so each constant is only its name.
   */
  private DmLurkListAddResult(){}

}
