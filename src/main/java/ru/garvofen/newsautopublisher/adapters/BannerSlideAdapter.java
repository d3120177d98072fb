/*
 * Feeds a list of BannerModel slides to the banner widget, which makes holders through
 * onCreateHolder and fills them through onBindView. Each slide gets an image loaded by Glide from
 * the shared uploads path plus the model's image file name, and an optional caption. The Context
 * given to the constructor is used only for the Glide requests.
 */
package ru.garvofen.newsautopublisher.adapters;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.youth.banner.adapter.BannerAdapter;
import com.youth.banner.util.BannerUtils;

import java.util.List;

import ru.garvofen.newsautopublisher.R;
import ru.garvofen.newsautopublisher.models.BannerModel;

public class BannerSlideAdapter extends BannerAdapter<BannerModel, BannerSlideAdapter.ImageTitleHolder> {

    Context context;
    public BannerSlideAdapter(List<BannerModel> mDatas, Context context) {
        super(mDatas);
        this.context = context;
    }

    @Override
    public ImageTitleHolder onCreateHolder(ViewGroup parent, int viewType) {
        return new ImageTitleHolder(BannerUtils.getView(parent, R.layout.row_banner_image_title));
    }

    @Override
    public void onBindView(ImageTitleHolder holder, BannerModel data, int position, int size) {
        Glide.with(context).load("https://images.example/public/uploads/images/"+data.getBannerImage()).into(holder.imageView);

        // Both branches set the visibility because holders are reused. A holder that once showed a
        // caption must be hidden again for a slide whose title is null or empty.
        if (data.getBannerTitle() != null && data.getBannerTitle().length()>0) {
            holder.title.setText(data.getBannerTitle());
            holder.title.setVisibility(View.VISIBLE);
        } else {
            holder.title.setVisibility(View.GONE);
        }
    }

    public static class ImageTitleHolder extends RecyclerView.ViewHolder {
        public ImageView imageView;
        public TextView title;

        public ImageTitleHolder(View view) {
            super(view);
            imageView = view.findViewById(R.id.image);
            title = view.findViewById(R.id.bannerTitle);
        }
    }

}
