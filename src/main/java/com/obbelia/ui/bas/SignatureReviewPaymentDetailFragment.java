/*
 * Manages saved payment cards for signature review. Creating the view requests the saved card
 * list. Tapping the add-card text opens the Braintree drop-in UI under activity request code 200.
 * onActivityResult passes the returned nonce to saveCardInfoToServer, and a successful save
 * requests the list again. Server replies reach onResponseSuccess and are dispatched by request
 * code. A client-token reply also opens the drop-in under code 200, so both paths finish in
 * onActivityResult.
 */
package com.obbelia.ui.bas;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import androidx.fragment.app.FragmentManager;

import butterknife.ButterKnife;

import com.obbelia.R;
import com.obbelia.activity.HomeLauncherActivity;
import com.obbelia.adapters.bas.bassignaturereview.BasSignatureReviewAddressAdapter;
import com.obbelia.adapters.bas.bassignaturereview.BasSignatureReviewCardListingAdapter;
import com.obbelia.entity.CommonResponseVo;
import com.obbelia.entity.bas.SignatureReviewCart.SignatureReviewAddressResp;
import com.obbelia.entity.bas.SignatureReviewCart.SignatureReviewCardListingResp;
import com.obbelia.entity.bas.SignatureReviewCart.SignatureReviewClientTokenResp;
import com.obbelia.listner.OnHomeBackListener;
import com.obbelia.listner.ParserCallbackInterface;
import com.obbelia.ui.common.BaseFragment;
import com.obbelia.utils.BeckettCustomLog;
import com.obbelia.utils.SrvEngine;
import com.obbelia.utils.Util;
import com.braintreepayments.api.dropin.DropInRequest;
import com.braintreepayments.api.dropin.DropInResult;
import com.google.gson.Gson;

import java.util.ArrayList;

public class SignatureReviewPaymentDetailFragment extends BaseFragment implements OnHomeBackListener, ParserCallbackInterface, BasSignatureReviewCardListingAdapter.OnItemClickListener {

    /**
     * Only REQ_CODE, REQ_CODE_SAVE and REQ_CODE_CLIENTTOKEN have a branch in onResponseSuccess.
     * Replies under any other code pass through the switch with no effect.
     */
    private static final int REQ_CODE = 101;
    private static final int REQ_CODE_DELETE = 201;
    private static final int REQ_CODE_SAVE = 301;
    private static final int REQ_CODE_CLIENTTOKEN = 401;
    protected TextView tvAddNewCard;
    private Context context;
    private HomeLauncherActivity activity;
    private FragmentManager fragmentManager;
    private SrvEngine eng;
    protected ListView recPaymentDetail;
    private BasSignatureReviewAddressAdapter addressAdapter;
    protected TextView txtBadgeCount;
    protected TextView tvApply;
    protected EditText etCouponCode;
    /**
     * Read from the "CART_NUMBER" argument and shown on the badge when above zero.
     */
    private int cartCount;

