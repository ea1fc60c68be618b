/*
 * Bundles refund type, consumed credit, credit left and wallet credit, set by the constructor; the
 * underscore field names match the JSON keys UserWalletInfo reads.
 */
package com.quameno.model;

public class UserWalletPostInfo {
    private String refund_type;
    private Integer consumed_credit;
    private Integer credit_left;
    private Integer credit_wallet;

    public UserWalletPostInfo(String refund_type, Integer consumed_credit, Integer credit_left, Integer credit_wallet) {
        this.refund_type = refund_type;
        this.consumed_credit = consumed_credit;
        this.credit_left = credit_left;
        this.credit_wallet = credit_wallet;
    }
}
