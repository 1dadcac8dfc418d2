/*
 * Maps a DmAuthenticationLogin element for Simple XML with required user and password child
 * elements. The Order annotation writes them in that order even though the fields are declared the
 * other way round. Both are held as plain strings.
 */
package com.bridetra.metering.izar.com.lib.ti2.xml.v2r5.entity;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Namespace;
import org.simpleframework.xml.Order;
import org.simpleframework.xml.Root;

@Namespace(reference = "http://www.bridetra-metering.com/")
@Order(attributes = {  }, elements = { "user", "password" })
@Root(name = "DmAuthenticationLogin")
public class DmAuthenticationLogin {
   
   // Required: reading fails if password is missing.
   @Element(name = "password", required = true)
   @Namespace(reference = "http://www.bridetra-metering.com/")
   private String password;
   
   @Element(name = "user", required = true)
   @Namespace(reference = "http://www.bridetra-metering.com/")
   private String user;
   
   public DmAuthenticationLogin() {
      
   }
   
   public String getPassword()
   {
      return password;
   }

   public String getUser()
   {
      return user;
   }

   public void setPassword(String password)
   {
      this.password = password;
   }

   public void setUser(String user)
   {
      this.user = user;
   }
}
