/*
 * Shows and edits one collection card, held either as a show-tags entry or as a stored
 * OrgResultEntry, chosen by the SHOW TAGS argument. onCreateView binds views, reads the arguments
 * and fills the header, then finds the item-condition list locally or requests it.
 * setSpinnerAdapter then fills the spinner and shows the pricing, trade or default panel named by
 * LAYOUT_OPTION. "Buy Pricing" labels open a subscription screen, Save posts the edits, and
 * duplicating asks for confirmation first. onResponseSuccess tells the three requests apart by
 * request code and writes the results back to the entry, the local table and the shared list
 * adapter.
 */
package com.obbelia.ui.org;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.ViewAnimator;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.AppCompatSpinner;
import androidx.fragment.app.FragmentManager;

import butterknife.ButterKnife;

import com.obbelia.R;
import com.obbelia.activity.HomeLauncherActivity;
import com.obbelia.database.ItemConditionsVo;
import com.obbelia.database.OrgResultEntry;
import com.obbelia.database.StatisticsDataVo;
import com.obbelia.entity.CommonResponseVo;
import com.obbelia.entity.org.OrgSearchShowTagsVo;
import com.obbelia.listner.OnHomeBackListener;
import com.obbelia.listner.ParserCallbackInterface;
import com.obbelia.ui.common.BaseFragment;
import com.obbelia.ui.feed.SingleSportSubscriptionPlanFragment;
import com.obbelia.utils.BeckettCustomLog;
import com.obbelia.utils.SrvEngine;
import com.obbelia.utils.Util;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;

import org.json.JSONObject;

public class OrgCardDetailFragment extends BaseFragment implements ParserCallbackInterface, OnHomeBackListener {

    /**
     * The simple class name, handed to the base class as fragmentTag in onCreate.
     */
    private final String TAG = OrgCardDetailFragment.class.getSimpleName();
    public TextView tvCardtext;
    public ImageView cardImage;
    public TextView conditionalValue;
    public TextView beckettHigh;
    public EditText fillHave;
    public EditText fillWant;
    /**
     * Switches between the image's children; setValueOfCard shows child 0 whenever there is no
     * usable image.
     */
    ViewAnimator animator;
    /**
     * Its entries are the names in itemConditions, in the same order, so a name's index there is
     * its spinner position.
     */
    public AppCompatSpinner spinnerItemCondition;
    TextView tvTitle;
    TextView tvBeckettValue;
    public TextView tvOrgDisclaimer;
    public TextView tvCa;
    public TextView tvAU;
    public TextView tvSer;
    public TextView tvMem;
    public TextView tvRc;
    public RelativeLayout layoutOtherAttr;
    public TextView pricingPrintRun;
    public TextView pricingBeckettLow;
    public TextView pricingBeckettHigh;
    public ImageView ivpPricingAu;
    public ImageView ivPricingMem;
    public ImageView ivPricingRc;
    public ImageView ivPricingSer;
    public EditText tradeFillHave;
    public EditText tradeFillWant;
    public EditText tradeAwayTrade;
    public EditText tradeForTrade;
    public EditText tradeComment;
    public RelativeLayout defaultLayout;
    public RelativeLayout pricingLayout;
    public RelativeLayout tradeLayout;
    public Button btnSave;
    /**
     * Created in onCreateView; all three requests go through it with this fragment as the
     * callback.
     */
    private SrvEngine srvEngine;

    /**
     * The context cast to the host activity in onCreateView. This assumes the fragment is always
     * hosted by HomeLauncherActivity.
     */
    private HomeLauncherActivity activity;
    /**
     * Set in onAttach, which runs before onCreateView, so view setup can already use it.
     */
    private Context context;
    private FragmentManager fragmentManager;
    /**
     * Request codes passed to SrvEngine and handed back as the tag of onResponseSuccess, which
     * switches on them; they must stay distinct.
     */
    private static final int REQ_CODE_UPDATE = 130;
    private static final int REQ_CODE_GET_ITEM_CONDITION = 131;
    private static final int REQ_CODE_DUPLICATE_CARD = 132;
    /**
     * Only one of showTagsEntry and item is set in onCreateView, chosen by showTags; later code
     * branches on showTags to pick the matching one.
     */
    private OrgSearchShowTagsVo.OrgResultShowTagsEntry showTagsEntry;
    private OrgResultEntry item;
    /**
     * Static, so other classes can read it. It is reset to false each time the view is created and
     * set to true on either back action.
     */
    public static boolean isBackPressed;
    /**
     * Condition names sorted by setSpinnerAdapter. The selection loops search this list and use
     * the index they find as the spinner position.
     */
    private List<String> itemConditions;
    /**
     * The condition id sent on Save: the chosen row's item id plus 100. A successful save
     * subtracts the 100 again before storing it on the entry.
     */
    private String conditionId;
    /**
     * Price strings computed by setValueOfCard for the header range. beckettHighValue is also
     * passed on to the panel setup methods.
     */
    private String beckettLowValue;
    private String beckettHighValue;
    /**
     * Static, so the OK listener and later calls reach the same dialog. dialgueWithButton
     * dismisses any dialog still showing before it builds a new one.
     */
    private static ProgressDialog mProgressDialog;
    private int ResultType;
    private String autograph;
    private boolean showTags;
    /**
     * The LAYOUT_OPTION argument. Null selects the default panel without the "buy" handling;
     * otherwise it is compared with the pricing and trade keys.
     */
    private String layoutOption;
    /**
     * Set to true only when the adapter is installed for a stored item. The spinner's first
     * onItemSelected then restores the stored condition instead of taking the reported position.
     */
    private boolean forTheFirstTime = false;
    /**
     * True when the conditional value label shows "Buy Pricing". A successful save then keeps that
     * label instead of writing the returned value over it.
     */
    private boolean buyPricing;
    /**
     * Name of the currently chosen condition; onItemSelected looks up its id by this name.
     */
    private String conditionType;
    /**
     * Handed to the subscription screen. A null or empty sportId makes the "Buy Pricing" taps do
     * nothing.
     */
    private String sportId;
    private String sportName;

