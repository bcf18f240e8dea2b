/*
 * Wraps a bottom-sheet container that lists PDF documents and keeps an arrow selector in step with
 * whether the sheet is expanded or collapsed. Construction sets up the BottomSheetBehavior, the
 * selector's click handler and the RecyclerView, then loads the given list. The behavior callback,
 * the selector tap and back handling all read or change sheetState, and updateBottomSheetState
 * acts only when that value changes. Tapping a document opens its download URL through the context
 * reached via setActivityInteractor, so taps do nothing until an interactor is set.
 */
package ru.alrevo.personal_account.components.registration.widget.pdf_documents.bottom_sheet

import android.view.View
import android.view.ViewGroup
import android.widget.ImageView

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetBehavior.STATE_COLLAPSED
import com.google.android.material.bottomsheet.BottomSheetBehavior.STATE_EXPANDED
import com.google.android.material.bottomsheet.BottomSheetBehavior.STATE_HIDDEN

import ru.alrevo.accountComponent.R
import ru.alrevo.common.ActivityInteractor
import ru.alrevo.common.ActivityInteractorHolder
import ru.alrevo.common.OnBackPressHandler
import ru.alrevo.common.OnItemClickListener
import ru.alrevo.common.injection.components.dimenFrom
import ru.alrevo.common.injection.components.openInBrowser
import ru.alrevo.common.injection.components.toast
import ru.alrevo.personal_account.components.registration.widget.pdf_documents.PdfDocument
import ru.alrevo.personal_account.components.registration.widget.pdf_documents.PdfListAdapter

class PdfDocumentsSheet(
        mainView: ViewGroup,
        pdfList: List<PdfDocument> = listOf()
)
    : ActivityInteractorHolder, OnBackPressHandler
{

    override fun setActivityInteractor(interactor: ActivityInteractor) {
        actInteractor = interactor
    }
    private var actInteractor: ActivityInteractor? = null

    private val sheetBehavior: BottomSheetBehavior<View> = initBottomSheetBehavior(mainView)
    // Must come after sheetBehavior, because the selector's click handler drives that behavior.
    private val selectorUpDown: ImageView = initBehaviorSelector(mainView, sheetBehavior)
    private val recyclerView: RecyclerView = initRecyclerView(mainView)

    private var sheetState = STATE_COLLAPSED

    init {
        updatePdfDocuments(pdfList)
        updateBottomSheetState(sheetState)
    }

    private fun initBottomSheetBehavior(sheetContainer: ViewGroup): BottomSheetBehavior<View> {
        val sheetBehavior = BottomSheetBehavior.from<View>(sheetContainer)
        sheetBehavior.isHideable = true
        // When collapsed, the sheet stays visible as a strip exactly as tall as this dimension.
        val size = sheetContainer.context.dimenFrom(R.dimen.sdk_bs_title_height).toInt()
        sheetBehavior.peekHeight = size
        val callback = object : BottomSheetBehavior.BottomSheetCallback() {
            override fun onSlide(bottomSheet: View, progress: Float) {

            }

            override fun onStateChanged(bottomSheet: View, state: Int) {
                // Swiping the sheet away is allowed by isHideable, but a hidden state is turned
                // straight back into collapsed, so the sheet never stays hidden and sheetState
                // never records STATE_HIDDEN.
                if (state == STATE_HIDDEN) {
                    sheetBehavior.state = STATE_COLLAPSED
                } else {
                    updateBottomSheetState(state)
                }
            }
        }
        sheetBehavior.setBottomSheetCallback(callback)

        return sheetBehavior
    }

    private fun initBehaviorSelector(sheetContainer: ViewGroup, bottomSheetBehavior: BottomSheetBehavior<View>): ImageView {
        val selector = sheetContainer.findViewById<ImageView>(R.id.btnSelector)
        selector.setOnClickListener {
            // Only a stored STATE_EXPANDED leads to collapse; any other stored state, such as
            // dragging or settling, makes a tap expand the sheet.
            bottomSheetBehavior.state = if (sheetState == STATE_EXPANDED) STATE_COLLAPSED else STATE_EXPANDED
        }
        return selector
    }

    private fun initRecyclerView(sheetContainer: ViewGroup): RecyclerView {
        return sheetContainer.findViewById<RecyclerView>(R.id.rvRegDocs).apply {
            layoutManager = LinearLayoutManager(sheetContainer.context)
        }
    }

    /*package*/ fun updateBottomSheetState(state: Int) {
        // Repeated states are ignored; states other than expanded or collapsed are stored but
        // leave the arrow as it is.
        if (state == sheetState) return
        sheetState = state

        when(state) {
            STATE_EXPANDED -> {
                rotateArrow(true)
            }
            STATE_COLLAPSED -> {
                rotateArrow(false)
            }
        }
    }

    fun updatePdfDocuments(list: List<PdfDocument>) {
        // The adapter and its click listener are created on the first call only; later calls reuse
        // it and just replace the items.
        if (recyclerView.adapter == null) {
            recyclerView.adapter = PdfListAdapter(clickListener = object : OnItemClickListener<PdfDocument> {
                override fun onItemClick(data: PdfDocument, viewType: Int) {
                    openWebView(data.downloadUrl)
                }
            })
        }
        (recyclerView.adapter as PdfListAdapter).run {
            setItemList(list)
            notifyDataSetChanged()
        }
    }

    private fun openWebView(url: String) {
        // The tap is silently dropped when no interactor is set or no context is available; a
        // failure reported by openInBrowser is shown as a toast only if it carries a message.
        actInteractor?.run {
            getActivityContext()?.let {
                val context = it.get()
                if (context != null) {
                    context.openInBrowser(url) {
                        if (it != null) it.localizedMessage?.let { msg -> context.toast(msg) }
                    }
                }
            }
        }
    }

    private fun rotateArrow(sheetIsExpanded: Boolean) {
        // The rotation target is absolute (180 expanded, 360 collapsed), so repeating a call with
        // the same flag does not spin the arrow any further.
        selectorUpDown
                .animate()
                .rotation(if (sheetIsExpanded) 180f else 360f)
    }

    // The press is consumed whenever the sheet is in any non-collapsed state, including dragging,
    // and it collapses the sheet; when already collapsed it returns false so back handling
    // continues elsewhere.
    override fun onBackPressed(): Boolean {
        if (sheetState == STATE_COLLAPSED) return false
        sheetBehavior.state = STATE_COLLAPSED
        return true
    }
}
