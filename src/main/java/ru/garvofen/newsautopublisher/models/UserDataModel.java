/*
 * Carries a user's full name and email, mapped by Gson from user_fullname and user_email, with
 * setters for filling them in code.
 */
package ru.garvofen.newsautopublisher.models;

import com.google.gson.annotations.SerializedName;

public class UserDataModel {

    @SerializedName("user_fullname") private String userFullname;
    @SerializedName("user_email") private String userEmail;

    public String getUserEmail() {
        return userEmail;
    }

    public String getUserFullname() {
        return userFullname;
    }

    public void setUserFullname(String fullname) {
        this.userFullname = fullname;
    }

    public void setUserEmail(String userEmail) {
        this.userEmail = userEmail;
    }

    /**
     * Quotes both values, so a missing one prints as 'null'.
     */
    @Override
    public String toString() {
        return "UserDataModel{" +
                "userFullname='" + userFullname + '\'' +
                ", userEmail='" + userEmail + '\'' +
                '}';
    }
}
