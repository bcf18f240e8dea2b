/*
 * Presenter contract for the doc upload fragment; it adds no methods.
 */
package ru.alrevo.payment.mvp

import ru.alrevo.common.mvpir.IPresenter

interface IDocUploadFragmentPresenter : IPresenter<IDocUploadFragment>
