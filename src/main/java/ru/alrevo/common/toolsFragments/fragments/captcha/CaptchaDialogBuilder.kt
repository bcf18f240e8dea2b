/*
 * Shows a captcha dialog that loads an image from a url with Glide and passes the typed text to a
 * CaptchaCallback when the send button is pressed. showCaptcha must run first: it stores the url,
 * inflates the layout and binds the views that getCaptcha and the button handlers read later.
 * Views are held only through weak references. Each load, whether first or from the refresh
 * control, adds a random id to the url and bypasses Glide's caches, so a new image is fetched
 * every time.
 */
package ru.alrevo.common.toolsFragments.fragments.captcha

import android.content.Context
import android.graphics.drawable.Drawable
import android.net.Uri
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView

import androidx.appcompat.app.AlertDialog
import androidx.appcompat.widget.AppCompatEditText

import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.load.model.GlideUrl
import com.bumptech.glide.load.model.LazyHeaders
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.RequestOptions
import com.bumptech.glide.request.target.Target

import java.lang.ref.WeakReference
import java.util.UUID

import ru.alrevo.accountComponent.R
import ru.alrevo.common.glide.GlideApp
import ru.alrevo.common.injection.views.requestFocusAndMoveCursor
import ru.alrevo.common.injection.views.show
import ru.alrevo.common.log.Log
import ru.alrevo.personal_account.components.authorization.captcha.StringSignature

/**
 * One builder can show several dialogs; each showCaptcha call rebinds the view fields to the newly
 * inflated layout.
 */
@Suppress("RemoveExplicitTypeArguments")
class CaptchaDialogBuilder(private val context: Context, private val userAgent: String) {

    /**
     * Url of the captcha image
     */
    private var captchaUrl = ""

    /**
     * Container of captcha components
     */
    private lateinit var container: WeakReference<ViewGroup>

    /**
     * *image of captcha to confirm that you are not a robot
     */
    private lateinit var imgCode: WeakReference<ImageView>

    /**
     * captcha value entry area
     */
    private lateinit var tetCode: WeakReference<AppCompatEditText>

    /**
     * update captcha image button
     */
    private lateinit var tvRefresh: WeakReference<TextView>

    /**
     * load image captcha progress
     */
    private lateinit var progress: WeakReference<ProgressBar>

    /**
     * Assigned after builder.show(); the cancel handler dismisses whatever dialog this field holds
     * at click time.
     */
    private var dialog: AlertDialog? = null

    /**
     * Init to show captcha
     * create new dialog. Setting here its parameters.
     */
    fun showCaptcha(captchaUrl: String, captchaCallback: CaptchaCallback) {
        this.captchaUrl = captchaUrl
        // The dialog theme also styles the context that setLayout uses to inflate the layout.
        val builder = AlertDialog.Builder(context, R.style.Theme_Captcha_Dialog)
        setLayout(builder = builder)
        positiveButton(builder) { captchaCallback.codeReceived(it) }
        negativeButton(builder) { dialog?.dismiss() }
        builder.create()
        // Runs after setLayout has set container and the views, so the image request starts before
        // the dialog is displayed.
        getCaptcha()
        dialog = builder.show()
    }

    /**
     * Set positive button to dialog.
     */
    private fun positiveButton(
        dialogBuilder: AlertDialog.Builder,
        clickListener: ((text: String) -> Unit) = {}
    ) {
        // The text is read at click time; a cleared reference or null text gives an empty string.
        dialogBuilder.setPositiveButton(R.string.alrevo_sdk_send) { _, _ ->
            clickListener(tetCode.get()?.text?.toString().let { it ?: "" })
        }
    }

    /**
     * Set negative button to dialog.
     */
    private fun negativeButton(
        dialogBuilder: AlertDialog.Builder,
        clickListener: ((which: Int) -> Unit) = {}
    ) {
        // AlertDialog dismisses itself after a button click; the listener receives only the button
        // id.
        dialogBuilder.setNegativeButton(R.string.account_cancel) { dialog, which -> clickListener(which) }
    }

