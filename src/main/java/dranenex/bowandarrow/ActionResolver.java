/*
 * Provides Android-side services the game calls from its render code: score-entry and
 * exit-confirmation dialogs, toasts, a Heyzap check-in and opening a URI in another app. Each
 * public method wraps its work in a Runnable posted to one Handler, so the view and dialog code
 * runs on the thread that built this object rather than on the caller's thread. Score entry feeds
 * back into BaseApp.SubmitScore, which writes the high-score table.
 */
package dranenex.bowandarrow;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Handler;
import android.text.InputFilter;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Toast;

import com.badlogic.gdx.Gdx;
import com.heyzap.sdk.HeyzapLib;

public class ActionResolver {
	
	/**
	 * Created with the no-argument constructor, so it binds to the Looper of the thread that runs
	 * the constructor; that must be the UI thread for the dialogs and toasts posted here to work.
	 */
	Handler uiThread;
	
	Context appContext;

	public ActionResolver(Context pappContext){
		uiThread = new Handler();
		appContext = pappContext;
	}
	
	public void showConfirmAlert(String title, String message, String yesBtn, String noBtn){
		    
	}
	
	/**
	 * The dialog is built inside the posted Runnable because views may only be created and shown
	 * on the UI thread; the caller returns at once and the name arrives later through the Submit
	 * button.
	 */
	public void showAlertBox(final String alertBoxTitle, final String alertBoxMessage) {
		uiThread.post(new Runnable() {
			public void run() {
				final AlertDialog alertDialog = new AlertDialog.Builder(appContext).create();
		       
		        LinearLayout lay = new LinearLayout(appContext);
		        lay.setOrientation(LinearLayout.VERTICAL);
		        LinearLayout lay2 = new LinearLayout(appContext);
		        lay2.setOrientation(LinearLayout.HORIZONTAL);
		        final EditText edittext= new EditText(appContext);
				Button submit = new Button(appContext);
				// Limits the entered name to 15 characters before it is stored with the score.
				InputFilter[] FilterArray = new InputFilter[1];
				FilterArray[0] = new InputFilter.LengthFilter(15);
				edittext.setFilters(FilterArray);
				Button cancel = new Button(appContext);
		        submit.setText("Submit!");
		        cancel.setText("Cancel");
		        lay2.addView(submit);
		        lay2.addView(cancel);
		        lay.addView(edittext);
		        lay.addView(lay2);
		 
		        // Setting onclick event listener for the cancel button
		        cancel.setOnClickListener(new View.OnClickListener() {
		                public void onClick(View v) {
		                        // dismiss the dialog
		                        alertDialog.dismiss();
		                }
		        });
		        // Only this button stores anything; Cancel or closing the dialog otherwise leaves
		        // the high-score table unchanged.
		        submit.setOnClickListener(new View.OnClickListener() {
	                public void onClick(View v) {
	                        // store the entered name with the score, then dismiss the dialog
	                	BaseApp.SubmitScore( edittext.getText().toString() );
	                        alertDialog.dismiss();
	                }
	        });
		       
		        alertDialog.setTitle(alertBoxTitle);
		        alertDialog.setMessage(alertBoxMessage);
	        alertDialog.setView(lay);
		        alertDialog.show();
			}
		});

	}
	
	/**
	 * toastDuration is passed straight to Toast.makeText, so it should be Toast.LENGTH_SHORT or
	 * Toast.LENGTH_LONG.
	 */
	public void showToast(final CharSequence message, final int toastDuration) {
		uiThread.post(new Runnable() {
			public void run() {
				Toast.makeText(appContext, message, toastDuration).show();
			}
		});
	}
	
	public void checkin(final String msg) {
		uiThread.post(new Runnable() {
			public void run() {
				HeyzapLib.checkin(appContext, msg);
			}
		});
	}
	
	/**
	 * Uses an ACTION_VIEW intent, so the system picks whichever installed app handles the parsed
	 * URI.
	 */
	public void openUri(final String uri) {
		uiThread.post(new Runnable() {
			public void run() {
				Intent i = new Intent(Intent.ACTION_VIEW);
				i.setData(Uri.parse(uri));
				appContext.startActivity(i);
			}
		});
	}
	
	public void submitLevel() {
	}
	
	/**
	 * The dialog cannot be dismissed by back or an outside touch, so the player must choose: Yes
	 * asks libgdx to exit the application, No just closes the dialog.
	 */
	public void confirmexit() {
		uiThread.post(new Runnable() {
			public void run() {
				AlertDialog.Builder builder = new AlertDialog.Builder(appContext);
				builder.setMessage("Are you sure you want to quit")
					.setCancelable(false)
					.setPositiveButton("Yes",new DialogInterface.OnClickListener(){
						public void onClick(final DialogInterface dialog, final int id) {
							Gdx.app.exit();
						}
					})
					.setNegativeButton("No",new DialogInterface.OnClickListener() {
						public void onClick(final DialogInterface dialog, final int id) {
								dialog.cancel();
							}
					});
				AlertDialog alert = builder.create();
				alert.show();
			}
		});
	}
}
