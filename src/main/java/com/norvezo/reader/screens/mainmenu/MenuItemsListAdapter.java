/*
 * Binds MenuItem objects to rows inflated from the main_menu_item layout, reusing a recycled row
 * when one is passed in. Each row shows the item's icon, title and info. The item with id 7 turns
 * the extra text field into a counter badge, and every other item shows its own optional extra
 * icon and text. The badge changes the extra text's colour, gravity and background, so the
 * originals are saved in the view's tag when a row is first inflated and restored for other items.
 * Each branch resets what the other one changes.
 */
package com.norvezo.reader.screens.mainmenu;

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

public class MenuItemsListAdapter extends ArrayAdapter<MenuItem>{

    public MenuItemsListAdapter(Context context, int textViewResourceId, List<MenuItem> objects) {
        super(context, textViewResourceId, objects);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // get the menu item
        MenuItem sht = getItem(position);

        // get/updated a view
        View v = convertView;
        // Only fresh rows need the saved defaults; recycled rows already carry them in their tag.
        if (v == null) {
            LayoutInflater vi;
            vi = (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            v = vi.inflate(R.layout.main_menu_item, null);
            // The extra text's own colour, gravity and background, which rows other than 7 show.
            TextView extraText = v.findViewById(R.id.extra_icon_text);
            extraText.setTag(new Object[]{extraText.getTextColors(), extraText.getGravity(), extraText.getBackground()});
        }

        //set background icon and text
        ImageView imageView = v.findViewById(R.id.icon);
        imageView.setImageDrawable(sht.getIcon());
        TextView title = v.findViewById(R.id.title);
        title.setText(sht.getTitle());
        TextView info = v.findViewById(R.id.info);
        info.setText(sht.getInfo());
        // item 7 shows a notification counter
        if (sht.getId() == 7) {
            drawNotificationCounter(v, sht);
        } else {
            checkForExtraIconAndText(v, sht);
        }

        // set all disabled grey text (hack)
        if ( !sht.isEnabled() ) v.setAlpha(.5f);
        else v.setAlpha(1);

        // Items built with the shorter constructor give the row id -1, which equals View.NO_ID.
        v.setId(sht.getId());
        return v;
    }

    /**
     * Hides the extra icon image and uses the item's extra icon drawable as the counter's
     * background instead. A null extra text hides the badge entirely.
     */
    private void drawNotificationCounter(View v, MenuItem sht) {
        v.findViewById(R.id.extra_icon).setVisibility(View.INVISIBLE);
        TextView notificationCounter = v.findViewById(R.id.extra_icon_text);
        String text = sht.getExtraText();
        if (text != null) {
            // show notification
            Drawable icon = sht.getExtraIcon();
            notificationCounter.setText(text);
            notificationCounter.setVisibility(View.VISIBLE);
            notificationCounter.setTextColor(Color.WHITE);
            notificationCounter.setGravity(Gravity.CENTER);
            notificationCounter.setBackground((icon!=null?icon:null));
        } else {
            // hide notification
            notificationCounter.setVisibility(View.INVISIBLE);
        }

    }

    private void checkForExtraIconAndText(View v, MenuItem sht) {
        ImageView imageExtraIcon = v.findViewById(R.id.extra_icon);
        // checking for an extra(!) icon and background
        Drawable extra = sht.getExtraIcon();
        boolean hasExtra = (extra != null);
        if (hasExtra) {
            imageExtraIcon.setImageDrawable(extra);
            imageExtraIcon.setVisibility(View.VISIBLE);
        } else {
            imageExtraIcon.setVisibility(View.INVISIBLE);
        }

        // checking for an extra(!) text
        TextView textExtraTag = v.findViewById(R.id.extra_icon_text);
        // Restores the defaults saved at inflation, undoing badge styling left by a row that last
        // showed item 7. The casts depend on the array order used when the tag was set.
        Object[] defaults = (Object[]) textExtraTag.getTag();
        textExtraTag.setTextColor((ColorStateList) defaults[0]);
        textExtraTag.setGravity((Integer) defaults[1]);
        textExtraTag.setBackground((Drawable) defaults[2]);
        String text = sht.getExtraText();
        boolean hasText = (text != null);
        if (hasText) {
            textExtraTag.setText(text);
            textExtraTag.setVisibility(View.VISIBLE);
        } else {
            textExtraTag.setVisibility(View.INVISIBLE);
        }
    }
}
