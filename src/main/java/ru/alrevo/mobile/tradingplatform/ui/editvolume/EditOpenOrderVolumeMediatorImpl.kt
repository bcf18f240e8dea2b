/*
 * Passes each notified dialog result and help click to current subscribers through two
 * PublishRelays. Events sent while nobody is subscribed are dropped, and neither stream ever
 * completes or errors.
 */
package ru.alrevo.mobile.tradingplatform.ui.editvolume

import com.jakewharton.rxrelay2.PublishRelay

import io.reactivex.Observable

import javax.inject.Inject

class EditOpenOrderVolumeMediatorImpl @Inject constructor() : EditOpenOrderVolumeMediator {

    private val dialogResultRelay = PublishRelay.create<DialogResult>()
    private val lotHelpClicksRelay = PublishRelay.create<Unit>()

    override fun dialogResult(): Observable<DialogResult> = dialogResultRelay
    override fun notifyDialogResult(result: DialogResult) = dialogResultRelay.accept(result)

    override fun lotHelpClicks(): Observable<Unit> = lotHelpClicksRelay
    override fun notifyHelpClicked() = lotHelpClicksRelay.accept(Unit)
}
