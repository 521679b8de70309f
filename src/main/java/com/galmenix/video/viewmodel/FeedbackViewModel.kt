/*
 * Checks that the feedback text is not blank, then shows the loading dialog for 500 ms and toasts
 * success. No data is sent in the code shown here. contactInfo can be copied to the clipboard.
 */
package com.galmenix.video.viewmodel

import androidx.lifecycle.MutableLiveData
import com.blankj.utilcode.util.ToastUtils
import com.galmenix.video.base.BaseBindViewModel
import common.util.ClipboardUtils as ClipboardHelper
import kotlinx.coroutines.delay

class FeedbackViewModel : BaseBindViewModel() {

    val feedbackText = MutableLiveData<String>()
    val contactInfo = MutableLiveData<String>("example_contact")

    fun submitFeedback() {
        val text = feedbackText.value
        if (text.isNullOrBlank()) {
            ToastUtils.showShort("请先输入您要反馈的内容")
            // Blank or null text stops here, so the dialog never opens.
            return
        }

        launchUI {
            defUI.showDialog.call()
            delay(500L)
            defUI.dismissDialog.postValue(null)
            defUI.toastEvent.postValue("反馈成功!")
        }
    }

    fun copyContact() {
        ClipboardHelper.copy(contactInfo.value)
        ToastUtils.showShort("复制成功!")
    }
}
