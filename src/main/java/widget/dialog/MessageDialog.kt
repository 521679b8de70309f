/*
 * Builds and shows an AlertDialog with a title, a message, an OK button and a cancel button on the
 * activity that DialogBuilder.topActivity gives. The setters store values and return this for
 * chaining. show reads them once, so changes made after show are not seen. An OK click runs the
 * listener, whose result keeps the dialog open or closes it; cancel closes it through
 * AlertDialog's own handling.
 */
package widget.dialog

import android.app.AlertDialog
import android.content.DialogInterface
import android.view.View
import common.dialog.DialogBuilder

/**
 * A message with OK and cancel buttons over the resumed activity. The OK listener returns true
 * to keep the dialog open, false to close it.
 */
class MessageDialog private constructor() {
    private var title: CharSequence? = null
    private var message: CharSequence? = null
    private var okText: CharSequence? = null
    private var cancelText: CharSequence? = null
    private var okListener: ((MessageDialog, View) -> Boolean)? = null

    fun setTitle(title: CharSequence?): MessageDialog = apply { this.title = title }

    fun setMessage(message: CharSequence?): MessageDialog = apply { this.message = message }

    fun setCancelButton(text: CharSequence?): MessageDialog = apply { cancelText = text }

    /**
     * Sets the OK text and listener together; setOnOkButtonClickListener changes only the
     * listener.
     */
    fun setOkButton(text: CharSequence?, listener: (MessageDialog, View) -> Boolean): MessageDialog = apply {
        okText = text
        okListener = listener
    }

    fun setOnOkButtonClickListener(listener: (MessageDialog, View) -> Boolean): MessageDialog =
        apply { okListener = listener }

    fun show(): MessageDialog {
        // When there is no resumed activity, nothing is shown.
        val activity = DialogBuilder.topActivity() ?: return this
        val d = AlertDialog.Builder(activity)
            .setTitle(title)
            .setMessage(message)
            .setPositiveButton(okText, null)
            .setNegativeButton(cancelText, null)
            .show()
        // Replacing the button's listener after show stops AlertDialog's automatic dismiss on OK.
        d.getButton(DialogInterface.BUTTON_POSITIVE).setOnClickListener { v ->
            val keepOpen = okListener?.invoke(this, v) ?: false
            if (!keepOpen) d.dismiss()
        }
        return this
    }

    companion object {
        @JvmStatic
        fun build(): MessageDialog = MessageDialog()

        /**
         * Shows at once with no OK listener, so OK and cancel both close the dialog.
         */
        @JvmStatic
        fun showMessage(title: CharSequence?, message: CharSequence?, okText: CharSequence?, cancelText: CharSequence?): MessageDialog =
            MessageDialog().setTitle(title).setMessage(message).setCancelButton(cancelText)
                .apply { this.okText = okText }.show()
    }
}
