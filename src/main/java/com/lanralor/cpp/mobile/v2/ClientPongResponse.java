/*
 * Holds a single double time value, at field number 2, as a Protocol Buffers lite message. Callers
 * read it through getTime and change it only via Builder, whose setters call copyOnWrite before
 * delegating to the private setTime and clearTime. The static parse overloads and parser() hand
 * DEFAULT_INSTANCE to the library as the prototype. dynamicMethod supplies new instances,
 * builders, schema info and a lazily created shared parser.
 */
package com.lanralor.cpp.mobile.v2;

import com.google.protobuf.ByteString;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.Parser;

import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;

public final class ClientPongResponse extends GeneratedMessageLite<ClientPongResponse, ClientPongResponse.Builder>
  implements ClientPongResponseOrBuilder
{
  /**
   * Shared empty prototype that parses and new builders start from; the static block registers it
   * so the runtime can find it by class.
   */
  private static final ClientPongResponse DEFAULT_INSTANCE = new ClientPongResponse();
  
  public static final int TIME_FIELD_NUMBER = 2;
  
  /**
   * Created lazily in the GET_PARSER branch; volatile so the double-checked lock publishes a fully
   * built parser to other threads.
   */
  private static volatile Parser<ClientPongResponse> PARSER;
  
  /**
   * Defaults to 0.0, which clearTime restores; setTime applies no range check, so negative, NaN or
   * infinite values are stored as given.
   */
  private double time_;
  
  static {
    GeneratedMessageLite.registerDefaultInstance(ClientPongResponse.class, DEFAULT_INSTANCE);
  }
  
  private ClientPongResponse() {}
  
  public static ClientPongResponse getDefaultInstance() {
    return DEFAULT_INSTANCE;
  }
  
  public static Builder newBuilder() {
    return (Builder)DEFAULT_INSTANCE.createBuilder();
  }
  
  public static Builder newBuilder(ClientPongResponse response) {
    return (Builder)DEFAULT_INSTANCE.createBuilder(response);
  }
  
  public static ClientPongResponse parseDelimitedFrom(InputStream stream) throws IOException {
    return parseDelimitedFrom(DEFAULT_INSTANCE, stream);
  }
  
  public static ClientPongResponse parseDelimitedFrom(InputStream stream, ExtensionRegistryLite registry) throws IOException {
    return parseDelimitedFrom(DEFAULT_INSTANCE, stream, registry);
  }
  
  public static ClientPongResponse parseFrom(ByteString data) throws InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
  }
  
  public static ClientPongResponse parseFrom(ByteString data, ExtensionRegistryLite registry) throws InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, registry);
  }
  
  public static ClientPongResponse parseFrom(CodedInputStream stream) throws IOException {
    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, stream);
  }
  
  public static ClientPongResponse parseFrom(CodedInputStream stream, ExtensionRegistryLite registry) throws IOException {
    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, stream, registry);
  }
  
  public static ClientPongResponse parseFrom(InputStream stream) throws IOException {
    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, stream);
  }
  
  public static ClientPongResponse parseFrom(InputStream stream, ExtensionRegistryLite registry) throws IOException {
    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, stream, registry);
  }
  
  public static ClientPongResponse parseFrom(ByteBuffer buffer) throws InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, buffer);
  }
  
  public static ClientPongResponse parseFrom(ByteBuffer buffer, ExtensionRegistryLite registry) throws InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, buffer, registry);
  }
  
  public static ClientPongResponse parseFrom(byte[] data) throws InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
  }
  
  public static ClientPongResponse parseFrom(byte[] data, ExtensionRegistryLite registry) throws InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, registry);
  }
  
  public static Parser<ClientPongResponse> parser() {
    return DEFAULT_INSTANCE.getParserForType();
  }
  
  private void clearTime() {
    this.time_ = 0.0D;
  }
  
  private void setTime(double time) {
    this.time_ = time;
  }
  
  /**
   * Entry point the lite runtime calls for per-type operations; no branch here reads arg0 or arg1.
   */
  protected final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke method, Object arg0, Object arg1) {
    switch (method) {
      case NEW_MUTABLE_INSTANCE:
        return new ClientPongResponse();
      case NEW_BUILDER:
        return new Builder();
      case BUILD_MESSAGE_INFO:
        // Schema for the runtime's reflective parser and serializer; the Object array names time_
        // as the only backing field.
        return newMessageInfo(DEFAULT_INSTANCE, "\000\001\000\000\002\002\001\000\000\000\002\000", new Object[] { "time_" });
      case GET_DEFAULT_INSTANCE:
        return DEFAULT_INSTANCE;
      case GET_PARSER: {
        // Read once without locking; only when it is still null does the code lock on the class
        // and check again, so racing threads share one parser.
        Parser<ClientPongResponse> parser = PARSER;
        if (parser == null)
          synchronized (ClientPongResponse.class) {
            parser = PARSER;
            if (parser == null) {
              parser = new DefaultInstanceBasedParser<>(DEFAULT_INSTANCE);
              PARSER = parser;
            } 
          }  
        return parser;
      }
      // Always reports initialized (1) because there are no required fields, so the set request
      // stores nothing.
      case GET_MEMOIZED_IS_INITIALIZED:
        return Byte.valueOf((byte)1);
      case SET_MEMOIZED_IS_INITIALIZED:
        return null;
      default:
        throw new UnsupportedOperationException();
    } 
  }
  
  public double getTime() {
    return this.time_;
  }
  
  /**
   * Mutable front end for ClientPongResponse; each setter calls copyOnWrite before changing the
   * wrapped instance.
   */
  public static final class Builder extends GeneratedMessageLite.Builder<ClientPongResponse, Builder>
    implements ClientPongResponseOrBuilder {
    private Builder() {
      super(ClientPongResponse.DEFAULT_INSTANCE);
    }
    
    public Builder clearTime() {
      copyOnWrite();
      ((ClientPongResponse)this.instance).clearTime();
      return this;
    }
    
    public double getTime() {
      return ((ClientPongResponse)this.instance).getTime();
    }
    
    /**
     * copyOnWrite runs first, so a message already returned from build keeps its old time.
     */
    public Builder setTime(double time) {
      copyOnWrite();
      ((ClientPongResponse)this.instance).setTime(time);
      return this;
    }
  }
}
