/*
 * Shows a list of partners as rows of name and logo. The items and the click listener live in
 * AbstractListAdapter. Every row uses the same binding, and each holder reports whichever partner
 * it last showed.
 */
package pl.nordavia.pomagam.choosepartner.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import pl.nordavia.pomagam.abstracts.CustomBinders;
import pl.nordavia.pomagam.abstracts.adapters.AbstractListAdapter;
import pl.nordavia.pomagam.abstracts.interfaces.IOnItemClickListener;
import pl.nordavia.pomagam.databinding.ChoosePartnerPartnerItemBinding;
import pl.nordavia.pomagam.user.models.Partner;

/**
 * One row per partner: its logo and name. A tap on the row reports the partner.
 */
public class ChoosePartnerAdapter extends AbstractListAdapter<Partner> {

    public ChoosePartnerAdapter(Context context, List<Partner> items, IOnItemClickListener<Partner> onItemClickListener) {
        super(context, items, onItemClickListener);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // All rows share one layout, so viewType is ignored. The row is not attached here because
        // the RecyclerView adds it itself.
        return new ViewHolder(ChoosePartnerPartnerItemBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ((ViewHolder) holder).populateData(mItems.get(position));
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        private final ChoosePartnerPartnerItemBinding binder;
        private Partner item;

        public ViewHolder(ChoosePartnerPartnerItemBinding binder) {
            super(binder.getRoot());
            this.binder = binder;
            // The listener is made once per holder, so a tap before any populateData reports null.
            binder.container.setOnClickListener(v -> mOnItemClickListener.onItemClicked(item));
        }

        /**
         * The item is kept for the click listener because holders are reused for other positions.
         */
        public void populateData(Partner item) {
            this.item = item;
            binder.title.setText(item.getName());
            // The title is set on its view directly, while the logo image goes through
            // CustomBinders.
            CustomBinders.setBitmapImage(binder.logo, item.getLogo());
        }
    }
}
