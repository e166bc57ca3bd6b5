/*
 * Fills list rows with show events: each row has a name, an address and a collapsible detail area
 * holding key features, location, a date range, per-day hours, service badges, an image and a
 * linkified services text. getView reads all of this from the shared listOfEvents list. It expands
 * or collapses each row from that event's own selected flag, which addItem, addItemForNoti and
 * removeItem set before calling notifyDataSetChanged to redraw. Row clicks go out through
 * OnItemClickListener, and binding the last position signals OnScrollLast so the caller can load
 * more. Child view lookups are cached in a BasEventListViewHolder stored as each row's tag.
 */
package com.obbelia.adapters.bas;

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
import com.obbelia.entity.bas.BasEventsResp.BasEvents;
import com.obbelia.listner.OnScrollLast;
import com.obbelia.utils.BeckettCustomLog;
import com.obbelia.utils.Util;
import com.koushikdutta.ion.Ion;

import java.util.ArrayList;

public class BasEventListAdapter extends ArrayAdapter<BasEvents> {

    /**
     * Receives row clicks; it is handed to the holder's bindClick on every bind.
     */
    private OnItemClickListener listener;
    /**
     * Used to build the text views added at bind time, to read dimensions and colors, and as the
     * image loader's context.
     */
    private Context mContext;
    private LayoutInflater inflater = null;
    /**
     * The same list object handed to the superclass; getCount and getView read it directly, so
     * changes made through this public field only show after notifyDataSetChanged.
     */
    public ArrayList<BasEvents> listOfEvents;
    /**
     * Index of the event currently expanded by addItem, or -1 when none is tracked; addItem uses
     * it to collapse the previous event.
     */
    private int selectedPostion = -1;
    /**
     * Optional; when null, reaching the end of the list triggers nothing.
     */
    private OnScrollLast onScrollLastlistener;

    public BasEventListAdapter(Context context, int resourceId, ArrayList<BasEvents> listOfEvents, FragmentManager manager, OnItemClickListener listner, OnScrollLast onScrollLastlistener) {
        super(context, resourceId, listOfEvents);
        try {
            this.listOfEvents = listOfEvents;
            this.listener = listner;
            this.onScrollLastlistener = onScrollLastlistener;
            /********** Take passed values **********/
            mContext = context;
            /***********  Layout inflater for the item layout **********/
            inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        } catch (Exception e) {
            BeckettCustomLog.error(e);
        }

    }

    @Override
    public int getCount() {
        // Counts the public list, which is the same object passed to super, so both views of the
        // data agree.
        return listOfEvents.size();
    }

    @Override
    public long getItemId(int position) {
        // The id is just the index, so ids shift when items are inserted or removed.
        return position;
    }

    /**
     * Overload that takes an event rather than a position and returns that same object; it looks
     * nothing up.
     */
    public BasEvents getItem(BasEvents item) {
        return item;
    }

