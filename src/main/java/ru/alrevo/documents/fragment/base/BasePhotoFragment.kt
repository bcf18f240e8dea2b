/*
 * Shows a live camera preview through Fotoapparat, takes one photo of a document when the shutter
 * is tapped, and hands the saved file, frame and screen size to the injected presenter. Subclasses
 * supply the layout, the views and the document type. The base class injects dependencies and
 * reads the type in onCreateView, then builds the camera and the click listener in onViewCreated.
 * In onStart and onStop it starts or stops the camera and attaches or detaches itself from the
 * presenter. While a shot is in flight the shutter is unclickable and a spinner shows; a camera
 * error releases both.
 */
package ru.alrevo.documents.fragment.base

import android.content.res.ColorStateList
import android.content.res.Configuration
import android.graphics.Color
import android.graphics.PorterDuff
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.Toast

import io.fotoapparat.Fotoapparat
import io.fotoapparat.configuration.CameraConfiguration
import io.fotoapparat.error.CameraErrorListener
import io.fotoapparat.exception.camera.CameraException
import io.fotoapparat.parameter.ScaleType
import io.fotoapparat.result.WhenDoneListener
import io.fotoapparat.selector.auto
import io.fotoapparat.selector.autoFlash
import io.fotoapparat.selector.autoFocus
import io.fotoapparat.selector.autoRedEye
import io.fotoapparat.selector.continuousFocusPicture
import io.fotoapparat.selector.off
import io.fotoapparat.selector.firstAvailable
import io.fotoapparat.selector.fixed
import io.fotoapparat.selector.highestFps
import io.fotoapparat.selector.highestResolution
import io.fotoapparat.selector.hz50
import io.fotoapparat.selector.hz60
import io.fotoapparat.selector.lowestSensorSensitivity
import io.fotoapparat.selector.manualJpegQuality
import io.fotoapparat.selector.none
import io.fotoapparat.selector.torch
import io.fotoapparat.view.CameraView

import javax.inject.Inject

import ru.alrevo.ComponentHolder
import ru.alrevo.common.injection.components.getScreenSize
import ru.alrevo.common.log.Log
import ru.alrevo.payment.fragment.ToolbarFragment
import ru.alrevo.payment.widget.PhotoView

/**
 * Base fragment that shows the camera preview, takes a photo of a document
 * and passes it to the presenter by interface IPhotoFragment
 */
abstract class BasePhotoFragment : ToolbarFragment(), IPhotoFragment, CameraErrorListener {

    /**
     * Built in addCamera during onViewCreated, so onStart, onStop and the shutter listener rely on
     * the view having been created first.
     */
    lateinit var fotoapparat: Fotoapparat

    /**
     * Filled by the document component in onCreateView; addCamera already calls it to create the
     * target file, so injection has to come first.
     */
    @Inject
    lateinit var presenter: IPhotoFragmentPresenter

    /**
     * Holds this default until onCreateView replaces it with initPhotoType(); the shutter callback
     * reads the replaced value.
     */
    var photoType: PhotoType = PhotoType.PASSPORT

    /**
     * Evaluated once during construction, from the value photoType holds at that moment.
     */
    private val fileName: String = photoType.name

    /**
     * Appends the current time in milliseconds, e.g. "PASSPORT_" followed by the millisecond
     * count, so calls made in different milliseconds give different names.
     */
    private fun getFileName(): String {
        return "${fileName}_${System.currentTimeMillis()}"
    }

    /**
     * Return the type of document being photographed
     */
    abstract fun initPhotoType(): PhotoType

    /**
     * Return the view with the photo frame
     */
    abstract val photoView: PhotoView

    /**
     * Return the shutter button
     */
    abstract val photoButton: ImageView

    /**
     * Return the camera preview view
     */
    abstract val cameraView: CameraView

    /**
     * Return Progress bar widget
     */
    abstract val progressBar: ProgressBar

    /**
     * Screen size
     */
    data class ScreenSize(var height: Int = 0, var width: Int = 0)

    /**
     * Type of document being photographed
     */
    enum class PhotoType {
        PASSPORT,
        BANK_CARD,
        BANK_CARD_SECOND,
        PROOF_OF_RESIDENCE
    }

    /**
     * Camera failures reported by Fotoapparat arrive here; the toast tells the user to retry, and
     * releasing the shutter lets them do so.
     */
    override fun onError(e: CameraException) {
        Log.d(this, e.message)
        Toast.makeText(context, "Please try again", Toast.LENGTH_SHORT).show()
        unBlockButton()
    }

