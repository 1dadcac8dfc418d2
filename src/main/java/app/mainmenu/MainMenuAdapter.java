/*
 * Supplies the rows of the main menu grid by binding each MainMenuItem's icon, title, info, extra
 * icon and extra text to a recycled or newly inflated row view. Notification rows show their extra
 * text as a badge. All other rows restore the extra-text styling that was saved on the view when
 * it was inflated.
 */
package app.mainmenu;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.norvezo.reader.R;

import java.util.List;

public class MainMenuAdapter extends ArrayAdapter
{
    /**
     * Adapter for the Main menu of the application
     */
    public MainMenuAdapter(Context context, int textViewResourceId, List<MainMenuItem> MainMenuItems)
    {
        super(context, textViewResourceId, MainMenuItems);
    }

    /**
     * Gets the view for the menu item.
     *
     * @param pos ListView item position
     * @return View
     */
    @SuppressLint("InflateParams")
    @Override
    public View getView(int pos, View view, ViewGroup viewGroup)
    {
        // The position comes from the list, so the item is expected to be a MainMenuItem; any
        // other type fails the cast.
        MainMenuItem mi = (MainMenuItem) getItem(pos);
        View vi = view;
        TextView tv;
        ImageView iv;

        // Row views are recycled, so a passed-in view may still carry the styling of another item.
        if (vi == null)
        {
            // Creating a new view when the view variable is null.
            LayoutInflater layoutInflater = (LayoutInflater) this.getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            vi = layoutInflater.inflate(2131493028, null);
            TextView et = (TextView) vi.findViewById(R.id.mainMenuExtraText);
            // Keeps the inflated text colours, gravity and background on the view so that
            // non-badge rows can undo the badge styling after the view has been reused.
            et.setTag(new Object[]{et.getTextColors(), et.getGravity(), et.getBackground()});
        }

        iv = (ImageView) vi.findViewById(R.id.mainMenuIcon);
        iv.setImageDrawable(mi.getIcon());

        tv = (TextView) vi.findViewById(R.id.mainMenuTitle);
        tv.setText(mi.getTitle());

        tv = (TextView) vi.findViewById(R.id.mainMenuInfo);
        tv.setText(mi.getInfo());
        Drawable dr;
        //The notification item shows its extra text as a badge with the extra icon as background
        if(mi.getId() == 7){
            iv = vi.findViewById(R.id.mainMenuExtraIcon);
            iv.setVisibility(View.INVISIBLE);
            tv = vi.findViewById(R.id.mainMenuExtraText);
            String b = mi.getExtraText();
            if (b != null){
                dr = mi.getExtraIcon();
                tv.setText(b);
                tv.setVisibility(View.VISIBLE);
                tv.setTextColor(Color.WHITE);
                tv.setGravity(Gravity.CENTER);
                tv.setBackground(dr);
            }
            else{
                tv.setVisibility(View.INVISIBLE);
            }
        }else {
            iv = vi.findViewById(R.id.mainMenuExtraIcon);
            dr = mi.getExtraIcon();
            if (dr != null) {
                iv.setImageDrawable(dr);
                iv.setVisibility(View.VISIBLE);
            } else {
                iv.setVisibility(View.INVISIBLE);
            }

            tv = vi.findViewById(R.id.mainMenuExtraText);
            // The tag is set only when the view is inflated here, so every view reaching this line
            // must have come from this adapter.
            Object[] defaults = (Object[]) tv.getTag();
            tv.setTextColor((ColorStateList) defaults[0]);
            tv.setGravity((Integer) defaults[1]);
            tv.setBackground((Drawable) defaults[2]);
            String extraText = mi.getExtraText();
            if (extraText != null) {
                tv.setText(extraText);
                tv.setVisibility(View.VISIBLE);
            } else {
                tv.setVisibility(View.INVISIBLE);
            }
        }
        // Disabled items stay in the list but are drawn at half opacity; the click listener
        // ignores them.
        if(!mi.isEnabled()){
            vi.setAlpha(0.5f);
        }else{
            vi.setAlpha(1f);
        }
        // The view id is set to the item id on every bind, because recycled views need it
        // refreshed too.
        vi.setId(mi.getId());
        return vi;
    }
}
