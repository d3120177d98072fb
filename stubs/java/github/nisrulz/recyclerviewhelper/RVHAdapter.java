// Stand-in for recyclerviewhelper's RVHAdapter: an adapter whose rows can be moved and swiped away.
package github.nisrulz.recyclerviewhelper;

/**
 * Implemented by an adapter that RVHItemTouchHelperCallback drives.
 */
public interface RVHAdapter {
    /** Moves the row at fromPosition to toPosition. */
    boolean onItemMove(int fromPosition, int toPosition);

    /** Removes the row swiped away in the given ItemTouchHelper direction. */
    void onItemDismiss(int position, int direction);
}
