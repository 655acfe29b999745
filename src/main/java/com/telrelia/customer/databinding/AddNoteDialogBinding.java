/*
 * Holds the inflated add_note_dialog tree (a LinearLayout root) with an add-notes MaterialButton,
 * a notes EditText and a close image. The inflate overloads create the tree and delegate to bind.
 * bind resolves the three children in order and returns them bundled, or throws naming the first
 * one that is absent.
 */
package com.telrelia.customer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.telrelia.customer.R;

public final class AddNoteDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MaterialButton btAddNotes;

  @NonNull
  public final EditText etNotes;

  @NonNull
  public final ImageView ivClose;

  private AddNoteDialogBinding(@NonNull LinearLayout rootView, @NonNull MaterialButton btAddNotes,
      @NonNull EditText etNotes, @NonNull ImageView ivClose) {
    this.rootView = rootView;
    this.btAddNotes = btAddNotes;
    this.etNotes = etNotes;
    this.ivClose = ivClose;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AddNoteDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater cannot resolve the root's layout_* attributes against a
    // container, and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AddNoteDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.add_note_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AddNoteDialogBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    missingId: {
      id = R.id.bt_add_notes;
      MaterialButton btAddNotes = ViewBindings.findChildViewById(rootView, id);
      if (btAddNotes == null) {
        break missingId;
      }

      id = R.id.et_notes;
      EditText etNotes = ViewBindings.findChildViewById(rootView, id);
      if (etNotes == null) {
        break missingId;
      }

      id = R.id.iv_close;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      return new AddNoteDialogBinding((LinearLayout) rootView, btAddNotes, etNotes, ivClose);
    }
    // getResourceName turns the numeric id of the missing view into its package:type/entry form,
    // so the message shows a readable name instead of a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
