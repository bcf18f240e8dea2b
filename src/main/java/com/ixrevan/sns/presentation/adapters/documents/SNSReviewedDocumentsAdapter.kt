/*
 * Lists documents that have been through review as clickable step rows whose state, subtitle and
 * trailing icon reflect the review outcome. Each bind checks isReviewing first and only then
 * review.answer, so a document under review shows as pending whatever its earlier answer was.
 * Tapping a row passes the Document currently bound to it to the listener given at construction.
 */
package com.ixrevan.sns.presentation.adapters.documents

import android.view.View
import android.view.ViewGroup
import androidx.core.content.res.ResourcesCompat
import com.ixrevan.sns.R
import com.ixrevan.sns.core.SNSMobileSDK
import com.ixrevan.sns.core.common.getStringResource
import com.ixrevan.sns.core.data.model.Document
import com.ixrevan.sns.core.data.model.ReviewAnswerType.Green
import com.ixrevan.sns.core.data.model.ReviewAnswerType.Red
import com.ixrevan.sns.core.presentation.base.adapter.SNSBaseRecyclerAdapter
import com.ixrevan.sns.core.presentation.base.adapter.SNSBaseRecyclerViewHolder
import com.ixrevan.sns.core.widget.SNSStepState
import com.ixrevan.sns.core.widget.SNSStepView
import com.ixrevan.sns.core.widget.setSnsStepState

internal class SNSReviewedDocumentsAdapter(
    private val listener: ((Document) -> Unit)
) : SNSBaseRecyclerAdapter<Document, SNSReviewedDocumentsAdapter.ViewHolder>() {

    /**
     * Declared inner so bind can reach the adapter's listener.
     */
    inner class ViewHolder(itemView: View) : SNSBaseRecyclerViewHolder<Document>(itemView) {

        override fun bind(item: Document, itemCount: Int) {
            (itemView as? SNSStepView)?.apply {
                setSnsStepState(
                    when {
                        // A document with no review, or with an answer other than Red or Green,
                        // falls through to REJECTED.
                        item.isReviewing -> SNSStepState.PENDING
                        item.review?.answer == Red -> SNSStepState.REJECTED
                        item.review?.answer == Green -> SNSStepState.APPROVED
                        else -> SNSStepState.REJECTED
                    }
                )
                iconStart = SNSMobileSDK.iconHandler?.onResolveIcon(context, "DocType/${item.type.value}")
                when {
                    item.isReviewing -> {
                        // iconEnd is cleared in both branches because rows are recycled. Otherwise
                        // a row that once showed a Red document would keep the open icon.
                        iconEnd = null
                        subtitle = context.getStringResource(R.string.sns_iddoc_status_submitted)
                    }
                    else -> {
                        iconEnd = null
                        when (item.review?.answer) {
                            Red -> {
                                // Drop trailing line breaks, then trim surrounding whitespace
                                subtitle = item.review?.moderationComment?.dropLastWhile { it == '\n' }?.trim()
                                iconEnd = ResourcesCompat.getDrawable(
                                    context.resources,
                                    R.drawable.sns_ic_step_open,
                                    context.theme
                                )
                            }
                            // Approved documents show no subtitle. Any other non-reviewing case
                            // shows the not-submitted text.
                            Green -> subtitle = null
                            else -> subtitle = context.getStringResource(R.string.sns_iddoc_status_notSubmitted)
                        }
                    }
                }
                title = item.type.getTitle(context)
            }

            // The listener is set again on every bind, so a recycled row reports the document it
            // now shows rather than the one it was first bound to.
            itemView.setOnClickListener { listener(item) }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = ViewHolder(
        SNSStepView(parent.context).apply {
            layoutParams = ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
            )

            SNSMobileSDK.customization?.apply(this)
        }
    )

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        // A null item at the position is skipped, and the holder keeps its earlier content.
        getItem(position)?.let { holder.bind(it) }
    }

}
