/*
 * Exposes the three toggle switches of the notification-settings layout as typed, non-null fields
 * under a LinearLayout root. inflate builds the tree from R.layout.fragment_notification_setting
 * and hands it to bind. bind checks the switches in a fixed order and throws on the first one that
 * is absent, so a returned binding always has all three set.
 */
package com.telrelia.customer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.switchmaterial.SwitchMaterial;
import com.telrelia.customer.R;

public final class FragmentNotificationSettingBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final SwitchMaterial smEmail;

  @NonNull
  public final SwitchMaterial smNotification;

  @NonNull
  public final SwitchMaterial smSms;

  private FragmentNotificationSettingBinding(@NonNull LinearLayout rootView,
      @NonNull SwitchMaterial smEmail, @NonNull SwitchMaterial smNotification,
      @NonNull SwitchMaterial smSms) {
    this.rootView = rootView;
    this.smEmail = smEmail;
    this.smNotification = smNotification;
    this.smSms = smSms;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentNotificationSettingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentNotificationSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_notification_setting, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentNotificationSettingBinding bind(@NonNull View rootView) {
    // Stops at the first required child view that is missing and reports its ID.
    int id;
    missingId: {
      id = R.id.sm_email;
      // Lookups search the children of rootView and their subtrees. If rootView is not a
      // ViewGroup, every lookup returns null and the error names sm_email.
      SwitchMaterial smEmail = ViewBindings.findChildViewById(rootView, id);
      if (smEmail == null) {
        break missingId;
      }

      id = R.id.sm_notification;
      SwitchMaterial smNotification = ViewBindings.findChildViewById(rootView, id);
      if (smNotification == null) {
        break missingId;
      }

      id = R.id.sm_sms;
      SwitchMaterial smSms = ViewBindings.findChildViewById(rootView, id);
      if (smSms == null) {
        break missingId;
      }

      // The cast runs only after all three switches are found. A root that is not a LinearLayout
      // throws ClassCastException here instead of the missing-view error.
      return new FragmentNotificationSettingBinding((LinearLayout) rootView, smEmail,
          smNotification, smSms);
    }
    // getResourceName turns the numeric ID into its package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
