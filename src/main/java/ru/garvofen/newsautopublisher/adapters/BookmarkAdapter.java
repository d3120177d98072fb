/*
 * Shows bookmarked news items in a RecyclerView with the row_news layout and lets the
 * RecyclerViewHelper library reorder them by drag and remove them by swipe. A swipe first clears
 * the bookmark flag on the item's stored row through DBHandler, then drops the item from the
 * in-memory list. Drags only reorder the list held here and are never written to the database. Row
 * taps go to the listener set through setOnItemClickListener, which may be null.
 */
package ru.garvofen.newsautopublisher.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;

import github.nisrulz.recyclerviewhelper.RVHAdapter;
import github.nisrulz.recyclerviewhelper.RVHViewHolder;

import java.util.Collections;
import java.util.List;

import ru.garvofen.newsautopublisher.DBHandler;
import ru.garvofen.newsautopublisher.R;
import ru.garvofen.newsautopublisher.interfaces.OnItemClickListener;
import ru.garvofen.newsautopublisher.models.NewsModel;
import ru.garvofen.newsautopublisher.utils.MyUtils;

public class BookmarkAdapter extends RecyclerView.Adapter<BookmarkAdapter.BookmarkViewHolder> implements RVHAdapter {

    private List<NewsModel> newsList;
    private Context context;
    private OnItemClickListener mOnItemClickListener;
    /**
     * Opened once per adapter and used only by remove to read and rewrite a single news row.
     */
    private DBHandler db;

    public BookmarkAdapter(Context context, List<NewsModel> newsList) {
        this.newsList = newsList;
        this.context = context;
        db = new DBHandler(context);
    }

    public void setOnItemClickListener(OnItemClickListener mOnItemClickListener) {
        this.mOnItemClickListener = mOnItemClickListener;
    }

    @Override
    public BookmarkViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.row_news, parent, false);
        return new BookmarkViewHolder(view);
    }


    @Override
    public void onBindViewHolder(BookmarkViewHolder viewHolder, int position) {
        NewsModel model = newsList.get(position);

        viewHolder.bind(model, mOnItemClickListener);
    }

    @Override
    public int getItemCount() {
        return newsList.size();
    }

    /**
     * Swaps the two entries in the backing list and tells the RecyclerView of the move, so the new
     * order exists only in newsList.
     */
    @Override
    public boolean onItemMove(int fromPosition, int toPosition) {
        swap(fromPosition, toPosition);
        return false;
    }

    @Override
    public void onItemDismiss(int position, int direction) {
        remove(position);
        // After the removal, the item that slid into the freed slot is rebound. The bounds check
        // skips this when the last row was swiped: removing position 4 of 5 leaves size 4, so
        // there is no position 4 left.
        if (position < newsList.size())
            notifyItemChanged(position);
    }


    private void remove(int position) {
        // Any exception from the lookup or the write is printed and swallowed, so the row below is
        // removed from the list whether or not the stored flag was changed.
        try {
            // Re-reads the stored row by id instead of editing the list's model, then writes the
            // whole record back with the bookmark flag set to "0".
            NewsModel newsModel = db.getSingleNews(newsList.get(position).getNewsId());
            newsModel.setIsBookmark("0");

            db.updateNewsSingle(newsModel);
        } catch (Exception e) {
            e.printStackTrace();
        }
        // This must come after the newsList.get(position) above, because the id is taken from the
        // item that is still at that position.
        newsList.remove(position);
        notifyItemRemoved(position);

    }

    private void swap(int firstPosition, int secondPosition) {
        Collections.swap(newsList, firstPosition, secondPosition);
        notifyItemMoved(firstPosition, secondPosition);
    }

    /**
     * Holder for one bookmark row. The comment and view counters are hidden once at construction
     * because bind never touches them.
     */
    public static class BookmarkViewHolder extends RecyclerView.ViewHolder implements RVHViewHolder {
        private Context ctx;
        private ImageView imgNews, imgNewsComments, imgNewsViews;
        private CardView cardView;
        private TextView txtNewsTitle, txtNewsDescription, txtNewsDate, txtNewsComments, txtNewsVisited, txtNewsCategoryName;

        public BookmarkViewHolder(View itemView) {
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

            imgNewsComments = itemView.findViewById(R.id.imgNewsComments);
            // This is done in the constructor rather than in bind because no bookmark row shows
            // these counts, so a recycled holder never needs them back.
            imgNewsComments.setVisibility(View.GONE);
            txtNewsComments.setVisibility(View.GONE);

            imgNewsViews = itemView.findViewById(R.id.imgNewsViews);
            imgNewsViews.setVisibility(View.GONE);
        }

        public void bind(final NewsModel news, final OnItemClickListener mOnItemClickListener) {

            txtNewsTitle.setText(news.getNewsTitle());
            txtNewsDescription.setText(news.getNewsDescription());
            txtNewsCategoryName.setText(news.getNewsCatName());

            // MyUtils turns the stored timestamp into relative text, selected by the mode string
            // "ago".
            String timeAgo = MyUtils.timestampToJavaDate(news.getNewsDate(), "ago");
            txtNewsDate.setText(timeAgo);

            // Reports getAdapterPosition at click time rather than the bind-time position, so the
            // value stays current after drags and swipes shift rows.
            cardView.setOnClickListener(view -> {
                if (mOnItemClickListener != null) {
                    mOnItemClickListener.onItemClick(view, news, getAdapterPosition());
                }
            });

            Glide.with(ctx)
                    .load("https://images.example/public/uploads/images/" + news.getNewsImage())
                    .placeholder(R.drawable.placeholder)
                    .centerCrop()
                    .into(imgNews);
        }

        /**
         * Required by RVHViewHolder. Nothing changes visually when a drag starts or ends.
         */
        @Override
        public void onItemSelected(int actionstate) {

        }

        @Override
        public void onItemClear() {

        }

    }
}
