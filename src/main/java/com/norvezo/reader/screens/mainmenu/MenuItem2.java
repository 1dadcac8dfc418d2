/*
 * Holds the state of one main-menu tile. Title, icon and extra icon are kept as resource ids and
 * turned into a string or drawable through the stored context each time a getter is called.
 * MenuAdapter reads these values when drawing, and MenuRefreshTask updates info, badge and enabled
 * state in place.
 */
package com.norvezo.reader.screens.mainmenu;

import android.content.Context;
import android.graphics.drawable.Drawable;

import com.norvezo.reader.db.utils.StringUtils;

public class MenuItem2 {
    public final Context context;
    public boolean enabled;
    public int extraIcon;
    public String extraText;
    public int icon;
    public final int id;
    public String info;
    public int title;

    public MenuItem2(Context context, int title, int icon, String info, boolean enabled) {
        // Delegates with id -1, which matches no id that MenuItemClickListener acts on, so such a
        // tile does nothing when tapped.
        this(context, title, icon, info, enabled, -1);
    }

    public Drawable getExtraIcon() {
        // Only positive ids count as an icon, so both the default 0 and -1 yield null and no badge
        // image.
        if (this.extraIcon > 0) {
            return this.context.getResources().getDrawable(this.extraIcon);
        }
        return null;
    }

    public String getExtraText() {
        return this.extraText;
    }

    public Drawable getIcon() {
        return this.context.getResources().getDrawable(this.icon);
    }

    public int getId() {
        return this.id;
    }

    public String getInfo() {
        return this.info;
    }

    public String getTitle() {
        return StringUtils.getString(this.context.getResources(), this.title);
    }

    public boolean isEnabled() {
        return this.enabled;
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    public void setExtraIcon(int extraIcon) {
        this.extraIcon = extraIcon;
    }

    public void setExtraText(String extraText) {
        this.extraText = extraText;
    }

    public void setIcon(int icon) {
        this.icon = icon;
    }

    public void setInfo(String info) {
        this.info = info;
    }

    public void setTitle(int title) {
        this.title = title;
    }

    public MenuItem2(Context context, int title, int icon, String info, boolean enabled, int id) {
        this.extraIcon = 0;
        this.title = title;
        this.icon = icon;
        this.info = info;
        this.context = context;
        this.enabled = enabled;
        this.id = id;
    }
}
