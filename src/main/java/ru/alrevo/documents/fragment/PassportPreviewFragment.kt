/*
 * Supplies the passport variant of the photo preview screen. It answers BasePreviewFragment's
 * abstract getters with views found by id in its layout, and reports the PASSPORT photo type. Once
 * the view is built, it tags the upload progress card with the passport shared element name, so a
 * transition using that name can animate into the card.
 */
package ru.alrevo.documents.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView

import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.Toolbar
import androidx.cardview.widget.CardView
import androidx.core.view.ViewCompat

import com.google.android.material.button.MaterialButton

import ru.alrevo.accountComponent.R
import ru.alrevo.documents.fragment.base.BasePhotoFragment
import ru.alrevo.documents.fragment.base.BasePreviewFragment
import ru.alrevo.payment.common.SharedElements

class PassportPreviewFragment : BasePreviewFragment() {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // The card is looked up in the view returned by super. The fragment's own view property is
        // only set after onCreateView returns.
        val view = super.onCreateView(inflater, container, savedInstanceState)
        // The cast fails with an exception when the progress card is missing
        ViewCompat.setTransitionName(
            view?.findViewById<CardView>(R.id.cv_preview_upload_progress_passport) as View,
            SharedElements.PHOTO_UPLOAD_PASSPORT
        )
        return view
    }

    /**
     * Each getter dereferences view with !!. Calling one before onCreateView returns, or after the
     * view is destroyed, throws. Every call repeats the findViewById lookup.
     */
    override fun getImageViewPreview(): ImageView =
        view!!.findViewById<AppCompatImageView>(R.id.iv_passport_preview)

    override fun getButtonContinue(): Button =
        view!!.findViewById<MaterialButton>(R.id.btn_continue)

    override fun getBtnRetake(): TextView =
        view!!.findViewById<TextView>(R.id.ll_retake_photo)

    override fun getTextViewLabelCheckPhoto(): TextView =
        view!!.findViewById<TextView>(R.id.tv_label_check_photo)

    override fun getTextViewLabelError(): TextView =
        view!!.findViewById<TextView>(R.id.tv_error_label)

    override fun getCardViewProgress(): CardView =
        view!!.findViewById<CardView>(R.id.cv_preview_upload_progress_passport)

    override fun getPhotoType(): BasePhotoFragment.PhotoType = BasePhotoFragment.PhotoType.PASSPORT

    override fun getLayoutRes(): Int = R.layout.fg_photo_passport_preview

    override fun initFragmentToolbar(): Toolbar = view!!.findViewById(R.id.toolbar_preview)
}
