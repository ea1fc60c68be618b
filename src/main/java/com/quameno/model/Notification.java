/*
 * Holds one user notification bound from JSON by Jackson: title, text, read flag, creation time,
 * owner id and an extra jsondata string. Every field has a plain getter and setter with no checks.
 * Unlike the other bound models here, the class has no ignoreUnknown annotation, so the mapper's
 * own settings decide how unexpected keys are handled.
 */
package com.quameno.model;

import com.fasterxml.jackson.annotation.JsonProperty;

public class Notification {

    @JsonProperty("notificationdesc")
    private String notificationdesc;
    /**
     * isread is a boxed Integer, not a boolean, so a missing key gives null; compare its value
     * rather than treating it as a flag.
     */
    @JsonProperty("isread")
    private Integer isread;
    @JsonProperty("jsondata")
    private String jsondata;
    @JsonProperty("notificationid")
    private Integer notificationid;
    @JsonProperty("useridfk")
    private Integer useridfk;
    @JsonProperty("notificationtitle")
    private String notificationtitle;
    @JsonProperty("createdon")
    private String createdon;

    public void setJsondata(String jsondata) {
        this.jsondata = jsondata;
    }

    public void setIsread(Integer isread) {
        this.isread = isread;
    }

    public void setNotificationdesc(String notificationdesc) {
        this.notificationdesc = notificationdesc;
    }

    public void setNotificationid(Integer notificationid) {
        this.notificationid = notificationid;
    }

    public void setUseridfk(Integer useridfk) {
        this.useridfk = useridfk;
    }

    public void setNotificationtitle(String notificationtitle) {
        this.notificationtitle = notificationtitle;
    }

    public void setCreatedon(String createdon) {
        this.createdon = createdon;
    }

    public String getJsondata() {
        return jsondata;
    }

    public Integer getIsread() {
        return isread;
    }

    public String getNotificationdesc() {
        return notificationdesc;
    }

    public Integer getNotificationid() {
        return notificationid;
    }

    public Integer getUseridfk() {
        return useridfk;
    }

    public String getNotificationtitle() {
        return notificationtitle;
    }

    public String getCreatedon() {
        return createdon;
    }
}
