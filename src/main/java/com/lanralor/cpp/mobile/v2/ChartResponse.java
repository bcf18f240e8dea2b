/*
 * Holds a chart reply as a Protocol Buffers lite message: a symbol string, an int digits value, a
 * timeframe kept as its raw enum number, and a repeated list of Candle messages. The message's own
 * mutators are private, so callers change values only through Builder, which calls copyOnWrite
 * before delegating to them. Every static parse overload and parser() hands DEFAULT_INSTANCE to
 * the library as the prototype. dynamicMethod answers the runtime's requests for new instances,
 * builders, schema info and a lazily created shared parser.
 */
package com.lanralor.cpp.mobile.v2;

import com.google.protobuf.AbstractMessageLite;
import com.google.protobuf.ByteString;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.Internal;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.Parser;

import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;
import java.util.Collections;
import java.util.List;

public final class ChartResponse extends GeneratedMessageLite<ChartResponse, ChartResponse.Builder>
  implements ChartResponseOrBuilder
{
  /**
   * Wire field numbers: symbol is 2, digits 3, timeframe 4 and candles 5, and no field uses number
   * 1.
   */
  public static final int CANDLES_FIELD_NUMBER = 5;
  
  public static final int DIGITS_FIELD_NUMBER = 3;
  
  public static final int SYMBOL_FIELD_NUMBER = 2;
  
  public static final int TIMEFRAME_FIELD_NUMBER = 4;
  
  /**
   * Shared empty prototype that every parse and every new builder starts from; the static block
   * registers it so the runtime can find it by class.
   */
  private static final ChartResponse DEFAULT_INSTANCE = new ChartResponse();
  
  /**
   * Created lazily in the GET_PARSER branch of dynamicMethod; volatile so the double-checked lock
   * publishes a fully built parser to other threads.
   */
  private static volatile Parser<ChartResponse> PARSER;
  
  /**
   * Starts as the shared empty list, which cannot be modified; ensureCandlesIsMutable swaps in a
   * private copy before the first edit.
   */
  private Internal.ProtobufList<Candle> candles_ = emptyProtobufList();
  
  private int digits_;
  
  private String symbol_ = "";
  
  /**
   * Holds the raw number rather than a ChartTimeframe, so getTimeframeValue can return numbers the
   * enum has no constant for.
   */
  private int timeframe_;
  
  static {
    GeneratedMessageLite.registerDefaultInstance(ChartResponse.class, DEFAULT_INSTANCE);
  }
  
  private ChartResponse() {}
  
  public static ChartResponse getDefaultInstance() {
    return DEFAULT_INSTANCE;
  }
  
  public static Builder newBuilder() {
    return (Builder)DEFAULT_INSTANCE.createBuilder();
  }
  
  public static Builder newBuilder(ChartResponse response) {
    return (Builder)DEFAULT_INSTANCE.createBuilder(response);
  }
  
  public static ChartResponse parseDelimitedFrom(InputStream stream) throws IOException {
    return parseDelimitedFrom(DEFAULT_INSTANCE, stream);
  }
  
  public static ChartResponse parseDelimitedFrom(InputStream stream, ExtensionRegistryLite registry) throws IOException {
    return parseDelimitedFrom(DEFAULT_INSTANCE, stream, registry);
  }
  
  public static ChartResponse parseFrom(ByteString data) throws InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
  }
  
  public static ChartResponse parseFrom(ByteString data, ExtensionRegistryLite registry) throws InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, registry);
  }
  
  public static ChartResponse parseFrom(CodedInputStream stream) throws IOException {
    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, stream);
  }
  
  public static ChartResponse parseFrom(CodedInputStream stream, ExtensionRegistryLite registry) throws IOException {
    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, stream, registry);
  }
  
  public static ChartResponse parseFrom(InputStream stream) throws IOException {
    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, stream);
  }
  
  public static ChartResponse parseFrom(InputStream stream, ExtensionRegistryLite registry) throws IOException {
    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, stream, registry);
  }
  
  public static ChartResponse parseFrom(ByteBuffer buffer) throws InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, buffer);
  }
  
  public static ChartResponse parseFrom(ByteBuffer buffer, ExtensionRegistryLite registry) throws InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, buffer, registry);
  }
  
  public static ChartResponse parseFrom(byte[] data) throws InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
  }
  
  public static ChartResponse parseFrom(byte[] data, ExtensionRegistryLite registry) throws InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, registry);
  }
  
  public static Parser<ChartResponse> parser() {
    return DEFAULT_INSTANCE.getParserForType();
  }
  
  private void addAllCandles(Iterable<? extends Candle> values) {
    ensureCandlesIsMutable();
    AbstractMessageLite.addAll(values, this.candles_);
  }
  
  private void addCandles(int index, Candle candle) {
    // getClass() forces a NullPointerException on a null candle before the list is touched; the
    // other candle setters do the same.
    candle.getClass();
    ensureCandlesIsMutable();
    this.candles_.add(index, candle);
  }
  
  private void addCandles(Candle candle) {
    candle.getClass();
    ensureCandlesIsMutable();
    this.candles_.add(candle);
  }
  
  /**
   * Assigns the shared empty list instead of calling clear(), so the old list object is left
   * unchanged and the next add copies again through ensureCandlesIsMutable.
   */
  private void clearCandles() {
    this.candles_ = emptyProtobufList();
  }
  
  private void clearDigits() {
    this.digits_ = 0;
  }
  
  private void clearSymbol() {
    this.symbol_ = getDefaultInstance().getSymbol();
  }
  
  private void clearTimeframe() {
    this.timeframe_ = 0;
  }
  
  /**
   * Copies only when the current list reports it is not modifiable, such as the list from
   * emptyProtobufList(); a list that is already modifiable is edited in place.
   */
  private void ensureCandlesIsMutable() {
    Internal.ProtobufList<Candle> protobufList = this.candles_;
    if (!protobufList.isModifiable())
      this.candles_ = GeneratedMessageLite.mutableCopy(protobufList); 
  }
  
  private void removeCandles(int index) {
    ensureCandlesIsMutable();
    this.candles_.remove(index);
  }
  
  private void setCandles(int index, Candle candle) {
    candle.getClass();
    ensureCandlesIsMutable();
    this.candles_.set(index, candle);
  }
  
  private void setDigits(int digits) {
    this.digits_ = digits;
  }
  
  private void setSymbol(String symbol) {
    symbol.getClass();
    this.symbol_ = symbol;
  }
  
  /**
   * checkByteStringIsUtf8 rejects malformed UTF-8 with an exception, so symbol_ never holds a
   * lossy decode of the bytes.
   */
  private void setSymbolBytes(ByteString bytes) {
    checkByteStringIsUtf8(bytes);
    this.symbol_ = bytes.toStringUtf8();
  }
  
  /**
   * getNumber throws IllegalArgumentException for UNRECOGNIZED and a null argument throws
   * NullPointerException, so neither can be stored; setTimeframeValue takes raw numbers.
   */
  private void setTimeframe(ChartTimeframe timeframe) {
    this.timeframe_ = timeframe.getNumber();
  }
  
  private void setTimeframeValue(int value) {
    this.timeframe_ = value;
  }
  
  /**
   * Single entry point the lite runtime calls for per-type operations; no branch here reads arg0
   * or arg1.
   */
  protected final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke method, Object arg0, Object arg1) {
    switch (method) {
      case NEW_MUTABLE_INSTANCE:
        return new ChartResponse();
      case NEW_BUILDER:
        return new Builder();
      case BUILD_MESSAGE_INFO:
        // Schema for the runtime's reflective parser and serializer; the Object array names the
        // backing fields, and Candle.class gives the element type of the repeated field.
        return newMessageInfo(DEFAULT_INSTANCE, "\000\004\000\000\002\005\004\000\001\000\002Ȉ\003\013\004\f\005\033", new Object[] { "symbol_", "digits_", "timeframe_", "candles_", Candle.class });
      case GET_DEFAULT_INSTANCE:
        return DEFAULT_INSTANCE;
      case GET_PARSER: {
        // Read once without locking; only when it is still null does the code lock on the class
        // and check again, so two racing threads end up sharing one parser.
        Parser<ChartResponse> parser = PARSER;
        if (parser == null)
          synchronized (ChartResponse.class) {
            parser = PARSER;
            if (parser == null) {
              parser = new DefaultInstanceBasedParser<>(DEFAULT_INSTANCE);
              PARSER = parser;
            } 
          }  
        return parser;
      }
      // Always reports initialized (1) because no field is required, which is why the set request
      // has nothing to store.
      case GET_MEMOIZED_IS_INITIALIZED:
        return Byte.valueOf((byte)1);
      case SET_MEMOIZED_IS_INITIALIZED:
        return null;
      default:
        throw new UnsupportedOperationException();
    } 
  }
  
  public Candle getCandles(int index) {
    return this.candles_.get(index);
  }
  
  public int getCandlesCount() {
    return this.candles_.size();
  }
  
  /**
   * Returns the backing list itself, not a copy; Builder wraps it in an unmodifiable view instead.
   */
  public List<Candle> getCandlesList() {
    return this.candles_;
  }
  
  public CandleOrBuilder getCandlesOrBuilder(int index) {
    return this.candles_.get(index);
  }
  
  public List<? extends CandleOrBuilder> getCandlesOrBuilderList() {
    return this.candles_;
  }
  
  public int getDigits() {
    return this.digits_;
  }
  
  public String getSymbol() {
    return this.symbol_;
  }
  
  /**
   * Encodes the String on every call, so each call allocates a new ByteString.
   */
  public ByteString getSymbolBytes() {
    return ByteString.copyFromUtf8(this.symbol_);
  }
  
  /**
   * Unknown numbers map to UNRECOGNIZED rather than null: with timeframe_ at 42, forNumber(42) is
   * null, so this returns UNRECOGNIZED while getTimeframeValue still returns 42.
   */
  public ChartTimeframe getTimeframe() {
    ChartTimeframe parsed = ChartTimeframe.forNumber(this.timeframe_);
    ChartTimeframe result = parsed;
    if (parsed == null)
      result = ChartTimeframe.UNRECOGNIZED; 
    return result;
  }
  
  public int getTimeframeValue() {
    return this.timeframe_;
  }
  
  /**
   * Mutable front end for ChartResponse that wraps a working instance; each mutator calls
   * copyOnWrite first, so a message returned by an earlier build is not changed by later edits.
   */
  public static final class Builder extends GeneratedMessageLite.Builder<ChartResponse, Builder>
    implements ChartResponseOrBuilder {
    private Builder() {
      super(ChartResponse.DEFAULT_INSTANCE);
    }
    
    public Builder addAllCandles(Iterable<? extends Candle> values) {
      copyOnWrite();
      ((ChartResponse)this.instance).addAllCandles(values);
      return this;
    }
    
    public Builder addCandles(int index, Candle candle) {
      copyOnWrite();
      ((ChartResponse)this.instance).addCandles(index, candle);
      return this;
    }
    
    /**
     * The nested builder is built at this call, so later edits to it do not reach the stored
     * candle.
     */
    public Builder addCandles(int index, Candle.Builder builder) {
      copyOnWrite();
      ((ChartResponse)this.instance).addCandles(index, builder.build());
      return this;
    }
    
    public Builder addCandles(Candle candle) {
      copyOnWrite();
      ((ChartResponse)this.instance).addCandles(candle);
      return this;
    }
    
    public Builder addCandles(Candle.Builder builder) {
      copyOnWrite();
      ((ChartResponse)this.instance).addCandles(builder.build());
      return this;
    }
    
    public Builder clearCandles() {
      copyOnWrite();
      ((ChartResponse)this.instance).clearCandles();
      return this;
    }
    
    public Builder clearDigits() {
      copyOnWrite();
      ((ChartResponse)this.instance).clearDigits();
      return this;
    }
    
    public Builder clearSymbol() {
      copyOnWrite();
      ((ChartResponse)this.instance).clearSymbol();
      return this;
    }
    
    public Builder clearTimeframe() {
      copyOnWrite();
      ((ChartResponse)this.instance).clearTimeframe();
      return this;
    }
    
    public Candle getCandles(int index) {
      return ((ChartResponse)this.instance).getCandles(index);
    }
    
    public int getCandlesCount() {
      return ((ChartResponse)this.instance).getCandlesCount();
    }
    
    /**
     * Read-only view, so callers can't edit the builder's list without going through copyOnWrite.
     */
    public List<Candle> getCandlesList() {
      return Collections.unmodifiableList(((ChartResponse)this.instance).getCandlesList());
    }
    
    public int getDigits() {
      return ((ChartResponse)this.instance).getDigits();
    }
    
    public String getSymbol() {
      return ((ChartResponse)this.instance).getSymbol();
    }
    
    public ByteString getSymbolBytes() {
      return ((ChartResponse)this.instance).getSymbolBytes();
    }
    
    public ChartTimeframe getTimeframe() {
      return ((ChartResponse)this.instance).getTimeframe();
    }
    
    public int getTimeframeValue() {
      return ((ChartResponse)this.instance).getTimeframeValue();
    }
    
    public Builder removeCandles(int index) {
      copyOnWrite();
      ((ChartResponse)this.instance).removeCandles(index);
      return this;
    }
    
    public Builder setCandles(int index, Candle candle) {
      copyOnWrite();
      ((ChartResponse)this.instance).setCandles(index, candle);
      return this;
    }
    
    public Builder setCandles(int index, Candle.Builder builder) {
      copyOnWrite();
      ((ChartResponse)this.instance).setCandles(index, builder.build());
      return this;
    }
    
    public Builder setDigits(int digits) {
      copyOnWrite();
      ((ChartResponse)this.instance).setDigits(digits);
      return this;
    }
    
    public Builder setSymbol(String symbol) {
      copyOnWrite();
      ((ChartResponse)this.instance).setSymbol(symbol);
      return this;
    }
    
    public Builder setSymbolBytes(ByteString bytes) {
      copyOnWrite();
      ((ChartResponse)this.instance).setSymbolBytes(bytes);
      return this;
    }
    
    public Builder setTimeframe(ChartTimeframe timeframe) {
      copyOnWrite();
      ((ChartResponse)this.instance).setTimeframe(timeframe);
      return this;
    }
    
    /**
     * Accepts any int, including numbers ChartTimeframe lacks; for those, getTimeframe returns
     * UNRECOGNIZED.
     */
    public Builder setTimeframeValue(int value) {
      copyOnWrite();
      ((ChartResponse)this.instance).setTimeframeValue(value);
      return this;
    }
  }
}
