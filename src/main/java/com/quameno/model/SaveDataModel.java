/*
 * Holds a date of birth and an anniversary date as plain strings. The no-argument constructor
 * leaves both null until the setters fill them.
 */
package com.quameno.model;

public class SaveDataModel {
    String dob;
    public SaveDataModel(){

    }
    public SaveDataModel(String dob,String date_anniversary){
        this.dob = dob;
        this.date_anniversary = date_anniversary;
    }

    public String getDob() {
        return dob;
    }

    public void setDob(String dob) {
        this.dob = dob;
    }

    public String getDate_anniversary() {
        return date_anniversary;
    }

    public void setDate_anniversary(String date_anniversary) {
        this.date_anniversary = date_anniversary;
    }

    String date_anniversary;
}
