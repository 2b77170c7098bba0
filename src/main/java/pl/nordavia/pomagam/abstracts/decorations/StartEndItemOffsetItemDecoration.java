package pl.nordavia.pomagam.abstracts.decorations;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Adds the offset before the first row and after the last one: top and bottom in a vertical list,
 * left and right in a horizontal one.
 */
public class StartEndItemOffsetItemDecoration extends RecyclerView.ItemDecoration {

  private final int mOffset;
  private final boolean mIsHorizontal;

  public StartEndItemOffsetItemDecoration(int offset, boolean isHorizontal) {
    mOffset = offset;
    mIsHorizontal = isHorizontal;
  }

  @Override
  public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
    int position = parent.getChildAdapterPosition(view);

    if (position == 0) {
      if (mIsHorizontal) {
        outRect.left = mOffset;
      } else {
        outRect.top = mOffset;
      }
    }
    if (position == state.getItemCount() - 1) {
      if (mIsHorizontal) {
        outRect.right = mOffset;
      } else {
        outRect.bottom = mOffset;
      }
    }
  }
}
