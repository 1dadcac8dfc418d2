/*
 * Lists strings, each with a remove button. getView inflates listitem_string and fills its text,
 * and the row's image button removes from the adapter whichever string that text currently shows.
 */
package com.norvezo.reader.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.norvezo.reader.R;

import java.util.ArrayList;

public class StringListAdapter extends ArrayAdapter<String> {

    public static final int DEFAULT_POSITION = 0;
    public final ArrayList<String> items;
    public final Context context;

    public StringListAdapter(Context context, ArrayList<String> items) {
        // Resource id 0 is passed because getView inflates its own layout and never uses
        // ArrayAdapter's default view creation.
        super(context, 0, items);

        this.items = items;
        this.context = context;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        String current = items.get(position);
        TextView textView = null;

        // The click listener is attached only when a row is first inflated. Recycled rows keep it,
        // and since it reads the text at click time it removes the string the row shows now, not
        // the one it was first made for.
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.listitem_string, null);

            ImageView imageView = convertView.findViewById(R.id.image_button);
            textView = convertView.findViewById(R.id.text_item);

            imageView.setOnClickListener(new TroubleCodeSelectButtonListener(textView));
        } else {
            textView = convertView.findViewById(R.id.text_item);
        }

        textView.setText(current);

        return convertView;
    }

    /**
     * Holds the row's TextView rather than a string, so the removal target follows view recycling.
     */
    private class TroubleCodeSelectButtonListener implements View.OnClickListener {
        private final TextView spinnerText;

        TroubleCodeSelectButtonListener(TextView spinnerText) {
            this.spinnerText = spinnerText;
        }

        /**
         * ArrayAdapter.remove drops the first equal entry, so with the list "A", "B", "A" a click
         * on the third row removes the first "A".
         */
        @Override
        public void onClick(View v) {
            // Drops the row's string from the list shown by this adapter
            remove(spinnerText.getText().toString());
        }
    }
}
