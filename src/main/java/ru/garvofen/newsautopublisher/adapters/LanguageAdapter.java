/*
 * Shows selectable languages as cards, each with a name and a flag image that Glide loads from the
 * uploads path joined with the model's flag file name. onBindViewHolder fetches the model at the
 * position and hands it to the holder, which sets the views and installs a click handler. A tap
 * calls the listener with the view, the LanguageModel and the bound position. While no listener is
 * set, a tap does nothing.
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
import ru.garvofen.newsautopublisher.models.LanguageModel;

public class LanguageAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private List<LanguageModel> langList;
    private Context ctx;
    private OnItemClickListener mOnItemClickListener;

    public LanguageAdapter(Context context, List<LanguageModel> langList) {
        this.langList = langList;
        ctx = context;
    }

    /**
     * Rows capture the listener value when they are bound, so a listener set after the list
     * appears reaches only rows bound later.
     */
    public void setOnItemClickListener(final OnItemClickListener mOnItemClickListener) {
        this.mOnItemClickListener = mOnItemClickListener;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.row_language, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, final int position) {

        final LanguageModel lang = langList.get(position);
        ((ViewHolder) holder).bind(position, lang, mOnItemClickListener);

    }

    @Override
    public int getItemCount() {
        return langList.size();
    }


    public static class ViewHolder extends RecyclerView.ViewHolder {
        public Context ctx;
        public TextView txtLangName;
        public CardView cardView;
        public ImageView imgLangFlag;

        public ViewHolder(View v) {
            super(v);
            ctx = v.getContext();
            txtLangName = v.findViewById(R.id.txtLangName);
            imgLangFlag = v.findViewById(R.id.imgLangFlag);
            cardView = v.findViewById(R.id.cardView);
        }

        public void bind(final int position, final LanguageModel lang, final OnItemClickListener mOnItemClickListener) {

            txtLangName.setText(lang.getLangName());

            // No placeholder is given for the flag image, unlike the category and news rows.
            Glide.with(ctx)
                    .load("https://images.example/public/uploads/images/" + lang.getLangFlag())
                    .into(imgLangFlag);

            // The position is the bind-time value from onBindViewHolder and is reported unchanged
            // on tap.
            cardView.setOnClickListener(view -> {
                if (mOnItemClickListener != null) {
                    mOnItemClickListener.onItemClick(view, lang, position);
                }
            });
        }
    }
}
