package ru.alrevo.personal_account.common.mvpir

/**
 * A presenter that can step to the next screen of the demo walk-through (the demo menu's "next").
 */
interface DemoRouting {

    fun demoRoute()
}