    /**
     * The base class receives a new bundle carrying only fragmentTag, in place of
     * savedInstanceState.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        Bundle bundle = new Bundle();
        bundle.putString("fragmentTag", TAG);
        super.onCreate(bundle);
    }

    /**
     * Order matters here. The views must be bound before setValueOfCard and the spinner setup use
     * them, and srvEngine must exist before isItemConditionListAvailable may call the API. Any
     * exception is logged and the inflated view is still returned, so the screen can appear only
     * partly filled.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, final ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_org_card_detail, container, false);
        try {
            closeKeyboard(context);
            ButterKnife.bind(this, view);
            activity = (HomeLauncherActivity) context;
            isBackPressed = false;
            sendEventsToFirebase(activity, "Organize_Card_Detail");
            // Registers this fragment for the activity's home/back callback, which arrives as
            // onHomeBackClick.
            activity.homeBackListener = this;
            fragmentManager = activity.getSupportFragmentManager();
            tvTitle.setText("");
            mixpanelMethods.trackOragniseCardDetail();
            activity.setUiComponent(View.VISIBLE, View.GONE, View.VISIBLE);
            SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(context);
            prefs.getString("userId", null);
            prefs.getString("token", null);
            srvEngine = new SrvEngine(context);
            Bundle bundle = getArguments();
            // The arguments must be present. A missing bundle throws here, and the catch then
            // skips the rest of the setup.
            showTags = bundle.getBoolean("SHOW TAGS");
            layoutOption = bundle.getString("LAYOUT_OPTION");
            if (showTags) {
                showTagsEntry = (OrgSearchShowTagsVo.OrgResultShowTagsEntry) bundle.getSerializable("item");
                this.sportId = showTagsEntry.sportId;
                this.sportName = showTagsEntry.sportName;
                autograph = showTagsEntry.getAutographed();
                // result_type arrives as a string for show-tags entries and is parsed to an int; a
                // non-numeric value throws and ends the setup.
                ResultType = Integer.parseInt(showTagsEntry.result_type);
            } else {
                item = (OrgResultEntry) bundle.getSerializable("item");
                this.sportId = item.sportId;
                this.sportName = item.sportname;
                ResultType = item.result_type;
                autograph = item.getAutographed();
            }
            // The header values are computed first, because setSpinnerAdapter later passes
            // beckettHighValue into the panel setup.
            setValueOfCard();
            isItemConditionListAvailable();
        } catch (Exception ex) {
            BeckettCustomLog.error(ex);
        }
        return view;
    }

    /* check is item condition list available in local */
    private void isItemConditionListAvailable() {
        try {
            if (ItemConditionsVo.listAll(ItemConditionsVo.class).size() > 0) {
                setSpinnerAdapter();
            } else {
                srvEngine.callApiItemCondition(context, true, this, REQ_CODE_GET_ITEM_CONDITION);
            }
        } catch (Exception ex) {
            BeckettCustomLog.error(ex);
        }
    }

    /* set adapter of item condition spinner */
    private void setSpinnerAdapter() {
        try {
            // Sorted with ItemConditionsVo's own ordering. The name list built from it fixes the
            // spinner order that the selection code depends on.
            List<ItemConditionsVo> itemConditionsVos = ItemConditionsVo.listAll(ItemConditionsVo.class);
            itemConditions = new ArrayList<>();
            Collections.sort(itemConditionsVos);
            for (int i = 0; i < itemConditionsVos.size(); i++) {
                itemConditions.add(itemConditionsVos.get(i).getItemName());
            }
            // Rows use custom_row_org with their text in tvCustom. Dropdown rows get a black
            // background with centred white text, and isEnabled makes every row selectable.
            ArrayAdapter<String> itemConditionAdapter = new ArrayAdapter<String>(context, R.layout.custom_row_org, R.id.tvCustom, itemConditions) {
                @Override
                public View getDropDownView(int position, View convertView, ViewGroup parent) {
                    View view = super.getDropDownView(position, convertView, parent);
                    view.setBackgroundColor(Color.BLACK);
                    TextView tv = (TextView) view.findViewById(R.id.tvCustom);
                    tv.setGravity(Gravity.CENTER);
                    if (position == 0)
                        tv.setTextColor(Color.WHITE);
                    else
                        tv.setTextColor(Color.WHITE);
                    return view;
                }

                @Override
                public boolean isEnabled(int position) {
                    return true;
                }
            };
            spinnerItemCondition.setAdapter(itemConditionAdapter);
            // Panel setup comes after setAdapter because it selects the stored condition by index.
            // Only the stored-item path arms forTheFirstTime for the first selection callback.
            if (showTags) {
                setOrgLayoutOptionsShowTags(beckettHighValue);
            } else {
                forTheFirstTime = true;
                setOrgLayoutOptions(beckettHighValue);
            }
        } catch (Exception ex) {
            BeckettCustomLog.error(ex);
        }
    }

