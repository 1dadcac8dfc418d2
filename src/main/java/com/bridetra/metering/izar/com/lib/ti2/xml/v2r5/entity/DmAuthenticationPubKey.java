/*
 * Maps a DmAuthenticationPubKey element for Simple XML with required user and pubKey child
 * elements. The Order annotation writes user before pubKey whatever the field order. The key is
 * kept as a string, so its encoding is left to the callers.
 */
package com.bridetra.metering.izar.com.lib.ti2.xml.v2r5.entity;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Namespace;
import org.simpleframework.xml.Order;
import org.simpleframework.xml.Root;

@Namespace(reference = "http://www.bridetra-metering.com/")
@Order(attributes = {  }, elements = { "user", "pubKey" })
@Root(name = "DmAuthenticationPubKey")
public class DmAuthenticationPubKey {
   
   // Required: reading fails without pubKey.
   @Element(name = "pubKey", required = true)
   @Namespace(reference = "http://www.bridetra-metering.com/")
   private String pubKey;
   
   @Element(name = "user", required = true)
   @Namespace(reference = "http://www.bridetra-metering.com/")
   private String user;
   
   public DmAuthenticationPubKey() {
      
   }
   
   public String getPubKey()
   {
      return pubKey;
   }

   public String getUser()
   {
      return user;
   }

   public void setPubKey(String pubKey)
   {
      this.pubKey = pubKey;
   }

   public void setUser(String user)
   {
      this.user = user;
   }
}
