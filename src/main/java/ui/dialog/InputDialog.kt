/*
 * Builds an AlertDialog with one EditText on the activity that DialogBuilder.topActivity gives.
 * The setters return the same instance for chaining, and only a later show uses them. The OK
 * button's own click handler passes the current text to the listener, and the listener's result
 * decides whether the dialog stays open.
 */
package ui.dialog

import android.app.AlertDialog
import android.content.DialogInterface
import android.view.View
import android.widget.EditText
import common.dialog.DialogBuilder

/**
 * A dialog with one text field over the resumed activity. The OK listener gets the text; it
 * returns true to keep the dialog open, false to close it.
 */
class InputDialog(
    private val title: CharSequence?,
    private val message: CharSequence?,
    private val okText: CharSequence?,
    private val cancelText: CharSequence?,
    private var defaultText: String?
) {
    private var cancelable = true
    private var okListener: ((InputDialog, View, String) -> Boolean)? = null

    fun setDefaultText(text: String?): InputDialog = apply { defaultText = text }

    fun setCancelable(cancelable: Boolean): InputDialog = apply { this.cancelable = cancelable }

    fun setOnOkButtonClickListener(listener: (InputDialog, View, String) -> Boolean): InputDialog =
        apply { okListener = listener }

    fun setOnInputListener(listener: (InputDialog, View, String) -> Boolean): InputDialog =
        setOnOkButtonClickListener(listener)

    fun show(): InputDialog {
        // With no activity, nothing is shown and the builder comes back unchanged.
        val activity = DialogBuilder.topActivity() ?: return this
        val input = EditText(activity)
        input.setText(defaultText)
        val d = AlertDialog.Builder(activity)
            .setTitle(title)
            .setMessage(message)
            .setView(input)
            .setCancelable(cancelable)
            .setPositiveButton(okText, null)
            .setNegativeButton(cancelText, null)
            .show()
        // The button's listener is replaced after show, once the button exists, so AlertDialog's
        // own dismiss on click no longer runs and keepOpen alone decides.
        d.getButton(DialogInterface.BUTTON_POSITIVE).setOnClickListener { v ->
            val keepOpen = okListener?.invoke(this, v, input.text.toString()) ?: false
            // When no listener is set the result counts as false, so OK just closes the dialog.
            if (!keepOpen) d.dismiss()
        }
        return this
    }
}
