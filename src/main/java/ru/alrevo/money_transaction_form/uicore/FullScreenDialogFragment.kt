/*
 * Base dialog fragment that gives every subclass a full-screen, title-less platform theme.
 */
package ru.alrevo.money_transaction_form.uicore

import android.os.Bundle
import androidx.fragment.app.DialogFragment

abstract class FullScreenDialogFragment : DialogFragment() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // setStyle must run before the dialog is built, which is why it is called here.
        setStyle(STYLE_NORMAL, android.R.style.Theme_Black_NoTitleBar_Fullscreen)
    }
}
