/*
 * A small replacement for the unserved library com.jaychang.srv (SimpleCell), written from the
 * app's calls: one list row that holds its own item; subclasses give the layout, make the holder
 * and bind the item.
 */
package com.jaychang.srv;

import android.content.Context;
import android.support.annotation.LayoutRes;
import android.support.annotation.NonNull;
import android.view.View;
import android.view.ViewGroup;

public abstract class SimpleCell<T, VH extends SimpleViewHolder> {

    private final T item;

    public SimpleCell(@NonNull T item) {
        this.item = item;
    }

    public T getItem() {
        return item;
    }

    @LayoutRes
    protected abstract int getLayoutRes();

    @NonNull
    protected abstract VH onCreateViewHolder(@NonNull ViewGroup parent, @NonNull View cellView);

    protected abstract void onBindViewHolder(@NonNull VH holder, int position, @NonNull Context context, Object payload);
}
