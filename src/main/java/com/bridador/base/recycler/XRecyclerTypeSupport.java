/*
 * Picks an item's layout resource id from that item's data.
 */
package com.bridador.base.recycler;

/**
 * 多布局支持：按数据返回条目的布局 id
 */
public interface XRecyclerTypeSupport<T> {
    int getLayoutIdByData(T data);
}
