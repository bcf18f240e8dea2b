/*
 * Shows a contacts screen as a list driven by a controller, and turns the presenter's view calls
 * into Android actions: opening a chat, launching a browsable URI, confirming account deletion by
 * email, and sharing a logcat dump. Dependencies are injected in onAttach, which also builds the
 * controller around the injected presenter, so the controller exists before setupViews gives its
 * adapter to the RecyclerView. The presenter is attached in setupViews and detached in
 * onDestroyView, and the tools component is destroyed in onDetach. The view model comes from the
 * same tools component and sends loading, chat-token and error events to the observers set up in
 * bindObservers.
 */
package ru.alrevo.common.toolsFragments.fragments.contacts

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.os.Process
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.Toast
import androidx.core.content.FileProvider
import androidx.core.os.bundleOf
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import base.BaseFragment
import base.EventObserver
import javax.inject.Inject
import ru.alrevo.ComponentHolder
import ru.alrevo.accountComponent.R
import ru.alrevo.accountComponent.databinding.FgAlrevoContactsBinding
import ru.alrevo.common.injection.components.ConfirmationDialogButton
import ru.alrevo.common.injection.components.checkAndStartIntent
import ru.alrevo.common.injection.components.colorFrom
import ru.alrevo.common.injection.components.createSdkDialog
import ru.alrevo.common.log.LogcatHandler
import ru.alrevo.common.toolsFragments.fragments.contacts.chat.IChatManager
import ru.alrevo.common.toolsFragments.fragments.contacts.chat.SmoochChatManager
import ru.alrevo.domain.model.ChatData
import ru.alrevo.personal_account.components.authorization.common.network.response.ClientData

