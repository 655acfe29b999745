/*
 * Gives typed access to the profile layout's four ImageView fields and four TextView fields under
 * a LinearLayout root. inflate builds the tree from R.layout.fragment_profile and passes the root
 * to bind. bind can also be used on a tree that is already inflated; it looks up every child and
 * throws if any is missing. All references are final, so a binding does not change once built.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telrelia.customer.R;

public final class FragmentProfileBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivEditBirthday;

  @NonNull
  public final ImageView ivEditEmail;

  @NonNull
  public final ImageView ivEditName;

  @NonNull
  public final ImageView ivEditPhone;

  @NonNull
  public final TextView tvBirthday;

  @NonNull
  public final TextView tvEmail;

  @NonNull
  public final TextView tvFullName;

  @NonNull
  public final TextView tvPhone;

  /**
   * Called only from bind, so a constructed binding never holds a null view.
   */
  private FragmentProfileBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivEditBirthday,
      @NonNull ImageView ivEditEmail, @NonNull ImageView ivEditName, @NonNull ImageView ivEditPhone,
      @NonNull TextView tvBirthday, @NonNull TextView tvEmail, @NonNull TextView tvFullName,
      @NonNull TextView tvPhone) {
    this.rootView = rootView;
    this.ivEditBirthday = ivEditBirthday;
    this.ivEditEmail = ivEditEmail;
    this.ivEditName = ivEditName;
    this.ivEditPhone = ivEditPhone;
    this.tvBirthday = tvBirthday;
    this.tvEmail = tvEmail;
    this.tvFullName = tvFullName;
    this.tvPhone = tvPhone;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentProfileBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut form with no parent: the root is neither given container layout params nor
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached even when attachToParent is true, so the returned root is this layout's
    // own LinearLayout. addView then attaches it, which needs a non-null parent in that case.
    View root = inflater.inflate(R.layout.fragment_profile, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentProfileBinding bind(@NonNull View rootView) {
    // Stops at the first required child view that is missing and reports its ID.
    int id;
    missingId: {
      id = R.id.iv_edit_birthday;
      // findChildViewById checks rootView's children and their descendants, not rootView itself.
      // An ID placed on the root element would therefore count as missing.
      ImageView ivEditBirthday = ViewBindings.findChildViewById(rootView, id);
      if (ivEditBirthday == null) {
        break missingId;
      }

      id = R.id.iv_edit_email;
      ImageView ivEditEmail = ViewBindings.findChildViewById(rootView, id);
      if (ivEditEmail == null) {
        break missingId;
      }

      id = R.id.iv_edit_name;
      ImageView ivEditName = ViewBindings.findChildViewById(rootView, id);
      if (ivEditName == null) {
        break missingId;
      }

      id = R.id.iv_edit_phone;
      ImageView ivEditPhone = ViewBindings.findChildViewById(rootView, id);
      if (ivEditPhone == null) {
        break missingId;
      }

      id = R.id.tv_birthday;
      TextView tvBirthday = ViewBindings.findChildViewById(rootView, id);
      if (tvBirthday == null) {
        break missingId;
      }

      id = R.id.tv_email;
      TextView tvEmail = ViewBindings.findChildViewById(rootView, id);
      if (tvEmail == null) {
        break missingId;
      }

      id = R.id.tv_full_name;
      TextView tvFullName = ViewBindings.findChildViewById(rootView, id);
      if (tvFullName == null) {
        break missingId;
      }

      id = R.id.tv_phone;
      TextView tvPhone = ViewBindings.findChildViewById(rootView, id);
      if (tvPhone == null) {
        break missingId;
      }

      // If the layout's root is not a LinearLayout, ClassCastException is thrown here, after all
      // lookups have succeeded.
      return new FragmentProfileBinding((LinearLayout) rootView, ivEditBirthday, ivEditEmail,
          ivEditName, ivEditPhone, tvBirthday, tvEmail, tvFullName, tvPhone);
    }
    // id is reassigned before each lookup, so it names the first failure. For example, if all four
    // icons and tv_birthday exist but tv_email is missing, the message ends in id/tv_email.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
