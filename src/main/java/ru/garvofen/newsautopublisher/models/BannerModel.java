/*
 * Holds one banner entry that Gson decodes from JSON, filling each field from the key in its
 * @SerializedName and leaving it null when that key is missing. The same class also wraps a list
 * of banners, and it carries a small set of news fields so a banner can describe a news item.
 * Setters let code build or patch an instance by hand after decoding.
 */
package ru.garvofen.newsautopublisher.models;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class BannerModel {

    @SerializedName("banner_id")
    private String mBannerId;
    @SerializedName("banner_title")
    private String mBannerTitle;
    @SerializedName("banner_image")
    private String mBannerImage;
    /**
     * Self-typed list: an outer object may hold banners here while each element uses the banner
     * and news fields, so which fields are set depends on the level the object came from.
     */
    @SerializedName("banners")
    private List<BannerModel> mBanners;

    @SerializedName("banner_type")
    private String mBannerType;

    public String getBannerId() {
        return mBannerId;
    }

    public String getBannerTitle() {
        return mBannerTitle;
    }

    public String getBannerImage() {
        return mBannerImage;
    }

    public List<BannerModel> getBanners() {
        return mBanners;
    }

    public String getBannerType() {
        return mBannerType;
    }

    //PostValue.
    @SerializedName("banner_post_value")
    private String mBannerPostValue;

    public String getBannerPostValue() {
        return mBannerPostValue;
    }

    public void setBannerId(String mBannerId) {
        this.mBannerId = mBannerId;
    }

    public void setBannerTitle(String mBannerTitle) {
        this.mBannerTitle = mBannerTitle;
    }

    public void setBannerImage(String mBannerImage) {
        this.mBannerImage = mBannerImage;
    }

    public void setBannerType(String mBannerType) {
        this.mBannerType = mBannerType;
    }

    public void setBannerPostValue(String mBannerPostValue) {
        this.mBannerPostValue = mBannerPostValue;
    }

    //NewsModel for BANNER !!!
    @SerializedName("news_id")
    private String mNewsId;
    @SerializedName("news_date")
    private String mNewsDate;
    @SerializedName("news_title")
    private String mNewsTitle;
    @SerializedName("news_type")
    private String mNewsType;
    @SerializedName("category_name")
    private String mNewsCatName;

    /**
     * These five news fields use the same JSON keys as the matching NewsModel fields, so one news
     * object in a reply can decode into either class.
     */
    public void setNewsId(String mNewsId) {
        this.mNewsId = mNewsId;
    }

    public void setNewsDate(String mNewsDate) {
        this.mNewsDate = mNewsDate;
    }

    public void setNewsTitle(String mNewsTitle) {
        this.mNewsTitle = mNewsTitle;
    }

    public void setNewsType(String mNewsType) {
        this.mNewsType = mNewsType;
    }

    public void setNewsCatName(String mNewsCatName) {
        this.mNewsCatName = mNewsCatName;
    }

    public String getNewsCatName() {
        return mNewsCatName;
    }

    public String getNewsDate() {
        return mNewsDate;
    }

    public String getNewsId() {
        return mNewsId;
    }

    /**
     * Unlike NewsModel.getNewsTitle, this returns the title as decoded, without turning &#39; back
     * into an apostrophe, and it returns null for a missing title instead of throwing.
     */
    public String getNewsTitle() {
        return mNewsTitle;
    }

    public String getNewsType() {
        return mNewsType;
    }

}
