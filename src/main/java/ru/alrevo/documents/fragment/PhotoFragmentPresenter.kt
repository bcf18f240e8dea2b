/*
 * Builds a bitmap from a captured camera file, the frame padding and the screen size, then stores
 * it under its photo type and tells the document activity presenter which photo was saved.
 * onPassportPhotoTaken subscribes to getBitmap. Each branch routes the result to its own
 * interactor save method and activity callback. Every subscription goes into a
 * CompositeDisposable, so detachView cancels pending saves. Errors only reach the screen while a
 * view is attached.
 */
package ru.alrevo.documents.fragment

import io.reactivex.disposables.CompositeDisposable

import java.io.File

import ru.alrevo.common.log.Log
import ru.alrevo.documents.activity.IDocActivityPresenter
import ru.alrevo.documents.domain.IDocumentsInteractor
import ru.alrevo.documents.fragment.base.BasePhotoFragment
import ru.alrevo.documents.fragment.base.IPhotoFragment
import ru.alrevo.documents.fragment.base.IPhotoFragmentPresenter
import ru.alrevo.payment.common.getBitmap
import ru.alrevo.payment.model.photo.FramePadding

class PhotoFragmentPresenter(
    private val docInteractor: IDocumentsInteractor,
    private val docActivityPresenter: IDocActivityPresenter
) : IPhotoFragmentPresenter {

    private var view: IPhotoFragment? = null
    /**
     * Holds every save subscription. clear in detachView disposes them but leaves the container
     * usable for a later attach.
     */
    private val disposables = CompositeDisposable()

    override fun attachView(view: IPhotoFragment, params: Map<String, Any>) {
        this.view = view
    }

    override fun detachView() {
        disposables.clear()
        view = null
    }

    /**
     * Delegates to the activity presenter, so the mapping from a name to a File is decided there
     * for all photo screens.
     */
    override fun createTempFile(name: String): File {
        return docActivityPresenter.getTempFile(name)
    }

    override fun onPassportPhotoTaken(
        photoType: BasePhotoFragment.PhotoType,
        frame: FramePadding,
        filePath: String,
        size: BasePhotoFragment.ScreenSize
    ) {
        // The when is an expression over the enum, so it must cover every PhotoType, and a new
        // constant will not compile until it gets a branch. BANK_CARD stores the card's back side
        // and BANK_CARD_SECOND the front side.
        val d = when (photoType) {
            BasePhotoFragment.PhotoType.PASSPORT -> getBitmap(frame, filePath, size)
                .subscribe({
                    docInteractor.savePassportPhoto(it)
                    docActivityPresenter.passportPhotoSaved()
                }, {
                    // On failure only the progress indicator is hidden and the message logged.
                    // Success does not touch the view here.
                    view?.hideProgress()
                    Log.d(this, it.message)
                })
            BasePhotoFragment.PhotoType.PROOF_OF_RESIDENCE -> getBitmap(frame, filePath, size)
                .subscribe({
                    docInteractor.saveProofOfResidencePhoto(it)
                    docActivityPresenter.proofOfResidencePhotoSaved()
                }, {
                    view?.hideProgress()
                    Log.d(this, it.message)
                })
            BasePhotoFragment.PhotoType.BANK_CARD -> getBitmap(frame, filePath, size)
                .subscribe({
                    docInteractor.saveCardBackSidePhoto(it)
                    docActivityPresenter.cardBackSidePhotoSaved()
                }, {
                    view?.hideProgress()
                    Log.d(this, it.message)
                })
            BasePhotoFragment.PhotoType.BANK_CARD_SECOND -> getBitmap(frame, filePath, size)
                .subscribe({
                    docInteractor.saveCardFrontSidePhoto(it)
                    docActivityPresenter.cardFrontSidePhotoSaved()
                }, {
                    view?.hideProgress()
                    Log.d(this, it.message)
                })
        }
        disposables.add(d)
    }
}
