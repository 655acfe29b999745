/*
 * Binds the item_faq_layout layout, whose CardView root contains a LinearLayout (answer_linear)
 * and two TextViews (tv_answer, tv_question). bind resolves the children in that order and builds
 * the binding only when all are present. The root itself is exposed twice, through getRoot and
 * through the cardView field.
 */
package com.telrelia.customer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telrelia.customer.R;

public final class ItemFaqLayoutBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final LinearLayout answerLinear;

  /**
   * Always the same object as the root returned by getRoot, since bind fills it from the cast root
   * rather than from a child lookup.
   */
  @NonNull
  public final CardView cardView;

  @NonNull
  public final TextView tvAnswer;

  @NonNull
  public final TextView tvQuestion;

  private ItemFaqLayoutBinding(@NonNull CardView rootView, @NonNull LinearLayout answerLinear,
      @NonNull CardView cardView, @NonNull TextView tvAnswer, @NonNull TextView tvQuestion) {
    this.rootView = rootView;
    this.answerLinear = answerLinear;
    this.cardView = cardView;
    this.tvAnswer = tvAnswer;
    this.tvQuestion = tvQuestion;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemFaqLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemFaqLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_faq_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemFaqLayoutBinding bind(@NonNull View rootView) {
    // Stops at the first required child view that is missing and reports its ID.
    int id;
    missingId: {
      id = R.id.answer_linear;
      LinearLayout answerLinear = ViewBindings.findChildViewById(rootView, id);
      if (answerLinear == null) {
        break missingId;
      }

      // No lookup or null check is made here: the root view is cast and reused, so this step
      // cannot trigger the missing-view exception. A non-CardView root throws ClassCastException
      // instead, after answer_linear was already found.
      CardView cardView = (CardView) rootView;

      id = R.id.tv_answer;
      TextView tvAnswer = ViewBindings.findChildViewById(rootView, id);
      if (tvAnswer == null) {
        break missingId;
      }

      // If tv_answer and tv_question are both absent, the break at tv_answer fires first, so only
      // that ID is reported.
      id = R.id.tv_question;
      TextView tvQuestion = ViewBindings.findChildViewById(rootView, id);
      if (tvQuestion == null) {
        break missingId;
      }

      return new ItemFaqLayoutBinding((CardView) rootView, answerLinear, cardView, tvAnswer,
          tvQuestion);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
