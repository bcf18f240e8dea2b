/*
 * Keeps one client's questionnaire answers, keyed by question id. Both public methods first call
 * the private reset, which clears the answers when a different or blank client id arrives. Reads
 * and writes therefore only ever see answers for the current client.
 */
package ru.alrevo.mobile.tradingplatform.new_compose_screens.domain.model

data class SavedQuestionnaireClientAnswers(
    var clientNumberId: String,
    val answers: HashMap<Int, Answer> = hashMapOf()
) {
    data class Answer(
        val answerId: Int = -1,
        val answerText: String = "",
        val showQuestionId: Int = -1,
        val showQuestionList: List<Int> = emptyList(),
        val isValid: Boolean = true
    )

    fun saveClientAnswerWithQuestionId(
        questionId: Int,
        answer: Answer?,
        clientId: String
    ) {
        clearAnswersForNewClient(clientId)
        answer?.let {
            answers[questionId] = answer
        } ?: answers.remove(questionId)
    }

    fun getQuestionIdWithAnswers(clientId: String): HashMap<Int, Answer> {
        clearAnswersForNewClient(clientId)
        return answers
    }

    private fun clearAnswersForNewClient(clientId: String) {
        // A blank id always clears the answers. For example, with "A" stored, passing "B" empties
        // the map and records "B".
        if (clientNumberId != clientId || clientId.isBlank()) {
            clientNumberId = clientId
            answers.clear()
        }
    }
}
