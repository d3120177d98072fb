/*
 * Holds one news item decoded by Gson from the JSON keys in @SerializedName, plus list-level data
 * that rides along on the same object, such as related items and paging counts. Most values stay
 * as strings even when they are numeric, like the likes and comment counts. The local id and the
 * liked flag are ints, and the paging fields are Integer so they can be null. The fields id,
 * isBookmark and isSaved have no annotation, so Gson keys them by its field naming policy.
 * toString writes every field to the debug log as a side effect.
 */
package ru.garvofen.newsautopublisher.models;

import android.util.Log;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class NewsModel {

    private int id;

    /**
     * The flags are strings that start as "0", so an unset flag reads as "0" rather than null.
     * Gson keeps that start value when the key is absent, because the class has an implicit no-arg
     * constructor that runs the initializers.
     */
    private String isBookmark = "0";
    private String isSaved = "0";

    public List<NewsModel> getRelatedNews() {
        return mRelatedNews;
    }

    public void setRelatedNews(List<NewsModel> mRelatedNews) {
        this.mRelatedNews = mRelatedNews;
    }

    /**
     * Related items decode into this same class, so each nested item has its own full set of
     * fields and may carry its own related list.
     */
    @SerializedName("related")
    private List<NewsModel> mRelatedNews;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getIsBookmark() {
        return isBookmark;
    }

    public void setIsBookmark(String isBookmark) {
        this.isBookmark = isBookmark;
    }

    @SerializedName("news_id")
    private String mNewsId;

    @SerializedName("news_title")
    private String mNewsTitle; //news_title

    @SerializedName("news_description")
    private String mNewsDescription; //news_description //can be null.

    @SerializedName("news_cat_id")
    private String mNewsCatId; //news_cat_id

    @SerializedName("category_name")
    private String mNewsCatName; //category_name

    @SerializedName("news_type")
    private String mNewsType; //news_type

    @SerializedName("news_image")
    private String mNewsImage; //news_image

    @SerializedName("news_visited")
    private String mNewsVisited;

    @SerializedName("news_provider")
    private String mNewsProvider;

    @SerializedName("news_source_link")
    private String mNewsSourceLink;

    @SerializedName("news_lang")
    private String mNewsLang;

    @SerializedName("news_date")
    private String mNewsDate;

    @SerializedName("news_active")
    private String mNewsActive;

    /**
     * Counts arrive as strings, so arithmetic needs parsing first, for example "12" to 12.
     */
    @SerializedName("likes_cnt")
    private String mNewsLikes;

    public String getNewsActive() {
        return mNewsActive;
    }

    public void setNewsActive(String newsActive) {
        this.mNewsActive = newsActive;
    }

    @SerializedName("comments_cnt")
    private String mNewsCommentsCnt;

    /**
     * The Integer wrappers stay null when their key is absent or null, unlike the int fields,
     * which fall back to 0.
     */
    @SerializedName("total_rows")
    private Integer mTotalRows;
    @SerializedName("pages")
    private Integer mPages;

    /**
     * This is a primitive int, so a reply without liked leaves 0, and setNewsLikedByUser can
     * change it after decoding.
     */
    @SerializedName("liked")
    private int mNewsLikedByUser;

    public String getNewsCatId() {
        return mNewsCatId;
    }

    public String getNewsLikes() {
        return mNewsLikes;
    }

    public void setNewsLikes(String mNewsLikes) {
        this.mNewsLikes = mNewsLikes;
    }

    public void setNewsCatId(String mNewsCatId) {
        this.mNewsCatId = mNewsCatId;
    }

    public String getNewsDate() {
        return mNewsDate;
    }

    public void setNewsDate(String mNewsDate) {
        this.mNewsDate = mNewsDate;
    }

    public String getNewsDescription() {
        return mNewsDescription;
    }

    public void setNewsDescription(String mNewsDescription) {
        this.mNewsDescription = mNewsDescription;
    }

    public String getNewsId() {
        return mNewsId;
    }

    public void setNewsId(String mNewsId) {
        this.mNewsId = mNewsId;
    }

    public String getNewsImage() {
        return mNewsImage;
    }

    public void setNewsImage(String mNewsImage) {
        this.mNewsImage = mNewsImage;
    }

    /**
     * Only the &#39; entity is turned back into an apostrophe, and other HTML entities pass
     * through unchanged. Example: "It&#39;s" becomes "It's". Unlike the other getters this
     * dereferences the field, so a null title throws.
     */
    public String getNewsTitle() {
        return mNewsTitle.replace("&#39;", "'");
    }

    public void setNewsTitle(String mNewsTitle) {
        this.mNewsTitle = mNewsTitle;
    }

    public String getNewsType() {
        return mNewsType;
    }

    public void setNewsType(String mNewsType) {
        this.mNewsType = mNewsType;
    }

    public String getNewsVisited() {
        return mNewsVisited;
    }

    public int getNewsLikedByUser() {
        return mNewsLikedByUser;
    }

    public void setNewsLikedByUser(int likedByUser) {
        this.mNewsLikedByUser = likedByUser;
    }

    public void setNewsVisited(String mNewsVisited) {
        this.mNewsVisited = mNewsVisited;
    }

    public String getNewsCommentsCnt() {
        return mNewsCommentsCnt;
    }

    public String getNewsCatName() {
        return mNewsCatName;
    }

    public void setNewsCatName(String mNewsCatName) {
        this.mNewsCatName = mNewsCatName;
    }

    public void setPages(Integer mPages) {
        this.mPages = mPages;
    }

    public Integer getPages() {
        return mPages;
    }

    public Integer getTotalRows() {
        return mTotalRows;
    }

    public void setTotalRows(Integer mTotalRows) {
        this.mTotalRows = mTotalRows;
    }

    public String getNewsProvider() {
        return mNewsProvider;
    }

    public String getNewsSourceLink() {
        return mNewsSourceLink;
    }

    public void setNewsProvider(String mNewsProvider) {
        this.mNewsProvider = mNewsProvider;
    }

    public void setNewsSourceLink(String mNewsSourceLink) {
        this.mNewsSourceLink = mNewsSourceLink;
    }

    public String getNewsLang() {
        return mNewsLang;
    }

    public void setNewsLang(String mNewsLang) {
        this.mNewsLang = mNewsLang;
    }

    /**
     * Sends a multi-line dump of the item to the debug log under tag MYMY, then returns a string
     * without any field values. Because it calls getNewsTitle, a null title makes it throw. Any
     * string concatenation of this object logs as well, including printing a list that holds it.
     */
    @Override
    public String toString() {
        Log.d("MYMY", "NEWS:" +
                "\nId: " + getId() +
                "\nnewsId: " + getNewsId() +
                "\nnewsTitle: " + getNewsTitle() +
                "\nnewsDesc: " + getNewsDescription() +
                "\nnewsCatId: " + getNewsCatId() +
                "\nnewsCatName: " + getNewsCatName() +
                "\nnewsType: " + getNewsType() +
                "\nnewsImage: " + getNewsImage() +
                "\nnews_date: " + getNewsDate() +
                "\nnews_visited: " + getNewsVisited() +
                "\nnews_provider: " + getNewsProvider() +
                "\nnews_source_link: " + getNewsSourceLink() +
                "\nnews_lang: " + getNewsLang() +
                "\nnews_is_bookmark: " + getIsBookmark() +
                "\n================END NEWS");
        // Object's toString gives only the class name and a hash, for example NewsModel@1b2c3d.
        return super.toString();
    }
}
