/*
 * Binds the fragment_edit_profile layout, a LinearLayout root with twelve required children: a
 * save button, email, name and mobile fields, their TextInputLayout wrappers, a country image,
 * birthday and phone rows, birthday and code labels, and a plain phone view. inflate creates the
 * tree and passes it to bind, which looks up the children in the order the fields are declared.
 * bind throws on the first child it cannot find, and it throws when a found view does not match
 * its field type. Once it returns, callers reach each view directly through the public final
 * fields.
 */
package com.telrelia.customer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputLayout;
import com.telrelia.customer.R;

public final class FragmentEditProfileBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btSave;

  @NonNull
  public final EditText etEmail;

  @NonNull
  public final EditText etFullName;

  @NonNull
  public final EditText etMobile;

  @NonNull
  public final ImageView ivCountry;

  @NonNull
  public final LinearLayout linBirthday;

  @NonNull
  public final LinearLayout linPhone;

  /**
   * Typed as TextInputLayout, so the view found for ti_email must be that class or a subclass, or
   * the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final TextInputLayout tiEmail;

  @NonNull
  public final TextInputLayout tiName;

  @NonNull
  public final TextView tvBirthday;

  @NonNull
  public final TextView tvCode;

  /**
   * Typed as plain View, so any view with the view_phone ID is accepted, and no narrower type is
   * checked.
   */
  @NonNull
  public final View viewPhone;

  /**
   * The arguments must come in the same order that bind passes them; several share a type, such as
   * three EditTexts, two TextInputLayouts and two TextViews, so a swapped pair would still
   * compile.
   */
  private FragmentEditProfileBinding(@NonNull LinearLayout rootView, @NonNull Button btSave,
      @NonNull EditText etEmail, @NonNull EditText etFullName, @NonNull EditText etMobile,
      @NonNull ImageView ivCountry, @NonNull LinearLayout linBirthday,
      @NonNull LinearLayout linPhone, @NonNull TextInputLayout tiEmail,
      @NonNull TextInputLayout tiName, @NonNull TextView tvBirthday, @NonNull TextView tvCode,
      @NonNull View viewPhone) {
    this.rootView = rootView;
    this.btSave = btSave;
    this.etEmail = etEmail;
    this.etFullName = etFullName;
    this.etMobile = etMobile;
    this.ivCountry = ivCountry;
    this.linBirthday = linBirthday;
    this.linPhone = linPhone;
    this.tiEmail = tiEmail;
    this.tiName = tiName;
    this.tvBirthday = tvBirthday;
    this.tvCode = tvCode;
    this.viewPhone = viewPhone;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentEditProfileBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentEditProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater does not attach, so the layout root is returned; attaching is done by addView
    // only when requested, and it needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_edit_profile, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Twelve lookups run in sequence, and the first null ends the labeled block; if et_mobile is
   * absent, bt_save, et_email and et_full_name have already been found and et_mobile is reported.
   */
  @NonNull
  public static FragmentEditProfileBinding bind(@NonNull View rootView) {
    // Stops at the first required child view that is missing and reports its ID.
    int id;
    missingId: {
      // bt_save is assigned to a Button variable, so a view of another class with that ID throws
      // ClassCastException instead of being reported as missing.
      id = R.id.bt_save;
      Button btSave = ViewBindings.findChildViewById(rootView, id);
      if (btSave == null) {
        break missingId;
      }

      id = R.id.et_email;
      EditText etEmail = ViewBindings.findChildViewById(rootView, id);
      if (etEmail == null) {
        break missingId;
      }

      id = R.id.et_full_name;
      EditText etFullName = ViewBindings.findChildViewById(rootView, id);
      if (etFullName == null) {
        break missingId;
      }

      id = R.id.et_mobile;
      EditText etMobile = ViewBindings.findChildViewById(rootView, id);
      if (etMobile == null) {
        break missingId;
      }

      id = R.id.iv_country;
      ImageView ivCountry = ViewBindings.findChildViewById(rootView, id);
      if (ivCountry == null) {
        break missingId;
      }

      id = R.id.lin_birthday;
      LinearLayout linBirthday = ViewBindings.findChildViewById(rootView, id);
      if (linBirthday == null) {
        break missingId;
      }

      id = R.id.lin_phone;
      LinearLayout linPhone = ViewBindings.findChildViewById(rootView, id);
      if (linPhone == null) {
        break missingId;
      }

      id = R.id.ti_email;
      TextInputLayout tiEmail = ViewBindings.findChildViewById(rootView, id);
      if (tiEmail == null) {
        break missingId;
      }

      id = R.id.ti_name;
      TextInputLayout tiName = ViewBindings.findChildViewById(rootView, id);
      if (tiName == null) {
        break missingId;
      }

      id = R.id.tv_birthday;
      TextView tvBirthday = ViewBindings.findChildViewById(rootView, id);
      if (tvBirthday == null) {
        break missingId;
      }

      id = R.id.tv_code;
      TextView tvCode = ViewBindings.findChildViewById(rootView, id);
      if (tvCode == null) {
        break missingId;
      }

      id = R.id.view_phone;
      View viewPhone = ViewBindings.findChildViewById(rootView, id);
      if (viewPhone == null) {
        break missingId;
      }

      // Constructed only after all twelve lookups succeed; the root must be a LinearLayout, or the
      // cast throws ClassCastException.
      return new FragmentEditProfileBinding((LinearLayout) rootView, btSave, etEmail, etFullName,
          etMobile, ivCountry, linBirthday, linPhone, tiEmail, tiName, tvBirthday, tvCode,
          viewPhone);
    }
    // Turns the numeric ID left in id into its resource name for the message, so the exception
    // names the missing view rather than a raw number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
