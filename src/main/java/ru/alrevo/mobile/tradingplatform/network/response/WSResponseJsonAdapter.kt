/*
 * Converts websocket response messages to and from the WSResponse hierarchy by choosing the
 * concrete class from the string in a "type" field. All of the work is done by one polymorphic
 * adapter, built when this adapter is constructed. fromJson and toJson only forward to it.
 */
package ru.alrevo.mobile.tradingplatform.network.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.adapters.PolymorphicJsonAdapterFactory

class WSResponseJsonAdapter(moshi: Moshi) : JsonAdapter<WSResponse>() {
  /**
   * Each withSubtype pairs a class with the "type" label that selects it, so {"type":"pong"}
   * decodes as WSResponse.Pong. Labels must be unique. With no default set, an unlisted label
   * fails decoding. create returns an untyped adapter, hence the cast.
   */
  private val runtimeAdapter: JsonAdapter<WSResponse> =
      PolymorphicJsonAdapterFactory.of(WSResponse::class.java, "type").withSubtype(WSResponse.AccountDetails::class.java,
          "account_response").withSubtype(WSResponse.Ack::class.java,
          "ack").withSubtype(WSResponse.Authorization::class.java,
          "authorization_response").withSubtype(WSResponse.Chart::class.java,
          "bar_response").withSubtype(WSResponse.Error::class.java,
          "error_response").withSubtype(WSResponse.ErrorOld::class.java,
          "error").withSubtype(WSResponse.OrderDetails::class.java,
          "order_response").withSubtype(WSResponse.OrderRemoved::class.java,
          "order_removed").withSubtype(WSResponse.OrderRequestConfirm::class.java,
          "request_confirm").withSubtype(WSResponse.OrderRequestReject::class.java,
          "request_reject").withSubtype(WSResponse.OrderRequestRequote::class.java,
          "request_requote").withSubtype(WSResponse.OrdersHistory::class.java,
          "history_response").withSubtype(WSResponse.Pong::class.java,
          "pong").withSubtype(WSResponse.Symbol::class.java,
          "symbol_response").withSubtype(WSResponse.Tick::class.java,
          "tick_response").withSubtype(WSResponse.TickSubscription::class.java,
          "subscribtion_status").withSubtype(WSResponse.Total::class.java,
          "total").create(WSResponse::class.java, emptySet(), moshi) as JsonAdapter<WSResponse>

  /**
   * On reading, the label picks the subtype adapter; on writing, the label for the value's class
   * is emitted with its fields.
   */
  override fun fromJson(reader: JsonReader): WSResponse? = runtimeAdapter.fromJson(reader)

  override fun toJson(writer: JsonWriter, value_: WSResponse?) {
    runtimeAdapter.toJson(writer, value_)
  }
}
