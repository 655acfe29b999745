/*
 * Holds the inflated activity_tutorials tree (a LinearLayout root) plus a next button, a
 * TabLayout, a skip text view and a ViewPager2 found inside it. The inflate overloads build the
 * tree and delegate to bind. bind looks up the four children in a fixed order and either returns a
 * fully populated holder or throws on the first one it cannot find.
 */
package com.telrelia.customer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.telrelia.customer.R;

public final class ActivityTutorialsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btNext;

  @NonNull
  public final TabLayout tabLayoutDots;

  @NonNull
  public final TextView tvSkip;

  @NonNull
  public final ViewPager2 vpTutorial;

  private ActivityTutorialsBinding(@NonNull LinearLayout rootView, @NonNull Button btNext,
      @NonNull TabLayout tabLayoutDots, @NonNull TextView tvSkip, @NonNull ViewPager2 vpTutorial) {
    this.rootView = rootView;
    this.btNext = btNext;
    this.tabLayoutDots = tabLayoutDots;
    this.tvSkip = tvSkip;
    this.vpTutorial = vpTutorial;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTutorialsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTutorialsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed to the inflater so the root's layout attributes are resolved against
    // it, but attaching is left to the explicit addView below.
    View root = inflater.inflate(R.layout.activity_tutorials, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTutorialsBinding bind(@NonNull View rootView) {
    // Stops at the first required child view that is missing and reports its ID.
    int id;
    missingId: {
      // id is set before each lookup, so a break reports the child that was just missed. For
      // example, if bt_next is found but tab_layout_dots is not, id still holds
      // R.id.tab_layout_dots at the break. The exception then names that view, and tv_skip and
      // vp_tutorial are never looked up.
      id = R.id.bt_next;
      Button btNext = ViewBindings.findChildViewById(rootView, id);
      if (btNext == null) {
        break missingId;
      }

      id = R.id.tab_layout_dots;
      TabLayout tabLayoutDots = ViewBindings.findChildViewById(rootView, id);
      if (tabLayoutDots == null) {
        break missingId;
      }

      id = R.id.tv_skip;
      TextView tvSkip = ViewBindings.findChildViewById(rootView, id);
      if (tvSkip == null) {
        break missingId;
      }

      id = R.id.vp_tutorial;
      ViewPager2 vpTutorial = ViewBindings.findChildViewById(rootView, id);
      if (vpTutorial == null) {
        break missingId;
      }

      return new ActivityTutorialsBinding((LinearLayout) rootView, btNext, tabLayoutDots, tvSkip,
          vpTutorial);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
