/*
 * Shows documents under review as non-clickable step rows, each in the PENDING state with the same
 * reviewing subtitle. onCreateViewHolder builds a full-width SNSStepView per holder, with the
 * optional customization applied. onBindViewHolder fills that view from the item at the given
 * position. Only the icon and the title differ between documents.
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

internal class SNSReviewingDocumentsAdapter : SNSBaseRecyclerAdapter<Document, SNSReviewingDocumentsAdapter.ViewHolder>() {

    class ViewHolder(itemView: View) : SNSBaseRecyclerViewHolder<Document>(itemView) {

        override fun bind(item: Document, itemCount: Int) {
            (itemView as? SNSStepView)?.apply {
                // The icon key is "DocType/" plus the type's value, resolved against this row's
                // context.
                iconStart = SNSMobileSDK.iconHandler?.onResolveIcon(context, "DocType/${item.type.value}")
                setSnsStepState(SNSStepState.PENDING)
                title = item.type.getTitle(context)
                subtitle = context.getStringResource(R.string.sns_iddoc_status_reviewing)
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = ViewHolder(
        SNSStepView(parent.context).apply {
            layoutParams = ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
            )

            // When a customization is configured, it runs on each newly created row after the
            // layout params are set.
            SNSMobileSDK.customization?.apply(this)
        }
    )

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        // If getItem returns null, the holder is not rebound and keeps whatever it showed before.
        getItem(position)?.let { holder.bind(it, itemCount) }
    }
}
