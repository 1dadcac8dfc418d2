package app.mainmenu;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;

import com.norvezo.reader.db.utils.StringUtils2;

/**
 * Mutable model of one main-menu tile. The refresh task changes its fields in place, and the
 * adapter redraws from them.
 */
public class MainMenuItem
{

    public int    title;
    public String info;
    public int    icon;
    public int    extraIcon;
    public String extraText;
    public boolean enabled;
    public final Context context;
    public final int itemId;

    /**
     * Creates a menu item.
     */
    public MainMenuItem(Context context, int title, int icon, String info, boolean enabled, int itemId)
    {
        // Zero means no extra icon; getExtraIcon resolves only positive ids.
        this.extraIcon = 0;
        this.title = title;
        this.icon = icon;
        this.info = info;
        this.context = context;
        this.enabled = enabled;
        this.itemId = itemId;
    }

    public MainMenuItem(Context context, int title, int icon, String info, boolean enabled)
    {
        // Items built without an id get -1, which matches no case in the click listener.
        this(context, title, icon, info, enabled, -1);
    }

    public boolean isEnabled()
    {
        return enabled;
    }

    public int getId() {return itemId;}

    /**
     * Gets the information text of a MainMenuItem.
     *
     * @return a String which displays information.
     */
    public String getInfo()
    {
        return info;
    }

    /**
     * Gets the icon of a MainMenuItem as a Drawable object.
     *
     * @return the icon as a Drawable object.
     */
    public Drawable getIcon()
    {

        Resources res = context.getResources();
        // There is no zero check here, unlike for the extra icon, so an invalid id throws
        // Resources.NotFoundException.
        return res.getDrawable(icon);

    }

    /**
     * Gets the associated icon of an extra data if it is set.
     *
     * @return either Drawable object or null if no image is set.
     */
    public Drawable getExtraIcon()
    {
        // Zero and negative values both mean no extra icon.
        if (extraIcon > 0){
            Resources res = context.getResources();
            return res.getDrawable(extraIcon);
        }
        return null;
    }

    public String getExtraText(){
        return extraText;
    }

    /**
     * Gets the title text of a MainMenuItem
     *
     * @return a String which displays the title.
     */
    public String getTitle()
    {

        Resources res = context.getResources();
        return StringUtils2.getString(res, title);

    }

    /**
     * Sets the icon of an MenuItem
     */
    public void setIcon(int icon)
    {
        this.icon = icon;
    }

    /**
     * Sets the extra data of an MenuItem
     */
    public void setExtraText(String extraText)
    {
        this.extraText = extraText;
    }

    /**
     * Sets the Extra icon of an item if any.
     */
    public void setExtraIcon(int icon)
    {
        this.extraIcon = icon;
    }

    /**
     * Sets the information text of an MenuItem
     */
    public void setInfo(String info)
    {
        this.info = info;
    }

    /**
     * Sets the title of an MenuItem
     */
    public void setTitle(int title)
    {
        this.title = title;
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }
}
