package ru.alrevo.personal_account.components.registration.widget.pdf_documents

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import ru.alrevo.accountComponent.R
import ru.alrevo.common.OnItemClickListener

/**
 * The list of the registration documents (PDF); a click on a row passes its document to the
 * listener.
 */
class PdfListAdapter(private val clickListener: OnItemClickListener<PdfDocument>) : RecyclerView.Adapter<PdfViewHolder>() {

    private var items: List<PdfDocument> = emptyList()

    /**
     * Replaces the rows; the caller notifies the change.
     */
    fun setItemList(list: List<PdfDocument>) {
        items = list
    }

    override fun getItemCount(): Int = items.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PdfViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.i_reg_documents, parent, false)
        return PdfViewHolder(view, clickListener)
    }

    override fun onBindViewHolder(holder: PdfViewHolder, position: Int) {
        holder.bindData(items[position])
    }
}
