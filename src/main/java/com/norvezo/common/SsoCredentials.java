/*
 * Serializable value holding an SSO access token, refresh token, user id, optional domain and an
 * expiry in epoch milliseconds. The two constructors differ only in domain: the four-argument form
 * leaves it null, and setDomain can fill it later. equals and hashCode both cover all five fields,
 * with domain compared in a null-safe way.
 */
package com.norvezo.common;

import java.io.Serializable;
import java.util.Objects;

import org.joda.time.DateTime;
import org.joda.time.DateTimeZone;

public class SsoCredentials implements Serializable {

    private String access_token;
    private String refresh_token;
    private String userid;
    private String domain;
    /**
     * Milliseconds since the epoch, as new DateTime(long) reads it in toString.
     */
    private long expires_on;

    public SsoCredentials(String access_token, String refresh_token, String userid, long expires_on, String domain){

        this.access_token = access_token;
        this.refresh_token = refresh_token;
        this.userid = userid;
        this.domain = domain;
        this.expires_on = expires_on;
    }

    /**
     * domain stays null here. Because setDomain changes a field used by hashCode, an instance
     * should not be changed while it sits in a hash-based collection.
     */
    public SsoCredentials(String access_token, String refresh_token, String userid, long expires_on){
        this.access_token = access_token;
        this.refresh_token = refresh_token;
        this.userid = userid;
        this.expires_on = expires_on;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;

        if ( !(o instanceof SsoCredentials)){
            return false;
        }

        SsoCredentials credentials = (SsoCredentials)o;
        // Tokens and user id are compared by calling equals on this object's fields, so those must
        // be non-null here; Objects.equals lets a null domain match a null domain.
        if(access_token.equals(credentials.getAccess_token())
                && refresh_token.equals(credentials.getRefresh_token())
                && userid.equals(credentials.getUserid())
                && expires_on == credentials.expires_on
                && Objects.equals(domain, credentials.domain)){
            return true;
        }
        else{
            return false;
        }
    }

    @Override
    public int hashCode() {
        // Hashes the same five fields that equals compares, keeping the two consistent; expires_on
        // is boxed for Objects.hash.
        return Objects.hash(access_token, refresh_token, userid, expires_on, domain);
    }

    public String getAccess_token() {
        return access_token;
    }

    public String getDomain() {
        return domain;
    }

    public long getExpires_on() {
        return expires_on;
    }

    public String getRefresh_token() {
        return refresh_token;
    }

    public String getUserid() {
        return userid;
    }

    public void setDomain(String domain){
        this.domain = domain;
    }

    /**
     * Fields are joined with no separators between label groups, and the expiry is converted to
     * UTC before printing.
     */
    public String toString(){
        return "Access Token: " + access_token +
                "Refresh Token: " + refresh_token +
                "User: " + userid +
                "Domain: " + domain +
                "Expiry: " + (new DateTime(expires_on)).withZone(DateTimeZone.UTC) + " UTC";
    }
}
