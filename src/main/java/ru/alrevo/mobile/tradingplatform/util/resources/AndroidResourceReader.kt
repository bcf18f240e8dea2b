/*
 * Serves strings, plurals and colors from the application context's resources behind
 * ResourceReader, so callers that have it injected need no Context. The raise and fall colors are
 * resolved once at construction and returned from fields. Every other color is looked up again on
 * each call.
 */
package ru.alrevo.mobile.tradingplatform.util.resources

import android.content.Context
import android.content.res.ColorStateList
import androidx.annotation.ColorRes
import androidx.annotation.PluralsRes
import androidx.annotation.StringRes
import androidx.core.content.ContextCompat
import javax.inject.Inject
import ru.alrevo.mobile.tradingplatform.R
import ru.alrevo.mobile.tradingplatform.di.ApplicationContext
import ru.alrevo.mobile.tradingplatform.ui.core.extension.color

class AndroidResourceReader @Inject constructor(
    @ApplicationContext private val context: Context
) : ResourceReader {

    private val resources = context.resources

    /**
     * These two are resolved only once, so later configuration changes do not alter them.
     */
    private val colorRaise = context.color(R.color.colorRaise)
    private val colorFall = context.color(R.color.colorFall)

    override fun getString(@StringRes resId: Int): String {
        return resources.getString(resId)
    }

    override fun getString(resId: Int, vararg args: Any): String {
        return resources.getString(resId, *args)
    }

    /**
     * quantity picks the plural form, and arguments fill that form's format placeholders.
     */
    override fun getQuantityString(@PluralsRes resId: Int, quantity: Int, vararg arguments: Any): String {
        return resources.getQuantityString(resId, quantity, *arguments)
    }

    override fun getColor(@ColorRes colorResource: Int): Int {
        return when (colorResource) {
            R.color.colorRaise -> colorRaise
            R.color.colorFall -> colorFall
            else -> context.color(colorResource)
        }
    }

    override fun colorStateList(@ColorRes colorResource: Int): ColorStateList {
        return ContextCompat.getColorStateList(context, colorResource)!!
    }
}
