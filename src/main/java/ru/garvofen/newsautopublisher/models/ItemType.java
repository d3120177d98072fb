/*
 * Lists the four kinds of item a Subject can be tagged with.
 */
package ru.garvofen.newsautopublisher.models;

public enum  ItemType {
    BANNER,
    RVHorizontal,
    RVVertical,
    BLOCK
}
