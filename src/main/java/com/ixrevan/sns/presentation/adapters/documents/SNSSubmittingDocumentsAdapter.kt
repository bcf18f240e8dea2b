/*
 * Shows the documents of a submission step as step rows, marking each one as submitted or not.
 * onCreateViewHolder makes a full-width SNSStepView per holder, with the optional customization
 * applied. onBindViewHolder binds the item at the given position. Both visible differences between
 * rows, the subtitle and the step state, come from the single isSubmitted flag.
 */
package com.ixrevan.sns.presentation.adapters.documents

import android.view.View
import android.view.ViewGroup
import com.ixrevan.sns.R
import com.ixrevan.sns.core.SNSMobileSDK
import com.ixrevan.sns.core.common.getStringResource
import com.ixrevan.sns.core.data.model.Document
import com.ixrevan.sns.core.presentation.base.adapter.SNSBaseRecyclerAdapter
import com.ixrevan.sns.core.presentation.base.adapter.SNSBaseRecyclerViewHolder
import com.ixrevan.sns.core.widget.SNSStepState
import com.ixrevan.sns.core.widget.SNSStepView
import com.ixrevan.sns.core.widget.setSnsStepState

internal class SNSSubmittingDocumentsAdapter(
    private val listener: ((Document) -> Unit)
) : SNSBaseRecyclerAdapter<Document, SNSSubmittingDocumentsAdapter.ViewHolder>() {

    inner class ViewHolder(itemView: View) : SNSBaseRecyclerViewHolder<Document>(itemView) {

        override fun bind(item: Document, itemCount: Int) {
            val idDocType = item.type
            (itemView as? SNSStepView)?.apply {
                title = idDocType.getTitle(context)
                // When isSubmitted is true, the row gets the submitted text here and PENDING
                // below. When it is false, the row gets the not-submitted text and INIT, so the
                // text and the state always agree.
                subtitle = context.getStringResource(if (item.isSubmitted) R.string.sns_iddoc_status_submitted else R.string.sns_iddoc_status_notSubmitted)
                // The icon is looked up by "DocType/" plus the type's value.
                iconStart = SNSMobileSDK.iconHandler?.onResolveIcon(context, "DocType/${item.type.value}")
                setSnsStepState(if (item.isSubmitted) SNSStepState.PENDING else SNSStepState.INIT)
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return ViewHolder(
            SNSStepView(parent.context).apply {
                layoutParams = ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT
                )

                // The customization, if set, is applied to each new row after its layout params.
                SNSMobileSDK.customization?.apply(this)
            }
        )
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        // A null item at the position is skipped, leaving the holder's previous content in place.
        getItem(position)?.let { holder.bind(it) }
    }

}
