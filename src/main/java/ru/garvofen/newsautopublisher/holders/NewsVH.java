/*
 * Binds one news item into a full list card: title, description, view count, category, comment
 * count and a date shown through `MyUtils`. Tap handling is the same as in the grid holder: the
 * caller's listener wins, otherwise a main-screen row opens `NewsDetailActivity`. The image loads
 * with Glide and falls back to a placeholder only if the load fails.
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

import ru.garvofen.newsautopublisher.R;
import ru.garvofen.newsautopublisher.interfaces.OnItemClickListener;
import ru.garvofen.newsautopublisher.models.NewsModel;
import ru.garvofen.newsautopublisher.ui.activities.NewsDetailActivity;
import ru.garvofen.newsautopublisher.utils.MyUtils;

public class NewsVH extends RecyclerView.ViewHolder {
    private Context ctx;
    private ImageView imgNews;
    private TextView txtNewsTitle, txtNewsDate, txtNewsVisited, txtNewsComments, txtNewsCategoryName;
    private TextView txtNewsDescription;
    private CardView cardView;

    public NewsVH(View itemView) {
        super(itemView);
        ctx = itemView.getContext();
        imgNews = itemView.findViewById(R.id.imgNews);
        txtNewsTitle = itemView.findViewById(R.id.txtNewsTitle);
        txtNewsDescription = itemView.findViewById(R.id.txtNewsDescription);
        txtNewsDate = itemView.findViewById(R.id.txtNewsDate);
        txtNewsVisited = itemView.findViewById(R.id.txtNewsVisited);
        txtNewsComments = itemView.findViewById(R.id.txtNewsComments);
        txtNewsCategoryName = itemView.findViewById(R.id.txtNewsCategoryName);
        cardView = itemView.findViewById(R.id.cardView);
    }

    public void bind(final NewsModel news, OnItemClickListener onItemClickListener, boolean isFromMain) {
        // The title is set as given. Only the description gets the "&#39;" replacement below, and
        // a null description throws.
        txtNewsTitle.setText(news.getNewsTitle());
        txtNewsDescription.setText(news.getNewsDescription().replace("&#39;", "'"));
        txtNewsVisited.setText(news.getNewsVisited());
        txtNewsCategoryName.setText(news.getNewsCatName());
        txtNewsComments.setText(news.getNewsCommentsCnt());
        // Only the displayed date goes through the helper, with the mode "ago". The click extras
        // carry the raw date value.
        txtNewsDate.setText(MyUtils.timestampToJavaDate(news.getNewsDate(), "ago"));

        cardView.setOnClickListener(view -> {
            if (onItemClickListener != null) {
                // The position is read at tap time and can be -1 if the item is being removed.
                onItemClickListener.onItemClick(view, news, getAdapterPosition());
            } else {
                if (isFromMain) {
                    Intent intent = new Intent(ctx, NewsDetailActivity.class);
                    intent.putExtra("newsId", news.getNewsId());
                    intent.putExtra("newsTitle", news.getNewsTitle());
                    intent.putExtra("newsDate", news.getNewsDate());
                    intent.putExtra("newsCatName", news.getNewsCatName());
                    // This holder also sends the image name, so the detail screen receives it from
                    // list rows.
                    intent.putExtra("newsImage", news.getNewsImage());
                    intent.putExtra("newsComments", news.getNewsCommentsCnt());
                    ctx.startActivity(intent);
                }
            }
        });

        // Loads are tied to the row's own context, unlike the grid holder. `error` is used instead
        // of `placeholder`, so the image view is not filled while the load is in progress.
        Glide.with(ctx)
                .load("https://apps.example/news/public/uploads/images/" + news.getNewsImage())
                .error(R.drawable.placeholder)
                .centerCrop()
                .into(imgNews);
    }
}
