/*
 * Loads a captcha image and passes the user's answer to a listener. The URL comes from the screen
 * params on attach, or from setCaptchaUrl. Each getCaptcha adds a random id, then loads the image
 * through Glide with caching off and the interactor's User-Agent, switching the view between
 * progress and image. submitCaptcha pops the screen and then hands the code to the
 * OnSubmitListener.
 */
package ru.alrevo.personal_account.components.authorization.captcha

import android.graphics.drawable.Drawable
import android.net.Uri

import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.load.model.GlideUrl
import com.bumptech.glide.load.model.LazyHeaders
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.RequestOptions
import com.bumptech.glide.request.target.Target

import java.util.UUID

import ru.alrevo.common.glide.GlideApp
import ru.alrevo.common.log.Log
import ru.alrevo.common.preference.Key
import ru.alrevo.common.preference.PreferenceRepository
import ru.alrevo.common.utils.postUI
import ru.alrevo.common.utils.stringOf
import ru.alrevo.personal_account.common.mvpir.BaseAccountPresenter
import ru.alrevo.personal_account.common.router.IPersonalAccountRouter
import ru.alrevo.personal_account.components.authorization.login_pass.LoginPassInteractor

class CaptchaPresenter(
        router: IPersonalAccountRouter,
        preferenceRepository: PreferenceRepository,
        val interactor: LoginPassInteractor
) : BaseAccountPresenter<ICaptchaView>(router, preferenceRepository),
        ICaptchaPresenter {

    /**
     * Receives the code on submit; while it is null, a submitted code is dropped.
     */
    private var listener : OnSubmitListener? = null
    private var captchaUrl : String? = null

    override fun didAttachView() {
        super.didAttachView()
        // Without the key the URL stays null, and getCaptcha then only logs.
        captchaUrl = if (params.containsKey(Key.CAPTCHA_URL))
            stringOf(params[Key.CAPTCHA_URL])
        else null
    }

    override fun setCaptchaUrl(url: String) {
        captchaUrl = url
    }

    override fun setSubmitListener(listener: OnSubmitListener) {
        this.listener = listener
    }

    /**
     * Each call appends another id to the stored URL rather than replacing it: a URL with no query
     * becomes ?id=A, then ?id=A&id=B on the next refresh.
     */
    override fun getCaptcha() {
        if (captchaUrl == null) {
            Log.e(this, "Can't send request for getting captcha, because captcha Url is NULL")
            return
        }
        // a random id forces a fresh captcha image on every request
        captchaUrl = Uri.parse(captchaUrl)
                .buildUpon()
                .appendQueryParameter("id", UUID.randomUUID().toString())
                .toString()

        // Runs only while a view supplies its image view; the old image is hidden and progress
        // shown before loading starts.
        view?.captchaView?.let {imageView ->
            view?.showCaptchaView(false)
            view?.showCaptchaProgress(true)

            val imgUrl = GlideUrl(captchaUrl, LazyHeaders.Builder()
                    .addHeader("User-Agent", interactor.getUserAgent())
                    .build())
            // Skipping the memory cache, using no disk cache and adding StringSignature together
            // stop Glide from serving an earlier captcha.
            val options = RequestOptions.skipMemoryCacheOf(true)
                    .diskCacheStrategy(DiskCacheStrategy.NONE)
                    .signature(StringSignature())
                    .dontTransform()

            GlideApp.with(imageView.context)
                    .load(imgUrl)
                    .apply(options)
                    .transition(DrawableTransitionOptions.withCrossFade())
                    .listener(object : RequestListener<Drawable> {
                        override fun onLoadFailed(e: GlideException?, model: Any?, target: Target<Drawable>, isFirstResource: Boolean): Boolean {
                            view?.showCaptchaProgress(false)
                            view?.showCaptchaView(false)
                            if (e != null) {
                                view?.onError(e.localizedMessage)
                            }
                            // Returning true marks the failure as handled, so Glide skips its own
                            // failure handling for the target; the error text is reported only
                            // when an exception exists.
                            return true
                        }
                        override fun onResourceReady(resource: Drawable, model: Any, target: Target<Drawable>?, dataSource: DataSource, isFirstResource: Boolean): Boolean {
                            view?.showCaptchaProgress(false)
                            view?.showCaptchaView(true)
                            // Returning false lets Glide put the drawable into the image view with
                            // the crossfade.
                            return false
                        }
                    })
                    .into(imageView)
        }
    }

    override fun submitCaptcha(captchaCode : String) {
        // The screen is popped first; the listener gets the code later through postUI with 50, so
        // it runs after the pop.
        router.popCurrent()
        postUI(50) {
            listener?.onPositive(captchaCode)
        }
    }
}
