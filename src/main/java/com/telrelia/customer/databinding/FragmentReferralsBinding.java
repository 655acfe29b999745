/*
 * Exposes the referrals layout's button, image, container and text views as final, non-null
 * fields. Instances are built through bind, either directly or via inflate with
 * R.layout.fragment_referrals. bind throws NullPointerException naming the first ID it cannot
 * find, so a partial binding is never returned. getRoot returns the LinearLayout under which every
 * lookup was made.
 */
package com.telrelia.customer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telrelia.customer.R;

public final class FragmentReferralsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed as Button, so bt_share must resolve to a Button or a subclass. A plain TextView there
   * would make bind throw ClassCastException.
   */
  @NonNull
  public final Button btShare;

  @NonNull
  public final ImageView ivBanner;

  @NonNull
  public final LinearLayout linContainer;

  @NonNull
  public final TextView tvCode;

  @NonNull
  public final TextView tvDescription;

  @NonNull
  public final TextView tvMax;

  @NonNull
  public final TextView tvQuote;

  @NonNull
  public final TextView tvTitle;

  private FragmentReferralsBinding(@NonNull LinearLayout rootView, @NonNull Button btShare,
      @NonNull ImageView ivBanner, @NonNull LinearLayout linContainer, @NonNull TextView tvCode,
      @NonNull TextView tvDescription, @NonNull TextView tvMax, @NonNull TextView tvQuote,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.btShare = btShare;
    this.ivBanner = ivBanner;
    this.linContainer = linContainer;
    this.tvCode = tvCode;
    this.tvDescription = tvDescription;
    this.tvMax = tvMax;
    this.tvQuote = tvQuote;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentReferralsBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so the root is detached and built without layout params from
    // a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentReferralsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation and attaching are kept separate so bind always sees this layout's root. When
    // attachToParent is true, parent must not be null.
    View root = inflater.inflate(R.layout.fragment_referrals, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentReferralsBinding bind(@NonNull View rootView) {
    // Stops at the first required child view that is missing and reports its ID.
    int id;
    missingId: {
      id = R.id.bt_share;
      Button btShare = ViewBindings.findChildViewById(rootView, id);
      if (btShare == null) {
        break missingId;
      }

      id = R.id.iv_banner;
      ImageView ivBanner = ViewBindings.findChildViewById(rootView, id);
      if (ivBanner == null) {
        break missingId;
      }

      id = R.id.lin_container;
      LinearLayout linContainer = ViewBindings.findChildViewById(rootView, id);
      if (linContainer == null) {
        break missingId;
      }

      id = R.id.tv_code;
      TextView tvCode = ViewBindings.findChildViewById(rootView, id);
      if (tvCode == null) {
        break missingId;
      }

      // tv_description is an app-wide ID that FragmentProductDetailsBinding also binds. This does
      // not clash, because the search covers only this rootView's subtree. If the ID repeats
      // inside that subtree, the first match in child order wins.
      id = R.id.tv_description;
      TextView tvDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvDescription == null) {
        break missingId;
      }

      id = R.id.tv_max;
      TextView tvMax = ViewBindings.findChildViewById(rootView, id);
      if (tvMax == null) {
        break missingId;
      }

      id = R.id.tv_quote;
      TextView tvQuote = ViewBindings.findChildViewById(rootView, id);
      if (tvQuote == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Reached only when all eight lookups have succeeded. The LinearLayout cast still throws if
      // the root element is a different ViewGroup.
      return new FragmentReferralsBinding((LinearLayout) rootView, btShare, ivBanner, linContainer,
          tvCode, tvDescription, tvMax, tvQuote, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
