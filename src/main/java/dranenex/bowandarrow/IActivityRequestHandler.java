/*
 * Declares two calls: toggling ad display and checking the network.
 */
package dranenex.bowandarrow;

public interface IActivityRequestHandler { 
	public void showAds(boolean show);
	public void CheckNetwork();
}
