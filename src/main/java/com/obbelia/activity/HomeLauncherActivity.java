/*
 * Hosts the app's main screen: one fragment container, homeFragmentContainer, whose content is
 * swapped from a five-tab footer, a right-side drawer list, an organize popup menu and the mp_from
 * extra of the launching intent. onCreate wires the analytics, messaging and remote-config SDKs,
 * reads the default SharedPreferences, builds the drawer, highlights the home tab and chooses the
 * first fragment. Network calls go through SrvEngine with this activity as callback, and replies
 * return to onResponseSuccess keyed by request code to update the cart badge, show QR offer
 * results or store app-status flags. Fragments drive the toolbar through the public setters and
 * register back listeners in public fields, which onClick and onKeyDown consult. Tab highlighting
 * always runs in two steps: setAllMenuItemUnselected paints all five tabs white, then one select
 * method paints a single tab orange.
 */
package com.obbelia.activity;

import android.Manifest;
import android.app.Activity;
import android.app.ProgressDialog;
import android.content.ActivityNotFoundException;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.SystemClock;
import android.preference.PreferenceManager;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.MenuItem;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.ViewAnimator;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.PopupMenu;
import androidx.core.app.ActivityCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.obbelia.R;
import com.obbelia.adapters.MenuItemAdapter;
import com.obbelia.database.OrgResultEntry;
import com.obbelia.database.OrgSearchResultVo;
import com.obbelia.database.StatisticsDataVo;
import com.obbelia.entity.CommonResponseVo;
import com.obbelia.listner.MarketplaceBackListener;
import com.obbelia.listner.NewsDetailPageListener;
import com.obbelia.listner.OnHomeBackListener;
import com.obbelia.listner.ParserCallbackInterface;
import com.obbelia.listner.StorefrontBackListener;
import com.obbelia.service.LocationService;
import com.obbelia.ui.bas.BasDashboardFragment;
import com.obbelia.ui.bas.BasUpcomingShowsFragment;
import com.obbelia.ui.common.AboutUsFragment;
import com.obbelia.ui.common.BaseFragment;
import com.obbelia.ui.common.ContactUsFragment;
import com.obbelia.ui.common.DashboardFragment;
import com.obbelia.ui.common.MyAccountChosenFragment;
import com.obbelia.ui.common.ProfileImageFragment;
import com.obbelia.ui.common.ShareFeedbackFragment;
import com.obbelia.ui.common.SuggestFriendFragment;
import com.obbelia.ui.common.UpdateFragment;
import com.obbelia.ui.crop.QRScannerActivity;
import com.obbelia.ui.feed.PublicFeedFragment;
import com.obbelia.ui.feed.SingleSportSubscriptionPlanFragment;
import com.obbelia.ui.grading.GradingDashboardFragment;
import com.obbelia.ui.grading.GradingUpcomingShowsFragment;
import com.obbelia.ui.marketplace.MarketPlaceCartFragment;
import com.obbelia.ui.marketplace.MarketPlaceDashboardFragment;
import com.obbelia.ui.opg.CameraSearchFragment;
import com.obbelia.ui.opg.OpgPreferenceFragment;
import com.obbelia.ui.opg.SelectedSportFragment;
import com.obbelia.ui.org.AddCollectionFragment;
import com.obbelia.ui.org.AddFolderFragment;
import com.obbelia.ui.org.AllCollectionFragment;
import com.obbelia.ui.org.ManageCollectionFragment;
import com.obbelia.ui.org.OrgCardsFragment;
import com.obbelia.ui.org.OrganizeSubscriptionPlanFragment;
import com.obbelia.ui.org.StatisticsFragment;
import com.obbelia.utils.BeckettCustomLog;
import com.obbelia.utils.ForegroundLifecycleObserver;
import com.obbelia.utils.SrvEngine;
import com.obbelia.utils.Util;
import com.clevertap.android.sdk.CleverTapAPI;
import com.clevertap.android.sdk.exceptions.CleverTapMetaDataNotFoundException;
import com.clevertap.android.sdk.exceptions.CleverTapPermissionsNotSatisfied;
import com.facebook.AccessToken;
import com.facebook.CallbackManager;
import com.facebook.GraphRequest;
import com.facebook.GraphResponse;
import com.facebook.HttpMethod;
import com.facebook.login.LoginManager;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.SuccessContinuation;
import com.google.android.gms.tasks.Task;
import com.google.android.material.navigation.NavigationView;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.firebase.messaging.FirebaseMessaging;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.google.firebase.remoteconfig.FirebaseRemoteConfigSettings;
import com.google.gson.Gson;
import com.orm.SchemaGenerator;
import com.orm.SugarContext;
import com.orm.SugarDb;
import com.pinterest.android.pdk.PDKClient;

