package ru.alrevo.mobile.tradingplatform.new_compose_screens.presentation.stocks_questionnaire

import androidx.compose.ui.tooling.preview.PreviewParameterProvider

/**
 * Each value becomes a separate preview: sending with an error, sending without one, a load error,
 * then loading. Fields not passed take the constructor defaults.
 */
class StocksQuestionnaireUiStatePreview : PreviewParameterProvider<StocksQuestionnaireUiState> {
    /**
     * This getter runs on every read, so each read builds new states and new question lists.
     */
    override val values: Sequence<StocksQuestionnaireUiState>
        get() = sequenceOf(
            StocksQuestionnaireUiState(
                isLoading = false,
                isLoadError = false,
                isSending = true,
                isSendingError = true,
                questions = generateTestQuestions(),
                errors = listOf(),
                generalServerError = "Failed to retrieve data"
            ),
            StocksQuestionnaireUiState(
                isLoading = false,
                isLoadError = false,
                isSending = true,
                isSendingError = false,
                questions = generateTestQuestions(),
                errors = listOf(),
                generalServerError = "Failed to retrieve data"
            ),
            StocksQuestionnaireUiState(
                isLoading = false,
                isLoadError = true,
                questions = generateTestQuestions()
            ),
            StocksQuestionnaireUiState(
                isLoading = true,
                questions = generateTestQuestions()
            ),
        )

    /**
     * The four typed questions all use id 1, and several entries share order 1, so these lists
     * contain repeated ids and orders. Id 3 has a null clientAnswer and stays unanswered.
     */
    private fun generateTestQuestions() = listOf(
        generateRadioBoxQuestion(),
        generateSelectBoxQuestion(),
        generateInputFieldQuestion(),
        generateCheckBoxQuestion(),
        StockUiQuestion(
            id = 2,
            question = "Investment Objectives",
            hint = "",
            possibleAnswers = emptyList(),
            clientAnswer = ClientAnswer(answer = "By ticking this box, I the Client acknowledge that I have read and understood the terms of the"),
            order = 1
        ),
        StockUiQuestion(
            id = 3,
            question = "Identification of Beneficial Owner",
            hint = "Identification of Beneficial Owner",
            possibleAnswers = emptyList(),
            clientAnswer = null,
            order = 1
        ),
        StockUiQuestion(
            id = 4,
            question = "By ticking this box, I the Client acknowledge that I have read and understood the terms of the",
            hint = "",
            possibleAnswers = emptyList(),
            clientAnswer = ClientAnswer(answer = "By ticking this box, I the Client acknowledge that I have read and understood the terms of the"),
            order = 2
        ),
        StockUiQuestion(
            id = 5,
            question = "Name(s) of your employer(s)",
            hint = "Name(s) of your employer(s)",
            possibleAnswers = emptyList(),
            clientAnswer = ClientAnswer(answer = "xxx"),
            order = 1
        ),
    )

    /**
     * The regex accepts 2 to 100 characters from letters, digits and . , - ? ! + = ( ) only.
     * "Minsk" matches, but "New York" fails because of its space.
     */
    private fun generateInputFieldQuestion() = StockUiQuestion(
        id = 1,
        question = "City or town, state or province. Include Postal code where appropriate",
        uiQuestionType = UiQuestionType.INPUT_FIELD,
        hint = "City or town, state or province. Include Postal code where appropriate",
        possibleAnswers = generatePossibleAnswers(),
        key = "gma_city_or_town_and_state_or_province",
        clientAnswer = ClientAnswer(answer = "Minsk"),
        placeHolder = "",
        order = 1,
        titleLinks = emptyList(),
        validationRegex = "^[a-zA-Z0-9.,\\-\\?\\!\\+=()]{2,100}$",
        error = "err_regExp_w8ben_4symbols"
    )

    /**
     * Both title links point to the same address. The answer is the question text repeated.
     */
    private fun generateCheckBoxQuestion() = StockUiQuestion(
        id = 1,
        question = "By ticking this box, I, the Client to which the Account Opening documentation refers, acknowledge that I have read and understood them and that I hereby agree to comply with them.",
        uiQuestionType = UiQuestionType.CHECK_BOX,
        hint = "",
        possibleAnswers = generatePossibleAnswers(),
        key = "gma_stock_cfds_accept_terms_and_conditions",
        clientAnswer = ClientAnswer(answer = "By ticking this box, I, the Client to which the Account Opening documentation refers, acknowledge that I have read and understood them and that I hereby agree to comply with them."),
        placeHolder = "",
        order = 1,
        titleLinks = listOf(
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
     * The radio and select questions differ only in type and answer list, and they share the key
     * "gma_is_professional".
     */
    private fun generateRadioBoxQuestion() = StockUiQuestion(
        id = 1,
        question = "Investment Objectives",
        uiQuestionType = UiQuestionType.RADIO_BOX,
        hint = "Investment Objectives",
        possibleAnswers = generatePossibleAnswers(),
        key = "gma_is_professional",
        clientAnswer = ClientAnswer(answer = "Current income increase"),
        placeHolder = "\"A non-professional subscriber\" means any person who receives market data solely for his/her personal, non-business use and who is not a \"Securities Professional\". See Terms and Conditions for further details",
        order = 1
    )

    private fun generateSelectBoxQuestion() = StockUiQuestion(
        id = 1,
        question = "Investment Objectives",
        uiQuestionType = UiQuestionType.SELECT_BOX,
        hint = "Investment Objectives",
        possibleAnswers = generateLongPossibleAnswers(),
        key = "gma_is_professional",
        clientAnswer = ClientAnswer(answer = "Current income increase"),
        placeHolder = "\"A non-professional subscriber\" means any person who receives market data solely for his/her personal, non-business use and who is not a \"Securities Professional\". See Terms and Conditions for further details",
        order = 1
    )

    /**
     * The answers are listed against their order values. "NO" (20) comes before "YES" (10), so
     * sorting by order puts "YES" first.
     */
    private fun generatePossibleAnswers(): List<PossibleAnswer> = listOf(
        PossibleAnswer(
            id = 1,
            answer = "NO",
            order = 20
        ),
        PossibleAnswer(
            id = 2,
            answer = "YES",
            order = 10
        )
    )

    /**
     * Same ids and orders as generatePossibleAnswers, but the first answer is a long sentence with
     * spaced-out letters.
     */
    private fun generateLongPossibleAnswers(): List<PossibleAnswer> = listOf(
        PossibleAnswer(
            id = 1,
            answer = "By ticking this box, I the Client acknowledge that I h a v e read and understood the terms of the",
            order = 20
        ),
        PossibleAnswer(
            id = 2,
            answer = "YES",
            order = 10
        )
    )
}
