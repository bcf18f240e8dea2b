/*
 * Passes the model manager's document upload view model to the view on attach, which may be null;
 * on detach it releases that model and drops the view.
 */
package ru.alrevo.payment.fragment

import ru.alrevo.payment.model.IPayModelManager
import ru.alrevo.payment.mvp.IDocUploadFragment
import ru.alrevo.payment.mvp.IDocUploadFragmentPresenter

internal class DocUploadFragmentPresenter (
    private val payModelManager: IPayModelManager
) : IDocUploadFragmentPresenter {

    private var view: IDocUploadFragment? = null

    override fun attachView(view: IDocUploadFragment, params: Map<String, Any>) {
        this.view = view
        this.view?.setUploadViewModel(payModelManager.getDocUploadViewModel())
    }

    override fun detachView() {
        payModelManager.releaseDocUploadingModel()
        this.view = null
    }

}
