/*
 * Holds one main-menu entry: resource ids for its title and icons, a free info string, an enabled
 * flag and a fixed id. The ids are resolved through the stored Context on every getter call, so a
 * setter changes what the next read returns. The extra icon and extra text are optional. A 0 icon
 * or a null text means absent, and the list adapter then hides it.
 */
package com.norvezo.reader.screens.mainmenu;

import android.content.Context;
import android.graphics.drawable.Drawable;

import com.norvezo.reader.db.utils.StringUtils;

public class MenuItem {

    private final Context context;
    private int title;
    private int icon;
    private boolean enabled;
    private String info;
    /**
     * Fixed for the item's lifetime; -1 when the shorter constructor is used.
     */
    private final int id;
    /**
     * 0 means no extra icon; getExtraIcon only resolves positive ids.
     */
    int extraIcon = 0;
    String extraText;

    public MenuItem(Context c, int title, int icon, String info, boolean enabled, int id)
    {
        this.title = title;
        this.icon = icon;
        this.info = info;
        this.context = c;
        this.enabled=enabled;
        this.id = id;
    }

    public MenuItem(Context c, int title, int icon, String info, boolean enabled)
    {
        this(c, title, icon, info,enabled, -1);
    }

    public int getId() {
        return id;
    }

    /**
     * Looked up from the current resources on each call rather than cached.
     */
    public String getTitle() {
        return StringUtils.getString(context.getResources(), title);
    }

    public void setTitle(int title) {
        this.title = title;
    }

    public Drawable getIcon() {
        return context.getResources().getDrawable(icon);
    }

    public void setIcon(int icon) {
        this.icon = icon;
    }

    public String getInfo() {
        return info;
    }

    public void setInfo(String info) {
        this.info = info;
    }

    public boolean isEnabled() {
        return enabled;
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    public Drawable getExtraIcon() {
        return (extraIcon>0?context.getResources().getDrawable(extraIcon): null);
    }

    public void setExtraIcon(int icon) {
        this.extraIcon = icon;
    }

    public String getExtraText() {
        return extraText;
    }

    public void setExtraText(String text) {
        this.extraText = text;
    }

}