    @Override
    public int getItemViewType(int position) {
        return position;
    }


    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
         BasEventListViewHolder holder = null;
        View itemView = null;
        try {
            // Inflate only when there is no recycled row; the holder is built once per inflated
            // view and kept as its tag, so later binds skip findViewById.
            if (convertView == null) {
                // Inflated with a null parent, so layout params declared on the item's root
                // element are not applied.
                itemView = inflater.inflate(R.layout.layout_bas_event_item, null);
                holder = new BasEventListViewHolder();
                holder.llMain = itemView.findViewById(R.id.ll_main);
                holder.llChild =  itemView.findViewById(R.id.ll_child);
                holder.layDate = itemView.findViewById(R.id.layDate);
                holder.layTime = itemView.findViewById(R.id.layTime);
                holder.layShowName = itemView.findViewById(R.id.layShowName);
                holder.imgPlus = itemView.findViewById(R.id.imgPlus);
                holder.txvName = itemView.findViewById(R.id.txvShowName);
                holder.txvAddress = itemView.findViewById(R.id.txvShowAddressVal);
                holder.txvShowcityStateVal = itemView.findViewById(R.id.txvShowcityStateVal);
                holder.txvTiming = itemView.findViewById(R.id.txvShowTiming);
                holder.txvDesc = itemView.findViewById(R.id.txvShowDesc);
                holder.imgShow = itemView.findViewById(R.id.imgShow);
                holder.txDetail = itemView.findViewById(R.id.txDetail);
                holder.txDetailValue = itemView.findViewById(R.id.txDetailValue);
                holder.txLocation = itemView.findViewById(R.id.txLocation);
                holder.txShowDateValue = itemView.findViewById(R.id.txShowDateValue);
                holder.TV_ShowDate = itemView.findViewById(R.id.TV_ShowDate);
                holder.LL_Authentication = itemView.findViewById(R.id.LL_Authentication);

                itemView.setTag(holder);
            } else {
                // A recycled row already carries its holder, and everything below is rebound
                // because the view still shows the previous event.
                holder = (BasEventListViewHolder) convertView.getTag();
                itemView = convertView;
            }

            String showName = listOfEvents.get(position).getShowName();
            Spanned sp = null;
            // API 24 and later take an explicit mode flag; older releases only have the
            // single-argument form, which behaves like legacy mode.
            if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                 sp = Html.fromHtml(showName, Html.FROM_HTML_MODE_LEGACY);
            } else {
                 sp = Html.fromHtml(showName);
            }
            holder.txvName.setText(sp);
            holder.txvAddress.setText(listOfEvents.get(position).getShowAddress());
            // The combined line is hidden only when all four parts are null; empty strings still
            // count as present and leave the line visible.
            if (listOfEvents.get(position).getCity() == null && listOfEvents.get(position).getState()  == null
                    && listOfEvents.get(position).getZipcode() == null && listOfEvents.get(position).getCountry() == null
            ) {
                holder.txvShowcityStateVal.setVisibility(View.GONE);
            }else{
                holder.txvShowcityStateVal.setVisibility(View.VISIBLE);
                // Parts are joined as "city, state zip, country", skipping null or empty parts;
                // for example Austin, TX, 78701 and US give "Austin, TX 78701, US".
                StringBuilder showCityLocAdd = new StringBuilder();

                if(listOfEvents.get(position).getCity() != null && !listOfEvents.get(position).getCity().equalsIgnoreCase("")){
                    showCityLocAdd.append(listOfEvents.get(position).getCity());
                }
                if(listOfEvents.get(position).getState() != null && !listOfEvents.get(position).getState().equalsIgnoreCase("")){
                    showCityLocAdd.append(", "+listOfEvents.get(position).getState());
                }
                if(listOfEvents.get(position).getZipcode() != null && !listOfEvents.get(position).getZipcode().equalsIgnoreCase("")){
                    showCityLocAdd.append(" "+listOfEvents.get(position).getZipcode());
                }
                if(listOfEvents.get(position).getCountry() != null && !listOfEvents.get(position).getCountry().equalsIgnoreCase("")){
                    showCityLocAdd.append(", "+listOfEvents.get(position).getCountry());
                }
                holder.txvShowcityStateVal.setText(showCityLocAdd.toString());
            }
            // Empty key feature entries are skipped and the rest are joined with ", ", so
            // ["Autographs", "", "Dealers"] gives "Autographs, Dealers".
            StringBuilder keyFeatures = new StringBuilder();
            for (int i = 0; i < listOfEvents.get(position).getKey_features().getKeyfeatureDataList().size(); i++) {
                if (!listOfEvents.get(position).getKey_features().getKeyfeatureDataList().get(i).equals("")) {
                    if (keyFeatures.length() == 0) {
                        keyFeatures.append(listOfEvents.get(position).getKey_features().getKeyfeatureDataList().get(i));
                    } else {
                        keyFeatures.append(", "+listOfEvents.get(position).getKey_features().getKeyfeatureDataList().get(i));
                    }

                }
            }
            holder.txDetail.setText(Html.fromHtml("<b>Details: </b> " +keyFeatures));
            // Recycled rows keep the date and time children added on an earlier bind, so both
            // columns are cleared before the labels and new entries go in.
            holder.layDate.removeAllViews();
            holder.layTime.removeAllViews();
            // The header labels go in first so that the date and hours entries added below them
            // stay on matching lines in the two columns.
            TextView tv = new TextView(mContext);
            tv.setTextColor(Color.BLACK);
            tv.setTypeface(tv.getTypeface(), Typeface.BOLD);
            tv.setTextSize(TypedValue.COMPLEX_UNIT_PX, mContext.getResources().getDimension(R.dimen.sp_fourteen));
            tv.setGravity(Gravity.CENTER);
            tv.setText("Date:");
            holder.layDate.addView(tv);
            TextView tvTime = new TextView(mContext);
            tvTime.setTextColor(Color.BLACK);
            tvTime.setTypeface(tv.getTypeface(), Typeface.BOLD);
            tvTime.setTextSize(TypedValue.COMPLEX_UNIT_PX, mContext.getResources().getDimension(R.dimen.sp_fourteen));
            tvTime.setGravity(Gravity.CENTER);
            tvTime.setText("Hours:");
            holder.layTime.addView(tvTime);
            String firstString = null;
            String lastString = null;
            // Each timing adds one date view and one hours view, so the two columns pair up index
            // by index; the first and last timings also supply the start and end of the range in
            // the Show Date line.
            for (int j = 0; j < listOfEvents.get(position).getShowTimings().size(); j++) {
                if(j==0){
                    // The first day uses the day-month-year converter and the last day the
                    // day-only converter, so only the day appears after the dash.
                    firstString = Util.convert_YYYY_MM_DD_to_Day_Month_Year_Format( listOfEvents.get(position).getShowTimings().get(0).getShow_date() );
                }
                if (j == listOfEvents.get(position).getShowTimings().size() - 1) {
                    lastString = Util.convert_YYYY_MM_DD_Into_Day_Format(listOfEvents.get(position).getShowTimings().get(listOfEvents.get(position).getShowTimings().size()-1).getShow_date());
                }
                TextView tvDate = new TextView(mContext);
                tvDate.setTextColor(Color.BLACK);
                tvDate.setTextSize(TypedValue.COMPLEX_UNIT_PX, mContext.getResources().getDimension(R.dimen.sp_fourteen));
                tvDate.setText(Util.convert_YYYY_MM_DD_Into_Day_Month_Year_Format( listOfEvents.get(position).getShowTimings().get(j).getShow_date()));
                tvDate.setGravity(Gravity.CENTER);
                holder.layDate.addView(tvDate);

                TextView tvTime1 = new TextView(mContext);
                tvTime1.setTextColor(Color.BLACK);
                tvTime1.setTextSize(TypedValue.COMPLEX_UNIT_PX, mContext.getResources().getDimension(R.dimen.sp_fourteen));
                // Hours read "start - end", with each side converted by the AM/PM formatter.
                String time = Util.convert_hh_mm_AM_PM_Format(listOfEvents.get(position).getShowTimings().get(j).getStartTime()) + " - " + Util.convert_hh_mm_AM_PM_Format(listOfEvents.get(position).getShowTimings().get(j).getEndTime());
                tvTime1.setText(time);
                tvTime1.setGravity(Gravity.CENTER);
                holder.layTime.addView(tvTime1);
            }
            // firstString is only set when there is at least one timing. With an empty timings
            // list it stays null, and the show date is left empty.
            StringBuilder stringBuilder = new StringBuilder(firstString == null ? "" : firstString);
            // Collapse a multi-day show into "first-last, year"
            if (listOfEvents.get(position).getShowTimings().size() > 1) {
                // Only the last space in the first date is replaced: with a first text "A B C" and
                // a last text "D", the result is "A B-D, C".
                int loc=firstString.lastIndexOf(" ");
                stringBuilder.replace(loc, loc+1, "-" + lastString + ", ");
            }
            // The location shows the city, then ", state" whenever each is non-null, without the
            // empty-string checks used above; zip and country are left out.
            String city = "";
            if (listOfEvents.get(position).getCity() != null) {
                city = listOfEvents.get(position).getCity();
            }
            if (listOfEvents.get(position).getState() != null) {
                city += ", " + listOfEvents.get(position).getState();
            }
            String locationStr = "<b>Location: </b> ".concat(city);
            String showDateStr = "<b>Show Date: </b> ".concat(stringBuilder.toString());

