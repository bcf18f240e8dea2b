/*
 * Contract for passing edit-volume dialog results and lot help clicks to listeners.
 */
package ru.alrevo.mobile.tradingplatform.ui.editvolume

import io.reactivex.Observable

interface EditOpenOrderVolumeMediator {

  fun dialogResult(): Observable<DialogResult>

  fun notifyDialogResult(result: DialogResult)

  fun lotHelpClicks(): Observable<Unit>

  fun notifyHelpClicked()

}
