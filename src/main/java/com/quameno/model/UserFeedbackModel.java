/*
 * Carries a feedback title and message with a useridfk value, all set only by the constructor.
 */
package com.quameno.model;

public class UserFeedbackModel {

    String feedbacktitle,feedbackmessage;
    int useridfk;

    public UserFeedbackModel(String feedbacktitle,String feedbackmessage,int useridfk){
        this.feedbacktitle=feedbacktitle;
        this.feedbackmessage=feedbackmessage;
        this.useridfk=useridfk;
    }
}
