package ru.alrevo.mobile.tradingplatform.ui.editvolume

/**
 * Outcome published through EditOpenOrderVolumeMediator.notifyDialogResult.
 */
enum class DialogResult {
  /**
   * Order was fully closed
   */
  OrderClosed,
  /**
   * Order was partly closed
   */
  OrderPartlyClosed,
  /**
   * No changes were made to the order
   */
  None
}
