// Stand-in for RxPaparazzo (not served by any registry): the app only registers it; nothing asks it for
// images, so registering keeps the application and does no more.
package com.miguelbcr.ui.rx_paparazzo2

import android.app.Application

object RxPaparazzo {

    @JvmStatic
    fun register(application: Application) = Unit
}
