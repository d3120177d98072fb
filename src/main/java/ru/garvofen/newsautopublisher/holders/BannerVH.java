/*
 * Shows a looping carousel of banner slides inside one list row and sends slide taps on to a link
 * or a news screen. The constructor sets up looping, the indicator and the slide delay once for
 * each holder. Each `bind` call then installs a new slide adapter for the given list and a click
 * listener. The listener picks its action from the tapped slide's type: it opens the slide's value
 * as a URI, or it opens `NewsDetailActivity` for a news slide.
 */
package ru.garvofen.newsautopublisher.holders;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.youth.banner.Banner;
import com.youth.banner.config.IndicatorConfig;
import com.youth.banner.indicator.RoundLinesIndicator;
import com.youth.banner.listener.OnBannerListener;

import java.util.List;

import ru.garvofen.newsautopublisher.Config;
import ru.garvofen.newsautopublisher.R;
import ru.garvofen.newsautopublisher.adapters.BannerSlideAdapter;
import ru.garvofen.newsautopublisher.models.BannerModel;
import ru.garvofen.newsautopublisher.ui.activities.NewsDetailActivity;

public class BannerVH extends RecyclerView.ViewHolder {
    private Context ctx;
    private Banner banner;

    public BannerVH(View itemView) {
        super(itemView);
        ctx = itemView.getContext();
        banner = itemView.findViewById(R.id.banner);
        // These settings are applied once per holder, so a recycled row keeps them. Only the
        // adapter and the listener change on each bind.
        banner.isAutoLoop(true);
        banner.setIndicator(new RoundLinesIndicator(ctx));
        banner.setLoopTime(Config.BANNER_DELAY_TIME);
        banner.setIndicatorGravity(IndicatorConfig.Direction.RIGHT);
    }

    public void bind(List<BannerModel> bannerList) {
        BannerSlideAdapter adapter = new BannerSlideAdapter(bannerList, ctx);
        banner.setAdapter(adapter);
        // Each bind replaces the previous listener, so taps always act on the list most recently
        // bound.
        banner.setOnBannerListener(new OnBannerListener() {
            @Override
            public void OnBannerClick(Object data, int position) {
                // The banner library passes the item for the tapped position, so the cast assumes
                // the adapter holds `BannerModel` items.
                BannerModel banner = (BannerModel) data;
                String bannerType = banner.getBannerType();

                // This uses `contains`, not `equals`. The link test runs first, so a type
                // containing both "link" and "news" opens as a link. A null type throws.
                if (bannerType.contains("link")) {
                    // If parsing the value fails or no app can handle the view intent, the
                    // exception is printed and the tap does nothing.
                    try {
                        final Intent intent = new Intent(Intent.ACTION_VIEW)
                                .setData(Uri.parse(banner.getBannerPostValue()));
                        ctx.startActivity(intent);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                } else if (bannerType.contains("news")) {
                    // A news banner with no id is ignored without any message.
                    if (banner.getNewsId() != null) {
                        Intent detailIntent = new Intent(ctx, NewsDetailActivity.class);
                        // The extra keys match those the news holders send to the same activity.
                        // Only banners also send `newsType`.
                        detailIntent.putExtra("newsId", banner.getNewsId());
                        detailIntent.putExtra("newsType", banner.getNewsType());
                        detailIntent.putExtra("newsTitle", banner.getNewsTitle());
                        detailIntent.putExtra("newsDate", banner.getNewsDate());
                        detailIntent.putExtra("newsCatName", banner.getNewsCatName());
                        ctx.startActivity(detailIntent);
                    }
                }
            }
        });
    }
}
