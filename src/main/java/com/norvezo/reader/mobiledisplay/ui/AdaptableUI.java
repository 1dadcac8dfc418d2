/*
 * Builds a grid of display slots from a list of MobileDisplayItem values, packing them left to
 * right into horizontal rows where each item spans getSize() columns and every row is split into
 * columnsPerRow equal weights. Partly filled rows are padded with weighted Space views so columns
 * line up across rows, and building stops once maxRows rows are committed. Each slot shows the
 * item's value and, when its icon name is known, a drawable from iconResources. The committed rows
 * are mirrored in rows, and the tooltip listener is attached after every rebuild.
 */
package com.norvezo.reader.mobiledisplay.ui;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Space;
import android.widget.TextView;

import app.tooltip.TooltipLayoutListener;

import com.norvezo.common.model.mobiledisplay.MobileDisplayItem;
import com.norvezo.reader.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import androidx.core.content.res.ResourcesCompat;

public class AdaptableUI extends LinearLayout
{
    /**
     * Keys are lower-case icon names matched against MobileDisplayItem.getIcon() after
     * lowercasing; the values are passed to ResourcesCompat.getDrawable as drawable resource ids.
     */
    public static final HashMap<String, Integer> iconResources = new HashMap<>();
    static {
        iconResources.put("location", 2131231099);
        iconResources.put("tag", 2131231284);
        iconResources.put("user", 2131231314);
        iconResources.put("message", 2131231150);
        iconResources.put("schedule", 2131231241);
        iconResources.put("private_account_data", 2131231225);
        iconResources.put("meter", 2131231153);
    }

    public final int maxRows;
    public final int columnsPerRow;
    /**
     * Rows committed to this layout in order, cleared and refilled by each setDisplay call; the
     * maxRows cutoff reads its last entry.
     */
    public final ArrayList<LinearLayout> rows = new ArrayList<>();
    public final TooltipLayoutListener layoutListener = new TooltipLayoutListener(this);

    public AdaptableUI(Context context, AttributeSet attrs)
    {
        super(context, attrs);
        setOrientation(VERTICAL);

        TypedArray a = context.getTheme().obtainStyledAttributes(attrs, R.styleable.AdaptableUI, 0, 0);

        // Attributes are read by index into the AdaptableUI styleable, with defaults of 4 rows and
        // 2 columns when unset; recycle must come after both reads.
        maxRows = a.getInteger(1, 4);
        columnsPerRow = a.getInteger(0, 2);
        a.recycle();
    }

    public final LinearLayout createRow() {
        final LinearLayout row = new LinearLayout(getContext());
        final LinearLayout.LayoutParams rowLayoutParams = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT
        );
        row.setLayoutParams(rowLayoutParams);
        row.setBackgroundResource(R.drawable.mobile_display_row_bg);
        row.setPadding(0, 3, 0, 3);

        return row;
    }

    /**
     * Example with columnsPerRow 2 and item sizes 1, 2, 1: the first item fills column 0; the
     * second would need 3 columns, so one Space pads the row and it is committed; the second item
     * fills the next row and commits it; the last item leaves column 1 empty, which the trailing
     * block pads before adding the third row.
     */
    public void setDisplay(List<MobileDisplayItem> displayItems) {
        removeAllViews();
        rows.clear();
        LinearLayout row = createRow();
        int currColumnIndex = 0, rowIndex = 0;
        for (int i = 0; i < displayItems.size(); i++) {
            MobileDisplayItem displayItem = displayItems.get(i);

            // Check if we need to add a new row
            // because adding another item might make us exceed the
            // maximum number of columns in the row
            if (currColumnIndex > 0 &&
                    displayItem.getSize() + currColumnIndex > columnsPerRow
            ) {
                // Each Space has weight 1, matching one column of an item's weight, so a padded
                // row keeps the same column widths as a full row.
                int emptyColumns = columnsPerRow - currColumnIndex;
                for (int j = 0; j < emptyColumns; j++) {
                    final View stub = new Space(getContext());
                    stub.setLayoutParams(new LinearLayout.LayoutParams(
                            0,
                            ViewGroup.LayoutParams.WRAP_CONTENT,
                            1
                    ));
                    row.addView(stub);
                }

                addView(row);
                rows.add(row);
                ++rowIndex;

                row = createRow();
                currColumnIndex = 0;
            }

            // The check runs after a wrap, so reaching maxRows drops this item and every later
            // one; currColumnIndex is already 0 here, so the trailing block adds nothing after the
            // break.
            if (rowIndex >= maxRows) {
                // Remove the background of the last added row
                ViewGroup lastRow = (ViewGroup) rows.get(rows.size() - 1);
                lastRow.setBackgroundResource(0);
                break;
            }

            final LinearLayout displayItemSlot = (LinearLayout) View.inflate(
                    getContext(),
                    R.layout.view_mobile_display_slot,
                    null
            );
            LinearLayout.LayoutParams slotViewParams = new LinearLayout.LayoutParams(0,
                    ViewGroup.LayoutParams.WRAP_CONTENT, displayItem.getSize());
            displayItemSlot.setLayoutParams(slotViewParams);
            TextView slotText = displayItemSlot.findViewById(R.id.slotText);
            slotText.setText(displayItem.getValue());
            displayItemSlot.setTag(displayItem.getTitle());

            String iconName = displayItem.getIcon();
            // An icon name not in the map leaves the slot's image as inflated, while a null icon
            // name throws here.
            Integer iconResource = iconResources.get(iconName.toLowerCase());
            if (iconResource != null) {
                Drawable drawable = ResourcesCompat.getDrawable(getResources(), iconResource, null);
                ImageView slotLogo = displayItemSlot.findViewById(R.id.slotLogo);
                slotLogo.setImageDrawable(drawable);
            }

            // An item wider than columnsPerRow is never wrapped at column 0, so it sits alone in
            // its row and commits that row at once.
            currColumnIndex += displayItem.getSize();
            row.addView(displayItemSlot);
            if (currColumnIndex >= columnsPerRow) {
                currColumnIndex = 0;
                addView(row);
                ++rowIndex;
                rows.add(row);
                row = createRow();
            }
        }

        if (currColumnIndex > 0) {
            final int emptyColumns = columnsPerRow - currColumnIndex;
            for (int i = 0; i < emptyColumns; i++) {
                final View stub = new Space(getContext());
                stub.setLayoutParams(new LinearLayout.LayoutParams(
                        0,
                        ViewGroup.LayoutParams.WRAP_CONTENT,
                        1
                ));
                row.addView(stub);
            }

            addView(row);
            rows.add(row);
        }

        getViewTreeObserver().addOnGlobalLayoutListener(layoutListener);
        requestLayout();
    }
}
