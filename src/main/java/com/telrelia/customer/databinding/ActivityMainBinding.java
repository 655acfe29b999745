/*
 * Binds the main screen layout: back, gift, logo and notification images, four linear containers
 * for spacing, welcome, content and text, a bottom navigation bar, a toolbar, and greeting, login,
 * title and welcome texts. inflate creates the tree and passes its root to bind, which checks all
 * fourteen child IDs in a fixed order and constructs the binding only when every one is found.
 * Callers then reach each view through a public final field instead of searching the tree again.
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
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.telrelia.customer.R;

/**
 * Every field is non-null once an instance exists, because bind refuses to build one when any
 * lookup fails; the root stays private and is exposed through getRoot.
 */
public final class ActivityMainBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivGift;

  @NonNull
  public final ImageView ivLogo;

  @NonNull
  public final ImageView ivNotification;

  @NonNull
  public final LinearLayout linSpace;

  @NonNull
  public final LinearLayout linWelcome;

  @NonNull
  public final LinearLayout llContent;

  @NonNull
  public final LinearLayout llText;

  @NonNull
  public final BottomNavigationView navView;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView tvGreeting;

  @NonNull
  public final TextView tvLogin;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvWelcome;

  /**
   * Private: instances come only from bind, which has already checked every argument for null.
   */
  private ActivityMainBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivBack,
      @NonNull ImageView ivGift, @NonNull ImageView ivLogo, @NonNull ImageView ivNotification,
      @NonNull LinearLayout linSpace, @NonNull LinearLayout linWelcome,
      @NonNull LinearLayout llContent, @NonNull LinearLayout llText,
      @NonNull BottomNavigationView navView, @NonNull Toolbar toolbar, @NonNull TextView tvGreeting,
      @NonNull TextView tvLogin, @NonNull TextView tvTitle, @NonNull TextView tvWelcome) {
    this.rootView = rootView;
    this.ivBack = ivBack;
    this.ivGift = ivGift;
    this.ivLogo = ivLogo;
    this.ivNotification = ivNotification;
    this.linSpace = linSpace;
    this.linWelcome = linWelcome;
    this.llContent = llContent;
    this.llText = llText;
    this.navView = navView;
    this.toolbar = toolbar;
    this.tvGreeting = tvGreeting;
    this.tvLogin = tvLogin;
    this.tvTitle = tvTitle;
    this.tvWelcome = tvWelcome;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the root gets no layout params from a container and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached so the parent only supplies layout params, then attaches by hand; parent
    // must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMainBinding bind(@NonNull View rootView) {
    // Stops at the first required child view that is missing and reports its ID.
    int id;
    // Lookups run in field order, so if both iv_back and tv_welcome were absent the exception
    // would name only iv_back.
    missingId: {
      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.iv_gift;
      ImageView ivGift = ViewBindings.findChildViewById(rootView, id);
      if (ivGift == null) {
        break missingId;
      }

      id = R.id.iv_logo;
      ImageView ivLogo = ViewBindings.findChildViewById(rootView, id);
      if (ivLogo == null) {
        break missingId;
      }

      id = R.id.iv_notification;
      ImageView ivNotification = ViewBindings.findChildViewById(rootView, id);
      if (ivNotification == null) {
        break missingId;
      }

      id = R.id.lin_space;
      LinearLayout linSpace = ViewBindings.findChildViewById(rootView, id);
      if (linSpace == null) {
        break missingId;
      }

      id = R.id.lin_welcome;
      LinearLayout linWelcome = ViewBindings.findChildViewById(rootView, id);
      if (linWelcome == null) {
        break missingId;
      }

      id = R.id.ll_content;
      LinearLayout llContent = ViewBindings.findChildViewById(rootView, id);
      if (llContent == null) {
        break missingId;
      }

      id = R.id.ll_text;
      LinearLayout llText = ViewBindings.findChildViewById(rootView, id);
      if (llText == null) {
        break missingId;
      }

      id = R.id.nav_view;
      // The view with this ID must be a Material BottomNavigationView for the assignment to
      // succeed.
      BottomNavigationView navView = ViewBindings.findChildViewById(rootView, id);
      if (navView == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tv_greeting;
      TextView tvGreeting = ViewBindings.findChildViewById(rootView, id);
      if (tvGreeting == null) {
        break missingId;
      }

      id = R.id.tv_login;
      TextView tvLogin = ViewBindings.findChildViewById(rootView, id);
      if (tvLogin == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tv_welcome;
      TextView tvWelcome = ViewBindings.findChildViewById(rootView, id);
      if (tvWelcome == null) {
        break missingId;
      }

      // The cast requires the layout's top view to be a LinearLayout, matching getRoot's return
      // type.
      return new ActivityMainBinding((LinearLayout) rootView, ivBack, ivGift, ivLogo,
          ivNotification, linSpace, linWelcome, llContent, llText, navView, toolbar, tvGreeting,
          tvLogin, tvTitle, tvWelcome);
    }
    // getResourceName gives the package:type/name form, so a missing tv_welcome is reported as
    // package:id/tv_welcome.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
