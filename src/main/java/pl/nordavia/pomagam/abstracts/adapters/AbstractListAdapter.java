/*
 * Base adapter that holds the shown rows in mItems and the click listener that subclasses' view
 * holders call. Subclasses supply the view types, holders and binding, and the row count comes
 * straight from the list.
 */
package pl.nordavia.pomagam.abstracts.adapters;

import android.content.Context;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import pl.nordavia.pomagam.abstracts.interfaces.IOnItemClickListener;

/**
 * A RecyclerView adapter over a list. setItems, addItems and clear refresh the list; addItem
 * leaves the refresh to the caller.
 */
public abstract class AbstractListAdapter<T> extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

  protected Context mContext;
  protected List<T> mItems;
  protected IOnItemClickListener<T> mOnItemClickListener;

  public AbstractListAdapter(Context context, List<T> items, IOnItemClickListener<T> onItemClickListener) {
    mContext = context;
    // The list is held by reference, not copied, so every later change made through the adapter
    // also changes the caller's list.
    mItems = items;
    mOnItemClickListener = onItemClickListener;
  }

  public void setItems(List<T> items) {
    mItems = items;
    notifyDataSetChanged();
  }

  public void addItem(T item) {
    mItems.add(item);
  }

  public void addItems(List<T> items) {
    // Mutates the held list, so an unmodifiable list throws UnsupportedOperationException here and
    // in clear.
    mItems.addAll(items);
    notifyDataSetChanged();
  }

  public void clear() {
    mItems.clear();
    notifyDataSetChanged();
  }

  @Override public int getItemCount() {
    return mItems.size();
  }
}
