/*
 * Receives push messages and registration-token changes from Firebase Cloud Messaging and turns
 * them into system notifications that open SplashScreenActivity. onMessageReceived sorts each
 * message by whether it has a notification body and by its "mp_from" data value. Plain
 * notifications go to sendNotification, while listed "mp_from" values are routed by
 * handleDataMessage either to sendNotificationMixpanel or to one of two server handlers. The
 * server handlers also record receipt through MixpanelMethods and, when a network is up, call
 * SrvEngine's acknowledgement API with this service as callback. If that reply reports a login
 * from another device, onResponseSuccess clears the stored session and local database, and new
 * tokens are kept only in default shared preferences.
 */
package com.obbelia.service;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.media.RingtoneManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Build;
import android.preference.PreferenceManager;
import android.util.Log;

import androidx.core.app.NotificationCompat;
import androidx.core.app.TaskStackBuilder;

import com.obbelia.R;
import com.obbelia.activity.HomeLauncherActivity;
import com.obbelia.activity.SplashScreenActivity;
import com.obbelia.entity.CommonResponseVo;
import com.obbelia.listner.ParserCallbackInterface;
import com.obbelia.mixpanel.MixpanelMethods;
import com.obbelia.utils.BeckettCustomLog;
import com.obbelia.utils.SrvEngine;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.iid.FirebaseInstanceId;
import com.google.firebase.iid.InstanceIdResult;
import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;
import com.google.gson.Gson;
import com.orm.SchemaGenerator;
import com.orm.SugarContext;
import com.orm.SugarDb;

import java.util.Arrays;
import java.util.Date;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Implements ParserCallbackInterface so that this service can be passed as the listener to
 * SrvEngine; its two callbacks receive the replies to the acknowledgement requests sent by the
 * server handlers.
 */
public class MyFirebaseMessagingService extends FirebaseMessagingService implements ParserCallbackInterface
{
	/**
	 * Channel id shared by every notification posted on Android O and later. Each builder path
	 * passes it both to setChannelId and to the NotificationChannel constructor, and the two must
	 * stay equal, because on O and later a notification whose channel does not exist is not shown.
	 */
	public static final String NOTIFICATION_CHANNEL_ID = "10001";

	@Override
	public void onNewToken(final String token)
	{
		super.onNewToken(token);

		// The token argument is not used; the current token is fetched again asynchronously from
		// FirebaseInstanceId, so it is stored later on the task callback, not before onNewToken
		// returns.
		FirebaseInstanceId.getInstance().getInstanceId().addOnCompleteListener(new OnCompleteListener<InstanceIdResult>()
		{
			@Override
			public void onComplete(Task<InstanceIdResult> task)
			{
				// On a failed task nothing is stored and nothing is retried here, so the
				// preference keeps whatever token it held before.
				if (task.isSuccessful())
				{
					InstanceIdResult result = task.getResult();
					String newRegistrationToken = result.getToken();
					Log.d("Firebase Token", newRegistrationToken);
					// Store the new token locally.
					sendRegistrationToServer(newRegistrationToken);
				}
			}
		});
	}


	@Override
	public void onDeletedMessages()
	{
		super.onDeletedMessages();
		// This method is called when FCM server deletes pending messages that were not delivered
		// because of too many pending messages. One may want to retrieve the messages by synching with server.
	}



