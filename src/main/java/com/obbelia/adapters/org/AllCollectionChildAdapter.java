/*
 * Lists CollectionChild entries as the nested rows inside an expanded folder of
 * AllCollectionAdapter, showing each entry's name and its count in parentheses. Binding reads the
 * shared list by position and wires each row's mainLayout to OnItemChildClickListener with that
 * row's position and entry. Failures while inflating, binding or looking up views are logged
 * through BeckettCustomLog rather than thrown.
 */
package com.obbelia.adapters.org;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.obbelia.R;
import com.obbelia.entity.org.CollectionChild;
import com.obbelia.utils.BeckettCustomLog;

import java.util.List;

public class AllCollectionChildAdapter extends RecyclerView.Adapter<AllCollectionChildAdapter.AllCollectionChildHolder> {

    private final List<CollectionChild> list;
    private final Context context;
    private final OnItemChildClickListener onItemClickListener;
    public AllCollectionChildAdapter(Context context, List<CollectionChild> list, AllCollectionChildAdapter.OnItemChildClickListener onItemClickListener) {
        this.list = list;
        this.context=context;
        this.onItemClickListener = onItemClickListener;
    }

    @Override
    public AllCollectionChildHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        try {

            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.collection_child_item, parent, false);
            return new AllCollectionChildHolder(view);
        } catch (Exception e) {
            BeckettCustomLog.error(e);
        }
        return null;

    }

    @Override
    public void onBindViewHolder(AllCollectionChildHolder holder, int position) {
        try {
            CollectionChild childVo = list.get(position);
            holder.tvItemName.setText(childVo.getItemName());
            // A count of 5 shows as (5), matching the parent adapter's format.
            holder.tvcount.setText("("+childVo.getItemCount()+")");
            holder.bindClick(onItemClickListener,position,childVo);
            if(position == 0 || position % 2 == 0) {
                holder.mainLayout.setBackgroundColor(context.getResources().getColor(android.R.color.transparent));
            }else{
                holder.mainLayout.setBackgroundColor(context.getResources().getColor(android.R.color.transparent));
            }
        } catch (Exception e) {
            BeckettCustomLog.error(e);
        }

    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    /**
     * Unlike the parent holder, this is an inner class, so each holder keeps a reference to its
     * enclosing adapter.
     */
    public class AllCollectionChildHolder extends RecyclerView.ViewHolder{
        public TextView tvItemName;
        public TextView tvcount;
        public ImageView ivCollection;
        public RelativeLayout mainLayout;

        public AllCollectionChildHolder(View itemView) {
            super(itemView);
            // If binding fails, the error is only logged and any unbound view field stays null, so
            // its use in onBindViewHolder throws there and is logged again.
            try {
                ButterKnife.bind(this, itemView);
            } catch (Exception e) {
                BeckettCustomLog.error(e);
            }

        }
        /**
         * Re-registers the row click on every bind so the callback carries the current position
         * and entry of a recycled holder.
         */
        public void bindClick(OnItemChildClickListener listener, int pos, CollectionChild collectionChild){
            mainLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    listener.onChildItemClick(pos,collectionChild);
                }
            });
        }
    }

    /**
     * pos is the index within this child list, not within the parent list.
     */
    public interface OnItemChildClickListener{
      public  void onChildItemClick(int pos ,CollectionChild collectionChild);

    }
}
