/*
 * Stand-in for the ad library's observer: the ad service itself is not part of this project.
 */
package src.com.moonglabs.adslib;

import java.util.Vector;

public interface AdsObserver {

    /**
     * Element 0 is the banner Image, element 1 its URL.
     */
    void adsReceived(Vector vector);

    void adsReceivedError(int errorCode);
}
