/*
 * Describes one language as decoded by Gson from the keys in @SerializedName, with every value
 * kept as a string. There are no setters, so the fields can only be set by reflection.
 */
package ru.garvofen.newsautopublisher.models;

import com.google.gson.annotations.SerializedName;

public class LanguageModel {
    @SerializedName("lang_id")
    private String langId;
    @SerializedName("lang_name")
    private String langName;
    @SerializedName("lang_slug")
    private String langSlug;
    @SerializedName("lang_code")
    private String langCode;
    @SerializedName("lang_flag")
    private String langFlag;

    public String getLangCode() {
        return langCode;
    }

    public String getLangFlag() {
        return langFlag;
    }

    public String getLangId() {
        return langId;
    }

    public String getLangName() {
        return langName;
    }

    public String getLangSlug() {
        return langSlug;
    }

    /**
     * Prints every field in single quotes, so a missing value shows as the text null, for example
     * langFlag='null'.
     */
    @Override
    public String toString() {
        return "LanguageModel{" +
                "langId='" + langId + '\'' +
                ", langName='" + langName + '\'' +
                ", langSlug='" + langSlug + '\'' +
                ", langCode='" + langCode + '\'' +
                ", langFlag='" + langFlag + '\'' +
                '}';
    }
}
