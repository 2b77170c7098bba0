/*
 * Declares DataBindingInfo, an empty public class with no members.
 */
package pl.nordavia.pomagam;

public class DataBindingInfo {
}