    /**
     * Injection runs before anything else, so presenter is set by the time onViewCreated uses it.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        initComponent()
        photoType = initPhotoType()
        return inflater.inflate(layoutResource, container, false)
    }

    /**
     * Tints the spinner white; from Lollipop on, a tint list is enough.
     */
    override fun showProgress() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            progressBar.indeterminateTintList = ColorStateList.valueOf(Color.WHITE)
        } else {
            // Older versions need a color filter on a mutated copy, because drawables loaded from
            // the same resource share state and an unmutated filter could recolor other progress
            // bars.
            val progressDrawable = progressBar.indeterminateDrawable.mutate()
            progressDrawable.setColorFilter(Color.WHITE, PorterDuff.Mode.SRC_IN)
            progressBar.indeterminateDrawable = progressDrawable
        }
        progressBar.visibility = View.VISIBLE
    }

    override fun hideProgress() {
        progressBar.visibility = View.GONE
    }

    /**
     * Keeps repeated taps from starting a second capture while the first is still being saved.
     */
    private fun blockButton() {
        photoButton.isClickable = false
        showProgress()
    }

    private fun unBlockButton() {
        photoButton.isClickable = true
        hideProgress()
    }

    /**
     * Subclass views are reachable only after inflation, so the camera and the listener are set up
     * here rather than in onCreateView.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        addCamera()
    }

    /**
     * Starts the preview each time the fragment becomes visible and attaches to the presenter;
     * onStop undoes both.
     */
    override fun onStart() {
        super.onStart()
        fotoapparat.start()
        presenter.attachView(this)
    }

    /**
     * Each firstAvailable picks the first mode the device supports, in the order given. A camera
     * without red-eye flash falls back to auto flash, then torch, then off. Both resolutions take
     * the largest the camera offers, and JPEG quality is fixed at 90.
     */
    private fun conf(): CameraConfiguration {
        return CameraConfiguration(
                jpegQuality = manualJpegQuality(90),
                previewResolution = highestResolution(),
                pictureResolution = highestResolution(),
                flashMode = firstAvailable(autoRedEye(), autoFlash(), torch(), off()),
                focusMode = firstAvailable(continuousFocusPicture(), autoFocus(), fixed()),
                previewFpsRange = highestFps(),
                antiBandingMode = firstAvailable(auto(), hz50(), hz60(), none()),
                sensorSensitivity = lowestSensorSensitivity()
        )
    }

    /**
     * Releases the camera whenever the fragment is no longer visible and detaches from the
     * presenter.
     */
    override fun onStop() {
        super.onStop()
        fotoapparat.stop()
        presenter.detachView()
    }

    private fun initComponent() {
        ComponentHolder.getDocComponent().inject(this)
    }

    /**
     * CenterCrop makes the preview fill cameraView and trims whichever side overflows.
     */
    private fun addCamera() {

        fotoapparat = Fotoapparat(
                context = requireContext(),
                view = cameraView,
                scaleType = ScaleType.CenterCrop,
                cameraConfiguration = conf(),
                cameraErrorCallback = ::onError
        )

        photoButton.setOnClickListener(getRecordButtonListener())
    }

    private fun getRecordButtonListener(): View.OnClickListener{
        // The temp file is created once, when the listener is built, not on each tap, so every
        // capture is saved to this same path.
        val file = presenter.createTempFile(getFileName())

        return View.OnClickListener {
            Log.d("onRecordButtonClicked", "filename:: ${getFileName()}")
            blockButton()
            // Focuses, captures, writes the JPEG to the file and then calls whenDone.
            fotoapparat.autoFocus()
                    .takePicture()
                    .saveToFile(file)
                    .whenDone(object : WhenDoneListener<Unit> {
                        override fun whenDone(it: Unit?) {

                            // Without a context the presenter is not called, but the camera is
                            // still stopped below.
                            val screenSize: ScreenSize? = context?.getScreenSize()
                            if (screenSize != null) {
                                // ScreenSize takes height first, so passing width then height
                                // swaps them in landscape. A size with height 1920 and width 1080
                                // becomes height 1080 and width 1920; other orientations pass it
                                // unchanged.
                                val orientation: ScreenSize = if (activity?.resources?.configuration?.orientation == Configuration.ORIENTATION_LANDSCAPE) {
                                    ScreenSize(screenSize.width, screenSize.height)
                                } else {
                                    screenSize
                                }
                                presenter.onPassportPhotoTaken(
                                        photoType,
                                        photoView.frame,
                                        file.path,
                                        orientation
                                )
                            }
                            // Stops the preview after each capture. Nothing here unblocks the
                            // shutter, so it stays unclickable with the spinner visible, and the
                            // camera restarts only on the next onStart.
                            fotoapparat.stop()
                        }
                    })
        }
    }

    /**
     * Return layout resource from the Fragment
     */
    abstract val layoutResource: Int


}
