package app.binding;

import android.os.Handler;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.norvezo.reader.R;


public class FabBindings {

    // --- floating action button forwarders --------------------------------------------------------------

    public static void bindFabBackgroundTint(com.google.android.material.floatingactionbutton.FloatingActionButton view,
                                             int fabColourId) {
        // fabColourId is a colour resource id, resolved to a colour before tinting.
        int fabColour = com.norvezo.reader.db.utils.ResourceUtils.getColor(fabColourId);
        view.setBackgroundTintList(android.content.res.ColorStateList.valueOf(fabColour));
    }

    public static void bindFabInsetsListener(android.view.View v, Object columns) {
        android.view.ViewGroup.LayoutParams lp = v.getLayoutParams();
        // Only views whose layout params carry margins get the listener. Others are left as is.
        if (lp instanceof android.view.ViewGroup.MarginLayoutParams) {
            android.view.ViewGroup.MarginLayoutParams mlp = (android.view.ViewGroup.MarginLayoutParams) lp;
            // Margins are captured once here, before any inset touches them.
            int origBottomMargin = mlp.bottomMargin;
            int origRightMargin = mlp.rightMargin;
            int origLeftMargin = mlp.leftMargin;
            WindowInsetsMarginListener marginListener
                    = new WindowInsetsMarginListener(origBottomMargin, origRightMargin, origLeftMargin);
            androidx.core.view.ViewCompat.setOnApplyWindowInsetsListener(v, marginListener);
            // A detached view receives insets when it attaches. An attached one needs an explicit
            // request.
            if (v.isAttachedToWindow()) {
                v.requestApplyInsets();
            }
        }
    }

    public static void bindFabMoveToStartSide(com.google.android.material.floatingactionbutton.FloatingActionButton fab,
                                              boolean changeToLeft) {
        // False leaves the position alone. Nothing here moves the button back to the end side.
        if (changeToLeft) {
            ViewGroup.LayoutParams fabLayoutParams = fab.getLayoutParams();
            if (fabLayoutParams instanceof CoordinatorLayout.LayoutParams) {
                CoordinatorLayout.LayoutParams coordinatorFabLayoutParams
                        = (CoordinatorLayout.LayoutParams) fabLayoutParams;
                // The mask clears the horizontal
                // bits and keeps the vertical ones. Example: BOTTOM|END becomes BOTTOM|START.
                coordinatorFabLayoutParams.gravity = ((coordinatorFabLayoutParams.gravity & ~Gravity.RELATIVE_HORIZONTAL_GRAVITY_MASK) | Gravity.START);
                fab.setLayoutParams(coordinatorFabLayoutParams);
            }
            if (fabLayoutParams instanceof RelativeLayout.LayoutParams) {
                RelativeLayout.LayoutParams relativeFabLayoutParams = (RelativeLayout.LayoutParams) fabLayoutParams;
                // Removes ALIGN_PARENT_END, RIGHT, START and LEFT, so none
                // conflicts with the START rule added next.
                relativeFabLayoutParams.removeRule(RelativeLayout.ALIGN_PARENT_END);
                relativeFabLayoutParams.removeRule(RelativeLayout.ALIGN_PARENT_RIGHT);
                relativeFabLayoutParams.removeRule(RelativeLayout.ALIGN_PARENT_START);
                relativeFabLayoutParams.removeRule(RelativeLayout.ALIGN_PARENT_LEFT);
                relativeFabLayoutParams.addRule(RelativeLayout.ALIGN_PARENT_START);
                fab.setLayoutParams(relativeFabLayoutParams);
            }
            if (fabLayoutParams instanceof ConstraintLayout.LayoutParams) {
                ConstraintLayout.LayoutParams constraintFabLayoutParams = (ConstraintLayout.LayoutParams) fabLayoutParams;
                // This drops the end and right anchors and pins
                // start to the parent.
                constraintFabLayoutParams.endToEnd = ConstraintLayout.LayoutParams.UNSET;
                constraintFabLayoutParams.rightToRight = ConstraintLayout.LayoutParams.UNSET;
                constraintFabLayoutParams.startToStart = ConstraintLayout.LayoutParams.PARENT_ID;
                fab.setLayoutParams(constraintFabLayoutParams);
            }
        }
    }

    public static void bindFabReadInProgress(com.google.android.material.floatingactionbutton.FloatingActionButton view,
                                             boolean isReadInProgress) {
        if (isReadInProgress) {
            // The handler uses the calling thread's looper, so the task runs later, not inside
            // this binding call.
            Handler handler = new Handler();
            handler.post(() -> {
                // Show the spinner and rotate it only once the button has been laid out
                view.setImageResource(R.drawable.ic_spinner);
                android.view.animation.Animation rotation = android.view.animation.AnimationUtils.loadAnimation(view.getContext(), R.anim.view_rotate);
                if (view.getWidth() > 0) {
                    view.startAnimation(rotation);
                } else {
                    view.setAnimation(rotation);
                }
            });
        } else {
            // Stops any running animation and shows the static info icon, after any pending spinner task.
            new Handler().post(() -> {
                view.clearAnimation();
                view.setImageResource(R.drawable.ic_info_green_56dp);
            });
        }
    }

}