	@Override
	public void onMessageReceived(RemoteMessage remoteMessage)
	{
		// This method is called by FCM when a message is received. One can extract the message parameters,
		// show notifications, and perform other actions based on data in the message.

		if (remoteMessage != null && remoteMessage.getNotification() != null && remoteMessage.getNotification().getBody() != null)
		{
			// Reached only when the message carries a notification body. A non-empty data map
			// whose "mp_from" passes isListedType takes precedence over that body; an empty map or
			// any other value, including "6" or a missing key, falls back to showing the body
			// under the fixed app title.
			if (remoteMessage.getData() != null)
			{
				Map<String, String> data = remoteMessage.getData();

				if (!data.isEmpty() && isListedType(data.get("mp_from")))
				{
					JSONObject jsonObject = new JSONObject(data);
					handleDataMessage(jsonObject);
				}

				else
				{
					sendNotification(remoteMessage.getNotification().getBody());
				}
			} else
			{
				sendNotification(remoteMessage.getNotification().getBody());
			}
		} else
		{
			// Reached when there is no notification body, which covers data-only messages. Here
			// the data is parsed without the isListedType filter, so an unlisted "mp_from" matches
			// no branch in handleDataMessage and a missing one throws inside it; in both cases
			// nothing is shown.
			Map<String, String> data = remoteMessage.getData();

			try
			{
				JSONObject jsonObject = new JSONObject(data);

				Log.e("JSON_OBJECT", jsonObject.toString());
				handleDataMessage(jsonObject);
			} catch (Exception e)
			{
				BeckettCustomLog.error(e);
			}
		}
	}


	/**
	 * Exact string match against "2", "3", "4", "5", "7", "8" and "9"; each of these has a
	 * matching branch in handleDataMessage, so the two lists need to change together when a type
	 * is added or removed.
	 */
	private boolean isListedType(String mpFrom)
	{
		return mpFrom != null && Arrays.asList("2", "3", "4", "5", "7", "8", "9").contains(mpFrom);
	}

	/**
	 * Dispatches on "mp_from" through separate if statements; since the compared values are
	 * distinct, at most one branch runs. json.get throws JSONException for any missing key, so a
	 * matched type lacking a field it reads, for example "mp_campaign_id" for type 2, is only
	 * logged and shows no notification.
	 */
	private void handleDataMessage(final JSONObject json)
	{
		try
		{
			if (json.get("mp_from").toString().equalsIgnoreCase("2"))
			{
				// Types 2, 5 and 9 read the same fields and differ only in the "mp_from" value
				// forwarded to the intent. Type 3 additionally passes "mp_sport_id", and type 4
				// passes an empty term, which sendNotificationMixpanel then leaves out of the
				// intent.
				sendNotificationMixpanel(json.get("mp_message").toString(), json.get("mp_term").toString(), json.get("mp_title").toString(), json.get("mp_from").toString(), json.get("mp_message_id").toString(), json.get("mp_campaign_id").toString(), "");
			}

			if (json.get("mp_from").toString().equalsIgnoreCase("3"))
			{
				sendNotificationMixpanel(json.get("mp_message").toString(), json.get("mp_term").toString(), json.get("mp_title").toString(), json.get("mp_from").toString(), json.get("mp_message_id").toString(), json.get("mp_campaign_id").toString(), json.get("mp_sport_id").toString());
			}

			if (json.get("mp_from").toString().equalsIgnoreCase("4"))
			{
				sendNotificationMixpanel(json.get("mp_message").toString(), "", json.get("mp_title").toString(), json.get("mp_from").toString(), json.get("mp_message_id").toString(), json.get("mp_campaign_id").toString(), "");
			}

			if (json.get("mp_from").toString().equalsIgnoreCase("5"))
			{
				sendNotificationMixpanel(json.get("mp_message").toString(), json.get("mp_term").toString(), json.get("mp_title").toString(), json.get("mp_from").toString(), json.get("mp_message_id").toString(), json.get("mp_campaign_id").toString(), "");
			}

			if (json.get("mp_from").toString().equalsIgnoreCase("7"))
			{
				// Types 7 and 8 read a different key set ("title", "message", "object_id",
				// "pn_queue_id") and go to the two server handlers, which differ only in the
				// acknowledgement tag and the tracking label they send.
				handleNotificationServer(json.get("title").toString(), json.get("message").toString(), json.get("object_id").toString(), json.get("mp_from").toString(), json.get("pn_queue_id").toString());
			}
			if (json.get("mp_from").toString().equalsIgnoreCase("8"))
			{
				handleNotificationServerBas(json.get("title").toString(), json.get("message").toString(), json.get("object_id").toString(), json.get("mp_from").toString(), json.get("pn_queue_id").toString());
			}


			if (json.get("mp_from").toString().equalsIgnoreCase("9"))
			{
				sendNotificationMixpanel(json.get("mp_message").toString(), json.get("mp_term").toString(), json.get("mp_title").toString(), json.get("mp_from").toString(), json.get("mp_message_id").toString(), json.get("mp_campaign_id").toString(), "");
			}

		}

		catch (JSONException e)
		{
			BeckettCustomLog.error(e);
		}
	}


