/*
 * Shows one subject section: a heading, a tappable label that opens `CategoryActivity` for the
 * subject's id and name, and a nested list of its news. `bind` picks the nested list's orientation
 * from the subject type. A vertical section gets a native-ad wrapper around its adapter when ads
 * are enabled. A horizontal section always gets a plain adapter.
 */
package ru.garvofen.newsautopublisher.holders;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.ads.rvadapter.AdmobNativeAdAdapter;

import ru.garvofen.newsautopublisher.Config;
import ru.garvofen.newsautopublisher.R;
import ru.garvofen.newsautopublisher.adapters.ChapterAdapter;
import ru.garvofen.newsautopublisher.models.ItemType;
import ru.garvofen.newsautopublisher.models.Subject;
import ru.garvofen.newsautopublisher.ui.activities.CategoryActivity;

public class SubjectVH extends RecyclerView.ViewHolder {
    private Context ctx;
    private RecyclerView recyclerView;
    private TextView tvHeading;
    private TextView txtClick;
    /**
     * This carries the orientation chosen in `bind` forward to the adapter choice at its end. If a
     * subject type matches neither case, the flag and the layout manager keep their values from
     * the previous bind of this holder.
     */
    private boolean isVertical = false;

    public SubjectVH(View itemView) {
        super(itemView);
        ctx = itemView.getContext();
        recyclerView = itemView.findViewById(R.id.rvChapters);
        tvHeading = itemView.findViewById(R.id.tvSubjectName);
        txtClick = itemView.findViewById(R.id.txtClick);
    }

    public void bind(Subject subject) {
        txtClick.setOnClickListener(view -> {
            Intent intent = new Intent(ctx, CategoryActivity.class);
            intent.putExtra("categoryId", subject.getId());
            intent.putExtra("categoryName", subject.getSubjectName());
            ctx.startActivity(intent);
        });

        if (subject.getType() == ItemType.RVVertical) {
            recyclerView.setLayoutManager(new LinearLayoutManager(ctx, LinearLayoutManager.VERTICAL, false));
            isVertical = true;
        } else if (subject.getType() == ItemType.RVHorizontal) {
            recyclerView.setLayoutManager(new LinearLayoutManager(ctx, LinearLayoutManager.HORIZONTAL, false));
            isVertical = false;
        }
        tvHeading.setText(subject.getSubjectName());
        recyclerView.setHasFixedSize(true);

        ChapterAdapter adapter = new ChapterAdapter(ctx, subject.getNewsList(), subject.getType());
        // The wrapper mixes native ad items into the `ChapterAdapter` rows, spaced by the
        // configured interval, using the "custom" layout mode. It is used only for vertical
        // sections when `Config.SHOW_ADS` is true.
        AdmobNativeAdAdapter nativeAdAdapter = AdmobNativeAdAdapter.Builder.with(Config.ADMOB_NATIVE_AD_ID, adapter, "custom")
                .adItemIterval(Config.RV_NATIVE_AD_MAIN_REPEAT_INTERVAL)
                .build();

        if (isVertical)
            recyclerView.setAdapter(Config.SHOW_ADS ? nativeAdAdapter : adapter);
        else
            recyclerView.setAdapter(new ChapterAdapter(ctx, subject.getNewsList(), subject.getType()));
    }
}
