/*
 * Shows one screen of a multi-screen registration questionnaire inside its host activity, sharing
 * the activity-scoped view model with the other screens. The screen number from the arguments
 * picks this screen's questions from the view model's map. The observer builds the question views
 * through the helper and sends every answer and sub-question change back to the view model, tagged
 * with that number. The continue button stays disabled until the validation result turns it on. A
 * middle screen then submits and moves on, while the last screen completes the questionnaire, and
 * the submission result closes the activity with OK or CANCELED.
 */
package ru.alrevo.personal_account.regfull.dynamic_screen

import android.app.Activity
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import ru.alrevo.accountComponent.R
import ru.alrevo.accountComponent.databinding.FragmentRegfullBinding
import ru.alrevo.analytics.tracker.ATrack
import ru.alrevo.analytics.tracker.event.EPriority
import ru.alrevo.analytics.tracker.event.TrackerEvent
import ru.alrevo.data.Data
import ru.alrevo.personal_account.components.authorization.analytics.registration.RegEvent
import ru.alrevo.personal_account.regfull.RegFullActivity
import ru.alrevo.personal_account.regfull.RegFullVewModel
import ru.alrevo.personal_account.regfull.RegFullViewsHelper
import ru.alrevo.personal_account.regfull.entity.Question
import ru.alrevo.personal_account.regfull.entity.RegFullQuestionCode
import ru.alrevo.personal_account.regfull.full_risk_understanding.FullRiskUnderstandingDialog

class RegFullFragment : Fragment() {

