package app.snackbar

import android.view.View
import com.norvezo.common.ui.notifications.ISnackBarActionListener

/**
 * SnackBarActionClickListener provides a generic click listener for a SnackBar action. It delegates
 * to the given ISnackBarActionListener, which is called when the SnackBar action is clicked.
 */

class SnackBarActionClickListener:  View.OnClickListener{

    //region Properties

    val listener: ISnackBarActionListener?
    val kind:Int

    //endregion

    //region Constructors

    constructor(listener: ISnackBarActionListener?, kind: Int):super(){
        this.listener = listener
        this.kind = kind
    }

    //endregion

    //region View.OnClickListener Methods

    override fun onClick(view: View?) {
        // Kinds 0, 1 and any other value all forward the click the same way. A null listener makes
        // the click a no-op, and a null view throws.
        when(kind){
            0->{listener?.performAction(view!!)}
            1->{listener?.performAction(view!!)}
            else->{listener?.performAction(view!!)}
        }
    }

    //endregion
}