    /* set value of organize card detail page from clicked card */
    private void setValueOfCard() {
        // Fills the header from whichever source is active: title, image, price range and the four
        // attribute tags. Each tag starts grey and takes its attribute colour when its flag is
        // anything other than "0".
        try {
            if (showTags) {
                tvCardtext.setText(showTagsEntry.title.title);
                // A null or empty image URL, or the fixed placeholder image URL, shows the bundled
                // no-image drawable and animator child 0. Any other URL is loaded with that same
                // drawable as the placeholder.
                if (showTagsEntry.getImage() == null || "".equalsIgnoreCase(showTagsEntry.getImage()) || showTagsEntry.getImage().equalsIgnoreCase("https://img.cardsite.example/images/no-image-32x32.jpg")) {
                    cardImage.setImageDrawable(context.getResources().getDrawable(R.drawable.no_image_beckett));
                    animator.setDisplayedChild(0);
                } else {
                    Util.showImageWithPicassoWithPlacholder(cardImage, showTagsEntry.getImage(), context, animator, context.getResources().getDrawable(R.drawable.no_image_beckett));
                }
                // Low starts as "-" and is replaced only by a value other than null or "0". For
                // example, beckett_lo "0" with price_high "12" shows "- - 12".
                beckettLowValue = "-";
                if (showTagsEntry.getBeckett_lo() == null || showTagsEntry.getBeckett_lo().equalsIgnoreCase("0")) {
                } else {
                    beckettLowValue = showTagsEntry.getBeckett_lo();
                }
                beckettHighValue = showTagsEntry.getPrice_high();
                if (showTagsEntry.getPrice_high() == null || showTagsEntry.getPrice_high().equalsIgnoreCase("0")) {
                } else {
                    beckettHighValue = showTagsEntry.getPrice_high();
                }
                // The range is hidden when the static AllCollectionFragment.layout holds the trade
                // key, whatever this screen's own layoutOption is.
                if ("collection_internal_trade".equalsIgnoreCase(AllCollectionFragment.layout)) {
                    tvBeckettValue.setVisibility(View.GONE);
                } else {
                    tvBeckettValue.setVisibility(View.VISIBLE);
                    tvBeckettValue.setText(beckettLowValue + " - " + beckettHighValue);
                }
                tvAU.setBackgroundColor(getResources().getColor(R.color.grey_level4));
                tvSer.setBackgroundColor(getResources().getColor(R.color.grey_level4));
                tvRc.setBackgroundColor(getResources().getColor(R.color.grey_level4));
                tvMem.setBackgroundColor(getResources().getColor(R.color.grey_level4));
                layoutOtherAttr.setVisibility(View.VISIBLE);

                // These flag getters are called without a null check; a null flag throws, and the
                // catch ends the header setup.
                if (!showTagsEntry.getAutographed().equalsIgnoreCase("0")) {
                    tvAU.setBackgroundColor(getResources().getColor(R.color.attr_au));
                }
                if (!showTagsEntry.getSerial_numbered().equalsIgnoreCase("0")) {
                    tvSer.setBackgroundColor(getResources().getColor(R.color.attr_Ser));
                }
                if (!showTagsEntry.getRookie_card().equalsIgnoreCase("0")) {
                    tvRc.setBackgroundColor(getResources().getColor(R.color.attr_RC));
                }
                if (!showTagsEntry.getMemorabilia().equalsIgnoreCase("0")) {
                    tvMem.setBackgroundColor(getResources().getColor(R.color.attr_Mem));
                }
            } else {
                tvCardtext.setText(item.getTitle());
                if (item.getImage() == null || "".equalsIgnoreCase(item.getImage()) || item.getImage().equalsIgnoreCase("https://img.cardsite.example/images/no-image-32x32.jpg")) {
                    cardImage.setImageDrawable(context.getResources().getDrawable(R.drawable.no_image_beckett));
                    animator.setDisplayedChild(0);
                } else {
                    Util.showImageWithPicassoWithPlacholder(cardImage, item.getImage(), context, animator, context.getResources().getDrawable(R.drawable.no_image_beckett));
                }
                // This branch has no "-" default, so beckettLowValue keeps its previous value,
                // null on a fresh fragment, when the stored low is null or "0".
                if (item.getBeckettLow() == null || item.getBeckettLow().equalsIgnoreCase("0")) {
                } else {
                    beckettLowValue = item.getBeckettLow();
                }
                beckettHighValue = item.getPriceHigh();
                if (item.getPriceHigh() == null || item.getPriceHigh().equalsIgnoreCase("0")) {
                } else {
                    beckettHighValue = item.getPriceHigh();
                }
                if ("collection_internal_trade".equalsIgnoreCase(AllCollectionFragment.layout)) {
                    tvBeckettValue.setVisibility(View.GONE);
                } else {
                    // A "buy" value in either bound hides the range. For example, low "5" with
                    // high "buy" shows no range.
                    if ("buy".equalsIgnoreCase(beckettHighValue) || "buy".equalsIgnoreCase(beckettLowValue)) {
                        tvBeckettValue.setVisibility(View.GONE);
                    } else {
                        tvBeckettValue.setVisibility(View.VISIBLE);
                        tvBeckettValue.setText(beckettLowValue + " - " + beckettHighValue);
                    }
                }
                // tvCa is shown only when ResultType equals 67.
                if (ResultType == 67) {
                    tvCa.setVisibility(View.VISIBLE);
                } else {
                    tvCa.setVisibility(View.GONE);
                }
                tvAU.setBackgroundColor(getResources().getColor(R.color.grey_level4));
                tvSer.setBackgroundColor(getResources().getColor(R.color.grey_level4));
                tvRc.setBackgroundColor(getResources().getColor(R.color.grey_level4));
                tvMem.setBackgroundColor(getResources().getColor(R.color.grey_level4));
                layoutOtherAttr.setVisibility(View.VISIBLE);

                if (!item.getAutographed().equalsIgnoreCase("0")) {
                    tvAU.setBackgroundColor(getResources().getColor(R.color.attr_au));
                }
                if (!item.getSerialNumbered().equalsIgnoreCase("0")) {
                    tvSer.setBackgroundColor(getResources().getColor(R.color.attr_Ser));
                }
                if (!item.getRookieCard().equalsIgnoreCase("0")) {
                    tvRc.setBackgroundColor(getResources().getColor(R.color.attr_RC));
                }
                if (!item.getMemorabilia().equalsIgnoreCase("0")) {
                    tvMem.setBackgroundColor(getResources().getColor(R.color.attr_Mem));
                }
            }
        } catch (Exception ex) {
            BeckettCustomLog.error(ex);
        }
    }

