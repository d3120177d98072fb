package ru.garvofen.newsautopublisher.models;

import com.google.gson.annotations.SerializedName;

/**
 * Gson model for one category of GET categories. The built-in entries (featured, popular,
 * suggested) are made with the two-argument constructor and have no image.
 */
public class CategoryModel {
    @SerializedName("category_id")
    private String categoryId;
    @SerializedName("category_name")
    private String categoryName;
    @SerializedName("category_image")
    private String categoryImage;

    public CategoryModel(String categoryId, String categoryName) {
        this.categoryId = categoryId;
        this.categoryName = categoryName;
    }

    public String getCategoryId() {
        return categoryId;
    }

    public String getCategoryName() {
        return categoryName;
    }

    public String getCategoryImage() {
        return categoryImage;
    }
}
