package pl.nordavia.pomagam.abstracts.interfaces;

/**
 * Marks the items of a list that holds rows of several kinds.
 */
public interface IAdapterItem {
}