    private lateinit var binding: FragmentRegfullBinding
    // A new one for each view: it keeps the views it made, which belong to that view alone.
    private lateinit var regFullViewsHelper: RegFullViewsHelper
    // Read from the arguments, so a fragment the system recreates keeps its screen.
    private val screenNumber: Int get() = requireArguments().getInt(ARG_SCREEN_NUMBER)
    /**
     * Both this flag and the screen number come from the bundle built in newInstance, and this
     * flag alone decides the button label and click action in setupViews.
     */
    private val isLastScreen: Boolean get() = requireArguments().getBoolean(ARG_LAST_SCREEN)
    /**
     * Scoped to the activity, so answers from every screen go into one model, which is why
     * getAnalyticParamsAddress can search answers across all screens.
     */
    private val viewModel: RegFullVewModel by activityViewModels()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?): View {
        binding = FragmentRegfullBinding.inflate(inflater, container, false)
        regFullViewsHelper = RegFullViewsHelper(requireContext())

        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // setupViews sets the disabled starting state of the button, and only after that do the
        // observers let the validation result change it.
        setupViews()
        bindObservers()
        viewModel.onViewCreated(screenNumber)
    }

    override fun onResume() {
        // The view model is told on every resume, not only the first, so returning to this screen
        // reports it again.
        viewModel.onViewResumed(screenNumber)
        super.onResume()
    }

    private fun setupViews() {
        // Read once from the map's current value: if the map has not loaded yet, the title is
        // hidden and the observer below never sets it later.
        val title = viewModel.questionsMapLiveData.value?.get(screenNumber)?.getScreenTitle()
        binding.tvTitle.visibility = if (title.isNullOrEmpty()) View.GONE else View.VISIBLE
        binding.tvTitle.text = title
        // Enabled only when validationResult emits true.
        binding.buttonContinue.isEnabled = false
        if (!isLastScreen) {
            binding.buttonContinue.text = getString(R.string.account_continue)
            binding.buttonContinue.setOnClickListener {
                // Navigation follows at once without waiting for the submit result; that result is
                // handled by the submittedQuestionnaire observer.
                viewModel.submitQuestionnaire()
                (activity as? RegFullActivity)?.navigateToNextScreen()
                // The personal parameters are all constant true, so only the event itself carries
                // information.
                ATrack.track(TrackerEvent(RegEvent.KEY,
                    RegEvent.REGFULL_CONTINUE_CLICKED,
                    EPriority.MEDIUM).withValues(getAnalyticParamsPersonal()))
            }
        } else {
            binding.buttonContinue.text = getString(R.string.regfull_button_done)
            binding.buttonContinue.setOnClickListener {
                // Unlike the other screens there is no navigation here; the activity closes only
                // when submittedQuestionnaire reports success or failure.
                viewModel.completeQuestionnaire()
                ATrack.track(TrackerEvent(RegEvent.KEY,
                    RegEvent.REGFULL_DONE_CLICKED,
                    EPriority.MEDIUM).withValues(getAnalyticParamsAddress()))
            }
        }
    }

    private fun bindObservers() {
        viewModel.questionsMapLiveData.observe(viewLifecycleOwner) { questions ->
            val screenData = questions[screenNumber] ?: return@observe
            val (questionList, progressInfo) = screenData
            // The helper returns the views in reverse question order; each is inserted at index 1,
            // just below the title, so the screen shows them in question order.
            regFullViewsHelper.createQuestionViews(questionList,
                progressInfo,
                addAnswer = { id, text, listId, subQuestionId ->
                    viewModel.addAnswer(screenNumber, id, text, listId, subQuestionId)
                },
                removeAnswer = { questionId ->
                    viewModel.removeAnswer(screenNumber, questionId)
                },
                addQuestion = { parentQuestionId ->
                    // A question with no id to show adds nothing to the required set.
                    parentQuestionId?.let { viewModel.addQuestion(screenNumber, it) }
                },
                removeQuestion = { questionId ->
                    viewModel.removeQuestion(screenNumber, questionId)
                },
                showAlert = { questionId ->
                    showAlert(questionList.firstOrNull { it.questionId == questionId })
                }).forEach { binding.questionsContainer.addView(it, 1) }
        }
        viewModel.validationResult.observe(viewLifecycleOwner) {
            binding.buttonContinue.isEnabled = it
        }
        viewModel.submittedQuestionnaire.observe(viewLifecycleOwner) {
            when (it) {
                is Data.Loading -> {
                    // While the request is pending the button cannot be pressed again.
                    binding.buttonContinue.isEnabled = false
                }

                is Data.Success -> {
                    ATrack.track(TrackerEvent(RegEvent.KEY,
                        RegEvent.REGFULL_SUBMITTED,
                        EPriority.MEDIUM))

                    binding.buttonContinue.isEnabled = true
                    // On success the host activity finishes with RESULT_OK, so whatever started it
                    // receives OK.
                    activity?.setResult(Activity.RESULT_OK)
                    activity?.finish()
                }

                is Data.Failure -> {
                    // On failure the activity finishes with RESULT_CANCELED, and the button is
                    // re-enabled even though the screen is closing.
                    activity?.setResult(Activity.RESULT_CANCELED)
                    activity?.finish()
                    binding.buttonContinue.isEnabled = true
                }
            }
        }
    }

    private fun showAlert(question: Question?) {
        // Null when no question in this screen's list has the id the helper passed, in which case
        // no dialog appears.
        if (question == null) return
        val dialog = FullRiskUnderstandingDialog()
        dialog.setQuestion(question)
        // Shown on the activity's fragment manager with no tag.
        dialog.show(requireActivity().supportFragmentManager, null)
    }

    private fun getAnalyticParamsPersonal(): Map<String, Boolean> {
        return mapOf(RegEvent.PARAM_HAS_GENDER to true,
            RegEvent.PARAM_HAS_DATE_OF_BIRTH to true,
            RegEvent.PARAM_HAS_FIELD_OF_WORK to true,
            RegEvent.PARAM_HAS_LEVEL_OF_SENIORITY to true)
    }

    // "has_tin" tells whether the optional tax id question has an answer
    private fun getAnalyticParamsAddress(): Map<String, Boolean> {
        // All screens' questions are flattened, and the first whose code equals TAX_ID_OPTIONAL is
        // taken; then every client answer is searched for that question id. For example, if that
        // question has id 42 and some answer has questionId 42, has_tin is true; with no such
        // question or no such answer it is false.
        val taxIdClientAnswer = viewModel.questionsMapLiveData.value?.values?.flatMap {
            it.questions
        }?.firstOrNull {
            it.questionCode == RegFullQuestionCode.TAX_ID_OPTIONAL.value
        }?.let {
            viewModel.clientAnswersMap.values.flatten().firstOrNull { clientAnswer ->
                clientAnswer.questionId == it.questionId
            }
        }
        return mapOf(RegEvent.PARAM_HAS_ADDRESS to true,
            RegEvent.PARAM_HAS_SOURCE_OF_FUND to true,
            RegEvent.PARAM_HAS_TIN to (taxIdClientAnswer != null),
            RegEvent.PARAM_CUSTOMER_AGREEMENT_ACCEPTED to true)
    }


    companion object {
        /**
         * These keys are shared by newInstance and the getters above, so both sides must use the
         * same strings.
         */
        private const val ARG_SCREEN_NUMBER = "screen_number"
        private const val ARG_LAST_SCREEN = "is_last_screen"

        /**
         * screenNumber picks this fragment's entry in questionsMapLiveData and tags every answer
         * change; isLastScreen turns the button into the final submit.
         */
        fun newInstance(screenNumber: Int, isLastScreen: Boolean) = RegFullFragment().apply {
            // The arguments are set before the fragment is attached, so requireArguments in the
            // getters finds them, including after the system recreates the fragment.
            arguments = Bundle().apply {
                putInt(ARG_SCREEN_NUMBER, screenNumber)
                putBoolean(ARG_LAST_SCREEN, isLastScreen)
            }
        }
    }
}
