/*
 * Shows a connection-error dialog that spans the screen width and cannot be cancelled, with a
 * retry button that runs a callback set by the caller. onCreateView inflates the binding and wires
 * the button. onStart sizes the window once the dialog exists. After a tap, the title switches to
 * a reconnecting message and the button hides until the view is recreated.
 */
package ru.alrevo.mobile.content.a_splash

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.fragment.app.DialogFragment
import ru.alrevo.common.SingleClickListener
import ru.alrevo.mobile.R
import ru.alrevo.mobile.databinding.FgConnectionErrorBinding

class ConnectionErrorDialogFragment : DialogFragment() {
    private lateinit var binding: FgConnectionErrorBinding

    /**
     * Defaults to a no-op, so assign it before the user can tap retry.
     */
    var retryClickBlock: () -> Unit = {}

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FgConnectionErrorBinding.inflate(inflater, container, false)
        setupViews()
        // Blocks back-press and outside-tap dismissal, so retry is the only way out.
        isCancelable = false
        return binding.root
    }

    override fun onStart() {
        super.onStart()
        dialog?.window?.setLayout(
            WindowManager.LayoutParams.MATCH_PARENT,
            WindowManager.LayoutParams.WRAP_CONTENT
        )
    }

    private fun setupViews() {
        binding.btnRetry.setOnClickListener(SingleClickListener {
            retryClickBlock()
            binding.title.setText(getString(R.string.reconnecting))
            binding.btnRetry.visibility = View.GONE
        })

    }

}
