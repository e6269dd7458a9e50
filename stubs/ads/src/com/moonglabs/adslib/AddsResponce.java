/*
 * Stand-in for the client of the game maker's ad service (src.com.moonglabs.adslib), which no
 * registry serves. Only the members that GalreDor calls.
 */
package src.com.moonglabs.adslib;

import java.util.Vector;

public interface AddsResponce {

    /**
     * @param addsInfo index 0 holds the ad image, index 1 the ad URL
     */
    void adsReceived(Vector addsInfo);

    void adsReceivedError(int errorCode);
}
