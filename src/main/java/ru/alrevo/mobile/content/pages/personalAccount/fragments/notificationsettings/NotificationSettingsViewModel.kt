/*
 * Holds the notification settings screen state in three behaviour relays exposed read-only as
 * observables: content state, option list and master switch. Construction loads the options,
 * falling back to repository.fetch() when getAllOptions emits an empty list. The "ALL" entry is
 * split out to set the master switch. changeSettings sets Loading and, on failure, records the
 * change so onRetryRequestClicked can repeat it. All subscriptions are disposed in onCleared.
 */
package ru.alrevo.mobile.content.pages.personalAccount.fragments.notificationsettings

import androidx.lifecycle.ViewModel

import com.jakewharton.rxrelay2.BehaviorRelay

import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable

import javax.inject.Inject

import ru.alrevo.mobile.content.pages.personalAccount.epoxy.models.view.Props
import ru.alrevo.mobile.content.pages.personalAccount.repository.notification.setting.NotificationSettingRepository

class NotificationSettingsViewModel @Inject constructor(
    private val repository: NotificationSettingRepository
) : ViewModel() {

    private val subscriptions = CompositeDisposable()

    /**
     * Defaults mean new observers first see Loading, an empty list and a switched-off master
     * toggle until loading finishes.
     */
    private val contentStateRelay = BehaviorRelay.createDefault<ContentState>(ContentState.Loading)
    private val settingOptionsRelay = BehaviorRelay.createDefault<List<Props>>(emptyList())
    private val allNotificationsRelay = BehaviorRelay.createDefault(false)

    val settingOptions: Observable<List<Props>> = settingOptionsRelay
    val contentState: Observable<ContentState> = contentStateRelay
    val allNotificationsState: Observable<Boolean> = allNotificationsRelay

    // Remembered so that a retry can repeat the last failed change
    private var failedSettingChange: Pair<String, Boolean>? = null

    init {
        loadSettings()
    }

    override fun onCleared() {
        super.onCleared()
        subscriptions.dispose()
    }

    fun isSettingEnabled(id: String): Boolean {
        // An unknown id gives false. Because "ALL" is filtered out of the list, asking for "ALL"
        // also gives false.
        return settingOptionsRelay.value?.firstOrNull { it.id == id }?.isChecked ?: false
    }

    fun changeSettings(code: String, isEnabled: Boolean) {
        // The success callback below sets no state, so after a successful change the content state
        // stays Loading.
        contentStateRelay.accept(ContentState.Loading)
        subscriptions.add(
            repository.changeSettings(code, isEnabled)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({
                }, {
                    contentStateRelay.accept(ContentState.Error(it))
                    // This is set on the main thread after the error arrives, so a failed retry
                    // records the change again.
                    failedSettingChange = code to isEnabled
                })
        )
    }

    fun onRetryRequestClicked() {
        val allSettings = settingOptionsRelay.value
        when {
            // An empty option list means the first load failed, so a reload takes priority over
            // retrying a change.
            allSettings.isNullOrEmpty() -> loadSettings()
            failedSettingChange != null -> {
                failedSettingChange?.let { (code, isEnabled) ->
                    changeSettings(code, isEnabled)
                    // This is cleared right after the request is issued and before its result
                    // comes back; a new failure sets it again.
                    failedSettingChange = null
                }
            }
        }
    }

    private fun loadSettings() {
        subscriptions.add(
            repository.getAllOptions()
                .observeOn(AndroidSchedulers.mainThread())
                .flatMap {
                    // An empty local list triggers repository.fetch(), whose single result
                    // continues the same chain.
                    if (it.isNotEmpty()) Observable.just(it) else repository.fetch().toObservable()
                }
                .map { list ->
                    list.map { Props(it.id, it.name, it.isEnabled) }
                }
                .subscribe({
                    // An empty result changes no relay, so the screen stays in Loading.
                    if (it.isNotEmpty()) {

                        // The "ALL" option drives the master switch and is kept out of the list
                        settingOptionsRelay.accept(
                            it.filterNot { it.id == "ALL" }
                        )

                        // Reads the unfiltered list, because the "ALL" entry is only present
                        // there.
                        allNotificationsRelay.accept(getAllNotificationsEnabled(it))

                        contentStateRelay.accept(ContentState.Ready)
                    }
                }, {
                    contentStateRelay.accept(ContentState.Error(it))
                })
        )
    }

    private fun getAllNotificationsEnabled(it: List<Props>) =
        it.find { it.id == "ALL" }?.isChecked ?: false

}
