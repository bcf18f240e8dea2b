/*
 * Pairs two string resource ids: a title and its text.
 */
package ru.alrevo.payment.model.view_model

import androidx.annotation.StringRes

data class CardItem(@StringRes val title: Int, @StringRes val text: Int)