    //    by label (organize & not showTags)
    private void setOrgLayoutOptions(String beckettHigh) {
        try {
            if (layoutOption != null) {
                btnSave.setVisibility(View.VISIBLE);
                if (layoutOption.equalsIgnoreCase("collection_internal_pricing")) {        //Pricing layout
                    btnSave.setVisibility(View.GONE);
                    setAllLayoutHide();
                    pricingLayout.setVisibility(View.VISIBLE);
                    pricingPrintRun.setText(item.getPrintRun());
                    // Each flag shows the green tick when it is present and not "0", and the grey
                    // tick otherwise.
                    if (item.getAutographed() == null || item.getAutographed().equalsIgnoreCase("0")) {
                        ivpPricingAu.setImageDrawable(context.getResources().getDrawable(R.drawable.right_grey));
                    } else {
                        ivpPricingAu.setImageDrawable(context.getResources().getDrawable(R.drawable.green_right));
                    }
                    if (item.getMemorabilia() == null || item.getMemorabilia().equalsIgnoreCase("0")) {
                        ivPricingMem.setImageDrawable(context.getResources().getDrawable(R.drawable.right_grey));
                    } else {
                        ivPricingMem.setImageDrawable(context.getResources().getDrawable(R.drawable.green_right));
                    }
                    if (item.getRookieCard() == null || item.getRookieCard().equalsIgnoreCase("0")) {
                        ivPricingRc.setImageDrawable(context.getResources().getDrawable(R.drawable.right_grey));
                    } else {
                        ivPricingRc.setImageDrawable(context.getResources().getDrawable(R.drawable.green_right));
                    }
                    if (item.getSerialNumbered() == null || item.getSerialNumbered().equalsIgnoreCase("0")) {
                        ivPricingSer.setImageDrawable(context.getResources().getDrawable(R.drawable.right_grey));
                    } else {
                        ivPricingSer.setImageDrawable(context.getResources().getDrawable(R.drawable.green_right));
                    }
                    // A "buy" low price shows "Buy Pricing", which onClick treats as a link to the
                    // subscription screen. "0" or null leaves the label's existing text, and any
                    // other value is shown as is.
                    if (item.getBeckettLow() == null || item.getBeckettLow().equalsIgnoreCase("0") || item.getBeckettLow().equalsIgnoreCase("buy")) {
                        if ("buy".equalsIgnoreCase(item.getBeckettLow())) {
                            pricingBeckettLow.setText("Buy Pricing");
                        }
                    } else {
                        pricingBeckettLow.setText(item.getBeckettLow());
                    }

                    // The same rule applies to the high price: "buy" shows "Buy Pricing", "25"
                    // shows "25", and "0" leaves the label unchanged.
                    if (item.getPriceHigh().equalsIgnoreCase("0") || item.getPriceHigh() == null || item.getPriceHigh().equalsIgnoreCase("buy")) {
                        if (item.getPriceHigh().equalsIgnoreCase("buy")) {
                            pricingBeckettHigh.setText("Buy Pricing");
                        }
                    } else {
                        pricingBeckettHigh.setText(item.getPriceHigh());
                    }

                } else if (layoutOption.equalsIgnoreCase("collection_internal_trade")) {   //Trade layout
                    setAllLayoutHide();
                    // CertifiedAutographData shows the trade panel, and Save stays visible for it.
                    CertifiedAutographData(ResultType, showTags);

                } else {                                                            //Default layout
                    setAllLayoutHide();
                    defaultLayout.setVisibility(View.VISIBLE);
                    try {
                        // buyPricing is updated only for "buy" or for a real value. A "0" or null
                        // conditional value leaves both the label and the flag as they were.
                        if (item.getConditionalValue() != null && item.getConditionalValue().equalsIgnoreCase("buy")) {
                            conditionalValue.setText("Buy Pricing");
                            buyPricing = true;
                        } else if (item.getConditionalValue() != null && !item.getConditionalValue().equalsIgnoreCase("0") && !item.getConditionalValue().equalsIgnoreCase("buy")) {
                            conditionalValue.setText(item.getConditionalValue());
                            buyPricing = false;
                        }
                        // The parameter carries the header's high value. Because it shares its
                        // name with the view field, the field is reached through this.beckettHigh.
                        if (beckettHigh != null && !beckettHigh.equalsIgnoreCase("0") && !beckettHigh.equalsIgnoreCase("buy")) {
                            this.beckettHigh.setText(beckettHigh);
                        } else if (beckettHigh != null && beckettHigh.equalsIgnoreCase("buy")) {
                            this.beckettHigh.setText("Buy Pricing");
                        }
                        // When both the high value and the conditional value are "buy", the header
                        // range is hidden too.
                        if (beckettHigh != null && beckettHigh.equalsIgnoreCase("buy") && item.getConditionalValue().equalsIgnoreCase("buy")) {
                            tvBeckettValue.setVisibility(View.GONE);

                        }
                    } catch (Exception ex) {
                        BeckettCustomLog.error(ex);
                    }
                    fillHave.setText(item.getHave());
                    fillWant.setText(item.getWant());

                    // Looks up the stored condition under its raw id or its raw id plus 100:
                    // condition "4" queries item_id "104" or "4". It takes the first row and
                    // selects the spinner entry with the same name, recording that name in
                    // conditionType.
                    long position;
                    if (item.getCondition() == null || "".equalsIgnoreCase(item.getCondition())) {
                    } else {

                        position = Long.parseLong(item.condition);
                        position = position + 100;
                        List<ItemConditionsVo> conditionsVos = ItemConditionsVo.find(ItemConditionsVo.class, "item_id=? OR item_id=? limit 1", position + "", item.condition);
                        if (conditionsVos.size() > 0) {
                            // The loop does not stop at the first match, so if two names match,
                            // the last one is the one selected.
                            for (int i = 0; i < itemConditions.size(); i++) {
                                if (itemConditions.get(i).equalsIgnoreCase(conditionsVos.get(0).getItemName())) {
                                    spinnerItemCondition.setSelection(i);
                                    conditionType = conditionsVos.get(0).getItemName();
                                }
                            }
                        }
                    }
                }
            } else {                                                                        //Default layout
                // With no layout option, the default panel takes the raw values without the "buy"
                // checks, and Save keeps the visibility the layout gives it.
                setAllLayoutHide();
                defaultLayout.setVisibility(View.VISIBLE);
                conditionalValue.setText(item.getConditionalValue());
                this.beckettHigh.setText(beckettHigh);
                fillHave.setText(item.getHave());
                fillWant.setText(item.getWant());


                long position = 0;
                position = Long.parseLong(item.condition);
                position = position + 100;
                if (item.getCondition() == null || "".equalsIgnoreCase(item.getCondition())) {
                } else {
                    List<ItemConditionsVo> conditionsVos = ItemConditionsVo.find(ItemConditionsVo.class, "item_id=? OR item_id=? limit 1", position + "", item.condition);
                    if (conditionsVos.size() > 0) {
                        for (int i = 0; i < itemConditions.size(); i++) {
                            if (itemConditions.get(i).equalsIgnoreCase(conditionsVos.get(0).getItemName())) {
                                spinnerItemCondition.setSelection(i);
                                conditionType = conditionsVos.get(0).getItemName();
                            }
                        }
                    }
                }
            }
        } catch (Exception ex) {
            BeckettCustomLog.error(ex);
        }
    }

