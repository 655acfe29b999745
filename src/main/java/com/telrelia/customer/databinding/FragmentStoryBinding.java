/*
 * Holds typed references to the views of the fragment_story layout, so callers need no repeated
 * lookups by ID. Callers either inflate the layout through one of the two inflate overloads, which
 * both end in bind, or pass an already inflated root straight to bind. bind looks up nine required
 * children under the root, casts the root to CoordinatorLayout and stores everything in final
 * fields. A missing child aborts with a NullPointerException that names its resource. The result
 * never changes after construction, and getRoot returns the same root that was bound.
 */
package com.telrelia.customer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.telrelia.customer.R;
import com.teresaholfeld.stories.StoriesProgressView;

public final class FragmentStoryBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final MaterialButton btStoryAction;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final ImageView ivLogo;

  @NonNull
  public final ImageView ivStory;

  @NonNull
  public final RelativeLayout parent;

  @NonNull
  public final View reverse;

  @NonNull
  public final View skip;

  @NonNull
  public final StoriesProgressView stories;

  @NonNull
  public final TextView tvTitle;

  /**
   * Private, so instances come only from bind, which constructs one only after every argument has
   * been found.
   */
  private FragmentStoryBinding(@NonNull CoordinatorLayout rootView,
      @NonNull MaterialButton btStoryAction, @NonNull ImageView ivClose, @NonNull ImageView ivLogo,
      @NonNull ImageView ivStory, @NonNull RelativeLayout parent, @NonNull View reverse,
      @NonNull View skip, @NonNull StoriesProgressView stories, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.btStoryAction = btStoryAction;
    this.ivClose = ivClose;
    this.ivLogo = ivLogo;
    this.ivStory = ivStory;
    this.parent = parent;
    this.reverse = reverse;
    this.skip = skip;
    this.stories = stories;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentStoryBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is passed, so the root element's layout attributes have no container to produce
    // params from, and the result stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentStoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach even when the caller asked for it, so parent only
    // supplies layout params here. Attaching is done by addView below, which lets bind still
    // receive the layout's own root.
    View root = inflater.inflate(R.layout.fragment_story, parent, false);
    // Precondition: attachToParent true needs a non-null parent, or addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentStoryBinding bind(@NonNull View rootView) {
    // Stops at the first required child view that is missing and reports its ID.
    int id;
    // break jumps past the return to the throw below, with id still holding the ID whose lookup
    // failed.
    missingId: {
      id = R.id.bt_story_action;
      MaterialButton btStoryAction = ViewBindings.findChildViewById(rootView, id);
      if (btStoryAction == null) {
        break missingId;
      }

      id = R.id.iv_close;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.iv_logo;
      ImageView ivLogo = ViewBindings.findChildViewById(rootView, id);
      if (ivLogo == null) {
        break missingId;
      }

      id = R.id.iv_story;
      ImageView ivStory = ViewBindings.findChildViewById(rootView, id);
      if (ivStory == null) {
        break missingId;
      }

      id = R.id.parent;
      RelativeLayout parent = ViewBindings.findChildViewById(rootView, id);
      if (parent == null) {
        break missingId;
      }

      id = R.id.reverse;
      View reverse = ViewBindings.findChildViewById(rootView, id);
      if (reverse == null) {
        break missingId;
      }

      id = R.id.skip;
      View skip = ViewBindings.findChildViewById(rootView, id);
      if (skip == null) {
        break missingId;
      }

      id = R.id.stories;
      StoriesProgressView stories = ViewBindings.findChildViewById(rootView, id);
      if (stories == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the view handed to bind is not a CoordinatorLayout,
      // even when all nine children were found.
      return new FragmentStoryBinding((CoordinatorLayout) rootView, btStoryAction, ivClose, ivLogo,
          ivStory, parent, reverse, skip, stories, tvTitle);
    }
    // Example: if bt_story_action and iv_close are found but iv_logo is not, id still equals
    // R.id.iv_logo here, so the message ends with the full resource name of iv_logo.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
