/*
 * Lists strings in rows that each show the text and a remove button; tapping remove deletes that
 * string from the shared list and refreshes the view.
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

/**
 * Array Adapter for meter list for configure miu type read screen
 */
public class MiuListAdapter extends ArrayAdapter {

    ArrayList<String> miuRequests;
    Context context;

    public MiuListAdapter(Context context, ArrayList<String> miuRequests){
        // Resource 0 goes unused since getView inflates rows itself; ArrayAdapter gets this same
        // list, so removals below change its count.
        super(context,0,miuRequests);
        this.miuRequests = miuRequests;
        this.context = context;
    }

// Own implementation of getView to make it easier to interact with elements.
    @Override
    public View getView(int position, View convertview, ViewGroup parent){
        String miu = miuRequests.get(position);

        TextView miu_text;

        if (convertview == null) {
            convertview = LayoutInflater.from(this.context).inflate(R.layout.miu_list_item,null);

            ImageView remove_button = convertview.findViewById(R.id.remove);
            miu_text = (TextView) convertview.findViewById(R.id.miu_text);
            TextView miuTextCopy = miu_text;
            // Set once per inflated row; it reads the text at click time, so a recycled row
            // removes whatever string it now shows.
            remove_button.setOnClickListener(v -> {
                String removableMiu = miuTextCopy.getText().toString();
                // indexOf finds the first equal string, so with duplicates the first copy goes; it
                // returns -1 when the text is absent, which the check skips.
                int removableMiuIndex = miuRequests.indexOf(removableMiu);
                if(removableMiuIndex>=0 && removableMiuIndex < miuRequests.size()) {
                    miuRequests.remove(removableMiuIndex);
                    notifyDataSetChanged();

                }
            });
        } else {
            miu_text = convertview.findViewById(R.id.miu_text);
        }
        miu_text.setText(miu);
        return convertview;
    }

}