    private int pageCount = 1;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // super receives an empty bundle, not the saved state.
        super.onCreate(new Bundle());
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_signature_review_payment_detail, container, false);

        try {
            closeKeyboard(context);

            ButterKnife.bind(this, view);
            // A host that is not a HomeLauncherActivity throws here, and the catch logs it and
            // returns the view.
            activity = (HomeLauncherActivity) context;
            activity.homeBackListener = this;
            fragmentManager = activity.getSupportFragmentManager();
            activity.setUiComponent(View.GONE, View.GONE, View.VISIBLE);
            eng = new SrvEngine(context);

            // With no arguments the badge keeps its layout state. A count of 4 shows "4", while 0
            // or a negative count hides it.
            if (getArguments() != null) {
                cartCount = getArguments().getInt("CART_NUMBER");
                if (cartCount > 0) {

                    txtBadgeCount.setText("" + cartCount);
                } else {
                    txtBadgeCount.setVisibility(View.GONE);

                }
            }
            // The list is requested again each time the view is created, and the reply arrives
            // under REQ_CODE.
            getSaveCardList();

        } catch (Exception e) {
            BeckettCustomLog.error(e);
        }
        return view;
    }

    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ll_back:
                fragmentManager.popBackStack();
                break;

            case R.id.tvAddNewCard:

                // The drop-in is authorized here with a tokenization key rather than a server
                // client token.
                DropInRequest dropInRequest = new DropInRequest().tokenizationKey("YOUR_BRAINTREE_TOKENIZATION_KEY");

                startActivityForResult(dropInRequest.getIntent(activity), 200);
                break;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only code 200 is handled, and both launch paths use it.
        if (requestCode == 200) {
            if (resultCode == Activity.RESULT_OK) {
                // The drop-in result comes from the library's result extra. The payment method
                // type's canonical name is sent as the card type.
                DropInResult result = data.getParcelableExtra("com.braintreepayments.api.dropin.EXTRA_DROP_IN_RESULT");
                // sends the payment method nonce to the server with a fixed expiry
                saveCardInfoToServer(result.getPaymentMethodNonce().getNonce(), "02", "2021", result.getPaymentMethodType().getCanonicalName());
            } else if (resultCode == Activity.RESULT_CANCELED) {
                System.out.println("user cancelled");
            } else {
                // On any other result code, the error is read from the error extra and printed.
                Exception error = (Exception) data.getSerializableExtra("com.braintreepayments.api.dropin.EXTRA_ERROR");
                System.out.println(error.toString());
            }
        }
    }


    /**
     * Requests the saved cards under REQ_CODE. When offline, a dialog appears and nothing is
     * retried.
     */
    private void getSaveCardList() {
        try {
            if (activity.isNetworkAvailable()) {
                eng.BAS_Sig_CardListing(context, true, this, REQ_CODE);

            } else {
                dialgueWithButton(context, "No Internet Connection");
            }
        } catch (Exception e) {
            BeckettCustomLog.error(e);
        }
    }


    /**
     * Sends the nonce and expiry under REQ_CODE_SAVE. When offline, a dialog appears and the nonce
     * is not kept.
     */
    private void saveCardInfoToServer(String nounce, String month, String year, String cardType) {
        try {
            if (activity.isNetworkAvailable()) {
                eng.BAS_Sig_SaveCard(context, true, this, REQ_CODE_SAVE, nounce, month, year, cardType);

            } else {
                dialgueWithButton(context, "No Internet Connection");
            }
        } catch (Exception e) {
            BeckettCustomLog.error(e);
        }
    }


    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.context = context;
    }

    @Override
    public void onHomeBackClick() {
        if (activity.drawer.isDrawerOpen(Gravity.START)) {
            activity.drawer.closeDrawer(Gravity.START);
        } else {
            // This replaces the screen with ServicesFragment without adding a back-stack entry,
            // while ll_back pops instead.
            fragmentManager.beginTransaction().replace(R.id.homeFragmentContainer, new ServicesFragment()).commit();
        }
    }


    /**
     * Attaches the addressAdapter field to the list view and logs any exception.
     */
    private void setRecycler_cart(ArrayList<SignatureReviewAddressResp.AddItem> alSubscriptionGetDetail) {
        try {

            recPaymentDetail.setAdapter(addressAdapter);
        } catch (Exception e) {
            BeckettCustomLog.error(e);
        }
    }

    @Override
    public void onResponseSuccess(int requestCode, Object result) {
        try {
            String response = result.toString();
            Gson gson = new Gson();
            // The literal "Error" marks a failed request and skips all parsing.
            if (response.equalsIgnoreCase("Error")) {
                Util.showToast(context, "Server is busy please try later");
            } else {
                // The other-device logout check comes first, and the switch runs only when it does
                // not apply.
                if (!loginFromOtherDevice(response)) {
                    switch (requestCode) {
                        case REQ_CODE:
                            SignatureReviewCardListingResp response1 = gson.fromJson(response, SignatureReviewCardListingResp.class);
                            if (response1.status.equalsIgnoreCase("true")) {
                                // A successful reply with no result centres the add-card text.
                                if (response1.result == null) {
                                    tvAddNewCard.setGravity(Gravity.CENTER);
                                }
                            }
                            break;

                        case REQ_CODE_SAVE:
                            // A saved card reloads the list; a refused one shows the server's message.
                            CommonResponseVo saveResp = gson.fromJson(response, CommonResponseVo.class);
                            if (saveResp.getStatus().equalsIgnoreCase("true")) {
                                getSaveCardList();
                            } else {
                                dialgueWithButton(context, saveResp.getMsg());
                            }
                            break;

                        case REQ_CODE_CLIENTTOKEN:
                            SignatureReviewClientTokenResp response2 = gson.fromJson(response, SignatureReviewClientTokenResp.class);
                            if (response2.status.equalsIgnoreCase("true")) {
                                DropInRequest dropInRequest = new DropInRequest()
                                        .clientToken(response2.result.getClient_token());
                                // The client-token request opens the drop-in under the same code
                                // 200 as the add-card tap.
                                startActivityForResult(dropInRequest.getIntent(activity), 200);
                            }
                            break;
                    }
                } else {
                    dialgueForLogout(context);
                }

            }
        } catch (Exception e) {
            // Failures are only printed, so the user sees no message.
            e.printStackTrace();
        }
    }

    /**
     * Timeouts for every request code are ignored.
     */
    @Override
    public void onConnectionTimeout(int requestCode, String exptn, String message, String url, String header) {

    }

    /**
     * Item clicks from the card listing adapter have no effect here.
     */
    @Override
    public void onItemClick(SignatureReviewAddressResp.AddItem addItem, BasSignatureReviewCardListingAdapter.BasSignatureReviewCartViewHolder holder, int position, int type) {

    }
}
