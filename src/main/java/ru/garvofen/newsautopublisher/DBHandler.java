/*
 * Stores news articles and subscribed categories in a local SQLite database with two tables, news
 * and subscribes. Each public method opens its own connection through getWritableDatabase or
 * getReadableDatabase, runs one statement and closes the database before returning, so no
 * connection is held between calls. News rows are found, updated and deleted by their news_id
 * text, not by the autoincrement id, and categories by category_id. Reads copy cursor columns into
 * NewsModel by position, which ties them to the column order of the create statement.
 */
package ru.garvofen.newsautopublisher;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.util.Log;

import java.util.LinkedList;
import java.util.List;

import ru.garvofen.newsautopublisher.models.NewsModel;
import ru.garvofen.newsautopublisher.models.SubscribeModel;

/**
 * Database class
 */
public class DBHandler extends SQLiteOpenHelper {

    /**
     * Raising this number makes SQLiteOpenHelper call onUpgrade on the next open, and that drops
     * both tables, so saved bookmarks and subscriptions are lost.
     */
    private static final int DATABASE_VERSION = 2;

    private static final String DATABASE_NAME = "NewsAutoDb";

    private static final String TABLE_NEWS = "news";
    private static final String TABLE_SUBSCRIBES = "subscribes";


    private static final String KEY_ID = "id";
    private static final String KEY_NEWS_ID = "news_id";
    private static final String KEY_NEWS_TITLE = "news_title";
    private static final String KEY_NEWS_DESCRIPTION = "news_description";
    private static final String KEY_NEWS_CAT_ID = "news_cat_id";
    private static final String KEY_NEWS_CAT_NAME = "news_cat_name";
    private static final String KEY_NEWS_TYPE = "news_type";
    private static final String KEY_NEWS_IMAGE = "news_image";
    private static final String KEY_NEWS_DATE = "news_date";
    private static final String KEY_NEWS_VISITED = "news_visited";
    private static final String KEY_NEWS_PROVIDER = "news_provider";
    private static final String KEY_NEWS_SOURCE_LINK = "news_source_link";
    private static final String KEY_NEWS_BOOKMARK = "is_bookmark";
    private static final String KEY_NEWS_LANG = "news_lang";

    private static final String KEY_CATEGORY_ID = "category_id";
    private static final String KEY_CATEGORY_NAME = "category_name";

    /**
     * Same order as the create statement, and reads use fixed indexes on it: 0 id, 1 news_id, up
     * to 12 news_lang and 13 is_bookmark. Adding or moving a column means changing every getString
     * index in getSingleNews and getAllNews.
     */
    private static final String[] COLUMNS_NEWS = {KEY_ID, KEY_NEWS_ID, KEY_NEWS_TITLE, KEY_NEWS_DESCRIPTION, KEY_NEWS_CAT_ID, KEY_NEWS_CAT_NAME, KEY_NEWS_TYPE, KEY_NEWS_IMAGE, KEY_NEWS_DATE, KEY_NEWS_VISITED, KEY_NEWS_PROVIDER, KEY_NEWS_SOURCE_LINK, KEY_NEWS_LANG, KEY_NEWS_BOOKMARK};
    private static final String[] COLUMNS_SUBSCRIBES = {KEY_ID, KEY_CATEGORY_ID, KEY_CATEGORY_NAME};


