package com.obbelia.ui.grading;

import android.app.ProgressDialog;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.style.UnderlineSpan;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.obbelia.R;
import com.obbelia.activity.HomeLauncherActivity;
import com.obbelia.adapters.grading.GradingCardListingAdapter;
import com.obbelia.entity.grading.GradingJobTrackingVo;
import com.obbelia.entity.grading.GradingOrderDetailResp;
import com.obbelia.listner.OnHomeBackListener;
import com.obbelia.listner.ParserCallbackInterface;
import com.obbelia.ui.common.BaseFragment;
import com.obbelia.utils.BeckettCustomLog;
import com.obbelia.utils.SrvEngine;
import com.obbelia.utils.Util;
import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.ArrayList;

/**
 * Fragment showing the details of a specific grading order.
 * This class handles the display of job details, card listings, and tracking information.
 */
public class GradingOrderDetailFragment extends BaseFragment implements ParserCallbackInterface, GradingCardListingAdapter.OnItemClickListener, OnHomeBackListener {
    
    private final String TAG = GradingOrderDetailFragment.class.getSimpleName();

    private static final int REQ_CODE = 631;
    private static final int REQ_CODE_JOB_TRACK = 632;

    private Context context;
    private FragmentManager fragmentManager;
    private SrvEngine eng;

    private HomeLauncherActivity activity;

    private String itemId;
    private String jobStatus;
    private String trackId;

    TextView tvTitle;
    
    public RecyclerView recyclerView;
    
    TextView tvTrackingNum;
    
    TextView tvClickToView;
    
    TextView txvForJobId;
    
    TextView txvForCardRecv;
    
    TextView txvForCardGraded;
    
    TextView txvForRecvDate;
    
    TextView txvForDeadlineDate;
    
    TextView txvForShippedDate;
    
    TextView txvForShippedVia;
    
    TextView txtVInvoicedFee;
    
    TextView txtVPaidAmount;
    
    LinearLayout jobDetailLayout;
    
    LinearLayout cardListingLayout;

