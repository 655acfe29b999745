/*
 * Binds the checkout layout to typed view references. inflate loads fragment_check_out and passes
 * its root to bind, which looks up each required child by resource id in a fixed order. If every
 * lookup succeeds, bind builds an instance through the private constructor; otherwise it throws,
 * naming the first id it could not find. The root must be a LinearLayout, because bind casts it
 * both for rootView and for linContainerCheckout, so those two fields hold the same object. The
 * promo view is not kept raw but wrapped by ItemPromoAddedBinding.bind, so that binding is nested
 * inside this one.
 */
package com.telrelia.customer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.switchmaterial.SwitchMaterial;
import com.telrelia.customer.R;

/**
 * Holds one public final reference per required view of the checkout layout, so callers reach
 * views through fields instead of searching the tree themselves; the references are set once and
 * never change for the life of the instance.
 */
public final class FragmentCheckOutBinding implements ViewBinding {

    /**
     * Returned by getRoot, and the same object that bind stores in linContainerCheckout.
     */
    private final LinearLayout rootView;

    public final MaterialButton btPlaceOrder;

    public final CardView cardAddress;

    public final CardView cardDeliveryDate;

    public final CardView cardItemsTotal;

    public final CardView cardNote;

    public final CardView cardOrderDetails;

    public final CardView cardPayment;

    public final CardView cardPromo;

    public final EditText etNotes;

    public final EditText etPromo;

    /**
     * Nested binding, not a view: bind finds the view under R.id.item_promo and passes it to
     * ItemPromoAddedBinding.bind, storing only the result.
     */
    public final ItemPromoAddedBinding itemPromo;

    public final ImageView ivInstant;

    public final ImageView ivSchedule;

    /**
     * Never looked up by id, because bind sets it to the root view itself; reading it gives the
     * same LinearLayout as getRoot().
     */
    public final LinearLayout linContainerCheckout;

    public final LinearLayout linInstantDelivery;

    public final LinearLayout linPlaceOrder;

    public final LinearLayout linScheduleDelivery;

    public final LinearLayout linShowItems;

    public final RecyclerView rvInvoice;

    public final RecyclerView rvOrderItem;

    public final RecyclerView rvPaymentMethod;

    public final RecyclerView rvPromo;

    public final SwitchMaterial swWallet;

    public final TextView tvAddMoreItem;

    public final TextView tvAddressFormat;

    public final TextView tvAddressName;

    public final TextView tvApplyPromo;

    public final TextView tvChangeAddress;

    public final TextView tvFast;

    public final TextView tvInstantPromise;

    public final TextView tvPromoHint;

    public final TextView tvSchedule;

    public final TextView tvShowItem;

    public final TextView tvSubTotal;

    public final TextView tvTotalItems;

    public final TextView tvTotalPrice;

    public final TextView tvWalletBalance;