    /**
     * Passes no cursor factory; SQLiteOpenHelper creates or upgrades the database only when a
     * get...Database call first opens it.
     */
    public DBHandler(Context context) {
        super(context, DATABASE_NAME, null, DATABASE_VERSION);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        // Every column but id is TEXT, so flags such as is_bookmark are kept as strings, and
        // news_id carries no uniqueness constraint.
        String CREATE_NEWS_TABLE = "CREATE TABLE " + TABLE_NEWS + " ( "
                + KEY_ID + " INTEGER PRIMARY KEY AUTOINCREMENT, "
                + KEY_NEWS_ID + " TEXT, "
                + KEY_NEWS_TITLE + " TEXT,"
                + KEY_NEWS_DESCRIPTION + " TEXT,"
                + KEY_NEWS_CAT_ID + " TEXT,"
                + KEY_NEWS_CAT_NAME + " TEXT,"
                + KEY_NEWS_TYPE + " TEXT,"
                + KEY_NEWS_IMAGE + " TEXT,"
                + KEY_NEWS_DATE + " TEXT,"
                + KEY_NEWS_VISITED + " TEXT,"
                + KEY_NEWS_PROVIDER + " TEXT,"
                + KEY_NEWS_SOURCE_LINK + " TEXT,"
                + KEY_NEWS_LANG + " TEXT,"
                + KEY_NEWS_BOOKMARK + " TEXT" + ")";
        db.execSQL(CREATE_NEWS_TABLE);

        String CREATE_SUBSCRIBES_TABLE = "CREATE TABLE " + TABLE_SUBSCRIBES + " ("
                + KEY_ID + " INTEGER PRIMARY KEY AUTOINCREMENT, "
                + KEY_CATEGORY_ID + " TEXT, "
                + KEY_CATEGORY_NAME + " TEXT)";
        db.execSQL(CREATE_SUBSCRIBES_TABLE);
    }

    /**
     * The old and new version numbers are not used: any upgrade rebuilds both tables empty through
     * onCreate.
     */
    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        // on upgrade drop older tables
        db.execSQL("DROP TABLE IF EXISTS " + TABLE_NEWS);
        db.execSQL("DROP TABLE IF EXISTS " + TABLE_SUBSCRIBES);

