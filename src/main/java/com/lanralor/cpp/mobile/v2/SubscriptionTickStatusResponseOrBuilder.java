package com.lanralor.cpp.mobile.v2;

import com.google.protobuf.MessageLiteOrBuilder;

import java.util.List;

/**
 * Shared by the message and its Builder; the list starts empty, and the Builder returns it as an
 * unmodifiable view.
 */
public interface SubscriptionTickStatusResponseOrBuilder extends
    MessageLiteOrBuilder {

  /**
   * <pre>
   * List of statuses 
   * </pre>
   *
   * <code>repeated SubscriptionTickStatus statuses = 2;</code>
   */
  List<SubscriptionTickStatus> 
      getStatusesList();
  /**
   * <pre>
   * List of statuses 
   * </pre>
   *
   * <code>repeated SubscriptionTickStatus statuses = 2;</code>
   */
  SubscriptionTickStatus getStatuses(int index);
  /**
   * <pre>
   * List of statuses 
   * </pre>
   *
   * <code>repeated SubscriptionTickStatus statuses = 2;</code>
   */
  int getStatusesCount();
}
