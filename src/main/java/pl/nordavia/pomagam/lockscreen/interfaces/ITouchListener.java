package pl.nordavia.pomagam.lockscreen.interfaces;

/**
 * onMove gets offsets, while the other three callbacks get absolute down coordinates.
 */
public interface ITouchListener {
    void onCancel(float downX, float downY);
    void onDown(float downX, float downY);
    void onMove(float dx, float dy);
    void onUp(float downX, float downY);
}
