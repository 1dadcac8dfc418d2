/*
 * Turns MenuItem2 entries into menu tiles, reusing recycled views. getView fills in the icon,
 * title and info text, then shows an optional badge. For most tiles the badge is an image plus
 * text; for the tile whose id is 7 it is white centred text drawn on the badge drawable. Disabled
 * items are drawn at half opacity, and each view's id is set to its item's id.
 */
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

public class MenuAdapter extends ArrayAdapter {
    public MenuAdapter(Context context, int resource, List<MenuItem2> list) {
        super(context, resource, list);
    }

    @Override
    @SuppressLint({"InflateParams"})
    public View getView(int position, View view, ViewGroup viewGroup) {
        // getItem returns the raw element, so the list passed to the constructor must hold only
        // MenuItem2 objects.
        MenuItem2 menuItem = (MenuItem2) getItem(position);
        // A null view means nothing can be recycled. Only then is the layout inflated and the
        // default badge style recorded in the tag, so every later reuse finds it there.
        if (view == null) {
            view = ((LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(2131493012, null);
            // The extra text's own colour, gravity and background, which tiles other than 7 show.
            TextView extraTextView = (TextView) view.findViewById(2131296640);
            extraTextView.setTag(new Object[]{extraTextView.getTextColors(), extraTextView.getGravity(), extraTextView.getBackground()});
        }
        ((ImageView) view.findViewById(2131296728)).setImageDrawable(menuItem.getIcon());
        ((TextView) view.findViewById(2131297475)).setText(menuItem.getTitle());
        ((TextView) view.findViewById(2131296755)).setText(menuItem.getInfo());
        // Tile 7 uses a different badge style: the image badge is hidden and the extra drawable
        // becomes the text's background instead.
        if (menuItem.getId() == 7) {
            ((ImageView) view.findViewById(2131296639)).setVisibility(View.INVISIBLE);
            TextView textView = (TextView) view.findViewById(2131296640);
            String extraText = menuItem.getExtraText();
            if (extraText != null) {
                Drawable extraIcon = menuItem.getExtraIcon();
                textView.setText(extraText);
                // INVISIBLE below keeps the badge's space in the layout.
                textView.setVisibility(View.VISIBLE);
                textView.setTextColor(Color.WHITE);
                textView.setGravity(Gravity.CENTER);
                textView.setBackground(extraIcon);
            } else {
                textView.setVisibility(View.INVISIBLE);
            }
        } else {
            ImageView imageView = (ImageView) view.findViewById(2131296639);
            Drawable extraIcon = menuItem.getExtraIcon();
            if (extraIcon != null) {
                imageView.setImageDrawable(extraIcon);
                imageView.setVisibility(View.VISIBLE);
            } else {
                imageView.setVisibility(View.INVISIBLE);
            }
            TextView extraTextView = (TextView) view.findViewById(2131296640);
            // A recycled view may last have shown tile 7, and its white centred style would
            // otherwise stick. The defaults saved at inflation are therefore put back before the
            // text is set.
            Object[] defaults = (Object[]) extraTextView.getTag();
            extraTextView.setTextColor((ColorStateList) defaults[0]);
            extraTextView.setGravity((Integer) defaults[1]);
            extraTextView.setBackground((Drawable) defaults[2]);
            String extraText = menuItem.getExtraText();
            if (extraText != null) {
                extraTextView.setText(extraText);
                extraTextView.setVisibility(View.VISIBLE);
            } else {
                extraTextView.setVisibility(View.INVISIBLE);
            }
        }
        // Alpha is set in both branches because a recycled view keeps whatever alpha its previous
        // item left.
        if (!menuItem.isEnabled()) {
            view.setAlpha(0.5f);
        } else {
            view.setAlpha(1.0f);
        }
        // Items built with the five-argument constructor carry id -1, so their views get id -1
        // too.
        view.setId(menuItem.getId());
        return view;
    }
}
