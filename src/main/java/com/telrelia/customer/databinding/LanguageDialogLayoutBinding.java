/*
 * Binds the language_dialog_layout layout, exposing its LinearLayout root, a button, an image view
 * and three radio buttons through final fields. inflate builds the tree, may add it to a parent
 * and defers to bind. bind resolves the five children by ID in declaration order and is the only
 * path to the private constructor. Nothing here groups the radio buttons or sets listeners; that
 * is left to the layout and its callers.
 */
package com.telrelia.customer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telrelia.customer.R;

public final class LanguageDialogLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btSave;

  @NonNull
  public final ImageView ivClose;

  /**
   * The three radio buttons are looked up separately by ID, so a missing one stops bind even if
   * the others are present.
   */
  @NonNull
  public final RadioButton rbArabic;

  @NonNull
  public final RadioButton rbEnglish;

  @NonNull
  public final RadioButton rbFrance;

  private LanguageDialogLayoutBinding(@NonNull LinearLayout rootView, @NonNull Button btSave,
      @NonNull ImageView ivClose, @NonNull RadioButton rbArabic, @NonNull RadioButton rbEnglish,
      @NonNull RadioButton rbFrance) {
    this.rootView = rootView;
    this.btSave = btSave;
    this.ivClose = ivClose;
    this.rbArabic = rbArabic;
    this.rbEnglish = rbEnglish;
    this.rbFrance = rbFrance;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LanguageDialogLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LanguageDialogLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.language_dialog_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LanguageDialogLayoutBinding bind(@NonNull View rootView) {
    // Stops at the first required child view that is missing and reports its ID.
    int id;
    missingId: {
      id = R.id.bt_save;
      Button btSave = ViewBindings.findChildViewById(rootView, id);
      if (btSave == null) {
        break missingId;
      }

      id = R.id.iv_close;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.rb_arabic;
      RadioButton rbArabic = ViewBindings.findChildViewById(rootView, id);
      if (rbArabic == null) {
        break missingId;
      }

      id = R.id.rb_english;
      RadioButton rbEnglish = ViewBindings.findChildViewById(rootView, id);
      if (rbEnglish == null) {
        break missingId;
      }

      id = R.id.rb_france;
      RadioButton rbFrance = ViewBindings.findChildViewById(rootView, id);
      if (rbFrance == null) {
        break missingId;
      }

      // All five children were found; the root must still be a LinearLayout for this cast to
      // succeed.
      return new LanguageDialogLayoutBinding((LinearLayout) rootView, btSave, ivClose, rbArabic,
          rbEnglish, rbFrance);
    }
    // With five IDs checked in order, the message names the earliest missing one, for example
    // rb_english when both it and rb_france are absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
