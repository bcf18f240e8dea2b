/*
 * Builds a fixed set of stories for the current client and tags each one with its shown flag from
 * StoriesPersistence. The SDK account manager decides the set: an unauthorized client gets only
 * the welcome story, and an authorized client gets the open-account, fund and trade stories. The
 * list is then sorted so that unshown stories come first. Shown flags are read and written by
 * story id, so each story needs its own id.
 */
package ru.alrevo.mobile.content.pages.personalAccount.repository.stories

import io.reactivex.Observable
import ru.alrevo.AlrevoSdk
import ru.alrevo.mobile.R
import ru.alrevo.mobile.content.pages.personalAccount.repository.main.IMainRepo
import ru.alrevo.mobile.content.pages.personalAccount.repository.stories.entity.Story
import ru.alrevo.mobile.content.pages.personalAccount.storage.stories.StoriesPersistence

class StoriesRepositoryImpl(
    private val sdk: AlrevoSdk,
    private val mainRepository: IMainRepo,
    private val storiesPersistence: StoriesPersistence
) : StoriesRepository {

    /**
     * These ids also act as the persistence keys for the shown flag, so changing a value makes
     * that story read a different stored flag.
     */
    companion object {
        const val WELCOME_STORY_ID = 0
        const val OPEN_ACCOUNT_STORY_ID = 1
        const val FUND_STORY_ID = 2
        const val TRADE_STORY_ID = 3
    }

    private val welcomeStory = Story(
        WELCOME_STORY_ID,
        R.string.welcome_story_name,
        false,
        R.drawable.ic_welcome_story,
        "registration"
    )

    private val openAccountStory = Story(
        OPEN_ACCOUNT_STORY_ID,
        R.string.open_account_story_name,
        false,
        R.drawable.ic_open_acc_story,
        "open_account"
    )

    private val fundAccountStory = Story(
        FUND_STORY_ID,
        R.string.fund_story_name,
        false,
        R.drawable.ic_fund_acc_story,
        "deposit"
    )

    private val tradeStory = Story(
        TRADE_STORY_ID,
        R.string.trade_story_name,
        false,
        R.drawable.ic_trade_story,
        "trading"
    )

    override fun getStoriesForClient(): Observable<List<Story>> {
        // The authorization check runs when this method is called, not on subscription, so the
        // chosen list is fixed for that Observable.
        val observable =
            if (sdk.accountManager.clientIsAuthorized().not())
                Observable.just(listOf(welcomeStory))
            else
                Observable.just(listOf(openAccountStory, fundAccountStory, tradeStory))

        // Mark stories already shown and move them to the end of the list
        return observable.map {
            // sortedBy is stable and false sorts before true, so open, fund, trade with only fund
            // shown becomes open, trade, fund.
            it.map { item ->
                item.copy(wasShown = storiesPersistence.isWasShownStory(item.id))
            }.sortedBy { item -> item.wasShown }
        }
    }

    override fun isWasShownStory(id: Int) =
        storiesPersistence.isWasShownStory(id)

    override fun setWasShownStory(id: Int, wasShown: Boolean) {
        storiesPersistence.setWasShownStory(id, wasShown)
    }
}
