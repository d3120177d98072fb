/*
 * Holds one comment as Gson decodes it from the JSON keys in @SerializedName, together with its
 * author's name and photo URL and the title and type of the news item it belongs to. An outer
 * instance can instead carry a page of comments in its comments list, along with paging counts.
 */
package ru.garvofen.newsautopublisher.models;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class CommentsModel {
    @SerializedName("comment_id")
    private String mCommentId;
    @SerializedName("comment_news_id")
    private String mCommentNewsId;
    @SerializedName("comment_user_id")
    private String mCommentUserId;
    @SerializedName("comment_date")
    private String mCommentDate;
    @SerializedName("comment_text")
    private String mCommentText;
    /**
     * Self-typed list: the page wrapper and each comment share this class, so the list is null on
     * any object whose JSON had no comments key.
     */
    @SerializedName("comments")
    private List<CommentsModel> mComments;
    @SerializedName("user_fullname")
    private String mFullname;
    @SerializedName("user_photo_url")
    private String mUserPhotoUrl;
    @SerializedName("news_title")
    private String mNewsTitle;

    @SerializedName("news_type")
    private String mNewsType;

    public String getUserPhotoUrl() {
        return mUserPhotoUrl;
    }

    public String getNewsType() {
        return mNewsType;
    }

    public void setNewsType(String mNewsType) {
        this.mNewsType = mNewsType;
    }

    /**
     * These are Integer, not int, so an absent key leaves null rather than 0, and unboxing them
     * without a null check throws.
     */
    @SerializedName("total_rows")
    private Integer mTotalRows;
    @SerializedName("pages")
    private Integer mPages;

    public Integer getTotalRows() {
        return mTotalRows;
    }

    public Integer getPages() {
        return mPages;
    }

    public String getCommentDate() {
        return mCommentDate;
    }

    public String getCommentId() {
        return mCommentId;
    }

    public String getCommentNewsId() {
        return mCommentNewsId;
    }

    public String getCommentText() {
        return mCommentText;
    }

    public String getCommentUserId() {
        return mCommentUserId;
    }

    public List<CommentsModel> getComments() {
        return mComments;
    }

    public void setComments(List<CommentsModel> comments) {
        this.mComments = comments;
    }

    public String getFullname() {
        return mFullname;
    }

    public String getNewsTitle() {
        return mNewsTitle;
    }

    public void setNewsTitle(String mNewsTitle) {
        this.mNewsTitle = mNewsTitle;
    }
}
