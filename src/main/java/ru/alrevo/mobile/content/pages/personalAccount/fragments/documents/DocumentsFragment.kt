/*
 * Shows the documents a user can upload and tracks which ones are done. A two-item list goes to a
 * DocumentsController, which drives the RecyclerView. The controller's gallery and camera
 * callbacks come back here, map the item's type to a documents-manager type and subscribe to that
 * manager's state stream. A done state replaces the matching list slot with a done copy and hands
 * the whole list to the controller again. Only one state subscription is held at a time, and it is
 * disposed with the view.
 */
package ru.alrevo.mobile.content.pages.personalAccount.fragments.documents

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import io.reactivex.disposables.Disposable
import io.reactivex.disposables.Disposables
import javax.inject.Inject
import ru.alrevo.AlrevoSdk
import ru.alrevo.analytics.tracker.ATrack
import ru.alrevo.analytics.tracker.event.EPriority
import ru.alrevo.analytics.tracker.event.TrackerEvent
import ru.alrevo.common.injection.safeDispose
import ru.alrevo.common.log.Log
import ru.alrevo.documents.DocumentsManager
import ru.alrevo.mobile.R
import ru.alrevo.mobile.arch.components.fragment.BaseFragment
import ru.alrevo.common.utils.isFXTM
import ru.alrevo.mobile.content.pages.personalAccount.analytics.ProfileEvent
import ru.alrevo.mobile.content.pages.personalAccount.epoxy.DocumentsController
import ru.alrevo.mobile.content.pages.personalAccount.viewModel.main.models.DocType
import ru.alrevo.mobile.content.pages.personalAccount.viewModel.main.models.Document
import ru.alrevo.mobile.databinding.FgPersonalDocumentsBinding
import ru.alrevo.mobile.di.ComponentsHolder

class DocumentsFragment : BaseFragment(), DocumentsController.DocumentsCallback {
    private lateinit var controller: DocumentsController
    private lateinit var binding: FgPersonalDocumentsBinding
    @Inject
    lateinit var sdk: AlrevoSdk
    /**
     * Starts as an already disposed handle, so it is never null and can be disposed before the
     * first upload.
     */
    private var docDisposable: Disposable = Disposables.disposed()

    /**
     * Built once per fragment instance, so done flags survive view recreation. Slot 0 is always
     * the passport; slot 1 holds either proof of residence or the card, chosen by
     * isFXTM("alrevo"). The done handlers below write by these indices.
     */
    private val documents: MutableList<Document> = initDocuments()

