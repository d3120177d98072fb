/*
 * Wraps one server reply decoded by Gson: a status code and message, an optional user token and
 * name, a likes total, settings, and lists of banners, subscribes and three groups of news. Any
 * part a given reply leaves out stays null, or 0 for the int fields, so callers check the parts
 * they expect.
 */
package ru.garvofen.newsautopublisher.models;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class RespModel {

    @SerializedName("status") private int status;
    /**
     * Starts as an empty string, so a reply without a message key gives "" rather than null.
     */
    @SerializedName("message") private String message = "";
    @SerializedName("user_token") private String userToken;
    @SerializedName("banners") private List<BannerModel> bannerList;
    @SerializedName("featured") private List<NewsModel> featuredNewsList;
    @SerializedName("popular") private List<NewsModel> popularNewsList;
    @SerializedName("suggested") private List<NewsModel> suggestedNewsList;
    @SerializedName("subscribes") private List<SubscribeModel> mSubscribes;

    public List<SubscribeModel> getSubscribes() {
        return mSubscribes;
    }

    @SerializedName("likes_cnt") private int totalLikes;
    @SerializedName("user_fullname") private String userFullname;
    @SerializedName("settings") private SettingModel mSettings;

    public int getTotalLikes() {
        return totalLikes;
    }

    public String getUserFullname() {
        return userFullname;
    }

    public String getMessage() {
        return message;
    }

    public String getUserToken() {
        return userToken;
    }

    public void setUserToken(String userToken) {
        this.userToken = userToken;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public int getStatus() {
        return status;
    }

    public List<BannerModel> getBannerList() {
        return bannerList;
    }

    public List<NewsModel> getFeaturedNewsList() {
        return featuredNewsList;
    }

    public List<NewsModel> getPopularNewsList() {
        return popularNewsList;
    }

    public List<NewsModel> getSuggestedNewsList() {
        return suggestedNewsList;
    }

    public SettingModel getSettings() {
        return mSettings;
    }

    /**
     * Lists print through their elements' toString, so printing this object logs each featured,
     * popular and suggested news item through NewsModel.toString. Banners show as BannerModel's
     * default object string, and settings appear in quotes around SettingModel's text.
     */
    @Override
    public String toString() {
        return "RespModel{" +
                "status=" + status +
                ", message='" + message + '\'' +
                ", userToken='" + userToken + '\'' +
                ", bannerList=" + bannerList +
                ", featuredNewsList=" + featuredNewsList +
                ", popularNewsList=" + popularNewsList +
                ", suggestedNewsList=" + suggestedNewsList +
                ", mSubscribes=" + mSubscribes +
                ", totalLikes=" + totalLikes +
                ", userFullname='" + userFullname + '\'' +
                ", settings='" + mSettings + '\'' +
                '}';
    }
}
