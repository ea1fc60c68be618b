/*
 * Bundles a scheduled order with a refund type, a position, and refund and pending amounts, all
 * given to the constructor. The refund type and both amounts can be changed later through setters,
 * while the order and position stay as constructed.
 */
package com.quameno.model;

public class CreditMethodWrapper {

  ModelScheduleOrder modelScheduleOrder;
  String refundType;
  int position;
  /**
   * Both amounts are plain ints with no checks, so any value passed in, including a negative one,
   * is stored as given.
   */
  int refundAmount;
  int pendingAmount;

  public String getRefundType() {
    return refundType;
  }

  public void setRefundType(String refundType) {
    this.refundType = refundType;
  }

  public int getPosition() {
    return position;
  }

  public ModelScheduleOrder getModelScheduleOrder() {
    return modelScheduleOrder;
  }

  public CreditMethodWrapper(ModelScheduleOrder modelScheduleOrder, String refundType, int position, int refundAmount, int pendingAmount) {
    this.refundType = refundType;
    this.modelScheduleOrder = modelScheduleOrder;
    this.position = position;
    this.refundAmount = refundAmount;
    this.pendingAmount = pendingAmount;
  }

  public int getRefundAmount() {
    return refundAmount;
  }

  public int getPendingAmount() {
    return pendingAmount;
  }

  public void setPendingAmount(int pendingAmount) {
    this.pendingAmount = pendingAmount;
  }

  public void setRefundAmount(int refundAmount) {
    this.refundAmount = refundAmount;
  }
}
