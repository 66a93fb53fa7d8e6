package com.seltalio.dpt.listener;

/**
 * Callbacks of a paged list: a tap on an item, and the binding of the last item (time to load the
 * next page).
 */
public interface ListListener<T> {

    void onItemClick(T item, int position);

    void onBindLastItem();
}
