package ru.alrevo.mobile.tradingplatform.new_compose_screens.presentation.instrument_list

// Пустой обработчик { String -> Unit } из InstrumentItem.
internal object InstrumentItemNoOpStringCallback1 : Function1<String, Unit> {
    /**
     * Ignores the text, so calling this callback has no effect.
     */
    override fun invoke(text: String) = Unit
}
