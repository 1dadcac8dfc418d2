package com.norvezo.reader.screens.mainmenu;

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

import java.util.List;

/**
 * Grid adapter for MenuItem2 tiles. Views are recycled, so every branch must set each view's
 * visibility again or a stale badge would show.
 */
public class MenuAdapter extends ArrayAdapter {
    public MenuAdapter(Context context, int i, List<MenuItem2> list) {
        super(context, i, list);
    }

    @Override
    @SuppressLint({"InflateParams"})
    public View getView(int i, View view, ViewGroup viewGroup) {
        MenuItem2 menuItem2 = (MenuItem2) getItem(i);
        if (view == null) {
            view = ((LayoutInflater) getContext().getSystemService("layout_inflater")).inflate(2131493012, null);
            // The extra text's own colour, gravity and background, which tiles other than 7 show.
            TextView extraTextView = (TextView) view.findViewById(2131296640);
            extraTextView.setTag(new Object[]{extraTextView.getTextColors(), extraTextView.getGravity(), extraTextView.getBackground()});
        }
        ((ImageView) view.findViewById(2131296728)).setImageDrawable(menuItem2.getIcon());
        ((TextView) view.findViewById(2131297475)).setText(menuItem2.getTitle());
        ((TextView) view.findViewById(2131296755)).setText(menuItem2.getInfo());
        // For id 7 the badge drawable becomes the background of the text. Other tiles show the
        // icon and the text in two separate views.
        if (menuItem2.getId() == 7) {
            ((ImageView) view.findViewById(2131296639)).setVisibility(4);
            TextView textView = (TextView) view.findViewById(2131296640);
            String extraText = menuItem2.getExtraText();
            if (extraText != null) {
                Drawable extraIcon = menuItem2.getExtraIcon();
                textView.setText(extraText);
                // 0 is VISIBLE. 4 below is INVISIBLE,
                // which keeps the badge's space in the layout.
                textView.setVisibility(0);
                textView.setTextColor(Color.WHITE);
                textView.setGravity(Gravity.CENTER);
                textView.setBackground(extraIcon);
            } else {
                textView.setVisibility(4);
            }
        } else {
            ImageView imageView = (ImageView) view.findViewById(2131296639);
            Drawable extraIcon2 = menuItem2.getExtraIcon();
            if (extraIcon2 != null) {
                imageView.setImageDrawable(extraIcon2);
                imageView.setVisibility(0);
            } else {
                imageView.setVisibility(4);
            }
            TextView textView2 = (TextView) view.findViewById(2131296640);
            Object[] defaults = (Object[]) textView2.getTag();
            textView2.setTextColor((ColorStateList) defaults[0]);
            textView2.setGravity((Integer) defaults[1]);
            textView2.setBackground((Drawable) defaults[2]);
            String extraText2 = menuItem2.getExtraText();
            if (extraText2 != null) {
                textView2.setText(extraText2);
                textView2.setVisibility(0);
            } else {
                textView2.setVisibility(4);
            }
        }
        if (!menuItem2.isEnabled()) {
            // Disabled tiles are drawn at half opacity; MenuItemClickListener ignores taps on
            // them.
            view.setAlpha(0.5f);
        } else {
            view.setAlpha(1.0f);
        }
        // The view id is replaced by the item id on each bind.
        view.setId(menuItem2.getId());
        return view;
    }
}
