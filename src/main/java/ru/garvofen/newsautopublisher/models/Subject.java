/*
 * Groups the content for one display item and tags it with an ItemType. Which lists get set
 * depends on the constructor used.
 */
package ru.garvofen.newsautopublisher.models;

import java.util.List;

public class Subject {
    private String id;
    private ItemType type;
    private String subjectName;
    private List<BannerModel> bannerList;
    private List<NewsModel> newsList;

    /**
     * Declared because the other constructors remove Java's implicit no-arg one; it leaves every
     * field null.
     */
    public Subject(){

    }

    /**
     * Banner form: the id, subject name and news list stay null, so getNewsList returns null for
     * such an item.
     */
    public Subject(ItemType type, List<BannerModel> bannerList) {
        this.type = type;
        this.bannerList = bannerList;
    }


    /**
     * News form: the banner list stays null, and the list reference passed in is stored as is.
     */
    public Subject(ItemType type, String id, String subjectName, List<NewsModel> newsList) {
        this.id = id;
        this.type = type;
        this.subjectName = subjectName;
        this.newsList = newsList;
    }

    public String getId() {
        return id;
    }

    public ItemType getType() {
        return type;
    }

    public String getSubjectName() {
        return subjectName;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setSubjectName(String subjectName) {
        this.subjectName = subjectName;
    }

    public void setType(ItemType type) {
        this.type = type;
    }

    public List<BannerModel> getBannerList() {
        return bannerList;
    }

    public void setBannerList(List<BannerModel> bannerList) {
        this.bannerList = bannerList;
    }

    /**
     * There is no setter for the news list.
     */
    public List<NewsModel> getNewsList() {
        return newsList;
    }
}
