/*
 * Item decoration that reserves a gap under the rows and paints the divider drawable into that
 * gap. getItemOffsets and onDraw must pick the same rows and use the same height, or a divider is
 * drawn over content or leaves an empty strip.
 */
package pl.nordavia.pomagam.abstracts.decorations;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.annotation.DrawableRes;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Draws the given drawable, at its own height, below every row of a vertical list but the last.
 */
public class DividerItemDecoration extends RecyclerView.ItemDecoration {

  private final Drawable mDivider;

  public DividerItemDecoration(Context context, @DrawableRes int dividerRes) {
    mDivider = ContextCompat.getDrawable(context, dividerRes);
  }

  @Override
  public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
    // Positions run from 0 to count-1. With 5 items, rows 0 to 3 get the gap and row 4 gets none.
    // A view that is leaving the list has position -1 and also passes this test.
    if (parent.getChildAdapterPosition(view) < state.getItemCount() - 1) {
      outRect.bottom = mDivider.getIntrinsicHeight();
    }
  }

  @Override
  public void onDraw(Canvas canvas, RecyclerView parent, RecyclerView.State state) {
    int left = parent.getPaddingLeft();
    // The divider spans the list's width inside its left and right padding.
    int right = parent.getWidth() - parent.getPaddingRight();

    for (int i = 0; i < parent.getChildCount(); i++) {
      View child = parent.getChildAt(i);
      if (parent.getChildAdapterPosition(child) < state.getItemCount() - 1) {
        // Starts below the row's bottom margin, which is where the gap added by getItemOffsets
        // begins.
        int top = child.getBottom() + ((RecyclerView.LayoutParams) child.getLayoutParams()).bottomMargin;
        mDivider.setBounds(left, top, right, top + mDivider.getIntrinsicHeight());
        mDivider.draw(canvas);
      }
    }
  }
}
