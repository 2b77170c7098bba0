/*
 * Shows a list of FeedItem objects in a RecyclerView and picks one of three data-binding layouts
 * from each item's type code. getItemViewType returns that code, and onCreateViewHolder inflates
 * the matching layout and wraps it in a campaign or message holder. onBindViewHolder then casts
 * the holder back using the same type test and pushes the item into its binding. Each holder
 * remembers the item it last showed, so a tap on its link view reports that item to the click
 * listener passed to the constructor.
 */
package pl.nordavia.pomagam.mainscreen.adapters;

import android.content.Context;
import android.text.method.LinkMovementMethod;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import pl.nordavia.pomagam.BR;
import pl.nordavia.pomagam.R;
import pl.nordavia.pomagam.abstracts.adapters.AbstractListAdapter;
import pl.nordavia.pomagam.abstracts.interfaces.IOnItemClickListener;
import pl.nordavia.pomagam.abstracts.managers.FontsManager;
import pl.nordavia.pomagam.databinding.CampaignFeedItemBinding;
import pl.nordavia.pomagam.mainscreen.models.FeedItem;

public class FeedAdapter extends AbstractListAdapter<FeedItem> {

    public FeedAdapter(Context context, List<FeedItem> items, IOnItemClickListener<FeedItem> onItemClickListener) {
        super(context, items, onItemClickListener);
    }

    /**
     * The item's raw type code becomes the view type, so onCreateViewHolder sees 1, 2, 3 or
     * whatever other number the JSON carried.
     */
    @Override
    public int getItemViewType(int position) {
        return mItems.get(position).getType();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        ViewDataBinding itemBinding;
        switch (viewType) {
            case FeedItem.TYPE_CAMPAIGN:
                itemBinding = DataBindingUtil.inflate(inflater, R.layout.feed_campaign_item, parent, false);
                return new CampaignViewHolder(itemBinding.getRoot());
            case FeedItem.TYPE_MESSAGE_VERTICAL:
                itemBinding = DataBindingUtil.inflate(inflater, R.layout.feed_message_vertical_item, parent, false);
                return new MessageViewHolder(itemBinding.getRoot());
            // Type 1 and any unknown code both fall through to the horizontal message layout, so
            // an unexpected type still gets a MessageViewHolder.
            case FeedItem.TYPE_MESSAGE_HORIZONTAL:
            default:
                itemBinding = DataBindingUtil.inflate(inflater, R.layout.feed_message_horizontal_item, parent, false);
                return new MessageViewHolder(itemBinding.getRoot());
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        FeedItem item = mItems.get(position);
        // Only the campaign type is tested, matching onCreateViewHolder: every other code was
        // given a MessageViewHolder, so both casts hold. Changing one switch without the other
        // would throw ClassCastException here.
        if (item.getType() != FeedItem.TYPE_CAMPAIGN) {
            ((MessageViewHolder) holder).populateData(item);
        } else {
            ((CampaignViewHolder) holder).populateData(item);
        }
    }

    public class MessageViewHolder extends RecyclerView.ViewHolder {

        public ViewDataBinding binder;
        /**
         * Last item bound to this holder, null until the first populateData; a recycled holder
         * therefore reports its current item, not the one it was created for.
         */
        private FeedItem item;

        public MessageViewHolder(View itemView) {
            super(itemView);
            binder = DataBindingUtil.bind(itemView);
            // The listener is attached once per holder and reads the item field at click time
            // instead of capturing an item.
            binder.getRoot().findViewById(R.id.link).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (mOnItemClickListener != null) mOnItemClickListener.onItemClicked(item);
                }
            });
            ((TextView) binder.getRoot().findViewById(R.id.message1)).setMovementMethod(LinkMovementMethod.getInstance());
            ((TextView) binder.getRoot().findViewById(R.id.message2)).setMovementMethod(LinkMovementMethod.getInstance());
            // Passes the whole root view with font index 0, whereas CampaignViewHolder passes
            // single views one by one.
            FontsManager.getInstance().setTypeface(mContext, binder.getRoot(), 0);
        }

        public void populateData(FeedItem item) {
            this.item = item;
            // The generic BR.item variable is used because this holder serves two different
            // layouts. executePendingBindings applies the values at once, so the row is filled
            // before it is measured and drawn.
            binder.setVariable(BR.item, item);
            binder.executePendingBindings();
        }
    }

    public class CampaignViewHolder extends RecyclerView.ViewHolder {

        /**
         * Typed binding for the campaign layout, giving direct access to its named views.
         */
        public CampaignFeedItemBinding binder;
        private FeedItem item;

        public CampaignViewHolder(View itemView) {
            super(itemView);
            binder = DataBindingUtil.bind(itemView);
            binder.link.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (mOnItemClickListener != null) mOnItemClickListener.onItemClicked(item);
                }
            });
            // Title and link get font index 0; campaign title, date and price get index 1.
            FontsManager.getInstance().setTypeface(mContext, binder.title, 0);
            FontsManager.getInstance().setTypeface(mContext, binder.campaignTitle, 1);
            FontsManager.getInstance().setTypeface(mContext, binder.date, 1);
            FontsManager.getInstance().setTypeface(mContext, binder.price, 1);
            FontsManager.getInstance().setTypeface(mContext, binder.link, 0);
        }

        public void populateData(FeedItem item) {
            this.item = item;
            binder.setItem(item);
            binder.executePendingBindings();
        }
    }
}
