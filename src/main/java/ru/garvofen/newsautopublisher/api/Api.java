/*
 * Declares the Retrofit endpoints the app uses to talk to its news server; a Retrofit instance
 * turns each method into a Call for the given path relative to its base URL. Reads use GET with
 * path or query parameters, while writes use form-encoded POST bodies, and user_comments also goes
 * over POST even though it returns a list. Paged endpoints take page and per_page as separate
 * arguments. Several methods take a map, so callers choose the parameters they send.
 */
package ru.garvofen.newsautopublisher.api;

import java.util.List;
import java.util.Map;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Path;
import retrofit2.http.Query;
import retrofit2.http.QueryMap;

import ru.garvofen.newsautopublisher.models.CategoryModel;
import ru.garvofen.newsautopublisher.models.CommentsModel;
import ru.garvofen.newsautopublisher.models.LanguageModel;
import ru.garvofen.newsautopublisher.models.NewsModel;
import ru.garvofen.newsautopublisher.models.RespModel;
import ru.garvofen.newsautopublisher.models.SubscribeModel;

public interface Api {

    /**
     * Retrofit leaves out a query parameter whose value is null, so a call without a user token
     * simply omits user_token.
     */
    @GET("main")
    Call<RespModel> getMainData(
            @Query("lang") String lang,
            @Query("user_token") String user_token);

    /**
     * news_id fills the path segment and is URL-encoded by Retrofit before it is sent.
     */
    @GET("news_single/{news_id}")
    Call<NewsModel> getSingleNews(
            @Path("news_id") String news_id,
            @Query("user_token") String user_token);

    /**
     * Annotation order does not matter to Retrofit; this method and the POSTs below all send
     * form-encoded bodies.
     */
    @POST("news_visited")
    @FormUrlEncoded
    Call<Void> postNewsVisited(@Field("news_id") String news_id);

    @POST("news_add_to_liked")
    @FormUrlEncoded
    Call<RespModel> postAddToLikedNews(@Field("news_id") String news_id,
                                       @Field("user_token") String user_token);

    /**
     * Paging is passed as two integer query parameters, for example page=2&per_page=20.
     */
    @GET("comments/{news_id}")
    Call<List<CommentsModel>> getComments(
            @Path("news_id") String news_id,
            @Query("page") int page,
            @Query("per_page") int per_page);

    @GET("languages")
    Call<List<LanguageModel>> getLanguages();

    @GET("subscribes")
    Call<List<SubscribeModel>> getSubscribes(
            @Query("user_token") String user_token,
            @Query("lang") String lang);

    @FormUrlEncoded
    @POST("add_to_subscribes")
    Call<RespModel> postAddToSubscribes(
            @Field("user_token") String user_token,
            @Field("category_id") String category_id,
            @Field("push_id") String push_id);

    /**
     * Each map entry becomes a query parameter, so the search terms and filters are entirely up to
     * the caller.
     */
    @GET("search")
    Call<List<NewsModel>> getSearch(
            @QueryMap Map<String, String> options);

    /**
     * The map's entries and the page and per_page values all end up as query parameters of the
     * same request.
     */
    @GET("liked_news")
    Call<List<NewsModel>> getLikedNews(
            @QueryMap Map<String, String> options,
            @Query("page") int page,
            @Query("per_page") int per_page);

    @GET("news")
    Call<List<NewsModel>> getNewsByCat(
            @QueryMap Map<String, String> options,
            @Query("page") int page,
            @Query("per_page") int per_page);

    /**
     * The form body is built only from the map, so the caller decides which fields the server
     * receives.
     */
    @FormUrlEncoded
    @POST("add_comment")
    Call<RespModel> postComment(
            @FieldMap Map<String, String> fieldMap);

    /**
     * The map's entries and the explicit page and per_page fields are encoded together into one
     * form body.
     */
    @FormUrlEncoded
    @POST("user_comments")
    Call<List<CommentsModel>> getUserComments(
            @FieldMap Map<String, String> fieldMap,
            @Field("page") int page,
            @Field("per_page") int per_page);

    @FormUrlEncoded
    @POST("write_us")
    Call<RespModel> postWriteUs(
            @FieldMap Map<String, String> fieldMap);

    @GET("categories")
    Call<List<CategoryModel>> getCats(
            @Query("lang") String lang);

    @FormUrlEncoded
    @POST("user_register")
    Call<RespModel> postRegister(
            @FieldMap Map<String, String> fieldMap);
}
