package com.galmenix.video.base

import android.app.ProgressDialog
import android.content.Context
import android.widget.Toast
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner
import com.aleyn.mvvm.base.BaseViewModel
import java.lang.reflect.ParameterizedType

/** Creates the view model named by the first type argument of [host]'s class, scoped to [host]. */
@Suppress("UNCHECKED_CAST")
internal fun <VM : BaseViewModel> createViewModel(host: ViewModelStoreOwner): VM {
    val cls = (host.javaClass.genericSuperclass as ParameterizedType).actualTypeArguments[0] as Class<VM>
    return ViewModelProvider(host, ViewModelProvider.NewInstanceFactory())[cls]
}

/** Shows the view model's toasts and its loading dialog while [owner] is active. */
internal fun observeDefUI(viewModel: BaseViewModel, owner: LifecycleOwner, context: Context) {
    var dialog: ProgressDialog? = null
    viewModel.defUI.showDialog.observe(owner) {
        val d = dialog ?: ProgressDialog(context).also { dialog = it }
        if (!d.isShowing) d.show()
    }
    viewModel.defUI.dismissDialog.observe(owner) { dialog?.takeIf { it.isShowing }?.dismiss() }
    viewModel.defUI.toastEvent.observe(owner) { Toast.makeText(context, it, Toast.LENGTH_SHORT).show() }
}
