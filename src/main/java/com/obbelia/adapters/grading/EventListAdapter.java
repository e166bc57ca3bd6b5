/*
 * Shows a list of grading events, each with an HTML-rendered name and description, an address, and
 * its timings sorted by date and written one per line. An expandable child section is shown only
 * while the event's selected flag is set. addItem, addItemForNoti and removeItem change that flag
 * and the remembered index selectedPostion, then redraw the list. A tap on a row's main area goes
 * through EventListViewHolder.bindClick to the listener. Errors while building, binding or
 * changing selection are logged through BeckettCustomLog instead of being thrown.
 */
package com.obbelia.adapters.grading;

import android.content.Context;
import android.os.Build;
import android.text.Html;
import android.text.Spanned;
import android.text.method.LinkMovementMethod;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentManager;

import com.obbelia.R;
import com.obbelia.entity.grading.GradingEventsResp;
import com.obbelia.utils.BeckettCustomLog;
import com.obbelia.utils.Util;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;

public class EventListAdapter extends ArrayAdapter<GradingEventsResp.GradingEvents>
{

    /**
     * The same list object passed to super, so getCount, getView and the selection methods all
     * read and change the adapter's own backing data.
     */
    public ArrayList<GradingEventsResp.GradingEvents> listOfEvents;
    private LayoutInflater inflater;

    private OnItemClickListener listener;
    /**
     * Index of the one event addItem treats as selected; -1 means none.
     */
    private int selectedPostion = -1;

    /**
     * Orders timing entries by their full date-time, read with the pattern "MM/dd/yyyy hh:mm:ss
     * a", by comparing epoch milliseconds.
     */
    static final Comparator<GradingEventsResp.GradingEventsDate> byDate = new Comparator<GradingEventsResp.GradingEventsDate>() {
        SimpleDateFormat sdf = new SimpleDateFormat("MM/dd/yyyy hh:mm:ss a");

        public int compare(GradingEventsResp.GradingEventsDate
                                   o1, GradingEventsResp.GradingEventsDate o2) {
            Date date1 = null;
            Date date2 = null;
            try {
                date1 = sdf.parse(o1.getDate());
                date2 = sdf.parse(o2.getDate());
            } catch (ParseException e) {
                e.printStackTrace();
            }
            return Long.compare(date1.getTime(), date2.getTime());
        }
    };

    /**
     * Keeps a reference to the caller's list and listener rather than a copy; if setup throws, the
     * error is only logged and inflater stays null.
     */
    public EventListAdapter(Context context, int textViewResourceId, ArrayList<GradingEventsResp.GradingEvents> objects, FragmentManager fragmentManager, OnItemClickListener listener)
    {
        super(context, textViewResourceId, objects);
        try
        {
            this.listOfEvents = objects;
            this.listener = listener;
            // Each adapter keeps its own inflater, taken from its own context.
            inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        }
        catch (Exception e)
        {
            BeckettCustomLog.error(e);
        }
    }

    /**
     * Returns count of result
     */
    public int getCount()
    {
        // Reads the size from listOfEvents, so items added to or removed from that list show after
        // the next notifyDataSetChanged.
        return listOfEvents.size();
    }

    @Override
    public long getItemId(int position) {

        // The id is just the position, so an id does not stay with an event when the list changes.
        return position;
    }