            holder.txLocation.setText(Html.fromHtml(locationStr));
            holder.TV_ShowDate.setText(Html.fromHtml(showDateStr));

            // Badges are rebuilt on every bind in the order Authentication, Grading, CBCS, and
            // each appears only when its flag equals "1", ignoring case.
            holder.LL_Authentication.setOrientation(LinearLayout.HORIZONTAL);
            holder.LL_Authentication.removeAllViews();

            if (listOfEvents.get(position).getIs_bas() != null && listOfEvents.get(position).getIs_bas().equalsIgnoreCase("1")) {
                TextView tvAuth = new TextView(mContext);
                LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                // Margins and padding here are raw pixels, not scaled by screen density.
                params.setMargins(0, 0, 10, 0);
                tvAuth.setPadding(10, 5, 10, 5);
                tvAuth.setText("Authentication");
                tvAuth.setTextSize(TypedValue.COMPLEX_UNIT_PX, mContext.getResources().getDimension(R.dimen.sp_twelve));
                tvAuth.setBackgroundColor(mContext.getResources().getColor(R.color.orange));
                tvAuth.setTextColor(Color.WHITE);
                tvAuth.setLayoutParams(params);
                holder.LL_Authentication.addView(tvAuth);
            }
            if (listOfEvents.get(position).getIs_bgs() != null && listOfEvents.get(position).getIs_bgs() != null && listOfEvents.get(position).getIs_bgs().equalsIgnoreCase("1")) {
                TextView tvGrading = new TextView(mContext);
                LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                params.setMargins(0, 0, 10, 0);
                tvGrading.setPadding(15, 5, 15, 5);
                tvGrading.setText("Grading");
                tvGrading.setTextSize(TypedValue.COMPLEX_UNIT_PX, mContext.getResources().getDimension(R.dimen.sp_twelve));
                tvGrading.setBackgroundColor(mContext.getResources().getColor(R.color.blue));
                tvGrading.setTextColor(Color.WHITE);
                tvGrading.setLayoutParams(params);
                holder.LL_Authentication.addView(tvGrading);
            }
            if (listOfEvents.get(position).getIs_cbcs() != null && listOfEvents.get(position).getIs_cbcs().equalsIgnoreCase("1")) {
                // Unlike the other two badges, CBCS gets no layout params and therefore no right
                // margin.
                TextView tvCbcs = new TextView(mContext);
                tvCbcs.setPadding(20, 5, 20, 5);
                tvCbcs.setText("CBCS");
                tvCbcs.setTextSize(TypedValue.COMPLEX_UNIT_PX, mContext.getResources().getDimension(R.dimen.sp_twelve));
                tvCbcs.setBackgroundColor(mContext.getResources().getColor(R.color.orange));
                tvCbcs.setTextColor(Color.WHITE);
                holder.LL_Authentication.addView(tvCbcs);
            }
            // The event's own flag, not selectedPostion, decides the expanded look: the child area
            // is shown, the header is tinted with the primary color and the icon switches to
            // minus.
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

