/*
 * Binds the empty-list layout to a LinearLayout root and the text view inside it. Both inflate
 * overloads end in bind, which casts the root and looks up the tv_content child. The content field
 * is the root under another name. A missing text view ends binding with a NullPointerException
 * that names the resource ID it could not find.
 */
package com.telrelia.customer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telrelia.customer.R;

public final class ViewEmptyListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout content;

  @NonNull
  public final TextView tvContent;

  private ViewEmptyListBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout content,
      @NonNull TextView tvContent) {
    this.rootView = rootView;
    this.content = content;
    this.tvContent = tvContent;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewEmptyListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewEmptyListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that the parent only shapes layout params; attaching is done by
    // hand below, and a null parent with attachToParent true throws there.
    View root = inflater.inflate(R.layout.view_empty_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewEmptyListBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The cast comes before any lookup, so a root that is not a LinearLayout fails with
      // ClassCastException before tv_content is checked.
      LinearLayout content = (LinearLayout) rootView;

      id = R.id.tv_content;
      TextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        // The break skips the return and falls through to the exception, which names tv_content.
        break missingId;
      }

      return new ViewEmptyListBinding((LinearLayout) rootView, content, tvContent);
    }
    // getResourceName turns the int ID into its package:type/name form for the message, for
    // example ending in id/tv_content.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
