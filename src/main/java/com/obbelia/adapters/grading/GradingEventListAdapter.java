/*
 * Fills a list of grading events, one expandable row each, building most of a row's content as new
 * views every time it is bound. getView reuses rows through EventListViewHolder and rebuilds the
 * badge, date and hours containers from the current event. addItem, addItemForNoti and removeItem
 * change each event's selected flag and the stored selectedPostion, then ask the list to redraw;
 * getView reads that flag to expand or collapse the row. Clicks on a row go to the
 * OnItemClickListener, and drawing the last row calls OnScrollLast so the caller can load more.
 */
package com.obbelia.adapters.grading;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Build;
import android.text.Html;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.method.LinkMovementMethod;
import android.text.style.URLSpan;
import android.text.util.Linkify;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentManager;

import com.obbelia.R;
import com.obbelia.entity.grading.GradingEventsResp;
import com.obbelia.listner.OnScrollLast;
import com.obbelia.utils.BeckettCustomLog;
import com.obbelia.utils.Util;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.Date;

public class GradingEventListAdapter extends ArrayAdapter<GradingEventsResp.GradingEvents> {

    /**
     * The same list handed to ArrayAdapter's constructor, so this adapter and its parent read the
     * same items; getCount and getView index into it directly.
     */
    public ArrayList<GradingEventsResp.GradingEvents> listOfEvents;
    private Context mContext;
    private OnItemClickListener listener;
    /**
     * Per instance, taken from this adapter's own context.
     */
    private LayoutInflater inflater = null;
    /**
     * Optional callback; when null, getView skips the end-of-list notification.
     */
    private OnScrollLast onScrollLastlistener;
    /**
     * Index of the row expanded through addItem or addItemForNoti, or -1 when none is recorded;
     * addItem uses it to collapse the previous row.
     */
    private int selectedPostion= -1;
    /**
     * Field set-up is wrapped in a try; if getSystemService throws, the error is logged and
     * inflater stays null, so getView fails later inside its own catch.
     */
    public GradingEventListAdapter(Context context, int textViewResourceId, ArrayList<GradingEventsResp.GradingEvents> objects, FragmentManager fragmentManager, OnItemClickListener listner, OnScrollLast onScrollLast) {
        super(context, textViewResourceId, objects);
        try {
            mContext = context;
            listOfEvents = objects;
            this.listener = listner;
            this.onScrollLastlistener = onScrollLast;
            inflater = (LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        }catch (Exception e){
            BeckettCustomLog.error(e);
        }
    }


    /**
     * Counts the shared list directly, so items added to it are counted as soon as the list is
     * redrawn.
     */
    public int getCount() {
        return listOfEvents.size();
    }

    /**
     * Takes an event rather than an int index and returns that same object, so it sits beside
     * ArrayAdapter.getItem(int) as an overload.
     */
    public GradingEventsResp.GradingEvents getItem(GradingEventsResp.GradingEvents position) {
        return position;
    }

    /**
     * The row position doubles as the id, so ids change when items move.
     */
    public long getItemId(int position) {
        return position;
    }

    //--------------------------------------------------------------------------------------------//
    //-------------------------------------- U-I Holder -----------------------------------------//
    //--------------------------------------------------------------------------------------------//
    public static class EventListViewHolder {
        /**
         * Holds the views found in one inflated row so that a recycled row skips the findViewById
         * lookups.
         */
        public TextView txvName, txvAddress, txvShowcityStateVal, txvTiming, txvDesc, txDetailValue, txDetail, txLocation, TV_ShowDate, txShowDateValue;
        public ImageView imgShow, imgPlus;
        public LinearLayout llMain, llChild, layDate, layTime,LL_auth_grading;
        public RelativeLayout layShowName;

        /**
         * Sets the click handler again on every bind, so a recycled row reports the show id and
         * position of the event it shows now. A tap passes the fixed action string "Share".
         */
        public void bindClick(final String id, final OnItemClickListener list, final EventListViewHolder holder, final int pos)
        {
            llMain.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    list.onItemClick(id,"Share",holder,pos);
                }
            });
        }
    }


    /**
     * Binds one row from listOfEvents.get(position). Any exception during binding is logged and
     * the partly filled view is still returned.
     */
    @SuppressLint("NewApi")
    public View getView(final int position, View convertView, ViewGroup parent) {
        EventListViewHolder holder = null;
        try {
            // A recycled row already has its holder stored as its tag; only a new row is inflated
            // and looked up.
            if (convertView != null) {
                holder = (EventListViewHolder) convertView.getTag();
            } else {
                convertView = inflater.inflate(R.layout.layout_grade_event_item, null);
                holder = new EventListViewHolder();
                holder.llMain = (LinearLayout) convertView.findViewById(R.id.ll_main);
                holder.llChild = (LinearLayout) convertView.findViewById(R.id.ll_child);

                holder.layDate = (LinearLayout) convertView.findViewById(R.id.layDate);
                holder.layTime = (LinearLayout) convertView.findViewById(R.id.layTime);
                holder.layShowName = (RelativeLayout) convertView.findViewById(R.id.layShowName);
                holder.imgPlus = (ImageView) convertView.findViewById(R.id.imgPlus);
                holder.txvName = (TextView) convertView.findViewById(R.id.txvShowName);
                holder.txvAddress = (TextView) convertView.findViewById(R.id.txvShowAddressVal);
                holder.txvShowcityStateVal = (TextView) convertView.findViewById(R.id.txvShowcityStateVal);
                holder.txvTiming = (TextView) convertView.findViewById(R.id.txvShowTiming);
                holder.txvDesc = (TextView) convertView.findViewById(R.id.txvShowDesc);
                holder.imgShow = (ImageView) convertView.findViewById(R.id.imgShow);
                holder.txDetailValue = (TextView) convertView.findViewById(R.id.txDetailValue);
                holder.txDetail = (TextView) convertView.findViewById(R.id.txDetail);
                holder.txLocation = (TextView) convertView.findViewById(R.id.txLocation);
                holder.TV_ShowDate = (TextView) convertView.findViewById(R.id.TV_ShowDate);
                holder.txShowDateValue = (TextView) convertView.findViewById(R.id.txShowDateValue);
                holder.LL_auth_grading = (LinearLayout) convertView.findViewById(R.id.LL_auth_grading);


                convertView.setTag(holder);
            }
            Spanned text ;
            String txData = listOfEvents.get(position).getShowName();
            // From Android N the mode-taking fromHtml is used, and older releases fall back to the
            // single-argument form.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                text = Html.fromHtml(txData, Html.FROM_HTML_MODE_LEGACY);
            } else {
                text = Html.fromHtml(txData);
            }
            holder.txvName.setText(text);
            holder.txvAddress.setText(listOfEvents.get(position).getShowAddress());
            // The city line is hidden only when all four parts are null; empty strings still leave
            // it visible.
            if(listOfEvents.get(position).getCity()==null && listOfEvents.get(position).getState()==null
                    && listOfEvents.get(position).getZipcode()==null && listOfEvents.get(position).getCountry() ==null)
                holder.txvShowcityStateVal.setVisibility(View.GONE);
            else {
                holder.txvShowcityStateVal.setVisibility(View.VISIBLE);
                // Joins the non-empty parts as city, ", state", " zip", ", country". For example
                // city "Austin", no state, zip "78701" and country "US" give "Austin 78701, US".
                // With no city and state "TX", the text begins with ", TX".
                StringBuilder sb = new StringBuilder();
                if(listOfEvents.get(position).getCity()!=null && !listOfEvents.get(position).getCity().equalsIgnoreCase(""))
                    sb.append(listOfEvents.get(position).getCity());
                if(listOfEvents.get(position).getState()!=null && !listOfEvents.get(position).getState().equalsIgnoreCase(""))
                    sb.append(", "+listOfEvents.get(position).getState());
                if(listOfEvents.get(position).getZipcode()!=null && !listOfEvents.get(position).getZipcode().equalsIgnoreCase(""))
                    sb.append(" "+listOfEvents.get(position).getZipcode());
                if(listOfEvents.get(position).getCountry()!=null && !listOfEvents.get(position).getCountry().equalsIgnoreCase(""))
                    sb.append(", "+listOfEvents.get(position).getCountry());

                holder.txvShowcityStateVal.setText(sb.toString());
            }

            StringBuilder sb = new StringBuilder();
            // Joins the non-empty key features with ", ", so ["A", "", "B"] becomes "A, B".
            for (int i = 0; i < listOfEvents.get(position).getKey_features().getKeyfeatureDataList().size(); i++) {
                if (!listOfEvents.get(position).getKey_features().getKeyfeatureDataList().get(i).equals("")) {
                    if (sb.length() == 0) {
                        sb.append(listOfEvents.get(position).getKey_features().getKeyfeatureDataList().get(i));
                    } else {
                        sb.append(", " + listOfEvents.get(position).getKey_features().getKeyfeatureDataList().get(i));
                    }
                }
            }

            holder.txDetail.setText(Html.fromHtml("<b>Details: </b> " + sb));

            //Auth Button
            holder.LL_auth_grading.removeAllViews();
            // A recycled row still holds the previous event's badges, so the container is emptied
            // first. Then an orange "Authentication" badge is added only when is_bas is "1",
            // ignoring case.
            if(listOfEvents.get(position).getIs_bas()!=null && listOfEvents.get(position).getIs_bas().equalsIgnoreCase("1"))
            {
                TextView tv = new TextView(mContext);
                LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT,
                        LinearLayout.LayoutParams.WRAP_CONTENT);
                // The 20-pixel right margin separates this badge from a Grading badge that may
                // follow.
                params.setMargins(0,0,20,0);
                tv.setPadding(20,5,20,5);
                tv.setText("Authentication");
                tv.setTextSize(TypedValue.COMPLEX_UNIT_PX, mContext.getResources().getDimension(R.dimen.sp_twelve));
                tv.setBackgroundColor(mContext.getResources().getColor(R.color.orange));
                tv.setTextColor(Color.WHITE);
                tv.setLayoutParams(params);
                holder.LL_auth_grading.addView(tv);
            }

            //Grading Button
            if(listOfEvents.get(position).getIs_bgs()!=null && listOfEvents.get(position).getIs_bgs().equalsIgnoreCase("1"))
            {
                TextView tv = new TextView(mContext);
                tv.setPadding(30,5,30,5);
                tv.setText("Grading");
                tv.setTextSize(TypedValue.COMPLEX_UNIT_PX, mContext.getResources().getDimension(R.dimen.sp_twelve));
                tv.setBackgroundColor(mContext.getResources().getColor(R.color.blue));
                tv.setTextColor(Color.WHITE);
                holder.LL_auth_grading.addView(tv);
            }


            //Date Time Layout
            holder.layDate.removeAllViews();
            // Both columns are cleared for the same reason as the badges. Each then gets a bold
            // header ("Date:" or "Hours:") and one line per show timing.
            holder.layTime.removeAllViews();

            TextView textView = new TextView(mContext);
            textView.setTextColor(Color.BLACK);
            textView.setTypeface(textView.getTypeface(), Typeface.BOLD);
            textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, mContext.getResources().getDimension(R.dimen.sp_fourteen));
            textView.setGravity(Gravity.CENTER);
            textView.setText("Date:");
            holder.layDate.addView(textView);
            TextView textView2 = new TextView(mContext);
            textView2.setTextColor(Color.BLACK);
            textView2.setTypeface(textView.getTypeface(), Typeface.BOLD);
            textView2.setTextSize(TypedValue.COMPLEX_UNIT_PX, mContext.getResources().getDimension(R.dimen.sp_fourteen));
            textView2.setGravity(Gravity.CENTER);
            textView2.setText("Hours:");
            holder.layTime.addView(textView2);

            String firstDate = null;
            String lastDate = null;

            // firstDate comes from the first timing and lastDate from the last, each through a
            // different Util format; with a single timing both come from the same entry. Every
            // timing also adds its own date and "start - end" hours line.
            for (int i = 0; i < listOfEvents.get(position).getShowTimings().size(); i++) {
                if (i==0){
                    firstDate = Util.convert_YYYY_MM_DD_to_Day_Month_Year_Format(listOfEvents.get(position).getShowTimings().get(0).getDate());
                }
                if(i== listOfEvents.get(position).getShowTimings().size()-1){
                    lastDate = Util.convert_YYYY_MM_DD_Into_Day_Format(listOfEvents.get(position).getShowTimings().get(listOfEvents.get(position).getShowTimings().size()-1).getDate());
                }
                TextView  txv_showDateVal = new TextView(mContext);
                TextView textView1 = new TextView(mContext);
                txv_showDateVal.setTextColor(Color.BLACK);
                textView1.setTextColor(Color.BLACK);
                txv_showDateVal.setTextSize(TypedValue.COMPLEX_UNIT_PX, mContext.getResources().getDimension(R.dimen.sp_fourteen));
                textView1.setTextSize(TypedValue.COMPLEX_UNIT_PX, mContext.getResources().getDimension(R.dimen.sp_fourteen));
                txv_showDateVal.setText(Util.convert_YYYY_MM_DD_Into_Day_Month_Year_Format(listOfEvents.get(position).getShowTimings().get(i).getDate()));
                txv_showDateVal.setGravity(Gravity.CENTER);
                holder.layDate.addView(txv_showDateVal);
                textView1.setText(Util.convert_hh_mm_AM_PM_Format(listOfEvents.get(position).getShowTimings().get(i).getStartTime())+ " - "+Util.convert_hh_mm_AM_PM_Format(listOfEvents.get(position).getShowTimings().get(i).getEndTime()));
                textView1.setGravity(Gravity.CENTER);
                holder.layTime.addView(textView1);
            }

            // With no show timings firstDate is still null, so the show date is left empty.
            StringBuilder showDateVal = new StringBuilder(firstDate != null ? firstDate : "");

            // With more than one timing, the last space in firstDate is replaced by "-" + lastDate
            // + ", ". So a first date of the form "X Y" and a last date "Z" give "X-Z, Y".
            if(listOfEvents.get(position).getShowTimings().size()>1){
                int start = firstDate.lastIndexOf(" ");
                showDateVal.replace(start,start+1,"-"+lastDate+", ");
            }

            String lctn="";
            // Both city and state non-empty give "City, State". Otherwise the text is the state
            // when non-empty, else the city, else "".
            if(listOfEvents.get(position).getCity()!=null && listOfEvents.get(position).getState()!=null
                    &&!listOfEvents.get(position).getCity().equals("") && !listOfEvents.get(position).getState().equals("")){
                lctn = listOfEvents.get(position).getCity()+", "+listOfEvents.get(position).getState();
            }else{
                String ctyName = "";
                if(listOfEvents.get(position).getCity()!=null)
                    ctyName = listOfEvents.get(position).getCity();
                lctn=ctyName;
                // The state, when present, takes precedence over the city
                if(listOfEvents.get(position).getState()!=null && !listOfEvents.get(position).getState().equals(""))
                    lctn = listOfEvents.get(position).getState();
            }

            String lctnStr = "<b>Location: </b> "+lctn + "<b>";
            String showDateStr = "<b>Show Date: </b> "+showDateVal.toString();

            // fromHtml renders the bold labels; the values follow as plain text.
            holder.txLocation.setText(Html.fromHtml(lctnStr));
            holder.TV_ShowDate.setText(Html.fromHtml(showDateStr));

            // The selected flag set by addItem and addItemForNoti decides the whole expanded look.
            // The child area shows, the header takes the primary colour with white text, and the
            // minus icon appears. Unselected rows get the collapsed look and the plus icon.
            if (listOfEvents.get(position).isSetSelected()) {
                holder.llChild.setVisibility(View.VISIBLE);
                holder.layShowName.setBackgroundColor(mContext.getResources().getColor(R.color.colorPrimary));
                holder.txvName.setTextColor(Color.WHITE);
                holder.imgPlus.setImageResource(R.drawable.icon_bas_mius);
            } else {
                holder.llChild.setVisibility(View.GONE);
                holder.layShowName.setBackgroundColor(mContext.getResources().getColor(android.R.color.transparent));
                holder.txvName.setTextColor(Color.BLACK);
                holder.imgPlus.setImageResource(R.drawable.icon_bas_plus);
            }
            // The image view is hidden for every row.
            holder.imgShow.setVisibility(View.GONE);
            txData =listOfEvents.get(position).getShowDesc();

            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                text = Html.fromHtml(txData, Html.FROM_HTML_MODE_LEGACY);
            } else {
                text = Html.fromHtml(txData);
            }
            // The description is parsed as HTML and then linkified. LinkMovementMethod makes the
            // resulting spans respond to taps in the text view.
            CharSequence charSequence = linkifyHTML(text);
            holder.txvDesc.setText(charSequence);
            holder.txvDesc.setMovementMethod(LinkMovementMethod.getInstance());
            holder.bindClick(listOfEvents.get(position).getShowId(),listener,holder,position);

            // Runs each time a row at or after the last index is bound, passing the current count
            // and 0; scrolling back to the end or redrawing calls it again.
            if (onScrollLastlistener!=null && position >= getCount() - 1) {
                onScrollLastlistener.onScrollEnd(getCount(), 0);
            }

        } catch (Exception e) {
            e.printStackTrace();
            BeckettCustomLog.error(e);
        }
        return convertView;
    }

    /**
     * Returns a copy of the text that keeps the HTML anchors and adds links found by pattern
     * matching.
     */
    private Spannable linkifyHTML(CharSequence charSequence) {

        // A SpannableString copy lets spans be added, and each HTML URLSpan's start and end are
        // recorded before Linkify runs. Linkify.addLinks(Spannable, int) drops existing URLSpans,
        // so without this record the anchor links would be lost.
        Spannable str = new SpannableString(charSequence);
        URLSpan[] urls = str.getSpans(0, str.length(), URLSpan.class);

        LinkSpec[] linkSpecs = new LinkSpec[urls.length];
        for (int i = 0; i < urls.length; i++) {
            linkSpecs[i] = new LinkSpec(urls[i],
                    str.getSpanStart(urls[i]),
                    str.getSpanEnd(urls[i]));
        }

        // Linkify.ALL matches web URLs, email addresses, phone numbers and map addresses.
        int mask = Linkify.ALL;

        Linkify.addLinks(str, mask);

        // Restore the original HTML links that Linkify removed
        for (LinkSpec linkSpec : linkSpecs) {
            str.setSpan(linkSpec.span, linkSpec.start, linkSpec.end,
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        return str;
    }

    /**
     * Keeps at most one row expanded through this path. The earlier row is collapsed unless it is
     * the same position, then the new one is marked and the list redrawn. An index out of range is
     * caught and logged.
     */
    public void addItem(int postion)
    {
        try {
        if(selectedPostion != -1 && selectedPostion != postion)
            listOfEvents.get(selectedPostion).setSetSelected(false);
        this.selectedPostion = postion;
        listOfEvents.get(postion).setSetSelected(true);
        notifyDataSetChanged();
        }catch (Exception e){
            BeckettCustomLog.error(e);
        }
    }

    /**
     * Marks the row selected without collapsing the one in selectedPostion, so the earlier row
     * stays expanded too.
     */
    public void addItemForNoti(int postion)
    {
        try {
            this.selectedPostion = postion;
            listOfEvents.get(postion).setSetSelected(true);
            notifyDataSetChanged();
        }catch (Exception e){
            BeckettCustomLog.error(e);
        }
    }

    /**
     * Collapses the given row and resets selectedPostion to -1, whichever row it pointed to.
     */
    public void removeItem(int postion)
    {
        try {
        selectedPostion=-1;
        listOfEvents.get(postion).setSetSelected(false);
        notifyDataSetChanged();
        notifyDataSetChanged();}
        catch (Exception e){
            BeckettCustomLog.error(e);
        }
    }

    /**
     * Remembers one HTML link span and its character range so linkifyHTML can put it back after
     * Linkify runs.
     */
    class LinkSpec {
        URLSpan span;
        int start;
        int end;

        public LinkSpec(URLSpan span, int start, int end) {
            this.span = span;
            this.start = start;
            this.end = end;
        }
    }

    /**
     * Row callback that receives the event's show id, an action string, the row's holder and its
     * position.
     */
    public interface OnItemClickListener {
        void onItemClick(String showId, String type,EventListViewHolder holder,int postion);
    }

    /**
     * Returns 0 for equal timestamps. The shared SimpleDateFormat is not
     * thread-safe; use this comparator from one thread at a time.
     */
    static final Comparator<GradingEventsResp.GradingEventsDate> byDate = new Comparator<GradingEventsResp.GradingEventsDate>() {
        // The pattern expects month/day/year and a 12-hour time with an AM/PM marker, for example
        // "03/04/2023 02:05:00 PM".
        SimpleDateFormat sdf = new SimpleDateFormat("MM/dd/yyyy hh:mm:ss a");
        @Override
        public int compare(GradingEventsResp.GradingEventsDate o1, GradingEventsResp.GradingEventsDate o2) {
            Date date1 = null;
            Date date2 = null;
            try {
                date1 = sdf.parse(o1.getDate());
                date2 = sdf.parse(o2.getDate());
            }
            catch (ParseException e) {
                e.printStackTrace();
            }
            // Orders by epoch milliseconds, earliest first.
            return Long.compare(date1.getTime(), date2.getTime());
        }
    };

}
