/*
 * An indeterminate progress spinner row for Epoxy lists, styled by wrapping the context in the
 * AppCompat progress bar style, with 56 converted through toPx as top padding.
 */
package ru.alrevo.mobile.content.pages.personalAccount.epoxy.models.common

import android.content.Context
import android.view.ContextThemeWrapper
import androidx.core.widget.ContentLoadingProgressBar
import com.airbnb.epoxy.ModelView
import ru.alrevo.mobile.R
import ru.alrevo.mobile.commons.extenstions.toPx

@ModelView(autoLayout = ModelView.Size.MATCH_WIDTH_WRAP_HEIGHT)
class LoadingItemView(context: Context) : ContentLoadingProgressBar(ContextThemeWrapper(context, R.style.Widget_AppCompat_ProgressBar)) {

    init {
        isIndeterminate = true
        setPadding(paddingLeft, 56.toPx(), paddingRight, paddingBottom)
    }
}