class AlrevoContactsFragment :
    BaseFragment<FgAlrevoContactsBinding>(),
    IContactsView {

    @Inject
    lateinit var presenter: IContactsPresenter

    @Inject
    lateinit var chatManager: IChatManager

    /**
     * Recipient put into the share intent built by onSaveLogsClicked.
     */
    private val LOG_EMAIL_ADDRESS = "app.logs@mail.example"

    private lateinit var controller: ContactsController

    /**
     * The factory ignores modelClass and always returns the instance from the tools component's
     * provider, cast to T without a check.
     */
    override val viewModel: ContactsViewModel by viewModels {
        object : ViewModelProvider.Factory {
            @Suppress("UNCHECKED_CAST")
            override fun <T : ViewModel> create(modelClass: Class<T>): T =
                ComponentHolder.toolsComponent.contactsViewModel().get() as T
        }
    }
    /**
     * Both flags are read from the arguments in onCreate and used by initToolbar; a color id of 0
     * means keep the default toolbar color.
     */
    private var mHasToolbarArrow = false
    private var toolbarBackgroundColorId: Int = 0

    /**
     * Hands the contacts model to the controller, whose adapter backs the list.
     */
    override fun initModel(model: ru.alrevo.common.toolsFragments.viewModelManager.viewModel.contacts.ContactsViewModel) {
        controller.setData(model)
    }

    override fun setupViews() {
        initToolbar()
        binding.rvContacts.layoutManager = LinearLayoutManager(requireContext())
        binding.rvContacts.adapter = controller.adapter
        // The presenter is attached only after the list has its adapter, so anything it pushes on
        // attach reaches a wired-up list.
        presenter.attachView(this)
    }

    override fun bindObservers() {
        with(viewModel) {
            // Observers are bound to viewLifecycleOwner, so they stop when the view is destroyed.
            isLoadingEvent.observe(viewLifecycleOwner, EventObserver { isLoading ->
                binding.progressBar.isVisible = isLoading
            })
            // The token arrives here after openSmoochChat has requested it. A null metadata makes
            // checkNotNull throw IllegalStateException.
            chatDataEvent.observe(viewLifecycleOwner, EventObserver { chatData: ChatData ->
                SmoochChatManager.openSmoochChat(
                    requireContext(),
                    viewModel.getClientId(),
                    chatData.token,
                    checkNotNull(chatData.metadata)
                )
            })
            errorMessageEvent.observe(viewLifecycleOwner, EventObserver { message ->
                Toast.makeText(requireContext(), message, Toast.LENGTH_SHORT).show()
            })
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Missing keys read as false and 0, which hides the arrow and keeps the default toolbar
        // color.
        arguments?.let {
            mHasToolbarArrow = it.getBoolean(ARG_HAS_TOOLBAR_ARROW)
            toolbarBackgroundColorId = it.getInt(ARG_TOOLBAR_BACKGROUND_COLOR)
        }
    }

    override fun onResume() {
        super.onResume()
        // Reports the chat as closed every time the screen resumes, including on return from the
        // activity started in openClassicZendeskChat.
        presenter.chatOpen(false)
    }

    private fun initToolbar() {
        if (toolbarBackgroundColorId != 0) {
            binding.tbContacts.setBackgroundColor(colorFrom(requireContext(), toolbarBackgroundColorId))
        }
        // Without the arrow flag, no navigation icon or click listener is set.
        if (!mHasToolbarArrow) return
        binding.tbContacts.setNavigationIcon(R.drawable.ic_arrow_back)
        // Back goes through the host activity, and the click does nothing once the fragment is
        // detached.
        binding.tbContacts.setNavigationOnClickListener { _ -> activity?.onBackPressed() }
    }

    override fun openSmoochChat() {
        // This only requests the token; the chat itself opens later, when chatDataEvent fires.
        viewModel.getZendeskSmoochJWTToken()
    }

    override fun openClassicZendeskChat() {
        chatManager.openChatActivity(requireActivity())
        // Marks the chat open after starting it; the next onResume sets this back to false.
        presenter.chatOpen(true)
    }

    override fun startUri(url: String) {
        val intent = Intent(Intent.ACTION_VIEW, Uri.parse(url))
        // CATEGORY_BROWSABLE limits matches to activities that can be opened from a link.
        intent.addCategory(Intent.CATEGORY_BROWSABLE)
        activity?.checkAndStartIntent(intent)
    }

    override fun deleteAccount(clientData: ClientData?) {
        // Returns silently when the fragment has no context.
        val context = context ?: return
        // Builds the confirm button, then the cancel button, and shows one dialog with both. Only
        // confirm sends the email; each button dismisses the dialog.
        ConfirmationDialogButton(
            context.getString(R.string.contacts_delete_account_alert_confirm)
        ) { dialog ->
            sendDeleteAccountEmail(context, clientData)
            dialog.dismiss()
        }.also { confirmButton ->
            ConfirmationDialogButton(context.getString(R.string.contacts_delete_account_alert_cancel)) { dialog ->
                dialog.dismiss()
            }.also { cancelButton ->
                context.createSdkDialog(
                    title = context.getString(R.string.contacts_delete_account_alert_title),
                    message = context.getString(R.string.contacts_delete_account_alert_message),
                    confirmButton,
                    cancelButton,
                    style = R.style.SdkContactsAlertDialog,
                    true
                ).show()
            }
        }
    }

    private fun sendDeleteAccountEmail(context: Context, clientData: ClientData?) {
        val emailAddress = context.getString(R.string.contacts_delete_account_email_address)
        val subject = context.getString(R.string.contacts_delete_account_email_subject)
        // A null clientData puts an empty client id and email into the body.
        val body = context.getString(
            R.string.contacts_delete_account_email_body,
            clientData?.clientId ?: "",
            clientData?.email ?: "",
            ""
        )
        // ACTION_SENDTO with a mailto URI targets email apps; the subject and body are joined into
        // the URI text as they are.
        val emailIntent = Intent(
            Intent.ACTION_SENDTO, Uri.parse(
                "mailto:$emailAddress" +
                    "?subject=$subject" +
                    "&body=$body"
            )
        )
        context.checkAndStartIntent(emailIntent)
    }

    companion object {
        private const val ARG_HAS_TOOLBAR_ARROW = "has_toolbar_arrow"
        private const val ARG_TOOLBAR_BACKGROUND_COLOR = "toolbar_background_color"

        /**
         * Sets only the arrow flag, so onCreate reads 0 for the toolbar color and initToolbar
         * keeps the default.
         */
        @JvmStatic
        fun newInstance(
            hasToolbarArrow: Boolean
        ): AlrevoContactsFragment {
            return AlrevoContactsFragment().apply {
                arguments = bundleOf(
                    ARG_HAS_TOOLBAR_ARROW to hasToolbarArrow
                )
            }
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        ComponentHolder.toolsComponent.inject(this)
        // The controller needs the injected presenter, so this must follow inject; it is rebuilt
        // on every attach.
        controller = ContactsController(this@AlrevoContactsFragment.presenter)
    }

    override fun onDetach() {
        ComponentHolder.destroyToolsComponent()
        super.onDetach()
    }

    override fun onDestroyView() {
        // Detaching before the view is torn down keeps the presenter from calling into a view
        // whose binding is gone.
        presenter.detachView()
        super.onDestroyView()
    }

    override fun getBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): FgAlrevoContactsBinding {
        return FgAlrevoContactsBinding.inflate(inflater, container, false)
    }

    override fun onSaveLogsClicked() {
        val intent = Intent(Intent.ACTION_SEND)
        intent.type = "text/plain"
        intent.putExtra(Intent.EXTRA_EMAIL, arrayOf(LOG_EMAIL_ADDRESS))
        intent.putExtra(Intent.EXTRA_SUBJECT, "alrevo release logs")
        // If there is no external files directory, the method returns with no share and no toast.
        val path: String = requireContext().getExternalFilesDir(null)?.absolutePath ?: return
        val logcatFile =
            LogcatHandler.saveLogcatToFileByProcessId(Process.myPid().toString(), path, "logcat.log")
        if (logcatFile != null && logcatFile.exists() && logcatFile.canRead()) {
            // The file is exposed through a FileProvider whose authority is the package name plus
            // .file_provider. getUriForFile throws if no matching provider is declared.
            intent.putExtra(
                Intent.EXTRA_STREAM,
                FileProvider.getUriForFile(
                    requireContext(),
                    requireContext().packageName + ".file_provider",
                    logcatFile
                )
            )
            startActivity(
                Intent.createChooser(
                    intent,
                    context?.getString(R.string.pick_email)
                )
            )
        } else {
            // Shown when the dump is null, missing or unreadable.
            Toast.makeText(
                requireContext(),
                context?.getString(R.string.cannot_read_file_text),
                Toast.LENGTH_SHORT
            ).show()
        }
    }
}
