/*
 * Every answer here is fixed, where the Play library reports the store's real results. Each query
 * method returns at once with a fresh sender object and raises its result later on the message
 * loop, through raise, as eventName_<event>. The purchase flow reports on the BA given to
 * Initialize rather than on the caller's. Initialize must therefore run before any other call, or
 * the events are named from a null event name.
 */
package anywheresoftware.b4a.objects;

import android.util.Base64;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.objects.collections.List;

import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.ProductDetails;
import com.android.billingclient.api.Purchase;

import java.security.KeyFactory;
import java.security.PublicKey;
import java.security.Signature;
import java.security.spec.X509EncodedKeySpec;
import java.util.ArrayList;

/**
 * Stand-in for the Google Play billing library; no store is reached. It connects, holds no purchases,
 * offers every product asked for, and every purchase flow ends unpaid (cancelled by the user). Events
 * are raised from the message loop like the library's. VerifyPurchase really checks the store's
 * signature against the given public key.
 */
public class BillingClientWrapper {
    static final int OK = 0, USER_CANCELED = 1;
    private BA ba;
    private String eventName;

    public void Initialize(BA ba, String eventName) {
        this.ba = ba;
        this.eventName = eventName.toLowerCase(BA.cul);
    }

    private Object raise(final BA target, final String event, final Object... params) {
        final Object sender = new Object();
        BA.handler.post(new Runnable() {
            public void run() {
                target.raiseEvent(sender, eventName + "_" + event, params);
            }
        });
        return sender;
    }

    private static List list(ArrayList<Object> items) {
        List l = new List();
        l.setObject(items);
        return l;
    }

    public Object ConnectIfNeeded(BA ba) {
        return raise(ba, "connected", BillingResultWrapper.of(OK));
    }

    public Object QueryPurchases(BA ba, String type) {
        return raise(ba, "purchasesquerycompleted", BillingResultWrapper.of(OK), list(new ArrayList<Object>()));
    }

    public Object QuerySkuDetails(BA ba, String type, List productIds) {
        ArrayList<Object> products = new ArrayList<Object>();
        for (int i = 0; i < productIds.getSize(); i++)
            products.add(ProductDetails.offered(String.valueOf(productIds.Get(i))));
        return raise(ba, "skuquerycompleted", BillingResultWrapper.of(OK), list(products));
    }

    /** The flow is shown; the stand-in's buyer leaves it without paying. */
    public BillingResultWrapper LaunchBillingFlow(BA ba, SkuDetailsWrapper product) {
        BA.LogInfo("Purchase flow for " + product.getObject().getProductId());
        raise(this.ba, "purchasesupdated", BillingResultWrapper.of(USER_CANCELED), list(new ArrayList<Object>()));
        return BillingResultWrapper.of(OK);
    }

    public Object AcknowledgePurchase(BA ba, String purchaseToken, String developerPayload) {
        return raise(ba, "acknowledgecompleted", BillingResultWrapper.of(OK));
    }

    /** True only when the purchase's signature verifies with the Base64 X.509 RSA key. */
    public boolean VerifyPurchase(PurchaseWrapper purchase, String base64PublicKey) {
        try {
            PublicKey key = KeyFactory.getInstance("RSA")
                    .generatePublic(new X509EncodedKeySpec(Base64.decode(base64PublicKey, Base64.DEFAULT)));
            Signature s = Signature.getInstance("SHA1withRSA");
            s.initVerify(key);
            s.update(purchase.getObject().getOriginalJson().getBytes("UTF-8"));
            return s.verify(Base64.decode(purchase.getObject().getSignature(), Base64.DEFAULT));
        } catch (Exception e) {
            BA.LogInfo("Signature verification failed: " + e);
            return false;
        }
    }

    public static class BillingResultWrapper extends AbsObjectWrapper<BillingResult> {
        static BillingResultWrapper of(int code) {
            BillingResultWrapper w = new BillingResultWrapper();
            w.setObject(BillingResult.newBuilder().setResponseCode(code).build());
            return w;
        }

        public boolean getIsSuccess() {
            return getObject().getResponseCode() == OK;
        }
    }

    public static class PurchaseWrapper extends AbsObjectWrapper<Purchase> {
        public String getOrderId() {
            return getObject().getOrderId();
        }

        public String getSku() {
            return getObject().getProductId();
        }

        public int getPurchaseState() {
            return getObject().getPurchaseState();
        }

        public boolean getIsAcknowledged() {
            return getObject().isAcknowledged();
        }

        public String getPurchaseToken() {
            return getObject().getPurchaseToken();
        }
    }

    public static class SkuDetailsWrapper extends AbsObjectWrapper<ProductDetails> {
    }
}
