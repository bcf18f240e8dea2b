/*
 * Drives the onboarding screen's story progress: it loads the configured pages, runs a per-page
 * tick timer and asks the screen to move to the next page once the timer passes its limit. Page
 * switches flow in through onPageSwitched into a relay. Each new index restarts a fresh interval,
 * and every tick rebuilds the list of story states. storiesStatesLiveData must already hold a list
 * before setupTimer's first tick, since its size decides how many states are built.
 */
package ru.alrevo.mobile.commons.ui.onboarding

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.jakewharton.rxrelay2.BehaviorRelay
import com.jakewharton.rxrelay2.PublishRelay
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.functions.BiFunction
import java.util.concurrent.TimeUnit
import javax.inject.Inject
import ru.alrevo.data.Data
import ru.alrevo.mobile.commons.storage.OnboardingFlagsPersistence
import ru.alrevo.mobile.commons.ui.onboarding.entity.StoryState
import ru.alrevo.mobile.content.a_onboarding.OnboardingConfigManager
import ru.alrevo.mobile.content.a_onboarding.OnboardingPage
import timber.log.Timber

/**
 * Compared with the interval's tick count rather than wall time: at 25 ms per tick, 300 ticks take
 * about 7.5 s per page.
 */
private const val MAX_PROGRESS_TIME_MILLIS = 300L
private const val PROGRESS_TIMER_TICK_MILLIS = 25L

class OnboardingViewModel @Inject constructor(
    private val onboardingFlagsPersistence: OnboardingFlagsPersistence,
    private val onboardingConfigManager: OnboardingConfigManager,
) : ViewModel() {

    /**
     * Starts at 0 so the first timer runs for page 0; as a BehaviorRelay it replays the latest
     * index to each new subscriber, which combineLatest relies on.
     */
    private val currentPageIndexRelay: BehaviorRelay<Int> = BehaviorRelay.createDefault(0)
    /**
     * Each emission ends the running interval through takeUntil; a PublishRelay keeps no value, so
     * a timer started later is not cut short by an earlier emission.
     */
    private val invalidateTimerRelay: PublishRelay<Unit> = PublishRelay.create()

    private val _pagesLiveData = MutableLiveData<Data<List<OnboardingPage>>>()
    val pagesLiveData: LiveData<Data<List<OnboardingPage>>>
        get() = _pagesLiveData

    private val _switchOnNextRequestLiveData = MutableLiveData<Unit>()
    val switchOnNextRequestLiveData: LiveData<Unit>
            get() = _switchOnNextRequestLiveData

    /**
     * Its current size, not pageCount, sets how many states each tick produces.
     */
    val storiesStatesLiveData = MutableLiveData<List<StoryState>>()
    private val subscriptions: CompositeDisposable = CompositeDisposable()

    /**
     * Each call adds another subscription, and all of them live until onCleared.
     */
    fun setupTimer(pageCount: Int) {
        val timerObservable: Observable<Long> =
            Observable.interval(PROGRESS_TIMER_TICK_MILLIS, TimeUnit.MILLISECONDS).takeUntil(
                invalidateTimerRelay
            )

        // Every page switch restarts the progress timer for the current page
        val observable = currentPageIndexRelay.switchMap { _ ->
            Observable.combineLatest(
                currentPageIndexRelay,
                timerObservable,
                BiFunction<Int, Long, Pair<Int, Long>> { integer, l -> Pair(integer, l) }
            )
        }.observeOn(AndroidSchedulers.mainThread())

        // A switchMap disposes the previous page's interval, so the tick count restarts at 0 after
        // every page switch.
        subscriptions.add(
            observable.subscribe(
                { progress ->
                    val currentPage = progress.first
                    val elapsedTimeMillis = progress.second

                    updateProgressState(currentPage, elapsedTimeMillis)
                    // Posts again on every tick past the limit until onPageSwitched delivers a new
                    // index and the timer restarts.
                    if (elapsedTimeMillis >= MAX_PROGRESS_TIME_MILLIS && currentPage < pageCount) {
                        _switchOnNextRequestLiveData.postValue(Unit)
                    }
                    // Stops ticking without switching pages; a later page index starts a new
                    // interval.
                    if (elapsedTimeMillis >= MAX_PROGRESS_TIME_MILLIS && currentPage == pageCount) {
                        invalidateTimerRelay.accept(Unit)
                    }
                },
                {
                    // An exception thrown while handling a tick, such as a null
                    // storiesStatesLiveData value, lands here and ends the subscription.
                    Timber.e(it, "timer subscription error")
                }
            )
        )
    }

    private fun updateProgressState(currentPage: Int, elapsedTimeMillis: Long) {
        val states = buildList {
            // Example: with 3 entries, currentPage 1 and 40 ticks, the result is Finished,
            // Loading(40), NotStarted.
            for (i in 0 until storiesStatesLiveData.value!!.size) {
                add(
                    when {
                        i < currentPage -> StoryState.Finished
                        i == currentPage -> StoryState.Loading(elapsedTimeMillis.toInt())
                        else -> StoryState.NotStarted
                    }
                )
            }
        }
        storiesStatesLiveData.postValue(states)
    }

    fun onCompleteClicked() {
        onboardingFlagsPersistence.setIsShown(true)
    }

    fun onPageSwitched(index: Int) {
        currentPageIndexRelay.accept(index)
    }

    fun initOnboardingPages() {
        val pages = onboardingConfigManager.getConfiguredPages()
        _pagesLiveData.postValue(Data.Success(pages))
    }

    override fun onCleared() {
        super.onCleared()
        // Stops the timer subscriptions so no ticks arrive after the ViewModel is gone.
        subscriptions.dispose()
    }
}
