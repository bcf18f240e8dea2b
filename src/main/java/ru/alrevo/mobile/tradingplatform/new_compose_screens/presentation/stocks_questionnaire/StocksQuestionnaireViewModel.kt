/*
 * Loads a CFD questionnaire and, on FXTM builds, a W-8BEN questionnaire, then turns them and any
 * locally saved answers into UI question lists held in one state flow. A second state flow holds
 * the single question open in detail mode. Every answer change reads that detail question, saves
 * the answer through the use case and then rewrites both lists, revealing or hiding dependent
 * questions. Submitting sends only visible answered questions for each questionnaire. Failures
 * thrown in either coroutine reach one exception handler, which uses the isSubmitting flag to
 * choose between an error screen and a snackbar.
 */
package ru.alrevo.mobile.tradingplatform.new_compose_screens.presentation.stocks_questionnaire

import androidx.lifecycle.viewModelScope
import base.BaseViewModel
import extensions.isFxtmBuild
import javax.inject.Inject
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import ru.alrevo.mobile.tradingplatform.R
import ru.alrevo.mobile.tradingplatform.new_compose_screens.data.network.response.StocksQuestionnaireResponse
import ru.alrevo.mobile.tradingplatform.new_compose_screens.domain.usecase.StocksQuestionnaireUseCase
import ru.alrevo.mobile.tradingplatform.util.resources.ResourceReader

/**
 * Exposes three streams: the whole questionnaire state, the question shown in detail, and one-shot
 * error messages for a snackbar.
 */
