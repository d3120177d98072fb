/*
 * Renders one list of news items and picks a single row style for the whole list from the ItemType
 * given at construction. RVHorizontal gives grid-style NewsGridVH cards from row_news_popular, and
 * any other type gives NewsVH rows from row_news. Both holders are bound with true as the third
 * argument, while NewsAdapter passes false.
 */
package ru.garvofen.newsautopublisher.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import ru.garvofen.newsautopublisher.R;
import ru.garvofen.newsautopublisher.holders.NewsGridVH;
import ru.garvofen.newsautopublisher.holders.NewsVH;
import ru.garvofen.newsautopublisher.interfaces.OnItemClickListener;
import ru.garvofen.newsautopublisher.models.ItemType;
import ru.garvofen.newsautopublisher.models.NewsModel;

public class ChapterAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private List<NewsModel> newsList;
    private LayoutInflater inflater;
    private Context context;
    private OnItemClickListener mOnItemClickListener;
    private ItemType itemType;

    public ChapterAdapter(Context context, List<NewsModel> newsList, ItemType itemType) {
        this.context = context;
        this.newsList = newsList;
        inflater = LayoutInflater.from(context);
        this.itemType = itemType;
    }

    public void setOnItemClickListener(final OnItemClickListener mOnItemClickListener) {
        this.mOnItemClickListener = mOnItemClickListener;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The layout choice reads the adapter's itemType, not viewType. This agrees with
        // getItemViewType below, which returns that same ordinal for every position.
        if (itemType == ItemType.RVHorizontal) {
            return new NewsGridVH(LayoutInflater.from(context).inflate(R.layout.row_news_popular, parent, false));
        } else {
            return new NewsVH(LayoutInflater.from(context).inflate(R.layout.row_news, parent, false));
        }
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, final int position) {

        final NewsModel news = newsList.get(position);

        // The cast must match the branch in onCreateViewHolder. Both test the same field, so a
        // holder built for one style is never bound as the other.
        if (itemType == ItemType.RVHorizontal) {
            NewsGridVH newsGridVH = (NewsGridVH) holder;
            newsGridVH.bind(news, mOnItemClickListener, true);
        } else {
            NewsVH newsVH = (NewsVH) holder;
            newsVH.bind(news, mOnItemClickListener, true);
        }
    }

    @Override
    public int getItemCount() {
        return newsList.size();
    }

    /**
     * Every position reports the same view type, so the RecyclerView keeps one holder pool for
     * this list.
     */
    @Override
    public int getItemViewType(int position) {
        return itemType.ordinal();
    }

}
