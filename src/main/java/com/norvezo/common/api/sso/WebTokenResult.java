/*
 * Plain data holder for an SSO token response, with public mutable fields, no logic, and the
 * user's details nested in SSOUser.
 */
package com.norvezo.common.api.sso;

public class WebTokenResult {
    public String accessToken;
    public String refreshToken;
    /**
     * Boxed Long, so it can stay null.
     */
    public Long expiresOn;
    public String ssoDomainName;
    public SSOUser ssoUser;

    public static class SSOUser {
        public int nid;
        public int sdid;
        public String username;
        public String firstName;
        public String lastName;
        public String email;
        public String subject;
    }
}
