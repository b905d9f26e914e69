/*
 * Process-wide holder of extra data for the pro screens: an optional offer with its background
 * image, plus a list of background images. getInstance creates the single instance lazily under
 * the class lock, so concurrent first calls share one object.
 */
package com.torlania.java.models.response.billing;

import java.util.List;

/** Extra data of the pro screens sent by the billing side, which is not rebuilt: no offer unless set. */
public class ExtraProData {
    /**
     * Lives as long as the process, so a value set on it stays until it is replaced.
     */
    private static ExtraProData instance;
    private Offer offer;
    private List<ProBgImage> proBgImages;

    public static synchronized ExtraProData getInstance() {
        if (instance == null) {
            instance = new ExtraProData();
        }
        return instance;
    }

    public Offer getOffer() {
        return offer;
    }

    /**
     * BannerAdapter reads the offer in its constructor, so an offer set after that adapter is
     * built does not change its pages.
     */
    public void setOffer(Offer offer) {
        this.offer = offer;
    }

    public List<ProBgImage> getProBgImages() {
        return proBgImages;
    }

    public static class Offer {
        private final ProScreen proScreen;

        public Offer(ProScreen proScreen) {
            this.proScreen = proScreen;
        }

        public ProScreen getProScreen() {
            return proScreen;
        }
    }

    public static class ProScreen {
        private final String offerImageBg;

        public ProScreen(String offerImageBg) {
            this.offerImageBg = offerImageBg;
        }

        public String getOfferImageBg() {
            return offerImageBg;
        }
    }

    public static class ProBgImage {
        private String backgroundImage;

        public String getBackgroundImage() {
            return backgroundImage;
        }
    }
}
