/*
 * Drives the photo preview screen. On attach it shows the stored image for the activity's current
 * photo type, or sends the user back to retake the photo when no image exists. sendPhoto uploads
 * the stored image for the passport, proof of residence and second bank card photo. It reports
 * success to the activity presenter and errors to the view. The first bank card photo is only
 * confirmed, with no upload. View calls go through a nullable field, so after detachView they
 * leave the screen untouched.
 */
package ru.alrevo.documents.fragment

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

import ru.alrevo.common.log.Log
import ru.alrevo.documents.activity.IDocActivityPresenter
import ru.alrevo.documents.data.IDocNetworkManager
import ru.alrevo.documents.domain.IDocumentsInteractor
import ru.alrevo.documents.fragment.base.BasePhotoFragment
import ru.alrevo.documents.fragment.base.IPhotoPreviewFragment
import ru.alrevo.documents.fragment.base.IPhotoPreviewPresenter

class PhotoPreviewPresenter(
    private val networkManager: IDocNetworkManager,
    private val interactor: IDocumentsInteractor,
    private val presenter: IDocActivityPresenter
) : IPhotoPreviewPresenter {

    private var view: IPhotoPreviewFragment? = null

    override fun attachView(view: IPhotoPreviewFragment, params: Map<String, Any>) {
        this.view = view
        initView()
    }

    override fun detachView() {
        view = null
    }

    override fun retakePhoto(photoType: BasePhotoFragment.PhotoType) {
        when (photoType) {
            BasePhotoFragment.PhotoType.PROOF_OF_RESIDENCE -> presenter.retakeProofOfResidencePhoto()
            // Bank card photos are retaken the way the passport is.
            else -> presenter.retakePassportPhoto()
        }
    }

    /**
     * The type comes from the activity presenter, not from the fragment. Attaching therefore shows
     * whichever photo the activity currently marks as previewed.
     */
    private fun initView() {
        val image = interactor.getPreviewImage(
            presenter.currentPhotoPreviewFragment
        )
        if (image == null) {
            retakePhoto(presenter.currentPhotoPreviewFragment)
        } else {
            view?.setImageBitmap(image)
        }
    }

    override fun sendPhoto(photoType: BasePhotoFragment.PhotoType) {
        when (photoType) {
            BasePhotoFragment.PhotoType.PASSPORT,
            BasePhotoFragment.PhotoType.PROOF_OF_RESIDENCE,
            BasePhotoFragment.PhotoType.BANK_CARD_SECOND -> {

                view?.showProgress()
                // The upload runs on the io scheduler and results arrive on the main thread, so
                // the view calls in the callbacks run on the UI thread. A response with success
                // false and a failed request both end in showError.
                networkManager.uploadFiles(interactor.getImageUploadRequest(photoType))
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe({
                        when (it.success) {
                            true -> presenter.uploadComplete(photoType)
                            false -> {
                                view?.showError()
                                Log.d(this, "uploading success = false, response:: $it")
                            }
                        }
                    }, {
                        view?.showError()
                        Log.d(this, "uploading error:: ${it.message}")
                    })
            }
            // No network call happens here. The activity presenter moves on to the second card
            // photo, which is the one that gets uploaded.
            BasePhotoFragment.PhotoType.BANK_CARD -> presenter.cardFirstPhotoConfirmed()
        }
    }
}
