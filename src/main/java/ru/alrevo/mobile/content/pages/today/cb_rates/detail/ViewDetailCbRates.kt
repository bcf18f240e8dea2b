/*
 * Marker view type that adds nothing to MvpView.
 */
package ru.alrevo.mobile.content.pages.today.cb_rates.detail

import ru.alrevo.mobile.arch.mvp.view.MvpView

interface ViewDetailCbRates: MvpView {
}
