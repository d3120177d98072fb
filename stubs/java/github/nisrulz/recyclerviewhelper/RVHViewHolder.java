// Stand-in for recyclerviewhelper's RVHViewHolder: a row told when it is picked up and let go.
package github.nisrulz.recyclerviewhelper;

/**
 * Implemented by a view holder that wants to mark itself while dragged or swiped.
 */
public interface RVHViewHolder {
    /** The row was picked up; actionState is ItemTouchHelper's ACTION_STATE_DRAG or _SWIPE. */
    void onItemSelected(int actionState);

    /** The row was let go. */
    void onItemClear();
}
