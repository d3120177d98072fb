/*
 * Binds one news item into a grid card that shows only the title and the image. Only the image,
 * title and card views are looked up in the layout. A card tap goes to the caller's listener when
 * one is given. Otherwise, and only when the row is shown from the main screen, the tap opens
 * `NewsDetailActivity`.
 */
package ru.garvofen.newsautopublisher.holders;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;

import ru.garvofen.newsautopublisher.App;
import ru.garvofen.newsautopublisher.R;
import ru.garvofen.newsautopublisher.interfaces.OnItemClickListener;
import ru.garvofen.newsautopublisher.models.NewsModel;
import ru.garvofen.newsautopublisher.ui.activities.NewsDetailActivity;

public class NewsGridVH extends RecyclerView.ViewHolder {
    private Context ctx;
    private ImageView imgNews;
    private TextView txtNewsTitle, txtNewsDate, txtNewsVisited, txtNewsComments, txtNewsCategoryName;
    private TextView txtNewsDescription;
    private CardView cardView;

    public NewsGridVH(View itemView) {
        super(itemView);
        ctx = itemView.getContext();
        imgNews = itemView.findViewById(R.id.imgNews);
        txtNewsTitle = itemView.findViewById(R.id.txtNewsTitle);
        cardView = itemView.findViewById(R.id.cardView);
    }

    /**
     * The listener takes priority over `isFromMain`. If there is no listener and `isFromMain` is
     * false, tapping the card does nothing.
     */
    public void bind(final NewsModel news, OnItemClickListener onItemClickListener, boolean isFromMain) {
        // Only the "&#39;" entity becomes an apostrophe; other entities show as written. A null
        // title throws.
        txtNewsTitle.setText(news.getNewsTitle().replace("&#39;", "'"));

        cardView.setOnClickListener(view -> {
            if (onItemClickListener != null) {
                // The position is read when the tap happens, not when the row is bound, so it
                // reflects moves made since. It can be `RecyclerView.NO_POSITION` (-1) while the
                // item is being removed.
                onItemClickListener.onItemClick(view, news, getAdapterPosition());
            } else {
                if (isFromMain) {
                    Intent intent = new Intent(ctx, NewsDetailActivity.class);
                    intent.putExtra("newsId", news.getNewsId());
                    // The raw title is sent, without the apostrophe replacement used for display.
                    // Unlike `NewsVH`, no image name is passed.
                    intent.putExtra("newsTitle", news.getNewsTitle());
                    intent.putExtra("newsDate", news.getNewsDate());
                    intent.putExtra("newsCatName", news.getNewsCatName());
                    intent.putExtra("newsComments", news.getNewsCommentsCnt());
                    ctx.startActivity(intent);
                }
            }
        });

        // Glide is tied to the application context here, not the row's. The image name is appended
        // to a fixed upload path, so "a.jpg" loads from ".../images/a.jpg", and a null name
        // becomes the text "null". The placeholder shows while the image loads.
        Glide.with(App.getContext())
                .load("https://apps.example/news/public/uploads/images/" + news.getNewsImage())
                .placeholder(R.drawable.placeholder)
                .centerCrop()
                .into(imgNews);
    }
}
