/*
 * Hosts the native game in a cocos2d-x activity and connects it to AdMob ads, Google Play games
 * services, preference storage and text sharing. The static entry points (DoCommand, the Save/Load
 * methods, the Register methods and SetAchievement) reach the running activity through the static
 * sApp, which onCreate sets. DoCommand turns a command string into a message code and posts it to
 * mCppHandler. handleMessage then calls the matching instance method on the handler's thread. The
 * games client exists only after XStartGameCenter builds it. After that, onStart and onStop
 * connect and disconnect it, and the connection callbacks and onActivityResult run the sign-in
 * resolution using the three sign-in flags.
 */
package com.belrolia.incrediblok;

import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.os.Parcelable;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.GooglePlayServicesUtil;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.games.Games;
import com.google.android.gms.games.Player;
import com.google.android.gms.plus.Plus;

import java.util.ArrayList;
import java.util.List;

import org.cocos2dx.lib.Cocos2dxActivity;
import org.cocos2dx.lib.Cocos2dxGLSurfaceView;

public class incrediblok extends Cocos2dxActivity  
		implements GoogleApiClient.ConnectionCallbacks, GoogleApiClient.OnConnectionFailedListener {	
	// GoogleGameService
    private GoogleApiClient mGoogleApiClient = null;
    // Are we currently resolving a connection failure?
    private boolean mResolvingConnectionFailure = false;
    // Has the user clicked the sign-in button?
    private boolean mSignInClicked = false;
    // Automatically start the sign-in flow on the first connection failure
    private boolean mAutoStartSignInFlow = true;
	
    private Cocos2dxGLSurfaceView mGLSurfaceView;
	// AdMob
	private AdView adView = null;
	private InterstitialAd interstitial = null;
	
	/**
	 * Set in onCreate and cleared only by the exit command. Every static method below dereferences
	 * it, so an activity must have been created before any of them runs.
	 */
	private static incrediblok sApp = null;
	
	/**
	 * Request code for the sign-in resolution; onActivityResult acts only on this code.
	 */
	private static final int RC_SIGN_IN = 9001;
	private static final int RC_RESOLVE = 5000;
	/**
	 * Used for the leaderboard and achievement screens, whose results onActivityResult ignores.
	 */
	private static final int RC_UNUSED = 5001;
	/**
	 * True only when XStartGameCenter has built a client and that client is currently connected.
	 * GameCenterLoginNeed, and through it every score and achievement call, depends on this.
	 */
	private boolean isSignedIn() {
	    return (mGoogleApiClient != null && mGoogleApiClient.isConnected());
	}

	static {
        // Loads the native game library once, when the class is initialized, before any instance
        // exists.
        System.loadLibrary("cocos2dcpp");
    }

	public static int CONFIG_USE_LOG = 1;//if 1, NO use LOG;
	/**
	 * Logs under a fixed tag only when CONFIG_USE_LOG is anything other than 1, so with the
	 * default of 1 every call is silent.
	 */
	private static void xprintf(final String Msg)
	{
		if(1 != CONFIG_USE_LOG)
		{
			Log.i("incrediblock[j]",Msg);
		}
	}
    
    @Override
    protected void onCreate(Bundle savedInstanceState) {
    	// Stored first so the static entry points can reach this instance.
    	sApp = this;
        
        super.onCreate(savedInstanceState);
        
        // The banner lies over the game's view at the bottom, hidden until "showad".
        adView = new AdView(this);
        addContentView(adView, new FrameLayout.LayoutParams(
        		FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT,
        		Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL));
        adView.loadAd(new AdRequest.Builder().build());
        adView.setVisibility(View.GONE);
        // The banner requests its ad at once, but the interstitial gets an ad only when the
        // "readyad" command calls XReadyAD.
        interstitial = new InterstitialAd(this);
    }
	// GoogleGameService
	@Override
    protected void onResume() {
    	super.onResume();
    }
	@Override
	protected void onStart() {
	    super.onStart();
	    // Does nothing until XStartGameCenter has built the client. After that, each return to the
	    // foreground reconnects it, pairing with the disconnect in onStop.
	    xprintf("onStart(): connecting");
	    if(mGoogleApiClient != null){
	    	// connect to the services
	    	if(!mGoogleApiClient.isConnected()){
	    		// connect
	    		mGoogleApiClient.connect();
	    	}
	    }
	}
	public void XStartGameCenter()
	{
	    xprintf("startGameCenter:2");
	    // The game calls this when the player asks to sign in, so a failure of this connection
	    // may start a resolution even after the automatic flow was used up.
	    mSignInClicked = true;
		// A version-update-required result still builds and connects the client, so the failure
		// reaches onConnectionFailed, which can start resolution. Any other non-success result
		// stops here with only a log line.
		int nResult = GooglePlayServicesUtil.isGooglePlayServicesAvailable(this);
		if (nResult == ConnectionResult.SUCCESS ||
			nResult == ConnectionResult.SERVICE_VERSION_UPDATE_REQUIRED) {
		    xprintf("startGameCenter:4");
			// Each call builds a new client that replaces any earlier one, registers this activity
			// for both callbacks, and requests the Plus login and Games scopes.
			mGoogleApiClient = new GoogleApiClient.Builder(this)
		        .addConnectionCallbacks(this)
		        .addOnConnectionFailedListener(this)
		        .addApi(Plus.API).addScope(Plus.SCOPE_PLUS_LOGIN)
		        .addApi(Games.API).addScope(Games.SCOPE_GAMES)
		        .build();
			if(mGoogleApiClient != null){
				mGoogleApiClient.connect();
			}
		} else {
		    xprintf("startGameCenter:3");
		}
	}	
	@Override
	protected void onStop() {
	    super.onStop();
	    xprintf("onStop(): disconnecting");
	    // Disconnects only a client that exists and is connected.
	    if(mGoogleApiClient != null){
	    	// disconnect to the services
	    	if(mGoogleApiClient.isConnected()){
	    		mGoogleApiClient.disconnect();
	    	}
	    }
	}
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
    	super.onActivityResult(requestCode, resultCode, data);
    	xprintf("OAR::"+resultCode);
        // Only the sign-in resolution result is handled. Both flags are cleared so that the next
        // failure is judged afresh. On RESULT_OK the client connects again; otherwise an error
        // dialog is shown using the two string resources.
        if (requestCode == RC_SIGN_IN) {
            mSignInClicked = false;
            mResolvingConnectionFailure = false;
            if (resultCode == RESULT_OK) {
            	xprintf("OAR:1");
        		if(mGoogleApiClient != null){
        			mGoogleApiClient.connect();
        		}
            } else {
                // Bring up an error dialog to alert the user that sign-in
                // failed.
            	xprintf("OAR:2");
        		BaseGameUtils.showActivityResultError(this,
        			requestCode, resultCode, R.string.signin_failure,  R.string.signin_other_error);
            }
        }
    }
    
	@Override
	public void onConnected(Bundle connectionHint) {
	    // Connected to Google Play services!
	    xprintf("onConnected(): connected to Google APIs");
		Player player = Games.Players.getCurrentPlayer(mGoogleApiClient);
		if (player == null) {
			xprintf("mGamesClient.getCurrentPlayer() is NULL!");
		} else {
			player.getDisplayName();
		}
	}
	@Override
	public void onConnectionSuspended(int i) {
	    // Attempt to reconnect
	    xprintf("onConnectionSuspended(): attempting to connect");
	    // Reconnects after a suspension. The field is set at this point because the callbacks are
	    // registered only on the client built in XStartGameCenter.
	    mGoogleApiClient.connect();
	}
	@Override
	public void onConnectionFailed(ConnectionResult connectionResult) {
	    boolean bResolved = false;
	    xprintf("onConnectionFailed(): attempting to resolve");
	    // A failure while a resolution is pending is ignored. Otherwise, resolution starts only
	    // for the first automatic failure or for a failure after XStartGameCenter, and both
	    // triggers are used up. For example, if the first failure starts resolution and a later
	    // failure arrives with neither flag set, that later failure is only logged.
	    if (mResolvingConnectionFailure) {
	        // Already resolving
	        xprintf("onConnectionFailed(): already resolving");
	    } else if (mSignInClicked || mAutoStartSignInFlow) {
	        mAutoStartSignInFlow = false;
	        mSignInClicked = false;
	        mResolvingConnectionFailure = true;
    		xprintf("BaseGameUtils.resolveConnectionFailure");
     		bResolved = BaseGameUtils.resolveConnectionFailure(this,
	                mGoogleApiClient, connectionResult,
	                RC_SIGN_IN, getString(R.string.signin_other_error));
	    	// If no resolution could be started, the pending flag is dropped at once so the next
	    	// failure is not treated as already resolving. Otherwise onActivityResult clears it.
	    	if(!bResolved){
	    		mResolvingConnectionFailure = false;
	    	}
	    }
	}
	
	@Override
	public Cocos2dxGLSurfaceView onCreateView() {
		mGLSurfaceView = new Cocos2dxGLSurfaceView(this);
		// This must come after mGLSurfaceView is assigned, because hideSystemUI uses that field.
		hideSystemUI();
		// Requests 8-bit red, green and blue, no alpha, a 16-bit depth buffer and an 8-bit stencil
		// buffer.
		mGLSurfaceView.setEGLConfigChooser(8, 8, 8, 0, 16, 8);
		return mGLSurfaceView;
	}
	@Override
	public void onWindowFocusChanged(boolean hasFocus) {
	 	super.onWindowFocusChanged(hasFocus);
		// Immersive mode can be lost while the window is unfocused, so it is reapplied each time
		// focus returns.
		if (hasFocus) {
			hideSystemUI();
		}
	}
	@TargetApi(Build.VERSION_CODES.KITKAT)
	private void hideSystemUI() {
		// Below KitKat nothing is changed, because these flags need API 19.
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
			mGLSurfaceView.setSystemUiVisibility(
				View.SYSTEM_UI_FLAG_LAYOUT_STABLE
					| View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
					| View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
					| View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
					| View.SYSTEM_UI_FLAG_FULLSCREEN
					| View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY);
		}
	}

	/**
	 * Stores one string under ParamName in the private preferences file named FileName,
	 * overwriting any earlier value for that key.
	 */
	public static void SaveDataFromCpp( String FileName,String ParamName, String Data)
	{
		// commit() writes synchronously, so the calling thread waits for the write.
		SharedPreferences pref = sApp.getSharedPreferences(FileName, MODE_PRIVATE); 
		
	    SharedPreferences.Editor editor = pref.edit();
	    editor.putString(ParamName, Data);
	    editor.commit();
	}
	public static String LoadDataFromCpp( String FileName,String ParamName)
	{
		SharedPreferences pref = sApp.getSharedPreferences(FileName, MODE_PRIVATE); 
		
	    // A missing key yields the string "0" rather than null, so a caller cannot tell a stored
	    // "0" from an absent value.
	    return pref.getString(ParamName, "0");
	}
	// android 
	private static final int XCMD_SHOWAD = 1001;
	private static final int XCMD_HIDEAD = 1002;
	private static final int XCMD_EXITAPP = 1003;
	private static final int XCMD_SHOWINTERSTITIAL = 1004;
	private static final int XCMD_READYAD = 1005;
	private static final int XCMD_SHOWGAMECENTER = 1006;
	private static final int XCMD_ACHIEVEMENT = 1007;
	private static final int XCMD_GOGAMELIST = 1008;
	private static final int XCMD_GOHEXALINK = 1009;
	private static final int XCMD_GOSCRAMBLEKOR = 1010;
	private static final int XCMD_STARTGAMECENTER = 1011;
	/**
	 * Starting value of the command code. Unknown strings return before posting, so this value is
	 * never sent.
	 */
	private static final int XCMD_START = 1000;
	private static final int XCMD_SHARE_FACEBOOK = 1012;
	private static final int XCMD_SHARE_TWITTER = 1013;
	private static final int XCMD_SHARE_OTHER = 1014;
	
	public static void DoCommand( String Command ) 
	{
		xprintf("DoCommand("+Command+")");
		int nMsg = XCMD_START;
		if(Command.equals("showad"))
		{
			nMsg = XCMD_SHOWAD;
		}
		else if(Command.equals("hidead"))
		{
			nMsg = XCMD_HIDEAD;
		}		
		else if(Command.equals("exitapp"))
		{
			nMsg = XCMD_EXITAPP;
		}		
		else if(Command.equals("showinterstitial"))
		{
			nMsg = XCMD_SHOWINTERSTITIAL;
		}		
		else if(Command.equals("readyad"))
		{
			nMsg = XCMD_READYAD;
		}
		else if(Command.equals("showgamecenter"))
		{
			nMsg = XCMD_SHOWGAMECENTER;
		}			
		else if(Command.equals("showachievement"))
		{
			nMsg = XCMD_ACHIEVEMENT;
		}			
		else if(Command.equals("gogamelist"))
		{
			nMsg = XCMD_GOGAMELIST;
		}
		else if(Command.equals("gohexalink"))
		{
			nMsg = XCMD_GOHEXALINK;
		}	
		else if(Command.equals("goscramblekor"))
		{
			nMsg = XCMD_GOSCRAMBLEKOR;
		}
		else if(Command.equals("startgamecenter"))
		{
			nMsg = XCMD_STARTGAMECENTER;
		}
		else if(Command.equals("sharefacebook"))
		{
			nMsg = XCMD_SHARE_FACEBOOK;
		}
		else if(Command.equals("sharetwitter"))
		{
			nMsg = XCMD_SHARE_TWITTER;
		}
		else if(Command.equals("shareother"))
		{
			nMsg = XCMD_SHARE_OTHER;
		}
		else
		{
			// Matching is exact and case-sensitive, and an unrecognised command posts nothing.
			// Command must not be null, because equals is called on it.
			return;
		}
				
		Message msg = new Message();
		msg.what = nMsg;
		msg.arg1 = 0;
		msg.arg2 = 0;
		// Posting instead of calling directly moves the work onto the handler's thread, where
		// views and activities can be touched.
		mCppHandler.sendMessage(msg);
	}
	/**
	 * Created without a Looper argument, so it is bound to the looper of the thread that
	 * initializes this class. Messages are queued there and handled in order.
	 */
	public static Handler mCppHandler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			switch(msg.what) {
			case XCMD_SHOWAD:
				sApp.XShowAD();
				break;
			case XCMD_HIDEAD:
				sApp.XHideAD();								
				break;
			case XCMD_EXITAPP:
				// Finishes the activity, clears sApp and then kills the process. A second exit
				// message finds sApp null and does nothing.
				if(sApp != null) {
			    	sApp.finish();
			    	sApp = null;

					android.os.Process.killProcess(android.os.Process.myPid());
					System.exit(1);
				}
				break;
			case XCMD_SHOWINTERSTITIAL:
				sApp.XShowInterstitial();
				break;
			case XCMD_READYAD:
				sApp.XReadyAD();
				break;
			case XCMD_SHOWGAMECENTER:
				sApp.XShowGameCenter();
				break;
			case XCMD_ACHIEVEMENT:
				sApp.XShowAchievement();
				break;
			case XCMD_GOGAMELIST:
				sApp.XGoGameList();
				break;
			case XCMD_GOHEXALINK:
				sApp.XGoHexaLink();
				break;
			case XCMD_GOSCRAMBLEKOR:
				sApp.XGoScrambleKor();
				break;
			case XCMD_STARTGAMECENTER:
				sApp.XStartGameCenter();
				break;
			case XCMD_SHARE_FACEBOOK:
				sApp.XShareFacebook();
				break;
			case XCMD_SHARE_TWITTER:
				sApp.XShareTwitter();
				break;
			case XCMD_SHARE_OTHER:
				sApp.XShareSelect();
				break;
			}
		}
	};	
	public void XShowAD() {
		adView.setVisibility(View.VISIBLE);
	}
	public void XHideAD() {
		// GONE rather than INVISIBLE, so the hidden banner takes no layout space.
		adView.setVisibility(View.GONE);
	}
	public void XReadyAD() {
		// Each call requests a new ad for the same interstitial. XShowInterstitial shows it only
		// once loading has finished.
		interstitial.loadAd(new AdRequest.Builder().build());
	}
	/**
	 * Shows the interstitial only when "readyad" has loaded one that is not shown yet.
	 */
	public void XShowInterstitial() {
		if (interstitial.isLoaded()) {
			interstitial.show();
		}
	}
	public void onSignInFailed()
	{
		xprintf("GooglePlayService:onSignInFailed\n");
	}
	public void onSignInSucceeded()
	{
		xprintf("GooglePlayService:onSignInSucceeded\n");

	}	
	/**
	 * Inverts isSignedIn; callers treat false as the go-ahead for any Games call.
	 */
	public static boolean GameCenterLoginNeed() {
		if(sApp.isSignedIn()) {
			return false;
		} else {
			return true;
		}
	}
	/**
	 * Submits nScore to the leaderboard named by a string resource, but only while signed in;
	 * otherwise the score is dropped. The second argument is ignored, and the same holds for the
	 * two methods below.
	 */
	public static void RegisterHighScore(int nScore,int nNotUsed) {
		if( ! GameCenterLoginNeed()) {
			Games.Leaderboards.submitScore(sApp.mGoogleApiClient, 
					sApp.getString(R.string.leaderboard_score), nScore);
		}
	}
	public static void RegisterHighCleared(int nScore,int nNotUsed) {
		if( ! GameCenterLoginNeed()) {
			Games.Leaderboards.submitScore(sApp.mGoogleApiClient,
					sApp.getString(R.string.leaderboard_stages), nScore);
		}
	}
	public static void RegisterStarCollected(int nScore,int nNotUsed) {
		if( ! GameCenterLoginNeed()) {
			Games.Leaderboards.submitScore(sApp.mGoogleApiClient,
					sApp.getString(R.string.leaderboard_stars), nScore);
		}
	}
	public void XShowGameCenter( ){		
		if( ! GameCenterLoginNeed()) {
		    // The result comes back with RC_UNUSED, which onActivityResult ignores.
		    startActivityForResult(Games.Leaderboards.getAllLeaderboardsIntent(mGoogleApiClient), RC_UNUSED);	
		}
	}

	public void XShowAchievement() {
		if( ! GameCenterLoginNeed()) {   
			startActivityForResult(Games.Achievements.getAchievementsIntent(mGoogleApiClient), RC_UNUSED);
		}
	} 	
	public void XGoGameList() {
		// Opens a store search by market URI. startActivity throws ActivityNotFoundException if no
		// installed app handles that scheme, and the same applies to the two methods below.
		Intent intent = new Intent(Intent.ACTION_VIEW,
				Uri.parse("market://search?q=pub:BelroLia"));	
	    startActivity(intent);
	}
	public void XGoHexaLink() {
		Intent intent = new Intent(Intent.ACTION_VIEW,
				Uri.parse("market://details?id=com.belrolia.hexalink"));
		startActivity(intent);
	}
	public void XGoScrambleKor() {
		Intent intent = new Intent(Intent.ACTION_VIEW,
				Uri.parse("market://details?id=com.belrolia.scramblekor"));
		startActivity(intent);
	}
	  
	/**
	 * Achievement numbers accepted by SetAchievement; AT_VALID (0) maps to no achievement.
	 */
	private static final int AT_VALID = 0;
	private static final int AT_INCREDIBLE = 1;
	private static final int AT_REDSTAR = 2;
	private static final int AT_BLUESTAR = 3;

	private static final int AT_BLACKSTAR = 4;
	private static final int AT_SILVERSTAR = 5;
	private static final int AT_GOLDSTAR = 6;
	private static final int AT_BLACKMOON = 7;
	/**
	 * Unlocks the achievement whose number matches and returns true. Returns false when not signed
	 * in or for any number outside 1 to 7. For example, 3 unlocks the blue star achievement and
	 * returns true, while 0 or 8 returns false without any call. True means only that an unlock
	 * was requested.
	 */
	public static boolean SetAchievement( int nAtNum ) {
		if( ! GameCenterLoginNeed()) {
			boolean bSet = false;
			if(nAtNum == AT_INCREDIBLE) {
				Games.Achievements.unlock(sApp.mGoogleApiClient,
						sApp.getString(R.string.achievement_incredible));   
				bSet = true;
			} else if(nAtNum == AT_REDSTAR) {//red star
				Games.Achievements.unlock(sApp.mGoogleApiClient,
						sApp.getString(R.string.achievement_red_star));   
				bSet = true;
			} else if(nAtNum == AT_BLUESTAR) {//blue star
				Games.Achievements.unlock(sApp.mGoogleApiClient,
						sApp.getString(R.string.achievement_blue_star));   
				bSet = true;
			} else if(nAtNum == AT_BLACKSTAR) {//blackstar
				Games.Achievements.unlock(sApp.mGoogleApiClient,
						sApp.getString(R.string.achievement_black_star));   
				bSet = true;
			} else if(nAtNum == AT_SILVERSTAR) {//silverstar
				Games.Achievements.unlock(sApp.mGoogleApiClient,
						sApp.getString(R.string.achievement_silver_star));   
				bSet = true;
			} else if(nAtNum == AT_GOLDSTAR) {//goldstar
				Games.Achievements.unlock(sApp.mGoogleApiClient,
						sApp.getString(R.string.achievement_gold_star));   
				bSet = true;
			} else if(nAtNum == AT_BLACKMOON) {
				Games.Achievements.unlock(sApp.mGoogleApiClient,
						sApp.getString(R.string.achievement_black_moon));   
				bSet = true;
			} 
			return bSet;
		}
		else {
			return false;
		} 
	}
	@SuppressLint("DefaultLocale")
	public void share(String nameApp){
		final String TEXT = "http://goo.gl/GCb521";
		
	    try{
	        List<Intent> targetedShareIntents = new ArrayList<Intent>();
	        Intent share = new Intent(Intent.ACTION_SEND);
	        share.setType("text/plain");
	        // Lists every activity that accepts plain-text sends. For each one whose lowercased
	        // package or class name contains nameApp, it builds an intent pinned to that package.
	        List<ResolveInfo> resInfo = getPackageManager().queryIntentActivities(share, 0);
	        if(!resInfo.isEmpty()){
	            for (ResolveInfo info : resInfo) {
	                Intent targetedShare = new Intent(Intent.ACTION_SEND);
	                targetedShare.setType("text/plain");
	                if ( info.activityInfo.packageName.toLowerCase().contains(nameApp) ||
	                     info.activityInfo.name.toLowerCase().contains(nameApp) ) {
	                    targetedShare.putExtra(Intent.EXTRA_SUBJECT, "Incrediblock!");
	                    targetedShare.putExtra(Intent.EXTRA_TEXT, TEXT);
	                    targetedShare.putExtra(Intent.EXTRA_TITLE, this.getString(R.string.app_name));
	                    targetedShare.setPackage(info.activityInfo.packageName);
	                    targetedShareIntents.add(targetedShare);
	                }
	            }
	            // The first match becomes the chooser's main intent and the remaining matches are
	            // added as initial intents. If activities were found but none matched, remove(0)
	            // throws, the catch logs it and no chooser opens. If no activity accepts
	            // plain-text sends at all, nothing happens.
	            Intent chooserIntent = Intent.createChooser(targetedShareIntents.remove(0), "Select app to share");
	            chooserIntent.putExtra(Intent.EXTRA_INITIAL_INTENTS, targetedShareIntents.toArray(new Parcelable[]{}));
	            startActivity(chooserIntent);
	        }
	    }catch(Exception e){
	        Log.v("VM","Exception while sending image on" + nameApp +" "+ e.getMessage());
	    }
	}
	public void XShareFacebook() {
		share("facebook");
	}
	public void XShareTwitter() {
		share("twitter");
	}
	public void XShareSelect() {

		// Offers every app that accepts plain text through the system chooser, with the same
		// subject, text and title as share but no filtering by name.
		Intent share = new Intent(Intent.ACTION_SEND);
		share.setType("text/plain");
		share.putExtra(Intent.EXTRA_SUBJECT, "Incrediblock!");
		share.putExtra(Intent.EXTRA_TEXT, "http://goo.gl/GCb521");
		share.putExtra(Intent.EXTRA_TITLE, this.getString(R.string.app_name));
		startActivity( Intent.createChooser(share, "Select app to share"));
	}
}