    @Override
    public View getView(final int pos , View view, ViewGroup parent)
    {
        try
        {
            final EventListAdapter.EventListViewHolder holder;
            // A recycled row already holds its view holder in its tag, so lookups by id only
            // happen when a row is first inflated.
            if (view == null)
            {
                view = inflater.inflate(R.layout.layout_grading_event_item, null);
                holder = new EventListAdapter.EventListViewHolder();
                holder.llMain = (LinearLayout) view.findViewById(R.id.ll_main);
                holder.llChild = (LinearLayout) view.findViewById(R.id.ll_child);
                holder.txvName = (TextView) view.findViewById(R.id.txvShowName);
                holder.txvAddress = (TextView) view.findViewById(R.id.txvShowAddress);
                holder.txvTiming = (TextView) view.findViewById(R.id.txvShowTiming);
                holder.txvDesc = (TextView) view.findViewById(R.id.txvShowDesc);
                view.setTag(holder);
            }
            else
            {
                holder = (EventListAdapter.EventListViewHolder) view.getTag();
            }
            Spanned name,desc = null;
            String showName = listOfEvents.get(pos).getShowName();
            // From API 24 (N) the HTML is parsed with the legacy-mode flag; older platforms only
            // offer the single-argument fromHtml.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N)
                name = Html.fromHtml(showName, Html.FROM_HTML_MODE_LEGACY);
            else
                name = Html.fromHtml(showName);
            holder.txvName.setText(name);
            holder.txvAddress.setText(listOfEvents.get(pos).getShowAddress());
            StringBuilder sb = new StringBuilder();
            // Sorts the event's own timing list in place on every bind, by the yyyy-MM-dd date
            // only; entries on the same day keep their order, because Collections.sort is stable.
            // A date that fails to parse becomes an IllegalArgumentException, which the outer
            // catch logs, leaving the row partly filled.
            Collections.sort(listOfEvents.get(pos).getShowTimings(),new Comparator<GradingEventsResp.GradingEventsDate>() {
                DateFormat
                        f = new SimpleDateFormat("yyyy-MM-dd");
                @Override
                public int compare(GradingEventsResp.GradingEventsDate lhs, GradingEventsResp.GradingEventsDate rhs) {
                    try {
                        return f.parse(lhs.getDate()).compareTo(f.parse(rhs.getDate()));
                    } catch (Exception e) {
                        throw new IllegalArgumentException(e);
                    }
                }
            });
            // Each timing becomes "<day month> <start> - <end>", with a newline between entries
            // but none after the last; two timings give two lines.
            for (int i = 0; i < listOfEvents.get(pos).getShowTimings().size(); i++)
            {
                if (i < listOfEvents.get(pos).getShowTimings().size() - 1)
                {
                        sb.append(Util.convert_YYYY_MM_DD_Into_Day_Month_Format(listOfEvents.get(pos).getShowTimings().get(i).getDate()));
                        sb.append(" ");
                        sb.append(Util.convert_hh_mm_Into_AM_PM_Format(listOfEvents.get(pos).getShowTimings().get(i).getStartTime()));
                        sb.append(" - ");
                        sb.append(Util.convert_hh_mm_Into_AM_PM_Format(listOfEvents.get(pos).getShowTimings().get(i).getEndTime()));
                        sb.append("\n");
                }
                else
                {
                        sb.append(Util.convert_YYYY_MM_DD_Into_Day_Month_Format(listOfEvents.get(pos).getShowTimings().get(i).getDate()));
                        sb.append(" ");
                        sb.append(Util.convert_hh_mm_Into_AM_PM_Format(listOfEvents.get(pos).getShowTimings().get(i).getStartTime()));
                        sb.append(" - ");
                        sb.append(Util.convert_hh_mm_Into_AM_PM_Format(listOfEvents.get(pos).getShowTimings().get(i).getEndTime()));
                }
            }
            // Visibility is set on every bind because a recycled row may still show the previous
            // event's state.
            if(listOfEvents.get(pos).isSetSelected()){
                holder.llChild.setVisibility(View.VISIBLE);
            }else{
                holder.llChild.setVisibility(View.GONE);
            }
            holder.txvTiming.setText(sb.toString());
            String showDesc = listOfEvents.get(pos).getShowDesc();
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N)
                desc = Html.fromHtml(showDesc, Html.FROM_HTML_MODE_LEGACY);
            else
                desc = Html.fromHtml(showDesc);
            holder.txvDesc.setText(desc);
            // Makes links inside the HTML description respond to taps.
            holder.txvDesc.setMovementMethod(LinkMovementMethod.getInstance());
            // Rebinds the click on every call so a recycled row reports its current event and
            // position.
            holder.bindClick(listOfEvents.get(pos).getShowId(), listener, holder, pos);
        }
        catch (Exception e)
        {
            BeckettCustomLog.error(e);
        }
        return view;
    }

    public GradingEventsResp.GradingEvents getItem(GradingEventsResp.GradingEvents events){return  events;}

    public void addItem(int pos){
        try {
            // Clears the flag on the earlier selection so that only one event stays expanded. For
            // example, with 2 selected, addItem(5) clears 2, sets 5 and stores 5. Reselecting the
            // same position leaves it set.
            if (selectedPostion != -1 && selectedPostion != pos) {
                listOfEvents.get(selectedPostion).setSetSelected(false);
            }
            selectedPostion = pos;
            listOfEvents.get(pos).setSetSelected(true);
            notifyDataSetChanged();
        }
        catch (Exception e)
        {
            BeckettCustomLog.error(e);
        }
    }

    public void addItemForNoti(int pos){
        try
        {
            // Unlike addItem, this does not clear the earlier selection, so a previously expanded
            // event stays expanded.
            selectedPostion = pos;
            listOfEvents.get(pos).setSetSelected(true);
            notifyDataSetChanged();
        }
        catch (Exception e)
        {
            BeckettCustomLog.error(e);
        }
    }

    public void removeItem(int i){
        try
        {
            // Forgets the remembered selection whatever i is, and clears only item i's flag.
            selectedPostion = -1;
            listOfEvents.get(i).setSetSelected(false);
            notifyDataSetChanged();
            notifyDataSetChanged();
        }
        catch (Exception e)
        {
            BeckettCustomLog.error(e);
        }
    }

    /**
     * link receives the event's show id, and title is always "Share".
     */
    public interface OnItemClickListener {
        void onItemClick(String link, String title, EventListViewHolder holder, int pos);
    }

    public static class EventListViewHolder {

        public TextView txvName,
                txvAddress,
                txvTiming,
                txvDesc;

        public LinearLayout llChild,llMain;

        /**
         * Replaces any earlier listener on llMain, capturing this bind's id and position.
         */
        public void bindClick(final String link, final OnItemClickListener listener, final EventListViewHolder holder, final int pos) {
            llMain.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    listener.onItemClick(link, "Share", holder, pos);
                }
            });
        }

    }
}
