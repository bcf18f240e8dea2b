/*
 * Shows one document row: a label and a description picked by document type and load state, a done
 * icon only when loaded, and camera and upload icons that pass the current document to listeners.
 * The document and both listeners are set as model props, and Epoxy then calls useProp, which
 * rebinds every view from them. The click lambdas read the document field at click time, so a tap
 * always reports the document from the latest bind.
 */
package ru.alrevo.mobile.content.pages.personalAccount.epoxy.models.documents

import android.content.Context
import androidx.annotation.CallSuper
import androidx.constraintlayout.widget.ConstraintLayout
import com.airbnb.epoxy.AfterPropsSet
import com.airbnb.epoxy.ModelProp
import com.airbnb.epoxy.ModelView
import ru.alrevo.mobile.R
import ru.alrevo.mobile.content.pages.personalAccount.viewModel.main.models.DocType
import ru.alrevo.mobile.content.pages.personalAccount.viewModel.main.models.Document
import ru.alrevo.mobile.databinding.VPersonalDocumentBinding
import ru.alrevo.mobile.tradingplatform.ui.core.extension.getString
import ru.alrevo.mobile.tradingplatform.ui.core.extension.layoutInflater

@ModelView(
    autoLayout = ModelView.Size.MATCH_WIDTH_WRAP_HEIGHT,
    saveViewState = false,
)
class DocumentItemView @JvmOverloads constructor(
    context: Context
) : ConstraintLayout(context) {

    @set:ModelProp
    var document: Document = Document(type = DocType.PASSPORT, isLoaded = false)

    @set:ModelProp
    var cameraListener: ((doc: Document) -> Unit)? = null

    @set:ModelProp
    var galleryListener: ((doc: Document) -> Unit)? = null

    /**
     * Created at construction and attached to this view, so all child views exist before any prop
     * arrives.
     */
    private val binding: VPersonalDocumentBinding =
        VPersonalDocumentBinding.inflate(context.layoutInflater, this)

    @CallSuper
    @AfterPropsSet
    fun useProp() {
        // Both branches are needed because the view is reused: a row that was loaded must lose the
        // icon when rebound to a document that is not.
        binding.ivDone.visibility = if (document.isLoaded) VISIBLE else GONE
        // Listeners are replaced on every bind instead of once in the constructor.
        binding.ivCamera.setOnClickListener {
            cameraListener?.invoke(document)
        }
        binding.ivUpload.setOnClickListener {
            galleryListener?.invoke(document)
        }
        // Runs before the type switch, so every type gets prefixed descriptions, including types
        // the switch does not handle.
        setDocContentDescription(docType = document.type)
        // For a type with no branch here, tvLabel and tvDescription keep whatever text they held
        // before this bind.
        when (document.type) {
            DocType.PASSPORT -> {
                binding.tvLabel.setText(R.string.payment_module_state_load_photos_passport_title)
                binding.tvDescription.setText(
                    if (!document.isLoaded) {
                        R.string.my_alrevo_passport_title
                    } else {
                        // Every handled type uses this same text once loaded.
                        R.string.my_alrevo_document_done
                    }
                )
            }
            DocType.PROOF_OF_RESIDENCE -> {
                binding.tvLabel.setText(R.string.payment_module_state_load_photos_proof_of_residence_title)
                binding.tvDescription.setText(
                    if (!document.isLoaded) {
                        R.string.payment_module_state_load_photos_proof_of_residence_tip
                    } else {
                        R.string.my_alrevo_document_done
                    }
                )
            }
            DocType.CARD -> {
                binding.tvLabel.setText(R.string.payment_module_state_load_photos_bank_card_title)
                binding.tvDescription.setText(
                    if (!document.isLoaded) R.string.my_alrevo_card_title
                    else R.string.my_alrevo_document_done
                )
            }
            else -> Unit
        }
    }

    /**
     * Prefixes each icon description with the enum name and an underscore. For PASSPORT, the
     * camera icon gets "PASSPORT_" followed by the camera description string.
     */
    private fun setDocContentDescription(docType: DocType) {
        val prefix = docType.name + "_"
        binding.ivCamera.contentDescription =
            (prefix + getString(R.string.documents_camera_icon_content_desc))
        binding.ivUpload.contentDescription =
            (prefix + getString(R.string.documents_upload_icon_content_desc))
        binding.ivDone.contentDescription =
            (prefix + getString(R.string.documents_done_icon_content_desc))
    }
}
