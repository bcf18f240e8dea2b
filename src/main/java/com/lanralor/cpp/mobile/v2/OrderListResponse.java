package com.lanralor.cpp.mobile.v2;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.Internal;

import java.util.List;

/**
 * Protobuf type {@code OrderListResponse}
 */
public final class OrderListResponse extends
    GeneratedMessageLite<
        OrderListResponse, OrderListResponse.Builder> implements
    // @@protoc_insertion_point(message_implements:OrderListResponse)
    OrderListResponseOrBuilder {
  private OrderListResponse() {
  }
  public static final int ORDERS_FIELD_NUMBER = 2;
  private Internal.ProtobufList<Order> orders_ = emptyProtobufList();
  /**
   * <code>repeated .Order orders = 2;</code>
   */
  @Override
  public List<Order> getOrdersList() {
    return orders_;
  }
  /**
   * <code>repeated .Order orders = 2;</code>
   */
  public List<? extends OrderOrBuilder>
      getOrdersOrBuilderList() {
    return orders_;
  }
  /**
   * <code>repeated .Order orders = 2;</code>
   */
  @Override
  public int getOrdersCount() {
    return orders_.size();
  }
  /**
   * <code>repeated .Order orders = 2;</code>
   */
  @Override
  public Order getOrders(int index) {
    return orders_.get(index);
  }
  /**
   * <code>repeated .Order orders = 2;</code>
   */
  public OrderOrBuilder getOrdersOrBuilder(
      int index) {
    return orders_.get(index);
  }
  private void ensureOrdersIsMutable() {
    Internal.ProtobufList<Order> tmp = orders_;
    if (!tmp.isModifiable()) {
      orders_ =
           GeneratedMessageLite.mutableCopy(tmp);
     }
  }

  /**
   * <code>repeated .Order orders = 2;</code>
   */
  private void setOrders(
      int index, Order value) {
    value.getClass();
  ensureOrdersIsMutable();
    orders_.set(index, value);
  }
  /**
   * <code>repeated .Order orders = 2;</code>
   */
  private void addOrders(Order value) {
    value.getClass();
  ensureOrdersIsMutable();
    orders_.add(value);
  }
  /**
   * <code>repeated .Order orders = 2;</code>
   */
  private void addOrders(
      int index, Order value) {
    value.getClass();
  ensureOrdersIsMutable();
    orders_.add(index, value);
  }
  /**
   * <code>repeated .Order orders = 2;</code>
   */
  private void addAllOrders(
      Iterable<? extends Order> values) {
    ensureOrdersIsMutable();
    com.google.protobuf.AbstractMessageLite.addAll(
        values, orders_);
  }
  /**
   * <code>repeated .Order orders = 2;</code>
   */
  private void clearOrders() {
    orders_ = emptyProtobufList();
  }
  /**
   * <code>repeated .Order orders = 2;</code>
   */
  private void removeOrders(
      int index) {
    ensureOrdersIsMutable();
    orders_.remove(index);
  }

  public static OrderListResponse parseFrom(
      java.nio.ByteBuffer data)
      throws com.google.protobuf.InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, data);
  }
  public static OrderListResponse parseFrom(
      java.nio.ByteBuffer data,
      com.google.protobuf.ExtensionRegistryLite extensionRegistry)
      throws com.google.protobuf.InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, data, extensionRegistry);
  }
  public static OrderListResponse parseFrom(
      com.google.protobuf.ByteString data)
      throws com.google.protobuf.InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, data);
  }
  public static OrderListResponse parseFrom(
      com.google.protobuf.ByteString data,
      com.google.protobuf.ExtensionRegistryLite extensionRegistry)
      throws com.google.protobuf.InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, data, extensionRegistry);
  }
  public static OrderListResponse parseFrom(byte[] data)
      throws com.google.protobuf.InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, data);
  }
  public static OrderListResponse parseFrom(
      byte[] data,
      com.google.protobuf.ExtensionRegistryLite extensionRegistry)
      throws com.google.protobuf.InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, data, extensionRegistry);
  }
  public static OrderListResponse parseFrom(java.io.InputStream input)
      throws java.io.IOException {
    return GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, input);
  }
  public static OrderListResponse parseFrom(
      java.io.InputStream input,
      com.google.protobuf.ExtensionRegistryLite extensionRegistry)
      throws java.io.IOException {
    return GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, input, extensionRegistry);
  }
  public static OrderListResponse parseDelimitedFrom(java.io.InputStream input)
      throws java.io.IOException {
    return parseDelimitedFrom(DEFAULT_INSTANCE, input);
  }
  public static OrderListResponse parseDelimitedFrom(
      java.io.InputStream input,
      com.google.protobuf.ExtensionRegistryLite extensionRegistry)
      throws java.io.IOException {
    return parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
  }
  public static OrderListResponse parseFrom(
      com.google.protobuf.CodedInputStream input)
      throws java.io.IOException {
    return GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, input);
  }
  public static OrderListResponse parseFrom(
      com.google.protobuf.CodedInputStream input,
      com.google.protobuf.ExtensionRegistryLite extensionRegistry)
      throws java.io.IOException {
    return GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, input, extensionRegistry);
  }

  public static Builder newBuilder() {
    return (Builder) DEFAULT_INSTANCE.createBuilder();
  }
  public static Builder newBuilder(OrderListResponse prototype) {
    return (Builder) DEFAULT_INSTANCE.createBuilder(prototype);
  }

  /**
   * Protobuf type {@code OrderListResponse}
   */
  public static final class Builder extends
      GeneratedMessageLite.Builder<
        OrderListResponse, Builder> implements
      // @@protoc_insertion_point(builder_implements:OrderListResponse)
      OrderListResponseOrBuilder {
    // Construct using com.lanralor.cpp.mobile.v2.OrderListResponse.newBuilder()
    private Builder() {
      super(DEFAULT_INSTANCE);
    }


    /**
     * <code>repeated .Order orders = 2;</code>
     */
    @Override
    public List<Order> getOrdersList() {
      return java.util.Collections.unmodifiableList(
          instance.getOrdersList());
    }
    /**
     * <code>repeated .Order orders = 2;</code>
     */
    @Override
    public int getOrdersCount() {
      return instance.getOrdersCount();
    }/**
     * <code>repeated .Order orders = 2;</code>
     */
    @Override
    public Order getOrders(int index) {
      return instance.getOrders(index);
    }
    /**
     * <code>repeated .Order orders = 2;</code>
     */
    public Builder setOrders(
        int index, Order value) {
      copyOnWrite();
      instance.setOrders(index, value);
      return this;
    }
    /**
     * <code>repeated .Order orders = 2;</code>
     */
    public Builder setOrders(
        int index, Order.Builder builderForValue) {
      copyOnWrite();
      instance.setOrders(index,
        builderForValue.build());
      return this;
    }
    /**
     * <code>repeated .Order orders = 2;</code>
     */
    public Builder addOrders(Order value) {
      copyOnWrite();
      instance.addOrders(value);
      return this;
    }
    /**
     * <code>repeated .Order orders = 2;</code>
     */
    public Builder addOrders(
        int index, Order value) {
      copyOnWrite();
      instance.addOrders(index, value);
      return this;
    }
    /**
     * <code>repeated .Order orders = 2;</code>
     */
    public Builder addOrders(
        Order.Builder builderForValue) {
      copyOnWrite();
      instance.addOrders(builderForValue.build());
      return this;
    }
    /**
     * <code>repeated .Order orders = 2;</code>
     */
    public Builder addOrders(
        int index, Order.Builder builderForValue) {
      copyOnWrite();
      instance.addOrders(index,
        builderForValue.build());
      return this;
    }
    /**
     * <code>repeated .Order orders = 2;</code>
     */
    public Builder addAllOrders(
        Iterable<? extends Order> values) {
      copyOnWrite();
      instance.addAllOrders(values);
      return this;
    }
    /**
     * <code>repeated .Order orders = 2;</code>
     */
    public Builder clearOrders() {
      copyOnWrite();
      instance.clearOrders();
      return this;
    }
    /**
     * <code>repeated .Order orders = 2;</code>
     */
    public Builder removeOrders(
        int index) {
      copyOnWrite();
      instance.removeOrders(index);
      return this;
    }

    // @@protoc_insertion_point(builder_scope:OrderListResponse)
  }
  @Override
  @SuppressWarnings({"unchecked", "fallthrough"})
  protected final Object dynamicMethod(
      MethodToInvoke method,
      Object arg0, Object arg1) {
    switch (method) {
      case NEW_MUTABLE_INSTANCE: {
        return new OrderListResponse();
      }
      case NEW_BUILDER: {
        return new Builder();
      }
      case BUILD_MESSAGE_INFO: {
          Object[] objects = new Object[] {
            "orders_",
            Order.class,
          };
          java.lang.String info =
              "\u0000\u0001\u0000\u0000\u0002\u0002\u0001\u0000\u0001\u0000\u0002\u001b";
          return newMessageInfo(DEFAULT_INSTANCE, info, objects);
      }
      case GET_DEFAULT_INSTANCE: {
        return DEFAULT_INSTANCE;
      }
      case GET_PARSER: {
        com.google.protobuf.Parser<OrderListResponse> parser = PARSER;
        if (parser == null) {
          synchronized (OrderListResponse.class) {
            parser = PARSER;
            if (parser == null) {
              parser =
                  new DefaultInstanceBasedParser<OrderListResponse>(
                      DEFAULT_INSTANCE);
              PARSER = parser;
            }
          }
        }
        return parser;
      }
      case GET_MEMOIZED_IS_INITIALIZED: {
        return (byte) 1;
      }
      case SET_MEMOIZED_IS_INITIALIZED: {
        return null;
      }
    }
    throw new UnsupportedOperationException();
  }


  // @@protoc_insertion_point(class_scope:OrderListResponse)
  private static final OrderListResponse DEFAULT_INSTANCE;
  static {
    OrderListResponse defaultInstance = new OrderListResponse();
    // New instances are implicitly immutable so no need to make
    // immutable.
    DEFAULT_INSTANCE = defaultInstance;
    GeneratedMessageLite.registerDefaultInstance(
        OrderListResponse.class, defaultInstance);
  }

  public static OrderListResponse getDefaultInstance() {
    return DEFAULT_INSTANCE;
  }

  private static volatile com.google.protobuf.Parser<OrderListResponse> PARSER;

  public static com.google.protobuf.Parser<OrderListResponse> parser() {
    return DEFAULT_INSTANCE.getParserForType();
  }
}
