/*
 * Converts questionnaire questions from the network response into UI question models, filling in
 * the client's answer from the backend answers or, failing that, from a locally cached answer.
 * toStockUiQuestion is the entry point and delegates the title, options, chosen answer, type and
 * links to private helpers. Going the other way, answered UI questions become request answers for
 * one of two variants, which differ only in sending questionCode, and client answers become cache
 * entries.
 */
package ru.alrevo.mobile.tradingplatform.new_compose_screens.presentation.stocks_questionnaire

import android.text.Html
import android.util.Patterns

import ru.alrevo.mobile.tradingplatform.new_compose_screens.data.network.response.StockQuestionClientAnswer
import ru.alrevo.mobile.tradingplatform.new_compose_screens.data.network.response.StocksQuestionnaireResponse
import ru.alrevo.mobile.tradingplatform.new_compose_screens.domain.model.SavedQuestionnaireClientAnswers

/**
 * cachedAnswers is looked up by this question's id. The tooltip's HTML is reduced to plain text.
 * maxLines is 2 only when a label exists, otherwise 1.
 */
fun StocksQuestionnaireResponse.Question.toStockUiQuestion(
    clientAnswers: List<StocksQuestionnaireResponse.ClientAnswer>,
    cachedAnswers : HashMap<Int, SavedQuestionnaireClientAnswers.Answer>
) : StockUiQuestion =
    StockUiQuestion(
        id = questionId,
        title = takeQuestionTitle(this),
        label = label ?: "",
        maxLines = if(label.isNullOrEmpty()) 1 else 2,
        possibleAnswers = generatePossibleAnswers(this),
        clientAnswer = detectClientAnswer(clientAnswers, this, cachedAnswers[this.questionId]),
        isHidden = isHidden,
        questionType = questionType.mapToUIQuestionType(),
        questionCode = questionCode ?: "",
        tooltip = (Html.fromHtml(tooltip ?: "", Html.FROM_HTML_MODE_LEGACY)).toString(),
        links = extractLinksWithTitles(this),
        regex = regex ?: "",
        regexErrorMessage = regexErrorMessage ?: "",
        sequence = sequence,
        isRequired = isRequired
    )


/**
 * Matches the constant by name, so any response type with no same-named UI constant becomes NONE
 * instead of failing.
 */
private fun StocksQuestionnaireResponse.QuestionType.mapToUIQuestionType(): UiQuestionType =
    UiQuestionType.values().firstOrNull { this.name == it.name } ?: UiQuestionType.NONE


/**
 * The backend answer wins over the cached one, and only the first backend entry with this
 * questionId is considered.
 */
private fun detectClientAnswer(
    clientAnswers: List<StocksQuestionnaireResponse.ClientAnswer>,
    question: StocksQuestionnaireResponse.Question,
    cachedAnswer: SavedQuestionnaireClientAnswers.Answer?
): ClientAnswer? {
    // detect client answer from backend
    val clientAnswer: ClientAnswer? = clientAnswers.firstOrNull {
        question.questionId == it.questionId
    }?.let {
        // case of user Input
        if (!it.answerText.isNullOrEmpty()) {
            // Free-text case: a missing answerId becomes 0, and the show-question fields keep
            // their defaults.
            ClientAnswer(
                answerId = it.answerId ?: 0,
                answerText = it.answerText ?: ""
            )
        } else if (it.answerId != null) {
            // Choice case: the id must match one of the question's options. For example, backend
            // id 7 against options 5 and 7 yields option 7 with its showQuestionId, or -1 if it
            // has none. An unmatched id yields null, which lets the cache take over.
            question.answers.firstOrNull { possibleAnswer ->
                possibleAnswer.answerId == it.answerId
            }?.let { clientAnswer ->
                ClientAnswer(
                    answerId = clientAnswer.answerId,
                    answerText = clientAnswer.answerText,
                    showQuestionId = clientAnswer.showQuestionId ?: -1,
                    showQuestionList = (clientAnswer.showQuestionList ?: emptyList())
                )
            }
        } else null
    }
    //if client answer from backend is null try the cached answer
    return if (clientAnswer == null && cachedAnswer != null) {
        // Reached only when the backend gave nothing usable. Only this path copies isValid.
        ClientAnswer(
            answerId = cachedAnswer.answerId,
            answerText = cachedAnswer.answerText,
            showQuestionId = cachedAnswer.showQuestionId,
            showQuestionList = cachedAnswer.showQuestionList,
            isValid = cachedAnswer.isValid
        )
    } else {
        clientAnswer
    }
}

