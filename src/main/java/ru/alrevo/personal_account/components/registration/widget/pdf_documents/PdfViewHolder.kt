/*
 * Binds a PdfDocument's name into a list row and hands the row's document to the listener when it
 * is clicked.
 */
package ru.alrevo.personal_account.components.registration.widget.pdf_documents

import android.view.View
import android.widget.TextView
import ru.alrevo.accountComponent.R
import ru.alrevo.common.OnItemClickListener
import ru.alrevo.common.recycler.view_holders.ResponsibleViewHolder

class PdfViewHolder(override val containerView: View, listener: OnItemClickListener<PdfDocument>) : ResponsibleViewHolder<PdfDocument>(containerView, listener) {

    override fun bindData(data: PdfDocument) {
        super.bindData(data)
        // The view is looked up on every bind; if the layout lacks tvDocName, the name is simply
        // not set.
        containerView.findViewById<TextView>(R.id.tvDocName)?.apply {
            text = data.name
        }
    }

    override fun onClick(v: View?) {
        // Because the listener is accessed with a safe call, a click does nothing when no listener
        // is present.
        listener?.onItemClick(itemData)
    }
}
