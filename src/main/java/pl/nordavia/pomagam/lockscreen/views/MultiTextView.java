/*
 * A horizontal row that lists strings one per line and shows only the first until a toggle arrow
 * is tapped. Strings are queued with addText and only become TextViews when invalidate runs, which
 * rebuilds the vertical text container from scratch each time. That rebuild creates the arrow once
 * more than one string is queued; tapping the arrow flips mIsExpanded, swaps its icon and calls
 * invalidate again. clear resets the strings, the arrow and the expansion state, and the screen
 * changes only on the next invalidate.
 */
package pl.nordavia.pomagam.lockscreen.views;

import android.content.Context;
import android.graphics.Typeface;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import java.util.ArrayList;

import pl.nordavia.pomagam.R;
import pl.nordavia.pomagam.abstracts.adapters.AbstractListAdapter;
import pl.nordavia.pomagam.abstracts.managers.FontsManager;

public class MultiTextView extends LinearLayout {
    public static final int MAX_COLLAPSED_TEXTS = 1;

    private ArrayList<String> mTexts;
    private boolean mIsExpanded;
    private ImageView mMoreView;
    private LinearLayout mTextContainer;
    private AbstractListAdapter mAdapter;

    public MultiTextView(@NonNull Context context) {
        super(context);
        initView();
    }

    public MultiTextView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    public MultiTextView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    private void initView() {
        setOrientation(HORIZONTAL);

        mTextContainer = new LinearLayout(getContext());
        // A width of 0 with weight 1 gives the container all the width the arrow leaves, so long
        // lines are cut with an ellipsis instead of pushing the arrow out of the row; the margins
        // are in pixels.
        LinearLayout.LayoutParams textContainerParams = new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT);
        textContainerParams.weight = 1f;
        textContainerParams.setMargins(0, 10, 0, 16);

        mTextContainer.setLayoutParams(textContainerParams);
        mTextContainer.setOrientation(VERTICAL);

        addView(mTextContainer);
        mTexts = new ArrayList<>();
    }

    public void addText(String text) {
        mTexts.add(text);
    }

    /**
     * Every call rebuilds the rows from mTexts and mIsExpanded, so the visible rows always match
     * the current list and state.
     */
    @Override
    public void invalidate() {
        mTextContainer.removeAllViews();

        // The arrow appears only when at least one string would be hidden while collapsed;
        // addMoreView checks for an existing arrow, so repeated calls add just one.
        if (mTexts.size() > MAX_COLLAPSED_TEXTS) {
            addMoreView();
        }

        // Example: with 3 strings, collapsed gives min(1, 3) = 1 row and expanded gives 3; an
        // empty list gives 0 rows and no arrow.
        int size = mIsExpanded ? mTexts.size() : Math.min(MAX_COLLAPSED_TEXTS, mTexts.size());

        for (int i = 0; i < size; i++) {
            TextView textView = new TextView(getContext());
            textView.setEllipsize(TextUtils.TruncateAt.END);
            textView.setTextColor(ContextCompat.getColor(getContext(), R.color.md_white_1000));
            textView.setText(mTexts.get(i));
            textView.setMaxLines(1);
            textView.setLayoutParams(new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
            textView.setTextSize(13);

            mTextContainer.addView(textView);
        }

        // This runs after the rows are added, so the freshly built TextViews are in the container
        // when the typeface is set.
        FontsManager.getInstance().setTypeface(getContext(), mTextContainer, Typeface.BOLD);
        super.invalidate();
    }

    private void addMoreView() {
        // Null until the first overflow or after clear, so the arrow and its listener are built
        // once per cycle.
        if (mMoreView == null) {
            mMoreView = new ImageView(getContext());
            LayoutParams layoutParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
            layoutParams.setMargins(10, 4, 10, 10);
            mMoreView.setLayoutParams(layoutParams);
            mMoreView.setImageResource(R.drawable.ic_keyboard_arrow_down_white_24dp);

            // Added after the text container, so the arrow sits at the right end of the row.
            addView(mMoreView);
            mMoreView.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mIsExpanded) {
                        collapse();
                    } else {
                        expand();
                    }
                }
            });
        }
    }

    private void expand() {
        mIsExpanded = true;
        mMoreView.setImageResource(R.drawable.ic_keyboard_arrow_up_white_24dp);
        invalidate();
    }

    private void collapse() {
        mIsExpanded = false;
        mMoreView.setImageResource(R.drawable.ic_keyboard_arrow_down_white_24dp);
        invalidate();
    }

    /**
     * Nulling the arrow lets the next invalidate create it again, pointing down, so the row starts
     * collapsed. The old rows stay until invalidate runs.
     */
    public void clear() {
        removeView(mMoreView);
        mMoreView = null;
        mTexts.clear();
        mIsExpanded = false;
    }

    public void setParentAdapter(AbstractListAdapter adapter) {
        mAdapter = adapter;
    }
}