	/**
	 * Shows a body-only notification under the fixed app title that reopens SplashScreenActivity
	 * with no extras. Its PendingIntent uses request code 0 with FLAG_UPDATE_CURRENT, so every
	 * notification from this path shares one PendingIntent, which works here because the intent
	 * carries nothing that could differ between messages.
	 */
	private void sendNotification(String message)
	{
		try
		{
			Intent intent;

			intent = new Intent(this, SplashScreenActivity.class);
			intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);

			PendingIntent pendingIntent = PendingIntent.getActivity(this, 0 /* request code */, intent, PendingIntent.FLAG_UPDATE_CURRENT);

			Uri defaultSoundUri = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);

			Notification.Builder notificationBuilder = new Notification.Builder(this);

			NotificationManager notificationManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);

			if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O)
			{
				notificationBuilder.setChannelId(NOTIFICATION_CHANNEL_ID);

				Notification notification = notificationBuilder.setSmallIcon(R.drawable.login_logo1)
						.setContentTitle("Beckett")
						.setContentText(message)
						.setAutoCancel(true)
						.setSound(defaultSoundUri)
						.setPriority(Notification.PRIORITY_MAX)
						.setStyle(new Notification.BigTextStyle()
								.bigText(message))
						.setContentIntent(pendingIntent)
						.build();

				// Creating a channel that already exists is allowed on every call; Android keeps
				// the importance the channel was first created with, so changing IMPORTANCE_HIGH
				// here only affects installs where the channel does not exist yet.
				NotificationChannel notificationChannel = new NotificationChannel(NOTIFICATION_CHANNEL_ID, "Beckett", NotificationManager.IMPORTANCE_HIGH);

				notificationManager.createNotificationChannel(notificationChannel);

				long timeInMilliseconds = new Date().getTime();

				// Notification id from wall-clock seconds. For 1,700,000,000,123 ms the division
				// gives 1,700,000,000, which is below Integer.MAX_VALUE (2,147,483,647), so the
				// modulo leaves it unchanged and the cast is exact. Two notifications posted
				// within the same second get the same id, and the second replaces the first.
				long reducedNumber = (timeInMilliseconds / 1000) % Integer.MAX_VALUE;

				int uniqueNotificationIdFromTimestamp = ((int) reducedNumber);

				notificationManager.notify(uniqueNotificationIdFromTimestamp, notification);
			}

			else
			{
				// Devices below Android O

				NotificationCompat.Builder notification = new NotificationCompat.Builder(this)
						.setSmallIcon(R.drawable.login_logo1)
						.setContentTitle("Beckett")
						.setContentText(message)
						.setAutoCancel(true)
						.setSound(defaultSoundUri)
						.setContentIntent(pendingIntent);

				long timeInMilliseconds = new Date().getTime();

				long reducedNumber = (timeInMilliseconds / 1000) % Integer.MAX_VALUE;

				int uniqueNotificationIdFromTimestamp = ((int) reducedNumber);

				notificationManager.notify(uniqueNotificationIdFromTimestamp, notification.build());
			}
		}

		catch (Exception e)
		{
			BeckettCustomLog.error(e);
		}
	}

	/**
	 * Builds a notification whose tap opens SplashScreenActivity above the parent stack declared
	 * for HomeLauncherActivity, carrying the message's routing fields as extras. A null or empty
	 * term or sportId is left out of the intent rather than stored as an empty string, so a
	 * receiver sees it as absent.
	 */
	private void sendNotificationMixpanel(String message, String term, String notificationTitle, String mpFrom, String mpMessageId, String campaignId, String sportId)
	{
		try
		{
			Intent intent;

			intent = new Intent(this, SplashScreenActivity.class);

			if (term != null && term.length() > 0)
			{
				intent.putExtra("mp_term", term);
			}

			if (sportId != null && sportId.length() > 0)
			{
				intent.putExtra("mp_sport_id", sportId);
			}

			// These three extras are set on every call, even when their values are empty strings
			// from the payload.
			intent.putExtra("mp_from", mpFrom);
			intent.putExtra("mp_message_id", mpMessageId);
			intent.putExtra("mp_campaign_id", campaignId);
			// setFlags replaces all flags rather than adding one; nothing earlier sets flags on
			// this intent, so the result matches the addFlags call used in sendNotification.
			intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);

			final TaskStackBuilder stackBuilder1 = TaskStackBuilder.create(this);

			// addParentStack follows the parent chain declared in the manifest for
			// HomeLauncherActivity, and addNextIntent puts the splash intent on top of it, so the
			// order of these two calls decides what sits beneath the opened screen.
			stackBuilder1.addParentStack(HomeLauncherActivity.class);

			stackBuilder1.addNextIntent(intent);

			// The narrowing cast keeps only the low 32 bits of the millisecond clock and can be
			// negative. What matters is that successive notifications get different request codes,
			// so FLAG_UPDATE_CURRENT does not overwrite the extras of an earlier notification
			// still on screen; two posts in the same millisecond would share one.
			int requestID = (int) System.currentTimeMillis();

			PendingIntent pendingIntent = stackBuilder1.getPendingIntent(requestID, PendingIntent.FLAG_UPDATE_CURRENT);

			Uri defaultSoundUri = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);

			NotificationManager notificationManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);

			Notification.Builder notificationBuilder = new Notification.Builder(this);

			// A non-empty title gives a title plus content text; otherwise the branch below uses
			// the message itself as the title and sets no content text.
			if (notificationTitle != null && notificationTitle.length() > 0)
			{
				if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O)
				{
					notificationBuilder.setChannelId(NOTIFICATION_CHANNEL_ID);

					Notification notification = notificationBuilder.setSmallIcon(R.drawable.login_logo1)
							.setContentTitle(notificationTitle)
							.setContentText(message)
							.setAutoCancel(true)
							.setSound(defaultSoundUri)
							.setPriority(Notification.PRIORITY_MAX)
							.setStyle(new Notification.BigTextStyle()
									.bigText(message))
							.setContentIntent(pendingIntent)
							.build();

					NotificationChannel notificationChannel = new NotificationChannel(NOTIFICATION_CHANNEL_ID, "Beckett", NotificationManager.IMPORTANCE_HIGH);

					notificationManager.createNotificationChannel(notificationChannel);

					long timeInMilliseconds = new Date().getTime();

					long reducedNumber = (timeInMilliseconds / 1000) % Integer.MAX_VALUE;

					int uniqueNotificationIdFromTimestamp = ((int) reducedNumber);

					notificationManager.notify(uniqueNotificationIdFromTimestamp, notification);
				}

				else
				{
					// Devices below Android O

					NotificationCompat.BigTextStyle bigTextStyle = new NotificationCompat.BigTextStyle();
					bigTextStyle.setBigContentTitle(notificationTitle);
					bigTextStyle.bigText(message);

					NotificationCompat.Builder notification = new NotificationCompat.Builder(this)
							.setSmallIcon(R.drawable.login_logo1)
							.setContentTitle(notificationTitle)
							.setContentText(message)
							.setAutoCancel(true)
							.setSound(defaultSoundUri)
							.setStyle(bigTextStyle)
							.setVisibility(NotificationCompat.VISIBILITY_PUBLIC)
							.setPriority(NotificationCompat.PRIORITY_HIGH)
							.setCategory("msg")
							.setContentIntent(pendingIntent);

					long timeInMilliseconds = new Date().getTime();

					long reducedNumber = (timeInMilliseconds / 1000) % Integer.MAX_VALUE;

					int uniqueNotificationIdFromTimestamp = ((int) reducedNumber);

					notificationManager.notify(uniqueNotificationIdFromTimestamp, notification.build());
				}

			} else
			{
				// Fallback without a title: the message becomes the content title. On devices
				// below O the big-text title still receives notificationTitle, which is null or
				// empty in this branch.
				if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O)
				{
					notificationBuilder.setChannelId(NOTIFICATION_CHANNEL_ID);

					Notification notification = notificationBuilder.setSmallIcon(R.drawable.login_logo1)
							.setContentTitle(message)
							.setAutoCancel(true)
							.setSound(defaultSoundUri)
							.setPriority(Notification.PRIORITY_MAX)
							.setStyle(new Notification.BigTextStyle()
									.bigText(message))
							.setContentIntent(pendingIntent)
							.build();

					NotificationChannel notificationChannel = new NotificationChannel(NOTIFICATION_CHANNEL_ID, "Beckett", NotificationManager.IMPORTANCE_HIGH);

					notificationManager.createNotificationChannel(notificationChannel);

					long timeInMilliseconds = new Date().getTime();

					long reducedNumber = (timeInMilliseconds / 1000) % Integer.MAX_VALUE;

					int uniqueNotificationIdFromTimestamp = ((int) reducedNumber);

					notificationManager.notify(uniqueNotificationIdFromTimestamp, notification);
				}

				else
				{
					// Devices below Android O

					NotificationCompat.BigTextStyle bigTextStyle = new NotificationCompat.BigTextStyle();
					bigTextStyle.setBigContentTitle(notificationTitle);
					bigTextStyle.bigText(message);

					NotificationCompat.Builder notification = new NotificationCompat.Builder(this)
							.setSmallIcon(R.drawable.login_logo1)
							.setContentTitle(message)
							.setAutoCancel(true)
							.setSound(defaultSoundUri)
							.setStyle(bigTextStyle)
							.setVisibility(NotificationCompat.VISIBILITY_PUBLIC)
							.setPriority(NotificationCompat.PRIORITY_HIGH)
							.setCategory("msg")
							.setContentIntent(pendingIntent);

					long timeInMilliseconds = new Date().getTime();

					long reducedNumber = (timeInMilliseconds / 1000) % Integer.MAX_VALUE;

					int uniqueNotificationIdFromTimestamp = ((int) reducedNumber);

					notificationManager.notify(uniqueNotificationIdFromTimestamp, notification.build());

				}
			}
		}

		catch (Exception e)
		{
			BeckettCustomLog.error(e);
		}
	}


	/**
	 * Handles type 7 server pushes in a fixed order: track receipt, send the acknowledgement, then
	 * build the notification. The first two steps run even when nothing is shown, since a null or
	 * empty title skips notifying entirely, with no fallback to the message text.
	 */
	private void handleNotificationServer(String title, String message, String object_id, String mpFrom, String queueId)
	{
		try
		{
			new MixpanelMethods().trackRecieveNotificationServer(message, object_id, mpFrom,queueId,"notification receive");

			SrvEngine srvEngine = new SrvEngine(getApplicationContext());

			// The acknowledgement is attempted only when isNetworkAvailable reports Wi-Fi or
			// mobile, and it is not queued otherwise, so a receipt while offline is not
			// acknowledged from here. Because this service is passed as the callback, the reply
			// lands in onResponseSuccess or onConnectionTimeout below.
			if (isNetworkAvailable(getApplicationContext()))
			{
				srvEngine.notificationAckApi(getApplicationContext(), false, this, 900, queueId, "bgs_shows", "received");
			}


			Intent intent;

			intent = new Intent(this, SplashScreenActivity.class);
			// The extra keys from sendNotificationMixpanel are reused with other contents:
			// "mp_sport_id" holds object_id and "mp_term" holds the queue id, so their meaning
			// depends on "mp_from" being 7 or 8.
			intent.putExtra("mp_from", mpFrom);
			intent.putExtra("mp_sport_id", object_id);
			intent.putExtra("mp_term", queueId);
			intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);

			final TaskStackBuilder stackBuilder1 = TaskStackBuilder.create(this);

			stackBuilder1.addParentStack(HomeLauncherActivity.class);

			stackBuilder1.addNextIntent(intent);

			int requestID = (int) System.currentTimeMillis();

			PendingIntent pendingIntent = stackBuilder1.getPendingIntent(requestID, PendingIntent.FLAG_UPDATE_CURRENT);

			Uri defaultSoundUri = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);

			NotificationManager notificationManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);

			Notification.Builder notificationBuilder = new Notification.Builder(this);

			if (title != null && title.length() > 0)
			{
				if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O)
				{
					notificationBuilder.setChannelId(NOTIFICATION_CHANNEL_ID);

					Notification notification = notificationBuilder.setSmallIcon(R.drawable.login_logo1)
							.setContentTitle(title)
							.setContentText(message)
							.setAutoCancel(true)
							.setSound(defaultSoundUri)
							.setPriority(Notification.PRIORITY_MAX)
							.setStyle(new Notification.BigTextStyle()
									.bigText(message))
							.setContentIntent(pendingIntent)
							.build();

					NotificationChannel notificationChannel = new NotificationChannel(NOTIFICATION_CHANNEL_ID, "Beckett", NotificationManager.IMPORTANCE_HIGH);

					notificationManager.createNotificationChannel(notificationChannel);

					long timeInMilliseconds = new Date().getTime();

					long reducedNumber = (timeInMilliseconds / 1000) % Integer.MAX_VALUE;

					int uniqueNotificationIdFromTimestamp = ((int) reducedNumber);

					notificationManager.notify(uniqueNotificationIdFromTimestamp, notification);
				}

				else
				{
					// Devices below Android O

					NotificationCompat.BigTextStyle bigTextStyle = new NotificationCompat.BigTextStyle();
					bigTextStyle.setBigContentTitle(title);
					bigTextStyle.bigText(message);

					NotificationCompat.Builder notification = new NotificationCompat.Builder(this)
							.setSmallIcon(R.drawable.login_logo1)
							.setContentTitle(title)
							.setContentText(message)
							.setAutoCancel(true)
							.setSound(defaultSoundUri)
							.setStyle(bigTextStyle)
							.setVisibility(NotificationCompat.VISIBILITY_PUBLIC)
							.setPriority(NotificationCompat.PRIORITY_HIGH)
							.setCategory("msg")
							.setContentIntent(pendingIntent);

					long timeInMilliseconds = new Date().getTime();

					long reducedNumber = (timeInMilliseconds / 1000) % Integer.MAX_VALUE;

					int uniqueNotificationIdFromTimestamp = ((int) reducedNumber);

					notificationManager.notify(uniqueNotificationIdFromTimestamp, notification.build());

				}
			}

		}

		catch (Exception e)
		{
			BeckettCustomLog.error(e);
		}
	}

	/**
	 * Same flow as handleNotificationServer but for type 8; only the "bas_shows" acknowledgement
	 * tag and the tracking label string differ, so a change to one handler's steps needs repeating
	 * in the other.
	 */
	private void handleNotificationServerBas(String title, String message, String object_id, String mpFrom, String queueId)
	{
		try
		{
			new MixpanelMethods().trackRecieveNotificationServer(message, object_id, mpFrom,queueId,"notification recieve");

			SrvEngine srvEngine = new SrvEngine(getApplicationContext());

			if (isNetworkAvailable(getApplicationContext()))
			{
				srvEngine.notificationAckApi(getApplicationContext(), false, this, 900, queueId, "bas_shows", "received");
			}


			Intent intent;

			intent = new Intent(this, SplashScreenActivity.class);
			intent.putExtra("mp_from", mpFrom);
			intent.putExtra("mp_sport_id", object_id);
			intent.putExtra("mp_term", queueId);
			intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);

			final TaskStackBuilder stackBuilder1 = TaskStackBuilder.create(this);

			stackBuilder1.addParentStack(HomeLauncherActivity.class);

			stackBuilder1.addNextIntent(intent);

			int requestID = (int) System.currentTimeMillis();

			PendingIntent pendingIntent = stackBuilder1.getPendingIntent(requestID, PendingIntent.FLAG_UPDATE_CURRENT);

			Uri defaultSoundUri = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);

			NotificationManager notificationManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);

			Notification.Builder notificationBuilder = new Notification.Builder(this);

			if (title != null && title.length() > 0)
			{
				if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O)
				{
					notificationBuilder.setChannelId(NOTIFICATION_CHANNEL_ID);

					Notification notification = notificationBuilder.setSmallIcon(R.drawable.login_logo1)
							.setContentTitle(title)
							.setContentText(message)
							.setAutoCancel(true)
							.setSound(defaultSoundUri)
							.setPriority(Notification.PRIORITY_MAX)
							.setStyle(new Notification.BigTextStyle()
									.bigText(message))
							.setContentIntent(pendingIntent)
							.build();

					NotificationChannel notificationChannel = new NotificationChannel(NOTIFICATION_CHANNEL_ID, "Beckett", NotificationManager.IMPORTANCE_HIGH);

					notificationManager.createNotificationChannel(notificationChannel);

					long timeInMilliseconds = new Date().getTime();

					long reducedNumber = (timeInMilliseconds / 1000) % Integer.MAX_VALUE;

					int uniqueNotificationIdFromTimestamp = ((int) reducedNumber);

					notificationManager.notify(uniqueNotificationIdFromTimestamp, notification);
				}

				else
				{
					// Devices below Android O

					NotificationCompat.BigTextStyle bigTextStyle = new NotificationCompat.BigTextStyle();
					bigTextStyle.setBigContentTitle(title);
					bigTextStyle.bigText(message);

					NotificationCompat.Builder notification = new NotificationCompat.Builder(this)
							.setSmallIcon(R.drawable.login_logo1)
							.setContentTitle(title)
							.setContentText(message)
							.setAutoCancel(true)
							.setSound(defaultSoundUri)
							.setStyle(bigTextStyle)
							.setVisibility(NotificationCompat.VISIBILITY_PUBLIC)
							.setPriority(NotificationCompat.PRIORITY_HIGH)
							.setCategory("msg")
							.setContentIntent(pendingIntent);

					long timeInMilliseconds = new Date().getTime();

					long reducedNumber = (timeInMilliseconds / 1000) % Integer.MAX_VALUE;

					int uniqueNotificationIdFromTimestamp = ((int) reducedNumber);

					notificationManager.notify(uniqueNotificationIdFromTimestamp, notification.build());

				}
			}

		}

		catch (Exception e)
		{
			BeckettCustomLog.error(e);
		}
	}

	/**
	 * Timeouts of the acknowledgement request are ignored, and nothing is retried.
	 */
	@Override
	public void onConnectionTimeout(int requestFlag, String strSrvType, String strUrl, String strPostData, String strErrMsg)
	{
	}

	/**
	 * Runs for the replies to acknowledgement requests. When loginFromOtherDevice recognises the
	 * reply, the session is torn down on the device: LocationService is stopped, the stored user
	 * and session keys are removed, and the ORM tables are deleted. Any other reply, or an
	 * exception, leaves everything as it was.
	 */
	@Override
	public void onResponseSuccess(int requestFlag, Object response)
	{
		try
		{
			if (response != null && loginFromOtherDevice(response.toString()))
			{
				try
				{
					getApplicationContext().stopService(new Intent(getApplicationContext(), LocationService.class));

					SharedPreferences settings = PreferenceManager.getDefaultSharedPreferences(getApplicationContext());

					SharedPreferences.Editor edit = settings.edit();

					// Only the keys listed here are cleared; the push token under
					// "DEVICE_TOKEN_PUSH" and any other preference stay in place.
					edit.remove("token");

					edit.remove("userName");

					edit.remove("first_name");

					edit.remove("last_name");

					edit.remove("keep_logged_in");

					edit.remove("fb_user");

					edit.remove("lastLoginId");

					edit.remove("email_id");

					edit.remove("profile_image_url");

					edit.remove("userId");

					edit.apply();

					edit.apply();

					/*****************DELETE BASE************************************/


					SugarContext.terminate();

					// SugarContext is terminated before the tables are dropped through a fresh
					// SugarDb helper, so any later ORM use in the app needs SugarContext
					// initialised again.
					SchemaGenerator schemaGenerator = new SchemaGenerator(getApplicationContext());

					schemaGenerator.deleteTables(new SugarDb(getApplicationContext()).getDB());

				}

				catch (Exception e)
				{
					BeckettCustomLog.error(e);
				}
			}
		}

		catch (Exception e)
		{
			e.printStackTrace();
		}
	}

	/**
	 * Returns true only when the reply parses, status_code is non-null, status equals "false",
	 * status_code equals "E_105" and msg equals the fixed sentence, all compared ignoring case. A
	 * null status, malformed or empty JSON, or any change to the server's wording yields false,
	 * with the exception only logged.
	 */
	protected boolean loginFromOtherDevice(String jsonResponse)
	{
		boolean isLoggedInFromOthereDevice = false;

		try
		{
			Gson gson = new Gson();

			CommonResponseVo commonResponseVo = gson.fromJson(jsonResponse, CommonResponseVo.class);

			if (commonResponseVo.getStatus_code() != null && commonResponseVo.getStatus().equalsIgnoreCase("false"))
			{
				if (commonResponseVo.getStatus_code().equalsIgnoreCase("E_105") && "It seems like you are logged in from some other device, please login again.".equalsIgnoreCase(commonResponseVo.getMsg()))
				{
					isLoggedInFromOthereDevice = true;
				}
			}
		}

		catch (Exception e)
		{
			BeckettCustomLog.error(e);
		}

		return isLoggedInFromOthereDevice;
	}

	/**
	 * Returns true only when an active network exists and its type is Wi-Fi or mobile; other types
	 * such as Ethernet or VPN report false, as do a missing ConnectivityManager and any exception.
	 * It does not check that the network can actually reach the server.
	 */
	protected boolean isNetworkAvailable(Context context)
	{
		boolean isNetworkAvailable = false;

		try
		{
			ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);

			if (connectivityManager != null)
			{

				NetworkInfo activeNetwork = connectivityManager.getActiveNetworkInfo();

				if (activeNetwork == null)
				{
					isNetworkAvailable = false;
				}

				else
				{
					if (activeNetwork.getType() == ConnectivityManager.TYPE_WIFI)
					{
						isNetworkAvailable = true;
					}

					else if (activeNetwork.getType() == ConnectivityManager.TYPE_MOBILE)
					{
						isNetworkAvailable = true;
					}
				}

			}
		}

		catch (Exception e)
		{
			BeckettCustomLog.error(e);
		}

		return isNetworkAvailable;
	}


	/**
	 * Stores the token under "DEVICE_TOKEN_PUSH" in default shared preferences and sends nothing
	 * over the network. apply updates the in-memory value at once and writes to disk in the
	 * background, so a read right after this call already sees the new token.
	 */
	private void sendRegistrationToServer(String token)
	{
		final SharedPreferences pref = PreferenceManager.getDefaultSharedPreferences(getApplicationContext());

		SharedPreferences.Editor editor = pref.edit();

		editor.putString("DEVICE_TOKEN_PUSH", token);

		editor.apply();


	}
}
