/*
 * Sets a TextView's text colour to the textColorSecondary resource, either always or only when the
 * given item is marked as reviewed.
 */
package ru.alrevo.mobile.commons

import android.widget.TextView

import ru.alrevo.common.injection.views.colorFrom
import ru.alrevo.mobile.R
import ru.alrevo.mobile.commons.model.content_reviews.Reviewed

class ViewedStyleProcessor {

    companion object {
        fun apply(tv: TextView, reviewed: Reviewed) {
            if (reviewed.isReviewed) {
                applyByDefault(tv)
            }
        }

        fun applyByDefault(tv: TextView) {
            tv.setTextColor(tv.colorFrom(R.color.textColorSecondary))
        }
    }
}
