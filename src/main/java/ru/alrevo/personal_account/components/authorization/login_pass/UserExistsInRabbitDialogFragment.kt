/*
 * Shows a dialog with a title, an OK button that closes it, and a download button that opens url
 * in a browser. The download button is shown only when url is not blank. title and url are read
 * once in onCreateView, so they must be set before the view is created, and later changes are not
 * shown.
 */
package ru.alrevo.personal_account.components.authorization.login_pass

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import ru.alrevo.accountComponent.databinding.FgUserExistsInRabbitBinding
import ru.alrevo.common.injection.components.openInBrowser

class UserExistsInRabbitDialogFragment : DialogFragment() {

    private lateinit var binding: FgUserExistsInRabbitBinding
    var title: String = ""
    var url: String = ""

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = FgUserExistsInRabbitBinding.inflate(inflater, container, false)
        setupViews()
        return binding.root
    }

    private fun setupViews() {
        binding.dialogTitle.text = title
        binding.buttonOk.setOnClickListener { dismiss() }
        with(binding.buttonDownload) {
            // A blank or whitespace-only url hides the button, so the click listener below can
            // then never run with an empty address.
            visibility = if (url.isNotBlank()) View.VISIBLE else View.GONE
            setOnClickListener { requireActivity().openInBrowser(url) }
        }
    }

    override fun onStart() {
        super.onStart()
        // The dialog only exists once the fragment has started, so this is set here. Back presses
        // and outside taps then leave it open, and only the OK button closes it.
        dialog?.setCancelable(false)
    }
}