    override fun getLayoutId(): Int = R.layout.fg_personal_documents


    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Injection happens here, before onViewCreated or any click handler reads sdk.
        ComponentsHolder.personalAccComponent.inject(this)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val view = super.onCreateView(inflater, container, savedInstanceState)
        // Binds to the view returned by the base class for this layout.
        binding = FgPersonalDocumentsBinding.bind(view)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // A new controller is made for each view, but documents is reused, so done flags set
        // earlier in this fragment's life show again.
        controller = DocumentsController(this)
        initRecycler()
        controller.setData(documents)
    }

    /**
     * Gallery path: follows the same flow as onCameraClicked but with the _PICK manager type.
     */
    override fun onPickFromGalleryClicked(document: Document) {
        sendUploadDocumentEvent()

        val docType = toManagerType(document.type, true)
        // Disposes the previous state subscription, so a second tap does not leave two streams
        // updating the list.
        docDisposable.safeDispose()
        docDisposable = sdk.documentsManager.observeDocState(requireActivity(), docType)
            .subscribe(
                { state ->
                    when (state) {
                        // No action is taken here, and the subscription stays open.
                        DocumentsManager.DocumentsState.PermissionNeeded -> {
                            //nothing to do
                        }
                        DocumentsManager.DocumentsState.PassportIsDone ->
                            passportIsDone()
                        DocumentsManager.DocumentsState.CardIsDone ->
                            cardIsDone()
                        DocumentsManager.DocumentsState.ProofIfResidenceIsDone ->
                            proofOfResidenceIsDone()
                        else -> Unit
                    }
                },
                { error ->
                    Log.e(this, error.message)
                }
            )
    }

    private fun cardIsDone() {
        // Slot 1 is replaced whatever type it held before. setData then re-renders from the whole
        // list.
        documents[1] = Document(DocType.CARD, true)
        controller.setData(documents)
    }

    private fun passportIsDone() {
        documents[0] = Document(DocType.PASSPORT, true)
        controller.setData(documents)
    }

    private fun proofOfResidenceIsDone() {
        documents[1] = Document(DocType.PROOF_OF_RESIDENCE, true)
        controller.setData(documents)
    }

    /**
     * Camera path: maps to the non-pick manager type (PASSPORT stays PASSPORT) and then handles
     * states the same way as the gallery path.
     */
    override fun onCameraClicked(document: Document) {
        sendUploadDocumentEvent()

        val docType = toManagerType(document.type, false)
        docDisposable.safeDispose()
        docDisposable = sdk.documentsManager.observeDocState(requireActivity(), docType)
            .subscribe(
                { state ->
                    when (state) {
                        DocumentsManager.DocumentsState.PermissionNeeded -> {
                            // do nothing
                        }
                        DocumentsManager.DocumentsState.PassportIsDone ->
                            passportIsDone()
                        DocumentsManager.DocumentsState.CardIsDone ->
                            cardIsDone()
                        DocumentsManager.DocumentsState.ProofIfResidenceIsDone ->
                            proofOfResidenceIsDone()
                        else -> Unit
                    }
                },
                { error ->
                    Log.e(this, error.message)
                }
            )
    }

    private fun sendUploadDocumentEvent() {
        ATrack.track(
            TrackerEvent(
                ProfileEvent.PERSONAL,
                ProfileEvent.UPLOAD_DOCUMENT_CLICKED,
                EPriority.MEDIUM
            )
        )
    }

    /**
     * Picks the manager type from the item type and the source. For example, PASSPORT with
     * isFromGallery true gives PASSPORT_PICK, and with false gives PASSPORT. As an
     * expression-bodied when with no else branch, it must cover every DocType, so a new DocType
     * needs a mapping here.
     */
    private fun toManagerType(docType: DocType, isFromGallery: Boolean) = when (docType) {
        DocType.PASSPORT -> if (isFromGallery) DocumentsManager.DocumentType.PASSPORT_PICK else DocumentsManager.DocumentType.PASSPORT
        DocType.CARD -> if (isFromGallery) DocumentsManager.DocumentType.CARD_PICK else DocumentsManager.DocumentType.CARD
        DocType.PROOF_OF_RESIDENCE -> if (isFromGallery) DocumentsManager.DocumentType.PROOF_OF_RESIDENCE_PICK else DocumentsManager.DocumentType.PROOF_OF_RESIDENCE
    }

    override fun onDestroyView() {
        binding.rvDocuments.adapter = null
        // Disposing here means no state callback calls setData on the controller after this view
        // is gone.
        docDisposable.safeDispose()
        super.onDestroyView()
    }

    private fun initRecycler() {
        // Also connects the toolbar back arrow to the activity's back handling. The controller
        // must already exist, because its adapter is attached below.
        binding.toolbarDocuments.setNavigationOnClickListener {
            requireActivity().onBackPressed()
        }
        binding.rvDocuments.layoutManager =
            LinearLayoutManager(requireContext(), LinearLayoutManager.VERTICAL, false)
        binding.rvDocuments.adapter = controller.adapter
    }

    /**
     * Runs during construction through the documents initializer, so isFXTM is checked once per
     * fragment instance.
     */
    private fun initDocuments() = mutableListOf<Document>().apply {
        add(Document(DocType.PASSPORT, false))
        if (isFXTM("alrevo")) {
            add(Document(DocType.PROOF_OF_RESIDENCE, false))
        } else {
            add(Document(DocType.CARD, false))
        }
    }


}
