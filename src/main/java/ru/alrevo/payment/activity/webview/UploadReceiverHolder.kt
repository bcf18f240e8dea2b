/*
 * Holds at most one pending file-upload callback, answers it once with a single Uri or with null
 * on cleanup, then clears it so it never fires twice.
 */
package ru.alrevo.payment.activity.webview

import android.net.Uri
import android.webkit.ValueCallback

class UploadReceiverHolder {
    private var uploadMessageReceiver: ValueCallback<Array<Uri>>? = null

    fun cleanupReceiver() {
        uploadMessageReceiver?.onReceiveValue(null)
        uploadMessageReceiver = null
    }

    fun setMessageReceiver(callback: ValueCallback<Array<Uri>>?) {
        uploadMessageReceiver = callback
    }

    fun invokeCallBack(uri: Uri) {
        uploadMessageReceiver?.onReceiveValue(arrayOf(uri))
        uploadMessageReceiver = null
    }
}
