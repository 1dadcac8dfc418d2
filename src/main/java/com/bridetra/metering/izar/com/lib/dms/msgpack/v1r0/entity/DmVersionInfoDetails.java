/*
 * Holds four required integer parts of a version, major, minor, state and patch, each as its own
 * child element; a document missing any of them fails to read.
 */
package com.bridetra.metering.izar.com.lib.dms.msgpack.v1r0.entity;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Namespace;
import org.simpleframework.xml.Order;
import org.simpleframework.xml.Root;

@Root(name = "DmVersionInfoDetails")
@Namespace(reference = "http://www.vendor.example/")
@Order(
    attributes = {
    },
    elements = {
        "major",
        "minor",
        "state",
        "patch"
    }
)
public class DmVersionInfoDetails {

    // Boxed Integer, so an object built in code holds null until it is set, and writing it with
    // any part still null fails because each element is required.
    @Element(name = "major", required = true)
    @Namespace(reference = "http://www.vendor.example/")
    private Integer major;

    @Element(name = "minor", required = true)
    @Namespace(reference = "http://www.vendor.example/")
    private Integer minor;

    @Element(name = "patch", required = true)
    @Namespace(reference = "http://www.vendor.example/")
    private Integer patch;
    
    @Element(name = "state", required = true)
    @Namespace(reference = "http://www.vendor.example/")
    private Integer state;

    public Integer getMajor() {
        return major;
    }

    public Integer getMinor() {
        return minor;
    }

    public Integer getPatch() {
        return patch;
    }

    public Integer getState() {
        return state;
    }

    public void setMajor(Integer major) {
        this.major = major;
    }

    public void setMinor(Integer minor) {
        this.minor = minor;
    }

    public void setPatch(Integer patch) {
        this.patch = patch;
    }

    public void setState(Integer state) {
        this.state = state;
    }
}