    /**
     * Set layout process.
     * Set root view of dialog captcha, inflated from the given layout resource id.
     */
    private fun setLayout(builder: AlertDialog.Builder, layout: Int = R.layout.fg_dlg_captcha) {
        // Inflated with no parent, so layout attributes on the root element are ignored.
        val mainView = LayoutInflater.from(builder.context).inflate(
            layout,
            null
        ) as ViewGroup
        builder.setView(mainView)
        bindViews(mainView = mainView)
        // getCaptcha reads container; it can only run after this point, because showCaptcha and
        // the refresh listener both reach it after setLayout.
        container = WeakReference(mainView)
    }

    /**
     * Init every UI component for captcha layout and callbacks for buttons
     * imgCode - captcha image
     * tetCode - input result of expression in captcha
     * tvRefresh - button to reload captcha image
     * progress - progress indicator for loading image
     */
    private fun bindViews(mainView: ViewGroup) {
        imgCode = WeakReference(mainView.findViewById(R.id.imgCode))
        tetCode = WeakReference(mainView.findViewById(R.id.tetCode))
        tvRefresh = WeakReference(mainView.findViewById(R.id.tvRefreshCode))
        progress = WeakReference(mainView.findViewById(R.id.progress))
        tetCode.get()?.requestFocusAndMoveCursor()
        // Refresh reloads from the url stored by the latest showCaptcha call.
        tvRefresh.get()?.setOnClickListener { getCaptcha() }
    }

    private fun showCaptchaView(show: Boolean) {
        // Hiding also clears the bitmap, so a failed load leaves no old captcha visible.
        if (!show) imgCode.get()?.setImageBitmap(null)
        imgCode.get()?.show(show)
    }

    private fun showCaptchaProgress(show: Boolean) {
        progress.get()?.show(show)
    }

    private fun getCaptcha() {
        // Stops before any view work if the inflated layout has already been collected.
        if (container.get() == null) return
        showCaptchaView(show = false)
        showCaptchaProgress(show = true)
        // For example, a url ending in /captcha becomes /captcha?id= followed by a random UUID;
        // existing query parameters are kept and id is appended after them.
        val captchaUrl = Uri.parse(captchaUrl)
            .buildUpon()
            .appendQueryParameter("id", UUID.randomUUID().toString())
            .toString() // random id so that a fresh image is loaded every time

        val headers =
            LazyHeaders.Builder()
                .addHeader("User-Agent", userAgent)
                .build()
        val captchaGlide = GlideUrl(captchaUrl, headers)
        // Memory and disk caching are both off and no transformation is applied, so each load goes
        // to the network and draws the image as received.
        val requestOptions = RequestOptions.skipMemoryCacheOf(true)
            .diskCacheStrategy(DiskCacheStrategy.NONE)
            .signature(StringSignature())
            .dontTransform()

        GlideApp.with(context).load(captchaGlide)
            .apply(requestOptions)
            .transition(DrawableTransitionOptions.withCrossFade())
            .listener(object : RequestListener<Drawable> {
                override fun onLoadFailed(
                    e: GlideException?,
                    model: Any?,
                    target: Target<Drawable>,
                    isFirstResource: Boolean
                ): Boolean {
                    showCaptchaProgress(false)
                    showCaptchaView(false)
                    Log.d(this, e?.localizedMessage.toString())
                    // Returning true tells Glide the failure is handled, so nothing is set on the
                    // target; the progress and image are simply hidden.
                    return true
                }

                override fun onResourceReady(
                    resource: Drawable,
                    model: Any,
                    target: Target<Drawable>?,
                    dataSource: DataSource,
                    isFirstResource: Boolean
                ): Boolean {
                    showCaptchaProgress(false)
                    showCaptchaView(true)
                    // Returning false lets Glide set the drawable on the image view with the
                    // cross-fade.
                    return false
                }
            })
            .into((imgCode.get()!!))
    }
}
