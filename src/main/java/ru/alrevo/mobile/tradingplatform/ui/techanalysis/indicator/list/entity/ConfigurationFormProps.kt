/*
 * Wraps each indicator's configuration-view props in one sealed type, so a form can be carried and
 * matched without knowing which indicator it configures. Every variant except Volumes holds a
 * single props object and reads its id and name from it. Volumes has no props type and takes id
 * and name directly. Because the class is sealed, a `when` over ConfigurationFormProps can list
 * every variant and needs no else branch.
 */
package ru.alrevo.mobile.tradingplatform.ui.techanalysis.indicator.list.entity

import ru.alrevo.mobile.tradingplatform.ui.techanalysis.view.configuration.ADXConfigurationView
import ru.alrevo.mobile.tradingplatform.ui.techanalysis.view.configuration.AwesomeOscillatorConfigView
import ru.alrevo.mobile.tradingplatform.ui.techanalysis.view.configuration.BollingerBandsConfigurationView
import ru.alrevo.mobile.tradingplatform.ui.techanalysis.view.configuration.FibExpansionConfigView
import ru.alrevo.mobile.tradingplatform.ui.techanalysis.view.configuration.FibRetracementConfigView
import ru.alrevo.mobile.tradingplatform.ui.techanalysis.view.configuration.IchimokuConfigurationView
import ru.alrevo.mobile.tradingplatform.ui.techanalysis.view.configuration.MovingAverageConfigurationView
import ru.alrevo.mobile.tradingplatform.ui.techanalysis.view.configuration.ParabolicSARConfigurationView
import ru.alrevo.mobile.tradingplatform.ui.techanalysis.view.configuration.RSIConfigurationView

sealed class ConfigurationFormProps {

    /**
     * Shared key that every variant exposes; the wrapping variants take it from their props.
     */
    abstract val id: String

    /**
     * Null until the user enters a name; validation reports an empty name before the form is saved.
     */
    abstract val name: String?

    data class MovingAverage(val props: MovingAverageConfigurationView.Props) : ConfigurationFormProps() {

        // Assigned from props when the variant is built. As a body property it is left out of the
        // generated equals, hashCode and toString, so two MovingAverage values are equal exactly
        // when their props are equal.
        override val id: String = props.id

        override val name: String? = props.name
    }

    data class BollingerBands(val props: BollingerBandsConfigurationView.Props) : ConfigurationFormProps() {

        override val id: String = props.id

        override val name: String? = props.name
    }

    data class Ichimoku(val props: IchimokuConfigurationView.Props) : ConfigurationFormProps() {

        override val id: String = props.id

        override val name: String? = props.name
    }

    /**
     * Here id and name are constructor parameters, so, unlike in the other variants, they take
     * part in equality and copy().
     */
    data class Volumes(override val id: String, override val name: String?) : ConfigurationFormProps()

    data class ParabolicSAR(val props: ParabolicSARConfigurationView.Props) : ConfigurationFormProps() {

        override val id: String = props.id

        override val name: String? = props.name
    }

    data class RSI(val props: RSIConfigurationView.Props) : ConfigurationFormProps() {

        override val id: String = props.id

        override val name: String? = props.name
    }

    data class ADX(val props: ADXConfigurationView.Props) : ConfigurationFormProps() {

        override val id: String = props.id

        override val name: String? = props.name
    }

    data class FibRetracement(val props: FibRetracementConfigView.Props) : ConfigurationFormProps() {

        override val id: String = props.id

        override val name: String? = props.name
    }

    data class FibExpansion(val props: FibExpansionConfigView.Props) : ConfigurationFormProps() {

        override val id: String = props.id

        override val name: String? = props.name
    }

    /**
     * Follows the same pattern: id and name are read once from props.
     */
    data class AwesomeOscillator(val props: AwesomeOscillatorConfigView.Props) : ConfigurationFormProps() {

        override val id: String = props.id

        override val name: String? = props.name
    }
}
