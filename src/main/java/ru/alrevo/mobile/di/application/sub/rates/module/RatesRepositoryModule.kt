/*
 * Provides the component-wide RatesRepository, combining REST service, error handler, Room
 * database, web-socket data and category ids.
 */
package ru.alrevo.mobile.di.application.sub.rates.module

import dagger.Module
import dagger.Provides
import ru.alrevo.common.network.ErrorHandler
import ru.alrevo.mobile.commons.model.rates.WsRateData
import ru.alrevo.mobile.commons.network.RatesNetworkService
import ru.alrevo.mobile.commons.network.web_socket.WsDataHandler
import ru.alrevo.mobile.content.pages.rates.commons.repository.RateCategoryIds
import ru.alrevo.mobile.content.pages.rates.commons.repository.RatesRepository
import ru.alrevo.mobile.db.RoomDb
import ru.alrevo.mobile.di.application.sub.rates.RatesScope

@Module
class RatesRepositoryModule {

    /**
     * Scoped so that the repository and each item presenter from RatesModule share one instance.
     */
    @RatesScope
    @Provides
    internal fun provideCategoryIds(): RateCategoryIds = RateCategoryIds()

    /**
     * One repository per RatesComponent, so all rates screens built from it work against the same
     * instance.
     */
    @RatesScope
    @Provides
    internal fun provideRatesRepository(
            service: RatesNetworkService,
            errorHandler: ErrorHandler,
            roomDb: RoomDb,
            wsDataHandler: WsDataHandler<WsRateData>,
            categoryIds: RateCategoryIds,
    ): RatesRepository = RatesRepository(service, errorHandler, roomDb, wsDataHandler, categoryIds)
}
