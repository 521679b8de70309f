/*
 * Changes a TextView's paint directly for bold or underline styling.
 */
package app.activity

import android.graphics.Paint
import android.widget.TextView

object TextStyler {
    fun setBold(textView: TextView, bold: Boolean) {
        textView.paint.isFakeBoldText = bold
    }

    fun setUnderline(textView: TextView) {
        // Assigning flags replaces all existing paint flags.
        textView.paint.flags = Paint.UNDERLINE_TEXT_FLAG
        textView.paint.isAntiAlias = true
    }
}
