/*
 * Welcome screen of the personal account. The fragment renders a presenter-supplied view model in
 * a vertical RecyclerView through a controller, and it launches the stories screen or registration
 * when the presenter asks. The screen state travels in the fragment arguments as an enum name and
 * is handed to the presenter. Authorized clients are sent on to the personal main screen whenever
 * the fragment starts, and results from the stories screen flow back to the presenter as shown
 * story ids.
 */
package ru.alrevo.mobile.content.pages.personalAccount.fragments.welcome

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.navigation.NavDirections
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import javax.inject.Inject
import kotlin.jvm.JvmStatic
import ru.alrevo.common.extensions.navigateSafe
import ru.alrevo.mobile.R
import ru.alrevo.mobile.arch.mvp.presenter.BaseMvpPresenter
import ru.alrevo.mobile.arch.mvp.view.BaseMvpFragment
import ru.alrevo.mobile.arch.mvp.view.MvpView
import ru.alrevo.mobile.content.a_stories.StartStoriesData
import ru.alrevo.mobile.content.a_stories.StoriesActionContract
import ru.alrevo.mobile.content.a_stories.StoriesEvent
import ru.alrevo.mobile.content.pages.personalAccount.epoxy.WelcomeController
import ru.alrevo.mobile.content.pages.personalAccount.viewModel.welcome.models.WelcomeVModel
import ru.alrevo.mobile.databinding.FgPersonalWelcomeBinding
import ru.alrevo.mobile.di.ComponentsHolder
import ru.alrevo.personal_account.common.manager.AccountManager
import ru.alrevo.personal_account.common.mvpir.EnterPoint

class WelcomeFragment: BaseMvpFragment<FgPersonalWelcomeBinding>(), IWelcomeView {

    /**
     * Screen mode handed to the presenter. It is stored in the arguments by name, so renaming a
     * constant breaks restoring any fragment whose arguments still hold the old name.
     */
    enum class WelcomeState {
        FIRST_START, // Первый старт
        AUTH, // Авторизованный регуляр
        UNAUTH // Не авторизованный
    }

    companion object {
        private const val WELCOME_STATE = "welcome_fragment_state"

        @JvmStatic
        fun newInstance(isFirstStart: WelcomeState): WelcomeFragment{
            return WelcomeFragment().apply {
                arguments = Bundle().apply {
                    putString(WELCOME_STATE, isFirstStart.name)
                }
            }
        }
    }

    @Inject
    lateinit var presenterImpl: IWelcomePresenter

    @Inject
    lateinit var accManager: AccountManager

    /**
     * Registered as a property initializer, because activity result launchers must be registered
     * before the fragment is created. A null result skips both steps. A returned storyId of 0
     * opens registration, and any returned shown ids are passed to the presenter.
     */
    private val getStoriesAction =
        registerForActivityResult(StoriesActionContract()) {
            if (it?.storyId == 0) {
                accManager.show(requireContext(), EnterPoint.REG_CREDENTIAL)
            }
            it?.shownStoriesIds?.let { shownStoriesIds -> presenterImpl.setWasShownStories(shownStoriesIds) }
        }

    /**
     * Assigned in initRecycler. setViewModel must not run before that point, or the lateinit
     * access throws.
     */
    private lateinit var controller: WelcomeController

    override fun setViewModel(vm: WelcomeVModel) {
        controller.setData(vm)
    }

    override fun initComponent() {
        ComponentsHolder.personalAccComponent.inject(this)
    }

    override fun getViewBinding(inflater: LayoutInflater, container: ViewGroup?) =
        FgPersonalWelcomeBinding.inflate(inflater, container, false)

    override fun getLayoutId(): Int {
       return R.layout.fg_personal_welcome
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initArgState()
        initComponent()
        // The recycler is set up before the presenter receives the view, so the controller already
        // exists if the presenter pushes a view model while binding.
        initRecycler()
        presenterImpl.setView(this)
    }

    override fun onStart() {
        super.onStart()
        // Checked on every start, so an authorized client who returns to this screen is moved
        // straight on to the personal main screen.
        if (accManager.clientIsAuthorized())
            findNavController().navigate(WelcomeFragmentDirections.actionWelcomeFragmentToPersonalMainFragment())
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initArgState()
    }

    /**
     * Acts only when the arguments carry the state key. The stored name is turned back into the
     * enum with valueOf, which throws for a name that matches no constant.
     */
    private fun initArgState() {
        arguments?.also {
            if (it.containsKey(WELCOME_STATE)) {
                val state = WelcomeState.valueOf(it.getString(WELCOME_STATE)!!)
                presenterImpl.setState(state)
            }

        }
    }

    /**
     * The injected implementation must also extend BaseMvpPresenter, otherwise this cast fails
     * with a ClassCastException.
     */
    override fun getMvpPresenter(): BaseMvpPresenter<in MvpView> = presenterImpl as BaseMvpPresenter<in MvpView>

    override fun onDestroyView() {
        // Detaches the adapter so the controller's adapter, which lives on with the fragment, no
        // longer references the destroyed RecyclerView.
        binding.rvPersonalWelcome.adapter = null
        super.onDestroyView()
    }

    override fun navigateTo(directions: NavDirections) {
        findNavController().navigateSafe(directions)
    }

    override fun showRegistration() {
        accManager.show(requireContext(), EnterPoint.REG_CREDENTIAL)
    }

    private fun initRecycler() {
        controller = WelcomeController(presenterImpl)
        // Story taps are routed to the presenter rather than handled here.
        controller.onStoryClick = { storyId ->
            presenterImpl.showStory(storyId)
        }
        binding.rvPersonalWelcome.layoutManager = LinearLayoutManager(context, RecyclerView.VERTICAL, false)
        binding.rvPersonalWelcome.adapter = controller.adapter
    }

    override fun showStoryPages(
        visibleStoryIds: ArrayList<Int>,
        visibleStoryNames: ArrayList<String>,
        selectedStoryId: Int
    ) {
        // Opens the stories screen with the UNAUTHORIZED event. Its result arrives in the
        // getStoriesAction callback.
        getStoriesAction.launch(StartStoriesData(
            visibleStoryIds,
            visibleStoryNames,
            selectedStoryId,
            StoriesEvent.UNAUTHORIZED
        ))
    }
}
