package ru.alrevo.mobile.arch.components.activity

import android.content.Intent
import android.os.Bundle

/**
 * An activity that can be started with an incoming action (a push or a link). checkActions reads
 * it from the intent, on the first start and on every new intent.
 */
abstract class IncomingActionActivity : BaseActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        checkActions()
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        setIntent(intent)
        checkActions()
    }

    protected abstract fun checkActions()
}
