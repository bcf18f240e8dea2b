/*
 * Runs the card list screen: on attach it hands the view its view model and sets the list state to
 * FIRST_START, and card actions go to the network manager on the io scheduler with results handled
 * on the main thread. A deposit first checks the card mask and may show the alert, then creates an
 * order; on success the response is saved in the model manager and passed to the activity
 * presenter. A card deletion reports success the same way. Both request disposables are released,
 * and the view dropped, in detachView.
 */
package ru.alrevo.payment.fragment

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.disposables.Disposables
import io.reactivex.schedulers.Schedulers
import ru.alrevo.common.log.Log
import ru.alrevo.payment.model.IPayModelManager
import ru.alrevo.payment.model.network.response.card.Card
import ru.alrevo.payment.model.network.response.card.CardDeleteResponse
import ru.alrevo.payment.model.view_model.CardListState
import ru.alrevo.payment.mvp.ICardsListFragment
import ru.alrevo.payment.mvp.ICardsListFragmentPresenter
import ru.alrevo.payment.mvp.activity.IPayActivityPresenter
import ru.alrevo.payment.network.manager.IPaymentNetworkManager

internal class CardsListFragmentPresenter(
    private val networkManager: IPaymentNetworkManager,
    private val payModelManager: IPayModelManager,
    private val payActivityPresenter: IPayActivityPresenter
) : ICardsListFragmentPresenter {

    private var view: ICardsListFragment? = null
    /**
     * Starts already disposed so detachView can call dispose before any request has been made,
     * with no null checks.
     */
    private var createOrderDisposable: Disposable = Disposables.disposed()
    private var removeCardDisposable: Disposable = Disposables.disposed()

    override fun addNewCardClick() {
        payActivityPresenter.addNewCardClicked()
    }

    override fun attachView(view: ICardsListFragment, params: Map<String, Any>) {
        this.view = view
        initData()
    }

    override fun btnDepositClicked(currentCard: Card) {
        // Cards whose mask starts with "4" get an alert that has to be accepted first
        if (currentCard.cardMask.startsWith("4", ignoreCase = true)) {
            // No request is sent here; the order is created only when the view later calls
            // acceptVisaAlert with the same card.
            view?.showVisaAlert()
        } else {
            makePaymentRequest(currentCard)
        }
    }

    override fun acceptVisaAlert(currentCard: Card) {
        makePaymentRequest(currentCard)
    }

    private fun makePaymentRequest(currentCard: Card) {
        view?.showProgress()
        // The field keeps only the most recent order subscription, and that one is what detachView
        // disposes.
        createOrderDisposable = networkManager.createOrder(
            payModelManager.getOrderRequest(currentCard.cardId)
        )
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                { response ->
                    view?.hideProgress()
                    // When success is false, only the progress indicator is hidden and no other
                    // callback runs.
                    if (response.success) {
                        payModelManager.saveOrderResponse(response.data)
                        payActivityPresenter.orderSuccess(response.data)
                    }
                },
                { error ->
                    view?.hideProgress()
                    Log.d(this, "btnContinueClicked err:: " + error.message)
                }
            )
    }

    override fun deleteCardClick(cardId: String) {
        view?.showProgress()
        removeCardDisposable = networkManager.deleteCard(cardId)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                { response: CardDeleteResponse ->
                    view?.hideProgress()
                    // A failed deletion with success false ends silently apart from hiding
                    // progress.
                    if (response.success) payActivityPresenter.cardDeleted()
                },
                { error ->
                    view?.hideProgress()
                    Log.d(this, "btnContinueClicked err:: " + error.message)
                }
            )
    }

    private fun initData() {
        view?.applyViewModel(payModelManager.getCardsListFragmentViewModel())
        // The view model is applied before the state is set to FIRST_START, and getListState later
        // reads that state back from the model manager.
        payModelManager.changeState(CardListState.FIRST_START)
    }

    override fun detachView() {
        // Disposing stops any pending result from reaching the callbacks once the view is gone.
        removeCardDisposable.dispose()
        createOrderDisposable.dispose()
        view = null
    }

    override fun getListState(): CardListState {
        return payModelManager.getCardListState()
    }

}
