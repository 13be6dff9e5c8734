/*
 * Decides on each start whether to ask for the user's age before opening DuckTalesActivity.
 * onCreate reads a boolean flag from the default shared preferences. If the flag is set, it
 * launches the game straight away. Otherwise it shows a dialog whose OK button stores the age
 * text, sets the flag and then launches, so later starts skip the dialog.
 */
package com.evtetec.ducktalesremastered_goo;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.text.InputType;
import android.util.Log;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.LinearLayout;

public class DuckTalesPreflightActivity extends Activity 
{
	@SuppressWarnings("unused")
	private static final String kSignIntoGooglePlayKey	= "signInGPGS";
	/**
	 * Preference key for the flag that the OK handler sets to true, so later starts go directly to
	 * the game.
	 */
	private static final String kCheckedAgeGateKey		= "checkedAgeGate";
	/**
	 * The age is stored as the raw text typed in and is never parsed to a number here.
	 */
	private static final String kAgeGateAgeKey			= "ageGateAge";
	
	private boolean m_GPGSAllowed = false;

	@Override 
	public void onCreate(Bundle savedInstanceState) 
	{
 		Log.i("DuckTales", "DucktalesPreflightActivity onCreate");
		super.onCreate(savedInstanceState);
		
		//has the user checked age gate yet?
		SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(this);
		// Defaults to false when the key is absent, for example on first run or after app data is
		// cleared, so the dialog appears.
		boolean checkedAgeGate = prefs.getBoolean(kCheckedAgeGateKey, false);
		
		//ready to launch activity
		if (checkedAgeGate)
			launchNativeActivity();
		
		//launch age gate for users to enter their age
		else
			launchAgeGateDialog();
	}
	
	//google play services signin stubs
	public boolean isGooglePlaySignedIn() { return true;}
	private void googlePlaySignIn(){}
	private void googlePlaySignOut(){}

	
    private void launchAgeGateDialog() 
    {
    	final AlertDialog.Builder ageDialog = new AlertDialog.Builder(this);		
		ageDialog.setTitle("Enter Your Age");
		ageDialog.setMessage("Enter Your Age");		
		// Back and outside taps cannot dismiss the dialog, so OK is the only way forward.
		ageDialog.setCancelable(false);
		
		final EditText ageText = new EditText(this);
		ageText.setImeOptions(EditorInfo.IME_FLAG_NO_EXTRACT_UI);
		ageText.setInputType(InputType.TYPE_CLASS_NUMBER);
		ageText.setLayoutParams(new LinearLayout.LayoutParams(320,240));
		ageDialog.setView(ageText);
		
    	ageDialog.setPositiveButton("OK", new DialogInterface.OnClickListener(){
			@Override
	        public void onClick(DialogInterface dialog, int which)
			{
				// If the field is empty, "" is saved and the flag still becomes true, so the
				// dialog will not show again.
				PreferenceManager.getDefaultSharedPreferences(DuckTalesPreflightActivity.this).edit().putString(kAgeGateAgeKey, ageText.getText().toString()).putBoolean(kCheckedAgeGateKey, true).apply();

				//launch native activity
				launchNativeActivity();
			}
      }); 
				
        ageDialog.show();
    }
	
	private void launchGooglePlaySigninDialog()
	{
	}

	void launchNativeActivity()
	{
		
		Intent intent = new Intent(this, DuckTalesActivity.class);
		//Start in a fresh task, clearing out any previous instances of the activity
		intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
		//Launch the activity
		startActivity(intent);
		finish();
	}

}
