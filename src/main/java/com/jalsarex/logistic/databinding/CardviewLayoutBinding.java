/*
 * Wraps the cardview_layout layout, whose root is a CardView, in an object that keeps typed
 * references to it and its four text views. The inflate methods create the tree and pass it to
 * bind, which checks that each text view exists before the private constructor stores them; a
 * missing one ends in a NullPointerException naming its id.
 */
package com.jalsarex.logistic.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import com.jalsarex.logistic.R;

public final class CardviewLayoutBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  /**
   * Same object as the root: bind takes it from the root view itself rather than by an id lookup.
   */
  @NonNull
  public final CardView emailcardviewContainer;

  @NonNull
  public final TextView emailcardviewFrom;

  @NonNull
  public final TextView emailcardviewMessage;

  @NonNull
  public final TextView emailcardviewSubject;

  @NonNull
  public final TextView emailcardviewTimestamp;

  private CardviewLayoutBinding(@NonNull CardView rootView, @NonNull CardView emailcardviewContainer,
      @NonNull TextView emailcardviewFrom, @NonNull TextView emailcardviewMessage,
      @NonNull TextView emailcardviewSubject, @NonNull TextView emailcardviewTimestamp) {
    this.rootView = rootView;
    this.emailcardviewContainer = emailcardviewContainer;
    this.emailcardviewFrom = emailcardviewFrom;
    this.emailcardviewMessage = emailcardviewMessage;
    this.emailcardviewSubject = emailcardviewSubject;
    this.emailcardviewTimestamp = emailcardviewTimestamp;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static CardviewLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CardviewLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent but without attaching lets the root pick up layout parameters for
    // that container; with attachToParent true, a null parent makes addView throw.
    View root = inflater.inflate(R.layout.cardview_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CardviewLayoutBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    missingId: {
      // No lookup and no null check here, because the passed view is the container; a root that is
      // not a CardView fails with ClassCastException at this cast.
      CardView emailcardviewContainer = (CardView) rootView;

      id = R.id.emailcardview_from;
      TextView emailcardviewFrom = (TextView) rootView.findViewById(id);
      if (emailcardviewFrom == null) {
        break missingId;
      }

      id = R.id.emailcardview_message;
      TextView emailcardviewMessage = (TextView) rootView.findViewById(id);
      if (emailcardviewMessage == null) {
        break missingId;
      }

      id = R.id.emailcardview_subject;
      TextView emailcardviewSubject = (TextView) rootView.findViewById(id);
      if (emailcardviewSubject == null) {
        break missingId;
      }

      id = R.id.emailcardview_timestamp;
      TextView emailcardviewTimestamp = (TextView) rootView.findViewById(id);
      if (emailcardviewTimestamp == null) {
        break missingId;
      }

      return new CardviewLayoutBinding((CardView) rootView, emailcardviewContainer,
          emailcardviewFrom, emailcardviewMessage, emailcardviewSubject, emailcardviewTimestamp);
    }
    // Reached only by a break, since the block ends in a return; id then holds the first of the
    // four text view ids not found under rootView.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