    /**
     * Private, so instances come only from bind, and only after every lookup has returned
     * non-null; the arguments are stored as given, and their order must match the argument list
     * bind passes.
     */
    private FragmentCheckOutBinding(@NonNull LinearLayout rootView, @NonNull MaterialButton btPlaceOrder,
            @NonNull CardView cardAddress, @NonNull CardView cardDeliveryDate, @NonNull CardView cardItemsTotal,
            @NonNull CardView cardNote, @NonNull CardView cardOrderDetails, @NonNull CardView cardPayment,
            @NonNull CardView cardPromo, @NonNull EditText etNotes, @NonNull EditText etPromo,
            @NonNull ItemPromoAddedBinding itemPromo, @NonNull ImageView ivInstant, @NonNull ImageView ivSchedule,
            @NonNull LinearLayout linContainerCheckout, @NonNull LinearLayout linInstantDelivery,
            @NonNull LinearLayout linPlaceOrder, @NonNull LinearLayout linScheduleDelivery,
            @NonNull LinearLayout linShowItems, @NonNull RecyclerView rvInvoice, @NonNull RecyclerView rvOrderItem,
            @NonNull RecyclerView rvPaymentMethod, @NonNull RecyclerView rvPromo, @NonNull SwitchMaterial swWallet,
            @NonNull TextView tvAddMoreItem, @NonNull TextView tvAddressFormat, @NonNull TextView tvAddressName,
            @NonNull TextView tvApplyPromo, @NonNull TextView tvChangeAddress, @NonNull TextView tvFast,
            @NonNull TextView tvInstantPromise, @NonNull TextView tvPromoHint, @NonNull TextView tvSchedule,
            @NonNull TextView tvShowItem, @NonNull TextView tvSubTotal, @NonNull TextView tvTotalItems,
            @NonNull TextView tvTotalPrice, @NonNull TextView tvWalletBalance) {
        this.rootView = rootView;
        this.btPlaceOrder = btPlaceOrder;
        this.cardAddress = cardAddress;
        this.cardDeliveryDate = cardDeliveryDate;
        this.cardItemsTotal = cardItemsTotal;
        this.cardNote = cardNote;
        this.cardOrderDetails = cardOrderDetails;
        this.cardPayment = cardPayment;
        this.cardPromo = cardPromo;
        this.etNotes = etNotes;
        this.etPromo = etPromo;
        this.itemPromo = itemPromo;
        this.ivInstant = ivInstant;
        this.ivSchedule = ivSchedule;
        this.linContainerCheckout = linContainerCheckout;
        this.linInstantDelivery = linInstantDelivery;
        this.linPlaceOrder = linPlaceOrder;
        this.linScheduleDelivery = linScheduleDelivery;
        this.linShowItems = linShowItems;
        this.rvInvoice = rvInvoice;
        this.rvOrderItem = rvOrderItem;
        this.rvPaymentMethod = rvPaymentMethod;
        this.rvPromo = rvPromo;
        this.swWallet = swWallet;
        this.tvAddMoreItem = tvAddMoreItem;
        this.tvAddressFormat = tvAddressFormat;
        this.tvAddressName = tvAddressName;
        this.tvApplyPromo = tvApplyPromo;
        this.tvChangeAddress = tvChangeAddress;
        this.tvFast = tvFast;
        this.tvInstantPromise = tvInstantPromise;
        this.tvPromoHint = tvPromoHint;
        this.tvSchedule = tvSchedule;
        this.tvShowItem = tvShowItem;
        this.tvSubTotal = tvSubTotal;
        this.tvTotalItems = tvTotalItems;
        this.tvTotalPrice = tvTotalPrice;
        this.tvWalletBalance = tvWalletBalance;
    }