class StocksQuestionnaireViewModel @Inject constructor(
    private val resourceReader: ResourceReader,
    private val stocksQuestionnaireUseCase: StocksQuestionnaireUseCase
) : BaseViewModel() {

    /**
     * Shared by fetching, submitting and every answer update; its isSubmitting flag also picks the
     * exceptionHandler branch.
     */
    private val _questionnaireUiState = MutableStateFlow(StocksQuestionnaireUiState())
    val questionnaireUiState: StateFlow<StocksQuestionnaireUiState> = _questionnaireUiState.asStateFlow()

    /**
     * Starts as a default question; the answer-update and hide logic read possibleAnswers and
     * regex from here, so it must hold the question being answered before any update call.
     */
    private val _detailQuestionUiState = MutableStateFlow(StockUiQuestion())
    val detailQuestionUiState: StateFlow<StockUiQuestion> = _detailQuestionUiState.asStateFlow()

    /**
     * No replay, so a message emitted while nothing collects is not delivered later.
     */
    private val _snackBarErrorMessage = MutableSharedFlow<String>()
    val snackBarErrorMessageFlow: SharedFlow<String> = _snackBarErrorMessage.asSharedFlow()


    /**
     * Section with submit + fetching + error handling
     */

    override val exceptionHandler = CoroutineExceptionHandler { _, throwable ->
        val isSubmitting = _questionnaireUiState.value.isSubmitting

        // Fetching resets isSubmitting and submitting sets it before launching, so a submit
        // failure keeps the loaded form and only shows a snackbar, while a fetch failure replaces
        // the content with an error and enables refresh.
        if (isSubmitting) {
            _questionnaireUiState.update {
                it.copy(
                    isLoading = false,
                    isSubmitting = false
                )
            }
            showSnackBarErrorMessage(resourceReader.getString(R.string.stocks_questionnaire_network_error))
        } else {
            _questionnaireUiState.update { uiState ->
                uiState.copy(
                    isLoading = false,
                    isRefreshEnable = true,
                    isSuccessFetching = false,
                    errorMessage = resourceReader.getString(R.string.stocks_questionnaire_error_title)
                )
            }
        }
    }

    /**
     * Loading starts as soon as the ViewModel is created; refresh repeats the same call.
     */
    init {
        fetchQuestionnaire()
    }

    fun onRefreshClicked() {
        fetchQuestionnaire()
    }

    private fun fetchQuestionnaire() {
        // Clearing isSubmitting first makes any exception from this load be handled as a fetch
        // failure.
        _questionnaireUiState.update { it.copy(isLoading = true, isSubmitting = false) }

        viewModelScope.launch(exceptionHandler) {
            val cfdQuestionnaire = stocksQuestionnaireUseCase.getStockQuestionnaire()
            // The two requests run one after another; outside FXTM builds the W-8BEN response
            // stays null, and every check below treats a null response as neither failed nor
            // filled.
            val w8BenQuestionnaire = if (isFxtmBuild()) {
                stocksQuestionnaireUseCase.getW8BenQuestionnaire()
            } else {
                null
            }

            // An already filled questionnaire is also shown as an error state, with the
            // not-available message and refresh disabled.
            if (shouldShowUiError(cfdQuestionnaire, w8BenQuestionnaire)) {
                _questionnaireUiState.update {
                    it.copy(
                        isLoading = false,
                        isRefreshEnable = isErrorRefreshEnabled(cfdQuestionnaire, w8BenQuestionnaire),
                        isSuccessFetching = false,
                        errorMessage = generateErrorMessage(cfdQuestionnaire, w8BenQuestionnaire)
                    )
                }
            } else {
                _questionnaireUiState.update {
                    // Locally saved answers are merged with the server's client answers when each
                    // question is mapped.
                    val savedAnswers = stocksQuestionnaireUseCase.getSavedClientAnswers()

                    // Order matters: subtitles are set on the raw list, dependent questions are
                    // unhidden from existing answers, and only then is the list sorted. CFD
                    // answers reveal one question id while W-8BEN answers reveal a list, which is
                    // why the two chains differ.
                    val cfdQuestionList = cfdQuestionnaire.questions
                        .map { it.toStockUiQuestion(cfdQuestionnaire.clientAnswers, savedAnswers) }
                        .updateSubtitles()
                        .showCfdHiddenQuestionsAfterFetching()
                        .sortedBy { it.sequence }

                    // Stays an empty list when no W-8BEN response was fetched.
                    val w8beQuestionList = w8BenQuestionnaire?.questions
                        ?.map { it.toStockUiQuestion(w8BenQuestionnaire.clientAnswers, savedAnswers) }
                        ?.showW8benHiddenQuestionsAfterFetching()
                        ?.sortedBy { it.sequence }
                        ?: emptyList()

                    it.copy(
                        isLoading = false,
                        isRefreshEnable = false,
                        isSuccessFetching = true,
                        isDetailMode = false,
                        cfdQuestions = cfdQuestionList,
                        w8benQuestions = w8beQuestionList
                    )
                }
            }
        }
    }

    /**
     * Example: a non-FXTM build with CFD success true and isFilled true gives true, so the screen
     * shows the not-available message instead of questions.
     */
    private fun shouldShowUiError(
        cfdQuestionnaire: StocksQuestionnaireResponse,
        w8BenQuestionnaire: StocksQuestionnaireResponse?
    ) = cfdQuestionnaire.success == false
            || w8BenQuestionnaire?.success == false
            || isQuestionnaireFilled(cfdQuestionnaire, w8BenQuestionnaire)

    /**
     * Refresh is offered only for generic failures; an unavailable country, a bad request or an
     * already filled questionnaire leave it disabled.
     */
    private fun isErrorRefreshEnabled(
        cfdQuestionnaire: StocksQuestionnaireResponse,
        w8BenQuestionnaire: StocksQuestionnaireResponse?
    ) = (questionnaireIsNotAvailable(cfdQuestionnaire, w8BenQuestionnaire).not()
            && isQuestionnaireFilled(cfdQuestionnaire, w8BenQuestionnaire).not())

    private fun questionnaireIsNotAvailable(
        cfdQuestionnaire: StocksQuestionnaireResponse,
        w8BenQuestionnaire: StocksQuestionnaireResponse?
    ): Boolean {
        // Either response carrying one of the two companion error codes makes the questionnaire
        // unavailable.
        return cfdQuestionnaire.error == StocksQuestionnaireViewModel.BAD_REQUEST ||
                cfdQuestionnaire.error == StocksQuestionnaireViewModel.COUNTRY_IS_NOT_AVAILABLE
                || w8BenQuestionnaire?.error == StocksQuestionnaireViewModel.BAD_REQUEST
                || w8BenQuestionnaire?.error == StocksQuestionnaireViewModel.COUNTRY_IS_NOT_AVAILABLE
    }

    private fun generateErrorMessage(
        cfdQuestionnaire: StocksQuestionnaireResponse,
        w8BenQuestionnaire: StocksQuestionnaireResponse?
    ): String {
        return when {
            // Filled and unavailable both map to the same message; any other failure gets the
            // generic error title.
            isQuestionnaireFilled(cfdQuestionnaire, w8BenQuestionnaire) ->
                resourceReader.getString(R.string.stocks_questionnaire_not_available)

            questionnaireIsNotAvailable(cfdQuestionnaire, w8BenQuestionnaire) ->
                resourceReader.getString(R.string.stocks_questionnaire_not_available)

            else -> resourceReader.getString(R.string.stocks_questionnaire_error_title)
        }
    }

    private fun isQuestionnaireFilled(
        cfdQuestionnaire: StocksQuestionnaireResponse,
        w8BenQuestionnaire: StocksQuestionnaireResponse?
    ): Boolean {
        // On FXTM builds both questionnaires must be filled, so a null W-8BEN response counts as
        // not filled there.
        return if (isFxtmBuild()) {
            cfdQuestionnaire.isFilled == true && w8BenQuestionnaire?.isFilled == true
        } else {
            cfdQuestionnaire.isFilled == true
        }
    }

    fun submitQuestionnaire() {
        // isSubmitting is set before launching so the exception handler treats failures here as
        // submit errors.
        _questionnaireUiState.update { it.copy(isLoading = true, isSubmitting = true) }

        viewModelScope.launch(Dispatchers.IO + exceptionHandler) {
            // Reads the lists current at launch; an empty answer list becomes null so no request
            // is sent for that questionnaire.
            val cfdQuestions = collectStocksClientAnswerForSubmit(questionnaireUiState.value.cfdQuestions).ifEmpty { null }
            val w8BenQuestions = collectStocksClientAnswerForSubmit(questionnaireUiState.value.w8benQuestions).ifEmpty { null }

            val cfdStatus = if (cfdQuestions != null) {
                stocksQuestionnaireUseCase.submitStocksQuestionnaire(cfdQuestions)
            } else {
                null
            }

            // W-8BEN answers are sent only on FXTM builds.
            val w8beStatus = if (w8BenQuestions != null && isFxtmBuild()) {
                stocksQuestionnaireUseCase.submitW8BenQuestionnaire(w8BenQuestions)
            } else {
                null
            }

            // A questionnaire that was not sent has a null status and never counts as failed, so
            // with nothing to send the submit is marked completed without any request.
            val isError = w8beStatus?.success == false || cfdStatus?.success == false

            if (isError) {
                _questionnaireUiState.update { it.copy(isLoading = false, isSubmitting = false) }
                // A W-8BEN failure text takes priority over the CFD one; a null or empty text
                // falls back to the network error string, for example a CFD failure with text "".
                val errorMessage = when {
                    (w8beStatus?.success == false) -> w8beStatus.text
                    else -> cfdStatus?.text
                }.takeUnless { it.isNullOrEmpty() } ?: resourceReader.getString(R.string.stocks_questionnaire_network_error)
                showSnackBarErrorMessage(errorMessage)
            } else {
                _questionnaireUiState.update { it.copy(isLoading = false, isSubmitting = false, isSubmitCompleted = true) }
            }
        }
    }

    /**
     * Keeps only visible, non-info questions that have an answer, maps them to the build's submit
     * format, then drops answers carrying neither an id nor a text.
     */
    private fun collectStocksClientAnswerForSubmit(questions: List<StockUiQuestion>) = questions
        .filter { it.isHidden.not() && it.questionType != UiQuestionType.INFO_BLOCK && it.clientAnswer != null }
        .map { if (isFxtmBuild()) it.toStockQuestionClientAnswerForFXTM() else it.toStockQuestionClientAnswerForAlrevo() }
        .filter { it.answerId != null || it.answerText != null }

    fun onQuestionSelected(question: StockUiQuestion) {
        // The detail state receives a copy of the selected question while the list keeps its own
        // object.
        _questionnaireUiState.update { it.copy(isDetailMode = true) }
        _detailQuestionUiState.update { question.copy() }
    }

    fun updateDetailMode(mode: Boolean) {
        _questionnaireUiState.update { it.copy(isDetailMode = mode) }
    }

    fun navigateForward(nextQuestion: StockUiQuestion) {
        _detailQuestionUiState.update { nextQuestion.copy() }
    }

    fun navigateBack(backQuestion: StockUiQuestion) {
        _detailQuestionUiState.update { backQuestion.copy() }
    }

    private fun showSnackBarErrorMessage(message: String) {
        // Launched separately so non-suspending callers such as the exception handler can emit.
        viewModelScope.launch {
            _snackBarErrorMessage.emit(message)
        }
    }

    /**
     * Section with hidden questions and subtitles after fetching
     */

    // Step 0 - update subTitle for questions, which should show if parent one is true
    private fun List<StockUiQuestion>.updateSubtitles() = also { questionList ->
        questionList
            .forEach { question ->
                when (question.questionCode) {
                    // For these three codes the subtitle becomes the title of the question whose
                    // possible answer reveals them; questions are changed in place and the same
                    // list is returned.
                    QuestionCodeWithCustomLogic.GMA_SENIORITY_OTHER.code,
                    QuestionCodeWithCustomLogic.GMA_FIELD_OF_WORK_OTHER.code,
                    QuestionCodeWithCustomLogic.GMA_INVESTMENT_OBJECTIVES_ADDITIONAL.code -> {
                        question.subTitle = findParentLabelForQuestionId(questionList, question.id)
                    }
                }
            }
    }

    /**
     * Returns the title of the first question with an answer whose showQuestionId equals id, or an
     * empty string if none does.
     */
    private fun findParentLabelForQuestionId(questionList: List<StockUiQuestion>, id: Int): String {
        return questionList
            .find { question -> question.possibleAnswers.any { it.showQuestionId == id } }
            ?.title
            .orEmpty()
    }

    // Step 1 - Move calculated ids to a set
    private fun List<StockUiQuestion>.showCfdHiddenQuestionsAfterFetching() = also {
        // Collects the showQuestionId of every question that already has a client answer, so
        // revealed questions stay visible after a reload.
        val questionIdsWhichShouldBeVisible = mutableSetOf<Int>().apply {
            it.forEach { question ->
                question.clientAnswer?.let {
                    add(it.showQuestionId)
                }
            }
        }
        showQuestionIds(it, questionIdsWhichShouldBeVisible)
    }

    private fun List<StockUiQuestion>.showW8benHiddenQuestionsAfterFetching() = also {
        // W-8BEN answers carry several ids each, which are merged into one set.
        val questionIdsWhichShouldBeVisible = mutableSetOf<Int>().apply {
            it.forEach { question ->
                question.clientAnswer?.showQuestionList?.let {
                    addAll(it)
                }
            }
        }
        showQuestionIds(it, questionIdsWhichShouldBeVisible)
    }

    // Step 2 - Show every question whose id was collected from the client answers
    private fun showQuestionIds(questions: List<StockUiQuestion>, needToShow: Set<Int>) {
        // These steps only unhide; nothing is hidden after fetching.
        if (needToShow.isEmpty().not()) {
            questions.forEach { question ->
                if (needToShow.contains(question.id)) {
                    question.isHidden = false
                }
            }
        }
    }

    /**
     * Section with update logic
     */

    fun updateInfoBlockAsShowed(questionId: Int, title: String) {
        // An info block counts as answered once shown, stored as a valid answer whose text is its
        // title.
        val showedBlock = ClientAnswer(
            answerText = title,
            isValid = true
        )

        stocksQuestionnaireUseCase.saveClientAnswer(
            questionId = questionId,
            answer = showedBlock.toSavedAnswer()
        )

        updateUiStatesWithNewAnswer(questionId, showedBlock)
    }

    fun updateCheckBoxClientAnswerId(questionId: Int, answerId: Int, checked: Boolean) {
        val uiQuestion = _detailQuestionUiState.value
        // Checking builds the answer from the detail question's first possible answer; unchecking
        // stores null, which clears the answer and hides the questions it revealed.
        val clientAnswer = if (checked) {
            uiQuestion
                .possibleAnswers
                .first()
                .let {
                    ClientAnswer(
                        answerId = it.answerId,
                        answerText = it.answerText,
                        showQuestionId = it.showQuestionId,
                        showQuestionList = it.showQuestionList,
                        isValid = true
                    )
                }
        } else {
            //I need to pass null, it's only for check box option
            null
        }

        // The answer is saved locally before the UI lists are updated.
        stocksQuestionnaireUseCase.saveClientAnswer(
            questionId = questionId,
            answer = clientAnswer.toSavedAnswer()
        )

        updateUiStatesWithNewAnswer(questionId, clientAnswer)
    }

    fun updateOptionClientAnswerId(questionId: Int, answerId: Int) {
        val uiQuestion = _detailQuestionUiState.value
        // The selected answer is looked up in the detail question; an id not found there changes
        // nothing.
        val clientAnswer = uiQuestion
            .possibleAnswers
            .firstOrNull { it.answerId == answerId }

        clientAnswer?.let {
            val newClientAnswer = ClientAnswer(
                answerId = it.answerId,
                answerText = it.answerText,
                showQuestionId = it.showQuestionId,
                showQuestionList = it.showQuestionList,
                isValid = isOptionAnswerValid(it, uiQuestion)
            )

            stocksQuestionnaireUseCase.saveClientAnswer(
                questionId = questionId,
                answer = newClientAnswer.toSavedAnswer()
            )

            updateUiStatesWithNewAnswer(questionId, newClientAnswer)
        }
    }

    fun onInputValueChanged(questionId: Int, newValue: String) {
        val detailState = detailQuestionUiState.value

        // Empty input clears the answer in the UI and in storage; otherwise the text is checked
        // against the detail question's regex.
        if (newValue.isEmpty()) {
            updateUiStatesWithNewAnswer(questionId, null)
            stocksQuestionnaireUseCase.saveClientAnswer(questionId, null)
        } else {
            val clientAnswer = ClientAnswer(
                answerText = newValue,
                isValid = isInputValueValid(newValue, detailState.regex)
            )
            stocksQuestionnaireUseCase.saveClientAnswer(questionId, clientAnswer.toSavedAnswer())
            updateUiStatesWithNewAnswer(questionId, clientAnswer)
        }
    }

    //region Section with update logic: UI
    private fun updateUiStatesWithNewAnswer(questionId: Int, newClientAnswer: ClientAnswer?) {
        // Both lists are rebuilt: the answer lands in whichever list holds questionId, while show
        // and hide apply by id to each list.
        _detailQuestionUiState.update { it.copy(clientAnswer = newClientAnswer) }

        _questionnaireUiState.update {
            it.copy(
                cfdQuestions = getUpdatedCfdQuestions(questionId, newClientAnswer),
                w8benQuestions = getUpdatedW8BenQuestions(questionId, newClientAnswer)
            )
        }
    }

    /**
     * Section with validation logic
     */

    private fun isInputValueValid(value: String, regex: String): Boolean {
        // An empty regex accepts anything; otherwise the whole value must match, so "\\d{3}"
        // accepts "123" but not "1234".
        return if (regex.isEmpty()) {
            true
        } else {
            val regexPattern = Regex(regex)
            regexPattern.matches(value)
        }
    }

    /**
     * Only the IS_PROFESSIONAL question has a rule: choosing its second answer by sequence marks
     * the answer invalid; every other choice is valid. With answers of sequence 1 and 2, picking
     * the sequence 2 answer returns false.
     */
    private fun isOptionAnswerValid(
        selectedAnswer: PossibleAnswer,
        detailQuestion: StockUiQuestion
    ): Boolean {
        var supportIsValid = true

        when (val questionCode = detailQuestion.questionCode) {
            QuestionCodeWithCustomLogic.IS_PROFESSIONAL.code -> {
                if (questionCode == QuestionCodeWithCustomLogic.IS_PROFESSIONAL.code) {
                    val possibleAnswers = detailQuestion.possibleAnswers.sortedBy { it.sequence }

                    when {
                        possibleAnswers.size > 1 && possibleAnswers[1].answerId == selectedAnswer.answerId ->
                            supportIsValid = false

                        else -> true
                    }
                }
            }

            else -> true
        }
        return supportIsValid
    }

    /**
     * A new list holding the same question objects, which updateQuestionList then changes in
     * place.
     */
    private fun getUpdatedCfdQuestions(questionId: Int, newClientAnswer: ClientAnswer?) = _questionnaireUiState.value.cfdQuestions
        .toMutableList()
        .also { updateQuestionList(it, questionId, newClientAnswer) }

    private fun getUpdatedW8BenQuestions(questionId: Int, newClientAnswer: ClientAnswer?) = _questionnaireUiState.value.w8benQuestions
        .toMutableList()
        .also { updateQuestionList(it, questionId, newClientAnswer) }

    private fun updateQuestionList(
        questions: List<StockUiQuestion>,
        questionId: Int,
        newClientAnswer: ClientAnswer?
    ) {
        updateClientAnswer(questions, questionId, newClientAnswer)
        updateRelatedShowHideQuestionId(questions, newClientAnswer)
    }

    private fun updateClientAnswer(
        questions: List<StockUiQuestion>,
        questionId: Int,
        newClientAnswer: ClientAnswer?
    ) {
        // Only the first question with a matching id is changed; if none matches nothing happens.
        questions.firstOrNull { it.id == questionId }?.run {
            clientAnswer = newClientAnswer
        }
    }

    private fun updateRelatedShowHideQuestionId(
        questions: List<StockUiQuestion>,
        newClientAnswer: ClientAnswer?
    ) {
        // Single-id and id-list reveals are handled separately, so an answer may use either form.
        showOrHideByQuestionId(newClientAnswer, questions)
        showOrHideByQuestionList(newClientAnswer, questions)
    }

    private fun showOrHideByQuestionId(
        newClientAnswer: ClientAnswer?,
        questions: List<StockUiQuestion>
    ) {
        // An answer revealing an id above zero unhides that question. Otherwise the dependent of
        // the first possible answer in the detail question that has one is hidden, e.g. if Yes
        // reveals question 12 and No reveals 0, choosing No hides question 12.
        if (newClientAnswer != null && newClientAnswer.showQuestionId > 0) {
            questions
                .firstOrNull { it.id == newClientAnswer.showQuestionId }
                ?.run {
                    isHidden = false
                }
        } else {
            _detailQuestionUiState.value.possibleAnswers
                .firstOrNull { it.showQuestionId > 0 }
                ?.showQuestionId
                ?.let { id ->
                    if (id > 0) {
                        questions
                            .firstOrNull { it.id == id }
                            ?.run {
                                isHidden = true
                            }
                    }
                }
        }
    }

    private fun showOrHideByQuestionList(
        newClientAnswer: ClientAnswer?,
        questions: List<StockUiQuestion>
    ) {
        // With no answer or an answer without a list, every id in the first non-empty list among
        // the detail question's possible answers is hidden; otherwise each id in the answer's list
        // is unhidden.
        if (newClientAnswer == null || newClientAnswer.showQuestionList.isNullOrEmpty()) {
            _detailQuestionUiState.value.possibleAnswers
                .firstOrNull { it.showQuestionList.isNullOrEmpty().not() }
                ?.showQuestionList
                .apply {
                    if (this != null && this.isNotEmpty()) {
                        this.forEach { id ->
                            questions
                                .firstOrNull { it.id == id }
                                ?.run {
                                    isHidden = true
                                }
                        }
                    }
                }
        } else {
            newClientAnswer
                .showQuestionList
                ?.forEach { id ->
                    questions
                        .firstOrNull { it.id == id }
                        ?.run {
                            isHidden = false
                        }
                }
        }
    }

    //endregion

    companion object {
        /**
         * Matched against the error field of a questionnaire response to detect an unavailable
         * questionnaire.
         */
        private const val COUNTRY_IS_NOT_AVAILABLE = "COUNTRY_IS_NOT_AVAILABLE"
        private const val BAD_REQUEST = "BAD_REQUEST_HTTP_ERROR"
    }
}
