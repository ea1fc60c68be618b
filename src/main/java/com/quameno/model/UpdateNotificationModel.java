/*
 * Carries a user id, an isread value and a notification id, set once by the constructor; the class
 * has no getters or setters.
 */
package com.quameno.model;

import java.io.Serializable;

public class UpdateNotificationModel implements Serializable {
    int userid;
    int isread;
    int notificationid;

    public UpdateNotificationModel(int userid,int isread,int notificationid){
        this.userid=userid;
        this.isread=isread;
        this.notificationid=notificationid;

    }
}
