/*
 * Adapter for a mixed list: getItemViewType picks a row kind from the item's class,
 * onCreateViewHolder inflates the matching layout, and onBindViewHolder fills only completion
 * rows. Each completion holder remembers the item it currently shows. Its click listener, set once
 * when the holder is created, therefore reports whatever row the holder shows at the time of the
 * click.
 */
package pl.nordavia.pomagam.balance.history.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import pl.nordavia.pomagam.R;
import pl.nordavia.pomagam.abstracts.adapters.AbstractListAdapter;
import pl.nordavia.pomagam.abstracts.interfaces.IAdapterItem;
import pl.nordavia.pomagam.abstracts.interfaces.IOnItemClickListener;
import pl.nordavia.pomagam.balance.history.models.BalanceHistoryEmptyItem;
import pl.nordavia.pomagam.campaigns.models.CampaignCompletion;
import pl.nordavia.pomagam.databinding.BalanceHistoryEmptyItemBinding;
import pl.nordavia.pomagam.databinding.BalanceHistoryItemBinding;

/**
 * Completion rows (clickable) and the not-clickable empty-history row.
 */
public class BalanceHistoryAdapter extends AbstractListAdapter<IAdapterItem> {

    private static final int TYPE_ITEM = 0;
    private static final int TYPE_EMPTY = 1;

    public BalanceHistoryAdapter(Context context, List<IAdapterItem> items, IOnItemClickListener<IAdapterItem> onItemClickListener) {
        super(context, items, onItemClickListener);
    }

    @Override
    public int getItemViewType(int position) {
        // Every item other than the placeholder counts as a completion row. It must be a
        // CampaignCompletion, as BalanceHistoryItem is, or populateData throws ClassCastException.
        return mItems.get(position) instanceof BalanceHistoryEmptyItem ? TYPE_EMPTY : TYPE_ITEM;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        if (viewType == TYPE_EMPTY) {
            BalanceHistoryEmptyItemBinding binding = DataBindingUtil.inflate(inflater, R.layout.balance_history_empty_item, parent, false);
            // A plain anonymous holder is enough, because the empty row has nothing to bind.
            return new RecyclerView.ViewHolder(binding.getRoot()) {};
        }
        BalanceHistoryItemBinding binding = DataBindingUtil.inflate(inflater, R.layout.balance_history_item, parent, false);
        return new ViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Empty rows have plain holders, so they are skipped here.
        if (holder instanceof ViewHolder) {
            ((ViewHolder) holder).populateData(mItems.get(position));
        }
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        public BalanceHistoryItemBinding binder;
        private IAdapterItem item;

        public ViewHolder(BalanceHistoryItemBinding binder) {
            super(binder.getRoot());
            this.binder = binder;
            // The lambda reads the item field when the click happens, so a recycled holder reports
            // its new item after being rebound.
            binder.getRoot().setOnClickListener(view -> mOnItemClickListener.onItemClicked(item));
        }

        public void populateData(IAdapterItem item) {
            this.item = item;
            binder.setItem((CampaignCompletion) item);
            // Applies the binding at once instead of on the next frame, so the row is measured
            // with its data.
            binder.executePendingBindings();
        }
    }
}
