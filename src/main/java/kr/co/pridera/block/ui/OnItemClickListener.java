/*
 * One abstract method, so Kotlin or Java callers can pass a lambda.
 */
package kr.co.pridera.block.ui;

/** Told when a list row is tapped, with that row's item. */
public interface OnItemClickListener<T> {
    void onItemClick(T item);
}
