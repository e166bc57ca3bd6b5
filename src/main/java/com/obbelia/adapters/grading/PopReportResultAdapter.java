/*
 * Shows pop report entries in a RecyclerView, each as its name with an optional count in
 * parentheses, and reports taps and list ends to callbacks given at construction.
 * onCreateViewHolder inflates a row, and its holder binds txvPopItem and mainLayout through
 * ButterKnife. onBindViewHolder then sets the text, attaches the click and calls OnScrollLast when
 * the last item is bound.
 */
package com.obbelia.adapters.grading;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.obbelia.R;
import com.obbelia.entity.grading.GradingPopReportListVo;
import com.obbelia.listner.OnScrollLast;
import com.obbelia.utils.BeckettCustomLog;

import java.util.List;

public class PopReportResultAdapter extends RecyclerView.Adapter<PopReportResultAdapter.GraddingResultViewHolder> {
    private final Context context;
    /**
     * The caller's list, stored without copying; the raw List parameter is assigned unchecked, so
     * its elements must be GradingPopReportListVo.
     */
    private final List<GradingPopReportListVo> list;
    private final OnItemClickListener listener;
    private final OnScrollLast onScrollLastlistener;

    public PopReportResultAdapter(Context context, List list
            , OnItemClickListener listener, OnScrollLast onScrollLastlistener) {
        this.list = list;
        this.context = context;
        this.listener = listener;
        this.onScrollLastlistener = onScrollLastlistener;
    }

    @Override
    public GraddingResultViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_grading_pop_report_result_item, parent, false);
        return new GraddingResultViewHolder(view);
    }

    @Override
    public void onBindViewHolder(GraddingResultViewHolder holder, int position) {
        try {
            GradingPopReportListVo reportListVo = list.get(position);
            if (reportListVo.getPopReportCount() != null) {
                // For example, name "X" with count 12 shows "X (12)", and a null count shows just
                // "X".
                holder.txvPopItem.setText(reportListVo.getPopReportName() + " (" + reportListVo.getPopReportCount() + ")");
            } else {
                holder.txvPopItem.setText(reportListVo.getPopReportName());
            }
            holder.bindClick(reportListVo, listener, holder, position);

            // Ask for the next page once the last item is bound
            if (position >= getItemCount() - 1) {
                onScrollLastlistener.onScrollEnd(getItemCount(), 0);
            }

        } catch (Exception e) {
            BeckettCustomLog.error(e);
        }
    }

    @Override
    public int getItemCount() {
        // A null list counts as zero items; otherwise this is the list size.
        return list != null && !list.isEmpty() ? list.size() : 0;
    }

    public interface OnItemClickListener {
        void onItemClick(GradingPopReportListVo cartShipMethodsItemVo, int id, GraddingResultViewHolder holder, int position);
    }

    public class GraddingResultViewHolder extends RecyclerView.ViewHolder {
        public TextView txvPopItem;

        /**
         * Package-private, so the generated binder in this package can assign it.
         */
        LinearLayout mainLayout;

        public GraddingResultViewHolder(View itemView) {
            super(itemView);
            try {
                ButterKnife.bind(this, itemView);
            } catch (Exception e) {
                BeckettCustomLog.error(e);
            }
        }

        /**
         * Sets the row's click listener again on every bind; a tap reports the item, holder and
         * position captured at that bind, with R.id.txtVPopItem as the id.
         */
        public void bindClick(final GradingPopReportListVo item, final OnItemClickListener listener
                , GraddingResultViewHolder holder, int position) {
            mainLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    listener.onItemClick(item, R.id.txtVPopItem, holder, position);
                }
            });
        }
    }
}
