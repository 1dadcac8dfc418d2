/*
 * Holds one meter menu entry that a plugin registers, identified by title and plugin name and
 * carrying either a menu item id or an Intent to open. Equality and hashing cover all four fields,
 * so entries can serve as set members or map keys.
 */
package com.norvezo.common.api;

import android.content.Intent;


public class PluginMenuEntry {
    /**
     * Stays null when the entry is built from a menu item id.
     */
    public final Intent intent;
    /**
     * Set to -1 when the entry is built from an intent, so an intent entry never matches an
     * id-based entry whose id is 0 or more.
     */
    public final int itemId;
    public final String pluginName;
    public final String title;

    public PluginMenuEntry(String title, String pluginName, int menuItemId) {
        this.title = title;
        this.pluginName = pluginName;
        this.itemId = menuItemId;
        this.intent = null;
    }

    public PluginMenuEntry(String title, String pluginName, Intent menuIntent) {
        this.title = title;
        this.pluginName = pluginName;
        this.itemId = -1;
        this.intent = menuIntent;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        PluginMenuEntry pluginMenuEntry = (PluginMenuEntry) o;
        // Title and pluginName are dereferenced here, so both must be non-null or equals throws
        // NullPointerException.
        if (this.itemId != pluginMenuEntry.itemId || !this.title.equals(pluginMenuEntry.title) || !this.pluginName.equals(pluginMenuEntry.pluginName)) {
            return false;
        }
        Intent ownIntent = this.intent;
        Intent otherIntent = pluginMenuEntry.intent;
        // Two null intents count as equal, and a null intent never equals a non-null one.
        return ownIntent != null ? ownIntent.equals(otherIntent) : otherIntent == null;
    }

    @Override
    public int hashCode() {
        // Combines the fields with the usual 31 multiplier in the same order that equals checks
        // them, and a null intent adds 0.
        int result = ((this.title.hashCode() * 31 + this.pluginName.hashCode()) * 31 + this.itemId) * 31;
        Intent ownIntent = this.intent;
        return result + (ownIntent != null ? ownIntent.hashCode() : 0);
    }
}
