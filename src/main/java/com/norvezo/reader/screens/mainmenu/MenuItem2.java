package com.norvezo.reader.screens.mainmenu;

import android.content.Context;
import android.graphics.drawable.Drawable;

import com.norvezo.reader.db.utils.StringUtils;

/**
 * Mutable model for one menu tile. Title and icon are resource ids resolved on every getter call,
 * and id selects the click action and the badge layout.
 */
public class MenuItem2 {
    public final Context context;
    public boolean enabled;
    public int extraIcon;
    public String extraText;
    public int icon;
    public final int id;
    public String info;
    public int title;

    public MenuItem2(Context context2, int i, int i2, String str, boolean z) {
        // Id -1 matches no case in MenuItemClickListener, so such a tile does nothing when tapped.
        this(context2, i, i2, str, z, -1);
    }

    public Drawable getExtraIcon() {
        // Only positive ids load a drawable; 0 and -1 both mean no extra icon.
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

    public void setEnabled(boolean z) {
        this.enabled = z;
    }

    public void setExtraIcon(int i) {
        this.extraIcon = i;
    }

    public void setExtraText(String str) {
        this.extraText = str;
    }

    public void setIcon(int i) {
        this.icon = i;
    }

    public void setInfo(String str) {
        this.info = str;
    }

    public void setTitle(int i) {
        this.title = i;
    }

    public MenuItem2(Context context2, int i, int i2, String str, boolean z, int i3) {
        this.extraIcon = 0;
        this.title = i;
        this.icon = i2;
        this.info = str;
        this.context = context2;
        this.enabled = z;
        this.id = i3;
    }
}
