package ui.dialog

import android.app.AlertDialog
import common.dialog.DialogBuilder

/**
 * A list of options over the resumed activity. The listener gets the picked item and its index;
 * it returns true to keep the picker open, false to close it.
 */
class OptionPicker private constructor() {
    private var items: Array<out CharSequence> = emptyArray()
    private var listener: ((OptionPicker, CharSequence, Int) -> Boolean)? = null

    fun setItems(items: Array<out CharSequence>): OptionPicker = apply { this.items = items }

    fun setOnItemSelectedListener(listener: (OptionPicker, CharSequence, Int) -> Boolean): OptionPicker =
        apply { this.listener = listener }

    fun show(): OptionPicker {
        val activity = DialogBuilder.topActivity() ?: return this
        val d = AlertDialog.Builder(activity).setItems(items, null).create()
        d.listView.setOnItemClickListener { _, _, position, _ ->
            val keepOpen = listener?.invoke(this, items[position], position) ?: false
            if (!keepOpen) d.dismiss()
        }
        d.show()
        return this
    }

    companion object {
        @JvmStatic
        fun create(): OptionPicker = OptionPicker()
    }
}
