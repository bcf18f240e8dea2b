/*
 * Shows each still-required document as a step row in the INIT state, with its title, prompt and
 * icon. onCreateViewHolder builds a full-width SNSStepView for every holder, and onBindViewHolder
 * fills it from the item at that position. These rows have no click handling.
 */
package com.ixrevan.sns.presentation.adapters.documents

import android.view.View
import android.view.ViewGroup
import com.ixrevan.sns.core.SNSMobileSDK
import com.ixrevan.sns.core.data.model.Document
import com.ixrevan.sns.core.presentation.base.adapter.SNSBaseRecyclerAdapter
import com.ixrevan.sns.core.presentation.base.adapter.SNSBaseRecyclerViewHolder
import com.ixrevan.sns.core.widget.SNSStepState
import com.ixrevan.sns.core.widget.SNSStepView
import com.ixrevan.sns.core.widget.setSnsStepState

internal class SNSRequireDocumentsAdapter : SNSBaseRecyclerAdapter<Document, SNSRequireDocumentsAdapter.ViewHolder>() {

    class ViewHolder(itemView: View) : SNSBaseRecyclerViewHolder<Document>(itemView) {

        override fun bind(item: Document, itemCount: Int) {
            val idDocType = item.type
            (itemView as? SNSStepView)?.apply {
                // Title and subtitle both come from the document type, so two documents of the
                // same type show the same text.
                title = idDocType.getTitle(context)
                subtitle = idDocType.getPrompt(context)
                // The icon key is "DocType/" followed by the type's value, so each document type
                // resolves its own icon.
                iconStart = SNSMobileSDK.iconHandler.onResolveIcon(context, "DocType/${item.type.value}")
                setSnsStepState(SNSStepState.INIT)
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = ViewHolder(
        SNSStepView(parent.context).apply {
            layoutParams = ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
            )

            // When a customization is configured, it is applied to each new row after its layout
            // params are set. When it is null, the default view is kept.
            SNSMobileSDK.customization?.apply(this)
        }
    )

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        // If there is no item at the position, the holder is not rebound and keeps whatever it
        // showed before.
        getItem(position)?.let { holder.bind(it, itemCount) }
    }

}
