// Stand-in for recyclerviewhelper's RVHItemTouchHelperCallback: drag and swipe of RecyclerView
// rows through ItemTouchHelper, handed to an RVHAdapter.
package github.nisrulz.recyclerviewhelper;

import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Lets rows be dragged up and down after a long press (when enabled) and swiped left and/or
 * right; the adapter moves or removes the rows.
 */
public class RVHItemTouchHelperCallback extends ItemTouchHelper.Callback {
    private final RVHAdapter adapter;
    private final boolean longPressDragEnabled;
    private final boolean swipeLeft;
    private final boolean swipeRight;

    public RVHItemTouchHelperCallback(RVHAdapter adapter, boolean longPressDragEnabled,
                                      boolean swipeLeft, boolean swipeRight) {
        this.adapter = adapter;
        this.longPressDragEnabled = longPressDragEnabled;
        this.swipeLeft = swipeLeft;
        this.swipeRight = swipeRight;
    }

    @Override
    public boolean isLongPressDragEnabled() {
        return longPressDragEnabled;
    }

    @Override
    public boolean isItemViewSwipeEnabled() {
        return swipeLeft || swipeRight;
    }

    @Override
    public int getMovementFlags(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
        int dragFlags = ItemTouchHelper.UP | ItemTouchHelper.DOWN;
        int swipeFlags = (swipeLeft ? ItemTouchHelper.LEFT : 0) | (swipeRight ? ItemTouchHelper.RIGHT : 0);
        return makeMovementFlags(dragFlags, swipeFlags);
    }

    @Override
    public boolean onMove(RecyclerView recyclerView, RecyclerView.ViewHolder source,
                          RecyclerView.ViewHolder target) {
        if (source.getItemViewType() != target.getItemViewType()) {
            return false;
        }
        adapter.onItemMove(source.getBindingAdapterPosition(), target.getBindingAdapterPosition());
        return true;
    }

    @Override
    public void onSwiped(RecyclerView.ViewHolder viewHolder, int direction) {
        adapter.onItemDismiss(viewHolder.getBindingAdapterPosition(), direction);
    }

    @Override
    public void onSelectedChanged(RecyclerView.ViewHolder viewHolder, int actionState) {
        if (actionState != ItemTouchHelper.ACTION_STATE_IDLE && viewHolder instanceof RVHViewHolder) {
            ((RVHViewHolder) viewHolder).onItemSelected(actionState);
        }
        super.onSelectedChanged(viewHolder, actionState);
    }

    @Override
    public void clearView(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
        super.clearView(recyclerView, viewHolder);
        if (viewHolder instanceof RVHViewHolder) {
            ((RVHViewHolder) viewHolder).onItemClear();
        }
    }
}