        // create new tables
        onCreate(db);
    }

    /* Add single news model to database */
    public void addNews(NewsModel newsModel) {
        Log.d("addNewsToDb", newsModel.toString());
        // A plain insert: a second row with the same news_id is added just the same, so existNews
        // is the way to check for a duplicate first.
        SQLiteDatabase db = this.getWritableDatabase();
        ContentValues values = new ContentValues();
        values.put(KEY_NEWS_ID, newsModel.getNewsId());
        values.put(KEY_NEWS_TITLE, newsModel.getNewsTitle());
        values.put(KEY_NEWS_DESCRIPTION, newsModel.getNewsDescription());
        values.put(KEY_NEWS_CAT_ID, newsModel.getNewsCatId());
        values.put(KEY_NEWS_CAT_NAME, newsModel.getNewsCatName());
        values.put(KEY_NEWS_TYPE, newsModel.getNewsType());
        values.put(KEY_NEWS_IMAGE, newsModel.getNewsImage());
        values.put(KEY_NEWS_DATE, newsModel.getNewsDate());
        values.put(KEY_NEWS_VISITED, newsModel.getNewsVisited());
        values.put(KEY_NEWS_PROVIDER, newsModel.getNewsProvider());
        values.put(KEY_NEWS_SOURCE_LINK, newsModel.getNewsSourceLink());
        values.put(KEY_NEWS_BOOKMARK, newsModel.getIsBookmark());
        values.put(KEY_NEWS_LANG, newsModel.getNewsLang());


        try {
            db.insert(TABLE_NEWS, null, values);
        } finally {
            db.close(); // Closing database connection
        }
    }

    /* Get single news from database
     * id is news-id
     * */
    public NewsModel getSingleNews(String id) {
        SQLiteDatabase db = this.getReadableDatabase();
        String selection = KEY_NEWS_ID + " = ?";
        String[] args = {id};
        Cursor cursor =
                db.query(TABLE_NEWS,
                        COLUMNS_NEWS, /*columns*/
                        selection,
                        args,
                        null,
                        null,
                        null,
                        null
                );

        NewsModel newsModel = new NewsModel();
        try {
            // Only the first matching row is read, and column 0, the local id, is not copied onto
            // the model, unlike in getAllNews.
            cursor.moveToFirst();
            newsModel.setNewsId(cursor.getString(1));
            newsModel.setNewsTitle(cursor.getString(2));
            newsModel.setNewsDescription(cursor.getString(3));
            newsModel.setNewsCatId(cursor.getString(4));
            newsModel.setNewsCatName(cursor.getString(5));
            newsModel.setNewsType(cursor.getString(6));
            newsModel.setNewsImage(cursor.getString(7));
            newsModel.setNewsDate(cursor.getString(8));
            newsModel.setNewsVisited(cursor.getString(9));
            newsModel.setNewsProvider(cursor.getString(10));
            newsModel.setNewsSourceLink(cursor.getString(11));
            newsModel.setNewsLang(cursor.getString(12));
            newsModel.setIsBookmark(cursor.getString(13));
        } finally {
            cursor.close();
        }
        db.close();
        Log.d("getSingleNews", newsModel.toString());
        return newsModel;
    }

    /* Get all news from database
     * If isBookmark is true, then get bookmarks only
     * */
    public List<NewsModel> getAllNews(boolean isBookmark, String newsLang) {
        List<NewsModel> newsModels = new LinkedList<>();

        // Without isBookmark, newsLang is not used and every stored row is returned in table
        // order.
        String query = "SELECT  * FROM " + TABLE_NEWS;
        String[] queryArgs = null;

        if (isBookmark) {
            query = "SELECT  * FROM " + TABLE_NEWS + " WHERE " + KEY_NEWS_BOOKMARK + " = '1' AND " + KEY_NEWS_LANG + " = ?";
            // The flag is compared with the text '1', as the TEXT column stores it. String.valueOf
            // turns a null newsLang into the word "null", so that case matches only rows whose
            // language is that text.
            queryArgs = new String[]{String.valueOf(newsLang)};
        }
        SQLiteDatabase db = this.getWritableDatabase();

        Cursor cursor = db.rawQuery(query, queryArgs);
        try {
            // moveToFirst is false for an empty result, which leaves the list empty.
            if (cursor.moveToFirst()) {
                do {
                    NewsModel newsModel = new NewsModel();
                    newsModel.setId(cursor.getInt(0));
                    newsModel.setNewsId(cursor.getString(1));
                    newsModel.setNewsTitle(cursor.getString(2));
                    newsModel.setNewsDescription(cursor.getString(3));
                    newsModel.setNewsCatId(cursor.getString(4));
                    newsModel.setNewsCatName(cursor.getString(5));
                    newsModel.setNewsType(cursor.getString(6));
                    newsModel.setNewsImage(cursor.getString(7));
                    newsModel.setNewsDate(cursor.getString(8));
                    newsModel.setNewsVisited(cursor.getString(9));
                    newsModel.setNewsProvider(cursor.getString(10));
                    newsModel.setNewsSourceLink(cursor.getString(11));
                    newsModel.setNewsLang(cursor.getString(12));
                    newsModel.setIsBookmark(cursor.getString(13));
                    newsModels.add(newsModel);
                } while (cursor.moveToNext());
            }
        } finally {
            cursor.close();
        }

        Log.d("getAllNews()", newsModels.toString());
        db.close();
        return newsModels;
    }

    /* Clear all news from database */
    public void truncateTableNews() {
        // Deletes the rows but keeps the table; because of AUTOINCREMENT, SQLite does not hand out
        // earlier ids again afterwards.
        SQLiteDatabase db = this.getReadableDatabase();
        try {
            String query = "delete from " + TABLE_NEWS;
            db.execSQL(query);
        } finally {
            db.close(); // Closing database connection
        }
    }

    /* Check news if already exist in database
     * id is news-id.
     * */
    public boolean existNews(String newsId) {
        SQLiteDatabase db = this.getReadableDatabase();
        boolean exist = false;
        String selectQuery = "SELECT * FROM " + TABLE_NEWS + " WHERE " + KEY_NEWS_ID + " = ?";

        Cursor cursor = null;
        try {
            cursor = db.rawQuery(selectQuery, new String[]{String.valueOf(newsId)});
            // Any match count above zero gives true, so duplicate rows for one news_id still give
            // true.
            exist = (cursor.getCount() > 0);
        } finally {
            cursor.close();
        }
        db.close();

        Log.d("existNews", String.valueOf(exist));
        return exist;
    }

    /* Delete single news from database
     * id is news-id
     * */
    public void deleteNewsSingle(String id) {
        SQLiteDatabase db = this.getWritableDatabase();
        try {
            // Removes every row with this news_id, so duplicates from repeated addNews calls go
            // together.
            db.delete(TABLE_NEWS, KEY_NEWS_ID + " = ?",
                    new String[]{id});
        } finally {
            db.close();
        }
        Log.d("deleted Single News=", id);
    }

    /* Update single news in database */
    public void updateNewsSingle(NewsModel newsModel) {
        Log.d("UpdateNewsSingle", newsModel.toString());
        SQLiteDatabase db = this.getWritableDatabase();
        ContentValues values = new ContentValues();
        values.put(KEY_NEWS_TITLE, newsModel.getNewsTitle());
        values.put(KEY_NEWS_DESCRIPTION, newsModel.getNewsDescription());
        values.put(KEY_NEWS_CAT_ID, newsModel.getNewsCatId()); // get cat id
        values.put(KEY_NEWS_CAT_NAME, newsModel.getNewsCatName()); // get cat name
        values.put(KEY_NEWS_TYPE, newsModel.getNewsType());
        values.put(KEY_NEWS_IMAGE, newsModel.getNewsImage());
        values.put(KEY_NEWS_DATE, newsModel.getNewsDate());
        values.put(KEY_NEWS_VISITED, newsModel.getNewsVisited());
        values.put(KEY_NEWS_PROVIDER, newsModel.getNewsProvider());
        values.put(KEY_NEWS_SOURCE_LINK, newsModel.getNewsSourceLink());
        values.put(KEY_NEWS_LANG, newsModel.getNewsLang());
        values.put(KEY_NEWS_BOOKMARK, newsModel.getIsBookmark());
        String whereClause = KEY_NEWS_ID + " = ?";

        try {
            // Rewrites every column but news_id and the local id on all rows with this news_id,
            // the bookmark flag included; when nothing matches, no row is changed and none is
            // added.
            db.update(TABLE_NEWS, values, whereClause, new String[]{String.valueOf(newsModel.getNewsId())});
        } finally {
            db.close();
        }
    }

    /* Add category to subscribes */
    public void addToSubscribes(SubscribeModel catModel) {
        Log.d(Config.TAG, "addCatToSubscribes" + catModel.toString());
        SQLiteDatabase db = this.getWritableDatabase();
        ContentValues values = new ContentValues();
        values.put(KEY_CATEGORY_ID, catModel.getCategoryId());
        values.put(KEY_CATEGORY_NAME, catModel.getCategoryName());

        try {
            // Like addNews, this adds a row even when the category is already present;
            // isSubscribed is the check for that.
            db.insert(TABLE_SUBSCRIBES, null, values);
        } finally {
            db.close(); // Closing database connection
        }
    }

    /* Delete category from database
     * id is category-id
     * */
    public void deleteFromSubscribes(String id) {
        SQLiteDatabase db = this.getWritableDatabase();
        try {
            // Removes every row with this category_id, so a category subscribed twice goes away in
            // one call.
            db.delete(TABLE_SUBSCRIBES, KEY_CATEGORY_ID + " = ?",
                    new String[]{id});
        } finally {
            db.close();
        }
        Log.d(Config.TAG, "deleted cat from subsc: " + id);
    }

    /* Clear all category from database */
    public void truncateTableSubscribes() {
        SQLiteDatabase db = this.getReadableDatabase();
        try {
            String query = "delete FROM " + TABLE_SUBSCRIBES;
            db.execSQL(query);
        } finally {
            db.close(); // Closing database connection
        }
    }

    /* Check if category already subscribed */
    public boolean isSubscribed(String id) {
        SQLiteDatabase db = this.getReadableDatabase();
        boolean exist = false;
        String selectQuery = "SELECT * FROM " + TABLE_SUBSCRIBES + " WHERE " + KEY_CATEGORY_ID + " = ?";
        Cursor cursor = null;
        try {
            cursor = db.rawQuery(selectQuery, new String[]{String.valueOf(id)});
            // A count above zero means at least one row has this category_id; String.valueOf turns
            // a null id into the word "null".
            exist = (cursor.getCount() > 0);
        } finally {
            cursor.close();
        }
        db.close();

        Log.d("isSubscribed", String.valueOf(exist));
        return exist;
    }
}
