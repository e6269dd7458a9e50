/*
 * Stand-in for the client of the game maker's ad service (src.com.moonglabs.adslib), which no
 * registry serves. It serves the ad set on this machine and nothing else: the PNG file named by
 * the system property ads.image, with the URL in ads.url. With no ads.image it answers
 * adsReceivedError.
 */
package src.com.moonglabs.adslib;

import java.io.FileInputStream;
import java.io.InputStream;
import java.util.Vector;

import javax.microedition.lcdui.Image;
import javax.microedition.midlet.MIDlet;

public class GetAddsData implements Runnable {

    AddsResponce responce;

    public GetAddsData(MIDlet midlet, String appId, int width, int height, AddsResponce responce,
            String platform, String isTest) {
        this.responce = responce;
    }

    public void getAdsBannerInThread() {
        new Thread(this).start();
    }

    public void run() {
        String file = System.getProperty("ads.image");
        if (file == null) {
            responce.adsReceivedError(1); // no ad set
            return;
        }
        Vector addsInfo = new Vector();
        try {
            InputStream in = new FileInputStream(file);
            addsInfo.addElement(Image.createImage(in));
            in.close();
        } catch (Exception e) {
            responce.adsReceivedError(2); // ad unreadable
            return;
        }
        addsInfo.addElement(System.getProperty("ads.url"));
        responce.adsReceived(addsInfo);
    }
}