            // A blank or whitespace-only URL hides the image entirely instead of showing the
            // placeholder.
            if (listOfEvents.get(position).getFile_url() != null && listOfEvents.get(position).getFile_url().trim().length() > 0) {
                holder.imgShow.setVisibility(View.VISIBLE);
                // Spaces in the URL are encoded as %20 before loading; Ion shows the placeholder
                // while the image loads and the fallback drawable if the load fails.
                Ion.with(mContext)
                        .load(listOfEvents.get(position).getFile_url().replaceAll(" ", "%20"))
                        .withBitmap()
                        .placeholder(R.drawable.placeholder_image)
                        .error(R.drawable.no_image_beckett)
                        .intoImageView(holder.imgShow);

            } else {
                holder.imgShow.setVisibility(View.GONE);
            }
            // A show with no services text gets an empty description, so the row's click is still bound.
            String htmlStr = listOfEvents.get(position).getServices_offered() == null ? "" : listOfEvents.get(position).getServices_offered();
            Spanned sp1 = null;
            if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                sp1 = Html.fromHtml(htmlStr, Html.FROM_HTML_MODE_LEGACY);
            } else {
                sp1 = Html.fromHtml(htmlStr);
            }
            // linkifyHTML keeps the anchors from the markup and adds links for bare addresses;
            // LinkMovementMethod makes those spans respond to taps.
            holder.txvDesc.setText(linkifyHTML(sp1));
            holder.txvDesc.setMovementMethod(LinkMovementMethod.getInstance());
            // Rebound on every bind because a recycled row may now stand for another show and
            // position.
            holder.bindClick(listOfEvents.get(position).getShowId(), listener, holder, position);
            if (onScrollLastlistener != null) {
                // Binding the final row reports the current count and a second argument of zero,
                // so the listener fires each time the last row is bound again, not just once.
                if (position >= getCount() - 1) {
                    onScrollLastlistener.onScrollEnd(getCount(), 0);
                }
            }

        } catch (Exception e) {
            // Any failure is logged and the row is returned as it stands, which may be partly
            // bound, or null if inflation itself failed.
            e.printStackTrace();
            BeckettCustomLog.error(e);
        }
        return itemView;
    }

    // Linkifies plain-text links while keeping the links that came from the HTML
    private Spannable linkifyHTML(CharSequence text) {
        // Copying into a SpannableString keeps the spans produced by Html.fromHtml and makes them
        // changeable.
        SpannableString current = new SpannableString(text);
        // The existing link spans and their positions are captured first, because Linkify.addLinks
        // with a mask clears any URLSpans already present before adding its own.
        URLSpan[] spans = current.getSpans(0, current.length(), URLSpan.class);
        LinkSpec[] urls = new LinkSpec[spans.length];
        for (int i = 0; i < spans.length; i++) {
            urls[i] = new LinkSpec(spans[i], current.getSpanStart(spans[i]),
                    current.getSpanEnd(spans[i]));
        }
        Linkify.addLinks(current, Linkify.ALL);
        // Each saved span goes back over the range it had, so an anchor with text "here" keeps its
        // own target, while bare addresses found by Linkify stay linked too.
        for (LinkSpec span : urls) {
            current.setSpan(span.span, span.start, span.end,
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        return current;
    }
    /**
     * Holds one captured span together with the bounds it had before Linkify ran.
     */
    class LinkSpec {
        final URLSpan span;
        final int start;
        final int end;

        public LinkSpec(URLSpan span, int start, int end) {
            this.span = span;
            this.start = start;
            this.end = end;
        }
    }

    /**
     * Keeps one event selected at a time: the previous event is collapsed unless it has the same
     * index, then the new one is flagged and the list is redrawn. Choosing index 2 after index 5
     * clears 5 and expands 2. An out-of-range index throws inside get, and the exception is only
     * logged.
     */
    public void addItem(int selectedPostion) {
        try {
            if (this.selectedPostion != -1 && this.selectedPostion != selectedPostion) {
                listOfEvents.get(this.selectedPostion).setSetSelected(false);
            }
            this.selectedPostion = selectedPostion;
            listOfEvents.get(selectedPostion).setSetSelected(true);
            notifyDataSetChanged();
        } catch (Exception e) {
            BeckettCustomLog.error(e);
        }
    }

    /**
     * Marks the given event selected without clearing the earlier one, so after addItem(5) and
     * then addItemForNoti(2), both rows show expanded and only index 2 is remembered.
     */
    public void addItemForNoti( int selectedPostion ) {
        try {
            this.selectedPostion = selectedPostion;
            listOfEvents.get(selectedPostion).setSetSelected(true);
            notifyDataSetChanged();
        }catch (Exception e){
            BeckettCustomLog.error( e );
        }
    }

    /**
     * Clears the tracked index whatever position is passed, then collapses that position.
     */
    public void removeItem(int position) {
        try {
            this.selectedPostion = -1;
            listOfEvents.get(position).setSetSelected(false);
            notifyDataSetChanged();
        } catch (Exception e) {
            BeckettCustomLog.error(e);
        }
    }

    /**
     * Caches a row's child views so a recycled row is rebound without repeated lookups; one
     * instance lives in each row's tag.
     */
    public static class BasEventListViewHolder {
        public LinearLayout layDate, layTime, LL_Authentication;
        public RelativeLayout layShowName;
        public TextView txDetail, txDetailValue, txLocation, txShowDateValue;
        public TextView txvName, txvAddress, txvTiming, txvDesc, TV_authentication, txvShowcityStateVal, TV_ShowDate;
        public LinearLayout llMain, llChild;
        public ImageView imgPlus, imgShow;

        /**
         * The whole main area is the click target; each click forwards the show id, the fixed
         * action "Share", this holder and the bound position.
         */
        public void bindClick(String showId, OnItemClickListener listener, BasEventListViewHolder holder, int pos) {
            llMain.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    listener.onItemClick(showId, "Share", holder, pos);
                }
            });
        }
    }

    /**
     * Implemented by the screen that hosts the list; action carries the label chosen in bindClick.
     */
    public interface OnItemClickListener {
        void onItemClick(String showId, String action, BasEventListViewHolder holder, int pos);
    }
}