    //    by label(showTags)
    private void setOrgLayoutOptionsShowTags(String beckettLow) {
        try {
            if (layoutOption != null) {
                btnSave.setVisibility(View.VISIBLE);
                if (layoutOption.equalsIgnoreCase("collection_internal_pricing")) {        //Pricing layout
                    btnSave.setVisibility(View.GONE);
                    setAllLayoutHide();
                    pricingLayout.setVisibility(View.VISIBLE);
                    // Print run text comes straight from the entry, with no check for "0" or null.
                    pricingPrintRun.setText(showTagsEntry.getPrint_run());
                    if (showTagsEntry.getAutographed() == null || showTagsEntry.getAutographed().equalsIgnoreCase("0")) {
                        ivpPricingAu.setImageDrawable(context.getResources().getDrawable(R.drawable.right_grey));
                    } else {
                        ivpPricingAu.setImageDrawable(context.getResources().getDrawable(R.drawable.green_right));
                    }
                    if (showTagsEntry.getMemorabilia() == null || showTagsEntry.getMemorabilia().equalsIgnoreCase("0")) {
                        ivPricingMem.setImageDrawable(context.getResources().getDrawable(R.drawable.right_grey));
                    } else {
                        ivPricingMem.setImageDrawable(context.getResources().getDrawable(R.drawable.green_right));
                    }
                    if (showTagsEntry.getRookie_card() == null || showTagsEntry.getRookie_card().equalsIgnoreCase("0")) {
                        ivPricingRc.setImageDrawable(context.getResources().getDrawable(R.drawable.right_grey));
                    } else {
                        ivPricingRc.setImageDrawable(context.getResources().getDrawable(R.drawable.green_right));
                    }
                    if (showTagsEntry.getSerial_numbered() == null || showTagsEntry.getSerial_numbered().equalsIgnoreCase("0")) {
                        ivPricingSer.setImageDrawable(context.getResources().getDrawable(R.drawable.right_grey));
                    } else {
                        ivPricingSer.setImageDrawable(context.getResources().getDrawable(R.drawable.green_right));
                    }

                    if (showTagsEntry.getBeckett_lo() == null || showTagsEntry.getBeckett_lo().equalsIgnoreCase("0") || showTagsEntry.getBeckett_lo().equalsIgnoreCase("buy")) {
                        if ("buy".equalsIgnoreCase(showTagsEntry.getBeckett_lo())) {
                            pricingBeckettLow.setText("Buy Pricing");
                        }
                    } else {
                        pricingBeckettLow.setText(showTagsEntry.getBeckett_lo());
                    }

                    if (showTagsEntry.getPrice_high().equalsIgnoreCase("0") || showTagsEntry.getPrice_high() == null || showTagsEntry.getPrice_high().equalsIgnoreCase("buy")) {
                        if (showTagsEntry.getPrice_high().equalsIgnoreCase("buy")) {
                            pricingBeckettHigh.setText("Buy Pricing");
                        }
                    } else {
                        pricingBeckettHigh.setText(showTagsEntry.getPrice_high());
                    }

                } else if (layoutOption.equalsIgnoreCase("collection_internal_trade")) {   //Trade layout
                    setAllLayoutHide();
                    CertifiedAutographData(ResultType, showTags);

                } else {                                                                    //Default layout
                    setAllLayoutHide();
                    defaultLayout.setVisibility(View.VISIBLE);
                    try {
                        // The "buy" rules match the stored-item path, with the real-value case
                        // tested first; "0" or null changes neither the label nor buyPricing.
                        if (showTagsEntry.getConditional_value() != null && !showTagsEntry.getConditional_value().equalsIgnoreCase("0") && !showTagsEntry.getConditional_value().equalsIgnoreCase("buy")) {
                            conditionalValue.setText(showTagsEntry.getConditional_value());
                            buyPricing = false;
                        } else if (showTagsEntry.getConditional_value() != null && showTagsEntry.getConditional_value().equalsIgnoreCase("buy")) {
                            conditionalValue.setText("Buy Pricing");
                            buyPricing = true;
                        }
                        if (beckettLow != null && !beckettLow.equalsIgnoreCase("0") && !beckettLow.equalsIgnoreCase("buy")) {
                            this.beckettHigh.setText(beckettLow);
                        } else if (beckettLow != null && beckettLow.equalsIgnoreCase("buy")) {
                            this.beckettHigh.setText("Buy Pricing");
                        }
                        if (beckettLow != null && beckettLow.equalsIgnoreCase("buy") && showTagsEntry.getConditional_value().equalsIgnoreCase("buy")) {
                            tvBeckettValue.setVisibility(View.GONE);

                        }
                    } catch (Exception ex) {
                        BeckettCustomLog.error(ex);
                    }
                    fillHave.setText(showTagsEntry.getHave());
                    fillWant.setText(showTagsEntry.getWant());

                    // Same two-id lookup as the stored-item path: condition "4" queries "104" or
                    // "4" and selects the matching name.
                    long position;
                    if (showTagsEntry.getCondition() == null || "".equalsIgnoreCase(showTagsEntry.getCondition())) {
                    } else {
                        position = Long.parseLong(showTagsEntry.condition);
                        position = position + 100;
                        List<ItemConditionsVo> conditionsVos = ItemConditionsVo.find(ItemConditionsVo.class, "item_id=? OR item_id=? limit 1", position + "", showTagsEntry.condition);
                        if (conditionsVos.size() > 0) {
                            for (int i = 0; i < itemConditions.size(); i++) {
                                if (itemConditions.get(i).equalsIgnoreCase(conditionsVos.get(0).getItemName())) {
                                    spinnerItemCondition.setSelection(i);
                                    conditionType = conditionsVos.get(0).getItemName();
                                }
                            }
                        }
                    }
                }
            } else {                                                                        //Default layout
                setAllLayoutHide();
                defaultLayout.setVisibility(View.VISIBLE);
                conditionalValue.setText(showTagsEntry.getConditional_value());
                beckettHigh.setText(beckettLow);
                fillHave.setText(showTagsEntry.getHave());
                fillWant.setText(showTagsEntry.getWant());

                if (showTagsEntry.getCondition() == null || "".equalsIgnoreCase(showTagsEntry.getCondition())) {
                } else {
                    // Here the raw id is passed first and id plus 100 second; the two are joined
                    // by OR, so the order does not change which rows match.
                    int id = Integer.parseInt(showTagsEntry.getCondition());
                    List<ItemConditionsVo> conditionsVos = ItemConditionsVo.find(ItemConditionsVo.class, "item_id=? or item_id=? limit 1", showTagsEntry.condition, (id + 100) + "");
                    if (conditionsVos.size() > 0) {
                        for (int i = 0; i < itemConditions.size(); i++) {
                            if (itemConditions.get(i).equalsIgnoreCase(conditionsVos.get(0).getItemName())) {
                                spinnerItemCondition.setSelection(i);
                                conditionType = conditionsVos.get(0).getItemName();
                            }
                        }
                    }
                }
            }
        } catch (Exception ex) {
            BeckettCustomLog.error(ex);
        }
    }

