/*
 * Supplies sample questionnaire states to Compose previews through PreviewParameterProvider. The
 * values getter builds four StocksQuestionnaireUiState objects, and each of them gets its own copy
 * of the same question list from generateTestQuestions. That list mixes one sample per input type,
 * built by the generate…Question helpers, with plain questions that pass no questionType and so
 * take the constructor default. The typed samples take their options from generatePossibleAnswers
 * or, for the select box, from generateLongPossibleAnswers. Nothing is cached, so every call
 * builds fresh objects.
 */
package ru.alrevo.mobile.tradingplatform.new_compose_screens.presentation.stocks_questionnaire

import androidx.compose.ui.tooling.preview.PreviewParameterProvider

/**
 * Each value becomes a separate preview: submitting with an error message (twice), a load error,
 * then loading. Fields not passed take the constructor defaults.
 */
class StocksQuestionnaireUiStatePreview : PreviewParameterProvider<StocksQuestionnaireUiState> {
    /**
     * Declared as a getter, so each read creates a new sequence and calls generateTestQuestions
     * once per state, four times in all. The sequenceOf order fixes the order in which the values
     * are handed out.
     */
    override val values: Sequence<StocksQuestionnaireUiState>
        get() = sequenceOf(
            StocksQuestionnaireUiState(
                isLoading = false,
                isSuccessFetching = true,
                isSubmitting = true,
                cfdQuestions = generateTestQuestions(),
                errorMessage = "Failed to retrieve data"
            ),
            StocksQuestionnaireUiState(
                isLoading = false,
                isSuccessFetching = true,
                isSubmitting = true,
                cfdQuestions = generateTestQuestions(),
                errorMessage = "Failed to retrieve data"
            ),
            StocksQuestionnaireUiState(
                isLoading = false,
                isSuccessFetching = false,
                cfdQuestions = generateTestQuestions()
            ),
            StocksQuestionnaireUiState(
                isLoading = true,
                cfdQuestions = generateTestQuestions()
            ),
        )

    /**
     * The four typed samples come first, in radio, select, input and check order. The plain
     * entries that follow cover a blank label, a null clientAnswer, a title as long as a full
     * sentence and a short free-text answer.
     */
    private fun generateTestQuestions() = listOf(
        generateRadioBoxQuestion(),
        generateSelectBoxQuestion(),
        generateInputFieldQuestion(),
        generateCheckBoxQuestion(),
        StockUiQuestion(
            id = 2,
            title = "Investment Objectives",
            label = "",
            possibleAnswers = emptyList(),
            clientAnswer = ClientAnswer(answerText = "By ticking this box, I the Client acknowledge that I have read and understood the terms of the"),
            sequence = 1
        ),
        StockUiQuestion(
            id = 3,
            title = "Identification of Beneficial Owner",
            label = "Identification of Beneficial Owner",
            possibleAnswers = emptyList(),
            clientAnswer = null,
            sequence = 1
        ),
        StockUiQuestion(
            id = 4,
            title = "By ticking this box, I the Client acknowledge that I have read and understood the terms of the",
            label = "",
            possibleAnswers = emptyList(),
            clientAnswer = ClientAnswer(answerText = "By ticking this box, I the Client acknowledge that I have read and understood the terms of the"),
            sequence = 2
        ),
        StockUiQuestion(
            id = 5,
            title = "Name(s) of your employer(s)",
            label = "Name(s) of your employer(s)",
            possibleAnswers = emptyList(),
            clientAnswer = ClientAnswer(answerText = "xxx"),
            sequence = 1
        ),
    )

