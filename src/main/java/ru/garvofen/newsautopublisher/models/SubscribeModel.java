/*
 * Holds one category subscription entry, decoded by Gson from the keys in @SerializedName. The
 * subscribed flag is an int that stays 0 when its key is absent. The same class also wraps the
 * entries in its subscribes list.
 */
package ru.garvofen.newsautopublisher.models;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class SubscribeModel {
    @SerializedName("category_id") private String mCategoryId;
    @SerializedName("category_name") private String mCategoryName;
    @SerializedName("subscribed") private int mSubscribed;
    @SerializedName("subscribes") private List<SubscribeModel> mSubscribes;

    /**
     * Explicit because the two-argument constructor removes the implicit one. The second form sets
     * only the id and name, leaving subscribed at 0 and the list null.
     */
    public SubscribeModel() {
    }

    public SubscribeModel(String categoryId, String categoryName) {
        this.mCategoryId = categoryId;
        this.mCategoryName = categoryName;
    }

    public String getCategoryId() {
        return mCategoryId;
    }

    public void setCategoryId(String mCategoryId) {
        this.mCategoryId = mCategoryId;
    }

    public String getCategoryName() {
        return mCategoryName;
    }

    public void setCategoryName(String mCategoryName) {
        this.mCategoryName = mCategoryName;
    }

    public int getSubscribed() {
        return mSubscribed;
    }

    public void setSubscribed(int mSubscribed) {
        this.mSubscribed = mSubscribed;
    }

    public List<SubscribeModel> getSubscribes() {
        return mSubscribes;
    }

    public void setSubscribes(List<SubscribeModel> mSubscribes) {
        this.mSubscribes = mSubscribes;
    }

    @Override
    public String toString() {
        return "SubscribeModel{" +
                "mCategoryId='" + mCategoryId + '\'' +
                ", mCategoryName='" + mCategoryName + '\'' +
                ", mSubscribed=" + mSubscribed +
                ", mSubscribes=" + mSubscribes +
                '}';
    }
}
