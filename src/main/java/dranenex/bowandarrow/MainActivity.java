/*
 * Builds the screen as a FrameLayout with the game's libGDX view underneath and a banner view over
 * it, hidden at first, and answers the game's requests through IActivityRequestHandler. BaseApp.AR
 * is set before the game view is built. showAds may be called off the UI thread, so it posts the
 * change there. A tap on the banner only sets BaseApp.adClicked. CheckNetwork stores in
 * BaseApp.Network whether a network is connected.
 */
package dranenex.bowandarrow;

import android.content.Context;
import android.graphics.Color;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.badlogic.gdx.backends.android.AndroidApplication;

/**
 * Starts the game: its view fills the screen with the ad banner over it. The banner is a plain
 * stand-in view, as the code names no ad SDK.
 */
public class MainActivity extends AndroidApplication implements IActivityRequestHandler {

	private TextView adView;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Built here, on the UI thread, so its Handler posts to this looper.
		BaseApp.AR = new ActionResolver(this);
		FrameLayout layout = new FrameLayout(this);
		// Added first so that the banner, added second, draws over it; Phone.adShown reads the
		// banner as child 1.
		layout.addView(initializeForView(new BaseApp(this), false));
		adView = new TextView(this);
		adView.setText("Ad");
		adView.setTextColor(Color.BLACK);
		adView.setBackgroundColor(Color.YELLOW);
		adView.setVisibility(View.GONE);
		adView.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				BaseApp.adClicked = true;
			}
		});
		layout.addView(adView, new FrameLayout.LayoutParams(320, 50, Gravity.TOP | Gravity.CENTER_HORIZONTAL));
		setContentView(layout);
	}

	public void showAds(final boolean show) {
		runOnUiThread(new Runnable() {
			public void run() {
				adView.setVisibility(show ? View.VISIBLE : View.GONE);
			}
		});
	}

	public void CheckNetwork() {
		ConnectivityManager cm = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
		NetworkInfo info = cm.getActiveNetworkInfo();
		// No active network (null) counts as offline.
		BaseApp.Network = info != null && info.isConnected();
	}
}
