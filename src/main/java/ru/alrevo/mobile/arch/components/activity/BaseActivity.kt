package ru.alrevo.mobile.arch.components.activity

import android.content.Context
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import ru.alrevo.mobile.app.localeManager

/**
 * Base of the app's activities: each one is shown in the app language chosen by LocaleManager,
 * whatever the device language.
 */
abstract class BaseActivity : AppCompatActivity() {

    override fun attachBaseContext(newBase: Context) {
        super.attachBaseContext(localeManager.attachBaseContext(newBase))
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The label was resolved before the locale was applied, so it is read again.
        localeManager.resetTitles(this)
    }
}
