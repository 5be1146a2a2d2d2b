/*
 * Base for RecyclerView adapters over a list of T. The constructor builds an inflater from the
 * given context for subclasses to use. notifyDataSetChanged(List) swaps the list and redraws, and
 * a null list counts as empty.
 */
package com.renvato.common.adapters;

import android.content.Context;
import android.view.LayoutInflater;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

public abstract class BaseRecyclerViewAdapter<T, V extends RecyclerView.ViewHolder> extends RecyclerView.Adapter<V> {
    protected Context context;
    protected List<T> items;
    protected LayoutInflater layoutInflater;

    public BaseRecyclerViewAdapter(Context context, List<T> items){
        this.context = context;
        this.items = items;
        layoutInflater = LayoutInflater.from(context);

    }

    public void notifyDataSetChanged(List<T> items){
        // Stores the caller's list itself, not a copy.
        this.items = items;
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        // A null list reports zero rows instead of throwing.
        return items == null ? 0 : items.size();
    }

    protected T getItem(int position){
        // Returns null for a null or empty list; otherwise position must lie in 0..size-1.
        if(getItemCount() <= 0 )
            return null;
        return items.get(position);
    }

    public List<T> getItems(){
        return items;
    }
}
