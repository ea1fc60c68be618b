/*
 * Holds one wallet history entry: order id, credit, remarks, post date and type, all set once by
 * the constructor, with no accessors.
 */
package com.quameno.model;

public class UserWalletHistoryInfo {
    private Integer orderidfk;
    private Integer credit;
    private String remarks;
    private String postdate;
    private String type;

    public UserWalletHistoryInfo(Integer orderidfk, Integer credit, String remarks, String postdate, String type) {
        this.orderidfk = orderidfk;
        this.credit = credit;
        this.remarks = remarks;
        this.postdate = postdate;
        this.type = type;

    }
}
