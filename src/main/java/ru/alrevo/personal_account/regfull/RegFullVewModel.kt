/*
 * Loads the questionnaire once, at construction, on the IO dispatcher. Unless the questionnaire is
 * already completed, it splits the questions into screens and fills two per-screen maps: the
 * required question ids and the client's answers. The views then change those maps through
 * addAnswer, removeAnswer, addQuestion and removeQuestion, and each of these re-validates the
 * screen it touched into validationResult. Until loading fills the maps, answer and question
 * lookups for a screen find nothing, so those calls change no state. Submission flattens every
 * screen's answers into one list for the repository.
 */
package ru.alrevo.personal_account.regfull

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import ru.alrevo.analytics.tracker.ATrack
import ru.alrevo.analytics.tracker.event.EPriority
import ru.alrevo.analytics.tracker.event.TrackerEvent
import ru.alrevo.data.Data
import ru.alrevo.data.repository.regfull.RegFullRepository
import ru.alrevo.personal_account.components.authorization.analytics.registration.RegEvent
import ru.alrevo.personal_account.regfull.entity.ClientAnswer
import ru.alrevo.personal_account.regfull.entity.Questionnaire
import ru.alrevo.personal_account.regfull.entity.QuestionsModel
import timber.log.Timber
import javax.inject.Inject