    /**
     * Narrows ViewBinding's View return type to LinearLayout, so callers can use LinearLayout
     * methods on the root without a cast.
     */
    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentCheckOutBinding inflate(@NonNull LayoutInflater inflater) {
        // Passes a null parent and no attach, so the root is returned detached and its layout_
        // attributes have no container to be resolved against; the caller must place getRoot()
        // into a view tree itself.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentCheckOutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // attachToRoot is always false here, so inflate returns the layout's own root rather than
        // the parent; bind depends on that, because it casts the view it receives to LinearLayout.
        // The parent, when given, still supplies layout params for the root.
        View root = inflater.inflate(R.layout.fragment_check_out, parent, false);
        if (attachToParent) {
            // Attaching is done separately so that bind still gets the layout root. parent must be
            // non-null whenever attachToParent is true, or this call throws a
            // NullPointerException.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentCheckOutBinding bind(@NonNull View rootView) {
        // Each lookup sets id first, so a missing view breaks out with its id for the error message.
        int id;
        // Any break jumps past the return straight to the throw at the end. For example, if
        // bt_place_order and card_address are found but card_delivery_date is not, the break
        // leaves id at R.id.card_delivery_date, and no later view is looked up.
        missingId: {
            id = R.id.bt_place_order;
            // findChildViewById searches beneath rootView and returns null when no child has the
            // id. Its generic result is cast to the local variable's type, so a view with this id
            // but a different class fails here with ClassCastException rather than with the
            // missing-id message.
            MaterialButton btPlaceOrder = ViewBindings.findChildViewById(rootView, id);
            if (btPlaceOrder == null) {
                break missingId;
            }

            id = R.id.card_address;
            CardView cardAddress = ViewBindings.findChildViewById(rootView, id);
            if (cardAddress == null) {
                break missingId;
            }

            id = R.id.card_delivery_date;
            CardView cardDeliveryDate = ViewBindings.findChildViewById(rootView, id);
            if (cardDeliveryDate == null) {
                break missingId;
            }

            id = R.id.card_items_total;
            CardView cardItemsTotal = ViewBindings.findChildViewById(rootView, id);
            if (cardItemsTotal == null) {
                break missingId;
            }

            id = R.id.card_note;
            CardView cardNote = ViewBindings.findChildViewById(rootView, id);
            if (cardNote == null) {
                break missingId;
            }

            id = R.id.card_order_details;
            CardView cardOrderDetails = ViewBindings.findChildViewById(rootView, id);
            if (cardOrderDetails == null) {
                break missingId;
            }

            id = R.id.card_payment;
            CardView cardPayment = ViewBindings.findChildViewById(rootView, id);
            if (cardPayment == null) {
                break missingId;
            }

            id = R.id.card_promo;
            CardView cardPromo = ViewBindings.findChildViewById(rootView, id);
            if (cardPromo == null) {
                break missingId;
            }

            id = R.id.et_notes;
            EditText etNotes = ViewBindings.findChildViewById(rootView, id);
            if (etNotes == null) {
                break missingId;
            }

            id = R.id.et_promo;
            EditText etPromo = ViewBindings.findChildViewById(rootView, id);
            if (etPromo == null) {
                break missingId;
            }

            id = R.id.item_promo;
            // Looked up as a plain View because only its nested binding is kept. The null check
            // comes before the bind call so that a missing include is reported by its id, like the
            // other views.
            View itemPromo = ViewBindings.findChildViewById(rootView, id);
            if (itemPromo == null) {
                break missingId;
            }
            // Runs before the remaining lookups, so if this call throws, none of the views after
            // item_promo are looked up and no instance is built.
            ItemPromoAddedBinding binditemPromo = ItemPromoAddedBinding.bind(itemPromo);

            id = R.id.iv_instant;
            ImageView ivInstant = ViewBindings.findChildViewById(rootView, id);
            if (ivInstant == null) {
                break missingId;
            }

            id = R.id.iv_schedule;
            ImageView ivSchedule = ViewBindings.findChildViewById(rootView, id);
            if (ivSchedule == null) {
                break missingId;
            }

            // No lookup or null check: the root itself is cast, which throws ClassCastException if
            // the layout's root is not a LinearLayout. The cast comes after the lookups above, so
            // a missing earlier view is reported first.
            LinearLayout linContainerCheckout = (LinearLayout) rootView;

            id = R.id.lin_instant_delivery;
            LinearLayout linInstantDelivery = ViewBindings.findChildViewById(rootView, id);
            if (linInstantDelivery == null) {
                break missingId;
            }

            id = R.id.lin_place_order;
            LinearLayout linPlaceOrder = ViewBindings.findChildViewById(rootView, id);
            if (linPlaceOrder == null) {
                break missingId;
            }

            id = R.id.lin_schedule_delivery;
            LinearLayout linScheduleDelivery = ViewBindings.findChildViewById(rootView, id);
            if (linScheduleDelivery == null) {
                break missingId;
            }

            id = R.id.lin_show_items;
            LinearLayout linShowItems = ViewBindings.findChildViewById(rootView, id);
            if (linShowItems == null) {
                break missingId;
            }

            id = R.id.rv_invoice;
            RecyclerView rvInvoice = ViewBindings.findChildViewById(rootView, id);
            if (rvInvoice == null) {
                break missingId;
            }

            id = R.id.rv_order_item;
            RecyclerView rvOrderItem = ViewBindings.findChildViewById(rootView, id);
            if (rvOrderItem == null) {
                break missingId;
            }

            id = R.id.rv_payment_method;
            RecyclerView rvPaymentMethod = ViewBindings.findChildViewById(rootView, id);
            if (rvPaymentMethod == null) {
                break missingId;
            }

            id = R.id.rv_promo;
            RecyclerView rvPromo = ViewBindings.findChildViewById(rootView, id);
            if (rvPromo == null) {
                break missingId;
            }

            id = R.id.sw_wallet;
            SwitchMaterial swWallet = ViewBindings.findChildViewById(rootView, id);
            if (swWallet == null) {
                break missingId;
            }

            id = R.id.tv_add_more_item;
            TextView tvAddMoreItem = ViewBindings.findChildViewById(rootView, id);
            if (tvAddMoreItem == null) {
                break missingId;
            }

            id = R.id.tv_address_format;
            TextView tvAddressFormat = ViewBindings.findChildViewById(rootView, id);
            if (tvAddressFormat == null) {
                break missingId;
            }

            id = R.id.tv_address_name;
            TextView tvAddressName = ViewBindings.findChildViewById(rootView, id);
            if (tvAddressName == null) {
                break missingId;
            }

            id = R.id.tv_apply_promo;
            TextView tvApplyPromo = ViewBindings.findChildViewById(rootView, id);
            if (tvApplyPromo == null) {
                break missingId;
            }

            id = R.id.tv_change_address;
            TextView tvChangeAddress = ViewBindings.findChildViewById(rootView, id);
            if (tvChangeAddress == null) {
                break missingId;
            }

            id = R.id.tv_fast;
            TextView tvFast = ViewBindings.findChildViewById(rootView, id);
            if (tvFast == null) {
                break missingId;
            }

            id = R.id.tv_instant_promise;
            TextView tvInstantPromise = ViewBindings.findChildViewById(rootView, id);
            if (tvInstantPromise == null) {
                break missingId;
            }

            id = R.id.tv_promo_hint;
            TextView tvPromoHint = ViewBindings.findChildViewById(rootView, id);
            if (tvPromoHint == null) {
                break missingId;
            }

            id = R.id.tv_schedule;
            TextView tvSchedule = ViewBindings.findChildViewById(rootView, id);
            if (tvSchedule == null) {
                break missingId;
            }

            id = R.id.tv_show_item;
            TextView tvShowItem = ViewBindings.findChildViewById(rootView, id);
            if (tvShowItem == null) {
                break missingId;
            }

            id = R.id.tv_sub_total;
            TextView tvSubTotal = ViewBindings.findChildViewById(rootView, id);
            if (tvSubTotal == null) {
                break missingId;
            }

            id = R.id.tv_total_items;
            TextView tvTotalItems = ViewBindings.findChildViewById(rootView, id);
            if (tvTotalItems == null) {
                break missingId;
            }

            id = R.id.tv_total_price;
            TextView tvTotalPrice = ViewBindings.findChildViewById(rootView, id);
            if (tvTotalPrice == null) {
                break missingId;
            }

            id = R.id.tv_wallet_balance;
            TextView tvWalletBalance = ViewBindings.findChildViewById(rootView, id);
            if (tvWalletBalance == null) {
                break missingId;
            }

            // Reached only when every lookup succeeded, so each argument satisfies the
            // constructor's @NonNull parameters. The root is cast again here; it is the same
            // object already cast for linContainerCheckout.
            return new FragmentCheckOutBinding((LinearLayout) rootView, btPlaceOrder, cardAddress, cardDeliveryDate,
                    cardItemsTotal, cardNote, cardOrderDetails, cardPayment, cardPromo, etNotes, etPromo, binditemPromo,
                    ivInstant, ivSchedule, linContainerCheckout, linInstantDelivery, linPlaceOrder,
                    linScheduleDelivery, linShowItems, rvInvoice, rvOrderItem, rvPaymentMethod, rvPromo, swWallet,
                    tvAddMoreItem, tvAddressFormat, tvAddressName, tvApplyPromo, tvChangeAddress, tvFast,
                    tvInstantPromise, tvPromoHint, tvSchedule, tvShowItem, tvSubTotal, tvTotalItems, tvTotalPrice,
                    tvWalletBalance);
        }
        // getResourceName turns the numeric id into its full resource name in package:type/entry
        // form, so the message names the view rather than showing a raw integer.
        String missingId = rootView.getResources().getResourceName(id);
        // Only the first missing view in lookup order is reported, even if several are absent;
        // after fixing it, a later missing view would surface on the next bind.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
