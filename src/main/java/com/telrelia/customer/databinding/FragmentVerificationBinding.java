/*
 * Gives typed access to the six required views of the fragment_verification layout: a button, an
 * edit field, a radio button and three text views under a LinearLayoutCompat root. Inflating
 * through either inflate overload ends in bind, which looks the children up in a fixed order. The
 * binding is built only after all six are found. A missing child stops the lookups and becomes a
 * NullPointerException carrying that child's resource name, and a root of another type fails the
 * final cast.
 */
package com.telrelia.customer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telrelia.customer.R;

public final class FragmentVerificationBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final Button btVerify;

  @NonNull
  public final EditText etCode;

  @NonNull
  public final RadioButton radioTerms;

  @NonNull
  public final TextView tvMobile;

  @NonNull
  public final TextView tvTerms;

  @NonNull
  public final TextView tvTimer;

  /**
   * Private, so the only way to get an instance is through bind, after all six lookups succeeded.
   */
  private FragmentVerificationBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull Button btVerify, @NonNull EditText etCode, @NonNull RadioButton radioTerms,
      @NonNull TextView tvMobile, @NonNull TextView tvTerms, @NonNull TextView tvTimer) {
    this.rootView = rootView;
    this.btVerify = btVerify;
    this.etCode = etCode;
    this.radioTerms = radioTerms;
    this.tvMobile = tvMobile;
    this.tvTerms = tvTerms;
    this.tvTimer = tvTimer;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentVerificationBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the root's layout attributes have no container to produce params from,
    // and the view is returned detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentVerificationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_verification, parent, false);
    // Needs a non-null parent when attachToParent is true, or addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentVerificationBinding bind(@NonNull View rootView) {
    // Stops at the first required child view that is missing and reports its ID.
    int id;
    // The order matters only for the error: if both et_code and tv_timer are missing, the message
    // names et_code because it is checked first.
    missingId: {
      id = R.id.bt_verify;
      Button btVerify = ViewBindings.findChildViewById(rootView, id);
      if (btVerify == null) {
        break missingId;
      }

      id = R.id.et_code;
      EditText etCode = ViewBindings.findChildViewById(rootView, id);
      if (etCode == null) {
        break missingId;
      }

      id = R.id.radio_terms;
      RadioButton radioTerms = ViewBindings.findChildViewById(rootView, id);
      if (radioTerms == null) {
        break missingId;
      }

      id = R.id.tv_mobile;
      TextView tvMobile = ViewBindings.findChildViewById(rootView, id);
      if (tvMobile == null) {
        break missingId;
      }

      id = R.id.tv_terms;
      TextView tvTerms = ViewBindings.findChildViewById(rootView, id);
      if (tvTerms == null) {
        break missingId;
      }

      id = R.id.tv_timer;
      TextView tvTimer = ViewBindings.findChildViewById(rootView, id);
      if (tvTimer == null) {
        break missingId;
      }

      // ClassCastException here if the root is not a LinearLayoutCompat.
      return new FragmentVerificationBinding((LinearLayoutCompat) rootView, btVerify, etCode,
          radioTerms, tvMobile, tvTerms, tvTimer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
