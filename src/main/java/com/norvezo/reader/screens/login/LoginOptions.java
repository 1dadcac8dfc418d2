package com.norvezo.reader.screens.login;

import android.content.Context;
import android.widget.ArrayAdapter;

import com.norvezo.common.utils.ClusterOption;

import java.util.List;

/**
 * The region (cluster) choices of the sign-in screen's spinner, one row per ClusterOption, shown
 * by its name.
 */
public class LoginOptions extends ArrayAdapter<ClusterOption> {
    public LoginOptions(Context context, int resource, List<ClusterOption> options) {
        super(context, resource, options);
    }
}
