/*
 * Holds typed references to the views of the fragment_account layout, whose top view is a
 * LinearLayout. The inflate methods inflate that layout and hand it to bind. bind finds each
 * required child by ID in a fixed order, breaks out at the first absent one and throws with its
 * name; otherwise it passes every view to the private constructor. The root appears both as
 * rootView and as linContainer. The ll_login child is wrapped in its own LoginLayoutBinding, so
 * that nested bind must also succeed before this binding is built.
 */
package com.telrelia.customer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telrelia.customer.R;

public final class FragmentAccountBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CardView cardOrder;

  @NonNull
  public final CardView cardWallet;

  @NonNull
  public final ImageView ivChat;

  @NonNull
  public final ImageView ivNotification;

  /**
   * Same LinearLayout as rootView, taken by casting the root in bind rather than by an ID lookup.
   */
  @NonNull
  public final LinearLayout linContainer;

  @NonNull
  public final LinearLayout linHeader;

  @NonNull
  public final LinearLayout llFaq;

  @NonNull
  public final LinearLayout llLanguage;

  /**
   * A nested binding rather than a view; the view found under ll_login is reached through
   * llLogin.getRoot().
   */
  @NonNull
  public final LoginLayoutBinding llLogin;

  @NonNull
  public final LinearLayout llLogout;

  @NonNull
  public final LinearLayout llNotificationSetting;

  @NonNull
  public final LinearLayout llReferrals;

  @NonNull
  public final LinearLayout llTerms;

  @NonNull
  public final LinearLayout llWallet;

  @NonNull
  public final TextView tvAddress;

  @NonNull
  public final TextView tvEditProfile;

  @NonNull
  public final TextView tvFavourite;

  @NonNull
  public final TextView tvLanguage;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvOrders;

  @NonNull
  public final TextView tvWallet;

  @NonNull
  public final TextView tvWalletTitle;

  @NonNull
  public final TextView tvWelcome;

  /**
   * Private, so instances come only from bind, which supplies every field, including the nested
   * login binding.
   */
  private FragmentAccountBinding(@NonNull LinearLayout rootView, @NonNull CardView cardOrder,
      @NonNull CardView cardWallet, @NonNull ImageView ivChat, @NonNull ImageView ivNotification,
      @NonNull LinearLayout linContainer, @NonNull LinearLayout linHeader,
      @NonNull LinearLayout llFaq, @NonNull LinearLayout llLanguage,
      @NonNull LoginLayoutBinding llLogin, @NonNull LinearLayout llLogout,
      @NonNull LinearLayout llNotificationSetting, @NonNull LinearLayout llReferrals,
      @NonNull LinearLayout llTerms, @NonNull LinearLayout llWallet, @NonNull TextView tvAddress,
      @NonNull TextView tvEditProfile, @NonNull TextView tvFavourite, @NonNull TextView tvLanguage,
      @NonNull TextView tvName, @NonNull TextView tvOrders, @NonNull TextView tvWallet,
      @NonNull TextView tvWalletTitle, @NonNull TextView tvWelcome) {
    this.rootView = rootView;
    this.cardOrder = cardOrder;
    this.cardWallet = cardWallet;
    this.ivChat = ivChat;
    this.ivNotification = ivNotification;
    this.linContainer = linContainer;
    this.linHeader = linHeader;
    this.llFaq = llFaq;
    this.llLanguage = llLanguage;
    this.llLogin = llLogin;
    this.llLogout = llLogout;
    this.llNotificationSetting = llNotificationSetting;
    this.llReferrals = llReferrals;
    this.llTerms = llTerms;
    this.llWallet = llWallet;
    this.tvAddress = tvAddress;
    this.tvEditProfile = tvEditProfile;
    this.tvFavourite = tvFavourite;
    this.tvLanguage = tvLanguage;
    this.tvName = tvName;
    this.tvOrders = tvOrders;
    this.tvWallet = tvWallet;
    this.tvWalletTitle = tvWalletTitle;
    this.tvWelcome = tvWelcome;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAccountBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so the layout is inflated detached and its root's layout
    // parameters are not resolved against a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAccountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attach false so the view can be added afterwards only when asked; the binding
    // returned is the same either way, and a true attachToParent requires a non-null parent.
    View root = inflater.inflate(R.layout.fragment_account, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAccountBinding bind(@NonNull View rootView) {
    // On a missing view, break out of the block to report its resource name.
    int id;
    // Each lookup sets id before it searches, so at the break id names the first view not found;
    // for example, a layout lacking both iv_chat and tv_name reports iv_chat, because iv_chat is
    // checked earlier.
    missingId: {
      id = R.id.card_order;
      // findChildViewById searches the root's descendants, and its generic result is cast to the
      // declared type, so a view of another class under this ID throws ClassCastException instead
      // of breaking out.
      CardView cardOrder = ViewBindings.findChildViewById(rootView, id);
      if (cardOrder == null) {
        break missingId;
      }

      id = R.id.card_wallet;
      CardView cardWallet = ViewBindings.findChildViewById(rootView, id);
      if (cardWallet == null) {
        break missingId;
      }

      id = R.id.iv_chat;
      ImageView ivChat = ViewBindings.findChildViewById(rootView, id);
      if (ivChat == null) {
        break missingId;
      }

      id = R.id.iv_notification;
      ImageView ivNotification = ViewBindings.findChildViewById(rootView, id);
      if (ivNotification == null) {
        break missingId;
      }

      // No lookup here: the root doubles as the container, and the cast fails if the layout's top
      // view is not a LinearLayout.
      LinearLayout linContainer = (LinearLayout) rootView;

      id = R.id.lin_header;
      LinearLayout linHeader = ViewBindings.findChildViewById(rootView, id);
      if (linHeader == null) {
        break missingId;
      }

      id = R.id.ll_faq;
      LinearLayout llFaq = ViewBindings.findChildViewById(rootView, id);
      if (llFaq == null) {
        break missingId;
      }

      id = R.id.ll_language;
      LinearLayout llLanguage = ViewBindings.findChildViewById(rootView, id);
      if (llLanguage == null) {
        break missingId;
      }

      id = R.id.ll_login;
      // Found as a plain View because the included layout's own binding, not this class, knows the
      // types inside it.
      View llLogin = ViewBindings.findChildViewById(rootView, id);
      if (llLogin == null) {
        break missingId;
      }
      // Any exception from LoginLayoutBinding.bind propagates from here, before the views after
      // ll_login are checked.
      LoginLayoutBinding binding_llLogin = LoginLayoutBinding.bind(llLogin);

      id = R.id.ll_logout;
      LinearLayout llLogout = ViewBindings.findChildViewById(rootView, id);
      if (llLogout == null) {
        break missingId;
      }

      id = R.id.ll_notification_setting;
      LinearLayout llNotificationSetting = ViewBindings.findChildViewById(rootView, id);
      if (llNotificationSetting == null) {
        break missingId;
      }

      id = R.id.ll_referrals;
      LinearLayout llReferrals = ViewBindings.findChildViewById(rootView, id);
      if (llReferrals == null) {
        break missingId;
      }

      id = R.id.ll_terms;
      LinearLayout llTerms = ViewBindings.findChildViewById(rootView, id);
      if (llTerms == null) {
        break missingId;
      }

      id = R.id.ll_wallet;
      LinearLayout llWallet = ViewBindings.findChildViewById(rootView, id);
      if (llWallet == null) {
        break missingId;
      }

      id = R.id.tv_address;
      TextView tvAddress = ViewBindings.findChildViewById(rootView, id);
      if (tvAddress == null) {
        break missingId;
      }

      id = R.id.tv_edit_profile;
      TextView tvEditProfile = ViewBindings.findChildViewById(rootView, id);
      if (tvEditProfile == null) {
        break missingId;
      }

      id = R.id.tv_favourite;
      TextView tvFavourite = ViewBindings.findChildViewById(rootView, id);
      if (tvFavourite == null) {
        break missingId;
      }

      id = R.id.tv_language;
      TextView tvLanguage = ViewBindings.findChildViewById(rootView, id);
      if (tvLanguage == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_orders;
      TextView tvOrders = ViewBindings.findChildViewById(rootView, id);
      if (tvOrders == null) {
        break missingId;
      }

      id = R.id.tv_wallet;
      TextView tvWallet = ViewBindings.findChildViewById(rootView, id);
      if (tvWallet == null) {
        break missingId;
      }

      id = R.id.tv_wallet_title;
      TextView tvWalletTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvWalletTitle == null) {
        break missingId;
      }

      id = R.id.tv_welcome;
      TextView tvWelcome = ViewBindings.findChildViewById(rootView, id);
      if (tvWelcome == null) {
        break missingId;
      }

      // The root is cast again for rootView, so rootView and linContainer end up as one object.
      return new FragmentAccountBinding((LinearLayout) rootView, cardOrder, cardWallet, ivChat,
          ivNotification, linContainer, linHeader, llFaq, llLanguage, binding_llLogin, llLogout,
          llNotificationSetting, llReferrals, llTerms, llWallet, tvAddress, tvEditProfile,
          tvFavourite, tvLanguage, tvName, tvOrders, tvWallet, tvWalletTitle, tvWelcome);
    }
    // Reached only through a break; the package:type/entry name, such as the app package followed
    // by :id/ll_faq, is appended to the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