import de.hdodenhof.circleimageview.CircleImageView;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class HomeLauncherActivity extends BaseActivity
		implements MenuItemAdapter.OnItemClickListener, ParserCallbackInterface,
		ProfileImageFragment.OnFragmentInteractionListener, ForegroundLifecycleObserver.MyLifecycleObserverListener {
	/**
	 * Passed to super.onCreate under the "activityTag" key of a fresh bundle, not as saved state.
	 */
	private final String TAG = HomeLauncherActivity.class.getSimpleName();
	private FragmentManager fragmentManager;
	@BindView(R.id.drawer_layout)
	public DrawerLayout drawer;
	public CallbackManager callbackManager;
	/**
	 * Read from the "fb_user" preference in setNavigationDrawer; together with a non-empty
	 * fbProfileImage preference it triggers the profile picture prompt.
	 */
	private boolean loggedFromFb;
	/**
	 * Filled from "profile_image_url" in setNavigationDrawer and overwritten by whichever button
	 * of setProfileImage's dialog is pressed.
	 */
	private String profileUrl;
	public CircleImageView ivAccountImg;
	public ViewAnimator ivAnimator;
	/**
	 * Created lazily on the first confirmed logout and reused after that, so a second confirmation
	 * does not build a second dialog.
	 */
	private ProgressDialog progressDialog;
	public FirebaseAnalytics mFirebaseAnalytics;
	private NavigationView navigationView;
	public PDKClient pdkClient;
	/**
	 * Request code for QRScannerActivity, started from drawer position 9 and matched in
	 * onActivityResult.
	 */
	private static final int REQUEST_CODE_QR_SCANNER = 0x63;
	/**
	 * Both codes ask the same cart-count endpoint; onResponseSuccess uses REQ_CODE_CART_COUNT only
	 * to update tvBadge, while MP_REQ_CODE_CART_COUNT either opens the cart or reports an empty
	 * cart.
	 */
	private static final int REQ_CODE_CART_COUNT = 133, MP_REQ_CODE_CART_COUNT = 134;
	public String fragmentName;
	public ImageView orgOptions;
	@BindView(R.id.RL_Newsback)
	public RelativeLayout RL_Newsback;
	@BindView(R.id.RL_mpback)
	public RelativeLayout RL_mpback;
	@BindView(R.id.RL_back)
	public RelativeLayout RL_back;
	public RelativeLayout headerLayout;
	public LinearLayout toolbar;
	@BindView(R.id.RL_mpCart)
	public RelativeLayout RL_mpCart;
	/**
	 * mp_cart_count holds the count text that the cart clicks compare with "0"; tvBadge is the
	 * footer badge filled from REQ_CODE_CART_COUNT replies.
	 */
	public TextView mp_cart_count, tvBadge;
	@BindView(R.id.RL_storefrontback)
	public RelativeLayout RL_storefrontback;
	@BindView(R.id.RL_storefrontCart)
	public RelativeLayout RL_storefrontCart;
	public TextView TV_storefrontname;
	@BindView(R.id.Iv_Cart)
	public ImageView Iv_Cart;
	@BindView(R.id.storefront_logo)
	public ImageView storefront_logo;

	@BindView(R.id.storefrontbackImage)
	public ImageView storefrontbackImage;
	public RelativeLayout storefrontheaderLayout;
	public TextView storefront_cart_count;
	public TextView TV_shopforrelated;
	/**
	 * Default SharedPreferences, assigned in onCreate before sendUserProfileToCleverTap,
	 * setupRemoteConfig's callback and alertForShows read it; onDestroy writes the session
	 * duration through it.
	 */
	private SharedPreferences mSharedPreference;
	@BindView(R.id.recyclerviewMenu)
	protected RecyclerView recyclerviewMenu;
	@BindView(R.id.home)
	protected RelativeLayout home;
	@BindView(R.id.tvHome)
	protected TextView tvHome;
	@BindView(R.id.tvOpg)
	protected TextView tvOpg;
	@BindView(R.id.menu)
	protected RelativeLayout menu;
	@BindView(R.id.organize)
	protected RelativeLayout organize;
	@BindView(R.id.tvOrganize)
	protected TextView tvOrganize;
	@BindView(R.id.tvMenu)
	protected TextView tvMenu;
	@BindView(R.id.tvBas)
	protected TextView tvBas;
	@BindView(R.id.bas)
	protected RelativeLayout bas;
	@BindView(R.id.ivHome)
	protected ImageView ivHome;
	@BindView(R.id.ivOpg)
	protected ImageView ivOpg;
	@BindView(R.id.ivOrganize)
	protected ImageView ivOrganize;
	@BindView(R.id.ivBas)
	protected ImageView ivBas;
	@BindView(R.id.ivMenu)
	protected ImageView ivMenu;
	@BindView(R.id.opg)
	protected RelativeLayout opg;
	@BindView(R.id.cameraSearch)
	public RelativeLayout cameraSearch;
	/**
	 * Set by the current fragment; onKeyDown calls it on back, and with none set, back does
	 * nothing once the drawer is closed.
	 */
	public OnHomeBackListener homeBackListener;
	/**
	 * When null, RL_back falls back to a fresh MarketPlaceDashboardFragment.
	 */
	public MarketplaceBackListener marketplaceBackListener;
	/**
	 * When null, RL_Newsback falls back to a fresh DashboardFragment.
	 */
	public NewsDetailPageListener newsDetailPageListener;
	/**
	 * When null, RL_storefrontback simply pops the back stack.
	 */
	public StorefrontBackListener storefrontBackListener;
	/**
	 * Receives the activity results that onActivityResult forwards, those whose request code has
	 * zero in its upper 16 bits.
	 */
	public Fragment resultfragment;
	@BindView(R.id.tvVersion)
	protected TextView tvVersion;
	private SrvEngine engine;
	/**
	 * Request code for getAppStatus; its reply stores the time server URL and the public feed
	 * button flag.
	 */
	private static final int APP_STATUS_REQ_CODE = 0xc9;
	/**
	 * Request code for getAppOffer after a successful QR scan; its reply shows a balance or an
	 * error-code message.
	 */
	private static final int QR_SCANEER_REQ_CODE = 0x9b;
	/**
	 * Stays null when CleverTapAPI.getInstance throws either of the two caught exceptions.
	 */
	private CleverTapAPI cleverTap;
	private FirebaseRemoteConfig mFirebaseRemoteConfig;
	/**
	 * Today's date in dd-MMM-yyyy form, compared with the REMOTE_CONFIG_DATE preference so "Next
	 * time" silences the optional update prompt only until the date string changes.
	 */
	private String currentDate;
	private AlertDialog.Builder showsAlertBuilder;
	/**
	 * Kept so alertForShows can dismiss an earlier alert before showing a new one.
	 */
	private AlertDialog showsAlert;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		try {
			// The base class gets a bundle holding only activityTag, so the platform's saved
			// instance state never reaches super.onCreate.
			Bundle bundle = new Bundle();
			bundle.putString("activityTag", TAG);
			super.onCreate(bundle);
			// Registers this activity as listener of a new ForegroundLifecycleObserver;
			// onAppStarted calls this again each time, creating a further observer.
			callMarketPlaceCountAppStared();
			mFirebaseAnalytics = FirebaseAnalytics.getInstance(this);
			pdkClient = PDKClient.configureInstance(this, "YOUR_PINTEREST_APP_ID");
			PDKClient.getInstance().onConnect(this);
			PDKClient.setDebugMode(true);
			// Metadata or permission problems are ignored here and leave cleverTap null.
			try {
				cleverTap = CleverTapAPI.getInstance(getApplicationContext());
			} catch (CleverTapMetaDataNotFoundException e) {
			} catch (CleverTapPermissionsNotSatisfied e) {
			}
			// Must precede sendUserProfileToCleverTap and setupRemoteConfig, whose code reads
			// these preferences.
			mSharedPreference = PreferenceManager
					.getDefaultSharedPreferences(getApplicationContext());
			mixpanelMethods.trackAppOpenSession();
			CleverTapAPI.setDebugLevel(1);
			sendUserProfileToCleverTap();
			mFirebaseRemoteConfig = FirebaseRemoteConfig.getInstance();
			// Runs asynchronously; the update dialogs it may show appear after the layout below is
			// in place.
			setupRemoteConfig();
			FirebaseMessaging.getInstance().subscribeToTopic("all_android_2019");
			callbackManager = CallbackManager.Factory.create();
			// setContentView must come before ButterKnife.bind, and every @BindView field stays
			// null until bind runs, so none of the view work below may move above these two lines.
			setContentView(R.layout.activity_home_launcher);
			ButterKnife.bind(this);
			Calendar c = Calendar.getInstance();
			SimpleDateFormat df = new SimpleDateFormat("dd-MMM-yyyy");
			// Formatted once per creation; an activity kept alive past midnight keeps comparing
			// against the earlier day.
			currentDate = df.format(c.getTime());
			// Hidden at start; setUiComponent's second argument shows it again when a fragment
			// asks.
			cameraSearch.setVisibility(View.GONE);
			fragmentManager = getSupportFragmentManager();
			// Same literal as currentAppVersion in setupRemoteConfig; the two have to change
			// together for the update checks to match the label.
			tvVersion.setText("V 4.17");
			// Created before getMarketPlaceCartCountApiCall and the intent handling below, which
			// both send requests through it.
			engine = new SrvEngine(this);
			setRecyclerView();
			setNavigationDrawer();
			// Resets every tab to white before selectHomeMenu paints the home tab orange.
			setAllMenuItemUnselected();
			selectHomeMenu();
			getMarketPlaceCartCountApiCall();
			// Shows the one-time shows alert if not yet answered; locationPermission on the next
			// line runs whether or not that alert appears.
			alertForShows();
			enableMarketplace();
			locationPermission();
			// mp_from picks the starting screen: "2" dashboard with mp_term, "3" a subscription
			// plan, "4" the OPG tab, "5" the update screen, "7" grading shows, "8" BAS shows, "9"
			// dashboard plus an external link; any other mp_from value commits no fragment, and
			// missing extras or mp_from load the dashboard.
			if (getIntent().getExtras() != null) {
				final String mpTerm = getIntent().getStringExtra("mp_term");
				final String mpSportId = getIntent().getStringExtra("mp_sport_id");
				final String mpFrom = getIntent().getStringExtra("mp_from");

				if (mpFrom != null) {
					if (mpFrom != null && mpFrom.equalsIgnoreCase("2")) {
						DashboardFragment fragment = new DashboardFragment();
						if (mpTerm != null && mpTerm.trim().length() > 0) {
							Bundle bundle1 = new Bundle();
							bundle1.putString("mp_term", mpTerm);
							fragment.setArguments(bundle1);
						}
						fragmentManager.beginTransaction()
								.replace(R.id.homeFragmentContainer, fragment)
								.commit();
					}
					if (mpFrom != null && mpFrom.equalsIgnoreCase("3")) {
						// mp_sport_id "org" opens the organize plan; any other id opens a
						// single-sport plan with mp_term as the sport.
						gotoSubscriptionPage(mpSportId, mpTerm);
					}
					if (mpFrom != null && mpFrom.equalsIgnoreCase("4")) {
						mixpanelMethods.trackEventWithName("opg", null);
						// Same highlight steps as tapping the OPG footer tab.
						setAllMenuItemUnselected();
						unselectAllNavigationItem();
						selectOpgMenu();
						fragmentManager.beginTransaction()
								.replace(R.id.homeFragmentContainer, new OpgPreferenceFragment())
								.commit();
					}
					if (mpFrom != null && mpFrom.equalsIgnoreCase("5")) {
						UpdateFragment fragment = new UpdateFragment();
						if (mpTerm != null && mpTerm.trim().length() > 0) {
							Bundle bundle1 = new Bundle();
							bundle1.putString("mp_term", mpTerm);
							fragment.setArguments(bundle1);
						}
						fragmentManager.beginTransaction()
								.replace(R.id.homeFragmentContainer, fragment)
								.commit();
					}
					if (mpFrom != null && mpFrom.equalsIgnoreCase("7")) {
						// Both show cases acknowledge the push as opened with request code 900,
						// which onResponseSuccess has no case for, so the reply is only logged.
						mixpanelMethods.trackRecieveNotificationServer("", mpSportId, "7", mpTerm, "notification open");
						if (isNetworkAvailable()) {
							engine.notificationAckApi(HomeLauncherActivity.this, false, HomeLauncherActivity.this, 900, mpTerm, "bgs_shows", "opened");
						}
						GradingUpcomingShowsFragment fragment = new GradingUpcomingShowsFragment();
						// The sport id is forwarded only when non-blank, so the shows fragment
						// gets no arguments otherwise.
						if (mpSportId != null && mpSportId.trim().length() > 0) {
							Bundle bundle1 = new Bundle();
							bundle1.putString("mp_sport_id", mpSportId);
							fragment.setArguments(bundle1);
						}
						fragmentManager.beginTransaction()
								.replace(R.id.homeFragmentContainer, fragment)
								.commit();
					}
					if (mpFrom != null && mpFrom.equalsIgnoreCase("8")) {
						mixpanelMethods.trackRecieveNotificationServer("", mpSportId, "8", mpTerm, "notification open");
						if (isNetworkAvailable()) {
							engine.notificationAckApi(HomeLauncherActivity.this, false, HomeLauncherActivity.this, 900, mpTerm, "bas_shows", "opened");
						}
						BasUpcomingShowsFragment fragment = new BasUpcomingShowsFragment();
						if (mpSportId != null && mpSportId.trim().length() > 0) {
							Bundle bundle1 = new Bundle();
							bundle1.putString("mp_sport_id", mpSportId);
							fragment.setArguments(bundle1);
						}
						fragmentManager.beginTransaction()
								.replace(R.id.homeFragmentContainer, fragment)
								.commit();
					}
					if (mpFrom != null && mpFrom.equalsIgnoreCase("9")) {
						// The dashboard is committed first so the screen has content behind the
						// external view.
						fragmentManager.beginTransaction()
								.replace(R.id.homeFragmentContainer, new DashboardFragment())
								.commit();
						try {
							if (mpTerm != null && mpTerm.trim().length() > 0) {
								// mp_term is treated as a URI and opened with ACTION_VIEW; when no
								// app can handle it, the error is logged and the dashboard stays.
								Uri uri = Uri.parse(mpTerm);
								Intent intent = new Intent(Intent.ACTION_VIEW, uri);
								startActivity(intent);
							}
						} catch (ActivityNotFoundException e) {
							BeckettCustomLog.error(e);
						}
					}
				} else {
					fragmentManager.beginTransaction()
							.replace(R.id.homeFragmentContainer, new DashboardFragment())
							.commit();
				}
			} else {
				fragmentManager.beginTransaction()
						.replace(R.id.homeFragmentContainer, new DashboardFragment())
						.commit();
			}
			if (isNetworkAvailable()) {
				// Asks only about the share_public_feed_button module; the reply is stored by
				// onResponseSuccess under APP_STATUS_REQ_CODE.
				engine.getAppStatus(HomeLauncherActivity.this, false, HomeLauncherActivity.this, APP_STATUS_REQ_CODE, "share_public_feed_button");
			} else {
				Util.showToast(this, "No Internet Connection");
			}
		} catch (Exception e) {
			BeckettCustomLog.error(e);
		}
	}

	@Override
	public void onFragmentInteraction(boolean navigationDrawerAction) {
		// Opens the right-hand drawer whatever value navigationDrawerAction has.
		drawer.openDrawer(Gravity.RIGHT);
	}

	public void callMarketPlaceCountAppStared() {
		ForegroundLifecycleObserver mNotifier = new ForegroundLifecycleObserver(this);
		mNotifier.setMyLifecycleObserverListener(this);
	}

	/**
	 * The parameter shadows the constant of the same name; the caller's code decides how
	 * onResponseSuccess treats the returned count.
	 */
	public void getMarketPlaceCartCount(int REQ_CODE_CART_COUNT) {
		try {
			if (isNetworkAvailable()) {
				engine.getMPCartCount(HomeLauncherActivity.this, false, HomeLauncherActivity.this, REQ_CODE_CART_COUNT);
			} else {
				// Offline, a message dialog replaces the request, so the badge keeps its previous
				// value.
				dialgueWithButton(this, "No Internet Connection");
			}
		} catch (Exception e) {
			dialgueWithButton(this, getString(R.string.request_not_processed));
			BeckettCustomLog.error(e);
		}
	}

	private void sendUserProfileToCleverTap() {

		//Set the Profile Fields
		HashMap<String, Object> profileUpdate = new HashMap<String, Object>();
		// Missing preferences become empty strings, so the profile push always carries all four
		// keys.
		profileUpdate.put("Name", mSharedPreference.getString("userName", ""));
		profileUpdate.put("Identity", mSharedPreference.getString("userId", ""));
		profileUpdate.put("Email", mSharedPreference.getString("email_id", ""));
		profileUpdate.put("Gender", mSharedPreference.getString("gender1", ""));
		cleverTap.profile.push(profileUpdate);
	}

	private void setupRemoteConfig() {
		// Default settings; fetch(60) counts cached values younger than 60 seconds as fresh, and
		// activate runs only after a successful fetch.
		FirebaseRemoteConfigSettings configSettings = new FirebaseRemoteConfigSettings.Builder().build();
		mFirebaseRemoteConfig.setConfigSettingsAsync(configSettings);
		mFirebaseRemoteConfig.fetch(60)
				.onSuccessTask(new SuccessContinuation<Void, Boolean>() {
					@Override
					public Task<Boolean> then(Void unused) {
						return mFirebaseRemoteConfig.activate();
					}
				})
				.addOnCompleteListener(this, new OnCompleteListener<Boolean>() {
					@Override
					public void onComplete(Task<Boolean> task) {
						// The task fails when either fetch or activate fails, and then no version
						// check happens.
						if (task.isSuccessful()) {
							String updateText = mFirebaseRemoteConfig.getString("app_update_text");
							String minSupportVersion = mFirebaseRemoteConfig.getString("min_support_version_android");
							String latestVersion = mFirebaseRemoteConfig.getString("latest_version_android");
							String configDate = mSharedPreference.getString("REMOTE_CONFIG_DATE", "");
							try {
								String currentAppVersion = "4.17";
								// Versions compare part by part as whole numbers, so 4.17 is above
								// 4.2. An empty or non-numeric parameter throws
								// NumberFormatException, which is caught, and no dialog shows.
								if (Util.compareVersions(currentAppVersion, minSupportVersion) < 0) {
									// Below the minimum, the forced dialog appears; its only
									// button finishes this activity before opening the store.
									dialgueWithButton(updateText);
								} else if (Util.compareVersions(currentAppVersion, latestVersion) < 0) {
									// For example current 4.17, latest 4.18, minimum 4.0: the
									// optional prompt shows unless REMOTE_CONFIG_DATE already
									// holds today's currentDate.
									if (configDate.isEmpty() || !configDate.equalsIgnoreCase(currentDate)) {
										showDialogWithYesNoButton(updateText);
									}
								}
							} catch (Exception e) {
								e.printStackTrace();
							}
						}
					}
				});
	}

	private void showDialogWithYesNoButton(String content) {
		try {
			// ProgressDialog.show displays an indeterminate dialog, whose content is then replaced
			// by the custom layout; the transparent window background lets the layout draw its own
			// shape.
			final ProgressDialog mProgressDialog = ProgressDialog.show(HomeLauncherActivity.this, "", "", true);
			mProgressDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
			mProgressDialog.setContentView(R.layout.dialogue_with_yes_no_button);
			// Cancelable, so back dismisses it without storing the date and the prompt returns on
			// the next launch.
			mProgressDialog.setCancelable(true);
			TextView tvHeader = mProgressDialog.findViewById(R.id.tvHeader);
			TextView tvContent1 = mProgressDialog.findViewById(R.id.tvContent1);
			TextView tvContent2 = mProgressDialog.findViewById(R.id.tvContent2);
			TextView btnNagative = mProgressDialog.findViewById(R.id.btnPositive);
			TextView btnPositive = mProgressDialog.findViewById(R.id.btnNagative);
			tvHeader.setText("Update Available");
			tvContent1.setText(content);
			tvContent2.setText("Update Available");
			tvContent2.setVisibility(View.GONE);
			btnNagative.setText("Next time");
			btnPositive.setText("Update");
			// "Next time" stores currentDate, which the check in setupRemoteConfig matches for the
			// rest of that day.
			btnNagative.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					SharedPreferences.Editor editor = mSharedPreference.edit();
					editor.putString("REMOTE_CONFIG_DATE", currentDate);
					editor.apply();
					mProgressDialog.dismiss();
				}
			});

			btnPositive.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					mProgressDialog.dismiss();
					final String appPackageName = getPackageName();
					// The market scheme needs a store app; when none handles it, the web listing
					// URL is opened instead.
					try {
						startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + appPackageName)));
					} catch (android.content.ActivityNotFoundException anfe) {
						startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + appPackageName)));
					}
				}
			});
			mProgressDialog.show();
		} catch (Exception e) {
			BeckettCustomLog.error(e);
		}
	}

	private void dialgueWithButton(String content) {
		try {
			// This overload of ProgressDialog.show creates a non-cancelable dialog, so back cannot
			// dismiss the forced update prompt.
			final ProgressDialog mProgressDialog = ProgressDialog.show(HomeLauncherActivity.this, "", "", true);
			mProgressDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
			mProgressDialog.setContentView(R.layout.dialogue_with_yes_button);
			TextView tvHeader = mProgressDialog.findViewById(R.id.tvHeader);
			TextView tvContent1 = mProgressDialog.findViewById(R.id.tvContent1);
			TextView tvContent2 = mProgressDialog.findViewById(R.id.tvContent2);
			TextView btnPositive = mProgressDialog.findViewById(R.id.btnPositive);
			tvHeader.setText("Update Available");
			tvContent1.setText(content);
			tvContent2.setText("Update Available");
			tvContent2.setVisibility(View.GONE);
			btnPositive.setText("Update");

			btnPositive.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					mProgressDialog.dismiss();
					// finish runs before startActivity; the store still opens, and this screen is
					// gone when the user returns.
					finish();
					final String appPackageName = getPackageName();
					try {
						startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + appPackageName)));
					} catch (android.content.ActivityNotFoundException anfe) {
						startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + appPackageName)));
					}
				}
			});
		} catch (Exception e) {
			BeckettCustomLog.error(e);
		}
	}

	private void setRecyclerView() {
		List<String> menuItems = new ArrayList<>();
		try {
			// Row positions follow R.array.menu_name, and onItemClick's switch depends on that
			// order, so reordering the array changes which screen each row opens.
			List<String> menuNames = Arrays.asList(getResources().getStringArray(R.array.menu_name));
			recyclerviewMenu.setHasFixedSize(true);
			RecyclerView.LayoutManager mLayoutManager = new LinearLayoutManager(this);
			recyclerviewMenu.setLayoutManager(mLayoutManager);
			MenuItemAdapter mAdapter = new MenuItemAdapter(menuNames, this, Util.isTablet(this));
			recyclerviewMenu.setAdapter(mAdapter);
			hideBaseLoader();
		} catch (Exception e) {
			BeckettCustomLog.error(e);
		}
	}

	@Override
	public void onRequestPermissionsResult(final int requestCode, final String[] permissions, final int[] grantResults) {
		super.onRequestPermissionsResult(requestCode, permissions, grantResults);
		// Code 4 is the one locationPermission requests with; this relies on PERMISSIONS_LOCATION
		// listing fine before coarse location.
		if (requestCode == 4) {
			try {
				// A cancelled request delivers empty arrays; indexing them throws, and the catch
				// logs it without starting the service.
				if (permissions[0].equals(Manifest.permission.ACCESS_FINE_LOCATION) && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
					if (permissions[1].equals(Manifest.permission.ACCESS_COARSE_LOCATION) && grantResults[1] == PackageManager.PERMISSION_GRANTED) {
						// From API 26 a service started this way has to be a foreground service.
						if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
							startForegroundService(new Intent(this, LocationService.class));
						} else {
							startService(new Intent(this, LocationService.class));
						}
					}
				}
			} catch (Exception e) {
				BeckettCustomLog.error(e);
			}
		}
	}

	public void selectHomeMenu() {
		tvHome.setTextColor(getResources().getColor(R.color.orange));
		ivHome.setImageDrawable(getResources().getDrawable(R.drawable.home_orange));
	}

	public void getMarketPlaceCartCountApiCall() {
		getMarketPlaceCartCount(REQ_CODE_CART_COUNT);
	}

	public void setAllMenuItemUnselected() {
		try {
			tvHome.setTextColor(getResources().getColor(R.color.white));
			ivHome.setImageDrawable(getResources().getDrawable(R.drawable.home_white));
			tvOpg.setTextColor(getResources().getColor(R.color.white));
			ivOpg.setImageDrawable(getResources().getDrawable(R.drawable.opg_white));
			// Restores the tab label that other screens may have changed.
			tvOrganize.setText("Marketplace");
			tvOrganize.setTextColor(getResources().getColor(R.color.white));
			ivOrganize.setImageDrawable(getResources().getDrawable(R.drawable.marketplace_white));
			tvBas.setTextColor(getResources().getColor(R.color.white));
			ivBas.setImageDrawable(getResources().getDrawable(R.drawable.bas_white));
			tvMenu.setTextColor(getResources().getColor(R.color.white));
			ivMenu.setImageDrawable(getResources().getDrawable(R.drawable.menu_white));
		} catch (Exception e) {
			BeckettCustomLog.error(e);
		}
	}

	private void setNavigationDrawer() {
		TextView nav_title;
		FrameLayout editLayout;
		try {
			drawer.setDrawerLockMode(DrawerLayout.LOCK_MODE_UNLOCKED);
			navigationView = findViewById(R.id.nav_view);
			nav_title = (TextView) findViewById(R.id.profile_name_tv);
			editLayout = (FrameLayout) findViewById(R.id.profile_edit_layout);
			ivAccountImg = (CircleImageView) findViewById(R.id.account_img);
			ivAnimator = (ViewAnimator) findViewById(R.id.animator);
			nav_title.setText(PreferenceManager.getDefaultSharedPreferences(getBaseContext()).getString("userName", ""));
			profileUrl = PreferenceManager.getDefaultSharedPreferences(getBaseContext()).getString("profile_image_url", "");
			loggedFromFb = PreferenceManager.getDefaultSharedPreferences(getBaseContext()).getBoolean("fb_user", false);
			String fbProfileImage = PreferenceManager.getDefaultSharedPreferences(getBaseContext()).getString("fbProfileImage", "");
			// The facebook image prompt takes precedence over a stored profile URL; with neither,
			// the account image is left as it is.
			if (loggedFromFb && !"".equalsIgnoreCase(fbProfileImage)) {
				setProfileImage();
			} else if (profileUrl != null && !profileUrl.equalsIgnoreCase("")) {
				Util.showImageFromNetwork(ivAccountImg, profileUrl, getBaseContext(), ivAnimator);
			}

			// Both dialog buttons push ProfileImageFragment onto the back stack with KEY set to
			// GALLERY or CAMERA, so back returns to the previous screen.
			editLayout.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					closeKeyboard();
					final ProfileImageFragment profileImageFragment = new ProfileImageFragment();
					final Bundle bundle = new Bundle();
					new AlertDialog.Builder(HomeLauncherActivity.this)
							.setTitle("Image")
							.setMessage("Select image from gallery or click from camera")
							.setNegativeButton("GALLERY", new DialogInterface.OnClickListener() {
								@Override
								public void onClick(DialogInterface dialog, int which) {
									dialog.dismiss();
									bundle.putString("KEY", "GALLERY");
									profileImageFragment.setArguments(bundle);
									fragmentManager.beginTransaction().replace(R.id.homeFragmentContainer, profileImageFragment).addToBackStack(null).commit();
								}
							})
							.setPositiveButton("CAMERA", new DialogInterface.OnClickListener() {
								@Override
								public void onClick(DialogInterface dialog, int which) {
									dialog.dismiss();
									bundle.putString("KEY", "CAMERA");
									profileImageFragment.setArguments(bundle);
									fragmentManager.beginTransaction().replace(R.id.homeFragmentContainer, profileImageFragment).addToBackStack(null).commit();
								}
							})
							.create()
							.show();
				}
			});
		} catch (Exception e) {
			BeckettCustomLog.error(e);
		}
	}

	private void setProfileImage() {
		// Not cancelable, so the user must pick one of the two buttons.
		new AlertDialog.Builder(HomeLauncherActivity.this)
				.setTitle("Profile Image")
				.setMessage("Do you want to set your facebook profile picture on Beckett account?")
				.setCancelable(false)
				.setNegativeButton("Ok", new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int which) {
						dialog.dismiss();
						profileUrl = PreferenceManager.getDefaultSharedPreferences(getBaseContext()).getString("fbProfileImage", "");
						if (profileUrl != null && !profileUrl.equalsIgnoreCase("")) {
							String secureProfileUrl = profileUrl.replaceFirst("^http://", "https://");
							SharedPreferences.Editor prefEditor = PreferenceManager.getDefaultSharedPreferences(getBaseContext()).edit();
							// Putting null removes the key, so the next setNavigationDrawer finds
							// it empty and does not ask again.
							prefEditor.putString("fbProfileImage", null);
							prefEditor.putString("profile_image_url", secureProfileUrl);
							prefEditor.apply();
							Util.showImageFromNetwork(ivAccountImg, secureProfileUrl, getBaseContext(), ivAnimator);
						}
					}
				})
				.setPositiveButton("CANCEL", new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int which) {
						dialog.dismiss();
						// CANCEL keeps the stored profile URL but also clears fbProfileImage, so
						// the prompt is not repeated either way.
						profileUrl = PreferenceManager.getDefaultSharedPreferences(getBaseContext()).getString("profile_image_url", "");
						if (profileUrl != null && !profileUrl.equalsIgnoreCase("")) {
							SharedPreferences.Editor prefEditor = PreferenceManager.getDefaultSharedPreferences(getBaseContext()).edit();
							prefEditor.putString("fbProfileImage", null);
							prefEditor.putString("profile_image_url", profileUrl);
							prefEditor.apply();
							Util.showImageFromNetwork(ivAccountImg, profileUrl, getBaseContext(), ivAnimator);
						}
					}
				})
				.create()
				.show();

	}

	/**
	 * On YES the steps run in order: show progress, revoke facebook permissions if needed, reset
	 * analytics, drop the local tables, stop LocationService, remove the session keys, finish the
	 * task, then open LoginActivity.
	 */
	private void logoutFromBeckett() {
		try {
			new AlertDialog.Builder(this)
					.setTitle("Logout")
					.setMessage("Are you sure you want to logout?")
					.setNegativeButton("NO", null)
					.setPositiveButton("YES", new DialogInterface.OnClickListener() {
						@Override
						public void onClick(DialogInterface dialog, int which) {
							dialog.dismiss();
							if (progressDialog == null) {
								progressDialog = new ProgressDialog(HomeLauncherActivity.this, R.style.AppCompatProgressDialogStyle);
								progressDialog.setCancelable(false);
							}
							if (!progressDialog.isShowing()) {
								progressDialog.setMessage("Wait");
								progressDialog.show();
							}

							boolean fbLoggedIn = PreferenceManager.getDefaultSharedPreferences(getBaseContext()).getBoolean("fb_user", false);
							if (fbLoggedIn) {
								// disconnectFromFacebook returns at once and completes
								// asynchronously, so logout does not wait for it.
								disconnectFromFacebook();
							}
							try {
								mixpanelMethods.mixpanelReset();
								removeAllDatabaseData();
								stopService(new Intent(HomeLauncherActivity.this, LocationService.class));
								SharedPreferences.Editor editor = PreferenceManager.getDefaultSharedPreferences(HomeLauncherActivity.this).edit();
								editor.remove("token");
								editor.remove("userName");
								editor.remove("first_name");
								editor.remove("last_name");
								editor.remove("keep_logged_in");
								editor.remove("fb_user");
								editor.remove("lastLoginId");
								editor.remove("email_id");
								editor.remove("profile_image_url");
								editor.remove("userId");
								editor.remove("SPORTSAVEDATE");
								editor.remove("YEARSAVEDATE");
								editor.apply();
								editor.apply();
								if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
									// finishAffinity closes every activity of this affinity, so
									// back from LoginActivity cannot return to a logged-out
									// screen.
									finishAffinity();
								} else {
									finish();
								}
								progressDialog.dismiss();
								startActivity(new Intent(HomeLauncherActivity.this, LoginActivity.class));
							} catch (Exception e) {
								BeckettCustomLog.error(e);
							}
						}
					})
					.create()
					.show();

		} catch (Exception e) {
			BeckettCustomLog.error(e);
		}
	}

	public void removeAllDatabaseData() {
		try {
			// The Sugar context is terminated before SchemaGenerator drops every table on the
			// database that SugarDb opens.
			SugarContext.terminate();
			SchemaGenerator schemaGenerator = new SchemaGenerator(getApplicationContext());
			schemaGenerator.deleteTables(new SugarDb(getApplicationContext()).getDB());
		} catch (Exception e) {
			BeckettCustomLog.error(e);
		}
	}

	/**
	 * Used by drawer position 2; enabledFooterButton is the only code that reverses it, and this
	 * class never calls that method itself.
	 */
	private void disableFooterButton() {
		home.setEnabled(false);
		opg.setEnabled(false);
		bas.setEnabled(false);
		organize.setEnabled(false);
		menu.setEnabled(false);
	}

	private void enableMarketplace() {
		tvOrganize.setText("MarketPlace");
		tvOrganize.setTextColor(getResources().getColor(R.color.white));
		ivOrganize.setImageDrawable(getResources().getDrawable(R.drawable.marketplace_white));
	}

	public void enabledFooterButton() {
		home.setEnabled(true);
		opg.setEnabled(true);
		bas.setEnabled(true);
		organize.setEnabled(true);
		menu.setEnabled(true);
	}

	/**
	 * Two commits run in order: the first, kept off the back stack, removes whatever is showing;
	 * the second adds the fragment and records that step on the back stack.
	 */
	private void replaceFragment(BaseFragment fragment) {
		getSupportFragmentManager()
				.beginTransaction()
				.remove(getSupportFragmentManager().findFragmentById(R.id.homeFragmentContainer)).commit();
		getSupportFragmentManager()
				.beginTransaction()
				.replace(R.id.homeFragmentContainer, fragment)
				.addToBackStack(null).commit();
	}

	public void disconnectFromFacebook() {
		if (AccessToken.getCurrentAccessToken() == null) {
			return; // already logged out
		}
		// DELETE on /me/permissions revokes this app's permissions for the user; LoginManager logs
		// out in the callback once any response arrives, success or error.
		new GraphRequest(AccessToken.getCurrentAccessToken(), "/me/permissions/", null, HttpMethod.DELETE, new GraphRequest
				.Callback() {
			@Override
			public void onCompleted(GraphResponse graphResponse) {
				LoginManager.getInstance().logOut();
			}
		}).executeAsync();
	}

	/**
	 * elapsedRealtime of the last accepted cart tap; starting at 0 lets the first tap through.
	 */
	private long mLastClickTime = 0;

	public void onClick(View v) {
		try {
			// Reset before any navigation so a newly shown screen starts with its back button
			// hidden.
			SelectedSportFragment.backVisibilty = false;
			switch (v.getId()) {
				// The marketplace tab does not request the cart count; selectMarketplaceMenu hides
				// the badge instead.
				case R.id.organize:
					setAllMenuItemUnselected();
					unselectAllNavigationItem();
					selectMarketplaceMenu();
					MarketPlaceDashboardFragment marketPlaceDashboardFragment = new MarketPlaceDashboardFragment();
					fragmentManager.beginTransaction().replace(R.id.homeFragmentContainer, marketPlaceDashboardFragment).commit();
					break;
				case R.id.bas:
					mixpanelMethods.trackEventWithName("bas", null);
					setAllMenuItemUnselected();
					unselectAllNavigationItem();
					selectBasMenu();
					getMarketPlaceCartCountApiCall();
					BasDashboardFragment basDashboardFragment = new BasDashboardFragment();
					Bundle bundle = new Bundle();
					bundle.putString("KEY", "HOME_LAUNCHER");
					basDashboardFragment.setArguments(bundle);
					fragmentManager.beginTransaction().replace(R.id.homeFragmentContainer, basDashboardFragment).commit();
					break;
				case R.id.home:
					mixpanelMethods.trackEventWithName("home", null);
					setAllMenuItemUnselected();
					unselectAllNavigationItem();
					selectHomeMenu();
					getMarketPlaceCartCountApiCall();
					fragmentManager.beginTransaction().replace(R.id.homeFragmentContainer, new DashboardFragment()).commit();
					break;
				// The menu tab keeps drawer item checks and only opens the drawer; selectMenu also
				// refreshes the badge count.
				case R.id.menu:
					mixpanelMethods.trackEventWithName("menu", null);
					setAllMenuItemUnselected();
					selectMenu();
					drawer.openDrawer(Gravity.RIGHT);
					break;
				case R.id.opg:
					mixpanelMethods.trackEventWithName("opg", null);
					setAllMenuItemUnselected();
					unselectAllNavigationItem();
					selectOpgMenu();
					getMarketPlaceCartCountApiCall();
					// -1 hides the marketplace cart container without touching its count.
					setCartUiComponent(View.GONE, -1);
					fragmentManager.beginTransaction().replace(R.id.homeFragmentContainer, new OpgPreferenceFragment()).commit();
					break;
				case R.id.btnCamera:
					setAllMenuItemUnselected();

					unselectAllNavigationItem();
					CameraSearchFragment cameraSearchFragment = new CameraSearchFragment();
					final Bundle screenIdentity = new Bundle();
					screenIdentity.putString("SCREEN_IDENTITY", "home");
					cameraSearchFragment.setArguments(screenIdentity);
					fragmentManager.beginTransaction().replace(R.id.homeFragmentContainer, cameraSearchFragment).commit();
					break;
				case R.id.RL_Newsback:
					if (newsDetailPageListener != null) {
						newsDetailPageListener.onNewsDetailPageBackClick();
					} else {
						fragmentManager.beginTransaction().replace(R.id.homeFragmentContainer, new DashboardFragment()).commit();
					}
					break;
				case R.id.orgOptions:
					setUpPopMenuForOrganize(v);
					break;
				case R.id.RL_back:
					if (marketplaceBackListener != null) {
						marketplaceBackListener.onMarketplaceBackClick();
					} else {
						fragmentManager.beginTransaction().replace(R.id.homeFragmentContainer, new MarketPlaceDashboardFragment()).commit();
					}
					break;
				case R.id.RL_mpCart:
					// Taps closer than one second to the last accepted one are dropped.
					if (checkmultipleclick()) {
						break;
					}
					if (isNetworkAvailable()) {
						setAllMenuItemUnselected();
						unselectAllNavigationItem();
						selectMarketplaceMenu();
						// A cart showing "0" triggers a fresh count with MP_REQ_CODE_CART_COUNT,
						// which opens the cart only when the server reports items; any other text
						// opens the cart at once.
						if (!mp_cart_count.getText().toString().trim().equalsIgnoreCase("0")) {
							MarketPlaceCartFragment fragment = new MarketPlaceCartFragment();
							fragmentManager.beginTransaction().replace(R.id.homeFragmentContainer, fragment).addToBackStack(null).commit();
						} else {
							getMarketPlaceCartCount(MP_REQ_CODE_CART_COUNT);
						}
					} else {
						dialgueWithButton(this, "No Internet Connection");
					}
					break;
				case R.id.RL_mpback:
					// Returns to the previous back-stack entry without consulting a listener.
					fragmentManager.popBackStack();
					break;
				case R.id.RL_storefrontback:
					if (storefrontBackListener != null) {
						storefrontBackListener.onStorefrontBackClick();
					} else {
						fragmentManager.popBackStack();
					}
					break;
				case R.id.RL_storefrontCart:
					if (checkmultipleclick()) {
						break;
					}
					if (isNetworkAvailable()) {
						setAllMenuItemUnselected();
						unselectAllNavigationItem();
						selectMarketplaceMenu();
						if (!mp_cart_count.getText().toString().trim().equalsIgnoreCase("0")) {
							MarketPlaceCartFragment fragment = new MarketPlaceCartFragment();
							fragmentManager.beginTransaction().replace(R.id.homeFragmentContainer, fragment).addToBackStack(null).commit();
						} else {
							getMarketPlaceCartCount(MP_REQ_CODE_CART_COUNT);
						}
					} else {
						dialgueWithButton(this, "No Internet Connection");
					}
					break;
			}
		} catch (Exception e) {
			BeckettCustomLog.error(e);
		}
	}

	/**
	 * For example taps at 5000 and 5600 ms: the second returns true and is dropped, mLastClickTime
	 * stays 5000, so a tap at 6100 ms passes.
	 */
	public boolean checkmultipleclick(){
		if (SystemClock.elapsedRealtime() - mLastClickTime < 1000){
			return true;
		}
		mLastClickTime = SystemClock.elapsedRealtime();
		return false;
	}

	public void selectBasMenu() {
		tvBas.setTextColor(getResources().getColor(R.color.orange));
		ivBas.setImageDrawable(getResources().getDrawable(R.drawable.bas_orange));
	}

	/**
	 * Paints the menu tab like selectMenu but without requesting the cart count.
	 */
	public void selectOrganizeMenu() {
		tvMenu.setTextColor(getResources().getColor(R.color.orange));
		ivMenu.setImageDrawable(getResources().getDrawable(R.drawable.menu_orange));
	}

	public void selectMarketplaceMenu() {
		// The badge is hidden whenever the marketplace tab is selected and is shown again only by
		// a later REQ_CODE_CART_COUNT reply.
		tvBadge.setVisibility(View.GONE);
		tvOrganize.setTextColor(getResources().getColor(R.color.orange));
		ivOrganize.setImageDrawable(getResources().getDrawable(R.drawable.marketplace_orange));
	}

	public void selectOpgMenu() {
		tvOpg.setTextColor(getResources().getColor(R.color.orange));
		ivOpg.setImageDrawable(getResources().getDrawable(R.drawable.opg_orange));
	}

	public void selectMenu() {
		tvMenu.setTextColor(getResources().getColor(R.color.orange));
		ivMenu.setImageDrawable(getResources().getDrawable(R.drawable.menu_orange));
		getMarketPlaceCartCount(REQ_CODE_CART_COUNT);
	}

	private void setUpPopMenuForOrganize(final View view) {
		try {
			PopupMenu popup = new PopupMenu(this, view);
			popup.getMenuInflater().inflate(R.menu.organize_menu, popup.getMenu());
			try {
				// Force the popup to show item icons through its internal helper
				Field[] fields = popup.getClass().getDeclaredFields();
				for (Field field : fields) {
					// Only the first field named mPopup is used; when none exists, the popup shows
					// with its default icon handling.
					if ("mPopup".equals(field.getName())) {
						field.setAccessible(true);
						Object menuPopupHelper = field.get(popup);
						Class<?> classPopupHelper = Class.forName(menuPopupHelper
								.getClass().getName());
						Method setForceIcons = classPopupHelper.getMethod(
								"setForceShowIcon", boolean.class);
						setForceIcons.invoke(menuPopupHelper, true);
						break;
					}
				}
			} catch (Exception e) {
				BeckettCustomLog.error(e);
			}
			popup.setOnMenuItemClickListener(new PopupMenu.OnMenuItemClickListener() {
				@Override
				public boolean onMenuItemClick(MenuItem item) {
					try {
						closeKeyboard();
						// Cleared before every popup choice so the statistics screen starts
						// without tags.
						StatisticsFragment.showTags = false;
						switch (item.getItemId()) {
							case R.id.stats:
								// The three cached tables are cleared so the statistics screen
								// rebuilds from empty local data.
								StatisticsDataVo.deleteAll(StatisticsDataVo.class);

								OrgResultEntry.deleteAll(OrgResultEntry.class);

								OrgSearchResultVo.deleteAll(OrgSearchResultVo.class);
								mixpanelMethods.trackEventWithName("org_stats", null);
								// The instanceof checks skip reloading a screen that is already
								// shown; add_collection always pushes a new screen onto the back
								// stack.
								if (!(fragmentManager.findFragmentById(R.id.homeFragmentContainer) instanceof StatisticsFragment)) {
									fragmentManager.beginTransaction().replace(R.id.homeFragmentContainer, new StatisticsFragment()).commit();
								}
								return true;
							case R.id.your_collection:
								mixpanelMethods.trackEventWithName("org_your_collection", null);
								if (!(fragmentManager.findFragmentById(R.id.homeFragmentContainer) instanceof OrgCardsFragment)) {
									fragmentManager.beginTransaction().replace(R.id.homeFragmentContainer, new OrgCardsFragment()).commit();
								}
								return true;
							case R.id.all_collections:
								mixpanelMethods.trackEventWithName("org_all_collection", null);
								if (!(fragmentManager.findFragmentById(R.id.homeFragmentContainer) instanceof AllCollectionFragment)) {
									fragmentManager.beginTransaction().replace(R.id.homeFragmentContainer, new AllCollectionFragment()).commit();
								}
								return true;
							case R.id.add_collection:
								mixpanelMethods.trackEventWithName("org_add_collection", null);
								final AddCollectionFragment addCollection = new AddCollectionFragment();
								Bundle addCollectionBundle = new Bundle();
								addCollectionBundle.putString("VALUE", "NEW");
								addCollection.setArguments(addCollectionBundle);
								fragmentManager.beginTransaction().replace(R.id.homeFragmentContainer, addCollection).addToBackStack(null).commit();
								return true;
							case R.id.manage_collections:
								mixpanelMethods.trackEventWithName("org_manage_collection", null);
								if (!(fragmentManager.findFragmentById(R.id.homeFragmentContainer) instanceof ManageCollectionFragment)) {
									final ManageCollectionFragment manageCollection = new ManageCollectionFragment();
									Bundle manageBundle = new Bundle();
									manageBundle.putString("VALUE", "NEW");
									manageCollection.setArguments(manageBundle);
									fragmentManager.beginTransaction().replace(R.id.homeFragmentContainer, manageCollection).commit();
								}
								return true;
							case R.id.add_folder:
								mixpanelMethods.trackEventWithName("org_add_folder", null);
								if (!(fragmentManager.findFragmentById(R.id.homeFragmentContainer) instanceof AddFolderFragment)) {
									fragmentManager.beginTransaction().replace(R.id.homeFragmentContainer, new AddFolderFragment()).commit();
								}
								return true;
							default:
								break;
						}
					} catch (Exception e) {
						BeckettCustomLog.error(e);
					}
					// Every click, including unknown items, is reported as handled.
					return true;
				}
			});
			popup.show();
		} catch (Exception e) {
			BeckettCustomLog.error(e);
		}
	}

	/**
	 * Back is always consumed and never finishes the activity from here. An open drawer at RIGHT
	 * is closed; otherwise homeBackListener handles it, and with no listener nothing happens.
	 */
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		switch (keyCode) {
			case KeyEvent.KEYCODE_BACK:
				try {
					if (drawer.isDrawerOpen(Gravity.RIGHT)) {
						drawer.closeDrawer(Gravity.RIGHT);
					} else if (homeBackListener != null) {
						homeBackListener.onHomeBackClick();
					}
				} catch (Exception e) {
					BeckettCustomLog.error(e);
				}
				return true;
		}
		return false;
	}

	/**
	 * The QR result arrives under REQUEST_CODE_QR_SCANNER with the code in the QR_RESULT extra.
	 * Every result that super has not already delivered to the fragment that asked for it, QR
	 * included, is then passed on to resultfragment.
	 */
	@Override
	protected void onActivityResult(final int requestCode, final int resultCode, final Intent data) {
		try {
			super.onActivityResult(requestCode, resultCode, data);
			if (requestCode == REQUEST_CODE_QR_SCANNER) {
				if (resultCode == Activity.RESULT_OK) {
					mixpanelMethods.trackScanBalanceCode();
					String qrResultValue = data.getExtras().getString("QR_RESULT");
					if (isNetworkAvailable()) {
						engine.getAppOffer(HomeLauncherActivity.this, true, HomeLauncherActivity.this, QR_SCANEER_REQ_CODE, qrResultValue);
					} else {
						Util.showToast(HomeLauncherActivity.this, "No Internet Connection");
					}
				} else {
					mixpanelMethods.trackScanIncorrectCode();
				}
			}
			if ((requestCode >> 16) == 0) {
				resultfragment.onActivityResult(requestCode, resultCode, data);
			}
		} catch (Exception e) {
			BeckettCustomLog.error(e);
		}
	}

	public void unselectAllNavigationItem() {
		try {
			if (navigationView != null) {
				int size = navigationView.getMenu().size();
				for (int i = 0; i < size; i++) {
					navigationView.getMenu().getItem(i).setChecked(false);
				}
			}
		} catch (Exception e) {
			BeckettCustomLog.error(e);
		}
	}

	@Override
	public void onItemClick(final int position) {
		try {
			SelectedSportFragment.backVisibilty = false;
			DrawerLayout mDrawerLayout = (DrawerLayout) findViewById(R.id.drawer_layout);
			mDrawerLayout.closeDrawer(Gravity.RIGHT);
			closeKeyboard();

			// Positions: 0 account, 1 grading, 2 all collections, 3 public feed, 4 friends, 5
			// feedback, 6 about, 7 contact, 8 update, 9 QR scan, 10 logout; any other position
			// does nothing.
			switch (position) {
				case 0:
					// GONE with count 0 hides the cart and writes "0" into mp_cart_count, so a
					// later cart tap refetches the count first.
					setCartUiComponent(View.GONE, 0);
					setAllMenuItemUnselected();
					selectMenu();
					replaceFragment(new MyAccountChosenFragment());
					break;

				case 2:
					setCartUiComponent(View.GONE, 0);
					setAllMenuItemUnselected();
					selectMenu();
					mixpanelMethods.trackEventWithName("org", null);
					boolean forCamera = (fragmentManager.findFragmentById(R.id.homeFragmentContainer) instanceof AllCollectionFragment);
					// Footer tabs stay disabled after this screen opens until enabledFooterButton
					// is called.
					disableFooterButton();
					setAllMenuItemUnselected();
					unselectAllNavigationItem();
					selectMenu();
					fragmentManager.beginTransaction().replace(R.id.homeFragmentContainer, new AllCollectionFragment()).commit();
					break;

				case 3:
					setCartUiComponent(View.GONE, 0);
					mixpanelMethods.trackEventWithName("public_feeds", null);
					setAllMenuItemUnselected();
					selectMenu();
					replaceFragment(new PublicFeedFragment());
					break;

				case 1:
					setCartUiComponent(View.GONE, 0);
					setAllMenuItemUnselected();
					selectMenu();
					mixpanelMethods.trackEventWithName("grading", null);
					GradingDashboardFragment gradingDashboardFragment = new GradingDashboardFragment();
					Bundle bundle = new Bundle();
					bundle.putString("KEY", "HOME_LAUNCHER");
					gradingDashboardFragment.setArguments(bundle);
					fragmentManager.beginTransaction().replace(R.id.homeFragmentContainer, gradingDashboardFragment).commit();
					break;

				case 4:
					setCartUiComponent(View.GONE, 0);
					mixpanelMethods.trackEventWithName("friends", null);
					setAllMenuItemUnselected();
					selectMenu();
					fragmentManager.beginTransaction().replace(R.id.homeFragmentContainer, new SuggestFriendFragment()).addToBackStack(null).commit();
					break;

				case 5:
					setCartUiComponent(View.GONE, 0);
					mixpanelMethods.trackEventWithName("feedback", null);
					closeKeyboard();
					setAllMenuItemUnselected();
					selectMenu();
					replaceFragment(new ShareFeedbackFragment());
					break;
				case 6:
					setCartUiComponent(View.GONE, 0);
					mixpanelMethods.trackEventWithName("about_us", null);
					setAllMenuItemUnselected();
					selectMenu();
					replaceFragment(new AboutUsFragment());
					break;
				case 7:
					setCartUiComponent(View.GONE, 0);
					mixpanelMethods.trackEventWithName("contact_us", null);
					setAllMenuItemUnselected();
					selectMenu();
					replaceFragment(new ContactUsFragment());
					break;
				case 8:
					setCartUiComponent(View.GONE, 0);
					mixpanelMethods.trackEventWithName("update", null);
					setAllMenuItemUnselected();
					selectMenu();
					replaceFragment(new UpdateFragment());
					break;
				case 9:
					// QR scan and logout leave the cart components as they are.
					mixpanelMethods.trackEventWithName("qrscan", null);
					setAllMenuItemUnselected();
					selectMenu();
					startActivityForResult(new Intent(this, QRScannerActivity.class), REQUEST_CODE_QR_SCANNER);
					break;
				case 10:
					mixpanelMethods.trackEventWithName("logout", null);
					logoutFromBeckett();
					break;
				default:
					break;
			}
		} catch (Exception e) {
			BeckettCustomLog.error(e);
		}
	}

	public boolean isAppInstalled() {
		PackageManager pm = getPackageManager();
		boolean app_installed = false;
		try {
			// getPackageInfo throws NameNotFoundException when the hard-coded package is absent,
			// which yields false.
			PackageInfo info = pm.getPackageInfo("com.twitter.android", PackageManager.GET_ACTIVITIES);
			app_installed = true;
		} catch (PackageManager.NameNotFoundException e) {
			app_installed = false;
		}
		return app_installed;
	}

	@Override
	public void onResponseSuccess(int REQ_CODE, Object obj) {
		try {
			// The plain string "Error" from the engine means failure and only shows a toast.
			if (obj.toString().equalsIgnoreCase("Error")) {
				Util.showToast(this, "Server is busy please try later");
			} else {
				String responseString = obj.toString();
				// Every reply body is written to the log at error level before parsing.
				BeckettCustomLog.error("responseString ", responseString);
				Gson gson = new Gson();
				CommonResponseVo commonResponseVo;
				switch (REQ_CODE) {
					case APP_STATUS_REQ_CODE:
						commonResponseVo = gson.fromJson(responseString, CommonResponseVo.class);
						if (commonResponseVo != null) {
							// Only a "true" status is parsed; a missing time_server_url throws and
							// the catch skips the module flags too.
							if (commonResponseVo.status.equalsIgnoreCase("true")) {
								JSONObject mainObject = new JSONObject(responseString);
								JSONObject jsonObject = mainObject.getJSONObject("result");
								JSONArray jsonArray = jsonObject.getJSONArray("app_status");
								String time_server_url = jsonObject.getString("time_server_url");
								SharedPreferences.Editor editor = mSharedPreference.edit();
								editor.putString("TIME_SERVER_URL", time_server_url);
								editor.apply();
								for (int i = 0; i < jsonArray.length(); i++) {
									JSONObject tempJsonObject = jsonArray.getJSONObject(i);
									// When the module appears more than once, the last entry's
									// status is the one stored.
									if (tempJsonObject.getString("module").equalsIgnoreCase("share_public_feed_button")) {
										boolean status = tempJsonObject.getBoolean("status");
										SharedPreferences.Editor preferenceEditor = mSharedPreference.edit();
										preferenceEditor.putBoolean("PUBLIC_FEED_BUTTON", status);
										preferenceEditor.apply();
									}
								}
							}
						}
						break;
					case QR_SCANEER_REQ_CODE:
						commonResponseVo = gson.fromJson(responseString, CommonResponseVo.class);
						if (commonResponseVo != null) {
							// The status code is tracked before the branch, so failed scans are
							// recorded too.
							mixpanelMethods.trackScanBalanceQRCode(commonResponseVo.getStatus_code());
							if (commonResponseVo.getStatus().equalsIgnoreCase("true")) {
								JSONObject mainObject = new JSONObject(responseString);
								JSONObject jsonObj = mainObject.getJSONObject("result");
								String balanceAmount = jsonObj.getString("balance");
								if (balanceAmount != null) {
									dialgueWithButton(this, "Your updated account balance is " + balanceAmount);
								} else {
									dialgueWithButton(this, commonResponseVo.getMsg());
								}
							} else if (commonResponseVo.getStatus_code().equalsIgnoreCase("E_254")) {
								dialgueWithButton(this, "Invalid QR code, Please try again.");
							} else if (commonResponseVo.getStatus_code().equalsIgnoreCase("E_154")) {
								dialgueWithButton(this, "No records found. Please try again.");
							} else if (commonResponseVo.getStatus_code().equalsIgnoreCase("E_289")) {
								dialgueWithButton(this, "You have already used this offer.");
							} else if (commonResponseVo.getStatus_code().equalsIgnoreCase("E_290")) {
								dialgueWithButton(this, "We encountered some error while processing. Please try again.");
							} else if (commonResponseVo.getStatus_code().equalsIgnoreCase("E_291")) {
								dialgueWithButton(this, "We are unable to process this request. Please contact customer support.");
							} else if (commonResponseVo.getStatus_code().equalsIgnoreCase("E_292")) {
								dialgueWithButton(this, "You are not eligible for this offer.");
							} else if (commonResponseVo.getStatus_code().equalsIgnoreCase("E_300")) {
								dialgueWithButton(this, "This offer has been expired.");
							}
						}
						break;
					case REQ_CODE_CART_COUNT:
						JSONObject rootObj = new JSONObject(responseString);
						JSONObject result = rootObj.getJSONObject("result");
						// optString returns the count as text, e.g. total_items 3 gives "3", so
						// the badge shows "3"; "0" hides it.
						String cartcount = result.optString("total_items");
						if (cartcount.equals("0")) {
							tvBadge.setVisibility(View.GONE);
						} else {
							tvBadge.setVisibility(View.VISIBLE);
							tvBadge.setText(cartcount);
						}
						break;
					case MP_REQ_CODE_CART_COUNT:
						rootObj = new JSONObject(responseString);
						result = rootObj.getJSONObject("result");
						String count = result.optString("total_items");
						// An empty cart only toasts; otherwise the cart opens on the back stack,
						// as a direct cart tap does.
						if (count.equals("0")) {
							Util.showToast(this, "Cart is empty.");
						} else {
							MarketPlaceCartFragment fragment = new MarketPlaceCartFragment();
							fragmentManager.beginTransaction().replace(R.id.homeFragmentContainer, fragment).addToBackStack(null).commit();
						}
						break;
				}
			}
		} catch (Exception e) {
			BeckettCustomLog.error(e);
		}
	}

	public void setUiComponent(int menuButton, int searchButton, int titleLayout) {
		orgOptions.setVisibility(menuButton);
		cameraSearch.setVisibility(searchButton);
		headerLayout.setVisibility(titleLayout);
		// The toolbar is always made visible, whatever the three arguments are.
		toolbar.setVisibility(View.VISIBLE);
	}

	/**
	 * cartCount is a count or a marker: -1 hides the cart, -2 shows it without touching the count,
	 * and any other value applies visibilty and writes the number; e.g. (VISIBLE, 3) shows the
	 * cart with a "3" bubble, while 0 writes "0" but hides the bubble.
	 */
	public void setCartUiComponent(int visibilty, int cartCount) {
		if (cartCount == -1) {
			RL_mpCart.setVisibility(View.GONE);
		} else if (cartCount == -2) {
			RL_mpCart.setVisibility(View.VISIBLE);
		} else {
			RL_mpCart.setVisibility(visibilty);
			mp_cart_count.setText("" + cartCount);
			if (cartCount == 0) {
				mp_cart_count.setVisibility(View.GONE);
			} else {
				mp_cart_count.setVisibility(View.VISIBLE);
			}
		}
	}

	/**
	 * Same markers as setCartUiComponent, applied to the storefront cart and its count.
	 */
	public void setStorefrontCartUiComponent(int visibilty, int cartCount) {
		if (cartCount == -1) {
			RL_storefrontCart.setVisibility(View.GONE);
		} else if (cartCount == -2) {
			RL_storefrontCart.setVisibility(View.VISIBLE);
		} else {
			RL_storefrontCart.setVisibility(visibilty);
			storefront_cart_count.setText("" + cartCount);

			if (cartCount == 0) {
				storefront_cart_count.setVisibility(View.GONE);
			} else {
				storefront_cart_count.setVisibility(View.VISIBLE);
			}
		}
	}

	/**
	 * GONE hides only the header; otherwise the cart is shown first and cartCount selects the
	 * mode: -2 hides the cart, -1 shows the related-items title in headerColor, -3 shows logo or
	 * name, -4 changes nothing more, and any other value shows logo or name, tints and count.
	 */
	public void setStorefrontheaderLayout(int titleLayoutVisibility, String headerlogo, String headerColor, int cartCount, String headerTitle) {
		if (titleLayoutVisibility == View.GONE) {
			storefrontheaderLayout.setVisibility(titleLayoutVisibility);
		} else {
			TV_shopforrelated.setVisibility(View.GONE);
			storefrontheaderLayout.setVisibility(titleLayoutVisibility);
			RL_storefrontCart.setVisibility(View.VISIBLE);
			if (cartCount == -2) {
				RL_storefrontCart.setVisibility(View.GONE);
			} else if (cartCount == -1) {
				TV_shopforrelated.setVisibility(View.VISIBLE);
				TV_shopforrelated.setText(headerTitle);
				// Color.parseColor accepts forms such as "#RRGGBB" and throws
				// IllegalArgumentException for text it cannot parse.
				TV_shopforrelated.setTextColor(Color.parseColor(headerColor));
				if (headerColor == null || headerColor.equals("")) {

				} else {
					TV_storefrontname.setTextColor(Color.parseColor(headerColor));
					Iv_Cart.setBackgroundTintList(ColorStateList.valueOf(Color.parseColor(headerColor)));
					storefront_cart_count.setBackgroundTintList(ColorStateList.valueOf(Color.parseColor(headerColor)));
					storefrontbackImage.setBackgroundTintList(ColorStateList.valueOf(Color.parseColor(headerColor)));
				}
			} else if (cartCount == -3) {
				// An empty logo URL falls back to showing the store name as text.
				if (!headerlogo.equals("")) {
					Util.showImageWithPicassoStorefront(storefront_logo, headerlogo, HomeLauncherActivity.this, getResources()
							.getDrawable(R.drawable.no_image_beckett), TV_storefrontname, headerTitle);
				} else {
					storefront_logo.setVisibility(View.GONE);
					TV_storefrontname.setText(headerTitle);
					TV_storefrontname.setVisibility(View.VISIBLE);
				}
			} else if (cartCount == -4) {
			} else {
				if (!headerlogo.equals("")) {
					Util.showImageWithPicassoStorefront(storefront_logo, headerlogo, HomeLauncherActivity.this, getResources()
							.getDrawable(R.drawable.no_image_beckett), TV_storefrontname, headerTitle);
				} else {
					storefront_logo.setVisibility(View.GONE);
					TV_storefrontname.setText(headerTitle);
					TV_storefrontname.setVisibility(View.VISIBLE);
				}

				if (headerColor == null || headerColor.equals("")) {
				} else {
					storefront_cart_count.setBackgroundTintList(ColorStateList.valueOf(Color.parseColor(headerColor)));
					storefrontbackImage.setBackgroundTintList(ColorStateList.valueOf(Color.parseColor(headerColor)));
					Iv_Cart.setBackgroundTintList(ColorStateList.valueOf(Color.parseColor(headerColor)));
					TV_storefrontname.setTextColor(Color.parseColor(headerColor));
				}

				// For example cartCount 2 with headerColor "#FF0000" gives red tints and a "2"
				// bubble; 0 hides the bubble but keeps the cart icon.
				if (cartCount > 0) {
					RL_storefrontCart.setVisibility(View.VISIBLE);
					Iv_Cart.setVisibility(View.VISIBLE);
					storefront_cart_count.setVisibility(View.VISIBLE);
					storefront_cart_count.setText("" + cartCount);
				} else {
					storefront_cart_count.setVisibility(View.GONE);
				}
			}
		}
	}

	/**
	 * Clears the texts only; the header layout itself stays visible.
	 */
	public void hideStorefrontheaderLayout() {
		TV_shopforrelated.setVisibility(View.GONE);
		TV_storefrontname.setText("");
	}

	public void mp_carticonAnimate() {
		// Replays the shake animation on the cart so the user sees it change.
		Animation shake = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.shake);
		RL_mpCart.startAnimation(shake);
	}

	public void mp_storefrontcarticonAnimate() {
		Animation shake = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.shake);
		RL_storefrontCart.startAnimation(shake);
	}

	public void setBackButton(int b) {
		RL_back.setVisibility(b);
	}

	public void setNewsBackButton(int b) {
		RL_Newsback.setVisibility(b);
	}

	public void setmpdetailBackButton(int b) {
		RL_mpback.setVisibility(b);
	}

	@Override
	public void onConnectionTimeout(int errorCode, String errormessage, String message, String P_ID, String s3) {
	}

	/**
	 * Clears fewer keys than logout, drops the local tables and finishes the task without opening
	 * LoginActivity.
	 */
	public void removeAllAppData() {
		SharedPreferences.Editor editor = PreferenceManager.getDefaultSharedPreferences(this).edit();
		editor.remove("token");
		editor.remove("userName");
		editor.remove("first_name");
		editor.remove("last_name");
		editor.remove("keep_logged_in");
		editor.remove("fb_user");
		editor.apply();
		removeAllDatabaseData();
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
			finishAffinity();
		} else {
			finish();
		}
	}

	@Override
	protected void onDestroy() {
		// Add this session's elapsed time to the stored session duration
		double elapseTime = mixpanelMethods.trackAppElapsedTime();
		SharedPreferences.Editor editor = mSharedPreference.edit();

		String currentSession = mSharedPreference.getString("APP_SESSION_DURATION", null);
		if (currentSession != null && currentSession.trim().length() > 0) {
			// The total is stored as the text of a double, e.g. stored "120.5" plus 30.0 elapsed
			// gives "150.5".
			String finalSessionTime = "" + (elapseTime + Double.parseDouble(currentSession));
			editor.putString("APP_SESSION_DURATION", finalSessionTime);
		} else {
			String finalSessionTime = "" + (elapseTime);
			editor.putString("APP_SESSION_DURATION", finalSessionTime);
		}
		editor.apply();
		// The session end is tracked after the duration is saved and before the base class is
		// destroyed.
		mixpanelMethods.trackAppEndSession();
		super.onDestroy();
	}

	private void changeProfile() {
		final Bundle bundle = new Bundle();
		final ProfileImageFragment profileImageFragment = new ProfileImageFragment();
		bundle.putString("KEY", "CAMERA");
		profileImageFragment.setArguments(bundle);
		// Opens the camera mode of the profile screen without a back-stack entry, so back does not
		// return to the previous screen.
		fragmentManager.beginTransaction().replace(R.id.homeFragmentContainer, profileImageFragment).commit();
	}

	private void gotoSubscriptionPage(String mpSportId, String mpTerm) {
		if (mpSportId.equalsIgnoreCase("org")) {
			final Bundle push = new Bundle();
			// Both plan screens get PUSH_YES 1 and SCREEN_IDENTITY "home"; only the single-sport
			// plan also gets SPORT and SPORT_ID.
			push.putInt("PUSH_YES", 1);
			push.putString("SCREEN_IDENTITY", "home");
			OrganizeSubscriptionPlanFragment fragment = new OrganizeSubscriptionPlanFragment();
			fragment.setArguments(push);
			fragmentManager.beginTransaction().replace(R.id.homeFragmentContainer, fragment).addToBackStack(null).commit();
		} else {
			final Bundle push = new Bundle();
			push.putString("SPORT", mpTerm);
			push.putString("SPORT_ID", mpSportId);
			push.putInt("PUSH_YES", 1);
			push.putString("SCREEN_IDENTITY", "home");
			SingleSportSubscriptionPlanFragment fragment = new SingleSportSubscriptionPlanFragment();
			fragment.setArguments(push);
			fragmentManager.beginTransaction().replace(R.id.homeFragmentContainer, fragment).addToBackStack(null).commit();
		}
	}

	/**
	 * The shows alert appears only until the user answers once: either button sets ALERT_FOR_SHOW
	 * and asks for location. An earlier shows alert is dismissed first so two never stack. onCreate
	 * also calls locationPermission directly, regardless of this answer.
	 */
	private void alertForShows() {
		try {
			if (mSharedPreference != null) {
				final boolean showAlert = mSharedPreference.getBoolean("ALERT_FOR_SHOW", false);
				if (!showAlert) {
					// One editor is created before the dialog and captured by both buttons, so
					// either answer stores the flag.
					final SharedPreferences.Editor editor = mSharedPreference.edit();
					if (showsAlert != null && showsAlert.isShowing()) {
						showsAlert.dismiss();
					}
					showsAlertBuilder = new AlertDialog.Builder(HomeLauncherActivity.this);
					showsAlertBuilder.setMessage(getResources().getString(R.string.alert_for_shows));
					showsAlertBuilder.setPositiveButton(R.string.YES, new DialogInterface.OnClickListener() {
						@Override
						public void onClick(DialogInterface dialog, int which) {
							dialog.dismiss();
							editor.putBoolean("ALERT_FOR_SHOW", true);
							editor.apply();
							locationPermission();
						}
					});
					showsAlertBuilder.setNegativeButton(R.string.NO, new DialogInterface.OnClickListener() {
						@Override
						public void onClick(DialogInterface dialog, int which) {
							dialog.dismiss();
							editor.putBoolean("ALERT_FOR_SHOW", true);
							editor.apply();
							locationPermission();
						}
					});
					showsAlert = showsAlertBuilder.create();
					showsAlert.show();
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	private void locationPermission() {
		try {
			// Below API 23 permissions are granted at install, so the service starts without
			// asking.
			if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
				if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
					startForegroundService(new Intent(this, LocationService.class));
				} else {
					startService(new Intent(this, LocationService.class));
				}
			} else if (hasPermissions(this, PERMISSIONS_LOCATION)) {
				if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
					startForegroundService(new Intent(this, LocationService.class));
				} else {
					startService(new Intent(this, LocationService.class));
				}
			} else {
				// Request code 4 is answered in onRequestPermissionsResult, which starts the
				// service only when both permissions are granted.
				ActivityCompat.requestPermissions(this, PERMISSIONS_LOCATION, 4);
			}
		} catch (Exception e) {
			BeckettCustomLog.error(e);
		}
	}

	@Override
	public void onAppStarted() {
		// Called on each return to the foreground and creates a new observer each time.
		callMarketPlaceCountAppStared();
	}

	@Override
	protected void onStop() {
		super.onStop();
	}
}
