package common.dialog.holder

import android.view.View
import androidx.annotation.LayoutRes

/**
 * A dialog's content: the layout to inflate, and the binding of its views once inflated.
 * A holder overrides bind or bindDialog; the dialog calls both.
 */
abstract class BaseDialogHolder<D>(@LayoutRes val layoutRes: Int) {
    open fun bind(dialog: D, v: View) {}

    open fun bindDialog(dialog: D, v: View) {}
}
