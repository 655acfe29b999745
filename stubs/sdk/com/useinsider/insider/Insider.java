// Stand-in for the Insider SDK (com.useinsider.insider.Insider), a marketing-analytics service. It contacts
// nothing: it keeps what the app gives it (the current user, built events, the cart, purchases, page visits
// and push payloads) so that a run or a test can see it.
package com.useinsider.insider;

import android.app.Application;
import android.content.Context;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class Insider {
    public static Insider Instance = new Insider();

    private final InsiderUser currentUser = new InsiderUser();
    private final List<InsiderEvent> events = new ArrayList<>();
    private final List<InsiderProduct> cart = new ArrayList<>();
    private final Map<String, List<InsiderProduct>> purchases = new LinkedHashMap<>();
    private final List<PageVisit> pageVisits = new ArrayList<>();
    private final List<Map<String, String>> notifications = new ArrayList<>();

    // Set-up of the remote service (partner account, push opening, consent, device ids, geofences):
    // the stand-in contacts nothing and opens no push, so there is nothing to set up.

    public void init(Application application, String partnerName) {
    }

    public void setSplashActivity(Class<?> splashActivity) {
    }

    public void registerInsiderCallback(InsiderCallback insiderCallback) {
    }

    public void setGDPRConsent(boolean gdprConsent) {
    }

    public void enableIDFACollection(boolean idfaCollection) {
    }

    public void startTrackingGeofence() {
    }

    public InsiderUser getCurrentUser() {
        return currentUser;
    }

    public InsiderEvent tagEvent(String name) {
        return new InsiderEvent(this, name);
    }

    void eventBuilt(InsiderEvent event) {
        events.add(event);
    }

    public InsiderProduct createNewProduct(String productId, String name, String[] taxonomy, String imageUrl,
                                           double unitPrice, String currency) {
        return new InsiderProduct(productId, name, Arrays.asList(taxonomy), imageUrl, unitPrice, currency);
    }

    /** Adds the product to the cart, or replaces the cart's product with the same id. */
    public void itemAddedToCart(InsiderProduct product) {
        int index = indexInCart(product.getProductId());
        if (index >= 0) cart.set(index, product);
        else cart.add(product);
    }

    public void itemRemovedFromCart(String productId) {
        int index = indexInCart(productId);
        if (index >= 0) cart.remove(index);
    }

    public void cartCleared() {
        cart.clear();
    }

    private int indexInCart(String productId) {
        for (int i = 0; i < cart.size(); i++) {
            String id = cart.get(i).getProductId();
            if (id == null ? productId == null : id.equals(productId)) return i;
        }
        return -1;
    }

    /** Records one purchased product under its sale; a sale of several products is several calls. */
    public void itemPurchased(String saleId, InsiderProduct product) {
        List<InsiderProduct> sale = purchases.get(saleId);
        if (sale == null) {
            sale = new ArrayList<>();
            purchases.put(saleId, sale);
        }
        sale.add(product);
    }

    public void visitHomePage() {
        pageVisits.add(new PageVisit(PageVisit.HOME, Collections.emptyList(), Collections.emptyList()));
    }

    public void visitListingPage(String[] taxonomy) {
        pageVisits.add(new PageVisit(PageVisit.LISTING, Arrays.asList(taxonomy), Collections.emptyList()));
    }

    public void visitProductDetailPage(InsiderProduct product) {
        pageVisits.add(new PageVisit(PageVisit.PRODUCT_DETAIL, Collections.emptyList(),
                Collections.singletonList(product)));
    }

    public void visitCartPage(InsiderProduct[] products) {
        pageVisits.add(new PageVisit(PageVisit.CART, Collections.emptyList(), Arrays.asList(products)));
    }

    public void handleFCMNotification(Context context, com.google.firebase.messaging.RemoteMessage message) {
        notifications.add(new LinkedHashMap<>(message.getData()));
    }

    public void handleHMSNotification(Context context, com.huawei.hms.push.RemoteMessage message) {
        notifications.add(new LinkedHashMap<>(message.getDataOfMap()));
    }

    public List<InsiderEvent> getEvents() {
        return events;
    }

    public List<InsiderProduct> getCart() {
        return cart;
    }

    /** Purchased products by sale id. */
    public Map<String, List<InsiderProduct>> getPurchases() {
        return purchases;
    }

    public List<PageVisit> getPageVisits() {
        return pageVisits;
    }

    /** The data of each push message handed to the SDK. */
    public List<Map<String, String>> getNotifications() {
        return notifications;
    }

    /** One page visit: its kind, the listing taxonomy and the products shown. */
    public static final class PageVisit {
        public static final String HOME = "home";
        public static final String LISTING = "listing";
        public static final String PRODUCT_DETAIL = "product_detail";
        public static final String CART = "cart";

        public final String page;
        public final List<String> taxonomy;
        public final List<InsiderProduct> products;

        PageVisit(String page, List<String> taxonomy, List<InsiderProduct> products) {
            this.page = page;
            this.taxonomy = taxonomy;
            this.products = products;
        }
    }
}
