/*
 * Shows label and price pairs for an item from one of two lists, chosen by the listType string
 * given at construction. onBindViewHolder, getItemCount and getItemId each compare listType
 * without regard to case and read only the matching list. Any other listType yields zero rows.
 * Each price is shown as a dollar amount with two decimals, or as a dash when it cannot be shown.
 */
package com.obbelia.adapters.opg;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.obbelia.R;
import com.obbelia.entity.feed.ItemDetailVo;
import com.obbelia.utils.BeckettCustomLog;

import java.text.DecimalFormat;
import java.util.List;

public class PriceAdapter extends RecyclerView.Adapter<PriceAdapter.PriceHolder> {
    private final List<ItemDetailVo.ItemDetailConditionalPrices> itemDetailConditionalPricesList;
    private final List<ItemDetailVo.ItemDetailGradedPrices> itemDetailGradedPricesList;
    private final Context context;
    /**
     * ConditionalPrices selects the first list and GradedPrices selects the second. Only the
     * selected list is read, so the other one may be left unused.
     */
    private final String listType;

    public PriceAdapter(
            Context context,
            List<ItemDetailVo.ItemDetailConditionalPrices> itemDetailConditionalPricesList,
            List<ItemDetailVo.ItemDetailGradedPrices> itemDetailGradedPricesList,
            String listType) {
        this.itemDetailConditionalPricesList = itemDetailConditionalPricesList;
        this.itemDetailGradedPricesList = itemDetailGradedPricesList;
        this.listType = listType;
        this.context = context;
    }

    @Override
    public PriceHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.prices_item, parent, false);
        return new PriceHolder(view);
    }

    @Override
    public void onBindViewHolder(PriceHolder holder, int position) {

        try {

            if (listType.equalsIgnoreCase("ConditionalPrices")) {
                // Logs the label and the raw value of each bound row through the error log.
                BeckettCustomLog.error("value and lable ", itemDetailConditionalPricesList.get(position).getLabel() + " " + itemDetailConditionalPricesList.get(position).getValue());
                holder.tvLabel.setText(itemDetailConditionalPricesList.get(position).getLabel());
                // The dash is set first, so it stays visible when the value is false or when
                // parsing fails and the catch below takes over.
                holder.tvValue.setText("-");
                if (!itemDetailConditionalPricesList.get(position).getValue().equalsIgnoreCase("false")) {
                    // The string value is parsed as a double and formatted with two decimals. For
                    // example, 12.5 shows as $12.50 and 0.456 shows as $0.46. A non-numeric or
                    // null value throws, which the catch logs.
                    String fmt = new DecimalFormat("#0.00").format(Double.parseDouble(itemDetailConditionalPricesList.get(position).getValue()));
                    holder.tvValue.setText("$" + fmt);
                }
                if (position == 0 || position % 2 == 0)
                    holder.mainLayout.setBackgroundColor(context.getResources().getColor(R.color.black_50));
                else
                    holder.mainLayout.setBackgroundColor(context.getResources().getColor(R.color.black_50));
            } else if (listType.equalsIgnoreCase("GradedPrices")) {
                BeckettCustomLog.error("value and lable ", itemDetailGradedPricesList.get(position).getLabel() + " " + itemDetailGradedPricesList.get(position).getValue());
                holder.tvLabel.setText(itemDetailGradedPricesList.get(position).getLabel());
                holder.tvValue.setText("-");
                if (!itemDetailGradedPricesList.get(position).getValue().equalsIgnoreCase("false")) {
                    // Same parsing as for conditional prices: a value of 7 is shown as $7.00.
                    String fmt = new DecimalFormat("#0.00").format(Double.parseDouble(itemDetailGradedPricesList.get(position).getValue()));
                    holder.tvValue.setText("$" + fmt);
                }
                if (position == 0 || position % 2 == 0)
                    holder.mainLayout.setBackgroundColor(context.getResources().getColor(R.color.black_50));
                else
                    holder.mainLayout.setBackgroundColor(context.getResources().getColor(R.color.black_50));

            }
        } catch (Exception e) {
            // Any exception while binding, including parse errors and a bad position, is logged,
            // and the row keeps whatever was already set.
            BeckettCustomLog.error(e);
        }
    }


    @Override
    public int getItemCount() {
        // The count comes only from the list named by listType, so the two lists never mix in one
        // adapter.
        if (listType.equalsIgnoreCase("ConditionalPrices")) {
            return itemDetailConditionalPricesList.size();
        } else if (listType.equalsIgnoreCase("GradedPrices")) {
            return itemDetailGradedPricesList.size();
        }
        // An unknown listType gives zero rows, so onBindViewHolder is never called for it.
        return 0;
    }

    @Override
    public long getItemId(int position) {
        Object object = null;
        try {
            if (listType.equalsIgnoreCase("ConditionalPrices")) {
                object = itemDetailConditionalPricesList.get(position);
            } else if (listType.equalsIgnoreCase("GradedPrices")) {
                object = itemDetailGradedPricesList.get(position);
            }
        } catch (Exception e) {
            BeckettCustomLog.error(e);
        }
        // The row object's hashCode serves as the stable id. Equal rows produce equal ids.
        return object.hashCode();
    }

    /**
     * Static, because it needs nothing from the adapter instance.
     */
    public static class PriceHolder extends RecyclerView.ViewHolder {
        public TextView tvValue;
        public TextView tvLabel;
        public LinearLayout mainLayout;


        public PriceHolder(View itemView) {
            super(itemView);
            // Unlike the other holders here, a binding failure is not caught and reaches the
            // caller of the constructor.
            ButterKnife.bind(this, itemView);
        }
    }
}
