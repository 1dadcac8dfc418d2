/*
 * Maps a column element with two optional string attributes, textKey and userLabel, and no
 * children; either one reads as null when absent.
 */
package com.bridetra.metering.izar.com.lib.ti2.xml.v1.mdp.entity;

import org.simpleframework.xml.Attribute;
import org.simpleframework.xml.Order;
import org.simpleframework.xml.Root;

/**
 * Writes userLabel before textKey, whatever the field order.
 */
@Order(
        elements = {  },
        attributes = { "userLabel", "textKey" }
)
@Root(
        name = "column"
)
public class Column {
    @Attribute(
            name = "textKey",
            required = false
    )
    private String textKey;

    @Attribute(
            name = "userLabel",
            required = false
    )
    private String userLabel;

    public String getTextKey() {
        return textKey;
    }

    public String getUserLabel() {
        return userLabel;
    }

    public void setTextKey(String textKey) {
        this.textKey = textKey;
    }

    public void setUserLabel(String userLabel) {
        this.userLabel = userLabel;
    }

}
