/*
 * Callbacks for dismissing or moving list items by adapter position.
 */
package pl.nordavia.pomagam.lockscreen.interfaces;

public interface ItemTouchHelperAdapter {
    void onItemDismiss(int position);
    boolean onItemMove(int fromPosition, int toPosition);
    void onClearView();
    void onSelectedChange();
}
