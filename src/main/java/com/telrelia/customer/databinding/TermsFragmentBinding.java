/*
 * Wraps terms_fragment in a typed holder for a NestedScrollView root and four required TextViews.
 * inflate builds the tree, optionally attaches it, and then delegates to bind. bind resolves each
 * text view in declaration order and throws at the first one absent, naming its id.
 */
package com.telrelia.customer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telrelia.customer.R;

public final class TermsFragmentBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final TextView tvPolicy;

  @NonNull
  public final TextView tvPrivecyTitle;

  @NonNull
  public final TextView tvTerms;

  @NonNull
  public final TextView tvTermsTitle;

  /**
   * Private, so every instance comes from bind with all four text views already found.
   */
  private TermsFragmentBinding(@NonNull NestedScrollView rootView, @NonNull TextView tvPolicy,
      @NonNull TextView tvPrivecyTitle, @NonNull TextView tvTerms, @NonNull TextView tvTermsTitle) {
    this.rootView = rootView;
    this.tvPolicy = tvPolicy;
    this.tvPrivecyTitle = tvPrivecyTitle;
    this.tvTerms = tvTerms;
    this.tvTermsTitle = tvTermsTitle;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static TermsFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TermsFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only; attaching happens below when the flag is true.
    View root = inflater.inflate(R.layout.terms_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TermsFragmentBinding bind(@NonNull View rootView) {
    // Holds the id of the lookup in progress so a failure can be reported by name.
    int id;
    missingId: {
      id = R.id.tv_policy;
      TextView tvPolicy = ViewBindings.findChildViewById(rootView, id);
      if (tvPolicy == null) {
        break missingId;
      }

      // The field and id are spelled tv_privecy_title and tvPrivecyTitle; the layout must declare
      // that exact id or bind throws here.
      id = R.id.tv_privecy_title;
      TextView tvPrivecyTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvPrivecyTitle == null) {
        break missingId;
      }

      id = R.id.tv_terms;
      TextView tvTerms = ViewBindings.findChildViewById(rootView, id);
      if (tvTerms == null) {
        break missingId;
      }

      id = R.id.tv_terms_title;
      TextView tvTermsTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTermsTitle == null) {
        break missingId;
      }

      // Reached only when all four lookups succeed; the cast throws ClassCastException if the root
      // is not a NestedScrollView.
      return new TermsFragmentBinding((NestedScrollView) rootView, tvPolicy, tvPrivecyTitle,
          tvTerms, tvTermsTitle);
    }
    // Only the first missing id in lookup order is reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
