/*
 * Carries a wallet id with credit left, consumed credit and refund type, set by the constructor;
 * unlike UserWalletUpdateInfo, it has no wallet credit.
 */
package com.quameno.model;

public class UserWalletUpdatePaymentInfo {
    private Integer credit_left;
    private Integer consumed_credit;
    private Integer id;
    String refund_type;

    public UserWalletUpdatePaymentInfo(Integer id, Integer credit_left, Integer consumed_credit, String refundtype) {
        this.id = id;
        this.credit_left = credit_left;
        this.consumed_credit = consumed_credit;
        this.refund_type = refundtype;

    }
}
