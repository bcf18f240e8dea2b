// Stand-in for AppMetrica Push (not served by any registry): no push service is registered.
package com.yandex.metrica.push

import android.content.Context

object YandexMetricaPush {

    @JvmStatic
    fun init(context: Context) = Unit
}