    /**
     * Keeps the context for the view setup, which runs after this.
     */
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.context = context;
    }

    /**
     * Works out conditionType and, from it, conditionId. On the first callback after the
     * stored-item adapter is set, it reselects the stored condition instead of trusting the
     * reported position. Later callbacks read the spinner's current item. It then finds the row
     * with that name and stores its item id plus 100, so item_id "7" gives conditionId "107".
     */
    public void onItemSelected(AdapterView<?> parent, View v, int pos, long id) {
        try {
            if (forTheFirstTime) {
                // The flag is cleared first, so any callback caused by the setSelection below
                // takes the plain branch.
                forTheFirstTime = false;
                long position;
                if (showTags) {
                    position = Long.parseLong(showTagsEntry.condition);
                } else {
                    position = Long.parseLong(item.condition);
                }
                position = position + 100;
                List<ItemConditionsVo> conditionsVos = ItemConditionsVo.find(ItemConditionsVo.class, "item_id=? OR item_id=? limit 1", position + "", item.condition);
                if (conditionsVos.size() > 0) {
                    for (int i = 0; i < itemConditions.size(); i++) {
                        if (itemConditions.get(i).equalsIgnoreCase(conditionsVos.get(0).getItemName())) {
                            spinnerItemCondition.setSelection(i);
                            conditionType = spinnerItemCondition.getSelectedItem().toString();
                        }
                    }
                }
            } else {
                conditionType = spinnerItemCondition.getSelectedItem().toString();
            }

            // If no row has that name, conditionId keeps its previous value, which is null before
            // the first match, and Save sends that value.
            List<ItemConditionsVo> vos = ItemConditionsVo.find(ItemConditionsVo.class, "item_name=? limit 1", conditionType);
            if (vos.size() > 0) {
                conditionId = String.valueOf(Integer.parseInt(vos.get(0).itemId) + 100);
            }
        } catch (Exception ex) {
            BeckettCustomLog.error(ex);
        }
    }

    /**
     * Single handler for every click the binder wires, dispatched by view id. The four price
     * labels act only while they read "Buy Pricing", and only when sportId is not empty. Any
     * exception is logged and the click is ignored.
     */
    public void onClick(View view) {
        try {
            switch (view.getId()) {
                // Opens the feed details for this card, passing showTags under KEY and the item id
                // under item. The transaction goes on the back stack, so back returns here.
                case R.id.tvCardtext:
                    Bundle bundle = new Bundle();
                    OrgCardFeedDetailsFragment orgCardFeedDetailsFragment = new OrgCardFeedDetailsFragment();
                    bundle.putBoolean("KEY", showTags);
                    if (showTags) {
                        bundle.putString("item", showTagsEntry.item_id);
                    } else {
                        bundle.putString("item", item.itemId);
                    }
                    orgCardFeedDetailsFragment.setArguments(bundle);
                    getFragmentManager().beginTransaction().replace(R.id.homeFragmentContainer, orgCardFeedDetailsFragment).addToBackStack(null).commit();
                    break;
                case R.id.pricingBeckettHigh:
                    if (pricingBeckettHigh.getText().toString().equalsIgnoreCase("Buy Pricing")) {
                        if (sportId == null || sportId.equals("")) {
                            return;
                        }
                        gotoSubscriptionPage(sportId, sportName);
                    }
                    break;
                case R.id.pricingBeckettLow:
                    if (pricingBeckettLow.getText().toString().equalsIgnoreCase("Buy Pricing")) {
                        bundle = new Bundle();
                        if (showTags) {
                            bundle.putString("item", showTagsEntry.item_id);
                        } else {
                            bundle.putString("item", item.itemId);
                        }
                        if (sportId == null || sportId.equals("")) {
                            return;
                        }
                        gotoSubscriptionPage(sportId, sportName);
                    }
                    break;
                case R.id.btnBack:
                    // Sets the static flag, then pops this fragment off the back stack.
                    isBackPressed = true;
                    fragmentManager.popBackStack();
                    break;
                case R.id.beckettHigh:
                    if (beckettHigh.getText().toString().equalsIgnoreCase("Buy Pricing")) {
                        if (sportId == null || sportId.equals("")) {
                            return;
                        }
                        gotoSubscriptionPage(sportId, sportName);
                    }
                    break;
                case R.id.conditionalValue:
                    if (conditionalValue.getText().toString().equalsIgnoreCase("Buy Pricing")) {
                        if (sportId == null || sportId.equals("")) {
                            return;
                        }
                        gotoSubscriptionPage(sportId, sportName);
                    }
                    break;
                case R.id.duplicateDocument:
                    duplicateCardDialogue();
                    break;
                // Builds the update body from the visible panel. The trade layout sends have,
                // want, trade_away, trade_for and comments; any other layout sends have, want and
                // conditionId as condition.
                case R.id.btnSave:
                    mixpanelMethods.trackEventWithName("org_card_detail_save", null);
                    // With no connection, only a message is shown and nothing is sent.
                    if (isNetworkAvailable(context)) {
                        JSONObject jsonMainObject = new JSONObject();
                        if ("collection_internal_trade".equalsIgnoreCase(layoutOption)) {
                            jsonMainObject.put("have", tradeFillHave.getText().toString());
                            jsonMainObject.put("want", tradeFillWant.getText().toString());
                            jsonMainObject.put("trade_away", tradeAwayTrade.getText().toString());
                            jsonMainObject.put("trade_for", tradeForTrade.getText().toString());
                            jsonMainObject.put("comments", tradeComment.getText().toString());
                        } else {
                            jsonMainObject.put("have", fillHave.getText().toString());
                            jsonMainObject.put("want", fillWant.getText().toString());
                            jsonMainObject.put("condition", conditionId);
                        }
                        // The collection id falls back to "0". It is the first id in a show-tags
                        // entry's collection list, or the stored item's collection id when that is
                        // not null.
                        String collectionId = "0";
                        String entryId = "";
                        if (showTags) {
                            if (showTagsEntry.collection_id != null && showTagsEntry.collection_id.size() > 0) {
                                collectionId = showTagsEntry.collection_id.get(0);
                            }
                            entryId = showTagsEntry.entry_id;
                        } else {
                            if (item.getCollectionId() != null) {
                                collectionId = item.getCollectionId();
                            }
                            entryId = item.getEntryId();
                        }
                        srvEngine.callApiUpdateEntry(context, true, this, REQ_CODE_UPDATE, jsonMainObject, collectionId, entryId);
                    } else {
                        dialgueWithButton(context, "No Internet Connection");
                    }
                    break;
            }
        } catch (Exception ex) {
            BeckettCustomLog.error(ex);
        }
    }

    /**
     * Passes the sport, the sport id, autographed ("1" only when autograph equals "1", otherwise
     * "0") and ResultType to the subscription screen. It then replaces the container with that
     * screen on the back stack; autograph must not be null.
     */
    private void gotoSubscriptionPage(String sportId, String sportName) {
        Bundle args = new Bundle();
        args.putString("SPORT", sportName);
        args.putString("SPORT_ID", sportId);
        if (autograph.equals("1")) {
            args.putString("autographed", "1");
        } else {
            args.putString("autographed", "0");
        }
        args.putInt("RESULT_TYPE", ResultType);

        SingleSportSubscriptionPlanFragment fragment = new SingleSportSubscriptionPlanFragment();
        fragment.setArguments(args);
        fragmentManager.beginTransaction().replace(R.id.homeFragmentContainer, fragment).addToBackStack(null).commit();
    }

    /**
     * Only the Ok button sends the request. The collection id comes from the COLLECTION_ID
     * preference, defaulting to "0", rather than from the card; the entry id comes from whichever
     * source is active.
     */
    private void duplicateCardDialogue() {
        try {
            AlertDialog alertDialog = new AlertDialog.Builder(context)
                    .setTitle("Duplicate card").setMessage("Are you sure you want to create a duplicate listing for this card?")
                    .setNegativeButton("Cancel", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog,
                                            int which) {
                            dialog.dismiss();
                        }
                    })
                    .setPositiveButton("Ok", new DialogInterface.OnClickListener() {

                        @Override
                        public void onClick(DialogInterface dialog,
                                            int which) {
                            dialog.dismiss();
                            SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(getContext());
                            String collectionId = prefs.getString("COLLECTION_ID", null) == null ? "0" : prefs.getString("COLLECTION_ID", null);
                            String entryId = showTags ? showTagsEntry.entry_id : item.entryId;
                            srvEngine.callApiDuplicateCard(context, true, OrgCardDetailFragment.this, REQ_CODE_DUPLICATE_CARD, collectionId, entryId);
                        }
                    }).create();
            alertDialog.show();
        } catch (Exception ex) {
            BeckettCustomLog.error(ex);
        }
    }

    /**
     * A string form of "Error" or a sign-in-elsewhere response shows a dialog instead of being
     * parsed. Otherwise the body is parsed into CommonResponseVo, and a status of "true" in any
     * case counts as success. Any exception is logged and nothing else happens.
     */
    @Override
    public void onResponseSuccess(int tag, Object data) {
        try {

            String response = data.toString();
            if (response == null) {
                dialgueWithButton(context, "Server is busy please try later");
            } else if (response.equalsIgnoreCase("Error")) {
                dialgueWithButton(context, "Server is busy please try later");
            } else if (loginFromOtherDevice(response)) {
                dialgueForLogout(context);
            } else {

                Gson gson = new Gson();
                CommonResponseVo commonResponseVo = gson.fromJson(response, CommonResponseVo.class);
                switch (tag) {
                    case REQ_CODE_UPDATE:
                        if ("true".equalsIgnoreCase(commonResponseVo.getStatus())) {
                            // After any successful update, all cached StatisticsDataVo rows are
                            // deleted.
                            StatisticsDataVo.deleteAll(StatisticsDataVo.class);
                            if (showTags) {
                                if ("collection_internal_trade".equalsIgnoreCase(layoutOption)) {
                                    showTagsEntry.setHave(tradeFillHave.getText().toString());
                                    showTagsEntry.setWant(tradeFillWant.getText().toString());
                                    showTagsEntry.setTrade_away(tradeAwayTrade.getText().toString());
                                    showTagsEntry.setTrade_for(tradeForTrade.getText().toString());
                                    showTagsEntry.setComments(tradeComment.getText().toString());
                                    // organizeAdapter is a static adapter belonging to
                                    // OrgCardsFragment; notifying it redraws that list with the
                                    // changed entry.
                                    OrgCardsFragment.organizeAdapter.notifyDataSetChanged();
                                } else {
                                    // For the condition path, each value in result replaces the
                                    // shown conditional value unless buyPricing is set. The
                                    // condition is stored as conditionId minus 100, so "107"
                                    // becomes "7". This repeats for every key, so with several
                                    // keys the last value wins.
                                    JSONObject jsonObject = new JSONObject(response);
                                    JSONObject jsonObject1 = jsonObject.getJSONObject("result");
                                    Iterator<String> iterator = jsonObject1.keys();
                                    while (iterator.hasNext()) {
                                        String key = iterator.next();
                                        String value = jsonObject1.getString(key);
                                        if (value != null) {
                                            if (!buyPricing) {
                                                conditionalValue.setText(value);
                                            }
                                        }
                                        int push = Integer.parseInt(conditionId) - 100;
                                        showTagsEntry.setCondition(push + "");
                                        showTagsEntry.setConditional_value(value);
                                        OrgCardsFragment.organizeAdapter.notifyDataSetChanged();
                                    }
                                }
                            } else {
                                // An item with a database id is reloaded from the table, changed
                                // and saved, so the edit persists. An item without an id is
                                // changed only in memory.
                                if (item.getId() != null) {
                                    OrgResultEntry orgResultEntry = OrgResultEntry.findById(OrgResultEntry.class, item.getId());
                                    if ("collection_internal_trade".equalsIgnoreCase(layoutOption)) {
                                        orgResultEntry.setHave(tradeFillHave.getText().toString());
                                        orgResultEntry.setWant(tradeFillWant.getText().toString());
                                        orgResultEntry.setTradeAway(tradeAwayTrade.getText().toString());
                                        orgResultEntry.setTradeFor(tradeForTrade.getText().toString());
                                        orgResultEntry.setComments(tradeComment.getText().toString());
                                        orgResultEntry.save();
                                        OrgCardsFragment.organizeAdapter.notifyDataSetChanged();
                                    } else {
                                        JSONObject jsonObject = new JSONObject(response);
                                        JSONObject jsonObject1 = jsonObject.getJSONObject("result");
                                        Iterator<String> iterator = jsonObject1.keys();
                                        while (iterator.hasNext()) {
                                            String key = iterator.next();
                                            String value = jsonObject1.getString(key);
                                            if (conditionalValue != null) {
                                                if (!buyPricing) {
                                                    conditionalValue.setText(value);
                                                }
                                            }
                                            int push = Integer.parseInt(conditionId) - 100;
                                            orgResultEntry.setCondition(push + "");
                                            orgResultEntry.setConditionalValue(value);
                                            orgResultEntry.save();
                                            OrgCardsFragment.organizeAdapter.notifyDataSetChanged();
                                        }
                                    }
                                } else {
                                    if ("collection_internal_trade".equalsIgnoreCase(layoutOption)) {
                                        item.setHave(tradeFillHave.getText().toString());
                                        item.setWant(tradeFillWant.getText().toString());
                                        item.setTradeAway(tradeAwayTrade.getText().toString());
                                        item.setTradeFor(tradeForTrade.getText().toString());
                                        item.setComments(tradeComment.getText().toString());
                                        OrgCardsFragment.organizeAdapter.notifyDataSetChanged();
                                    } else {
                                        JSONObject jsonObject = new JSONObject(response);
                                        JSONObject jsonObject1 = jsonObject.getJSONObject("result");
                                        Iterator<String> iterator = jsonObject1.keys();
                                        while (iterator.hasNext()) {
                                            String key = iterator.next();
                                            String value = jsonObject1.getString(key);
                                            if (conditionalValue != null) {
                                                if (!buyPricing) {
                                                    conditionalValue.setText(value);
                                                }
                                            }
                                            int push = Integer.parseInt(conditionId) - 100;
                                            item.setCondition(push + "");
                                            item.setConditionalValue(value);
                                            OrgCardsFragment.organizeAdapter.notifyDataSetChanged();
                                        }
                                    }
                                }
                            }
                            // Success shows the server message in this fragment's own OK dialog;
                            // failures use the base class dialog instead.
                            dialgueWithButton(commonResponseVo.msg);
                        } else {
                            dialgueWithButton(context, commonResponseVo.getMsg());
                        }
                        break;
                    case REQ_CODE_GET_ITEM_CONDITION:
                        if ("true".equalsIgnoreCase(commonResponseVo.getStatus())) {
                            // Replaces the whole local condition table. Each key of
                            // result.conditions becomes an itemId and its value the name, and
                            // itemSeries records the arrival order from 0. The spinner is rebuilt
                            // only after every row is saved.
                            ItemConditionsVo.deleteAll(ItemConditionsVo.class);
                            JSONObject jsonObject = new JSONObject(response).getJSONObject("result").getJSONObject("conditions");
                            Iterator<String> iterator = jsonObject.keys();
                            int i = 0;
                            while (iterator.hasNext()) {
                                ItemConditionsVo itemConditionsVo = new ItemConditionsVo();
                                String key = iterator.next();
                                itemConditionsVo.setItemId(key);
                                itemConditionsVo.setItemName(jsonObject.getString(key));
                                itemConditionsVo.setItemSeries(i);
                                itemConditionsVo.save();
                                i++;
                            }
                            setSpinnerAdapter();
                        } else {
                            dialgueWithButton(context, commonResponseVo.getMsg());
                        }
                        break;
                    case REQ_CODE_DUPLICATE_CARD:
                        if ("true".equalsIgnoreCase(commonResponseVo.getStatus())) {
                            // A successful duplicate deletes every locally stored OrgResultEntry
                            // row before the message is shown.
                            OrgResultEntry.deleteAll(OrgResultEntry.class);
                            dialgueWithButton(commonResponseVo.msg);
                        } else {
                            dialgueWithButton(context, commonResponseVo.getMsg());
                        }
                        break;
                }
            }
        } catch (Exception ex) {
            BeckettCustomLog.error(ex);
        }
    }


    /**
     * Shows a message with an OK button by reusing a ProgressDialog with a custom layout on a
     * transparent window. Any dialog still showing is dismissed first, so only one is open; OK
     * dismisses whatever dialog the static field holds at the moment of the click.
     */
    private void dialgueWithButton(String msg) {
        try {
            if (mProgressDialog != null && mProgressDialog.isShowing()) {
                mProgressDialog.dismiss();
            }
            mProgressDialog = ProgressDialog.show(context, "", "", true);
            mProgressDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            mProgressDialog.setContentView(R.layout.dialog_message_with_ok);
            TextView text = (TextView) mProgressDialog.findViewById(R.id.tv_loading);
            text.setText(msg);
            TextView textView = (TextView) mProgressDialog.findViewById(R.id.tv_ok);
            textView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    mProgressDialog.dismiss();
                }
            });
        } catch (Exception ex) {
            BeckettCustomLog.error(ex);
        }
    }

    /**
     * Fills and shows the trade panel for the active source. When ResultType is 67 and
     * AllCollectionFragment.layout holds the trade key, the disclaimer appears and the trade-away
     * and trade-for fields are locked to an orange "N/A" with no background. Otherwise all five
     * fields take the stored values. In the locked case, Save still sends the "N/A" text for those
     * two fields.
     */
    private void CertifiedAutographData(int resultType, boolean showTags) {
        if (showTags) {
            if (resultType == 67 && "collection_internal_trade".equalsIgnoreCase(AllCollectionFragment.layout)) {
                tvOrgDisclaimer.setVisibility(View.VISIBLE);
                tradeLayout.setVisibility(View.VISIBLE);
                tradeFillHave.setText(showTagsEntry.getHave());
                tradeFillWant.setText(showTagsEntry.getWant());
                tradeAwayTrade.setTextColor(getResources().getColor(R.color.orange));
                tradeAwayTrade.setText("N/A");
                tradeAwayTrade.setEnabled(false);
                tradeAwayTrade.setBackground(null);
                tradeForTrade.setTextColor(getResources().getColor(R.color.orange));
                tradeForTrade.setBackground(null);
                tradeForTrade.setText("N/A");
                tradeForTrade.setEnabled(false);
                tradeComment.setText(showTagsEntry.getComments());
            } else {
                tradeLayout.setVisibility(View.VISIBLE);
                tradeFillHave.setText(showTagsEntry.getHave());
                tradeFillWant.setText(showTagsEntry.getWant());
                tradeAwayTrade.setText(showTagsEntry.getTrade_away());
                tradeForTrade.setText(showTagsEntry.getTrade_for());
                tradeComment.setText(showTagsEntry.getComments());
            }
        } else {
            if (resultType == 67 && "collection_internal_trade".equalsIgnoreCase(AllCollectionFragment.layout)) {
                tvOrgDisclaimer.setVisibility(View.VISIBLE);
                tradeLayout.setVisibility(View.VISIBLE);
                tradeFillHave.setText(item.getHave());
                tradeFillWant.setText(item.getWant());
                tradeAwayTrade.setTextColor(getResources().getColor(R.color.orange));
                tradeAwayTrade.setText("N/A");
                tradeAwayTrade.setEnabled(false);
                tradeAwayTrade.setBackground(null);
                tradeForTrade.setTextColor(getResources().getColor(R.color.orange));
                tradeForTrade.setBackground(null);
                tradeForTrade.setText("N/A");
                tradeForTrade.setEnabled(false);
                tradeComment.setText(item.getComments());
            } else {
                tradeLayout.setVisibility(View.VISIBLE);
                tradeFillHave.setText(item.getHave());
                tradeFillWant.setText(item.getWant());
                tradeAwayTrade.setText(item.getTradeAway());
                tradeForTrade.setText(item.getTradeFor());
                tradeComment.setText(item.getComments());
            }
        }
    }

    /**
     * Hides all three panels; each panel choice calls this first so that only the chosen panel is
     * visible.
     */
    private void setAllLayoutHide() {
        defaultLayout.setVisibility(View.GONE);
        pricingLayout.setVisibility(View.GONE);
        tradeLayout.setVisibility(View.GONE);
    }

    /**
     * Every request timeout, whatever its tag, shows the same busy message; no retry is made.
     */
    @Override
    public void onConnectionTimeout(int tag, String bodyObj, String url, String requestType, String params) {
        dialgueWithButton(context, "Server is busy please try later!");
    }

    /**
     * Closes the drawer if it is open at the start edge, otherwise pops this screen. isBackPressed
     * is set in both cases.
     */
    @Override
    public void onHomeBackClick() {
        isBackPressed = true;
        if (activity.drawer.isDrawerOpen(Gravity.START)) {
            activity.drawer.closeDrawer(Gravity.START);
        } else {
            fragmentManager.popBackStack();
        }
    }
}
