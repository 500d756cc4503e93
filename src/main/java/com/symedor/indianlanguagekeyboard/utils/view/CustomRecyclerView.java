/*
 * A data observer registered on the current adapter calls updateEmptyView on every change, insert
 * or remove, and the setters for adapter, empty view and loading state call it too. Visibility
 * therefore always follows the latest item count and loading flag. Nothing is toggled until
 * setEmptyView has been given a view.
 */
package com.symedor.indianlanguagekeyboard.utils.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.symedor.indianlanguagekeyboard.R;

/**
 * A RecyclerView that shows its empty view instead of itself while its adapter has no items. The
 * empty view's loader (pbLoader) shows while data is loading, and its title (tvEmptyTitle) can
 * carry a message.
 */
public class CustomRecyclerView extends RecyclerView {
    private View emptyView;
    private boolean loading;

    /**
     * Only events that can change the count are watched; item updates and moves leave the count as
     * it is.
     */
    private final AdapterDataObserver dataObserver = new AdapterDataObserver() {
        @Override
        public void onChanged() {
            updateEmptyView();
        }

        @Override
        public void onItemRangeInserted(int positionStart, int itemCount) {
            updateEmptyView();
        }

        @Override
        public void onItemRangeRemoved(int positionStart, int itemCount) {
            updateEmptyView();
        }
    };

    public CustomRecyclerView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void setAdapter(@Nullable Adapter adapter) {
        // The old adapter's observer is removed first, so its later changes no longer toggle this
        // view.
        if (getAdapter() != null) {
            getAdapter().unregisterAdapterDataObserver(dataObserver);
        }
        super.setAdapter(adapter);
        if (adapter != null) {
            adapter.registerAdapterDataObserver(dataObserver);
        }
        updateEmptyView();
    }

    public void setEmptyView(View emptyView) {
        this.emptyView = emptyView;
        updateEmptyView();
    }

    /**
     * Marks whether the data is still loading, which shows the empty view's loader.
     */
    public void setEmptyData(boolean loading) {
        this.loading = loading;
        updateEmptyView();
    }

    public void showEmptyMessage(String message, boolean loading) {
        if (emptyView != null) {
            TextView title = emptyView.findViewById(R.id.tvEmptyTitle);
            if (title != null) {
                title.setText(message);
            }
        }
        setEmptyData(loading);
    }

    private void updateEmptyView() {
        if (emptyView == null) {
            return;
        }
        // A missing adapter counts as empty. With 0 items the empty view shows and the list is
        // GONE; after 3 inserts the reverse holds.
        boolean empty = getAdapter() == null || getAdapter().getItemCount() == 0;
        emptyView.setVisibility(empty ? VISIBLE : GONE);
        setVisibility(empty ? GONE : VISIBLE);
        // The loader follows the loading flag alone, so it stays hidden after loading ends even
        // while the list is still empty.
        View loader = emptyView.findViewById(R.id.pbLoader);
        if (loader != null) {
            loader.setVisibility(loading ? VISIBLE : GONE);
        }
    }
}
