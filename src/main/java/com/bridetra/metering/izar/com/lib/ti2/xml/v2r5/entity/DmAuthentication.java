/*
 * Maps a DmAuthentication element for Simple XML that carries either, both or neither of two
 * optional children: a login block with user and password, and a public-key block. Both are plain
 * nullable references, and nothing here enforces that one of them is present.
 */
package com.bridetra.metering.izar.com.lib.ti2.xml.v2r5.entity;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Namespace;
import org.simpleframework.xml.Order;
import org.simpleframework.xml.Root;

@Namespace(reference = "http://www.bridetra-metering.com/")
@Order(attributes = {  }, elements = { "login", "pubKey" })
@Root(name = "DmAuthentication")
public class DmAuthentication {
   
   // Optional: stays null when the element is absent.
   @Element(name = "login", required = false)
   @Namespace(reference = "http://www.bridetra-metering.com/")
   private DmAuthenticationLogin login;
   
   @Element(name = "pubKey", required = false)
   @Namespace(reference = "http://www.bridetra-metering.com/")
   private DmAuthenticationPubKey pubKey;
   
   public DmAuthentication() {
      
   }
   
   public DmAuthenticationLogin getLogin()
   {
      return login;
   }

   public DmAuthenticationPubKey getPubKey()
   {
      return pubKey;
   }

   public void setLogin(DmAuthenticationLogin login)
   {
      this.login = login;
   }

   public void setPubKey(DmAuthenticationPubKey pubKey)
   {
      this.pubKey = pubKey;
   }
}
