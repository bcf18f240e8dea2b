/*
 * Shows the captured document photo for review under a headline that matches its document type,
 * and forwards retake or continue taps to the injected presenter along with that type. Subclasses
 * provide the layout and every widget through the abstract getters. The base class injects in
 * onCreateView and caches the widgets in onViewCreated; in onStart it attaches to the presenter,
 * sets the headline and wires the buttons. The presenter drives the screen through the progress,
 * error and bitmap methods, and the buttons are disconnected while progress shows and reconnected
 * on error.
 */
package ru.alrevo.documents.fragment.base

import android.graphics.Bitmap
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView

import androidx.cardview.widget.CardView

import javax.inject.Inject

import ru.alrevo.ComponentHolder
import ru.alrevo.accountComponent.R
import ru.alrevo.common.injection.components.getScreenSize
import ru.alrevo.common.log.Log
import ru.alrevo.payment.common.scaleBitmap
import ru.alrevo.payment.fragment.ToolbarFragment

/**
 * It is preview fragment class for showing the object bitmap and for preview logic
 * by interface IPhotoPreviewFragment
 */
abstract class BasePreviewFragment: ToolbarFragment(), IPhotoPreviewFragment {

    /**
     * Set from the subclass in onViewCreated; setFields and both listeners read it, so they must
     * not run earlier.
     */
    private lateinit var photoType: BasePhotoFragment.PhotoType

    private lateinit var tvLabelError: TextView
    private lateinit var tvLabelCheckPhoto: TextView
    private lateinit var btnRetake: TextView
    private lateinit var btnContinue: Button
    private lateinit var ivPreview: ImageView

    /**
     * Nullable because the subclass getter may return null; the progress methods then only change
     * the listeners.
     */
    private var cvProgress: CardView? = null

    @Inject
    lateinit var presenter: IPhotoPreviewPresenter

    override fun onCreateView(
            inflater: LayoutInflater,
            container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View? {
        initComponent()
        return inflater.inflate(getLayoutRes(), container, false)
    }

    /**
     * Each widget is fetched once here and reused until the view is created again.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        photoType = getPhotoType()
        cvProgress = getCardViewProgress()
        tvLabelError = getTextViewLabelError()
        tvLabelCheckPhoto = getTextViewLabelCheckPhoto()
        btnRetake = getBtnRetake()
        btnContinue = getButtonContinue()
        ivPreview = getImageViewPreview()
    }

    /**
     * Clearing the listeners while the card shows keeps retake and continue from firing again
     * during a pending request.
     */
    override fun showProgress() {
        cvProgress?.visibility = View.VISIBLE
        removeListeners()
    }

    override fun hideProgress() {
        cvProgress?.visibility = View.GONE
    }

    /**
     * Reconnects the buttons so the user can retake or resend after a failure.
     */
    override fun showError() {
        hideProgress()
        tvLabelError.visibility = View.VISIBLE
        initListeners()
    }

    /**
     * The presenter is attached before the listeners are wired, so taps made while started reach
     * an attached presenter until onStop.
     */
    override fun onStart() {
        super.onStart()
        presenter.attachView(this)
        setFields()
        initListeners()
    }

    /**
     * this method sets the text in a Headline
     */
    private fun setFields() {
        // The when covers all four enum values as an expression, so adding a PhotoType will not
        // compile until a headline is mapped here.
        val stringId = when (photoType) {
            BasePhotoFragment.PhotoType.BANK_CARD -> R.string.payment_module_photo_validation_bank_card_front_tip_label
            BasePhotoFragment.PhotoType.BANK_CARD_SECOND -> R.string.payment_module_camera_bank_card_back_top_tip_label
            BasePhotoFragment.PhotoType.PASSPORT -> R.string.payment_module_photo_validation_passport_tip_label
            BasePhotoFragment.PhotoType.PROOF_OF_RESIDENCE -> R.string.payment_module_camera_proof_of_residence_photo_tip_label
        }

        tvLabelCheckPhoto.text = resources.getString(stringId)
    }

    /**
     * set listener on buttons
     */
    private fun initListeners() {
        btnRetake.setOnClickListener { presenter.retakePhoto(photoType) }
        btnContinue.setOnClickListener {
            // Clears an earlier error label before the photo is sent again.
            if (tvLabelError.getVisibility() == View.VISIBLE) {
                tvLabelError.setVisibility(View.GONE)
            }
            presenter.sendPhoto(photoType)
        }
    }

    /**
     * reset listener on buttons
     */
    private fun removeListeners() {
        btnRetake.setOnClickListener(null)
        btnContinue.setOnClickListener(null)
    }

    override fun onStop() {
        super.onStop()
        presenter.detachView()
    }

    /**
     * Must run before onViewCreated and onStart, which both depend on presenter; the component's
     * string form is logged under a fixed tag.
     */
    private fun initComponent() {
        val docComponent =  ComponentHolder.getDocComponent()
        docComponent.inject(this)
        Log.d("ViewModelTag", docComponent.toString())
    }

    /**
     * Scales the bitmap to the screen dimensions from getScreenSize before display; ScreenSize
     * stores height first, but scaleBitmap receives width first.
     */
    override fun setImageBitmap(bitmap: Bitmap) {
        val screenSize: BasePhotoFragment.ScreenSize = requireContext().getScreenSize()
        ivPreview.setImageBitmap(bitmap.scaleBitmap(screenSize.width, screenSize.height))
    }

    abstract fun getLayoutRes(): Int

    abstract fun getCardViewProgress(): CardView?

    /**
     * abstract method getPhotoType inheritors of this class must implement to get the image type
     */
    abstract fun getPhotoType(): BasePhotoFragment.PhotoType

    abstract fun getTextViewLabelCheckPhoto(): TextView

    abstract fun getTextViewLabelError(): TextView

    abstract fun getBtnRetake(): TextView

    abstract fun getButtonContinue(): Button

    abstract fun getImageViewPreview(): ImageView

}
