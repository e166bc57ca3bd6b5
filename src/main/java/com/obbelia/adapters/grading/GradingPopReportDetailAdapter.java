/*
 * Binds each population-report entry from a shared list into a recycled row view, filling serial,
 * sport, set, player and five optional grade fields, and wiring two navigation taps. getView
 * inflates the row layout only when no view is recycled and caches its widgets in an
 * OrderListViewHolder stored as the view's tag, so later binds skip the lookups. Tapping the
 * serial opens GradingCardDetailFragment for that serial, and tapping View opens
 * GradingPopReportStatsFragment with the row's sport, player and set. Binding the last row calls
 * OnScrollLast to ask for more data until removeScrollListener clears it.
 */
package com.obbelia.adapters.grading;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.obbelia.R;
import com.obbelia.entity.grading.GradingPopReportDetailListResp;
import com.obbelia.listner.OnScrollLast;
import com.obbelia.ui.grading.GradingCardDetailFragment;
import com.obbelia.ui.grading.GradingPopReportStatsFragment;
import com.obbelia.utils.BeckettCustomLog;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class GradingPopReportDetailAdapter extends ArrayAdapter<GradingPopReportDetailListResp.entGradingPopReport> {
    /**
     * Each instance keeps its own inflater, created from its own context.
     */
    private LayoutInflater inflater;
    /**
     * Read at bind time for the serial color and the two paired string arrays that map category
     * ids to sport names.
     */
    private Context mActivity;
    /**
     * The caller's list, held by reference; getCount, every bind and both click handlers read it
     * directly, so entries the caller adds are counted on the next getCount call.
     */
    private ArrayList<GradingPopReportDetailListResp.entGradingPopReport> listOfOrder;
    private FragmentManager fragmentManager;
    /**
     * May be null; getView checks it before each paging call, and removeScrollListener sets it to
     * null.
     */
    private OnScrollLast onScrollLastlistener;

    public GradingPopReportDetailAdapter(Context context, int textViewResourceId,
                                         ArrayList<GradingPopReportDetailListResp.entGradingPopReport> listOfOrder,
                                         FragmentManager fragmentManager, OnScrollLast onScrollLastlistener) {
        super(context, textViewResourceId, listOfOrder);
        // If anything here throws, the error is logged and the fields assigned before it keep
        // their values while later ones stay null.
        try {
            this.mActivity = context;
            this.listOfOrder = listOfOrder;
            this.fragmentManager = fragmentManager;
            this.onScrollLastlistener = onScrollLastlistener;
            inflater = (LayoutInflater) context
                    .getSystemService(Context.LAYOUT_INFLATER_SERVICE);

        } catch (Exception e) {
            BeckettCustomLog.error(e);
        }
    }

    @Override
    public int getCount() {
        // Returns the size of the list passed to the constructor; a null list makes this throw
        // NullPointerException.
        return listOfOrder.size();
    }

    /**
     * Overloads rather than overrides ArrayAdapter.getItem(int): it takes an entry and returns
     * that same entry unchanged.
     */
    public GradingPopReportDetailListResp.entGradingPopReport getItem(GradingPopReportDetailListResp.entGradingPopReport report) {
        return report;
    }

    @Override
    public long getItemId(int position) {
        // Row ids are just positions, so the same id names a different entry whenever the list is
        // reordered or changed.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        OrderListViewHolder mainholder;
        // Any exception below stops binding at that step and is logged; the view is still
        // returned, possibly only partly filled.
        try {
            // A fresh view needs its widgets found once; a recycled view brings its holder back
            // from the tag set below.
            if (convertView == null) {
                convertView = inflater.inflate(R.layout.grading_popreport_detail_layout, null);
                mainholder = new OrderListViewHolder();

                mainholder.txtVForSerialNo = (TextView) convertView.findViewById(R.id.txtVForSerialNo);
                mainholder.txtSportNo = (TextView) convertView.findViewById(R.id.txtSportNo);
                mainholder.txtSetName = (TextView) convertView.findViewById(R.id.txtSetName);
                mainholder.txtPlayerName = (TextView) convertView.findViewById(R.id.txtPlayerName);
                mainholder.txtCentreGrade = (TextView) convertView.findViewById(R.id.txtCentreGrade);
                mainholder.txtVCornerGrade = (TextView) convertView.findViewById(R.id.txtVCornerGrade);
                mainholder.txtSurfaceGrade = (TextView) convertView.findViewById(R.id.txtSurfaceGrade);
                mainholder.txtEdgeGrade = (TextView) convertView.findViewById(R.id.txtEdgeGrade);

                mainholder.txtFinalGrade = (TextView) convertView.findViewById(R.id.txtFinalGrade);
                mainholder.txtViewReport = (TextView) convertView.findViewById(R.id.txtViewReport);

                mainholder.layFinalGrade = (LinearLayout) convertView.findViewById(R.id.layFinalGrade);
                mainholder.layEdgeGrade = (LinearLayout) convertView.findViewById(R.id.layEdgeGrade);
                mainholder.laySurfaceSubGrade = (LinearLayout) convertView.findViewById(R.id.laySurfaceSubGrade);
                mainholder.layCornerGrade = (LinearLayout) convertView.findViewById(R.id.layCornerGrade);
                mainholder.layCenteringGrade = (LinearLayout) convertView.findViewById(R.id.layCenteringGrade);

                convertView.setTag(mainholder);
            } else
                mainholder = (OrderListViewHolder) convertView.getTag();

            // item_id is shown as the serial, and the serial click handler below reads it back
            // from this text view.
            mainholder.txtVForSerialNo.setText(listOfOrder.get(position).item_id);
            mainholder.txtVForSerialNo.setTextColor(mActivity.getResources().getColor(R.color.orange));

            // The two arrays are paired by index: Id.get(i) is matched against category_id and
            // Name.get(i) is its label, so they must keep the same length and order. For example,
            // if category_id equals the third id, ignoring case, the third name is shown.
            List<String> Name = Arrays.asList(mActivity.getResources().getStringArray(R.array.preference_name_grading));
            List<String> Id = Arrays.asList(mActivity.getResources().getStringArray(R.array.preference_id_grading));

            // Map the category id to its sport name
            mainholder.txtSportNo.setText("");
            for (int i = 0; i < Id.size(); i++) {
                // The loop has no break, so if several ids match, the last matching name is shown.
                // If none match, the text view stays empty.
                if (listOfOrder.get(position).category_id.equalsIgnoreCase(Id.get(i))) {
                    mainholder.txtSportNo.setText(Name.get(i));
                }
            }
            mainholder.txtSetName.setText(listOfOrder.get(position).set_name);

            // Parsing happens before the name check. An empty or non-numeric item_attr_id is
            // treated as no attribute.
            if (listOfOrder.get(position).item_attr_id != null && isPositiveInt(listOfOrder.get(position).item_attr_id)
                    && listOfOrder.get(position).item_attr_name != null && (!listOfOrder.get(position).item_attr_name.trim().isEmpty())) {
                // For example, player_name "P" with item_attr_id "4" and item_attr_name "RC" shows
                // "P(RC)", while item_attr_id "0" or "x" shows just "P".
                mainholder.txtPlayerName.setText(listOfOrder.get(position).player_name + "(" + listOfOrder.get(position).item_attr_name + ")");
            } else {
                mainholder.txtPlayerName.setText(listOfOrder.get(position).player_name);
            }


            // Each of the five grade sections below is shown only when its value has
            // non-whitespace text, so a value of " " hides it. Both branches set visibility
            // because a recycled row may still carry the previous row's state.
            if (listOfOrder.get(position).centering != null && listOfOrder.get(position).centering.trim().length() > 0) {
                mainholder.layCenteringGrade.setVisibility(View.VISIBLE);
                mainholder.txtCentreGrade.setText(listOfOrder.get(position).centering);
            } else {
                mainholder.layCenteringGrade.setVisibility(View.GONE);
            }

            if (listOfOrder.get(position).corners != null && listOfOrder.get(position).corners.trim().length() > 0) {
                mainholder.layCornerGrade.setVisibility(View.VISIBLE);
                mainholder.txtVCornerGrade.setText(listOfOrder.get(position).corners);
            } else {
                mainholder.layCornerGrade.setVisibility(View.GONE);
            }

            if (listOfOrder.get(position).surfaces != null && listOfOrder.get(position).surfaces.trim().length() > 0) {
                mainholder.laySurfaceSubGrade.setVisibility(View.VISIBLE);
                mainholder.txtSurfaceGrade.setText(listOfOrder.get(position).surfaces);
            } else {
                mainholder.laySurfaceSubGrade.setVisibility(View.GONE);
            }

            if (listOfOrder.get(position).edges != null && listOfOrder.get(position).edges.trim().length() > 0) {
                mainholder.layEdgeGrade.setVisibility(View.VISIBLE);
                mainholder.txtEdgeGrade.setText(listOfOrder.get(position).edges);
            } else {
                mainholder.layEdgeGrade.setVisibility(View.GONE);
            }

            if (listOfOrder.get(position).final_grade != null && listOfOrder.get(position).final_grade.trim().length() > 0) {
                mainholder.layFinalGrade.setVisibility(View.VISIBLE);
                mainholder.txtFinalGrade.setText(listOfOrder.get(position).final_grade);
            } else {
                mainholder.layFinalGrade.setVisibility(View.GONE);
            }

            mainholder.txtViewReport.setText("View");

            mainholder.txtViewReport.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // popBackStack only queues the pop; it and the transactions below run later,
                    // in the order they are queued.
                    fragmentManager.popBackStack();

                    // Any fragment still registered under the stats tag is removed in its own
                    // transaction before the new fragment is built.
                    Fragment mPreviousFragment = fragmentManager.findFragmentByTag("KEYTAG_GRADINGSTATS");

                    if (mPreviousFragment != null) {
                        fragmentManager.beginTransaction()
                                .remove(mPreviousFragment)
                                .commit();
                    }

                    GradingPopReportStatsFragment gradingPopReportStatsFragment = new GradingPopReportStatsFragment();
                    Bundle bundle = new Bundle();
                    // position is the one this row was bound with, and the entry is read from the
                    // list when the tap happens, so it reflects the list as it is then.
                    bundle.putString("SportId", listOfOrder.get(position).category_id);
                    bundle.putString("Player", listOfOrder.get(position).player_name);
                    bundle.putString("SetName", listOfOrder.get(position).set_name);
                    bundle.putString("KEY", "GRADING_POP_REPORT_FRAGMENT_TAG");
                    gradingPopReportStatsFragment.setArguments(bundle);
                    // A second pop is queued before the replace, so the stats fragment goes in
                    // after up to two back-stack entries have been popped.
                    fragmentManager.popBackStack();
                    // The stats fragment replaces whatever is in homeFragmentContainer, and the
                    // replace is added to the back stack so Back undoes it.
                    fragmentManager.beginTransaction().replace(R.id.homeFragmentContainer, gradingPopReportStatsFragment)
                            .addToBackStack(null).commit();
                }
            });

            mainholder.txtVForSerialNo.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    GradingCardDetailFragment gradingCardDetailFragment = new GradingCardDetailFragment();
                    Bundle bundle = new Bundle();
                    bundle.putString("Flag", "true");
                    // The serial is read from the text view at tap time rather than taken from the
                    // list, so it is whatever that view shows when tapped, with surrounding spaces
                    // trimmed.
                    bundle.putString("Serial", mainholder.txtVForSerialNo.getText().toString().trim());
                    gradingCardDetailFragment.setArguments(bundle);
                    fragmentManager.beginTransaction().replace(R.id.homeFragmentContainer, gradingCardDetailFragment)
                            .addToBackStack(null).commit();
                }
            });

            // Ask for the next page once the last row is bound
            if (onScrollLastlistener != null) {
                // Fires on every bind of the last row, including rebinds while scrolling, so the
                // listener gets repeated calls for the same count; with 20 entries, binding
                // position 19 calls onScrollEnd(20, 0).
                if (position >= getCount() - 1) {
                    onScrollLastlistener.onScrollEnd(getCount(), 0);
                }
            }

        } catch (Exception e) {
            BeckettCustomLog.error(e);
        }
        return convertView;
    }

    public void removeScrollListener() {
        // After this, getView makes no more paging calls; nothing in this class sets the listener
        // again.
        this.onScrollLastlistener = null;
    }

    /**
     * True only for text that Integer.parseInt accepts with a value above zero: "12" gives true,
     * while "0", "-3", "", " 12" and values beyond int range give false.
     */
    private static boolean isPositiveInt(String value) {
        try {
            return Integer.parseInt(value) > 0;
        } catch (NumberFormatException e) {
            return false;
        }
    }

    /**
     * Caches one row's widgets so each bind skips findViewById; one instance lives in the tag of
     * each inflated row.
     */
    public static class OrderListViewHolder {
        public TextView txtVForSerialNo, txtSportNo, txtSetName, txtPlayerName, txtCentreGrade, txtVCornerGrade, txtSurfaceGrade, txtEdgeGrade, txtFinalGrade, txtViewReport;
        public LinearLayout layFinalGrade, layEdgeGrade, laySurfaceSubGrade, layCornerGrade, layCenteringGrade;
    }
}
