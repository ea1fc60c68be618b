/*
 * Carries a wallet id with credit left, wallet credit and refund type, all set in the constructor;
 * consumed credit is not included.
 */
package com.quameno.model;

public class UserWalletUpdateInfo {
    private Integer credit_left;
    private Integer credit_wallet;
    private Integer id;
    String refund_type;

    public UserWalletUpdateInfo(Integer id, Integer credit_left, Integer credit_wallet, String refundtype) {
        this.id = id;
        this.credit_left = credit_left;
        this.credit_wallet = credit_wallet;
        this.refund_type = refundtype;

    }
}
