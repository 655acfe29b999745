/*
 * Binds the fragment_email_verification layout: a LinearLayout root with a verify button, a code
 * EditText, a resend row, and TextViews for the mobile number, the resend prompt and a timer.
 * inflate builds the tree and delegates to bind. bind resolves the six children in declaration
 * order and throws on the first one that is absent. Each field then refers directly to its view in
 * the tree under getRoot().
 */
package com.telrelia.customer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telrelia.customer.R;

public final class FragmentEmailVerificationBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btVerify;

  @NonNull
  public final EditText etCode;

  @NonNull
  public final LinearLayout linAgain;

  @NonNull
  public final TextView tvMobile;

  @NonNull
  public final TextView tvSendAgain;

  @NonNull
  public final TextView tvTimer;

  /**
   * Parameter order matches the call in bind; tvMobile, tvSendAgain and tvTimer share a type, so
   * swapping two of them would compile and bind the wrong view.
   */
  private FragmentEmailVerificationBinding(@NonNull LinearLayout rootView, @NonNull Button btVerify,
      @NonNull EditText etCode, @NonNull LinearLayout linAgain, @NonNull TextView tvMobile,
      @NonNull TextView tvSendAgain, @NonNull TextView tvTimer) {
    this.rootView = rootView;
    this.btVerify = btVerify;
    this.etCode = etCode;
    this.linAgain = linAgain;
    this.tvMobile = tvMobile;
    this.tvSendAgain = tvSendAgain;
    this.tvTimer = tvTimer;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentEmailVerificationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentEmailVerificationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // No attachment is done by the inflater, so root is the layout's own root; a true
    // attachToParent requires a non-null parent for addView.
    View root = inflater.inflate(R.layout.fragment_email_verification, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Lookups go bt_verify, et_code, lin_again, tv_mobile, tv_send_again, tv_timer; with tv_timer
   * alone absent, the first five succeed and the message names tv_timer.
   */
  @NonNull
  public static FragmentEmailVerificationBinding bind(@NonNull View rootView) {
    // Stops at the first required child view that is missing and reports its ID.
    int id;
    missingId: {
      // Assigning the lookup result to a Button casts it, so a non-Button view with this ID throws
      // ClassCastException before the null check runs.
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

      id = R.id.lin_again;
      LinearLayout linAgain = ViewBindings.findChildViewById(rootView, id);
      if (linAgain == null) {
        break missingId;
      }

      id = R.id.tv_mobile;
      TextView tvMobile = ViewBindings.findChildViewById(rootView, id);
      if (tvMobile == null) {
        break missingId;
      }

      id = R.id.tv_send_again;
      TextView tvSendAgain = ViewBindings.findChildViewById(rootView, id);
      if (tvSendAgain == null) {
        break missingId;
      }

      id = R.id.tv_timer;
      TextView tvTimer = ViewBindings.findChildViewById(rootView, id);
      if (tvTimer == null) {
        break missingId;
      }

      // The root is cast to LinearLayout only once every child has been found, so a wrong root
      // type surfaces only when all six are present.
      return new FragmentEmailVerificationBinding((LinearLayout) rootView, btVerify, etCode,
          linAgain, tvMobile, tvSendAgain, tvTimer);
    }
    // id holds whichever ID was assigned last before the break, which is the missing one.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
