/*
 * Builds a dialog through chained setters and then show(). show() finds the resumed activity by
 * reflection, inflates the holder's layout into a full-screen mask and places it by the chosen
 * Position. The Dialog that show creates is kept for dismiss, and the holder gets bind and then
 * bindDialog before the dialog appears.
 */
package common.dialog

import android.annotation.SuppressLint
import android.app.Activity
import android.app.Dialog
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.Gravity
import android.view.LayoutInflater
import android.view.ViewGroup
import android.view.Window
import android.view.WindowManager
import android.widget.FrameLayout
import common.dialog.holder.BaseDialogHolder

/**
 * A dialog with a custom layout over the resumed activity: the holder's layout sits on a
 * full-screen mask, centred unless a gravity is set.
 */
class DialogBuilder private constructor() {
    /**
     * Gravities applied to the content inside the mask; TOP and BOTTOM also centre it
     * horizontally.
     */
    enum class Position(val gravity: Int) {
        TOP(Gravity.TOP or Gravity.CENTER_HORIZONTAL),
        CENTER(Gravity.CENTER),
        BOTTOM(Gravity.BOTTOM or Gravity.CENTER_HORIZONTAL)
    }

    private var holder: BaseDialogHolder<DialogBuilder>? = null
    private var maskColor = Color.TRANSPARENT
    private var cancelable = true
    /**
     * Off by default, so a tap on the mask closes the dialog only after both this and cancelable
     * are set to true.
     */
    private var canceledOnTouchOutside = false
    private var position = Position.CENTER
    private var dialog: Dialog? = null

    fun setHolder(holder: BaseDialogHolder<DialogBuilder>): DialogBuilder = apply { this.holder = holder }

    fun setMaskColor(color: Int): DialogBuilder = apply { maskColor = color }

    fun setCancelable(cancelable: Boolean): DialogBuilder = apply { this.cancelable = cancelable }

    fun setCanceledOnTouchOutside(cancel: Boolean): DialogBuilder = apply { canceledOnTouchOutside = cancel }

    fun setGravity(position: Position): DialogBuilder = apply { this.position = position }

    /** Shows the dialog over the resumed activity; nothing happens when there is none. */
    fun show(): DialogBuilder {
        val activity = topActivity() ?: return this
        val holder = holder ?: return this
        val d = Dialog(activity)
        d.requestWindowFeature(Window.FEATURE_NO_TITLE)
        val mask = FrameLayout(activity)
        mask.setBackgroundColor(maskColor)
        // Inflating with the mask as parent, but without attaching, gives the content
        // FrameLayout.LayoutParams; the next line casts these and sets the gravity on them.
        val content = LayoutInflater.from(activity).inflate(holder.layoutRes, mask, false)
        (content.layoutParams as FrameLayout.LayoutParams).gravity = position.gravity
        // Makes taps on the content stop there instead of reaching the mask's click listener,
        // which may cancel the dialog.
        content.isClickable = true
        mask.addView(content)
        mask.setOnClickListener { if (cancelable && canceledOnTouchOutside) d.cancel() }
        d.setContentView(mask)
        d.setCancelable(cancelable)
        // The window is transparent, full-screen and without the system dim, so the mask colour
        // alone covers the screen.
        d.window?.apply {
            setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
            clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND)
        }
        // Stored before binding, so dismiss reaches this dialog even when it is called from inside
        // bind or bindDialog.
        dialog = d
        holder.bind(this, content)
        holder.bindDialog(this, content)
        d.show()
        return this
    }

    /**
     * Does nothing when show never created a dialog.
     */
    fun dismiss() {
        dialog?.dismiss()
    }

    companion object {
        @JvmStatic
        fun create(): DialogBuilder = DialogBuilder()

        /** The resumed activity, read from the main thread's activity records; null if none. */
        @SuppressLint("PrivateApi", "DiscouragedPrivateApi")
        @JvmStatic
        internal fun topActivity(): Activity? = try {
            // Takes the first record in the map's iteration order whose paused field is false. A
            // missing class, method or field throws a ReflectiveOperationException, which turns
            // into null.
            val threadClass = Class.forName("android.app.ActivityThread")
            val thread = threadClass.getMethod("currentActivityThread").invoke(null)
            val field = threadClass.getDeclaredField("mActivities").apply { isAccessible = true }
            (field[thread] as Map<*, *>).values.firstNotNullOfOrNull { record ->
                val recordClass = record!!.javaClass
                val paused = recordClass.getDeclaredField("paused").apply { isAccessible = true }
                if (paused.getBoolean(record)) null
                else recordClass.getDeclaredField("activity").apply { isAccessible = true }[record] as Activity
            }
        } catch (e: ReflectiveOperationException) {
            null
        }
    }
}
