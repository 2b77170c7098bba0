package pl.nordavia.pomagam.balance.history.models;

import pl.nordavia.pomagam.abstracts.interfaces.IAdapterItem;

/**
 * The placeholder row shown when the history has no entries.
 */
public class BalanceHistoryEmptyItem implements IAdapterItem {
}