    /**
     * Carries a regex and its error string so a preview can show validation. The pattern accepts 2
     * to 100 characters drawn from letters, digits and the listed punctuation, so the sample
     * answer Minsk, five letters, matches. Links is passed as an explicit empty list.
     */
    private fun generateInputFieldQuestion() = StockUiQuestion(
        id = 1,
        title = "City or town, state or province. Include Postal code where appropriate",
        questionType = UiQuestionType.INPUT_FIELD,
        label = "City or town, state or province. Include Postal code where appropriate",
        possibleAnswers = generatePossibleAnswers(),
        questionCode = "gma_city_or_town_and_state_or_province",
        clientAnswer = ClientAnswer(answerText = "Minsk"),
        tooltip = "",
        sequence = 1,
        links = emptyList(),
        regex = "^[a-zA-Z0-9.,\\-\\?\\!\\+=()]{2,100}$",
        regexErrorMessage = "err_regExp_w8ben_4symbols"
    )

    /**
     * The answer text repeats the title word for word. Both TitleLink entries point to the same
     * address and differ only in their titles.
     */
    private fun generateCheckBoxQuestion() = StockUiQuestion(
        id = 1,
        title = "By ticking this box, I, the Client to which the Account Opening documentation refers, acknowledge that I have read and understood them and that I hereby agree to comply with them.",
        questionType = UiQuestionType.CHECK_BOX,
        label = "",
        possibleAnswers = generatePossibleAnswers(),
        questionCode = "gma_stock_cfds_accept_terms_and_conditions",
        clientAnswer = ClientAnswer(answerText = "By ticking this box, I, the Client to which the Account Opening documentation refers, acknowledge that I have read and understood them and that I hereby agree to comply with them."),
        tooltip = "",
        sequence = 1,
        links = listOf(
            TitleLink(
                "NYSE",
                "http://www.broker.example/regulatory-compliance/client-account-opening-agreements"
            ),
            TitleLink(
                "NASDAQ",
                "http://www.broker.example/regulatory-compliance/client-account-opening-agreements"
            )
        )
    )

    /**
     * Shares its title, label, code, answer and tooltip with the select box sample, so the two
     * previews differ only in question type and option list.
     */
    private fun generateRadioBoxQuestion() = StockUiQuestion(
        id = 1,
        title = "Investment Objectives",
        questionType = UiQuestionType.RADIO_BOX,
        label = "Investment Objectives",
        possibleAnswers = generatePossibleAnswers(),
        questionCode = "gma_is_professional",
        clientAnswer = ClientAnswer(answerText = "Current income increase"),
        tooltip = "\"A non-professional subscriber\" means any person who receives market data solely for his/her personal, non-business use and who is not a \"Securities Professional\". See Terms and Conditions for further details",
        sequence = 1
    )

    /**
     * Uses the long option list, whose first option text runs to a full sentence.
     */
    private fun generateSelectBoxQuestion() = StockUiQuestion(
        id = 1,
        title = "Investment Objectives",
        questionType = UiQuestionType.SELECT_BOX,
        label = "Investment Objectives",
        possibleAnswers = generateLongPossibleAnswers(),
        questionCode = "gma_is_professional",
        clientAnswer = ClientAnswer(answerText = "Current income increase"),
        tooltip = "\"A non-professional subscriber\" means any person who receives market data solely for his/her personal, non-business use and who is not a \"Securities Professional\". See Terms and Conditions for further details",
        sequence = 1
    )

    /**
     * Options are listed NO then YES, but their sequence values are 20 then 10, so list order and
     * sequence order run opposite.
     */
    private fun generatePossibleAnswers(): List<PossibleAnswer> = listOf(
        PossibleAnswer(
            answerId = 1,
            answerText = "NO",
            sequence = 20
        ),
        PossibleAnswer(
            answerId = 2,
            answerText = "YES",
            sequence = 10
        )
    )

    /**
     * Keeps the ids and sequence values of generatePossibleAnswers and replaces only the first
     * option text with a long sentence.
     */
    private fun generateLongPossibleAnswers(): List<PossibleAnswer> = listOf(
        PossibleAnswer(
            answerId = 1,
            answerText = "By ticking this box, I the Client acknowledge that I h a v e read and understood the terms of the",
            sequence = 20
        ),
        PossibleAnswer(
            answerId = 2,
            answerText = "YES",
            sequence = 10
        )
    )
}
