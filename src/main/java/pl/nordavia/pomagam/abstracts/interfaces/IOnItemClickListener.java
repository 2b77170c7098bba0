/*
 * Callback that adapters call with the model of the row that was clicked.
 */
package pl.nordavia.pomagam.abstracts.interfaces;

public interface IOnItemClickListener<T> {

  void onItemClicked(T item);
}
