/*
 * Lists categories as cards with a name and an icon, and passes taps on a card to an optional
 * OnItemClickListener together with the category and its position. A category whose id begins with
 * a digit loads its icon from the uploads path joined with the model's image name. Other ids pick
 * one of three bundled drawables by fixed keyword. The choice is made again in each bind and kept
 * in the holder's fields.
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

import java.util.List;

import ru.garvofen.newsautopublisher.R;
import ru.garvofen.newsautopublisher.interfaces.OnItemClickListener;
import ru.garvofen.newsautopublisher.models.CategoryModel;

public class CatsAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private List<CategoryModel> catList;
    private Context ctx;
    private OnItemClickListener mOnItemClickListener;

    public CatsAdapter(Context context, List<CategoryModel> catList) {
        this.catList = catList;
        ctx = context;
    }

    /**
     * Each row captures the listener value when it is bound, so a listener set after the list is
     * shown reaches only the rows bound afterwards.
     */
    public void setOnItemClickListener(final OnItemClickListener mOnItemClickListener) {
        this.mOnItemClickListener = mOnItemClickListener;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.row_category, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, final int position) {

        final CategoryModel cat = catList.get(position);
        ((ViewHolder) holder).bind(cat, mOnItemClickListener, position);

    }

    @Override
    public int getItemCount() {
        return catList.size();
    }


    /**
     * The isNormalCategory and imagePath fields carry the icon choice from the top of bind down to
     * the Glide call.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder {
        private Context ctx;
        private boolean isNormalCategory = true;
        public TextView txtCatName;
        public CardView cardView;
        public ImageView imgIcon;
        private int imagePath;

        public ViewHolder(View v) {
            super(v);
            ctx = v.getContext();
            txtCatName = v.findViewById(R.id.txtCatName);
            cardView = v.findViewById(R.id.cardView);
            imgIcon = v.findViewById(R.id.imgIcon);
        }

        public void bind(final CategoryModel cat, final OnItemClickListener mOnItemClickListener, final int position) {

            // Non-numeric ids are built-in categories shown with a bundled image
            isNormalCategory = Character.isDigit(cat.getCategoryId().charAt(0));
            // For example, an id of "12" starts with a digit and takes the remote branch.
            // "featured" fails the digit test and maps to img_featured below. Only the first
            // character is checked.
            if (!isNormalCategory) {
                switch (cat.getCategoryId()) {
                    case "popular":
                        imagePath = R.drawable.img_popular;
                        break;
                    case "featured":
                        imagePath = R.drawable.img_featured;
                        break;
                    case "suggested":
                        imagePath = R.drawable.img_suggested;
                        break;
                }
            }

            txtCatName.setText(cat.getCategoryName());

            // Glide accepts both a URL string and a drawable resource id, so one call covers both
            // kinds of category. The placeholder shows while the image loads.
            Glide.with(ctx)
                    .load(isNormalCategory ? "https://images.example/public/uploads/images/" + cat.getCategoryImage() : imagePath)
                    .placeholder(R.drawable.placeholder)
                    .centerCrop()
                    .into(imgIcon);

            // The position is the value captured at bind time. The shown code has no path that
            // moves or removes items after binding.
            cardView.setOnClickListener(view -> {
                if (mOnItemClickListener != null) {
                    mOnItemClickListener.onItemClick(view, cat, position);
                }
            });
        }
    }
}