class RegFullVewModel @Inject constructor(
    private val repository: RegFullRepository
) : ViewModel() {

    /**
     * True while the questionnaire loads; reset to false at the end of loading or by
     * exceptionHandler.
     */
    val progressLiveData = MutableLiveData(false)
    val questionsMapLiveData = MutableLiveData<Map<Int, QuestionsModel>>()

    /**
     * Screen number to the ids that must have an answer. It starts with the required, non-hidden
     * questions and then grows or shrinks as linked questions are shown or hidden.
     */
    private var requiredQuestionIdsMap: MutableMap<Int, MutableSet<Int>> = mutableMapOf()
    /**
     * Screen number to answers; addAnswer replaces by questionId, so each screen holds at most one
     * answer per question.
     */
    val clientAnswersMap: MutableMap<Int, MutableSet<ClientAnswer>> = mutableMapOf()

    val validationResult = MutableLiveData(false)
    val submittedQuestionnaire = MutableLiveData<Data<Boolean>>()
    val regFullCompletedLiveData = MutableLiveData(false)

    /**
     * Failures inside the launched coroutines land here, so the progress flag does not stay set.
     * completeQuestionnaire and submitQuestionnaire catch their own errors, so in practice this
     * sees loading failures.
     */
    private val exceptionHandler = CoroutineExceptionHandler { _, throwable ->
        Timber.e(throwable)
        progressLiveData.postValue(false)
    }

    init {
        loadQuestionnaire()
    }

    fun onViewCreated(screenNumber: Int) = validate(screenNumber)

    fun onViewResumed(screenNumber: Int) = validate(screenNumber)

    private fun loadQuestionnaire() {
        viewModelScope.launch(Dispatchers.IO + exceptionHandler) {
            progressLiveData.postValue(true)
            val questionnaire = repository.getQuestionnaire()
            // Returns before any grouping, so both maps stay empty for an already completed
            // questionnaire.
            if (questionnaire.isRegFull) {
                regFullCompletedLiveData.postValue(true)
                return@launch
            }
            // For example, screen 1 with questions 10 (required, visible), 11 (required, hidden)
            // and 12 (optional) gets the required set {10}.
            questionsGroupedByScreen(questionnaire)
                .also { questionsMapLiveData.postValue(it) }
                .onEach { entry ->
                    requiredQuestionIdsMap[entry.key] = entry.value
                        .questions.flatMap { question ->
                            mutableListOf<Int>().apply {
                                if (question.isRequired && !question.isHidden) add(question.questionId)
                            }
                        }.toMutableSet()
                    clientAnswersMap[entry.key] = entry.value.clientAnswers.toMutableSet()
                }
            progressLiveData.postValue(false)
        }
    }

    /**
     * Sorts each question's answers by sequence in place on the question objects. It then sorts
     * the questions by sequence, groups them by screen keeping that order, and pairs each group
     * with the first stored client answer found for each of its questions.
     */
    private fun questionsGroupedByScreen(questionnaire: Questionnaire): Map<Int, QuestionsModel> {
        return questionnaire.questions
            .map { question ->
                question.apply {
                    answers = answers.sortedBy { it.sequence }
                }
            }
            .sortedBy { it.sequence }
            .groupBy { it.screen }
            .mapValues { questions ->
                val clientAnswers = questions.value.mapNotNull { question ->
                    questionnaire.clientAnswers.find { it.questionId == question.questionId }
                }
                QuestionsModel(questions.value, clientAnswers)
            }
    }

    /**
     * The analytics event is sent whenever questionCode is non-null, even when the screen has no
     * answer set yet.
     */
    fun addAnswer(
        screenNumber: Int,
        questionId: Int,
        questionCode: String?,
        answerId: Int?,
        answerText: String?
    ) {
        val answers = clientAnswersMap[screenNumber]
        answers?.run {
            find { it.questionId == questionId }?.also { remove(it) }
            add(ClientAnswer(questionId, questionCode, answerId, answerText))
            validate(screenNumber)
        }
        trackFirstSuccessfullyValidatedFieldsEvent(questionCode)
    }

    /**
     * A missing screen leaves the state unchanged and also skips validation.
     */
    fun removeAnswer(screenNumber: Int, questionId: Int) {
        val answers = clientAnswersMap[screenNumber]
        answers?.run {
            find { it.questionId == questionId }?.also { remove(it) }
            validate(screenNumber)
        }
    }

    /**
     * The id is added only if the screen's set exists, but validation runs either way.
     */
    fun addQuestion(screenNumber: Int, questionId: Int) {
        requiredQuestionIdsMap[screenNumber]?.add(questionId)
        validate(screenNumber)
    }

    fun removeQuestion(screenNumber: Int, questionId: Int) {
        requiredQuestionIdsMap[screenNumber]?.remove(questionId)
        validate(screenNumber)
    }

    /**
     * runCatching drops both the result and any failure, so callers get no signal from this call.
     */
    fun submitQuestionnaire() {
        viewModelScope.launch(Dispatchers.IO + exceptionHandler) {
            runCatching {
                clientAnswersMap.values
                    .flatten()
                    .let { repository.submitQuestionnaire(it) }
            }
        }
    }

    /**
     * Reports progress through submittedQuestionnaire as Loading, then Success or Failure.
     */
    fun completeQuestionnaire() {
        viewModelScope.launch(Dispatchers.IO + exceptionHandler) {
            try {
                submittedQuestionnaire.postValue(Data.Loading())
                clientAnswersMap.values
                    .flatten()
                    .let { repository.submitQuestionnaire(it) }
                submittedQuestionnaire.postValue(Data.Success(true))
            } catch (e: Exception) {
                submittedQuestionnaire.postValue(Data.Failure())
            }
        }
    }

    /**
     * Does nothing when questionCode is null.
     */
    private fun trackFirstSuccessfullyValidatedFieldsEvent(questionCode: String?) {
        questionCode?.let {
            ATrack.track(
                TrackerEvent(
                    RegEvent.KEY,
                    RegEvent.REGISTRATION_FORM_FIELD_VALIDATED,
                    EPriority.HIGH
                ).withValues(mapOf(RegEvent.FIELD to questionCode))
            )
        }
    }

    /**
     * The screen is valid unless a required id has no answer with that questionId. If the screen
     * has no answer set, the comparison with false fails and the result stays true. Example:
     * required {10, 13} with answers for {10} posts false.
     */
    private fun validate(screenNumber: Int) {
        var valid = true
        // для каждого вопроса с установленным признаком обязательности
        requiredQuestionIdsMap[screenNumber]?.forEach { questionId ->
            val clientAnswers = clientAnswersMap[screenNumber]
            // если в списке ответов нет соответствующих вопросу ответов - не валидный результат
            if (clientAnswers?.map { it.questionId }?.contains(questionId) == false) {
                valid = false
            }
        }
        validationResult.postValue(valid)
        Timber.d("Test questionIds - ${requiredQuestionIdsMap[screenNumber]?.joinToString()}")
        Timber.d("Test answers - ${clientAnswersMap[screenNumber]?.map { it.questionId }?.joinToString()}")
    }
}
