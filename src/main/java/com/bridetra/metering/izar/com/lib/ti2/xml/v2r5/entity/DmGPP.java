/*
 * Maps a DmGPP element in the bridetra-metering default namespace to a plain bean that the Simple
 * XML framework fills field by field on read and walks on write. The bindings sit on the fields,
 * so the getters and setters serve calling code only and do not affect the XML. The output
 * sequence is set by @Order, not by the order the fields are declared in: the version attribute,
 * then currentUser, deviceUidDst, deviceUidSrc, status, result and deviceInfo. The nested Result
 * class gathers up to six optional result sections under a single result child.
 */
package com.bridetra.metering.izar.com.lib.ti2.xml.v2r5.entity;

import org.simpleframework.xml.Attribute;
import org.simpleframework.xml.Element;
import org.simpleframework.xml.Namespace;
import org.simpleframework.xml.Order;
import org.simpleframework.xml.Root;

@Root(name = "DmGPP")
@Namespace(reference = "http://www.bridetra-metering.com/")
@Order(
        attributes = { "version" },
        elements = { "currentUser", "deviceUidDst", "deviceUidSrc", "status", "result", "deviceInfo" })
public class DmGPP {

    // This attribute is optional. It stays null when the input has no version, and nothing is
    // written for it while it is null.
    @Attribute(name = "version", required = false)
    private String version;

    // This element is required. Reading fails when the status child is missing, and writing with
    // status still null raises an error instead of leaving the element out. currentUser and
    // deviceInfo follow the same rule.
    @Element(name = "status", required = true)
    @Namespace(reference = "http://www.bridetra-metering.com/")
    private DmStatusMessage status;

    // The uid is kept as raw text with no parsing or checking. deviceUidDst is handled the same
    // way.
    @Element(name = "deviceUidSrc", required = false)
    @Namespace(reference = "http://www.bridetra-metering.com/")
    private String deviceUidSrc;

    @Element(name = "deviceUidDst", required = false)
    @Namespace(reference = "http://www.bridetra-metering.com/")
    private String deviceUidDst;

    @Element(name = "currentUser", required = true)
    @Namespace(reference = "http://www.bridetra-metering.com/")
    private DmUserDesc currentUser;

    // The result element is optional. getResult then returns null, so callers must check it before
    // reading any of its sections.
    @Element(name = "result", required = false)
    @Namespace(reference = "http://www.bridetra-metering.com/")
    private Result result;

    @Element(name = "deviceInfo", required = true)
    @Namespace(reference = "http://www.bridetra-metering.com/")
    private DmDeviceInfo deviceInfo;

    public DmUserDesc getCurrentUser() {
        return currentUser;
    }

    public DmDeviceInfo getDeviceInfo() {
        return deviceInfo;
    }

    public String getDeviceUidDst() {
        return deviceUidDst;
    }

    public String getDeviceUidSrc() {
        return deviceUidSrc;
    }

    public Result getResult() {
        return result;
    }

    public DmStatusMessage getStatus() {
        return status;
    }

    public String getVersion() {
        return version;
    }

    public void setCurrentUser(final DmUserDesc currentUser) {
        this.currentUser = currentUser;
    }

    public void setDeviceInfo(final DmDeviceInfo deviceInfo) {
        this.deviceInfo = deviceInfo;
    }

    public void setDeviceUidDst(final String deviceUidDst) {
        this.deviceUidDst = deviceUidDst;
    }

    public void setDeviceUidSrc(final String deviceUidSrc) {
        this.deviceUidSrc = deviceUidSrc;
    }

    public void setResult(final Result result) {
        this.result = result;
    }

    public void setStatus(final DmStatusMessage status) {
        this.status = status;
    }

    public void setVersion(final String version) {
        this.version = version;
    }

    // Each section is null unless its child element was read or set, and any combination is
    // accepted, including none. When this class is used as the result field, the field's @Element
    // name is the one that applies. @Order writes info first and generic last, whatever order the
    // fields are declared in.
    @Root(name = "result")
    @Namespace(reference = "http://www.bridetra-metering.com/")
    @Order(
            attributes = {},
            elements = { "info", "gateway", "tenant", "userMng", "keyMng", "generic" })
    public static class Result {

        @Element(name = "info", required = false)
        @Namespace(reference = "http://www.bridetra-metering.com/")
        private DmGwCfgResultInfo info;

        @Element(name = "gateway", required = false)
        @Namespace(reference = "http://www.bridetra-metering.com/")
        private DmGwCfgResultGateway gateway;

        @Element(name = "tenant", required = false)
        @Namespace(reference = "http://www.bridetra-metering.com/")
        private DmGwCfgResultTenant tenant;

        @Element(name = "userMng", required = false)
        @Namespace(reference = "http://www.bridetra-metering.com/")
        private DmGwCfgResultUser userMng;

        @Element(name = "keyMng", required = false)
        @Namespace(reference = "http://www.bridetra-metering.com/")
        private DmGwCfgResultKey keyMng;

        @Element(name = "generic", required = false)
        @Namespace(reference = "http://www.bridetra-metering.com/")
        private DmGwCfgResultGeneric generic;

        // This is a plain accessor with no lazy creation. Like the other section getters, it
        // returns null for an absent section.
        public DmGwCfgResultGateway getGateway() {
            return gateway;
        }

        public DmGwCfgResultGeneric getGeneric() {
            return generic;
        }

        public DmGwCfgResultInfo getInfo() {
            return info;
        }

        public DmGwCfgResultKey getKeyMng() {
            return keyMng;
        }

        public DmGwCfgResultTenant getTenant() {
            return tenant;
        }

        public DmGwCfgResultUser getUserMng() {
            return userMng;
        }

        public void setGateway(final DmGwCfgResultGateway gateway) {
            this.gateway = gateway;
        }

        public void setGeneric(final DmGwCfgResultGeneric generic) {
            this.generic = generic;
        }

        public void setInfo(final DmGwCfgResultInfo info) {
            this.info = info;
        }

        public void setKeyMng(final DmGwCfgResultKey keyMng) {
            this.keyMng = keyMng;
        }

        public void setTenant(final DmGwCfgResultTenant tenant) {
            this.tenant = tenant;
        }

        public void setUserMng(final DmGwCfgResultUser userMng) {
            this.userMng = userMng;
        }

    }

}
