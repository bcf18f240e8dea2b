/*
 * Produces a fake rate stream without any network. A pool of random rates is built once when the
 * handler is constructed. Each getObservable call sets enabled and starts a loop that pushes
 * random pool entries into a subject. The enabled flag is the only link between the cancel
 * callback and that loop.
 */
package ru.alrevo.mobile.commons.network.web_socket

import io.reactivex.BackpressureStrategy
import io.reactivex.Flowable
import io.reactivex.subjects.PublishSubject
import ru.alrevo.common.utils.postWork
import ru.alrevo.mobile.commons.model.rates.WsRate
import ru.alrevo.mobile.commons.model.rates.WsRateData
import java.util.Random

class MockWsDataHandler {

    private val mockData = this.getMockRateList()
    private val streamSubject = PublishSubject.create<WsRateData>()
    private var enabled = false

    private fun getMockRateList(): List<WsRateData> {
        val symbolList = listOf(
                "AUDCAD",
                "AUDJPY",
                "AUDUSD",
                "EURAUD",
                "EURCAD",
                "EURCHF",
                "EURGBP",
                "XAGUSD",
                "XAUUSD",
                "#AAPL",
                "#AMZN",
                "#BA",
                "NG",
                "BRN",
                "WTI",
                "ASX200",
                "CAC40",
                "DAX30")

        val startData = mutableListOf<WsRateData>()
        val rand = Random()
        symbolList.forEach { symbol ->
            startData.add(createRateVM(symbol, rand))
        }

        val result = mutableListOf<WsRateData>()

        // Each of the 18 start rates yields 21 entries (0..20 inclusive), 378 in all; every copy
        // keeps its symbol, ask, spread and decimals but gets a fresh bid in [-10, 10).
        startData.forEach {
            for (i in 0..20)
                result.add(WsRateData(
                        id = 0.0,
                        data = it.data.copy(bid = gen(-10.0, 10.0, rand))
                ))
        }

        return result
    }

    /**
     * Every field except symbol is random; because gen stays below max, decimals truncates to a
     * value from 0 through 5.
     */
    private fun createRateVM(symbol: String, rand: Random) =
            WsRateData(0.0, WsRate(
                    symbol = symbol,
                    bid = gen(-10.0, 10.0, rand),
                    ask = gen(-10.0, 10.0, rand),
                    spread = gen(0.0, 5.0, rand),
                    decimals = gen(0.0, 6.0, rand).toInt()
            ))

    /**
     * Maps nextDouble from [0, 1) onto [min, max); for example, min -10, max 10 and 0.25 give -10
     * + 20 * 0.25 = -5.
     */
    private fun gen(min: Double, max: Double, rand: Random): Double {
        return min + (max - min) * rand.nextDouble()
    }

    fun getObservable(): Flowable<WsRateData> {
        startDataStream()
        val cancel = {
            enabled = false
        }
        // PublishSubject passes on only items emitted after subscription; cancelling clears
        // enabled, so the loop exits once its current sleep ends.
        return streamSubject
                .toFlowable(BackpressureStrategy.BUFFER)
                .doOnCancel(cancel)
    }

    private fun startDataStream() {
        enabled = true

        // Emits a random mock rate every 100 ms until the stream is cancelled
        postWork {
            val rand = Random()
            val min = 0
            val max = mockData.size - 1
            while (enabled) {
                Thread.sleep(100)
                // nextInt(max - min + 1) + min spans 0 to size - 1, here 0 to 377, so any pool
                // entry can be picked.
                streamSubject.onNext(mockData[rand.nextInt(max - min + 1) + min])
            }
        }
    }

}
