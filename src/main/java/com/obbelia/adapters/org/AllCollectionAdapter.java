/*
 * Shows CommonStatiticsVo rows as plain collections or as folders that can expand into a nested
 * RecyclerView of CollectionChild rows. onBindViewHolder picks icons, count text and visibility
 * from each row's item type and childList flag, and attaches a new AllCollectionChildAdapter to
 * folders that have children. Expansion state lives on the shared list objects: openAndCloseRec
 * and closeRec change the flags and then redraw every row. Row taps go to OnItemClickListener, and
 * child taps go to the listener handed to each child adapter.
 */
package com.obbelia.adapters.org;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.obbelia.R;
import com.obbelia.entity.org.CollectionChild;
import com.obbelia.entity.org.CommonStatiticsVo;
import com.obbelia.utils.BeckettCustomLog;

import java.util.List;

public class AllCollectionAdapter extends RecyclerView.Adapter<AllCollectionAdapter.AllCollectionHolder> {

    /**
     * Kept by reference, so flag changes made here or by the caller appear after the next notify.
     */
    private final List<CommonStatiticsVo> list;
    private final Context context;
    private final OnItemClickListener listener;
    private final AllCollectionChildAdapter.OnItemChildClickListener childClickListener;

    public AllCollectionAdapter(Context context, List<CommonStatiticsVo> list, OnItemClickListener listener,AllCollectionChildAdapter.OnItemChildClickListener childClickListener) {
        this.listener = listener;
        this.childClickListener=childClickListener;
        this.list = list;
        this.context = context;
    }

    @Override
    public AllCollectionHolder
    onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.all_collection_item, parent, false);
        return new AllCollectionHolder(view);
    }

    @Override
    public void onBindViewHolder(AllCollectionHolder holder, int position) {
        try {

            CommonStatiticsVo commonStatiticsVo = list.get(position);
            holder.tvItemName.setText(commonStatiticsVo.getItemName());

            // The childList flag controls expansion for every item type. Both branches set both
            // views because a recycled holder keeps whatever the previous row left.
            if(commonStatiticsVo.isChildList()){
                holder.recyclerviewChild.setVisibility(View.VISIBLE);
                holder.expandeList.setImageDrawable(context.getResources().getDrawable(R.drawable.less_organise));
            }else{
                holder.expandeList.setImageDrawable(context.getResources().getDrawable(R.drawable.plus_organise));
                holder.recyclerviewChild.setVisibility(View.GONE);
            }
            // A null item type makes this switch throw; the catch logs it and holder.bind is
            // skipped for that row. Other item types keep the recycled holder's earlier icon and
            // visibility.
            switch (commonStatiticsVo.getItemType()){
                case "collections":
                    holder.expandeList.setVisibility(View.GONE);
                    holder.tvcount.setVisibility(View.VISIBLE);
                    // An item count of 12 is shown as (12).
                    holder.tvcount.setText("("+commonStatiticsVo.getItemCount()+")");
                    // Three built-in names are matched exactly and case-sensitively; any other
                    // name gets the generic collection icon.
                    switch (commonStatiticsVo.getItemName()){
                        case "Recently Traded":
                            holder.ivCollection.setImageDrawable(context.getResources().getDrawable(R.drawable.recently_traded));
                            break;
                        case "Recently Added":
                            holder.ivCollection.setImageDrawable(context.getResources().getDrawable(R.drawable.recently_added));
                            break;
                        case "Trash":
                            holder.ivCollection.setImageDrawable(context.getResources().getDrawable(R.drawable.trash));
                            break;
                        default:
                            holder.ivCollection.setImageDrawable(context.getResources().getDrawable(R.drawable.collection_name));
                            break;
                    }
                    break;
                case "folders":
                    // The toggle shows only when there is at least one child. A null or empty
                    // child list hides it and attaches no child adapter.
                    if(commonStatiticsVo.getmChildItemList()!=null&&commonStatiticsVo.getmChildItemList().size()>0){
                        holder.expandeList.setVisibility(View.VISIBLE);
                        setFolderChildAdapter(holder,commonStatiticsVo.getmChildItemList());
                    }else{
                        holder.expandeList.setVisibility(View.GONE);
                    }
                    holder.ivCollection.setImageDrawable(context.getResources().getDrawable(R.drawable.folder));
                    holder.tvcount.setVisibility(View.GONE);
                    break;
            }
            // Rebinding the click on each bind makes it report this row's position and item, not
            // those of the holder's earlier row.
            holder.bind(position, commonStatiticsVo, listener,holder);
        } catch (Exception e) {
            BeckettCustomLog.error(e);
        }

    }

    /**
     * Creates a fresh vertical layout manager and child adapter on each call, so the nested list
     * shows exactly the passed children; errors are logged, not thrown.
     */
    private void setFolderChildAdapter(AllCollectionHolder holder, List<CollectionChild> list) {
        try {
            holder.recyclerviewChild.setHasFixedSize(true);
            LinearLayoutManager mLayoutManager = new LinearLayoutManager(context, RecyclerView.VERTICAL, false);
            holder.recyclerviewChild.setLayoutManager(mLayoutManager);
            AllCollectionChildAdapter mAdapter = new AllCollectionChildAdapter(context, list,childClickListener);
            holder.recyclerviewChild.setAdapter(mAdapter);
        } catch (Exception e) {
            BeckettCustomLog.error(e);
        }
    }


    @Override
    public int getItemCount() {
        return list.size();
    }

    @Override
    public long getItemId(int position) {
        return list.get(position).hashCode();
    }

    /**
     * Expands the row at pos and collapses all others, so at most one folder is open. With three
     * rows and pos 1, the flags become false, true, false; a pos outside the list collapses every
     * row.
     */
    public void openAndCloseRec(int pos){

        for (int i = 0; i < list.size();i++){
            if(i==pos){
                list.get(i).setChildList(true);
            }else{
                list.get(i).setChildList(false);
            }
        }
        notifyDataSetChanged();
    }
    /**
     * Collapses only the row at pos; an index outside the list makes list.get throw.
     */
    public void closeRec(int pos){

        list.get(pos).setChildList(false);
        notifyDataSetChanged();
    }

    public interface OnItemClickListener {
        void onItemClick(int pos, CommonStatiticsVo player,AllCollectionHolder holder);

    }

    public static class AllCollectionHolder extends RecyclerView.ViewHolder {
        public TextView tvItemName;
        public TextView tvcount;
        public ImageView ivCollection;
        public RelativeLayout mainLayout;
        public RecyclerView recyclerviewChild;
        public ImageView expandeList;
        public AllCollectionHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        public void bind(final int pos, final CommonStatiticsVo player, final OnItemClickListener listener,final AllCollectionHolder holder) {
            mainLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    listener.onItemClick(pos, player,holder);
                }
            });

        }
    }
}
