package com.obbelia.utils;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import com.obbelia.entity.CommonRequestVo;
import com.obbelia.entity.home.ForgetPasswordRes;
import com.obbelia.entity.home.HomeFriendListResp;
import com.obbelia.entity.home.HomeFriendProfileResp;
import com.obbelia.entity.home.HomeSportsListResp;
import com.obbelia.entity.home.HomeSubscriptionListResp;
import com.obbelia.listner.AsyncRequest;
import com.obbelia.listner.ParserCallbackInterface;
import com.google.gson.Gson;

import java.util.HashMap;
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
				HomeFriendListResp response = gson.fromJson(responseString, HomeFriendListResp.class);
				return response;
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
			HomeFriendProfileResp response = gson.fromJson(responseString, HomeFriendProfileResp.class);
			return response;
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
	
}