/**
 * -1 and an empty list stand for an option that reveals no other questions, matching the defaults
 * in detectClientAnswer.
 */
private fun generatePossibleAnswers(question: StocksQuestionnaireResponse.Question): List<PossibleAnswer> =
    question.answers.map {
        PossibleAnswer(
            answerId = it.answerId,
            answerText = it.answerText,
            sequence = it.sequence,
            showQuestionId = it.showQuestionId ?: -1,
            showQuestionList = it.showQuestionList ?: emptyList()
        )
    }

/**
 * Without a label, the title is the first option's text with HTML stripped, or an empty string
 * when there are no options.
 */
private fun takeQuestionTitle(question: StocksQuestionnaireResponse.Question) =
    question.label.takeUnless { it.isNullOrEmpty() }
        ?: Html.fromHtml(question.answers.firstOrNull()?.answerText ?: "", Html.FROM_HTML_MODE_LEGACY)
            .toString()

/**
 * Returns an empty list for every type except CHECK_BOX.
 */
fun extractLinksWithTitles(
    question: StocksQuestionnaireResponse.Question
): List<TitleLink> {
    val links = ArrayList<TitleLink>()
    if (question.questionType == StocksQuestionnaireResponse.QuestionType.CHECK_BOX) {
        val answers = question.answers.firstOrNull()?.answerText?.split("</a>")
        if (!answers.isNullOrEmpty()) {
            answers.forEach { el ->
                val matcher = Patterns.WEB_URL.matcher(el)
                if (matcher.find()) {
                    val link: String = el.substring(matcher.start(), matcher.end())
                    val title = el.substringAfterLast(">")
                    links.add(TitleLink(title, link))
                }
            }
        }
    }
    return links
}

/**
 * Same as the Alrevo variant but without questionCode; input fields send text, all other types
 * send answerId.
 */
fun StockUiQuestion.toStockQuestionClientAnswerForFXTM(): StockQuestionClientAnswer =
    if (this.questionType == UiQuestionType.INPUT_FIELD) {
        StockQuestionClientAnswer(
            questionId = id,
            answerText = clientAnswer?.answerText
        )
    } else {
        StockQuestionClientAnswer(
            questionId = id,
            answerId = clientAnswer?.answerId
        )
    }

/**
 * A missing answer sends a null answerText or answerId rather than being left out.
 */
fun StockUiQuestion.toStockQuestionClientAnswerForAlrevo(): StockQuestionClientAnswer =
    if (this.questionType == UiQuestionType.INPUT_FIELD) {
        StockQuestionClientAnswer(
            questionId = id,
            questionCode = questionCode,
            answerText = clientAnswer?.answerText
        )
    } else {
        StockQuestionClientAnswer(
            questionId = id,
            questionCode = questionCode,
            answerId = clientAnswer?.answerId
        )
    }

/**
 * A null receiver gives null, so an unanswered question stores no cache entry.
 */
fun ClientAnswer?.toSavedAnswer() =
    this?.let {
        SavedQuestionnaireClientAnswers.Answer(
            answerId = this.answerId,
            answerText =  this.answerText,
            showQuestionId = this.showQuestionId,
            showQuestionList = this.showQuestionList,
            isValid = this.isValid
        )
    }
