// Stand-in for the AdmobNativeAdAdapter library: a RecyclerView adapter that mixes native ads
// into a wrapped adapter's rows. Ads never fill here, so it shows only the wrapped rows.
package com.google.android.ads.rvadapter;

import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Shows the wrapped adapter's rows unchanged, as no native ad ever fills an ad slot. While it is
 * attached to a RecyclerView it forwards the wrapped adapter's data changes, so notify calls on
 * the wrapped adapter update the list.
 */
@SuppressWarnings({"rawtypes", "unchecked"})
public class AdmobNativeAdAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private final RecyclerView.Adapter wrapped;
    private final RecyclerView.AdapterDataObserver forwarder = new RecyclerView.AdapterDataObserver() {
        @Override
        public void onChanged() {
            notifyDataSetChanged();
        }

        @Override
        public void onItemRangeChanged(int positionStart, int itemCount) {
            notifyItemRangeChanged(positionStart, itemCount);
        }

        @Override
        public void onItemRangeChanged(int positionStart, int itemCount, Object payload) {
            notifyItemRangeChanged(positionStart, itemCount, payload);
        }

        @Override
        public void onItemRangeInserted(int positionStart, int itemCount) {
            notifyItemRangeInserted(positionStart, itemCount);
        }

        @Override
        public void onItemRangeRemoved(int positionStart, int itemCount) {
            notifyItemRangeRemoved(positionStart, itemCount);
        }

        @Override
        public void onItemRangeMoved(int fromPosition, int toPosition, int itemCount) {
            // RecyclerView only reports moves of a single item.
            notifyItemMoved(fromPosition, toPosition);
        }
    };

    private AdmobNativeAdAdapter(RecyclerView.Adapter wrapped) {
        this.wrapped = wrapped;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return wrapped.onCreateViewHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        wrapped.onBindViewHolder(holder, position);
    }

    @Override
    public int getItemViewType(int position) {
        return wrapped.getItemViewType(position);
    }

    @Override
    public int getItemCount() {
        return wrapped.getItemCount();
    }

    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        wrapped.registerAdapterDataObserver(forwarder);
    }

    @Override
    public void onDetachedFromRecyclerView(RecyclerView recyclerView) {
        wrapped.unregisterAdapterDataObserver(forwarder);
    }

    /**
     * Names the native ad unit, the wrapped adapter, the ad layout ("small", "medium" or
     * "custom") and how many rows lie between two ads.
     */
    public static class Builder {
        private final RecyclerView.Adapter wrapped;

        private Builder(RecyclerView.Adapter wrapped) {
            this.wrapped = wrapped;
        }

        public static Builder with(String adUnitId, RecyclerView.Adapter wrapped, String layout) {
            return new Builder(wrapped);
        }

        /** Ad slots would come every {@code interval} rows; none is ever filled. */
        public Builder adItemIterval(int interval) {
            return this;
        }

        public AdmobNativeAdAdapter build() {
            return new AdmobNativeAdAdapter(wrapped);
        }
    }
}
