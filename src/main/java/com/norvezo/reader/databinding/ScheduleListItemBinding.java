/*
 * Binds the schedule_list_item row, a RelativeLayout holding a CheckBox and five TextViews, into
 * final fields. inflate never attaches during inflation, adds the row to the parent itself when
 * asked, and then calls bind. bind looks up the six views by ID in a fixed order inside a labeled
 * block. The first lookup that returns null breaks out, and the ID still held in id is turned into
 * a resource name for a NullPointerException, so a binding is built only when every view exists.
 */
package com.norvezo.reader.databinding;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.norvezo.reader.R;

public final class ScheduleListItemBinding implements ViewBinding {

    /**
     * The same object as the view given to bind, typed as RelativeLayout.
     */
    @NonNull  public final RelativeLayout root;

    /**
     * The only view here that is not a TextView.
     */
    @NonNull  public final CheckBox checkItem;

    @NonNull  public final TextView distance;

    @NonNull  public final TextView due;

    @NonNull  public final TextView meterCount;

    @NonNull  public final TextView routeDescription;

    @NonNull  public final TextView routeName;

    public ScheduleListItemBinding(@NonNull RelativeLayout root
                                 , @NonNull CheckBox checkItem
            , @NonNull TextView distance
            , @NonNull TextView due
            , @NonNull TextView meterCount
            , @NonNull TextView routeDescription
            , @NonNull TextView routeName
            ) {
        this.root=root;
        this.checkItem=checkItem;
        this.distance=distance;
        this.due=due;
        this.meterCount=meterCount;
        this.routeDescription=routeDescription;
        this.routeName=routeName;
    }

    @Override
    @NonNull  public RelativeLayout getRoot() {
        return root;
    }




    @NonNull  public static ScheduleListItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }
    
    @NonNull  public static ScheduleListItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // parent only supplies layout params here. Attachment happens below and needs parent to be
        // non-null.
        View root = inflater.inflate(com.norvezo.reader.R.layout.schedule_list_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    
    @NonNull  public static ScheduleListItemBinding bind(@NonNull View rootView) {
        // Updated before each lookup, so a break leaves it naming the view just searched.
        int id;
        missingId: {
            id = R.id.checkItem;
            // The generic return is cast to CheckBox on assignment, so a view of another type at
            // this ID throws ClassCastException.
            CheckBox checkItem = ViewBindings.findChildViewById(rootView, id);
            if (checkItem == null) {
                break missingId;
            }

            id = R.id.distance;
            TextView distance = ViewBindings.findChildViewById(rootView, id);
            if (distance == null) {
                break missingId;
            }

            id = R.id.due;
            TextView due = ViewBindings.findChildViewById(rootView, id);
            if (due == null) {
                break missingId;
            }

            id = R.id.meterCount;
            TextView meterCount = ViewBindings.findChildViewById(rootView, id);
            if (meterCount == null) {
                break missingId;
            }

            id = R.id.route_description;
            TextView routeDescription = ViewBindings.findChildViewById(rootView, id);
            if (routeDescription == null) {
                break missingId;
            }

            id = R.id.route_name;
            TextView routeName = ViewBindings.findChildViewById(rootView, id);
            if (routeName == null) {
                break missingId;
            }

            // Every local is non-null at this point. rootView itself must be a RelativeLayout.
            return new ScheduleListItemBinding((RelativeLayout) rootView, checkItem, distance, due, meterCount, routeDescription, routeName
                 );
        }
        // For example, if route_name is absent, id is R.id.route_name and the message is the fixed
        // prefix followed by a name of the form package:id/route_name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
