package com.obbelia.utils;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import com.obbelia.entity.CommonRequestVo;
import com.obbelia.entity.CommonRequestVoIsPlayer;
import com.obbelia.entity.LocationRequestVo;
import com.obbelia.entity.gen.SportListResp;
import com.obbelia.entity.grading.GradingEventsResp;
import com.obbelia.entity.grading.GradingLookupResp;
import com.obbelia.entity.grading.GradingOrderListResp;
import com.obbelia.entity.grading.GradingPopReportListResp;
import com.obbelia.entity.home.ForgetPasswordRes;
import com.obbelia.entity.home.HomeFollowResp;
import com.obbelia.entity.home.HomeFriendListResp;
import com.obbelia.entity.home.HomeFriendProfileResp;
import com.obbelia.entity.home.HomeSportsListResp;
import com.obbelia.entity.home.HomeSubscriptionListResp;
import com.obbelia.entity.home.SocialData;
import com.obbelia.listner.AsyncRequest;
import com.obbelia.listner.ParserCallbackInterface;
import com.facebook.AccessToken;
import com.google.firebase.iid.FirebaseInstanceId;
import com.google.gson.Gson;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Builds JSON POST requests for the server endpoints and hands each one to an AsyncRequest. The
 * Process methods turn a response string back into its Gson type. Each request method repeats
 * itself on timeout until the shared count reaches 3, then passes the timeout through
 * sendServerNotResponding.
 */
public class SrvEngine {

	/**
	 * Tag passed to LogException by the Process methods that use it.
	 */
	private final String className = getClass().getName();
	// Retry counter shared by every request of this engine
	private int callCount = 0;
	private final String userId, token;
	
	/**
	 * userId and token are read once here, so a login or logout after construction is not seen by
	 * this instance. A missing key leaves the field null, and Gson then leaves that field out of
	 * every request body built from it.
	 */
	public SrvEngine(Context ctx) {
	        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(ctx);
			userId = prefs.getString("userId", null);
	        token = prefs.getString("token", null);
	    	// Starting the count at 1 rather than 0 means a new engine retries twice. Timeouts
	    	// move it from 1 to 2 to 3, and the third timeout goes to sendServerNotResponding
	    	// instead of a retry.
	    	callCount++;
	}
			
	public void Auth_Req_ForgetPassword(final Context context, final boolean showLoader,
			final ParserCallbackInterface callback, final int requestCode, final String email) {
		// Any exception while building or starting the request is only logged. The callback is
		// never called in that case, so the caller gets neither a success nor a timeout.
		try {
			String url = SysSettings.BASE_URL + "forget_password";
			// Must equal the URL suffix, because it also picks the server notice text and labels
			// the AsyncRequest.
			final String urlIdentificationString = "forget_password";
	
			CommonRequestVo vo = new CommonRequestVo();
			// No userId or token are sent, because the account is identified by the e-mail alone.
			vo.type = "email";
			vo.accessId = email;
			vo.apiVToken = Util.generateAccessToken("forget_password");
			Gson gson = new Gson();
			String requestString = gson.toJson(vo);
			// The vo is serialised with Gson and parsed back into a JSONObject because
			// AsyncRequest takes the body in that form. Fields left unset on the vo are not
			// written, since Gson skips nulls by default.
			JSONObject json = new JSONObject(requestString);
			// Headers stay empty, because the user id and token travel in the JSON body.
			HashMap<String, String> headers = new HashMap<String, String>();
	
			AsyncRequest asynchttppost = new AsyncRequest(context,
					new ParserCallbackInterface() {
	
						@Override
						public void onResponseSuccess(int requestCode,
								Object response) {
							// Success is forwarded unchanged, and the retry count is not touched
							// on success.
							callback.onResponseSuccess(requestCode, response);
						}
	
						@Override
						public void onConnectionTimeout(int requestCode,
								String msgCode, String nPos, String delayTime,
								String loaderTxt) {
							// The count belongs to the engine, not to this request, and nothing
							// here lowers it. Timeouts of earlier requests on the same engine
							// therefore use up the retries left for this one. Once it reaches 3,
							// every later timeout on this engine goes straight to
							// sendServerNotResponding without another attempt.
							if (callCount < 3) {
								callCount++;
								// A retry rebuilds the whole request, so generateAccessToken is
								// called again and the JSON body is built anew for each attempt.
								Auth_Req_ForgetPassword(context, showLoader,
										callback, requestCode, email);
							} else if (callCount == 3) {
								// Only a timeout from this call reaches the caller's callback. Its
								// success result is dropped, so the caller hears nothing when this
								// call succeeds.
								sendServerNotResponding(context, true,
										new ParserCallbackInterface() {
	
											@Override
											public void onResponseSuccess(
													int requestCode,
													Object response) {
											}
	
											@Override
											public void onConnectionTimeout(
													int requestCode,
													String msgCode,
													String nPos,
													String delayTime,
													String loaderTxt) {
												callback.onConnectionTimeout(
														requestCode, msgCode, nPos,
														delayTime, loaderTxt);
											}
	
										}, requestCode,
										getServerNotifyMsg(urlIdentificationString),
										nPos, delayTime, loaderTxt);
							} else {
								callback.onConnectionTimeout(requestCode, msgCode,
										nPos, delayTime, loaderTxt);
							}
						}
					}, "POST", url, headers, json, requestCode, showLoader, false,
					"Loading please wait...", null, Constants.timeout,
					urlIdentificationString);
			asynchttppost.execute();
		} catch (Exception e) {
			BeckettCustomLog.error(e);
		}
	}

	/**
	 * Returns null when responseString is null, empty or malformed. For null or empty input Gson
	 * yields null, the log line then throws, and the catch absorbs it.
	 */
	public ForgetPasswordRes Auth_Res_ProcessForgetPassword(String responseString) {
		try {
			Gson gson = new Gson();
			ForgetPasswordRes response = gson.fromJson(responseString, ForgetPasswordRes.class);
			BeckettCustomLog.error("response ", response.toString());
			return response;
		} catch (Exception e) {
			BeckettCustomLog.error(e);
		}
		return null;
	}
	
	public void Auth_Req_ResetPassword(final Context context, final boolean showLoader,
			final ParserCallbackInterface callback, final int requestCode, final String password,
			final String otp, final String accessId) {
		try {
			String url = SysSettings.BASE_URL + "forget_password_verify";
			final String urlIdentificationString = "forget_password_verify";
	
			CommonRequestVo vo = new CommonRequestVo();
			// The account id travels in the userId field here, while the forget-password request
			// sent it as accessId.
			vo.userId = accessId;
			vo.newPassword = password;
			vo.otp = otp;
			vo.apiVToken = Util.generateAccessToken("forget_password_verify");
			Gson gson = new Gson();
			String requestString = gson.toJson(vo);
			JSONObject json = new JSONObject(requestString);
			HashMap<String, String> headers = new HashMap<String, String>();
	
			AsyncRequest asynchttppost = new AsyncRequest(context,
					new ParserCallbackInterface() {
	
						@Override
						public void onResponseSuccess(int requestCode,
								Object response) {
							callback.onResponseSuccess(requestCode, response);
						}
	
						@Override
						public void onConnectionTimeout(int requestCode,
								String msgCode, String nPos, String delayTime,
								String loaderTxt) {
							if (callCount < 3) {
								callCount++;
								Auth_Req_ResetPassword(context, showLoader,
										callback, requestCode, password, otp, accessId);
							} else if (callCount == 3) {
								sendServerNotResponding(context, true,
										new ParserCallbackInterface() {
	
											@Override
											public void onResponseSuccess(
													int requestCode,
													Object response) {
											}
	
											@Override
											public void onConnectionTimeout(
													int requestCode,
													String msgCode,
													String nPos,
													String delayTime,
													String loaderTxt) {
												callback.onConnectionTimeout(
														requestCode, msgCode, nPos,
														delayTime, loaderTxt);
											}
	
										}, requestCode,
										getServerNotifyMsg(urlIdentificationString),
										nPos, delayTime, loaderTxt);
							} else {
								callback.onConnectionTimeout(requestCode, msgCode,
										nPos, delayTime, loaderTxt);
							}
						}
					}, "POST", url, headers, json, requestCode, showLoader, false,
					"Loading please wait...", null, Constants.timeout,
					urlIdentificationString);
			asynchttppost.execute();
		} catch (Exception e) {
			BeckettCustomLog.error(e);
		}
	}
	
	public void Home_Req_GetFriends(final Context context,
			final boolean showLoader, final ParserCallbackInterface callback,
			final int requestCode, final int pageNum) {
		
		try {
			String url = SysSettings.BASE_URL + "get_suggest_friends_list";
			final String urlIdentificationString = "get_suggest_friends_list";
			
			CommonRequestVo vo = new CommonRequestVo();
			vo.apiVToken = Util.generateAccessToken("get_suggest_friends_list");
			vo.userId = userId;
			vo.token = token;
			// The page goes as a string and the size is fixed at 20, so pageNum 3 is sent as page
			// "3" with size "20".
			vo.page = Integer.toString(pageNum);
			vo.size = "20";
			Gson gson = new Gson();
			String requestString = gson.toJson(vo);
			JSONObject json = new JSONObject(requestString);
			HashMap<String, String> headers = new HashMap<String, String>();

			AsyncRequest asynchttppost = new AsyncRequest(
					context, new ParserCallbackInterface() {

						@Override
						public void onResponseSuccess(int requestCode,
								Object response) {
							callback.onResponseSuccess(requestCode, response);
						}

						@Override
						public void onConnectionTimeout(int requestCode,
								String msgCode, String nPos, String delayTime,
								String loaderTxt) {
							if (callCount < 3) {
								callCount++;
								// pageNum is passed unchanged, so a retry asks again for the same
								// page.
								Home_Req_GetFriends(context, showLoader,
										callback, requestCode, pageNum);
							} else if (callCount == 3) {
								sendServerNotResponding(
										context, true,
										new ParserCallbackInterface() {

											@Override
											public void onResponseSuccess(
													int requestCode,
													Object response) {
											}

											@Override
											public void onConnectionTimeout(
													int requestCode,
													String msgCode, String nPos,
													String delayTime,
													String loaderTxt) {
												callback.onConnectionTimeout(
														requestCode, msgCode,
														nPos, delayTime, loaderTxt);
											}

										}, requestCode,
										getServerNotifyMsg(urlIdentificationString),
										nPos, delayTime, loaderTxt);
							} else {
								callback.onConnectionTimeout(requestCode,
										msgCode, nPos, delayTime, loaderTxt);
							}
						}
					}, "POST", url, headers, json, requestCode,
					showLoader, false, "Loading please wait...", null,
					Constants.timeout, urlIdentificationString);
			asynchttppost.execute();
		} catch (Exception e) {
			BeckettCustomLog.error(e);
		}
	}

	public HomeFriendListResp Home_Res_ProcessFriendList(
			String responseString) {
		try {
			// All Process methods return null on missing or malformed input, so callers must check
			// the result before use.
			if (responseString != null) {
				BeckettCustomLog.error("responseString", responseString);
				Gson gson = new Gson();
				return gson.fromJson(responseString, HomeFriendListResp.class);
			}
		} catch (Exception e) {
			BeckettCustomLog.error(e);
		}
		return null;
	}
	
	public void Home_Req_GetFriendProfile(final Context context,
			final boolean showLoader, final ParserCallbackInterface callback,
			final int requestCode, final String profId) {
		
		try {
			String url = SysSettings.BASE_URL + "user_profile";
			final String urlIdentificationString = "user_profile";
			
			CommonRequestVo vo = new CommonRequestVo();
			vo.profileId = profId;
			vo.userId = userId;
			vo.apiVToken = Util.generateAccessToken("user_profile");
			vo.token = token;
			Gson gson = new Gson();
			String requestString = gson.toJson(vo);
			JSONObject json = new JSONObject(requestString);
			HashMap<String, String> headers = new HashMap<String, String>();

			AsyncRequest asynchttppost = new AsyncRequest(
					context, new ParserCallbackInterface() {

						@Override
						public void onResponseSuccess(int requestCode,
								Object response) {
							callback.onResponseSuccess(requestCode, response);
						}

						@Override
						public void onConnectionTimeout(int requestCode,
								String msgCode, String nPos, String delayTime,
								String loaderTxt) {
							if (callCount < 3) {
								callCount++;
								Home_Req_GetFriendProfile(context, showLoader,
										callback, requestCode, profId);
							} else if (callCount == 3) {
								sendServerNotResponding(
										context, true,
										new ParserCallbackInterface() {

											@Override
											public void onResponseSuccess(
													int requestCode,
													Object response) {
											}

											@Override
											public void onConnectionTimeout(
													int requestCode,
													String msgCode, String nPos,
													String delayTime,
													String loaderTxt) {
												callback.onConnectionTimeout(
														requestCode, msgCode,
														nPos, delayTime, loaderTxt);
											}

										}, requestCode,
										getServerNotifyMsg(urlIdentificationString),
										nPos, delayTime, loaderTxt);
							} else {
								callback.onConnectionTimeout(requestCode,
										msgCode, nPos, delayTime, loaderTxt);
							}
						}
					}, "POST", url, headers, json, requestCode,
					showLoader, false, "Loading please wait...", null,
					Constants.timeout, urlIdentificationString);
			asynchttppost.execute();
		} catch (Exception e) {
			BeckettCustomLog.error(e);
		}
	}
	
	/**
	 * Parses a user_profile response. Null, empty or malformed input ends in null.
	 */
	public HomeFriendProfileResp Home_Req_ProcessFriendProfile(
			String responseString) {
		try {
			Gson gson = new Gson();
			return gson.fromJson(responseString, HomeFriendProfileResp.class);
		} catch (Exception e) {
			BeckettCustomLog.error(e);
		}
		return null;
	}
	
	public void Home_Req_GetSubscriptionList(final Context context,
			final boolean showLoader, final ParserCallbackInterface callback,
			final int requestCode, final int pageNum, final int pageSize) {
		
		try {
			String url = SysSettings.BASE_URL + "check_all_subscription";
			final String urlIdentificationString = "check_all_subscription";
			CommonRequestVo vo = new CommonRequestVo();
			vo.apiVToken = Util.generateAccessToken("check_all_subscription");
			vo.userId = userId;
			vo.token = token;
			Gson gson = new Gson();
			String requestString = gson.toJson(vo);
			JSONObject json = new JSONObject(requestString);
			HashMap<String, String> headers = new HashMap<String, String>();

			AsyncRequest asynchttppost = new AsyncRequest(
					context, new ParserCallbackInterface() {

						@Override
						public void onResponseSuccess(int requestCode,
								Object response) {
							callback.onResponseSuccess(requestCode, response);
						}

						@Override
						public void onConnectionTimeout(int requestCode,
								String msgCode, String nPos, String delayTime,
								String loaderTxt) {
							if (callCount < 3) {
								callCount++;
								Home_Req_GetSubscriptionList(context, showLoader,
										callback, requestCode, pageNum, pageSize);
							} else if (callCount == 3) {
								sendServerNotResponding(
										context, true,
										new ParserCallbackInterface() {

											@Override
											public void onResponseSuccess(
													int requestCode,
													Object response) {
											}

											@Override
											public void onConnectionTimeout(
													int requestCode,
													String msgCode, String nPos,
													String delayTime,
													String loaderTxt) {
												callback.onConnectionTimeout(
														requestCode, msgCode,
														nPos, delayTime, loaderTxt);
											}

										}, requestCode,
										getServerNotifyMsg(urlIdentificationString),
										nPos, delayTime, loaderTxt);
							} else {
								callback.onConnectionTimeout(requestCode,
										msgCode, nPos, delayTime, loaderTxt);
							}
						}
					}, "POST", url, headers, json, requestCode,
					showLoader, false, "Loading please wait...", null,
					Constants.timeout, urlIdentificationString);
			asynchttppost.execute();
		} catch (Exception e) {
			BeckettCustomLog.error(e);
		}
	}

	public HomeSubscriptionListResp Home_Req_ProcessSubscriptionList(String responseString) {
		HomeSubscriptionListResp response;
		try {
			Gson gson = new Gson();
			response = gson.fromJson(responseString, HomeSubscriptionListResp.class);
			return response;
		} catch (Exception e) {
			LogException(className, "Home_Req_GetSubscriptionList", e);
		}
		return null;
	}
	
	public void sharedFeedback(final Context context, final boolean showLoader,
			final ParserCallbackInterface callback, final int requestCode,
			final String message, final String subject, final String email) {
		try {
			String url = SysSettings.BASE_URL + "send_email";
			final String urlIdentificationString = "send_email";
			CommonRequestVo vo = new CommonRequestVo();
			vo.apiVToken = Util.generateAccessToken("send_email");
			vo.userId = userId;
			vo.token = token;
			// The recipient is fixed, and the email argument is sent as a separate field from to.
			vo.to = "support@mail.example";
			vo.message = message;
			vo.subject = subject;
			vo.email = email;
			Gson gson = new Gson();
			String requestString = gson.toJson(vo);
			JSONObject json = new JSONObject(requestString);
			HashMap<String, String> headers = new HashMap<String, String>();

			AsyncRequest asynchttppost = new AsyncRequest(
					context, new ParserCallbackInterface() {

						@Override
						public void onResponseSuccess(int requestCode,
								Object response) {
							callback.onResponseSuccess(requestCode, response);
						}

						@Override
						public void onConnectionTimeout(int requestCode,
								String msgCode, String nPos, String delayTime,
								String loaderTxt) {
							if (callCount < 3) {
								callCount++;
								sharedFeedback(context, showLoader,
										callback, requestCode, message, subject, email);
							} else if (callCount == 3) {
								sendServerNotResponding(
										context, true,
										new ParserCallbackInterface() {

											@Override
											public void onResponseSuccess(
													int requestCode,
													Object response) {
											}

											@Override
											public void onConnectionTimeout(
													int requestCode,
													String msgCode, String nPos,
													String delayTime,
													String loaderTxt) {
												callback.onConnectionTimeout(
														requestCode, msgCode,
														nPos, delayTime, loaderTxt);
											}

										}, requestCode,
										getServerNotifyMsg(urlIdentificationString),
										nPos, delayTime, loaderTxt);
							} else {
								callback.onConnectionTimeout(requestCode,
										msgCode, nPos, delayTime, loaderTxt);
							}
						}
					}, "POST", url, headers, json, requestCode,
					showLoader, false, "Loading please wait...", null,
					Constants.timeout, urlIdentificationString);
			asynchttppost.execute();
		} catch (Exception e) {
			BeckettCustomLog.error(e);
		}
	}
	
	public void getCardYearList(final Context context, final boolean showLoader,
			final ParserCallbackInterface callback, final int requestCode) {
		try {
			String url = SysSettings.BASE_URL + "get_cards_years_list";
			final String urlIdentificationString = "get_cards_years_list";

			CommonRequestVo vo = new CommonRequestVo();
			vo.apiVToken = Util.generateAccessToken("get_cards_years_list");
			vo.userId = userId;
			vo.token = token;
			Gson gson = new Gson();
			String requestString = gson.toJson(vo);
			JSONObject json = new JSONObject(requestString);
			HashMap<String, String> headers = new HashMap<String, String>();

			AsyncRequest asynchttppost = new AsyncRequest(context,
					new ParserCallbackInterface() {

						@Override
						public void onResponseSuccess(int requestCode,
								Object response) {
							callback.onResponseSuccess(requestCode, response);
						}

						@Override
						public void onConnectionTimeout(int requestCode,
								String msgCode, String nPos, String delayTime,
								String loaderTxt) {
							if (callCount < 3) {
								callCount++;
								getCardYearList(context, showLoader,
										callback, requestCode);
							} else if (callCount == 3) {
								sendServerNotResponding(
										context, true,
										new ParserCallbackInterface() {

											@Override
											public void onResponseSuccess(
													int requestCode,
													Object response) {
											}

											@Override
											public void onConnectionTimeout(
													int requestCode,
													String msgCode, String nPos,
													String delayTime,
													String loaderTxt) {
												callback.onConnectionTimeout(requestCode, msgCode, nPos, delayTime, loaderTxt);
											}

										}, requestCode,
										getServerNotifyMsg(urlIdentificationString),
										nPos, delayTime, loaderTxt);
							} else {
								callback.onConnectionTimeout(requestCode,
										msgCode, nPos, delayTime, loaderTxt);
							}
						}
					}, "POST", url, headers, json, requestCode,
					showLoader, false, "Loading please wait...", null,
					Constants.timeout, urlIdentificationString);
			asynchttppost.execute();
		} catch (Exception e) {
			BeckettCustomLog.error(e);
		}
	}

	public void getDecadeList(final Context context, final boolean showLoader,
			final ParserCallbackInterface callback, final int requestCode) {
		try {
			String url = SysSettings.BASE_URL + "get_cards_decade_era_list";
			final String urlIdentificationString = "get_cards_decade_era_list";

			CommonRequestVo vo = new CommonRequestVo();
			vo.apiVToken = Util.generateAccessToken("get_cards_decade_era_list");
			vo.userId = userId;
			vo.token = token;
			Gson gson = new Gson();
			String requestString = gson.toJson(vo);
			JSONObject json = new JSONObject(requestString);
			HashMap<String, String> headers = new HashMap<String, String>();

			AsyncRequest asynchttppost = new AsyncRequest(context,
					new ParserCallbackInterface() {

						@Override
						public void onResponseSuccess(int requestCode,
								Object response) {
							callback.onResponseSuccess(requestCode, response);
						}

						@Override
						public void onConnectionTimeout(int requestCode,
								String msgCode, String nPos, String delayTime,
								String loaderTxt) {
							if (callCount < 3) {
								callCount++;
								getDecadeList(context, showLoader,
										callback, requestCode);
							} else if (callCount == 3) {
								sendServerNotResponding(
										context, true,
										new ParserCallbackInterface() {

											@Override
											public void onResponseSuccess(
													int requestCode,
													Object response) {
											}

											@Override
											public void onConnectionTimeout(
													int requestCode,
													String msgCode, String nPos,
													String delayTime,
													String loaderTxt) {
												callback.onConnectionTimeout(requestCode, msgCode, nPos, delayTime, loaderTxt);
											}

										}, requestCode,
										getServerNotifyMsg(urlIdentificationString),
										nPos, delayTime, loaderTxt);
							} else {
								callback.onConnectionTimeout(requestCode,
										msgCode, nPos, delayTime, loaderTxt);
							}
						}
					}, "POST", url, headers, json, requestCode,
					showLoader, false, "Loading please wait...", null,
					Constants.timeout, urlIdentificationString);
			asynchttppost.execute();
		} catch (Exception e) {
			BeckettCustomLog.error(e);
		}
	}
	
	public void getBrandList(final Context context, final boolean showLoader,
			final ParserCallbackInterface callback, final int requestCode, 
			final String sportId, final String yearfrom, final String yearTo) {
		try {
			String url = SysSettings.BASE_URL + "get_brands_filter_list";
			final String urlIdentificationString = "get_brands_filter_list";

			CommonRequestVo vo = new CommonRequestVo();
			vo.apiVToken = Util.generateAccessToken("get_brands_filter_list");
			vo.userId = userId;
			vo.token = token;
			// This endpoint takes the sport as sport and the range as yearStart and yearEnd.
			// get_decade_era_years_list takes the sport as sportId instead.
			vo.sport = sportId;
			vo.yearStart = yearfrom;
			vo.yearEnd = yearTo;
			Gson gson = new Gson();
			String requestString = gson.toJson(vo);
			JSONObject json = new JSONObject(requestString);
			HashMap<String, String> headers = new HashMap<String, String>();

			AsyncRequest asynchttppost = new AsyncRequest(context,
					new ParserCallbackInterface() {

						@Override
						public void onResponseSuccess(int requestCode,
								Object response) {
							callback.onResponseSuccess(requestCode, response);
						}

						@Override
						public void onConnectionTimeout(int requestCode,
								String msgCode, String nPos, String delayTime,
								String loaderTxt) {
							if (callCount < 3) {
								callCount++;
								getBrandList(context, showLoader, 
										callback, requestCode, sportId, yearfrom, yearTo);
							} else if (callCount == 3) {
								sendServerNotResponding(
										context, true,
										new ParserCallbackInterface() {

											@Override
											public void onResponseSuccess(
													int requestCode,
													Object response) {
											}

											@Override
											public void onConnectionTimeout(
													int requestCode,
													String msgCode, String nPos,
													String delayTime,
													String loaderTxt) {
												callback.onConnectionTimeout(requestCode, msgCode, nPos, delayTime, loaderTxt);
											}

										}, requestCode,
										getServerNotifyMsg(urlIdentificationString),
										nPos, delayTime, loaderTxt);
							} else {
								callback.onConnectionTimeout(requestCode,
										msgCode, nPos, delayTime, loaderTxt);
							}
						}
					}, "POST", url, headers, json, requestCode,
					showLoader, false, "Loading please wait...", null,
					Constants.timeout, urlIdentificationString);
			asynchttppost.execute();
		} catch (Exception e) {
			BeckettCustomLog.error(e);
		}
	}

	
	public void getYearListAccDecade(final Context context, final boolean showLoader,
			final ParserCallbackInterface callback, final int requestCode,
			final String decadeId, final String sportId) {
		try {
			String url = SysSettings.BASE_URL + "get_decade_era_years_list";
			final String urlIdentificationString = "get_decade_era_years_list";

			CommonRequestVo vo = new CommonRequestVo();
			vo.apiVToken = Util.generateAccessToken("get_decade_era_years_list");
			vo.userId = userId;
			vo.token = token;
			vo.decade = decadeId;
			// The field is sportId here, not sport as in the brand filter request.
			vo.sportId = sportId;
			Gson gson = new Gson();
			String requestString = gson.toJson(vo);
			JSONObject json = new JSONObject(requestString);
			HashMap<String, String> headers = new HashMap<String, String>();

			AsyncRequest asynchttppost = new AsyncRequest(context, new ParserCallbackInterface() {

						@Override
						public void onResponseSuccess(int requestCode,
								Object response) {
							callback.onResponseSuccess(requestCode, response);
						}

						@Override
						public void onConnectionTimeout(int requestCode,
								String msgCode, String nPos, String delayTime,
								String loaderTxt) {
							if (callCount < 3) {
								callCount++;
								getYearListAccDecade(context, showLoader,
										callback, requestCode, decadeId, sportId);
							} else if (callCount == 3) {
								sendServerNotResponding(
										context, true,
										new ParserCallbackInterface() {

											@Override
											public void onResponseSuccess(
													int requestCode,
													Object response) {
											}

											@Override
											public void onConnectionTimeout(
													int requestCode,
													String msgCode, String nPos,
													String delayTime,
													String loaderTxt) {
												callback.onConnectionTimeout(requestCode, msgCode, nPos, delayTime, loaderTxt);
											}

										}, requestCode,
										getServerNotifyMsg(urlIdentificationString),
										nPos, delayTime, loaderTxt);
							} else {
								callback.onConnectionTimeout(requestCode,
										msgCode, nPos, delayTime, loaderTxt);
							}
						}
					}, "POST", url, headers, json, requestCode,
					showLoader, false, "Loading please wait...", null,
					Constants.timeout, urlIdentificationString);
			asynchttppost.execute();
		} catch (Exception e) {
			BeckettCustomLog.error(e);
		}
	}
	
	/**
	 * Parses a sports list response. Null, empty or malformed input ends in null, with the
	 * exception logged through LogException.
	 */
	public HomeSportsListResp Home_Req_ProcessSportList(String responseString) {
		HomeSportsListResp response;
		try {
			Gson gson = new Gson();
			response = gson.fromJson(responseString, HomeSportsListResp.class);
			return response;
		} catch (Exception e) {
			LogException(className, "Home_Req_ProcessSportList", e);
		}
		return null;
	}
	


	public void Home_Suggest_Friend_search(final Context context, final boolean isProgressBar, final ParserCallbackInterface callback, final int flag, final String q, final int page) {
		try {
			final String url     = SysSettings.BASE_URL + "get_suggest_friends_search";
			CommonRequestVo vo   = new CommonRequestVo();
			// The access token is derived from the endpoint name, so it must match the path used
			// in the url.
			vo.apiVToken           = Util.generateAccessToken("get_suggest_friends_search");
			vo.q                 = q;
			// Page size is fixed at 20. The int page is sent as a string, for example 3 becomes
			// "3".
			vo.size             = "20";
			vo.page             = String.valueOf(page);
			vo.token             = token;
			vo.userId            = userId;
			// Gson leaves null fields out of its output by default, so only the fields set above
			// go into the body. The string is parsed back into a JSONObject because AsyncRequest
			// takes that type.
			final String JSONStr = new Gson().toJson(vo);
			final JSONObject json = new JSONObject(JSONStr);
			final HashMap<String, String> misc = new HashMap<String, String>();
			// Successes pass straight to the caller with their flag. Timeouts are handled here
			// first.
			final AsyncRequest asyncRequest = new AsyncRequest(context, new ParserCallbackInterface (){
				@Override
				public void onResponseSuccess(int callflag, Object result) {
					callback.onResponseSuccess(callflag, result);
				}

				@Override
				public void onConnectionTimeout(int connectionFlag, String servicetag, String exception, String puremsg, String inputs) {
					// After a timeout, the same request is sent again while the shared counter is
					// below 3, so there are at most three resends in total. On the timeout after
					// the third resend the counter stays at 3 and the server-not-responding report
					// is sent instead.
					if (callCount < 3) {
						callCount++;
						// The resend passes the flag reported by the timeout, not the original
						// flag argument. Each resend also rebuilds the request, so a new access
						// token is generated and a new AsyncRequest is started.
						Home_Suggest_Friend_search(context, isProgressBar, callback, connectionFlag, q, page);
					} else if (callCount == 3) {
						// The caller hears about the timeout only through this report's own
						// timeout callback. Its success callback is empty, so a successful report
						// ends the chain without notifying the caller.
						sendServerNotResponding(context, true, new ParserCallbackInterface() {
							@Override
							public void onResponseSuccess(int callflag, Object result) {
							}

							@Override
							public void onConnectionTimeout(int connectionFlag, String servicetag, String exception, String puremsg, String inputs) {
								callback.onConnectionTimeout(connectionFlag, servicetag, exception, puremsg, inputs);
							}
						}, connectionFlag, getServerNotifyMsg("get_suggest_friends_search"), exception, puremsg, inputs);
					} else {
						callback.onConnectionTimeout(connectionFlag, servicetag, exception, puremsg, inputs);
					}
				}
			}, "POST", url, misc, json, flag, isProgressBar, false, "Loading please wait...", null, Constants.timeout, "get_suggest_friends_search");
			asyncRequest.execute();
		} catch (Exception ex) {
			BeckettCustomLog.error(ex);
		}
	}

	public void Grading_Req_GetLookupDetails(final Context context, final boolean isProgressBar, final ParserCallbackInterface callback, final int flag, final String item_type , final String serial_no, final String t) {
		try {
			// This lookup uses the grading base URL. The event list below uses BASE_URL instead.
			final String url     = SysSettings.BASE_URL_FOR_GRADING + "grading_api/get_card_lookup";
			CommonRequestVo vo   = new CommonRequestVo();
			vo.itemType             = item_type;
			// The string argument t goes into the body field named flag. It is separate from the
			// int flag, which only tags the callback.
			vo.flag              = t;
			vo.serNo             = serial_no;
			vo.userId            = userId;
			vo.apiVToken           = Util.generateAccessToken("get_card_lookup");
			vo.token             = token;
			final String JSONStr = new Gson().toJson(vo);
			final JSONObject json = new JSONObject(JSONStr);

			final HashMap<String, String> misc = new HashMap<String, String>();
			final AsyncRequest asyncRequest = new AsyncRequest(context, new ParserCallbackInterface (){
				@Override
				public void onResponseSuccess(int callflag, Object result) {
					callback.onResponseSuccess(callflag, result);
				}

				@Override
				public void onConnectionTimeout(int connectionFlag, String servicetag, String exception, String puremsg, String inputs) {
					if (callCount < 3) {
						callCount++;
						Grading_Req_GetLookupDetails(context, isProgressBar, callback, connectionFlag, item_type, serial_no, t);
					} else if (callCount == 3) {
						sendServerNotResponding(context, true, new ParserCallbackInterface() {
							@Override
							public void onResponseSuccess(int callflag, Object result) {
							}

							@Override
							public void onConnectionTimeout(int connectionFlag, String servicetag, String exception, String puremsg, String inputs) {
								callback.onConnectionTimeout(connectionFlag, servicetag, exception, puremsg, inputs);
							}
						}, connectionFlag, getServerNotifyMsg("get_card_lookup"), exception, puremsg, inputs);
					} else {
						callback.onConnectionTimeout(connectionFlag, servicetag, exception, puremsg, inputs);
					}
				}
			}, "POST", url, misc, json, flag, isProgressBar, false, "Loading please wait...", null, Constants.timeout, "get_card_lookup");
			asyncRequest.execute();
		} catch (Exception ex) {
			BeckettCustomLog.error(ex);
		}
	}

	/**
	 * Returns null if the JSON cannot be parsed. Gson also returns null for null or empty input,
	 * so callers must check for null.
	 */
	public GradingLookupResp Grading_Res_ProcessLookup(final String result) {
        GradingLookupResp dataObj = null;
		try {
            // Any parse failure is logged with this class name and swallowed.
            dataObj = new Gson().fromJson(result, GradingLookupResp.class);
		} catch (Exception ex) {
			LogException(className, "Grading_Res_ProcessLookup", ex);
		}
		return dataObj;
	}

	public void Grading_Req_GetEvents(final Context context, final boolean isProgressBar, final ParserCallbackInterface callback, final int flag, final String pageCount) {
		try {
			final String url     = SysSettings.BASE_URL + "get_grading_shows";
			CommonRequestVo vo   = new CommonRequestVo();
			vo.apiVToken           = Util.generateAccessToken("get_grading_shows");
			vo.userId            = userId;
			vo.token             = token;
			// Page size is fixed at 10, and pageCount is sent unchanged as the page value.
			vo.size             = "10";
			vo.page             = pageCount;
			final String JSONStr = new Gson().toJson(vo);
			final JSONObject json = new JSONObject(JSONStr);
			final HashMap<String, String> misc = new HashMap<String, String>();
			final AsyncRequest asyncRequest = new AsyncRequest(context, new ParserCallbackInterface (){
				@Override
				public void onResponseSuccess(int callflag, Object result) {
					callback.onResponseSuccess(callflag, result);
				}

				@Override
				public void onConnectionTimeout(int connectionFlag, String servicetag, String exception, String puremsg, String inputs) {
					if (callCount < 3) {
						callCount++;
						Grading_Req_GetEvents(context, isProgressBar, callback, connectionFlag, pageCount);
					} else if (callCount == 3) {
						sendServerNotResponding(context, true, new ParserCallbackInterface() {
							@Override
							public void onResponseSuccess(int callflag, Object result) {
							}

							@Override
							public void onConnectionTimeout(int connectionFlag, String servicetag, String exception, String puremsg, String inputs) {
								callback.onConnectionTimeout(connectionFlag, servicetag, exception, puremsg, inputs);
							}
						}, connectionFlag, getServerNotifyMsg("get_grading_shows"), exception, puremsg, inputs);
					} else {
						callback.onConnectionTimeout(connectionFlag, servicetag, exception, puremsg, inputs);
					}
				}
			}, "POST", url, misc, json, flag, isProgressBar, false, "Loading please wait...", null, Constants.timeout, "get_grading_shows");
			asyncRequest.execute();
		} catch (Exception ex) {
			BeckettCustomLog.error(ex);
		}
	}

	public void Bas_Req_GetEvents(final Context context, final boolean isProgressBar, final ParserCallbackInterface callback, final int flag, final String pageCount) {
		try {
			// This request uses the BAS base URL.
			final String url     = SysSettings.BASE_URL_FOR_BAS + "get_bas_shows_list_new";
			CommonRequestVo vo   = new CommonRequestVo();
			vo.apiVToken           = Util.generateAccessToken("get_bas_shows_list_new");
			vo.userId            = userId;
			vo.token             = token;
			// Page size is fixed at 10, and pageCount is sent unchanged as the page value.
			vo.size             = "10";
			vo.page             = pageCount;
			final String JSONStr = new Gson().toJson(vo);
			final JSONObject json = new JSONObject(JSONStr);
			final HashMap<String, String> misc = new HashMap<String, String>();
			final AsyncRequest asyncRequest = new AsyncRequest(context, new ParserCallbackInterface (){
				@Override
				public void onResponseSuccess(int callflag, Object result) {
					callback.onResponseSuccess(callflag, result);
				}

				@Override
				public void onConnectionTimeout(int connectionFlag, String servicetag, String exception, String puremsg, String inputs) {
					if (callCount < 1) {
						callCount++;
						Bas_Req_GetEvents(context, isProgressBar, callback, connectionFlag, pageCount);
					} else if (callCount == 2) {
						sendServerNotResponding(context, true, new ParserCallbackInterface() {
							@Override
							public void onResponseSuccess(int callflag, Object result) {
							}

							@Override
							public void onConnectionTimeout(int connectionFlag, String servicetag, String exception, String puremsg, String inputs) {
								callback.onConnectionTimeout(connectionFlag, servicetag, exception, puremsg, inputs);
							}
						}, connectionFlag, getServerNotifyMsg("get_grading_shows"), exception, puremsg, inputs);
					} else {
						callback.onConnectionTimeout(connectionFlag, servicetag, exception, puremsg, inputs);
					}
				}
			}, "POST", url, misc, json, flag, isProgressBar, false, "Loading please wait...", null, Constants.timeout, "get_grading_shows");
			asyncRequest.execute();
		} catch (Exception ex) {
			BeckettCustomLog.error(ex);
		}
	}

	/**
	 * Returns null on a parse failure, or on null or empty input, just like
	 * Grading_Res_ProcessLookup.
	 */
	public GradingEventsResp Grading_Res_ProcessEvents(final String result) {
        GradingEventsResp dataObj = null;
		try {
            dataObj = new Gson().fromJson(result, GradingEventsResp.class);
		} catch (Exception ex) {
			LogException(className, "Grading_Res_ProcessEvents", ex);
		}
		return dataObj;
	}

	public void Grading_Req_GetOrderList(final Context context, final boolean isProgressBar, final ParserCallbackInterface callback, final int flag, final String pageCount) {
		try {
			final String url     = SysSettings.BASE_URL_FOR_GRADING + "grading_api/get_bgs_orders";
			CommonRequestVo vo   = new CommonRequestVo();
			vo.userId            = userId;
			vo.apiVToken           = Util.generateAccessToken("get_bgs_orders");
			vo.token             = token;
			vo.page             = pageCount;
			// Page size is fixed at 20, and pageCount is sent unchanged as the page value.
			vo.size             = "20";
			final String JSONStr = new Gson().toJson(vo);
			final JSONObject json = new JSONObject(JSONStr);
			final HashMap<String, String> misc = new HashMap<String, String>();
			final AsyncRequest asyncRequest = new AsyncRequest(context, new ParserCallbackInterface (){
				@Override
				public void onResponseSuccess(int callflag, Object result) {
					callback.onResponseSuccess(callflag, result);
				}

				@Override
				public void onConnectionTimeout(int connectionFlag, String servicetag, String exception, String puremsg, String inputs) {
					if (callCount < 3) {
						callCount++;
						Grading_Req_GetOrderList(context, isProgressBar, callback, connectionFlag, pageCount);
					} else if (callCount == 3) {
						sendServerNotResponding(context, true, new ParserCallbackInterface() {
							@Override
							public void onResponseSuccess(int callflag, Object result) {
							}

							@Override
							public void onConnectionTimeout(int connectionFlag, String servicetag, String exception, String puremsg, String inputs) {
								callback.onConnectionTimeout(connectionFlag, servicetag, exception, puremsg, inputs);
							}
						}, connectionFlag, getServerNotifyMsg("get_bgs_orders"), exception, puremsg, inputs);
					} else {
						callback.onConnectionTimeout(connectionFlag, servicetag, exception, puremsg, inputs);
					}
				}
			}, "POST", url, misc, json, flag, isProgressBar, false, "Loading please wait...", null, Constants.timeout, "get_bgs_orders");
			asyncRequest.execute();
		} catch (Exception ex) {
			BeckettCustomLog.error(ex);
		}
	}

	/**
	 * Sends only the user fields and the token. The request has no paging and no filter.
	 */
	public void getCountryStateList(final Context context, final boolean isProgressBar, final ParserCallbackInterface callback, final int flag) {
		try {
			final String url     = SysSettings.BASE_URL_SIGNATURE_REVIEW + "get_country_state";
			CommonRequestVo vo   = new CommonRequestVo();
			vo.apiVToken           = Util.generateAccessToken("get_country_state");
			vo.userId            = userId;
			vo.token             = token;
			final String JSONStr = new Gson().toJson(vo);
			final JSONObject json = new JSONObject(JSONStr);
			final HashMap<String, String> misc = new HashMap<String, String>();
			final AsyncRequest asyncRequest = new AsyncRequest(context, new ParserCallbackInterface (){
				@Override
				public void onResponseSuccess(int callflag, Object result) {
					callback.onResponseSuccess(callflag, result);
				}

				@Override
				public void onConnectionTimeout(int connectionFlag, String servicetag, String exception, String puremsg, String inputs) {
					if (callCount < 3) {
						callCount++;
						getCountryStateList(context, isProgressBar, callback, connectionFlag);
					} else if (callCount == 3) {
						sendServerNotResponding(context, true, new ParserCallbackInterface() {
							@Override
							public void onResponseSuccess(int callflag, Object result) {
							}

							@Override
							public void onConnectionTimeout(int connectionFlag, String servicetag, String exception, String puremsg, String inputs) {
								callback.onConnectionTimeout(connectionFlag, servicetag, exception, puremsg, inputs);
							}
						}, connectionFlag, getServerNotifyMsg("get_country_state"), exception, puremsg, inputs);
					} else {
						callback.onConnectionTimeout(connectionFlag, servicetag, exception, puremsg, inputs);
					}
				}
			}, "POST", url, misc, json, flag, isProgressBar, false, "Loading please wait...", null, Constants.timeout, "get_country_state");
			asyncRequest.execute();
		} catch (Exception ex) {
			BeckettCustomLog.error(ex);
		}
	}

	/**
	 * Saves an address with the given fields. The state value is sent under a different key
	 * depending on statetype. A null statetype throws before any request is made, so it is only
	 * logged.
	 */
	public void BAS_Sig_SaveAddress(final Context context, final boolean isProgressBar, final ParserCallbackInterface callback, final int flag,
								final String firstname, final String lastname, final String comp_name, final String addr_line1, final String addr_line2, final String city,
								final String state, final String zip, final String country, final String default_billing, final String add_id, final String statetype) {
		try {
			final String url     = SysSettings.BASE_URL_SIGNATURE_REVIEW + "save_user_address";
			CommonRequestVo vo   = new CommonRequestVo();
			vo.userId            = userId;
			vo.apiVToken           = Util.generateAccessToken("save_user_address");
			vo.token             = token;
			vo.first_name        = firstname;
			vo.last_name         = lastname;
			vo.business_name     = comp_name;
			vo.address_line_1    = addr_line1;
			vo.address_line_2    = addr_line2;
			vo.city              = city;
			// statetype "1" sends the state as us_user_state and "2" sends it as ca_user_state.
			// Any other value sends it as state. Only one of the three keys is set, and Gson omits
			// the other two.
			if(statetype.equals("1")){
				vo.us_user_state    = state;
			}else if(statetype.equals("2")){
				vo.ca_user_state    = state;
			}else {
				vo.state    = state;
			}
			vo.zip_code 		 = zip;
			vo.user_country      = country;
			// The single default_billing value sets both the preferred billing and the preferred
			// shipping address.
			vo.set_preferred_billing_address  = default_billing;
			vo.set_preferred_shipping_address = default_billing;
			// The address_id is sent as given. A null add_id is left out of the body entirely.
			vo.address_id        = add_id;
			final String JSONStr = new Gson().toJson(vo);
			final JSONObject json = new JSONObject(JSONStr);
			final HashMap<String, String> misc = new HashMap<String, String>();
			final AsyncRequest asyncRequest = new AsyncRequest(context, new ParserCallbackInterface (){
				@Override
				public void onResponseSuccess(int callflag, Object result) {
					callback.onResponseSuccess(callflag, result);
				}

				@Override
				public void onConnectionTimeout(int connectionFlag, String servicetag, String exception, String puremsg, String inputs) {
					if (callCount < 3) {
						callCount++;
						// The resend repeats every original field, including statetype, so the
						// same state key is chosen again.
						BAS_Sig_SaveAddress(context, isProgressBar, callback, connectionFlag, firstname, lastname, comp_name, addr_line1, addr_line2, city, state, zip, country, default_billing, add_id, statetype);
					} else if (callCount == 3) {
						sendServerNotResponding(context, true, new ParserCallbackInterface() {
							@Override
							public void onResponseSuccess(int callflag, Object result) {
							}

							@Override
							public void onConnectionTimeout(int connectionFlag, String servicetag, String exception, String puremsg, String inputs) {
								callback.onConnectionTimeout(connectionFlag, servicetag, exception, puremsg, inputs);
							}
						}, connectionFlag, getServerNotifyMsg("save_user_address"), exception, puremsg, inputs);
					} else {
						callback.onConnectionTimeout(connectionFlag, servicetag, exception, puremsg, inputs);
					}
				}
			}, "POST", url, misc, json, flag, isProgressBar, false, "Loading please wait...", null, Constants.timeout, "save_user_address");
			asyncRequest.execute();
		} catch (Exception ex) {
			BeckettCustomLog.error(ex);
		}
	}

	/**
	 * Sends only the user fields and the token, the same body shape as getCountryStateList.
	 */
	public void BAS_Sig_GetAddressList(final Context context, final boolean isProgressBar, final ParserCallbackInterface callback, final int flag) {
		try {
			final String url     = SysSettings.BASE_URL_SIGNATURE_REVIEW + "get_user_address";
			CommonRequestVo vo   = new CommonRequestVo();
			vo.userId            = userId;
			vo.apiVToken           = Util.generateAccessToken("get_user_address");
			vo.token             = token;
			final String JSONStr = new Gson().toJson(vo);
			final JSONObject json = new JSONObject(JSONStr);
			final HashMap<String, String> misc = new HashMap<String, String>();
			final AsyncRequest asyncRequest = new AsyncRequest(context, new ParserCallbackInterface (){
				@Override
				public void onResponseSuccess(int callflag, Object result) {
					callback.onResponseSuccess(callflag, result);
				}

				@Override
				public void onConnectionTimeout(int connectionFlag, String servicetag, String exception, String puremsg, String inputs) {
					if (callCount < 3) {
						callCount++;
						BAS_Sig_GetAddressList(context, isProgressBar, callback, connectionFlag);
					} else if (callCount == 3) {
						sendServerNotResponding(context, true, new ParserCallbackInterface() {
							@Override
							public void onResponseSuccess(int callflag, Object result) {
							}

							@Override
							public void onConnectionTimeout(int connectionFlag, String servicetag, String exception, String puremsg, String inputs) {
								callback.onConnectionTimeout(connectionFlag, servicetag, exception, puremsg, inputs);
							}
						}, connectionFlag, getServerNotifyMsg("get_user_address"), exception, puremsg, inputs);
					} else {
						callback.onConnectionTimeout(connectionFlag, servicetag, exception, puremsg, inputs);
					}
				}
			}, "POST", url, misc, json, flag, isProgressBar, false, "Loading please wait...", null, Constants.timeout, "get_user_address");
			asyncRequest.execute();
		} catch (Exception ex) {
			BeckettCustomLog.error(ex);
		}
	}

	/**
	 * coupon_code and cart_id are sent as given. A null value for either is left out of the body
	 * rather than sent as an empty string.
	 */
	public void BAS_Sig_ApplyPromoCode(final Context context, final boolean isProgressBar, final ParserCallbackInterface callback, final int flag,
								final String promo_code, final String cart_id) {
		try {
			final String url     = SysSettings.BASE_URL_SIGNATURE_REVIEW + "apply_promo_code";
			CommonRequestVo vo   = new CommonRequestVo();
			vo.userId            = userId;
			vo.apiVToken           = Util.generateAccessToken("apply_promo_code");
			vo.token             = token;
			vo.cart_id           = cart_id;
			vo.coupon_code       = promo_code;
			final String JSONStr = new Gson().toJson(vo);
			final JSONObject json = new JSONObject(JSONStr);
			final HashMap<String, String> misc = new HashMap<String, String>();
			final AsyncRequest asyncRequest = new AsyncRequest(context, new ParserCallbackInterface (){
				@Override
				public void onResponseSuccess(int callflag, Object result) {
					callback.onResponseSuccess(callflag, result);
				}

				@Override
				public void onConnectionTimeout(int connectionFlag, String servicetag, String exception, String puremsg, String inputs) {
					if (callCount < 3) {
						callCount++;
						BAS_Sig_ApplyPromoCode(context, isProgressBar, callback, connectionFlag, promo_code, cart_id);
					} else if (callCount == 3) {
						sendServerNotResponding(context, true, new ParserCallbackInterface() {
							@Override
							public void onResponseSuccess(int callflag, Object result) {
							}

							@Override
							public void onConnectionTimeout(int connectionFlag, String servicetag, String exception, String puremsg, String inputs) {
								callback.onConnectionTimeout(connectionFlag, servicetag, exception, puremsg, inputs);
							}
						}, connectionFlag, getServerNotifyMsg("apply_promo_code"), exception, puremsg, inputs);
					} else {
						callback.onConnectionTimeout(connectionFlag, servicetag, exception, puremsg, inputs);
					}
				}
			}, "POST", url, misc, json, flag, isProgressBar, false, "Loading please wait...", null, Constants.timeout, "apply_promo_code");
			asyncRequest.execute();
		} catch (Exception ex) {
			BeckettCustomLog.error(ex);
		}
	}

	/**
	 * Uses the same body as BAS_Sig_ApplyPromoCode, with only the endpoint and token name changed.
	 */
	public void BAS_Sig_RemovePromoCode(final Context context, final boolean isProgressBar, final ParserCallbackInterface callback, final int flag,
										   final String promo_code, final String cart_id) {
		try {
			final String url     = SysSettings.BASE_URL_SIGNATURE_REVIEW + "remove_promo_code";
			CommonRequestVo vo   = new CommonRequestVo();
			vo.userId            = userId;
			vo.apiVToken           = Util.generateAccessToken("remove_promo_code");
			vo.token             = token;
			vo.cart_id           = cart_id;
			vo.coupon_code       = promo_code;
			final String JSONStr = new Gson().toJson(vo);
			final JSONObject json = new JSONObject(JSONStr);
			final HashMap<String, String> misc = new HashMap<String, String>();
			final AsyncRequest asyncRequest = new AsyncRequest(context, new ParserCallbackInterface (){
				@Override
				public void onResponseSuccess(int callflag, Object result) {
					callback.onResponseSuccess(callflag, result);
				}

				@Override
				public void onConnectionTimeout(int connectionFlag, String servicetag, String exception, String puremsg, String inputs) {
					if (callCount < 3) {
						callCount++;
						BAS_Sig_RemovePromoCode(context, isProgressBar, callback, connectionFlag, promo_code, cart_id);
					} else if (callCount == 3) {
						sendServerNotResponding(context, true, new ParserCallbackInterface() {
							@Override
							public void onResponseSuccess(int callflag, Object result) {
							}

							@Override
							public void onConnectionTimeout(int connectionFlag, String servicetag, String exception, String puremsg, String inputs) {
								callback.onConnectionTimeout(connectionFlag, servicetag, exception, puremsg, inputs);
							}
						}, connectionFlag, getServerNotifyMsg("remove_promo_code"), exception, puremsg, inputs);
					} else {
						callback.onConnectionTimeout(connectionFlag, servicetag, exception, puremsg, inputs);
					}
				}
			}, "POST", url, misc, json, flag, isProgressBar, false, "Loading please wait...", null, Constants.timeout, "remove_promo_code");
			asyncRequest.execute();
		} catch (Exception ex) {
			BeckettCustomLog.error(ex);
		}
	}



    /*signature review service calling methods*/
    /**
     * <------------------------------------------------------------------------------------------------------------------------>
     * <-------------------------------------------------------- SIGNATURE REVIEW ---------------------------------------------->
     * <------------------------------------------------------------------------------------------------------------------------>
     */

    public void BAS_Sig_SaveCard(final Context context, final boolean showLoader, final ParserCallbackInterface callback, final int requestCode, final String ccno, final String expMoths, final String expYear, final String preferedCard) {
        // Saves a card for the user at the signature-review base URL. Results reach the caller
        // only through callback. If building the request throws, the error is logged and callback
        // is never called.
        try {
            // The endpoint name appears four times: in the URL, the access token, the
            // server-not-responding message and the last AsyncRequest argument. All four must stay
            // the same string. This holds in every method of this class.
            final String url = SysSettings.BASE_URL_SIGNATURE_REVIEW + "save_user_payment_method";
            CommonRequestVo requestVo = new CommonRequestVo();
            requestVo.userId = this.userId;
            // A new token is generated on every attempt, because each timeout resend re-enters
            // this method and builds a fresh request object.
            requestVo.apiVToken = Util.generateAccessToken("save_user_payment_method");
            requestVo.token = this.token;
            requestVo.cc_number = ccno;
            requestVo.expiration_month = expMoths;
            requestVo.expiration_year = expYear;
            requestVo.set_preferred_payment_method = preferedCard;
            requestVo.ip_address = "127.0.0.1";

            // Gson leaves out null fields by default, so the body carries only the fields set
            // above. The round trip through a string gives AsyncRequest the JSONObject it takes.
            String json = new Gson().toJson(requestVo);
            JSONObject params = new JSONObject(json);

            // No extra headers are sent; token and userId travel in the body instead.
            HashMap<String, String> headers = new HashMap<String, String>();

            AsyncRequest asyncTask = new AsyncRequest(context, new ParserCallbackInterface() {
                @Override
                public void onResponseSuccess(int requestCode, Object response) {
                    // Success is passed through unchanged, with the requestCode AsyncRequest
                    // reports.
                    callback.onResponseSuccess(requestCode, response);

                }

                // Retries up to three times, then shows the server-not-responding notice
                @Override
                public void onConnectionTimeout(int requestCode, String title, String message, String okButton, String cancleButton) {
                    // The first three timeouts raise callCount from 0 to 1, 2 and 3, and each
                    // resends, so one request can go out four times. The fourth timeout finds 3
                    // and sends the notice instead. The counter belongs to the instance, not to
                    // this method, so timeouts on any method here use up the same three resends.
                    if (callCount < 3) {
                        callCount++;
                        // The resend passes the caller's own callback, so a later attempt's result
                        // still reaches the caller.
                        BAS_Sig_SaveCard(context, showLoader, callback, requestCode, ccno, expMoths, expYear, preferedCard);
                    } else if (callCount == 3) {
                        // At the limit the caller is not told directly. The notice request goes
                        // out with the original message and button texts. If it succeeds, the
                        // caller's callback gets nothing for this request.
                        sendServerNotResponding(context, true, new ParserCallbackInterface() {
                            @Override
                            public void onResponseSuccess(int requestCode, Object response) {

                            }

                            // These parameters shadow the outer ones, so the texts forwarded are
                            // those reported for the notice request, not for the save.
                            @Override
                            public void onConnectionTimeout(int requestCode, String title, String message, String okButton, String cancleButton) {
                                callback.onConnectionTimeout(requestCode, title, message, okButton, cancleButton);
                            }
                        }, requestCode, getServerNotifyMsg("save_user_payment_method"), message, okButton, cancleButton);
                    } else {
                        // Reached only when callCount is already above 3.
                        callback.onConnectionTimeout(requestCode, title, message, okButton, cancleButton);
                    }
                }
            }, "POST", url, headers, params, requestCode, showLoader, false, "Loading please wait...", null, Constants.timeout, "save_user_payment_method"
            );
            // Returns at once; the outcome arrives later through the anonymous callback above.
            asyncTask.execute();
        } catch (Exception e) {
            // Errors while building the body, such as a JSONException from the parse, are logged
            // and swallowed here.
            BeckettCustomLog.error(e);
        }

    }

    /**
     * Places an order at the signature-review base URL. The nonce, amount, cart ID and item count
     * are passed in as strings and go out exactly as given, with no parsing or checks here. It
     * uses the same resend and notice flow as BAS_Sig_SaveCard.
     */
    public void BAS_Payment_Place_Order(final Context context, final boolean showLoader, final ParserCallbackInterface callback, final int requestCode, final String nonce, final String net_payable_amount, final String cart_id, final String cart_item_count) {
        try {
            final String url = SysSettings.BASE_URL_SIGNATURE_REVIEW + "place_order";
            CommonRequestVo requestVo = new CommonRequestVo();
            requestVo.deviceType = Constants.DEVICE_TYPE;
            requestVo.token = this.token;
            requestVo.userId = this.userId;
            // This is a fixed literal. BAS_Sig_GetClientToken sends the same value, so change both
            // together.
            requestVo.appVersion = "A.4.17";
            requestVo.apiVToken = Util.generateAccessToken("place_order");
            requestVo.nonce = nonce;
            requestVo.net_payable_amount = net_payable_amount;
            requestVo.cart_id = cart_id;
            requestVo.cart_item_count = cart_item_count;


            String json = new Gson().toJson(requestVo);
            JSONObject params = new JSONObject(json);

            HashMap<String, String> headers = new HashMap<String, String>();

            AsyncRequest asyncTask = new AsyncRequest(context, new ParserCallbackInterface() {
                @Override
                public void onResponseSuccess(int requestCode, Object response) {
                    callback.onResponseSuccess(requestCode, response);

                }

                @Override
                public void onConnectionTimeout(int requestCode, String title, String message, String okButton, String cancleButton) {
                    if (callCount < 3) {
                        callCount++;
                        // A resend of an order placement submits the same nonce and cart again.
                        BAS_Payment_Place_Order(context, showLoader, callback, requestCode, nonce, net_payable_amount, cart_id, cart_item_count);
                    } else if (callCount == 3) {
                        sendServerNotResponding(context, true, new ParserCallbackInterface() {
                            @Override
                            public void onResponseSuccess(int requestCode, Object response) {

                            }

                            @Override
                            public void onConnectionTimeout(int requestCode, String title, String message, String okButton, String cancleButton) {
                                callback.onConnectionTimeout(requestCode, title, message, okButton, cancleButton);
                            }
                        }, requestCode, getServerNotifyMsg("place_order"), message, okButton, cancleButton);
                    } else {
                        callback.onConnectionTimeout(requestCode, title, message, okButton, cancleButton);
                    }
                }
            }, "POST", url, headers, params, requestCode, showLoader, false, "Loading please wait...", null, Constants.timeout, "place_order"
            );
            asyncTask.execute();
        } catch (Exception e) {
            BeckettCustomLog.error(e);
        }

    }


    /**
     * Lists the user's saved cards. The body holds only the session values and the access token.
     */
    public void BAS_Sig_CardListing(final Context context, final boolean showLoader, final ParserCallbackInterface callback, final int requestCode) {
        try {
            final String url = SysSettings.BASE_URL_SIGNATURE_REVIEW + "get_user_cc_cards";

            CommonRequestVo requestVo = new CommonRequestVo();
            requestVo.userId = this.userId;
            requestVo.apiVToken = Util.generateAccessToken("get_user_cc_cards");
            requestVo.token = this.token;

            String json = new Gson().toJson(requestVo);
            JSONObject params = new JSONObject(json);

            HashMap<String, String> headers = new HashMap<String, String>();

            AsyncRequest asyncTask = new AsyncRequest(context, new ParserCallbackInterface() {
                @Override
                public void onResponseSuccess(int requestCode, Object response) {
                    callback.onResponseSuccess(requestCode, response);

                }

                @Override
                public void onConnectionTimeout(int requestCode, String title, String message, String okButton, String cancleButton) {
                    if (callCount < 3) {
                        callCount++;
                        // Only requestCode is passed besides context, loader flag and callback,
                        // since the body is rebuilt from the instance fields.
                        BAS_Sig_CardListing(context, showLoader, callback, requestCode);
                    } else if (callCount == 3) {
                        sendServerNotResponding(context, true, new ParserCallbackInterface() {
                            @Override
                            public void onResponseSuccess(int requestCode, Object response) {

                            }

                            @Override
                            public void onConnectionTimeout(int requestCode, String title, String message, String okButton, String cancleButton) {
                                callback.onConnectionTimeout(requestCode, title, message, okButton, cancleButton);
                            }
                        }, requestCode, getServerNotifyMsg("get_user_cc_cards"), message, okButton, cancleButton);
                    } else {
                        callback.onConnectionTimeout(requestCode, title, message, okButton, cancleButton);
                    }
                }
            }, "POST", url, headers, params, requestCode, showLoader, false, "Loading please wait...", null, Constants.timeout, "get_user_cc_cards"
            );
            asyncTask.execute();
        } catch (Exception e) {
            BeckettCustomLog.error(e);
        }

    }


    /**
     * Requests a client token for the user. Unlike BAS_Sig_SaveCard, the IP address here comes
     * from the caller.
     */
    public void BAS_Sig_GetClientToken(final Context context, final boolean showLoader, final ParserCallbackInterface callback, final int requestCode, final String ipAddress) {
        try {
            final String url = SysSettings.BASE_URL_SIGNATURE_REVIEW + "get_client_bt_token";
            CommonRequestVo requestVo = new CommonRequestVo();
            requestVo.userId = this.userId;
            requestVo.apiVToken = Util.generateAccessToken("get_client_bt_token");
            requestVo.token = this.token;

            // Must match the appVersion literal in BAS_Payment_Place_Order.
            requestVo.appVersion = "A.4.17";
            requestVo.deviceType = Constants.DEVICE_TYPE;
            requestVo.ip_address = ipAddress;

            String json = new Gson().toJson(requestVo);
            JSONObject params = new JSONObject(json);

            HashMap<String, String> headers = new HashMap<String, String>();

            AsyncRequest asyncTask = new AsyncRequest(context, new ParserCallbackInterface() {
                @Override
                public void onResponseSuccess(int requestCode, Object response) {
                    callback.onResponseSuccess(requestCode, response);

                }

                @Override
                public void onConnectionTimeout(int requestCode, String title, String message, String okButton, String cancleButton) {
                    if (callCount < 3) {
                        callCount++;
                        // The resend reuses the same ipAddress, so every attempt reports the same
                        // address.
                        BAS_Sig_GetClientToken(context, showLoader, callback, requestCode, ipAddress);
                    } else if (callCount == 3) {
                        sendServerNotResponding(context, true, new ParserCallbackInterface() {
                            @Override
                            public void onResponseSuccess(int requestCode, Object response) {

                            }

                            @Override
                            public void onConnectionTimeout(int requestCode, String title, String message, String okButton, String cancleButton) {
                                callback.onConnectionTimeout(requestCode, title, message, okButton, cancleButton);
                            }
                        }, requestCode, getServerNotifyMsg("get_client_bt_token"), message, okButton, cancleButton);
                    } else {
                        callback.onConnectionTimeout(requestCode, title, message, okButton, cancleButton);
                    }
                }
            }, "POST", url, headers, params, requestCode, showLoader, false, "Loading please wait...", null, Constants.timeout, "get_client_bt_token"
            );
            asyncTask.execute();
        } catch (Exception e) {
            BeckettCustomLog.error(e);
        }


    }


    /**
     * Deletes one saved address by its ID. A timeout resend repeats the delete with the same ID.
     */
    public void deletAddresseFromList(final Context context, final boolean showLoader, final ParserCallbackInterface callback, final int requestCode, final String addressID) {
        try {
            final String url = SysSettings.BASE_URL_SIGNATURE_REVIEW + "delete_user_address";
            CommonRequestVo requestVo = new CommonRequestVo();
            requestVo.apiVToken = Util.generateAccessToken("delete_user_address");
            requestVo.userId = this.userId;
            requestVo.token = this.token;
            // Sent unchanged; no check for null or empty here. If it is null, Gson drops the field
            // from the body.
            requestVo.address_id = addressID;

            String json = new Gson().toJson(requestVo);
            JSONObject params = new JSONObject(json);

            HashMap<String, String> headers = new HashMap<String, String>();

            AsyncRequest asyncTask = new AsyncRequest(context, new ParserCallbackInterface() {
                @Override
                public void onResponseSuccess(int requestCode, Object response) {
                    callback.onResponseSuccess(requestCode, response);

                }

                @Override
                public void onConnectionTimeout(int requestCode, String title, String message, String okButton, String cancleButton) {
                    if (callCount < 3) {
                        callCount++;
                        deletAddresseFromList(context, showLoader, callback, requestCode, addressID);
                    } else if (callCount == 3) {
                        sendServerNotResponding(context, true, new ParserCallbackInterface() {
                            @Override
                            public void onResponseSuccess(int requestCode, Object response) {

                            }

                            @Override
                            public void onConnectionTimeout(int requestCode, String title, String message, String okButton, String cancleButton) {
                                callback.onConnectionTimeout(requestCode, title, message, okButton, cancleButton);
                            }
                        }, requestCode, getServerNotifyMsg("delete_user_address"), message, okButton, cancleButton);
                    } else {
                        callback.onConnectionTimeout(requestCode, title, message, okButton, cancleButton);
                    }
                }
            }, "POST", url, headers, params, requestCode, showLoader, false, "Loading please wait...", null, Constants.timeout, "delete_user_address"
            );
            asyncTask.execute();
        } catch (Exception e) {
            BeckettCustomLog.error(e);
        }

    }


    /**
     * Marks the given address as the user's default, using the same body shape as
     * deletAddresseFromList but a different endpoint.
     */
    public void changeDefaultAddress(final Context context, final boolean showLoader, final ParserCallbackInterface callback, final int requestCode, final String address_Id) {
        try {
            final String url = SysSettings.BASE_URL_SIGNATURE_REVIEW + "update_default_address";
            CommonRequestVo requestVo = new CommonRequestVo();
            requestVo.apiVToken = Util.generateAccessToken("update_default_address");
            requestVo.userId = this.userId;
            requestVo.token = this.token;
            requestVo.address_id = address_Id;

            String json = new Gson().toJson(requestVo);
            JSONObject params = new JSONObject(json);

            HashMap<String, String> headers = new HashMap<String, String>();

            AsyncRequest asyncTask = new AsyncRequest(context, new ParserCallbackInterface() {
                @Override
                public void onResponseSuccess(int requestCode, Object response) {
                    callback.onResponseSuccess(requestCode, response);

                }

                @Override
                public void onConnectionTimeout(int requestCode, String title, String message, String okButton, String cancleButton) {
                    if (callCount < 3) {
                        callCount++;
                        // A resend repeats the update with the same address ID.
                        changeDefaultAddress(context, showLoader, callback, requestCode, address_Id);
                    } else if (callCount == 3) {
                        sendServerNotResponding(context, true, new ParserCallbackInterface() {
                            @Override
                            public void onResponseSuccess(int requestCode, Object response) {

                            }

                            @Override
                            public void onConnectionTimeout(int requestCode, String title, String message, String okButton, String cancleButton) {
                                callback.onConnectionTimeout(requestCode, title, message, okButton, cancleButton);
                            }
                        }, requestCode, getServerNotifyMsg("update_default_address"), message, okButton, cancleButton);
                    } else {
                        callback.onConnectionTimeout(requestCode, title, message, okButton, cancleButton);
                    }
                }
            }, "POST", url, headers, params, requestCode, showLoader, false, "Loading please wait...", null, Constants.timeout, "update_default_address"
            );
            asyncTask.execute();
        } catch (Exception e) {
            BeckettCustomLog.error(e);
        }

    }


    /**
     * Reads the number of items in the user's cart. The body holds only the session values and the
     * access token.
     */
    public void BAS_Sig_CheckCountOnCart(final Context context, final boolean showLoader, final ParserCallbackInterface callback, final int requestCode) {
        try {
            final String url = SysSettings.BASE_URL_SIGNATURE_REVIEW + "get_cart_items_count";
            CommonRequestVo requestVo = new CommonRequestVo();
            requestVo.userId = this.userId;
            requestVo.apiVToken = Util.generateAccessToken("get_cart_items_count");
            requestVo.token = this.token;

            String json = new Gson().toJson(requestVo);
            JSONObject params = new JSONObject(json);

            HashMap<String, String> headers = new HashMap<String, String>();

            AsyncRequest asyncTask = new AsyncRequest(context, new ParserCallbackInterface() {
                @Override
                public void onResponseSuccess(int requestCode, Object response) {
                    callback.onResponseSuccess(requestCode, response);

                }

                @Override
                public void onConnectionTimeout(int requestCode, String title, String message, String okButton, String cancleButton) {
                    if (callCount < 3) {
                        callCount++;
                        BAS_Sig_CheckCountOnCart(context, showLoader, callback, requestCode);
                    } else if (callCount == 3) {
                        sendServerNotResponding(context, true, new ParserCallbackInterface() {
                            @Override
                            public void onResponseSuccess(int requestCode, Object response) {

                            }

                            @Override
                            public void onConnectionTimeout(int requestCode, String title, String message, String okButton, String cancleButton) {
                                callback.onConnectionTimeout(requestCode, title, message, okButton, cancleButton);
                            }
                        }, requestCode, getServerNotifyMsg("get_cart_items_count"), message, okButton, cancleButton);
                    } else {
                        callback.onConnectionTimeout(requestCode, title, message, okButton, cancleButton);
                    }
                }
            }, "POST", url, headers, params, requestCode, showLoader, false, "Loading please wait...", null, Constants.timeout, "get_cart_items_count"
            );
            asyncTask.execute();
        } catch (Exception e) {
            BeckettCustomLog.error(e);
        }

    }

    /**
     * Removes one image from a cart item. The page, image ID and cart item ID go out as given.
     */
    public void BAS_Sig_DeleteImage(final Context context, final boolean showLoader, final ParserCallbackInterface callback, final int requestCode, final String pageCount, final String imageID, final String cartItemID) {
        try {
            final String url = SysSettings.BASE_URL_SIGNATURE_REVIEW + "delete_cart_item_image";
            CommonRequestVo requestVo = new CommonRequestVo();
            requestVo.userId = this.userId;
            requestVo.apiVToken = Util.generateAccessToken("delete_cart_item_image");
            requestVo.token = this.token;
            // The page value is sent with the delete request itself, not in a separate list call.
            requestVo.page = pageCount;

            requestVo.cart_item_id = cartItemID;
            requestVo.image_id = imageID;

            String json = new Gson().toJson(requestVo);
            JSONObject params = new JSONObject(json);

            HashMap<String, String> headers = new HashMap<String, String>();

            AsyncRequest asyncTask = new AsyncRequest(context, new ParserCallbackInterface() {
                @Override
                public void onResponseSuccess(int requestCode, Object response) {
                    callback.onResponseSuccess(requestCode, response);

                }

                @Override
                public void onConnectionTimeout(int requestCode, String title, String message, String okButton, String cancleButton) {
                    if (callCount < 3) {
                        callCount++;
                        // A resend repeats the delete with the same page, image ID and cart item
                        // ID.
                        BAS_Sig_DeleteImage(context, showLoader, callback, requestCode, pageCount, imageID, cartItemID);
                    } else if (callCount == 3) {
                        sendServerNotResponding(context, true, new ParserCallbackInterface() {
                            @Override
                            public void onResponseSuccess(int requestCode, Object response) {

                            }

                            @Override
                            public void onConnectionTimeout(int requestCode, String title, String message, String okButton, String cancleButton) {
                                callback.onConnectionTimeout(requestCode, title, message, okButton, cancleButton);
                            }
                        }, requestCode, getServerNotifyMsg("delete_cart_item_image"), message, okButton, cancleButton);
                    } else {
                        callback.onConnectionTimeout(requestCode, title, message, okButton, cancleButton);
                    }
                }
            }, "POST", url, headers, params, requestCode, showLoader, false, "Loading please wait...", null, Constants.timeout, "delete_cart_item_image"
            );
            asyncTask.execute();
        } catch (Exception e) {
            BeckettCustomLog.error(e);
        }

    }

    /**
     * Deletes items from a cart. The page, cart ID and cart item ID go out as given, and a resend
     * repeats them.
     */
    public void BAS_Sig_delete_CartList(final Context context, final boolean showLoader, final ParserCallbackInterface callback, final int requestCode, final String pageCount, final String cartID, final String cartItemID) {
        try {
            final String url = SysSettings.BASE_URL_SIGNATURE_REVIEW + "delete_cart_items";
            CommonRequestVo requestVo = new CommonRequestVo();
            requestVo.userId = this.userId;
            requestVo.apiVToken = Util.generateAccessToken("delete_cart_items");
            requestVo.token = this.token;
            requestVo.page = pageCount;
            // The cart ID and cart item ID are both sent, the same shape BAS_Sig_DeleteImage uses
            // with image_id in place of cart_id.
            requestVo.cart_id = cartID;
            requestVo.cart_item_id = cartItemID;

            String json = new Gson().toJson(requestVo);
            JSONObject params = new JSONObject(json);

            HashMap<String, String> headers = new HashMap<String, String>();

            AsyncRequest asyncTask = new AsyncRequest(context, new ParserCallbackInterface() {
                @Override
                public void onResponseSuccess(int requestCode, Object response) {
                    callback.onResponseSuccess(requestCode, response);

                }

                @Override
                public void onConnectionTimeout(int requestCode, String title, String message, String okButton, String cancleButton) {
                    if (callCount < 3) {
                        callCount++;
                        BAS_Sig_delete_CartList(context, showLoader, callback, requestCode, pageCount, cartID, cartItemID);
                    } else if (callCount == 3) {
                        sendServerNotResponding(context, true, new ParserCallbackInterface() {
                            @Override
                            public void onResponseSuccess(int requestCode, Object response) {

                            }

                            @Override
                            public void onConnectionTimeout(int requestCode, String title, String message, String okButton, String cancleButton) {
                                callback.onConnectionTimeout(requestCode, title, message, okButton, cancleButton);
                            }
                        }, requestCode, getServerNotifyMsg("delete_cart_items"), message, okButton, cancleButton);
                    } else {
                        callback.onConnectionTimeout(requestCode, title, message, okButton, cancleButton);
                    }
                }
            }, "POST", url, headers, params, requestCode, showLoader, false, "Loading please wait...", null, Constants.timeout, "delete_cart_items"
            );
            asyncTask.execute();
        } catch (Exception e) {
            BeckettCustomLog.error(e);
        }

    }

    /**
     * Fetches one page of orders. This is the only method here that uses the BAS base URL rather
     * than the signature-review one. The endpoint name still drives the token, the notice and the
     * last AsyncRequest argument.
     */
    public void BAS_Req_GetOrderList(final Context context, final boolean showLoader,
                                     final ParserCallbackInterface callback, final int requestCode, final String page) {
        try {
            final String url = SysSettings.BASE_URL_FOR_BAS + "get_bas_orders_list";
            CommonRequestVo requestVo = new CommonRequestVo();
            requestVo.userId = this.userId;
            requestVo.apiVToken = Util.generateAccessToken("get_bas_orders_list");
            requestVo.token = this.token;
            // The page string goes out unchanged; no range or format check is made here.
            requestVo.page = page;
            // Page size, sort order and sort field are fixed here, not chosen by the caller: 50
            // orders per page, newest first by date_received.
            requestVo.size = "50";
            requestVo.sord = "desc";
            requestVo.order_by_bas = "date_received";


            String json = new Gson().toJson(requestVo);
            JSONObject params = new JSONObject(json);

            HashMap<String, String> headers = new HashMap<String, String>();

            AsyncRequest asyncTask = new AsyncRequest(context, new ParserCallbackInterface() {
                @Override
                public void onResponseSuccess(int requestCode, Object response) {
                    callback.onResponseSuccess(requestCode, response);

                }

                @Override
                public void onConnectionTimeout(int requestCode, String title, String message, String okButton, String cancleButton) {
                    if (callCount < 3) {
                        callCount++;
                        // The resend asks for the same page, so a caller paging through orders
                        // gets that page's result from whichever attempt succeeds.
                        BAS_Req_GetOrderList(context, showLoader, callback, requestCode, page);
                    } else if (callCount == 3) {
                        sendServerNotResponding(context, true, new ParserCallbackInterface() {
                            @Override
                            public void onResponseSuccess(int requestCode, Object response) {

                            }

                            @Override
                            public void onConnectionTimeout(int requestCode, String title, String message, String okButton, String cancleButton) {
                                callback.onConnectionTimeout(requestCode, title, message, okButton, cancleButton);
                            }
                        }, requestCode, getServerNotifyMsg("get_bas_orders_list"), message, okButton, cancleButton);
                    } else {
                        callback.onConnectionTimeout(requestCode, title, message, okButton, cancleButton);
                    }
                }
            }, "POST", url, headers, params, requestCode, showLoader, false, "Loading please wait...", null, Constants.timeout, "get_bas_orders_list"
            );
            asyncTask.execute();
        } catch (Exception e) {
            BeckettCustomLog.error(e);
        }

    }



    /**
     * Posts a BAS order details request to SysSettings.BASE_URL_FOR_BAS plus apiName. The same
     * apiName picks the access token and the server-not-responding message, so it must name the
     * endpoint actually being called.
     */
    public void Bas_Req_GetOrderDetails(final Context context, final String apiName, final boolean showLoader,
                                            final ParserCallbackInterface callback, final int requestAction, final String invoice_id) {
        try {
            String URL = SysSettings.BASE_URL_FOR_BAS + apiName;
            CommonRequestVo reqObj = new CommonRequestVo();
            reqObj.invoice_id = invoice_id;
            reqObj.userId = userId;
            reqObj.apiVToken = Util.generateAccessToken(apiName);
            reqObj.token = token;
            // Gson leaves out null fields by default, so only the fields set above are sent. Any
            // field left unset on CommonRequestVo is absent from the body rather than sent as
            // null.
            String jsonString = new Gson().toJson(reqObj, CommonRequestVo.class);
            JSONObject postData = new JSONObject(jsonString);
            // Left empty. Every request parameter travels in the JSON body built above.
            HashMap<String, String> paramBody = new HashMap<String, String>();
            // Inside this listener, the parameters requestAction, className and method shadow the
            // outer argument and the field. The className passed on is the one AsyncRequest
            // reports, not this class's name.
            AsyncRequest request = new AsyncRequest(context, new ParserCallbackInterface() {

                @Override
                public void onResponseSuccess(int requestAction, Object resultObj) {
                    callback.onResponseSuccess(requestAction, resultObj);
                }

                @Override
                public void onConnectionTimeout(int requestAction, String api, String errorMessage, String className,
                                                String method) {
                    // Retries while the shared counter is below 3, raising it on each timeout.
                    // This branch does not raise it past 3, so every later timeout at 3 goes to
                    // sendServerNotResponding again.
                    if (callCount < 3) {
                        callCount = callCount + 1;
                        // A retry runs this whole method again. The body is rebuilt and
                        // Util.generateAccessToken is called again for each attempt. The caller's
                        // callback hears only from the attempt that succeeds or gives up.
                        Bas_Req_GetOrderDetails(context, apiName, showLoader, callback, requestAction, invoice_id);
                    } else if (callCount == 3) {
                        // This wrapper ignores success and forwards only timeouts, so whatever
                        // sendServerNotResponding reports back reaches the caller as a timeout and
                        // never as a success.
                        final ParserCallbackInterface callbackInterface = new ParserCallbackInterface() {
                            @Override
                            public void onResponseSuccess(int requestAction, Object resultObj) {
                            }

                            @Override
                            public void onConnectionTimeout(int requestAction, String api, String errorMessage,
                                                            String className, String method) {
                                callback.onConnectionTimeout(requestAction, api, errorMessage, className, method);
                            }
                        };
                        // The notify message is derived from apiName, so each endpoint reports
                        // under its own name.
                        sendServerNotResponding(context, true, callbackInterface, requestAction,
                                getServerNotifyMsg(apiName), errorMessage, className, method);
                    } else {
                        // Reached only when the counter is above 3, which no method in this class
                        // sets.
                        callback.onConnectionTimeout(requestAction, api, errorMessage, className, method);
                    }
                }
            }, "POST", URL, paramBody, postData, requestAction, showLoader, false,
                    "Loading please wait...", null, Constants.timeout, apiName);
            request.execute();
        } catch (Exception e) {
            // A failure while building or starting the request is only logged. The callback is
            // never called in that case, so the caller gets neither a success nor a timeout.
            BeckettCustomLog.error(e);
        }
    }

    /**
     * This method used to get single order details of particular order.
     */

    public void Bas_Req_GetSignatureReviewOrderDetails(final Context context,final boolean showLoader,
                                        final ParserCallbackInterface callback, final int requestAction, final String order_id) {
        try {
            // The URL below repeats this literal instead of using apiName. Change both together so
            // the token and the notify message keep matching the endpoint.
            final String apiName = "get_user_order_detail";
            String URL = SysSettings.BASE_URL_FOR_BAS_SIGNATUREREVIEW + "get_user_order_detail";
            CommonRequestVo reqObj = new CommonRequestVo();
            reqObj.userId = userId;
            reqObj.apiVToken = Util.generateAccessToken(apiName);
            reqObj.token = token;
            // Hard-coded app version string, sent only by the signature-review calls in this
            // class.
            reqObj.appVersion = "A.4.17";
            reqObj.order_id = order_id;
            String jsonString = new Gson().toJson(reqObj, CommonRequestVo.class);
            JSONObject postData = new JSONObject(jsonString);
            HashMap<String, String> paramBody = new HashMap<String, String>();
            AsyncRequest request = new AsyncRequest(context, new ParserCallbackInterface() {

                @Override
                public void onResponseSuccess(int requestAction, Object resultObj) {
                    callback.onResponseSuccess(requestAction, resultObj);
                }

                @Override
                public void onConnectionTimeout(int requestAction, String api, String errorMessage, String className,
                        String method) {
                    // Retries only while the shared counter is 0. At 1 or 2 the timeout goes
                    // straight to the caller. At 3, which only the other methods sharing the
                    // counter can reach, the server-not-responding path runs.
                    if (callCount < 1) {
                        callCount = callCount + 1;
                        Bas_Req_GetSignatureReviewOrderDetails(context, showLoader, callback, requestAction, order_id);
                    }else if (callCount == 3) {
                        final ParserCallbackInterface callbackInterface = new ParserCallbackInterface() {
                            @Override
                            public void onResponseSuccess(int requestAction, Object resultObj) {
                            }

                            @Override
                            public void onConnectionTimeout(int requestAction, String api, String errorMessage,
                                                            String className, String method) {
                                callback.onConnectionTimeout(requestAction, api, errorMessage, className, method);
                            }
                        };
                        sendServerNotResponding(context, true, callbackInterface, requestAction,
                                getServerNotifyMsg(apiName), errorMessage, className, method);
                    } else {
                        callback.onConnectionTimeout(requestAction, api, errorMessage, className, method);
                    }
                }
            }, "POST", URL, paramBody, postData, requestAction, showLoader, false,
                    "Loading please wait...", null, Constants.timeout, apiName);
            request.execute();
        } catch (Exception e) {
            BeckettCustomLog.error(e);
        }
    }

    /**
     * This method used to get the signature review order list for different status.
     */
    public void BAS_Req_GetSignatureReviewOrderList(final Context context, final boolean showLoader,
                                             final ParserCallbackInterface callback, final int requestAction, final String pageNo) {
        try {
            final String apiName = "get_user_orders";

            String URL = SysSettings.BASE_URL_FOR_BAS_SIGNATUREREVIEW + apiName;
            CommonRequestVo reqObj = new CommonRequestVo();
            reqObj.userId = userId;
            reqObj.apiVToken = Util.generateAccessToken(apiName);
            reqObj.token = token;

            // pageNo is passed through as the caller's string, unchecked. The page size is fixed
            // at 50.
            reqObj.page = pageNo;
            reqObj.size = "50";

            // Sorts by date received, newest first.
            reqObj.sord = "desc";
            reqObj.order_by_bas = "date_received";

            reqObj.appVersion = "A.4.17";
            String jsonString = new Gson().toJson(reqObj, CommonRequestVo.class);
            JSONObject postData = new JSONObject(jsonString);
            HashMap<String, String> paramBody = new HashMap<String, String>();
            AsyncRequest request = new AsyncRequest(context, new ParserCallbackInterface() {

                @Override
                public void onResponseSuccess(int requestAction, Object resultObj) {
                    callback.onResponseSuccess(requestAction, resultObj);
                }

                @Override
                public void onConnectionTimeout(int requestAction, String api, String errorMessage, String className,
                        String method) {
                    // Same single-retry rule as the order details call. At 1 or 2 the caller gets
                    // the timeout at once, and at 3 the server-not-responding path runs.
                    if (callCount < 1) {
                        callCount = callCount + 1;
                        BAS_Req_GetSignatureReviewOrderList(context, showLoader, callback, requestAction, pageNo);
                    } else if (callCount == 3) {
                        final ParserCallbackInterface callbackInterface = new ParserCallbackInterface() {
                            @Override
                            public void onResponseSuccess(int requestAction, Object resultObj) {
                            }

                            @Override
                            public void onConnectionTimeout(int requestAction, String api, String errorMessage,
                                                            String className, String method) {
                                callback.onConnectionTimeout(requestAction, api, errorMessage, className, method);
                            }
                        };
                        sendServerNotResponding(context, true, callbackInterface, requestAction,
                                getServerNotifyMsg(apiName), errorMessage, className, method);
                    } else {
                        callback.onConnectionTimeout(requestAction, api, errorMessage, className, method);
                    }
                }
            }, "POST", URL, paramBody, postData, requestAction, showLoader, false,
                    "Loading please wait...", null, Constants.timeout, apiName);
            request.execute();
        } catch (Exception e) {
            BeckettCustomLog.error(e);
        }
    }
    /**
     * This method is used for parsing JSON to GradingOrderListResp
     */

     public GradingOrderListResp Grading_Res_ProcessOrderList(String jsonString) {
        try {
            // Any parse failure is logged and turns into null, and Gson also gives null for null
            // input. Callers must check the result before use.
            return new Gson().fromJson(jsonString, GradingOrderListResp.class);
        } catch (Exception e) {
            LogException(className, "Grading_Res_ProcessOrderList", e);
        }
        return null;
    }

    /**
     * Gets one page of pop report items, 50 per page, filtered by set, price item, item attribute
     * and final grade. priceItemId, tempItemAttId and finalGrade are captured by the retry
     * listener, so they must not be reassigned in this method.
     */
    public void Grad_Req_GetPopReportDetailList(final Context context, final boolean showLoader,
                                              final ParserCallbackInterface callback, final int requestAction, final String pageNo
    , final String setId, String priceItemId, String tempItemAttId, String finalGrade) {
        try {
            final String apiName = "get_pop_report_items_list";
            // Grading endpoints sit under the "grading_api/" path on
            // SysSettings.BASE_URL_FOR_GRADING.
            String URL = SysSettings.BASE_URL_FOR_GRADING + "grading_api/" + apiName;
            CommonRequestVo reqObj = new CommonRequestVo();
            reqObj.userId = userId;
            reqObj.apiVToken = Util.generateAccessToken(apiName);
            reqObj.token = token;
            reqObj.page = pageNo;
            reqObj.size = "50";
            reqObj.setId = setId;
            reqObj.price_item_id = priceItemId;
            reqObj.item_attr_id = tempItemAttId;
            reqObj.final_grade = finalGrade;

            String jsonString = new Gson().toJson(reqObj, CommonRequestVo.class);
            JSONObject postData = new JSONObject(jsonString);
            HashMap<String, String> paramBody = new HashMap<String, String>();
             AsyncRequest request = new AsyncRequest(context, new ParserCallbackInterface() {

                @Override
                 public void onResponseSuccess(int requestAction, Object resultObj) {
                     callback.onResponseSuccess(requestAction, resultObj);
                 }

                @Override
                 public void onConnectionTimeout(int requestAction, String api, String errorMessage, String className,
                                                 String method) {
                     if (callCount < 3) {
                         callCount = callCount + 1;
                         // The retry passes every filter unchanged, so a retried request asks for
                         // the same page and filters.
                         Grad_Req_GetPopReportDetailList(context, showLoader, callback, requestAction, pageNo, setId,
                                 priceItemId, tempItemAttId, finalGrade);
                     } else if (callCount == 3) {
                         final ParserCallbackInterface callbackInterface = new ParserCallbackInterface() {
                             @Override
                             public void onResponseSuccess(int requestAction, Object resultObj) {
                             }

                            @Override
                             public void onConnectionTimeout(int requestAction, String api, String errorMessage,
                                                             String className, String method) {
                                 callback.onConnectionTimeout(requestAction, api, errorMessage, className, method);
                             }
                         };
                         sendServerNotResponding(context, true, callbackInterface, requestAction,
                                 getServerNotifyMsg(apiName), errorMessage, className, method);
                     } else {
                         callback.onConnectionTimeout(requestAction, api, errorMessage, className, method);
                     }

                 }
            }, "POST", URL, paramBody, postData, requestAction, showLoader, false,
                    "Loading please wait...", null, Constants.timeout, apiName);
            request.execute();
        } catch (Exception e) {
            BeckettCustomLog.error(e);
        }
     }


    /**
     * This method used to get single order details of particular order.
     */

    public void Grading_Req_GetOrderDetails(final Context context,final boolean showLoader,
                                        final ParserCallbackInterface callback, final int requestAction, final String jobId) {
        // Looks up one grading job by jobId. It follows the same three-retry rule as the other
        // grading calls.
        try {
            final String apiName = "get_job_details";
            String URL = SysSettings.BASE_URL_FOR_GRADING + "grading_api/" + apiName;
            CommonRequestVo reqObj = new CommonRequestVo();
            reqObj.jobId = jobId;
            reqObj.userId = userId;
            reqObj.apiVToken = Util.generateAccessToken(apiName);
            reqObj.token = token;

            String jsonString = new Gson().toJson(reqObj, CommonRequestVo.class);
            JSONObject postData = new JSONObject(jsonString);
            HashMap<String, String> paramBody = new HashMap<String, String>();
            AsyncRequest request = new AsyncRequest(context, new ParserCallbackInterface() {

                @Override
                public void onResponseSuccess(int requestAction, Object resultObj) {
                    callback.onResponseSuccess(requestAction, resultObj);
                }

                @Override
                public void onConnectionTimeout(int requestAction, String api, String errorMessage, String className,
                        String method) {
                    // Counts toward the same shared limit as every other request method on this
                    // instance.
                    if (callCount < 3) {
                        callCount = callCount + 1;
                        Grading_Req_GetOrderDetails(context, showLoader, callback, requestAction, jobId);
                    } else if (callCount == 3) {
                        final ParserCallbackInterface callbackInterface = new ParserCallbackInterface() {
                            @Override
                            public void onResponseSuccess(int requestAction, Object resultObj) {
                            }

                            @Override
                            public void onConnectionTimeout(int requestAction, String api, String errorMessage,
                                                            String className, String method) {
                                callback.onConnectionTimeout(requestAction, api, errorMessage, className, method);
                            }
                        };
                        sendServerNotResponding(context, true, callbackInterface, requestAction,
                                getServerNotifyMsg(apiName), errorMessage, className, method);
                    } else {
                        callback.onConnectionTimeout(requestAction, api, errorMessage, className, method);
                    }
                }
            }, "POST", URL, paramBody, postData, requestAction, showLoader, false,
                    "Loading please wait...", null, Constants.timeout, apiName);
            request.execute();
        } catch (Exception e) {
            BeckettCustomLog.error(e);
        }
    }

    /**
     * This method is used to get Pop Report
     */
    public void Grading_Req_GetPopupReportList(final Context context, final boolean showLoader,
                                        final ParserCallbackInterface callback, final int requestAction, final int pageNo,
                                               final String setName, String player, final String sportId) {
        // player is captured by the retry listener without being declared final, so it must stay
        // unassigned in this method.
        try {
            final String apiName = "get_pop_report";
            String URL = SysSettings.BASE_URL_FOR_GRADING + "grading_api/" + apiName;
            CommonRequestVo reqObj = new CommonRequestVo();
            reqObj.userId = userId;
            reqObj.apiVToken = Util.generateAccessToken(apiName);
            reqObj.token = token;
            // The int page number travels as a string, so page 2 is sent as "2". No page size is
            // set here, so only the server decides how many rows come back.
            reqObj.page = "" + pageNo;
            reqObj.playerName = player;
            reqObj.sportId = sportId;
            reqObj.setName = setName;
            String jsonString = new Gson().toJson(reqObj, CommonRequestVo.class);
            JSONObject postData = new JSONObject(jsonString);

            //add any parameters to the POST body as needed
            HashMap<String, String> paramBody = new HashMap<String, String>();
            AsyncRequest request = new AsyncRequest(context, new ParserCallbackInterface() {

                @Override
                public void onResponseSuccess(int requestAction, Object resultObj) {
                    callback.onResponseSuccess(requestAction, resultObj);
                }

                @Override
                public void onConnectionTimeout(int requestAction, String api, String errorMessage, String className,
                        String method) {
                    if (callCount < 3) {
                        callCount = callCount + 1;
                        Grading_Req_GetPopupReportList(context, showLoader, callback, requestAction, pageNo, setName,player, sportId);
                    } else if (callCount == 3) {
                        final ParserCallbackInterface callbackInterface = new ParserCallbackInterface() {
                            @Override
                            public void onResponseSuccess(int requestAction, Object resultObj) {
                            }

                            @Override
                            public void onConnectionTimeout(int requestAction, String api, String errorMessage,
                                                            String className, String method) {
                                callback.onConnectionTimeout(requestAction, api, errorMessage, className, method);
                            }
                        };
                        sendServerNotResponding(context, true, callbackInterface, requestAction,
                                getServerNotifyMsg(apiName), errorMessage, className, method);
                    } else {
                        callback.onConnectionTimeout(requestAction, api, errorMessage, className, method);
                    }
                }
            }, "POST", URL, paramBody, postData, requestAction, showLoader, false,
                    "Loading please wait...", null, Constants.timeout, apiName);
            request.execute();
        } catch (Exception e) {
            BeckettCustomLog.error(e);
        }
    }

    /**
     * This method used to get the set match card list.
     */

    public void graddingSetMatchPopReport(final Context context, final boolean showLoader,
                                           final ParserCallbackInterface callback, final int requestAction,
                                          final int pageNo, final String setId, final String sportId) {
        try {
            final String apiName = "get_set_match_pop_report";

            String URL = SysSettings.BASE_URL_FOR_GRADING + "grading_api/" + apiName;
            CommonRequestVo reqObj = new CommonRequestVo();
            reqObj.userId = userId;
            reqObj.setId = setId;
            reqObj.apiVToken = Util.generateAccessToken(apiName);
            reqObj.token = token;
            reqObj.page = "" + pageNo;
            reqObj.sportId = sportId;
            // functionName repeats the endpoint name sent in the URL. Keep the two in step if the
            // endpoint changes.
            reqObj.functionName = "get_set_match_pop_report";
            String jsonString = new Gson().toJson(reqObj, CommonRequestVo.class);
            JSONObject postData = new JSONObject(jsonString);
            HashMap<String, String> paramBody = new HashMap<String, String>();
            AsyncRequest request = new AsyncRequest(context, new ParserCallbackInterface() {

                @Override
                public void onResponseSuccess(int requestAction, Object resultObj) {
                    callback.onResponseSuccess(requestAction, resultObj);
                }

                @Override
                public void onConnectionTimeout(int requestAction, String api, String errorMessage, String className,
                        String method) {
                    if (callCount < 3) {
                        callCount = callCount + 1;
                        graddingSetMatchPopReport(context, showLoader, callback, requestAction, pageNo, setId, sportId);
                    } else if (callCount == 3) {
                        final ParserCallbackInterface callbackInterface = new ParserCallbackInterface() {
                            @Override
                            public void onResponseSuccess(int requestAction, Object resultObj) {
                            }

                            @Override
                            public void onConnectionTimeout(int requestAction, String api, String errorMessage,
                                                            String className, String method) {
                                callback.onConnectionTimeout(requestAction, api, errorMessage, className, method);
                            }
                        };
                        sendServerNotResponding(context, true, callbackInterface, requestAction,
                                getServerNotifyMsg(apiName), errorMessage, className, method);
                    } else {
                        callback.onConnectionTimeout(requestAction, api, errorMessage, className, method);
                    }
                }
            }, "POST", URL, paramBody, postData, requestAction, showLoader, false,
                    "Loading please wait...", null, Constants.timeout, apiName);
            request.execute();
        } catch (Exception e) {
            BeckettCustomLog.error(e);
        }
    }

    /**
     * This method used to get the player match pop report.
     */

    public void graddingPlayerMatchPopReport(final Context context, final boolean showLoader,
                                          final ParserCallbackInterface callback, final int requestAction,
                                             final int pageNo, final String playerId, final String sportId) {
        try {
            final String apiName = "get_player_match_pop_report";

            String URL = SysSettings.BASE_URL_FOR_GRADING + "grading_api/" + apiName;
            CommonRequestVo reqObj = new CommonRequestVo();
            reqObj.userId = userId;
            // Filters by player instead of by set. Otherwise the request matches the set match pop
            // report.
            reqObj.playerId = playerId;
            reqObj.apiVToken = Util.generateAccessToken(apiName);
            reqObj.token = token;
            reqObj.page = "" + pageNo;
            reqObj.sportId = sportId;
            // Repeats the endpoint name, as in the set match report.
            reqObj.functionName = "get_player_match_pop_report";
            String jsonString = new Gson().toJson(reqObj, CommonRequestVo.class);
            JSONObject postData = new JSONObject(jsonString);
            HashMap<String, String> paramBody = new HashMap<String, String>();
            AsyncRequest request = new AsyncRequest(context, new ParserCallbackInterface() {

                @Override
                public void onResponseSuccess(int requestAction, Object resultObj) {
                    callback.onResponseSuccess(requestAction, resultObj);
                }

                @Override
                public void onConnectionTimeout(int requestAction, String api, String errorMessage, String className,
                                                String method) {
                    if (callCount < 3) {
                        callCount = callCount + 1;
                        graddingPlayerMatchPopReport(context, showLoader, callback, requestAction, pageNo, playerId, sportId);
                    } else if (callCount == 3) {
                        final ParserCallbackInterface callbackInterface = new ParserCallbackInterface() {
                            @Override
                            public void onResponseSuccess(int requestAction, Object resultObj) {
                            }

                            @Override
                            public void onConnectionTimeout(int requestAction, String api, String errorMessage,
                                                            String className, String method) {
                                callback.onConnectionTimeout(requestAction, api, errorMessage, className, method);
                            }
                        };
                        sendServerNotResponding(context, true, callbackInterface, requestAction,
                                getServerNotifyMsg(apiName), errorMessage, className, method);
                    } else {
                        callback.onConnectionTimeout(requestAction, api, errorMessage, className, method);
                    }
                }
            }, "POST", URL, paramBody, postData, requestAction, showLoader, false,
                    "Loading please wait...", null, Constants.timeout, apiName);
            request.execute();
        } catch (Exception e) {
            BeckettCustomLog.error(e);
        }
    }

    /**
     * This method is used for parsing JSON to GradingPopReportListResp for POP report screen
     */
    public GradingPopReportListResp Grading_Res_ProcessPopupReportList(String jsonString) {
        try {
            // Returns null on any parse failure or on null input.
            return new Gson().fromJson(jsonString, GradingPopReportListResp.class);
        } catch (Exception e) {
            // Logged under the order-list method name, not this one.
            LogException(className, "Grading_Res_ProcessOrderList", e);
        }
        return null;
    }


    /**
     * This method is used for parsing JSON to HomeFollowResp
     */
    public HomeFollowResp Home_Resp_Follow(String jsonString) {
        // Stays null if parsing throws, so a null result means the JSON could not be read as
        // HomeFollowResp.
        HomeFollowResp followResp = null;
        try {
            followResp = new Gson().fromJson(jsonString, HomeFollowResp.class);
        } catch (Exception e) {
            LogException(className, "HomeFollowResp", e);
        }
        return followResp;
    }

    /**
     * This method used for card and post following users
     */
    public void Home_Req_Follow(final Context context, final boolean showLoader,
                                final ParserCallbackInterface callback, final int requestAction, final String orgUserId, final String followAction) {
        try {

            final String apiName = "add_user_follow";
            // Home endpoints are SysSettings.BASE_URL plus the endpoint name, with no extra path
            // segment.
            String URL = SysSettings.BASE_URL + apiName;
            CommonRequestVo reqObj = new CommonRequestVo();
            reqObj.apiVToken = Util.generateAccessToken(apiName);
            reqObj.ftype = followAction;
            reqObj.profileId = orgUserId;
            reqObj.token = token;
            reqObj.userId = userId;
            String jsonString = new Gson().toJson(reqObj, CommonRequestVo.class);

            JSONObject postData = new JSONObject(jsonString);
            HashMap<String, String> paramBody = new HashMap<String, String>();
            AsyncRequest request = new AsyncRequest(context, new ParserCallbackInterface() {

                @Override
                public void onResponseSuccess(int requestAction, Object resultObj) {
                    callback.onResponseSuccess(requestAction, resultObj);
                }

                @Override
                public void onConnectionTimeout(int requestAction, String api, String errorMessage, String className,
                        String method) {
                    if (callCount < 3) {
                        callCount = callCount + 1;
                        Home_Req_Follow(context, showLoader, callback, requestAction, orgUserId, followAction);
                    } else if (callCount == 3) {
                        final ParserCallbackInterface callbackInterface = new ParserCallbackInterface() {
                            @Override
                            public void onResponseSuccess(int requestAction, Object resultObj) {
                            }

                            @Override
                            public void onConnectionTimeout(int requestAction, String api, String errorMessage,
                                                            String className, String method) {
                                callback.onConnectionTimeout(requestAction, api, errorMessage, className, method);
                            }
                        };
                        sendServerNotResponding(context, true, callbackInterface, requestAction,
                                getServerNotifyMsg(apiName), errorMessage, className, method);
                    } else {
                        callback.onConnectionTimeout(requestAction, api, errorMessage, className, method);
                    }
                }
            }, "POST", URL, paramBody, postData, requestAction, showLoader, false,
                    "Loading please wait...", null, Constants.timeout, apiName);
            request.execute();
        } catch (Exception e) {
            BeckettCustomLog.error(e);
        }

    }

    /**
     * This method used to get the organization card list.
     */

    public void Home_Req_GetOrgCards(final Context context, final boolean showLoader,
                                final ParserCallbackInterface callback, final int requestAction, final String orgId, final int pageNo) {
        try {
            final String apiName = "get_org_cards";

            String URL = SysSettings.BASE_URL + apiName;
            CommonRequestVo reqObj = new CommonRequestVo();
            reqObj.apiVToken = Util.generateAccessToken(apiName);
            // The caller's orgId is sent as orgUserId, while userId stays the signed-in user from
            // this engine.
            reqObj.orgUserId = orgId;
            reqObj.token = token;
            reqObj.userId = userId;
            // Page 1 is sent as "1", with size "20", unlike the 50 used by the report lists.
            reqObj.page = "" + pageNo;
            reqObj.size = "20";
            String jsonString = new Gson().toJson(reqObj, CommonRequestVo.class);
            JSONObject postData = new JSONObject(jsonString);
            //add any parameters to the POST body as needed
            HashMap<String, String> paramBody = new HashMap<String, String>();
            AsyncRequest request = new AsyncRequest(context, new ParserCallbackInterface() {

                @Override
                public void onResponseSuccess(int requestAction, Object resultObj) {
                    callback.onResponseSuccess(requestAction, resultObj);
                }

                @Override
                public void onConnectionTimeout(int requestAction, String api, String errorMessage, String className,
                        String method) {
                    if (callCount < 3) {
                        callCount = callCount + 1;
                        // The retry keeps orgId and pageNo, so the same page is requested again.
                        Home_Req_GetOrgCards(context, showLoader, callback, requestAction, orgId, pageNo);
                    } else if (callCount == 3) {
                        final ParserCallbackInterface callbackInterface = new ParserCallbackInterface() {
                            @Override
                            public void onResponseSuccess(int requestAction, Object resultObj) {
                            }

                            @Override
                            public void onConnectionTimeout(int requestAction, String api, String errorMessage,
                                                            String className, String method) {
                                callback.onConnectionTimeout(requestAction, api, errorMessage, className, method);
                            }
                        };
                        sendServerNotResponding(context, true, callbackInterface, requestAction,
                                getServerNotifyMsg(apiName), errorMessage, className, method);
                    } else {
                        callback.onConnectionTimeout(requestAction, api, errorMessage, className, method);
                    }

                }
            }, "POST", URL, paramBody, postData, requestAction, showLoader, false,
                    "Loading please wait...", null, Constants.timeout, apiName);
            request.execute();
        } catch (Exception e) {
            BeckettCustomLog.error(e);
        }

    }




	/**
	 * Loads one page of entries for a collection in the given layout. A non-null qStr adds a title
	 * filter. catId is sent as showTags. A retry resends with the same arguments and a fresh
	 * access token.
	 */
	public void getOrganizeCollectionData(final Context context, final boolean showLoader, final String progressMsg, final ParserCallbackInterface callback, final int reqCode, final String collId, final String qStr, final String catId, final int page, final String layout)
	{
		try
		{
			String requestUrl = SysSettings.BASE_ORGANIZE_URL + "load_layout_entries";
			CommonRequestVo obj = new CommonRequestVo();
			obj.apiVToken = Util.generateAccessToken("load_layout_entries");
			obj.token = token;
			obj.userId = userId;
			obj.collectionId = collId;
			// The page number goes as text, e.g. page 2 is sent as "2".
			obj.page = String.valueOf(page);

			obj.showTags = catId;

			// An empty qStr still adds a title filter; only null skips filtering.
			if (qStr != null)
			{
				JSONArray jr = new JSONArray();
				JSONObject withfilters = new JSONObject();
				JSONObject filters = new JSONObject();
				filters.put("field", "title");
				filters.put("op", "cn");
				filters.put("data", qStr);
				jr.put(filters);
				withfilters.put("groupOp", "AND");
				withfilters.put("rules", jr);
				// The filter is sent as a JSON string, not as a nested object. For example, qStr
				// "abc" gives {"groupOp":"AND","rules":[{"field":"title","op":"cn","data":"abc"}]}
				// (key order may vary).
				obj.filters = withfilters.toString();
				obj._search = "true";
			}

			// Sent as the string "false", not as a JSON boolean.
			obj.publicValue = "false";
			obj.layout = layout;
			// Gson leaves out null fields by default. When qStr is null, filters and _search are
			// therefore absent from the body rather than sent as null.
			String dataToPassParse = new Gson().toJson(obj);
			JSONObject jObj = new JSONObject(dataToPassParse);
			HashMap<String, String> urlParams = new HashMap<String, String>();

			AsyncRequest asyncRequest = new AsyncRequest(context, new ParserCallbackInterface()
			{
				@Override
				public void onResponseSuccess(int resCode, Object result)
				{
					callback.onResponseSuccess(resCode, result);
				}

				public void onConnectionTimeout(int reqCode, String resCode, String msg, String serviceNmae, String timeout)
				{

					// With callCount at 0, a request is sent at most four times: the first send
					// plus three retries. The fourth timeout goes to the notice branch instead of
					// retrying.
					if (callCount < 3)
					{
						callCount++;
						// reqCode here is the value reported with the timeout, which shadows the
						// method's parameter. The retry rebuilds the whole body, including a new
						// access token.
						getOrganizeCollectionData(context, showLoader, progressMsg, callback, reqCode, collId, qStr, catId, page, layout);
					}
					else if (callCount == 3)
					{
						// The notice carries an endpoint-specific message along with the msg,
						// service name and timeout reported by the last timeout.
						sendServerNotResponding(context, true, new ParserCallbackInterface()
						{
							@Override
							public void onResponseSuccess(int reqCode, Object result)
							{

							}

							@Override
							public void onConnectionTimeout(int reqCode, String resCode, String msg, String serviceName, String timeout)
							{
								// Only a timeout of the notice itself reaches the caller's
								// callback, with the notice's own values. When the notice
								// succeeds, the caller's callback is not called.
								callback.onConnectionTimeout(reqCode, resCode, msg, serviceName, timeout);
							}
						}, reqCode, getServerNotifyMsg("load_layout_entries"), msg, serviceNmae, timeout);
					}
					else
						callback.onConnectionTimeout(reqCode, resCode, msg, serviceNmae, timeout);

				}

			}, "POST", requestUrl, urlParams, jObj, reqCode, showLoader, false, progressMsg, null, Constants.timeout, "load_layout_entries");
			asyncRequest.execute();
		}
		catch (JSONException e)
		{
			// If the body cannot be built, the error is only logged. No request is sent and
			// callback receives nothing.
			BeckettCustomLog.error(e);
		}

	}

	/**
	 * Requests the layout options for REGULAR, non-public collections. Its retries leave
	 * Constants.timeout unchanged, so they use whatever value another method may already have set.
	 */
	public void getLayoutOptionsApi(final Context context, final boolean showLoader, final ParserCallbackInterface callback, final int reqCode)
	{
		try
		{
			String requestUrl = SysSettings.BASE_ORGANIZE_URL + "get_layout_options";

			CommonRequestVo obj = new CommonRequestVo();
			obj.apiVToken = Util.generateAccessToken("get_layout_options");
			obj.token = token;
			obj.userId = userId;
			obj.publicValue = "false";
			obj.collectionType = "REGULAR";
			String dataToPassParse = new Gson().toJson(obj);
			JSONObject jObj = new JSONObject(dataToPassParse);
			HashMap<String, String> urlParams = new HashMap<String, String>();

			AsyncRequest asyncRequest = new AsyncRequest(context, new ParserCallbackInterface()
			{
				@Override
				public void onResponseSuccess(int resCode, Object result)
				{
					callback.onResponseSuccess(resCode, result);
				}

				public void onConnectionTimeout(int reqCode, String resCode, String msg, String serviceNmae, String timeout)
				{

					if (callCount < 3)
					{
						callCount++;
						getLayoutOptionsApi(context, showLoader, callback, reqCode);
					}
					else if (callCount == 3)
					{
						sendServerNotResponding(context, true, new ParserCallbackInterface()
						{
							@Override
							public void onResponseSuccess(int reqCode, Object result)
							{

							}

							@Override
							public void onConnectionTimeout(int reqCode, String resCode, String msg, String serviceName, String timeout)
							{
								callback.onConnectionTimeout(reqCode, resCode, msg, serviceName, timeout);
							}
						}, reqCode, getServerNotifyMsg("get_layout_options"), msg, serviceNmae, timeout);
					}
					else
						callback.onConnectionTimeout(reqCode, resCode, msg, serviceNmae, timeout);

				}

			}, "POST", requestUrl, urlParams, jObj, reqCode, showLoader, false, "Loading please wait...", null, Constants.timeout, "get_layout_options");
			asyncRequest.execute();
		}
		catch (JSONException e)
		{
			BeckettCustomLog.error(e);
		}

	}

	/**
	 * Fetches the categories from the BAS base URL. Retries leave Constants.timeout as it is.
	 */
	public void getBasCategoryApi(final Context context, final boolean showLoader, final ParserCallbackInterface callback, final int reqCode)
	{
		try
		{
			String requestUrl = SysSettings.BASE_URL_FOR_BAS + "get_bas_categories";

			CommonRequestVo obj = new CommonRequestVo();
			obj.apiVToken = Util.generateAccessToken("get_bas_categories");
			obj.token = token;
			obj.userId = userId;
			String dataToPassParse = new Gson().toJson(obj);
			JSONObject jObj = new JSONObject(dataToPassParse);
			HashMap<String, String> urlParams = new HashMap<String, String>();

			AsyncRequest asyncRequest = new AsyncRequest(context, new ParserCallbackInterface()
			{
				@Override
				public void onResponseSuccess(int resCode, Object result)
				{
					callback.onResponseSuccess(resCode, result);
				}

				public void onConnectionTimeout(int reqCode, String resCode, String msg, String serviceNmae, String timeout)
				{

					if (callCount < 3)
					{
						callCount++;
						getBasCategoryApi(context, showLoader, callback, reqCode);
					}
					else if (callCount == 3)
					{
						sendServerNotResponding(context, true, new ParserCallbackInterface()
						{
							@Override
							public void onResponseSuccess(int reqCode, Object result)
							{

							}

							@Override
							public void onConnectionTimeout(int reqCode, String resCode, String msg, String serviceName, String timeout)
							{
								callback.onConnectionTimeout(reqCode, resCode, msg, serviceName, timeout);
							}
						}, reqCode, getServerNotifyMsg("get_bas_categories"), msg, serviceNmae, timeout);
					}
					else
						callback.onConnectionTimeout(reqCode, resCode, msg, serviceNmae, timeout);

				}

			}, "POST", requestUrl, urlParams, jObj, reqCode, showLoader, false, "Loading please wait...", null, Constants.timeout, "get_bas_categories");
			asyncRequest.execute();
		}
		catch (JSONException e)
		{
			BeckettCustomLog.error(e);
		}

	}

	/**
	 * Player-name suggestions. Unlike the organize calls above, each retry first raises the shared
	 * timeout.
	 */
	public void getBasPlayerSuggestionApi(final Context context, final boolean showLoader, final ParserCallbackInterface callback, final int reqCode, final String playerName)
	{
		try
		{
			String requestUrl = SysSettings.BASE_URL_FOR_BAS + "get_player_auto_suggestion";

			CommonRequestVo obj = new CommonRequestVo();
			obj.apiVToken = Util.generateAccessToken("get_player_auto_suggestion");
			obj.token = token;
			obj.userId = userId;
			obj.playerName = playerName;
			String dataToPassParse = new Gson().toJson(obj);
			JSONObject jObj = new JSONObject(dataToPassParse);
			HashMap<String, String> urlParams = new HashMap<String, String>();

			AsyncRequest asyncRequest = new AsyncRequest(context, new ParserCallbackInterface()
			{
				@Override
				public void onResponseSuccess(int resCode, Object result)
				{
					callback.onResponseSuccess(resCode, result);
				}

				public void onConnectionTimeout(int reqCode, String resCode, String msg, String serviceNmae, String timeout)
				{

					if (callCount < 3)
					{
						callCount++;
						// Constants.timeout is static and is read when the next AsyncRequest is
						// built, so it must be set before the retry call. The new value also
						// applies to all later requests from any method, including those that
						// never set it.
						Constants.timeout = 30;
						getBasPlayerSuggestionApi(context, showLoader, callback, reqCode, playerName);
					}
					else if (callCount == 3)
					{
						sendServerNotResponding(context, true, new ParserCallbackInterface()
						{
							@Override
							public void onResponseSuccess(int reqCode, Object result)
							{

							}

							@Override
							public void onConnectionTimeout(int reqCode, String resCode, String msg, String serviceName, String timeout)
							{
								callback.onConnectionTimeout(reqCode, resCode, msg, serviceName, timeout);
							}
						}, reqCode, getServerNotifyMsg("get_player_auto_suggestion"), msg, serviceNmae, timeout);
					}
					else
						callback.onConnectionTimeout(reqCode, resCode, msg, serviceNmae, timeout);

				}

			}, "POST", requestUrl, urlParams, jObj, reqCode, showLoader, false, "Loading please wait...", null, Constants.timeout, "get_player_auto_suggestion");
			asyncRequest.execute();
		}
		catch (JSONException e)
		{
			BeckettCustomLog.error(e);
		}

	}

	/**
	 * Player search within one category, one page at a time. entryTypeId is sent as categoryId.
	 */
	public void getBasCategoryPlayerSearchApi(final Context context, final boolean showLoader, final ParserCallbackInterface callback, final int reqCode, final String entryTypeId, final String playerName, final int page)
	{
		try
		{
			String requestUrl = SysSettings.BASE_URL_FOR_BAS + "get_bas_categories_player_search";

			CommonRequestVo obj = new CommonRequestVo();
			obj.apiVToken = Util.generateAccessToken("get_bas_categories_player_search");
			obj.token = token;
			obj.userId = userId;
			obj.playerName = playerName;
			obj.categoryId = entryTypeId;
			// The page number is sent as text, e.g. 3 becomes "3".
			obj.page = page + "";
			String dataToPassParse = new Gson().toJson(obj);
			JSONObject jObj = new JSONObject(dataToPassParse);
			HashMap<String, String> urlParams = new HashMap<String, String>();

			AsyncRequest asyncRequest = new AsyncRequest(context, new ParserCallbackInterface()
			{
				@Override
				public void onResponseSuccess(int resCode, Object result)
				{
					callback.onResponseSuccess(resCode, result);
				}

				public void onConnectionTimeout(int reqCode, String resCode, String msg, String serviceNmae, String timeout)
				{

					if (callCount < 3)
					{
						callCount++;
						Constants.timeout = 30;
						getBasCategoryPlayerSearchApi(context, showLoader, callback, reqCode, entryTypeId, playerName, page);
					}
					else if (callCount == 3)
					{
						sendServerNotResponding(context, true, new ParserCallbackInterface()
						{
							@Override
							public void onResponseSuccess(int reqCode, Object result)
							{

							}

							@Override
							public void onConnectionTimeout(int reqCode, String resCode, String msg, String serviceName, String timeout)
							{
								callback.onConnectionTimeout(reqCode, resCode, msg, serviceName, timeout);
							}
						}, reqCode, getServerNotifyMsg("get_bas_categories_player_search"), msg, serviceNmae, timeout);
					}
					else
						callback.onConnectionTimeout(reqCode, resCode, msg, serviceNmae, timeout);

				}

			}, "POST", requestUrl, urlParams, jObj, reqCode, showLoader, false, "Loading please wait...", null, Constants.timeout, "get_bas_categories_player_search");
			asyncRequest.execute();
		}
		catch (JSONException e)
		{
			BeckettCustomLog.error(e);
		}

	}

	/**
	 * Copies the selected entries from the source collection into the destination. The body
	 * matches moveEntriesToCollectionApi; only the endpoint differs.
	 */
	public void addEntriesToCollectionApi(final Context context, final boolean showLoader, final ParserCallbackInterface callback, final int reqCode, final String sourceCollId, final String destiCollId, final List<String> selectedData)
	{
		try
		{
			String requestUrl = SysSettings.BASE_ORGANIZE_URL + "add_entries_to_collection";

			CommonRequestVo obj = new CommonRequestVo();
			obj.apiVToken = Util.generateAccessToken("add_entries_to_collection");
			obj.token = token;
			obj.userId = userId;
			obj.sourceCollectionId = sourceCollId;
			obj.destinationCollectionId = destiCollId;
			// Entry ids are derived from selectedData on every attempt, so a retry sends the list
			// as it stands at that moment.
			obj.entries = getAllSelectedIds(selectedData);
			String dataToPassParse = new Gson().toJson(obj);
			JSONObject jObj = new JSONObject(dataToPassParse);
			HashMap<String, String> urlParams = new HashMap<String, String>();

			AsyncRequest asyncRequest = new AsyncRequest(context, new ParserCallbackInterface()
			{
				@Override
				public void onResponseSuccess(int resCode, Object result)
				{
					callback.onResponseSuccess(resCode, result);
				}

				public void onConnectionTimeout(int reqCode, String resCode, String msg, String serviceNmae, String timeout)
				{

					if (callCount < 3)
					{
						callCount++;
						Constants.timeout = 30;
						addEntriesToCollectionApi(context, showLoader, callback, reqCode, sourceCollId, destiCollId, selectedData);
					}
					else if (callCount == 3)
					{
						sendServerNotResponding(context, true, new ParserCallbackInterface()
						{
							@Override
							public void onResponseSuccess(int reqCode, Object result)
							{

							}

							@Override
							public void onConnectionTimeout(int reqCode, String resCode, String msg, String serviceName, String timeout)
							{
								callback.onConnectionTimeout(reqCode, resCode, msg, serviceName, timeout);
							}
						}, reqCode, getServerNotifyMsg("add_entries_to_collection"), msg, serviceNmae, timeout);
					}
					else
						callback.onConnectionTimeout(reqCode, resCode, msg, serviceNmae, timeout);

				}

			}, "POST", requestUrl, urlParams, jObj, reqCode, showLoader, false, "Loading please wait...", null, Constants.timeout, "add_entries_to_collection");
			asyncRequest.execute();
		}
		catch (JSONException e)
		{
			BeckettCustomLog.error(e);
		}

	}

	/**
	 * Moves the selected entries from the source collection to the destination. A retry resends
	 * the same move request.
	 */
	public void moveEntriesToCollectionApi(final Context context, final boolean showLoader, final ParserCallbackInterface callback, final int reqCode, final String sourceCollId, final String destiCollId, final List<String> selectedData)
	{
		try
		{
			String requestUrl = SysSettings.BASE_ORGANIZE_URL + "move_entries";

			CommonRequestVo obj = new CommonRequestVo();
			obj.apiVToken = Util.generateAccessToken("move_entries");
			obj.token = token;
			obj.userId = userId;
			obj.sourceCollectionId = sourceCollId;
			obj.destinationCollectionId = destiCollId;
			obj.entries = getAllSelectedIds(selectedData);
			String dataToPassParse = new Gson().toJson(obj);
			JSONObject jObj = new JSONObject(dataToPassParse);
			HashMap<String, String> urlParams = new HashMap<String, String>();

			AsyncRequest asyncRequest = new AsyncRequest(context, new ParserCallbackInterface()
			{
				@Override
				public void onResponseSuccess(int resCode, Object result)
				{
					callback.onResponseSuccess(resCode, result);
				}

				public void onConnectionTimeout(int reqCode, String resCode, String msg, String serviceNmae, String timeout)
				{

					if (callCount < 3)
					{
						callCount++;
						Constants.timeout = 30;
						moveEntriesToCollectionApi(context, showLoader, callback, reqCode, sourceCollId, destiCollId, selectedData);
					}
					else if (callCount == 3)
					{
						sendServerNotResponding(context, true, new ParserCallbackInterface()
						{
							@Override
							public void onResponseSuccess(int reqCode, Object result)
							{

							}

							@Override
							public void onConnectionTimeout(int reqCode, String resCode, String msg, String serviceName, String timeout)
							{
								callback.onConnectionTimeout(reqCode, resCode, msg, serviceName, timeout);
							}
						}, reqCode, getServerNotifyMsg("move_entries"), msg, serviceNmae, timeout);
					}
					else
						callback.onConnectionTimeout(reqCode, resCode, msg, serviceNmae, timeout);

				}

			}, "POST", requestUrl, urlParams, jObj, reqCode, showLoader, false, "Loading please wait...", null, Constants.timeout, "move_entries");
			asyncRequest.execute();
		}
		catch (JSONException e)
		{
			BeckettCustomLog.error(e);
		}

	}

	/**
	 * Lists the user's organize collections. Retries raise the shared timeout like the BAS calls.
	 */
	public void getOrganizeCollectionApi(final Context context, final boolean showLoader, final ParserCallbackInterface callback, final int reqCode)
	{
		try
		{
			String requestUrl = SysSettings.BASE_ORGANIZE_URL + "get_organize_collections";

			CommonRequestVo obj = new CommonRequestVo();
			obj.apiVToken = Util.generateAccessToken("get_organize_collections");
			obj.token = token;
			obj.userId = userId;
			String dataToPassParse = new Gson().toJson(obj);
			JSONObject jObj = new JSONObject(dataToPassParse);
			HashMap<String, String> urlParams = new HashMap<String, String>();

			AsyncRequest asyncRequest = new AsyncRequest(context, new ParserCallbackInterface()
			{
				@Override
				public void onResponseSuccess(int resCode, Object result)
				{
					callback.onResponseSuccess(resCode, result);
				}

				public void onConnectionTimeout(int reqCode, String resCode, String msg, String serviceNmae, String timeout)
				{

					if (callCount < 3)
					{
						callCount++;
						Constants.timeout = 30;
						getOrganizeCollectionApi(context, showLoader, callback, reqCode);
					}
					else if (callCount == 3)
					{
						sendServerNotResponding(context, true, new ParserCallbackInterface()
						{
							@Override
							public void onResponseSuccess(int reqCode, Object result)
							{

							}

							@Override
							public void onConnectionTimeout(int reqCode, String resCode, String msg, String serviceName, String timeout)
							{
								callback.onConnectionTimeout(reqCode, resCode, msg, serviceName, timeout);
							}
						}, reqCode, getServerNotifyMsg("get_organize_collections"), msg, serviceNmae, timeout);
					}
					else
						callback.onConnectionTimeout(reqCode, resCode, msg, serviceNmae, timeout);

				}

			}, "POST", requestUrl, urlParams, jObj, reqCode, showLoader, false, "Loading please wait...", null, Constants.timeout, "get_organize_collections");
			asyncRequest.execute();
		}
		catch (JSONException e)
		{
			BeckettCustomLog.error(e);
		}

	}

	/**
	 * Moves the selected entries of one collection to trash. A retry sends the same entry list
	 * again.
	 */
	public void moveToTrashApi(final Context context, final boolean showLoader, final ParserCallbackInterface callback, final int reqCode, final List<String> selectedData, final String collectionId_string)
	{
		try
		{
			String requestUrl = SysSettings.BASE_ORGANIZE_URL + "move_entries_to_trash";

			CommonRequestVo obj = new CommonRequestVo();
			obj.apiVToken = Util.generateAccessToken("move_entries_to_trash");
			obj.token = token;
			obj.userId = userId;
			obj.collectionId = collectionId_string;
			obj.entries = getAllSelectedIds(selectedData);
			String dataToPassParse = new Gson().toJson(obj);
			JSONObject jObj = new JSONObject(dataToPassParse);
			HashMap<String, String> urlParams = new HashMap<String, String>();

			AsyncRequest asyncRequest = new AsyncRequest(context, new ParserCallbackInterface()
			{
				@Override
				public void onResponseSuccess(int resCode, Object result)
				{
					callback.onResponseSuccess(resCode, result);
				}

				public void onConnectionTimeout(int reqCode, String resCode, String msg, String serviceNmae, String timeout)
				{

					if (callCount < 3)
					{
						callCount++;
						Constants.timeout = 30;
						moveToTrashApi(context, showLoader, callback, reqCode, selectedData, collectionId_string);
					}
					else if (callCount == 3)
					{
						sendServerNotResponding(context, true, new ParserCallbackInterface()
						{
							@Override
							public void onResponseSuccess(int reqCode, Object result)
							{

							}

							@Override
							public void onConnectionTimeout(int reqCode, String resCode, String msg, String serviceName, String timeout)
							{
								callback.onConnectionTimeout(reqCode, resCode, msg, serviceName, timeout);
							}
						}, reqCode, getServerNotifyMsg("move_entries_to_trash"), msg, serviceNmae, timeout);
					}
					else
						callback.onConnectionTimeout(reqCode, resCode, msg, serviceNmae, timeout);
				}

			}, "POST", requestUrl, urlParams, jObj, reqCode, showLoader, false, "Loading please wait...", null, Constants.timeout, "move_entries_to_trash");
			asyncRequest.execute();
		}
		catch (JSONException e)
		{
			BeckettCustomLog.error(e);
		}
	}

	/**
	 * Posts a feed message about itemChoose. type only decides is_player and is not sent itself.
	 * Retries leave Constants.timeout unchanged.
	 */
	public void Public_Feed_CreateFeed(final Context context, final boolean showLoader, final ParserCallbackInterface callback, final int reqCode, final String MsgContent, final String itemChoose, final int type)
	{
		try
		{
			String requestUrl = SysSettings.BASE_URL + "create_feed";

			CommonRequestVoIsPlayer obj = new CommonRequestVoIsPlayer();
			obj.apiVToken = Util.generateAccessToken("create_feed");
			obj.msg = MsgContent;
			obj.token = token;
			obj.userId = userId;
			obj.itemId = itemChoose;
			// 63 marks a player result
			if (type == 63)
				obj.is_player = 1;
			else
				obj.is_player = 0;

			// CommonRequestVoIsPlayer is serialized here, so is_player goes as the number 1 or 0,
			// not as a string.
			String dataToPassParse = new Gson().toJson(obj);
			JSONObject jObj = new JSONObject(dataToPassParse);
			HashMap<String, String> urlParams = new HashMap<String, String>();

			AsyncRequest asyncRequest = new AsyncRequest(context, new ParserCallbackInterface()
			{
				@Override
				public void onResponseSuccess(int resCode, Object result)
				{
					callback.onResponseSuccess(resCode, result);
				}

				public void onConnectionTimeout(int reqCode, String resCode, String msg, String serviceNmae, String timeout)
				{

					if (callCount < 3)
					{
						callCount++;
						Public_Feed_CreateFeed(context, showLoader, callback, reqCode, MsgContent, itemChoose, type);
					}
					else if (callCount == 3)
					{
						sendServerNotResponding(context, true, new ParserCallbackInterface()
						{
							@Override
							public void onResponseSuccess(int reqCode, Object result)
							{

							}

							@Override
							public void onConnectionTimeout(int reqCode, String resCode, String msg, String serviceName, String timeout)
							{
								callback.onConnectionTimeout(reqCode, resCode, msg, serviceName, timeout);
							}
						}, reqCode, getServerNotifyMsg("create_feed"), msg, serviceNmae, timeout);
					}
					else
						callback.onConnectionTimeout(reqCode, resCode, msg, serviceNmae, timeout);

				}

			}, "POST", requestUrl, urlParams, jObj, reqCode, showLoader, false, "Loading please wait...", null, Constants.timeout, "create_feed");
			asyncRequest.execute();
		}
		catch (Exception e)
		{
			// Unlike the other methods, this catches every Exception. Failures while creating or
			// starting the request are also only logged, and callback receives nothing.
			BeckettCustomLog.error(e);
		}
	}


	public void emptyTrashApi(final Context context, final boolean showLoader,
			final ParserCallbackInterface callback, int requestCode) {
		try {
			final String url = SysSettings.BASE_ORGANIZE_URL + "empty_trash";
			final CommonRequestVo addLibDetails = new CommonRequestVo();

			// The access token is generated per endpoint name, and the same name is passed as
			// AsyncRequest's last argument and to getServerNotifyMsg.
			addLibDetails.apiVToken = Util.generateAccessToken("empty_trash");
			addLibDetails.token = token;
			addLibDetails.userId = userId;
			// Gson serializes the value object and JSONObject parses it back, because AsyncRequest
			// takes a JSONObject body. A JSONException from that parse lands in the catch below.
			final String jsonRequest = new Gson().toJson(addLibDetails);
			final JSONObject finalObject = new JSONObject(jsonRequest);
			// Always empty here; no extra headers are added to these requests.
			final HashMap<String, String> headers = new HashMap<String, String>();

			new AsyncRequest(context, new ParserCallbackInterface() {
				@Override
				public void onResponseSuccess(int requestCode, Object object) {
					callback.onResponseSuccess(requestCode, object);
				}

				@Override
				public void onConnectionTimeout(
						final int requestCode,
						String heading,
						final String msg,
						final String lBtnName,
						final String rBtnName) {

					// Retry by calling the whole method again, so the request body and its
					// apiVToken are built anew each time. The requestCode passed on is the one
					// handed to this timeout callback, which shadows the method's own parameter.
					if (callCount < 3) {

						callCount++;
						emptyTrashApi(context, showLoader, callback, requestCode);
					} else {
						// callCount is not incremented in this branch, so it stays at 3. A later
						// timeout on this instance lands here again rather than in the else branch
						// below.
						if (callCount == 3) {

							sendServerNotResponding(context, true,
									new ParserCallbackInterface() {
										// A success reported by the server-not-responding request
										// is dropped; only its timeout reaches the caller's
										// callback.
										@Override
										public void onResponseSuccess(
												int requestCode, Object object) {
										}

										@Override
										public void onConnectionTimeout(
												int requestCode, String heading,
												String msg, String lBtnName,
												String rBtnName) {
											callback.onConnectionTimeout(requestCode, heading, msg, lBtnName, rBtnName);
										}
									}, requestCode,
									getServerNotifyMsg("empty_trash"), msg,
									lBtnName, rBtnName);
						} else
							callback.onConnectionTimeout(requestCode, heading,
									msg, lBtnName, rBtnName);
					}
				}
			}, "POST", url, headers, finalObject, requestCode, showLoader,
					false, "Loading please wait...", null, Constants.timeout,
					"empty_trash").execute();

		} catch (JSONException e) {
			// A request that fails to build is only logged; the callback is not notified.
			BeckettCustomLog.error(e);
		}
	}

	/**
	 * Joins the ids with commas and no trailing separator, e.g. ["a","b","c"] gives "a,b,c" and
	 * ["a"] gives "a". The list must hold at least one element: when it is empty, sb stays null
	 * and the toString call below throws NullPointerException.
	 */
	private String getAllSelectedIds(final List<String> selectedEntryList) {

		StringBuilder sb = null;

		final int length = selectedEntryList.size();
		if (length > 0) {
			for (final String cursor : selectedEntryList) {
				if (sb != null) {
					sb.append(new StringBuffer("," + cursor));
					continue;
				} else {
					sb = new StringBuilder(cursor);
				}
			}
		}
		return sb.toString();
	}

	public void removeEntryFromCollection(final Context context,
			final boolean showLoader, final ParserCallbackInterface callback,
			int requestCode, final String collectionId,
			final String selectedData) {

		try {
			final String url = SysSettings.BASE_ORGANIZE_URL + "remove_entries_from_collection";
			final CommonRequestVo addLibDetails = new CommonRequestVo();

			addLibDetails.apiVToken = Util.generateAccessToken("remove_entries_from_collection");

			addLibDetails.token = token;
			addLibDetails.userId = userId;
			addLibDetails.collectionId = collectionId;
			addLibDetails.entries = selectedData;

			final String jsonRequest = new Gson().toJson(addLibDetails);

			final JSONObject finalObject = new JSONObject(jsonRequest);
			final HashMap<String, String> headers = new HashMap<String, String>();

			new AsyncRequest(context, new ParserCallbackInterface() {
				@Override
				public void onResponseSuccess(int requestCode, Object object) {
					callback.onResponseSuccess(requestCode, object);
				}

				@Override
				public void onConnectionTimeout(final int requestCode,
						String heading, final String msg,
						final String lBtnName, final String rBtnName) {

					if (callCount < 3) {

						callCount++;
						removeEntryFromCollection(context, showLoader,
								callback, requestCode, collectionId,
								selectedData);
					} else {
						if (callCount == 3) {

							sendServerNotResponding(context, true,
									new ParserCallbackInterface() {
										@Override
										public void onResponseSuccess(
												int requestCode, Object object) {
										}

										@Override
										public void onConnectionTimeout(
												int requestCode,
												String heading, String msg,
												String lBtnName, String rBtnName) {
											callback.onConnectionTimeout(requestCode, heading, msg, lBtnName, rBtnName);
										}
									}, requestCode,
									getServerNotifyMsg("remove_entries_from_collection"),
									msg, lBtnName, rBtnName);
						} else
							callback.onConnectionTimeout(requestCode, heading,
									msg, lBtnName, rBtnName);
					}
				}
			}, "POST", url, headers, finalObject, requestCode, showLoader,
					false, "Loading please wait...", null, Constants.timeout,
					"remove_entries_from_collection").execute();

		} catch (JSONException e) {
			BeckettCustomLog.error(e);
		}
	}

	public void callLikedApi(final Context context, final boolean showLoader,
			final ParserCallbackInterface callback, int requestCode, final String itemId, final int resultType) {
		try {
			// Likes and dislikes share the add_user_likes endpoint and differ only in ltype.
			final String url = SysSettings.BASE_URL + "add_user_likes";
			final CommonRequestVoIsPlayer addLikeRequest = new CommonRequestVoIsPlayer();
			addLikeRequest.userId = userId;
			addLikeRequest.token = token;
			addLikeRequest.apiVToken = Util.generateAccessToken("add_user_likes");

			addLikeRequest.itemId = itemId;
			addLikeRequest.ltype = "LIKE";
			// result type 63 marks a player
			if(resultType ==  63)
				addLikeRequest.is_player = 1;
			else
				addLikeRequest.is_player =0;

			final String jsonRequest = new Gson().toJson(addLikeRequest);
			final JSONObject finalObject = new JSONObject(jsonRequest);
			final HashMap<String, String> headers = new HashMap<String, String>();

			new AsyncRequest(context, new ParserCallbackInterface() {
				@Override
				public void onResponseSuccess(int requestCode, Object object) {
					callback.onResponseSuccess(requestCode, object);
				}

				@Override
				public void onConnectionTimeout(final int requestCode,
						String heading, final String msg,
						final String lBtnName, final String rBtnName) {

					if (callCount < 3) {

						callCount++;
						callLikedApi(context, showLoader, callback, requestCode, itemId, resultType);
					} else {
						if (callCount == 3) {

							sendServerNotResponding(context, true,
									new ParserCallbackInterface() {
										@Override
										public void onResponseSuccess(int requestCode, Object object) {
										}

										@Override
										public void onConnectionTimeout(int requestCode,  String heading,
												String msg, String lBtnName, String rBtnName) {
											callback.onConnectionTimeout(requestCode, heading, msg, lBtnName, rBtnName);
										}
									}, requestCode,
									getServerNotifyMsg("add_user_likes"),
									msg, lBtnName, rBtnName);
						} else
							callback.onConnectionTimeout(requestCode, heading,
									msg, lBtnName, rBtnName);
					}
				}
			}, "POST", url, headers, finalObject, requestCode, showLoader,
					false, "Loading please wait...", null, Constants.timeout,
					"add_user_likes").execute();
		} catch (JSONException e) {
			BeckettCustomLog.error(e);
		}
	}

	public void callDislikeApi(final Context context,
			final boolean showLoader, final ParserCallbackInterface callback,
			int requestCode, final String itemId, final int resultType) {

		try {
			final String url = SysSettings.BASE_URL + "add_user_likes";
			final CommonRequestVoIsPlayer addLikeRequest = new CommonRequestVoIsPlayer();
			addLikeRequest.userId = userId;
			addLikeRequest.token = token;

			addLikeRequest.apiVToken = Util.generateAccessToken("add_user_likes");

			addLikeRequest.itemId = itemId;
			// Same body as callLikedApi apart from this value.
			addLikeRequest.ltype = "DISLIKE";



			// result type 63 marks a player
			if(resultType ==  63)
				addLikeRequest.is_player = 1;
			else
				addLikeRequest.is_player =0;


			final String jsonRequest = new Gson().toJson(addLikeRequest);
			final JSONObject finalObject = new JSONObject(jsonRequest);
			final HashMap<String, String> headers = new HashMap<String, String>();

			new AsyncRequest(context, new ParserCallbackInterface() {
				@Override
				public void onResponseSuccess(int requestCode, Object object) {
					callback.onResponseSuccess(requestCode, object);
				}

				@Override
				public void onConnectionTimeout(final int requestCode,
						String heading, final String msg,
						final String lBtnName, final String rBtnName) {

					if (callCount < 3) {

						callCount++;
						callDislikeApi(context, showLoader, callback,
								requestCode, itemId, resultType);
					} else {
						if (callCount == 3) {

							sendServerNotResponding(context, true,
									new ParserCallbackInterface() {
										@Override
										public void onResponseSuccess(
												int requestCode, Object object) {
										}

										@Override
										public void onConnectionTimeout(
												int requestCode,
												String heading, String msg,
												String lBtnName, String rBtnName) {
											callback.onConnectionTimeout(requestCode, heading, msg, lBtnName, rBtnName);
										}
									}, requestCode,
									getServerNotifyMsg("add_user_likes"),
									msg, lBtnName, rBtnName);
						} else
							callback.onConnectionTimeout(requestCode, heading,
									msg, lBtnName, rBtnName);
					}
				}
			}, "POST", url, headers, finalObject, requestCode, showLoader,
					false, "Loading please wait...", null, Constants.timeout,
					"add_user_likes").execute();
		} catch (JSONException e) {
			BeckettCustomLog.error(e);
		}
	}

	public void getBeckettFeedsResultType(final Context context,
			final ParserCallbackInterface callback, int requestCode,
			final boolean showLoader, final String progressMsg,
			final String selectedSport, final String selectedbrandValue,
			final String selectedYear, final int page,
			final String searchedTerm, final String selectedTeam,
			final String selectedMnf, final String selectedPlayer,
			final String cardNum, final String selectedCollege,
			final String selectedSetType, final String selectedPriceChange,
			final String selectedSet, final String selectedResultType, final String selectedAttribute) {
		try {
			final String url = SysSettings.BASE_URL + "search_item";

			// With no userId or token, nothing is sent and the callback is never called, so the
			// caller gets neither success nor timeout.
			if (userId != null && token != null) {

				final CommonRequestVo feedDetail = new CommonRequestVo();

				feedDetail.token = token;
				feedDetail.userId = userId;
				feedDetail.sport = selectedSport;
				feedDetail.size = "20";
				feedDetail.brand = selectedbrandValue;
				feedDetail.formatted = "true";

				// Splits a range such as "2019-2020" into yearStart "2019" and yearEnd "2020". For
				// "2019-", split drops the trailing empty string, leaving one element. For "-",
				// split returns an empty array, so neither field is set.
				if (selectedYear != null && selectedYear.contains("-")) {
					final String[] years = selectedYear.split("-");
					if (years.length > 0) {
						feedDetail.yearStart = years[0];
						// years[1] is missing when the value ends with the separator. The
						// ArrayIndexOutOfBoundsException is caught here and yearEnd is sent as an
						// empty string instead.
						try {
							feedDetail.yearEnd = years[1];
						} catch (final IndexOutOfBoundsException exception) {
							feedDetail.yearEnd = "";
						}
					}
				} else {
					// Without a separator the whole value, null included, goes in yearStart and
					// yearEnd stays unset. Gson omits null fields by default, so an unset yearEnd
					// is left out of the body rather than sent as "".
					feedDetail.yearStart = selectedYear;
				}

				// page is sent as a string, e.g. 2 becomes "2". size is also a string, fixed at
				// "20" per page.
				feedDetail.page = page + "";
				feedDetail.apiVToken = Util.generateAccessToken("search_item");

				feedDetail.term = searchedTerm;
				feedDetail.team = selectedTeam;
				feedDetail.mnf = selectedMnf;
				feedDetail.player = selectedPlayer;
				// vintage is always sent as an empty string; it is not a parameter.
				feedDetail.vintage = "";
				feedDetail.setType = selectedSetType;
				feedDetail.college = selectedCollege;
				feedDetail.priceChange = selectedPriceChange;
				feedDetail.set = selectedSet;
				feedDetail.attr = selectedAttribute;
				feedDetail.cardNum = cardNum;
				// If no result type is selected, fall back to the default
				// result types
				if (selectedResultType != null
						&& selectedResultType.trim().length() > 0) {
					feedDetail.resultType = selectedResultType;
				} else {
					// This default differs from getBeckettFeeds, which falls back to "63|59|67".
					// Blank or whitespace-only input also takes this branch.
					feedDetail.resultType = "63|59|";
				}
				final String jsonRequest = new Gson().toJson(feedDetail);
				final JSONObject finalObject = new JSONObject(jsonRequest);
				final HashMap<String, String> headers = new HashMap<String, String>();

				new AsyncRequest(context, new ParserCallbackInterface() {
					@Override
					public void onResponseSuccess(int requestCode,
							Object object) {
						callback.onResponseSuccess(requestCode, object);
					}

					@Override
					public void onConnectionTimeout(final int requestCode,
							String heading, final String msg,
							final String lBtnName, final String rBtnName) {

						if (callCount < 3) {

							callCount++;
							getBeckettFeedsResultType(context, callback,
									requestCode, showLoader, progressMsg,
									selectedSport, selectedbrandValue,
									selectedYear, page, searchedTerm,
									selectedTeam, selectedMnf, selectedPlayer,
									cardNum, selectedCollege, selectedSetType,
									selectedPriceChange, selectedSet,
									selectedResultType,selectedAttribute);
						} else {
							if (callCount == 3) {

								sendServerNotResponding(context, true,
										new ParserCallbackInterface() {
											@Override
											public void onResponseSuccess(
													int requestCode,
													Object object) {
											}

											@Override
											public void onConnectionTimeout(
													int requestCode,
													String heading,
													String msg,
													String lBtnName,
													String rBtnName) {
												callback.onConnectionTimeout(requestCode, heading, msg, lBtnName, rBtnName);
											}
										}, requestCode,
										getServerNotifyMsg("search_item"),
										msg, lBtnName, rBtnName);
							} else
								callback.onConnectionTimeout(requestCode,
										heading, msg, lBtnName, rBtnName);
						}
					}
				}, "POST", url, headers, finalObject, requestCode, showLoader,
						false, progressMsg, null, Constants.timeout,
						"search_item").execute();
			}
		} catch (Exception e) {
			// Any failure while building the request is only logged; the callback is not notified.
			BeckettCustomLog.error(e);
		}
	}

	public void getBeckettFeeds(final Context context,
			final ParserCallbackInterface callback, int requestCode,
			final boolean showLoader, final String progressMsg,
			final String selectedSport, final String selectedbrandValue,
			final String selectedYear, final int page,
			final String searchedTerm, final String selectedTeam,
			final String selectedMnf, final String selectedPlayer,
			final String cardNum, final String selectedCollege,
			final String selectedSetType, final String selectedPriceChange,
			final String selectedSet, final String selectedResultType, final String selectedAtt) {

		try {
			final String url = SysSettings.BASE_URL + "search_item";
			if (userId != null && token != null) {

				final CommonRequestVo feedDetail = new CommonRequestVo();

				feedDetail.token = token;
				feedDetail.userId = userId;
				feedDetail.sport = selectedSport;
				feedDetail.size = "20";
				feedDetail.brand = selectedbrandValue;
				feedDetail.formatted = "true";

				if (selectedYear != null && selectedYear.contains("-")) {
					final String[] years = selectedYear.split("-");
					if (years.length > 0) {
						feedDetail.yearStart = years[0];
						try {
							feedDetail.yearEnd = years[1];
						} catch (final IndexOutOfBoundsException exception) {
							feedDetail.yearEnd = "";
						}
					}
				} else {
					feedDetail.yearStart = selectedYear;
				}

				feedDetail.page = page + "";
				feedDetail.apiVToken = Util.generateAccessToken("search_item");

				feedDetail.term = searchedTerm;
				feedDetail.team = selectedTeam;
				feedDetail.mnf = selectedMnf;
				feedDetail.player = selectedPlayer;
				feedDetail.vintage = "";
				feedDetail.setType = selectedSetType;
				feedDetail.college = selectedCollege;
				feedDetail.priceChange = selectedPriceChange;
				feedDetail.set = selectedSet;
				feedDetail.resultType = selectedResultType;
				feedDetail.cardNum = cardNum;
				feedDetail.attr = selectedAtt;

				// If no result type is selected, fall back to the default
				// result types
				if (selectedResultType != null && selectedResultType.trim().length() > 0) {
					feedDetail.resultType = selectedResultType;
				} else {
					feedDetail.resultType = "63|59|67";
				}

				final String jsonRequest = new Gson().toJson(feedDetail);
				final JSONObject finalObject = new JSONObject(jsonRequest);
				final HashMap<String, String> headers = new HashMap<String, String>();

				new AsyncRequest(context, new ParserCallbackInterface() {
					@Override
					public void onResponseSuccess(int requestCode,
							Object object) {
						callback.onResponseSuccess(requestCode, object);
					}

					@Override
					public void onConnectionTimeout(final int requestCode,
							String heading, final String msg,
							final String lBtnName, final String rBtnName) {

						if (callCount < 3) {

							callCount++;
							getBeckettFeeds(context, callback, requestCode,
									showLoader, progressMsg, selectedSport,
									selectedbrandValue, selectedYear, page,
									searchedTerm, selectedTeam, selectedMnf,
									selectedPlayer, cardNum, selectedCollege,
									selectedSetType, selectedPriceChange,
									selectedSet, selectedResultType, selectedAtt);
						} else {
							if (callCount == 3) {

								sendServerNotResponding(context, true,
										new ParserCallbackInterface() {
											@Override
											public void onResponseSuccess(
													int requestCode,
													Object object) {
											}

											@Override
											public void onConnectionTimeout(
													int requestCode,
													String heading,
													String msg,
													String lBtnName,
													String rBtnName) {
												callback.onConnectionTimeout(requestCode, heading, msg, lBtnName, rBtnName);
											}
										}, requestCode,
										getServerNotifyMsg("search_item"),
										msg, lBtnName, rBtnName);
							} else
								callback.onConnectionTimeout(requestCode,
										heading, msg, lBtnName, rBtnName);
						}
					}
				}, "POST", url, headers, finalObject, requestCode, showLoader,
						false, progressMsg, null, Constants.timeout,
						"search_item").execute();
			}

		} catch (Exception e) {
			BeckettCustomLog.error(e);
		}
	}

	public void getPlayerCards(final Context context,
							   final ParserCallbackInterface callback, int requestCode,
							   final boolean showLoader, final String progressMsg, final int page, final String playerId,
							   final String selectedTeam, final String selectedAttributes, final String minPrice,
							   final String maxPrice) {

		try {
			final String url = SysSettings.BASE_URL + "search_item";
			if (userId != null && token != null) {

				final CommonRequestVo feedDetail = new CommonRequestVo();

				feedDetail.token = token;
				feedDetail.userId = userId;
				feedDetail.size = "20";
				feedDetail.formatted = "true";



				feedDetail.page = page + "";
				feedDetail.apiVToken = Util.generateAccessToken("search_item");

				feedDetail.player = playerId;
				feedDetail.team = selectedTeam;
				feedDetail.attr = selectedAttributes;
				feedDetail.minPrice = minPrice;
				feedDetail.maxPrice = maxPrice;
				// Player card searches always use result type 59 regardless of other filters.
				feedDetail.resultType = "59";

				final String jsonRequest = new Gson().toJson(feedDetail);
				final JSONObject finalObject = new JSONObject(jsonRequest);
				final HashMap<String, String> headers = new HashMap<String, String>();

				new AsyncRequest(context, new ParserCallbackInterface() {
					@Override
					public void onResponseSuccess(int requestCode,
												  Object object) {
						callback.onResponseSuccess(requestCode, object);
					}

					@Override
					public void onConnectionTimeout(final int requestCode,
													String heading, final String msg,
													final String lBtnName, final String rBtnName) {

						if (callCount < 3) {

							callCount++;
							getPlayerCards(context, callback, requestCode, showLoader,
									progressMsg, page, playerId,
									selectedTeam, selectedAttributes, minPrice, maxPrice);
						} else {
							if (callCount == 3) {

								sendServerNotResponding(context, true,
										new ParserCallbackInterface() {
											@Override
											public void onResponseSuccess(
													int requestCode,
													Object object) {
											}

											@Override
											public void onConnectionTimeout(
													int requestCode,
													String heading,
													String msg,
													String lBtnName,
													String rBtnName) {
												callback.onConnectionTimeout(requestCode, heading, msg, lBtnName, rBtnName);
											}
										}, requestCode,
										getServerNotifyMsg("search_item"),
										msg, lBtnName, rBtnName);
							} else
								callback.onConnectionTimeout(requestCode,
										heading, msg, lBtnName, rBtnName);
						}
					}
				}, "POST", url, headers, finalObject, requestCode, showLoader,
						false, progressMsg, null, Constants.timeout,
						"search_item").execute();
			}

		} catch (Exception e) {
			BeckettCustomLog.error(e);
		}
	}

	public void getPlayerCardStatus(final Context context,
									final ParserCallbackInterface callback, int requestCode,
									final boolean showLoader, final String progressMsg,
									final int page, final String playerId,
									final String pricingType) {


		try {
			// Unlike the other player and feed methods, this one posts to get_player_cards rather
			// than search_item.
			final String url = SysSettings.BASE_URL + "get_player_cards";
			if (userId != null && token != null) {

				final CommonRequestVo feedDetail = new CommonRequestVo();

				feedDetail.token = token;
				feedDetail.userId = userId;
				// pricingType must be non-null: a null here throws NullPointerException, which the
				// catch below only logs. These two pricing types request pages of 10 instead of
				// 20. The comparison ignores case.
				if(pricingType.equalsIgnoreCase("recently_added") || pricingType.equalsIgnoreCase("recently_price_change"))
					feedDetail.size = "10";
				else
					feedDetail.size = "20";
				feedDetail.formatted = "true";
				feedDetail.page = page + "";
				feedDetail.apiVToken = Util.generateAccessToken("get_player_cards");
				feedDetail.playerId = playerId;
				feedDetail.pricingType = pricingType;

				final String jsonRequest = new Gson().toJson(feedDetail);
				final JSONObject finalObject = new JSONObject(jsonRequest);
				final HashMap<String, String> headers = new HashMap<String, String>();

				AsyncRequest asyncRequest = new AsyncRequest(context, new ParserCallbackInterface() {
					@Override
					public void onResponseSuccess(int requestCode,
												  Object object) {
						callback.onResponseSuccess(requestCode, object);
					}

					@Override
					public void onConnectionTimeout(final int requestCode,
													String heading, final String msg,
													final String lBtnName, final String rBtnName) {

						if (callCount < 3) {

							callCount++;
							getPlayerCardStatus(context, callback, requestCode, showLoader,
									progressMsg, page, playerId,
									pricingType);
						} else {
							if (callCount == 3) {

								sendServerNotResponding(context, true,
										new ParserCallbackInterface() {
											@Override
											public void onResponseSuccess(
													int requestCode,
													Object object) {
											}

											@Override
											public void onConnectionTimeout(
													int requestCode,
													String heading,
													String msg,
													String lBtnName,
													String rBtnName) {
												callback.onConnectionTimeout((requestCode), heading, msg, lBtnName, rBtnName);
											}
										}, requestCode,
										getServerNotifyMsg("get_player_cards"),
										msg, lBtnName, rBtnName);
							} else
								callback.onConnectionTimeout(requestCode,
										heading, msg, lBtnName, rBtnName);
						}
					}
				}, "POST", url, headers, finalObject, requestCode, showLoader,
						false, progressMsg, null, Constants.timeout,
						"get_player_cards");
				// The request is built into a local first and executed on the next line. The retry
				// and timeout handling matches the other methods.
				asyncRequest.execute();
			}

		} catch (Exception e) {
			BeckettCustomLog.error(e);
		}
	}



    /**
     * Posts a share of an item to add_user_share. is_player is set from pos, and a timeout is
     * retried the same way as in every other method here.
     */
    public void becketFeedShareApi(final Context context, final boolean showLoader, final ParserCallbackInterface pci, int requestCode, final String itemId, final String type, final int pos) {
        try {

            final String url = SysSettings.BASE_URL + "add_user_share";

            CommonRequestVoIsPlayer commonRequestVo = new CommonRequestVoIsPlayer();
            commonRequestVo.userId = userId;
            commonRequestVo.token = token;
            commonRequestVo.apiVToken = Util.generateAccessToken("add_user_share");
            commonRequestVo.itemId = itemId;
            commonRequestVo.stype = type;

            // is_player is 1 only when pos is exactly 63. Any other pos, including 0 or a negative
            // value, sends 0.
            if (pos == 63)
                commonRequestVo.is_player = 1;
            else
                commonRequestVo.is_player = 0;

            // The request object is turned into JSON with Gson and then parsed back into a
            // JSONObject, because AsyncRequest takes the body as a JSONObject. Gson leaves out
            // fields that are null by default, so fields this method does not set do not appear in
            // the body.
            Gson gson = new Gson();
            String json = gson.toJson(commonRequestVo);
            JSONObject jObj = null;
            // A JSONException from this parse skips the request entirely and ends up in the catch
            // below.
            jObj = new JSONObject(json);

            // Stays empty. Every value travels in jObj.
            HashMap<String, String> params = new HashMap<String, String>();
            AsyncRequest asyncRequest = new AsyncRequest(context, new ParserCallbackInterface() {

                @Override
                public void onResponseSuccess(int AsyncRequestType, Object result) {
                    // A success is passed through unchanged with the request type AsyncRequest
                    // reports.
                    pci.onResponseSuccess(AsyncRequestType, result);
                }

                @Override
                public void onConnectionTimeout(int AsyncRequestType, String title, String message, String responseCode, String responseMessage) {

                    // Retry up to three times, then report the server as not responding
                    if (callCount < 3) {
                        // Counting, starting from 0: timeouts one, two and three each raise
                        // callCount and resend the request. A fourth timeout finds callCount at 3
                        // and sends the server-not-responding notice. That makes four attempts at
                        // most from a fresh instance.
                        callCount++;
                        // The retry calls this method again, so the body is rebuilt and
                        // Util.generateAccessToken is called again. The request type from the
                        // callback is passed on as the new requestCode.
                        becketFeedShareApi(context, showLoader, pci, AsyncRequestType, itemId, type, pos);
                    } else {
                        if (callCount == 3) {
                            // The notice goes out with its loader flag set to true, whatever
                            // showLoader was. The caller only hears of the timeout if the notice
                            // itself also times out.
                            sendServerNotResponding(context, true, new ParserCallbackInterface() {

                                // Left empty on purpose: if the notice goes through, pci gets no
                                // callback at all for this request.
                                @Override
                                public void onResponseSuccess(int reqType, Object result) {

                                }

                                @Override
                                public void onConnectionTimeout(int reqType, String title,
                                                                String message, String responseCode, String responseMessage) {
                                    // The values passed on here come from the notice's own
                                    // timeout, not from the original request.
                                    pci.onConnectionTimeout(reqType, title, message, responseCode, responseMessage);
                                }
                            }, AsyncRequestType, getServerNotifyMsg("add_user_share"), message, responseCode, responseMessage);
                        } else {
                            pci.onConnectionTimeout(AsyncRequestType, title, message, responseCode, responseMessage);
                        }
                    }
                }
            }, "POST", url, params, jObj, requestCode, showLoader, false, "Loading please wait...", null, Constants.timeout, "add_user_share");
            // The request runs asynchronously, and results arrive only through the callback above.
            asyncRequest.execute();
        } catch (JSONException e) {
            // A JSON failure is only logged. pci is never called, so the caller gets neither a
            // success nor a timeout.
            BeckettCustomLog.error(e);
        }
    }
    /**
     * Posts a share of a public feed item to add_feed_share. itemId is sent as feedId, and there
     * is no is_player field.
     */
    public void publicFeedShareApi(final Context context, final boolean showLoader, final ParserCallbackInterface pci, int requestCode, final String itemId, final String type) {
        try {

            final String url = SysSettings.BASE_URL + "add_feed_share";

            CommonRequestVo commonRequestVo = new CommonRequestVo();
            commonRequestVo.userId = userId;
            commonRequestVo.token = token;
            commonRequestVo.deviceToken = "DEVICE_TOKEN_PLACEHOLDER";
            commonRequestVo.apiVToken = Util.generateAccessToken("add_feed_share");
            commonRequestVo.feedId = itemId;
            commonRequestVo.stype = type;

            Gson gson = new Gson();
            String json = gson.toJson(commonRequestVo);
            JSONObject jObj = null;
            // A parse failure here skips sending and is only logged below.
            jObj = new JSONObject(json);

            HashMap<String, String> params = new HashMap<String, String>();
            AsyncRequest asyncRequest = new AsyncRequest(context, new ParserCallbackInterface() {

                @Override
                public void onResponseSuccess(int AsyncRequestType, Object result) {
                    pci.onResponseSuccess(AsyncRequestType, result);
                }

                @Override
                public void onConnectionTimeout(int AsyncRequestType, String title, String message, String responseCode, String responseMessage) {

                    // Retry up to three times, then report the server as not responding
                    if (callCount < 3) {
                        // Same counting as the other methods, using the same shared counter: up to
                        // three resends, then one notice.
                        callCount++;
                        // The callback's request type becomes the requestCode of the resend.
                        publicFeedShareApi(context, showLoader, pci, AsyncRequestType, itemId, type);
                    } else {
                        if (callCount == 3) {
                            sendServerNotResponding(context, true, new ParserCallbackInterface() {

                                // If the notice succeeds, pci is not called.
                                @Override
                                public void onResponseSuccess(int reqType, Object result) {

                                }

                                @Override
                                public void onConnectionTimeout(int reqType, String title,
                                                                String message, String responseCode, String responseMessage) {
                                    pci.onConnectionTimeout(reqType, title, message, responseCode, responseMessage);
                                }
                            }, AsyncRequestType, getServerNotifyMsg("add_feed_share"), message, responseCode, responseMessage);
                        } else {
                            pci.onConnectionTimeout(AsyncRequestType, title, message, responseCode, responseMessage);
                        }
                    }
                }
            }, "POST", url, params, jObj, requestCode, showLoader, false, "Loading please wait...", null, Constants.timeout, "add_feed_share");
            asyncRequest.execute();
        } catch (JSONException e) {
            // Logged only, and pci receives no callback.
            BeckettCustomLog.error(e);
        }
    }
    /**
     * Likes a public feed item. It shares the add_feed_likes endpoint with callPublicDislikedApi,
     * and only ltype sets the two requests apart.
     */
    public void callPublicFeedLikedApi(final Context context, final boolean showLoader, final ParserCallbackInterface pci, int requestCode, final String itemId) {
        try {

            final String url = SysSettings.BASE_URL + "add_feed_likes";

            CommonRequestVo commonRequestVo = new CommonRequestVo();
            commonRequestVo.userId = userId;
            commonRequestVo.token = token;
            commonRequestVo.apiVToken = Util.generateAccessToken("add_feed_likes");
            commonRequestVo.feedId = itemId;
            commonRequestVo.ltype = "LIKE";

            Gson gson = new Gson();
            String json = gson.toJson(commonRequestVo);
            JSONObject jObj = null;
            jObj = new JSONObject(json);

            HashMap<String, String> params = new HashMap<String, String>();
            AsyncRequest asyncRequest = new AsyncRequest(context, new ParserCallbackInterface() {

                @Override
                public void onResponseSuccess(int AsyncRequestType, Object result) {
                    pci.onResponseSuccess(AsyncRequestType, result);
                }

                @Override
                public void onConnectionTimeout(int AsyncRequestType, String title, String message, String responseCode, String responseMessage) {

                    // Retry up to three times, then report the server as not responding
                    if (callCount < 3) {
                        // Draws on the same shared counter as every other method, so earlier
                        // timeouts on this instance shorten this retry budget.
                        callCount++;
                        callPublicFeedLikedApi(context, showLoader, pci, AsyncRequestType, itemId);
                    } else {
                        if (callCount == 3) {
                            sendServerNotResponding(context, true, new ParserCallbackInterface() {

                                // If the notice succeeds, pci is not called.
                                @Override
                                public void onResponseSuccess(int reqType, Object result) {

                                }

                                @Override
                                public void onConnectionTimeout(int reqType, String title,
                                                                String message, String responseCode, String responseMessage) {
                                    pci.onConnectionTimeout(reqType, title, message, responseCode, responseMessage);
                                }
                            }, AsyncRequestType, getServerNotifyMsg("add_feed_likes"), message, responseCode, responseMessage);
                        } else {
                            pci.onConnectionTimeout(AsyncRequestType, title, message, responseCode, responseMessage);
                        }
                    }
                }
            }, "POST", url, params, jObj, requestCode, showLoader, false, "Loading please wait...", null, Constants.timeout, "add_feed_likes");
            asyncRequest.execute();
        } catch (Exception e) {
            BeckettCustomLog.error(e);
        }
    }

    /**
     * Sends ltype DISLIKE to add_feed_likes. In every other respect it is the same request as
     * callPublicFeedLikedApi.
     */
    public void callPublicDislikedApi(final Context context, final boolean showLoader, final ParserCallbackInterface pci, int requestCode, final String itemId) {
        try {

            final String url = SysSettings.BASE_URL + "add_feed_likes";

            CommonRequestVo commonRequestVo = new CommonRequestVo();
            commonRequestVo.userId = userId;
            commonRequestVo.token = token;
            commonRequestVo.apiVToken = Util.generateAccessToken("add_feed_likes");
            commonRequestVo.feedId = itemId;
            commonRequestVo.ltype = "DISLIKE";

            Gson gson = new Gson();
            String json = gson.toJson(commonRequestVo);
            JSONObject jObj = null;
            jObj = new JSONObject(json);

            HashMap<String, String> params = new HashMap<String, String>();
            AsyncRequest asyncRequest = new AsyncRequest(context, new ParserCallbackInterface() {

                @Override
                public void onResponseSuccess(int AsyncRequestType, Object result) {
                    pci.onResponseSuccess(AsyncRequestType, result);
                }

                @Override
                public void onConnectionTimeout(int AsyncRequestType, String title, String message, String responseCode, String responseMessage) {

                    // Retry up to three times, then report the server as not responding
                    if (callCount < 3) {
                        // Retries resend DISLIKE with the same itemId.
                        callCount++;
                        callPublicDislikedApi(context, showLoader, pci, AsyncRequestType, itemId);
                    } else {
                        if (callCount == 3) {
                            sendServerNotResponding(context, true, new ParserCallbackInterface() {

                                // If the notice succeeds, pci is not called.
                                @Override
                                public void onResponseSuccess(int reqType, Object result) {

                                }

                                @Override
                                public void onConnectionTimeout(int reqType, String title,
                                                                String message, String responseCode, String responseMessage) {
                                    pci.onConnectionTimeout(reqType, title, message, responseCode, responseMessage);
                                }
                            }, AsyncRequestType, getServerNotifyMsg("add_feed_likes"), message, responseCode, responseMessage);
                        } else {
                            pci.onConnectionTimeout(AsyncRequestType, title, message, responseCode, responseMessage);
                        }
                    }
                }
            }, "POST", url, params, jObj, requestCode, showLoader, false, "Loading please wait...", null, Constants.timeout, "add_feed_likes");
            asyncRequest.execute();
        } catch (Exception e) {
            BeckettCustomLog.error(e);
        }
    }
    /**
     * Fetches one page of the public feed from get_public_feeds.
     */
    public void publicFeedApiCall(final Context context, final boolean showLoader, final ParserCallbackInterface pci, int requestCode, final int pageCount) {
        try {

            final String url = SysSettings.BASE_URL + "get_public_feeds";

            CommonRequestVo commonRequestVo = new CommonRequestVo();
            commonRequestVo.apiVToken = Util.generateAccessToken("get_public_feeds");
            commonRequestVo.token = token;
            commonRequestVo.userId = userId;
            // Sent as a string. For example, pageCount 2 goes out as "2".
            commonRequestVo.page = "" + pageCount;

            Gson gson = new Gson();
            String json = gson.toJson(commonRequestVo);
            JSONObject jObj = null;
            jObj = new JSONObject(json);

            HashMap<String, String> params = new HashMap<String, String>();
            AsyncRequest asyncRequest = new AsyncRequest(context, new ParserCallbackInterface() {

                @Override
                public void onResponseSuccess(int AsyncRequestType, Object result) {
                    pci.onResponseSuccess(AsyncRequestType, result);
                }

                @Override
                public void onConnectionTimeout(int AsyncRequestType, String title, String message, String responseCode, String responseMessage) {

                    // Retry up to three times, then report the server as not responding
                    if (callCount < 3) {
                        // A retry asks for the same pageCount again, not the next page.
                        callCount++;
                        publicFeedApiCall(context, showLoader, pci, AsyncRequestType, pageCount);
                    } else {
                        if (callCount == 3) {
                            sendServerNotResponding(context, true, new ParserCallbackInterface() {

                                // If the notice succeeds, pci is not called.
                                @Override
                                public void onResponseSuccess(int reqType, Object result) {

                                }

                                @Override
                                public void onConnectionTimeout(int reqType, String title,
                                                                String message, String responseCode, String responseMessage) {
                                    pci.onConnectionTimeout(reqType, title, message, responseCode, responseMessage);
                                }
                            }, AsyncRequestType, getServerNotifyMsg("get_public_feeds"), message, responseCode, responseMessage);
                        } else {
                            pci.onConnectionTimeout(AsyncRequestType, title, message, responseCode, responseMessage);
                        }
                    }
                }
            }, "POST", url, params, jObj, requestCode, showLoader, false, "Loading please wait...", null, Constants.timeout, "get_public_feeds");
            asyncRequest.execute();
        } catch (JSONException e) {
            BeckettCustomLog.error(e);
        }
    }
    /**
     * Searches the public feed for searchKeyword, one page at a time.
     */
    public void getPublicFeedSearchApi(final Context context, final boolean showLoader, final ParserCallbackInterface pci, int requestCode, final int pageCounter, final String searchKeyword) {
        try {

            final String url = SysSettings.BASE_URL + "get_public_feeds_search";

            CommonRequestVo requestVo = new CommonRequestVo();
            requestVo.apiVToken = Util.generateAccessToken("get_public_feeds_search");
            requestVo.token = token;
            requestVo.userId = userId;
            requestVo.page = "" + pageCounter;
            // The page size is always "20". For example, page "3" asks the server for the third
            // set of 20 results.
            requestVo.size = "20";
            // A null searchKeyword leaves q out of the body, because Gson skips null fields.
            requestVo.q = searchKeyword;
            Gson gson = new Gson();
            String json = gson.toJson(requestVo);
            JSONObject jObj = null;
            jObj = new JSONObject(json);

            HashMap<String, String> params = new HashMap<String, String>();
            AsyncRequest asyncRequest = new AsyncRequest(context, new ParserCallbackInterface() {

                @Override
                public void onResponseSuccess(int AsyncRequestType, Object result) {
                    pci.onResponseSuccess(AsyncRequestType, result);
                }

                @Override
                public void onConnectionTimeout(int AsyncRequestType, String title, String message, String responseCode, String responseMessage) {

                    // Retry up to three times, then report the server as not responding
                    if (callCount < 3) {
                        // A retry resends the same page and the same keyword.
                        callCount++;
                        getPublicFeedSearchApi(context, showLoader, pci, AsyncRequestType, pageCounter, searchKeyword);
                    } else {
                        if (callCount == 3) {
                            sendServerNotResponding(context, true, new ParserCallbackInterface() {

                                // If the notice succeeds, pci is not called.
                                @Override
                                public void onResponseSuccess(int reqType, Object result) {

                                }

                                @Override
                                public void onConnectionTimeout(int reqType, String title,
                                                                String message, String responseCode, String responseMessage) {
                                    pci.onConnectionTimeout(reqType, title, message, responseCode, responseMessage);
                                }
                            }, AsyncRequestType, getServerNotifyMsg("get_public_feeds_search"), message, responseCode, responseMessage);
                        } else {
                            pci.onConnectionTimeout(AsyncRequestType, title, message, responseCode, responseMessage);
                        }
                    }
                }
            }, "POST", url, params, jObj, requestCode, showLoader, false, "Loading please wait...", null, Constants.timeout, "get_public_feeds_search");
            asyncRequest.execute();
        } catch (JSONException e) {
            BeckettCustomLog.error(e);
        }
    }
    /**
     * Fetches comments on an item from get_item_comments. is_player is set from pos in the same
     * way as for shares.
     */
    public void getBeckettFeedCommentApi(final Context context, final boolean showLoader, final ParserCallbackInterface pci, int requestCode, final int pageCount, final String itemId, final int pos) {
        try {

            final String url = SysSettings.BASE_URL + "get_item_comments";

            CommonRequestVoIsPlayer commonRequestVo = new CommonRequestVoIsPlayer();
            commonRequestVo.userId = userId;
            commonRequestVo.token = token;
            commonRequestVo.apiVToken = Util.generateAccessToken("get_item_comments");
            // pageCount is not written into this body.
            commonRequestVo.itemId = itemId;

            // is_player is 1 only for pos 63, otherwise 0.
            if (pos == 63)
                commonRequestVo.is_player = 1;
            else
                commonRequestVo.is_player = 0;

            Gson gson = new Gson();
            String json = gson.toJson(commonRequestVo);
            JSONObject jObj = null;
            jObj = new JSONObject(json);

            HashMap<String, String> params = new HashMap<String, String>();
            AsyncRequest asyncRequest = new AsyncRequest(context, new ParserCallbackInterface() {

                @Override
                public void onResponseSuccess(int AsyncRequestType, Object result) {
                    pci.onResponseSuccess(AsyncRequestType, result);
                }

                @Override
                public void onConnectionTimeout(int AsyncRequestType, String title, String message, String responseCode, String responseMessage) {

                    // Retry up to three times, then report the server as not responding
                    if (callCount < 3) {
                        // A retry passes the same pos, so is_player stays the same on every
                        // attempt.
                        callCount++;
                        getBeckettFeedCommentApi(context, showLoader, pci, AsyncRequestType, pageCount, itemId, pos);
                    } else {
                        if (callCount == 3) {
                            sendServerNotResponding(context, true, new ParserCallbackInterface() {

                                // If the notice succeeds, pci is not called.
                                @Override
                                public void onResponseSuccess(int reqType, Object result) {

                                }

                                @Override
                                public void onConnectionTimeout(int reqType, String title,
                                                                String message, String responseCode, String responseMessage) {
                                    pci.onConnectionTimeout(reqType, title, message, responseCode, responseMessage);
                                }
                            }, AsyncRequestType, getServerNotifyMsg("get_item_comments"), message, responseCode, responseMessage);
                        } else {
                            pci.onConnectionTimeout(AsyncRequestType, title, message, responseCode, responseMessage);
                        }
                    }
                }
            }, "POST", url, params, jObj, requestCode, showLoader, false, "Loading please wait...", null, Constants.timeout, "get_item_comments");
            asyncRequest.execute();
        } catch (JSONException e) {
            BeckettCustomLog.error(e);
        }
    }
    /**
     * Fetches comments on a public feed item from get_feed_comments. itemId is sent as feedId.
     */
    public void getPublicFeedCommentApi(final Context context, final boolean showLoader, final ParserCallbackInterface pci, int requestCode, final int pageCount, final String itemId) {
        try {

            final String url = SysSettings.BASE_URL + "get_feed_comments";

            CommonRequestVo commonRequestVo = new CommonRequestVo();
            commonRequestVo.userId = userId;
            commonRequestVo.token = token;
            commonRequestVo.apiVToken = Util.generateAccessToken("get_feed_comments");
            // pageCount is not written into this body.
            commonRequestVo.feedId = itemId;

            Gson gson = new Gson();
            String json = gson.toJson(commonRequestVo);
            JSONObject jObj = null;
            jObj = new JSONObject(json);

            HashMap<String, String> params = new HashMap<String, String>();
            AsyncRequest asyncRequest = new AsyncRequest(context, new ParserCallbackInterface() {

                @Override
                public void onResponseSuccess(int AsyncRequestType, Object result) {
                    pci.onResponseSuccess(AsyncRequestType, result);
                }

                @Override
                public void onConnectionTimeout(int AsyncRequestType, String title, String message, String responseCode, String responseMessage) {

                    // Retry up to three times, then report the server as not responding
                    if (callCount < 3) {
                        // A retry resends the same feedId.
                        callCount++;
                        getPublicFeedCommentApi(context, showLoader, pci, AsyncRequestType, pageCount, itemId);
                    } else {
                        if (callCount == 3) {
                            sendServerNotResponding(context, true, new ParserCallbackInterface() {

                                // If the notice succeeds, pci is not called.
                                @Override
                                public void onResponseSuccess(int reqType, Object result) {

                                }

                                @Override
                                public void onConnectionTimeout(int reqType, String title,
                                                                String message, String responseCode, String responseMessage) {
                                    pci.onConnectionTimeout(reqType, title, message, responseCode, responseMessage);
                                }
                            }, AsyncRequestType, getServerNotifyMsg("get_feed_comments"), message, responseCode, responseMessage);
                        } else {
                            pci.onConnectionTimeout(AsyncRequestType, title, message, responseCode, responseMessage);
                        }
                    }
                }
            }, "POST", url, params, jObj, requestCode, showLoader, false, "Loading please wait...", null, Constants.timeout, "get_feed_comments");
            asyncRequest.execute();
        } catch (JSONException e) {
            BeckettCustomLog.error(e);
        }
    }
    /**
     * Posts msg as a comment on a public feed item to add_feed_comments.
     */
    public void addPublicFeedComment(final Context context, final boolean showLoader, final ParserCallbackInterface pci, int requestCode, final int pageCount, final String msg, final String itemId) {
        try {

            final String url = SysSettings.BASE_URL + "add_feed_comments";

            CommonRequestVo commonRequestVo = new CommonRequestVo();
            commonRequestVo.userId = userId;
            commonRequestVo.token = token;
            commonRequestVo.deviceToken = "DEVICE_TOKEN_PLACEHOLDER";
            commonRequestVo.apiVToken = Util.generateAccessToken("add_feed_comments");
            commonRequestVo.feedId = itemId;
            // A null msg leaves the field out of the body, because Gson skips null fields.
            commonRequestVo.msg = msg;

            Gson gson = new Gson();
            String json = gson.toJson(commonRequestVo);
            JSONObject jObj = null;
            jObj = new JSONObject(json);

            HashMap<String, String> params = new HashMap<String, String>();
            AsyncRequest asyncRequest = new AsyncRequest(context, new ParserCallbackInterface() {

                @Override
                public void onResponseSuccess(int AsyncRequestType, Object result) {
                    pci.onResponseSuccess(AsyncRequestType, result);
                }

                @Override
                public void onConnectionTimeout(int AsyncRequestType, String title, String message, String responseCode, String responseMessage) {
                    // Retry up to three times, then report the server as not responding
                    if (callCount < 3) {
                        // A retry posts the same msg again. If the first attempt reached the
                        // server before the timeout, the comment may be stored more than once.
                        callCount++;
                        addPublicFeedComment(context, showLoader, pci, AsyncRequestType, pageCount, msg, itemId);
                    } else {
                        if (callCount == 3) {
                            sendServerNotResponding(context, true, new ParserCallbackInterface() {

                                // If the notice succeeds, pci is not called.
                                @Override
                                public void onResponseSuccess(int reqType, Object result) {

                                }

                                @Override
                                public void onConnectionTimeout(int reqType, String title,
                                                                String message, String responseCode, String responseMessage) {
                                    pci.onConnectionTimeout(reqType, title, message, responseCode, responseMessage);
                                }
                            }, AsyncRequestType, getServerNotifyMsg("add_feed_comments"), message, responseCode, responseMessage);
                        } else {
                            pci.onConnectionTimeout(AsyncRequestType, title, message, responseCode, responseMessage);
                        }
                    }
                }
            }, "POST", url, params, jObj, requestCode, showLoader, false, "Loading please wait...", null, Constants.timeout, "add_feed_comments");
            asyncRequest.execute();
        } catch (JSONException e) {
            BeckettCustomLog.error(e);
        }
    }
    /**
     * Posts msg as a comment on an item to add_user_comments. is_player is set from pos.
     */
    public void addBeckettFeedComment(final Context context, final boolean showLoader, final ParserCallbackInterface pci, int requestCode, final int pageCount, final String msg, final String itemId, final int pos) {
        try {

            final String url = SysSettings.BASE_URL + "add_user_comments";

            CommonRequestVoIsPlayer commonRequestVo = new CommonRequestVoIsPlayer();
            commonRequestVo.userId = userId;
            commonRequestVo.token = token;
            commonRequestVo.deviceToken = "DEVICE_TOKEN_PLACEHOLDER";
            commonRequestVo.apiVToken = Util.generateAccessToken("add_user_comments");
            commonRequestVo.itemId = itemId;
            commonRequestVo.msg = msg;

            // is_player is 1 only for pos 63, otherwise 0.
            if (pos == 63)
                commonRequestVo.is_player = 1;
            else
                commonRequestVo.is_player = 0;

            Gson gson = new Gson();
            String json = gson.toJson(commonRequestVo);
            JSONObject jObj = null;
            jObj = new JSONObject(json);

            HashMap<String, String> params = new HashMap<String, String>();
            AsyncRequest asyncRequest = new AsyncRequest(context, new ParserCallbackInterface() {

                @Override
                public void onResponseSuccess(int AsyncRequestType, Object result) {
                    pci.onResponseSuccess(AsyncRequestType, result);
                }

                @Override
                public void onConnectionTimeout(int AsyncRequestType, String title, String message, String responseCode, String responseMessage) {
                    // Retry up to three times, then report the server as not responding
                    if (callCount < 3) {
                        // A retry resends the same msg, itemId and pos.
                        callCount++;
                        addBeckettFeedComment(context, showLoader, pci, AsyncRequestType, pageCount, msg, itemId, pos);
                    } else {
                        if (callCount == 3) {
                            sendServerNotResponding(context, true, new ParserCallbackInterface() {

                                // If the notice succeeds, pci is not called.
                                @Override
                                public void onResponseSuccess(int reqType, Object result) {

                                }

                                @Override
                                public void onConnectionTimeout(int reqType, String title,
                                                                String message, String responseCode, String responseMessage) {
                                    pci.onConnectionTimeout(reqType, title, message, responseCode, responseMessage);
                                }
                            }, AsyncRequestType, getServerNotifyMsg("add_user_comments"), message, responseCode, responseMessage);
                        } else {
                            pci.onConnectionTimeout(AsyncRequestType, title, message, responseCode, responseMessage);
                        }
                    }
                }
            }, "POST", url, params, jObj, requestCode, showLoader, false, "Loading please wait...", null, Constants.timeout, "add_user_comments");
            asyncRequest.execute();
        } catch (JSONException e) {
            // Logged only, and pci receives no callback.
            BeckettCustomLog.error(e);
        }
    }



    /**
     * Fetches item conditions. Every timeout handler below follows the same pattern, described
     * here once.
     */
    public void callApiItemCondition(final Context context, final boolean showLoader, final ParserCallbackInterface obj, final int requestId) {
        try {
            String url = SysSettings.BASE_ORGANIZE_URL + "get_item_conditions";
            CommonRequestVo itemCond = new CommonRequestVo();
            itemCond.apiVToken = Util.generateAccessToken("get_item_conditions");
            itemCond.token = token;
            itemCond.userId = userId;
            Gson gsonItems = new Gson();
            String itemCondJsonInString = gsonItems.toJson(itemCond);
            // Gson output is parsed back into a JSONObject because AsyncRequest takes the body as
            // a JSONObject. Gson skips null fields by default, so unset CommonRequestVo fields are
            // never sent.
            JSONObject itemCondJson = new JSONObject(itemCondJsonInString);
            HashMap<String, String> apiHeaders = new HashMap<>();
            // The wrapper passes success straight through to obj and handles connection timeouts
            // itself.
            AsyncRequest apiItemCondition = new AsyncRequest(context, new ParserCallbackInterface() {
                @Override
                public void onResponseSuccess(int statusCode, Object response) {
                    obj.onResponseSuccess(statusCode, response);
                }

                @Override
                public void onConnectionTimeout(int requestCode, String moduleTag, String action, String callingFunction, String callerClass) {
                    // callCount belongs to the instance, not to this request. Timeouts from any
                    // method on this object use the same budget of 3 retries, and nothing shown
                    // here resets it. For example, if two item-condition timeouts have already
                    // happened, an update_entries call gets only one retry.
                    if (callCount < 3) {
                        callCount++;
                        // A retry re-enters the public method, so the body is rebuilt with a new
                        // apiVToken and a new AsyncRequest. The callback's requestCode becomes the
                        // requestId, so the caller sees that code on later callbacks.
                        callApiItemCondition(context, showLoader, obj, requestCode);
                    } else if(callCount == 3) {
                        // Reached on the first timeout after 3 retries, which is the fourth
                        // attempt in all. callCount stays at 3, so every later timeout on this
                        // instance comes here too.
                        sendServerNotResponding(context, true, new ParserCallbackInterface() {
                            @Override
                            public void onResponseSuccess(int statusCode, Object responsePaylod) {

                            }

                            @Override
                            public void onConnectionTimeout(int requestCode, String moduleTag, String action, String callingFunction, String className) {
                                obj.onConnectionTimeout(requestCode, moduleTag, action, callingFunction, className);
                            }
                        }, requestCode, getServerNotifyMsg("get_item_conditions"), action, callingFunction, callerClass);
                    } else {
                        obj.onConnectionTimeout(requestCode, moduleTag, action, callingFunction, callerClass);
                    }
                }
            } , "POST", url, apiHeaders, itemCondJson, requestId, showLoader, false, "Loading please wait...", null, Constants.timeout, "get_item_conditions");
            apiItemCondition.execute();
        } catch (JSONException e) {
            BeckettCustomLog.error(e);
        }
    }
    /**
     * Adds items to a collection. A non-empty collectionName asks for a new collection instead of
     * using collectionId. A null collectionName throws inside the try, so the error is only logged
     * and obj never hears back.
     */
    public void addToOrganizeApi(final Context context, final boolean showLoader, final ParserCallbackInterface obj, final int requestId, final String ids, final String collectionName, final String collectionId, final String haveQty, final String wantQty, final String tradeAweyQty, final String tradeForQty, final String conditionId) {
        try {
            String url = SysSettings.BASE_ORGANIZE_URL + "add_pgs_items";
            CommonRequestVo customCollectionApi = new CommonRequestVo();
            customCollectionApi.apiVToken = Util.generateAccessToken("add_pgs_items");
            customCollectionApi.token = token;
            customCollectionApi.userId = userId;
            customCollectionApi.collectionId = collectionId;
            customCollectionApi.itemIds = ids;
            // When a new name is given, collectionId is set to null so Gson leaves it out of the
            // body. The server then sees only new_collection_name.
            if (collectionName.length() > 0) {
                customCollectionApi.new_collection_name = collectionName;
                customCollectionApi.collectionId = null;
            }
            customCollectionApi.haveQty = haveQty;
            customCollectionApi.wantQty = wantQty;
            customCollectionApi.tradeAwayQty = tradeAweyQty;
            customCollectionApi.tradeForQty = tradeForQty;
            customCollectionApi.condition = conditionId;

            // Quantities and conditionId travel as strings exactly as passed in. No parsing or
            // range check happens here.
            Gson gsonItems = new Gson();
            String itemCondJsonInString = gsonItems.toJson(customCollectionApi);
            JSONObject itemCondJson = new JSONObject(itemCondJsonInString);
            HashMap<String, String> apiHeaders = new HashMap<>();
            AsyncRequest apiAddCollectionCard = new AsyncRequest(context, new ParserCallbackInterface() {
                @Override
                public void onResponseSuccess(int statusCode, Object response) {
                    obj.onResponseSuccess(statusCode, response);
                }

                @Override
                public void onConnectionTimeout(int requestCode, String moduleTag, String action, String callingFunction, String callerClass) {
                    if (callCount < 3) {
                        callCount++;
                        // The original collectionName and collectionId are passed again, so each
                        // retry rebuilds the same choice between new and existing collection.
                        addToOrganizeApi(context, showLoader, obj, requestCode, ids, collectionName, collectionId, haveQty, wantQty, tradeAweyQty, tradeForQty, conditionId);
                    } else if(callCount == 3) {
                        sendServerNotResponding(context, true, new ParserCallbackInterface() {
                            @Override
                            public void onResponseSuccess(int statusCode, Object responsePaylod) {

                            }

                            @Override
                            public void onConnectionTimeout(int requestCode, String moduleTag, String action, String callingFunction, String className) {
                                obj.onConnectionTimeout(requestCode, moduleTag, action, callingFunction, className);
                            }
                        }, requestCode, getServerNotifyMsg("add_pgs_items"), action, callingFunction, callerClass);
                    } else {
                        obj.onConnectionTimeout(requestCode, moduleTag, action, callingFunction, callerClass);
                    }
                }
            } , "POST", url, apiHeaders, itemCondJson, requestId, showLoader, false, "Loading please wait...", null, Constants.timeout, "add_pgs_items");
            apiAddCollectionCard.execute();
        } catch (Exception e) {
            BeckettCustomLog.error(e);
        }
    }
    /**
     * Updates entries in one collection. jsonObject holds the fields to change and is sent as a
     * string inside allField, not as a nested object. A null jsonObject ends in the catch below
     * without a request.
     */
    public void callApiUpdateEntry(final Context context, final boolean showLoader, final ParserCallbackInterface obj, final int requestId, final JSONObject jsonObject, final String collectionId, final String entryId) {
        try {
            String url = SysSettings.BASE_ORGANIZE_URL + "update_entries";
            CommonRequestVo commonRequestVo = new CommonRequestVo();
            commonRequestVo.apiVToken = Util.generateAccessToken("update_entries");
            commonRequestVo.token = token;
            commonRequestVo.userId = userId;

            // collectionId is not sent bare. It is wrapped in a one-field JSON object, and that
            // object's text goes into the collectionId field.
            JSONObject jsonObjectString = new JSONObject();
            jsonObjectString.put("",collectionId);
            commonRequestVo. collectionId = jsonObjectString.toString();
            // entryId is passed through unchanged as entryIds.
            commonRequestVo.entryIds = entryId;
            commonRequestVo.allField = jsonObject.toString();

            Gson gsonItems = new Gson();
            String itemCondJsonInString = gsonItems.toJson(commonRequestVo);
            JSONObject itemCondJson = new JSONObject(itemCondJsonInString);
            HashMap<String, String> apiHeaders = new HashMap<>();
            AsyncRequest apiAddCollectionCard = new AsyncRequest(context, new ParserCallbackInterface() {
                @Override
                public void onResponseSuccess(int statusCode, Object response) {
                    obj.onResponseSuccess(statusCode, response);
                }

                @Override
                public void onConnectionTimeout(int requestCode, String moduleTag, String action, String callingFunction, String callerClass) {
                    if (callCount < 3) {
                        callCount++;
                        // The same jsonObject instance is reused on retry. Changes the caller
                        // makes to it before a timeout will appear in the resent body.
                        callApiUpdateEntry(context, showLoader, obj, requestCode, jsonObject, collectionId, entryId);
                    } else if(callCount == 3) {
                        sendServerNotResponding(context, true, new ParserCallbackInterface() {
                            @Override
                            public void onResponseSuccess(int statusCode, Object responsePaylod) {

                            }

                            @Override
                            public void onConnectionTimeout(int requestCode, String moduleTag, String action, String callingFunction, String className) {
                                obj.onConnectionTimeout(requestCode, moduleTag, action, callingFunction, className);
                            }
                        }, requestCode, getServerNotifyMsg("update_entries"), action, callingFunction, callerClass);
                    } else {
                        obj.onConnectionTimeout(requestCode, moduleTag, action, callingFunction, callerClass);
                    }
                }
            } , "POST", url, apiHeaders, itemCondJson, requestId, showLoader, false, "Loading please wait...", null, Constants.timeout, "update_entries");
            apiAddCollectionCard.execute();
        } catch (Exception e) {
            BeckettCustomLog.error(e);
        }
    }
    /**
     * Duplicates the given entries within collectionId. entries is sent as the caller formatted
     * it.
     */
    public void callApiDuplicateCard(final Context context, final boolean showLoader, final ParserCallbackInterface obj, final int requestId, final String collectionId, final String entries) {
        try {
            String url = SysSettings.BASE_ORGANIZE_URL + "duplicate_entries";
            CommonRequestVo collectionsApiRequest = new CommonRequestVo();
            collectionsApiRequest.apiVToken = Util.generateAccessToken("duplicate_entries");
            collectionsApiRequest.token = token;
            collectionsApiRequest.userId = userId;
            collectionsApiRequest.collectionId = collectionId;
            collectionsApiRequest.entries = entries;

            Gson collectionApiJson = new Gson();
            String collectionApiString = collectionApiJson.toJson(collectionsApiRequest);
            JSONObject collectionApiJsonObject = new JSONObject(collectionApiString);
            HashMap<String, String> apiHeaders = new HashMap<>();
            AsyncRequest asyncRequest = new AsyncRequest(context, new ParserCallbackInterface() {
                @Override
                public void onResponseSuccess(int statusCode, Object response) {
                    obj.onResponseSuccess(statusCode, response);
                }

                @Override
                public void onConnectionTimeout(int requestCode, String moduleTag, String action, String callingFunction, String callerClass) {
                    if (callCount < 3) {
                        callCount++;
                        callApiDuplicateCard(context, showLoader, obj, requestCode, collectionId, entries);
                    } else if(callCount == 3) {
                        sendServerNotResponding(context, true, new ParserCallbackInterface() {
                            @Override
                            public void onResponseSuccess(int statusCode, Object responsePaylod) {

                            }

                            @Override
                            public void onConnectionTimeout(int requestCode, String moduleTag, String action, String callingFunction, String className) {
                                obj.onConnectionTimeout(requestCode, moduleTag, action, callingFunction, className);
                            }
                        }, requestCode, getServerNotifyMsg("duplicate_entries"), action, callingFunction, callerClass);
                    } else {
                        obj.onConnectionTimeout(requestCode, moduleTag, action, callingFunction, callerClass);
                    }
                }
            } , "POST", url, apiHeaders, collectionApiJsonObject, requestId, showLoader, false, "Loading please wait...", null, Constants.timeout, "duplicate_entries");
            asyncRequest.execute();
        } catch (JSONException e) {
            BeckettCustomLog.error(e);
        }
    }

    //////////////////////// GRADING  //////////////////////////////////////////////////////////
    public void Grading_Req_GetSportList (final Context context, final boolean showLoader, final ParserCallbackInterface obj, final int requestId, final int page, final int size) {
        // Requests the sports list from BASE_URL rather than the organize base. page and size are
        // passed again on every retry.
        try {
            String url = SysSettings.BASE_URL + "get_sports_list";
            CommonRequestVo comReq = new CommonRequestVo();
            comReq.apiVToken = Util.generateAccessToken("get_sports_list");
            comReq.userId = userId;
            comReq.token = token;

            Gson comReqJson = new Gson();
            String comReqJsonInString = comReqJson.toJson(comReq);
            JSONObject comReqJsonObject = new JSONObject(comReqJsonInString);
            HashMap<String, String> apiHeaders = new HashMap<>();
            AsyncRequest asyncRequest = new AsyncRequest(context, new ParserCallbackInterface() {
                @Override
                public void onResponseSuccess(int statusCode, Object response) {
                    obj.onResponseSuccess(statusCode, response);
                }

                @Override
                public void onConnectionTimeout(int requestCode, String moduleTag, String action, String callingFunction, String callerClass) {
                    if (callCount < 3) {
                        callCount++;
                        Grading_Req_GetSportList(context, showLoader, obj, requestCode, page, size);
                    } else if(callCount == 3) {
                        sendServerNotResponding(context, true, new ParserCallbackInterface() {
                            @Override
                            public void onResponseSuccess(int statusCode, Object responsePaylod) {

                            }

                            @Override
                            public void onConnectionTimeout(int requestCode, String moduleTag, String action, String callingFunction, String className) {
                                obj.onConnectionTimeout(requestCode, moduleTag, action, callingFunction, className);
                            }
                        }, requestCode, getServerNotifyMsg("get_sports_list"), action, callingFunction, callerClass);
                    } else {
                        obj.onConnectionTimeout(requestCode, moduleTag, action, callingFunction, callerClass);
                    }
                }
            } , "POST", url, apiHeaders, comReqJsonObject, requestId, showLoader, false, "Loading please wait...", null, Constants.timeout, "get_sports_list");
            asyncRequest.execute();
        } catch (Exception e) {
            BeckettCustomLog.error(e);
        }
    }
    /**
     * Parses a sports-list response. Returns null when Gson throws on malformed JSON, and also for
     * null input, so callers must check for null.
     */
    public SportListResp Gen_Req_ProcessSportList(String json) {
        SportListResp playersSRes;
        try {
            playersSRes = new Gson().fromJson(json, SportListResp.class);
        } catch (Exception e) {
            // The failure is logged with this class name before null is returned. The exception
            // itself is not rethrown.
            LogException(className, "Gen_Req_ProcessSportList", e);
            playersSRes = null;
        }
        return playersSRes;
    }

    /**
     * Gets tracking for a grading job. The URL uses BASE_URL_FOR_GRADING with the grading_api/
     * prefix.
     */
    public void gradingGetJobTrack(final Context context, final boolean showLoader, final ParserCallbackInterface obj, final int requestId, final String jobId, final String trackingNum) {
        try {
            String url = SysSettings.BASE_URL_FOR_GRADING + "grading_api/get_job_track";
            CommonRequestVo getJobTrack = new CommonRequestVo();
            // The access token is generated for the bare name get_job_track, without the
            // grading_api/ prefix that the URL and the notice message carry.
            getJobTrack.apiVToken = Util.generateAccessToken("get_job_track");
            getJobTrack.userId = userId;
            getJobTrack.token = token;
            getJobTrack.jobId = jobId;
            getJobTrack.trackingNum = trackingNum;
            Gson collectionApiJson = new Gson();
            String collectionApiString = collectionApiJson.toJson(getJobTrack);
            JSONObject collectionApiJsonObject = new JSONObject(collectionApiString);
            HashMap<String, String> apiHeaders = new HashMap<>();
            AsyncRequest gradingGetJobTrack = new AsyncRequest(context, new ParserCallbackInterface() {
                @Override
                public void onResponseSuccess(int statusCode, Object response) {
                    obj.onResponseSuccess(statusCode, response);
                }

                @Override
                public void onConnectionTimeout(int requestCode, String moduleTag, String action, String callingFunction, String callerClass) {
                    if (callCount < 3) {
                        callCount++;
                        gradingGetJobTrack(context, showLoader, obj, requestCode, jobId, trackingNum);
                    } else if(callCount == 3) {
                        sendServerNotResponding(context, true, new ParserCallbackInterface() {
                            @Override
                            public void onResponseSuccess(int statusCode, Object responsePaylod) {

                            }

                            @Override
                            public void onConnectionTimeout(int requestCode, String moduleTag, String action, String callingFunction, String className) {
                                obj.onConnectionTimeout(requestCode, moduleTag, action, callingFunction, className);
                            }
                        }, requestCode, getServerNotifyMsg("grading_api/get_job_track"), action, callingFunction, callerClass);
                    } else {
                        obj.onConnectionTimeout(requestCode, moduleTag, action, callingFunction, callerClass);
                    }
                }
            }, "POST", url, apiHeaders, collectionApiJsonObject, requestId, showLoader, false, "Loading please wait...", null, Constants.timeout, "get_job_track");
            gradingGetJobTrack.execute();
        } catch (Exception e) {
            BeckettCustomLog.error(e);
        }
    }

    /**
     * Lists the user's organize collections. The body holds only the auth fields.
     */
    public void getCollectionApi(final Context context, final boolean showLoader, final ParserCallbackInterface obj, final int requestId) {
        try {
            String url = SysSettings.BASE_ORGANIZE_URL + "get_organize_collections";
            CommonRequestVo collectionsApiRequest = new CommonRequestVo();
            collectionsApiRequest.apiVToken = Util.generateAccessToken("get_organize_collections");
            collectionsApiRequest.token = token;
            collectionsApiRequest.userId = userId;

            Gson collectionApiJson = new Gson();
            String collectionApiString = collectionApiJson.toJson(collectionsApiRequest);
            JSONObject collectionApiJsonObject = new JSONObject(collectionApiString);
            HashMap<String, String> apiHeaders = new HashMap<>();
            AsyncRequest asyncRequest = new AsyncRequest(context, new ParserCallbackInterface() {
                @Override
                public void onResponseSuccess(int statusCode, Object response) {
                    obj.onResponseSuccess(statusCode, response);
                }

                @Override
                public void onConnectionTimeout(int requestCode, String moduleTag, String action, String callingFunction, String callerClass) {
                    if (callCount < 3) {
                        callCount++;
                        getCollectionApi(context, showLoader, obj, requestCode);
                    } else if(callCount == 3) {
                        sendServerNotResponding(context, true, new ParserCallbackInterface() {
                            @Override
                            public void onResponseSuccess(int statusCode, Object responsePaylod) {

                            }

                            @Override
                            public void onConnectionTimeout(int requestCode, String moduleTag, String action, String callingFunction, String className) {
                                obj.onConnectionTimeout(requestCode, moduleTag, action, callingFunction, className);
                            }
                        }, requestCode, getServerNotifyMsg("get_organize_collections"), action, callingFunction, callerClass);
                    } else {
                        obj.onConnectionTimeout(requestCode, moduleTag, action, callingFunction, callerClass);
                    }
                }
            }, "POST", url, apiHeaders, collectionApiJsonObject, requestId, showLoader, false, "Loading please wait...", null, Constants.timeout, "get_organize_collections");
            asyncRequest.execute();
        } catch (Exception e) {
            BeckettCustomLog.error(e);
        }
    }
    /**
     * Gets mobile product prices. type, autorenew, playerId, sportsId and isAutograph are always
     * set, even when null; Gson then omits the null ones.
     */
    public void getMobileProducts(final Context context, final boolean showLoader, final ParserCallbackInterface obj, final int requestId, final String type, final String autorenew, final String playerId, final String sportsId, final String productId, final String isAutograph) {
        try {
            String url =  SysSettings.BASE_URL + "get_mobile_products_price";
            CommonRequestVo commonRequestVo = new CommonRequestVo();
            commonRequestVo.apiVToken = Util.generateAccessToken("get_mobile_products_price");
            commonRequestVo.token = token;
            commonRequestVo.userId = userId;
            commonRequestVo.type = type;
            commonRequestVo.autoRenew = autorenew;
            commonRequestVo.playerId = playerId;
            commonRequestVo.sportId = sportsId;
            commonRequestVo.isAutograph = isAutograph;
            // productId is only assigned when non-null, so a null leaves the field at its
            // CommonRequestVo default.
            if (productId != null)
                commonRequestVo.productId = productId;

            Gson gsonCreateSubscription = new Gson();
            String strCreateSubscription = gsonCreateSubscription.toJson(commonRequestVo);
            JSONObject jsonCreateSubscription = new JSONObject(strCreateSubscription);

            HashMap<String, String> apiHeadersSubscription = new HashMap<>();

            AsyncRequest asyncRequest = new AsyncRequest(context, new ParserCallbackInterface() {
                @Override
                public void onResponseSuccess(int statusCode, Object response) {
                    obj.onResponseSuccess(statusCode, response);
                }

                @Override
                public void onConnectionTimeout(int requestCode, String moduleTag, String action, String callingFunction, String callerClass) {
                    if (callCount < 3) {
                        callCount++;
                        // Every filter argument, including a null productId, is passed again, so
                        // retries send the same query.
                        getMobileProducts(context, showLoader, obj, requestCode, type, autorenew, playerId, sportsId, productId, isAutograph);
                    } else if(callCount == 3) {
                        sendServerNotResponding(context, true, new ParserCallbackInterface() {
                            @Override
                            public void onResponseSuccess(int statusCode, Object responsePaylod) {

                            }

                            @Override
                            public void onConnectionTimeout(int requestCode, String moduleTag, String action, String callingFunction, String className) {
                                obj.onConnectionTimeout(requestCode, moduleTag, action, callingFunction, className);
                            }
                        }, requestCode, getServerNotifyMsg("create_subscription"), action, callingFunction, callerClass);
                    } else {
                        obj.onConnectionTimeout(requestCode, moduleTag, action, callingFunction, callerClass);
                    }
                }
            }, "POST", url, apiHeadersSubscription, jsonCreateSubscription, requestId, showLoader, false, "Loading please wait...", null, Constants.timeout, "get_mobile_products_price");
            asyncRequest.execute();
        } catch (Exception e) {
            BeckettCustomLog.error(e);
        }

    }
    /**
     * Gets the purchasable product options. The body holds only the auth fields.
     */
    public void getMobileProductsOptions(final Context context, final boolean showLoader, final ParserCallbackInterface obj, final int requestId) {
        try {
            String url =  SysSettings.BASE_URL + "get_mobile_products_options";
            CommonRequestVo commonRequestVo = new CommonRequestVo();
            commonRequestVo.apiVToken = Util.generateAccessToken("get_mobile_products_options");
            commonRequestVo.token = token;
            commonRequestVo.userId = userId;

            Gson gsonCreateSubscription = new Gson();
            String strCreateSubscription = gsonCreateSubscription.toJson(commonRequestVo);
            JSONObject jsonCreateSubscription = new JSONObject(strCreateSubscription);

            HashMap<String, String> apiHeadersSubscription = new HashMap<>();

            AsyncRequest asyncRequest = new AsyncRequest(context, new ParserCallbackInterface() {
                @Override
                public void onResponseSuccess(int statusCode, Object response) {
                    obj.onResponseSuccess(statusCode, response);
                }

                @Override
                public void onConnectionTimeout(int requestCode, String moduleTag, String action, String callingFunction, String callerClass) {
                    if (callCount < 3) {
                        callCount++;
                        getMobileProductsOptions(context, showLoader, obj, requestCode);
                    } else if(callCount == 3) {
                        sendServerNotResponding(context, true, new ParserCallbackInterface() {
                            @Override
                            public void onResponseSuccess(int statusCode, Object responsePaylod) {

                            }

                            @Override
                            public void onConnectionTimeout(int requestCode, String moduleTag, String action, String callingFunction, String className) {
                                obj.onConnectionTimeout(requestCode, moduleTag, action, callingFunction, className);
                            }
                        }, requestCode, getServerNotifyMsg("create_subscription"), action, callingFunction, callerClass);
                    } else {
                        obj.onConnectionTimeout(requestCode, moduleTag, action, callingFunction, callerClass);
                    }
                }
            }, "POST", url, apiHeadersSubscription, jsonCreateSubscription, requestId, showLoader, false, "Loading please wait...", null, Constants.timeout, "get_mobile_products_options");
            asyncRequest.execute();
        } catch (Exception e) {
            BeckettCustomLog.error(e);
        }

    }

    /**
     * Loads a collection's layout entries. Unlike the other calls, it shows the caller's
     * progressMsg instead of the fixed loading text.
     */
    public void callApiLoadLayoutEntry(final Context context, final boolean showLoader, final String progressMsg, final ParserCallbackInterface obj, final int requestId, final String collectionId) {
        try {
            String url = SysSettings.BASE_ORGANIZE_URL + "load_layout_entries";
            CommonRequestVo collectionsApiRequest = new CommonRequestVo();
            collectionsApiRequest.apiVToken = Util.generateAccessToken("load_layout_entries");
            collectionsApiRequest.token = token;
            collectionsApiRequest.userId = userId;
            collectionsApiRequest.collectionId = collectionId;
            // publicValue is sent as the string "false", not a JSON boolean, because the field is
            // assigned a String.
            collectionsApiRequest.publicValue = "false";
            Gson collectionApiJson = new Gson();
            String collectionApiString = collectionApiJson.toJson(collectionsApiRequest);
            JSONObject collectionApiJsonObject = new JSONObject(collectionApiString);
            HashMap<String, String> apiHeaders = new HashMap<>();
            AsyncRequest asyncRequest = new AsyncRequest(context, new ParserCallbackInterface() {
                @Override
                public void onResponseSuccess(int statusCode, Object response) {
                    obj.onResponseSuccess(statusCode, response);
                }

                @Override
                public void onConnectionTimeout(int requestCode, String moduleTag, String action, String callingFunction, String callerClass) {
                    if (callCount < 3) {
                        callCount++;
                        // progressMsg is passed through, so retries show the same loader text.
                        callApiLoadLayoutEntry(context, showLoader, progressMsg, obj, requestCode, collectionId);
                    } else if(callCount == 3) {
                        sendServerNotResponding(context, true, new ParserCallbackInterface() {
                            @Override
                            public void onResponseSuccess(int statusCode, Object responsePaylod) {

                            }

                            @Override
                            public void onConnectionTimeout(int requestCode, String moduleTag, String action, String callingFunction, String className) {
                                obj.onConnectionTimeout(requestCode, moduleTag, action, callingFunction, className);
                            }
                        }, requestCode, getServerNotifyMsg("load_layout_entries"), action, callingFunction, callerClass);
                    } else {
                        obj.onConnectionTimeout(requestCode, moduleTag, action, callingFunction, callerClass);
                    }
                }
            }, "POST", url, apiHeaders, collectionApiJsonObject, requestId, showLoader, false, progressMsg, null, Constants.timeout, "load_layout_entries");
            asyncRequest.execute();
        } catch (Exception e) {
            BeckettCustomLog.error(e);
        }
    }



    /**
     * Posts calculate_total_value for one collection to the organize base URL. Unlike the methods
     * below, it sends without checking userId or token. It also shows the caller's progressMsg
     * instead of the fixed loading text.
     */
    public void callApiCalculateTotal(final Context context, final boolean showLoader, final String progressMsg, final ParserCallbackInterface callback
            , final int requestCode, final String requestType, final String collectionId) {

        try {
            String api = "calculate_total_value";

            String url = SysSettings.BASE_ORGANIZE_URL + api;

            CommonRequestVo param = new CommonRequestVo();
            param.apiVToken = Util.generateAccessToken(api);
            param.token = token;
            param.userId = userId;
            param.collectionId = collectionId;
            // publicValue is sent as the string "false", not a boolean.
            param.publicValue = "false";
            param.requestType = requestType;


            // Gson leaves out null fields by default, so any field not set above is absent from
            // the body rather than sent as null. The JSON string is parsed back into a JSONObject
            // because that is the form AsyncRequest takes.
            Gson gson = new Gson();
            String strE = gson.toJson(param);

            JSONObject jsonObject = new JSONObject(strE);

            HashMap<String, String> hashMap = new HashMap<String, String>();

            // Success goes straight to the caller. Timeouts stop here so the retry and report
            // logic above runs before the caller hears of them.
            AsyncRequest asyncRequest = new AsyncRequest(context, new ParserCallbackInterface() {

                @Override
                public void onResponseSuccess(int requestCode, Object data) {
                    callback.onResponseSuccess(requestCode, data);

                }

                @Override
                public void onConnectionTimeout(int requestCode, String title, String message, String positiveBtn, String negativeBtn) {
                    // callCount is one field for the whole instance, so every method in this class
                    // draws on the same three retries. Starting from 0, the first three timeouts
                    // each retry, and the fourth (callCount already 3) reports the unresponsive
                    // server instead. That makes four attempts in all.
                    if (callCount < 3) {
                        // The count rises before the new request is built, so the retry already
                        // sees the raised value when it times out.
                        callCount++;
                        // Recursing rebuilds the whole request, so each retry carries a fresh
                        // apiVToken from Util.generateAccessToken and the same arguments as the
                        // first call.
                        callApiCalculateTotal(context, showLoader, progressMsg, callback, requestCode, requestType,collectionId);
                    } else if (callCount == 3) {
                        // Only the report's timeout is passed on to the caller, and its success
                        // callback is empty, so if the report goes through the caller gets no
                        // callback. The failed request's title is not handed over. The api name
                        // goes through getServerNotifyMsg, and the message and button labels are
                        // forwarded unchanged.
                        sendServerNotResponding(context, true, new ParserCallbackInterface() {
                            @Override
                            public void onResponseSuccess(int requestCode, Object data) {
                            }

                            @Override
                            public void onConnectionTimeout(int requestCode, String title, String message, String positiveBtn, String negativeBtn) {
                                callback.onConnectionTimeout(requestCode, title, message, positiveBtn, negativeBtn);
                            }
                        }, requestCode, getServerNotifyMsg(api), message, positiveBtn, negativeBtn);
                    } else {
                        callback.onConnectionTimeout(requestCode, title, message, positiveBtn, negativeBtn);
                    }
                }
            }, "POST", url, hashMap, jsonObject, requestCode, showLoader, false, progressMsg, null,
                    Constants.timeout, api);
            asyncRequest.execute();

        } catch (Exception e) {
            // A failure while building the request is only logged, and the callback is never
            // called.
            BeckettCustomLog.error(e);
        }
    }


    /**
     * Posts search_item for the given item ids with formatted set to "true". When userId or token
     * is null nothing is sent and the callback is never called.
     */
    public void searchItemApi(final Context context, final boolean showLoader, final ParserCallbackInterface callback, final int requestCode, final String itemIds) {


        try {

            String api = "search_item";

            String url = SysSettings.BASE_URL + api;

            if (null != userId && null != token) {

                CommonRequestVo parmObj = new CommonRequestVo();

                parmObj.token = token;
                parmObj.userId = userId;
                parmObj.formatted = "true";
                parmObj.apiVToken = Util.generateAccessToken(api);
                parmObj.itemIds = itemIds;


                Gson gson = new Gson();
                String strE = gson.toJson(parmObj);

                JSONObject jsonObject = new JSONObject(strE);

                HashMap<String, String> hashMap = new HashMap<String, String>();

                AsyncRequest asyncRequest = new AsyncRequest(context, new ParserCallbackInterface() {

                    @Override
                    public void onResponseSuccess(int requestCode, Object data) {
                        callback.onResponseSuccess(requestCode, data);

                    }

                    @Override
                    public void onConnectionTimeout(int requestCode, String title, String message, String positiveBtn, String negativeBtn) {
                        if (callCount < 3) {
                            callCount++;
                            searchItemApi(context, showLoader, callback, requestCode, itemIds);
                        } else if (callCount == 3) {
                            sendServerNotResponding(context, true, new ParserCallbackInterface() {
                                @Override
                                public void onResponseSuccess(int requestCode, Object data) {
                                }

                                @Override
                                public void onConnectionTimeout(int requestCode, String title, String message, String positiveBtn, String negativeBtn) {
                                    callback.onConnectionTimeout(requestCode, title, message, positiveBtn, negativeBtn);
                                }
                            }, requestCode, getServerNotifyMsg("search_item"), message, positiveBtn, negativeBtn);
                        } else {
                            callback.onConnectionTimeout(requestCode, title, message, positiveBtn, negativeBtn);
                        }
                    }
                }, "POST", url, hashMap, jsonObject, requestCode, showLoader, false, "Loading please wait...", null,
                        Constants.timeout, api);

                asyncRequest.execute();
            }

        } catch (JSONException e) {
            // Only JSONException is caught here and in loginApi. Other runtime exceptions reach
            // the caller, unlike in the methods that catch Exception.
            BeckettCustomLog.error(e);
        }

    }

    /**
     * Posts get_items_detail_by_id for one item. When userId or token is null nothing is sent and
     * the callback is never called.
     */
    public void getCardData(final Context context, final boolean showLoader, final ParserCallbackInterface callback, final int requestCode, final String itemId) {

        try {

            String api = "get_items_detail_by_id";

            String url = SysSettings.BASE_URL + api;

            if (null != userId && null != token) {

                CommonRequestVo parmObj = new CommonRequestVo();

                parmObj.itemId = itemId;
                parmObj.token = token;
                parmObj.apiVToken = Util.generateAccessToken(api);
                parmObj.userId = userId;


                Gson gson = new Gson();
                String strE = gson.toJson(parmObj);

                JSONObject jsonObject = new JSONObject(strE);

                HashMap<String, String> hashMap = new HashMap<String, String>();

                AsyncRequest asyncRequest = new AsyncRequest(context, new ParserCallbackInterface() {

                    @Override
                    public void onResponseSuccess(int requestCode, Object data) {
                        callback.onResponseSuccess(requestCode, data);

                    }

                    @Override
                    public void onConnectionTimeout(int requestCode, String title, String message, String positiveBtn, String negativeBtn) {
                        if (callCount < 3) {
                            callCount++;
                            getCardData(context, showLoader, callback, requestCode, itemId);
                        } else if (callCount == 3) {
                            sendServerNotResponding(context, true, new ParserCallbackInterface() {
                                @Override
                                public void onResponseSuccess(int requestCode, Object data) {
                                }

                                @Override
                                public void onConnectionTimeout(int requestCode, String title, String message, String positiveBtn, String negativeBtn) {
                                    callback.onConnectionTimeout(requestCode, title, message, positiveBtn, negativeBtn);
                                }
                            }, requestCode, getServerNotifyMsg("get_items_detail_by_id"), message, positiveBtn, negativeBtn);
                        } else {
                            callback.onConnectionTimeout(requestCode, title, message, positiveBtn, negativeBtn);
                        }
                    }
                }, "POST", url, hashMap, jsonObject, requestCode, showLoader, false, "Loading please wait...", null,
                        Constants.timeout, api);

                asyncRequest.execute();
            }

        } catch (Exception e) {
            BeckettCustomLog.error(e);
        }

    }

    /**
     * Posts sports_list with only the credentials and api token. When userId or token is null
     * nothing is sent and the callback is never called.
     */
    public void getSportList(final Context context, final boolean showLoader, final ParserCallbackInterface callback, final int requestCode) {

        try {

            String api = "sports_list";
            String url = SysSettings.BASE_URL + api;

            if (null != userId && null != token) {

                CommonRequestVo parmObj = new CommonRequestVo();

                parmObj.token = token;
                parmObj.apiVToken = Util.generateAccessToken(api);
                parmObj.userId = userId;


                Gson gson = new Gson();
                String strE = gson.toJson(parmObj);

                JSONObject jsonObject = new JSONObject(strE);

                HashMap<String, String> hashMap = new HashMap<String, String>();

                AsyncRequest asyncRequest = new AsyncRequest(context, new ParserCallbackInterface() {

                    @Override
                    public void onResponseSuccess(int requestCode, Object data) {
                        callback.onResponseSuccess(requestCode, data);

                    }

                    @Override
                    public void onConnectionTimeout(int requestCode, String title, String message, String positiveBtn, String negativeBtn) {
                        if (callCount < 3) {
                            callCount++;
                            getSportList(context, showLoader, callback, requestCode);
                        } else if (callCount == 3) {
                            sendServerNotResponding(context, true, new ParserCallbackInterface() {
                                @Override
                                public void onResponseSuccess(int requestCode, Object data) {
                                }

                                @Override
                                public void onConnectionTimeout(int requestCode, String title, String message, String positiveBtn, String negativeBtn) {
                                    callback.onConnectionTimeout(requestCode, title, message, positiveBtn, negativeBtn);
                                }
                            }, requestCode, getServerNotifyMsg(api), message, positiveBtn, negativeBtn);
                        } else {
                            callback.onConnectionTimeout(requestCode, title, message, positiveBtn, negativeBtn);
                        }
                    }
                }, "POST", url, hashMap, jsonObject, requestCode, showLoader, false, "Loading please wait...", null,
                        Constants.timeout, api);

                asyncRequest.execute();
            }

        } catch (Exception e) {
            BeckettCustomLog.error(e);
        }

    }

    /**
     * Posts get_player_details_by_id for one player. When userId or token is null nothing is sent
     * and the callback is never called.
     */
    public void getPlayerDetailById(final Context context, final boolean showLoader, final ParserCallbackInterface callback, final int requestCode, final String playerId) {

        try {

            String api = "get_player_details_by_id";

            String url = SysSettings.BASE_URL + api;


            if (null != userId && null != token) {

                CommonRequestVo parmObj = new CommonRequestVo();

                parmObj.playerId = playerId;
                parmObj.token = token;
                parmObj.apiVToken = Util.generateAccessToken(api);
                parmObj.userId = userId;


                Gson gson = new Gson();
                String strE = gson.toJson(parmObj);

                JSONObject jsonObject = new JSONObject(strE);

                HashMap<String, String> hashMap = new HashMap<String, String>();

                AsyncRequest asyncRequest = new AsyncRequest(context, new ParserCallbackInterface() {

                    @Override
                    public void onResponseSuccess(int requestCode, Object data) {
                        callback.onResponseSuccess(requestCode, data);

                    }

                    @Override
                    public void onConnectionTimeout(int requestCode, String title, String message, String positiveBtn, String negativeBtn) {
                        if (callCount < 3) {
                            callCount++;
                            getPlayerDetailById(context, showLoader, callback, requestCode, playerId);
                        } else if (callCount == 3) {
                            sendServerNotResponding(context, true, new ParserCallbackInterface() {
                                @Override
                                public void onResponseSuccess(int requestCode, Object data) {
                                }

                                @Override
                                public void onConnectionTimeout(int requestCode, String title, String message, String positiveBtn, String negativeBtn) {
                                    callback.onConnectionTimeout(requestCode, title, message, positiveBtn, negativeBtn);
                                }
                            }, requestCode, getServerNotifyMsg(api), message, positiveBtn, negativeBtn);
                        } else {
                            callback.onConnectionTimeout(requestCode, title, message, positiveBtn, negativeBtn);
                        }
                    }
                }, "POST", url, hashMap, jsonObject, requestCode, showLoader, false, "Loading please wait...", null,
                        Constants.timeout, api);

                asyncRequest.execute();
            }

        } catch (Exception e) {
            BeckettCustomLog.error(e);
        }

    }

    /**
     * Posts user_login. This request carries no token or userId, so it is sent whether or not the
     * instance holds them.
     */
    public void loginApi(final Context context, final boolean showLoader, final ParserCallbackInterface callback, final int requestCode, final String emailId
            , final String password, final String isFbCon, final String facebookid) {

        try {

            SharedPreferences s = PreferenceManager.getDefaultSharedPreferences(context);

            String api = "user_login";

            String url = SysSettings.BASE_URL + api;

            CommonRequestVo param = new CommonRequestVo();
            param.username = emailId;
            param.password = password;
            param.isFbCon = isFbCon;
            // The null check comes first so that a null isFbCon skips the Facebook id instead of
            // throwing. fbUserId is sent only when isFbCon is exactly "1".
            if (null != isFbCon) {
                if (isFbCon.equals("1")) {
                    param.fbUserId = facebookid;
                }

            }

            param.apiVToken = Util.generateAccessToken(api);
            // The device token comes from the stored DEVICE_TOKEN_PUSH preference first, then from
            // Firebase, and last from a fixed value, so deviceToken is never null in the request.
            String device_key = s.getString("DEVICE_TOKEN_PUSH", null);


            if (device_key == null) {
                FirebaseInstanceId firebaseInstanceId = FirebaseInstanceId.getInstance();
                // getToken() returns null while Firebase has not yet produced a token, hence the
                // fallback below.
                device_key = firebaseInstanceId.getToken();
                if (device_key == null) {
                    device_key = "43753857394723";
                }
            }
            param.deviceToken = device_key;

            Gson gson = new Gson();
            String strE = gson.toJson(param);

            JSONObject jsonObject = new JSONObject(strE);

            HashMap<String, String> hashMap = new HashMap<String, String>();

            AsyncRequest asyncRequest = new AsyncRequest(context, new ParserCallbackInterface() {


                @Override
                public void onResponseSuccess(int requestCode, Object data) {
                    callback.onResponseSuccess(requestCode, data);

                }

                @Override
                public void onConnectionTimeout(int requestCode, String title, String message, String positiveBtn, String negativeBtn) {
                    if (callCount < 3) {
                        callCount++;
                        loginApi(context, showLoader, callback, requestCode, emailId, password, isFbCon, facebookid);
                    } else if (callCount == 3) {
                        sendServerNotResponding(context, true, new ParserCallbackInterface() {
                            @Override
                            public void onResponseSuccess(int requestCode, Object data) {
                            }

                            @Override
                            public void onConnectionTimeout(int requestCode, String title, String message, String positiveBtn, String negativeBtn) {
                                callback.onConnectionTimeout(requestCode, title, message, positiveBtn, negativeBtn);
                            }
                        }, requestCode, getServerNotifyMsg(api), message, positiveBtn, negativeBtn);
                    } else {
                        callback.onConnectionTimeout(requestCode, title, message, positiveBtn, negativeBtn);
                    }
                }
            }, "POST", url, hashMap, jsonObject, requestCode, showLoader, false, "Loading please wait...", null,
                    Constants.timeout, api);

            asyncRequest.execute();

        } catch (JSONException e) {
            BeckettCustomLog.error(e);
        }

    }

    /**
     * The token parameter shadows the field, so this request uses the caller's token and never the
     * one held by the instance. profile_id is sent as both profileId and userId, and no null check
     * gates the send.
     */
    public void userProfileApi(final Context context, final boolean showLoader, final ParserCallbackInterface callback, final int requestCode,
                               final String profile_id, final String token, final int rooted) {
        try {

            SharedPreferences sharedPref = PreferenceManager.getDefaultSharedPreferences(context);

            String api = "user_profile";

            String url = SysSettings.BASE_URL + api;

            CommonRequestVo param = new CommonRequestVo();
            param.profileId = profile_id;
            param.userId = profile_id;
            param.apiVToken = Util.generateAccessToken(api);
            param.token = token;
            param.rooted = rooted;
            param.device_key = "";

            // campaign_type falls back to an empty string. track_type below stays null when
            // FROM_INSTALL is missing and is then left out of the body.
            param.campaign_type = sharedPref.getString("MEDIA_SOURCE", "");

            // This is the same Firebase-then-fixed-value fallback as in loginApi, but without the
            // stored preference.
            if (param.deviceToken == null) {
                FirebaseInstanceId firebaseInstanceId = FirebaseInstanceId.getInstance();
                param.deviceToken = firebaseInstanceId.getToken();
                if (param.deviceToken == null) {
                    param.deviceToken = "43753857394723";
                }
            }
            param.track_type = sharedPref.getString("FROM_INSTALL", null);

            Gson gson = new Gson();
            String strE = gson.toJson(param);

            JSONObject jsonObject = new JSONObject(strE);

            HashMap<String, String> hashMap = new HashMap<String, String>();

            AsyncRequest asyncRequest = new AsyncRequest(context, new ParserCallbackInterface() {

                @Override
                public void onResponseSuccess(int requestCode, Object data) {
                    callback.onResponseSuccess(requestCode, data);

                }

                @Override
                public void onConnectionTimeout(int requestCode, String title, String message, String positiveBtn, String negativeBtn) {
                    if (callCount < 3) {
                        callCount++;
                        // The retry passes the same caller token again, not the field.
                        userProfileApi(context, showLoader, callback, requestCode, profile_id, token, rooted);
                    } else if (callCount == 3) {
                        sendServerNotResponding(context, true, new ParserCallbackInterface() {
                            @Override
                            public void onResponseSuccess(int requestCode, Object data) {
                            }

                            @Override
                            public void onConnectionTimeout(int requestCode, String title, String message, String positiveBtn, String negativeBtn) {
                                callback.onConnectionTimeout(requestCode, title, message, positiveBtn, negativeBtn);
                            }
                        }, requestCode, getServerNotifyMsg(api), message, positiveBtn, negativeBtn);
                    } else {
                        callback.onConnectionTimeout(requestCode, title, message, positiveBtn, negativeBtn);
                    }
                }
            }, "POST", url, hashMap, jsonObject, requestCode, showLoader, false, "Loading please wait...", null,
                    Constants.timeout, api);
            asyncRequest.execute();

        } catch (Exception e) {
            BeckettCustomLog.error(e);
        }

    }

    /**
     * Posts get_paywall_news_by_slug. Unlike the item and player calls, it sends even when userId
     * or token is null, and the body then lacks token, userId, news_slug and apiVToken.
     */
    public void getNewsByPaywall(final Context context, final boolean showLoader, final ParserCallbackInterface callback, final int reqCode, final String news_slug) {
        try {
            String api = "get_paywall_news_by_slug";
            String url = SysSettings.BASE_URL + api;

            CommonRequestVo param = new CommonRequestVo();
            if (null != userId && null != token) {

                param.token = token;
                param.userId = userId;
                param.news_slug = news_slug;
                param.apiVToken = Util.generateAccessToken(api);

            }

            Gson gson = new Gson();
            String strE = gson.toJson(param);

            JSONObject jsonObject = new JSONObject(strE);

            HashMap<String, String> hashMap = new HashMap<String, String>();


            AsyncRequest asyncRequest = new AsyncRequest(context, new ParserCallbackInterface() {

                @Override
                public void onResponseSuccess(int requestCode, Object data) {
                    callback.onResponseSuccess(requestCode, data);

                }

                @Override
                public void onConnectionTimeout(int requestCode, String title, String message, String positiveBtn, String negativeBtn) {
                    if (callCount < 3) {
                        callCount++;
                        // requestCode here is the value handed back by the timeout callback, and
                        // it takes the place of reqCode on the retry.
                        getNewsByPaywall(context, showLoader, callback, requestCode, news_slug);
                    } else if (callCount == 3) {
                        sendServerNotResponding(context, true, new ParserCallbackInterface() {
                            @Override
                            public void onResponseSuccess(int requestCode, Object data) {
                            }

                            @Override
                            public void onConnectionTimeout(int requestCode, String title, String message, String positiveBtn, String negativeBtn) {
                                callback.onConnectionTimeout(requestCode, title, message, positiveBtn, negativeBtn);
                            }
                        }, requestCode, getServerNotifyMsg(api), message, positiveBtn, negativeBtn);
                    } else {
                        callback.onConnectionTimeout(requestCode, title, message, positiveBtn, negativeBtn);
                    }
                }
            }, "POST", url, hashMap, jsonObject, reqCode, showLoader, false, "Loading please wait...", null,
                    Constants.timeout, api);

            asyncRequest.execute();

        } catch (Exception e) {
            BeckettCustomLog.error(e);
        }
    }

    /**
     * Posts get_beckett_news filtered by feedType. page and size go out as strings, so page 2 and
     * size 20 become "2" and "20". Like getNewsByPaywall, it sends even without credentials.
     */
    public void getNews(final Context context, final boolean showLoader, final ParserCallbackInterface callback, final int reqCode,
                        final String feedType, final int page, final int size) {
        try {
            String api = "get_beckett_news";

            String url = SysSettings.BASE_URL + api;

            CommonRequestVo param = new CommonRequestVo();

            if (null != userId && null != token) {

                param.token = token;
                param.filterType = feedType;
                param.page = String.valueOf(page);
                param.userId = userId;
                param.apiVToken = Util.generateAccessToken(api);
                param.size = String.valueOf(size);

            }

            Gson gson = new Gson();
            String strE = gson.toJson(param);

            JSONObject jsonObject = new JSONObject(strE);

            HashMap<String, String> hashMap = new HashMap<String, String>();

            AsyncRequest asyncRequest = new AsyncRequest(context, new ParserCallbackInterface() {

                @Override
                public void onResponseSuccess(int requestCode, Object data) {
                    callback.onResponseSuccess(requestCode, data);

                }

                @Override
                public void onConnectionTimeout(int requestCode, String title, String message, String positiveBtn, String negativeBtn) {
                    if (callCount < 3) {
                        callCount++;
                        getNews(context, showLoader, callback, requestCode, feedType, page, size);
                    } else if (callCount == 3) {
                        sendServerNotResponding(context, true, new ParserCallbackInterface() {
                            @Override
                            public void onResponseSuccess(int requestCode, Object data) {
                            }

                            @Override
                            public void onConnectionTimeout(int requestCode, String title, String message, String positiveBtn, String negativeBtn) {
                                callback.onConnectionTimeout(requestCode, title, message, positiveBtn, negativeBtn);
                            }
                        }, requestCode, getServerNotifyMsg(api), message, positiveBtn, negativeBtn);
                    } else {
                        callback.onConnectionTimeout(requestCode, title, message, positiveBtn, negativeBtn);
                    }
                }
            }, "POST", url, hashMap, jsonObject, reqCode, showLoader, false, "Loading please wait...", null,
                    Constants.timeout, api);

            asyncRequest.execute();

        } catch (Exception e) {
            BeckettCustomLog.error(e);
        }
    }

    /**
     * Uses the same get_beckett_news api name as getNews but against BASE_URL_NEWS, with order
     * fixed to "desc". size arrives as a string and is sent as is, while page is converted. It
     * sends even without credentials.
     */
    public void getPaywallNews(final Context context, final boolean showLoader, final ParserCallbackInterface callback,
                               final int reqCode, final String sortBy, final String size, final int page) {
        try {
            String api = "get_beckett_news";

            String url = SysSettings.BASE_URL_NEWS + api;

            CommonRequestVo param = new CommonRequestVo();

            if (null != userId && null != token) {

                param.token = token;
                param.page = String.valueOf(page);
                param.userId = userId;
                param.apiVToken = Util.generateAccessToken(api);
                param.size = size;
                param.order = "desc";
                param.news_user_id = "99";

            }

            Gson gson = new Gson();
            String strE = gson.toJson(param);

            JSONObject jsonObject = new JSONObject(strE);

            HashMap<String, String> hashMap = new HashMap<String, String>();

            AsyncRequest asyncRequest = new AsyncRequest(context, new ParserCallbackInterface() {

                @Override
                public void onResponseSuccess(int requestCode, Object data) {
                    callback.onResponseSuccess(requestCode, data);

                }

                @Override
                public void onConnectionTimeout(int requestCode, String title, String message, String positiveBtn, String negativeBtn) {
                    if (callCount < 3) {
                        callCount++;
                        getPaywallNews(context, showLoader, callback, requestCode, sortBy, size, page);
                    } else if (callCount == 3) {
                        sendServerNotResponding(context, true, new ParserCallbackInterface() {
                            @Override
                            public void onResponseSuccess(int requestCode, Object data) {
                            }

                            @Override
                            public void onConnectionTimeout(int requestCode, String title, String message, String positiveBtn, String negativeBtn) {
                                callback.onConnectionTimeout(requestCode, title, message, positiveBtn, negativeBtn);
                            }
                        }, requestCode, getServerNotifyMsg(api), message, positiveBtn, negativeBtn);
                    } else {
                        callback.onConnectionTimeout(requestCode, title, message, positiveBtn, negativeBtn);
                    }
                }
            }, "POST", url, hashMap, jsonObject, reqCode, showLoader, false, "Loading please wait...", null,
                    Constants.timeout, api);

            asyncRequest.execute();

        } catch (Exception e) {
            BeckettCustomLog.error(e);
        }
    }




    public void registerUser(final Context context, final boolean isLoader, final ParserCallbackInterface mloader, int type, String userName, String userEmail, String password) {
        try {
            final String url = SysSettings.BASE_URL + "signup";
            CommonRequestVo commonRequestVo = new CommonRequestVo();
            commonRequestVo.username = userName;
            commonRequestVo.email = userEmail;
            commonRequestVo.password = password;
            commonRequestVo.apiVToken = Util.generateAccessToken("signup");
            // Signup always sends this fixed device token. The fb_login methods look up the push
            // token instead.
            commonRequestVo.deviceToken = "asas2323@#$1";

            // The request object goes through Gson and then JSONObject because AsyncRequest takes
            // a JSONObject. Gson leaves out null fields by default, so any field left null here is
            // absent from the body.
            Gson mGson = new Gson();
            String obj = mGson.toJson(commonRequestVo);
            JSONObject jObj = new JSONObject(obj);

            HashMap<String, String> headers = new HashMap<>();
            ParserCallbackInterface callbackResponse = new ParserCallbackInterface() {
                @Override
                public void onResponseSuccess(int ReturnRequestCode, Object response) {
                    mloader.onResponseSuccess(ReturnRequestCode, response);
                }

                @Override
                public void onConnectionTimeout(int ReturnRequestCode, String errorMsg, String requestBody, String responseBody, String methodName) {
                    // Retry up to three times, then report that the server is not responding.
                    if (callCount < 3) {
                        // Counted before re-sending, so the first three timeouts on this instance
                        // produce three re-sends. From then on, each timeout sends one
                        // server-not-responding notice.
                        callCount++;
                        // The retry rebuilds the whole request, so it gets a fresh apiVToken and a
                        // new callback. ReturnRequestCode from the timeout becomes the request
                        // type of the retry.
                        registerUser(context, isLoader, mloader, ReturnRequestCode, userName, userEmail, password);
                    } else if (callCount == 3) {
                        // Only a timeout of the notice itself reaches mloader. If the notice
                        // succeeds, its onResponseSuccess is empty and mloader gets no callback
                        // for this call. The failed call's request body, response body and method
                        // name are passed on with the notice.
                        sendServerNotResponding(context, true, new ParserCallbackInterface() {

                            @Override
                            public void onResponseSuccess(int requestType, Object response) {

                            }

                            @Override
                            public void onConnectionTimeout(int requestType, String errorMsg, String requestBody, String responseBody, String methodName) {
                                mloader.onConnectionTimeout(requestType, errorMsg, requestBody, responseBody, methodName);
                            }
                        }, ReturnRequestCode, getServerNotifyMsg("signup"), requestBody, responseBody, methodName);
                    } else {
                        // Reached only when callCount is above 3, which none of the increments in
                        // this class produce.
                        mloader.onConnectionTimeout(ReturnRequestCode, errorMsg, requestBody, responseBody, methodName);
                    }
                }
            };

            AsyncRequest send = new AsyncRequest(context, callbackResponse, "POST", url, headers, jObj, type, isLoader, false, "Loading please wait...", null, Constants.timeout, "signup");
            send.execute();
        } catch (JSONException e) {
            BeckettCustomLog.error(e);
        }
    }

    public void verifyUser(final Context context, final boolean isLoader, final ParserCallbackInterface mloader, int type, String otp, String userId) {

        try {
            final String url = SysSettings.BASE_URL + "verify_account";
            CommonRequestVo commonRequestVo = new CommonRequestVo();
            commonRequestVo.apiVToken = Util.generateAccessToken("verify_account");
            commonRequestVo.otp = otp;
            // This userId is the parameter, not the field. An empty string leaves the request's
            // userId unset. A null value throws NullPointerException, and that escapes because
            // only JSONException is caught below.
            if (!userId.equalsIgnoreCase(""))
                commonRequestVo.userId = userId;

            Gson mGson = new Gson();
            String obj = mGson.toJson(commonRequestVo);
            JSONObject jObj = new JSONObject(obj);

            HashMap<String, String> headers = new HashMap<>();

            ParserCallbackInterface callbackResponse = new ParserCallbackInterface() {
                @Override
                public void onResponseSuccess(int ReturnRequestCode, Object response) {
                    mloader.onResponseSuccess(ReturnRequestCode, response);
                }

                @Override
                public void onConnectionTimeout(int ReturnRequestCode, String errorMsg, String requestBody, String responseBody, String methodName) {
                    if (callCount < 3) {
                        callCount++;
                        verifyUser(context, isLoader, mloader, ReturnRequestCode, otp, userId);
                    } else if (callCount == 3) {
                        sendServerNotResponding(context, true, new ParserCallbackInterface() {

                            @Override
                            public void onResponseSuccess(int requestType, Object response) {

                            }

                            @Override
                            public void onConnectionTimeout(int requestType, String errorMsg, String requestBody, String responseBody, String methodName) {
                                mloader.onConnectionTimeout(requestType, errorMsg, requestBody, responseBody, methodName);
                            }
                        }, ReturnRequestCode, getServerNotifyMsg("verify_account"), requestBody, responseBody, methodName);
                    } else {
                        mloader.onConnectionTimeout(ReturnRequestCode, errorMsg, requestBody, responseBody, methodName);
                    }
                }
            };

            AsyncRequest send = new AsyncRequest(context, callbackResponse, "POST", url, headers, jObj, type, isLoader, false, "Loading please wait...", null, Constants.timeout, "verify_account");
            send.execute();

        } catch (JSONException e) {
            BeckettCustomLog.error(e);
        }


    }

    /**
     * Login via the Facebook SDK objects. loginInBeckettWithFaceBook1 posts to the same fb_login
     * endpoint from plain strings.
     */
    public void loginInBeckettWithFaceBook(final Context context, final boolean isLoader, final ParserCallbackInterface mloader, int type, final SocialData socialData, final AccessToken token) {
        try {
            SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(context);
            final String url = SysSettings.BASE_URL + "fb_login";
            CommonRequestVo commonRequestVo = new CommonRequestVo();
            commonRequestVo.email = socialData.getEmail();
            // token is the AccessToken parameter here, not the String field. The retry passes the
            // same AccessToken object again.
            commonRequestVo.fbToken = token.getToken();

            // The device token comes first from the stored "DEVICE_TOKEN_PUSH" preference, then
            // from Firebase. If both are null, a fixed literal is sent, so the body always has a
            // device token.
            commonRequestVo.deviceToken = prefs.getString("DEVICE_TOKEN_PUSH", null);
            if (commonRequestVo.deviceToken == null) {
                commonRequestVo.deviceToken = FirebaseInstanceId.getInstance().getToken();
                if (commonRequestVo.deviceToken == null) {
                    commonRequestVo.deviceToken = "43573975384723";
                }
            }
            commonRequestVo.apiVToken = Util.generateAccessToken("fb_login");
            commonRequestVo.fullName = socialData.getName();
            commonRequestVo.fbUserId = socialData.getUuid();
            Gson mGson = new Gson();
            String obj = mGson.toJson(commonRequestVo);
            JSONObject jObj = new JSONObject(obj);

            HashMap<String, String> headers = new HashMap<>();

            ParserCallbackInterface callbackResponse = new ParserCallbackInterface() {
                @Override
                public void onResponseSuccess(int ReturnRequestCode, Object response) {
                    mloader.onResponseSuccess(ReturnRequestCode, response);
                }

                @Override
                public void onConnectionTimeout(int ReturnRequestCode, String errorMsg, String requestBody, String responseBody, String methodName) {
                    if (callCount < 3) {
                        callCount++;
                        loginInBeckettWithFaceBook(context, isLoader, mloader, ReturnRequestCode, socialData, token);
                    } else if (callCount == 3) {
                        sendServerNotResponding(context, true, new ParserCallbackInterface() {

                            @Override
                            public void onResponseSuccess(int requestType, Object response) {

                            }

                            @Override
                            public void onConnectionTimeout(int requestType, String errorMsg, String requestBody, String responseBody, String methodName) {
                                mloader.onConnectionTimeout(requestType, errorMsg, requestBody, responseBody, methodName);
                            }
                        }, ReturnRequestCode, getServerNotifyMsg("fb_login"), requestBody, responseBody, methodName);
                    } else {
                        mloader.onConnectionTimeout(ReturnRequestCode, errorMsg, requestBody, responseBody, methodName);
                    }
                }
            };
            AsyncRequest send = new AsyncRequest(context, callbackResponse, "POST", url, headers, jObj, type, isLoader, false, "Loading please wait...", null, Constants.timeout, "fb_login");
            send.execute();

        } catch (Exception e) {
            BeckettCustomLog.error(e);
        }


    }


    /**
     * Same fb_login request as loginInBeckettWithFaceBook, but fields arrive as strings and the
     * fixed fallback device token is a different literal.
     */
    public void loginInBeckettWithFaceBook1(final Context context, final boolean isLoader, final ParserCallbackInterface mloader, int type, final String email, final String fbToken, final String fullName, final String fbUserId) {

        try {
            SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(context);
            final String url = SysSettings.BASE_URL + "fb_login";
            CommonRequestVo commonRequestVo = new CommonRequestVo();
            commonRequestVo.email = email;
            commonRequestVo.fbToken = fbToken;
            commonRequestVo.deviceToken = prefs.getString("DEVICE_TOKEN_PUSH", null);
            if (commonRequestVo.deviceToken == null) {
                commonRequestVo.deviceToken = FirebaseInstanceId.getInstance().getToken();
                if (commonRequestVo.deviceToken == null) {
                    commonRequestVo.deviceToken = "43753857394723";
                }
            }
            commonRequestVo.apiVToken = Util.generateAccessToken("fb_login");
            commonRequestVo.fullName = fullName;
            commonRequestVo.fbUserId = fbUserId;

            Gson mGson = new Gson();
            String obj = mGson.toJson(commonRequestVo);
            JSONObject jObj = new JSONObject(obj);

            HashMap<String, String> headers = new HashMap<>();

            ParserCallbackInterface callbackResponse = new ParserCallbackInterface() {
                @Override
                public void onResponseSuccess(int ReturnRequestCode, Object response) {
                    mloader.onResponseSuccess(ReturnRequestCode, response);
                }

                @Override
                public void onConnectionTimeout(int ReturnRequestCode, String errorMsg, String requestBody, String responseBody, String methodName) {
                    if (callCount < 3) {
                        callCount++;
                        loginInBeckettWithFaceBook1(context, isLoader, mloader, ReturnRequestCode, email, fbToken, fullName, fbUserId);
                    } else if (callCount == 3) {
                        sendServerNotResponding(context, true, new ParserCallbackInterface() {

                            @Override
                            public void onResponseSuccess(int requestType, Object response) {

                            }

                            @Override
                            public void onConnectionTimeout(int requestType, String errorMsg, String requestBody, String responseBody, String methodName) {
                                mloader.onConnectionTimeout(requestType, errorMsg, requestBody, responseBody, methodName);
                            }
                        }, ReturnRequestCode, getServerNotifyMsg("fb_login"), requestBody, responseBody, methodName);
                    } else {
                        mloader.onConnectionTimeout(ReturnRequestCode, errorMsg, requestBody, responseBody, methodName);
                    }
                }
            };

            AsyncRequest send = new AsyncRequest(context, callbackResponse, "POST", url, headers, jObj, type, isLoader, false, "Loading please wait...", null, Constants.timeout, "fb_login");
            send.execute();

        } catch (Exception e) {
            BeckettCustomLog.error(e);
        }


    }

// Requests the app offer described by the query parameters of a scanned QR code.

    public void getAppOffer(final Context context, final boolean isLoader, final ParserCallbackInterface mloader, int type, final String barcode) {
        try {
            final String url = SysSettings.BASE_URL + "download_app_offer";
            HashMap<String, String> headers = new HashMap<>();
            // An unparsable barcode yields an empty map. The offer request is then sent with only
            // the fields added below.
            Map<String, String> map = getQRValueAndKey(barcode);
            JSONObject jObj = new JSONObject();

            if (!map.isEmpty()) {
                for (String key : map.keySet()) {
                    jObj.put(key, map.get(key));
                }
            }

            // These puts come after the QR parameters. JSONObject.put replaces existing keys, so a
            // QR parameter named token, user_id, apiVToken, app_version or platform is overwritten
            // here.
            jObj.put("token", token);
            jObj.put("user_id", userId);

            jObj.put("apiVToken", Util.generateAccessToken("download_app_offer"));
            // Fixed literal, sent as is on every offer request. It is not read from the installed
            // package.
            jObj.put("app_version", "A.4.17");
            jObj.put("platform", "ANDROID");

            ParserCallbackInterface callbackResponse = new ParserCallbackInterface() {
                @Override
                public void onResponseSuccess(int ReturnRequestCode, Object response) {
                    mloader.onResponseSuccess(ReturnRequestCode, response);
                }

                @Override
                public void onConnectionTimeout(int ReturnRequestCode, String errorMsg, String requestBody, String responseBody, String methodName) {
                    if (callCount < 3) {
                        callCount++;
                        getAppOffer(context, isLoader, mloader, ReturnRequestCode, barcode);
                    } else if (callCount == 3) {
                        sendServerNotResponding(context, true, new ParserCallbackInterface() {

                            @Override
                            public void onResponseSuccess(int requestType, Object response) {

                            }

                            @Override
                            public void onConnectionTimeout(int requestType, String errorMsg, String requestBody, String responseBody, String methodName) {
                                mloader.onConnectionTimeout(requestType, errorMsg, requestBody, responseBody, methodName);
                            }
                        }, ReturnRequestCode, getServerNotifyMsg("download_app_offer"), requestBody, responseBody, methodName);
                    } else {
                        mloader.onConnectionTimeout(ReturnRequestCode, errorMsg, requestBody, responseBody, methodName);
                    }
                }
            };
            AsyncRequest send = new AsyncRequest(context, callbackResponse, "POST", url, headers,
                    jObj, type, isLoader, false, "Loading please wait...", null, Constants.timeout, "download_app_offer");
            send.execute();

        } catch (Exception e) {
            BeckettCustomLog.error(e);
        }
    }

    /**
     * Splits a scanned URL into query parameters, for example "x?offer=5&src=qr" gives {offer=5,
     * src=qr}. Keys and values are not URL-decoded. A repeated key keeps its last value. Any
     * exception is caught, and whatever pairs were stored before it are returned.
     */
    private Map getQRValueAndKey(String qrUrl) {
        Map<String, String> map = new HashMap<>();
        try {
            // Only the text between the first and second "?" is read, so "x?a=1?b=2" yields just
            // {a=1}. A URL with no "?" fails at urlParts[1] and returns an empty map. A null URL
            // also returns an empty map.
            String[] urlParts = qrUrl.split("\\?");
            if (urlParts.length > 0) {
                String[] pairs = urlParts[1].split("&");
                String[] keyAndValue;
                for (String value : pairs) {
                    // A pair without "=", such as "flag" or "a=", fails at keyAndValue[1] and stops the
                    // loop, so later pairs are lost. In "a=b=c", only a=b is kept.
                    keyAndValue = value.split("=");
                    map.put(keyAndValue[0], keyAndValue[1]);
                }

            }

        } catch (Exception e) {
            e.printStackTrace();
        }

        return map;
    }

    public void getPaywallNewsDetail(final Context context, final boolean isLoader, final ParserCallbackInterface mloader, int type, final String newsId) {
        try {
            final String url = SysSettings.BASE_URL_NEWS + "get_paywall_news_by_id";
            CommonRequestVo commonRequestVo = new CommonRequestVo();

            // If either field is null, nothing is set and the body carries none of these fields,
            // not even apiVToken or news_id. The request is still sent.
            if (userId != null && token != null) {
                commonRequestVo.token = token;
                commonRequestVo.userId = userId;
                commonRequestVo.apiVToken = Util.generateAccessToken("get_paywall_news_by_id");
                commonRequestVo.news_id = newsId;
                // Fixed value sent with every paywall news request.
                commonRequestVo.news_user_id = "99";

            }

            Gson mGson = new Gson();
            String obj = mGson.toJson(commonRequestVo);
            JSONObject jObj = new JSONObject(obj);

            HashMap<String, String> headers = new HashMap<>();

            ParserCallbackInterface callbackResponse = new ParserCallbackInterface() {
                @Override
                public void onResponseSuccess(int ReturnRequestCode, Object response) {

                    mloader.onResponseSuccess(ReturnRequestCode, response);

                }

                @Override
                public void onConnectionTimeout(int ReturnRequestCode, String errorMsg, String requestBody, String responseBody, String methodName) {
                    if (callCount < 3) {
                        callCount++;
                        getPaywallNewsDetail(context, isLoader, mloader, ReturnRequestCode, newsId);
                    } else if (callCount == 3) {
                        sendServerNotResponding(context, true, new ParserCallbackInterface() {

                            @Override
                            public void onResponseSuccess(int requestType, Object response) {

                            }

                            @Override
                            public void onConnectionTimeout(int requestType, String errorMsg, String requestBody, String responseBody, String methodName) {
                                mloader.onConnectionTimeout(requestType, errorMsg, requestBody, responseBody, methodName);
                            }
                        }, ReturnRequestCode, getServerNotifyMsg("get_beckett_news"), requestBody, responseBody, methodName);
                    } else {
                        mloader.onConnectionTimeout(ReturnRequestCode, errorMsg, requestBody, responseBody, methodName);
                    }
                }
            };
            AsyncRequest send = new AsyncRequest(context, callbackResponse, "POST", url, headers, jObj, type,
                    isLoader, false, "Loading please wait...", null, Constants.timeout, "get_paywall_news_by_id");
            send.execute();

        } catch (Exception e) {
            BeckettCustomLog.error(e);
        }

    }

    /**
     * The color is sent exactly as given. callUpdateCollectionApi upper-cases it.
     */
    public void addCollectionApi(final Context context, final boolean isLoader, final ParserCallbackInterface mloader, int type,
                                      String folderId, String collectionName, String isPublic, String color)
    {

        try {
            final String url = SysSettings.BASE_ORGANIZE_URL + "add_collection";
            CommonRequestVo commonRequestVo = new CommonRequestVo();
             commonRequestVo.apiVToken = Util.generateAccessToken("add_collection");
            commonRequestVo.token = token;
            commonRequestVo.userId = userId;
            commonRequestVo.color = color;
            commonRequestVo.name = collectionName;
            commonRequestVo.publicValue = isPublic;
            commonRequestVo.folderId = folderId;

            Gson mGson = new Gson();
            String obj = mGson.toJson(commonRequestVo);
            JSONObject jObj = new JSONObject(obj);

            HashMap<String, String> headers = new HashMap<>();

            ParserCallbackInterface callbackResponse = new ParserCallbackInterface() {
                @Override
                public void onResponseSuccess(int ReturnRequestCode, Object response) {

                    mloader.onResponseSuccess(ReturnRequestCode, response);

                }

                @Override
                public void onConnectionTimeout(int ReturnRequestCode, String errorMsg, String requestBody, String responseBody,
                                                String methodName)
                {
                    if (callCount < 3) {
                        callCount++;
                        addCollectionApi(context, isLoader, mloader, ReturnRequestCode, folderId, collectionName, isPublic, color);
                    } else if (callCount == 3) {
                        sendServerNotResponding(context, true, new ParserCallbackInterface() {

                            @Override
                            public void onResponseSuccess(int requestType, Object response) {

                            }

                            @Override
                            public void onConnectionTimeout(int requestType, String errorMsg, String requestBody, String responseBody, String methodName) {
                                mloader.onConnectionTimeout(requestType, errorMsg, requestBody, responseBody, methodName);
                            }
                        }, ReturnRequestCode, getServerNotifyMsg("add_collection"), requestBody, responseBody, methodName);
                    } else {
                        mloader.onConnectionTimeout(ReturnRequestCode, errorMsg, requestBody, responseBody, methodName);
                    }
                }
            };
            AsyncRequest send = new AsyncRequest(context, callbackResponse, "POST", url, headers, jObj, type,
                    isLoader, false, "Loading please wait...", null, Constants.timeout, "add_collection");
            send.execute();

        } catch (Exception e)
        {
            BeckettCustomLog.error(e);
        }

    }
    public void callUpdateCollectionApi(final Context context, final boolean isLoader, final ParserCallbackInterface mloader, int type, String colId, String folderId, String label,String isPublic,String color)
    {

        try {
            final String url = SysSettings.BASE_ORGANIZE_URL+"update_collection_inline";
            CommonRequestVo commonRequestVo = new CommonRequestVo();

            commonRequestVo.apiVToken = Util.generateAccessToken("update_collection_inline");
            commonRequestVo.token = token;
            commonRequestVo.userId = userId;
            commonRequestVo.collectionId = colId;
            commonRequestVo.name=label;
            commonRequestVo.folderId=folderId;
            commonRequestVo.publicValue=isPublic;
            // Upper-cased using the default locale, for example "ff00aa" becomes "FF00AA". A null
            // color throws NullPointerException. The catch below logs it, no request is sent and
            // mloader gets no callback.
            commonRequestVo.color=color.toUpperCase();
            // Marks this inline update as an edit.
            commonRequestVo.oper="edit";

            Gson mGson = new Gson();
            String obj = mGson.toJson(commonRequestVo);
            JSONObject jObj = new JSONObject(obj);

            HashMap<String, String> headers = new HashMap<>();

            ParserCallbackInterface callbackResponse = new ParserCallbackInterface() {
                @Override
                public void onResponseSuccess(int ReturnRequestCode, Object response) {

                    mloader.onResponseSuccess(ReturnRequestCode, response);

                }

                @Override
                public void onConnectionTimeout(int ReturnRequestCode, String errorMsg, String requestBody, String responseBody, String methodName) {
                    if (callCount < 3) {
                        callCount++;
                        callUpdateCollectionApi(context, isLoader, mloader, ReturnRequestCode, colId,folderId,label,isPublic,color);
                    } else if (callCount == 3) {
                        sendServerNotResponding(context, true, new ParserCallbackInterface() {

                            @Override
                            public void onResponseSuccess(int requestType, Object response) {

                            }

                            @Override
                            public void onConnectionTimeout(int requestType, String errorMsg, String requestBody, String responseBody, String methodName) {
                                mloader.onConnectionTimeout(requestType, errorMsg, requestBody, responseBody, methodName);
                            }
                        }, ReturnRequestCode, getServerNotifyMsg("update_collection_inline"), requestBody, responseBody, methodName);
                    } else {
                        mloader.onConnectionTimeout(ReturnRequestCode, errorMsg, requestBody, responseBody, methodName);
                    }
                }
            };
            AsyncRequest send = new AsyncRequest(context, callbackResponse, "POST", url, headers, jObj, type,
                    isLoader, false, "Loading please wait...", null, Constants.timeout, "update_collection_inline");
            send.execute();

        } catch (Exception e) {
            BeckettCustomLog.error(e);
        }

    }
 /**
  * progressMsg replaces the fixed "Loading please wait..." text for this request and its retries.
  */
 public void allCollectionApi(final Context context, final boolean isLoader,String progressMsg, final ParserCallbackInterface mloader, int type)
    {
        try {
            final String url = SysSettings.BASE_ORGANIZE_URL + "get_statistics";
            CommonRequestVo commonRequestVo = new CommonRequestVo();

            commonRequestVo.apiVToken = Util.generateAccessToken("get_statistics");
            commonRequestVo.token = token;
            commonRequestVo.userId = userId;

            Gson mGson = new Gson();
            String obj = mGson.toJson(commonRequestVo);
            JSONObject jObj = new JSONObject(obj);

            HashMap<String, String> headers = new HashMap<>();

            ParserCallbackInterface callbackResponse = new ParserCallbackInterface() {
                @Override
                public void onResponseSuccess(int ReturnRequestCode, Object response) {

                    BeckettCustomLog.error("onResponseSuccess ","called");
                    mloader.onResponseSuccess(ReturnRequestCode, response);
                }

                @Override
                public void onConnectionTimeout(int ReturnRequestCode, String errorMsg, String requestBody, String responseBody, String methodName) {
                    // Retries run without the loader.
                    if (callCount < 3) {
                        callCount++;
                        // Retries carry progressMsg through unchanged.
                        allCollectionApi(context, false,progressMsg, mloader, ReturnRequestCode);
                    } else if (callCount == 3) {
                        // The notice is sent with false here, where every other method passes
                        // true.
                        sendServerNotResponding(context, false, new ParserCallbackInterface() {

                            @Override
                            public void onResponseSuccess(int requestType, Object response) {

                            }

                            @Override
                            public void onConnectionTimeout(int requestType, String errorMsg, String requestBody, String responseBody, String methodName) {
                                mloader.onConnectionTimeout(requestType, errorMsg, requestBody, responseBody, methodName);
                            }
                        }, ReturnRequestCode, getServerNotifyMsg("get_statistics"), requestBody, responseBody, methodName);
                    } else {
                        mloader.onConnectionTimeout(ReturnRequestCode, errorMsg, requestBody, responseBody, methodName);
                    }
                }
            };
            AsyncRequest send = new AsyncRequest(context, callbackResponse, "POST", url, headers, jObj, type,
                    isLoader, false, progressMsg, null, Constants.timeout, "get_statistics");
            send.execute();

        } catch (Exception e) {
            BeckettCustomLog.error(e);
        }

    }
    /**
     * Unlike allCollectionApi, the retry keeps the caller's isLoader, so each re-send shows the
     * loader again when it was requested.
     */
    public void getFoldersApi(final Context context, final boolean isLoader, String progressMsg, final ParserCallbackInterface mloader, int type) {
        try {
            final String url = SysSettings.BASE_ORGANIZE_URL + "get_organize_folders";
            CommonRequestVo commonRequestVo = new CommonRequestVo();

            commonRequestVo.apiVToken = Util.generateAccessToken("get_organize_folders");
            commonRequestVo.token = token;
            commonRequestVo.userId = userId;

            Gson mGson = new Gson();
            String obj = mGson.toJson(commonRequestVo);
            JSONObject jObj = new JSONObject(obj);

            HashMap<String, String> headers = new HashMap<>();

            ParserCallbackInterface callbackResponse = new ParserCallbackInterface() {
                @Override
                public void onResponseSuccess(int ReturnRequestCode, Object response) {

                    mloader.onResponseSuccess(ReturnRequestCode, response);

                }

                @Override
                public void onConnectionTimeout(int ReturnRequestCode, String errorMsg, String requestBody, String responseBody, String methodName) {
                    if (callCount < 3) {
                        callCount++;
                        getFoldersApi(context, isLoader,progressMsg, mloader, ReturnRequestCode);
                    } else if (callCount == 3) {
                        sendServerNotResponding(context, true, new ParserCallbackInterface() {

                            @Override
                            public void onResponseSuccess(int requestType, Object response) {

                            }

                            @Override
                            public void onConnectionTimeout(int requestType, String errorMsg, String requestBody, String responseBody, String methodName) {
                                mloader.onConnectionTimeout(requestType, errorMsg, requestBody, responseBody, methodName);
                            }
                        }, ReturnRequestCode, getServerNotifyMsg("get_organize_folders"), requestBody, responseBody, methodName);
                    } else {
                        mloader.onConnectionTimeout(ReturnRequestCode, errorMsg, requestBody, responseBody, methodName);
                    }
                }
            };
            AsyncRequest send = new AsyncRequest(context, callbackResponse, "POST", url, headers, jObj, type,
                    isLoader, false, progressMsg, null, Constants.timeout, "get_organize_folders");
            send.execute();

        } catch (Exception e) {
            BeckettCustomLog.error(e);
        }

    }


	/*MY Collection Stat API*/
	public void getAllCollectionApi(final Context context, final boolean showLoader, final ParserCallbackInterface callback, final int requestCode){
		// Any exception while building or starting the request is only logged, and the caller's
		// callback is never invoked.
		try{
			String strUrl = SysSettings.BASE_ORGANIZE_URL+ "get_statistics";
			CommonRequestVo vo = new CommonRequestVo();	
			// The token is generated from the endpoint name. Each retry re-enters this method, so
			// every attempt gets a freshly generated one.
			vo.apiVToken = Util.generateAccessToken("get_statistics");
			vo.token = token;
			vo.userId = userId;
			
			// Gson serializes the VO, and the string is re-parsed because AsyncRequest takes a
			// JSONObject. Gson leaves out null fields by default, so only the fields set above are
			// sent.
			String jsonString = new Gson().toJson(vo);
		
			JSONObject jObj = new JSONObject(jsonString);
			
			HashMap<String, String> hashMap = new HashMap<>();
			
			AsyncRequest request = new AsyncRequest(context, new ParserCallbackInterface() {
				@Override
				public void onResponseSuccess(int requestCodes, Object object) {
					callback.onResponseSuccess(requestCodes, object);
				}
				@Override
				public void onConnectionTimeout(int requestCodes, String msg, String lastApi, String error,String packetLen) {
					if (callCount < 3) {
						callCount++;
						// The retry passes the request code reported with the timeout plus the
						// original arguments, so the whole request is rebuilt from scratch.
						getAllCollectionApi(context, showLoader, callback, requestCodes);
					} else if (callCount == 3) {
						// The report always shows a loader, whatever showLoader the caller gave.
						sendServerNotResponding(context,true, new ParserCallbackInterface() {
							// Success of the report is dropped here; the caller hears back only if
							// the report itself times out.
							@Override
							public void onResponseSuccess(int requestCode,Object object) {

							}
							@Override
							public void onConnectionTimeout(int requestCode, String lastApi, String error,String message, String packetLen) {
								// Arguments pass through in the same positional order; only the
								// parameter names differ from the outer signature.
								callback.onConnectionTimeout(requestCode,lastApi,error,message,packetLen);
							}
						}, requestCodes, getServerNotifyMsg("get_statistics"), lastApi, error, packetLen);
					} else{
						callback.onConnectionTimeout(requestCodes, msg, lastApi, error, packetLen);
					}
				}
			}, "POST", strUrl, hashMap, jObj,requestCode,showLoader,false,"Loading please wait...",null,Constants.timeout,"get_statistics");
			
			request.execute();
		}catch(Exception e){
			BeckettCustomLog.error(e);
		}
	}

	/**
	 * Returns apiName unchanged in every case; the result becomes api_name in the report.
	 */
	private String getServerNotifyMsg(String apiName){
		String msg=apiName;
		if(userId != null && userId.length() > 0){
		}
		return msg;
	}

	/*MY Collection Delete API*/
	public void deleteApiCollection( final Context context,  final boolean showLoader, final ParserCallbackInterface callback, final int requestCode,final String collectionId){
		try{
			String strUrl = SysSettings.BASE_ORGANIZE_URL + "delete_collection";
			CommonRequestVo requestVo = new CommonRequestVo();
			requestVo.apiVToken = Util.generateAccessToken("delete_collection");
			requestVo.token = token;
			requestVo.userId = userId;
			// Only the collection id distinguishes this body from the statistics request; the same
			// session fields are sent.
			requestVo.collectionId=collectionId;
			String sendString = new Gson().toJson(requestVo);
			JSONObject sendJSONObject = new JSONObject(sendString);

			HashMap<String, String> hashMap = new HashMap<>();
			AsyncRequest request = new AsyncRequest(context, new ParserCallbackInterface() {
				@Override
				public void onResponseSuccess(int requestCodes, Object object) {
					callback.onResponseSuccess(requestCodes, object);
				}
				@Override
				public void onConnectionTimeout(int requestCodes, String msg, String lastApi, String error,String packetLen) {
					if (callCount < 3) {
						callCount++;
						deleteApiCollection(context, showLoader, callback, requestCodes,collectionId);
					} else if (callCount == 3) {
						sendServerNotResponding(context,true, new ParserCallbackInterface() {
							@Override
							public void onResponseSuccess(int requestCode,Object object) {

							}
							@Override
							public void onConnectionTimeout(int requestCode, String lastApi, String error,String message, String packetLen) {
								callback.onConnectionTimeout(requestCode,lastApi,error,message,packetLen);
							}
						}, requestCodes, getServerNotifyMsg("delete_collection"), lastApi, error, packetLen);
					} else{
						callback.onConnectionTimeout(requestCodes, msg, lastApi, error, packetLen);
					}
				}
			}, "POST", strUrl, hashMap, sendJSONObject,requestCode,showLoader,false,"Loading please wait...",null,Constants.timeout,"delete_collection");
			request.execute();
		}catch(Exception e){
			BeckettCustomLog.error(e);
		}
	}

	/*MY Collection Add Folder API*/
	public void addFolder( final Context context,  final boolean showLoader, final ParserCallbackInterface callback, final int requestCode,final String folder){
		try{
			String strUrl = SysSettings.BASE_ORGANIZE_URL+"add_folder";
			CommonRequestVo requestVo = new CommonRequestVo();
			requestVo.apiVToken = Util.generateAccessToken("add_folder");
			requestVo.token = token;
			requestVo.userId = userId;
			// The folder name is sent as the VO's name field.
			requestVo.name=folder;
			String sendString = new Gson().toJson(requestVo);
			JSONObject sendJSONObject = new JSONObject(sendString);

			HashMap<String, String> hashMap = new HashMap<>();
			AsyncRequest request = new AsyncRequest(context, new ParserCallbackInterface() {
				@Override
				public void onResponseSuccess(int requestCodes, Object object) {
					callback.onResponseSuccess(requestCodes, object);
				}
				@Override
				public void onConnectionTimeout(int requestCodes, String msg, String lastApi, String error,String packetLen) {
					if (callCount < 3) {
						callCount++;
						addFolder(context, showLoader, callback, requestCodes,folder);
					} else if (callCount == 3) {
						sendServerNotResponding(context,true, new ParserCallbackInterface() {
							@Override
							public void onResponseSuccess(int requestCode,Object object) {

							}
							@Override
							public void onConnectionTimeout(int requestCode, String lastApi, String error,String message, String packetLen) {
								callback.onConnectionTimeout(requestCode,lastApi,error,message,packetLen);
							}
						}, requestCodes, getServerNotifyMsg("add_folder"), lastApi, error, packetLen);
					} else{
						callback.onConnectionTimeout(requestCodes, msg, lastApi, error, packetLen);
					}
				}
			}, "POST", strUrl, hashMap, sendJSONObject,requestCode,showLoader,false,"Loading please wait...",null,Constants.timeout,"add_folder");
			request.execute();
		}catch(Exception e){
			BeckettCustomLog.error(e);
		}
	}

	/*Sign up facebook API*/
	public void signUpWithFaceBook(final Context context, final boolean showLoader, final ParserCallbackInterface callback, final int requestCode, final String type,
								   final String uniqueId, final SocialData socialData, final AccessToken accessToken) {
		try{
			// Unlike the collection calls, this request sends neither token nor userId, and it
			// goes to BASE_URL rather than the organize URL.
			String strUrl = SysSettings.BASE_URL + "fb_login";
			CommonRequestVo requestVo = new CommonRequestVo();
			requestVo.email = socialData.getEmail();
			// socialData and accessToken must be non-null. A null ends up in the catch below, and
			// no callback fires.
			requestVo.fbToken = accessToken.getToken();
			requestVo.deviceToken = "asas2323@#$1";
			requestVo.apiVToken = Util.generateAccessToken("fb_login");
			requestVo.fullName = socialData.getName();
			requestVo.fbUserId = uniqueId;
			requestVo.appVersion = "A.4.17";
			String jsonString = new Gson().toJson(requestVo);
			JSONObject jObj = new JSONObject(jsonString);
			HashMap<String, String> hashMap = new HashMap<>();
			AsyncRequest request = new AsyncRequest(context, new ParserCallbackInterface() {
				@Override
				public void onResponseSuccess(int requestCodes, Object object) {
					callback.onResponseSuccess(requestCodes, object);
				}
				@Override
				public void onConnectionTimeout(int requestCodes, String msg, String lastApi, String error,String packetLen) {
					if (callCount < 3) {
						callCount++;
						// The retry reuses the same AccessToken object, so a token that expires
						// between attempts is sent as is.
						signUpWithFaceBook(context, showLoader, callback, requestCodes, type, uniqueId, socialData, accessToken);
					} else if (callCount == 3) {
						sendServerNotResponding(context,true, new ParserCallbackInterface() {
							@Override
							public void onResponseSuccess(int requestCode,Object object) {

							}
							@Override
							public void onConnectionTimeout(int requestCode, String lastApi, String error,String message, String packetLen) {
								callback.onConnectionTimeout(requestCode,lastApi,error,message,packetLen);
							}
						}, requestCodes, getServerNotifyMsg("fb_login"), lastApi, error, packetLen);
					} else{
						callback.onConnectionTimeout(requestCodes, msg, lastApi, error, packetLen);
					}
				}
			}, "POST", strUrl, hashMap, jObj,requestCode,showLoader,false,"Loading please wait...",null,Constants.timeout,"fb_login");
			request.execute();
			
		}catch(Exception e){
			BeckettCustomLog.error(e);
		}
	}

	/*get app status API call*/
	public void getAppStatus(final Context context, final boolean showLoader, final ParserCallbackInterface callback, final int requestCode,final String body) {
		try{
			String strUrl = SysSettings.BASE_URL + "get_app_status";
			CommonRequestVo requestVo = new CommonRequestVo();
			// The module value "all" is fixed for every caller.
			requestVo.module = "all";
			requestVo.token = token;
			requestVo.userId = userId;
			requestVo.apiVToken = Util.generateAccessToken("get_app_status");
			String jsonString = new Gson().toJson(requestVo);
			JSONObject jObj = new JSONObject(jsonString);

			HashMap<String, String> hashMap = new HashMap<>();
			AsyncRequest request = new AsyncRequest(context, new ParserCallbackInterface() {
				@Override
				public void onResponseSuccess(int requestCodes, Object object) {
					callback.onResponseSuccess(requestCodes, object);
				}
				@Override
				public void onConnectionTimeout(int requestCodes, String msg, String lastApi, String error,String packetLen) {
					if (callCount < 3) {
						callCount++;
						getAppStatus(context, showLoader, callback, requestCodes,body);
					} else if (callCount == 3) {
						sendServerNotResponding(context,true, new ParserCallbackInterface() {
							@Override
							public void onResponseSuccess(int requestCode,Object object) {

							}
							@Override
							public void onConnectionTimeout(int requestCode, String lastApi, String error,String message, String packetLen) {
								callback.onConnectionTimeout(requestCode,lastApi,error,message,packetLen);
							}
						}, requestCodes, getServerNotifyMsg("get_app_status"), lastApi, error, packetLen);
					} else{
						callback.onConnectionTimeout(requestCodes, msg, lastApi, error, packetLen);
					}
				}
			}, "POST", strUrl, hashMap, jObj,requestCode,showLoader,false,"Loading please wait...",null,Constants.timeout,"get_app_status");
			request.execute();
		}catch(Exception e){
			BeckettCustomLog.error(e);
		}
	}

	/*save app cart API*/
	public void saveAppCart(final Context context, final boolean showLoader, final ParserCallbackInterface callback, final int requestCode,final String productId) {
		try{
			String strUrl = SysSettings.BASE_URL + "save_app_cart";
			CommonRequestVo requestVo = new CommonRequestVo();
			// The product id travels as mobileProductId in the body.
			requestVo.mobileProductId = productId;
			requestVo.token = token;
			requestVo.userId = userId;
			requestVo.apiVToken = Util.generateAccessToken("save_app_cart");
			String jsonString = new Gson().toJson(requestVo);
			JSONObject jObj = new JSONObject(jsonString);

			HashMap<String, String> hashMap = new HashMap<>();
			AsyncRequest request = new AsyncRequest(context, new ParserCallbackInterface() {
				@Override
				public void onResponseSuccess(int requestCodes, Object object) {
					callback.onResponseSuccess(requestCodes, object);
				}
				@Override
				public void onConnectionTimeout(int requestCodes, String msg, String lastApi, String error,String packetLen) {
					if (callCount < 3) {
						callCount++;
						saveAppCart(context, showLoader, callback, requestCodes,productId);
					} else if (callCount == 3) {
						sendServerNotResponding(context,true, new ParserCallbackInterface() {
							@Override
							public void onResponseSuccess(int requestCode,Object object) {

							}
							@Override
							public void onConnectionTimeout(int requestCode, String lastApi, String error,String message, String packetLen) {
								callback.onConnectionTimeout(requestCode,lastApi,error,message,packetLen);
							}
						}, requestCodes, getServerNotifyMsg("save_app_cart"), lastApi, error, packetLen);
					} else{
						callback.onConnectionTimeout(requestCodes, msg, lastApi, error, packetLen);
					}
				}
			}, "POST", strUrl, hashMap, jObj,requestCode,showLoader,false,"Loading please wait...",null,Constants.timeout,"save_app_cart");
			request.execute();

		}catch(Exception e){
			BeckettCustomLog.error(e);
		}
	}

	/**
	 * Records a cart abandonment with its reference id and error log. Its loader shows "Processing
	 * payment..." rather than the usual text.
	 */
	public void saveCartAbandonment(final Context context, final boolean showLoader, final ParserCallbackInterface callback, final int requestCode, final String refernceId,final String errorLog) {
		try{
			String strUrl = SysSettings.BASE_URL + "save_cart_abandonment";
			CommonRequestVo requestVo = new CommonRequestVo();
			requestVo.referenceId = refernceId;
			requestVo.errorLog = errorLog;
			requestVo.token = token;
			requestVo.userId = userId;
			requestVo.apiVToken = Util.generateAccessToken("save_cart_abandonment");
			String jsonString = new Gson().toJson(requestVo);
			JSONObject jObj = new JSONObject(jsonString);
			HashMap<String, String> hashMap = new HashMap<>();
			AsyncRequest request = new AsyncRequest(context, new ParserCallbackInterface() {
				@Override
				public void onResponseSuccess(int requestCodes, Object object) {
					callback.onResponseSuccess(requestCodes, object);
				}
				@Override
				public void onConnectionTimeout(int requestCodes, String msg, String lastApi, String error,String packetLen) {
					if (callCount < 3) {
						callCount++;
						saveCartAbandonment(context, showLoader, callback, requestCodes,refernceId,errorLog);
					} else if (callCount == 3) {
						sendServerNotResponding(context,true, new ParserCallbackInterface() {
							@Override
							public void onResponseSuccess(int requestCode,Object object) {

							}
							@Override
							public void onConnectionTimeout(int requestCode, String lastApi, String error,String message, String packetLen) {
								callback.onConnectionTimeout(requestCode,lastApi,error,message,packetLen);
							}
						}, requestCodes, getServerNotifyMsg("save_cart_abandonment"), lastApi, error, packetLen);
					} else{
						callback.onConnectionTimeout(requestCodes, msg, lastApi, error, packetLen);
					}
				}
			}, "POST", strUrl, hashMap, jObj,requestCode,showLoader,false,"Processing payment...",null,Constants.timeout,"save_cart_abandonment");
			request.execute();
			
		}catch(Exception e){
			BeckettCustomLog.error(e);
		}
	}

	/*MY Collection Verify Bas Certification API*/
	public void verifyBasCertifiction(final Context context, final boolean showLoader, final ParserCallbackInterface callback, final int requestCode,final String sernum){
		try{
			// This lookup uses BASE_URL_FOR_BAS, not the organize or main base URL.
			String strUrl = SysSettings.BASE_URL_FOR_BAS + "get_bas_certification_lookup";
			CommonRequestVo requestVo = new CommonRequestVo();
			requestVo.apiVToken = Util.generateAccessToken("get_bas_certification_lookup");
			requestVo.token = token;
			requestVo.userId = userId;
			requestVo.serNo=sernum;
			String sendString = new Gson().toJson(requestVo);
			JSONObject sendJSONObject = new JSONObject(sendString);

			HashMap<String, String> hashMap = new HashMap<>();
			AsyncRequest request = new AsyncRequest(context, new ParserCallbackInterface() {
				@Override
				public void onResponseSuccess(int requestCodes, Object object) {
					callback.onResponseSuccess(requestCodes, object);
				}
				@Override
				public void onConnectionTimeout(int requestCodes, String msg, String lastApi, String error,String packetLen) {
					if (callCount < 3) {
						callCount++;
						verifyBasCertifiction(context, showLoader, callback, requestCodes,sernum);
					} else if (callCount == 3) {
						sendServerNotResponding(context,true, new ParserCallbackInterface() {
							@Override
							public void onResponseSuccess(int requestCode,Object object) {

							}
							@Override
							public void onConnectionTimeout(int requestCode, String lastApi, String error,String message, String packetLen) {
								callback.onConnectionTimeout(requestCode,lastApi,error,message,packetLen);
							}
						}, requestCodes, getServerNotifyMsg("get_bas_certification_lookup"), lastApi, error, packetLen);
					} else{
						callback.onConnectionTimeout(requestCodes, msg, lastApi, error, packetLen);
					}
				}
			}, "POST", strUrl, hashMap, sendJSONObject,requestCode,showLoader,false,"Loading please wait...",null,Constants.timeout,"get_bas_certification_lookup");
			request.execute();
		}catch(Exception e){
			BeckettCustomLog.error(e);
		}
	}


	/**
	 * Reports a timed-out API request to the server notification endpoint
	 * and resets the retry counter.
	 */
	private void sendServerNotResponding(final Context context, final boolean showLoader, final ParserCallbackInterface callback, final int requestCode, final String apiName,
										 final String errorCode, final String errorDescription, final String packetLength) {

		try {
			JSONObject requestVo = new JSONObject();
			// org.json drops a key whose value is null, so when userId or any argument below is
			// null the report simply lacks that field.
			requestVo.put("user_id", userId);
			requestVo.put("platform_type", Constants.DEVICE_TYPE);
			requestVo.put("api_name", apiName);
			requestVo.put("error_code", errorCode);
			requestVo.put("error_description", errorDescription);
			requestVo.put("packet_length", packetLength);
			requestVo.put("app_version", "A.4.17");

			HashMap<String, String> hashMap = new HashMap<>();

			// Set before the request starts. The report has no retry handler of its own, because
			// callback is passed straight to AsyncRequest.
			callCount = 1;

			// The timeout here is the literal 40 rather than Constants.timeout, and the URL is
			// also passed where other calls pass the API name.
			AsyncRequest request = new AsyncRequest(context, callback, "POST", "https://notify.example/media/servernotify.php?", hashMap, requestVo, requestCode, showLoader, false,
					"Loading please wait...", null, 40, "https://notify.example/media/servernotify.php?");

			request.execute();
		} catch (Exception e) {
			BeckettCustomLog.error(e);
		}
	}
	
	/*create Subscrption call*/
	public void createSubscrptionApi(final Context context, final boolean showLoader, final ParserCallbackInterface callback, final int requestCode,final String productId,final String mobileProductId,final String userPlayerId,final String purchaseDatePst,final String transactionId,final String signature,final boolean autoRenew,final String purchaseState, final String referenceId, final String purchaseToken) {
		try{
			String strUrl = SysSettings.BASE_URL + "create_subscription";
			CommonRequestVo requestVo = new CommonRequestVo();
			requestVo.apiVToken = Util.generateAccessToken("create_subscription");
			requestVo.token = token;
			requestVo.userId = userId;
			requestVo.playerId = userPlayerId;
			// autoRenew is sent as the string "1" or "0", never as a JSON boolean.
			if(autoRenew){
				requestVo.autoRenew = "1";
			}else{
				requestVo.autoRenew = "0";
			}
			requestVo.referenceId = referenceId;
			// The receipt is built as nested JSON and then stored as a string, so the server
			// receives appReceipt as one escaped string field, not an object.
			JSONObject jObject=new JSONObject();
			JSONObject receiptObject=new JSONObject();
			receiptObject.put("product_id", productId);
			receiptObject.put("g_product_id", mobileProductId);
			receiptObject.put("purchase_date_pst", purchaseDatePst);
			receiptObject.put("transaction_id", transactionId);
			receiptObject.put("signature", signature);
			receiptObject.put("purchaseState", purchaseState);
			receiptObject.put("purchaseToken", purchaseToken);
			jObject.put("receipt", receiptObject);
			// This must happen before the Gson call below; fields set afterwards would not reach
			// the body.
			requestVo.appReceipt=jObject.toString();
			String jsonString = new Gson().toJson(requestVo);
			JSONObject jObj = new JSONObject(jsonString);
			HashMap<String, String> hashMap = new HashMap<>();
			AsyncRequest request = new AsyncRequest(context, new ParserCallbackInterface() {
				@Override
				public void onResponseSuccess(int requestCodes, Object object) {
					callback.onResponseSuccess(requestCodes, object);
				}
				@Override
				public void onConnectionTimeout(int requestCodes, String msg, String lastApi, String error,String packetLen) {
					if (callCount < 3) {
						callCount++;
						// The retry resends every purchase field unchanged, so the server can see
						// the same transaction more than once.
						createSubscrptionApi(context, showLoader, callback, requestCodes,productId,mobileProductId,userPlayerId,purchaseDatePst,transactionId,signature,autoRenew,purchaseState,referenceId,purchaseToken);
					} else if (callCount == 3) {
						sendServerNotResponding(context,true, new ParserCallbackInterface() {
							@Override
							public void onResponseSuccess(int requestCode,Object object) {

							}
							@Override
							public void onConnectionTimeout(int requestCode, String lastApi, String error,String message, String packetLen) {
								callback.onConnectionTimeout(requestCode,lastApi,error,message,packetLen);
							}
						}, requestCodes, getServerNotifyMsg("create_subscription"), lastApi, error, packetLen);
					} else{
						callback.onConnectionTimeout(requestCodes, msg, lastApi, error, packetLen);
					}
				}
			}, "POST", strUrl, hashMap, jObj,requestCode,showLoader,false,"Loading please wait...",null,Constants.timeout,"create_subscription");


			request.execute();
		}catch(Exception e){
			BeckettCustomLog.error(e);
		}
	}

	/*location API*/
	public void locationApi( final Context context, final  boolean showLoader, final ParserCallbackInterface callback, final int requestCode, final String userId,final String lattitude,final String longitude,final String tokens) {
		// The userId and tokens arguments shadow the instance fields, and they are what this
		// request sends. The report on repeated timeouts still uses the field userId.
		try{
			SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(context);
			String strUrl = SysSettings.BASE_URL + "capture_user_location";
			LocationRequestVo requestVo = new LocationRequestVo();
			requestVo.userId = userId;
			requestVo.apiVToken = Util.generateAccessToken("capture_user_location");
			requestVo.token = tokens;
			requestVo.location_lat = lattitude;
			requestVo.location_long = longitude;
			requestVo.app_version="A.4.17";
			// deviceToken falls back from the saved push token to the current Firebase token, and
			// finally to a fixed value, so it is never null in the body. Preferences are read
			// again on each retry.
			requestVo.deviceToken=preferences.getString("DEVICE_TOKEN_PUSH",null);
			if(requestVo.deviceToken==null){
				// The Firebase token can be null if it has not been issued yet, hence the second
				// check.
				requestVo.deviceToken= FirebaseInstanceId.getInstance().getToken();
				if(requestVo.deviceToken==null){
					requestVo.deviceToken="43753857394723";
				}
			}
			String jsonString = new Gson().toJson(requestVo);
			JSONObject jObj = new JSONObject(jsonString);
			HashMap<String, String> hashMap = new HashMap<>();
			AsyncRequest request = new AsyncRequest(context, new ParserCallbackInterface() {
				@Override
				public void onResponseSuccess(int requestCodes, Object object) {
					callback.onResponseSuccess(requestCodes, object);
				}
				@Override
				public void onConnectionTimeout(int requestCodes, String msg, String lastApi, String error,String packetLen) {
					if (callCount < 3) {
						callCount++;
						locationApi(context, showLoader, callback, requestCodes, userId,lattitude,longitude,tokens);
					} else if (callCount == 3) {
						sendServerNotResponding(context,true, new ParserCallbackInterface() {
							@Override
							public void onResponseSuccess(int requestCode,Object object) {

							}
							@Override
							public void onConnectionTimeout(int requestCode, String lastApi, String error,String message, String packetLen) {
								callback.onConnectionTimeout(requestCode,lastApi,error,message,packetLen);
							}
						}, requestCodes, getServerNotifyMsg("capture_user_location"), lastApi, error, packetLen);
					} else{
						callback.onConnectionTimeout(requestCodes, msg, lastApi, error, packetLen);
					}
				}
			}, "POST", strUrl, hashMap, jObj,requestCode,showLoader,false,"Loading please wait...",null,Constants.timeout,"capture_user_location");
			request.execute();
		}catch(Exception e){
			BeckettCustomLog.error(e);
		}
	}



    public void notificationAckApi(final Context context, final boolean showLoader, final ParserCallbackInterface callback,
                                   final int requestCode, final String pnQueueId,
                                   final String eventType, final String pnStatus) {
        // Any exception thrown before execute, such as from the JSON conversion, lands in the
        // catch below. The caller then gets no callback at all.
        try {
            String url = SysSettings.BASE_URL + "ack_pn";
            CommonRequestVo commonRequestVo = new CommonRequestVo();
            commonRequestVo.userId = this.userId;
            // The token is generated from the endpoint name, the same string appended to the URL.
            // A retry calls this method again, so each attempt builds a new body and calls
            // generateAccessToken again rather than resending the old request.
            commonRequestVo.apiVToken = Util.generateAccessToken("ack_pn");
            commonRequestVo.token = this.token;
            commonRequestVo.pn_queue_id = pnQueueId;
            commonRequestVo.event_type = eventType;
            commonRequestVo.pn_status = pnStatus;
            commonRequestVo.appVersion = "A.4.17";
            // Gson leaves out null fields by default, so the JSON holds only the fields set above.
            // It is turned into a JSONObject because AsyncRequest takes the body in that form.
            String req_string = new Gson().toJson(commonRequestVo);
            JSONObject reqObject = new JSONObject(req_string);

            // No extra headers are sent; the map is passed empty.
            HashMap<String, String> headerMap = new HashMap<String, String>();
            // This wrapper passes successes straight through. On a timeout it decides whether to
            // retry, report the server as not responding, or forward the timeout.
            new AsyncRequest(context, new ParserCallbackInterface() {
                @Override
                public void onResponseSuccess(int reqCode, Object response) {
                    callback.onResponseSuccess(reqCode, response);
                }

                @Override
                public void onConnectionTimeout(int reqCode, String reqStatus, String servicename, String responseString, String request_string) {
                    // Retry up to three times, then report the server as not responding
                    if (callCount < 3) {
                        // The increment must come before the recursive call. Otherwise the retry
                        // would see the same count, and a server that keeps timing out would be
                        // called without end.
                        callCount++;
                        // The retry uses the request code handed back with the timeout, not the
                        // original requestCode argument, and reuses the same showLoader and ids.
                        notificationAckApi(context, showLoader, callback, reqCode, pnQueueId, eventType, pnStatus);
                    } else if (callCount == 3) {
                        // Only the report's timeout reaches the caller. The report's success
                        // handler is empty, so when the report gets through, callback hears
                        // nothing more about this request.
                        sendServerNotResponding(context, true, new ParserCallbackInterface() {
                                                    @Override
                                                    public void onResponseSuccess(int reqCode, Object response) {
                                                    }

                                                    @Override
                                                    public void onConnectionTimeout(int reqCode, String reqStatus, String errorTitle, String errorMessage, String servicename) {
                                                        // The five strings are forwarded in the same order.
                                                        // Here they are named title and message, while the
                                                        // outer handler calls the same positions servicename
                                                        // and responseString.
                                                        callback.onConnectionTimeout(reqCode, reqStatus, errorTitle, errorMessage, servicename);
                                                    }
                                                }, reqCode, getServerNotifyMsg("ack_pn"),
                                servicename, responseString, request_string);
                    } else {
                        callback.onConnectionTimeout(reqCode, reqStatus, servicename, responseString, request_string);
                    }
                }
            }, "POST", url, headerMap, reqObject, requestCode, showLoader, false, "Loading please wait...", null,
                    Constants.timeout, "ack_pn").execute();

        } catch (Exception e) {
            // Logging is the only outcome of a failure here; callback is not invoked.
            BeckettCustomLog.error(e);
        }
    }


    /**
     * @param showLoader  If it is false then it will not show the progress
     * @param callback    onCallback method of ParserCallbackInterface
     * @param requestCode requestCode
     */
    public void onlineReviewer(final Context context, final boolean showLoader, final ParserCallbackInterface callback, final int requestCode) {
        // Same request and retry pattern as notificationAckApi. This body also carries appVersion
        // and deviceType, and the call goes to the signature review base URL.
        try {
            String url = SysSettings.BASE_URL_SIGNATURE_REVIEW + "get_online_reviewer";
            CommonRequestVo commonRequestVo = new CommonRequestVo();
            commonRequestVo.token = this.token;
            commonRequestVo.userId = this.userId;
            commonRequestVo.appVersion = "A.4.17";
            commonRequestVo.deviceType = Constants.DEVICE_TYPE;
            commonRequestVo.apiVToken = Util.generateAccessToken("get_online_reviewer");
            String req_string = new Gson().toJson(commonRequestVo);
            JSONObject reqObject = new JSONObject(req_string);

            HashMap<String, String> headerMap = new HashMap<String, String>();
            new AsyncRequest(context, new ParserCallbackInterface() {
                @Override
                public void onResponseSuccess(int reqCode, Object response) {
                    callback.onResponseSuccess(reqCode, response);
                }

                @Override
                public void onConnectionTimeout(int reqCode, String reqStatus, String servicename, String responseString, String request_string) {
                    // This draws on the shared callCount, so how many retries remain depends on
                    // earlier timeouts of any method on this instance.
                    if (callCount < 3) {
                        callCount++;
                        onlineReviewer(context, showLoader, callback, reqCode);
                    } else if (callCount == 3) {
                        sendServerNotResponding(context, true, new ParserCallbackInterface() {
                                                    @Override
                                                    public void onResponseSuccess(int reqCode, Object response) {
                                                    }

                                                    @Override
                                                    public void onConnectionTimeout(int reqCode, String reqStatus, String errorTitle, String errorMessage, String servicename) {
                                                        callback.onConnectionTimeout(reqCode, reqStatus, errorTitle, errorMessage, servicename);
                                                    }
                                                }, reqCode, getServerNotifyMsg("get_online_reviewer"),
                                servicename, responseString, request_string);
                    } else {
                        callback.onConnectionTimeout(reqCode, reqStatus, servicename, responseString, request_string);
                    }
                }
            }, "POST", url, headerMap, reqObject, requestCode, showLoader, false, "Loading please wait...", null,
                    Constants.timeout, "get_online_reviewer").execute();

        } catch (Exception e) {
            BeckettCustomLog.error(e);
        }
    }


    /**
     * Get Signature Cart List
     *
     * @param context Context to validate current Context of activity
     * @param pageNo  Signature Cart List page no
     */
    public void BAS_Sig_GetCartList(final Context context, final boolean showLoader, final ParserCallbackInterface callback, final int requestCode, final String pageNo) {
        // Fetches one page of the signature cart list from the signature review base URL.
        try {
            String url = SysSettings.BASE_URL_SIGNATURE_REVIEW + "get_cart_items";
            CommonRequestVo commonRequestVo = new CommonRequestVo();
            commonRequestVo.userId = this.userId;
            commonRequestVo.apiVToken = Util.generateAccessToken("get_cart_items");
            commonRequestVo.token = this.token;
            // The page number is sent as the string given, with no check here that it is numeric
            // or positive.
            commonRequestVo.page = pageNo;
            String req_string = new Gson().toJson(commonRequestVo);
            JSONObject reqObject = new JSONObject(req_string);

            HashMap<String, String> headerMap = new HashMap<String, String>();
            new AsyncRequest(context, new ParserCallbackInterface() {
                @Override
                public void onResponseSuccess(int reqCode, Object response) {
                    callback.onResponseSuccess(reqCode, response);
                }

                @Override
                public void onConnectionTimeout(int reqCode, String reqStatus, String servicename, String responseString, String request_string) {
                    if (callCount < 3) {
                        callCount++;
                        // The retry repeats the same pageNo, so a timed-out page is fetched again
                        // rather than skipped.
                        BAS_Sig_GetCartList(context, showLoader, callback, reqCode, pageNo);
                    } else if (callCount == 3) {
                        sendServerNotResponding(context, true, new ParserCallbackInterface() {
                                                    @Override
                                                    public void onResponseSuccess(int reqCode, Object response) {
                                                    }

                                                    @Override
                                                    public void onConnectionTimeout(int reqCode, String reqStatus, String errorTitle, String errorMessage, String servicename) {
                                                        callback.onConnectionTimeout(reqCode, reqStatus, errorTitle, errorMessage, servicename);
                                                    }
                                                }, reqCode, getServerNotifyMsg("get_cart_items"),
                                servicename, responseString, request_string);
                    } else {
                        callback.onConnectionTimeout(reqCode, reqStatus, servicename, responseString, request_string);
                    }
                }
            }, "POST", url, headerMap, reqObject, requestCode, showLoader, false, "Loading please wait...", null,
                    Constants.timeout, "get_cart_items").execute();

        } catch (Exception e) {
            BeckettCustomLog.error(e);
        }
    }

    /**
     * Fetches data for one cart by its id. The body also carries appVersion and deviceType, like
     * onlineReviewer.
     */
    public void getCartData(final Context context, final boolean showLoader, final ParserCallbackInterface callback, final int requestCode, final String cartId) {
        try {
            String url = SysSettings.BASE_URL_SIGNATURE_REVIEW + "get_cart_data_only";
            CommonRequestVo commonRequestVo = new CommonRequestVo();
            commonRequestVo.userId = this.userId;
            commonRequestVo.token = this.token;
            commonRequestVo.appVersion = "A.4.17";
            commonRequestVo.deviceType = Constants.DEVICE_TYPE;
            // cartId is sent unchanged; a null id is simply left out of the JSON by Gson.
            commonRequestVo.cart_id = cartId;
            commonRequestVo.apiVToken = Util.generateAccessToken("get_cart_data_only");
            String req_string = new Gson().toJson(commonRequestVo);
            JSONObject reqObject = new JSONObject(req_string);

            HashMap<String, String> headerMap = new HashMap<String, String>();
            new AsyncRequest(context, new ParserCallbackInterface() {
                @Override
                public void onResponseSuccess(int reqCode, Object response) {
                    callback.onResponseSuccess(reqCode, response);
                }

                @Override
                public void onConnectionTimeout(int reqCode, String reqStatus, String servicename, String responseString, String request_string) {
                    if (callCount < 3) {
                        callCount++;
                        getCartData(context, showLoader, callback, reqCode, cartId);
                    } else if (callCount == 3) {
                        sendServerNotResponding(context, true, new ParserCallbackInterface() {
                                                    @Override
                                                    public void onResponseSuccess(int reqCode, Object response) {
                                                    }

                                                    @Override
                                                    public void onConnectionTimeout(int reqCode, String reqStatus, String errorTitle, String errorMessage, String servicename) {
                                                        callback.onConnectionTimeout(reqCode, reqStatus, errorTitle, errorMessage, servicename);
                                                    }
                                                }, reqCode, getServerNotifyMsg("get_cart_data_only"),
                                servicename, responseString, request_string);
                    } else {
                        callback.onConnectionTimeout(reqCode, reqStatus, servicename, responseString, request_string);
                    }
                }
            }, "POST", url, headerMap, reqObject, requestCode, showLoader, false, "Loading please wait...", null,
                    Constants.timeout, "get_cart_data_only").execute();

        } catch (Exception e) {
            BeckettCustomLog.error(e);
        }
    }

    /**
     * API: Marketplace year list
     *
     * @param context     Context
     * @param showLoader  T/F
     * @param callback    Parser.
     * @param requestCode requestCode
     */
    public void getMPYearList(final Context context, final boolean showLoader,
                              final ParserCallbackInterface callback, final int requestCode) {
        // Unlike most methods here, this body carries only userId and token, with no apiVToken.
        // The call goes to a fixed URL written in the AsyncRequest call, so changing the
        // marketplace base URL constant does not move this request.
        try {
            CommonRequestVo commonRequestVo = new CommonRequestVo();
            commonRequestVo.userId = this.userId;
            commonRequestVo.token = this.token;
            String req_string = new Gson().toJson(commonRequestVo);
            JSONObject reqObject = new JSONObject(req_string);

            HashMap<String, String> headerMap = new HashMap<String, String>();
            new AsyncRequest(context, new ParserCallbackInterface() {
                @Override
                public void onResponseSuccess(int reqCode, Object response) {
                    callback.onResponseSuccess(reqCode, response);
                }

                @Override
                public void onConnectionTimeout(int reqCode, String reqStatus, String servicename, String responseString, String request_string) {
                    if (callCount < 3) {
                        callCount++;
                        // The retry calls this method again with the same fixed URL and an
                        // unchanged body.
                        getMPYearList(context, showLoader, callback, reqCode);
                    } else if (callCount == 3) {
                        sendServerNotResponding(context, true, new ParserCallbackInterface() {
                                                    @Override
                                                    public void onResponseSuccess(int reqCode, Object response) {
                                                    }

                                                    @Override
                                                    public void onConnectionTimeout(int reqCode, String reqStatus, String errorTitle, String errorMessage, String servicename) {
                                                        callback.onConnectionTimeout(reqCode, reqStatus, errorTitle, errorMessage, servicename);
                                                    }
                                                }, reqCode, getServerNotifyMsg("get_marketplace_years_list"),
                                servicename, responseString, request_string);
                    } else {
                        callback.onConnectionTimeout(reqCode, reqStatus, servicename, responseString, request_string);
                    }
                }
            }, "POST", "https://api.marketplace.example/v6/marketplaceonsale_api/get_mp_years_list", headerMap, reqObject, requestCode, showLoader, false, "Loading please wait...", null,
                    Constants.timeout, "").execute();

        } catch (Exception e) {
            BeckettCustomLog.error(e);
        }
    }

    /**
     * API: get_mp_sports_list
     *
     * @param context     Context
     * @param showLoader  T/F
     * @param callback    Parser.
     * @param requestCode requestCode
     */
    public void getMPSportList(final Context context, final boolean showLoader,
                               final ParserCallbackInterface callback, final int requestCode) {
        // Like getMPYearList, this sends only userId and token, with no apiVToken, to a fixed URL
        // rather than one built from a base URL constant.
        try {
            CommonRequestVo commonRequestVo = new CommonRequestVo();
            commonRequestVo.userId = this.userId;
            commonRequestVo.token = this.token;
            String req_string = new Gson().toJson(commonRequestVo);
            JSONObject reqObject = new JSONObject(req_string);

            HashMap<String, String> headerMap = new HashMap<String, String>();
            new AsyncRequest(context, new ParserCallbackInterface() {
                @Override
                public void onResponseSuccess(int reqCode, Object response) {
                    callback.onResponseSuccess(reqCode, response);
                }

                @Override
                public void onConnectionTimeout(int reqCode, String reqStatus, String servicename, String responseString, String request_string) {
                    if (callCount < 3) {
                        callCount++;
                        getMPSportList(context, showLoader, callback, reqCode);
                    } else if (callCount == 3) {
                        sendServerNotResponding(context, true, new ParserCallbackInterface() {
                                                    @Override
                                                    public void onResponseSuccess(int reqCode, Object response) {
                                                    }

                                                    @Override
                                                    public void onConnectionTimeout(int reqCode, String reqStatus, String errorTitle, String errorMessage, String servicename) {
                                                        callback.onConnectionTimeout(reqCode, reqStatus, errorTitle, errorMessage, servicename);
                                                    }
                                                }, reqCode, getServerNotifyMsg("get_marketplace_sports_list"),
                                servicename, responseString, request_string);
                    } else {
                        callback.onConnectionTimeout(reqCode, reqStatus, servicename, responseString, request_string);
                    }
                }
            }, "POST", "https://api.marketplace.example/v6/marketplaceonsale_api/get_mp_sports_list", headerMap, reqObject, requestCode, showLoader, false, "Loading please wait...", null,
                    Constants.timeout, "get_marketplace_sports_list").execute();

        } catch (Exception e) {
            BeckettCustomLog.error(e);
        }
    }

    /**
     * API: get_ad_campaigns_list
     *
     * @param context     Context
     * @param showLoader  T/F
     * @param callback    Parser.
     * @param requestCode requestCode
     */
    public void getMPCampaignList(final Context context, final boolean showLoader,
                                  final ParserCallbackInterface callback, final int requestCode) {
        try {
            // The URL and token use get_ad_campaigns_list. The name given to AsyncRequest and
            // getServerNotifyMsg is get_marketplace_campaign_list, so searching for one name will
            // not find the other.
            String url = SysSettings.BASE_URL_MARKETPLACE + "get_ad_campaigns_list";
            CommonRequestVo commonRequestVo = new CommonRequestVo();
            commonRequestVo.userId = this.userId;
            commonRequestVo.token = this.token;
            commonRequestVo.apiVToken = Util.generateAccessToken("get_ad_campaigns_list");
            String req_string = new Gson().toJson(commonRequestVo);
            JSONObject reqObject = new JSONObject(req_string);

            HashMap<String, String> headerMap = new HashMap<String, String>();
            new AsyncRequest(context, new ParserCallbackInterface() {
                @Override
                public void onResponseSuccess(int reqCode, Object response) {
                    callback.onResponseSuccess(reqCode, response);
                }

                @Override
                public void onConnectionTimeout(int reqCode, String reqStatus, String servicename, String responseString, String request_string) {
                    if (callCount < 3) {
                        callCount++;
                        getMPCampaignList(context, showLoader, callback, reqCode);
                    } else if (callCount == 3) {
                        sendServerNotResponding(context, true, new ParserCallbackInterface() {
                                                    @Override
                                                    public void onResponseSuccess(int reqCode, Object response) {
                                                    }

                                                    @Override
                                                    public void onConnectionTimeout(int reqCode, String reqStatus, String errorTitle, String errorMessage, String servicename) {
                                                        callback.onConnectionTimeout(reqCode, reqStatus, errorTitle, errorMessage, servicename);
                                                    }
                                                }, reqCode, getServerNotifyMsg("get_marketplace_campaign_list"),
                                servicename, responseString, request_string);
                    } else {
                        callback.onConnectionTimeout(reqCode, reqStatus, servicename, responseString, request_string);
                    }
                }
            }, "POST", url, headerMap, reqObject, requestCode, showLoader, false, "Loading please wait...", null,
                    Constants.timeout, "get_marketplace_campaign_list").execute();

        } catch (Exception e) {
            BeckettCustomLog.error(e);
        }
    }



    /*** Sports item count list ***/
    public void getMPBrowseSportList(final Context context, final boolean showLoader, final ParserCallbackInterface callback, final int requestCode) {
        try {
            String url = SysSettings.BASE_URL_MARKETPLACE + "get_mp_sports_item_count_list";
            // When either value is null, nothing is sent and the callback is never called, so a
            // caller waiting for a response gets none.
            if (this.userId != null && this.token != null) {
                CommonRequestVo commonRequestVo = new CommonRequestVo();
                commonRequestVo.token = this.token;
                commonRequestVo.userId = this.userId;
                commonRequestVo.apiVToken = Util.generateAccessToken("get_mp_sports_item_count_list");
                String req_string = new Gson().toJson(commonRequestVo);
                JSONObject reqObject = new JSONObject(req_string);

                HashMap<String, String> headerMap = new HashMap<String, String>();
                new AsyncRequest(context, new ParserCallbackInterface() {
                    @Override
                    public void onResponseSuccess(int reqCode, Object response) {
                        callback.onResponseSuccess(reqCode, response);
                    }

                    @Override
                    public void onConnectionTimeout(int reqCode, String reqStatus, String servicename, String responseString, String request_string) {
                        // The retry goes through the null check above again. Since both values
                        // come from final fields, the outcome of that check is the same for every
                        // attempt.
                        if (callCount < 3) {
                            callCount++;
                            getMPBrowseSportList(context, showLoader, callback, reqCode);
                        } else if (callCount == 3) {
                            sendServerNotResponding(context, true, new ParserCallbackInterface() {
                                                        @Override
                                                        public void onResponseSuccess(int reqCode, Object response) {
                                                        }

                                                        @Override
                                                        public void onConnectionTimeout(int reqCode, String reqStatus, String errorTitle, String errorMessage, String servicename) {
                                                            callback.onConnectionTimeout(reqCode, reqStatus, errorTitle, errorMessage, servicename);
                                                        }
                                                    }, reqCode, getServerNotifyMsg("get_mp_sports_item_count_list"),
                                    servicename, responseString, request_string);
                        } else {
                            callback.onConnectionTimeout(reqCode, reqStatus, servicename, responseString, request_string);
                        }
                    }
                }, "POST", url, headerMap, reqObject, requestCode, showLoader, false, "Loading please wait...", null, Constants.timeout, "get_mp_sports_item_count_list").execute();
            }
        } catch (Exception e) {
            BeckettCustomLog.error(e);
        }
    }

    /**
     * API: get_mp_sports_attribute_list
     *
     * @param context     Context
     * @param showLoader  T/F
     * @param callback    Parser.
     * @param requestCode requestCode
     */
    public void MPSportAttributesList(final Context context, final boolean showLoader, final ParserCallbackInterface callback, final int requestCode) {
        try {
            String url = SysSettings.BASE_URL_MARKETPLACE + "get_mp_sports_attribute_list";
            // Same rule as getMPBrowseSportList: without both userId and token, no request is made
            // and callback is not invoked.
            if (this.userId != null && this.token != null) {
                CommonRequestVo commonRequestVo = new CommonRequestVo();
                commonRequestVo.token = this.token;
                commonRequestVo.userId = this.userId;
                commonRequestVo.apiVToken = Util.generateAccessToken("get_mp_sports_attribute_list");
                String req_string = new Gson().toJson(commonRequestVo);
                JSONObject reqObject = new JSONObject(req_string);

                HashMap<String, String> headerMap = new HashMap<String, String>();
                new AsyncRequest(context, new ParserCallbackInterface() {
                    @Override
                    public void onResponseSuccess(int reqCode, Object response) {
                        callback.onResponseSuccess(reqCode, response);
                    }

                    @Override
                    public void onConnectionTimeout(int reqCode, String reqStatus, String servicename, String responseString, String request_string) {
                        if (callCount < 3) {
                            callCount++;
                            MPSportAttributesList(context, showLoader, callback, reqCode);
                        } else if (callCount == 3) {
                            // Reported under browse_attributes_list rather than the endpoint name.
                            // This matches the name passed to AsyncRequest below.
                            sendServerNotResponding(context, true, new ParserCallbackInterface() {
                                                        @Override
                                                        public void onResponseSuccess(int reqCode, Object response) {
                                                        }

                                                        @Override
                                                        public void onConnectionTimeout(int reqCode, String reqStatus, String errorTitle, String errorMessage, String servicename) {
                                                            callback.onConnectionTimeout(reqCode, reqStatus, errorTitle, errorMessage, servicename);
                                                        }
                                                    }, reqCode, getServerNotifyMsg("browse_attributes_list"),
                                    servicename, responseString, request_string);
                        } else {
                            callback.onConnectionTimeout(reqCode, reqStatus, servicename, responseString, request_string);
                        }
                    }
                }, "POST", url, headerMap, reqObject, requestCode, showLoader, false,
                        "Loading please wait...", null, Constants.timeout, "browse_attributes_list").execute();
            }
        } catch (Exception e) {
            BeckettCustomLog.error(e);
        }
    }

    /**
     * API: get_mp_item_detail_by_item_id
     *
     * @param storeFrontId      storefront of the item
     * @param itemType          item type
     * @param inventory_item_id inventory item id
     */
    public void getMPItemDetail(final Context context, final boolean showLoader, final ParserCallbackInterface callback,
                                final int requestCode, final String storeFrontId, final String itemType, final String inventory_item_id) {
        // Loads one marketplace item. All three ids are sent as strings exactly as passed, and a
        // null id is left out of the body.
        try {
            String url = SysSettings.BASE_URL_MARKETPLACE + "get_mp_item_detail_by_item_id";
            CommonRequestVo commonRequestVo = new CommonRequestVo();
            commonRequestVo.userId = this.userId;
            commonRequestVo.token = this.token;
            commonRequestVo.storefront_id = storeFrontId;
            commonRequestVo.itemType = itemType;
            commonRequestVo.inventory_item_id = inventory_item_id;
            commonRequestVo.apiVToken = Util.generateAccessToken("get_mp_item_detail_by_item_id");
            String req_string = new Gson().toJson(commonRequestVo);
            JSONObject reqObject = new JSONObject(req_string);

            HashMap<String, String> headerMap = new HashMap<String, String>();
            new AsyncRequest(context, new ParserCallbackInterface() {
                @Override
                public void onResponseSuccess(int reqCode, Object response) {
                    callback.onResponseSuccess(reqCode, response);
                }

                @Override
                public void onConnectionTimeout(int reqCode, String reqStatus, String servicename, String responseString, String request_string) {
                    if (callCount < 3) {
                        callCount++;
                        // The retry resends the same storefront, item type and inventory ids in
                        // the same order.
                        getMPItemDetail(context, showLoader, callback, reqCode, storeFrontId, itemType, inventory_item_id);
                    } else if (callCount == 3) {
                        sendServerNotResponding(context, true, new ParserCallbackInterface() {
                                                    @Override
                                                    public void onResponseSuccess(int reqCode, Object response) {
                                                    }

                                                    @Override
                                                    public void onConnectionTimeout(int reqCode, String reqStatus, String errorTitle, String errorMessage, String servicename) {
                                                        callback.onConnectionTimeout(reqCode, reqStatus, errorTitle, errorMessage, servicename);
                                                    }
                                                }, reqCode, getServerNotifyMsg("get_mp_item_detail_by_item_id"),
                                servicename, responseString, request_string);
                    } else {
                        callback.onConnectionTimeout(reqCode, reqStatus, servicename, responseString, request_string);
                    }
                }
            }, "POST", url, headerMap, reqObject, requestCode, showLoader, false, "Loading please wait...", null,
                    Constants.timeout, "get_mp_item_detail_by_item_id").execute();

        } catch (Exception e) {
            BeckettCustomLog.error(e);
        }
    }

    /**
     * Parameter order differs from the other methods: shopping_cartId comes second, before
     * showLoader. Calls written by analogy with the others will put arguments in the wrong places.
     */
    public void MP_GetCartList(final Context context, final String shopping_cartId, final boolean showLoader, final ParserCallbackInterface callback, final int requestCode) {
        try {
            String url = SysSettings.BASE_URL_MARKETPLACE + "get_mp_cart_items";
            CommonRequestVo commonRequestVo = new CommonRequestVo();
            commonRequestVo.userId = this.userId;
            commonRequestVo.token = this.token;
            // The cart id goes in shopping_cart_id, not the cart_id field used by getCartData.
            commonRequestVo.shopping_cart_id = shopping_cartId;
            commonRequestVo.apiVToken = Util.generateAccessToken("get_mp_cart_items");
            String req_string = new Gson().toJson(commonRequestVo);
            JSONObject reqObject = new JSONObject(req_string);

            HashMap<String, String> headerMap = new HashMap<String, String>();
            new AsyncRequest(context, new ParserCallbackInterface() {
                @Override
                public void onResponseSuccess(int reqCode, Object response) {
                    callback.onResponseSuccess(reqCode, response);
                }

                @Override
                public void onConnectionTimeout(int reqCode, String reqStatus, String servicename, String responseString, String request_string) {
                    if (callCount < 3) {
                        callCount++;
                        // The recursive call keeps this method's own parameter order, with the
                        // cart id before showLoader.
                        MP_GetCartList(context, shopping_cartId, showLoader, callback, reqCode);
                    } else if (callCount == 3) {
                        sendServerNotResponding(context, true, new ParserCallbackInterface() {
                                                    @Override
                                                    public void onResponseSuccess(int reqCode, Object response) {
                                                    }

                                                    @Override
                                                    public void onConnectionTimeout(int reqCode, String reqStatus, String errorTitle, String errorMessage, String servicename) {
                                                        callback.onConnectionTimeout(reqCode, reqStatus, errorTitle, errorMessage, servicename);
                                                    }
                                                }, reqCode, getServerNotifyMsg("get_mp_cart_items"),
                                servicename, responseString, request_string);
                    } else {
                        callback.onConnectionTimeout(reqCode, reqStatus, servicename, responseString, request_string);
                    }
                }
            }, "POST", url, headerMap, reqObject, requestCode, showLoader, false, "Loading please wait...", null,
                    Constants.timeout, "get_mp_cart_items").execute();

        } catch (Exception e) {
            // As in the other methods, a failure while building the request is only logged, and
            // callback is not called.
            BeckettCustomLog.error(e);
        }
    }



//*************** Methods for Marketplace **********

//*****************    Marketplace APIS Start

    //------------ MP - Remove item in Cart Or Delete Item BreakDown : Remove inventory or item from Market place cart ------

    public void MPDeleteCartItemAPI(final Context context, final boolean loadingStatus, final ParserCallbackInterface obj, final int tag,
                                    final String inventory_item_ids, final String shopping_cart_id,
                                    final String storefront_id) {
        try {
            String actionName = "remove_item";
            // The action name is joined onto the base URL with nothing added in between, for
            // example BASE_URL_MARKETPLACE + "remove_item".
            String post_url = SysSettings.BASE_URL_MARKETPLACE + actionName;
            // Left empty here. The payload goes in jsonRequest, and the map is passed only because
            // the AsyncRequest constructor takes it.
            HashMap<String, String> hashMapRequest = new HashMap<String, String>();
            CommonRequestVo vo = new CommonRequestVo();
            vo.userId = userId;
            vo.token = token;
            // The string passed to generateAccessToken matches actionName. Keep the two equal if
            // the action is renamed.
            vo.apiVToken = Util.generateAccessToken("remove_item");
            // The ids are sent unchanged as one string in the single inventory_item_id field; no
            // splitting or joining happens here.
            vo.inventory_item_id = inventory_item_ids;
            vo.shopping_cart_id = shopping_cart_id;
            vo.storefront_id = storefront_id;

            // Gson skips null fields by default, so any CommonRequestVo field not set above is
            // missing from the JSON body rather than sent as null. Converting to JSONObject can
            // throw JSONException, which the catch below handles.
            String requestJson = new Gson().toJson(vo);
            JSONObject jsonRequest = new JSONObject(requestJson);
            new AsyncRequest(context, new ParserCallbackInterface() {
                @Override
                public void onResponseSuccess(int tag, Object result) {
                    obj.onResponseSuccess(tag, result);
                }

                @Override
                public void onConnectionTimeout(int connTag, String httpURL, String apiName, String methodType, String param) {

                    // callCount is one counter for the whole instance, so timeouts in different
                    // methods add up: starting from 0, up to three re-issues happen in total
                    // across all methods, so at most four requests go out before the
                    // server-not-responding path. A timeout in one call leaves fewer retries for
                    // the next.
                    if (callCount < 3) {
                        callCount++;
                        // The retry passes connTag, the tag reported with the timeout, rather than
                        // the original tag. It calls the whole method again, so the body is
                        // rebuilt from the same final arguments and a fresh apiVToken is
                        // generated.
                        MPDeleteCartItemAPI(context, loadingStatus, obj, connTag, inventory_item_ids,
                                shopping_cart_id, storefront_id);
                    } else if (callCount == 3) {
                        // Reached once callCount equals 3. This branch does not increment the
                        // counter, so the counter stays at 3 and every later timeout on this
                        // instance comes back to this branch.
                        sendServerNotResponding(context, true, new ParserCallbackInterface() {
                            @Override
                            public void onConnectionTimeout(int tag, String httpURL, String apiName, String methodType, String param) {
                                obj.onConnectionTimeout(tag, httpURL, apiName, methodType, param);
                            }

                            // Left empty: a successful notification gives the caller no callback.
                            // Only a timeout of the notification itself is passed on to obj.
                            @Override
                            public void onResponseSuccess(int tag, Object result) {

                            }
                        },connTag, getServerNotifyMsg(actionName), apiName, methodType, param);
                    } else {
                        // Reached only when callCount is above 3. Here the timeout goes straight
                        // to the caller with no new request.
                        obj.onConnectionTimeout(connTag, httpURL, apiName, methodType, param);
                    }
                }
            }, "POST", post_url, hashMapRequest, jsonRequest,
                    tag, loadingStatus, false, "Loading please wait...", null, Constants.timeout, actionName)
                    .execute();

        } catch (Exception e) {
            // Any exception thrown before execute(), including JSON conversion, is only logged.
            // obj then receives no callback of any kind, so a caller waiting on it waits with no
            // signal.
            BeckettCustomLog.error(e);
        }

    }


    //------------ MP - Remove all Items in Cart Or Delete All Items BreakDown : Remove inventory or item from Market place cart ------

    public void MPEmptyCartAPI(final Context context, final boolean loadingStatus, final ParserCallbackInterface obj, final int tag, final String storefront_id, final String shopping_cart_id) {
        try {
            String actionName = "empty_cart";
            // The action name is both the URL suffix and the token input below.
            String post_url = SysSettings.BASE_URL_MARKETPLACE + actionName;
            HashMap<String, String> hashMapRequest = new HashMap<String, String>();



            CommonRequestVo vo = new CommonRequestVo();
            vo.userId = userId;
            vo.token = token;
            vo.apiVToken = Util.generateAccessToken("empty_cart");
            vo.storefront_id = storefront_id;
            vo.shopping_cart_id = shopping_cart_id;

            // Only userId, token, apiVToken and the two ids are set, so the body holds just those
            // fields.
            String requestJson = new Gson().toJson(vo);
            JSONObject jsonRequest = new JSONObject(requestJson);

            new AsyncRequest(context, new ParserCallbackInterface() {
                @Override
                public void onResponseSuccess(int tag, Object result) {
                    obj.onResponseSuccess(tag, result);
                }

                @Override
                public void onConnectionTimeout(int connTag, String httpURL, String apiName, String methodType, String param) {

                    // Same shared-counter retry rule as MPDeleteCartItemAPI: this method uses up
                    // retries that the other methods share too.
                    if (callCount < 3) {
                        callCount++;
                        MPEmptyCartAPI(context, loadingStatus, obj, connTag, storefront_id, shopping_cart_id);
                    } else if (callCount == 3) {
                        // With callCount at 3 and unchanged, later timeouts keep landing here.
                        sendServerNotResponding(context, true, new ParserCallbackInterface() {
                            @Override
                            public void onConnectionTimeout(int tag, String httpURL, String apiName, String methodType, String param) {
                                obj.onConnectionTimeout(tag, httpURL, apiName, methodType, param);
                            }

                            @Override
                            public void onResponseSuccess(int tag, Object result) {

                            }
                        }, connTag, getServerNotifyMsg(actionName), apiName, methodType, param);
                    } else {
                        obj.onConnectionTimeout(connTag, httpURL, apiName, methodType, param);
                    }
                }
            }, "POST", post_url, hashMapRequest, jsonRequest,
                    tag, loadingStatus, false, "Loading please wait...", null, Constants.timeout, actionName)
                    .execute();

        } catch (Exception e) {
            BeckettCustomLog.error(e);
        }

    }

    //------------ MP - Cart Update Quantity : To make Quantity Increase /decrease  ------

    public void MPCartUpdateQuantity(final Context context, final boolean loadingStatus, final ParserCallbackInterface obj, final int tag, final String inventory_item_ids, final String shopping_cart_id,
                                     final String storefront_id, final String shopping_cart_item_id, final String quantity) {
        try {
            // update_item also sends shopping_cart_item_id and quantity, which remove_item does
            // not.
            String actionName = "update_item";
            String post_url = SysSettings.BASE_URL_MARKETPLACE + actionName;
            HashMap<String, String> hashMapRequest = new HashMap<String, String>();

            CommonRequestVo vo = new CommonRequestVo();
            vo.userId = userId;
            vo.token = token;
            vo.apiVToken = Util.generateAccessToken("update_item");
            vo.inventory_item_id = inventory_item_ids;
            vo.shopping_cart_id = shopping_cart_id;
            vo.storefront_id = storefront_id;
            vo.shopping_cart_item_id = shopping_cart_item_id;
            // Quantity is sent as the caller's string exactly as given; no parsing or range check
            // happens here.
            vo.quantity = quantity;

            String requestJson = new Gson().toJson(vo);
            JSONObject jsonRequest = new JSONObject(requestJson);

            AsyncRequest request;
            request = new AsyncRequest(context, new ParserCallbackInterface() {
                @Override
                public void onResponseSuccess(int tag, Object result) {
                    obj.onResponseSuccess(tag, result);
                }

                @Override
                public void onConnectionTimeout(int connTag, String httpURL, String apiName, String methodType, String param) {

                    // Shared-counter retry. The retry sends the same quantity value again; it is
                    // not recomputed.
                    if (callCount < 3) {
                        callCount++;
                        MPCartUpdateQuantity(context, loadingStatus, obj, connTag, inventory_item_ids, shopping_cart_id,
                                storefront_id, shopping_cart_item_id, quantity);
                    } else if (callCount == 3) {
                        sendServerNotResponding(context, true, new ParserCallbackInterface() {
                            @Override
                            public void onConnectionTimeout(int tag, String httpURL, String apiName, String methodType, String param) {
                                obj.onConnectionTimeout(tag, httpURL, apiName, methodType, param);
                            }

                            @Override
                            public void onResponseSuccess(int tag, Object result) {

                            }
                        },connTag, getServerNotifyMsg(actionName), apiName, methodType, param);
                    } else {
                        obj.onConnectionTimeout(connTag, httpURL, apiName, methodType, param);
                    }
                }
            }, "POST", post_url, hashMapRequest, jsonRequest,
                    tag, loadingStatus, false, "Loading please wait...", null, Constants.timeout, actionName);
            request.execute();

        } catch (Exception e) {
            BeckettCustomLog.error(e);
        }

    }

    //------------ MP - Get Cart cart count : for display Market place cart image notification ------

    public void getMPCartCount(final Context context, final boolean loadingStatus, final ParserCallbackInterface obj, final int tag) {
        try {
            String actionName = "get_cart_count";
            // Identity-only request: no cart or storefront id is set.
            String post_url = SysSettings.BASE_URL_MARKETPLACE + actionName;
            HashMap<String, String> hashMapRequest = new HashMap<String, String>();

            CommonRequestVo vo = new CommonRequestVo();
            vo.userId = userId;
            vo.token = token;
            vo.apiVToken = Util.generateAccessToken("get_cart_count");

            String requestJson = new Gson().toJson(vo);
            JSONObject jsonRequest = new JSONObject(requestJson);
            new AsyncRequest(context, new ParserCallbackInterface() {
                @Override
                public void onResponseSuccess(int tag, Object result) {
                    obj.onResponseSuccess(tag, result);
                }

                @Override
                public void onConnectionTimeout(int connTag, String httpURL, String apiName, String methodType, String param) {

                    if (callCount < 3) {
                        callCount++;
                        // The retry uses only the identity fields, so re-issuing it sends the same
                        // body apart from the new apiVToken.
                        getMPCartCount(context, loadingStatus, obj, connTag);
                    } else if (callCount == 3) {
                        sendServerNotResponding(context, true, new ParserCallbackInterface() {
                            @Override
                            public void onConnectionTimeout(int tag, String httpURL, String apiName, String methodType, String param) {
                                obj.onConnectionTimeout(tag, httpURL, apiName, methodType, param);
                            }

                            @Override
                            public void onResponseSuccess(int tag, Object result) {

                            }
                        },connTag, getServerNotifyMsg(actionName), apiName, methodType, param);
                    } else {
                        obj.onConnectionTimeout(connTag, httpURL, apiName, methodType, param);
                    }
                }
            }, "POST", post_url, hashMapRequest, jsonRequest,
                    tag, loadingStatus, false, "Loading please wait...", null, Constants.timeout, actionName)
                    .execute();

        } catch (Exception e) {
            BeckettCustomLog.error(e);
        }

    }

    //------------ MP - Get Cart Address List for shipping and bill both: To Get Market place address both ------

    public void MP_GetAddressList(final Context context, final boolean loadingStatus, final ParserCallbackInterface obj, final int tag, final String shoppingCartId) {
        try {
            String actionName = "get_cart_address";
            String post_url = SysSettings.BASE_URL_MARKETPLACE + actionName;
            HashMap<String, String> hashMapRequest = new HashMap<String, String>();


            CommonRequestVo vo = new CommonRequestVo();
            vo.userId = userId;
            // apiVToken is set before token here. Field order in the code does not affect the
            // request, because Gson writes fields in class order.
            vo.apiVToken = Util.generateAccessToken("get_cart_address");
            vo.token = token;
            vo.shopping_cart_id = shoppingCartId;

            String requestJson = new Gson().toJson(vo);
            JSONObject jsonRequest = new JSONObject(requestJson);

            new AsyncRequest(context, new ParserCallbackInterface() {
                @Override
                public void onResponseSuccess(int tag, Object result) {
                    obj.onResponseSuccess(tag, result);
                }

                @Override
                public void onConnectionTimeout(int connTag, String httpURL, String apiName, String methodType, String param) {

                    if (callCount < 3) {
                        callCount++;
                        // Shared-counter retry with the same shoppingCartId.
                        MP_GetAddressList(context, loadingStatus, obj, connTag, shoppingCartId);
                    } else if (callCount == 3) {
                        sendServerNotResponding(context, true, new ParserCallbackInterface() {
                            @Override
                            public void onConnectionTimeout(int tag, String httpURL, String apiName, String methodType, String param) {
                                obj.onConnectionTimeout(tag, httpURL, apiName, methodType, param);
                            }

                            @Override
                            public void onResponseSuccess(int tag, Object result) {

                            }
                        },connTag, getServerNotifyMsg(actionName), apiName, methodType, param);
                    } else {
                        obj.onConnectionTimeout(connTag, httpURL, apiName, methodType, param);
                    }
                }
            }, "POST", post_url, hashMapRequest, jsonRequest,
                    tag, loadingStatus, false, "Loading please wait...", null, Constants.timeout, actionName)
                    .execute();

        } catch (Exception e) {
            BeckettCustomLog.error(e);
        }

    }

    //------------ MP - Bill or shipping address adding or update time , this method will be called ------------

    public void MP_SaveAddress(final Context context, final boolean loadingStatus, final ParserCallbackInterface obj, final int tag, final String shopping_cart_id,
                               final String b_first_name, final String b_last_name, final String b_street_1, final String b_street_2, final String b_city,
                               final String b_country, final String b_zipcode, final String s_first_name, final String s_last_name, final String s_street_1,
                               final String s_city, final String s_country, final String s_zipcode, final String s_phone, final String b_state, final String s_state,
                               final String b_state_id, final String s_state_id, final String canada_zone_states, final String s_street_2,
                               final String s_canadazone_state, final String b_canadazone_state) {
        try {
            // The action name differs from the method name: save_address_cart.
            String actionName = "save_address_cart";
            String post_url = SysSettings.BASE_URL_MARKETPLACE + actionName;
            HashMap<String, String> hashMapRequest = new HashMap<String, String>();


            CommonRequestVo vo = new CommonRequestVo();
            vo.userId = userId;
            vo.apiVToken = Util.generateAccessToken("save_address_cart");
            vo.token = token;
            vo.shopping_cart_id = shopping_cart_id;
            vo.b_first_name = b_first_name;
            vo.b_last_name = b_last_name;
            vo.b_street_1 = b_street_1;
            vo.b_street_2 = b_street_2;
            vo.b_city = b_city;
            vo.b_country = b_country;
            vo.b_zipcode = b_zipcode;
            vo.s_first_name = s_first_name;
            vo.s_last_name = s_last_name;
            vo.s_street_1 = s_street_1;
            vo.s_street_2 = s_street_2;
            vo.s_city = s_city;
            vo.s_country = s_country;
            vo.s_zipcode = s_zipcode;
            vo.s_phone = s_phone;
            vo.b_state = b_state;
            vo.s_state = s_state;
            vo.b_state_id = b_state_id;
            vo.s_state_id = s_state_id;
            vo.canada_zone_states = canada_zone_states;
            // The parameter s_canadazone_state fills s_canada_zone_states, and b_canadazone_state
            // fills b_canada_zone_states. canada_zone_states is a third, separate field.
            vo.s_canada_zone_states = s_canadazone_state;
            vo.b_canada_zone_states = b_canadazone_state;

            String requestJson = new Gson().toJson(vo);
            JSONObject jsonRequest = new JSONObject(requestJson);
            new AsyncRequest(context, new ParserCallbackInterface() {
                @Override
                public void onResponseSuccess(int tag, Object result) {
                    obj.onResponseSuccess(tag, result);
                }

                @Override
                public void onConnectionTimeout(int connTag, String httpURL, String apiName, String methodType, String param) {

                    if (callCount < 3) {
                        callCount++;
                        // Arguments must stay in the signature's order. s_street_2 comes after
                        // canada_zone_states there, not next to s_street_1, so a swap here would
                        // send the wrong address fields with no compile error, since all of them
                        // are Strings.
                        MP_SaveAddress(context, loadingStatus, obj, connTag, shopping_cart_id, b_first_name,
                                b_last_name, b_street_1, b_street_2, b_city, b_country, b_zipcode, s_first_name, s_last_name, s_street_1,
                                s_city, s_country, s_zipcode, s_phone, b_state, s_state, b_state_id, s_state_id, canada_zone_states, s_street_2,
                                s_canadazone_state, b_canadazone_state);
                    } else if (callCount == 3) {
                        sendServerNotResponding(context, true, new ParserCallbackInterface() {
                            @Override
                            public void onConnectionTimeout(int tag, String httpURL, String apiName, String methodType, String param) {
                                obj.onConnectionTimeout(tag, httpURL, apiName, methodType, param);
                            }

                            @Override
                            public void onResponseSuccess(int tag, Object result) {

                            }
                        },connTag, getServerNotifyMsg(actionName), apiName, methodType, param);
                    } else {
                        obj.onConnectionTimeout(connTag, httpURL, apiName, methodType, param);
                    }
                }
            }, "POST", post_url, hashMapRequest, jsonRequest,
                    tag, loadingStatus, false, "Loading please wait...", null, Constants.timeout, actionName)
                    .execute();
        } catch (Exception e) {
            BeckettCustomLog.error(e);
        }

    }


    // --------------------- MP - Get Braintree client token -----------------

    public void MP_GetClientToken(final Context context, final boolean loadingStatus, final ParserCallbackInterface obj, final int tag, final String shoppingCartId, final String ipAddress) {
        try {
            // The action name, not the method name, decides both the URL and the token input.
            String actionName = "get_client_bt_token_new";
            // The token and order calls post to BASE_URL_MARKETPLACEBT; every other method here
            // uses BASE_URL_MARKETPLACE.
            String post_url = SysSettings.BASE_URL_MARKETPLACEBT + actionName;
            HashMap<String, String> hashMapRequest = new HashMap<String, String>();

            CommonRequestVo vo = new CommonRequestVo();
            vo.userId = userId;
            vo.apiVToken = Util.generateAccessToken("get_client_bt_token_new");
            vo.token = token;
            // The same literal appears in MP_placePaymentOrder. Both requests carry appVersion and
            // deviceType, which the other methods do not send.
            vo.appVersion = "A.4.17";
            vo.deviceType = Constants.DEVICE_TYPE;
            vo.shopping_cart_id = shoppingCartId;
            vo.ip_address = ipAddress;

            String requestJson = new Gson().toJson(vo);
            JSONObject jsonRequest = new JSONObject(requestJson);

            new AsyncRequest(context, new ParserCallbackInterface() {
                @Override
                public void onResponseSuccess(int tag, Object result) {
                    obj.onResponseSuccess(tag, result);
                }

                @Override
                public void onConnectionTimeout(int connTag, String httpURL, String apiName, String methodType, String param) {

                    if (callCount < 3) {
                        callCount++;
                        // Shared-counter retry. The same shoppingCartId and ipAddress are sent
                        // again.
                        MP_GetClientToken(context, loadingStatus, obj, connTag, shoppingCartId, ipAddress);
                    } else if (callCount == 3) {
                        sendServerNotResponding(context, true, new ParserCallbackInterface() {
                            @Override
                            public void onConnectionTimeout(int tag, String httpURL, String apiName, String methodType, String param) {
                                obj.onConnectionTimeout(tag, httpURL, apiName, methodType, param);
                            }

                            @Override
                            public void onResponseSuccess(int tag, Object result) {

                            }
                        },connTag, getServerNotifyMsg(actionName), apiName, methodType, param);
                    } else {
                        obj.onConnectionTimeout(connTag, httpURL, apiName, methodType, param);
                    }
                }
            }, "POST", post_url, hashMapRequest, jsonRequest,
                    tag, loadingStatus, false, "Loading please wait...", null, Constants.timeout, actionName)
                    .execute();

        } catch (Exception e) {
            BeckettCustomLog.error(e);
        }

    }

    //  --------------------- MP  - make Payment & Place order  in market place--------

    public void MP_placePaymentOrder(final Context context, final boolean loadingStatus, final ParserCallbackInterface obj, final int tag, final String nonce,
                                     final String net_payable_amount, final String cart_id,
                                     final String cart_item_count, final String ipAddress) {
        try {
            // Same base URL as the client-token call.
            String actionName = "place_order";
            String post_url = SysSettings.BASE_URL_MARKETPLACEBT + actionName;
            HashMap<String, String> hashMapRequest = new HashMap<String, String>();


            CommonRequestVo vo = new CommonRequestVo();
            vo.userId = userId;
            vo.apiVToken = Util.generateAccessToken("place_order");
            vo.token = token;
            vo.appVersion = "A.4.17";
            vo.deviceType = Constants.DEVICE_TYPE;
            vo.cart_id = cart_id;
            vo.cart_item_count = cart_item_count;
            // The nonce comes from the caller and is put in the body unchanged. A retry below
            // re-sends this same nonce and amount.
            vo.nonce = nonce;
            // The amount is the caller's string, sent without parsing or rounding.
            vo.net_payable_amount = net_payable_amount;
            vo.ip_address = ipAddress;

            String requestJson = new Gson().toJson(vo);
            JSONObject jsonRequest = new JSONObject(requestJson);

            AsyncRequest request;
            // This callback forwards success unchanged. Only timeouts are handled here.
            request = new AsyncRequest(context, new ParserCallbackInterface() {
                @Override
                public void onResponseSuccess(int tag, Object result) {
                    obj.onResponseSuccess(tag, result);
                }

                @Override
                public void onConnectionTimeout(int connTag, String httpURL, String apiName, String methodType, String param) {

                    if (callCount < 3) {
                        callCount++;
                        // A timeout re-posts place_order with identical cart_id, nonce and
                        // net_payable_amount. The request is built again, not changed.
                        MP_placePaymentOrder(context, loadingStatus, obj, connTag, nonce, net_payable_amount, cart_id,
                                cart_item_count, ipAddress);
                    } else if (callCount == 3) {
                        // Same server-not-responding path as the other methods: the caller hears
                        // only about a timeout of the notification, not its success.
                        sendServerNotResponding(context, true, new ParserCallbackInterface() {
                            @Override
                            public void onConnectionTimeout(int tag, String httpURL, String apiName, String methodType, String param) {
                                obj.onConnectionTimeout(tag, httpURL, apiName, methodType, param);
                            }

                            @Override
                            public void onResponseSuccess(int tag, Object result) {

                            }
                        } ,connTag, getServerNotifyMsg(actionName), apiName, methodType, param);
                    } else {
                        obj.onConnectionTimeout(connTag, httpURL, apiName, methodType, param);
                    }
                }
            }, "POST", post_url, hashMapRequest, jsonRequest,
                    tag, loadingStatus, false, "Loading please wait...", null, Constants.timeout, actionName);
            request.execute();
        } catch (Exception e) {
            BeckettCustomLog.error(e);
        }
    }

    //--------- All order view  : Market place  -----------------------

    public void MP_Req_GetAllOrder(final Context context, final boolean loadingStatus, final ParserCallbackInterface obj, final int tag, final int index) {
        try {
            // This listing call uses the plain marketplace base URL, not the one used for payment.
            String actionName = "get_mp_orders";
            String post_url = SysSettings.BASE_URL_MARKETPLACE + actionName;
            HashMap<String, String> hashMapRequest = new HashMap<String, String>();

            CommonRequestVo vo = new CommonRequestVo();
            vo.apiVToken = Util.generateAccessToken("get_mp_orders");
            vo.userId = userId;
            vo.token = token;
            // The int page index becomes its decimal string, for example 2 becomes "2". Negative
            // or zero values are passed through without any check.
            vo.page = index + "";

            String requestJson = new Gson().toJson(vo);
            JSONObject jsonRequest = new JSONObject(requestJson);
            new AsyncRequest(context, new ParserCallbackInterface() {
                @Override
                public void onResponseSuccess(int tag, Object result) {
                    obj.onResponseSuccess(tag, result);

                }

                @Override
                public void onConnectionTimeout(int connTag, String httpURL, String apiName, String methodType, String param) {

                    if (callCount < 3) {
                        callCount++;
                        // The retry asks for the same page index as the timed-out call.
                        MP_Req_GetAllOrder(context, loadingStatus, obj, connTag, index);
                    } else if (callCount == 3) {
                        sendServerNotResponding(context, true, new ParserCallbackInterface() {
                            @Override
                            public void onConnectionTimeout(int tag, String httpURL, String apiName, String methodType, String param) {
                                obj.onConnectionTimeout(tag, httpURL, apiName, methodType, param);
                            }

                            @Override
                            public void onResponseSuccess(int tag, Object result) {

                            }
                        }, connTag, getServerNotifyMsg(actionName), apiName, methodType, param);
                    } else {
                        obj.onConnectionTimeout(connTag, httpURL, apiName, methodType, param);
                    }
                }
            }, "POST", post_url, hashMapRequest, jsonRequest,
                    tag, loadingStatus, false, "Loading please wait...", null, Constants.timeout, actionName)
                    .execute();

        } catch (Exception e) {
            BeckettCustomLog.error(e);
        }

    }

//*********************** Marketplace end APIS******************** //


    /**
     * Fetches detail for one marketplace order. The endpoint name "get_mp_order_detail" appears
     * four times: URL path, access token, timeout message and the last AsyncRequest argument. A
     * rename has to change all four.
     */
    public void MP_Req_GetCurrentOrder(final Context context, final boolean showLoader, final ParserCallbackInterface parserCallback, final int requesCode, final String order_id, final String parent_order_id) {
        try {
            String url = SysSettings.BASE_URL_MARKETPLACE + "get_mp_order_detail";
            CommonRequestVo requestVo = new CommonRequestVo();
            // The token is generated again on each call, so every retry carries a fresh token
            // rather than the first one.
            String AccToken = Util.generateAccessToken("get_mp_order_detail");
            requestVo.apiVToken = AccToken;
            requestVo.userId = userId;
            requestVo.token = token;
            requestVo.order_id = order_id;
            requestVo.parent_order_id = parent_order_id;

            // With default settings Gson leaves out null fields, so any CommonRequestVo field not
            // set above is absent from the body rather than sent as null.
            Gson gson = new Gson();
            String jsonBody = gson.toJson(requestVo);
            JSONObject jsonRequest = new JSONObject(jsonBody);

            // No extra headers are sent. The map is passed empty.
            HashMap<String, String> headerRequest = new HashMap<String, String>();
            AsyncRequest request = new AsyncRequest(context, new ParserCallbackInterface() {
                @Override
                public void onResponseSuccess(int i, Object o) {
                    parserCallback.onResponseSuccess(i, o);
                }

                @Override
                public void onConnectionTimeout(int requestCode, String requestType, String prevResponse, String requestUrl, String requestPara) {
                    // Timeout handling: while the count is 0, 1 or 2 the whole request is rebuilt
                    // and sent again. After three retries (count 3) the server-not-responding
                    // alert is shown instead. Example: a first call that times out four times in a
                    // row gives three resends and then the alert.
                    if (callCount < 3) {
                        callCount++;
                        // The retry uses the requestCode reported by the timeout callback, not the
                        // requesCode this call was made with.
                        MP_Req_GetCurrentOrder(context, showLoader, parserCallback, requestCode, order_id, parent_order_id);
                    } else if (callCount == 3) { //after 3 attempts show alert
                        // Shows the alert and forwards only its timeout result to the caller. The
                        // counter is left at 3, so a later timeout on this instance goes straight
                        // to the alert again.
                        sendServerNotResponding(context, true, new ParserCallbackInterface() {
                            // A success from the alert request is dropped. The caller hears
                            // nothing from this branch unless a timeout comes back.
                            @Override
                            public void onResponseSuccess(int requestCode, Object response) {

                            }

                            @Override
                            public void onConnectionTimeout(int requestCode, String requestType, String prevResponse, String requestUrl, String requestPara) {

                                // The caller learns of the failure only here, after the alert
                                // request itself reports a timeout.
                                parserCallback.onConnectionTimeout(requestCode, requestType, prevResponse, requestUrl, requestPara);

                            }
                        }, requestCode, getServerNotifyMsg("get_mp_order_detail"), prevResponse, requestUrl, requestPara);

                    } else {
                        // Reached only when the counter is above 3. The timeout then goes to the
                        // caller with no retry and no alert.
                        parserCallback.onConnectionTimeout(requestCode, requestType, prevResponse, requestUrl, requestPara);
                    }
                }
            }, "POST", url, headerRequest, jsonRequest, requesCode, showLoader, false, "Loading please wait...", null, Constants.timeout, "get_mp_order_detail");
            // Any exception thrown before this line means no request is sent.
            request.execute();
        } catch (Exception e) {
            // Build failures, such as the body not parsing as JSON, are only logged. The caller's
            // callback is never invoked in that case.
            BeckettCustomLog.error(e);
        }
    }

    /**
     * Adds items to a marketplace cart. id, quantity and i_type are sent as plain strings in
     * inventory_item_ids, quantities and itemType. A retry after a timeout sends the same add
     * again.
     */
    public void MPAddToCartAPI(final Context context, final boolean showLoader, final ParserCallbackInterface parserCallback, final int requestCode, final String id, final String quantity, final String i_type, final String card_id) {
        try {
            String url = SysSettings.BASE_URL_MARKETPLACE + "add_to_cart";
            CommonRequestVo requestVo = new CommonRequestVo();
            requestVo.userId = userId;
            requestVo.token = token;
            String AccToken = Util.generateAccessToken("add_to_cart");
            requestVo.apiVToken = AccToken;
            requestVo.inventory_item_ids = id;
            requestVo.quantities = quantity;
            requestVo.itemType = i_type;
            requestVo.shopping_cart_id = card_id;

            Gson gson = new Gson();
            String jsonBody = gson.toJson(requestVo);
            JSONObject jsonRequest = new JSONObject(jsonBody);

            HashMap<String, String> headerRequest = new HashMap<String, String>();
            AsyncRequest request = new AsyncRequest(context, new ParserCallbackInterface() {
                @Override
                public void onResponseSuccess(int i, Object o) {
                    parserCallback.onResponseSuccess(i, o);
                }

                @Override
                public void onConnectionTimeout(int requestCode, String requestType, String prevResponse, String requestUrl, String requestPara) {
                    // Same retry rule as the other methods: up to three resends, then the alert,
                    // all counted on the shared callCount.
                    if (callCount < 3) {
                        callCount++;
                        // The resend keeps the same item, quantity, type and cart id. Only the
                        // request code comes from the callback.
                        MPAddToCartAPI(context, showLoader, parserCallback, requestCode, id, quantity, i_type, card_id);
                    } else if (callCount == 3) { //after 3 attempts show alert
                        sendServerNotResponding(context, true, new ParserCallbackInterface() {
                            @Override
                            public void onResponseSuccess(int requestCode, Object response) {

                            }

                            @Override
                            public void onConnectionTimeout(int requestCode, String requestType, String prevResponse, String requestUrl, String requestPara) {

                                parserCallback.onConnectionTimeout(requestCode, requestType, prevResponse, requestUrl, requestPara);
                            }
                        }, requestCode, getServerNotifyMsg("add_to_cart"), prevResponse, requestUrl, requestPara);

                    } else {


                        parserCallback.onConnectionTimeout(requestCode, requestType, prevResponse, requestUrl, requestPara);

                    }
                }
            }, "POST", url, headerRequest, jsonRequest, requestCode, showLoader, false, "Loading please wait...", null, Constants.timeout, "add_to_cart");
            request.execute();
        } catch (Exception e) {
            // On a build failure the caller gets no callback, only a log entry.
            BeckettCustomLog.error(e);
        }
    }

    /**
     * Fetches the review view of a shopping cart. Only the cart id is added to the credentials.
     */
    public void MP_ReviewCartList(final Context context, final boolean showLoader, final ParserCallbackInterface parserCallback, final int reqcode, final String shpng_cart_id) {
        try {
            String url = SysSettings.BASE_URL_MARKETPLACE + "review_cart";
            CommonRequestVo requestVo = new CommonRequestVo();
            requestVo.userId = userId;
            requestVo.token = token;
            String AccToken = Util.generateAccessToken("review_cart");
            requestVo.apiVToken = AccToken;
            requestVo.shopping_cart_id = shpng_cart_id;

            Gson gson = new Gson();
            String jsonBody = gson.toJson(requestVo);
            JSONObject jsonRequest = new JSONObject(jsonBody);

            HashMap<String, String> headerRequest = new HashMap<String, String>();
            AsyncRequest request = new AsyncRequest(context, new ParserCallbackInterface() {
                @Override
                public void onResponseSuccess(int i, Object o) {
                    parserCallback.onResponseSuccess(i, o);
                }

                @Override
                public void onConnectionTimeout(int requestCode, String requestType, String prevResponse, String requestUrl, String requestPara) {
                    // Shares the retry budget with every other method on this instance.
                    if (callCount < 3) {
                        callCount++;
                        MP_ReviewCartList(context, showLoader, parserCallback, requestCode, shpng_cart_id);
                    } else if (callCount == 3) { //after 3 attempts show alert
                        sendServerNotResponding(context, true, new ParserCallbackInterface() {
                            @Override
                            public void onResponseSuccess(int requestCode, Object response) {

                            }

                            @Override
                            public void onConnectionTimeout(int requestCode, String requestType, String prevResponse, String requestUrl, String requestPara) {

                                parserCallback.onConnectionTimeout(requestCode, requestType, prevResponse, requestUrl, requestPara);

                            }
                        }, requestCode, getServerNotifyMsg("review_cart"), prevResponse, requestUrl, requestPara);

                    } else {


                        parserCallback.onConnectionTimeout(requestCode, requestType, prevResponse, requestUrl, requestPara);

                    }
                }
            }, "POST", url, headerRequest, jsonRequest, reqcode, showLoader, false, "Loading please wait...", null, Constants.timeout, "review_cart");
            request.execute();
        } catch (Exception e) {
            // On a build failure the caller gets no callback, only a log entry.
            BeckettCustomLog.error(e);
        }
    }

    /**
     * Review-cart request that also carries a shipping choice. The body is built from a map rather
     * than CommonRequestVo, so the JSON keys are exactly the literal strings below.
     */
    public void MP_ReviewCartList_shipping(final Context context, final boolean showLoader, final ParserCallbackInterface parserCallback, final int reqcode, final String shpng_cart_id, String shippingmethodkey, final String shppng_id) {
        try {
            CommonRequestVo requestVo = new CommonRequestVo();
            // Keys here are sent as written, for example "user_id", and do not go through the
            // field naming used by the Gson-built bodies.
            HashMap<String, String> requestVo1 = new HashMap<String, String>();

            requestVo1.put("user_id", userId);
            requestVo1.put("token", token);
            // The token, the timeout message and the AsyncRequest tag all use "review_cart", the
            // same name as MP_ReviewCartList.
            String AccToken = Util.generateAccessToken("review_cart");
            requestVo1.put("apiVToken", AccToken);
            requestVo1.put("shopping_cart_id", shpng_cart_id);
            // The caller chooses the JSON key for the shipping value. Example: a key of
            // "shipping_method" with id "2" adds "shipping_method":"2" to the body. A key equal to
            // one of the four above would overwrite that entry.
            requestVo1.put(shippingmethodkey, shppng_id);


            // A null value is not sent: putting null into a JSONObject removes that key.
            String jsonBody = new JSONObject(requestVo1).toString();
            JSONObject jsonRequest = new JSONObject(jsonBody);


            HashMap<String, String> headerRequest = new HashMap<String, String>();
            // This URL is fixed here and does not come from SysSettings.BASE_URL_MARKETPLACE, so a
            // change of base URL does not move this request.
            String url = "https://api.shop.example/review_cart";
            AsyncRequest request = new AsyncRequest(context, new ParserCallbackInterface() {
                @Override
                public void onResponseSuccess(int i, Object o) {
                    parserCallback.onResponseSuccess(i, o);
                }

                @Override
                public void onConnectionTimeout(int requestCode, String requestType, String prevResponse, String requestUrl, String requestPara) {
                    // Retries use the shared counter, as in the other methods.
                    if (callCount < 3) {
                        callCount++;
                        // shippingmethodkey is not declared final but is captured by this
                        // callback, so it must stay effectively final or this will not compile.
                        MP_ReviewCartList_shipping(context, showLoader, parserCallback, requestCode, shpng_cart_id, shippingmethodkey, shppng_id);
                    } else if (callCount == 3) { //after 3 attempts show alert
                        sendServerNotResponding(context, true, new ParserCallbackInterface() {
                            @Override
                            public void onResponseSuccess(int requestCode, Object response) {

                            }

                            @Override
                            public void onConnectionTimeout(int requestCode, String requestType, String prevResponse, String requestUrl, String requestPara) {

                                parserCallback.onConnectionTimeout(requestCode, requestType, prevResponse, requestUrl, requestPara);

                            }
                        }, requestCode, getServerNotifyMsg("review_cart"), prevResponse, requestUrl, requestPara);

                    } else {


                        parserCallback.onConnectionTimeout(requestCode, requestType, prevResponse, requestUrl, requestPara);

                    }
                }
            }, "POST", url, headerRequest, jsonRequest, reqcode, showLoader, false, "Loading please wait...", null, Constants.timeout, "review_cart");
            request.execute();
        } catch (Exception e) {
            // On a build failure the caller gets no callback, only a log entry.
            BeckettCustomLog.error(e);
        }
    }

    /**
     * Applies a promo code to a cart for one storefront. It sends the same fields as
     * MP_RemovePromoCode and differs only in endpoint name.
     */
    public void MP_ApplyPromoCode(final Context context, final boolean showLoader, final ParserCallbackInterface parserCallback, final int requestCode, final String cartId, final String storeId, final String promoCode) {
        try {
            String url = SysSettings.BASE_URL_MARKETPLACE + "apply_promo";
            CommonRequestVo requestVo = new CommonRequestVo();
            requestVo.userId = userId;
            requestVo.token = token;
            String AccToken = Util.generateAccessToken("apply_promo");
            requestVo.apiVToken = AccToken;
            requestVo.shopping_cart_id = cartId;
            requestVo.storefront_id = storeId;
            requestVo.promo_code = promoCode;

            Gson gson = new Gson();
            String jsonBody = gson.toJson(requestVo);
            JSONObject jsonRequest = new JSONObject(jsonBody);

            HashMap<String, String> headerRequest = new HashMap<String, String>();
            AsyncRequest request = new AsyncRequest(context, new ParserCallbackInterface() {
                @Override
                public void onResponseSuccess(int i, Object o) {
                    parserCallback.onResponseSuccess(i, o);
                }

                @Override
                public void onConnectionTimeout(int requestCode, String requestType, String prevResponse, String requestUrl, String requestPara) {
                    // Up to three resends on timeout, counted on the shared callCount, then the
                    // alert.
                    if (callCount < 3) {
                        callCount++;
                        // A retry sends the same promo code again for the same cart and
                        // storefront.
                        MP_ApplyPromoCode(context, showLoader, parserCallback, requestCode, cartId, storeId, promoCode);
                    } else if (callCount == 3) { //after 3 attempts show alert
                        sendServerNotResponding(context, true, new ParserCallbackInterface() {
                            @Override
                            public void onResponseSuccess(int requestCode, Object response) {

                            }

                            @Override
                            public void onConnectionTimeout(int requestCode, String requestType, String prevResponse, String requestUrl, String requestPara) {

                                parserCallback.onConnectionTimeout(requestCode, requestType, prevResponse, requestUrl, requestPara);
                            }
                        }, requestCode, getServerNotifyMsg("apply_promo"), prevResponse, requestUrl, requestPara);

                    } else {
                        parserCallback.onConnectionTimeout(requestCode, requestType, prevResponse, requestUrl, requestPara);

                    }
                }
            }, "POST", url, headerRequest, jsonRequest, requestCode, showLoader, false, "Loading please wait...", null, Constants.timeout, "apply_promo");
            request.execute();
        } catch (Exception e) {
            // On a build failure the caller gets no callback, only a log entry.
            BeckettCustomLog.error(e);
        }
    }

    /**
     * Removes a promo code from a cart for one storefront. The body matches MP_ApplyPromoCode
     * field for field.
     */
    public void MP_RemovePromoCode(final Context context, final boolean showLoader, final ParserCallbackInterface parserCallback, final int requestCode, final String cartId, final String storeId, final String promoCode) {
        try {
            String url = SysSettings.BASE_URL_MARKETPLACE + "remove_promo";
            CommonRequestVo requestVo = new CommonRequestVo();
            requestVo.userId = userId;
            requestVo.token = token;
            String AccToken = Util.generateAccessToken("remove_promo");
            requestVo.apiVToken = AccToken;
            requestVo.shopping_cart_id = cartId;
            requestVo.storefront_id = storeId;
            requestVo.promo_code = promoCode;

            Gson gson = new Gson();
            String jsonBody = gson.toJson(requestVo);
            JSONObject jsonRequest = new JSONObject(jsonBody);

            HashMap<String, String> headerRequest = new HashMap<String, String>();
            AsyncRequest request = new AsyncRequest(context, new ParserCallbackInterface() {
                @Override
                public void onResponseSuccess(int i, Object o) {
                    parserCallback.onResponseSuccess(i, o);
                }

                @Override
                public void onConnectionTimeout(int requestCode, String requestType, String prevResponse, String requestUrl, String requestPara) {
                    // Same retry rule, on the shared counter.
                    if (callCount < 3) {
                        callCount++;
                        MP_RemovePromoCode(context, showLoader, parserCallback, requestCode, cartId, storeId, promoCode);
                    } else if (callCount == 3) { //after 3 attempts show alert
                        sendServerNotResponding(context, true, new ParserCallbackInterface() {
                            @Override
                            public void onResponseSuccess(int requestCode, Object response) {

                            }

                            @Override
                            public void onConnectionTimeout(int requestCode, String requestType, String prevResponse, String requestUrl, String requestPara) {

                                parserCallback.onConnectionTimeout(requestCode, requestType, prevResponse, requestUrl, requestPara);
                            }
                        }, requestCode, getServerNotifyMsg("remove_promo"), prevResponse, requestUrl, requestPara);

                    } else {
                        parserCallback.onConnectionTimeout(requestCode, requestType, prevResponse, requestUrl, requestPara);

                    }
                }
            }, "POST", url, headerRequest, jsonRequest, requestCode, showLoader, false, "Loading please wait...", null, Constants.timeout, "remove_promo");
            request.execute();
        } catch (Exception e) {
            // On a build failure the caller gets no callback, only a log entry.
            BeckettCustomLog.error(e);
        }
    }

    /**
     * Asks the marketplace server for its timestamp. The body holds only the credentials and the
     * access token.
     */
    public void MP_GetServerTime(final Context context, final boolean showLoader, final ParserCallbackInterface parserCallback, final int requestCode) {
        try {
            String url = SysSettings.BASE_URL_MARKETPLACE + "get_timestamp_cst";
            CommonRequestVo requestVo = new CommonRequestVo();
            requestVo.userId = userId;
            requestVo.token = token;
            String AccToken = Util.generateAccessToken("get_timestamp_cst");
            requestVo.apiVToken = AccToken;

            Gson gson = new Gson();
            String jsonBody = gson.toJson(requestVo);
            JSONObject jsonRequest = new JSONObject(jsonBody);

            HashMap<String, String> headerRequest = new HashMap<String, String>();
            AsyncRequest request = new AsyncRequest(context, new ParserCallbackInterface() {
                @Override
                public void onResponseSuccess(int i, Object o) {
                    parserCallback.onResponseSuccess(i, o);
                }

                @Override
                public void onConnectionTimeout(int requestCode, String requestType, String prevResponse, String requestUrl, String requestPara) {
                    // Retries on timeout like the other methods.
                    if (callCount < 3) {
                        callCount++;
                        MP_GetServerTime(context, showLoader, parserCallback, requestCode);
                    } else if (callCount == 3) { //after 3 attempts show alert
                        sendServerNotResponding(context, true, new ParserCallbackInterface() {
                            @Override
                            public void onResponseSuccess(int requestCode, Object response) {

                            }

                            @Override
                            public void onConnectionTimeout(int requestCode, String requestType, String prevResponse, String requestUrl, String requestPara) {

                                parserCallback.onConnectionTimeout(requestCode, requestType, prevResponse, requestUrl, requestPara);

                            }
                        }, requestCode, getServerNotifyMsg("get_timestamp_cst"), prevResponse, requestUrl, requestPara);

                    } else {


                        parserCallback.onConnectionTimeout(requestCode, requestType, prevResponse, requestUrl, requestPara);

                    }
                }
            }, "POST", url, headerRequest, jsonRequest, requestCode, showLoader, false, "Loading please wait...", null, Constants.timeout, "get_timestamp_cst");
            request.execute();
        } catch (Exception e) {
            // On a build failure the caller gets no callback, only a log entry.
            BeckettCustomLog.error(e);
        }
    }

    /**
     * Requests an automatic merge of marketplace carts, keyed by the given cart id.
     */
    public void MPAutomergeCartAPI(final Context context, final boolean showLoader, final ParserCallbackInterface parserCallback, final int requestCode, final String cart_id) {
        try {
            String url = SysSettings.BASE_URL_MARKETPLACE + "auto_merge_mp_carts";
            CommonRequestVo requestVo = new CommonRequestVo();
            requestVo.userId = userId;
            requestVo.token = token;
            String AccToken = Util.generateAccessToken("auto_merge_mp_carts");
            requestVo.apiVToken = AccToken;
            requestVo.shopping_cart_id = cart_id;

            Gson gson = new Gson();
            String jsonBody = gson.toJson(requestVo);
            JSONObject jsonRequest = new JSONObject(jsonBody);

            HashMap<String, String> headerRequest = new HashMap<String, String>();
            AsyncRequest request = new AsyncRequest(context, new ParserCallbackInterface() {
                @Override
                public void onResponseSuccess(int i, Object o) {
                    parserCallback.onResponseSuccess(i, o);
                }

                @Override
                public void onConnectionTimeout(int requestCode, String requestType, String prevResponse, String requestUrl, String requestPara) {
                    // Retries on timeout share the instance's counter.
                    if (callCount < 3) {
                        callCount++;
                        // The merge request is sent again unchanged on a retry.
                        MPAutomergeCartAPI(context, showLoader, parserCallback, requestCode, cart_id);
                    } else if (callCount == 3) { //after 3 attempts show alert
                        sendServerNotResponding(context, true, new ParserCallbackInterface() {
                            @Override
                            public void onResponseSuccess(int requestCode, Object response) {

                            }

                            @Override
                            public void onConnectionTimeout(int requestCode, String requestType, String prevResponse, String requestUrl, String requestPara) {

                                parserCallback.onConnectionTimeout(requestCode, requestType, prevResponse, requestUrl, requestPara);

                            }
                        }, requestCode, getServerNotifyMsg("auto_merge_mp_carts"), prevResponse, requestUrl, requestPara);

                    } else {


                        parserCallback.onConnectionTimeout(requestCode, requestType, prevResponse, requestUrl, requestPara);

                    }
                }
            }, "POST", url, headerRequest, jsonRequest, requestCode, showLoader, false, "Loading please wait...", null, Constants.timeout, "auto_merge_mp_carts");
            request.execute();
        } catch (Exception e) {
            // On a build failure the caller gets no callback, only a log entry.
            BeckettCustomLog.error(e);
        }
    }

    /**
     * Requests removal of previous carts, keyed by the given cart id.
     */
    public void MPRemovePreviousItemAPI(final Context context, final boolean showLoader, final ParserCallbackInterface parserCallback, final int requestCode, final String cart_id1) {
        try {
            String url = SysSettings.BASE_URL_MARKETPLACE + "remove_previous_carts";
            CommonRequestVo requestVo = new CommonRequestVo();
            requestVo.userId = userId;
            requestVo.token = token;
            String AccToken = Util.generateAccessToken("remove_previous_carts");
            requestVo.apiVToken = AccToken;
            requestVo.shopping_cart_id = cart_id1;

            Gson gson = new Gson();
            String jsonBody = gson.toJson(requestVo);
            JSONObject jsonRequest = new JSONObject(jsonBody);

            HashMap<String, String> headerRequest = new HashMap<String, String>();
            AsyncRequest request = new AsyncRequest(context, new ParserCallbackInterface() {
                @Override
                public void onResponseSuccess(int i, Object o) {
                    parserCallback.onResponseSuccess(i, o);
                }

                @Override
                public void onConnectionTimeout(int requestCode, String requestType, String prevResponse, String requestUrl, String requestPara) {
                    // Retries on timeout share the instance's counter.
                    if (callCount < 3) {
                        callCount++;
                        // The removal request is sent again unchanged on a retry.
                        MPRemovePreviousItemAPI(context, showLoader, parserCallback, requestCode, cart_id1);
                    } else if (callCount == 3) { //after 3 attempts show alert
                        sendServerNotResponding(context, true, new ParserCallbackInterface() {
                            @Override
                            public void onResponseSuccess(int requestCode, Object response) {

                            }

                            @Override
                            public void onConnectionTimeout(int requestCode, String requestType, String prevResponse, String requestUrl, String requestPara) {

                                parserCallback.onConnectionTimeout(requestCode, requestType, prevResponse, requestUrl, requestPara);

                            }
                        }, requestCode, getServerNotifyMsg("remove_previous_carts"), prevResponse, requestUrl, requestPara);

                    } else {

                        parserCallback.onConnectionTimeout(requestCode, requestType, prevResponse, requestUrl, requestPara);

                    }
                }
            }, "POST", url, headerRequest, jsonRequest, requestCode, showLoader, false, "Loading please wait...", null, Constants.timeout, "remove_previous_carts");
            request.execute();
        } catch (Exception e) {
            // On a build failure the caller gets no callback, only a log entry.
            BeckettCustomLog.error(e);
        }
    }

    /**
     * Asks for an OTP to be sent to the given email. It uses SysSettings.BASE_URL, not the
     * marketplace base, and sends no user id or token.
     */
    public void OtpFor_fbEmail(final Context context, final boolean showLoader, final ParserCallbackInterface parserCallback, final int requestCode, final String userEmail) {
        try {
            String url = SysSettings.BASE_URL + "send_otp_for_fb_email";
            CommonRequestVo requestVo = new CommonRequestVo();
            String AccToken = Util.generateAccessToken("send_otp_for_fb_email");
            requestVo.apiVToken = AccToken;
            // The email is the only data field. A null email is left out of the body by Gson.
            requestVo.email = userEmail;

            Gson gson = new Gson();
            String jsonBody = gson.toJson(requestVo);
            JSONObject jsonRequest = new JSONObject(jsonBody);

            HashMap<String, String> headerRequest = new HashMap<String, String>();
            AsyncRequest request = new AsyncRequest(context, new ParserCallbackInterface() {
                @Override
                public void onResponseSuccess(int i, Object o) {
                    parserCallback.onResponseSuccess(i, o);
                }

                @Override
                public void onConnectionTimeout(int requestCode, String requestType, String prevResponse, String requestUrl, String requestPara) {
                    // A retry requests the OTP again, so one call can lead to up to four send
                    // requests.
                    if (callCount < 3) {
                        callCount++;
                        OtpFor_fbEmail(context, showLoader, parserCallback, requestCode, userEmail);
                    } else if (callCount == 3) { //after 3 attempts show alert
                        sendServerNotResponding(context, true, new ParserCallbackInterface() {
                            @Override
                            public void onResponseSuccess(int requestCode, Object response) {

                            }

                            @Override
                            public void onConnectionTimeout(int requestCode, String requestType, String prevResponse, String requestUrl, String requestPara) {

                                parserCallback.onConnectionTimeout(requestCode, requestType, prevResponse, requestUrl, requestPara);

                            }
                        }, requestCode, getServerNotifyMsg("send_otp_for_fb_email"), prevResponse, requestUrl, requestPara);

                    } else {


                        parserCallback.onConnectionTimeout(requestCode, requestType, prevResponse, requestUrl, requestPara);

                    }
                }
            }, "POST", url, headerRequest, jsonRequest, requestCode, showLoader, false, "Loading please wait...", null, Constants.timeout, "send_otp_for_fb_email");
            request.execute();
        } catch (Exception e) {
            // On a build failure the caller gets no callback, only a log entry.
            BeckettCustomLog.error(e);
        }
    }

    /**
     * Checks an email OTP against the server. Like OtpFor_fbEmail, it uses SysSettings.BASE_URL
     * and sends no user id or token.
     */
    public void verifyUserFB(final Context context, final boolean showLoader, final ParserCallbackInterface parserCallback, final int requestCode, final String otp, final String email) {
        try {
            String url = SysSettings.BASE_URL + "verify_fb_email_otp";
            CommonRequestVo requestVo = new CommonRequestVo();
            String AccToken = Util.generateAccessToken("verify_fb_email_otp");
            requestVo.apiVToken = AccToken;
            requestVo.otp = otp;
            requestVo.email = email;

            Gson gson = new Gson();
            String jsonBody = gson.toJson(requestVo);
            JSONObject jsonRequest = new JSONObject(jsonBody);

            HashMap<String, String> headerRequest = new HashMap<String, String>();
            AsyncRequest request = new AsyncRequest(context, new ParserCallbackInterface() {
                @Override
                public void onResponseSuccess(int i, Object o) {
                    parserCallback.onResponseSuccess(i, o);
                }

                @Override
                public void onConnectionTimeout(int requestCode, String requestType, String prevResponse, String requestUrl, String requestPara) {
                    // Retries send the same otp and email, counted on the shared callCount.
                    if (callCount < 3) {
                        callCount++;
                        verifyUserFB(context, showLoader, parserCallback, requestCode, otp, email);
                    } else if (callCount == 3) { //after 3 attempts show alert
                        sendServerNotResponding(context, true, new ParserCallbackInterface() {
                            @Override
                            public void onResponseSuccess(int requestCode, Object response) {

                            }

                            @Override
                            public void onConnectionTimeout(int requestCode, String requestType, String prevResponse, String requestUrl, String requestPara) {

                                parserCallback.onConnectionTimeout(requestCode, requestType, prevResponse, requestUrl, requestPara);

                            }
                        }, requestCode, getServerNotifyMsg("verify_fb_email_otp"), prevResponse, requestUrl, requestPara);

                    } else {

                        parserCallback.onConnectionTimeout(requestCode, requestType, prevResponse, requestUrl, requestPara);

                    }
                }
            }, "POST", url, headerRequest, jsonRequest, requestCode, showLoader, false, "Loading please wait...", null, Constants.timeout, "verify_fb_email_otp");
            request.execute();
        } catch (JSONException e) {

            // Only JSONException is caught here. Unlike the other methods, any runtime exception
            // while building or sending goes up to the caller.
            BeckettCustomLog.error(e);
        }


    }



	/**
	 * Asks the server to send an account verification OTP to emailid. Unlike the storefront calls,
	 * it goes to BASE_URL and carries only the email and apiVToken.
	 */
	public void Account_Verify(final Context context, final boolean cancelBtnShow,
							   final ParserCallbackInterface obj, final int requesCode,
							   final String emailid) {
		try {
			final String url = SysSettings.BASE_URL + "send_account_verify_otp";
			// The key must stay equal to the path suffix in url. It also feeds
			// Util.generateAccessToken, AsyncRequest and getServerNotifyMsg, the same pattern
			// every method here follows.
			final String key = "send_account_verify_otp";
			CommonRequestVo ReqData = new CommonRequestVo();
			ReqData.email = emailid;
			ReqData.apiVToken = Util.generateAccessToken(key);

			Gson gson = new Gson();
			String json = gson.toJson(ReqData);
			JSONObject jsonBody = new JSONObject(json);
			HashMap<String, String> headers = new HashMap<String, String>();
			AsyncRequest request = new AsyncRequest(context, new ParserCallbackInterface() {
				@Override
				public void onResponseSuccess(int requesCode, Object result) {
					obj.onResponseSuccess(requesCode, result);
				}

				// On timeout the whole method is called again, which builds a fresh body and a
				// fresh apiVToken. Starting from 0, that allows the first attempt plus three
				// retries, and the fourth timeout sends the report instead.
				@Override
				public void onConnectionTimeout(int requesCode,
				String messageTitle, String messageBody, String url, String postdata) {

					// retry 3 times
					if (callCount < 3) {
						callCount ++;
						Account_Verify(context,cancelBtnShow,obj,requesCode, emailid);
					}  else if (callCount == 3) {
						// The report's success callback is empty, so obj hears nothing when the
						// report goes through. obj gets onConnectionTimeout only if the report
						// itself times out.
						sendServerNotResponding(context, true, new ParserCallbackInterface() {

							@Override
							public void onResponseSuccess(int requesCode, Object result) {
							}

							@Override
							public void onConnectionTimeout(int requesCode,
															String messageTitle, String messageBody, String url, String postdata) {
								obj.onConnectionTimeout(requesCode, messageTitle, messageBody, url, postdata);
							}
						}, requesCode, getServerNotifyMsg(key), messageBody, url, postdata);
					} else {
						obj.onConnectionTimeout(requesCode, messageTitle, messageBody, url, postdata);
					}
				}
			}, "POST", url, headers,
					jsonBody, requesCode, cancelBtnShow,
					false, "Loading please wait...",
					null, Constants.timeout,key);
			request.execute();
		} catch (Exception e) {
			// Any exception while building or starting the request is only logged, and obj gets no
			// callback. This includes a NullPointerException from a null string argument reaching
			// equals().
			BeckettCustomLog.error(e);
		}
	}



	/**
	 * Searches dealers by storefront name, state, zip code or location, one page at a time.
	 */
	public void MP_GetDealerList(final Context context, final boolean cancelBtnShow,
							   final ParserCallbackInterface obj, final int requesCode,
								 final int page_no , final String dealername ,
								 final String zipcode, final String state, final String distance
								, final String latitude,final String longitude) {
		try {
			final String url = SysSettings.BASE_URL_MP_STOREFRONT + "get_dealerby_search_term";
			final String key = "get_dealerby_search_term";
			CommonRequestVo ReqData = new CommonRequestVo();
			ReqData.userId = userId;
			ReqData.token = token;
			ReqData.apiVToken = Util.generateAccessToken(key);
			ReqData.is_storefrontName_search_needed=true;
			ReqData.page = page_no+"";
			ReqData.storefrontName = dealername;
			ReqData.state = state;
			ReqData.zipcode = zipcode;
			// The page size is fixed at "250", whereas the storefront item and feedback calls send
			// an empty rpp.
			ReqData.rpp = "250";
			// latitude and zipcode must not be null, or equals("") throws and the catch drops the
			// request. distance is set when a location is given, or when only a zip code is given.
			// With neither, distance is left unset.
			if (!latitude.equals("")){
				ReqData.distance = distance;
				ReqData.latitude = latitude;
				ReqData.longitude = longitude;
			}
			if (!zipcode.equals("")){
				ReqData.distance = distance;
			}

			Gson gson = new Gson();
			String json = gson.toJson(ReqData);
			JSONObject jsonBody = new JSONObject(json);
			HashMap<String, String> headers = new HashMap<String, String>();
			AsyncRequest request = new AsyncRequest(context, new ParserCallbackInterface() {
				@Override
				public void onResponseSuccess(int requesCode, Object result) {
					obj.onResponseSuccess(requesCode, result);
				}

				@Override
				public void onConnectionTimeout(int requesCode,
												String messageTitle, String messageBody, String url, String postdata) {

					// retry 3 times
					if (callCount < 3) {
						callCount ++;
						MP_GetDealerList(context,cancelBtnShow,obj,requesCode,page_no,dealername,
								zipcode,state,distance,latitude,longitude);
					}  else if (callCount == 3) {
						sendServerNotResponding(context, true, new ParserCallbackInterface() {

							@Override
							public void onResponseSuccess(int requesCode, Object result) {
							}

							@Override
							public void onConnectionTimeout(int requesCode,
															String messageTitle, String messageBody, String url, String postdata) {
								obj.onConnectionTimeout(requesCode, messageTitle, messageBody, url, postdata);
							}
						}, requesCode, getServerNotifyMsg(key), messageBody, url, postdata);
					} else {
						obj.onConnectionTimeout(requesCode, messageTitle, messageBody, url, postdata);
					}
				}
			}, "POST", url, headers,
					jsonBody, requesCode, cancelBtnShow,
					false, "Loading please wait...",
					null, Constants.timeout,key);
			request.execute();
		} catch (Exception e) {
			BeckettCustomLog.error(e);
		}
	}

	/**
	 * Searches one storefront's items for term, sending the page plus the highlight, sale and sort
	 * options in a CommonRequestVo body.
	 */
	public void MP_SearchStorefrontItem(final Context context, final boolean cancelBtnShow,
									   final ParserCallbackInterface obj, final int requesCode,
										final int page,final String storefront_id,final String term,
										final String filter_required,final HashMap<String,String> filter_params,
										final String sort_by_column,final String sort_order,final String storefront_highlight,
										String on_sale) {
		try {
			final String url = SysSettings.BASE_URL_MP_STOREFRONT + "search_mp_storefront_item";
			final String key = "search_mp_storefront_item";
			CommonRequestVo ReqData = new CommonRequestVo();
			ReqData.userId = userId;
			ReqData.token = token;
			ReqData.apiVToken = Util.generateAccessToken(key);
			ReqData.is_storefrontName_search_needed=true;
			ReqData.page= ""+page;
			ReqData.rpp="";
			ReqData.filter_required=filter_required;
			ReqData.storefront_id=storefront_id;
			ReqData.formatted="1";
			ReqData.term = term;
			// Highlight "1" with on_sale "0" sends storefront_highlight. on_sale "1" sends on_sale
			// whatever the highlight is, so with both "1" only on_sale goes out. Any other pair,
			// for example "0" and "0", sends neither. Both arguments must be non-null.
			if (!storefront_highlight.equals("") || !on_sale.equals("")){
				if (storefront_highlight.equals("1") && on_sale.equals("0"))
					ReqData.storefront_highlight = storefront_highlight ;
				else if (storefront_highlight.equals("1") && on_sale.equals("1"))
					ReqData.on_sale = on_sale ;
				else if (storefront_highlight.equals("0") && on_sale.equals("1"))
					ReqData.on_sale = on_sale ;
			}
			// sort_by is sent only together with a non-empty sort_order; a sort_by_column on its
			// own is ignored.
			if (sort_order != null && !sort_order.equals("")){
				ReqData.sort_by = sort_by_column;
				ReqData.sort_order = sort_order;
			}

			Gson gson = new Gson();
			String json = gson.toJson(ReqData);
			JSONObject jsonBody = new JSONObject(json);
			HashMap<String, String> headers = new HashMap<String, String>();
			AsyncRequest request = new AsyncRequest(context, new ParserCallbackInterface() {
				@Override
				public void onResponseSuccess(int requesCode, Object result) {
					obj.onResponseSuccess(requesCode, result);
				}

				@Override
				public void onConnectionTimeout(int requesCode,
												String messageTitle, String messageBody, String url, String postdata) {

					// retry 3 times
					if (callCount < 3) {
						callCount ++;
						MP_SearchStorefrontItem(context,cancelBtnShow,obj,requesCode,page,storefront_id,
								term, filter_required,filter_params,sort_by_column,sort_order,storefront_highlight,on_sale);
					}  else if (callCount == 3) {
						sendServerNotResponding(context, true, new ParserCallbackInterface() {

							@Override
							public void onResponseSuccess(int requesCode, Object result) {
							}

							@Override
							public void onConnectionTimeout(int requesCode,
															String messageTitle, String messageBody, String url, String postdata) {
								obj.onConnectionTimeout(requesCode, messageTitle, messageBody, url, postdata);
							}
						}, requesCode, getServerNotifyMsg(key), messageBody, url, postdata);
					} else {
						obj.onConnectionTimeout(requesCode, messageTitle, messageBody, url, postdata);
					}
				}
			}, "POST", url, headers,
					jsonBody, requesCode, cancelBtnShow,
					false, "Loading please wait...",
					null, Constants.timeout,key);
			request.execute();
		} catch (Exception e) {
			BeckettCustomLog.error(e);
		}
	}


	/**
	 * Uses the same endpoint as MP_SearchStorefrontItem, but builds the body from filter_params,
	 * so extra filter keys go along with the fixed fields.
	 */
	public void MP_SearchStorefrontSortFilter(final Context context, final boolean cancelBtnShow,
											final ParserCallbackInterface obj, final int requesCode,
											final int page,final String storefront_id,
											final String term,
											final String filter_required,final HashMap<String,String> filter_params,
											final String sort_by_column,final String sort_order,
											final String storefront_highlight,String on_sale) {
		try {
			final String url = SysSettings.BASE_URL_MP_STOREFRONT + "search_mp_storefront_item";
			final String key = "search_mp_storefront_item";
			// This writes into the caller's filter_params map, so these entries stay in it after
			// the call. A retry passes the same map back, and each put overwrites its key, so
			// apiVToken is replaced on every attempt. A null filter_params ends in the catch, and
			// nothing is sent.
			filter_params.put("user_id",userId);
			filter_params.put("token",token);
			filter_params.put("apiVToken",Util.generateAccessToken(key));
			filter_params.put("is_storefrontName_search_needed","true");
			filter_params.put("page",""+page);
			filter_params.put("rpp","");
			filter_params.put("filter_required",filter_required);
			filter_params.put("storefront_id",storefront_id);
			filter_params.put("formatted","1");
			// A "term" already in filter_params wins over the term argument.
			if (!filter_params.containsKey("term"))
				filter_params.put("term",term);
			// Same rule as the CommonRequestVo variant: sort_by goes only with a non-empty
			// sort_order.
			if (sort_order != null && !sort_order.equals("")){
				filter_params.put("sort_by",sort_by_column);
				filter_params.put("sort_order",sort_order);
			}
			// Same highlight and on_sale mapping as MP_SearchStorefrontItem. With both "1", only
			// on_sale is put.
			if (!storefront_highlight.equals("") || !on_sale.equals("")){
				if (storefront_highlight.equals("1") && on_sale.equals("0"))
					filter_params.put("storefront_highlight",storefront_highlight);
				else if (storefront_highlight.equals("1") && on_sale.equals("1"))
					filter_params.put("on_sale",on_sale);
				else if (storefront_highlight.equals("0") && on_sale.equals("1"))
					filter_params.put("on_sale",on_sale);
			}

			// Map values go into the body as strings. For example, page 2 is sent as "2" and
			// is_storefrontName_search_needed as "true", not as a number or a boolean.
			JSONObject dd = new JSONObject(filter_params);
			String json =  dd.toString();
			JSONObject jsonBody = new JSONObject(json);
			HashMap<String, String> headers = new HashMap<String, String>();
			AsyncRequest request = new AsyncRequest(context, new ParserCallbackInterface() {
				@Override
				public void onResponseSuccess(int requesCode, Object result) {
					obj.onResponseSuccess(requesCode, result);
				}

				@Override
				public void onConnectionTimeout(int requesCode,
												String messageTitle, String messageBody, String url, String postdata) {

					// retry 3 times
					if (callCount < 3) {
						callCount ++;
						MP_SearchStorefrontSortFilter(context,cancelBtnShow,obj,requesCode,page,storefront_id,
								term, filter_required,filter_params,sort_by_column,sort_order,storefront_highlight,on_sale);
					}  else if (callCount == 3) {
						sendServerNotResponding(context, true, new ParserCallbackInterface() {

							@Override
							public void onResponseSuccess(int requesCode, Object result) {
							}

							@Override
							public void onConnectionTimeout(int requesCode,
															String messageTitle, String messageBody, String url, String postdata) {
								obj.onConnectionTimeout(requesCode, messageTitle, messageBody, url, postdata);
							}
						}, requesCode, getServerNotifyMsg(key), messageBody, url, postdata);
					} else {
						obj.onConnectionTimeout(requesCode, messageTitle, messageBody, url, postdata);
					}
				}
			}, "POST", url, headers,
					jsonBody, requesCode, cancelBtnShow,
					false, "Loading please wait...",
					null, Constants.timeout,key);
			request.execute();
		} catch (Exception e) {
			BeckettCustomLog.error(e);
		}
	}



	/**
	 * Fetches one page of dealer feedback for a storefront, sending both its id and its name.
	 */
	public void StorefrontFeedbackList(final Context context, final boolean cancelBtnShow,
										final ParserCallbackInterface obj, final int requesCode,
										final int page,final String storefront_id,
										final String storefront_name) {
		try {
			final String url = SysSettings.BASE_URL_MP_STOREFRONT + "get_dealer_feedback";
			final String key = "get_dealer_feedback";
			CommonRequestVo ReqData = new CommonRequestVo();
			ReqData.userId = userId;
			ReqData.token = token;
			ReqData.apiVToken = Util.generateAccessToken(key);
			ReqData.page= ""+page;
			ReqData.rpp="";
			ReqData.storefront_id=storefront_id;
			ReqData.storefront_name=storefront_name;

			Gson gson = new Gson();
			String json = gson.toJson(ReqData);
			JSONObject jsonBody = new JSONObject(json);
			HashMap<String, String> headers = new HashMap<String, String>();
			AsyncRequest request = new AsyncRequest(context, new ParserCallbackInterface() {
				@Override
				public void onResponseSuccess(int requesCode, Object result) {
					obj.onResponseSuccess(requesCode, result);
				}

				@Override
				public void onConnectionTimeout(int requesCode,
												String messageTitle, String messageBody, String url, String postdata) {

					// retry 3 times
					if (callCount < 3) {
						callCount ++;
						StorefrontFeedbackList(context,cancelBtnShow,obj,requesCode,page,storefront_id,storefront_name);
					}  else if (callCount == 3) {
						sendServerNotResponding(context, true, new ParserCallbackInterface() {

							@Override
							public void onResponseSuccess(int requesCode, Object result) {
							}

							@Override
							public void onConnectionTimeout(int requesCode,
															String messageTitle, String messageBody, String url, String postdata) {
								obj.onConnectionTimeout(requesCode, messageTitle, messageBody, url, postdata);
							}
						}, requesCode, getServerNotifyMsg(key), messageBody, url, postdata);
					} else {
						obj.onConnectionTimeout(requesCode, messageTitle, messageBody, url, postdata);
					}
				}
			}, "POST", url, headers,
					jsonBody, requesCode, cancelBtnShow,
					false, "Loading please wait...",
					null, Constants.timeout,key);
			request.execute();
		} catch (Exception e) {
			BeckettCustomLog.error(e);
		}
	}

	/**
	 * Fetches dealer stats either for a whole storefront or for one inventory item in it.
	 */
	public void StorefrontStats(final Context context, final boolean cancelBtnShow,
									   final ParserCallbackInterface obj, final int requesCode,
									   final String storefront_id, final String storefront_name,
								final String itemType, final String item_id) {
		try {
			final String url = SysSettings.BASE_URL_MP_STOREFRONT + "get_dealer_stats";
			final String key = "get_dealer_stats";
			CommonRequestVo ReqData = new CommonRequestVo();
			ReqData.userId = userId;
			ReqData.token = token;
			ReqData.apiVToken = Util.generateAccessToken(key);
			ReqData.storefront_id=storefront_id;
			// An empty itemType asks for storefront-level stats by name. Otherwise it asks for
			// item-level stats for item_id, and storefront_name is not set. itemType must not be
			// null.
			if (itemType.equals("")) {
				ReqData.storefront_name = storefront_name;
			} else {
				ReqData.itemType = itemType;
				ReqData.inventory_item_id = item_id;
			}
			Gson gson = new Gson();
			String json = gson.toJson(ReqData);
			JSONObject jsonBody = new JSONObject(json);
			HashMap<String, String> headers = new HashMap<String, String>();
			// This request is passed Constants.statstimeout, the only method here not using
			// Constants.timeout.
			AsyncRequest request = new AsyncRequest(context, new ParserCallbackInterface() {
				@Override
				public void onResponseSuccess(int requesCode, Object result) {
					obj.onResponseSuccess(requesCode, result);
				}

				@Override
				public void onConnectionTimeout(int requesCode,
												String messageTitle, String messageBody, String url, String postdata) {

					// retry 3 times
					if (callCount < 3) {
						callCount ++;
						StorefrontStats(context,cancelBtnShow,obj,requesCode,storefront_id,
								storefront_name,itemType,item_id);
					}  else if (callCount == 3) {
						sendServerNotResponding(context, true, new ParserCallbackInterface() {

							@Override
							public void onResponseSuccess(int requesCode, Object result) {
							}

							@Override
							public void onConnectionTimeout(int requesCode,
															String messageTitle, String messageBody, String url, String postdata) {
								obj.onConnectionTimeout(requesCode, messageTitle, messageBody, url, postdata);
							}
						}, requesCode, getServerNotifyMsg(key), messageBody, url, postdata);
					} else {
						obj.onConnectionTimeout(requesCode, messageTitle, messageBody, url, postdata);
					}
				}
			}, "POST", url, headers,
					jsonBody, requesCode, cancelBtnShow,
					false, "Loading please wait...",
					null, Constants.statstimeout,key);
			request.execute();
		} catch (Exception e) {
			BeckettCustomLog.error(e);
		}
	}


	/**
	 * Fetches items related to one inventory item of a storefront, identified by storefront id,
	 * item id and item type.
	 */
	public void ShopforRelatedItems(final Context context, final boolean cancelBtnShow,
									final ParserCallbackInterface obj, final int requesCode,
									final String storefront_id,
									final String inventory_item_id, final String item_type) {
		try {
			final String url = SysSettings.BASE_URL_MP_STOREFRONT + "shop_for_related_items";
			final String key = "shop_for_related_items";
			CommonRequestVo ReqData = new CommonRequestVo();
			ReqData.userId = userId;
			ReqData.token = token;
			ReqData.apiVToken = Util.generateAccessToken(key);
			ReqData.storefront_id = storefront_id;
			ReqData.inventory_item_id = inventory_item_id;
			ReqData.itemType=item_type;

			Gson gson = new Gson();
			String json = gson.toJson(ReqData);
			JSONObject jsonBody = new JSONObject(json);
			HashMap<String, String> headers = new HashMap<String, String>();
			AsyncRequest request = new AsyncRequest(context, new ParserCallbackInterface() {
				@Override
				public void onResponseSuccess(int requesCode, Object result) {
					obj.onResponseSuccess(requesCode, result);
				}

				@Override
				public void onConnectionTimeout(int requesCode,
												String messageTitle, String messageBody, String url, String postdata) {

					// retry 3 times
					if (callCount < 3) {
						callCount++;
						ShopforRelatedItems(context, cancelBtnShow, obj, requesCode, storefront_id, inventory_item_id,item_type);
					} else if (callCount == 3) {
						sendServerNotResponding(context, true, new ParserCallbackInterface() {

							@Override
							public void onResponseSuccess(int requesCode, Object result) {
							}

							@Override
							public void onConnectionTimeout(int requesCode,
															String messageTitle, String messageBody, String url, String postdata) {
								obj.onConnectionTimeout(requesCode, messageTitle, messageBody, url, postdata);
							}
						}, requesCode, getServerNotifyMsg(key), messageBody, url, postdata);
					} else {
						obj.onConnectionTimeout(requesCode, messageTitle, messageBody, url, postdata);
					}
				}
			}, "POST", url, headers,
					jsonBody, requesCode, cancelBtnShow,
					false, "Loading please wait...",
					null, Constants.timeout, key);
			request.execute();
		} catch (Exception e) {
			BeckettCustomLog.error(e);
		}
	}

	/**
	 * Calls storefront_list for storefront_id, with the same retry and report handling as the
	 * other calls.
	 */
	public void StorefrontListApiCall(final Context context, final boolean cancelBtnShow,
											final ParserCallbackInterface obj, final int requesCode,
											final String storefront_id) {
		try {
			final String url = SysSettings.BASE_URL_MP_STOREFRONT + "storefront_list";
			final String key = "storefront_list";
			CommonRequestVo ReqData = new CommonRequestVo();
			ReqData.userId = userId;
			ReqData.token = token;
			ReqData.apiVToken = Util.generateAccessToken(key);
			ReqData.storefront_id=storefront_id;
			Gson gson = new Gson();
			String json = gson.toJson(ReqData);
			JSONObject jsonBody = new JSONObject(json);
			HashMap<String, String> headers = new HashMap<String, String>();
			AsyncRequest request = new AsyncRequest(context, new ParserCallbackInterface() {
				@Override
				public void onResponseSuccess(int requesCode, Object result) {
					obj.onResponseSuccess(requesCode, result);
				}

				@Override
				public void onConnectionTimeout(int requesCode,
												String messageTitle, String messageBody, String url, String postdata) {

					// retry 3 times
					if (callCount < 3) {
						callCount ++;
						StorefrontListApiCall(context,cancelBtnShow,obj,requesCode,
								storefront_id);
					}  else if (callCount == 3) {
						sendServerNotResponding(context, true, new ParserCallbackInterface() {

							@Override
							public void onResponseSuccess(int requesCode, Object result) {
							}

							@Override
							public void onConnectionTimeout(int requesCode,
															String messageTitle, String messageBody, String url, String postdata) {
								obj.onConnectionTimeout(requesCode, messageTitle, messageBody, url, postdata);
							}
						}, requesCode, getServerNotifyMsg(key), messageBody, url, postdata);
					} else {
						obj.onConnectionTimeout(requesCode, messageTitle, messageBody, url, postdata);
					}
				}
			}, "POST", url, headers,
					jsonBody, requesCode, cancelBtnShow,
					false, "Loading please wait...",
					null, Constants.timeout,key);
			request.execute();
		} catch (Exception e) {
			BeckettCustomLog.error(e);
		}
	}


	/**
	 * Fetches a storefront's wanted items, always sending refresh_storefront_wanted_items as "1".
	 */
	public void MP_CardsYouWantAPI(final Context context, final boolean cancelBtnShow,
										final ParserCallbackInterface obj, final int requesCode,
										final String storefront_id) {
		try {
			final String url = SysSettings.BASE_URL_MP_STOREFRONT + "storefront_wanted_items";
			final String key = "storefront_wanted_items";
			CommonRequestVo ReqData = new CommonRequestVo();
			ReqData.userId = userId;
			ReqData.token = token;
			ReqData.apiVToken = Util.generateAccessToken(key);
			ReqData.storefront_id=storefront_id;
			ReqData.refresh_storefront_wanted_items = "1";

			Gson gson = new Gson();
			String json = gson.toJson(ReqData);
			JSONObject jsonBody = new JSONObject(json);
			HashMap<String, String> headers = new HashMap<String, String>();
			AsyncRequest request = new AsyncRequest(context, new ParserCallbackInterface() {
				@Override
				public void onResponseSuccess(int requesCode, Object result) {
					obj.onResponseSuccess(requesCode, result);
				}

				@Override
				public void onConnectionTimeout(int requesCode,
												String messageTitle, String messageBody, String url, String postdata) {

					// retry 3 times
					if (callCount < 3) {
						callCount ++;
						MP_CardsYouWantAPI(context,cancelBtnShow,obj,requesCode,storefront_id);
					}  else if (callCount == 3) {
						sendServerNotResponding(context, true, new ParserCallbackInterface() {

							@Override
							public void onResponseSuccess(int requesCode, Object result) {
							}

							@Override
							public void onConnectionTimeout(int requesCode,
															String messageTitle, String messageBody, String url, String postdata) {
								obj.onConnectionTimeout(requesCode, messageTitle, messageBody, url, postdata);
							}
						}, requesCode, getServerNotifyMsg(key), messageBody, url, postdata);
					} else {
						obj.onConnectionTimeout(requesCode, messageTitle, messageBody, url, postdata);
					}
				}
			}, "POST", url, headers,
					jsonBody, requesCode, cancelBtnShow,
					false, "Loading please wait...",
					null, Constants.timeout,key);
			request.execute();
		} catch (Exception e) {
			BeckettCustomLog.error(e);
		}
	}

	private void LogException(String method, String message, Exception e) {}

}
