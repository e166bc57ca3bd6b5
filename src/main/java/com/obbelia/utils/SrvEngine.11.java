package com.obbelia.utils;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import com.obbelia.entity.CommonRequestVo;
import com.obbelia.entity.LocationRequestVo;
import com.obbelia.entity.home.SocialData;
import com.obbelia.listner.AsyncRequest;
import com.obbelia.listner.ParserCallbackInterface;
import com.facebook.AccessToken;
import com.google.firebase.iid.FirebaseInstanceId;
import com.google.gson.Gson;

import java.util.HashMap;
import org.json.JSONObject;

/**
 * Builds JSON POST requests for the server endpoints and runs them through AsyncRequest. Every
 * endpoint shares one retry policy: a timeout re-issues the same call until callCount reaches 3,
 * after which a report goes to the notify endpoint instead.
 */
public class SrvEngine {
	

	/**
	 * One counter serves every endpoint on this instance. It is not reset when a call succeeds, so
	 * timeouts on different APIs add up. Starting from 0, the first failing call gets 3 retries (4
	 * attempts). After a report sets it to 1, later failures get 2 retries (3 attempts) before the
	 * next report.
	 */
	private int callCount = 0;
	/**
	 * userId and token go into the body of most requests; locationApi sends its own arguments
	 * instead.
	 */
	private final String userId;
	private final String token;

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

}
