package pl.nordavia.pomagam.lockscreen.interfaces;

/**
 * Each callback gets the touch point's coordinates in the touched view.
 */
public interface ITouchListener {
    void onCancel(float x, float y);
    void onDown(float x, float y);
    void onMove(float x, float y);
    void onUp(float x, float y);
}
