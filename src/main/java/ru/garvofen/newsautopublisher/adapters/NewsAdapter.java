/*
 * Displays a list of news items in one of two row styles, chosen by the type string fixed at
 * construction. "popular" gives NewsGridVH cards from row_news_popular, and anything else gives
 * NewsVH rows from row_news. Both holders are bound with false as the third argument, unlike
 * ChapterAdapter. Taps go to the listener set through setOnItemClickListener.
 */
package ru.garvofen.newsautopublisher.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import ru.garvofen.newsautopublisher.R;
import ru.garvofen.newsautopublisher.holders.NewsGridVH;
import ru.garvofen.newsautopublisher.holders.NewsVH;
import ru.garvofen.newsautopublisher.interfaces.OnItemClickListener;
import ru.garvofen.newsautopublisher.models.NewsModel;

public class NewsAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private List<NewsModel> newsList;
    private Context ctx;
    private OnItemClickListener mOnItemClickListener;
    private String type;

    public NewsAdapter(Context context, List<NewsModel> newsList, String type) {
        this.newsList = newsList;
        ctx = context;
        this.type = type;
    }

    /**
     * Rows capture the listener when bound, so it should be set before the list is first shown.
     */
    public void setOnItemClickListener(final OnItemClickListener mOnItemClickListener) {
        this.mOnItemClickListener = mOnItemClickListener;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view;
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        // type must be non-null because equals is called on it. With no getItemViewType override,
        // every row shares the default view type, and this string alone decides the holder class.
        if (type.equals("popular")) {
            view = inflater.inflate(R.layout.row_news_popular, parent, false);
            return new NewsGridVH(view);
        } else {
            view = inflater.inflate(R.layout.row_news, parent, false);
            return new NewsVH(view);
        }
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, final int position) {

        final NewsModel news = newsList.get(position);

        // This test repeats the one in onCreateViewHolder on the same unchanging field, so the
        // cast always meets the holder built there.
        if (type.equals("popular")) {
            NewsGridVH newsGridVH = (NewsGridVH) holder;
            newsGridVH.bind(news, mOnItemClickListener, false);
        } else {
            NewsVH newsVH = (NewsVH) holder;
            newsVH.bind(news, mOnItemClickListener, false);
        }
    }

    @Override
    public int getItemCount() {
        return newsList.size();
    }


}