    /**
     * The saved state is replaced by a bundle carrying this fragment's tag.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Any state the system passes in is discarded; the superclass always receives only the
        // fragment tag under "fragmentTag".
        Bundle bundle = new Bundle();
        bundle.putString("fragmentTag", TAG);
        super.onCreate(bundle);
    }

    /**
     * Called when the fragment's view hierarchy is created.
     * Inflates the layout and initializes views with data binding.
     *
     * @param inflater           The LayoutInflater object
     * @param container          The parent view that the fragment's UI should be attached to
     * @param savedInstanceState If non-null, this fragment is being re-constructed
     * @return Returns the View for the fragment's UI
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_grading_order_detail, container, false);
        try {
            // context is the one stored in onAttach. This whole block runs after inflation, so any
            // exception is logged and the inflated view is still returned, possibly with unbound
            // fields.
            closeKeyboard(context);
            
            // Bind views using ButterKnife
            ButterKnife.bind(this, view);
            
            // Initialize activity reference
            activity = (HomeLauncherActivity) context;
            sendEventsToFirebase(activity, "Grading_Order_Detail");
            
            fragmentManager = activity.getSupportFragmentManager();
            // Registers this fragment so the activity's home/back action calls onHomeBackClick
            // below.
            activity.homeBackListener = this;

            tvTitle.setText("My Grading Orders");
            activity.setUiComponent(View.GONE, View.GONE, View.VISIBLE);

            eng = new SrvEngine(context);
            
            // Get job ID from arguments
            Bundle bundle = this.getArguments();
            if (bundle != null) {
                // If there are no arguments or no "JobId" key, itemId stays null and is still sent
                // with the request.
                itemId = bundle.getString("JobId");
            }
            
            // Fetch order details
            GetOrderDetails();
        } catch (Exception e) {
            BeckettCustomLog.error(e);
        }
        return view;
    }

    /**
     * Called when the fragment is attached to its context.
     * Initializes context references.
     *
     * @param context Context this fragment is being attached to.
     */
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.context = context;
    }

    /**
     * Fetches order details from the server using the current item ID.
     */
    private void GetOrderDetails() {
        try {
            // With no network, only a dialog is shown and no request is made.
            if (activity.isNetworkAvailable()) {
                eng.Grading_Req_GetOrderDetails(context, true, this, REQ_CODE, itemId);
            } else {
                dialgueWithButton(context, "No Internet Connection");
            }
        } catch (Exception e) {
            BeckettCustomLog.error(e);
        }
    }

    /**
     * Handles clicks on the back button and the tracking link.
     *
     * @param btn View that was clicked
     */
    public void onClick(View btn) {
        try {
            // One handler serves both views wired in the binder, so it is routed by view ID.
            switch (btn.getId()) {
                case R.id.ll_back:
                    fragmentManager.popBackStack();
                    break;
                case R.id.tvClickToView:
                    if (isNetworkAvailable(context)) {
                        // trackId is whatever setJobDetails last stored. This link is only visible
                        // when that value was non-empty and not "0".
                        eng.gradingGetJobTrack(context, true, this, REQ_CODE_JOB_TRACK, itemId, trackId);
                    } else {
                        dialgueWithButton(context, "No Internet Connection");
                    }
                    break;
            }
        } catch (Exception e) {
            BeckettCustomLog.error(e);
        }
    }

    /**
     * Handles successful API response.
     *
     * @param reqCode Request code to identify the API call
     * @param o       Response object containing the server response
     */
    @Override
    public void onResponseSuccess(int reqCode, Object o) {
        try {
            String responseString = o.toString();
            // The engine can deliver the literal string "Error" instead of JSON. It is checked
            // before any parsing so Gson never sees it.
            if (responseString.equalsIgnoreCase("Error")) {
                Util.showToast(context, "Server is busy please try later");
                return;
            }

            // A session taken over by another device ends in a logout dialog before either
            // response is parsed.
            if (loginFromOtherDevice(responseString)) {
                dialgueForLogout(context);
                return;
            }

            BeckettCustomLog.error("responseString ", responseString);

            switch (reqCode) {
                case REQ_CODE: // Order details response
                    handleOrderDetailsResponse(responseString);
                    break;
                    
                case REQ_CODE_JOB_TRACK: // Tracking info response
                    handleTrackingResponse(responseString);
                    break;
            }
        } catch (Exception e) {
            BeckettCustomLog.error(e);
        }
    }

    /**
     * Handles order details response from the server.
     *
     * @param responseString JSON response string
     */
    private void handleOrderDetailsResponse(String responseString) {
        try {
            // Only JsonSyntaxException is caught here. A null status, result or list throws an
            // exception that propagates to onResponseSuccess's catch and is only logged.
            GradingOrderDetailResp resp = new Gson().fromJson(responseString, GradingOrderDetailResp.class);
            if (resp.status.equalsIgnoreCase("false")) {
                Util.showToast(context, resp.msg);
            } else {
                setJobDetails(resp.result.job_details);

                ArrayList<GradingOrderDetailResp.entGradingOrderDetailJobItemListing> job_items_listing_array = resp.result.job_items_listing_array;
                if (job_items_listing_array.size() > 0) {
                    // The list is sized at 310 dp per item so it fits inside the outer scroll. For
                    // example, 3 items give 930 dp; at density 2.0 that is 1860 px. The +0.5f
                    // rounds to the nearest pixel.
                    int arrSize = job_items_listing_array.size() * 310;
                    float scale = getContext().getResources().getDisplayMetrics().density;
                    int pixels = (int) (arrSize * scale + 0.5f);
                    LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                            ViewGroup.LayoutParams.MATCH_PARENT, pixels);
                    recyclerView.setLayoutParams(params);
                }

                // An empty job_details list leaves jobStatus null, so the card listing is hidden.
                jobStatus = resp.result.job_details.size() > 0 ? resp.result.job_details.get(0).job_status : null;
                setRecyclerView(job_items_listing_array);
            }
        } catch (JsonSyntaxException ex) {
            BeckettCustomLog.error(ex);
            // Malformed JSON is treated as a job with no items. The dialog's OK button leaves this
            // screen.
            dialgueWithButtonNoJob(context, "No item exists for this job.");
        }
    }

    /**
     * Handles tracking information response from the server.
     *
     * @param responseString JSON response string
     */
    private void handleTrackingResponse(String responseString) {
        // There is no try/catch here, so parse or null errors are caught and logged by
        // onResponseSuccess.
        GradingJobTrackingVo gradingJobTrackingVo = new Gson().fromJson(responseString, GradingJobTrackingVo.class);
        if ("true".equalsIgnoreCase(gradingJobTrackingVo.status)) {
            // Navigation happens only when a carrier link exists. The whole response object is
            // passed to the next screen under "OBJECT".
            if (gradingJobTrackingVo.result.shipping_service_link != null) {
                TrackGradingFragment fragment = new TrackGradingFragment();
                Bundle bundle = new Bundle();
                bundle.putSerializable("OBJECT", gradingJobTrackingVo);
                fragment.setArguments(bundle);

                getFragmentManager().beginTransaction().replace(R.id.homeFragmentContainer, fragment).addToBackStack(null).commit();
            } else {
                dialgueWithButton(context, "No tracking information available currently");
            }
        } else {
            Util.showToast(context, gradingJobTrackingVo.msg);
        }
    }

    /**
     * Sets job details in the UI.
     *
     * @param job_items ArrayList of job details to display
     */
    private void setJobDetails(ArrayList<GradingOrderDetailResp.entGradingOrderDetailJobDetail> job_items) {
        try {
            if (job_items.size() > 0) {
                // Only the first job detail is shown; any further entries are ignored.
                GradingOrderDetailResp.entGradingOrderDetailJobDetail jd = job_items.get(0);
                txvForJobId.setText(jd.job_id);
                txvForCardRecv.setText(jd.number_of_cards_received);
                txvForCardGraded.setText(jd.number_of_cards_graded);
                txvForRecvDate.setText(jd.received_date);

                // Make Estimated Date clickable
                SpannableString content = new SpannableString("Estimated Date");
                // Underlining the label marks it as a link. The real estimated date is never
                // shown; tapping opens a separate screen.
                content.setSpan(new UnderlineSpan(), 0, content.length(), 0);
                txvForDeadlineDate.setText(content);
                txvForDeadlineDate.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        fragmentManager.beginTransaction().replace(R.id.homeFragmentContainer, new GradingOrderEstimatedTimeUrl()).addToBackStack(null).commit();
                    }
                });

                txvForShippedDate.setText(jd.ship_date);
                txvForShippedVia.setText(jd.shipping_name);

                if(jd.total_paid != null) {
                    // Rounds half-up to cents, so "12.345" becomes 12.35. The plain string keeps
                    // both decimal places, so 12.50 shows as "$12.50". A non-numeric
                    // string throws NumberFormatException, which skips the rest of this method.
                    BigDecimal paid_value = new BigDecimal(jd.total_paid).setScale(2, RoundingMode.HALF_UP);
                    double total_paid = paid_value.doubleValue();
                    txtVPaidAmount.setText("$" + paid_value.toPlainString());
                } else {
                    txtVPaidAmount.setText("-");
                }

                if(jd.total_due != null) {
                    BigDecimal due_value = new BigDecimal(jd.total_due).setScale(2, RoundingMode.HALF_UP);
                    double total_due = due_value.doubleValue();
                    txtVInvoicedFee.setText("$" + due_value.toPlainString());
                } else {
                    txtVInvoicedFee.setText("-");
                }

                BeckettCustomLog.debug("tracking_num", "" + jd.tracking_num);
                if (jd.tracking_num != null) {
                    // "0" and "" both mean no tracking number, so the view link is hidden.
                    if (!jd.tracking_num.equalsIgnoreCase("0") && !jd.tracking_num.equalsIgnoreCase("")) {
                        tvTrackingNum.setVisibility(View.VISIBLE);
                        trackId = jd.tracking_num;
                        tvTrackingNum.setText("" + jd.tracking_num);
                        tvTrackingNum.setTextColor(getResources().getColor(R.color.color_grey));
                        tvClickToView.setVisibility(View.VISIBLE);
                    } else {
                        // trackId still takes the placeholder value ("0" or ""), but it is never
                        // used because the link is gone.
                        trackId = jd.tracking_num;
                        tvTrackingNum.setText("N/A");
                        tvTrackingNum.setTextColor(getResources().getColor(R.color.color_grey));
                        tvClickToView.setVisibility(View.GONE);
                    }
                } else {
                    // A null tracking number leaves trackId at its previous value.
                    tvTrackingNum.setText("N/A");
                    tvTrackingNum.setTextColor(getResources().getColor(R.color.color_grey));
                    tvTrackingNum.setEnabled(false);
                    tvClickToView.setVisibility(View.GONE);
                }
            } else {
                BeckettCustomLog.debug("tracking_num", "outtt");
                tvTrackingNum.setText("N/A");
                tvTrackingNum.setTextColor(getResources().getColor(R.color.color_grey));
                tvTrackingNum.setEnabled(false);
                tvClickToView.setVisibility(View.GONE);
            }
        } catch (Exception e) {
            BeckettCustomLog.error(e);
        }
    }

    /**
     * Sets up the RecyclerView with card listing data.
     * The listing is only shown for shipped jobs.
     *
     * @param job_items_listing_array ArrayList of card listing items
     */
    private void setRecyclerView(ArrayList<GradingOrderDetailResp.entGradingOrderDetailJobItemListing> job_items_listing_array) {
        try {
            // The card list is built only for shipped jobs. Otherwise the whole section is hidden,
            // even though its height was already set.
            if ("Shipped".equalsIgnoreCase(jobStatus)) {
                cardListingLayout.setVisibility(View.VISIBLE);
                recyclerView.setHasFixedSize(true);
                LinearLayoutManager manager = new LinearLayoutManager(getActivity());
                recyclerView.setLayoutManager(manager);
                GradingCardListingAdapter adapter = new GradingCardListingAdapter(context, job_items_listing_array, this);
                recyclerView.setAdapter(adapter);
            } else {
                cardListingLayout.setVisibility(View.GONE);
            }
        } catch (Exception e) {
            BeckettCustomLog.error(e);
        }
    }

    /**
     * Handles item click events from the RecyclerView adapter.
     *
     * @param resultObj The clicked card item object
     * @param id        View ID that was clicked
     * @param holder    The ViewHolder for the clicked item
     * @param pos       Position of the clicked item
     */
    @Override
    public void onItemClick(GradingOrderDetailResp.entGradingOrderDetailJobItemListing resultObj, int id, GradingCardListingAdapter.PublicFeedHolder holder, int pos) {
        try {
            // Both actions need the network, so the check runs before the view ID is examined.
            if (isNetworkAvailable(context)) {
                switch (id) {
                    case R.id.tvSerialNum:
                        String gradeCompany = "";
                        // Only "true" (any case) selects BGS. A null value or any other string
                        // falls back to BVG.
                        boolean isBgs = Boolean.parseBoolean(resultObj.is_bgs);
                        if (isBgs)
                            gradeCompany = "BGS";
                        else
                            gradeCompany = "BVG";
                        GradingCardDetailFragment fragment = new GradingCardDetailFragment();
                        Bundle bundle = new Bundle();
                        bundle.putString("Item", gradeCompany);
                        bundle.putString("Serial", resultObj.item_id);
                        fragment.setArguments(bundle);
                        fragmentManager.beginTransaction().replace(R.id.homeFragmentContainer, fragment).addToBackStack(null).commit();
                        break;
                    case R.id.tvViewPopReport:
                        GradingPopReportStatsFragment newFragment = new GradingPopReportStatsFragment();
                        Bundle b = new Bundle();
                        b.putString("SportId", resultObj.category_id);
                        b.putString("Player", resultObj.player_name);
                        b.putString("SetName", resultObj.set_name);
                        b.putString("JobId", itemId);
                        b.putString("KEY", "GRADING_POP_REPORT_FRAGMENT_TAG");
                        newFragment.setArguments(b);
                        fragmentManager.beginTransaction().replace(R.id.homeFragmentContainer, newFragment).addToBackStack(null).commit();
                        break;
                }
            } else {
                dialgueWithButton(context, "No Internet Connection");
            }
        } catch (Exception ex) {
            BeckettCustomLog.error(ex);
        }
    }

    /**
     * Shows a dialog with a message and OK button.
     *
     * @param context Context for the dialog
     * @param msg     Message to display in the dialog
     */
    private void dialgueWithButtonNoJob(Context context, String msg) {
        try {
            // A ProgressDialog is reused as a host for a custom layout. Its default loading
            // content is replaced by setContentView.
            final ProgressDialog dialog = ProgressDialog.show(context, "", "", true);
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
            dialog.setContentView(R.layout.dialog_message_with_ok);

            // In this layout, tv_loading holds the message and tv_ok is the button.
            TextView tv_ok = dialog.findViewById(R.id.tv_loading);
            tv_ok.setText(msg);

            TextView txtV = dialog.findViewById(R.id.tv_ok);
            txtV.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    dialog.dismiss();
                    // Dismissing also pops the back stack, so the user leaves a job that has no
                    // items.
                    fragmentManager.popBackStack();
                }
            });
        } catch (Exception e) {
            BeckettCustomLog.error(e);
        }
    }

    /**
     * Handles connection timeout errors.
     */
    @Override
    public void onConnectionTimeout(int reqCode, String url, String requestParams, String timeoutVal, String timeUnit) {
        dialgueWithButton(context, "Server is busy please try later!");
    }

    @Override
    public void onHomeBackClick() {
        // An open drawer consumes the back action; the screen is popped only when the drawer is
        // closed.
        if (activity.drawer.isDrawerOpen(Gravity.START)) {
            activity.drawer.closeDrawer(Gravity.START);
        } else {
            fragmentManager.popBackStack();
        }
    }
}
