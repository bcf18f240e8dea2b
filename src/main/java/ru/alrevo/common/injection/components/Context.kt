/*
 * Extension and top-level helpers over Context and Activity: resource lookups, dp conversion,
 * orientation, toasts, weak references and intent launching. Most lookups come as a plain function
 * plus an extension that delegates to it, so Java and Kotlin callers share one body. openInBrowser
 * builds its intent and relies on checkAndStartIntent to check it before starting it, and
 * packageInfo turns any failure into a default.
 */
package ru.alrevo.common.injection.components

import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.content.pm.PackageInfo
import android.content.res.Configuration
import android.graphics.drawable.Drawable
import android.net.Uri
import android.util.TypedValue
import android.widget.Toast
import androidx.annotation.ColorRes
import androidx.annotation.DimenRes
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.core.content.ContextCompat
import java.lang.ref.WeakReference

fun colorFrom(context: Context, @ColorRes colorRes: Int): Int = ContextCompat.getColor(context, colorRes)

/**
 * An extension compiles to a static method that takes the receiver first, which gives it the same
 * JVM signature as the plain function above, so it needs its own JVM name.
 */
@JvmName("colorFromContext")
fun Context.colorFrom(@ColorRes colorRes: Int): Int = colorFrom(this, colorRes)

fun drawableFrom(context: Context, @DrawableRes drawableRes: Int): Drawable? =
    ContextCompat.getDrawable(context, drawableRes)

@JvmName("drawableFromContext")
fun Context.drawableFrom(@DrawableRes drawableRes: Int): Drawable? = drawableFrom(this, drawableRes)

fun stringFrom(context: Context, @StringRes stringRes: Int): String = context.getString(stringRes)

@JvmName("stringFromContext")
fun Context.stringFrom(@StringRes stringRes: Int): String = stringFrom(this, stringRes)

fun Context.dimenFrom(@DimenRes dimenRes: Int): Float = resources.getDimension(dimenRes)

/**
 * With density 2.0, 16 dp gives 32.0 px; the result is not rounded.
 */
fun dpToPx(context: Context, dp: Float): Float =
    TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, context.resources.displayMetrics)

fun Context.displayWidthInPx(): Float = resources.displayMetrics.widthPixels.toFloat()

fun Activity.isPortrait(): Boolean = resources.configuration.orientation == Configuration.ORIENTATION_PORTRAIT

fun Context.toast(@StringRes messageRes: Int) {
    Toast.makeText(this, messageRes, Toast.LENGTH_SHORT).show()
}

fun Context.toast(message: String, length: Int = Toast.LENGTH_SHORT) {
    Toast.makeText(this, message, length).show()
}

fun <T> weakReference(value: T): WeakReference<T> = WeakReference(value)

@JvmName("weakReferenceOf")
fun <T> T.weakReference(): WeakReference<T> = WeakReference(this)

/**
 * Starts [intent] when some app can handle it; otherwise runs [onFailure].
 */
fun Context.checkAndStartIntent(intent: Intent, onFailure: (() -> Unit)? = null) {
    if (intent.resolveActivity(packageManager) != null) {
        // A non-Activity context, such as the application, can start an activity only in a new
        // task.
        if (this !is Activity) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        startActivity(intent)
    } else {
        onFailure?.invoke()
    }
}

/**
 * Opens [url] in a browser; a url no app can open is ignored, or handed to [onError] with the
 * failure.
 */
fun Context.openInBrowser(url: String, onError: ((Throwable?) -> Unit)? = null) {
    // An empty url returns here without calling onError.
    if (url.isEmpty()) return
    checkAndStartIntent(Intent(Intent.ACTION_VIEW, Uri.parse(url)).addCategory(Intent.CATEGORY_BROWSABLE)) {
        onError?.invoke(ActivityNotFoundException("No activity for $url"))
    }
}

/**
 * Reads this app's PackageInfo through [block]; [default] when the package can't be read.
 */
fun packageInfo(context: Context, default: String?, block: (PackageInfo) -> String?): String? =
    try {
        // Flags 0 asks for the basic fields only; block picks the string, e.g. versionName.
        block(context.packageManager.getPackageInfo(context.packageName, 0))
    } catch (e: Exception) {
        // Any Exception lands here, whether the package lookup or block threw it.
        default
    }
