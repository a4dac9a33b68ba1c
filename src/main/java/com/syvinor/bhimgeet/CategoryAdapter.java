/*
 * Binds each CategoryModelClass to an item_category cell showing its name. Each ViewHolder listens
 * to its own cell and forwards taps to the listener set through setOnCategoryClickListener,
 * passing the position the cell holds at tap time and the tapped view.
 */
package com.syvinor.bhimgeet;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.ArrayList;

/**
 * The home grid: one cell a category, showing its name; a tap reports the cell's position.
 */
public class CategoryAdapter extends RecyclerView.Adapter<CategoryAdapter.ViewHolder> {

    public interface OnCategoryClickListener {
        void onCategoryClick(int position, View v);
    }

    private final Context context;
    private final ArrayList<CategoryModelClass> alCategories;
    /**
     * Optional, and it can be set after construction; while it is null, taps are ignored.
     */
    private OnCategoryClickListener onCategoryClickListener;

    public CategoryAdapter(Context context, ArrayList<CategoryModelClass> alCategories) {
        this.context = context;
        this.alCategories = alCategories;
    }

    public void setOnCategoryClickListener(OnCategoryClickListener onCategoryClickListener) {
        this.onCategoryClickListener = onCategoryClickListener;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.item_category, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        holder.tvName.setText(alCategories.get(position).getCategoryName());
    }

    @Override
    public int getItemCount() {
        return alCategories.size();
    }

    class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        final TextView tvName;

        ViewHolder(View itemView) {
            super(itemView);
            tvName = (TextView) itemView.findViewById(R.id.tv_category_name);
            // Registered once per holder rather than on each bind, so the position is read only
            // when the cell is tapped.
            itemView.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            if (onCategoryClickListener != null) {
                // getAdapterPosition reflects moves made since binding; it returns
                // RecyclerView.NO_POSITION (-1) while the cell is being removed.
                onCategoryClickListener.onCategoryClick(getAdapterPosition(), v);
            }
        }
    }
}
