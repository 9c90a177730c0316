// Stand-in for EasyRecyclerView's RecyclerArrayAdapter (not served): an adapter over a list of
// items whose holders come from OnCreateViewHolder and are bound through setData.
package com.jude.easyrecyclerview.adapter;

import android.content.Context;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

public abstract class RecyclerArrayAdapter<T> extends RecyclerView.Adapter<BaseViewHolder> {
    private final List<T> objects = new ArrayList<>();
    private final Context context;

    public RecyclerArrayAdapter(Context context) {
        this.context = context;
    }

    public abstract BaseViewHolder OnCreateViewHolder(ViewGroup parent, int viewType);

    @Override
    public final BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return OnCreateViewHolder(parent, viewType);
    }

    @SuppressWarnings("unchecked")
    @Override
    public void onBindViewHolder(BaseViewHolder holder, int position) {
        holder.setData(getItem(position));
    }

    @Override
    public void onBindViewHolder(BaseViewHolder holder, int position, List<Object> payloads) {
        onBindViewHolder(holder, position);
    }

    @Override
    public int getItemCount() {
        // This counts only the items; the library's adapter also counts its header and footer
        // views, which this stub lacks.
        return objects.size();
    }

    public void addAll(Collection<? extends T> items) {
        int start = objects.size();
        objects.addAll(items);
        notifyItemRangeInserted(start, items.size());
    }

    public void clear() {
        int count = objects.size();
        objects.clear();
        notifyItemRangeRemoved(0, count);
    }

    public T getItem(int position) {
        return objects.get(position);
    }

    public Context getContext() {
        return context;
    }
}
